/*
 * Banner entry, Serializable so it can be passed between screens, holding two image fields, a
 * title and what a tap on it should do.
 */
package com.pridelia.smart.core.bean;

import java.io.Serializable;

/**
 * 轮播图
 */
public class AdBean implements Serializable {
    private String imageUrl;
    private String bannerImage;
    private String title;
    /**
     * 跳转类型："1" 不跳转，"2" 打开 androidJumpUrl 网页
     */
    private String jumpType;
    /**
     * Read only when jumpType is "2"; for "1" it is ignored.
     */
    private String androidJumpUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getAndroidJumpUrl() {
        return androidJumpUrl;
    }

    public void setAndroidJumpUrl(String androidJumpUrl) {
        this.androidJumpUrl = androidJumpUrl;
    }
}
