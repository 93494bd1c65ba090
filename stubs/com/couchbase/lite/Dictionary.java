/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.Map;

/** A read-only view of a map of named values. */
public class Dictionary extends Properties {
    Dictionary(Map<String, Object> map) {
        super(map);
    }

    public MutableDictionary toMutable() {
        return new MutableDictionary(toMap(), true);
    }
}
