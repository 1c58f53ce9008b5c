/*
 * Holds one specification group of a supermarket product: an id, a name and its options as a list
 * of ContentBean, a type from the takeout package.
 */
package com.pridelia.smart.core.bean.supermarket;

import com.pridelia.smart.core.bean.takeout.ContentBean;

import java.io.Serializable;
import java.util.List;

/**
 * 超市商品规格
 */
public class SupermarketSpecificationsInfoListBean implements Serializable {
    private String id;
    private String name;
    /**
     * Null until set. Returned by reference, so marking an option through the list changes this
     * group in place.
     */
    private List<ContentBean> content;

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

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }
}
