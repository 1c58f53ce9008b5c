/*
 * Pairs a dorm's id with its name; unlike BuildingBean, it has no toString override, so printing
 * it shows the default object text.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 宿舍
 */
public class DormBean {
    private String id;
    private String dormName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDormName() {
        return dormName;
    }

    public void setDormName(String dormName) {
        this.dormName = dormName;
    }
}
