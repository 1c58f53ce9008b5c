/*
 * Source-only annotation grouping int codes 0 to 4 for vertical popup placement, parallel to
 * HorizontalPosition's codes.
 */
package com.pridelia.smart.utils.smartpopupwindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)//不希望存储到 .class 文件中
//对齐方式
public @interface VerticalPosition {
    //居中
    int CENTER       = 0x00;
    //上方
    int ABOVE        = 0x01;
    //下方
    int BELOW        = 0x02;
    int ALIGN_TOP    = 0x03;
    int ALIGN_BOTTOM = 0x04;
}
