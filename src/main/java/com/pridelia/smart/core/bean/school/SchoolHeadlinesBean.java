/*
 * Holds one school headline for a list: its id, title, short summary, view count and creation
 * time, all strings.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 校园头条
 */
public class SchoolHeadlinesBean {
    private String id;
    private String title;
    private String briefIntroduction;
    /**
     * The view count is text; showing it as-is needs no parsing, but comparing or adding to it
     * does.
     */
    private String views;
    private String createTime;

    /**
     * id has a getter but no setter in this class, so unless the field itself is written directly
     * it stays null.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBriefIntroduction() {
        return briefIntroduction;
    }

    public void setBriefIntroduction(String briefIntroduction) {
        this.briefIntroduction = briefIntroduction;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
