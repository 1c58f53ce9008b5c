/*
 * Wraps a single image string; the no-argument constructor leaves img null until setImg is called.
 */
package com.pridelia.smart.core.bean;

public class ImageBean {
    private String img;

    public ImageBean(String img) {
        this.img = img;
    }

    public ImageBean() {
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
