/*
 * Writes an area's after-hours occupancy state and unoccupied level to a device through
 * AfterhoursOccupancyCluster, and on the default path also stores them on the area record. Both
 * steps run as tasks posted with delays to a main-thread Handler: 500 ms for the device write and
 * 2000 ms for the database update. The address overload sets the shared address and a one-shot
 * flag, then calls the three-argument method, which chooses the path. With the flag, the device
 * result answers the caller. Without it, the write goes to a fixed address and the database result
 * answers.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.afterhoursOccupancy;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.callback.IAfterhoursOccupancy;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.AfterhoursOccDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.AfterhoursOccupancyCluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;

import javax.inject.Inject;

/**
 * Implementation for AfterHours Occupancy operations - Save Configuration and Apply it to Area
 */
public class AfterhoursOccupancyImpl implements IAfterhoursOccupancy, ISupplierInterface {

    private String TAG = getClass().getName();
    private AfterhoursOccDBHelper afterhoursOccDBHelper = null;
    private IAreaDBHelper areaDBHelper = null;
    private IOccupancySetDBHelper iOccupancySetDBHelper = null;
    private IZoneDBHelper zoneDBHelper;
    /**
     * The delayed tasks read address when they run, not when the call is made. A value set between
     * the call and the task firing is the one used. applyAhoOnAssignedDevice is read when the call
     * is made and then cleared, so it applies to that call only.
     */
    private int address = 0;
    private boolean applyAhoOnAssignedDevice = false;

    /**
     * Tasks post to the main looper, so both delayed steps run on the UI thread whatever thread
     * calls save. The 500 ms task always runs before the 2000 ms one.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    @Inject
    public AfterhoursOccupancyImpl(IAreaDBHelper areaDBHelper, AfterhoursOccDBHelper afterhoursOccDBHelper,
                                   IOccupancySetDBHelper iOccupancySetDBHelper, IZoneDBHelper zoneDBHelper) {
        this.areaDBHelper = areaDBHelper;
        this.afterhoursOccDBHelper = afterhoursOccDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.zoneDBHelper = zoneDBHelper;
    }

    /**
     * Save Afterhours Occupancy Configuration to the device at the given address
     */
    public void saveAfterhoursOccConfiguration(String areaUUID, Boolean state, int unOccupiedLevel, int address, OnCallback<String, String> onCallback) {
        // Setting the flag sends the next call down the device-write path. The wrapper callback
        // then replaces any message the inner path reports with this method's own fixed success or
        // failure text.
        this.address = address;
        this.applyAhoOnAssignedDevice = true;
        saveAfterhoursOccConfiguration(areaUUID, state, unOccupiedLevel, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String successMessage) {
                onCallback.onSuccess("After Hours Occupancy applied and configured successfully");
            }

            @Override
            public void onError(String errorMessage) {
                onCallback.onError("Failed to Configure After Hours Occupancy");
            }
        });
    }

    /**
     * Without the flag, the write goes to Constant.destnationAddress and its result is only
     * logged; the caller is answered by the database step at 2000 ms. With the flag, the write
     * goes to the set address, its result is reported, and the database is not touched.
     */
    @Override
    public void saveAfterhoursOccConfiguration(String areaId, Boolean state, int unOccupiedLevel, OnCallback<String, String> onCallback) {

        // The area is looked up at call time, and the record captured here is the one the 2000 ms
        // task later updates.
        AreaDetailsDB areaDetailsDB = areaDBHelper.getArea(areaId);
        AfterhoursOccupancyCluster afterhoursOccupancyCluster = new AfterhoursOccupancyCluster();
        // Copying the flag to a local lets both tasks see this call's value even after the field
        // is reset.
        final boolean applyOnDevice = applyAhoOnAssignedDevice;
        applyAhoOnAssignedDevice = false;

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!applyOnDevice) {
                    // This overwrites the shared field, so the default address stays there until
                    // the address overload sets it again.
                    address = Constant.destnationAddress;
                }

                afterhoursOccupancyCluster.setAhoAttributes(address, state, unOccupiedLevel, new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Only the device path reports here. On the default path the database task
                        // answers the caller instead.
                        if (applyOnDevice) {
                            onCallback.onSuccess("After Hours Occupancy applied and configured successfully");
                        }
                        CooperLog.d(TAG, "Write Attribute Success callback for write to zone - AHO UnOccupied Level :  " + unOccupiedLevel);
                    }

                    @Override
                    public void onError(String s) {
                        if (applyOnDevice) {
                            onCallback.onError("Failed to Configure Manual Override Timer");
                        }
                        CooperLog.d(TAG, "Write Attribute Error callback for write to zone - AHO UnOccupied Level :  " + String.valueOf(state));
                    }
                });
            }
        }, 500);

        // Runs 1500 ms after the device write is posted but does not wait for its callback, so the
        // area record is updated whether or not the write succeeded.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!applyOnDevice) {
                    afterhoursOccDBHelper.updateAhoInArea(areaDetailsDB, state, unOccupiedLevel, new OnCallback<String, DBError>() {
                        @Override
                        public void onSuccess(String s) {
                            onCallback.onSuccess("After Hours Occupancy applied and configured successfully");
                        }

                        @Override
                        public void onError(DBError dbError) {
                            onCallback.onError("Failed to Configure After Hours Occupancy");
                            CooperLog.d(TAG, "AHO not updated in area - Error");
                        }
                    });
                }
            }
        }, 2000);
    }

}
