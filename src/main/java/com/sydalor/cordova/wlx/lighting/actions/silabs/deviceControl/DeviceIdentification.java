/*
 * Starts or stops the identify action on one device, addressed by its decimal short address, and
 * does the work on a new background looper thread. The result always goes through
 * callback.onSuccess: "success" when the cluster call returns, or a generic "Network Connection
 * error" response carrying the device id when anything throws.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.deviceControl;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.IdentifyCluster;

public class DeviceIdentification implements ISupplierInterface {

    /**
     * A true flag starts identification and false stops it. The method returns at once, and the
     * callback later runs on the IdThread thread rather than the caller's. Each call creates and
     * ends its own thread.
     */
    public void deviceIdentification(boolean flag, String id, String name, OnCallback callback) {
        try {
            HandlerThread handlerThread = new HandlerThread("IdThread");
            handlerThread.start();
            Looper looper = handlerThread.getLooper();
            Handler handler = new Handler(looper);
            // Everything that can fail runs inside this task, so its own catch reports the error.
            handler.post(() -> {
                try {
                    CooperLog.d("DeviceIdentification", "Device Identification");
                    IdentifyCluster identifyCluster = new IdentifyCluster();
                    // id must be a decimal integer string. A parse failure here is handled by the
                    // catch inside the posted task.
                    int shortAddr = Integer.parseInt(id);
                    if (flag) {
                        identifyCluster.startIdetification(shortAddr);
                        callback.onSuccess("success");
                    } else {
                        identifyCluster.stopIdetification(shortAddr);
                        callback.onSuccess("success");
                    }
                } catch (Exception e) {
                    Log.d("DeviceIdentification", String.valueOf(e.getMessage()));
                    callback.onSuccess(Utility.getGenericMessageResponse("Network Connection error", false, Constants.DEVICE_ID, id));
                } finally {
                    // Runs on success and failure alike, so the thread ends once this single task
                    // is done instead of idling on its looper.
                    handlerThread.quitSafely();
                }
            });

        } catch (Exception e) {
            // Reached only if creating the thread or posting the task throws; the error callback
            // then runs on the caller's thread.
            Log.d("DeviceIdentification", e.getMessage());
            callback.onSuccess(Utility.getGenericMessageResponse("Network Connection error", false, Constants.DEVICE_ID, id));
        }
    }
}
