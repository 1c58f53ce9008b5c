/*
 * Holds one lost-and-found listing as a name, a time and a place, all unparsed strings with null
 * defaults.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 失物招领
 */
public class FoundListBean {
    private String name;
    /**
     * The time stays text; nothing here parses or formats it.
     */
    private String time;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
