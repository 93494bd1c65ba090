/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.LinkedHashMap;
import java.util.Map;

public class MutableDictionary extends Dictionary {
    public MutableDictionary() {
        super(new LinkedHashMap<>());
    }

    public MutableDictionary(Map<String, Object> data) {
        super(Values.copyMap(data));
    }

    MutableDictionary(Map<String, Object> live, boolean shared) {
        super(live);
    }

    @Override
    boolean isMutable() {
        return true;
    }

    public MutableDictionary setValue(String key, Object value) {
        map.put(key, Values.copy(value));
        return this;
    }

    public MutableDictionary setString(String key, String value) {
        return setValue(key, value);
    }

    public MutableDictionary setNumber(String key, Number value) {
        return setValue(key, value);
    }

    public MutableDictionary setInt(String key, int value) {
        return setValue(key, value);
    }

    public MutableDictionary setLong(String key, long value) {
        return setValue(key, value);
    }

    public MutableDictionary setFloat(String key, float value) {
        return setValue(key, value);
    }

    public MutableDictionary setDouble(String key, double value) {
        return setValue(key, value);
    }

    public MutableDictionary setBoolean(String key, boolean value) {
        return setValue(key, value);
    }

    public MutableDictionary setDictionary(String key, Dictionary value) {
        return setValue(key, value);
    }

    public MutableDictionary setArray(String key, Array value) {
        return setValue(key, value);
    }

    public MutableDictionary setData(Map<String, Object> data) {
        map.clear();
        map.putAll(Values.copyMap(data));
        return this;
    }

    public MutableDictionary remove(String key) {
        map.remove(key);
        return this;
    }
}
