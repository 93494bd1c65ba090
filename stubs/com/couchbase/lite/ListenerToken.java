/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

/** Handed back by addChangeListener; removeChangeListener takes it. */
public class ListenerToken {
    final DatabaseChangeListener listener;

    ListenerToken(DatabaseChangeListener listener) {
        this.listener = listener;
    }
}
