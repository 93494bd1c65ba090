/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.Arrays;

public class From extends Query {
    From(Parts parts) {
        super(parts);
    }

    public Joins join(Join... joins) {
        parts.joins.addAll(Arrays.asList(joins));
        return new Joins(parts);
    }

    public Where where(Expression condition) {
        parts.where = condition;
        return new Where(parts);
    }

    public Limit limit(Expression limit) {
        parts.limit = limit;
        return new Limit(parts);
    }
}
