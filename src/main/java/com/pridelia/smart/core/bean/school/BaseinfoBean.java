/*
 * Bundles the base data shown before an air-conditioner rental: the school name, building and term
 * choices, one student record and the per-unit amounts. Building and year elements return their
 * names from toString, so those lists can feed a picker directly. All fields start null, and
 * setters store references as given.
 */
package com.pridelia.smart.core.bean.school;

import java.util.List;

/**
 * 空调租赁基础信息
 */
public class BaseinfoBean {
    private String schoolName;
    /**
     * BuildingBean.toString returns buildingName, so when this list is shown as text each entry
     * displays its name rather than the default object text.
     */
    private List<BuildingBean> schoolBuildingList;
    /**
     * SchoolYearsBean.toString likewise returns yearsName, so this list can be shown the same way.
     */
    private List<SchoolYearsBean> schoolYearsList;
    /**
     * A single student record, not a list; it stays null until it is set.
     */
    private SchoolStudentBean schoolStudent;
    private AirPerAmountBean airPerAmount;

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public List<BuildingBean> getSchoolBuildingList() {
        return schoolBuildingList;
    }

    public void setSchoolBuildingList(List<BuildingBean> schoolBuildingList) {
        this.schoolBuildingList = schoolBuildingList;
    }

    public List<SchoolYearsBean> getSchoolYearsList() {
        return schoolYearsList;
    }

    public void setSchoolYearsList(List<SchoolYearsBean> schoolYearsList) {
        this.schoolYearsList = schoolYearsList;
    }

    public SchoolStudentBean getSchoolStudent() {
        return schoolStudent;
    }

    public void setSchoolStudent(SchoolStudentBean schoolStudent) {
        this.schoolStudent = schoolStudent;
    }

    public AirPerAmountBean getAirPerAmount() {
        return airPerAmount;
    }

    public void setAirPerAmount(AirPerAmountBean airPerAmount) {
        this.airPerAmount = airPerAmount;
    }

    public static class SchoolStudentBean {
        private String schoolId;
        private String nickname;
        private String studentNumber;
        private String phoneNumber;

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getStudentNumber() {
            return studentNumber;
        }

        public void setStudentNumber(String studentNumber) {
            this.studentNumber = studentNumber;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    /**
     * Both amounts are strings, and nothing here multiplies them by a count, so any total must
     * parse them first.
     */
    public static class AirPerAmountBean {
        private String perAirAmount;
        private String perDepositAmount;

        public String getPerAirAmount() {
            return perAirAmount;
        }

        public void setPerAirAmount(String perAirAmount) {
            this.perAirAmount = perAirAmount;
        }

        public String getPerDepositAmount() {
            return perDepositAmount;
        }

        public void setPerDepositAmount(String perDepositAmount) {
            this.perDepositAmount = perDepositAmount;
        }
    }
}
