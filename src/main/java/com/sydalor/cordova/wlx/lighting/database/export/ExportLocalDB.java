/*
 * Exports the stored data of sites as one JSON file in the device's Downloads, and can load such a
 * bundle back from an app asset. exportLocalDB asks ISiteDBHelper for the sites matching an id,
 * exportData gathers each site's data string from LocalDBImport, wraps the strings in an
 * ExportDBModel, turns it into JSON with Gson and passes it to writeExportFile. That method writes
 * through MediaStore on Android Q and later, and straight to a file on older versions. Outcomes
 * reach the caller as plain strings through OnCallback. importData goes the other way, parsing the
 * asset into an ExportDBModel and handing each string to LocalDBImport.saveData.
 */
package com.sydalor.cordova.wlx.lighting.database.export;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.EatonWBLE;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.FileUtils;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.export.models.ExportDBModel;
import com.sydalor.cordova.wlx.lighting.database.sites.models.SiteDetailsDB;
import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ExportLocalDB {

    /**
     * Log tag used for every CooperLog call in this class.
     */
    private static final String TAG = ExportLocalDB.class.getCanonicalName();
    private final LocalDBImport mLocalDBImport;
    private final ISiteDBHelper mISiteDBHelper;

    /**
     * Both helpers come from the injection factory; the class keeps no other state, so it can
     * serve repeated exports.
     */
    @Inject
    public ExportLocalDB(LocalDBImport localDBImport, ISiteDBHelper ISiteDBHelper) {
        mISiteDBHelper = ISiteDBHelper;
        mLocalDBImport = localDBImport;
    }

    /**
     * A lookup failure is reported as the DBError's toString text, and the export is then not
     * attempted.
     */
    public void exportLocalDB(EatonWBLE eatonWBLE, String siteId, OnCallback<String, String> callback) {
        mISiteDBHelper.getSites(siteId, new OnCallback<List<SiteDetailsDB>, DBError>() {
            @Override
            public void onSuccess(List<SiteDetailsDB> value) {
                exportData(eatonWBLE, value, callback);
            }

            @Override
            public void onError(DBError value) {
                callback.onError(value.toString());
            }
        });
    }


    /**
     * A null or empty site list ends at once with "No data to export", and no file is written.
     */
    private void exportData(EatonWBLE eatonWBLE, List<SiteDetailsDB> siteDetails, OnCallback<String, String> callback) {
        ArrayList<String> siteList = new ArrayList<>();
        if (siteDetails != null && siteDetails.size() > 0) {
            for (final SiteDetailsDB siteDetailsDB : siteDetails) {
                String siteId = siteDetailsDB.getId();
                // siteList is read straight after this loop, so it holds only the strings whose
                // onSuccess has run by then. A site whose lookup fails is only logged and is left
                // out, and the export still goes on.
                mLocalDBImport.getData(siteDetailsDB.getId(), new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String value) {
                        siteList.add(value);
                    }

                    @Override
                    public void onError(String value) {
                        CooperLog.e(TAG, value);
                    }
                });
            }

            ExportDBModel exportDBModel = new ExportDBModel();
            exportDBModel.setSiteList(siteList);
            Gson gson = new Gson();

            // A null result means the write failed, and it is reported as "Failed to export"; any
            // non-null File counts as success.
            File file = writeExportFile(eatonWBLE, gson.toJson(exportDBModel), Constants.LOCAL_DB_FILE_NAME);
            if (file != null) {
                callback.onSuccess("Exported Successfully.");
            } else {
                callback.onError("Failed to export");
            }
        } else {
            callback.onError("No data to export");
        }
    }

    /**
     * Writes an export as a JSON file of that name (without its extension) in Downloads.
     */
    public File writeExportFile(EatonWBLE eatonWBLE, String data, String name) {
        // On Q and later, the write needs the plugin's context for the content resolver; older
        // versions write under Constants.STORAGE_DIRECTORY instead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? writeToFileQPlus(eatonWBLE, data, name) : writeToFileQMinus(data, name);
    }

    /**
     * Any file of the same name is deleted and then recreated, so the new data replaces the old
     * content instead of being added to it.
     */
    private File writeToFileQMinus(String data, String name) {
        try {
            File file = new File(Constants.STORAGE_DIRECTORY + File.separator + name + "." + Constants.FileExtensions.JSON);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileWriter fileWriter = new FileWriter(file);
            fileWriter.append(data);
            fileWriter.flush();
            fileWriter.close();
            return file;
        } catch (IOException e) {
            // Any IOException from creating or writing the file turns into null, which exportData
            // reports as a failure.
            return null;
        }
    }

    /**
     * Searches Downloads entries for one whose display name is the name with its extension and
     * reuses the first match. Otherwise it inserts a new entry of that name.
     */
    private File writeToFileQPlus(EatonWBLE eatonWBLE, String data, String name) {
        MimeTypeMap myMime = MimeTypeMap.getSingleton();
        final String mimeType = myMime.getMimeTypeFromExtension("json");
        ContentValues values = new ContentValues();
        // The display name is stored without an extension, while the lookup below compares entry
        // names against the name plus the JSON extension.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + File.separator);
        Uri filePath = null;
        Uri uri = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        // The query filters only on the Downloads relative path, so every entry there is scanned
        // and the names are compared in the loop.
        String selection = MediaStore.Downloads.RELATIVE_PATH + "=?";
        String[] selectionArgs = {Environment.DIRECTORY_DOWNLOADS + File.separator};
        ContentResolver resolver = eatonWBLE.cordova.getContext().getContentResolver();
        Cursor cursor = resolver.query(uri, null, selection, selectionArgs, null);
        // With no entries in Downloads at all, a new entry is inserted right away.
        if (cursor.getCount() == 0) {
            CooperLog.d(TAG, "File not found");
            filePath = eatonWBLE.cordova.getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        } else {
            while (cursor.moveToNext()) {
                String fileName = cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME));
                if (fileName.equals(name + "." + Constants.FileExtensions.JSON)) {
                    long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    filePath = ContentUris.withAppendedId(uri, id);
                    break;
                }
            }

        }
        if (cursor != null) {
            cursor.close();
        }
        // Entries were found but none matched, so filePath is still null and a new entry is
        // inserted here.
        if (filePath == null) {
            filePath = eatonWBLE.cordova.getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        }
        byte[] buffer = new byte[4096];
        int read;
        // getBytes uses the platform default charset.
        InputStream inputStream = new ByteArrayInputStream(data.getBytes());
        OutputStream outstream = null;

        try {
            // Mode "rwt" truncates the target, so a reused entry is fully replaced and no old
            // trailing bytes remain.
            outstream = eatonWBLE.cordova.getContext().getContentResolver().openOutputStream(filePath, "rwt");
            // Copies in 4096-byte chunks until read returns -1; for example, 10000 bytes go out as
            // 4096, 4096 and 1808.
            while (true) {
                read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                outstream.write(buffer, 0, read);
            }

            outstream.flush();
            outstream.close();
            // The returned File is built from the path that FileUtils resolves for the content
            // Uri.
            return new File(FileUtils.getPath(eatonWBLE.cordova.getActivity(), filePath));
        } catch (IOException e) {
            e.printStackTrace();
            try {
                inputStream.close();
            } catch (IOException ioException) {
                ioException.printStackTrace();
            }
            if (outstream != null) {
                try {
                    outstream.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }
            return null;
        }
    }

    /**
     * Reads the bundled asset, parses it into an ExportDBModel and saves each site string in list
     * order; the results of each save are ignored.
     */
    public void importData(Context context) {
        String json = getJsonFromAssets(context, "WLX_LC_bk.json");
        Gson gson = new Gson();
        ExportDBModel exportDBModel = gson.fromJson(json, ExportDBModel.class);
        List<String> siteList = exportDBModel.getSiteList();
        for (final String value : siteList
        ) {
            mLocalDBImport.saveData(value, new OnCallback<String, String>() {
                @Override
                public void onSuccess(String value) {

                }

                @Override
                public void onError(String value) {

                }
            });
        }
    }

    /**
     * Reads the whole asset into a buffer sized by available() and decodes it as UTF-8. On an
     * IOException it logs a warning and returns null.
     */
    static String getJsonFromAssets(Context context, String fileName) {
        String jsonString;
        try {
            InputStream is = context.getAssets().open(fileName);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            jsonString = new String(buffer, "UTF-8");
        } catch (IOException e) {
            CooperLog.w(TAG, e.getMessage());
            return null;
        }
        return jsonString;
    }

}
