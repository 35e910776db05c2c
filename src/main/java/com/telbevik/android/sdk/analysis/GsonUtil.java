package com.telbevik.android.sdk.analysis;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;

import java.io.Reader;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Wraps one shared Gson instance. Every overload funnels into toAnything, with the target type
 * built by getOkType.
 */
class GsonUtil {

    /**
     * Map<String, Object> goes through McMapsTypeAdapter. serializeNulls writes null fields as
     * explicit JSON nulls instead of dropping them.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory())
            .registerTypeAdapter(new TypeToken<Map<String, Object>>() {
            }.getType(), new McMapsTypeAdapter())
            .serializeNulls()
            .create();

    static String toJson(Object object) {
        return gson.toJson(object);
    }

    static <T> String toJson(Object object, Class<T> tClass, Type... types) {
        Type type = getOkType(tClass, types);
        return gson.toJson(object, type);
    }

    static <T> T toObject(String json, Class<T> tClass, Type... types) {
        return toAnything(json, tClass, types);
    }

    static <T> T toObject(JsonElement json, Class<T> tClass, Type... types) {
        return toAnything(json, tClass, types);
    }

    static <T> T toObject(Reader json, Class<T> tClass, Type... types) {
        return toAnything(json, tClass, types);
    }

    static <T> T toObject(JsonReader json, Class<T> tClass, Type... types) {
        return toAnything(json, tClass, types);
    }


    /**
     * toList(json, Foo.class) resolves to List<Foo>, so elements come back as Foo rather than
     * Gson's default map objects.
     */
    static <T> List<T> toList(String json, Class<T> tClass) {
        return toAnything(json, List.class, tClass);
    }

    static <T> List<T> toList(JsonElement json, Class<T> tClass) {
        return toAnything(json, List.class, tClass);
    }

    static <T> List<T> toList(Reader json, Class<T> tClass) {
        return toAnything(json, List.class, tClass);
    }

    static <T> List<T> toList(JsonReader json, Class<T> tClass) {
        return toAnything(json, List.class, tClass);
    }


    /**
     * Keys and values are both typed, e.g. Map<String, Long>, instead of the defaults Gson picks
     * for an untyped Map.
     */
    static <K, V> Map<K, V> toMap(String json, Class<K> kClass, Class<V> vClass) {
        return toAnything(json, Map.class, kClass, vClass);
    }

    static <K, V> Map<K, V> toMap(JsonElement json, Class<K> kClass, Class<V> vClass) {
        return toAnything(json, Map.class, kClass, vClass);
    }

    static <K, V> Map<K, V> toMap(JsonReader json, Class<K> kClass, Class<V> vClass) {
        return toAnything(json, Map.class, kClass, vClass);
    }

    /**
     * The cast to T is unchecked. A mismatch between T and the resolved type surfaces as
     * ClassCastException where the caller uses the result.
     */
    static <T> T toAnything(String json, Type tClass, Type... types) {

        Type type = getOkType(tClass, types);
        return gson.fromJson(json, type);
    }

    static <T> T toAnything(Reader json, Type tClass, Type... types) {

        Type type = getOkType(tClass, types);
        return gson.fromJson(json, type);
    }

    static <T> T toAnything(JsonElement json, Type tClass, Type... types) {

        Type type = getOkType(tClass, types);
        return gson.fromJson(json, type);
    }

    static <T> T toAnything(JsonReader json, Type tClass, Type... types) {

        Type type = getOkType(tClass, types);
        return gson.fromJson(json, type);
    }

    /**
     * Builds a ParameterizedType, e.g. (List.class, Foo.class) gives List<Foo>. With no arguments
     * it returns the raw type unchanged. The owner is null, so only top-level raw types are
     * described. The argument array is returned as passed, not copied.
     */
    static Type getOkType(Type rawType, Type... typeArguments) {
        Type type;
        if (typeArguments != null && typeArguments.length > 0) {
            type = new ParameterizedType() {
                @Override
                public Type getRawType() {
                    return rawType;
                }

                @Override
                public Type[] getActualTypeArguments() {
                    return typeArguments;
                }

                @Override
                public Type getOwnerType() {
                    return null;
                }
            };
        } else {
            type = rawType;
        }
        return type;
    }
}
