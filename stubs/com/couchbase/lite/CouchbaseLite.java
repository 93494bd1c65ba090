/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

import android.content.Context;

import java.io.File;

/** Remembers the app's files folder, where databases are kept unless configured otherwise. */
public final class CouchbaseLite {
    private static File defaultDirectory;

    private CouchbaseLite() {
    }

    public static void init(Context context) {
        defaultDirectory = context.getFilesDir();
    }

    static File defaultDirectory() {
        if (defaultDirectory == null) {
            throw new IllegalStateException("CouchbaseLite.init(context) has not been called");
        }
        return defaultDirectory;
    }
}
