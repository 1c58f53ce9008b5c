/*
 * Stores one category as an id, a display name and an icon string, with no validation.
 */
package com.pridelia.smart.core.bean.takeout;

/**
 * 分类
 */
public class NoDisableListBean {
    private String id;
    private String categoryName;
    /**
     * The icon is kept as text and returned unchanged; it is null until set.
     */
    private String categoryIcon;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(String categoryIcon) {
        this.categoryIcon = categoryIcon;
    }
}
