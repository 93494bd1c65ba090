/*
 * WorkManager task that starts a backup sync for the current user, keyed by the device's
 * ANDROID_ID. The constructor has Dagger inject backUpSync. doWork then initializes it with the
 * device id before calling syncData, passing a callback that only logs the outcome.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.tokens.UserToken;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.dagger.DaggerManager;

import javax.inject.Inject;

public class BackupWorkManager extends Worker {
  @Inject
  BackUpSync backUpSync;
  private final String TAG = BackupWorkManager.class.getName();
  /**
   * Field initializers run after super(context, workerParams), so getApplicationContext is already
   * available here.
   */
  private final String deviceUUID = Settings.Secure.getString(getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

  public BackupWorkManager(@NonNull Context context,
      @NonNull WorkerParameters workerParams) {
    super(context, workerParams);
    DaggerManager.getInstance().inject(this);
  }

  @NonNull
  @Override
  public Result doWork() {
    if (deviceUUID != null) {

      UserToken userToken = UserToken.getInstane();
      Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE, "\nBackup Initialized " + Utility.getDateInFormat(Constants.Default.DATE_FORMAT));

      backUpSync.initialize(deviceUUID);
      // onError casts the error to String, so syncData must report its errors as Strings.
      backUpSync.syncData(userToken.getUserId(), new OnCallback() {
        @Override
        public void onSuccess(Object data) {
          CooperLog.i(TAG, Constants.BackUpSync.BACK_UP_SUCCESSFULLY);
        }

        @Override
        public void onError(Object error) {
          CooperLog.e(TAG, Constants.BackUpSync.BACK_UP_FAILED + (String) error);
        }
      });

      // Success is returned whatever the callback reports, so WorkManager does not retry a failed
      // sync from here.
      return Result.success();
    } else {
      Utility.writeLogs(Constants.Device.BACK_SYNC_LOG_FILE, "\nBackup Failed on initialization " + Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
      return Result.failure();
    }
  }

}
