/*
 * write streams each entry through a Gson tree of its value, and read walks the tokens recursively
 * into LinkedHashMap, ArrayList, String, Long, Double, Boolean or null, so nested maps and lists
 * keep key order.
 */
package com.telbevik.android.sdk.analysis;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes params and extra maps as JSON objects and reads them back with whole numbers as long
 * (Gson's default would give double), so events reloaded from the file cache keep their values.
 */
class McMapsTypeAdapter extends TypeAdapter<Map<String, Object>> {

    /**
     * A plain Gson instance; nested values are written by its defaults, not by this adapter.
     */
    private final Gson gson = new Gson();

    @Override
    public void write(JsonWriter out, Map<String, Object> map) throws IOException {
        // A null map is written as JSON null, and null entry values stay as explicit nulls in the
        // object.
        if (map == null) {
            out.nullValue();
            return;
        }
        out.beginObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            out.name(entry.getKey());
            Object value = entry.getValue();
            if (value == null) {
                out.nullValue();
            } else {
                gson.getAdapter(JsonElement.class).write(out, gson.toJsonTree(value));
            }
        }
        out.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Map<String, Object> read(JsonReader in) throws IOException {
        // The cast throws ClassCastException if the top-level JSON is an array or scalar rather
        // than an object or null.
        return (Map<String, Object>) readValue(in);
    }

    private Object readValue(JsonReader in) throws IOException {
        switch (in.peek()) {
            case BEGIN_OBJECT:
                Map<String, Object> map = new LinkedHashMap<>();
                in.beginObject();
                while (in.hasNext()) {
                    map.put(in.nextName(), readValue(in));
                }
                in.endObject();
                return map;
            case BEGIN_ARRAY:
                List<Object> list = new ArrayList<>();
                in.beginArray();
                while (in.hasNext()) {
                    list.add(readValue(in));
                }
                in.endArray();
                return list;
            case STRING:
                return in.nextString();
            case NUMBER:
                String number = in.nextString();
                // A decimal point or exponent gives a Double, e.g. 3.0 or 1e3; plain integers such
                // as 42 become Long, and one beyond the long range makes Long.parseLong throw.
                if (number.contains(".") || number.contains("e") || number.contains("E")) {
                    return Double.parseDouble(number);
                }
                return Long.parseLong(number);
            case BOOLEAN:
                return in.nextBoolean();
            // Reached for JSON null; nextNull throws IllegalStateException on any other token.
            default:
                in.nextNull();
                return null;
        }
    }
}
