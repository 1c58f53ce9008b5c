/*
 * Source-only annotation holding int codes for horizontal popup placement, used as plain
 * constants.
 */
package com.pridelia.smart.utils.smartpopupwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)//不希望存储到 .class 文件中
public @interface HorizontalPosition {
    /**
     * Codes run from 0 to 4, so CENTER is also an int field's default.
     */
    int CENTER      = 0x00;
    int LEFT        = 0x01;
    int RIGHT       = 0x02;
    int ALIGN_LEFT  = 0x03;
    int ALIGN_RIGHT = 0x04;
}
