/*
 * Writes manual override timer settings into an area record and saves that area through an area
 * helper, passing the outcome to the caller's callback. The constructor fetches the shared
 * database from the DatabaseHelper singleton. If that throws, the failure is only logged as a
 * warning and the field stays null. updateMotInArea changes the timer object the area already
 * holds, then saves the whole area under its own id.
 */
package com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer;

import com.couchbase.lite.Database;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IManualOvrTimerDBHelper;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.models.ManualOverrideTimer;

public class ManualOvrTimerDBHelper implements IManualOvrTimerDBHelper {

  private static String TAG = ManualOvrTimerDBHelper.class.getName();
  public Database database;

  public ManualOvrTimerDBHelper() {
    // Any exception from getInstance or getDatabase is caught here, so construction always
    // completes, possibly with a null database.
    try {
      database = DatabaseHelper.getInstance().getDatabase();
    } catch (Exception e) {
      CooperLog.w(TAG, e.getMessage());
    }
  }

  @Override
  public  void updateMotInArea(AreaDetailsDB areaDetailsDB, boolean state, boolean blinkWarn, int duration, OnCallback<String, DBError> onCallback) {

    AreaDBHelper areaDBHelper = new AreaDBHelper();
    // Precondition: the area must already carry a timer object, since a null here makes the
    // setTimer call below throw.
    ManualOverrideTimer manualOverrideTimer = areaDetailsDB.getManualOverrideTimer();
    manualOverrideTimer.setTimer(duration);
    manualOverrideTimer.setState(state);
    manualOverrideTimer.setBlinkWarn(blinkWarn);
    areaDetailsDB.setManualOverrideTimer(manualOverrideTimer);

    // The whole area document is rewritten under its own id, so any other area fields changed on
    // this object are saved too.
    areaDBHelper.updateArea(areaDetailsDB.getId(), areaDetailsDB, new OnCallback<String, DBError>() {
      @Override
      public void onSuccess(String result) {
        // The caller gets a fixed message rather than the helper's result string, and is told
        // before the log line runs.
        onCallback.onSuccess("MOT DB updated in area");
        CooperLog.d(TAG, "Database : Updated MOT in area to timer : "+manualOverrideTimer.getTimer()+" and state "+manualOverrideTimer.getState()+" and blinkWarn state : "+ manualOverrideTimer.getBlinkWarn());
      }

      @Override
      public void onError(DBError dbError) {
        // The DBError is forwarded unchanged.
        onCallback.onError(dbError);
        CooperLog.d(TAG, "Database : MOT not updated in area - Error");
      }
    });
  }
}
