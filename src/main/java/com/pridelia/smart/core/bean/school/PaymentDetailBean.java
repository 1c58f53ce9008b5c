/*
 * Holds the detail of one air-conditioner payment: the air, deposit and total amounts, the school,
 * dorm and term, the creation time, a student count and the list of payers. All values are
 * strings, apart from the payer list, which is kept by reference. Every field starts null. No
 * method computes or cross-checks any figure. payStatus is a string code, so it must be compared
 * with equals, and a null status is not the same as "0".
 */
package com.pridelia.smart.core.bean.school;

import com.pridelia.smart.core.bean.payment.PayerInformationBean;

import java.util.List;

/**
 * 空调缴费详情
 */
public class PaymentDetailBean {
    private String id;
    /**
     * The three amounts are stored separately as received; the total is not derived from the other
     * two here, so a display that sums them must parse each one.
     */
    private String airAmount;
    private String depositAmount;
    private String totalAmount;
    private String schoolName;
    private String dormName;
    private String schoolYear;
    private String createTime;
    /**
     * Kept as text and not tied to paymentStudents, so this count and that list's size can differ
     * if the data sent differs.
     */
    private String studentCount;
    /**
     * "0" 未支付
     */
    private String payStatus;
    /**
     * The payer list is stored and returned by reference, so changes made through the getter's
     * result show up in this bean.
     */
    private List<PayerInformationBean> paymentStudents;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAirAmount() {
        return airAmount;
    }

    public void setAirAmount(String airAmount) {
        this.airAmount = airAmount;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getDormName() {
        return dormName;
    }

    public void setDormName(String dormName) {
        this.dormName = dormName;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(String studentCount) {
        this.studentCount = studentCount;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public List<PayerInformationBean> getPaymentStudents() {
        return paymentStudents;
    }

    public void setPaymentStudents(List<PayerInformationBean> paymentStudents) {
        this.paymentStudents = paymentStudents;
    }
}
