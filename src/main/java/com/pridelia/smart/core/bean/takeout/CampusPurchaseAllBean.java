/*
 * Bundles the three lists a campus shopping home page draws from: banner ads typed AdBean,
 * function entries and recommended stores. Each list is stored and returned by reference and is
 * null until set, so a caller should check before iterating. The nested function entry holds only
 * an id, an icon and a name, all as text.
 */
package com.pridelia.smart.core.bean.takeout;

import com.pridelia.smart.core.bean.AdBean;

import java.util.List;

/**
 * 校园购物首页
 */
public class CampusPurchaseAllBean {
    private List<AdBean> campusShoppBannerList;
    private List<CampusShoppFunctionListBean> campusShoppFunctionList;
    private List<GoodStoreRecommendVoListBean> goodStoreRecommendVoList;

    public List<AdBean> getCampusShoppBannerList() {
        return campusShoppBannerList;
    }

    public void setCampusShoppBannerList(List<AdBean> campusShoppBannerList) {
        this.campusShoppBannerList = campusShoppBannerList;
    }

    public List<CampusShoppFunctionListBean> getCampusShoppFunctionList() {
        return campusShoppFunctionList;
    }

    public void setCampusShoppFunctionList(List<CampusShoppFunctionListBean> campusShoppFunctionList) {
        this.campusShoppFunctionList = campusShoppFunctionList;
    }

    public List<GoodStoreRecommendVoListBean> getGoodStoreRecommendVoList() {
        return goodStoreRecommendVoList;
    }

    public void setGoodStoreRecommendVoList(List<GoodStoreRecommendVoListBean> goodStoreRecommendVoList) {
        this.goodStoreRecommendVoList = goodStoreRecommendVoList;
    }

    /**
     * Static nested, so entries can be built without an outer instance. The icon is kept as a
     * string, not as an image object.
     */
    public static class CampusShoppFunctionListBean {
        private String id;
        private String functionIcon;
        private String functionName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFunctionIcon() {
            return functionIcon;
        }

        public void setFunctionIcon(String functionIcon) {
            this.functionIcon = functionIcon;
        }

        public String getFunctionName() {
            return functionName;
        }

        public void setFunctionName(String functionName) {
            this.functionName = functionName;
        }
    }
}
