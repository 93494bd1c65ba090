/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.Map;

/** A stored document: its id and a copy of its content as saved. */
public class Document extends Properties {
    private final String id;

    Document(String id, Map<String, Object> content) {
        super(content);
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public MutableDocument toMutable() {
        return new MutableDocument(id, toMap());
    }
}
