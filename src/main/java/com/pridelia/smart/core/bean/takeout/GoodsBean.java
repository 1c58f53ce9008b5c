/*
 * Carries the image, title and current price of one item in a store list. It is Serializable with
 * only String fields, and the price stays text, so a caller parses it before any arithmetic.
 */
package com.pridelia.smart.core.bean.takeout;

import java.io.Serializable;

/**
 * 店铺列表中的商品
 */
public class GoodsBean implements Serializable {
    private String image;
    private String title;
    private String presentPrice;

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

    public String getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }
}
