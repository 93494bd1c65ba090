/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One row of query results: its columns by position and by name. */
public class Result extends Properties {
    private final List<String> names;
    private final List<Object> values;

    Result(List<String> names, List<Object> values) {
        super(toMap(names, values));
        this.names = names;
        this.values = values;
    }

    private static Map<String, Object> toMap(List<String> names, List<Object> values) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < names.size(); i++) {
            map.put(names.get(i), values.get(i));
        }
        return map;
    }

    public Object getValue(int index) {
        return getValue(names.get(index));
    }

    public String getString(int index) {
        return Values.asString(values.get(index));
    }

    public int getInt(int index) {
        return Values.asNumber(values.get(index)).intValue();
    }

    public long getLong(int index) {
        return Values.asNumber(values.get(index)).longValue();
    }

    public double getDouble(int index) {
        return Values.asNumber(values.get(index)).doubleValue();
    }

    public boolean getBoolean(int index) {
        return Values.asBoolean(values.get(index));
    }

    public Dictionary getDictionary(int index) {
        return Values.asDictionary(values.get(index), false);
    }

    public Array getArray(int index) {
        return Values.asArray(values.get(index), false);
    }

    /** The column values in order, as plain maps and lists. */
    @SuppressWarnings("unchecked")
    public List<Object> toList() {
        return (List<Object>) Values.copy(new ArrayList<>(values));
    }
}
