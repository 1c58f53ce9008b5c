/*
 * Holds a supermarket cart summary as plain data: a total pay amount, a goods count, and a list of
 * cart lines, each with its own list of chosen specification names. The three levels are linked
 * only by list references. No method computes or checks anything, so payMoney and goodsCount are
 * not derived from the lines and may disagree with them. Every value, prices and counts included,
 * is text, so callers parse before doing arithmetic.
 */
package com.pridelia.smart.core.bean.supermarket;

import java.util.List;

/**
 * 超市购物车
 */
public class ShopShoppingCartBean {
    /**
     * Kept as a String and null until set, so a caller must check for null and parse it before any
     * sum.
     */
    private String payMoney;
    private String goodsCount;
    /**
     * Null until set. The getter returns the same list reference, so changes made through it
     * change this bean's contents.
     */
    private List<ShoppingCartDetailsVoListBean> shoppingCartDetailsVoList;

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public List<ShoppingCartDetailsVoListBean> getShoppingCartDetailsVoList() {
        return shoppingCartDetailsVoList;
    }

    public void setShoppingCartDetailsVoList(List<ShoppingCartDetailsVoListBean> shoppingCartDetailsVoList) {
        this.shoppingCartDetailsVoList = shoppingCartDetailsVoList;
    }

    /**
     * One line of the cart. It is static, so a line can be created without an outer cart instance.
     */
    public static class ShoppingCartDetailsVoListBean {
        private String supermarketShoppingCartInfoId;
        private String goodsId;
        private String goodsName;
        private String mainImg;
        private String originalPrice;
        private String presentPrice;
        /**
         * Quantity as text, for example "2". Multiplying it by presentPrice needs both values
         * parsed first.
         */
        private String count;
        private List<SupermarketSpecificationsInfoDataVoListBean> supermarketSpecificationsInfoDataVoList;

        public String getSupermarketShoppingCartInfoId() {
            return supermarketShoppingCartInfoId;
        }

        public void setSupermarketShoppingCartInfoId(String supermarketShoppingCartInfoId) {
            this.supermarketShoppingCartInfoId = supermarketShoppingCartInfoId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public String getOriginalPrice() {
            return originalPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public String getPresentPrice() {
            return presentPrice;
        }

        public void setPresentPrice(String presentPrice) {
            this.presentPrice = presentPrice;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<SupermarketSpecificationsInfoDataVoListBean> getSupermarketSpecificationsInfoDataVoList() {
            return supermarketSpecificationsInfoDataVoList;
        }

        public void setSupermarketSpecificationsInfoDataVoList(List<SupermarketSpecificationsInfoDataVoListBean> supermarketSpecificationsInfoDataVoList) {
            this.supermarketSpecificationsInfoDataVoList = supermarketSpecificationsInfoDataVoList;
        }

        /**
         * Holds only a name for each chosen specification of the line.
         */
        public static class SupermarketSpecificationsInfoDataVoListBean {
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
