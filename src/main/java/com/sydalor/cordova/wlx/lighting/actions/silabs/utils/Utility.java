/*
 * Static helpers shared by the lighting actions, covering five jobs. Objects are converted to
 * org.json through Gson, and JSON strings are parsed into the model classes. Small JSONObject
 * replies are built for the caller. Dates are formatted and hour differences computed, versions
 * are compared, and logs are written. Log writing splits on Android Q: on older releases writeLogs
 * appends to a file under STORAGE_DIRECTORY, and on Q and later it hands off to
 * saveLogsToDownloadDir, which finds or creates a MediaStore Downloads entry. No method keeps
 * state between calls; TAG and newLine are the only fields.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.MimeTypeMap;

import com.sydalor.cordova.wlx.lighting.BaseApplication;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.EatonWBLE;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.models.ActionResponse;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.DayLightSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.DayLightSetList;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupList;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.ModeHoldTime;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.OccupancySet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.OpcodeData;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.ZoneList;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.ZoneListOpcode;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.ZoneSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.OpenLoopSet;
import com.sydalor.cordova.wlx.lighting.database.areas.models.TrimSetting;
import com.sydalor.cordova.wlx.lighting.database.devices.models.Calibrate;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Utility {
    /**
     * Canonical class name, used as the tag for every CooperLog call in this class.
     */
    private static String TAG = Utility.class.getCanonicalName();
    /**
     * Platform line separator that writeLogs writes before each note on releases before Q.
     */
    private static final String newLine = System.getProperty("line.separator");

    /**
     * Round-trips through Gson text, so Gson's field mapping decides the keys. Anything whose JSON
     * is not an object fails to parse and yields null after a warning; for example, a String gives
     * "\"abc\"".
     */
    public static JSONObject objectToJSONObject(Object tObject) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson customGson = gsonBuilder.create();
        String jsonstring = customGson.toJson(tObject);
        try {
            return new JSONObject(jsonstring);
        } catch (JSONException e) {
            CooperLog.w(TAG,e.getMessage());
            return null;
        }
    }

    /**
     * Drops the hyphens from the 36-character canonical form, leaving 32 hex digits:
     * 123e4567-e89b-12d3-a456-426614174000 becomes 123e4567e89b12d3a456426614174000. A null
     * networkID throws NullPointerException.
     */
    public static String getNetworkUUID(UUID networkID) {
        String networkUUID = "";
        networkUUID = networkID.toString();
        networkUUID = networkUUID.replace("-", "");
        return networkUUID;
    }


    public static JSONArray objectToJSONArray(Object tObject) {

        JSONArray jsonArray = null;
        try {
            // Parses tObject's toString, so a JSONArray, a String of array text or any object that
            // prints as a JSON array works. A null tObject throws NullPointerException, and text
            // that cannot be parsed is logged and gives null.
            Object value = new JSONTokener(tObject.toString()).nextValue();
            // any non-array JSON value yields null
            if (value instanceof JSONArray) {
                jsonArray = (JSONArray) value;
            }
        } catch (JSONException e) {
            CooperLog.w(TAG,e.getMessage());
        }
        return jsonArray;
    }

    /**
     * Builds a group set with an empty zone set spanning dim levels 0 to 100. Only the tag "DOCS",
     * the code of GroupTag.DOCCSET, also gets a default occupancy set. A null tag throws
     * NullPointerException at equals, and the result is null if objectToJSONObject cannot parse
     * the Gson output.
     */
    public static JSONObject getGroupSetJSONString(String groupSetName, String tag, int zoneId, String networkId) {
        GroupSet groupSet = new GroupSet();
        groupSet.setName(groupSetName);
        groupSet.setTag(tag);
        groupSet.setNetworkId(networkId);
        ZoneSet zoneSet = new ZoneSet();
        zoneSet.setDeviceCount(0);
        zoneSet.setMinDimLevel(0);
        zoneSet.setMaxDimLevel(100);
        groupSet.setZoneSet(zoneSet);
        if (tag.equals("DOCS")) {
            groupSet.setTag(tag);
            OccupancySet occupancySet = new OccupancySet();
            occupancySet.setCurrentState("Occupied");
            groupSet.setOccupancySetState(false);
            ModeHoldTime modeHoldTime = new ModeHoldTime();
            modeHoldTime.setMode(true);
            modeHoldTime.setHoldTime(Constants.DEFAULT_OSC_HOLD_TIME);
            modeHoldTime.setEnergyHoldTime(Constants.DEFAULT_ENERGY_HOLD_TIME);
            modeHoldTime.setIsEsmEnabled(true);
            occupancySet.setModeHoldTime(modeHoldTime);
            // The single zone takes zoneId as text, with levels 100, 50 and 0 for its OCS, ES and
            // UOCS fields.
            List<ZoneList> zoneList = new ArrayList<>();
            ZoneList zoneListObject = new ZoneList();
            zoneListObject.setZoneId(zoneId + "");
            zoneListObject.setZoneLevelOCS(100);
            zoneListObject.setZoneLevelES(50);
            zoneListObject.setZoneLevelUOCS(0);
            zoneListObject.setZoneType(Constants.Zone.OTHER);
            zoneListObject.setZoneName(Constants.Default.ZONE_1);
            zoneList.add(zoneListObject);

            occupancySet.setZoneList(zoneList);
            groupSet.setOccupancySet(occupancySet);
        }

        return objectToJSONObject(groupSet);
    }

    /**
     * Null input returns null, while malformed JSON makes Gson throw JsonSyntaxException rather
     * than return null. Every ...FromString parser below follows the same rules.
     */
    public static GroupSet getGroupSetObjectFromString(String groupJsonString) {
        if (groupJsonString == null) {
            return null;
        }
        Gson gson = new Gson();
        GroupSet groupSet = gson.fromJson(groupJsonString, GroupSet.class);
        return groupSet;
    }

    public static OpcodeData getOppcodesSetObjectFromString(String OppcodesSetJsonString) {
        if (OppcodesSetJsonString == null) {
            return null;
        }
        // A GsonBuilder with no options set behaves like new Gson(), so the two styles in this
        // class parse the same way.
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson customGson = gsonBuilder.create();
        OpcodeData oppcodesSet = customGson.fromJson(OppcodesSetJsonString, OpcodeData.class);
        return oppcodesSet;
    }

    public static ZoneListOpcode getZoneListOpCodeObjectFromString(String ZoneListOpCodeSetJsonString) {
        if (ZoneListOpCodeSetJsonString == null) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson customGson = gsonBuilder.create();
        ZoneListOpcode zoneListOpcode = customGson.fromJson(ZoneListOpCodeSetJsonString, ZoneListOpcode.class);
        return zoneListOpcode;
    }

    public static ZoneList getZoneListObjectFromString(String OppcodesSetJsonString) {
        if (OppcodesSetJsonString == null) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson customGson = gsonBuilder.create();
        ZoneList oppcodesSet = customGson.fromJson(OppcodesSetJsonString, ZoneList.class);
        return oppcodesSet;
    }

    /**
     * Reads the LOCATION_MODE secure setting through the plugin's activity. Any mode above
     * LOCATION_MODE_OFF counts as enabled, and a missing setting is logged and treated as
     * disabled.
     */
    public static boolean locationServicesEnabled(EatonWBLE eatonWBLE) {
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(eatonWBLE.cordova.getActivity().getContentResolver(), Settings.Secure.LOCATION_MODE);

        } catch (Settings.SettingNotFoundException e) {
            CooperLog.e(TAG,Constants.LOCATION_MODE_SETTING, e);
            return false;
        }
        return (locationMode > Settings.Secure.LOCATION_MODE_OFF);
    }

    public static DayLightSet getDayLightSetObjectFromString(String DayLightSetJsonString) {
        if (DayLightSetJsonString == null) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson customGson = gsonBuilder.create();
        DayLightSet dayLightSet = customGson.fromJson(DayLightSetJsonString, DayLightSet.class);
        return dayLightSet;
    }

    public static Calibrate getCalibrateObjectFromString(String calibrateString) {
        if (calibrateString == null) {
            return null;
        }
        Gson gson = new Gson();
        Calibrate calibrate = gson.fromJson(calibrateString, Calibrate.class);
        return calibrate;
    }

    public static TrimSetting getTrimSettingObjectFromString(String trimSettingString) {
        if (trimSettingString == null) {
            return null;
        }
        Gson gson = new Gson();
        TrimSetting trimSettingDBModel = gson.fromJson(trimSettingString, TrimSetting.class);
        return trimSettingDBModel;
    }

    public static DayLightSetList getDayLightSetListObjectFromString(String DayLightSetJsonString) {
        if (DayLightSetJsonString == null) {
            return null;
        }
        Gson gson = new Gson();
        DayLightSetList dayLightSetList = gson.fromJson(DayLightSetJsonString, DayLightSetList.class);
        return dayLightSetList;
    }

    /**
     * File-picker reply with path, name and extension keys. A null value leaves its key out,
     * because org.json put removes the mapping for null.
     */
    public static JSONObject fileSelectorResponse(String uri, String name, String extension) {
        JSONObject argsObject = new JSONObject();
        try {
            argsObject.put("path", uri);
            argsObject.put("name", name);
            argsObject.put("extension", extension);

        } catch (JSONException e) {
            CooperLog.w(TAG,e.getMessage());
        }
        return argsObject;
    }

    /**
     * Standard reply shape of MESSAGE and STATE; a null message leaves the MESSAGE key out.
     */
    public static JSONObject getGenericMessageResponse(String message, boolean state) {
        JSONObject responseObject = new JSONObject();
        try {
            responseObject.put(Constants.MESSAGE, message);
            responseObject.put(Constants.STATE, state);
        } catch (JSONException e) {
            CooperLog.w(TAG,e.getMessage());
        }
        return responseObject;
    }

    /**
     * Sends the same text under both NODE_ID and NODE_NAME, alongside STATE.
     */
    public static JSONObject getGenericMessageResponseNodeId(String message, boolean state) {
        JSONObject responseObject = new JSONObject();
        try {
            responseObject.put(Constants.NODE_ID, message);
            responseObject.put(Constants.STATE, state);
            responseObject.put(Constants.NODE_NAME, message);
        } catch (JSONException e) {
            CooperLog.w(TAG,e.getMessage());
        }
        return responseObject;
    }

    /**
     * Returns the last element, or defValue for null or empty input. Lists are read by index in
     * constant time, and other iterables are walked to the end, so [1, 2, 3] gives 3. A null last
     * element comes back as null, not as defValue.
     */
    public static <T> T getLastOrDefault(Iterable<T> values, T defValue) {
        if (values == null)
            return defValue;
        if (values instanceof Collection) {
            Collection<T> list = (Collection<T>) values;
            // empty list
            if (list.isEmpty())
                return defValue;
            // optimization for sequential lists
            if (list instanceof List) {
                List<T> arrayList = (List<T>) list;
                return arrayList.get(arrayList.size() - 1);
            }
        }
        // Reached by non-List collections such as sets and by plain iterables; the loop keeps
        // taking elements until hasNext turns false.
        Iterator<T> iterator = values.iterator();
        // empty iterator
        if (!iterator.hasNext())
            return defValue;
        while (true) {
            T cur = iterator.next();
            if (!iterator.hasNext())
                return cur;
        }
    }

    /**
     * Formats the current time with the SimpleDateFormat pattern in the default locale and time
     * zone, and also prints it to standard output. A null or empty pattern gives null, and an
     * invalid pattern throws IllegalArgumentException.
     */
    public static String getDateInFormat(String formatStr) {
        if (formatStr != null && formatStr.length() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
            Date date = new Date();
            String dateString = sdf.format(date);
            System.out.println(dateString);
            return dateString;
        } else {
            return null;
        }
    }

    /**
     * Formats the time one day from now; Calendar.add carries across month and year ends. Unlike
     * getDateInFormat, a null or empty pattern gives an empty string, not null.
     */
    public static String getDateIncrementFormat(String formatStr) {
        SimpleDateFormat sdf = null;
        String dateString = "";
        if (formatStr != null && formatStr.length() > 0) {
            sdf = new SimpleDateFormat(formatStr);
            Date date = new Date();
            dateString = sdf.format(date);
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            Date newDate = calendar.getTime();
            dateString = sdf.format(newDate);
        }
        return dateString;
    }

    /**
     * Returns null when either argument is null or empty, or when parsing fails after the error is
     * logged. parse reads from the start of dateStr and ignores text after a match, and the
     * default format is lenient, so out-of-range fields roll over.
     */
    public static Date getDateFromString(String formatStr, String dateStr) {
        if (formatStr != null && formatStr.length() > 0 && dateStr != null && dateStr.length() > 0) {
            SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
            try {
                return sdf.parse(dateStr);
            } catch (ParseException e) {
                CooperLog.w(TAG,e.getMessage());
            }
        }

        return null;
    }

    /**
     * Whole hours from existedDate to currentDate, truncated toward zero: 150 minutes gives 2 and
     * minus 90 minutes gives -1. A null argument throws NullPointerException.
     */
    public static long getDifferenceBetweenDate(Date currentDate, Date existedDate) {
        long difference = currentDate.getTime() - existedDate.getTime();
        long diffInHours = TimeUnit.MILLISECONDS.toHours(difference);
        return diffInHours;
    }

    /**
     * Adds the extra key only when key and value are both non-null; a key equal to MESSAGE or
     * STATE overwrites that entry.
     */
    public static JSONObject getGenericMessageResponse(String message, boolean state, String key, String value) {
        JSONObject responseObject = new JSONObject();
        try {
            responseObject.put(Constants.MESSAGE, message);
            responseObject.put(Constants.STATE, state);
            if(key != null && value != null) responseObject.put(key,value);
        } catch (JSONException e) {
            CooperLog.w(TAG,e.getMessage());
        }
        return responseObject;
    }

    /**
     * STATUS and IS_NETWORK_CONNECTED reply; a null status leaves its key out.
     */
    public static JSONObject getAreaConnectionResponse(String status, boolean isNetworkConnected) {
        JSONObject responseObject = new JSONObject();
        try {
            responseObject.put(Constants.STATUS, status);
            responseObject.put(Constants.IS_NETWORK_CONNECTED, isNetworkConnected);
        } catch (JSONException e) {
            CooperLog.w(TAG,e.getMessage());
        }
        return responseObject;
    }


    public static GroupList getGroupListFromString(String groupListString) {
        if (groupListString == null) {
            return null;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson customGson = gsonBuilder.create();
        GroupList groupList = customGson.fromJson(groupListString, GroupList.class);
        return groupList;
    }

    /**
     * Fills a new ActionResponse from the three arguments as given; nothing is checked or
     * defaulted.
     */
    public static ActionResponse getActionResponse(String message, int Errors, String actionName) {
        ActionResponse actionResponse = new ActionResponse();
        actionResponse.setAction(actionName);
        actionResponse.setErrors(Errors);
        actionResponse.setMessage(message);
        return actionResponse;
    }

    /**
     * On Q and later the note goes through MediaStore via saveLogsToDownloadDir. Earlier releases
     * append to STORAGE_DIRECTORY/LOG_DIRECTORY/fileName. IO failures are only logged and never
     * reach the caller.
     */
    public static void writeLogs(String fileName, String logNote) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveLogsToDownloadDir(fileName, logNote);
        } else {
            try {
                final String LOG_FILE_NAME_LOCATION = Constants.STORAGE_DIRECTORY + java.io.File.separator + Constants.LOG_DIRECTORY + java.io.File.separator + fileName;

                File file = new File(LOG_FILE_NAME_LOCATION);
                if (!file.exists()) {

                    // mkdirs does not throw, so a failure to create the folders shows up only when
                    // createNewFile throws the IOException caught below.
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }

                CooperLog.i(TAG, "File Location : " + Constants.STORAGE_DIRECTORY + "/wlx_lc_logs/" + fileName);

                // true opens in append mode, so each call adds to the end of the existing log.
                FileOutputStream fOut = new FileOutputStream(file, true);
                OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
                BufferedWriter bufferedWriter = new BufferedWriter(myOutWriter);
                try {
                    // The separator goes before the note, so a new file starts with an empty line.
                    // Closing the BufferedWriter flushes it before fOut is closed.
                    bufferedWriter.write(newLine + logNote);
                    bufferedWriter.close();
                    myOutWriter.close();
                } finally {
                    fOut.close();
                }
            } catch (IOException e) {
                CooperLog.w(TAG, e.getMessage());
            }
        }

    }

    /**
     * Current time in Constants.Default.DATE_FORMAT with every '-', ':' and space removed, for use
     * in file names; text of the form 01-02 03:04 becomes 01020304.
     */
    public static String getTimeStampForFileName() {
        String logCreatedTimeStamp = Utility.getDateInFormat(Constants.Default.DATE_FORMAT);
        logCreatedTimeStamp = logCreatedTimeStamp.replace("-", "");
        logCreatedTimeStamp = logCreatedTimeStamp.replace(":", "");
        logCreatedTimeStamp = logCreatedTimeStamp.replace(" ", "");
        return logCreatedTimeStamp;
    }

    /**
     * Builds the path only; the folder is not created here.
     */
    public static String getDiagnosticsLogStorageFolder() {
        String logDirectoryName = Constants.STORAGE_DIRECTORY + java.io.File.separator + Constants.LOG_DIRECTORY + java.io.File.separator + "diagnostics_logs";
        return logDirectoryName;
    }

    public static String getBackgroundSyncLogStorageFolder() {
        String logDirectoryName = Constants.STORAGE_DIRECTORY + java.io.File.separator + Constants.LOG_DIRECTORY + java.io.File.separator + "background_sync_logs";
        return logDirectoryName;
    }

    public static OpenLoopSet getOpenLoopDayLightSetObjectFromString(@Nonnull String OppcodesSetJsonString) {
        return new Gson().fromJson(OppcodesSetJsonString, OpenLoopSet.class);
    }

    /**
     * Reply for a database update of one site; a null error leaves the "error" key out, because
     * put with null removes the mapping.
     */
    public static JSONObject updateDBResponse(String siteID, String status, String error) {
        JSONObject args = new JSONObject();
        try {
            args.put("siteID", siteID);
            args.put("status", status);
            args.put("error", error);
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return args;
    }

    /**
     * Reuses the MESSAGE and STATE keys of getGenericMessageResponse, carrying areaId and the link
     * flag.
     */
    public static JSONObject networkResponse(String areaId, boolean isNetworkLinked) {
        JSONObject responseObject = new JSONObject();
        try {
            responseObject.put(Constants.MESSAGE, areaId);
            responseObject.put(Constants.STATE, isNetworkLinked);
        } catch (JSONException e) {
            CooperLog.w(TAG,e.getMessage());
        }
        return responseObject;
    }

    /***
     * Appends a text file in the app's Download log directory.
     *
     * @param filename      Name of the file
     * @param logNote       Content to write into file
     */
    public static void saveLogsToDownloadDir(String filename, String logNote) {
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("txt");
        ContentResolver contentResolver = null;
        Uri insertUri = null;
        OutputStream outputStream = null;
        InputStream inputStream = null;
        ContentValues values = new ContentValues();

        // filename must contain '.', or lastIndexOf returns -1 and substring throws
        // StringIndexOutOfBoundsException. The stored display name is the part before the last
        // '.', so "app.log" is stored as "app".
        values.put(MediaStore.Downloads.DISPLAY_NAME, filename.substring(0, filename.lastIndexOf(".")));
        values.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        // New entries go under Downloads/LOG_DIRECTORY/, the same relative path the query below
        // filters on.
        values.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator + Constants.LOG_DIRECTORY + File.separator);

        Uri fileCollection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Downloads.RELATIVE_PATH + "=?";
        String[] selectionArgs = new String[]{Environment.DIRECTORY_DOWNLOADS + File.separator + Constants.LOG_DIRECTORY + File.separator};

        contentResolver = BaseApplication.getInstance().getApplicationContext().getContentResolver();
        Cursor cursor = contentResolver.query(fileCollection, null, selection, selectionArgs, null);
        if (cursor != null) {
            // If rows exist but none matches the base name, insertUri stays null and the insert
            // after the cursor is closed creates the entry.
            if (cursor.getCount() != 0) {
                while (cursor.moveToNext()) {
                    int displayName = cursor.getColumnIndex(MediaStore.Downloads.DISPLAY_NAME);
                    String existedFileName = cursor.getString(displayName);
                    // Only a name whose part before its last '.' equals the base name is reused, so
                    // "app" does not match "myapp.txt".
                    if (existedFileName.contains(".") && existedFileName.substring(0, existedFileName.lastIndexOf(".")).equals(filename.substring(0, filename.lastIndexOf(".")))) {
                        int idCol = cursor.getColumnIndex(MediaStore.Downloads._ID);
                        insertUri = ContentUris.withAppendedId(fileCollection, cursor.getLong(idCol));
                        break;
                    }
                }
            } else {
                CooperLog.d(TAG, "File not found");
                // Empty folder: insert right away; if that fails, insertUri stays null and the
                // insert below is tried once more.
                try {
                    insertUri = BaseApplication.getInstance().getApplicationContext().getContentResolver().insert(fileCollection, values);
                } catch (Exception e) {
                    CooperLog.e(TAG, "Error Writing Logs");
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        // Reached when no existing entry matched, or when the first insert failed.
        if (insertUri == null) {
            try {
                insertUri = BaseApplication.getInstance().getApplicationContext().getContentResolver().insert(fileCollection, values);
            } catch (Exception e) {
                CooperLog.e(TAG, "Error Writing Logs");
            }
        }
        byte[] buffer = new byte[4096];

        // getBytes uses the platform default charset; no line separator is added here, so logNote
        // must carry its own line breaks.
        inputStream = new ByteArrayInputStream(logNote.getBytes());

        if (insertUri != null) {
            try {
                // "wa" opens for writing in append mode, so an existing entry keeps its content
                // and the note goes at its end.
                outputStream = BaseApplication.getInstance().getApplicationContext().getContentResolver().openOutputStream(insertUri, "wa");
                // Copies in chunks of up to 4096 bytes until read returns -1.
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, read);
                }
                outputStream.flush();
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // No uri could be found or created, so the note is dropped after a debug log.
            CooperLog.d(TAG, "Error Writing Logs");
        }
    }

    /**
     * Compares two dotted versions ("1.2.0") number by number; a missing number counts as 0, so
     * "1.2" and "1.2.0" are equal. Negative, zero or positive as version is older than, equal to or
     * newer than other; a non-numeric part throws NumberFormatException.
     */
    public static int compareVersions(String version, String other) {
        String[] mine = version.split("\\.");
        String[] theirs = other.split("\\.");
        for (int i = 0; i < Math.max(mine.length, theirs.length); i++) {
            // The shorter version is padded with 0, and parts compare as integers, not text. For
            // "1.10" against "1.9", 1 equals 1, then 10 beats 9, giving a positive result.
            int a = i < mine.length ? Integer.parseInt(mine[i]) : 0;
            int b = i < theirs.length ? Integer.parseInt(theirs[i]) : 0;
            if (a != b) {
                return Integer.compare(a, b);
            }
        }
        return 0;
    }

    /**
     * Compares the major, then the minor number: "2.10" is newer than 2.9, "10.5" newer than 2.1.
     * Strings of two characters or fewer return false; a non-numeric part throws
     * NumberFormatException.
     */
    public static boolean compareVersion(String firmwareVersion, double expectedVersion) {

        // Checks the untrimmed length, so "10" or "3." returns false before any parsing.
        if (firmwareVersion.length() > 2) {

            String[] current = firmwareVersion.trim().split("\\.");
            // expectedVersion is read through its shortest double text, so 3.5 gives "3.5".
            // Because 2.10 and 2.1 are the same double, both read as minor 1.
            String[] expected = String.valueOf(expectedVersion).split("\\.");
            int currentMajor = Integer.parseInt(current[0]);
            int expectedMajor = Integer.parseInt(expected[0]);
            // A higher major wins outright: "4.0" against 3.9 is true, and "2.9" against 3.0 is
            // false.
            if (currentMajor != expectedMajor) {
                return currentMajor > expectedMajor;
            }
            // With equal majors, the result is true when the firmware minor is at least the
            // expected one. So "3.5" against 3.5 is true, "3.4" is false, and a firmware string
            // with no minor part is false. Parts after the minor are ignored.
            return current.length > 1 && Integer.parseInt(current[1]) >= Integer.parseInt(expected[1]);

        }

        return false;
    }

    /**
     * Collects getOldlAddress from each assigned entry in iteration order. A null sensor set or a
     * null assigned list gives null, while an empty list gives an empty list.
     */
    public static List<Integer> buildAddressArray(SensorSetDetailsDB sensorSetDetailsDB) {

        if (sensorSetDetailsDB != null && sensorSetDetailsDB.getAssignedOLDL() != null) {
            int initialSize = sensorSetDetailsDB.getAssignedOLDL().size();
            List<Integer> addressArray = new ArrayList<>(initialSize);
            sensorSetDetailsDB.getAssignedOLDL().forEach(x -> addressArray.add(x.getOldlAddress()));
            return addressArray;
        }
        return null;
    }
}
