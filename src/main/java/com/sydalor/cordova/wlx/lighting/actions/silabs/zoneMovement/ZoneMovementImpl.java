/*
 * Moves one lighting device from one zone to another: it saves the new membership in the device
 * and zone databases, then runs a fixed chain of asynchronous steps against the device through the
 * Coconut API, each step started only from the previous step's onSuccess. The chain writes a zone
 * attribute, a zone-type attribute, the occupancy-set update, the min and max level attributes, a
 * move-to-level-on/off command and the scene configuration. For some zone types it then unassigns
 * the device from a daylight set, and it reports one final result. Every write request is built by
 * buildWriteAttributeRequest from three parallel int arrays that the steps share and overwrite.
 * Fields carry state between calls: areaId and the two helper instances come from the last
 * moveDeviceToZone, zoneUpdateFailed from the last zone writes, and areaDetailsDB from
 * updateAfterhoursOccupancyConfigOnMovedDevice, which must run before
 * updateManualOverrideTimerConfigOnMovedDevice.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.zoneMovement;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.WriteAttributeResponseMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.afterhoursOccupancy.AfterhoursOccupancyImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.manualOverrideTimer.ManualOverrideTimerImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.DeviceMovementRequest;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.callback.IZoneMovement;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.AfterhoursOccDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.ManualOvrTimerDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.DeviceZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.WriteAttribute;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.ZigbeeDef;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each moveDeviceToZone call overwrites the fields, and later callbacks read them back, so two
 * moves running at once on one instance share the same areaId, helpers and failure flag.
 */
public class ZoneMovementImpl implements IZoneMovement, ISupplierInterface {
    /**
     * getClass().getName() gives the fully qualified class name, which is then used as the
     * CooperLog tag for the write responses.
     */
    private String TAG = getClass().getName();

    /**
     * Besides updateOLDLConfiguration, both after-move config methods pass this value as the area
     * to save, so they act on the area of the most recent move.
     */
    private String areaId;
    /**
     * Only updateAfterhoursOccupancyConfigOnMovedDevice assigns this, and
     * updateManualOverrideTimerConfigOnMovedDevice reads it, so the manual override step sees
     * whatever area that earlier call loaded.
     */
    private AreaDetailsDB areaDetailsDB;
    /**
     * Set on every moveDeviceToZone and used only by updateOLDLConfiguration to unassign the
     * device from its daylight set.
     */
    private IOpenLoopSet iOpenLoopSetInstance;
    /**
     * Set on every moveDeviceToZone; updateOLDLConfiguration reads the area's daylight sets
     * through it.
     */
    private IDaylightSetDBHelper iDaylightSetDBHelperInstance;
    /**
     * Written from the zone database callbacks and read in the last step of the move chain;
     * volatile makes a write made on another thread visible to the thread that runs that final
     * check.
     */
    private volatile boolean zoneUpdateFailed;


    private DeviceInfo getDeviceInfo(String id) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setId(id);
        return deviceInfo;
    }

    private DeviceDetailsDB addOccupancyToDevice(DeviceDetailsDB deviceInfo, OccupancySetDetailsDB occupancySetDetailsDB) {
        ArrayList<DeviceInfo> occupancyList = new ArrayList<DeviceInfo>();
        occupancyList.add(getDeviceInfo(occupancySetDetailsDB.getId()));
        deviceInfo.setOccupancySet(occupancyList);
        return deviceInfo;
    }

    private DeviceDetailsDB removeOccupancyFromDevice(DeviceDetailsDB deviceInfo, OccupancySetDetailsDB occupancySetDetailsDB) {
        ArrayList<DeviceInfo> occupancyList = new ArrayList<DeviceInfo>();
        occupancyList.remove(getDeviceInfo(occupancySetDetailsDB.getId()));
        deviceInfo.setOccupancySet(occupancyList);
        return deviceInfo;
    }

    /**
     * Gives exactly one outcome on onCallback: a JSONObject with a status on full success, or an
     * error from the first step that fails. Before the device record is saved, a thrown exception
     * is reported as a BLE adapter error.
     */
    @Override
    public void moveDeviceToZone(List<DeviceDetailsDB> deviceDetailsDBList,
                                 DeviceMovementRequest deviceMovementRequest,
                                 CoconutWrapper coconutWrapper,
                                 IOpenLoopSet iOpenLoopSetInstance,
                                 IDaylightSetDBHelper iDaylightSetDBHelperInstance,
                                 IOccupancySet iOccupancySet,
                                 OnCallback onCallback) {
        try {

            // Kept in fields because updateOLDLConfiguration runs from the innermost callback and
            // gets no parameters for them.
            this.iOpenLoopSetInstance = iOpenLoopSetInstance;
            this.iDaylightSetDBHelperInstance = iDaylightSetDBHelperInstance;

            // The short address is the target of every write and command below, while the group id
            // is written to the device as its zone.
            int deviceShortId = deviceMovementRequest.getDeviceShortAddress();
            int newZoneGrpId = deviceMovementRequest.getZoneGroupId();
            String deviceId = deviceMovementRequest.getDeviceId();
            areaId = deviceMovementRequest.getAreaId();

            // If no list entry has the requested id, this empty DeviceDetailsDB is what gets moved
            // and saved; with duplicate ids the loop keeps the last match.
            DeviceDetailsDB deviceDetailsDB = new DeviceDetailsDB();
            for (int i = 0; i < deviceDetailsDBList.size(); i++) {
                if(deviceDetailsDBList.get(i).getId().equals(deviceId)) {
                    deviceDetailsDB = deviceDetailsDBList.get(i);
                }
            }
            IZoneDBHelper iZoneDBHelper = new ZoneDBHelper();
            OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();
            List<OccupancySetDetailsDB> occupancySetDetailsDBList = occupancySetDBHelper.getOccupancySets(deviceMovementRequest.getAreaId());

            // The field areaId keeps the request's area id, which updateOLDLConfiguration reads
            // later.
            String newZoneId = deviceMovementRequest.getNewZoneId();
            // Both zone records are loaded and edited in memory here; they are saved only later in
            // updateDeviceWithinZones, after the device record has been saved.
            ZoneDetailsDB preZoneDetailsDB = iZoneDBHelper.getZone(deviceMovementRequest.getOldZoneId());
            ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(newZoneId);
            // The new zone's type drives three later choices: the zone-type attribute value, the
            // level sent by move-to-level, and whether the daylight unassign runs.
            String zoneType = zoneDetailsDB.getZoneType();

            // Only the id, type and unicast address are copied into the zone entry; the zone
            // stores no other device fields.
            zoneDetailsDB.addDevice(new DeviceZone(deviceDetailsDB.getId(), deviceDetailsDB.getDeviceType(), deviceDetailsDB.getUnicastAddress()));
            ArrayList<DeviceZone> deviceZones = preZoneDetailsDB.getDevices();
            // removeIf drops every entry with this device id, so any duplicates in the old zone
            // are cleared as well.
            deviceZones.removeIf(zoneDeviceData -> zoneDeviceData.getDeviceId().equals(deviceId));

            preZoneDetailsDB.setDevices(deviceZones);

            String deviceSubType = deviceDetailsDB.getDeviceSubType();

            // The device's zone list is replaced by a single entry for the new zone, so any other
            // zones it listed are dropped rather than updated.
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setId(deviceMovementRequest.getNewZoneId());
            ArrayList<DeviceInfo> zoneIdInfo = new ArrayList<DeviceInfo>();
            zoneIdInfo.add(deviceInfo);
            deviceDetailsDB.setZones(zoneIdInfo);

            // Fetched before the database write so that a missing connection fails here, in the
            // outer catch, before anything is saved.
            NetworkConnection currentConnection = getInstanceSupplier().getNetworkConnection();
            DevicesDBHelper deviceloHelper = new DevicesDBHelper();
            OccupancySetDetailsDB assignedOccupancyDetails = new OccupancySetDetailsDB();


            for (OccupancySetDetailsDB occupancySetDetails: occupancySetDetailsDBList
            ) {
                List<AssignedGroup> assignedGroups = occupancySetDetails.getAssignedZones();
                List<String> ids = assignedGroups.stream().map(AssignedGroup::getId).collect(Collectors.toList());
                    if (ids.contains(deviceMovementRequest.getNewZoneId())) {
                        assignedOccupancyDetails = occupancySetDetails;
                        break;
                    }

            }



            // The device record is saved first; only when that succeeds are the zone records saved
            // and the device contacted. On a database error nothing is sent to the device.
            deviceloHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
                // Created once per move and filled only when the whole chain succeeds.
                JSONObject resultJSON = new JSONObject();

                @Override
                public void onSuccess(String result) {

                //update the zone information within the Devices in zone
                try {
                    // Both zone records are written and the chain below does not wait for them;
                    // a failed write is recorded and reported when the chain ends.
                    updateDeviceWithinZones(iZoneDBHelper, zoneDetailsDB, preZoneDetailsDB);
                    currentConnection.getCoconutWrapper().clearWMap();
                    // The same three arrays pass through the zone, zone-type and level writes.
                    // Each step overwrites the slots it needs, and buildWriteAttributeRequest
                    // sends all five slots each time.
                    int[] attrIdList = new int[5];
                    int[] attrTypeList = new int[5];
                    int[] attrValueList = new int[5];
                    // zoneCount + 1 evaluates to 2, the destination address mode used by the
                    // zone-type and level writes; this matches the mode updateZoneDeviceMovement
                    // sets for itself.
                    int zoneCount = 1;

                    // Read here so that the values are captured before the asynchronous steps
                    // begin.
                    int minLevel = deviceMovementRequest.getMinLevel();
                    int maxLevel = deviceMovementRequest.getMaxLevel();
                    int currentLevel = deviceMovementRequest.getCurLevel();

                    // Step 1: the device's zone attribute. The chain goes on only if the device
                    // reports write status 0.
                    updateZoneDeviceMovement(deviceSubType, attrIdList, attrTypeList, attrValueList, newZoneGrpId, deviceShortId, coconutWrapper, new OnCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            // Step 2: zoneType goes into the parameter named deviceSubType, so the
                            // new zone's type, not the device subtype, decides the attribute
                            // value. 700 fills the unused initialDelay slot.
                            updateZoneTypeDeviceMovement(zoneType, attrIdList, attrTypeList, attrValueList,
                                    deviceShortId, zoneCount+1, 700, coconutWrapper, new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    // Step 3: the occupancy set helper updates membership for the
                                    // moved device. Its callback uses String types, so its error
                                    // string is forwarded unchanged.
                                    iOccupancySet.updateDeviceOfZoneMovementWithOccupancySet(deviceDetailsDBList, deviceMovementRequest, new OnCallback<String, String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            // Step 4: the min and max dim levels from the request
                                            // are written to the device at its short address,
                                            // using address mode 2.
                                            updateZoneLetHetLevel(minLevel, maxLevel, attrIdList, attrTypeList,
                                                    attrValueList, deviceShortId, zoneCount+1, 700,
                                                    coconutWrapper, new OnCallback(){
                                                        @Override
                                                        public void onSuccess(Object result) {
                                                            // Zones of type "other" in any case keep the
                                                            // request's current level. Other zone types get 100
                                                            // if the zone is generic on/off and 0 otherwise. For
                                                            // example, a "Dimmable" zone with isGenericOnOff
                                                            // false sends level 0.
                                                            int curLevel =  !zoneType.toLowerCase(Locale.ROOT).equals("other")? zoneDetailsDB.isGenericOnOff()? 100 :0:currentLevel;
                                                            // Step 5: 700 is passed as the zoneCount argument;
                                                            // the level and device address are what the command
                                                            // uses.
                                                            updateMoveToLevelOnOff(curLevel, deviceShortId,
                                                                    700, coconutWrapper, new OnCallback() {
                                                                        @Override
                                                                        public void onSuccess(Object result) {
                                                                            // Step 6: applies the new zone's scenes to this
                                                                            // device through the scene set, using the string
                                                                            // zone id rather than the group id.
                                                                            updateSceneConfiguration(newZoneId,deviceShortId, 700, new OnCallback() {
                                                                                @Override
                                                                                public void onSuccess(Object result) {
                                                                                    try {
                                                                                        // Only moves into a non-dimmable or receptacle zone
                                                                                        // drop the device from its daylight set. That call
                                                                                        // reports only to the log, so it never changes the
                                                                                        // result given here.
                                                                                        if(zoneType.equals(Constants.Zone.NON_DIMMABLE) || zoneType.equals(Constants.Zone.RECEPTACLE)){
                                                                                            updateOLDLConfiguration(deviceId);
                                                                                        }
                                                                                        // A zone save failure reported before this point
                                                                                        // turns the whole move into an error, even when
                                                                                        // every device step succeeded.
                                                                                        if(zoneUpdateFailed){
                                                                                            onCallback.onError("Not able to update zone");
                                                                                            return;
                                                                                        }
                                                                                        resultJSON.put("status", "Finished all requests.");
                                                                                        onCallback.onSuccess(resultJSON);
                                                                                    }catch (JSONException e){
                                                                                        onCallback.onError(e.getMessage());
                                                                                    }
                                                                                }
                                                                                @Override
                                                                                public void onError(Object object) {
                                                                                    onCallback.onError(object);
                                                                                }
                                                                            });

                                                                        }

                                                                        @Override
                                                                        public void onError(Object object) {
                                                                            onCallback.onError(object);
                                                                        }
                                                                    });
                                                        }
                                                        @Override
                                                        public void onError(Object object) {
                                                            onCallback.onError(object);
                                                        }
                                                    });

                                        }
                                        @Override
                                        public void onError(String object) {
                                            onCallback.onError(object);
                                        }
                                    });


                                }
                                @Override
                                public void onError(Object object) {
                                    onCallback.onError(object);
                                }
                            });
                        }
                        @Override
                        public void onError(Object object) {
                            onCallback.onError(object);
                        }
                    });

                } catch (Exception e) {
                    // Any exception thrown while saving the zones or starting step 1 is reported
                    // as a connection error.
                    onCallback.onError("Not able to connect");
                }

                }

                @Override
                public void onError(DBError error) {
                    // The DBError detail is dropped; the caller only learns that the device record
                    // could not be saved.
                    onCallback.onError("Not able to update device");
                }
            });
        } catch (Exception e) {
            // Catches failures before the device save: a missing supplier or connection, or a null
            // zone or zone type returned from the lookups.
            Log.d("Coconut", "Alex call zone movement error" + e.getMessage());
            onCallback.onError("Not able to connect with the ble adapter");
        }
    }

    /**
     * Starts both zone saves without waiting for either one. Success is ignored, and any failure
     * only raises zoneUpdateFailed for the final check in moveDeviceToZone.
     */
    private void updateDeviceWithinZones(IZoneDBHelper iZoneDBHelper, ZoneDetailsDB afterZoneDetailsDB, ZoneDetailsDB beforeZoneDetailsDB){
                // Cleared first so that a failure left over from an earlier move is not reported
                // against this one.
                zoneUpdateFailed = false;
                iZoneDBHelper.updateZone(afterZoneDetailsDB.getId(), afterZoneDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(DBError error) {
                        zoneUpdateFailed = true;
                    }
                });
                iZoneDBHelper.updateZone(beforeZoneDetailsDB.getId(), beforeZoneDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onError(DBError error) {
                        zoneUpdateFailed = true;
                    }
                });
    }

    @Override
    public void updateGroupHetLet(String zoneId, String areaId, JSONObject groupJSON, CoconutWrapper coconutWrapper, OnCallback onCallback) {
        try {
            Gson g = new GsonBuilder().create();

            // Gson maps the JSON onto GroupSet by field name. A malformed or mismatched groupJSON
            // throws, and the catch below reports it as a BLE adapter error.
            GroupSet groupSet = g.fromJson(groupJSON.toString(), GroupSet.class);
            NetworkConnection currentConnection = getInstanceSupplier().getNetworkConnection();
            currentConnection.getCoconutWrapper().clearWMap();

            int[] attrIdList = new int[5];
            int[] attrTypeList = new int[5];
            int[] attrValueList = new int[5];
            // The group's address becomes the write target, and its zone settings supply the level
            // range.
            int deviceAddress = groupSet.getAddress();
            int minLevel = groupSet.getZoneSet().getMinDimLevel();
            int maxLevel = groupSet.getZoneSet().getMaxDimLevel();
            // update let het value of the group

            updateZoneLetHetLevel(minLevel, maxLevel, attrIdList, attrTypeList, attrValueList,
                    deviceAddress, 1, 700, coconutWrapper, onCallback);

        } catch (Exception e) {
            Log.d("Coconut", "Alex call zone movement error" + e.getMessage());
            onCallback.onError("Not able to connect with the ble adapter");
        }
    }

    @Override
    public void updateZoneType(String zoneType, int min, int zoneGroupId, OnCallback onCallback) {
        try {
            NetworkConnection currentConnection = getInstanceSupplier().getNetworkConnection();
            currentConnection.getCoconutWrapper().clearWMap();

        } catch (Exception e) {
            Log.d("Coconut", "Alex call zone movement error" + e.getMessage());
            onCallback.onError("Not able to connect with the ble adapter");
        }
    }

    @Override
    public void setLightLightnessRange(int min, GroupSet groupset, String deviceId, String areaId, OnCallback onCallback) {

    }

    // Writes the zone id attribute to the device so it joins the new zone
    public void updateZoneDeviceMovement(String deviceSubType, int[] attrIdList, int[] attrTypeList,
                                         int[] attrValueList, int zoneId, int deviceAddress,
                                         CoconutWrapper coconutWrapper, OnCallback onCallback) {
        CooperLog.d("Coconut", "moveDeviceToZone");
        new WriteAttribute();

        // Attribute 0xC005 of cluster 0 holds the zone number; ZigbeeDef supplies its data type so
        // the value is encoded correctly.
        attrIdList[0] = 0xC005;
        attrTypeList[0] = ZigbeeDef.getAttrType(0, 0xC005);
        // The group id is turned into the zone number before it is written; for example 0x1003
        // becomes 3.
        attrValueList[0] = getActualZoneId(zoneId);

        // Unicast to endpoint 1 with address mode 2 under profile 0x0104, with default responses
        // enabled so that a write status comes back.
        int cmdDirection = 0;
        int attrCount = 1, clusterId = 0;
        int manfSpecific = 0, manfCode = 0, enableDefaultRsp = 1, dstAddrMode = 2,
                profileId = 0x0104, destEndptId = 1;

        byte[] payload = buildWriteAttributeRequest(attrCount, attrIdList, attrTypeList, attrValueList, deviceAddress,
                destEndptId, clusterId, manfSpecific, manfCode, enableDefaultRsp, dstAddrMode, profileId, cmdDirection);

        // onSuccess receives the attribute write status 0; a write the device rejects goes to
        // onError.
        Coconut.writeAttributeWithCallBack(payload, new ApisCallBack() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    WriteAttributeResponseMessage response = WriteAttributeResponseMessage.parseFrom(bytes);
                    CooperLog.d(TAG, "Update updateZoneDeviceMovement Res Status  "+response.getAttrWriteStatus());
                    CooperLog.d(TAG, "Update updateZoneDeviceMovement Req "+response.toString());
                    // This is the one write in the class that treats a nonzero device status as
                    // failure, so step 1 stops the chain if the device rejects the zone.
                    if (response.getAttrWriteStatus() != 0) {
                        onCallback.onError("update Device zone Movement Failed");
                        return;
                    }
                    onCallback.onSuccess(response.getAttrWriteStatus());
                } catch (InvalidProtocolBufferException e) {
                    CooperLog.d(TAG, "Error updateZoneDeviceMovement Req "+e.toString());
                    onCallback.onError("update Device zone Movement Failed");
                }
            }
            @Override
            public void onError() {
                // A transport failure from Coconut has no detail, so a fixed message is sent to
                // onCallback.
                onCallback.onError("update Device zone Movement Failed");
            }
        });
    }

    private void updateMoveToLevel(int curLevel, int zoneId, int zoneCount){
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            CooperLog.d("Coconut", "move to Level moveDeviceToZone");
            int level = Converters.convertLevel(curLevel);
            Coconut.MoveToLevel(level, 10, zoneId, 2, 0x03, 0x0104);
            }, zoneCount * 7);
    }

    /**
     * The result does not come from this call; it comes from whatever response the wrapper
     * delivers to the callback registered here.
     */
    public void updateMoveToLevelOnOff(int curLevel, int zoneId, int zoneCount, CoconutWrapper coconutWrapper, OnCallback onCallback){
        CooperLog.d("Coconut", "move to Level On Off, moveDeviceToZone");
        // The handler is registered before the command is sent, so a response that arrives quickly
        // still finds it.
        coconutWrapper.setResponse(onCallback);
        // The 0–100 level from the caller goes through Converters.convertLevel before sending, the
        // same as the level attributes.
        int level = Converters.convertLevel(curLevel);
        Coconut.MoveToLevelOnOff(level, 10, zoneId, 2, 0x03, 0x0104);
    }

    /**
     * Writes the low and high dim limits as two attributes in one request; the destination mode
     * comes from the zoneCount parameter, and initialDelay and coconutWrapper are not read.
     */
    public void updateZoneLetHetLevel(int minLevel, int maxLevel, int[] attrIdList, int[] attrTypeList,
                                      int[] attrValueList, int zoneId, int zoneCount, int initialDelay, CoconutWrapper coconutWrapper, OnCallback onCallback) {

        new WriteAttribute();

        CooperLog.d("Coconut", "update LET,HET level");
        // Attributes 0x0002 and 0x0003 of cluster 0x0008, the Zigbee Level Control cluster, take
        // the min and max levels in slots 0 and 1, overwriting what step 1 left in slot 0.
        attrIdList[0] = 0x0002;
        attrIdList[1] = 0x0003;
        attrTypeList[0] = ZigbeeDef.getAttrType(0x0008, 0x0002);
        attrTypeList[1] = ZigbeeDef.getAttrType(0x0008, 0x0003);
        attrValueList[0] = Converters.convertLevel(minLevel);
        attrValueList[1] = Converters.convertLevel(maxLevel);

        int cmdDirection = 0;
        int attrCount = 2, clusterId = 0x0008;
        // The address mode is the caller's zoneCount: 2 for a single device in moveDeviceToZone, 1
        // for a group in updateGroupHetLet.
        int manfSpecific = 0, manfCode = 0, enableDefaultRsp = 1, dstAddrMode = zoneCount,
                profileId = 0x0104, destEndptId = 3;

        byte[] payload = buildWriteAttributeRequest(attrCount, attrIdList, attrTypeList, attrValueList, zoneId,
                destEndptId, clusterId, manfSpecific, manfCode, enableDefaultRsp, dstAddrMode, profileId, cmdDirection);

        Coconut.writeAttributeWithCallBack(payload, new ApisCallBack() {
            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    WriteAttributeResponseMessage response = WriteAttributeResponseMessage.parseFrom(bytes);
                    CooperLog.d(TAG, "Update updateZoneLetHetLevel Res Status  "+response.getAttrWriteStatus());
                    CooperLog.d(TAG, "Update updateZoneLetHetLevel Req "+response.toString());
                    // Unlike the zone write, any parsed status, including a nonzero one, is passed
                    // to onSuccess, so the chain goes on.
                    onCallback.onSuccess(response.getAttrWriteStatus());
                } catch (InvalidProtocolBufferException e) {
                    CooperLog.d(TAG, "Error updateZoneLetHetLevel Req "+e.toString());
                    onCallback.onError("update Device zone updateZoneLetHetLevel Failed");
                }
            }
            @Override
            public void onError() {
                onCallback.onError("update Device zone updateZoneTypeDeviceMovement Failed");
            }
        });
    }

    /**
     * Writes one manufacturer-range attribute whose value depends on a type string;
     * moveDeviceToZone passes the new zone's type here. zoneId receives the device short address.
     */
    public void updateZoneTypeDeviceMovement(String deviceSubType, int[] attrIdList,
                                             int[] attrTypeList,
                                             int[] attrValueList, int zoneId, int zoneCount,
                                             int initialDelay, CoconutWrapper coconutWrapper, OnCallback onCallback) {

        new WriteAttribute();

        CooperLog.d("Coconut", "update zone type device movement");
        // Attribute 0xF001 of cluster 0xFD80 goes into slot 0. Slots 1 to 4 keep whatever earlier
        // steps wrote, but attrCount of 1 limits the request to this one attribute.
        attrIdList[0] = 0xF001;
        attrTypeList[0] = ZigbeeDef.getAttrType(0xFD80, 0xF001);
        // ZigbeeDef converts the type string into the integer the device expects.
        attrValueList[0] = ZigbeeDef.getDeviceZoneType(deviceSubType);

        int cmdDirection = 0;
        int attrCount = 1, clusterId = 0xFD80;
        int manfSpecific = 0, manfCode = 0, enableDefaultRsp = 1, dstAddrMode = zoneCount,
                profileId = 0x0104, destEndptId = 3;

        byte[] payload = buildWriteAttributeRequest(attrCount, attrIdList, attrTypeList, attrValueList, zoneId,
                destEndptId, clusterId, manfSpecific, manfCode, enableDefaultRsp, dstAddrMode, profileId, cmdDirection);

            Coconut.writeAttributeWithCallBack(payload, new ApisCallBack() {
                @Override
                public void onSuccess(byte[] bytes) {
                    try {
                        WriteAttributeResponseMessage response = WriteAttributeResponseMessage.parseFrom(bytes);
                        CooperLog.d(TAG, "Update updateZoneTypeDeviceMovement Res Status  "+response.getAttrWriteStatus());
                        CooperLog.d(TAG, "Update updateZoneTypeDeviceMovement Req "+response.toString());
                        // As with the level write, the status is forwarded without being checked
                        // for zero.
                        onCallback.onSuccess(response.getAttrWriteStatus());
                    } catch (InvalidProtocolBufferException e) {
                        CooperLog.d(TAG, "Error updateZoneTypeDeviceMovement Req "+e.toString());
                        onCallback.onError("update Device zone updateZoneTypeDeviceMovement Failed");
                    }
                }
                @Override
                public void onError() {
                    onCallback.onError("update Device zone updateZoneTypeDeviceMovement Failed");
                }
            });
    }

    /**
     * Passes the scene set's result straight through to onCallback, so scene errors reach the
     * caller of moveDeviceToZone unchanged.
     */
    public void updateSceneConfiguration(String zoneId, int destinationAddress, int delay, OnCallback onCallback){
        getInstanceSupplier().getEatonWBLE().iSceneSet.applySceneConfiguration( zoneId, destinationAddress,new OnCallback(){
            @Override
            public void onSuccess(Object result) {
                onCallback.onSuccess(result);
            }

            @Override
            public void onError(Object object) {
                onCallback.onError(object);
            }
        });
    }

    /**
     * Removes the device from the first daylight set in its area that lists it as an output. The
     * outcome is only logged.
     */
    private void updateOLDLConfiguration(String deviceId){
        // Reads the area and helper from fields, so it depends on the moveDeviceToZone call that
        // set them.
        List<DaylightSetDetailsDB> daylightSetList = iDaylightSetDBHelperInstance.getDaylightSets(areaId);
        // If the area has no daylight sets, nothing is done and nothing is logged.
        if(daylightSetList.size() != 0){
            try{
                // Device ids are compared without regard to case. If no set lists the device,
                // get() throws NoSuchElementException, which the catch below logs, and nothing is
                // unassigned.
                DaylightSetDetailsDB daylightSetDetailsDB = daylightSetList.stream()
                        .filter(daylightSet -> daylightSet.getOutputDevices().stream().anyMatch(device -> device.getId().equalsIgnoreCase(deviceId)))
                        .findFirst()
                        .get();
                // The unassign runs asynchronously, and its result only goes to the log.
                iOpenLoopSetInstance.unassignedOutPut(daylightSetDetailsDB.getId(), deviceId, new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        CooperLog.d(TAG, "device moved from Dimmable zone to Non-dimmable or Receptical zone successfully");
                    }

                    @Override
                    public void onError(String object) {
                        CooperLog.d(TAG, "Failed to move device from Dimmable zone to Non-dimmable or Receptical zone successfully");
                    }
                });
            }catch(Exception e){
                // Any failure in the lookup or in starting the unassign ends here; it is logged
                // and not passed on to any callback.
                e.printStackTrace();
                CooperLog.d(TAG, "Failed to move device from Dimmable zone to Non-dimmable or Receptical zone successfully");

            }
        }

    }
///////////////////////////////////////Utilities Methods Begin ///////////////////////////////////////////

    /**
     *
     * @param attrCount #No of attributes in the list
     * @param attrIdList # Attributes Id list
     * @param attrTypeList #Attributes type list
     * @param attrValueList #Attributes value list
     * @param destShortAddr #Unicast device address in which the write command to perform
     * @param destEndptId #Endpoint id corresponding to the unicast device address
     * @param clusterId #Cluster id needs to perform write command
     * @param manfSpecific #Set it as zero
     * @param manfCode #Set it as zero
     * @param enableDefaultRsp #Set it as Zero for disabling write response
     * @param dstAddrMode #Destination address mode
     * @param profileId #Profile id
     * @param cmdDirection #Command Direction
     * @return Coconut bytes
     */
    private byte[] buildWriteAttributeRequest(int attrCount, int[] attrIdList, int[] attrTypeList,
                                              int[] attrValueList, int destShortAddr, int destEndptId,
                                              int clusterId, int manfSpecific, int manfCode,
                                              int enableDefaultRsp, int dstAddrMode, int profileId,
                                              int cmdDirection) {
        // The scalar fields are set once; the three loops below then append the per-attribute
        // lists in the same slot order, so index i in each list describes the same attribute.
        WriteAttributeRequestMessage.Builder writeAttributeRequest = WriteAttributeRequestMessage.newBuilder().setAttrCount(attrCount).
                setDestShortAddr(destShortAddr).
                setDestEndptId(destEndptId).setClusterId(clusterId).setManfSpecific(manfSpecific).
                setManfCode(manfCode).setEnableDefaultRsp(enableDefaultRsp).
                setDstAddrMode(dstAddrMode).setProfileId(profileId).setCmdDirection(cmdDirection);

        //Attributes Id List
        for (int i = 0; i < attrIdList.length; i++) {
            // Every slot of the array is copied whatever attrCount says, so with the five-slot
            // arrays used here each list carries five entries.
            writeAttributeRequest.addAttrIdList(attrIdList[i]);
        }
        //Attribute Type List
        for (int i = 0; i < attrTypeList.length; i++) {
            writeAttributeRequest.addAttrTypeList(attrTypeList[i]);
        }
        //Attribute Value List
        for (int i = 0; i < attrValueList.length; i++) {
            // Each value is wrapped in its own attr_value_container message, because the request's
            // value list holds messages, not plain ints.
            writeAttributeRequest.addAttrValueList(attr_value_container.newBuilder().
                    setAttrValue(attrValueList[i]).build());
        }
        // The result is the serialized protobuf, which callers pass unchanged to
        // Coconut.writeAttributeWithCallBack.
        return writeAttributeRequest.build().toByteArray();
    }

    /**
     * Loads the zone's area and, when it exists, saves that area's after-hours occupancy settings
     * again with the given delay; the saver's result is passed through to onCallback.
     */
    public void updateAfterhoursOccupancyConfigOnMovedDevice( String zoneId, int delay, OnCallback onCallback){
        IZoneDBHelper iZoneDBHelper = new ZoneDBHelper();
        OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();
        AreaDBHelper areaDBHelper = new AreaDBHelper();
        // Throws if the zone id is unknown and getZone returns null, because getZone_area is
        // called on the result before any check.
        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(zoneId);
        // Stored in the field as well as used here, because
        // updateManualOverrideTimerConfigOnMovedDevice reads it later.
        areaDetailsDB = areaDBHelper.getArea(zoneDetailsDB.getZone_area());
        // When the zone's area is not found, onCallback receives an error.
        if(areaDetailsDB != null){
            AfterhoursOccupancyImpl afterhoursOccupancyImpl = new AfterhoursOccupancyImpl(areaDBHelper, new AfterhoursOccDBHelper(), occupancySetDBHelper, iZoneDBHelper);

            // The area passed is the areaId field from the last moveDeviceToZone, not the zone's
            // own area found above; the state, unoccupied level and delay come from the loaded
            // area record.
            afterhoursOccupancyImpl.saveAfterhoursOccConfiguration(areaId,(Boolean.valueOf(areaDetailsDB.getAfterhoursOccupancy().getState())), areaDetailsDB.getAfterhoursOccupancy().getUnOccupiedLevel(), delay, new OnCallback<String, String>() {
                @Override
                public void onSuccess(String result) {
                    onCallback.onSuccess(result);
                }
                @Override
                public void onError(String object) {
                    onCallback.onError(object);
                }
            });
        } else {
            onCallback.onError("Area not found");
        }
    }

    /**
     * Uses the area record left in the field by updateAfterhoursOccupancyConfigOnMovedDevice, so
     * that method must run first; the area id also comes from the field set by the last move.
     */
    public void updateManualOverrideTimerConfigOnMovedDevice(int delay, OnCallback onCallback){
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
        OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();
        // The area helper comes from the shared instance given by getEatonWBLE(), while the other
        // helpers are created fresh for this call.
        ManualOverrideTimerImpl manualOverrideTimerImpl = new ManualOverrideTimerImpl(getEatonWBLE().areaDBHelper, new ManualOvrTimerDBHelper(), occupancySetDBHelper, zoneDBHelper);
        if(areaDetailsDB != null){
            // State and blink warning are passed through Boolean.valueOf, and the timer value is
            // passed as stored on the area record.
            manualOverrideTimerImpl.saveManualOverrideTimerConfiguration(areaId, (Boolean.valueOf(areaDetailsDB.getManualOverrideTimer().getState())), Boolean.valueOf(areaDetailsDB.getManualOverrideTimer().getBlinkWarn()), areaDetailsDB.getManualOverrideTimer().getTimer(), delay, new OnCallback<String, String>() {
                @Override
                public void onSuccess(String result) {
                    onCallback.onSuccess(result);
                }

                @Override
                public void onError(String object) {
                    onCallback.onError(object);
                }
            });
        }
    }
    /**
     * Turns a group id into a zone number by subtracting 0x1000: 0x1005 gives 5. An id below
     * 0x1000 gives a negative result.
     */
    private int getActualZoneId(int zoneId) {
        int GROUP_ID_START = 0x1000;
        return zoneId - GROUP_ID_START;
    }

}
