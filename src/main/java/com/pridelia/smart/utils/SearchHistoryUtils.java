/*
 * Keeps a most-recent-first list of search strings for each page class, stored as a JSON string
 * array under a key built from the class name. saveSearch and searchs both decode the stored list
 * through load, and saveSearch writes it back through SPUtils. All three public methods therefore
 * share one storage entry per class.
 */
package com.pridelia.smart.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史，按搜索页面（类）分别保存，最近的在前
 */
public class SearchHistoryUtils {
    /**
     * Eagerly created singleton; its one Gson instance is reused for every encode and decode.
     */
    private static final SearchHistoryUtils INSTANCE = new SearchHistoryUtils();
    private final Gson gson = new Gson();

    public static SearchHistoryUtils getInstance() {
        return INSTANCE;
    }

    public List<SearchHistoryBean> searchs(Class<?> cls) {
        List<String> strs = load(cls);
        List<SearchHistoryBean> beans = new ArrayList<>();
        for (String str : strs) {
            beans.add(new SearchHistoryBean(str));
        }
        return beans;
    }

    /**
     * 保存一次搜索：已有的相同内容移到最前，空内容不保存
     */
    public void saveSearch(Class<?> cls, String searchStr) {
        if (TextUtils.isEmpty(searchStr)) {
            return;
        }
        List<String> strs = load(cls);
        // Drops any earlier copy so the list holds no duplicates: with [b, a] stored, saving "a"
        // gives [b] and then [a, b].
        strs.remove(searchStr);
        strs.add(0, searchStr);
        SPUtils.noUserInstance().put(key(cls), gson.toJson(strs));
    }

    public void clearHistory(Class<?> cls) {
        SPUtils.noUserInstance().put(key(cls), "");
    }

    private List<String> load(Class<?> cls) {
        String json = SPUtils.noUserInstance().getString(key(cls));
        // The anonymous TypeToken subclass keeps the generic List<String> type for Gson; the empty
        // string written by clearHistory parses to null, which becomes an empty list below.
        List<String> strs = gson.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return strs == null ? new ArrayList<String>() : strs;
    }

    private String key(Class<?> cls) {
        return "search_history_" + cls.getName();
    }
}
