/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

public class CouchbaseLiteException extends Exception {
    public static final String DOMAIN = "CouchbaseLite";

    /** The error domain; every error of this replacement is in the one domain. */
    public String getDomain() {
        return DOMAIN;
    }

    public CouchbaseLiteException(String message) {
        super(message);
    }

    public CouchbaseLiteException(String message, Throwable cause) {
        super(message, cause);
    }
}
