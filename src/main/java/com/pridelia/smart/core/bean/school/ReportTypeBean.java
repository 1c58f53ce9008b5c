/*
 * Describes one report category by id, image address and name, plus an int flag.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 举报类型
 */
public class ReportTypeBean {
    private String id;
    private String imageUrl;
    private String reportType;
    /**
     * 1 投诉建议
     */
    private int suggestionFlag;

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

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    /**
     * A primitive int defaulting to 0, so a type with no flag set does not read as the documented
     * value 1; any other number is kept unchanged.
     */
    public int getSuggestionFlag() {
        return suggestionFlag;
    }

    public void setSuggestionFlag(int suggestionFlag) {
        this.suggestionFlag = suggestionFlag;
    }
}
