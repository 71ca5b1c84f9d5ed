/*
 * Gson helpers built on one shared instance, which can be reused across threads because Gson is
 * thread-safe.
 */
package com.soldania.crypto.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson 转换
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }

    public static String setJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * json 数组转成列表，json 为空时返回 null
     */
    public static <T> ArrayList<T> jsonToArrayList(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        // getParameterized builds the type ArrayList<clazz> at runtime, so the elements are real
        // clazz objects rather than maps; for example, User.class gives ArrayList<User>.
        return gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }
}
