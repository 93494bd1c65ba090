/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.List;

public final class ArrayFunction {
    private ArrayFunction() {
    }

    /** True when the array holds the value. */
    public static Expression contains(Expression array, Expression value) {
        return new Expression() {
            @Override
            Object evaluate(Row row) {
                Object items = array.evaluate(row);
                Object v = value.evaluate(row);
                if (!(items instanceof List)) {
                    return false;
                }
                for (Object item : (List<?>) items) {
                    if (Values.same(item, v)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }
}
