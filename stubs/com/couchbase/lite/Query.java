/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A query, run for real over the documents stored when execute is called. */
public class Query {
    static final class Parts {
        final List<SelectResult> select;
        final boolean distinct;
        DataSource source;
        final List<Join> joins = new ArrayList<>();
        Expression where;
        Expression limit;

        Parts(List<SelectResult> select, boolean distinct) {
            this.select = select;
            this.distinct = distinct;
        }
    }

    final Parts parts;

    Query(Parts parts) {
        this.parts = parts;
    }

    /**
     * Real Couchbase Lite hands a query to its native engine, which translates it into SQLite SQL
     * and can use indexes. This stub instead scans a snapshot of every stored document in Java and
     * joins data sources by nested loops. It then filters, removes duplicates and caps the rows.
     */
    public ResultSet execute() throws CouchbaseLiteException {
        if (parts.source == null) {
            throw new CouchbaseLiteException("Query has no data source");
        }
        List<Row> rows = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> doc : parts.source.database.snapshot()) {
            rows.add(new Row(parts.source.alias).join(parts.source.alias, doc.getKey(), doc.getValue()));
        }
        for (Join join : parts.joins) {
            List<Row> joined = new ArrayList<>();
            List<Map.Entry<String, Map<String, Object>>> others = join.source.database.snapshot();
            for (Row row : rows) {
                for (Map.Entry<String, Map<String, Object>> doc : others) {
                    Row candidate = row.join(join.source.alias, doc.getKey(), doc.getValue());
                    if (Values.asBoolean(join.condition.evaluate(candidate))) {
                        joined.add(candidate);
                    }
                }
            }
            rows = joined;
        }
        int max = Integer.MAX_VALUE;
        if (parts.limit != null) {
            max = Values.asNumber(parts.limit.evaluate(new Row(null))).intValue();
        }
        List<Result> results = new ArrayList<>();
        Set<List<Object>> seen = new HashSet<>();
        for (Row row : rows) {
            if (results.size() >= max) {
                break;
            }
            if (parts.where != null && !Values.asBoolean(parts.where.evaluate(row))) {
                continue;
            }
            List<String> names = new ArrayList<>();
            List<Object> values = new ArrayList<>();
            for (int i = 0; i < parts.select.size(); i++) {
                names.add(parts.select.get(i).name(row, i));
                values.add(Values.copy(parts.select.get(i).value(row)));
            }
            if (parts.distinct && !seen.add(values)) {
                continue;
            }
            results.add(new Result(names, values));
        }
        return new ResultSet(results);
    }
}
