/*
 * Holds one already-evaluated order: business logo and name, sendOrderTime, the
 * toBusinessEvaluated and toHorsemanEvaluated values, evaluatedContent, businessContent and a list
 * of image strings. All values are Strings or a list of Strings with no logic, so any numeric use
 * of the evaluated values needs parsing by the caller. It carries no order id field.
 */
package com.pridelia.smart.core.bean.main;

import java.util.List;

/**
 * 已评价
 */
public class AlreadyEvaluatedBean {
    private String businessLogo;
    private String businessName;
    private String sendOrderTime;
    private String toBusinessEvaluated;
    private String toHorsemanEvaluated;
    private String evaluatedContent;
    private String businessContent;
    /**
     * Null until set; the getter returns this list itself, so callers must null-check it, and
     * edits through it change the bean.
     */
    private List<String> evaluatedImgList;

    public String getBusinessLogo() {
        return businessLogo;
    }

    public void setBusinessLogo(String businessLogo) {
        this.businessLogo = businessLogo;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getSendOrderTime() {
        return sendOrderTime;
    }

    public void setSendOrderTime(String sendOrderTime) {
        this.sendOrderTime = sendOrderTime;
    }

    public String getToBusinessEvaluated() {
        return toBusinessEvaluated;
    }

    public void setToBusinessEvaluated(String toBusinessEvaluated) {
        this.toBusinessEvaluated = toBusinessEvaluated;
    }

    public String getToHorsemanEvaluated() {
        return toHorsemanEvaluated;
    }

    public void setToHorsemanEvaluated(String toHorsemanEvaluated) {
        this.toHorsemanEvaluated = toHorsemanEvaluated;
    }

    public String getEvaluatedContent() {
        return evaluatedContent;
    }

    public void setEvaluatedContent(String evaluatedContent) {
        this.evaluatedContent = evaluatedContent;
    }

    public String getBusinessContent() {
        return businessContent;
    }

    public void setBusinessContent(String businessContent) {
        this.businessContent = businessContent;
    }

    public List<String> getEvaluatedImgList() {
        return evaluatedImgList;
    }

    public void setEvaluatedImgList(List<String> evaluatedImgList) {
        this.evaluatedImgList = evaluatedImgList;
    }
}
