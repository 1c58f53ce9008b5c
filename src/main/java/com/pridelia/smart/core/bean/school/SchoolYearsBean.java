/*
 * Describes one selectable payment term by id, display name and year count.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 缴费年限
 */
public class SchoolYearsBean {
    private String id;
    private String yearsName;
    /**
     * 年数
     */
    private String yearsValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getYearsName() {
        return yearsName;
    }

    public void setYearsName(String yearsName) {
        this.yearsName = yearsName;
    }

    /**
     * The year count is text, so multiplying a yearly fee by it, for example 2 × 100 = 200, needs
     * parsing first.
     */
    public String getYearsValue() {
        return yearsValue;
    }

    public void setYearsValue(String yearsValue) {
        this.yearsValue = yearsValue;
    }

    /**
     * 选择器中显示的文字
     */
    @Override
    public String toString() {
        // Returns the raw name, so an unset name gives null rather than the default object text.
        return yearsName;
    }
}
