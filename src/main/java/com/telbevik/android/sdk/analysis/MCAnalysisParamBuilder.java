/*
 * Collects named values into a map used as an event's params or extra. The map is created as an
 * ArrayMap on the first put, or taken as given by the second constructor, and it is then shared
 * with the event by reference. The primitive overloads box their values before storing them.
 */
package com.telbevik.android.sdk.analysis;

import androidx.collection.ArrayMap;

import java.util.Map;

public class MCAnalysisParamBuilder {

    /**
     * This stays null until the first put unless one is passed in, so
     * MCAnalysisEventBuilder.params copies null from a builder with no entries.
     */
    Map<String, Object> params;

    public MCAnalysisParamBuilder() {

    }

    /**
     * The given map is used directly, and later param calls write into it.
     */
    public MCAnalysisParamBuilder(Map<String, Object> params) {
        this.params = params;
    }

    private Map<String, Object> getParams() {
        if (params == null) {
            params = new ArrayMap<>();
        }
        return params;
    }

    /**
     * A null string is stored as "", unlike the Object overload, which stores the value as given.
     */
    public MCAnalysisParamBuilder param(String name, String value) {
        getParams().put(name, value == null ? "" : value);
        return this;
    }

    public MCAnalysisParamBuilder param(String name, boolean value) {
        getParams().put(name, value);
        return this;
    }

    public MCAnalysisParamBuilder param(String name, char value) {
        getParams().put(name, value);
        return this;
    }

    public MCAnalysisParamBuilder param(String name, int value) {
        getParams().put(name, value);
        return this;
    }

    public MCAnalysisParamBuilder param(String name, long value) {
        getParams().put(name, value);
        return this;
    }

    public MCAnalysisParamBuilder param(String name, float value) {
        getParams().put(name, value);
        return this;
    }

    public MCAnalysisParamBuilder param(String name, double value) {
        getParams().put(name, value);
        return this;
    }

    public MCAnalysisParamBuilder param(String name, Object value) {
        getParams().put(name, value);
        return this;
    }

    /**
     * A null map is ignored; keys that already exist take the new values.
     */
    public MCAnalysisParamBuilder params(Map<String, ?> params) {
        if (params != null) {
            getParams().putAll(params);
        }
        return this;
    }

}
