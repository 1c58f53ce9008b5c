/*
 * Carries the data of an order ready to be sent: money amounts and fees held as strings, a
 * delivery address, an estimated time with a separate description, a discount flag, the cart lines
 * and a list of amount entries. Each cart line is a ShoppingCartDetailsVoListBean, which in turn
 * holds a list of TakeoutSpecificationsInfoDataVoListBean name and money pairs, so the data forms
 * a three-level tree. Every accessor only stores or returns the field reference, with no parsing,
 * validation or copying, so the caller fills and reads the tree directly. The outer class and both
 * nested classes implement Serializable so the whole tree can be written out together.
 */
package com.pridelia.smart.core.bean.takeout;

import com.pridelia.smart.core.bean.main.AddressBean;
import com.pridelia.smart.core.bean.supermarket.AmountInfoListBean;

import java.io.Serializable;
import java.util.List;

public class SendOrderDataBean implements Serializable{

    /**
     * originalMoney
     * studentAddress : {"addname":"","city":"","distinguish":"","houseAddress":"","id":"","phone":"","username":""}
     * estimatedTime :
     * businessName :
     * packingFee :
     * distributionFee :
     * discountAmountMoney :
     * payMoney :
     * haveDiscount : false
     * shoppingCartDetailsVoList : [{"foodName":"","mainImg":"","originalPrice":"","presentPrice":"","count":0,"takeoutShoppingCartInfoId":"","takeoutSpecificationsInfoDataVoList":[{"name":"","money":""}]}]
     * amountInfoList : []
     */

    private String originalMoney;

    /**
     * Java serialization of this bean also writes this address when it is non-null, so AddressBean
     * must be Serializable for that to succeed.
     */
    private AddressBean studentAddress;

    /**
     * Kept apart from estimatedTime and not named in the key list above; its getter and setter sit
     * at the end of the class.
     */
    private String estimatedTimeDescribe;

    private String estimatedTime;
    private String businessName;
    /**
     * The fee and money fields here and below are plain strings, so any arithmetic or formatting
     * on them, and any handling of null or empty values, is left to the code that reads them.
     */
    private String packingFee;
    private String distributionFee;
    private String discountAmountMoney;
    private String payMoney;
    /**
     * Primitive, so it reads false until setHaveDiscount is called.
     */
    private boolean haveDiscount;

    /**
     * The getter hands back this same list object, so adding or removing items through it changes
     * this bean; it is null until a list is set.
     */
    private List<ShoppingCartDetailsVoListBean> shoppingCartDetailsVoList;
    /**
     * Held by reference like the cart list; null until set.
     */
    private List<AmountInfoListBean> amountInfoList;

    public String getOriginalMoney() {
        return originalMoney;
    }

    public void setOriginalMoney(String originalMoney) {
        this.originalMoney = originalMoney;
    }

    public AddressBean getStudentAddress() {
        return studentAddress;
    }

    public void setStudentAddress(AddressBean studentAddress) {
        this.studentAddress = studentAddress;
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

    public boolean isHaveDiscount() {
        return haveDiscount;
    }

    public void setHaveDiscount(boolean haveDiscount) {
        this.haveDiscount = haveDiscount;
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

    public String getEstimatedTimeDescribe() {
        return estimatedTimeDescribe;
    }

    public void setEstimatedTimeDescribe(String estimatedTimeDescribe) {
        this.estimatedTimeDescribe = estimatedTimeDescribe;
    }

    /**
     * One cart line: food id and name, image, original and present price, count, cart entry id and
     * chosen specifications; foodId is the one field not shown in the key list below.
     */
    public static class ShoppingCartDetailsVoListBean implements Serializable{
        /**
         * foodName :
         * mainImg :
         * originalPrice :
         * presentPrice :
         * count : 0
         * takeoutShoppingCartInfoId :
         * takeoutSpecificationsInfoDataVoList : [{"name":"","money":""}]
         */

        private String foodId;
        private String foodName;
        private String mainImg;
        private String originalPrice;
        private String presentPrice;
        /**
         * No range check: zero or negative counts are stored as given.
         */
        private int count;
        private String takeoutShoppingCartInfoId;
        /**
         * Each entry is a name and money pair for one chosen specification; null until set, and
         * shared by reference with whoever set or reads it.
         */
        private List<TakeoutSpecificationsInfoDataVoListBean> takeoutSpecificationsInfoDataVoList;

        public String getFoodId() {
            return foodId;
        }

        public void setFoodId(String foodId) {
            this.foodId = foodId;
        }

        public String getFoodName() {
            return foodName;
        }

        public void setFoodName(String foodName) {
            this.foodName = foodName;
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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getTakeoutShoppingCartInfoId() {
            return takeoutShoppingCartInfoId;
        }

        public void setTakeoutShoppingCartInfoId(String takeoutShoppingCartInfoId) {
            this.takeoutShoppingCartInfoId = takeoutShoppingCartInfoId;
        }

        public List<TakeoutSpecificationsInfoDataVoListBean> getTakeoutSpecificationsInfoDataVoList() {
            return takeoutSpecificationsInfoDataVoList;
        }

        public void setTakeoutSpecificationsInfoDataVoList(List<TakeoutSpecificationsInfoDataVoListBean> takeoutSpecificationsInfoDataVoList) {
            this.takeoutSpecificationsInfoDataVoList = takeoutSpecificationsInfoDataVoList;
        }

        /**
         * Specification entry with a name and its price, both kept as strings.
         */
        public static class TakeoutSpecificationsInfoDataVoListBean implements Serializable{
            /**
             * name :
             * money :
             */

            private String name;
            private String money;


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
