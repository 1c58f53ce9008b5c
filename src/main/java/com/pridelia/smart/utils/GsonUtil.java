package com.pridelia.smart.utils;

import com.google.gson.Gson;

/**
 * Json 解析，json 为 null 或空时返回 null
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseJsonWithGson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
