/*
 * Outer type with no fields of its own; it only groups the nested article entry, which holds a
 * title.
 */
package com.pridelia.smart.core.bean;

/**
 * 消息中心
 */
public class MessageCenterBean {

    public static class ArticleBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
