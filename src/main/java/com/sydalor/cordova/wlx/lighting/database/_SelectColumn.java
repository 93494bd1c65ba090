/*
 * Shared Couchbase Lite selection of every property in a query result.
 */
package com.sydalor.cordova.wlx.lighting.database;

import com.couchbase.lite.SelectResult;

public class _SelectColumn {
    public static SelectResult.From ALL_RESULT = SelectResult.all();
    
}
