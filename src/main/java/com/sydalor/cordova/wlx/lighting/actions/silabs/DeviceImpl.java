/*
 * Serves device-level requests from the plugin: connecting to a gateway address, reading a battery
 * wall station's level, and starting or stopping a Bluetooth LE scan. Connection and battery work
 * go through the NetworkConnection obtained from the supplier interface, and each reply is
 * reshaped before it is passed to the caller's OnCallback. Scanning goes through the shared
 * BluetoothScanner singleton. Each start or stop first installs a new listener bound to the
 * current call's callback, so scan events reach the callback of the call that set it.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs;

import android.bluetooth.BluetoothAdapter;
import android.os.Build;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.EatonWBLE;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.logic.BluetoothScanner;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.Device;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.callback.IBluetoothScan;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceAction;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceScan;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;

import java.util.List;

import org.json.JSONObject;

import javax.inject.Inject;

/**
 * Device scan and device action implementation, provided by Dependency Injection.
 */
public class DeviceImpl implements IDeviceScan, IDeviceAction, ISupplierInterface {

    private String TAG = this.getClass().getName();
    private final IAreaDBHelper areaDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;


    /**
     * Dagger builds this through DeviceImpl_Factory, passing in the area and device database
     * helpers it provides; both are held for the lifetime of the instance.
     */
    @Inject
    public DeviceImpl(IAreaDBHelper areaDBHelper, IDevicesDBHelper iDevicesDBHelper) {
        this.areaDBHelper = areaDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
    }


    @Override
    public void connectToDevice(String deviceName, String address, OnCallback onCallback) {
        // Connects the gateway link at this address; the outcome is reported as the network JSON
        // text that wlx_checkNetworkConnection also answers with.
        try {
            // The empty second argument is passed to connectToNetwork as is. Both JSON outcomes
            // are turned into strings before they reach the caller.
            getNetworkConnection().connectToNetwork(address, "", new OnCallback<JSONObject, JSONObject>() {
                @Override
                public void onSuccess(JSONObject result) {
                    onCallback.onSuccess(result.toString());
                }

                @Override
                public void onError(JSONObject error) {
                    onCallback.onError(error.toString());
                }
            });
        } catch (Exception e) {
            // Anything thrown while starting the connection is caught here and reported on the
            // same error path as a failed connection, using the exception's message, which may be
            // null.
            onCallback.onError(e.getMessage());
        }
    }

    /**
     * Reads the battery code of the battery wall station connected and answers its level.
     */
    @Override
    public void getBatteryWallStationLevel(OnCallback onCallback) {
        // The raw Integer code is unboxed and translated to a level string, while error strings
        // pass through untouched.
        getNetworkConnection().readBatteryLevel(new OnCallback<Integer, String>() {
            @Override
            public void onSuccess(Integer batteryLevelInt) {
                onCallback.onSuccess(getBatteryLevel(batteryLevelInt));
            }

            @Override
            public void onError(String error) {
                onCallback.onError(error);
            }
        });
    }

    /**
     * Maps the wall station's numeric battery code to a level constant: 0 is high, 1 low, 2 very
     * low and 255 a reading error. Any other value, for example 3 or -1, falls to the not-found
     * constant.
     */
    private String getBatteryLevel(int batteryLevelInt) {
        String batteryLevel;
        switch (batteryLevelInt) {
            case 0:
                batteryLevel = Constants.BATTERY_LEVEL_HIGH;
                break;
            case 1:
                batteryLevel = Constants.BATTERY_LEVEL_LOW;
                break;
            case 2:
                batteryLevel = Constants.BATTERY_LEVEL_VERYLOW;
                break;
            case 255:
                batteryLevel = Constants.BATTERY_LEVEL_READING_ERROR;
                break;
            default:
                batteryLevel = Constants.BATTERY_LEVEL_NOT_FOUND;
        }
        return batteryLevel;
    }

    @Override
    public void scanDevices(EatonWBLE eatonWBLE, List<String> deviceList, BluetoothAdapter bluetoothAdapter, OnCallback onCallback) {
        boolean isScaning;
        // Location services are required only below Android 12 (API S). On an older device with
        // location turned off the scan is refused, while on 12 and up this check is skipped.
        if (!Utility.locationServicesEnabled(eatonWBLE) && android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            onCallback.onError(Constants.LOCATION_DISABLED);
            return;
        } else if (bluetoothAdapter.isDiscovering()) {
            CooperLog.w(TAG,Constants.ERROR_TRIED_SCAN);
            onCallback.onError(Constants.ERROR_TRIED_SCAN);
            return;
        } else {
            // The true flag passed with the listener marks it as belonging to a running scan;
            // stopScan registers its own listener with false.
            isScaning = true;
            // One OnCallback receives many results through onSuccess: each found Device, then the
            // stop message as a String. The caller's callback must therefore accept repeated calls
            // carrying either type.
            IBluetoothScan iBluetoothScan = new IBluetoothScan() {
                @Override
                public void scanResult(Device device) {
                    CooperLog.d(TAG,"Device on scanResult : " + device.getMacAddress());
                    onCallback.onSuccess(device);
                }

                @Override
                public void scanStopped(String message) {
                    CooperLog.d(TAG,"Message on scanStopped in scanDevices: " + message);
                    onCallback.onSuccess(message);
                }

                @Override
                public void onError(String message) {
                    onCallback.onError(message);
                }
            };
            // The listener is installed before startLeScan so that results produced right after
            // the start already reach this callback. deviceList is handed to the scanner
            // unchanged.
            BluetoothScanner.getInstance().setBluetoothScanListener(iBluetoothScan, isScaning);
            BluetoothScanner.getInstance().startLeScan(deviceList);
        }
    }


    @Override
    public void stopScan(OnCallback onCallback) {
        boolean isScaning = false;
        // This listener ignores device results and reports only the stop message or an error to
        // this call's callback.
        IBluetoothScan iBluetoothScan = new IBluetoothScan() {
            @Override
            public void scanResult(Device result) {
                //Unused method
            }

            @Override
            public void scanStopped(String message) {
                CooperLog.d(TAG,"Message on scanStopped in stopScan: " + message);
                onCallback.onSuccess(message);
            }

            @Override
            public void onError(String message) {
                onCallback.onError(message);
            }
        };
        // Set before stopLeScan so that the listener receiving the stop notification is the one
        // bound to this call's callback.
        BluetoothScanner.getInstance().setBluetoothScanListener(iBluetoothScan, isScaning);
        BluetoothScanner.getInstance().stopLeScan();
    }
}
