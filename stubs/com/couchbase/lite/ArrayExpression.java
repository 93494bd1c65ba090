/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.List;

/** ANY variable IN array SATISFIES condition. */
public final class ArrayExpression {
    private ArrayExpression() {
    }

    public static VariableExpression variable(String name) {
        return new VariableExpression(name);
    }

    public static In any(VariableExpression variable) {
        return new In(variable);
    }

    public static final class In {
        private final VariableExpression variable;

        In(VariableExpression variable) {
            this.variable = variable;
        }

        public Satisfies in(Expression array) {
            return new Satisfies(variable, array);
        }
    }

    public static final class Satisfies {
        private final VariableExpression variable;
        private final Expression array;

        Satisfies(VariableExpression variable, Expression array) {
            this.variable = variable;
            this.array = array;
        }

        /**
         * Unlike Couchbase Lite, which runs ANY ... SATISFIES in its native query engine, this
         * stub loops over the array in Java, binding each item in turn to the variable's name.
         */
        public Expression satisfies(Expression condition) {
            return new Expression() {
                @Override
                Object evaluate(Row row) {
                    Object items = array.evaluate(row);
                    if (!(items instanceof List)) {
                        return false;
                    }
                    for (Object item : (List<?>) items) {
                        if (Values.asBoolean(condition.evaluate(row.with(variable.name, item)))) {
                            return true;
                        }
                    }
                    return false;
                }
            };
        }
    }
}
