/*
 * Restores sites from cloud blobs into the local database, one site after another.
 * multiRestoreSiteData turns each SiteInfoWithBlob into a deferred task in taskList, and
 * takeNextTask pops and runs the tasks in order on the main looper, then calls the caller's
 * success callback once the list is empty. Each task may first update the blob's custom
 * attributes, then calls updateBlob to get a string from the upload endpoint and hands it to
 * restoreData, which downloads the SiteData, reassigns it to the restoring user, checks its db
 * version and saves it through LocalDBImport. initialize must run before any restore because it
 * sets apiService, the device UUID and the app version.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.restore;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.actions.silabs.sync.models.SiteData;
import com.sydalor.cordova.wlx.lighting.actions.silabs.tokens.UserToken;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.backgroundSync.ApiConstant;
import com.sydalor.cordova.wlx.lighting.backgroundSync.ApiManager;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.BlobCustomAttributeResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.BlobCustomAttributes;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.SiteGetResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.restore.SiteInfoWithBlob;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RestoreSite {

    private final LocalDBImport localDBImport;
    /**
     * Pending per-site tasks, filled by multiRestoreSiteData and drained front to back by
     * takeNextTask; only one site is in flight at a time because a task schedules the next one
     * only from its final callback.
     */
    private final LinkedList<Runnable> taskList = new LinkedList<>();
    /**
     * One worker thread used only as a hop before posting to the main looper; no restore work runs
     * on it.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private static String TAG = RestoreSite.class.getName();
    /**
     * Set by takeNextTask before scheduling, and read inside the scheduled runnable to choose
     * between running a site and reporting completion.
     */
    private Runnable currentTask;
    /**
     * Its device UUID goes into the upload request in updateBlob, while the custom-attribute body
     * uses the deviceUUID field set in initialize.
     */
    UserToken userToken = UserToken.getInstane();

    private ApiManager.ApiService apiService;
    private String deviceUUID;
    private String appVersion;

    @Inject
    public RestoreSite(LocalDBImport localDBImport) {
        this.localDBImport = localDBImport;
    }

    /**
     * Must be called before restoreData or multiRestoreSiteData; until then apiService is null and
     * the first request would throw NullPointerException.
     */
    public void initialize(String deviceUUID, String appVersion){
        apiService = ApiManager.getApiClient();
        this.deviceUUID = deviceUUID;
        this.appVersion = appVersion;
    }

    /**
     * The task passes through the executor thread and is then posted to the main looper, so it
     * runs on the main thread after the calling stack has returned; takeNextTask, called from
     * inside a finished task's callback, therefore starts the next site without nesting it.
     */
    private void execute(Runnable task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                uiHandler.post(task);
            }
        });
    }

    /**
     * An empty list ends the chain with MULTI_SITE_RESTORE_SUCCESSFUL even when every site failed,
     * because tasks send per-site errors only to the log.
     */
    private void takeNextTask(OnCallback onCallback) {
        currentTask = taskList.poll();
        execute(new Runnable() {
            @Override
            public void run() {
                if (currentTask != null) {
                    currentTask.run();
                } else {
                    if (onCallback != null) {
                        onCallback.onSuccess(Constants.RestoreSite.MULTI_SITE_RESTORE_SUCCESSFUL);
                    }
                }
            }
        });
    }

    /**
     * Reports to onCallback after the blob is fetched and, if its version passes, saved. The app
     * version is copied into dbVersion before the request, so the check uses the value current at
     * call time.
     */
    public void restoreData(String blobId, String userId, OnCallback<String, String> onCallback){
        String dbVersion = appVersion;
        apiService.getSiteBlobData(blobId).enqueue(new Callback<SiteData>() {
            @Override
            public void onResponse(Call<SiteData> call, Response<SiteData> response) {
                if(response.isSuccessful() && response.body() != null){
                    SiteData siteData = response.body();
                    if(response.body().equals("") || response.body() == null) {
                        onCallback.onError(Constants.RestoreSite.RESTORE_FAILED);
                    }
                    Gson gson = new Gson();
                    // Makes the saved copy belong to the restoring user by writing userId as both
                    // client and transferee email; a null client is left unchanged.
                    if(siteData.getClient() != null && !siteData.getClient().equals(userId)){
                        siteData.setClient(userId);
                        siteData.setTransfereeEmail(userId);
                    }
                    // The site's db version is turned into text by appending an empty string
                    // before it reaches checkVersion.
                    if(Boolean.TRUE.equals(checkVersion(dbVersion, siteData.getDbVersion() + ""))){
                        // The whole SiteData, including the reassigned user, is serialized to JSON
                        // and imported; the import's result string is passed through unchanged.
                        localDBImport.saveData(gson.toJson(siteData), new OnCallback<String, String>() {
                            @Override
                            public void onSuccess(String success) {
                                onCallback.onSuccess(success);
                            }

                            @Override
                            public void onError(String error) {
                                onCallback.onError(error);
                            }
                        });
                    } else {
                        onCallback.onError(Constants.RestoreSite.VERSION_FAILURE);
                    }
                } else {
                    onCallback.onError(Constants.RestoreSite.RESTORE_FAILED);
                }
            }

            @Override
            public void onFailure(Call<SiteData> call, Throwable throwable) {
                CooperLog.d(TAG, throwable.getMessage());
                // A failure whose message equals EMPTY_SITE is reported as EMPTY_SITE_ERROR; every
                // other failure becomes RESTORE_FAILED.
                if(Constants.RestoreSite.EMPTY_SITE.equals(throwable.getMessage())) {
                    onCallback.onError(Constants.RestoreSite.EMPTY_SITE_ERROR);
                } else {
                    onCallback.onError(Constants.RestoreSite.RESTORE_FAILED);
                }
            }
        });
    }

    /**
     * Any earlier queue is discarded first. Entries without a blob ID are logged and skipped; if
     * all are skipped, takeNextTask finds the list empty and reports success at once. A null or
     * empty array reports success directly, without the executor.
     */
    public void multiRestoreSiteData(String userId, SiteInfoWithBlob[] customAttributeBlobBodies, OnCallback<String, String> onCallback) {
        taskList.clear();
        if(customAttributeBlobBodies != null && customAttributeBlobBodies.length > 0) {
            for (SiteInfoWithBlob element : customAttributeBlobBodies) {
                if (element.getBlobId() != null) {
                    // restoreSite only builds the task; no request is sent until takeNextTask runs
                    // it.
                    taskList.add(restoreSite(userId, element.getSite(), element.getBlobId(), onCallback));
                }else {
                    CooperLog.d(TAG, Constants.RestoreSite.SITE_DATA_IS_NULL);
                }
            }
            takeNextTask(onCallback);
        } else {
            onCallback.onSuccess(Constants.RestoreSite.MULTI_SITE_RESTORE_SUCCESSFUL);
        }
    }

    // Pads the db version to three parts and compares it part by part with the app version.
    private Boolean checkVersion(String appVersion, String dbVersion){
        // Parts are compared one by one as numbers, with missing parts taken as 0. A non-digit
        // part throws NumberFormatException.
        String[] partsBD = dbVersion.split("\\.");
        String tempForBD = "0";
        if(partsBD.length ==1) {
            tempForBD = partsBD[0] + ".0.0";
        } else if(partsBD.length ==2) {
            tempForBD = partsBD[0] + "." + partsBD[1] + ".0";
        } else if(partsBD.length ==3) {
            tempForBD = partsBD[0] + "." + partsBD[1] + "." + partsBD[2];
        } else {
            tempForBD = tempForBD+".0.0";
        }
        String bdVer = tempForBD;

        // A db version of 2.8.1 passes against app 2.0.0 or 2.0.1. For any other app version it
        // counts as 2.0.0.
        if (Utility.compareVersions(bdVer, "2.8.1") == 0) {
            if (Utility.compareVersions(appVersion, "2.0.1") == 0) {
                bdVer = appVersion;
            } else {
                if (Utility.compareVersions(appVersion, "2.0.0") == 0){
                    bdVer = appVersion;
                } else {
                    bdVer = "2.0.0";
                }
            }
        }
        // The restore is allowed only when compareVersions of the resulting db version against the
        // app version is zero or negative.
        return Utility.compareVersions(bdVer, appVersion) <= 0;
    }

    /**
     * Builds, without running, the task for one site; each path shown ends by calling
     * takeNextTask, so errors are logged and the queue keeps moving.
     */
    private Runnable restoreSite(String userId, SiteGetResponse site, String blobId, OnCallback<String, String> onCallback){
        return new Runnable() {
            @Override
            public void run() {
                String client = site.getCustom_attributes().getTransferee();
                // A non-empty transferee different from userId goes straight to updateBlob; a
                // transferee equal to userId, or empty, first tags the blob with this device's
                // UUID, the site ID and the application ID.
                if (!userId.equals(client) && !client.equals("")) {
                    updateBlob(blobId, new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String success) {
                            restoreData(success, userId, new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String success) {
                                    CooperLog.d(TAG, success);
                                    takeNextTask(onCallback);
                                }

                                @Override
                                public void onError(String error) {
                                    CooperLog.d(TAG, error);
                                    takeNextTask(onCallback);
                                }
                            });
                        }

                        @Override
                        public void onError(String error) {
                            CooperLog.d(TAG, error);
                            takeNextTask(onCallback);
                        }
                    });
                } else {
                    BlobCustomAttributes body = new BlobCustomAttributes();
                    body.setDeviceUUID(deviceUUID);
                    body.setSiteId(site.getId());
                    body.setAppId(ApiConstant.CAT_APPLICATION_ID);
                    apiService.updateBlobCustomAttributes(blobId, body).enqueue(new Callback<BlobCustomAttributeResponse>() {
                        @Override
                        public void onResponse(Call<BlobCustomAttributeResponse> call, Response<BlobCustomAttributeResponse> response) {
                            // Runs for any HTTP response, successful or not; only a network-level
                            // failure skips the site.
                            updateBlob(blobId, new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String success) {
                                    restoreData(success, userId, new OnCallback<String, String>() {
                                        @Override
                                        public void onSuccess(String success) {
                                            CooperLog.d(TAG, success);
                                            takeNextTask(onCallback);
                                        }

                                        @Override
                                        public void onError(String error) {
                                            CooperLog.d(TAG, error);
                                            takeNextTask(onCallback);
                                        }
                                    });
                                }

                                @Override
                                public void onError(String error) {
                                    CooperLog.d(TAG, error);
                                    takeNextTask(onCallback);
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call<BlobCustomAttributeResponse> call, Throwable t) {
                            CooperLog.d(TAG, Constants.BackUpSync.FAILED_TO_ADD_BLOB_CUSTOM_ATTRIBUTE);
                            takeNextTask(onCallback);
                        }
                    });
                }
            }
        };
    }

    /**
     * Sends an empty body for blobId with permission "rw" and a date string from
     * Utility.getDateIncrementFormat, and hands the response text to onCallback; restoreSite
     * passes that text on as the blobId argument of restoreData. Only status 200 with a body
     * counts as success, so other statuses, read errors and network failures all report
     * FAILED_TO_UPDATE_BLOB.
     */
    private void updateBlob(String blobId, OnCallback<String, String> onCallback) {
        RequestBody emptyBody = RequestBody.create(null, new byte[0]);
        String dateIncrementFormatPrivate = Utility.getDateIncrementFormat(Constants.Default.DATE_FORMAT_UPDATE_BLOB);
        Call<ResponseBody> call = apiService.uploadSASURL(emptyBody, blobId, dateIncrementFormatPrivate, "rw", userToken.getDeviceUUID());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.code() == 200 && response.body() != null){
                    try {
                        // Decodes the bytes with the platform default charset.
                        String body = new String(response.body().bytes());
                        onCallback.onSuccess(body);
                    } catch (IOException e) {
                        CooperLog.d(TAG, e.getMessage());
                        onCallback.onError(Constants.RestoreSite.FAILED_TO_UPDATE_BLOB);
                    }
                } else {
                    onCallback.onError(Constants.RestoreSite.FAILED_TO_UPDATE_BLOB);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable throwable) {
                onCallback.onError(Constants.RestoreSite.FAILED_TO_UPDATE_BLOB);
            }
        });
    }
}
