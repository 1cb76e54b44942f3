/*
 * Converts objects to and from JSON with Gson, using a new Gson instance on every call.
 */
package com.ixtevik.common;

import com.google.gson.Gson;

/**
 * Json数据生成解析工具
 */
public class JsonUtil {
    /**
     * Returns an instance of the given class built from the JSON text, and Gson's parse exceptions
     * pass through to the caller.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    public static String toJson(Object t) {
        return new Gson().toJson(t);
    }

}
