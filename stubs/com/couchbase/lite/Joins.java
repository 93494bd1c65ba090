/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

public class Joins extends Query {
    Joins(Parts parts) {
        super(parts);
    }

    public Where where(Expression condition) {
        parts.where = condition;
        return new Where(parts);
    }
}
