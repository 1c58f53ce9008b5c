/*
 * Carries one exam literature entry as an id, a cover image address and a title, all strings set
 * and read through plain accessors with no checks or defaults.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 考研文献
 */
public class ExamLiteratureBean {
    private String id;
    private String imageUrl;
    private String title;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
