/*
 * Holds one refundable supermarket item: two ids, name, image, the refundable count, the chosen
 * count and a check flag. It matches CanRefundItemListBean field for field but is a separate type.
 */
package com.pridelia.smart.core.bean.result.shop;

/**
 * 超市可退款商品
 */
public class ShopCanRefundItemListBean {
    /**
     * itemId and itemInfoId are distinct identifiers, and no relation between them is enforced
     * here.
     */
    private String itemId;
    private String itemInfoId;
    private String itemName;
    private String itemImage;
    /**
     * 可退数量
     */
    private String itemNumber;
    /**
     * 选择的退款数量
     */
    private String num;
    /**
     * Primitive boolean, false until set. Nothing keeps num within itemNumber: with itemNumber
     * "3", a num of "5" is stored as is.
     */
    private boolean check;

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getItemInfoId() {
        return itemInfoId;
    }

    public void setItemInfoId(String itemInfoId) {
        this.itemInfoId = itemInfoId;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getItemImage() {
        return itemImage;
    }

    public void setItemImage(String itemImage) {
        this.itemImage = itemImage;
    }

    public String getItemNumber() {
        return itemNumber;
    }

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
