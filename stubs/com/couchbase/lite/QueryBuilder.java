/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.Arrays;

public final class QueryBuilder {
    private QueryBuilder() {
    }

    public static Select select(SelectResult... results) {
        return new Select(new Query.Parts(Arrays.asList(results), false));
    }

    public static Select selectDistinct(SelectResult... results) {
        return new Select(new Query.Parts(Arrays.asList(results), true));
    }
}
