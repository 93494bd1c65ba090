/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

/** Document metadata usable in queries: the document id. */
public final class Meta {
    public static final MetaExpression id = new MetaExpression(null);

    private Meta() {
    }
}
