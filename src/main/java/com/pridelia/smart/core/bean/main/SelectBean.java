/*
 * Pairs a display label with a value for a drop-down choice.
 */
package com.pridelia.smart.core.bean.main;

/**
 * 下拉选项（学校）
 */
public class SelectBean {
    private String label;
    private String value;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * 选择器中显示的文字
     */
    @Override
    public String toString() {
        // Returns label as is: a bean with label "A" and value "1" shows "A", and an unset label
        // yields null.
        return label;
    }
}
