/*
 * Finds an exported local database file and parses it as JSON into ExportDBModel. Each site string
 * in the model's site list goes to LocalDBImport.saveData, and the outcome of each save is passed
 * on to the caller's callback. On Android Q and later the file is looked up among MediaStore
 * Downloads entries by display name and read through its content uri. On older releases it is read
 * from a fixed path under STORAGE_DIRECTORY through a file uri. A missing file throws IOException,
 * while no matching entry or an empty site list is reported through onError.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.sydalor.cordova.wlx.lighting.BaseApplication;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.database.export.models.ExportDBModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.stream.JsonReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class ImportLocalDB {

    /**
     * Receives each site string; its saveData callback decides whether the caller sees success or
     * failure.
     */
    private final LocalDBImport localDBImport;

    public ImportLocalDB(LocalDBImport localDBImport) {
        this.localDBImport = localDBImport;
    }


    /**
     * Everything up to the saveData calls runs on the calling thread. The caller's callback then
     * fires once per site, so several sites give several onSuccess or onError calls.
     */
    public void importData(OnCallback<String, String> onCallback) throws IOException {
        Uri uri = null;
        File file = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            String selection = MediaStore.Downloads.RELATIVE_PATH + "=?";
            // Matches only entries whose relative path is exactly the top of the Downloads folder;
            // files in its subfolders are not returned.
            String[] selectionArgs = new String[]{Environment.DIRECTORY_DOWNLOADS + File.separator};
            ContentResolver contentResolver = BaseApplication.getInstance().getApplicationContext().getContentResolver();
            Cursor fileCursor = contentResolver.query(collection, null, selection, selectionArgs, null);
            try {
            while (fileCursor.moveToNext()) {
                int displayName = fileCursor.getColumnIndex(MediaStore.Downloads.DISPLAY_NAME);
                String fileName = fileCursor.getString(displayName);
                int idColumn = fileCursor.getColumnIndex(MediaStore.Downloads._ID);
                // The uri is built for every row but is read only when a matching file is found,
                // because a null file skips the read below.
                uri = ContentUris.withAppendedId(collection, fileCursor.getLong(idColumn));
                // Substring match on the display name; the first matching row in cursor order
                // wins.
                if (fileName.contains(Constants.LOCAL_DB_FILE_NAME)) {
                    // The path FileUtils.getPath resolves is used only for the existence check
                    // below; the data itself is read through uri.
                    file = new File(FileUtils.getPath(BaseApplication.getInstance().getApplicationContext(), uri));
                    break;
                }
            }
            } finally {
            if (fileCursor != null) {
                fileCursor.close();
            }
            }
        } else {
            file = new File(Constants.STORAGE_DIRECTORY, Constants.LOCAL_DB_FILE);
        }
        if (file != null) {
            // A missing file is thrown to the caller rather than reported through onCallback.
            if (!file.exists()) {
                throw new IOException();
            }
            InputStream inputStream;
            if (uri != null) {
                inputStream = BaseApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(uri);
            } else {
                inputStream = BaseApplication.getInstance().getApplicationContext().getContentResolver().openInputStream(Uri.fromFile(file));
            }
            // Closing the reader also closes inputStream, so the stream needs no separate close.
            try (JsonReader jsonReader = new JsonReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                Gson gson = new GsonBuilder().create();
                ExportDBModel exportDBModel = gson.fromJson(jsonReader, ExportDBModel.class);
                // A null parse result or a null list falls through to the "No site found" error.
                ArrayList<String> sitesList = exportDBModel != null ? exportDBModel.getSiteList() : null;
                if (sitesList != null && !sitesList.isEmpty()) {
                    for (String siteString : sitesList) {
                        localDBImport.saveData(siteString, new OnCallback() {
                            @Override
                            public void onSuccess(Object response) {
                                onCallback.onSuccess(Constants.DB_IMPORT_SUCCESSFULLY);
                            }

                            @Override
                            public void onError(Object response) {
                                onCallback.onError(Constants.DB_IMPORT_FAILURE);
                            }
                        });
                    }
                } else {
                    onCallback.onError("No site found");
                }
            }
        } else {
            onCallback.onError("No data found");
        }
    }

}
