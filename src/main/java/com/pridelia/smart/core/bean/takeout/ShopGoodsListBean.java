/*
 * Groups a store's menu into one named category and the foods it contains. The food list is the
 * object passed to setTakeoutFoodInfoList and stays null until that call.
 */
package com.pridelia.smart.core.bean.takeout;

import java.util.List;

/**
 * 外卖菜单分类
 */
public class ShopGoodsListBean {
    private String categoryName;
    private List<TakeoutFoodInfoListBean> takeoutFoodInfoList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<TakeoutFoodInfoListBean> getTakeoutFoodInfoList() {
        return takeoutFoodInfoList;
    }

    public void setTakeoutFoodInfoList(List<TakeoutFoodInfoListBean> takeoutFoodInfoList) {
        this.takeoutFoodInfoList = takeoutFoodInfoList;
    }
}
