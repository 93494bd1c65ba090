/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

public class Select extends Query {
    Select(Parts parts) {
        super(parts);
    }

    public From from(DataSource source) {
        parts.source = source;
        return new From(parts);
    }
}
