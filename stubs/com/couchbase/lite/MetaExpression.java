/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

/** The id of the document in a row; from(alias) picks the data source in a join. */
public class MetaExpression extends Expression {
    private final String alias;

    MetaExpression(String alias) {
        this.alias = alias;
    }

    public Expression from(String alias) {
        return new MetaExpression(alias);
    }

    @Override
    Object evaluate(Row row) {
        return row.id(alias);
    }

    @Override
    String columnName() {
        return "id";
    }
}
