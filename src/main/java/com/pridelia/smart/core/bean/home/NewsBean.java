/*
 * Holds one news item, a title and a createTime, both as text; HomeBean keeps a list of these in
 * newsList.
 */
package com.pridelia.smart.core.bean.home;

/**
 * 校园快讯
 */
public class NewsBean {
    private String title;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
