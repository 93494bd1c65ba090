/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

public class Where extends Query {
    Where(Parts parts) {
        super(parts);
    }

    public Limit limit(Expression limit) {
        parts.limit = limit;
        return new Limit(parts);
    }
}
