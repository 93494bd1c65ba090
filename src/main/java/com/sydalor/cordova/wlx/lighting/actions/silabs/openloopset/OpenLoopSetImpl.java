/*
 * Creates, lists, renames, enables and deletes open loop daylight sets of an area, and assigns
 * sensor and output devices to them, by combining daylight set DB lookups with
 * OpenLoopDaylightCluster attribute writes. Every public method reports through an OnCallback.
 * Most of them read the set record with getDaylightSetDetailsDB, act on the set's OLDL address or
 * on a device, and then update or delete the record. Assigning and unassigning are handed to the
 * injected AssignedInput, AssignedOutput, UnAssignedInput and UnAssignedOutput helpers. The public
 * short_address field is shared state: deleteOpenLoop and updateStatus overwrite it before their
 * cluster calls. Several cluster calls are started without being waited for, so DB changes and
 * callbacks can arrive before the device writes finish.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions.VendorModelException;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.OpenLoopSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.OpenLoopSetDetails;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.JobQueue;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBUtils;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsBase;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsResponseDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.AssignedOLDL;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.OutputDevices;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.OpenLoopDaylightCluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.json.JSONArray;

public class OpenLoopSetImpl implements IOpenLoopSet , ISupplierInterface {

    /**
     * Shared by deleteOpenLoop and updateStatus. Each sets it to an OLDL address or a device
     * unicast address just before the cluster call that uses it, so its value only means something
     * right after that assignment. It keeps its last value between calls.
     */
    public int short_address;
    /**
     * Log tag for the CooperLog calls here, except the gain logging in setOpenLoopGainValue, which
     * uses its own labels.
     */
    private final String TAG = OpenLoopSetImpl.class.getName();
    public IAreaDBHelper areaDBHelper;
    private final IDaylightSetDBHelper iDaylightSetDBHelper;
    private final DaylightSetDBLayer daylightSetDBLayer;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final OpenLoopSetUtil openLoopSetUtil;
    private final AssignedOutput assignedOutput;
    private final AssignedInput assignedInput;
    private final UnAssignedInput unAssignedInput;
    private final UnAssignedOutput unAssignedOutput;
    private final ISensorSet iSensorSet;
    private final SensorSetDBLayer sensorSetDBLayer;


    /**
     * Only stores the injected collaborators. The helper passed as iSensorSetActions becomes
     * iDaylightSetDBHelper, which handles most daylight set reads and writes below.
     */
    @Inject
    public OpenLoopSetImpl(IAreaDBHelper areaDBHelper, IDaylightSetDBHelper iSensorSetActions,IDevicesDBHelper iDevicesDBHelper,DaylightSetDBLayer daylightSetDBLayer,OpenLoopSetUtil openLoopSetUtil, AssignedOutput assignedOutput, AssignedInput assignedInput, UnAssignedInput unAssignedInput, UnAssignedOutput unAssignedOutput, ISensorSet iSensorSet, SensorSetDBLayer sensorSetDBLayer) {
        this.areaDBHelper = areaDBHelper;
        this.iDaylightSetDBHelper = iSensorSetActions;
        this.daylightSetDBLayer = daylightSetDBLayer;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.openLoopSetUtil = openLoopSetUtil;
        this.assignedOutput = assignedOutput;
        this.assignedInput = assignedInput;
        this.unAssignedInput = unAssignedInput;
        this.unAssignedOutput = unAssignedOutput;
        this.iSensorSet = iSensorSet;
        this.sensorSetDBLayer = sensorSetDBLayer;
    }

    /**
     * Builds a daylight set from the given details, gives it the next free OLDL address of the area
     * and stores it in the DB. Reports "Created" or "Not Created" through onSuccess().
     * @param areaId area of the new set
     * @param sensorSetDetails set details as a string
     * @param onCallback receives the result
     */
    @Override
    public void createOpenLoopSet(String areaId, String sensorSetDetails, OnCallback onCallback) {
        // The details string is parsed into an OpenLoopSet, and a null result ends in
        // onError("Error") with nothing stored.
        OpenLoopSet openLoopSet = Utility.getOpenLoopDayLightSetObjectFromString(sensorSetDetails);
        if (openLoopSet !=null){
            // The area from the argument replaces whatever area the details string carried, before
            // the DB model is built from it.
            openLoopSet.setDaylight_area(areaId);
            DaylightSetDetailsDB daylightSetDetailsDB = openLoopSetUtil.buildDaylightSetDetailsDB(openLoopSet);
            if (daylightSetDetailsDB!=null){

                // The address is chosen before the insert, from the open sets already stored, so
                // the new set does not count toward its own address. Example: stored addresses 3
                // and 4 give 5.
                daylightSetDetailsDB.setOldlAddress(addOLDLAddress(areaId));

                // Both outcomes go to onSuccess: a DB failure arrives as the string "Not Created",
                // so callers must check the value rather than wait for onError.
                iDaylightSetDBHelper.createDaylightSet(daylightSetDetailsDB, new OnCallback<String, DBError>() {
                            @Override
                            public void onSuccess(String response) {
                                onCallback.onSuccess("Created");
                            }

                            @Override
                            public void onError(DBError error) {
                                onCallback.onSuccess("Not Created");
                            }
                        }

                );
            }else{
                // The DB model builder returned null, so nothing is stored and no address is
                // taken.
                onCallback.onError("Error");
            }
        }else{
            onCallback.onError("Error");
        }

    }

    /**
     * Picks the OLDL address for a new set. The area's first open-loop set gets
     * Constants.OLDL_ADDRESS, and every later one gets one more than the highest open-loop address
     * already stored in the area. Example:
     * sets at 5, 7 and 9 give 10. Gaps left by deleted sets are not reused, so addresses only
     * grow.
     */
    private int addOLDLAddress(String areaId) {
        int lastOLDLAddress = 0;
        // Only DaylightType.Open sets count, so other daylight types in the area do not move the
        // address. The list's size decides between the start value and max plus one.
        List<DaylightSetDetailsDB> daylightSetDetailsDBS = iDaylightSetDBHelper.getDaylightSets(areaId, DaylightType.Open);
        if(daylightSetDetailsDBS.size() == 0){
            lastOLDLAddress = Constants.OLDL_ADDRESS;
        }else{
            daylightSetDetailsDBS = iDaylightSetDBHelper.getDaylightSets(areaId, DaylightType.Open);
            // The highest getOldlAddress plus one. get() relies on the list being non-empty, which
            // the size check above provides.
            lastOLDLAddress = daylightSetDetailsDBS.stream().max(Comparator.comparingInt(DaylightSetDetailsBase::getOldlAddress)).map(DaylightSetDetailsDB::getOldlAddress).get()+1;
        }
        return lastOLDLAddress;
    }

    /**
     * Loads the open loop daylight sets of the area and passes them as JSON to onSuccess().
     * @param areaId
     * @param onCallback
     */
    @Override
    public void getOpenLoopSetList(String areaId, OnCallback onCallback) {
        // The asynchronous overload of getDaylightSets. The list is turned into JSON by
        // DaylightSetDBUtils before onSuccess, and a DB error is passed on as its toString().
        iDaylightSetDBHelper.getDaylightSets(areaId, DaylightType.Open,
                new OnCallback<List<DaylightSetDetailsResponseDB>, DBError>() {
                    @Override
                    public void onSuccess(List<DaylightSetDetailsResponseDB> daylightSetList) {
                        onCallback.onSuccess(DaylightSetDBUtils.getInstance().getOpenLoopDaylightSetJSONObject(daylightSetList));
                    }

                    @Override
                    public void onError(DBError error) {
                        onCallback.onError(error.toString());
                    }
                });

    }

    /**
     * get all the details of Open Loop
     * @param areaId use to get the devices and daylight sets of the area
     * @param oldlId  use to get daylight set data
     * @param onCallback  to send the data
     */
    @Override
    public void getOpenLoopSetDetails(String areaId,String oldlId, OnCallback onCallback) {
        // A null result means no such set and falls through to the final onError.
        OpenLoopSetDetails openLoopSetDetails =   daylightSetDBLayer.getOpenLoopSetDetails(oldlId);
        if (openLoopSetDetails != null) {
            // The area's device list is needed to build the response. A null list is reported with
            // the same "OLDL not found" text as a missing set, so callers cannot tell the two
            // cases apart.
            List<DeviceDetailsDB> deviceDetailsDBS = iDevicesDBHelper.getDeviceInArea(areaId);
            if (deviceDetailsDBS != null) {
                List<DaylightSetDetailsDB> daylightSetDetailsDBS = iDaylightSetDBHelper.getDaylightSets(areaId, DaylightType.Open);
                // buildDeviceList combines the set details, the area's devices and all open sets
                // of the area, and the result is sent as a JSON object. The return keeps the final
                // onError from running.
                onCallback.onSuccess(Utility.objectToJSONObject(openLoopSetUtil.buildDeviceList(openLoopSetDetails, deviceDetailsDBS, daylightSetDetailsDBS)));
                return;
            }
            else{
                CooperLog.d(TAG, "OLDL not found " + oldlId);
                onCallback.onError("OLDL not found");
                return;
            }
        } else{
            // This branch only logs; the error itself is sent by the onError after this if/else.
            CooperLog.d(TAG, "OLDL not found "  + oldlId);
        }
        onCallback.onError("OLDL not found");
    }


    /**
     * Assigns the sensor device to the OLDL set. A sensor already assigned to the set is unassigned first.
     *
     * @param oldlSetId
     * @param deviceId
     * @param onCallback
     */
    @Override
    public void assignedSensor(String oldlSetId, String deviceId, OnCallback onCallback) {
        try {
            CooperLog.d(TAG, "Oldl ID is: "+ oldlSetId + "Device Id is: "+ deviceId);
            daylightSetDBLayer.getOpenLoopSetDetails(oldlSetId);
            // The set record from iDaylightSetDBHelper is what both the unassign and the assign
            // step work from. Without it the assignment is refused.
            DaylightSetDetailsDB daylightSetDetailsDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(oldlSetId);
            if (daylightSetDetailsDB !=null){
                /**
                 *  check if oldl Set have input device or not
                 *  if yes then unassign it first
                 *  then assign the new sensor
                 * */
                if(daylightSetDetailsDB.getInputDevice()!= null) {
                    CooperLog.d(TAG, "Found input device");
                    // The current input device is unassigned even when it equals deviceId.
                    // assignedInput starts only from this success callback, so the new sensor is
                    // assigned after the old one is removed. The record passed on is the one read
                    // before the unassign.
                    unassignedSensorSet(oldlSetId, daylightSetDetailsDB.getInputDevice(), new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String data) {
                            // This try is needed because the outer try only covers exceptions
                            // thrown while assignedSensor itself is still running, not later ones
                            // inside this callback.
                            try{
                                assignedInput.assignedSensor(oldlSetId, deviceId, daylightSetDetailsDB, new OnCallback<String, String>() {
                                    @Override
                                    public void onSuccess(String data) {
                                        onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                                    }

                                    @Override
                                    public void onError(String error) {
                                        CooperLog.d(TAG, error);
                                        onCallback.onError("Error");
                                    }
                                });
                            }catch(Exception exp){
                                CooperLog.d(TAG, exp.getMessage());
                                onCallback.onError("Error");
                            }
                        }

                        @Override
                        public void onError(String error) {
                            CooperLog.d(TAG, error);
                            // Unassign errors carry their text appended to "Error", while assign
                            // errors are reduced to plain "Error".
                            onCallback.onError("Error"+error);
                        }
                    });
                } else {
                    CooperLog.d(TAG, "Not found sensor");
                    // With no current input device, the new sensor is assigned directly, with no
                    // unassign step.
                    assignedInput.assignedSensor(oldlSetId, deviceId, daylightSetDetailsDB, new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String data) {
                            onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                        }

                        @Override
                        public void onError(String error) {
                            onCallback.onError("Error");

                        }
                    });
                }
            }else{
                CooperLog.d(TAG, "OLDL not yet created.");
                onCallback.onError("OLDL not yet created.");
            }
        } catch (Exception exp){
            // Reached for exceptions thrown synchronously, such as from the DB lookups or from
            // unassignedSensorSet, which declares throws Exception.
            CooperLog.d(TAG, exp.getMessage());
            onCallback.onError("Error");
        }

    }


    /**
     * assignedOutPut()
     * assigns the output device to the OLDL set
     * @param onCallback1 listener for OnCallback interface for communication between interface to interface functionality
     *
     */
    @Override
    public void assignedOutPut(String openLoopId, String deviceId, OnCallback onCallback1) {
        try {

            // A missing set is logged and reported as "Error", and assignedOutput is not called.
            DaylightSetDetailsDB daylightSetDetailsDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(openLoopId);
            if (daylightSetDetailsDB !=null){
                // The true argument is passed to assignedOutput unchanged. The helper's error text
                // reaches onCallback1 as it is, and success is reported as
                // Constants.FINISHED_ALL_REQUEST.
                assignedOutput.assignedOutPut(openLoopId,deviceId, daylightSetDetailsDB,true, new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String data) {
                        onCallback1.onSuccess(Constants.FINISHED_ALL_REQUEST);

                    }

                    @Override
                    public void onError(String error) {
                        onCallback1.onError(error);
                    }
                });

            }else{
                CooperLog.d(TAG, "OLDL set not found");
                onCallback1.onError("Error");

            }
        } catch (VendorModelException | IOException exp){
            CooperLog.d(TAG, "OLDL set "+exp.getMessage());
            onCallback1.onError("Error");

        }


    }


    /**
     * testMode()
     * sets the test mode value on every OLDL set with output devices that uses the same input sensor,
     * one after the other through a job queue.
     * @param onCallback listener for OnCallback interface for communication between interface to interface functionality
     */
    @Override
    public void testMode(String oldlId, int testMode, OnCallback onCallback){
        try{
            DaylightSetDetailsDB daylightSetDetailsDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(oldlId);
            // Test mode is applied per input sensor. Without a set record or an input device there
            // is nothing to look up, so onError(false) is sent.
            if(daylightSetDetailsDB  != null && daylightSetDetailsDB.getInputDevice() != null){
                // The sensor set lists every OLDL set the sensor is assigned to, so one call
                // reaches all sets sharing this sensor, not only oldlId.
                SensorSetDetailsDB sensorSetDetailsDB  = iSensorSet.getSensorSetByDeviceId(daylightSetDetailsDB.getInputDevice());
                if(sensorSetDetailsDB !=null){
                    // One queue and one cluster instance serve all tasks of this call. The tasks
                    // run one after another because each task starts the next one from its write
                    // callback.
                    JobQueue jobQueue = new JobQueue();
                    OpenLoopDaylightCluster openLoopDaylightCluster = new OpenLoopDaylightCluster();
                    // Once the writes succeeded, each set written keeps its test mode, as the gain
                    // is kept.
                    List<DaylightSetDetailsDB> written = new ArrayList<>();
                    // saved is both the callback handed to the queue and the one the last task
                    // ends with. On success it stores testMode == 1 on the written sets before
                    // answering, so any value other than 1 is stored as false.
                    OnCallback saved = new OnCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            saveTestMode(written.iterator(), testMode == 1, data, onCallback);
                        }

                        @Override
                        public void onError(Object error) {
                            onCallback.onError(error);
                        }
                    };
                    // Sets without output devices, or whose record is missing, get no task and are
                    // not marked. Example: a sensor in set A with two outputs, B with none and C
                    // with one queues writes for A and C only, in that order, and written holds A
                    // and C.
                    sensorSetDetailsDB.getAssignedOLDL().forEach(assignedOLDL -> {
                        DaylightSetDetailsDB dayLDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(assignedOLDL.getOldlSetId());
                        if(dayLDB!= null &&  dayLDB.getOutputDevices() != null && dayLDB.getOutputDevices().size() > 0){
                            // The write goes to the address stored in the sensor set's
                            // AssignedOLDL entry, not to the address in the set record.
                            jobQueue.addJob(buildTestModeTask(openLoopDaylightCluster,assignedOLDL.getOldlAddress(),testMode, saved, jobQueue));
                            written.add(dayLDB);
                        }

                    });
                    // An empty queue means no set sharing this sensor has outputs, which is
                    // reported as onError(false).
                    if(!jobQueue.isEmpty()){
                        jobQueue.takeNextTask(saved);
                    } else{
                        onCallback.onError(false);
                    }
                } else{
                    onCallback.onError(false);
                }
            } else{
                onCallback.onError(false);
            }

        } catch (Exception e){
            // Any exception, including one from the DB lookups, is reported as its message instead
            // of being thrown.
            onCallback.onError(e.getMessage());
        }
    }


    /**
     * setOpenLoopGainValue()
     * writes the gain attribute to the OLDL address of the set and, on success, saves the gain in the DB
     * @param oldlID
     * @param gain
     * @param onCallback
     */
    @Override
    public void setOpenLoopGainValue(String oldlID, int gain, OnCallback onCallback){

        try{
            DaylightSetDetailsDB daylightSetDetailsDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(oldlID);
            // If the set is missing, the NullPointerException thrown here ends in the catch below,
            // which reports its message.
            int gatewayUnicastAddress =  daylightSetDetailsDB.getOldlAddress();
            if(daylightSetDetailsDB.getInputDevice() != null) {
                CooperLog.d(TAG, " OLDL Address Gain" + gatewayUnicastAddress);
                // The gain attribute goes to the set's OLDL address. The Boolean in the callback
                // tells whether the write took, and both false and onError produce the same
                // message.
                new OpenLoopDaylightCluster().setAttributeOLDL(gatewayUnicastAddress, Constant.gainAttrId, Constant.gainAttrType, gain, new OnCallback<Boolean, Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        if(data){
                            CooperLog.d("Saving Gain value====>", String.valueOf(gain));
                            // The gain is saved only after the write was accepted, so this method
                            // does not store a gain whose write failed.
                            daylightSetDetailsDB.setGain(gain);
                            iDaylightSetDBHelper.updateDaylightSet(oldlID,daylightSetDetailsDB,
                                    new OnCallback<String, DBError>() {
                                        @Override
                                        public void onSuccess(String response) {
                                            CooperLog.d("Saved in DB====>", new Gson().toJson(daylightSetDetailsDB));
                                            onCallback.onSuccess(true);
                                        }

                                        @Override
                                        public void onError(DBError error) {
                                            onCallback.onError("Failed to update the DayLight set");
                                        }
                                    });
                        } else {
                            onCallback.onError("Failed to set the Gain level");
                        }
                    }

                    @Override
                    public void onError(Boolean data) {
                        onCallback.onError("Failed to set the Gain level");
                    }
                });
            } else{
                onCallback.onError("Sensor nor assigned");
            }
        } catch (Exception e){
            onCallback.onError(e.getMessage());
        }
    }




    /**
     * Clears the input device and the sensor flag of every set in the area that uses the device.
     * onCallback runs once, after all those sets are updated, or once with true when no set
     * uses it.
     */
    private void removeSensorDeviceFromOLDLSet(String areaId,String deviceId, OnCallback<Boolean, Boolean> onCallback) {
        List<DaylightSetDetailsDB> daylightSetDetailsDBS = new ArrayList<>();
        List<DaylightSetDetailsDB> areaSets = iDaylightSetDBHelper.getDaylightSets( areaId);
        if (areaSets != null) {
            areaSets.forEach(set -> {
                // deviceId.equals is used, so sets with a null input device never match. deviceId
                // itself must not be null.
                if (deviceId.equals(set.getInputDevice())) {
                    daylightSetDetailsDBS.add(set);
                }
            });
        }
        if(daylightSetDetailsDBS.size() > 0){
             // pending counts the updates still outstanding and failed remembers any error, so the
             // callback fires once, when the last update answers. The atomics keep the count right
             // if the replies arrive on other threads. Example: three sets where the second update
             // fails count down 3, 2, 1, 0, and at 0 failed is true, so onError(false) is sent.
             AtomicInteger pending = new AtomicInteger(daylightSetDetailsDBS.size());
             AtomicBoolean failed = new AtomicBoolean(false);
             daylightSetDetailsDBS.forEach(daylightSetDetailsDB -> {
                 // Both the input device and the sensor flag are cleared, so the set shows as
                 // having no sensor.
                 daylightSetDetailsDB.setInputDevice(null);
                 daylightSetDetailsDB.setSensorAssigned(false);
                 iDaylightSetDBHelper.updateDaylightSet(daylightSetDetailsDB.getId(), daylightSetDetailsDB, new OnCallback<String, DBError>() {
                     @Override
                     public void onSuccess(String data) {
                         CooperLog.d(TAG, "DaylightSet updated");
                         if (pending.decrementAndGet() == 0) {
                             if (failed.get()) {
                                 onCallback.onError(false);
                             } else {
                                 onCallback.onSuccess(true);
                             }
                         }
                     }

                     @Override
                     public void onError(DBError error) {
                         CooperLog.d(TAG, "Error while DaylightSet" + error.toString());
                         // failed is set before the decrement, so if this is the last reply the
                         // outcome is already known to be an error and is sent directly.
                         failed.set(true);
                         if (pending.decrementAndGet() == 0) {
                             onCallback.onError(false);
                         }
                     }
                 });
            });
        }
        else{
            // No set uses the device, so there is nothing to update and the call counts as a
            // success.
            onCallback.onSuccess(true);
        }
    }


    /**
     * deleteDeviceFromOLDL()
     * for a sensor device, deletes its sensor set and clears the input device of the area's daylight sets that use it;
     * for any other device, removes it from the output devices of the area's daylight sets.
     * @param deviceDetails
     * @param areaId
     * @param deviceId
     * @param onCallback
     */
    @Override
    public void deleteDeviceFromOLDL(String areaId,String deviceId, DeviceDetailsDB deviceDetails, OnCallback  onCallback) {
        SensorSetDBHelper sensorSetDBHelper = new SensorSetDBHelper();
        // The sensor set is looked up by device id before the type check, but it is used only in
        // the sensor branch.
        SensorSetDetailsDB sensorSetByDeviceId = sensorSetDBHelper.getSensorSetByDeviceId(deviceId);
        // Devices whose type equals Constants.Device.DEVICE_TYPE_OCS_SHORT, ignoring case, are
        // treated as sensors. Every other type is treated as an output device.
        if (deviceDetails.getDeviceType().equalsIgnoreCase(Constants.Device.DEVICE_TYPE_OCS_SHORT)) {
            if (sensorSetByDeviceId != null) {
                // The sensor set is deleted first, then the area's daylight sets are cleared.
                // Without a sensor set, the daylight sets are left untouched and success is
                // reported.
                sensorSetDBHelper.deleteByDeviceId(deviceId);
                removeSensorDeviceFromOLDLSet(areaId,deviceId, new OnCallback<Boolean, Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        onCallback.onSuccess(true);
                    }

                    @Override
                    public void onError(Boolean data) {
                            onCallback.onError(false);
                    }
                });
            }else{
                onCallback.onSuccess(true);
            }
        }else{
            // removeOutPutDeviceFromOLDLSet answers once per daylight set of the area, and each
            // answer is passed on, so onCallback can run several times.
            removeOutPutDeviceFromOLDLSet(areaId,deviceId, new OnCallback<Boolean, Boolean>() {
                @Override
                public void onSuccess(Boolean data) {
                    onCallback.onSuccess(true);
                }

                @Override
                public void onError(Boolean data) {
                    onCallback.onError(false);
                }
            });
        }
    }



    /**
     * unassignedSensorSet()
     * unassigns the sensor device from the OLDL set.
     * @param oldlID
     * @param deviceID
     * @param onCallback2 listener for OnCallback interface for communication between interface to interface functionality
     * @throws Exception something went wrong
     */
    @Override
    public void unassignedSensorSet(String oldlID,String deviceID,OnCallback onCallback2) throws Exception {
        // Results from unAssignedInput reach onCallback2 unchanged. assignedSensor relies on this
        // to chain the new assignment after the unassign succeeds.
        unAssignedInput.unassignedSensorSet(oldlID, deviceID, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String data) {
                onCallback2.onSuccess(data);
            }

            @Override
            public void onError(String error) {
                onCallback2.onError(error);
            }
        });

     }




    /**
     * unassignedOutPut()
     * unassigns the output device from the OLDL set.
     * @param oldlId
     * @param deviceId
     * @param onCallback listener for OnCallback interface for communication between interface to interface functionality
     * @throws Exception something went wrong
     */
    @Override
    public void unassignedOutPut(String oldlId,String deviceId, OnCallback onCallback) throws Exception {
        // Results from unAssignedOutput reach onCallback unchanged, with no DB or cluster work
        // done here.
        unAssignedOutput.unassignedDevice(oldlId, deviceId, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String data) {
                onCallback.onSuccess(data);
            }

            @Override
            public void onError(String error) {
                onCallback.onError(error);
            }
        });
    }

    /**
     * deleteOpenLoop()
     * unassigns the input sensor of the set if there is one, disables the OLDL address and unassigns the output devices,
     * then deletes the set from the db.
     * @param oldlId
     * @param onCallback listener for OnCallback interface for communication between interface to interface functionality
     * @throws Exception something went wrong
     */
    @Override
    public void deleteOpenLoop(String oldlId, OnCallback onCallback) throws Exception {
        DaylightSetDetailsDB daylightSetDetailsDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(oldlId);
        if (daylightSetDetailsDB != null) {
            // Only a set with an input sensor goes through the unassign and device cleanup. A set
            // without one is deleted straight away in the else branch.
            if (daylightSetDetailsDB.getInputDevice() != null) {
                String inputSensorDeviceID = daylightSetDetailsDB.getInputDevice();
                unAssignedInput.unassignedSensorSet(oldlId, inputSensorDeviceID, new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The output devices come from the record read before the unassign, and
                        // they are used later inside the cluster callback.
                        List<OutputDevices> outputDevices = daylightSetDetailsDB.getOutputDevices();
                        if (daylightSetDetailsDB.getOutputDevices() != null && daylightSetDetailsDB.getOutputDevices().size() > 0) {
                             // short_address first holds the OLDL address for the disable call,
                             // then each output device's unicast address inside the loop.
                             short_address = daylightSetDetailsDB.getOldlAddress();
                             OpenLoopDaylightCluster openLoopDaylightCluster = new OpenLoopDaylightCluster();
                             // Disables the OLDL address with the same flags updateStatus uses
                             // when disabling. The output devices are handled only after this
                             // succeeds; a failure is only logged.
                             openLoopDaylightCluster.enableDisableInputSensorOutputDevice(short_address, false, true, true ,new OnCallback<String, String>() {
                                 @Override
                                 public void onSuccess(String data) {
                                     CooperLog.d(TAG, ": disable Oldl Address : Success : " + data);

                                     // Each output device with an id is looked up for its unicast
                                     // address and sent assignInputSensor with the noAttrs
                                     // container built below. Entries with a null id are skipped.
                                     for (OutputDevices outputDevices1 : outputDevices) {
                                            if (outputDevices1.getId() != null) {
                                                DeviceDetailsDB deviceDetails = iDevicesDBHelper.getDevice(outputDevices1.getId());
                                                 short_address = deviceDetails.getUnicastAddress();
                                                attr_value_container noAttrs =
                                                        attr_value_container.newBuilder()
                                                                .setAttrArray(Converters.buildAttributeByteArray(null, 0, true))
                                                                .build();

                                                // Success only logs. An error goes to
                                                // onCallback.onError, which can come after onSuccess
                                                // has already been sent for the deletion.
                                                openLoopDaylightCluster.assignInputSensor(noAttrs, short_address, new OnCallback<String, String>() {
                                                    @Override
                                                    public void onSuccess(String data) {

                                                        CooperLog.d(TAG,"Successfully unAssigned the output Devices");
                                                    }

                                                    @Override
                                                    public void onError(String error) {
                                                        onCallback.onError(error);
                                                    }
                                                });

                                            }


                                     }
                                 }

                                 @Override
                                 public void onError(String error) {
                                     CooperLog.d(TAG, ": enable Oldl Address : onError : " + error);

                                 }
                                 });

                        }

                        // The set is deleted and success is reported as soon as the unassign
                        // succeeds, without waiting for the cluster calls started above.
                        iDaylightSetDBHelper.deleteDaylightSet(oldlId);
                        CooperLog.d(TAG , "Successfully deleted the OLDL set");
                        onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                    }

                    @Override
                    public void onError(String error) {
                        // If unassigning the sensor fails, the set is kept and the error text is
                        // passed on.
                        onCallback.onError(error);
                    }
                });
             }
            else {
                 CooperLog.d(TAG, "No Input sensor is assigned to this OLDL set" + oldlId);
                 // With no input sensor, no cluster calls are made, so the set's output devices
                 // are not unassigned before the record is deleted.
                 iDaylightSetDBHelper.deleteDaylightSet(oldlId);
                 onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
            }
        } else{
            CooperLog.d(TAG, "OpenLoop DayLight set not found"+ oldlId);
            onCallback.onError("OpenLoop DayLight set not found"+ oldlId);
        }
    }


    /**
     * updateStatus()
     * enables or disables the OLDL address and the input sensor of the set, then saves the status in the db.
     * @param oldlId
     * @param status
     * @param onCallback listener for OnCallback interface for communication between interface to interface functionality
     * @throws Exception something went wrong
     */
    @Override
    public void updateStatus(String oldlId,boolean status,OnCallback onCallback) throws Exception {
        DaylightSetDetailsDB daylightSetDetailsDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(oldlId);
        if (daylightSetDetailsDB != null) {

            // Used only in the disable branch, to find which sets share the input sensor.
            SensorSetDBHelper sensorSetDBHelper = new SensorSetDBHelper();
            if(status) {
                CooperLog.d(TAG, "1.0- enable");
                // The OLDL address is enabled only when the set has output devices, and the
                // cluster result is only logged.
                if(daylightSetDetailsDB.getOutputDevices()!= null && daylightSetDetailsDB.getOutputDevices().size() > 0){
                    short_address = daylightSetDetailsDB.getOldlAddress();
                    OpenLoopDaylightCluster openLoopDaylightCluster = new OpenLoopDaylightCluster();
                    openLoopDaylightCluster.enableDisableInputSensorOutputDevice(short_address, true, true, true, new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String data) {
                            CooperLog.d(TAG, ": enable Oldl Address : Success : " + data);

                        }

                        @Override
                        public void onError(String error) {
                            CooperLog.d(TAG, ": enable Oldl Address : onError : " + error);

                        }
                    });
                }
                CooperLog.d(TAG, "2.0-C");
                // The sensor is enabled at its own unicast address, with both extra flags false,
                // whenever its device record exists. Unlike disabling, other sets that share the
                // sensor are not checked.
                if(daylightSetDetailsDB.getInputDevice() != null){

                    DeviceDetailsDB deviceDetails = iDevicesDBHelper.getDevice(daylightSetDetailsDB.getInputDevice());

                    if(deviceDetails != null && daylightSetDetailsDB !=null){
                        short_address= deviceDetails.getUnicastAddress();
                        OpenLoopDaylightCluster openLoopDaylightCluster = new OpenLoopDaylightCluster();
                        openLoopDaylightCluster.enableDisableInputSensorOutputDevice(short_address,true, false,false, new OnCallback<String, String>() {
                            @Override
                            public void onSuccess(String data) {
                                CooperLog.d(TAG, ": enableOLDLSensor : Success : " + data);
                            }

                            @Override
                            public void onError(String error) {
                                CooperLog.d(TAG, ": enableOLDLSensor : onError : " + error);
                            }
                        });
                    }
                }


            }else{
                CooperLog.d(TAG, "1.0- disable");
                if(daylightSetDetailsDB.getOutputDevices()!= null && daylightSetDetailsDB.getOutputDevices().size() > 0){
                    // Same address and flags as in the enable branch, with the enable flag false.
                    short_address = daylightSetDetailsDB.getOldlAddress();
                    OpenLoopDaylightCluster openLoopDaylightCluster = new OpenLoopDaylightCluster();
                    openLoopDaylightCluster.enableDisableInputSensorOutputDevice(short_address, false, true, true,new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String data) {
                            CooperLog.d(TAG, ": disable Oldl Address : Success : " + data);

                        }

                        @Override
                        public void onError(String error) {
                            CooperLog.d(TAG, ": enable Oldl Address : onError : " + error);

                        }
                    });
                }

                if(daylightSetDetailsDB.getInputDevice() != null) {
                    // The sensor is disabled only when assignedToSameOLDL finds no other enabled
                    // set using it. Example: a sensor in this set and set B is turned off if B is
                    // disabled and left on if B is enabled. The sensor set must exist, since
                    // getAssignedOLDL is called on the result directly.
                    if (assignedToSameOLDL(oldlId, sensorSetDBHelper.getSensorSetByDeviceId(daylightSetDetailsDB.getInputDevice()).getAssignedOLDL())) {
                        DeviceDetailsDB deviceDetails = iDevicesDBHelper.getDevice(daylightSetDetailsDB.getInputDevice());
                        if (deviceDetails != null && daylightSetDetailsDB != null) {
                            short_address = deviceDetails.getUnicastAddress();
                        }
                          OpenLoopDaylightCluster openLoopDaylightCluster = new OpenLoopDaylightCluster();
                          openLoopDaylightCluster.enableDisableInputSensorOutputDevice(short_address,false, false,false, new OnCallback<String, String>() {
                            @Override
                            public void onSuccess(String data) {
                                CooperLog.d(TAG, ": disableOLDLSensor : Success : " + data);

                            }

                            @Override
                            public void onError(String error) {
                                CooperLog.d(TAG, ": disableOLDLSensor : onError : " + error);
                            }
                        });
                    }
                }
            }
            // The new status is saved whether or not the cluster calls succeed, since none of them
            // is waited for. The callback reports only the DB update.
            daylightSetDetailsDB.setEnabled(status);
            iDaylightSetDBHelper.updateDaylightSet(oldlId, daylightSetDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String data) {
                    onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                }

                @Override
                public void onError(DBError error) {
                    onCallback.onError("Failed to update the DayLight set");
                }
            });
        }else {
            onCallback.onError("OLDL not found");
        }

    }



    /**
     * updateOpenLoopSet()
     * renames the daylight set, saves it in the db and then sends back the area's open loop set list
     * @param areaId
     * @param oldlId
     * @param name
     * @param onCallback listener for OnCallback interface for communication between interface to interface functionality
     * @throws Exception something went wrong
     */
    @Override
    public void updateOpenLoopSet(String areaId,String oldlId,String name,OnCallback onCallback) throws Exception {
        DaylightSetDetailsDB daylightSetDetailsDB = iDaylightSetDBHelper.getDaylightSetDetailsDB(oldlId);
        if(daylightSetDetailsDB != null){
            // Only the name changes; the rest of the record is written back as it was read.
            daylightSetDetailsDB.setName(name);
            iDaylightSetDBHelper.updateDaylightSet(oldlId, daylightSetDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String data) {
                    // After the rename, the refreshed list of all open sets in the area is
                    // returned through getOpenLoopSetList, not the single renamed set.
                    getOpenLoopSetList(areaId, new OnCallback<JSONArray, String>() {
                        @Override
                        public void onSuccess(JSONArray data) {
                            onCallback.onSuccess(data);
                        }

                        @Override
                        public void onError(String error) {
                            onCallback.onError(error);
                        }
                    });
                }

                @Override
                public void onError(DBError error) {
                    onCallback.onError("Error while renaming");
                }
            });
        }else{
            onCallback.onError("OLDL set not found");
        }

    }



    /**
     * removeOutPutDeviceFromOLDLSet()
     * removes the device from the output devices of every daylight set of the area and updates each set in the db.
     * @param areaId
     * @param deviceId
     * @param onCallback listener for OnCallback interface for communication between interface to interface functionality
     */
    private void removeOutPutDeviceFromOLDLSet(String areaId,String deviceId, OnCallback<Boolean, Boolean> onCallback) {
        // Every set returned for the area is checked, and each one answers onCallback separately.
        // Example: an area with three sets makes three calls, one per update or skip.
        List<DaylightSetDetailsDB> daylightSetDetailsDBS = iDaylightSetDBHelper.getDaylightSets( areaId);
        if(daylightSetDetailsDBS !=null && daylightSetDetailsDBS.size() > 0){
            daylightSetDetailsDBS.forEach(daylightSetDetailsDB -> {
                if(daylightSetDetailsDB.getOutputDevices() != null && daylightSetDetailsDB.getOutputDevices().size() > 0) {
                    List<OutputDevices> outputDevices = daylightSetDetailsDB.getOutputDevices();
                    List<OutputDevices> updatedOutputDeviceList = new ArrayList<>();
                    for (OutputDevices outputDevices1 : outputDevices) {
                        // Objects.equals handles null ids, so entries with a null id are kept and
                        // every entry whose id equals deviceId is dropped.
                        if (!Objects.equals(outputDevices1.getId(), deviceId)) {
                            updatedOutputDeviceList.add(outputDevices1);
                        }
                    }
                    // An emptied list is stored as null. The null-or-empty checks in testMode,
                    // updateStatus and deleteOpenLoop treat that as no output devices.
                    if (!updatedOutputDeviceList.isEmpty()) {
                        daylightSetDetailsDB.setOutputDevices(updatedOutputDeviceList);
                    } else {
                        daylightSetDetailsDB.setOutputDevices(null);
                    }
                    // The set is written back even when the device was not in it, so unchanged
                    // sets are updated too.
                    iDaylightSetDBHelper.updateDaylightSet(daylightSetDetailsDB.getId(), daylightSetDetailsDB, new OnCallback<String, DBError>() {
                        @Override
                        public void onSuccess(String data) {
                            CooperLog.d(TAG, "DaylightSet updated");
                            onCallback.onSuccess(true);
                        }

                        @Override
                        public void onError(DBError error) {
                            CooperLog.d(TAG, "Error while DaylightSet" + error.toString());
                            onCallback.onError(false);
                        }
                    });
                }
                else{
                    onCallback.onSuccess(true);
                }
            });

        }
        else{
            onCallback.onSuccess(true);
        }
    }


    /**
     * Checks the OldlID against the assigned oldl list
     * @param oldlID oldl id
     * @param assignedOLDLS assigned oldl
     * @return true if no other oldl is assigned or allInputDisable() is false for the others
     * @throws Exception exception
     */
    private  boolean assignedToSameOLDL(String oldlID,List<AssignedOLDL> assignedOLDLS) throws Exception {
        List<AssignedOLDL> filterOldl = new ArrayList<>();
        if (assignedOLDLS!= null) {
            assignedOLDLS.forEach(assignedOLDL -> {
                // Entries for this set itself (ids compared ignoring case) and entries without a
                // set id are dropped. What remains are the other sets that share the sensor.
                if (assignedOLDL.getOldlSetId() != null && !assignedOLDL.getOldlSetId().equalsIgnoreCase(oldlID)) {
                    filterOldl.add(assignedOLDL);
                }
            });
        }
        // No other set shares the sensor, so the caller may disable it.
        if (filterOldl.isEmpty()) {
            return true;
        } else {
            return !allInputDisable(oldlID,filterOldl);
        }
    }

    /**
     * All input disable
     * @param oldlID oldl id
     * @param filerFilterOldl filered oldl list
     * @return true if any oldl in the list that has a set id is enabled, false if there is none
     * @throws Exception exception
     */
    private boolean allInputDisable(String oldlID,List<AssignedOLDL> filerFilterOldl) throws Exception {
        // The result becomes true once any entry with a set id belongs to an enabled set.
        // Example: entries for sets [enabled, disabled] return true, and
        // assignedToSameOLDL then returns false.
        boolean isDisabled= false;
        for(AssignedOLDL assignedOLDL : filerFilterOldl){
            if(assignedOLDL.getOldlSetId()!= null){
                    // The || short-circuits, so once an enabled set is found, no further records
                    // are read.
                    isDisabled = isDisabled || iDaylightSetDBHelper.getDaylightSetDetailsDB(assignedOLDL.getOldlSetId()).isEnabled();
            }
        }
        return isDisabled;
     }



    /** Stores the test mode on each set in turn, then answers the writes' result. */
    private void saveTestMode(Iterator<DaylightSetDetailsDB> sets, boolean testMode, Object data, OnCallback onCallback) {
        // The empty case also ends the chain: after the last set is saved, the writes' result data
        // is sent.
        if (!sets.hasNext()) {
            onCallback.onSuccess(data);
            return;
        }
        DaylightSetDetailsDB set = sets.next();
        // Each update starts only after the previous one has answered, because the next step runs
        // from its success callback. The first DB error stops the chain with onError(false),
        // leaving the later sets unchanged.
        set.setTestMode(testMode);
        iDaylightSetDBHelper.updateDaylightSet(set.getId(), set, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String response) {
                saveTestMode(sets, testMode, data, onCallback);
            }

            @Override
            public void onError(DBError error) {
                onCallback.onError(false);
            }
        });
    }

    /**
     * Build a the test mode task
     * @param openLoopDaylightCluster open looop cluster
     * @param oldlAddress oldl address
     * @param testModeValue test mode value
     * @param onCallback call back
     * @param task task
     * @return runnable task
     */
    private Runnable buildTestModeTask(OpenLoopDaylightCluster openLoopDaylightCluster,int oldlAddress,int testModeValue,OnCallback onCallback,JobQueue task) {
        // Each task writes the test mode attribute to one OLDL address. When that write answers,
        // the task starts the next queued task, or ends with onCallback if the queue is empty.
        return new Runnable() {
            @Override
            public void run() {
                openLoopDaylightCluster.setAttributeOLDL(oldlAddress,Constant.testModeAttrId,Constant.testModeAttrType,testModeValue, new OnCallback<Boolean, Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        // A failed write does not stop the queue, so only the last write decides
                        // between onSuccess(true) and onError(false). Example: a failed write
                        // followed by a successful one gives onSuccess(true); a success followed
                        // by a failure gives onError(false).
                        if (!task.isEmpty()) {
                            task.takeNextTask(onCallback);
                        } else {
                            onCallback.onSuccess(true);
                        }
                    }

                    @Override
                    public void onError(Boolean error) {
                        if (!task.isEmpty()) {
                            task.takeNextTask(onCallback);
                        } else {
                            onCallback.onError(false);
                        }
                    }
                });
            }
        };
    }


}
