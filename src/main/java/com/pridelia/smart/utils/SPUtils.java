/*
 * Wraps two preference files: one for data that outlives a login and one for the signed-in user's
 * data. init must run first, because each instance opens its file through the stored context. init
 * also drops the cached instances so they reopen with the new context.
 */
package com.pridelia.smart.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具类
 * noUserInstance 保存与账号无关的数据（首次进入、版本号），userInstance 保存登录用户的数据，退出登录时整体清空。
 */
public class SPUtils {
    private static Context context;
    private static SPUtils noUser;
    private static SPUtils user;
    private final SharedPreferences sp;

    private SPUtils(String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * 在 Application 中初始化
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        noUser = null;
        user = null;
    }

    public static SPUtils noUserInstance() {
        if (noUser == null) {
            noUser = new SPUtils("sp_no_user");
        }
        return noUser;
    }

    public static SPUtils userInstance() {
        if (user == null) {
            user = new SPUtils("sp_user");
        }
        return user;
    }

    public void put(String key, String value) {
        // apply writes to disk in the background, but a later get on the same file already sees
        // the new value.
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public String getString(String key) {
        // A missing key reads as an empty string.
        return getString(key, "");
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void clear() {
        // Clears only this instance's file, so userInstance().clear() leaves the other file
        // untouched.
        sp.edit().clear().apply();
    }
}
