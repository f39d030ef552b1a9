package com.garvetor.mobiletechbooks.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Plain Gson for the custom deserializers: the same @Expose rule as the app's Gson, without the
 * custom adapters, so a deserializer can read its own type without calling itself again.
 */
public class GsonUtils {

    private GsonUtils() {
    }

    public static <T> Gson createGson(Class<T> type) {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    /**
     * Reads a JSON array text into a list of the given type; null for null or empty text.
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> toList(String json, Class<T> type) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return (List<T>) createGson(type).fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }
}
