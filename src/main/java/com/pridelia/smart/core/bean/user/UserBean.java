/*
 * Holds the profile shown on the user's own data page: portrait, nickname, school name, phone
 * number and student number. Each is a String with a plain getter and setter.
 */
package com.pridelia.smart.core.bean.user;

/**
 * 我的资料
 */
public class UserBean {
    private String portrait;
    private String nickname;
    private String schoolName;
    /**
     * Phone and student numbers are Strings, which keeps any leading zeros that a numeric type
     * would drop.
     */
    private String phoneNumber;
    private String studentNumber;

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }
}
