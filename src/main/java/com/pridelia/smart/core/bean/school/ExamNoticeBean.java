/*
 * Holds one notice entry's title and body together with a boolean flag.
 */
package com.pridelia.smart.core.bean.school;

/**
 * 考研须知
 */
public class ExamNoticeBean {
    private String title;
    private String content;
    /**
     * A primitive boolean, so it starts false and can never be null; the getter is named isZhankai
     * as bean rules require for booleans.
     */
    private boolean zhankai;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isZhankai() {
        return zhankai;
    }

    public void setZhankai(boolean zhankai) {
        this.zhankai = zhankai;
    }
}
