/*
 * Holds one shop product's detail: its id, main image, title, monthly sales, description and
 * current and original prices. Every value is a string with a null default, and no method relates
 * one to another.
 */
package com.pridelia.smart.core.bean.supermarket;

/**
 * 超市商品详情
 */
public class GoodsInfoByIdBean {
    private String supermarketGoodsId;
    private String mainImg;
    private String title;
    /**
     * Sales are text, so ranking products by them needs parsing, and null must be handled.
     */
    private String monthlySales;
    private String describe;
    /**
     * Both prices are strings; a saving such as "12.00" minus "9.90" = 2.10 must be computed after
     * parsing, and nothing here ensures that the current price is at most the original price.
     */
    private String presentPrice;
    private String originalPrice;

    public String getSupermarketGoodsId() {
        return supermarketGoodsId;
    }

    public void setSupermarketGoodsId(String supermarketGoodsId) {
        this.supermarketGoodsId = supermarketGoodsId;
    }

    public String getMainImg() {
        return mainImg;
    }

    public void setMainImg(String mainImg) {
        this.mainImg = mainImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMonthlySales() {
        return monthlySales;
    }

    public void setMonthlySales(String monthlySales) {
        this.monthlySales = monthlySales;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getPresentPrice() {
        return presentPrice;
    }

    public void setPresentPrice(String presentPrice) {
        this.presentPrice = presentPrice;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }
}
