/*
 * Groups a category name with a list of CategoryInfoListBean entries and only stores and returns
 * them.
 */
package com.pridelia.smart.core.bean.supermarket;

import java.util.List;

/**
 * 超市一级分类
 */
public class SupermarketGoodsBean {
    private String categoryName;
    /**
     * Null until set, and returned by reference rather than copied.
     */
    private List<CategoryInfoListBean> categoryInfoList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<CategoryInfoListBean> getCategoryInfoList() {
        return categoryInfoList;
    }

    public void setCategoryInfoList(List<CategoryInfoListBean> categoryInfoList) {
        this.categoryInfoList = categoryInfoList;
    }
}
