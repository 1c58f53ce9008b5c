/*
 * Holds one report's detail: where, who, a contact number, the text and a list of images.
 */
package com.pridelia.smart.core.bean.school;

import java.util.List;

/**
 * 举报详情
 */
public class RecordDetailBean {
    private String address;
    private String name;
    private String mobile;
    private String content;
    /**
     * Each ImageListBean carries two image fields; this class reads neither, so choosing which one
     * to show is left to the caller, who must also handle a null list.
     */
    private List<ImageListBean> imageList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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
