/*
 * Mutable serializable rental record with the same fields as MyRecordeBean, except that the return
 * time is typed as a String here. The two classes share no supertype, so moving data between them
 * means copying each field and converting the return time from Object to String. Accessors store
 * and return values without checks.
 */
package com.pridelia.smart.core.bean.school;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class shape;
 * adding, removing or retyping a field makes earlier serialized forms unreadable.
 */
public class RecordeDetailsBean implements Serializable {

    private String id;
    private String leaseholder;
    private String departmentId;
    private String leaseholderMobile;
    private String rentalItems;
    private String rentalTime;
    private String usageTime;
    /**
     * Whole-number deposit; defaults to 0 when never set.
     */
    private int deposit;
    /**
     * String-typed, unlike the Object field in MyRecordeBean, so a non-text value must be
     * converted before it is set here.
     */
    private String returnTime;
    /**
     * Numeric status with no range check; 0 is both the default and a value that can be set.
     */
    private int leaseStatus;
    private String schoolId;
    private String createUserId;
    private String updateUserId;
    private String createTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLeaseholder() {
        return leaseholder;
    }

    public void setLeaseholder(String leaseholder) {
        this.leaseholder = leaseholder;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public String getLeaseholderMobile() {
        return leaseholderMobile;
    }

    public void setLeaseholderMobile(String leaseholderMobile) {
        this.leaseholderMobile = leaseholderMobile;
    }

    public String getRentalItems() {
        return rentalItems;
    }

    public void setRentalItems(String rentalItems) {
        this.rentalItems = rentalItems;
    }

    public String getRentalTime() {
        return rentalTime;
    }

    public void setRentalTime(String rentalTime) {
        this.rentalTime = rentalTime;
    }

    public String getUsageTime() {
        return usageTime;
    }

    public void setUsageTime(String usageTime) {
        this.usageTime = usageTime;
    }

    public int getDeposit() {
        return deposit;
    }

    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    /**
     * Returns null until setReturnTime is called, so callers that format it must handle null.
     */
    public String getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public int getLeaseStatus() {
        return leaseStatus;
    }

    public void setLeaseStatus(int leaseStatus) {
        this.leaseStatus = leaseStatus;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(String createUserId) {
        this.createUserId = createUserId;
    }

    public String getUpdateUserId() {
        return updateUserId;
    }

    public void setUpdateUserId(String updateUserId) {
        this.updateUserId = updateUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
