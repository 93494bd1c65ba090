/*
 * Backs up the locally stored sites to a cloud service, checks stored backups, and uploads
 * diagnostics log files. A run queues one Runnable per site in taskList. takeNextTask hands the
 * head of the queue to a single-thread executor, which posts it to the main thread. Each site task
 * runs a chain of Retrofit callbacks: fetch the site, check which device wrote the newest blob,
 * export the local data to a file, create a blob record, tag it, get a SAS URL, upload with Azure
 * storage, then update the site. The result of the chain goes to the run's callback, which may
 * start the next task. taskList, currentTask, siteFailed and fileDeleted are shared by all tasks.
 * initialize must run before any network call, because it sets apiService and deviceUUID.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.sydalor.cordova.wlx.lighting.BaseApplication;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.EatonWBLE;
import com.sydalor.cordova.wlx.lighting.actions.silabs.User;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.actions.silabs.tokens.UserToken;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.FileUtils;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.BlobCustomAttributeBackResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.BlobCustomAttributeResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.BlobCustomAttributes;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.GenericBlobUploadResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.RefreshToken;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.RefreshTokenResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.SiteBackUpResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.SiteCustomAttributes;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.SiteGetResponse;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.SiteUpdateRequest;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sites.models.SiteDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackUpSync {

    private String TAG = BackUpSync.class.getName();
    /**
     * Supplies a site's local data, exported as a String, which callCreateBlob writes to the
     * backup file.
     */
    private final LocalDBImport localDBImport;
    /**
     * Stays null until initialize is called, so every request path depends on initialize having
     * run first.
     */
    private ApiManager.ApiService apiService;
    /**
     * This device's identifier. It is written into each new blob's custom attributes and compared
     * with the device found on the newest blob to decide whether this mobile may overwrite a site.
     */
    private String deviceUUID;
    /**
     * Reads the sites of a user, or a single site, and saves the new last sync time after a
     * successful backup.
     */
    private final ISiteDBHelper iSiteDBHelper;

    //// To run multiple tasks////
    private final LinkedList<Runnable> taskList = new LinkedList<>();
    /**
     * Set to the task that takeNextTask polls, or to null when the queue was empty. refreshToken
     * reruns it after a 401, so it must still point at the task that is in flight when the token
     * is refreshed.
     */
    private Runnable currentTask;
    /**
     * Has a single thread and only posts work to uiHandler, so tasks start on the main thread in
     * the order they were handed over.
     */
    private final ScheduledExecutorService executor;
    private final Handler uiHandler;

    /**
     * Source of the stored user token JSON, the user id and the device UUID that go into SAS and
     * query requests.
     */
    UserToken userToken = UserToken.getInstane();

    /**
     * Shared by every upload task. It keeps the value left by the last upload that reached the
     * delete step. The error path does not read it.
     */
    private boolean fileDeleted = false;
    /** Set when a queued site of the current run fails; the run then ends with BACK_UP_FAILED. */
    private boolean siteFailed = false;
    /**
     * Set only by singleSiteBackUp. writeToFileQPlus uses its Cordova context for the MediaStore
     * query and falls back to the application context when it is null.
     */
    private EatonWBLE eatonWBLE;

    /**
     * Only creates the executor and the main-thread handler. apiService and deviceUUID remain
     * unset until initialize.
     */
    @Inject
    public BackUpSync(ISiteDBHelper iSiteDBHelper,LocalDBImport localDBImport) {
        this.executor = Executors.newSingleThreadScheduledExecutor();
        this.uiHandler = new Handler(Looper.getMainLooper());
        this.iSiteDBHelper=iSiteDBHelper;
        this.localDBImport=localDBImport;
    }

    /**
     * Must be called before syncData, singleSiteBackUp, checkBlob or the diagnostics upload, since
     * all of them go through apiService.
     */
    public void initialize(String deviceUUID) {
        this.deviceUUID=deviceUUID;
        apiService = ApiManager.getApiClient();
    }

    /**
     * Starts a backup of every qualifying site of the user. The outcome arrives once on the
     * callback, through the queue logic in createBackUp.
     */
    public void syncData (String userId,OnCallback callback){
        createBackUp(userId,callback);
    }
    /**
     * The executor thread does nothing but post the Runnable to the main looper, so the callback
     * runs on the main thread whatever thread called this.
     */
    private void execute(Runnable callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                uiHandler.post(callback);
            }
        });
    }
    /**
     * Starts the task at the head of the queue on the main thread. When the queue is empty, the
     * caller gets BACK_UP_SUCCESSFULLY, or BACK_UP_FAILED when a site of the run failed. An empty
     * run, or a run where every site was skipped, therefore still reports success.
     */
    private void takeNextTask(OnCallback callback) {
        // poll returns null on an empty queue. That null is what selects the final-result branch
        // below.
        Runnable task = taskList.poll();
        // Recorded before the task runs, so a 401 inside the task can rerun the same Runnable
        // through refreshToken.
        currentTask = task;
        execute(new Runnable() {
            @Override
            public void run() {
                if (task != null) {
                    task.run();
                }else {
                    if (callback!=null && siteFailed)
                        callback.onError(Constants.BackUpSync.BACK_UP_FAILED);
                    else if (callback!=null)
                        callback.onSuccess(Constants.BackUpSync.BACK_UP_SUCCESSFULLY);
                }
            }
        });
    }
    /**
     * With a user id, it loads the user's sites and lets getSiteData queue and start them. Without
     * one, it logs and reports BACK_UP_FAILED at once. Each per-site result comes back to the
     * inner callback here, which either advances the queue or ends the run.
     */
    private void createBackUp(String user_id,OnCallback onCallback){
        // Reset at the start so that a failure from an earlier run does not mark this run failed.
        siteFailed = false;
        if (user_id != null) {
            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.BACK_UP_STARTED+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
            // The getSites callback builds the queue through getSiteData. The OnCallback passed to
            // getSiteData becomes every site task's callback.
            iSiteDBHelper.getSites(user_id, new OnCallback<List<SiteDetailsDB>, DBError>() {
                @Override
                public void onSuccess(List<SiteDetailsDB> response) {
                    getSiteData(response, new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String response) {
                            // Only the exact BACK_UP_SUCCESSFULLY string advances to the next
                            // site. Any other success text ends the run and drops the remaining
                            // queued sites. For example, startBackUp reports
                            // DATA_SYNC_NON_ACTIVE_MOBILE + ": " + name as a success, and the
                            // caller receives that text.
                            if (response!=null && response.equals(Constants.BackUpSync.BACK_UP_SUCCESSFULLY))
                                takeNextTask(onCallback);
                            else {
                                taskList.clear();
                                onCallback.onSuccess(response);
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failed site does not stop the run. The next queued site starts,
                            // and the caller hears only the final result, a failure.
                            siteFailed = true;
                            takeNextTask(onCallback);
                        }
                    });
                }

                @Override
                public void onError(DBError error) {
                    // A database failure ends the run before any task is queued. The caller gets
                    // the DBError's string form.
                    onCallback.onError(error.toString());
                }
            });
        }else{
            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.BACK_UP_FAILED_USERID_NOT_FOUND+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
            onCallback.onError(Constants.BackUpSync.BACK_UP_FAILED);
        }
    }
    /**
     * Loads the site synchronously and queues one task tagged "single". startBackUp skips the
     * device check only when that literal equals ApiConstant.SINGLE_BACKUP. The task reports
     * straight to onCallback, and nothing here advances the queue after it.
     */
    public void singleSiteBackUp(EatonWBLE eatonWBLE,String siteId,OnCallback onCallback){
        /* Retreving eatonWBLE context in this file */
        initializeContext(eatonWBLE);
        // Cleared so that the final empty-queue report is not turned into a failure by an earlier
        // run.
        siteFailed = false;
        SiteDetailsDB siteDetailsDB=iSiteDBHelper.getSite(siteId);
        if (siteDetailsDB!=null) {
            taskList.add(startBackUp(siteDetailsDB,"single",onCallback));
        }else{
            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.SITE_DETAILS_NOT_FOUND+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        }
        // If the site was not found, nothing was queued. The empty queue then reports
        // BACK_UP_SUCCESSFULLY, because siteFailed was just cleared.
        takeNextTask(onCallback);
    }
    private void initializeContext(EatonWBLE eatonWBLE) {
        this.eatonWBLE = eatonWBLE;
    }

    /**
     * Fetches a blob's content to see whether a backup holds data. A successful response with an
     * empty body gives RESTORE_FAILED, any other body gives BACK_UP_SUCCESSFULLY, and a
     * non-successful response gives BACK_UP_FAILED.
     */
    public void checkBlob(String blobID, OnCallback<String,String> onCallback){
        apiService.getSiteBlobData(blobID).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body()!=null){
                    if ((response.body().equals("")))
                        onCallback.onError(Constants.RestoreSite.RESTORE_FAILED);
                    else
                        onCallback.onSuccess(Constants.BackUpSync.BACK_UP_SUCCESSFULLY);
                } else {
                    onCallback.onError(Constants.BackUpSync.BACK_UP_FAILED);
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                CooperLog.d(TAG, t.getMessage());
                // The constant is on the left, so a Throwable with a null message falls through to
                // BACK_UP_FAILED instead of throwing.
                if (Constants.BackUpSync.EMPTY_SITE.equals(t.getMessage())) {
                    onCallback.onError(Constants.BackUpSync.EMPTY_DATA);
                }else {
                    onCallback.onError(Constants.BackUpSync.BACK_UP_FAILED);
                }
            }
        });
    }
    /**
     * Decides which sites to queue, then starts the first one. Null entries and transferred,
     * read-only sites are logged and skipped. A site with no last sync time is queued. When both
     * times parse, a site is queued only if its updated time is strictly after its synced time.
     * For example, updated one minute after the sync is queued, while equal times are skipped. If
     * either time fails to parse, the site is queued anyway.
     */
    private void getSiteData(List<SiteDetailsDB> siteDetails,OnCallback onCallback){
        for (SiteDetailsDB siteDetailsDB:siteDetails) {
            if (siteDetailsDB !=null) {
                if (!siteDetailsDB.isSiteTransferred()) {
                    if (siteDetailsDB.getLastSyncTime()!=null && siteDetailsDB.getLastSyncTime().length()>0) {
                        Date syncedDate= Utility.getDateFromString(Constants.Default.DATE_FORMAT,siteDetailsDB.getLastSyncTime());
                        Date updatedDate= Utility.getDateFromString(Constants.Default.DATE_FORMAT,siteDetailsDB.getUpdatedTime());
                        if (syncedDate!=null && updatedDate!=null){
                            // Date.after is strict, so a site edited in the same instant as its
                            // last sync counts as already synced.
                            if (updatedDate.after(syncedDate)){
                                taskList.add(startBackUp(siteDetailsDB,"multiple",onCallback));
                            } else{
                                Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.BACKUP_CANNOT_BE_STARTED+siteDetailsDB.getName()+" as it is already synced "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                            }
                        }else{
                            taskList.add(startBackUp(siteDetailsDB,"multiple",onCallback));
                        }

                    } else {
                        taskList.add(startBackUp(siteDetailsDB,"multiple",onCallback));
                    }
                } else{
                    Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.BACK_UP_FAILED_SITE+siteDetailsDB.getName()+ " is in read-only mode. No changes are allowed. "+ Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                }
            } else {
                Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.SITE_DETAILS_NOT_FOUND+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
            }
        }
        // Runs even when nothing was queued. The empty queue then reports success at once.
        takeNextTask(onCallback);
    }
    /**
     * Builds the work for one site but does not run it; takeNextTask runs it later. The site is
     * fetched by C_id. Only HTTP 200 continues to the blob steps, 401 triggers a token refresh and
     * rerun, and any other status fails the site. For a "multiple" request, the backup goes ahead
     * only when the newest blob's device matches this device, or when the site has no blobs.
     */
    private Runnable startBackUp(SiteDetailsDB siteDetailsDB, String requestType,OnCallback onCallback){
        return new Runnable() {
            @Override
            public void run() {
                Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.BACK_UP_STARTED+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                apiService.getSiteData(siteDetailsDB.getC_id()).enqueue(new Callback<SiteGetResponse>() {
                    @Override
                    public void onResponse(Call<SiteGetResponse> call, Response<SiteGetResponse> response) {
                        if (response.code() == 200) {
                            SiteGetResponse siteGetResponse = response.body();
                            if (requestType.equals(ApiConstant.SINGLE_BACKUP)) {
                                callCreateBlob(siteDetailsDB, siteGetResponse,onCallback);
                            } else {
                                List<String> devicesName = new ArrayList<>();
                                getSiteMetadata(siteDetailsDB.getC_id(), new OnCallback<String, String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        // getSiteMetadata returns either the device UUID of the
                                        // newest blob or NO_DEVICES. A match means this mobile
                                        // wrote the last backup or no backup exists yet.
                                        if (response != null && (response.equals(deviceUUID) || response.equals(ApiConstant.NO_DEVICES))) {
                                            CooperLog.e(TAG, Constants.BackUpSync.DATA_SYNC_TO_ACTIVE_MOBILE);
                                            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.DATA_SYNC_TO_ACTIVE_MOBILE+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                                            callCreateBlob(siteDetailsDB, siteGetResponse,onCallback);
                                        } else {
                                            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.DATA_SYNC_NON_ACTIVE_MOBILE+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                                            // Reported through onSuccess rather than onError. In a
                                            // multi-site run, createBackUp therefore ends the
                                            // whole run with this text instead of marking a
                                            // failure.
                                            onCallback.onSuccess(Constants.BackUpSync.DATA_SYNC_NON_ACTIVE_MOBILE +": "+siteDetailsDB.getName());
                                        }
                                    }

                                    @Override
                                    public void onError(String error) {
                                        Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+error+": "+ Constants.BackUpSync.DATA_SYNC_NON_ACTIVE_MOBILE+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                                        onCallback.onError(Constants.BackUpSync.DATA_SYNC_NON_ACTIVE_MOBILE +": "+error);
                                    }
                                });
                            }
                        } else if (response.code() == 401) {
                            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.INVALID_TOKEN_FOR_THIS_SITE+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                            // refreshToken reruns currentTask, which is this Runnable, because
                            // takeNextTask set it when this task was polled and the queue does not
                            // advance while the task is in flight.
                            refreshToken(onCallback);
                        } else {
                            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.FAILED_TO_GET_SITE_DATA+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                            onCallback.onError(Constants.BackUpSync.FAILED_TO_GET_SITE_DATA);
                        }
                    }

                    @Override
                    public void onFailure(Call<SiteGetResponse> call, Throwable t) {
                        // Passes on the Throwable's message, which may be null.
                        onCallback.onError(t.getMessage());
                    }
                });
            }
        };
    }
    /**
     * Parses the stored user JSON with Gson, posts the refresh token, saves the new access and
     * refresh tokens, then reruns currentTask. A missing user, malformed JSON or a network failure
     * clears the queue and reports BACK_UP_FAILED. A response lacking either token reports
     * BACK_UP_FAILED but leaves the queue as it is.
     */
    private void refreshToken(OnCallback onCallback) {
        try {
            String tokenJson=userToken.getUserToken(userToken.getUserId());

            Gson gson = new GsonBuilder().create();
            User user = gson.fromJson(tokenJson, User.class);

            // Gson yields null here when the stored token string is null.
            if (user == null) {
                taskList.clear();
                Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE, "\n" + Constants.BackUpSync.FAILED_TO_REFRESH_TOKEN+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                onCallback.onError(Constants.BackUpSync.BACK_UP_FAILED);
                return;
            }
            RefreshToken refreshTokenRequest = new RefreshToken();
            refreshTokenRequest.setToken(user.getRefresh_token());
            apiService.refreshToken(refreshTokenRequest).enqueue(new Callback<RefreshTokenResponse>() {
                @Override
                public void onResponse(Call<RefreshTokenResponse> call, Response<RefreshTokenResponse> response) {
                    // Both new tokens must be present. A partial response takes the else branch
                    // and leaves the stored tokens unchanged.
                    if (response.body() != null && response.body().getAccess_token() != null && response.body().getRefresh_token() != null) {
                        user.setAccess_token(response.body().getAccess_token());
                        user.setRefresh_token(response.body().getRefresh_token());
                        userToken.setUserToken(user.getUserId(), gson.toJson(user));
                        // With a null currentTask, nothing is rerun and no result is reported from
                        // this branch.
                        if (currentTask != null) {
                            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.TOKEN_REFRESHED_BACKUP_STARTED+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                            currentTask.run();
                        }
                    } else {
                        Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE, "\n" + Constants.BackUpSync.FAILED_TO_GET_REFRESH_TOKEN+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                        onCallback.onError(Constants.BackUpSync.BACK_UP_FAILED);
                    }
                }

                @Override
                public void onFailure(Call<RefreshTokenResponse> call, Throwable t) {
                    taskList.clear();
                    Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE, "\n" + Constants.BackUpSync.FAILED_TO_REFRESH_TOKEN+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                    onCallback.onError(Constants.BackUpSync.BACK_UP_FAILED);
                }
            });

        } catch (JsonSyntaxException e) {
            taskList.clear();
            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE, "\n" + Constants.BackUpSync.FAILED_TO_REFRESH_TOKEN+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
            onCallback.onError(Constants.BackUpSync.BACK_UP_FAILED);

        }
    }
    /**
     * Asks the server for a SAS URL to blob_id, with permission "rw" and an expiry time from
     * getDateIncrementFormat. A 200 response with a body is read as the URL and passed to
     * uploadFile. Any other status, a body read error or a network failure reports
     * FAILED_TO_UPDATE_BLOB.
     */
    private void updateBlob(String blob_id, SiteDetailsDB siteDetailsDB, SiteGetResponse siteGetResponse,File file,OnCallback onCallback){
        // The request has no payload; all of its inputs travel as the other call arguments.
        RequestBody requestBody = RequestBody.create(null, new byte[0]);
        apiService.uploadSASURL(requestBody, blob_id, Utility.getDateIncrementFormat(Constants.Default.DATE_FORMAT_UPDATE_BLOB), "rw", userToken.getDeviceUUID()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.code() == 200 && response.body() != null) {
                    try {
                        // Reading the body can throw IOException, caught below. new String decodes
                        // with the platform default charset.
                        String sasUrl = new String(response.body().bytes());
                        Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nupdateBlob success "+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                        uploadFile(sasUrl, file, siteDetailsDB, siteGetResponse,onCallback);
                    } catch (IOException e) {
                        CooperLog.d(TAG, e.getMessage());
                        Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nupdateBlob failed "+siteDetailsDB.getName()+" "+e.getMessage()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                        onCallback.onError(Constants.RestoreSite.FAILED_TO_UPDATE_BLOB);

                    }
                } else {
                    Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nupdateBlob failed "+siteDetailsDB.getName()+" "+response.code()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                    onCallback.onError(Constants.RestoreSite.FAILED_TO_UPDATE_BLOB);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nupdateBlob failed "+siteDetailsDB.getName()+" "+t.getMessage()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                onCallback.onError(Constants.RestoreSite.FAILED_TO_UPDATE_BLOB);

            }
        });
    }
    /**
     * Starts the upload off the main thread. The "" argument is ignored by doInBackground.
     */
    private void uploadFile(String sasUrl, File file, SiteDetailsDB siteDetailsDB, SiteGetResponse siteGetResponse, OnCallback onCallback) {
        new UploadFileAsyncTaskRunner(sasUrl, file, siteDetailsDB, siteGetResponse,onCallback).execute("");
    }
    /**
     * Uploads the backup file to the SAS URL on a background thread, then calls updateSiteData and
     * deletes the local file. It is an inner class because it writes the outer fileDeleted field.
     */
    class UploadFileAsyncTaskRunner extends AsyncTask<String, String, String> {

        String url;
        File file;
        SiteDetailsDB siteDetailsDB;
        SiteGetResponse siteGetResponse;
        OnCallback onCallback;
        UploadFileAsyncTaskRunner(String url, File file, SiteDetailsDB siteDetailsDB, SiteGetResponse siteGetResponse,OnCallback onCallback) {
            this.url = url;
            this.file = file;
            this.siteDetailsDB = siteDetailsDB;
            this.siteGetResponse = siteGetResponse;
            this.onCallback=onCallback;
        }

        /**
         * Runs on the main thread before doInBackground and only logs.
         */
        protected void onPreExecute() {
            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nCall upload File "+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The SAS token inside the URL is what authorises the upload, so no separate
                // storage credentials are needed.
                CloudBlockBlob blob = new CloudBlockBlob(new URI(this.url));
                File file = new File(this.file.getAbsolutePath());
                InputStream iSteam = new FileInputStream(file);
                try {
                    // The length tells the library the exact byte count to read from the stream.
                    // The finally block closes the stream even when the upload throws.
                    blob.upload(iSteam, file.length());
                } finally {
                    iSteam.close();
                }
                // Called from this background thread. Any exception it throws while building the
                // request is caught below and reported as FAILED_TO_UPLOAD_FILE.
                updateSiteData(siteDetailsDB, siteGetResponse,onCallback);
                // The file is deleted once the update request has been enqueued, without waiting
                // for its response.
                if (file.exists()) {
                    // From Q on, the file was written by writeToFileQ to the app's external files
                    // directory, and deleteFileQPlus rebuilds that same path. Older versions
                    // delete the File directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        fileDeleted = deleteFileQPlus();
                    } else {
                        fileDeleted = file.delete();
                    }
                }
            } catch (Exception e) {
                Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"Call upload File exception "+siteDetailsDB.getName()+" "+e.getMessage()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                // Every failure here reaches onCallback.
                onCallback.onError(Constants.BackUpSync.FAILED_TO_UPLOAD_FILE + ": " + siteDetailsDB.getName());

                // Here file is the task's field, because the local variable exists only inside the
                // try. The backup file is removed on failure as well.
                if (file != null && file.exists())
                    file.delete();
            }
            // The result is unused; results are reported only through onCallback.
            return null;
        }
    }
    /**
     * Exports the site's local data to a file, creates a blob record for the site on the server,
     * tags the blob with this device, then moves on to updateBlob for the SAS upload. Failing to
     * write the file, a non-200/201 create response or a network failure fails the site with
     * FAILED_TO_CREATE_FILE.
     */
    private void callCreateBlob(SiteDetailsDB siteDetailsDB, SiteGetResponse siteGetResponse,OnCallback onCallback) {
            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nCall create blob "+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
            localDBImport.getData(siteDetailsDB.getId(), new OnCallback() {
                @Override
                public void onSuccess(Object response) {
                    Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nCall create back up "+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                    File file = null;
                    // Both this branch and the next call writeToFileQ, so from Q on the file lands
                    // in the app's external files directory. Earlier versions use
                    // Constants.STORAGE_DIRECTORY.
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                        // The exported data is assumed to be a String.
                        file = writeToFileQ((String) response);
                    } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                        file = writeToFileQ((String) response);
                    } else {
                        file = writeToFileQMinus((String) response);
                    }
                    if (file == null) {
                        onCallback.onError(Constants.BackUpSync.FAILED_TO_CREATE_FILE+": "+siteDetailsDB.getName());
                        return;
                    }
                    // The site's C_id serves as both siteId and imageName in the query options.
                    String queryParam=siteDetailsDB.getC_id();
                    // A null blob id keeps the "id" option out of the map, so the server creates a
                    // new record.
                    Map<String, String> queryOptions = getQueryOptionsForBlob(null, siteDetailsDB.getC_id(), queryParam);
                    // An effectively final copy, so the Retrofit callback below can capture it.
                    File finalFile = file;
                    apiService.createBackUp(siteDetailsDB.getC_id(), queryOptions).enqueue(new Callback<SiteBackUpResponse>() {
                        @Override
                        public void onResponse(Call<SiteBackUpResponse> call, Response<SiteBackUpResponse> response) {
                            if (response.code() == 200 || response.code() == 201) {
                                Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nCreate back up success"+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                                SiteBackUpResponse siteBackUpResponse = response.body();
                                // The new blob id is kept on the site object. updateSiteData later
                                // copies it into the site's custom attributes.
                                siteDetailsDB.setBlobId(siteBackUpResponse.getId());
                                // updateBlobCustomAttribute reports failures through onSuccess as
                                // well, so the upload continues even when tagging the blob fails.
                                updateBlobCustomAttribute(siteDetailsDB.getBlobId(), siteDetailsDB.getC_id(), new OnCallback<String, String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nUpdateBlobCustomAttributes success"+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                                        updateBlob(siteBackUpResponse.getId(), siteDetailsDB, siteGetResponse, finalFile,onCallback);
                                    }

                                    @Override
                                    public void onError(String error) {
                                        Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nUpdateBlobCustomAttributes error "+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                                        onCallback.onError(error);
                                    }
                                });

                            } else {
                                Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nCreate back up error"+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                                onCallback.onError(Constants.BackUpSync.FAILED_TO_CREATE_FILE+": "+siteDetailsDB.getName());
                            }
                        }

                        @Override
                        public void onFailure(Call<SiteBackUpResponse> call, Throwable t) {
                            CooperLog.e(TAG, Constants.BackUpSync.FAILED_TO_CREATE_BLOB + t.getMessage());
                            Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\n"+Constants.BackUpSync.FAILED_TO_CREATE_BLOB + t.getMessage()+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                            onCallback.onError(Constants.BackUpSync.FAILED_TO_CREATE_FILE+": "+siteDetailsDB.getName());
                        }
                    });

                }

                @Override
                public void onError(Object error) {
                    // The error object is assumed to be a String for logging.
                    CooperLog.e(TAG, (String) error);
                    onCallback.onError(error);
                }
            });
    }
    /**
     * Builds the query map for creating a site blob record. isContentEmpty is "true" because the
     * content is uploaded later through the SAS URL. "id" is added only for a non-null, non-empty
     * blob_id. imageTimestamp is the current time in DATE_FORMAT_UPDATE_BLOB.
     */
    private Map<String, String> getQueryOptionsForBlob(String blob_id, String site_id, String site_name) {
        Map<String, String> queryOptions = new HashMap<>();
        queryOptions.put("deviceModel", ApiConstant.DEVICE_MODEL);
        queryOptions.put("storageFolder", ApiConstant.CAT_APPLICATION_ID);
        queryOptions.put("imageDescription", ApiConstant.IMAGE_DESCRIPTION + "-" + site_id);
        queryOptions.put("imageTimestamp", Utility.getDateInFormat(Constants.Default.DATE_FORMAT_UPDATE_BLOB));
        queryOptions.put("imageVersion", ApiConstant.IMAGE_VERSION);
        queryOptions.put("isContentEmpty", "true");
        queryOptions.put("imageName", site_name);
        queryOptions.put("siteId", site_id);
        queryOptions.put("appId", ApiConstant.CAT_APPLICATION_ID);
        queryOptions.put("imageFormat", ApiConstant.IMAGE_FORMAT);
        if (blob_id != null && blob_id.length() > 0) {
            queryOptions.put("id", blob_id);
        }
        queryOptions.put("imageType", ApiConstant.IMAGE_TYPE);
        queryOptions.put("deviceId", userToken.getDeviceUUID());
        return queryOptions;
    }
    /**
     * Rebuilds the server's site record from siteGetResponse but replaces its custom attributes
     * with the local address, type, transferee and new blob id. The site version number is kept
     * from the server. On 204 it stamps the local last sync time and saves it, then reports
     * success. Any other status fails the site.
     */
    private void updateSiteData(SiteDetailsDB siteDetailsDB, SiteGetResponse siteGetResponse,OnCallback onCallback) {
        Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nCall updateSiteData "+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        SiteUpdateRequest siteUpdateRequest = new SiteUpdateRequest();
        siteUpdateRequest.setAdopterId(siteGetResponse.getAdopterId());
        siteUpdateRequest.setContact(siteGetResponse.getContact());
        siteUpdateRequest.setType(siteGetResponse.getType());

        SiteCustomAttributes siteCustomAttributes = new SiteCustomAttributes();
        siteCustomAttributes.setBlobId(siteDetailsDB.getBlobId());
        siteCustomAttributes.setType(siteDetailsDB.getType());
        // With no local address, each address field is sent as an empty string instead of null.
        siteCustomAttributes.setAddress(siteDetailsDB.getAddress() != null ? siteDetailsDB.getAddress().getAddress() : "");
        siteCustomAttributes.setCity(siteDetailsDB.getAddress() != null ? siteDetailsDB.getAddress().getCity() : "");
        siteCustomAttributes.setState(siteDetailsDB.getAddress() != null ? siteDetailsDB.getAddress().getState() : "");
        siteCustomAttributes.setCountry(siteDetailsDB.getAddress() != null ? siteDetailsDB.getAddress().getCountry() : "");
        siteCustomAttributes.setZip(siteDetailsDB.getAddress() != null ? siteDetailsDB.getAddress().getZip() : "");
        siteCustomAttributes.setTransferee(siteDetailsDB.getTransfereeEmail());
        // siteGetResponse must carry custom attributes here. Since this runs inside
        // doInBackground's try, an exception at this point surfaces as an upload failure.
        siteCustomAttributes.setSiteVersionNumber(siteGetResponse.getCustom_attributes().getSiteVersionNumber());
        siteUpdateRequest.setCustom_attributes(siteCustomAttributes);

        siteUpdateRequest.setDescription(siteGetResponse.getDescription());
        siteUpdateRequest.setEmail(siteGetResponse.getEmail());
        siteUpdateRequest.setName(siteGetResponse.getName());
        siteUpdateRequest.setPhone(siteGetResponse.getPhone());
        siteUpdateRequest.setParentSiteId(siteGetResponse.getParentSiteId());
        apiService.updateSiteData(siteDetailsDB.getC_id(), siteUpdateRequest).enqueue(new Callback<SiteBackUpResponse>() {
            @Override
            public void onResponse(Call<SiteBackUpResponse> call, Response<SiteBackUpResponse> response) {
                if (response.code() == 204) {
                    Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nCall updateSiteData success "+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                    // This time is what getSiteData compares with the updated time on the next
                    // run, so this site is skipped until it changes again.
                    siteDetailsDB.setLastSyncTime(Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                   iSiteDBHelper.updateSite(siteDetailsDB.getId(), siteDetailsDB, new OnCallback<String, DBError>() {
                        @Override
                        public void onSuccess(String response) {
                            CooperLog.i(TAG, Constants.TIME_UPDATED_SUCCESSFULLY);
                        }
                        @Override
                        public void onError(DBError error) {
                            CooperLog.e(TAG, Constants.TIME_UPDATE_FAILED + " " + error.toString());
                        }
                    });
                    // Success is reported without waiting for the local save; a failed save is
                    // only logged.
                    onCallback.onSuccess(Constants.BackUpSync.BACK_UP_SUCCESSFULLY);
                } else {
                    Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nCall updateSiteData error "+siteDetailsDB.getName()+" "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
                    onCallback.onError(Constants.BackUpSync.FAILED_TO_UPDATE_SITE + ": " + siteDetailsDB.getName());
                }
            }

            @Override
            public void onFailure(Call<SiteBackUpResponse> call, Throwable t) {
                onCallback.onError(t.getMessage());
            }
        });
    }



    //////For Finding which mobile is updated last////
    private void getBlobMetaData(String blob, OnCallback onCallback) {
        // Reads the custom attributes of one blob and passes its device UUID to onCallback. A
        // non-200 status, a missing body or a network failure gives
        // FAILED_TO_GET_CUSTOM_ATTRIBUTE.
        Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\ngetBlobMetaData "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        apiService.getBlobCustomAttributes(blob).enqueue(new Callback<BlobCustomAttributeBackResponse>() {
            @Override
            public void onResponse(Call<BlobCustomAttributeBackResponse> call, Response<BlobCustomAttributeBackResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    String deviceUuid = response.body().getCustomAttributes().getDeviceUUID();
                    onCallback.onSuccess(deviceUuid);
                } else {
                   onCallback.onError(Constants.BackUpSync.FAILED_TO_GET_CUSTOM_ATTRIBUTE);
                }
            }

            @Override
            public void onFailure(Call<BlobCustomAttributeBackResponse> call, Throwable t) {
                onCallback.onError(Constants.BackUpSync.FAILED_TO_GET_CUSTOM_ATTRIBUTE);
            }
        });
    }
    /**
     * Lists the blobs of a site and chooses the newest by created time. With no blobs it reports
     * NO_DEVICES. Otherwise it fetches the chosen blob's device UUID through getBlobMetaData. For
     * example, with blobs A and B where B was created later, findDate returns B's time and B's id
     * is looked up.
     */
    private void getSiteMetadata(String site_id, OnCallback onCallback) {
        Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\ngetSiteMetadata "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        apiService.getBlobDetails(site_id).enqueue(new Callback<List<BlobCustomAttributeBackResponse>>() {
            @Override
            public void onResponse(Call<List<BlobCustomAttributeBackResponse>> call, Response<List<BlobCustomAttributeBackResponse>> response) {
                // Shadows the deviceUUID field. Until getBlobMetaData runs, it holds a blob id,
                // not a device id.
                String deviceUUID = ApiConstant.NO_BLOB;
                if (response.code() == 200 && response.body() != null) {
                    List<BlobCustomAttributeBackResponse> blobDetails = new ArrayList<>();
                    blobDetails = response.body();
                    List<Date> dates = new ArrayList<>();
                    if (blobDetails.size() == 0) {
                        deviceUUID = ApiConstant.NO_BLOB;
                    } else if (blobDetails.size() == 1) {
                        deviceUUID = blobDetails.get(0).getId();
                    } else {
                        for (int i = 0; i < blobDetails.size(); i++) {
                            try {
                                // parse reads from the start of the string and ignores trailing
                                // text, so created values with extra characters after the seconds
                                // still parse. One unparsable value fails the whole lookup. The
                                // format uses the default time zone.
                                dates.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(blobDetails.get(i).getCreated()));
                            } catch (ParseException e) {
                                onCallback.onError(Constants.BackUpSync.FAILED_TO_GET_CUSTOM_ATTRIBUTE);
                                return;
                            }
                        }
                        // Only reached with two or more blobs, all of whose created times parsed,
                        // so the list is not empty.
                        String latestDate = findDate(dates);
                        for (int i = 0; i < blobDetails.size(); i++) {
                            // The match is on the formatted text, so the first blob whose created
                            // string contains it wins. If none matches, deviceUUID stays NO_BLOB
                            // and the result is NO_DEVICES.
                            if (blobDetails.get(i).getCreated().contains(latestDate)) {
                                deviceUUID = blobDetails.get(i).getId();
                                break;
                            }
                        }
                    }
                    // Compares references. The test is false only while deviceUUID still holds the
                    // NO_BLOB constant object itself.
                    if (deviceUUID != ApiConstant.NO_BLOB) {
                        getBlobMetaData(deviceUUID, new OnCallback<String, String>() {
                            @Override
                            public void onSuccess(String response) {
                                onCallback.onSuccess(response);
                            }

                            @Override
                            public void onError(String error) {
                                onCallback.onError(Constants.BackUpSync.FAILED_TO_GET_CUSTOM_ATTRIBUTE);
                            }
                        });
                    } else {
                        onCallback.onSuccess(ApiConstant.NO_DEVICES);
                    }
                } else {
                    onCallback.onError(Constants.BackUpSync.FAILED_TO_GET_CUSTOM_ATTRIBUTE);
                }
            }

            @Override
            public void onFailure(Call<List<BlobCustomAttributeBackResponse>> call, Throwable t) {
                // A network failure here is reported with FAILED_TO_ADD_BLOB_CUSTOM_ATTRIBUTE, not
                // FAILED_TO_GET_CUSTOM_ATTRIBUTE.
                onCallback.onError(Constants.BackUpSync.FAILED_TO_ADD_BLOB_CUSTOM_ATTRIBUTE);
            }
        });
    }
    /**
     * Sorts the caller's list in place, newest first, and formats the first entry with the same
     * pattern used for parsing. Example: for 09:00 and 11:00, compare(09:00, 11:00) returns a
     * positive value, so 11:00 moves to index 0. Milliseconds are lost in the formatted text. The
     * list must not be empty.
     */
    private String findDate(List dates) {  //// To Find the latest date
        Collections.sort(dates, new Comparator<Date>() {
            @Override
            public int compare(Date lhs, Date rhs) {
                return rhs.compareTo(lhs);
            }
        });
        Collections.reverseOrder();
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(dates.get(0));
    }
    /**
     * Tags a blob with this device's UUID, the site id and the app id; getBlobMetaData reads this
     * tag on later runs to find which mobile wrote the newest backup. A 204 gives
     * BLOB_ATTRIBUTE_ADDED_SUCCESSFULLY. Any other status, and a network failure, still call
     * onSuccess, but with FAILED_TO_ADD_BLOB_CUSTOM_ATTRIBUTE.
     */
    private void updateBlobCustomAttribute(String blob, String siteID, OnCallback onCallback) {
        BlobCustomAttributes blobCustomAttributes = new BlobCustomAttributes();
        blobCustomAttributes.setDeviceUUID(deviceUUID);
        blobCustomAttributes.setSiteId(siteID);
        blobCustomAttributes.setAppId(ApiConstant.CAT_APPLICATION_ID);
        Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE,"\nCall updateBlobCustomAttributes "+Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        apiService.updateBlobCustomAttributes(blob, blobCustomAttributes).enqueue(new Callback<BlobCustomAttributeResponse>() {
            @Override
            public void onResponse(Call<BlobCustomAttributeResponse> call, Response<BlobCustomAttributeResponse> response) {
                if (response.code() == 204) {
                    onCallback.onSuccess(Constants.BackUpSync.BLOB_ATTRIBUTE_ADDED_SUCCESSFULLY);
                } else {
                    onCallback.onSuccess(Constants.BackUpSync.FAILED_TO_ADD_BLOB_CUSTOM_ATTRIBUTE);
                }
            }

            @Override
            public void onFailure(Call<BlobCustomAttributeResponse> call, Throwable t) {
                onCallback.onSuccess(Constants.BackUpSync.FAILED_TO_ADD_BLOB_CUSTOM_ATTRIBUTE);

            }
        });
    }



    /**
     * Replaces any earlier file with the given data. Returns null on an IOException, and the caller
     * then fails the site. FileWriter encodes with the platform default charset.
     */
    private File writeToFileQ(String data) {
        File file;

        try {
            // This is the same path that deleteFileQPlus rebuilds after the upload.
            file = new File(BaseApplication.getInstance().getApplicationContext().getExternalFilesDir(null) + File.separator + Constants.SITE_FILE);
            if (file.exists()) {
                // The delete result is not checked. createNewFile and FileWriter then recreate the
                // file empty before writing.
                file.delete();
            }
            file.createNewFile();
            FileWriter out = new FileWriter(file);
            try {
                out.append(data);
                out.flush();
            } finally {
                out.close();
            }
            return file;

        } catch (IOException e) {
            CooperLog.e(TAG, String.valueOf(e.getMessage()));
        }
        return null;
    }
    /**
     * Writes the data to Constants.STORAGE_DIRECTORY under SITE_FILE, replacing any earlier file.
     * Like writeToFileQ, it returns null on an IOException, and the caller then fails the site.
     */
    private File writeToFileQMinus(String data) {
        File file;

        try {
            file = new File(Constants.STORAGE_DIRECTORY + File.separator + Constants.SITE_FILE);
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileWriter out = new FileWriter(file);
            try {
                out.append(data);
                out.flush();
            } finally {
                out.close();
            }
            return file;

        } catch (IOException e) {
            CooperLog.e(TAG, String.valueOf(e.getMessage()));
        }
        return null;
    }
    private boolean deleteFileQPlus() {
        Uri fileUri = Uri.fromFile(new File(BaseApplication.getInstance().getApplicationContext().getExternalFilesDir(null) + File.separator + Constants.SITE_FILE));
        Uri finalUri = fileUri;
        boolean isDeleted = false;
        if (finalUri != null) {
            if (finalUri.toString().contains("file://")) {
                finalUri = Uri.parse(finalUri.toString().substring(7));
            }
            // Returns false when the file is missing or cannot be deleted.
            if (new File(finalUri.getPath()).delete()) {
                isDeleted = true;
            } else
                isDeleted = false;
        }

        return isDeleted;
    }
    /**
     * Writes the data into the shared Downloads collection through MediaStore. It reuses an entry
     * named SITE_FILE in the Downloads relative path, or inserts a new entry named SITE_FILE_NAME.
     * It then writes the bytes and resolves the entry to a file path through FileUtils.getPath.
     */
    private File writeToFileQPlus(String data) {

        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("json");

        ContentValues contentValues = new ContentValues();
        contentValues.put(MediaStore.Downloads.DISPLAY_NAME, Constants.SITE_FILE_NAME);
        contentValues.put(MediaStore.Downloads.MIME_TYPE, mimeType);
        contentValues.put(MediaStore.Downloads.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);

        Uri collection = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
        Uri fileUri = null;


        String selection = MediaStore.Downloads.RELATIVE_PATH + "=?";
        String[] selectionArgs = new String[]{Environment.DIRECTORY_DOWNLOADS + "/"};
        Cursor mcursor = null;
        // Uses the Cordova context when singleSiteBackUp has set eatonWBLE, and the application
        // context otherwise.
        if (eatonWBLE != null)
            mcursor = eatonWBLE.cordova.getContext().getContentResolver().query(collection, null, selection, selectionArgs, null);
        else
            mcursor = BaseApplication.getInstance().getApplicationContext().getContentResolver().query(collection, null, selection, selectionArgs, null);
        String displayName = null;
        // With no rows, a new entry is inserted at once. With rows but no entry matching
        // SITE_FILE, fileUri stays null and the entry is inserted at the check below.
        if (mcursor.getCount() != 0) {
            while (mcursor.moveToNext()) {
                displayName = mcursor.getString(mcursor.getColumnIndex(MediaStore.Downloads.DISPLAY_NAME));
                if (displayName.equals(Constants.SITE_FILE)) {
                    Long id = mcursor.getLong(mcursor.getColumnIndex(MediaStore.Downloads._ID));
                    fileUri = ContentUris.withAppendedId(collection, id);
                    break;
                }
            }
            if (mcursor != null)
                mcursor.close();
        } else {
            CooperLog.d(TAG, "File not found");
            fileUri = BaseApplication.getInstance().getApplicationContext().getContentResolver().insert(collection, contentValues);
        }
        if (fileUri == null)
            fileUri = BaseApplication.getInstance().getApplicationContext().getContentResolver().insert(collection, contentValues);

        OutputStream outputStream = null;
        int bufferSize = 4096;
        byte[] buffer = new byte[bufferSize];
        int n;

        // getBytes encodes with the platform default charset.
        InputStream inputStream = new ByteArrayInputStream(data.getBytes());

        try {
            // Mode "rwt" truncates an existing entry, so a shorter backup leaves no old bytes
            // behind. The data is copied in chunks of 4096 bytes.
            outputStream = BaseApplication.getInstance().getApplicationContext().getContentResolver().openOutputStream(fileUri, "rwt");
            while ((n = inputStream.read(buffer)) != -1) outputStream.write(buffer, 0, n);

            outputStream.flush();

            outputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                inputStream.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
            return null;
        }
        String path = FileUtils.getPath(BaseApplication.getInstance().getApplicationContext(), fileUri);
        return new File(path);
    }

    /*-------------------- Upload Diagnostics Logs file to Cloud Blob -------------*/

    public void UploadDiagnosticsLogFiles(OnCallback onCallback) {
        // Checks for a diagnostics log folder with at least one file before queuing a single
        // upload task. Otherwise it reports which of the two conditions failed.
        String storageDirectory = Constants.STORAGE_DIRECTORY + File.separator + "wlx_lc_logs" + File.separator + "diagnostics_logs";
        File storage = new File(storageDirectory);
        if (storage.exists()) {
            if (storage.listFiles().length > 0) {
                // The upload callbacks never call takeNextTask, so the queue does not advance
                // after this task.
                taskList.add(UploadDiagnosticsLogFileToCloud(onCallback));
                takeNextTask(onCallback);
            } else {
                onCallback.onError(Constants.BackUpSync.DIAGNOSTICS_LOG_FILES_NOT_AVAILABLE_TO_UPLOAD);
            }
        } else {
            onCallback.onError(Constants.BackUpSync.DIAGNOSTICS_LOG_STORAGE_DIRECTORY_NOT_EXISTS);
        }

    }
    /**
     * Uploads every file in the diagnostics folder as a multipart request. All requests are
     * enqueued together, not one after another. Each success reports
     * DIAGNOSTICS_LOG_UPLOAD_SUCCESSFUL and deletes that file. A failed file stays on disk and
     * reports DIAGNOSTICS_LOG_UPLOAD_FAILED, so the callback can hear many results.
     */
    private Runnable UploadDiagnosticsLogFileToCloud(OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                // The folder is checked again because its contents may change between queuing and
                // running.
                String storageDirectory = Constants.STORAGE_DIRECTORY + File.separator + "wlx_lc_logs" + File.separator + "diagnostics_logs";
                File storage = new File(storageDirectory);
                if (storage.exists()) {
                    if (storage.listFiles().length > 0) {
                        File[] logFiles = storage.listFiles();
                        for (int i = 0; i < logFiles.length; i++) {
                            // A one-element array, so the anonymous callback can read the flag. It
                            // is set only for the file at the last index.
                            final boolean[] isLastFile = {false};
                            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), logFiles[i]);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("file", logFiles[i].getName(), requestFile);
                            Map<String, String> queryOptions = getDiagnosticsLogQueryOptions(logFiles[i].getName());
                            int finalI = i;
                            // Being last refers to the array index, not to the order in which
                            // responses arrive. DIAGNOSTICS_LOG_UPLOAD_COMPLETE can therefore
                            // arrive before other files finish, and it does not arrive if the last
                            // file fails.
                            if (i == logFiles.length - 1) {
                                isLastFile[0] = true;
                            }
                            apiService.uploadGenericBlob(body, requestFile, queryOptions).enqueue(new Callback<GenericBlobUploadResponse>() {
                                @Override
                                public void onResponse(Call<GenericBlobUploadResponse> call, Response<GenericBlobUploadResponse> response) {
                                    if (response.code() == 200 || response.code() == 201) {
                                        onCallback.onSuccess(Constants.BackUpSync.DIAGNOSTICS_LOG_UPLOAD_SUCCESSFUL);
                                        // The file is deleted only after its own upload returned
                                        // 200 or 201, and the delete result is not checked.
                                        logFiles[finalI].delete();
                                        if (isLastFile[0])
                                            onCallback.onSuccess(Constants.BackUpSync.DIAGNOSTICS_LOG_UPLOAD_COMPLETE);
                                    } else {
                                        onCallback.onError(Constants.BackUpSync.DIAGNOSTICS_LOG_UPLOAD_FAILED);
                                    }
                                }

                                @Override
                                public void onFailure(Call<GenericBlobUploadResponse> call, Throwable t) {
                                    onCallback.onError(Constants.BackUpSync.DIAGNOSTICS_LOG_UPLOAD_FAILED);
                                }
                            });
                        }
                    } else {
                        onCallback.onError(Constants.BackUpSync.DIAGNOSTICS_LOG_FILES_NOT_AVAILABLE_TO_UPLOAD);
                    }
                } else {
                    onCallback.onError(Constants.BackUpSync.DIAGNOSTICS_LOG_STORAGE_DIRECTORY_NOT_EXISTS);
                }
            }
        };
    }
    /**
     * Builds the query options for one diagnostics log upload. isContentEmpty is "false" because
     * the content travels in the same request. storageFolder is the app id plus a diagnostics
     * suffix, which keeps these uploads apart from site backups that use the bare app id.
     */
    private Map<String, String> getDiagnosticsLogQueryOptions(String fileName) {
        Map<String, String> queryOptions = new HashMap<>();
        queryOptions.put("deviceModel", ApiConstant.DEVICE_MODEL);
        queryOptions.put("imageDescription", ApiConstant.LOG_IMAGE_DESCRIPTION_DIAGNOSTICS);
        queryOptions.put("imageFormat", ApiConstant.LOG_IMAGE_FORMAT_CSV);
        // The uploaded name comes from the current timestamp with a .csv suffix, not from the
        // local file name.
        queryOptions.put("imageName", "Diagnostics_Log_" + Utility.getTimeStampForFileName() + ".csv");
        queryOptions.put("imageTimestamp", Utility.getDateInFormat(Constants.Default.DATE_FORMAT_UPDATE_BLOB));
        queryOptions.put("imageType", ApiConstant.LOG_IMAGE_TYPE);
        queryOptions.put("imageVersion", ApiConstant.LOG_IMAGE_VERSION);
        queryOptions.put("isContentEmpty", "false");
        queryOptions.put("product", ApiConstant.LOG_PRODUCT_TYPE);
        queryOptions.put("storageFolder", ApiConstant.CAT_APPLICATION_ID + "-diagnostics-log");
        return queryOptions;
    }
}
