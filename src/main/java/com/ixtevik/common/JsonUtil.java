package com.ixtevik.common;

import com.google.gson.Gson;

/**
 * Json数据生成解析工具
 */
public class JsonUtil {
    public static <T> T fromJson(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        return gson.fromJson(json, classOfT);
    }

    public static String toJson(Object t) {
        Gson gson = new Gson();
        return gson.toJson(t);
    }

}
