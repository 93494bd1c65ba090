/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Named values read by documents, dictionaries and query results; nested maps and lists come back wrapped. */
abstract class Properties implements Iterable<String> {
    final Map<String, Object> map;

    Properties(Map<String, Object> map) {
        this.map = map != null ? map : new LinkedHashMap<>();
    }

    boolean isMutable() {
        return false;
    }

    public int count() {
        return map.size();
    }

    public List<String> getKeys() {
        return new ArrayList<>(map.keySet());
    }

    public boolean contains(String key) {
        return map.containsKey(key);
    }

    public Object getValue(String key) {
        Object v = map.get(key);
        if (v instanceof Map) {
            return Values.asDictionary(v, isMutable());
        }
        if (v instanceof List) {
            return Values.asArray(v, isMutable());
        }
        return v;
    }

    public String getString(String key) {
        return Values.asString(map.get(key));
    }

    public Number getNumber(String key) {
        Object v = map.get(key);
        return v instanceof Number ? (Number) v : null;
    }

    public int getInt(String key) {
        return Values.asNumber(map.get(key)).intValue();
    }

    public long getLong(String key) {
        return Values.asNumber(map.get(key)).longValue();
    }

    public float getFloat(String key) {
        return Values.asNumber(map.get(key)).floatValue();
    }

    public double getDouble(String key) {
        return Values.asNumber(map.get(key)).doubleValue();
    }

    public boolean getBoolean(String key) {
        return Values.asBoolean(map.get(key));
    }

    public Dictionary getDictionary(String key) {
        return Values.asDictionary(map.get(key), isMutable());
    }

    public Array getArray(String key) {
        return Values.asArray(map.get(key), isMutable());
    }

    /** A copy as plain maps and lists. */
    public Map<String, Object> toMap() {
        return Values.copyMap(map);
    }

    @Override
    public Iterator<String> iterator() {
        return getKeys().iterator();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
