/*
 * Records one step of an order's tracking: a status text, a description and a creation time, all
 * stored as strings.
 */
package com.pridelia.smart.core.bean.takeout;

/**
 * 订单跟踪
 */
public class OrderFlowRecordBean {
    private String status;
    private String description;
    /**
     * The time stays text, so ordering steps by time needs the caller to parse it; this class does
     * no sorting.
     */
    private String createTime;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
