package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

/**
 * Writes entries to the application's log file in the app's log folder.
 */
public class ApplicationLogWriter {

    public static final String APPLICATION_LOG_FILE = "application_log.txt";

    /**
     * Adds a timestamped entry under the given tag.
     */
    public void addLogTag(String tag) {
        Utility.writeLogs(APPLICATION_LOG_FILE, Utility.getDateInFormat(Constants.Default.DATE_FORMAT) + " " + tag);
    }
}
