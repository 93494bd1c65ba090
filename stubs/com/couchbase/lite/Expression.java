/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A query expression, evaluated against one row of documents (and any bound variables). */
public abstract class Expression {

    /**
     * Unlike Couchbase Lite, whose queries run in its native engine, this stub evaluates each
     * expression in Java against a single row.
     */
    abstract Object evaluate(Row row);

    /** The name a select result takes when no alias is given. */
    String columnName() {
        return null;
    }

    public static PropertyExpression property(String path) {
        return new PropertyExpression(path, null);
    }

    public static Expression string(String value) {
        return new Literal(value);
    }

    public static Expression intValue(int value) {
        return new Literal(value);
    }

    public static Expression longValue(long value) {
        return new Literal(value);
    }

    public static Expression doubleValue(double value) {
        return new Literal(value);
    }

    public static Expression booleanValue(boolean value) {
        return new Literal(value);
    }

    public static Expression value(Object value) {
        return new Literal(Values.copy(value));
    }

    public Expression equalTo(Expression other) {
        return binary(other, (a, b) -> Values.same(a, b));
    }

    public Expression notEqualTo(Expression other) {
        return binary(other, (a, b) -> a != null && b != null && !Values.same(a, b));
    }

    public Expression lessThan(Expression other) {
        return binary(other, (a, b) -> a != null && b != null && Values.compare(a, b) < 0);
    }

    public Expression lessThanOrEqualTo(Expression other) {
        return binary(other, (a, b) -> a != null && b != null && Values.compare(a, b) <= 0);
    }

    public Expression greaterThan(Expression other) {
        return binary(other, (a, b) -> a != null && b != null && Values.compare(a, b) > 0);
    }

    public Expression greaterThanOrEqualTo(Expression other) {
        return binary(other, (a, b) -> a != null && b != null && Values.compare(a, b) >= 0);
    }

    public Expression and(Expression other) {
        return binary(other, (a, b) -> Values.asBoolean(a) && Values.asBoolean(b));
    }

    public Expression or(Expression other) {
        return binary(other, (a, b) -> Values.asBoolean(a) || Values.asBoolean(b));
    }

    /** Arithmetic sum: null unless both sides are numbers. */
    public Expression add(Expression other) {
        return binary(other, (a, b) -> (a instanceof Number && b instanceof Number)
                ? (Object) (((Number) a).doubleValue() + ((Number) b).doubleValue()) : null);
    }

    public Expression in(Expression... candidates) {
        List<Expression> list = new ArrayList<>(Arrays.asList(candidates));
        Expression self = this;
        return new Expression() {
            @Override
            Object evaluate(Row row) {
                Object v = self.evaluate(row);
                for (Expression c : list) {
                    if (Values.same(v, c.evaluate(row))) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    public Expression isNullOrMissing() {
        Expression self = this;
        return new Expression() {
            @Override
            Object evaluate(Row row) {
                return self.evaluate(row) == null;
            }
        };
    }

    public Expression notNullOrMissing() {
        Expression self = this;
        return new Expression() {
            @Override
            Object evaluate(Row row) {
                return self.evaluate(row) != null;
            }
        };
    }

    interface Op {
        Object apply(Object a, Object b);
    }

    private Expression binary(Expression other, Op op) {
        Expression self = this;
        return new Expression() {
            @Override
            Object evaluate(Row row) {
                return op.apply(self.evaluate(row), other.evaluate(row));
            }
        };
    }

    static final class Literal extends Expression {
        private final Object value;

        Literal(Object value) {
            this.value = value;
        }

        @Override
        Object evaluate(Row row) {
            return value;
        }
    }
}
