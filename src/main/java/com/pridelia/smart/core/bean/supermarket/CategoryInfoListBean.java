/*
 * Groups goods under one second-level category name.
 */
package com.pridelia.smart.core.bean.supermarket;

import java.util.List;

/**
 * 超市二级分类
 */
public class CategoryInfoListBean {
    private String categoryName;
    /**
     * Kept by reference as set; a null list and an empty list are distinct states that callers
     * must both handle.
     */
    private List<SupermarketGoodsInfoListBean> supermarketGoodsInfoList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<SupermarketGoodsInfoListBean> getSupermarketGoodsInfoList() {
        return supermarketGoodsInfoList;
    }

    public void setSupermarketGoodsInfoList(List<SupermarketGoodsInfoListBean> supermarketGoodsInfoList) {
        this.supermarketGoodsInfoList = supermarketGoodsInfoList;
    }
}
