/*
 * Mutable serializable record of one rental: the leaseholder and their items, rental and usage
 * times, deposit, lease status, school, and creator, updater and timestamp fields. Each field has
 * a plain getter and setter with no validation, and every time field except the return time is
 * kept as text.
 */
package com.pridelia.smart.core.bean.school;

import java.io.Serializable;

public class MyRecordeBean implements Serializable {

    private String id;
    private String leaseholder;
    private String departmentId;
    private String leaseholderMobile;
    private String rentalItems;
    private String rentalTime;
    private String usageTime;
    /**
     * Held as a whole int, so a fractional deposit cannot be stored; it reads 0 until set.
     */
    private int deposit;
    /**
     * Typed as Object rather than String, so it accepts any value and is null until set; readers
     * must check its runtime type before use.
     */
    private Object returnTime;
    /**
     * Plain int code with no range check; an unset bean reports 0, which cannot be told apart from
     * a status explicitly set to 0.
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
     * Returns the raw Object; a caller expecting text must cast or call toString, and a cast
     * throws ClassCastException if a non-String value was stored.
     */
    public Object getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(Object returnTime) {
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
