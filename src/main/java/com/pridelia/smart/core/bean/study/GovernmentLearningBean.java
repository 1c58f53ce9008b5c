/*
 * Holds one study article for a list: its id, image address, title, creation time and view count,
 * all strings with null defaults.
 */
package com.pridelia.smart.core.bean.study;

/**
 * 党政学习
 */
public class GovernmentLearningBean {
    private String id;
    private String image;
    private String title;
    private String createTime;
    /**
     * The view count is text, so ranking articles by it requires parsing, and null must be
     * handled.
     */
    private String views;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getViews() {
        return views;
    }

    public void setViews(String views) {
        this.views = views;
    }
}
