/*
 * Holds one search history entry as a single string; SearchHistoryUtils builds one from each
 * stored string.
 */
package com.pridelia.smart.utils;

/**
 * 一条搜索历史
 */
public class SearchHistoryBean {
    private String searchStr;

    public SearchHistoryBean(String searchStr) {
        this.searchStr = searchStr;
    }

    public String getSearchStr() {
        return searchStr;
    }
}
