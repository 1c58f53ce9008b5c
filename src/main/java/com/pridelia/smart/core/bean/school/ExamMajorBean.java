/*
 * Carries one exam major entry: its id, image address, major name and a join count, all strings
 * with null defaults.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 考研专业
 */
public class ExamMajorBean {
    private String id;
    private String imageUrl;
    private String majorName;
    /**
     * The count is text, so sorting or summing majors by it requires parsing, and the caller must
     * handle a null or non-numeric value.
     */
    private String joinNumber;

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

    public String getMajorName() {
        return majorName;
    }

    public void setMajorName(String majorName) {
        this.majorName = majorName;
    }

    public String getJoinNumber() {
        return joinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        this.joinNumber = joinNumber;
    }
}
