/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/** One candidate row of a query: a document per data source alias, and bound variables. */
final class Row {
    private final String mainAlias;
    private final Map<String, String> ids = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> contents = new LinkedHashMap<>();
    private final Map<String, Object> variables = new HashMap<>();

    Row(String mainAlias) {
        this.mainAlias = mainAlias;
    }

    Row join(String alias, String id, Map<String, Object> content) {
        Row row = copy();
        row.ids.put(alias, id);
        row.contents.put(alias, content);
        return row;
    }

    Row with(String variable, Object value) {
        Row row = copy();
        row.variables.put(variable, value);
        return row;
    }

    Map<String, Object> content(String alias) {
        return contents.get(alias != null ? alias : mainAlias);
    }

    String id(String alias) {
        return ids.get(alias != null ? alias : mainAlias);
    }

    String mainAlias() {
        return mainAlias;
    }

    Object variable(String name) {
        return variables.get(name);
    }

    private Row copy() {
        Row row = new Row(mainAlias);
        row.ids.putAll(ids);
        row.contents.putAll(contents);
        row.variables.putAll(variables);
        return row;
    }
}
