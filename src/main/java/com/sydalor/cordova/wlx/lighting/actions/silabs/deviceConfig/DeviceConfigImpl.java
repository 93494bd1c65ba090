/*
 * Reads and writes lighting-device attributes through a DeviceDetailsCluster. The cluster is
 * addressed by the unicast address that the devices DB stores for the device id. For
 * occupancy-sensor attributes, each write or read result is copied into the device's
 * StandaloneDeviceInfo and saved back with updateDevice before the caller hears back. Zone moves
 * go to DeviceMovement. Occupancy settings are applied or removed through DeviceOccupancySettings
 * for the zoneId field, and each path answers FINISHED_ALL_REQUEST after a two-second delay. A
 * single-thread executor relays tasks onto the main looper, and a queue of vendor-model tasks is
 * drained one task per dimming-level reply.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.SingleDeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.occupancy.OccupancyResponse;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.OpcodeData;
import com.sydalor.cordova.wlx.lighting.actions.silabs.provision.ProvisionGroupDetails;
import com.sydalor.cordova.wlx.lighting.actions.silabs.provision.ProvisioningBindingProcess;
import com.sydalor.cordova.wlx.lighting.actions.silabs.provision.ProvisioningBindingType;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceConfig;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.OccupancySensor;
import com.sydalor.cordova.wlx.lighting.database.devices.models.StandaloneDeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.DeviceDetailsCluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceConfigImpl implements IDeviceConfig, ISupplierInterface {

    private final String TAG = DeviceConfigImpl.class.getName();


    /**
     * One worker thread, so tasks given to execute are relayed in the order they are submitted
     * before being posted to uiHandler.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    private final LinkedList<Runnable> taskList = new LinkedList<>();
    private final LinkedList<Runnable> taskStandaloneList = new LinkedList<>();
    /**
     * Bound to the main looper, so anything posted here, including the timeout check, runs on the
     * UI thread whatever thread posts it.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Queue of pending vendor-model requests; takeNextGetVendorModleMessageTask removes and runs
     * the head, one per call.
     */
    private final LinkedList<Runnable> getVendorModelTasksqueue = new LinkedList<>();


    private final ISceneSet iSceneSet;
    private final IAreaDBHelper iAreaDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final IZoneDBHelper iZoneDBHelper;

    private final SingleDeviceMovement singleDeviceMovement;
    private final Lazy<IDevice> iDevice;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;
    private final DeviceUtils deviceUtils;
    private final DeviceMovement deviceMovement;
    private final DeviceOccupancySettings deviceOccupancySettings;



    private Runnable currentTask;
    /**
     * Read by setupTimeout when its three-second delay ends; the timeout error is reported only
     * while this is still false.
     */
    private boolean timeoutFlag = false;
    private boolean deviceCountflag = false;

    private Boolean zonableDevice = false;

    private String deviceType;
    private String deviceSubType;
    private final ArrayList<ProvisionGroupDetails> provisionGroupDetailList = new ArrayList<>();
    private int productIdFromDcd;
    private boolean doesSupportZone;
    /**
     * Chooses the branch in occupancySettings: when non-null its id is applied to the zone, and
     * when null the zone's occupancy settings are removed.
     */
    private OccupancySetDetailsDB occupancySetDetailsDB;
    /**
     * Zone whose group occupancy settings are applied or removed by applyOccupancySettings and
     * removeOccupancySettings.
     */
    private String zoneId;
    public static DeviceConfigImpl instance;


    /**
     * Dagger supplies every collaborator. IDevice comes wrapped in dagger.Lazy, so it is not
     * created until get() is first called on the wrapper.
     */
    @Inject
    public DeviceConfigImpl(IAreaDBHelper iAreaDBHelper, IDevicesDBHelper iDevicesDBHelper,IZoneDBHelper iZoneDBHelper,
                            IOccupancySetDBHelper iOccupancySetDBHelper, Lazy<IDevice> iDevice, DeviceUtils deviceUtils,
                            SingleDeviceMovement singleDeviceMovement,DeviceMovement deviceMovement,
                            ISceneSet iSceneSet,DeviceOccupancySettings deviceOccupancySettings) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.iDevice = iDevice;
        this.singleDeviceMovement = singleDeviceMovement;
        this.iSceneSet = iSceneSet;
        this.deviceUtils = deviceUtils;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.deviceMovement = deviceMovement;
        this.deviceOccupancySettings = deviceOccupancySettings;
    }

    /**
     * Dispatches a write by option name. Dimming and emergency writes only talk to the device. The
     * OCS writes also record the new value in the stored device and save it before calling back.
     * The device record is loaded first, so its unicast address and its current standalone info
     * are captured once and shared by every nested callback.
     */
    @Override
    public void setDeviceAttribute(String options,String deviceId,int value,int trid, OnCallback onCallback) {
        DeviceDetailsDB dbDevice = iDevicesDBHelper.getDevice(deviceId);
        int unicastAddress = dbDevice.getUnicastAddress();
        DeviceDetailsCluster deviceDetailsCluster = new DeviceDetailsCluster();
        // Only 1 counts as on: value 1 gives true, while 0 or 2 give false. The state and LED
        // cases store this flag rather than the raw value.
        boolean sensorState=value==1?true:false;
        // When the device has no StandaloneDeviceInfo, a fresh sensor and a fresh info object are
        // made here. They are only joined when a success callback calls setOccupancySensor.
        OccupancySensor occupancySensor  = dbDevice.getStandaloneDeviceInfo() == null ? new OccupancySensor() : dbDevice.getStandaloneDeviceInfo().getOccupancySensor();
        StandaloneDeviceInfo standaloneDeviceInfo =  dbDevice.getStandaloneDeviceInfo() == null ? new StandaloneDeviceInfo() : dbDevice.getStandaloneDeviceInfo();

        // String switch: a null option throws NullPointerException, and an option matching no case
        // does nothing, so onCallback is never invoked.
        switch (options) {
            case "SetDimmableLevel":
                // The level is passed through Converters.convertLevel before sending. The caller's
                // own callback receives the cluster's reply unchanged.
                deviceDetailsCluster.setDimmingDeviceLevel(unicastAddress, Converters.convertLevel(value), trid,onCallback);
                break;
            case "SetEmergencyMode":
                // The cluster's Boolean outcome is turned into the plain strings the caller
                // expects, so no DB write happens for emergency mode.
                deviceDetailsCluster.setEmergencyToggleOnOff(unicastAddress,Constant.EM_TOGGLE_ON_ATTR_ID,value, new OnCallback<Boolean, Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        String responseData = "Finished all request";
                        onCallback.onSuccess(responseData);
                    }

                    @Override
                    public void onError(Boolean response) {
                        String responseData = "Unable to set Emergency Mode";
                        onCallback.onError(responseData);
                    }
                });
                break;

            case "SetOCSSensitivity":
                // Sensitivity is written with the fixed Constant.attrType instead of a type read
                // from the device. This differs from the state and LED cases below.
                deviceDetailsCluster.setAttributeDD(unicastAddress, Constant.OCSSensitivity, Constant.attrType,value,new OnCallback<Boolean, Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        // Value 0 is stored as "0" and any other value as "1". For example, a
                        // write of 2 is saved as "1".
                        String sensitivity=value==0?"0":"1";
                        occupancySensor.setSensitivity(sensitivity);
                        standaloneDeviceInfo.setOccupancySensor(occupancySensor);
                        saveOCSInfoInDB(dbDevice, standaloneDeviceInfo, onCallback);
                    }
                    @Override
                    public void onError(Boolean response) {
                        String responseData= "Unable to set device details";
                        onCallback.onError(responseData);
                    }
                });
                break;
            case "SetOCSSensorState":

                // Two steps: first ask the device for the attribute's type, then write the value
                // tagged with that type. A failure at either step gives the same error string.
                deviceDetailsCluster.getAttributeTypeFromDDResponse(unicastAddress,Constant.OCSSensorState, new OnCallback<Integer, String>() {
                    @Override
                    public void onSuccess(Integer response) {
                        // Hex-string round trip that gives back the same number for a non-negative
                        // type, for example 48 becomes "30" and then 48 again.
                        String attrType = Integer.toHexString(response);
                        int attrValue =Integer.parseInt(attrType, 16);
                        deviceDetailsCluster.setAttributeDD(unicastAddress, Constant.OCSSensorState,attrValue,value,new OnCallback<Boolean, Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean response) {
                                        // sensorState was derived from the outer value before any
                                        // callback ran, so the stored flag matches what was sent.
                                        occupancySensor.setSensorState(sensorState);
                                        standaloneDeviceInfo.setOccupancySensor(occupancySensor);
                                        saveOCSInfoInDB(dbDevice, standaloneDeviceInfo, onCallback);
                                    }
                                    @Override
                                    public void onError(Boolean  response) {
                                        String responseData= "Unable to set device details";
                                        onCallback.onError(responseData);
                                    }
                                });
                    }
                    @Override
                    public void onError(String response) {
                        String responseData= "Unable to set device details";
                        onCallback.onError(responseData);
                    }
                });
                break;
            case "SetOCSLEDState":
                // Same read-type-then-write sequence as the sensor-state case, applied to the LED
                // attribute.
                deviceDetailsCluster.getAttributeTypeFromDDResponse(unicastAddress,Constant.OCSLEDState, new OnCallback<Integer, String>() {
                    @Override
                    public void onSuccess(Integer response) {
                        String attrType = Integer.toHexString(response);
                        int attrValue =Integer.parseInt(attrType, 16);
                        deviceDetailsCluster.setAttributeDD(unicastAddress, Constant.OCSLEDState,attrValue,value,new OnCallback<Boolean, Boolean>() {
                            @Override
                            public void onSuccess(Boolean response) {
                                // The LED state is kept in the sensor's isEsmEnabled flag, set
                                // true only when the written value was 1.
                                occupancySensor.setIsEsmEnabled(sensorState);
                                standaloneDeviceInfo.setOccupancySensor(occupancySensor);
                                saveOCSInfoInDB(dbDevice, standaloneDeviceInfo, onCallback);
                            }
                            @Override
                            public void onError(Boolean  response) {
                                String responseData= "Unable to set device details";
                                onCallback.onError(responseData);
                            }
                        });
                    }
                    @Override
                    public void onError(String response) {
                        String responseData= "Unable to set device details";
                        onCallback.onError(responseData);
                    }
                });
                break;

        }
    }

    /**
     * Attaches the updated info to the loaded device object and saves the whole record. The caller
     * gets "Finished all request" only after the DB confirms, or "Unable to set device details" if
     * the save fails.
     */
    private void saveOCSInfoInDB(DeviceDetailsDB device, StandaloneDeviceInfo standaloneDeviceInfo, OnCallback onCallback){
        device.setStandaloneDeviceInfo(standaloneDeviceInfo);
        iDevicesDBHelper.updateDevice(device.getId(), device, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String response) {
                String responseData = "Finished all request";
                onCallback.onSuccess(responseData);
            }

            @Override
            public void onError(DBError response) {
                String responseData= "Unable to set device details";
                onCallback.onError(responseData);
            }
        });
    }
    /**
     * Dispatches a read by option name. Dimming-level and lux reads pass the caller's callback
     * straight to the cluster. Emergency mode replies with {"result": boolean} without touching
     * the DB. Each OCS read first updates the in-memory sensor model, then saves it through
     * updateOCSSensorInfo, which replies with the raw value.
     */
    @Override
    public void getDeviceAttribute(String options, String deviceId, OnCallback onCallback) {
        DeviceDetailsDB dbDevice = iDevicesDBHelper.getDevice(deviceId);
        int unicastAddress = dbDevice.getUnicastAddress();
        DeviceDetailsCluster deviceDetailsCluster = new DeviceDetailsCluster();
        OccupancySensor occupancySensor  = dbDevice.getStandaloneDeviceInfo() == null ? new OccupancySensor() : dbDevice.getStandaloneDeviceInfo().getOccupancySensor();
        StandaloneDeviceInfo standaloneDeviceInfo =  dbDevice.getStandaloneDeviceInfo() == null ? new StandaloneDeviceInfo() : dbDevice.getStandaloneDeviceInfo();

        switch (options) {
            case "GetDimmableLevel":
                deviceDetailsCluster.getDimmingDeviceActualLevel(unicastAddress, onCallback);
                break;
            case "GetDLSLuxReading":
                deviceDetailsCluster.getDayLightCurrentReadingForDeviceDetails(unicastAddress, onCallback);
                break;
            case "GetOCSLEDState":
                deviceDetailsCluster.getAttributeDD(unicastAddress, Constant.OCSLEDState, new OnCallback<Integer, Boolean>() {
                    @Override
                    public void onSuccess(Integer response) {
                        // A read of 1 marks the LED flag enabled; 0 or any other value marks it
                        // disabled.
                        boolean sensorState= response == 1 ? true: false;
                        occupancySensor.setIsEsmEnabled(sensorState);
                        standaloneDeviceInfo.setOccupancySensor(occupancySensor);
                        updateOCSSensorInfo(dbDevice, standaloneDeviceInfo, response, onCallback);
                    }

                    @Override
                    public void onError(Boolean response) {
                        String responseData= "Unable to fetch device details";
                        onCallback.onError(responseData);
                    }
                });
                break;
            case "GetOCSSensitivity":
                deviceDetailsCluster.getAttributeDD(unicastAddress, Constant.OCSSensitivity, new OnCallback<Integer, Boolean>() {
                    @Override
                    public void onSuccess(Integer response) {
                                // On read, 1 is stored as "1" and anything else as "0". For
                                // example, a read of 2 is stored as "0", while a write of 2 above
                                // is stored as "1".
                                String sensitivity=response==1?"1":"0";
                                occupancySensor.setSensitivity(sensitivity);
                                standaloneDeviceInfo.setOccupancySensor(occupancySensor);
                                updateOCSSensorInfo(dbDevice, standaloneDeviceInfo, response, onCallback);
                            }

                    @Override
                    public void onError(Boolean response) {
                        String responseData= "Unable to fetch device details";
                        onCallback.onError(responseData);
                    }
                });
                break;
            case "GetOCSHoldTime":
                deviceDetailsCluster.getAttributeDD(unicastAddress,Constant.getOCSHoldTime, new OnCallback<Integer, Boolean>() {
                    @Override
                    public void onSuccess(Integer response) {
                        // Hold time is saved exactly as the device returns it, with no unit change
                        // or range check.
                        occupancySensor.setHoldTime(response);
                        standaloneDeviceInfo.setOccupancySensor(occupancySensor);
                        updateOCSSensorInfo(dbDevice, standaloneDeviceInfo, response, onCallback);
                    }
                    // A failed hold-time read is reported to the caller's onCallback as an error.
                    @Override
                    public void onError(Boolean response) {
                        String responseData= "Unable to fetch device details";
                        onCallback.onError(responseData);
                    }
                });
                break;
            case "GetOCSSensorState":
                deviceDetailsCluster.getAttributeDD(unicastAddress,Constant.OCSSensorState, new OnCallback<Integer, Boolean>() {
                    @Override
                    public void onSuccess(Integer response) {
                        int attrValue =response;
                        // As with the LED read, only 1 counts as the sensor being on.
                        boolean attrState=attrValue==1?true:false;
                        occupancySensor.setSensorState(attrState);
                        standaloneDeviceInfo.setOccupancySensor(occupancySensor);
                        updateOCSSensorInfo(dbDevice, standaloneDeviceInfo, response, onCallback);
                    }
                    @Override
                    public void onError(Boolean response) {
                        String responseData= "Unable to fetch device details";
                        onCallback.onError(responseData);
                    }
                });
                break;
            case "GetEmergencyMode":
                deviceDetailsCluster.getEmergencyToggleState(unicastAddress,Constant.EM_TOGGLE_ON_ATTR_ID, new OnCallback<Boolean, Boolean>() {
                    @Override
                    public void onSuccess(Boolean response) {
                        // The reply wraps the Boolean as {"result": true or false}. If building
                        // the JSON fails, the caller gets the same error text as a failed read.
                        JSONObject responseData = new JSONObject();
                        try {
                            responseData.put("result", response);
                            onCallback.onSuccess(responseData);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            String responseData1= "Unable to fetch Emergency Mode";
                            onCallback.onError(responseData1);
                        }

                    }
                    @Override
                    public void onError(Boolean response) {
                        String responseData1= "Unable to fetch Emergency Mode";
                        onCallback.onError(responseData1);
                    }
                });
                break;
            case "GetOCSCurrentStatus":
                deviceDetailsCluster.getAttributeDD(unicastAddress,Constant.OCSCurrentStatus, new OnCallback<Integer, Boolean>() {
                    @Override
                    public void onSuccess(Integer response) {
                        int value =response;
                        // Current status is saved as the string "1" only for a read of 1, and "0"
                        // otherwise.
                        String currentStatus=value==1?"1": "0";
                        occupancySensor.setCurrentStatus(currentStatus);
                        standaloneDeviceInfo.setOccupancySensor(occupancySensor);
                        updateOCSSensorInfo(dbDevice, standaloneDeviceInfo, response, onCallback);
                    }
                    @Override
                    public void onError(Boolean response) {
                        String responseData= "Unable to fetch device details";
                        onCallback.onError(responseData);
                    }
                });
                break;
        }
    }

    /**
     * Saves the device and only then replies. On success it sends {"result": readValue}, the raw
     * integer read from the device rather than the converted form stored in the DB. A failed save
     * reports "Unable to set device details" even though the request was a read.
     */
    private void updateOCSSensorInfo(DeviceDetailsDB device, StandaloneDeviceInfo standaloneDeviceInfo, int readValue, OnCallback onCallback){
        device.setStandaloneDeviceInfo(standaloneDeviceInfo);
        iDevicesDBHelper.updateDevice(device.getId(), device, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String response) {
                JSONObject responseData = new JSONObject();
                try {
                    responseData.put("result", readValue);
                    onCallback.onSuccess(responseData);
                } catch (JSONException e) {
                    e.printStackTrace();
                    String responseData1= "Unable to fetch device details";
                    onCallback.onError(responseData1);
                }

            }
            @Override
            public void onError(DBError response) {
                String responseData= "Unable to set device details";
                onCallback.onError(responseData);
            }
        });
    }


    /**
     * Loads the device fresh, sets its occupancy-sensor flag and saves it. Success or failure is
     * only logged, since there is no caller callback to notify.
     */
    private void updateDeviceWithOccSensorState(String deviceId,boolean value){
        DeviceDetailsDB dbDevice = iDevicesDBHelper.getDevice(deviceId);
        dbDevice.setOccupancySensorEnabled(value);
        iDevicesDBHelper.updateDevice(dbDevice.getId(),dbDevice, new OnCallback() {
            @Override
            public void onSuccess(Object response) {
                CooperLog.i(TAG, "Device updates with Occupancy State " + response);
            }

            @Override
            public void onError(Object response) {
                CooperLog.e(TAG, "Failed to update device with Occupancy Sensor state " + response);
            }
        });
    }

    /**
     * Get zone type Op code data
     *
     * @param type - type of zone
     * @return OpCodeData for corresponding zone type.
     */
    public OpcodeData getZoneTypeOpCodeData(String type) {
        OpcodeData opcodeData;
        // Only the last constructor argument changes: OTHER gives 1, NON_DIMMABLE gives 2,
        // RECEPTACLE gives 3, and any other type gives 0. The comparison lowercases type first, so
        // a null type throws NullPointerException.
        if (type.toLowerCase().equals(Constants.Zone.OTHER)) {
            opcodeData = new OpcodeData(194, 255, 2, 90, 16, 1, 1);
        } else if (type.toLowerCase().equals(Constants.Zone.NON_DIMMABLE)) {
            opcodeData = new OpcodeData(194, 255, 2, 90, 16, 1, 2);
        } else if (type.toLowerCase().equals(Constants.Zone.RECEPTACLE)) {
            opcodeData = new OpcodeData(194, 255, 2, 90, 16, 1, 3);
        } else {
            opcodeData = new OpcodeData(194, 255, 2, 90, 16, 1, 0);
        }
        return opcodeData;
    }

    /**
     * A Handler made with no arguments uses the calling thread's looper, so this must be called on
     * a thread that has one. After 2000 ms it runs disconnectFromNetwork and then reports
     * FINISHED_ALL_REQUEST as success.
     */
    private void handleDisconnectFromNetwork(OnCallback onCallback) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                disconnectFromNetwork();
                onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
            }
        }, 2000);
    }

    /**
     * Get device display name post configuration
     *
     * @param model - type of device to show in app post provisioning (after configuration)
     * @return IS-OLMT, IS-OHMT, IS-ILMT, IS-IHMT, IS-ECO, IS-BLE, Relay Switchpack, BPW, Wall Station or Unknown
     */
    private String getDeviceDisplayNamePostConfiguration(String model) {
        String type = "Unknown";
        // Three keypad families each map to one label: the BKPD models give "BPW" and the LCKPD
        // models give "Wall Station". "Integrated Sensor" becomes "IS-BLE", any model not listed
        // stays "Unknown", and a null model throws NullPointerException.
        switch (model) {
            case "BKPD3":
            case "BKPD5":
            case "BKPD7":
                type = "BPW";
                break;
            case "IS-OLMT":
                type = "IS-OLMT";
                break;
            case "IS-OHMT":
                type = "IS-OHMT";
                break;
            case "IS-ILMT":
                type = "IS-ILMT";
                break;
            case "IS-IHMT":
                type = "IS-IHMT";
                break;
            case "IS-ECO":
                type = "IS-ECO";
                break;
            case "LCKPD3":
            case "LCKPD5":
            case "LCKPD7":
                type = "Wall Station";
                break;
            case "Integrated Sensor":
                type = "IS-BLE";
                break;
            case "RSP":
                type = "Relay Switchpack";
                break;
        }
        return type;
    }


    /**
     * Only networkId and zoneId are used: the zone is handed to DeviceMovement.deleteZone, and the
     * reply is wrapped by Utility.getGenericMessageResponseNodeId. The caller's onSuccess fires on
     * both outcomes.
     */
    @Override
    public void moveDevicesToZone(Context context, String networkId, String zoneId,
                                  ProvisioningBindingType provisioningBindingType,
                                  OnCallback onCallback) {

        deviceMovement.deleteZone(networkId, zoneId, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String response) {
                // The true flag marks this wrapped response as a success, as opposed to the false
                // flag used on the error path.
                JSONObject result = Utility.getGenericMessageResponseNodeId(response,true);
                onCallback.onSuccess(result);
            }

            @Override
            public void onError(String response) {
                // failures are reported through onSuccess with a failure flag in the response
                JSONObject errorResult = Utility.getGenericMessageResponseNodeId(response,false);
                onCallback.onSuccess(errorResult);
            }
        });
    }


    /**
     * Entry point for the occupancy step. Either branch ends by calling onCallback.onSuccess with
     * FINISHED_ALL_REQUEST about two seconds after DeviceOccupancySettings answers.
     */
    private void  occupancySettings(OnCallback onCallback){


        if(occupancySetDetailsDB != null){
            CooperLog.i(TAG, "Applying Occupancy Settings while provisioning");
            applyOccupancySettings(onCallback);
        }else{
            CooperLog.i(TAG, "NOT Applying Occupancy Settings while provisioning");
            removeOccupancySettings(onCallback);
        }
    }

    /**
     * Removes the zone's occupancy settings, passing false as the second argument. Success and
     * error are handled the same way: wait 2000 ms on the current looper, run
     * disconnectFromNetwork, then report FINISHED_ALL_REQUEST as success, so the caller cannot
     * tell a failed removal apart.
     */
    private void  removeOccupancySettings(OnCallback onCallback){

        deviceOccupancySettings.removeOccupancySettings(zoneId, false, new OnCallback() {
            @Override
            public void onSuccess(Object response) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        disconnectFromNetwork();
                        onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                    }
                }, 2000);
            }

            @Override
            public void onError(Object response) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        disconnectFromNetwork();
                        onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                    }
                }, 2000);
            }
        });
    }

    /**
     * Called only through occupancySettings once occupancySetDetailsDB is known to be non-null,
     * since its id is read here. It applies that set to zoneId with the same delayed
     * disconnect-and-finish ending on both outcomes.
     */
    private void  applyOccupancySettings(OnCallback onCallback){

        deviceOccupancySettings.setAllGroupOccupancySettings(occupancySetDetailsDB.getId(),
                zoneId, false, new OnCallback() {
                    @Override
                    public void onSuccess(Object response) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                disconnectFromNetwork();
                                onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                            }
                        }, 2000);
                    }

                    @Override
                    public void onError(Object response) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                disconnectFromNetwork();
                                onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                            }
                        }, 2000);
                    }
                });
    }


    /**
     * Takes the first area listed on the device, fetches the devices stored in that area, and
     * searches them for one with the same device address. A device with no areas, or an area with
     * no devices, ends the search early.
     */
    private void deleteDeviceIfExistInDB(DeviceDetailsDB dbDevice) {
        //check if device already exists in its first area
        Optional<DeviceInfo> deviceInfoOptional = dbDevice.getAreas().stream().findFirst();

        if (deviceInfoOptional.isPresent()) {
            // This local zoneId hides the zoneId field for the rest of the block, so the field is
            // not changed here.
            String zoneId = deviceInfoOptional.get().getId();
            List<DeviceDetailsDB> devices = iDevicesDBHelper.getDeviceInArea(zoneId);

            if (devices != null && devices.size() > 0) {
                Optional<DeviceDetailsDB> deviceOptional = devices.stream()
                        .filter(device -> device.getDeviceAddress().equals(dbDevice.getDeviceAddress()))
                        .findFirst();

                if (deviceOptional.isPresent()) {
                }
            }
        }
    }

    /**
     * Two hops: the task is first queued on the single executor thread, and that thread posts it
     * to the main looper. It therefore always runs on the UI thread, and tasks keep their
     * submission order.
     */
    private void execute(Runnable task, OnCallback onCallback) {
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    uiHandler.post(task);
                }
            });
    }

    /**
     * Schedules a one-time check three seconds ahead on the main looper. Nothing cancels it, so
     * whether the caller gets onError("false") depends only on timeoutFlag at that moment.
     */
    private void setupTimeout(OnCallback onCallback){
                uiHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(!timeoutFlag){
                            onCallback.onError(Boolean.toString(false));
                        }
                    }
                }, 3000);

    }

    /**
     * Runs at most one queued task, synchronously on the caller's thread. poll removes the task
     * before it runs, so a task is never run twice. The next task starts only when this is called
     * again, as the two getLevelValue response methods do after delivering each reply.
     */
    private void takeNextGetVendorModleMessageTask(OnCallback onCallback){
        if (!getVendorModelTasksqueue.isEmpty()) {
            Runnable task = getVendorModelTasksqueue.poll();
            if (task != null) {
                task.run();
            }
        }else {
            getVendorModelTasksqueue.clear();
        }

    }

    /**
     * Builds {"message": FINISHED_ALL_REQUEST}. If put fails, the error is logged and an empty
     * object is returned instead.
     */
    private JSONObject getJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("message", Constants.FINISHED_ALL_REQUEST);
        } catch (JSONException exception) {
            CooperLog.e(TAG, exception.getMessage());
        }
        return object;
    }

    @Override
    public void getSensorOccupancyStatus(String groupId, String deviceId, int network, OnCallback<OccupancyResponse, OccupancyResponse> onCallback) {
        iAreaDBHelper.getArea(groupId);
        DeviceDetailsDB dbDevice = iDevicesDBHelper.getDevice(deviceId);
        int unicastAddress= dbDevice.getUnicastAddress();
        DeviceDetailsCluster deviceDetailsCluster = new DeviceDetailsCluster();
    }

    @Override
    public void clearDeviceDetailsHPOTimerOnExit(String deviceId, String zoneId, Object ob, OnCallback onCallback) {
        // A zero timer clears the level timer that setDimmingDeviceLevel set on the light.
        new DeviceDetailsCluster().setDimmingDeviceLevel(iDevicesDBHelper.getDevice(deviceId).getUnicastAddress(), 0, 0, onCallback);
    }




    /**
     * Wraps the level as {"intValue": value} in a VendorModelMessageResult of type
     * GET_DIMMING_LEVEL. The caller hears about this request before the next queued task starts,
     * so replies come back in queue order. A JSONException skips both the callback and the queue
     * step and is only logged.
     */
    private void getLevelValueSuccessResponse(OnCallback onCallback, int value) {
        JSONObject response = new JSONObject();
        try {
            response.put("intValue", value);
            VendorModelMessageResult result = new VendorModelMessageResult();
            result.setType(Constants.GET_DIMMING_LEVEL);
            result.setObject(response);
            onCallback.onSuccess(result);
            takeNextGetVendorModleMessageTask(onCallback);
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
    }

    /**
     * Mirrors the success path but reports intValue 0 through onError. It then still moves the
     * queue on, so one failed level read does not stall the requests behind it.
     */
    private void getLevelValueErrorResponse(OnCallback onCallback) {
        JSONObject response = new JSONObject();
        try {
            response.put("intValue", new Integer(0));
            VendorModelMessageResult result = new VendorModelMessageResult();
            result.setType(Constants.GET_DIMMING_LEVEL);
            result.setObject(response);
            onCallback.onError(result);
            takeNextGetVendorModleMessageTask(onCallback);
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
    }

    /**
     * Keeps only the first process whose type equals ProvisioningBindingType.Area.toString(), so
     * the list holds zero or one DeviceInfo. For example, if the second and third processes both
     * match, only the second one's id is copied. An empty array gives an empty list.
     */
    private ArrayList<DeviceInfo> getDeviceInfo(ProvisioningBindingProcess[] provisioningBindingProcesses) {
        ArrayList<DeviceInfo> deviceInfoList = new ArrayList<>();
        Optional<ProvisioningBindingProcess> processOptional = Arrays.stream(provisioningBindingProcesses)
                .filter(bindingProcess -> ProvisioningBindingType.Area.toString().equals(bindingProcess.getType())).findFirst();

        if (processOptional.isPresent()) {
            DeviceInfo info = new DeviceInfo();
            info.setId(processOptional.get().getId());
            deviceInfoList.add(info);
        }

        return deviceInfoList;
    }

    private void disconnectFromNetwork(){


    }


}
