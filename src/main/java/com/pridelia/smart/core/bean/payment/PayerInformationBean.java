/*
 * Holds a payer's studentName, studentNumber and studentMobile as Serializable text fields with no
 * validation. studentNumber is a String, so any leading zeros are kept rather than lost as they
 * would be in a numeric type.
 */
package com.pridelia.smart.core.bean.payment;

import java.io.Serializable;

/**
 * 缴费人信息
 */
public class PayerInformationBean implements Serializable {
    private String studentName;
    private String studentNumber;
    private String studentMobile;

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public String getStudentMobile() {
        return studentMobile;
    }

    public void setStudentMobile(String studentMobile) {
        this.studentMobile = studentMobile;
    }
}
