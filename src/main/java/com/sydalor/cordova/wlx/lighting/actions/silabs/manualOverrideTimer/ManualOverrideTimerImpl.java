/*
 * Pushes Manual Override Timer settings (state, warning blink, timer) for an area to the lighting
 * hardware through ManualOverideTimerCluster, and on the default path also records them in the
 * area's database entry. The six-argument overload marks the call as aimed at one assigned device
 * by setting two fields, then delegates to the five-argument overload, which copies those fields
 * and clears the flag. Both steps are posted to the main looper: the attribute write after 500 ms
 * and the database update after 2000 ms. On the assigned-device path the write result answers the
 * caller's callback; otherwise the database result does.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.manualOverrideTimer;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.callback.IManualOverrideTimer;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.ManualOvrTimerDBHelper;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.ManualOverideTimerCluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;

import javax.inject.Inject;

public class ManualOverrideTimerImpl implements IManualOverrideTimer, ISupplierInterface {

    private String TAG = this.getClass().getName();
    /**
     * Bound to the main looper, so both delayed steps run on the main thread in the order they are
     * due.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    private IAreaDBHelper areaDBHelper;
    private IZoneDBHelper zoneDBHelper;

    private IOccupancySetDBHelper iOccupancySetDBHelper;

    private ManualOvrTimerDBHelper manualOvrTimerDBHelper;

    /**
     * Set only by the six-argument overload and cleared by the next five-argument call; together
     * with address, it selects the assigned-device path.
     */
    private boolean applyMotOnAssignedDevice = false;
    private int address = 0;

    @Inject
    public ManualOverrideTimerImpl(IAreaDBHelper areaDBHelper, ManualOvrTimerDBHelper iOccupancyActionDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper, IZoneDBHelper zoneDBHelper) {
        this.areaDBHelper = areaDBHelper;
        this.manualOvrTimerDBHelper = iOccupancyActionDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.zoneDBHelper = zoneDBHelper;
    }

    /**
     * Example: passing address 5 sends the write at 500 ms to device 5, skips the database update,
     * and answers onCallback with this method's fixed messages.
     */
    public void saveManualOverrideTimerConfiguration(String areaId, Boolean state, Boolean blinkWarn, int timer, int address, OnCallback<String, String> onCallback) {
        // The delegated call reads both fields when it is made, so they must be set before delegating.
        this.address = address;
        applyMotOnAssignedDevice = true;
        saveManualOverrideTimerConfiguration(areaId,state,blinkWarn,timer, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String response) {
               onCallback.onSuccess("Manual Override Timer applied and configured successfully");
            }

            @Override
            public void onError(String error) {
                onCallback.onError("Failed to Configure Manual Override Timer");
            }
        });

    }

    @Override
    public void saveManualOverrideTimerConfiguration(String areaId, Boolean state, Boolean blinkWarn, int timer, OnCallback<String, String> onCallback) {
        final AreaDetailsDB areaDetailsDB = areaDBHelper.getArea(areaId);
        // The flag and address are copied before the flag is cleared, so a later direct call to
        // this overload falls back to the default destination even though address keeps its old
        // value.
        final boolean onAssignedDevice = applyMotOnAssignedDevice;
        final int assignedAddress = address;
        applyMotOnAssignedDevice = false;
        final ManualOverideTimerCluster manualOverideTimerCluster = new ManualOverideTimerCluster();
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                int address = assignedAddress;
                // Without an assigned device, the write goes to Constant.destnationAddress instead
                // of the stored address.
                if(!onAssignedDevice){
                    address = Constant.destnationAddress;
                }
                manualOverideTimerCluster.setMotAttributes(address,state,timer, blinkWarn, new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String response) {
                        CooperLog.d(TAG, "Write Attribute Success callback for write to zone - MOT attributes :  ");
                       // On the default path the write result is only logged, and the caller is
                       // answered from the database step instead.
                       if(onAssignedDevice) {
                           onCallback.onSuccess("Manual Override Timer applied and configured successfully");
                       }
                    }

                    @Override
                    public void onError(String error) {
                        CooperLog.d(TAG, "Write Attribute Error callback for write to zone - MOT attributes :  ");
                        if(onAssignedDevice) {
                            onCallback.onError("Failed to Configure Manual Override Timer");
                        }
                    }
                });
            }
        }, 500);
        // Runs 1500 ms after the write is due and never checks its result, so on the default path
        // the area is updated in the database even if the write failed.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!onAssignedDevice) {
                    manualOvrTimerDBHelper.updateMotInArea(areaDetailsDB, state, blinkWarn, timer, new OnCallback<String, DBError>() {
                        @Override
                        public void onSuccess(String response) {
                            onCallback.onSuccess("Manual Override Timer applied and configured successfully");
                        }

                        @Override
                        public void onError(DBError error) {
                            CooperLog.d(TAG, "MOT not updated in area - Error");
                            onCallback.onError("Failed to Configure Manual Override Timer");
                        }
                    });
                }
            }
        }, 2000);
    }
}
