/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** A document being built or changed; nothing is stored until Database.save. */
public class MutableDocument extends Document {
    public MutableDocument() {
        this(UUID.randomUUID().toString());
    }

    public MutableDocument(String id) {
        super(id != null ? id : UUID.randomUUID().toString(), new LinkedHashMap<>());
    }

    public MutableDocument(String id, Map<String, Object> data) {
        super(id != null ? id : UUID.randomUUID().toString(), Values.copyMap(data));
    }

    public MutableDocument(Map<String, Object> data) {
        this(null, data);
    }

    @Override
    boolean isMutable() {
        return true;
    }

    /**
     * In this stub toMutable returns this same document, so edits through the result change the
     * original object, whereas Couchbase Lite's MutableDocument.toMutable returns a new mutable
     * copy.
     */
    @Override
    public MutableDocument toMutable() {
        return this;
    }

    public MutableDocument setValue(String key, Object value) {
        map.put(key, Values.copy(value));
        return this;
    }

    public MutableDocument setString(String key, String value) {
        return setValue(key, value);
    }

    public MutableDocument setNumber(String key, Number value) {
        return setValue(key, value);
    }

    public MutableDocument setInt(String key, int value) {
        return setValue(key, value);
    }

    public MutableDocument setLong(String key, long value) {
        return setValue(key, value);
    }

    public MutableDocument setFloat(String key, float value) {
        return setValue(key, value);
    }

    public MutableDocument setDouble(String key, double value) {
        return setValue(key, value);
    }

    public MutableDocument setBoolean(String key, boolean value) {
        return setValue(key, value);
    }

    public MutableDocument setDictionary(String key, Dictionary value) {
        return setValue(key, value);
    }

    public MutableDocument setArray(String key, Array value) {
        return setValue(key, value);
    }

    public MutableDocument setData(Map<String, Object> data) {
        map.clear();
        map.putAll(Values.copyMap(data));
        return this;
    }

    public MutableDocument remove(String key) {
        map.remove(key);
        return this;
    }
}
