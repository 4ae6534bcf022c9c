package com.xu.xbase.tools;

import com.google.gson.Gson;

/**
 * Stand-in for the xbase library's JSON helper, on Gson. A text that does not parse gives null.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T GsonToBean(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static String GsonString(Object object) {
        return GSON.toJson(object);
    }
}
