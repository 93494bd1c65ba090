/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

/** Where a database keeps its file: by default the folder given to CouchbaseLite.init. */
public class DatabaseConfiguration {
    private String directory;

    public DatabaseConfiguration setDirectory(String directory) {
        this.directory = directory;
        return this;
    }

    public String getDirectory() {
        return directory != null ? directory : CouchbaseLite.defaultDirectory().getAbsolutePath();
    }
}
