/*
 * Holds one specification option: a display name and a selection flag kept as text.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;

/**
 * 规格选项
 */
public class ContentBean implements Serializable {
    private String name;
    /**
     * "0" 选中，"1" 未选中
     */
    private String isb;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Compare the flag with equals, e.g. "0".equals(getIsb()), because == on strings does not test
     * the value and the flag may be null.
     */
    public String getIsb() {
        return isb;
    }

    public void setIsb(String isb) {
        this.isb = isb;
    }
}
