/*
 * Name and count pair for a tableware choice; toString returns the name, which the bottom dialog
 * shows as each option's text.
 */
package com.pridelia.smart.core.bean;

/**
 * 餐具数量
 */
public class TablewareNumBean {
    private String name;
    /**
     * Count kept as a string, not a number.
     */
    private String num;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    /**
     * 选择器中显示的文字
     */
    @Override
    public String toString() {
        return name;
    }
}
