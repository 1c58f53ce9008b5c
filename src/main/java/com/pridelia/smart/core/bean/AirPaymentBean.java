/*
 * Plain data holder for one air payment record: amounts, deposit and payment status, dorm name,
 * school year, student count, id and creation time, each with a getter and setter pair. Being
 * Serializable lets the whole object be put into an Intent or Bundle extra.
 */
package com.pridelia.smart.core.bean;

import java.io.Serializable;

public class AirPaymentBean implements Serializable {
    /**
     * Every field, amounts and counts included, is held as a String, so code that calculates with
     * these values must parse them first and deal with text that does not parse.
     */
    private String airAmount;
    private String airIcon;
    private String createTime;
    private String depositAmount;
    /**
     * depositStatus and payStatus are Strings with no allowed values declared here; what each
     * value means is decided by the code that reads them.
     */
    private String depositStatus;
    private String dormName;
    private String id;
    private String payStatus;
    private String schoolYear;
    private String studentCount;
    private String totalAmount;

    public String getAirAmount() {
        return airAmount;
    }

    public void setAirAmount(String airAmount) {
        this.airAmount = airAmount;
    }

    public String getAirIcon() {
        return airIcon;
    }

    public void setAirIcon(String airIcon) {
        this.airIcon = airIcon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getDepositStatus() {
        return depositStatus;
    }

    public void setDepositStatus(String depositStatus) {
        this.depositStatus = depositStatus;
    }

    public String getDormName() {
        return dormName;
    }

    public void setDormName(String dormName) {
        this.dormName = dormName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
