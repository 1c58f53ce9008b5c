/*
 * Describes one takeout food on a store's menu: its image, title, monthly sales, ingredients,
 * prices and discount text, plus how many are in the cart and the specification groups the buyer
 * can pick from. Each group in turn holds an id, a name and a list of ContentBean options. Lists
 * are null until their setters are called, and the getters return the stored list itself.
 */
package com.pridelia.smart.core.bean.takeout;

import java.util.List;

/**
 * 外卖商品
 */
public class TakeoutFoodInfoListBean {
    private String foodId;
    private String mainImg;
    private String title;
    /**
     * Sales, prices and discount are Strings as received, so parse them before any arithmetic.
     */
    private String monthlySales;
    private String ingredients;
    private String presentPrice;
    private String originalPrice;
    private String discount;
    /**
     * 购物车中的数量
     */
    private int shoppingCartNumber;
    private List<TakeoutSpecificationsInfoListBean> takeoutSpecificationsInfoList;

    public String getFoodId() {
        return foodId;
    }

    public void setFoodId(String foodId) {
        this.foodId = foodId;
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

    public String getIngredients() {
        return ingredients;
    }

    public void setIngredients(String ingredients) {
        this.ingredients = ingredients;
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
     * Returns 0 when never set, because an int field cannot be null. This is the only numeric
     * field in the class.
     */
    public int getShoppingCartNumber() {
        return shoppingCartNumber;
    }

    public void setShoppingCartNumber(int shoppingCartNumber) {
        this.shoppingCartNumber = shoppingCartNumber;
    }

    public List<TakeoutSpecificationsInfoListBean> getTakeoutSpecificationsInfoList() {
        return takeoutSpecificationsInfoList;
    }

    public void setTakeoutSpecificationsInfoList(List<TakeoutSpecificationsInfoListBean> takeoutSpecificationsInfoList) {
        this.takeoutSpecificationsInfoList = takeoutSpecificationsInfoList;
    }

    /**
     * One specification group of a food. Its options live in content, which stays null until
     * setContent is called.
     */
    public static class TakeoutSpecificationsInfoListBean {
        private String id;
        private String name;
        /**
         * ContentBean is not nested here; with no import it resolves from this same package.
         */
        private List<ContentBean> content;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }
    }
}
