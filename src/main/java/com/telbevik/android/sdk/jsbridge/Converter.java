/*
 * Converts values between the JSON text exchanged with page script and Java objects, using one
 * shared Jackson mapper that the static block configures once. any2json and response2js work
 * outward: org.json and Gson trees keep their own text, and other objects are serialized by
 * Jackson. convertJson2Bean works inward and picks a path from the raw class of the target Type.
 * String-like targets get the raw text, JSONObject and JSONArray targets are parsed with org.json,
 * and every other target goes through Jackson with its full generic type. Failures are printed and
 * yield null, except in response2js, which hands back the original object.
 */
package com.telbevik.android.sdk.jsbridge;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.ObjectCodec;
import com.fasterxml.jackson.core.TreeNode;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.deser.DeserializationProblemHandler;
import com.fasterxml.jackson.databind.type.TypeFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Js，json和Java对象传递转换器
 * <p>
 * any2json: 将参数转换为json字符串的格式，如果转换失败则返回null。
 * convertJson2Bean：将json字符串转换为指定类型的对象，
 * 如果json字符串转为相应的对象出错，则返回null.
 */
class Converter {

    /**
     * Static and shared by every conversion, so any configure call on it changes behaviour for all
     * later calls.
     */
    private final static ObjectMapper objectMapper = new ObjectMapper();

    static {
        // Extra fields in incoming JSON are skipped instead of failing, so a bean may declare
        // fewer properties than the script sends.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.addHandler(new DeserializationProblemHandler() {
            @Override
            public Object handleUnexpectedToken(DeserializationContext ctxt, Class<?> targetType, JsonToken t, JsonParser p, String failureMsg) throws IOException {
                // Matches any target that can hold a String, such as String, Object or
                // CharSequence; a String field that receives {"a":1} gets the text {"a":1} instead
                // of an error.
                if (targetType.isAssignableFrom(String.class)) {
                    ObjectCodec oc = p.getCodec();
                    TreeNode node = null;
                    if (oc != null) {
                        // readTree consumes the whole current value, so parsing resumes after it.
                        node = oc.readTree(p);
                    }
                    if (node != null) {
                        return node.toString();
                    }
                }
                // Any other mismatch falls back to the default handling, which leaves Jackson to
                // fail as usual.
                return super.handleUnexpectedToken(ctxt, targetType, t, p, failureMsg);
            }
        });
    }

    static String any2json(Object arg) {
        // A null argument gives null text, so callers must handle a missing result.
        if (arg == null) {
            return null;
        }
        // org.json and Gson trees are rendered by their own toString rather than by Jackson.
        if (arg instanceof JSONObject || arg instanceof JSONArray) {
            return arg.toString();
        }
        if (arg instanceof JsonObject || arg instanceof JsonArray) {
            return arg.toString();
        }
        try {
            objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

            // On a serialization error the stack trace is printed and the method returns null.
            return objectMapper.writeValueAsString(arg);
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将Java方法的返回值转换为JS所需要的数据
     * @param response Java对象
     * @return JSONObject或JSONArray，无法转换时返回原对象
     */
    static Object response2js(Object response){
        if(response == null){
            return null;
        }
        try {
            // Round-trips through Jackson so that beans and maps become org.json trees that nest
            // inside another JSONObject; for example, a Map {a=1} yields the JSONObject {"a":1}.
            String jsonString = objectMapper.writeValueAsString(response);
            try {
                return new JSONObject(jsonString);
            } catch (JSONException e) {
            }

            try {
                // Reached when the text is not an object; for example, a List [1,2] becomes a
                // JSONArray.
                return new JSONArray(jsonString);
            } catch (JSONException e) {
            }

        } catch (JsonProcessingException e) {
        }
        // Scalars end up here: the String abc serializes to "abc", which neither parser accepts,
        // so the String itself is returned; the same happens when Jackson cannot serialize the
        // value.
        return response;
    }

    static Object convertJson2Bean(String json, Type type) {
        // Empty text means no argument, whatever the target type.
        if (json == null || json.length() == 0) {
            return null;
        }
        if (type == null) {
            return json;
        }
        Class<?> rawType = getRawType(type);
        // isAssignableFrom(String.class) is true for String and all of its supertypes, including
        // Object, so these targets receive the unparsed JSON text.
        if (rawType.isAssignableFrom(String.class) || rawType.isAssignableFrom(Object.class)) {
            return json;
        }
        if (rawType.isAssignableFrom(Void.class)) {
            return null;
        }
        if (rawType.isAssignableFrom(JSONObject.class)) {
            // Malformed text is printed and gives null rather than an exception.
            try {
                return new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
        if (rawType.isAssignableFrom(JSONArray.class)) {
            try {
                return new JSONArray(json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }
        try {
            // Passes the full generic type, so a List<Foo> target yields Foo elements rather than
            // maps.
            return objectMapper.readValue(json, getJacksonType(type));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static JavaType getJacksonType(Type type) {
        return TypeFactory.defaultInstance().constructType(type);
    }

    /**
     * Reduces a reflective Type to a Class for the branch checks in convertJson2Bean.
     */
    private static Class<?> getRawType(Type type) {
        if (type instanceof Class<?>) {
            return (Class<?>) type;
        } else if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            return ((Class<?>) parameterizedType.getRawType());
        } else if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // Builds an empty array only to get its class; for example, List<String>[] gives
            // List[].class.
            return Array.newInstance(getRawType(componentType), 0).getClass();
        } else if (type instanceof TypeVariable) {
            // A type variable has no concrete class here, so it maps to Object and its JSON stays
            // as text.
            return Object.class;
        } else if (type instanceof WildcardType) {
            // Uses the first upper bound: ? extends Foo gives Foo, while ? super Foo gives Object.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        } else {
            String className = type == null ? "null" : type.getClass().getName();
            throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                    + "GenericArrayType, but <" + type + "> is of type " + className);
        }
    }
}
