/*
 * Mutable serializable snapshot of a supermarket order before sending: a delivery address, the
 * estimated time in three forms, a merchant name, fee and money amounts as text, a discount flag,
 * cart lines and amount info entries. Each cart line nests its own list of specification entries,
 * so the whole object graph serializes only while every element class and list implementation is
 * Serializable. Accessors store and return references without copying or checking, so lists read
 * from the bean are the bean's own.
 */
package com.pridelia.smart.core.bean.supermarket;

import com.pridelia.smart.core.bean.main.AddressBean;

import java.io.Serializable;
import java.util.List;

public class ShopSendOrderDataBean implements Serializable {

    private AddressBean studentAddress;
    /**
     * Held as a String, so any numeric use needs parsing first. Nothing here keeps it,
     * estimatedTime and estimatedTimeDescribe in agreement, because each is set on its own.
     */
    private String estimatedTimeMillis;
    private String estimatedTime;
    private String businessName;
    /**
     * The packing fee, distribution fee, discount, paid and original amounts are all Strings, so
     * sums or comparisons need parsing, and this bean never checks that they add up.
     */
    private String packingFee;
    private String distributionFee;
    private String discountAmountMoney;
    private String payMoney;
    private String originalMoney;
    /**
     * Text id; nothing here ties it to haveDiscount or to the amounts.
     */
    private String fullReductionId;
    private String estimatedTimeDescribe;
    /**
     * Independent of discountAmountMoney: setting one does not change the other, and it defaults
     * to false.
     */
    private boolean haveDiscount;
    /**
     * The getter and setter pass this list reference through unchanged; it is null until set, so
     * callers that iterate it must check first.
     */
    private List<ShoppingCartDetailsVoListBean> shoppingCartDetailsVoList;
    private List<AmountInfoListBean> amountInfoList;

    public AddressBean getStudentAddress() {
        return studentAddress;
    }

    public void setStudentAddress(AddressBean studentAddress) {
        this.studentAddress = studentAddress;
    }

    public String getEstimatedTimeMillis() {
        return estimatedTimeMillis;
    }

    public void setEstimatedTimeMillis(String estimatedTimeMillis) {
        this.estimatedTimeMillis = estimatedTimeMillis;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getPackingFee() {
        return packingFee;
    }

    public void setPackingFee(String packingFee) {
        this.packingFee = packingFee;
    }

    public String getDistributionFee() {
        return distributionFee;
    }

    public void setDistributionFee(String distributionFee) {
        this.distributionFee = distributionFee;
    }

    public String getDiscountAmountMoney() {
        return discountAmountMoney;
    }

    public void setDiscountAmountMoney(String discountAmountMoney) {
        this.discountAmountMoney = discountAmountMoney;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getOriginalMoney() {
        return originalMoney;
    }

    public void setOriginalMoney(String originalMoney) {
        this.originalMoney = originalMoney;
    }

    public boolean isHaveDiscount() {
        return haveDiscount;
    }

    public void setHaveDiscount(boolean haveDiscount) {
        this.haveDiscount = haveDiscount;
    }

    public String getFullReductionId() {
        return fullReductionId;
    }

    public void setFullReductionId(String fullReductionId) {
        this.fullReductionId = fullReductionId;
    }

    public String getEstimatedTimeDescribe() {
        return estimatedTimeDescribe;
    }

    public void setEstimatedTimeDescribe(String estimatedTimeDescribe) {
        this.estimatedTimeDescribe = estimatedTimeDescribe;
    }

    public List<ShoppingCartDetailsVoListBean> getShoppingCartDetailsVoList() {
        return shoppingCartDetailsVoList;
    }

    public void setShoppingCartDetailsVoList(List<ShoppingCartDetailsVoListBean> shoppingCartDetailsVoList) {
        this.shoppingCartDetailsVoList = shoppingCartDetailsVoList;
    }

    public List<AmountInfoListBean> getAmountInfoList() {
        return amountInfoList;
    }

    public void setAmountInfoList(List<AmountInfoListBean> amountInfoList) {
        this.amountInfoList = amountInfoList;
    }

    /**
     * Static nested class, so a line can be created without an outer order instance; each one
     * describes one cart entry, with its prices and count held as Strings.
     */
    public static class ShoppingCartDetailsVoListBean implements Serializable {

        private String goodsId;
        private String goodsName;
        private String mainImg;
        private String originalPrice;
        private String presentPrice;
        /**
         * Count kept as text; turning it into a quantity needs parsing, for example with
         * Integer.parseInt, which throws NumberFormatException on non-numeric text.
         */
        private String count;
        private String supermarketShoppingCartInfoId;
        /**
         * Each cart line carries its own list, so the full order holds lists within lists; it is
         * null until set.
         */
        private List<SupermarketSpecificationsInfoDataVoListBean> supermarketSpecificationsInfoDataVoList;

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

        public String getSupermarketShoppingCartInfoId() {
            return supermarketShoppingCartInfoId;
        }

        public void setSupermarketShoppingCartInfoId(String supermarketShoppingCartInfoId) {
            this.supermarketShoppingCartInfoId = supermarketShoppingCartInfoId;
        }

        public List<SupermarketSpecificationsInfoDataVoListBean> getSupermarketSpecificationsInfoDataVoList() {
            return supermarketSpecificationsInfoDataVoList;
        }

        public void setSupermarketSpecificationsInfoDataVoList(List<SupermarketSpecificationsInfoDataVoListBean> supermarketSpecificationsInfoDataVoList) {
            this.supermarketSpecificationsInfoDataVoList = supermarketSpecificationsInfoDataVoList;
        }

        /**
         * Static nested class, so an entry can be built on its own; it carries an id, a name and a
         * money amount as text, with no checks.
         */
        public static class SupermarketSpecificationsInfoDataVoListBean implements Serializable {
            private String id;
            private String name;
            /**
             * Money as a String; any total over specifications requires parsing each value first.
             */
            private String money;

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

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }
        }
    }
}
