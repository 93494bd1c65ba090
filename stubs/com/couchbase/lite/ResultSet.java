/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The rows of one query run; iterating or next() consumes them, as with the real library. */
public class ResultSet implements Iterable<Result> {
    private final List<Result> results;
    private int position;

    ResultSet(List<Result> results) {
        this.results = results;
    }

    public Result next() {
        return position < results.size() ? results.get(position++) : null;
    }

    public List<Result> allResults() {
        List<Result> rest = new ArrayList<>(results.subList(position, results.size()));
        position = results.size();
        return rest;
    }

    @Override
    public Iterator<Result> iterator() {
        return allResults().iterator();
    }
}
