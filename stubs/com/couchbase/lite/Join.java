/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

/** An inner join with another data source on a condition. */
public class Join {
    final DataSource source;
    final Expression condition;

    Join(DataSource source, Expression condition) {
        this.source = source;
        this.condition = condition;
    }

    public static On join(DataSource source) {
        return new On(source);
    }

    public static final class On {
        private final DataSource source;

        On(DataSource source) {
            this.source = source;
        }

        public Join on(Expression condition) {
            return new Join(source, condition);
        }
    }
}
