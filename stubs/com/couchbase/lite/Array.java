/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A read-only view of a list of values; nested maps and lists come back wrapped. */
public class Array implements Iterable<Object> {
    final List<Object> list;

    Array(List<Object> list) {
        this.list = list != null ? list : new ArrayList<>();
    }

    boolean isMutable() {
        return false;
    }

    public int count() {
        return list.size();
    }

    public Object getValue(int index) {
        Object v = list.get(index);
        if (v instanceof java.util.Map) {
            return Values.asDictionary(v, isMutable());
        }
        if (v instanceof List) {
            return Values.asArray(v, isMutable());
        }
        return v;
    }

    public String getString(int index) {
        return Values.asString(list.get(index));
    }

    public int getInt(int index) {
        return Values.asNumber(list.get(index)).intValue();
    }

    public long getLong(int index) {
        return Values.asNumber(list.get(index)).longValue();
    }

    public double getDouble(int index) {
        return Values.asNumber(list.get(index)).doubleValue();
    }

    public boolean getBoolean(int index) {
        return Values.asBoolean(list.get(index));
    }

    public Dictionary getDictionary(int index) {
        return Values.asDictionary(list.get(index), isMutable());
    }

    public Array getArray(int index) {
        return Values.asArray(list.get(index), isMutable());
    }

    /** A copy as plain maps and lists. */
    @SuppressWarnings("unchecked")
    public List<Object> toList() {
        return (List<Object>) Values.copy(list);
    }

    public MutableArray toMutable() {
        return new MutableArray(toList(), true);
    }

    @Override
    public Iterator<Object> iterator() {
        List<Object> values = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            values.add(getValue(i));
        }
        return values.iterator();
    }

    @Override
    public String toString() {
        return list.toString();
    }
}
