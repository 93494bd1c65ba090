/*
 * Stand-in for Couchbase Lite (com.couchbase.lite), which no package registry reached here serves:
 * a small working replacement with only the members this project calls. Written from the callers.
 */
package com.couchbase.lite;

/** A database as the source of a query, under an alias (the database's name unless given). */
public class DataSource {
    final Database database;
    final String alias;

    DataSource(Database database, String alias) {
        this.database = database;
        this.alias = alias;
    }

    public static As database(Database database) {
        return new As(database, database.getName());
    }

    public static final class As extends DataSource {
        As(Database database, String alias) {
            super(database, alias);
        }

        public DataSource as(String alias) {
            return new DataSource(database, alias);
        }
    }
}
