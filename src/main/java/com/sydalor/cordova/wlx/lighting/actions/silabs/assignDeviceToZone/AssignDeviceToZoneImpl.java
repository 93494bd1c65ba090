/*
 * Assigns a device to a zone. It first saves the device and zone records, then sends a fixed chain
 * of configuration writes to the device over the CoconutWrapper link, ending with occupancy-set
 * attributes when the zone belongs to an occupancy set. moveUnassignDeviceToZone drives the chain:
 * each step starts only inside the previous step's onSuccess, and any onError passes to the
 * caller's callback and ends the chain. updateDeviceOfZoneMovementWithOccupancySet finds the
 * occupancy set in the area that lists the new zone. If one exists, it writes three attribute
 * batches in order and then saves the device with a link to that set. The fields targetAssignGroup
 * and detailsDB carry state from updateDeviceOfZonesOccupancySetToCoconut into its later callbacks
 * and helpers, so every move run on one instance shares them.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.assignDeviceToZone;

import android.util.Log;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.MoveUnassignDeviceToZoneRequest;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.actions.silabs.zoneMovement.ZoneMovementImpl;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.DeviceZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.OccupancyCluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.ZigbeeDef;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

public class AssignDeviceToZoneImpl {

    private final String TAG = "AssignDeviceToZoneImpl";
/**
 * Sends the zone-related device writes in moveUnassignDeviceToZone; the same instance is used for
 * every step of the chain.
 */
ZoneMovementImpl zoneMovementImpl;
    /**
     * Used only by updateOccupancySetAttributes to send occupancy attribute batches.
     */
    private OccupancyCluster occupancyCluster;
    /**
     * Set just before the occupancy writes begin and read later by setupOccupancySetStateLevel;
     * when it is null, that method falls back to levels 50, 25 and 0.
     */
    private AssignedGroup targetAssignGroup;
    /**
     * The device record loaded for the occupancy writes; the final callback may attach the
     * occupancy set to it and then saves it.
     */
    private DeviceDetailsDB detailsDB;
    /**
     * Persists the device record, which is the first step of a move; the rest of the chain starts
     * only after it succeeds.
     */
    private final IDevice iDevice;
    public AssignDeviceToZoneImpl(IDevice iDevice) {
        this.iDevice = iDevice;
        zoneMovementImpl = new ZoneMovementImpl();
        occupancyCluster = new OccupancyCluster();

    }
    /**
     * Runs the whole move as nested callbacks, in this order: device update, zone update (not
     * awaited), device-type movement, zone-type movement, level limits, occupancy set, on/off
     * level, scene configuration, then the optional after-hours and manual override timer writes.
     * onCallback receives exactly one outcome: a JSON status on success, or the first error.
     */
    public void moveUnassignDeviceToZone(List<DeviceDetailsDB> deviceDetailsList, MoveUnassignDeviceToZoneRequest assignDeviceToZoneRequest, CoconutWrapper coconutWrapper, OnCallback onCallback) {
        // Replaced by the device's unicast address from the database before any write; every write
        // in the chain targets this address.
        int destinationAddress = 0;
        // These three arrays are created once and passed to each of the first three movement
        // calls, so those calls share the same buffers.
        int[] attributeIdList = new int[5];
        int[] attributeTypeList = new int[5];
        int[] attributeValList = new int[5];


        try {
            String deviceId = assignDeviceToZoneRequest.getDeviceId();
            DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
            // The stored copy is loaded by id to get the unicast address. If no record comes back,
            // the dereference on the next line throws, and the outer catch reports the ble adapter
            // error.
            DeviceDetailsDB deviceDetailsDB = devicesDBHelper.getDevice(deviceId);
            destinationAddress = deviceDetailsDB.getUnicastAddress();
            // Writes the resolved address back into the caller's request, which is then passed on
            // to the occupancy-set step.
            assignDeviceToZoneRequest.setDeviceShortAddress(destinationAddress);

            // If the caller's list holds an entry with the same id, that entry replaces the stored
            // copy, and the last match wins. The zone and state changes are then applied to the
            // caller's object, while the address has already been taken from the stored copy.
            for (int i = 0; i<deviceDetailsList.size(); i++){
                    if (deviceDetailsList.get(i).getId().equals(deviceId)){
                        deviceDetailsDB = deviceDetailsList.get(i);
                    }
            }

            IZoneDBHelper iZoneDBHelper = new ZoneDBHelper();
            String zoneId = assignDeviceToZoneRequest.getNewZoneId();
            // A missing zone gives null here, and the next line then throws into the outer catch,
            // so nothing is written.
            ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(zoneId);
            int zoneAddress = zoneDetailsDB.getZoneAddress();
            String zoneType =  zoneDetailsDB.getZoneType();

            // Adds the device to the zone's in-memory device list; this is saved only by the
            // updateZone call inside the updateDevice success callback.
            DeviceZone deviceZoneDetailsDB = new DeviceZone(deviceDetailsDB.getId(), deviceDetailsDB.getDeviceType(), deviceDetailsDB.getUnicastAddress());
            zoneDetailsDB.addDevice(deviceZoneDetailsDB);
            String finalDeviceType = deviceDetailsDB.getDeviceSubType();
            DeviceInfo deviceInfo = new DeviceInfo();
            // The device's zone list is replaced with a single entry holding the new zone id, so
            // any previous zone membership on this record is dropped.
            deviceInfo.setId(assignDeviceToZoneRequest.getNewZoneId());
            ArrayList<DeviceInfo> deviceInfoList = new ArrayList<DeviceInfo>();
            deviceInfoList.add(deviceInfo);
            deviceDetailsDB.setZones(deviceInfoList);
            deviceDetailsDB.setDeviceState("ASGN");
            CooperLog.d(TAG,"inside AssignDeviceToZoneImpl===> working");
            // Effectively-final copies so that the anonymous callbacks below can capture them.
            final DeviceDetailsDB finalDeviceDetailsDB = deviceDetailsDB;
            int finalDestinationAddress = destinationAddress;
            // Keeping resultJSON as a field of this callback lets the innermost success paths fill
            // in and return the same object.
            iDevice.updateDevice(deviceDetailsDB, new OnCallback<String, String>() {
                JSONObject resultJSON = new JSONObject();

                @Override
                public void onSuccess(String result) {
                   try {
                       CooperLog.d(TAG,"inside updateDevice===> working");
                       // The zone save is not awaited: the chain continues at once, and a failure
                       // here is only logged, never reported to onCallback.
                       iZoneDBHelper.updateZone(zoneDetailsDB.getId(), zoneDetailsDB, new OnCallback<String, DBError>() {
                           @Override
                           public void onSuccess(String result) {
                               CooperLog.d(TAG,"inside updateZone===> working");
                           }

                           @Override
                           public void onError(DBError error) {
                               CooperLog.d(TAG,"inside updateZone===> not working");
                           }
                       });
                       // The level values are read from the in-memory zone record, not from the
                       // database, so they are the values loaded at the start of the move.
                       int minVal = zoneDetailsDB.getMinLevel();
                       int maxVal = zoneDetailsDB.getMaxLevel();
                       int onOffVal = zoneDetailsDB.getLevel();
                       // Uses the device subtype, not the device type, together with the zone
                       // address and the device address. Failure at this step or any later one is
                       // passed to onCallback as the raw error object.
                       zoneMovementImpl.updateZoneDeviceMovement(finalDeviceType, attributeIdList, attributeTypeList, attributeValList, zoneAddress, finalDestinationAddress, coconutWrapper, new OnCallback() {
                           @Override
                           public void onSuccess(Object result) {
                               CooperLog.d(TAG,"inside updateZoneDeviceMovement===> working");
                               // Each later step runs only after the one before it succeeds; the
                               // arguments 2 and 700 are passed the same way to the next step.
                               zoneMovementImpl.updateZoneTypeDeviceMovement(zoneType, attributeIdList, attributeTypeList, attributeValList, finalDestinationAddress, 2, 700, coconutWrapper, new OnCallback() {
                                   @Override
                                   public void onSuccess(Object result) {
                                       CooperLog.d(TAG,"inside updateZoneTypeDeviceMovement===> working");
                                       zoneMovementImpl.updateZoneLetHetLevel(minVal, maxVal, attributeIdList, attributeTypeList, attributeValList, finalDestinationAddress, 2, 700, coconutWrapper, new OnCallback() {
                                           @Override
                                           public void onSuccess(Object result) {
                                               CooperLog.d(TAG,"inside updateZoneLetHetLevel===> working");
                                               // The occupancy step reuses the caller's device list
                                               // and request; its plain "success" covers both the
                                               // case of no occupancy set and the case of a
                                               // completed configuration.
                                               updateDeviceOfZoneMovementWithOccupancySet(deviceDetailsList,assignDeviceToZoneRequest, new OnCallback<String, String>() {
                                                   @Override
                                                   public void onSuccess(String result) {
                                                       // Picks the level sent to the device. For zone type
                                                       // "other" (compared in lowercase with Locale.ROOT,
                                                       // so "Other" and "OTHER" also match), the zone's
                                                       // stored level is used, for example 40 gives 40. For
                                                       // any other type, a zone with generic on/off gives
                                                       // 100 and one without gives 0.
                                                       int onOfLevel = 0;
                                                       if (zoneType.toLowerCase(Locale.ROOT).equals("other")){
                                                           onOfLevel = onOffVal;
                                                       }else {
                                                           if (zoneDetailsDB.isGenericOnOff()){
                                                               onOfLevel = 100;
                                                           }else {
                                                               onOfLevel = 0;
                                                           }
                                                       }

                                                       // Runs only after the occupancy step reports
                                                       // success, so the on/off level is sent after the
                                                       // occupancy attributes are written.
                                                       zoneMovementImpl.updateMoveToLevelOnOff(onOfLevel,finalDestinationAddress , 700, coconutWrapper, new OnCallback() {
                                                           @Override
                                                           public void onSuccess(Object result) {
                                                               CooperLog.d(TAG,"inside updateMoveToLevelOnOff===> working");

                                                               // Scene configuration is keyed by zone id rather
                                                               // than by zone address.
                                                               zoneMovementImpl.updateSceneConfiguration(zoneId, finalDestinationAddress, 700, new OnCallback() {
                                                                   @Override
                                                                   public void onSuccess(Object result) {

                                                                       CooperLog.d(TAG,"inside updateSceneConfiguration===> working");

                                                                               // The two extra writes run only when
                                                                               // Utility.compareVersion returns true for the
                                                                               // device's software build id against
                                                                               // Constants.FM_VER_NOT_SUPPORTED; otherwise the
                                                                               // chain finishes straight after the scene step.
                                                                               if(Utility.compareVersion(finalDeviceDetailsDB.getSwBuildId(), Constants.FM_VER_NOT_SUPPORTED)){
                                                                                   // Sends the after-hours occupancy settings for the
                                                                                   // zone. If it fails, the error goes straight to
                                                                                   // onCallback and the manual override timer write is
                                                                                   // not sent.
                                                                                   zoneMovementImpl.updateAfterhoursOccupancyConfigOnMovedDevice(zoneId, finalDestinationAddress,new OnCallback() {
                                                                                       @Override
                                                                                       public void onSuccess(Object result) {
                                                                                           CooperLog.d(TAG,"inside updateAfterhoursOccupancyConfigOnMovedDevice===> working");

                                                                                           // The manual override timer write is the last step
                                                                                           // on this branch; only its success produces the
                                                                                           // final status.
                                                                                           zoneMovementImpl.updateManualOverrideTimerConfigOnMovedDevice(finalDestinationAddress,new OnCallback() {
                                                                                               @Override
                                                                                               public void onSuccess(Object result) {

                                                                                                   CooperLog.d(TAG,"inside updateAfterhoursOccupancyConfigOnMovedDevice===> working");

                                                                                                   CooperLog.d(TAG, "Success setting MOT config while assigning device to area/zone");
                                                                                                   try {
                                                                                                       // The success result is the shared JSON object with
                                                                                                       // status "Finished all requests." If putting the
                                                                                                       // value throws JSONException, its message is
                                                                                                       // reported as the error instead.
                                                                                                       resultJSON.put("status","Finished all requests.");
                                                                                                       onCallback.onSuccess(resultJSON);
                                                                                                   } catch (JSONException ex) {
                                                                                                       onCallback.onError(ex.getMessage());
                                                                                                   }
                                                                                               }

                                                                                               @Override
                                                                                               public void onError(Object error) {
                                                                                                   CooperLog.d(TAG, "Error setting MOT config while assigning device to area/zone "+error.toString());
                                                                                                   onCallback.onError(error);
                                                                                               }
                                                                                           });



                                                                                       }

                                                                                       @Override
                                                                                       public void onError(Object error) {
                                                                                           onCallback.onError(error);

                                                                                       }
                                                                                   });
                                                                               }else {
                                                                                   try {
                                                                                       // This branch produces the same final status as the
                                                                                       // longer branch, but without the two extra writes.
                                                                                       resultJSON.put("status","Finished all requests.");
                                                                                       onCallback.onSuccess(resultJSON);
                                                                                   } catch (JSONException ex) {
                                                                                       onCallback.onError(ex.getMessage());
                                                                                   }
                                                                               }


                                                                   }


                                                                   @Override
                                                                   public void onError(Object error) {
                                                                       onCallback.onError(error);

                                                                   }
                                                               });
                                                           }

                                                           @Override
                                                           public void onError(Object error) {
                                                               CooperLog.d(TAG,"inside updateMoveToLevelOnOff===> working");
                                                               onCallback.onError(error);
                                                           }

                                                       });

                                                   }

                                                   @Override
                                                   public void onError(String error) {
                                                       CooperLog.d(TAG,"inside updateZoneLetHetLevel===> not working");
                                                       onCallback.onError(error);
                                                   }
                                               });
                                           }

                                           @Override
                                           public void onError(Object error) {
                                               CooperLog.d(TAG,"inside updateZoneLetHetLevel===> not working");
                                               onCallback.onError(error);
                                           }
                                       });
                                   }

                                   @Override
                                   public void onError(Object error) {
                                       CooperLog.d(TAG,"inside updateZoneTypeDeviceMovement===> not working");
                                       onCallback.onError(error);
                                   }
                               });
                           }

                           @Override
                           public void onError(Object error) {
                               CooperLog.d(TAG,"inside updateZoneDeviceMovement===> not working");
                               onCallback.onError(error);
                           }
                       });

                   }catch (Exception ex){
                       onCallback.onError("Not able to connect");
                   }
                }

                @Override
                public void onError(String error) {
                    CooperLog.d(TAG,"inside updateDevice===>not working");
                    // The error text from updateDevice is dropped and replaced with a fixed
                    // message, and no device write is attempted.
                    onCallback.onError("Not able to update device");
                }
            });

        } catch (Exception ex) {
            Log.d("Coconut", "Casey call zone movement error" + ex.getMessage());
            onCallback.onError("Not able to connect with the ble adapter");
        }
    }

    /**
     * Looks for an occupancy set in the request's area that lists the new zone; if none exists,
     * reports success without writing anything. Only sets returned for that area id are searched.
     */
    public void updateDeviceOfZoneMovementWithOccupancySet(List<DeviceDetailsDB> deviceDetailsList,MoveUnassignDeviceToZoneRequest moveUnassignDeviceToZoneRequest, OnCallback onCallback){
        String deviceId = moveUnassignDeviceToZoneRequest.getDeviceId();
        OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();
        List<OccupancySetDetailsDB> occupancySetList = occupancySetDBHelper.getOccupancySets(moveUnassignDeviceToZoneRequest.getAreaId());
        // An empty string means that no set in the area lists the zone; when several sets list it,
        // the first one in list order is used.
        String zonesOccsetId = getZonesOccsetId(occupancySetList, moveUnassignDeviceToZoneRequest.getNewZoneId());

        if (!zonesOccsetId.equals("")) {
            // Takes the zone's entry within that set; its levels are later written as the
            // occupancy state levels.
            AssignedGroup targetAssignGroup = getOccSetAssignedZones(occupancySetList, moveUnassignDeviceToZoneRequest.getNewZoneId());
            if (targetAssignGroup != null) {
                updateDeviceOfZonesOccupancySetToCoconut(zonesOccsetId, deviceId, targetAssignGroup, onCallback);
            }else {
                onCallback.onSuccess("success");
            }
        } else {
            // Zone has no occupancy set: nothing to configure
            onCallback.onSuccess("success");
        }
    }
    /**
     * Sends three attribute batches to the device in order, each 700 ms apart as passed to the
     * cluster call, then saves the device record. Every failure, including a failed save, is
     * reduced to the string "error". A missing device counts as success with nothing sent.
     */
    private void updateDeviceOfZonesOccupancySetToCoconut(String occupancySetID, String deviceID, AssignedGroup targetAssignedGroup, OnCallback onCallback) {

        // The three arrays are reused for all three batches and refilled before the second and
        // third writes.
        int clusterIdNew = 0x00;
        int[] attrIDList = new int[5];
        int[] attrTypeList = new int[5];
        int[] attrValueList = new int[5];

        // Reloads the occupancy set by id so that its address, hold times and flags are the stored
        // values.
        OccupancySetDetailsDB occupancySet = new OccupancySetDBHelper().getOccupancySet(occupancySetID);
        DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
        detailsDB = devicesDBHelper.getDevice(deviceID);
        if(detailsDB != null) {
            clusterIdNew = ZigbeeDef.getPrimaryClusterId(detailsDB.getDeviceType());
            this.targetAssignGroup = targetAssignedGroup;
            // clusterId and clusterIdNew are both taken from the device type's primary cluster.
            // The first write uses that cluster, and the later two use cluster 64896.
            final int unicastAddress = detailsDB.getUnicastAddress();
            final int clusterId = ZigbeeDef.getPrimaryClusterId(detailsDB.getDeviceType());
            // The first batch links the device to the set. It sets attribute 49158 to the set's
            // address minus Constants.Occupancy.BASE_OCC_SET_ADDRESS; for example, a set at base
            // plus 3 gives 3.
            attrIDList[0] = 49158;
            attrTypeList[0] = ZigbeeDef.getAttrType(clusterIdNew, 49158);
            attrValueList[0] = (occupancySet.getOccSetAddress() - Constants.Occupancy.BASE_OCC_SET_ADDRESS);

            // A length of 1 is passed, so only slot 0 of the five-slot arrays is filled for this
            // write.
            updateOccupancySetAttributes(1, attrIDList, attrTypeList, attrValueList, unicastAddress, 1, clusterId, 2, new OnCallback() {
                @Override
                public void onSuccess(Object result) {
                    // The second batch sends all five slots to endpoint 3 and cluster 64896, and
                    // runs only after the link write succeeds.
                    setupOccupancySetModeAndHoldTime(attrIDList, attrTypeList, attrValueList, occupancySet, true);
                    updateOccupancySetAttributes(attrIDList.length, attrIDList, attrTypeList, attrValueList, unicastAddress, 3, 64896, 2, new OnCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            // The third batch refills the arrays with the three state levels and
                            // passes length 3, so the zeroed slots 3 and 4 are not counted.
                            setupOccupancySetStateLevel(attrIDList, attrTypeList, attrValueList, occupancySet);
                            updateOccupancySetAttributes(3, attrIDList, attrTypeList, attrValueList, unicastAddress, 3, 64896, 2, new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    // The set is attached to the device record only when the set
                                    // has at least one assigned zone; otherwise the record is
                                    // saved without that change.
                                    if(occupancySet.getAssignedZones() != null && occupancySet.getAssignedZones().size() > 0) {
                                        detailsDB =  addOccupancyToDevice(detailsDB, occupancySet);
                                    }
                                    // The save uses detailsDB's own id, so the record read at the
                                    // start of this method is the one that is overwritten.
                                    devicesDBHelper.updateDevice(detailsDB.getId(), detailsDB, new OnCallback<String, DBError>() {

                                        @Override
                                        public void onSuccess(String result) {
                                            onCallback.onSuccess("success");
                                        }

                                        @Override
                                        public void onError(DBError error) {
                                            onCallback.onError("error");
                                        }
                                    });
                                }

                                @Override
                                public void onError(Object error) {
                                    onCallback.onError("error");
                                }
                            },700);

                        }

                        @Override
                        public void onError(Object error) {
                            onCallback.onError("error");
                        }
                    },700);
                }

                @Override
                public void onError(Object error) {
                    onCallback.onError("error");
                }
            },700);

        }else {
            onCallback.onSuccess("success");
        }
    }
    /**
     * Forwards every argument, including the count and delayTime, to
     * occupancyCluster.updateOccupancySetValue unchanged, and passes its success result or error
     * straight to onCallback.
     */
    private void updateOccupancySetAttributes(int attrIDListLength, int[] attrIDList, int[] attrDataType, int[] attrValue, int address, int endpoint, int clusterId, int commandType,OnCallback onCallback,int delayTime) {
        occupancyCluster.updateOccupancySetValue(attrIDListLength, attrIDList, attrDataType, attrValue, address, endpoint, clusterId, commandType, new OnCallback() {
            @Override
            public void onSuccess(Object result) {
                onCallback.onSuccess(result);
            }

            @Override
            public void onError(Object error) {
                onCallback.onError(error);
            }
        },delayTime);
    }
    /**
     * Fills all five slots for cluster 64896: the occupancy mode flag, hold time, the gap between
     * hold time and energy hold time, the test mode flag and the enabled flag. Booleans become 1
     * or 0. For example, a hold time of 900 with an energy hold time of 300 puts 600 in slot 2.
     * addHoldTime is not read.
     */
    private void setupOccupancySetModeAndHoldTime(int[] attrIDList, int[] attrTypeList, int[] attrValueList, OccupancySetDetailsDB occupancySet, boolean addHoldTime) {
        attrIDList[0] = 49154;
        attrIDList[1] = 49156;
        attrIDList[2] = 49163;
        attrIDList[3] = 49157;
        attrIDList[4] = 49153;

        attrTypeList[0] = ZigbeeDef.getAttrType(64896, 49154);
        attrTypeList[1] = ZigbeeDef.getAttrType(64896, 49156);
        attrTypeList[2] = ZigbeeDef.getAttrType(64896, 49163);
        attrTypeList[3] = ZigbeeDef.getAttrType(64896, 49157);
        attrTypeList[4] = ZigbeeDef.getAttrType(64896, 49153);

        attrValueList[0] = occupancySet.isOccupancyMode() ? 1 : 0;
        attrValueList[1] = occupancySet.getHoldTime();
        attrValueList[2] = occupancySet.getHoldTime() - occupancySet.getEnergyHoldTime();
        attrValueList[3] = occupancySet.isTestMode() ? 1 : 0;
        attrValueList[4] =  occupancySet.getOccupancySetEnabled() ? 1 : 0;
    }
    /**
     * Fills slots 0 to 2 with the occupied, energy-saving and unoccupied levels of
     * targetAssignGroup, each passed through Converters.convertLevel, and zeroes slots 3 and 4.
     * The values written before the third batch therefore depend on targetAssignGroup having been
     * set first.
     */
    private void setupOccupancySetStateLevel(int[] attrIDList, int[] attrTypeList, int[] attrValueList, OccupancySetDetailsDB occupancySet) {

        attrIDList[0] = 49159;
        attrIDList[1] = 49162;
        attrIDList[2] = 49160;
        attrIDList[3] = 0;
        attrIDList[4] = 0;

        attrTypeList[0] = ZigbeeDef.getAttrType(64896, 49159);
        attrTypeList[1] = ZigbeeDef.getAttrType(64896, 49162);
        attrTypeList[2] = ZigbeeDef.getAttrType(64896, 49160);
        attrTypeList[3] = 0;
        attrTypeList[4] = 0;

        // When targetAssignGroup is null, the fallbacks before conversion are 50 for the occupied
        // level, 25 for the energy-saving level and 0 for the unoccupied level.
        attrValueList[0] =  Converters.convertLevel(targetAssignGroup == null ? 50 : targetAssignGroup.getOLevel());
        attrValueList[1] = Converters.convertLevel(targetAssignGroup == null ? 25 : targetAssignGroup.getELevel());
        attrValueList[2] = Converters.convertLevel(targetAssignGroup == null ? 0 : targetAssignGroup.getUOLevel());
        attrValueList[3] = 0;
        attrValueList[4] = 0;
    }

    /**
     * Returns the id of the first set whose assigned zones include zoneId, or "" when no set does,
     * including when the list is empty. A set whose assigned-zone list is null makes stream()
     * throw NullPointerException.
     */
    private String getZonesOccsetId(List<OccupancySetDetailsDB> occupancySetDBList, String zoneId) {
        for (OccupancySetDetailsDB occupancySetDB : occupancySetDBList) {
            List<String> assignedZones =  occupancySetDB.getAssignedZones().stream()
                    .map(assignedGroup -> assignedGroup.getId())
                    .collect(Collectors.toList());
                if (assignedZones.contains(zoneId)) {
                    return occupancySetDB.getId();
                }
        }
        return "";
    }


    /**
     * Returns the first assigned group whose id equals zoneId, scanning sets and then groups in
     * list order. When nothing matches, it returns a new empty AssignedGroup rather than null.
     */
    private AssignedGroup getOccSetAssignedZones(List<OccupancySetDetailsDB> occupancySetDBList, String zoneId) {
        AssignedGroup assignedGroup = new AssignedGroup();
        for(OccupancySetDetailsDB occupancySetDB : occupancySetDBList) {
            List<AssignedGroup> assignedZones = occupancySetDB.getAssignedZones().stream().collect(Collectors.toList());
            for(AssignedGroup zone : assignedZones){
                if(zone.getId().equals(zoneId)) {
                    assignedGroup = zone;
                    return assignedGroup;
                }
            }
        }
        return assignedGroup;
    }


    /**
     * Replaces the device's occupancy set list with a single entry holding this set's id, changing
     * the passed record in place and returning that same object.
     */
    private DeviceDetailsDB addOccupancyToDevice(DeviceDetailsDB deviceDetailsDB, OccupancySetDetailsDB occupancySet) {
        ArrayList<DeviceInfo> occupancySetList = new ArrayList<DeviceInfo>();
        occupancySetList.add(getDeviceInfo(occupancySet.getId()));
        deviceDetailsDB.setOccupancySet(occupancySetList);
        return deviceDetailsDB;
    }

    /**
     * Builds a reference entry that carries only the given id; addOccupancyToDevice uses it to
     * link the device to its occupancy set.
     */
    private DeviceInfo getDeviceInfo(String id){
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setId(id);
        return deviceInfo;
    }

}
