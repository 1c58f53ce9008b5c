/*
 * Pairs a goods id with a quantity and a text operation type.
 */
package com.pridelia.smart.core.bean.takeout;

/**
 * 商品数量变化（EventBus）
 */
public class GoodsItemNumBean {
    /**
     * An int that defaults to 0, so an unset count reads as zero.
     */
    private int goodsNum;
    private String goodsId;
    /**
     * "add" / "delete"
     */
    private String type;

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * Compared as text, so case and spelling must exactly match what the sender set.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
