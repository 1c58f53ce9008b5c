/*
 * Holds one school activity for a list: its id, image address, title, initiator, participant
 * figure and start time, all strings with null defaults.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 校园活动
 */
public class ShowListBean {
    private String id;
    private String image;
    private String title;
    private String initiator;
    /**
     * Kept as text; any count shown in the list is the string received, not a computed number.
     */
    private String activityNumber;
    /**
     * The start time is unparsed, so comparing it with the current time requires parsing it first.
     */
    private String startTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getInitiator() {
        return initiator;
    }

    public void setInitiator(String initiator) {
        this.initiator = initiator;
    }

    public String getActivityNumber() {
        return activityNumber;
    }

    public void setActivityNumber(String activityNumber) {
        this.activityNumber = activityNumber;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
