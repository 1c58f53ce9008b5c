/*
 * Summarizes one report for a list row: an id, a thumbnail address, the report type name, the
 * text, the place and the creation time. All six fields are strings with null defaults and plain
 * accessors.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 举报记录
 */
public class RecordListBean {
    private String id;
    private String imageUrl;
    private String reportTypeName;
    private String content;
    private String address;
    /**
     * The creation time is kept as text, so sorting rows by it is lexical and follows time order
     * only when every value uses the same fixed-width format.
     */
    private String createTime;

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

    public String getReportTypeName() {
        return reportTypeName;
    }

    public void setReportTypeName(String reportTypeName) {
        this.reportTypeName = reportTypeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
