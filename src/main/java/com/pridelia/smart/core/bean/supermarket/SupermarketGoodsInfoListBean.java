/*
 * Describes one supermarket product: its display fields, prices, the quantity currently in the
 * cart and its specification groups. It implements Serializable, and so do the nested
 * SupermarketSpecificationsInfoListBean and its ContentBean options. Serialization succeeds only
 * if each concrete List assigned is serializable too. Prices, sales and the minimum purchase are
 * text, while the cart quantity is an int.
 */
package com.pridelia.smart.core.bean.supermarket;

import java.io.Serializable;
import java.util.List;

/**
 * 超市商品
 */
public class SupermarketGoodsInfoListBean implements Serializable {
    private String supermarketGoodsId;
    private String mainImg;
    private String title;
    private String monthlySales;
    private String describe;
    /**
     * Present and original prices are separate strings. Nothing here relates them to discount, so
     * any displayed saving must be computed by the caller.
     */
    private String presentPrice;
    private String originalPrice;
    private String discount;
    /**
     * 购物车中的数量
     */
    private int shoppingCartNumber;
    /**
     * Text while shoppingCartNumber is an int, so comparing the two needs parsing first, e.g.
     * Integer.parseInt("3") before checking it against the count.
     */
    private String minPayNumber;
    private List<SupermarketSpecificationsInfoListBean> supermarketSpecificationsInfoList;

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

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Reads 0 until set, because an int field cannot be null.
     */
    public int getShoppingCartNumber() {
        return shoppingCartNumber;
    }

    public void setShoppingCartNumber(int shoppingCartNumber) {
        this.shoppingCartNumber = shoppingCartNumber;
    }

    public String getMinPayNumber() {
        return minPayNumber;
    }

    public void setMinPayNumber(String minPayNumber) {
        this.minPayNumber = minPayNumber;
    }

    /**
     * Null until set. Returned by reference, so edits through the result change this product.
     */
    public List<SupermarketSpecificationsInfoListBean> getSupermarketSpecificationsInfoList() {
        return supermarketSpecificationsInfoList;
    }

    public void setSupermarketSpecificationsInfoList(List<SupermarketSpecificationsInfoListBean> supermarketSpecificationsInfoList) {
        this.supermarketSpecificationsInfoList = supermarketSpecificationsInfoList;
    }
}
