/*
 * Summarizes one repair request for a list row. Its id, image, type name, text, address and time
 * are strings, and its status is an int code.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 报修记录
 */
public class ReportListBean {
    private String id;
    private String imageUrl;
    private String repairTypeName;
    private String content;
    private String detailedAddress;
    /**
     * The time is text, so ordering by it is lexical and matches time order only when every value
     * uses the same format.
     */
    private String createTime;
    /**
     * 0 申请中，1 维修中，2 已维修，3 已取消
     */
    private int status;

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

    public String getRepairTypeName() {
        return repairTypeName;
    }

    public void setRepairTypeName(String repairTypeName) {
        this.repairTypeName = repairTypeName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * A primitive int, so an unset status reads as 0, the first code listed above; values outside
     * 0 to 3 are stored as given.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
