/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

public interface DatabaseChangeListener {
    void changed(DatabaseChange change);
}
