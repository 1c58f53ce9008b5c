/*
 * Models a store's takeout cart: the total to pay, the number of foods and one entry per cart
 * line. Each line holds a nested list of the chosen specification names. Every level is plain
 * fields with getters and setters. Lists stay null until they are set, and the getters return the
 * stored list itself, so editing that list edits the bean.
 */
package com.pridelia.smart.core.bean.takeout;

import java.util.List;

/**
 * 外卖购物车
 */
public class ShoppingCartBean {
    /**
     * The total and the count are Strings, so parse them before adding or comparing.
     */
    private String payMoney;
    private String foodsCount;
    private List<ShoppingCartDetailsVoListBean> shoppingCartDetailsVoList;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getFoodsCount() {
        return foodsCount;
    }

    public void setFoodsCount(String foodsCount) {
        this.foodsCount = foodsCount;
    }

    public List<ShoppingCartDetailsVoListBean> getShoppingCartDetailsVoList() {
        return shoppingCartDetailsVoList;
    }

    public void setShoppingCartDetailsVoList(List<ShoppingCartDetailsVoListBean> shoppingCartDetailsVoList) {
        this.shoppingCartDetailsVoList = shoppingCartDetailsVoList;
    }

    /**
     * One cart line, carrying both takeoutFoodId and foodId as given, with its image, name,
     * current and original price, quantity and chosen specifications.
     */
    public static class ShoppingCartDetailsVoListBean {
        private String takeoutFoodId;
        private String foodId;
        private String mainImg;
        private String foodName;
        private String presentPrice;
        private String originalPrice;
        /**
         * The quantity is a String, unlike the int shoppingCartNumber in TakeoutFoodInfoListBean,
         * so convert it before comparing the two.
         */
        private String count;
        private List<TakeoutSpecificationsInfoDataVoListBean> takeoutSpecificationsInfoDataVoList;

        public String getTakeoutFoodId() {
            return takeoutFoodId;
        }

        public void setTakeoutFoodId(String takeoutFoodId) {
            this.takeoutFoodId = takeoutFoodId;
        }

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

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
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

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<TakeoutSpecificationsInfoDataVoListBean> getTakeoutSpecificationsInfoDataVoList() {
            return takeoutSpecificationsInfoDataVoList;
        }

        public void setTakeoutSpecificationsInfoDataVoList(List<TakeoutSpecificationsInfoDataVoListBean> takeoutSpecificationsInfoDataVoList) {
            this.takeoutSpecificationsInfoDataVoList = takeoutSpecificationsInfoDataVoList;
        }

        /**
         * A chosen specification carries only its display name. Lists of these stay null until
         * setTakeoutSpecificationsInfoDataVoList is called.
         */
        public static class TakeoutSpecificationsInfoDataVoListBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
