/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.List;

public class MutableArray extends Array {
    public MutableArray() {
        super(new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    public MutableArray(List<?> data) {
        super((List<Object>) Values.copy(data));
    }

    MutableArray(List<Object> live, boolean shared) {
        super(live);
    }

    @Override
    boolean isMutable() {
        return true;
    }

    public MutableArray addValue(Object value) {
        list.add(Values.copy(value));
        return this;
    }

    public MutableArray addString(String value) {
        return addValue(value);
    }

    public MutableArray addInt(int value) {
        return addValue(value);
    }

    public MutableArray addLong(long value) {
        return addValue(value);
    }

    public MutableArray addDouble(double value) {
        return addValue(value);
    }

    public MutableArray addBoolean(boolean value) {
        return addValue(value);
    }

    public MutableArray addDictionary(Dictionary value) {
        return addValue(value);
    }

    public MutableArray addArray(Array value) {
        return addValue(value);
    }

    public MutableArray setValue(int index, Object value) {
        list.set(index, Values.copy(value));
        return this;
    }

    public MutableArray remove(int index) {
        list.remove(index);
        return this;
    }
}
