/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

/** A variable bound by ArrayExpression.any(..).in(..).satisfies(..); "VAR.path" reads into it. */
public class VariableExpression extends Expression {
    final String name;

    VariableExpression(String name) {
        this.name = name;
    }

    @Override
    Object evaluate(Row row) {
        int dot = name.indexOf('.');
        if (dot < 0) {
            return row.variable(name);
        }
        return Values.path(row.variable(name.substring(0, dot)), name.substring(dot + 1));
    }
}
