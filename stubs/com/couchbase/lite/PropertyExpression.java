/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

/** A property of a document, by dotted path; from(alias) picks the data source in a join. */
public class PropertyExpression extends Expression {
    private final String path;
    private final String alias;

    PropertyExpression(String path, String alias) {
        this.path = path;
        this.alias = alias;
    }

    public Expression from(String alias) {
        return new PropertyExpression(path, alias);
    }

    @Override
    Object evaluate(Row row) {
        return Values.path(row.content(alias), path);
    }

    @Override
    String columnName() {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? path : path.substring(dot + 1);
    }
}
