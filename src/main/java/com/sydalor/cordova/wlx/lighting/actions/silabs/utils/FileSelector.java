package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;

import org.apache.cordova.CordovaPlugin;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * Lets the user pick a file through the system chooser, by Cordova's activity-result path, and
 * answers with the picked file's name and path on this device.
 */
public class FileSelector {

    public static final String FILE_NAME = "fileName";
    public static final String FILE_PATH = "filePath";

    private CordovaPlugin plugin;
    private OnCallback<JSONObject, String> callback;

    /**
     * Opens the chooser; the plug-in's onActivityResult hands the answer to fileSelectorResponse.
     */
    public void selectFile(CordovaPlugin plugin, int requestCode, OnCallback<JSONObject, String> callback) {
        this.plugin = plugin;
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        plugin.cordova.startActivityForResult(plugin, Intent.createChooser(intent, "Select file"), requestCode);
    }

    public void fileSelectorResponse(int requestCode, int resultCode, Intent data) {
        if (callback == null) {
            return;
        }
        Uri uri = data != null ? data.getData() : null;
        if (resultCode != Activity.RESULT_OK || uri == null) {
            callback.onError(Constants.FILE_LOCATION_ERROR);
            return;
        }
        String path = FileUtils.getPath(plugin.cordova.getActivity(), uri);
        if (path == null) {
            callback.onError(Constants.FILE_LOCATION_ERROR);
            return;
        }
        try {
            JSONObject selected = new JSONObject();
            selected.put(FILE_NAME, new File(path).getName());
            selected.put(FILE_PATH, path);
            callback.onSuccess(selected);
        } catch (JSONException e) {
            callback.onError(e.getMessage());
        }
    }
}
