/*
 * Wraps a single errand tag string with a getter and setter; null until set.
 */
package com.pridelia.smart.core.bean.errand;

/**
 * 跑腿标签
 */
public class ErrandTagsBean {
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
