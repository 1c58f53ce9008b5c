/*
 * Describes one repair category for display: its id, icon image address, icon label and a mobile
 * number, all strings that start null.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 报修类型
 */
public class EpairTypeBean {
    private String id;
    private String imageUrl;
    private String iconName;
    /**
     * The number is stored as given; nothing here checks its format.
     */
    private String mobile;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
