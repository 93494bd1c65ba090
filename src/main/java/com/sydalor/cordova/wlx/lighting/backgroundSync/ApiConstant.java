/*
 * Groups static strings used by the sync code: blob metadata values (type, version, format,
 * description), backup mode markers, and messages shown to the user for firmware errors. None of
 * the fields is final, so any code can reassign one at runtime, and every later reader sees the
 * new value.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync;

public class ApiConstant {

    public static String CAT_APPLICATION_ID = "YOUR_APPLICATION_ID";
    public static String MULTIPLE_BACKUP = "multiple";
    public static String SINGLE_BACKUP = "single";
    public static String NO_BLOB = "NO_BLOB";
    public static String NO_DEVICES = "NO_DEVICE";
    public static String DEVICE_MODEL = "WLX/BLE";
    public static String IMAGE_VERSION = "2.0";
    public static String IMAGE_TYPE = "config";
    public static String IMAGE_FORMAT = "json";
    public static String IMAGE_DESCRIPTION = "Backup for";
    public static String IMAGE_UPDATE_DESCRIPTION = "Updated the Backup for";
    /**
     * Log blobs use their own type, version and CSV format, separate from the config and json
     * values above.
     */
    public static String LOG_IMAGE_TYPE = "log";
    public static String LOG_IMAGE_VERSION = "1.0";
    public static String LOG_IMAGE_FORMAT_CSV = "csv";
    public static String LOG_IMAGE_DESCRIPTION_DIAGNOSTICS = "Diagnostics Log";
    public static String LOG_PRODUCT_TYPE = "log";
    public static String DOWNLOAD_ERROR = "Failed to download the firmware image";
    public static String INVALID_IMAGE = "invalid image";
    public static String EMPTY_DATA = "Firmware images are not in local. Please download from the server";
    public static String INVALID_IMAGE_ERROR = "Downloaded images are invalid. Please contact your administrator";
}
