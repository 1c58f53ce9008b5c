/*
 * Pairs a report-record image address with a repair-report image address, and is the element type
 * of the image lists in RecordDetailBean and ReportDetailBean.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 图片
 */
public class ImageListBean {
    private String reportRecordImg;
    private String repairReportImg;

    public String getReportRecordImg() {
        return reportRecordImg;
    }

    public void setReportRecordImg(String reportRecordImg) {
        this.reportRecordImg = reportRecordImg;
    }

    public String getRepairReportImg() {
        return repairReportImg;
    }

    public void setRepairReportImg(String repairReportImg) {
        this.repairReportImg = repairReportImg;
    }
}
