/*
 * Describes one notice category by id, title and sort value.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 考研须知分类
 */
public class ExamNoticeLiteratureBean {
    private String id;
    private String title;
    /**
     * The sort value is a string, so ordering by it is lexical unless parsed: "10" comes before
     * "9".
     */
    private String sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
