/*
 * Holds one repair request's detail: a repair contact number, the detailed address, the
 * requester's name and number, the text and a list of images.
 */
package com.pridelia.smart.core.bean.school;

import java.util.List;

/**
 * 报修详情
 */
public class ReportDetailBean {
    /**
     * repairMobile and mobile are separate fields, set and read independently; one does not fill
     * in the other.
     */
    private String repairMobile;
    private String detailedAddress;
    private String name;
    private String mobile;
    private String content;
    /**
     * The list is kept by reference, and this class reads neither image field of its elements, so
     * the caller picks one and handles a null list.
     */
    private List<ImageListBean> imageList;

    public String getRepairMobile() {
        return repairMobile;
    }

    public void setRepairMobile(String repairMobile) {
        this.repairMobile = repairMobile;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<ImageListBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<ImageListBean> imageList) {
        this.imageList = imageList;
    }
}
