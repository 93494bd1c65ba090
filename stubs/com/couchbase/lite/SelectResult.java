/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

/** One column of a query's results: a whole document, or an expression under a name. */
public abstract class SelectResult {

    abstract String name(Row row, int index);

    abstract Object value(Row row);

    public static From all() {
        return new From(null);
    }

    public static As expression(Expression expression) {
        return new As(expression, null);
    }

    /** All properties of the document of one data source, keyed by its alias. */
    public static final class From extends SelectResult {
        private final String alias;

        From(String alias) {
            this.alias = alias;
        }

        public SelectResult from(String alias) {
            return new From(alias);
        }

        @Override
        String name(Row row, int index) {
            return alias != null ? alias : row.mainAlias();
        }

        @Override
        Object value(Row row) {
            return row.content(alias);
        }
    }

    public static final class As extends SelectResult {
        private final Expression expression;
        private final String alias;

        As(Expression expression, String alias) {
            this.expression = expression;
            this.alias = alias;
        }

        public SelectResult as(String alias) {
            return new As(expression, alias);
        }

        @Override
        String name(Row row, int index) {
            if (alias != null) {
                return alias;
            }
            String column = expression.columnName();
            return column != null ? column : "$" + (index + 1);
        }

        @Override
        Object value(Row row) {
            return expression.evaluate(row);
        }
    }
}
