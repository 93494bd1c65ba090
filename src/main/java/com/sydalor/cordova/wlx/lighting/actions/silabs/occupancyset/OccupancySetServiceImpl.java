/*
 * Keeps occupancy-set settings in the local database and pushes them to lighting devices and zone
 * group addresses as attribute writes, and reads sensor attributes back through
 * Coconut.readAttribute. Most write paths are chains of callbacks: each step fills three five-slot
 * int arrays (attribute ids, types, values) and hands them to OccupancyCluster, and the next step
 * refills the same arrays only inside the previous step's success callback. The
 * setupOccupancySetModeAndHoldTime and setupOccupancySetStateLevel helpers fill those arrays from
 * a stored set, and updateOccupancySetAttributes runs each write on the main looper after a delay.
 * Results reach callers through OnCallback, mostly as the plain strings "success" or "error". A
 * few fields carry values from one call into later ones: the target assigned group, the last
 * reported sensor attribute type and the unicast address of the set's sensor.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.occupancyset;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.ReadAttributeRequestMessage;
import com.norrovio.macaroon.ReadAttributeResponseMessage;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceAssignToOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceUnAssignFromOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.DeviceMovementRequest;
import com.sydalor.cordova.wlx.lighting.actions.silabs.occupancy.OccupancyResponse;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.OpcodeData;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.ZoneList;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.DeviceZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.OccupancyCluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.ZigbeeDef;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as both the IOccupancySet service and an ISupplierInterface, with database helpers, the
 * assign and unassign binders and the settings applier supplied by injection.
 */
public class OccupancySetServiceImpl implements IOccupancySet, ISupplierInterface {

    private final String TAG = "OccupancySetService";
    private final IAreaDBHelper iAreaDBHelper;
    private final IZoneDBHelper iZoneDBHelper;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;
    /**
     * Merges an incoming GroupSet into the stored occupancy set record. Both
     * setCurrentOccupancySetMessage and setOccupancyEnergyHoldTime save the object it returns.
     */
    private final OccupancyUtils occupancyUtils;
    private final IGroup iGroup;
    private final IDevice iDevice;
    private final DeviceUnAssignFromOccupancy deviceUnAssignFromOccupancy;
    private final DeviceAssignToOccupancy deviceAssignToOccupancy;
    private final DeviceOccupancySettings deviceOccupancySettings;
    /**
     * Set by assignDeviceToOccSet. Its callbacks save a local copy taken at the start of each
     * call, so a later call does not change the device an earlier chain is saving.
     */
    private DeviceDetailsDB detailsDB;
    /**
     * Injected devices helper, read only by setOccupancySetToCoconut. The other methods create a
     * fresh DevicesDBHelper for each lookup.
     */
    private DevicesDBHelper mDevicesDBHelper;
    /**
     * Shared OccupancyCluster used by updateOccupancySetAttributes and the hold-time path. Some
     * other methods build a local instance, and the static updateOccupancySetValue builds a new
     * one per call.
     */
    private OccupancyCluster occupancyCluster;
    /**
     * Level source for setupOccupancySetStateLevel, set by assignDeviceToOccSet. Because it
     * outlives the call, the zone path in updateGroupWithinZonesOccupancySetToCoconut also uses
     * the levels of the last assigned group, or the 50/25/0 defaults if no assignment has happened
     * yet.
     */
    private AssignedGroup targetAssignGroup;
    /**
     * Attribute type most recently reported by getOccupancySensorModeAttributeType. It is written
     * in that query's success callback and read when the following write's type slots are filled.
     */
    private int attrDataType = 0;
    /**
     * When a sensor reports this type, it is used as the write type for the sensor's 0xD001 and
     * 0xC000 attributes instead of the type from ZigbeeDef.
     */
    private static final int BOOL_ATTR_INT = 0x0010;
    /**
     * Unicast address of the sensor found linked to the set in setOccupancySetToCoconut. It is
     * only overwritten when such a sensor is found, and the test-mode command only reads it when
     * one was found in the same call.
     */
    private int ocsUnicastAddress = 0;

    @Inject
    public OccupancySetServiceImpl(IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper,
                                   IOccupancySetDBHelper iOccupancySetDBHelper,
                                   OccupancyUtils occupancyUtils, IGroup iGroup, DeviceUnAssignFromOccupancy deviceUnAssignFromOccupancy, DeviceAssignToOccupancy deviceAssignToOccupancy, DeviceOccupancySettings deviceOccupancySettings, IDevice _iDevice, DevicesDBHelper mDevicesDBHelper) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.occupancyUtils = occupancyUtils;
        this.iGroup = iGroup;
        this.iDevice = _iDevice;
        this.deviceUnAssignFromOccupancy = deviceUnAssignFromOccupancy;
        this.deviceAssignToOccupancy = deviceAssignToOccupancy;
        this.deviceOccupancySettings = deviceOccupancySettings;
        this.mDevicesDBHelper = mDevicesDBHelper;
        // A single cluster instance is created here, so every use of the field shares one object
        // for the service's lifetime.
        occupancyCluster = new OccupancyCluster();
    }

    @Override
    public void updateSetting(JSONObject argsObj, JSONObject opcodeObj, OnCallback onCallback) {
        // The argument JSON is re-parsed into a GroupSet and saved with no opcode data, since
        // setCurrentOccupancySetMessage does not read that argument.
        GroupSet groupSet = Utility.getGroupSetObjectFromString(argsObj.toString());
        setCurrentOccupancySetMessage(groupSet, null, onCallback);
    }

    @Override
    public void addGroupToOccupancySet(String zoneId, String occupancySetId, JSONObject message, OnCallback onCallback) {
        // Binds the zone to the set through DeviceAssignToOccupancy and wraps its text in the
        // generic message response, with true for success and false for failure.
        deviceAssignToOccupancy.assignZoneToOccupancy(zoneId, occupancySetId, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String data) {
                onCallback.onSuccess(Utility.getGenericMessageResponse(data, true));
            }

            @Override
            public void onError(String message) {
                // A failure is still delivered through onSuccess, marked only by the false flag
                // inside the generic message.
                onCallback.onSuccess(Utility.getGenericMessageResponse(message, false));
            }
        });
    }

    @Override
    public void getOccupancyTestMode(JSONObject opcodesObj, OnCallback onCallback) {
        // Reads the set's test-mode flag back from hardware. It picks the first zone in the
        // request that holds a dimmable device, reads attribute 0xC005 of cluster 0xFD80 (64896,
        // the cluster the set attributes are written to) at endpoint 3 on that device, then stores
        // the flag on the set record and reports it.
        GroupSet groupSet = Utility.getGroupSetObjectFromString(opcodesObj.toString());
        DeviceDetailsDB deviceDetailsDB = null;
        OccupancySetDetailsDB occupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySet(groupSet.getId());
        List<DeviceDetailsDB> devicesList = new ArrayList<>();
        List<ZoneList> zones = groupSet.getOccupancySet().getZoneList();
        int unicastAddr = 0;
        if (zones.size() > 0) {
            for (ZoneList zone : zones) {
                String zoneId = zone.getZoneId();
                ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(zoneId);

                // Each zone's devices come from a new DevicesDBHelper. The loop stops at the first
                // zone whose list contains a device type from ZigbeeDef.DIM_DEVICES_NAME, so later
                // zones are not checked.
                List<DeviceDetailsDB> devices = new DevicesDBHelper().getDevicesInZone(zoneId);
                if (devices.size() > 0) {
                    deviceDetailsDB = devices.stream().filter(s -> ZigbeeDef.DIM_DEVICES_NAME.contains(s.getDeviceType()))
                            .findFirst().orElse(null);
                    if (deviceDetailsDB != null) {
                        unicastAddr = deviceDetailsDB.getUnicastAddress();
                        break;
                    }
                }
            }

            // A unicast address of zero means no dimmable device was found in any zone, so nothing
            // is read and false is reported.
            if (unicastAddr > 0) {

                // Single-attribute unicast read with address mode 2, profile 260 and no
                // manufacturer code. The response's first value is the attribute value.
                ReadAttributeRequestMessage message = ReadAttributeRequestMessage.newBuilder().setAttrCount(1)
                        .addAttrIdList(0xC005).setDestShortAddr(unicastAddr)
                        .setDestEndptId(3).setClusterId(0xFD80).
                                setCmdDirection(0).setEnableDefaultRsp(1).
                                setManfSpecific(0).setProfileId(260).
                                setDstAddrMode(2).setManfCode(0).build();

                Coconut.readAttribute(message.toByteArray(), new ApisCallBack() {
                    @Override
                    public void onSuccess(byte[] bytes) {
                        try {
                            ReadAttributeResponseMessage response = ReadAttributeResponseMessage.parseFrom(bytes);
                            List<Integer> responseList = response.getAttrValueList();
                            if (responseList != null && responseList.size() > 0) {
                                Integer oValue = responseList.get(0);
                                // Only a value of exactly 1 counts as test mode on; for example 0
                                // or 2 both store false.
                                if (oValue == 1) {
                                    occupancySetDetailsDB.setTestMode(true);
                                } else {
                                    occupancySetDetailsDB.setTestMode(false);
                                }
                                // The record loaded at the start is updated in place and saved
                                // under its own id, so the reply reflects the value just read.
                                iOccupancySetDBHelper.updateOccupancySet(occupancySetDetailsDB.getId(),
                                        occupancySetDetailsDB, new OnCallback<String, DBError>() {
                                            @Override
                                            public void onSuccess(String data) {
                                                CooperLog.i(TAG, Constants.Occupancy.OCCUPANCY_UPDATED_SUCCESSFULLY + " : test mode : " + occupancySetDetailsDB.isTestMode());
                                                onCallback.onSuccess(occupancySetDetailsDB.isTestMode());
                                            }

                                            @Override
                                            public void onError(DBError message) {
                                                CooperLog.i(TAG, Constants.Occupancy.FAILED_TO_UPDATE_OCCUPANCY);
                                                // A database failure is only logged. The caller
                                                // still gets the flag read from the device through
                                                // onSuccess.
                                                onCallback.onSuccess(occupancySetDetailsDB.isTestMode());
                                            }
                                        });
                            } else if (!response.getDone()) {
                                // An empty value list becomes an error only while the response is
                                // not marked done.
                                onCallback.onError("Error");
                            }
                        } catch (InvalidProtocolBufferException e) {
                            onCallback.onError("Error");
                        }
                    }

                    @Override
                    public void onError() {
                        onCallback.onError("Error");
                    }
                });
            } else {
                // Zones were given but none held a dimmable device with a usable address.
                onCallback.onSuccess(false);
            }
        } else {
            // An empty zone list skips any read and reports test mode as off.
            onCallback.onSuccess(false);
        }
    }

    @Override
    public void removeGroupFromOccupancySet(String occupancySetId, String zoneId, final OnCallback onCallback) {
        deviceUnAssignFromOccupancy.unAssignZone(occupancySetId, zoneId, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String data) {
                // After the zone is unbound, the zone is reloaded from a new ZoneDBHelper so its
                // current device list drives the per-device configuration-status updates.
                final ZoneDetailsDB zoneDetailsDB = new ZoneDBHelper().getZone(zoneId);
                List<DeviceZone> devices = zoneDetailsDB.getDevices();
                if (devices.size() == 0) {
                    onCallback.onSuccess(Utility.getGenericMessageResponse(data, true));
                } else {
                    // The call is answered once, when the last device has been updated.
                    int[] remaining = {devices.size()};
                    // Each device's configuration status is set to false with no extra data. The
                    // updates run at the same time, and the shared counter decides when to answer.
                    devices.forEach(s -> {
                        iDevice.updateDeviceConfigurationStatus(s.getDeviceId(), null, false, new OnCallback<String, String>() {
                            @Override
                            public void onSuccess(String result) {
                                // With three devices, the counter goes 3→2→1→0, and only the third
                                // success sends the reply. A device that fails does not decrement
                                // it.
                                if (--remaining[0] == 0) {
                                    onCallback.onSuccess(Utility.getGenericMessageResponse(data, true));
                                }
                            }

                            @Override
                            public void onError(String message) {
                                // Each failing device reports its own error. Because the counter
                                // then never reaches zero, the success reply is not sent after a
                                // failure.
                                onCallback.onError(Utility.getGenericMessageResponse(message, false));
                            }
                        });
                    });
                }
            }

            @Override
            public void onError(String message) {
                onCallback.onError(Utility.getGenericMessageResponse(message, false));
            }
        });
    }

    @Override
    public void setCurrentOccupancyOccupiedState(Context context, JSONObject argsObj, JSONObject opcodeObj, OnCallback onCallback) {
        try {
            GroupSet groupSet = Utility.getGroupSetObjectFromString(argsObj.toString());
            // opcodeObj must carry an "opcodeData" string. A JSONException is logged and reported.
            String jsonString = opcodeObj.getString("opcodeData");
            // The opcode string is parsed into a zone-list opcode object, and its OpcodeData is
            // passed along, though setCurrentOccupancySetMessage saves only the GroupSet fields.
            setCurrentOccupancySetMessage(groupSet, Utility.getZoneListOpCodeObjectFromString(jsonString).getOpcodeData(), onCallback);
        } catch (JSONException exception) {
            CooperLog.e(TAG, "Failed to set Current Occupancy Occupied State: ", exception);
            onCallback.onError(exception.getMessage());
        }
    }

    @Override
    public void setOccupancySensorModeToCoconut(String deviceId, String occSetId, boolean isAdd, OnCallback onCallback) {
        // Binds or unbinds a ceiling sensor. The first write sets attribute 0xC006 to the set ID,
        // or to zero when removing. The sensor's attribute type for 0xD001 is queried before that
        // write, and a second write then sets the sensor's mode attributes, plus hold time and
        // test mode when adding.
        int[] attrIdList = new int[5];
        int[] attrTypeList = new int[5];
        int[] attrValueList = new int[5];

        DeviceDetailsDB deviceDetailsDB = new DevicesDBHelper().getDevice(deviceId);
        // When removing, an empty record stands in, and none of its fields are read on that path.
        OccupancySetDetailsDB occSetDetailsDB = (isAdd) ? iOccupancySetDBHelper.getOccupancySet(occSetId) : new OccupancySetDetailsDB();
        CooperLog.d("Coconut", "update Occupancy Sensor Mode");
        attrIdList[0] = 0xC006;
        attrTypeList[0] = ZigbeeDef.getAttrType(0, 0xC006);
        // The set ID is the stored set address minus 8192; for example an address of 8197 gives 5.
        attrValueList[0] = (!isAdd) ? 0 : occSetDetailsDB.getOccSetAddress() - 8192;
        //Setting Occupancy Sensor Mode
        OccupancyCluster occupancyCluster = new OccupancyCluster();
        // The type query runs first so that attrDataType is known before the second write chooses
        // its attribute types.
        occupancyCluster.getOccupancySensorModeAttributeType(deviceDetailsDB.getUnicastAddress(), 0xD001, new OnCallback() {
            @Override
            public void onSuccess(Object datatype) {
                attrDataType = (int) datatype;
                // First write: only slot 0 has been filled, going to the device unicast address
                // with command type 1 and cluster 0 after a 700 ms delay.
                updateOccupancySetValue(attrIdList, attrTypeList, attrValueList, deviceDetailsDB.getUnicastAddress(), 1, 0, 2, new OnCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // k is the number of filled slots to send. Removal sends only 0xD001 = 0,
                        // while adding sends three attributes.
                        int k = 1;
                        attrIdList[0] = 0xD001;
                        // Slot 0 is reused for 0xD001 only now, after the first write has
                        // succeeded, so the pending write still saw 0xC006.
                        attrTypeList[0] = (attrDataType == BOOL_ATTR_INT) ? BOOL_ATTR_INT : ZigbeeDef.getAttrType(1030, 0xD001);
                        attrValueList[0] = isAdd ? 1 : 0;
                        if (isAdd) {
                            CooperLog.d("Coconut", "update Occupancy Mode, Hold time and Test Mode on Ceiling Sensor");
                            k = 3;
                            // The stored hold time is multiplied by 60 for the sensor; for example
                            // 15 becomes 900.
                            int occupancyHoldTime = occSetDetailsDB.getHoldTime() * 60;
                            int testMode = occSetDetailsDB.isTestMode() ? 1 : 0;
                            attrIdList[1] = 0x0010;
                            attrTypeList[1] = ZigbeeDef.getAttrType(1030, 0x0010);
                            attrValueList[1] = occupancyHoldTime;
                            attrIdList[2] = 0xC000;
                            attrTypeList[2] = (attrDataType == BOOL_ATTR_INT) ? BOOL_ATTR_INT : ZigbeeDef.getAttrType(1030, 0xC000);
                            attrValueList[2] = testMode;
                        } else {
                            CooperLog.d("Coconut", "update Occupancy Mode on Ceiling Sensor");
                        }
                        // Second write, to the device's endpoint 3 in cluster 1030, sending the
                        // first k slots after another 700 ms.
                        updateOccupancySetAttributes(k, attrIdList, attrTypeList, attrValueList, deviceDetailsDB.getUnicastAddress(), 3, 1030, 2, new OnCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                onCallback.onSuccess("success");
                            }

                            @Override
                            public void onError(Object message) {
                                onCallback.onError("error");
                            }
                        }, 700);
                    }

                    @Override
                    public void onError(Object data) {
                        onCallback.onError("error");
                    }
                }, 700);
            }

            @Override
            public void onError(Object message) {
                onCallback.onError("error");
            }
        });
    }

    @Override
    public void updateGroupWithinZonesOccupancySetToCoconut(String occupancySetId, String zoneId, boolean addToOccupancySet, OnCallback onCallback) {
        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(zoneId);

        // A zone with no devices is reported as done without loading the set or sending anything.
        if (zoneDetailsDB.getDevices().size() == 0) {
            onCallback.onSuccess("success");
            return;
        }
        OccupancySetDetailsDB occSetDetailsDB = iOccupancySetDBHelper.getOccupancySet(occupancySetId);
        int[] attrIdList = new int[5];
        int[] attrTypeList = new int[5];
        int[] attrValueList = new int[5];
        int zoneUAddr = zoneDetailsDB.getZoneAddress();
        attrIdList[0] = 0xC006;
        attrTypeList[0] = ZigbeeDef.getAttrType(0, 0xC006);
        // When adding, the zone gets the set ID, which is the set address minus 8192. Removing
        // writes zero.
        attrValueList[0] = addToOccupancySet ? getActualOccId(occSetDetailsDB.getOccSetAddress()) : 0;
        // Zone path: writes go to the zone's group address with eTag 1, while device paths in this
        // class use eTag 2 with a unicast address. The first write uses command type 1 and cluster
        // 0.
        updateOccupancySetAttributes(1, attrIdList, attrTypeList, attrValueList, zoneUAddr, 1, 0, 1, new OnCallback() {
            @Override
            public void onSuccess(Object data) {
                int count = 1;
                if (addToOccupancySet) {
                    // Saving mode and hold time values
                    setupOccupancySetModeAndHoldTime(attrIdList, attrTypeList, attrValueList, occSetDetailsDB);
                    // All five slots from setupOccupancySetModeAndHoldTime are sent in cluster
                    // 64896. The arrays are refilled only after the previous write succeeded, so
                    // the delayed write is not overwritten.
                    updateOccupancySetAttributes(attrIdList.length, attrIdList, attrTypeList, attrValueList, zoneUAddr, 3, 64896, 1, new OnCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // Saving state level values
                            setupOccupancySetStateLevel(attrIdList, attrTypeList, attrValueList, occSetDetailsDB);
                            // Only three slots are sent because the state-level helper fills just
                            // 0xC007, 0xC00A and 0xC008.
                            updateOccupancySetAttributes(3, attrIdList, attrTypeList, attrValueList, zoneUAddr, 3, 64896, 1, new OnCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    onCallback.onSuccess("success");
                                }

                                @Override
                                public void onError(Object message) {
                                    onCallback.onError("error");
                                }
                            }, 700);
                        }

                        @Override
                        public void onError(Object message) {
                            onCallback.onError("error");
                        }
                    }, 700);
                } else {
                    // When removing, the second write clears 0xC001, the slot that
                    // setupOccupancySetModeAndHoldTime fills from the set's enabled flag.
                    attrIdList[0] = 0xC001;
                    attrTypeList[0] = ZigbeeDef.getAttrType(64896, 0xC001);
                    attrValueList[0] = 0;
                    updateOccupancySetAttributes(count, attrIdList, attrTypeList, attrValueList, zoneUAddr, 3, 64896, 1, new OnCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            onCallback.onSuccess("success");
                        }

                        @Override
                        public void onError(Object message) {
                            onCallback.onError("error");
                        }
                    }, 700);
                }
            }

            @Override
            public void onError(Object message) {
                onCallback.onError("error");
            }
        }, 700);
    }

    @Override
    public void updateDeviceOfZoneMovementWithOccupancySet(List<DeviceDetailsDB> devices, DeviceMovementRequest request, OnCallback onCallback) {
        String oldZoneId = request.getOldZoneId();
        String newZoneId = request.getNewZoneId();
        String areaIdTo = request.getAreaId();
        String deviceId = request.getDeviceId();

        DeviceDetailsDB deviceDetailsDB = new DeviceDetailsDB();
        ZoneDetailsDB zoneFrom = new ZoneDetailsDB();
        OccupancySetDetailsDB occSetTo = new OccupancySetDetailsDB();

        // Sets are looked up only within the target area, so both zones are matched against that
        // area's sets.
        List<OccupancySetDetailsDB> occSetDBList = new OccupancySetDBHelper().getOccupancySets(areaIdTo);
        // An empty string means the zone belongs to no set in the area.
        String oldZoneOccId = getZonesOccsetId(occSetDBList, oldZoneId);
        String newZoneOccSet = getZonesOccsetId(occSetDBList, newZoneId);

        // Same set, including both zones having none, means the device keeps its binding and
        // nothing is sent. For example, moving from zone A to zone B where both are in set S ends
        // here.
        if (oldZoneOccId.equalsIgnoreCase(newZoneOccSet)) {
            onCallback.onSuccess("success");
        } else if (!newZoneOccSet.equals("")) {
            // The assigned-group entry supplies the occupied, energy-save and unoccupied levels
            // later used by setupOccupancySetStateLevel.
            AssignedGroup assignedGroup = getOccSetAssignedZones(occSetDBList, newZoneId);
            if (null != assignedGroup) {
                // assign device to the new zone's occupancy set
                assignDeviceToOccSet(newZoneOccSet, deviceId, assignedGroup, onCallback);
            } else {
                onCallback.onSuccess("success");
            }
        } else {
            // Unassign the device from its occupancy set
            unassignDeviceFromOccSet(deviceId, onCallback);
        }
    }

    /**
     * Returns the id of the first set whose assigned zones include the zone id, or an empty string
     * if none does.
     */
    private String getZonesOccsetId(List<OccupancySetDetailsDB> occSetDBList, String zoneId) {
        String occSetId = "";
        for (OccupancySetDetailsDB occSetDb : occSetDBList) {
            List<String> groupIds = occSetDb.getAssignedZones().stream()
                    .map(AssignedGroup::getId)
                    .collect(Collectors.toList());

            if (groupIds.contains(zoneId)) {
                occSetId = occSetDb.getId();
                break;
            }
        }
        return occSetId;
    }

    /**
     * Returns the first assigned-group entry matching the zone id across all sets, or a new empty
     * AssignedGroup when none matches.
     */
    private AssignedGroup getOccSetAssignedZones(List<OccupancySetDetailsDB> occSetDBList, String zoneId) {
        AssignedGroup empty = new AssignedGroup();
        for (OccupancySetDetailsDB occSetDb : occSetDBList) {
            List<AssignedGroup> groups = occSetDb.getAssignedZones().stream().collect(Collectors.toList());
            for (AssignedGroup group : groups) {
                if (group.getId().equals(zoneId)) {
                    return group;
                }
            }
        }

        return empty;
    }

    @Override
    public void assignDeviceToOccSet(String occSetAssign, String deviceId, AssignedGroup assignedGroup, OnCallback onCallback) {
        int[] attrIdList = new int[5];
        int[] attrTypeList = new int[5];
        int[] attrValueList = new int[5];
        // Loads the set, then the device into the shared detailsDB field. The local copy is what
        // the final save uses.
        OccupancySetDetailsDB occSetDetailsDB = iOccupancySetDBHelper.getOccupancySet(occSetAssign);
        DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
        this.detailsDB = devicesDBHelper.getDevice(deviceId);
        final DeviceDetailsDB assignDetailsDB = this.detailsDB;
        if (null != this.detailsDB) {
            this.targetAssignGroup = assignedGroup;
            int deviceUAddr = this.detailsDB.getUnicastAddress();
            // Device writes address the device's primary cluster, from its type, for attribute
            // 0xC006, instead of cluster 0 as on the zone path.
            int deviceTClusterId = ZigbeeDef.getPrimaryClusterId(this.detailsDB.getDeviceType());
            attrIdList[0] = 0xC006;
            attrTypeList[0] = ZigbeeDef.getAttrType(deviceTClusterId, 0xC006);
            // The set ID is the set address minus Constants.Occupancy.BASE_OCC_SET_ADDRESS.
            attrValueList[0] = occSetDetailsDB.getOccSetAddress() - Constants.Occupancy.BASE_OCC_SET_ADDRESS;
            // Three chained writes go to the device: the set ID, then the five mode and hold-time
            // attributes, then the three state levels. Each runs 700 ms after the previous one
            // succeeds, and each refill happens only in a success callback.
            updateOccupancySetAttributes(1, attrIdList, attrTypeList, attrValueList, deviceUAddr, 1, deviceTClusterId, 2, new OnCallback() {
                @Override
                public void onSuccess(Object data) {
                    // setup occupancy set mode and hold times
                    setupOccupancySetModeAndHoldTime(attrIdList, attrTypeList, attrValueList, occSetDetailsDB);
                    updateOccupancySetAttributes(attrIdList.length, attrIdList, attrTypeList, attrValueList, deviceUAddr, 3, 64896, 2, new OnCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            // Saving state level values
                            setupOccupancySetStateLevel(attrIdList, attrTypeList, attrValueList, occSetDetailsDB);
                            updateOccupancySetAttributes(3, attrIdList, attrTypeList, attrValueList, deviceUAddr, 3, 64896, 2, new OnCallback() {
                                @Override
                                public void onSuccess(Object data) {
                                    // The device record points at the set only when the set
                                    // already has assigned zones. Otherwise the device is saved
                                    // without that link.
                                    if (occSetDetailsDB.getAssignedZones() != null && occSetDetailsDB.getAssignedZones().size() > 0) {
                                        addOccupancyToDevice(assignDetailsDB, occSetDetailsDB);
                                    }

                                    // The save runs after all three writes succeed, so a failed
                                    // write leaves the stored device unchanged.
                                    devicesDBHelper.updateDevice(assignDetailsDB.getId(), assignDetailsDB, new OnCallback<String, DBError>() {
                                        @Override
                                        public void onSuccess(String data) {
                                            onCallback.onSuccess("success");
                                        }

                                        @Override
                                        public void onError(DBError message) {
                                            onCallback.onError("error");
                                        }
                                    });
                                }

                                @Override
                                public void onError(Object message) {
                                    onCallback.onError("error");
                                }
                            }, 700);
                        }

                        @Override
                        public void onError(Object message) {
                            onCallback.onError("error");
                        }
                    }, 700);
                }

                @Override
                public void onError(Object message) {
                    onCallback.onError("error");
                }
            }, 700);
        } else {
            // An unknown device id is reported as success, with nothing written.
            onCallback.onSuccess("success");
        }
    }

    /**
     * Builds a DeviceInfo that carries only the set id.
     */
    private DeviceInfo getDeviceInfo(String occupancyId) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setId(occupancyId);
        return deviceInfo;
    }

    /**
     * Replaces the device's whole occupancy-set list with a single entry for this set, so a device
     * is linked to at most one set here.
     */
    private DeviceDetailsDB addOccupancyToDevice(DeviceDetailsDB pDeviceDetailsDB, OccupancySetDetailsDB pOccSetDetailsDB) {
        ArrayList<DeviceInfo> occupancySet = new ArrayList<>();
        occupancySet.add(getDeviceInfo(pOccSetDetailsDB.getId()));
        pDeviceDetailsDB.setOccupancySet(occupancySet);
        return pDeviceDetailsDB;
    }

    @Override
    public void unassignDeviceFromOccSet(String deviceId, OnCallback onCallback) {
        int[] attrIdList = new int[5];
        int[] attrTypeList = new int[5];
        int[] attrValueList = new int[5];

        DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
        // A local variable, separate from the detailsDB field that assignDeviceToOccSet writes.
        DeviceDetailsDB detailsDB = devicesDBHelper.getDevice(deviceId);

        if (null != detailsDB) {
            int deviceUAddr = detailsDB.getUnicastAddress();
            int deviceTClusterId = ZigbeeDef.getPrimaryClusterId(detailsDB.getDeviceType());

            attrIdList[0] = 0xC006;
            attrTypeList[0] = ZigbeeDef.getAttrType(deviceTClusterId, 0xC006);
            attrValueList[0] = 0;
            // Unbinding writes 0xC006 = 0 on the device's primary cluster, then 0xC001 = 0 in
            // cluster 64896, and only then clears the stored link and saves the device.
            updateOccupancySetAttributes(1, attrIdList, attrTypeList, attrValueList, deviceUAddr, 1, deviceTClusterId, 2, new OnCallback() {
                @Override
                public void onSuccess(Object data) {
                    // Clear the occupancy set enabled attribute
                    attrIdList[0] = 0xC001;
                    attrTypeList[0] = ZigbeeDef.getAttrType(64896, 0xC001);
                    attrValueList[0] = 0;
                    updateOccupancySetAttributes(1, attrIdList, attrTypeList, attrValueList, deviceUAddr, 3, 64896, 2, new OnCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            detailsDB.setOccupancySet(new ArrayList<>());
                            devicesDBHelper.updateDevice(detailsDB.getId(), detailsDB, new OnCallback<String, DBError>() {
                                @Override
                                public void onSuccess(String data) {
                                    onCallback.onSuccess("success");
                                }

                                @Override
                                public void onError(DBError message) {
                                    onCallback.onError("error");
                                }
                            });
                        }

                        @Override
                        public void onError(Object message) {
                            onCallback.onError("error");
                        }
                    }, 700);
                }

                @Override
                public void onError(Object message) {
                    onCallback.onError("error");
                }
            }, 700);
        } else {
            // A device missing from the database is treated as already unassigned.
            onCallback.onSuccess("success");
        }
    }

    /**
     * Fills all five slots for cluster 64896 in this order: mode, hold time, energy-save hold,
     * test mode and the enabled flag. Callers send attrIdList.length, which is 5.
     */
    private void setupOccupancySetModeAndHoldTime(int[] attrIdList, int[] attrTypeList, int[] attrValueList, OccupancySetDetailsDB occSetDetailsDB) {
        attrIdList[0] = 0xC002;
        attrIdList[1] = 0xC004;
        attrIdList[2] = 0xC00B;
        attrIdList[3] = 0xC005;
        attrIdList[4] = 0xC001;
        attrTypeList[0] = ZigbeeDef.getAttrType(64896, 0xC002);
        attrTypeList[1] = ZigbeeDef.getAttrType(64896, 0xC004);
        attrTypeList[2] = ZigbeeDef.getAttrType(64896, 0xC00B);
        attrTypeList[3] = ZigbeeDef.getAttrType(64896, 0xC005);
        attrTypeList[4] = ZigbeeDef.getAttrType(64896, 0xC001);
        attrValueList[0] = occSetDetailsDB.isOccupancyMode() ? 1 : 0;
        attrValueList[1] = occSetDetailsDB.getHoldTime();
        // The energy-save value is the hold time minus the energy hold time when energy saving is
        // on; for example 15 and 5 give 10. When it is off the value is 0.
        attrValueList[2] = occSetDetailsDB.getIsEsmEnabled() ? (occSetDetailsDB.getHoldTime() - occSetDetailsDB.getEnergyHoldTime()) : 0;
        attrValueList[3] = occSetDetailsDB.isTestMode() ? 1 : 0;
        attrValueList[4] = occSetDetailsDB.getOccupancySetEnabled() ? 1 : 0;
    }

    /**
     * Fills the occupied, energy-save and unoccupied levels into slots 0 to 2 and zeroes slots 3
     * and 4. Callers send a count of 3, so the zeroed slots are not sent.
     */
    private void setupOccupancySetStateLevel(int[] attrIdList, int[] attrTypeList, int[] attrValueList, OccupancySetDetailsDB occSetDetailsDB) {
        attrIdList[0] = 0xC007;
        attrIdList[1] = 0xC00A;
        attrIdList[2] = 0xC008;
        attrIdList[3] = 0x0000;
        attrIdList[4] = 0x0000;
        attrTypeList[0] = ZigbeeDef.getAttrType(64896, 0xC007);
        attrTypeList[1] = ZigbeeDef.getAttrType(64896, 0xC00A);
        attrTypeList[2] = ZigbeeDef.getAttrType(64896, 0xC008);
        attrTypeList[3] = 0;
        attrTypeList[4] = 0;
        // Levels come from targetAssignGroup, or default to 50, 25 and 0 when it is null, and each
        // passes through Converters.convertLevel before being sent.
        attrValueList[0] = Converters.convertLevel((this.targetAssignGroup == null) ? 50 : this.targetAssignGroup.getOLevel());
        attrValueList[1] = Converters.convertLevel((this.targetAssignGroup == null) ? 25 : this.targetAssignGroup.getELevel());
        attrValueList[2] = Converters.convertLevel((this.targetAssignGroup == null) ? 0 : this.targetAssignGroup.getUOLevel());
        attrValueList[3] = 0;
        attrValueList[4] = 0;

    }

    @Override
    public void setCurrentOccupancySetMessage(GroupSet groupSet, OpcodeData opcodeData, OnCallback onCallback) {

        // The stored record is merged with the incoming GroupSet, and the merged object is saved
        // under the stored record's id, so the request cannot change which record is written.
        OccupancySetDetailsDB occupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySet(groupSet.getId());
        OccupancySetDetailsDB updatedOccupancySetDetails = occupancyUtils.getOccupancyDetailsFromGroupSet(groupSet, occupancySetDetailsDB);
        iOccupancySetDBHelper.updateOccupancySet(occupancySetDetailsDB.getId(), updatedOccupancySetDetails, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String data) {
                CooperLog.i(TAG, Constants.Occupancy.OCCUPANCY_UPDATED_SUCCESSFULLY);
                onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
            }

            @Override
            public void onError(DBError message) {
                CooperLog.i(TAG, Constants.Occupancy.FAILED_TO_UPDATE_OCCUPANCY);
                onCallback.onError(Constants.Occupancy.FAILED_TO_UPDATE_OCCUPANCY);
            }
        });
    }

    @Override
    public void setOccupancyEnergyHoldTime(JSONObject argsObject, Object opcodesObject, OnCallback onCallback) {
        // The opcodes object is parsed but the result is not kept. Only the argument GroupSet
        // supplies values.
        Utility.getOppcodesSetObjectFromString(opcodesObject.toString());
        GroupSet groupSet = Utility.getGroupSetObjectFromString(argsObject.toString());

        OccupancySetDetailsDB occupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySet(groupSet.getId());
        // The energy hold time is put on the stored object before the merge, so the merge receives
        // that value.
        occupancySetDetailsDB.setEnergyHoldTime(groupSet.getOccupancySet().getModeHoldTime().getEnergyHoldTime());
        OccupancySetDetailsDB updatedOccupancySetDetails = occupancyUtils.getOccupancyDetailsFromGroupSet(groupSet, occupancySetDetailsDB);

        iOccupancySetDBHelper.updateOccupancySet(occupancySetDetailsDB.getId(), updatedOccupancySetDetails, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String data) {
                CooperLog.i(TAG, Constants.Occupancy.OCCUPANCY_UPDATED_SUCCESSFULLY + " : Group Energy Hold Time : " + occupancySetDetailsDB.getEnergyHoldTime());
                CooperLog.i(TAG, Constants.Occupancy.OCCUPANCY_UPDATED_SUCCESSFULLY);
                onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
            }

            @Override
            public void onError(DBError message) {
                CooperLog.i(TAG, Constants.Occupancy.FAILED_TO_UPDATE_OCCUPANCY);
                onCallback.onError(Constants.Occupancy.FAILED_TO_UPDATE_OCCUPANCY);
            }
        });
    }

    @Override
    public void getSensorOccupancyStatus(String zoneId, String deviceId, int occupancyZoneAddress, OnCallback onCallback) {
        DeviceDetailsDB deviceDetailsDB = new DevicesDBHelper().getDevice(deviceId);
        int unicastAddr = deviceDetailsDB.getUnicastAddress();
        OccupancyResponse occupancyResponse = new OccupancyResponse();

        // Reads attribute 0x0000 of cluster 1030 on the device's endpoint 3 through a unicast
        // read, using the device's address from a fresh database lookup.
        ReadAttributeRequestMessage message = ReadAttributeRequestMessage.newBuilder().setAttrCount(1)
                .addAttrIdList(0x0000).setDestShortAddr(unicastAddr)
                .setDestEndptId(3).setClusterId(1030).
                        setCmdDirection(0).setEnableDefaultRsp(1).
                        setManfSpecific(0).setProfileId(260).
                        setDstAddrMode(2).setManfCode(0).build();

        Coconut.readAttribute(message.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] bytes) {
                List<Integer> responseList;
                try {
                    ReadAttributeResponseMessage response = ReadAttributeResponseMessage.parseFrom(bytes);
                    responseList = response.getAttrValueList();
                    occupancyResponse.setDeviceId(deviceId);
                    if (responseList != null && responseList.size() > 0) {
                        Integer oValue = responseList.get(0);
                        // Only a value of exactly 1 maps to "Occupied". Any other value maps to
                        // "Unoccupied".
                        if (oValue == 1) {
                            occupancyResponse.setOccupancyValue("Occupied");
                        } else {
                            occupancyResponse.setOccupancyValue("Unoccupied");
                        }
                        onCallback.onSuccess(occupancyResponse);
                    } else if (!response.getDone()) {
                        onCallback.onError("Error");
                    }
                } catch (InvalidProtocolBufferException e) {
                    onCallback.onError("Error");
                }
            }

            @Override
            public void onError() {
                onCallback.onError("Error");
            }
        });
    }

    @Override
    public void setOccupancySetToCoconut(JSONObject argsObj, String operation, OnCallback onCallback) {
        GroupSet groupSet = Utility.getGroupSetObjectFromString(argsObj.toString());
        // A missing set or an empty zone list is reported as success, with nothing sent.
        if (groupSet.getOccupancySet() == null || groupSet.getOccupancySet().getZoneList() == null || groupSet.getOccupancySet().getZoneList().size() == 0) {
            onCallback.onSuccess("success");
        } else {
            // isDevices becomes true as soon as any listed zone has a device whose state text
            // contains "ASGN". The scan stops at the first such zone.
            List<String> zonesIds = groupSet.getOccupancySet().getZoneList().stream().map(c -> c.getZoneId()).collect(Collectors.toList());
            boolean isDevices = false;
            for (String zoneId : zonesIds) {
                List<DeviceDetailsDB> devices = mDevicesDBHelper.getDevices(zoneId);
                if (devices != null && devices.size() > 0) {
                    List<DeviceDetailsDB> assignedDevices = devices.stream().
                            filter(p -> (p.getDeviceState().contains("ASGN")))
                            .collect(Collectors.toList());
                    if (assignedDevices.size() > 0) {
                        isDevices = true;
                        break;
                    }
                }
            }

            // A set sensor is a device in the area of the OCS short type or type "SIM" whose first
            // occupancy-set entry has this set's id. The first match stops the scan and records
            // its unicast address.
            boolean hasOccupancySetDevice = false;
            List<DeviceDetailsDB> devicesList = new DevicesDBHelper().getDeviceInArea(groupSet.getAreaId());
            for (DeviceDetailsDB db : devicesList) {
                if (db.getDeviceType().equals(Constants.Device.DEVICE_TYPE_OCS_SHORT) ||
                        db.getDeviceType().equals("SIM")) {
                    String deviceOccupancySetId = null;
                    if (db.getOccupancySet() != null && db.getOccupancySet().size() > 0) {
                        deviceOccupancySetId = db.getOccupancySet().get(0).getId();
                    }
                    if (null != deviceOccupancySetId && deviceOccupancySetId
                            .equals(groupSet.getId())) {
                        hasOccupancySetDevice = true;
                        ocsUnicastAddress = db.getUnicastAddress();
                        break;
                    }
                }
            }
            int[] attrIdList = new int[5];
            int[] attrTypeList = new int[5];
            int[] attrValueList = new int[5];
            // Mode and EnergyHoldTime write one attribute to the set's group address. TestMode and
            // HoldTime have helpers that also address the set's sensor. Any other operation is
            // reported as success without a write.
            switch (operation) {
                case "Mode":
                    if (isDevices) {
                        // The stored boolean becomes 1 or 0 for attribute 0xC002, the same slot
                        // setupOccupancySetModeAndHoldTime uses for the mode.
                        int mode = groupSet.getOccupancySet().getModeHoldTime().getMode() ? 1 : 0;
                        CooperLog.d("Coconut", "update Occupancy Mode");
                        attrIdList[0] = 0xC002;
                        attrTypeList[0] = ZigbeeDef.getAttrType(64896, 0xC002);
                        attrValueList[0] = mode;
                        updateOccupancySetValue(attrIdList, attrTypeList, attrValueList, groupSet.getAddress(), 3, 64896, 1, onCallback, 700);
                    } else {
                        onCallback.onError("Zone must have at least one device");
                    }
                    break;
                case "TestMode":
                    CoconutCommandOccupancyTestMode(onCallback, groupSet, attrIdList, attrTypeList, attrValueList, hasOccupancySetDevice, isDevices, ocsUnicastAddress);
                    break;
                case "HoldTime":
                    CoconutCommandOccupancyHoldTime(onCallback, groupSet, attrIdList, attrTypeList, attrValueList, hasOccupancySetDevice, isDevices);
                    break;
                case "EnergyHoldTime":
                    if (isDevices) {
                        // Uses the same rule as setupOccupancySetModeAndHoldTime: for example a
                        // hold time of 20 and an energy hold time of 5 give 15 with energy saving
                        // on, and 0 with it off.
                        int eSHoldTime = groupSet.getOccupancySet().getModeHoldTime().getIsEsmEnabled() ? groupSet.getOccupancySet().getModeHoldTime().getHoldTime() - groupSet.getOccupancySet().getModeHoldTime().getEnergyHoldTime() : 0;
                        CooperLog.d("Coconut", "toggle Energy Saver Mode");
                        attrIdList[0] = 0xC00B;
                        attrTypeList[0] = ZigbeeDef.getAttrType(64896, 0xC00B);
                        attrValueList[0] = eSHoldTime;
                        updateOccupancySetValue(attrIdList, attrTypeList,
                                attrValueList, groupSet.getAddress(), 3, 64896,
                                1, onCallback, 700);
                    } else {
                        onCallback.onError("Zone must have at least one device");
                    }
                    break;
                default:
                    onCallback.onSuccess("success");
            }
        }
    }

    /**
     * Writes test mode 0xC005 to the set's group address and, when the set has a sensor, also
     * queries the sensor's 0xC000 type and writes test mode there. Both steps are started here
     * without waiting for each other.
     */
    private void CoconutCommandOccupancyTestMode(OnCallback onCallback, GroupSet groupSet, int[] attrIdList, int[] attrTypeList, int[] attrValueList, boolean hasOccupancySetDevice, boolean isDevices, int deviceUAddr) {
        int testMode = groupSet.getTestMode() ? 1 : 0;
        CooperLog.d("Coconut", "toggle Occ Test Mode");
        if (isDevices) {
            attrIdList[0] = 0xC005;
            attrTypeList[0] = ZigbeeDef.getAttrType(64896, 0xC005);
            attrValueList[0] = testMode;
            // With a sensor, the caller is answered once, after the sensor write.
            updateOccupancySetValue(attrIdList, attrTypeList, attrValueList,
                    groupSet.getAddress(), 3, 64896, 1, hasOccupancySetDevice ? new OnCallback() {
                        @Override
                        public void onSuccess(Object data) {
                        }

                        @Override
                        public void onError(Object message) {
                        }
                    } : onCallback, 700);
            // The sensor write reuses slot 0 of the same arrays once its type query returns.
            if (hasOccupancySetDevice) {
                // A local cluster instance is created and used for this sensor path.
                OccupancyCluster occupancyCluster = new OccupancyCluster();
                // setting ceiling sensor test mode
                occupancyCluster.getOccupancySensorModeAttributeType(deviceUAddr, 0xC000, new OnCallback() {
                    @Override
                    public void onSuccess(Object datatype) {
                        // A reported type equal to BOOL_ATTR_INT is used as is. Otherwise the type
                        // comes from ZigbeeDef for cluster 1030.
                        attrDataType = (int) datatype;
                        int id = 0xC000;
                        attrIdList[0] = id;
                        attrTypeList[0] = (attrDataType == BOOL_ATTR_INT) ? BOOL_ATTR_INT : ZigbeeDef.getAttrType(1030, id);
                        attrValueList[0] = testMode;
                        occupancyCluster.updateOccupancySetCeilingSensor(testMode, attrIdList, attrTypeList, attrValueList, groupSet.getAddress(), 1, new OnCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                onCallback.onSuccess("Success");
                            }

                            @Override
                            public void onError(Object message) {
                                onCallback.onError("error");
                            }
                        }, 700);
                    }

                    @Override
                    public void onError(Object message) {
                        onCallback.onError("error");
                    }
                });
            }
        } else {
            onCallback.onError("Zone must have at least one device");
        }
    }

    /**
     * Hold-time update. When the set has a sensor, it is written first with the hold time times
     * 60. Then, if a zone has assigned devices, the hold time and energy-save value are written to
     * the group address.
     */
    private void CoconutCommandOccupancyHoldTime(OnCallback onCallback, GroupSet groupSet, int[] attrIdList, int[] attrTypeList, int[] attrValueList, boolean hasOccupancySetDevice, boolean isDevices) {
        int occupancyHoldTime = groupSet.getOccupancySet().getModeHoldTime().getHoldTime();
        // For example a hold time of 10 gives 600 for the sensor.
        int ceilingOccupancyHoldTime = occupancyHoldTime * 60;
        // Unlike the EnergyHoldTime operation, this difference is taken whether or not energy
        // saving is on; for example 10 and 4 give 6.
        int eScHoldTime = occupancyHoldTime - groupSet.getOccupancySet().getModeHoldTime().getEnergyHoldTime();
        CooperLog.d("Coconut", "update Occupancy Hold on Ceiling Sensor");
        int holdTimeAttr = 0x0010;
        attrIdList[0] = holdTimeAttr;
        attrTypeList[0] = ZigbeeDef.getAttrType(1030, holdTimeAttr);

        // With a sensor present, the sensor write happens first, even if the zones have no
        // assigned devices. The missing-device error is reported only after that write succeeds.
        if (hasOccupancySetDevice) {
            occupancyCluster.updateOccupancySetCeilingSensor(ceilingOccupancyHoldTime, attrIdList,
                    attrTypeList, attrValueList, groupSet.getAddress(), 1, new OnCallback() {
                        @Override
                        public void onSuccess(Object data) {
                            if (isDevices) {
                                occupancyCluster.updateHoldTimeAndEnergySaver(occupancyHoldTime, eScHoldTime,
                                        attrIdList, attrTypeList, attrValueList, groupSet.getAddress(), 1, onCallback, 700);
                            } else {
                                onCallback.onError("Zone must have at least one device");
                            }
                        }

                        @Override
                        public void onError(Object message) {
                            onCallback.onError("error");
                        }
                    }, 700);
        } else {
            if (isDevices) {
                occupancyCluster.updateHoldTimeAndEnergySaver(occupancyHoldTime, eScHoldTime,
                        attrIdList, attrTypeList, attrValueList, groupSet.getAddress(), 1, onCallback, 700);
            } else {
                onCallback.onError("Zone must have at least one device");
            }
        }
    }

    @Override
    public void setStateLevelToCoconut(JSONObject argcoObject, JSONObject opcodesObject, OnCallback onCallback) {
        int[] attrIdList;
        int[] attrTypeList;
        int[] attrValueList;

        try {
            // opcodesObject must carry "zoneId", "state" and an "opcodeData" object with an
            // integer "byte6" level. A missing key raises JSONException, which is reported through
            // onError.
            String zoneId = opcodesObject.getString("zoneId");
            String zoneState = opcodesObject.getString("state");
            JSONObject opcodeData = opcodesObject.getJSONObject("opcodeData");
            int level = opcodeData.getInt("byte6");

            DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
            List<DeviceDetailsDB> devicesList = devicesDBHelper.getDevices(zoneId);
            // A zone with no devices is reported as success, with nothing sent.
            if (devicesList.size() == 0) {
                onCallback.onSuccess("success");
            } else {
                attrIdList = new int[5];
                attrTypeList = new int[5];
                attrValueList = new int[5];

                ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(zoneId);
                int zoneUAddr = zoneDetailsDB.getZoneAddress();

                // The state name picks which level attribute is written: occupied, energy-save or
                // unoccupied. Any other name leaves the id and type slots at zero.
                switch (zoneState) {
                    case "OccupiedState":
                        attrIdList[0] = 0xC007;
                        attrTypeList[0] = ZigbeeDef.getAttrType(64896, 0xC007);
                        break;
                    case "EnergySaveState":
                        attrIdList[0] = 0xC00A;
                        attrTypeList[0] = ZigbeeDef.getAttrType(64896, 0xC00A);
                        break;
                    case "UnOccupiedState":
                        attrIdList[0] = 0xC008;
                        attrTypeList[0] = ZigbeeDef.getAttrType(64896, 0xC008);
                        break;
                }
                // The raw byte6 level passes through Converters.convertLevel, as the levels do in
                // setupOccupancySetStateLevel.
                attrValueList[0] = Converters.convertLevel(level);
                updateStateLevelEachZone(onCallback, attrIdList, attrTypeList, attrValueList, zoneUAddr);
            }

        } catch (JSONException exception) {
            onCallback.onError(exception.getMessage());
        }
    }

    /**
     * Writes the single level slot to the zone's group address in cluster 64896, with a 100 ms
     * delay instead of the 700 ms used by the other chains.
     */
    private void updateStateLevelEachZone(OnCallback onCallback, int[] attrIdList, int[] attrTypeList, int[] attrValueList, int zoneUAddr) {
        updateOccupancySetValue(attrIdList, attrTypeList, attrValueList,
                zoneUAddr, 3, 64896, 1, new OnCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        onCallback.onSuccess("success");
                    }

                    @Override
                    public void onError(Object message) {
                        onCallback.onError("error");
                    }
                }, 100);
    }

    @Override
    public void applyOccupancySettingsOnZoneAssign(Context context, String occupancySetId, String zoneId, OnCallback onCallback) {

        // Applies the set's settings to every group of the zone through DeviceOccupancySettings,
        // with the add flag set to true.
        deviceOccupancySettings.setAllGroupOccupancySettings(occupancySetId, zoneId, true, new OnCallback() {
            @Override
            public void onSuccess(Object data) {
                onCallback.onSuccess(Utility.getGenericMessageResponse(Constants.FINISHED_ALL_REQUEST, true));
            }

            @Override
            public void onError(Object message) {
                // The failure reply carries the same FINISHED_ALL_REQUEST text and true flag as
                // success. Only the callback channel differs.
                onCallback.onError(Utility.getGenericMessageResponse(Constants.FINISHED_ALL_REQUEST, true));
            }
        });
    }

    /**
     * Static helper that sends attribute values through a new OccupancyCluster and relays its
     * result and message unchanged. It takes no count argument, unlike
     * updateOccupancySetAttributes.
     */
    public static void updateOccupancySetValue(int[] attributeIds, int[] attributeTypes, int[] attributeValues,
                                               int address, int commandType, int attId, int eTag,
                                               OnCallback onCallback, int delayTimer) {
        OccupancyCluster occupancyCluster = new OccupancyCluster();
        occupancyCluster.updateOccupancySetValue(
                attributeIds, attributeTypes, attributeValues, address, commandType, attId,
                eTag, new OnCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        onCallback.onSuccess(data);
                    }

                    @Override
                    public void onError(Object message) {
                        onCallback.onError(message);
                    }
                }, delayTimer);
    }

    /**
     * Runs one attribute write on the main looper after delayDuration milliseconds using the
     * shared cluster. Only the first count slots are meant to be sent. The arrays are read when
     * the delayed task runs, so callers must not refill them until onSuccess or onError fires.
     */
    private void updateOccupancySetAttributes(int count, int[] attrIdList, int[] attrTypeList, int[] attrValueList, int deviceUAddr, int commandType, int attId, int eTag, OnCallback onCallback, int delayDuration) {
        Handler handler = new Handler(Looper.getMainLooper());
        // The cluster's result data is dropped, and callers see only "success" or "error".
        handler.postDelayed(() -> occupancyCluster.updateAttributeWithCb(count, attrIdList, attrTypeList, attrValueList, deviceUAddr, commandType, attId, eTag, new OnCallback() {
            @Override
            public void onSuccess(Object data) {
                onCallback.onSuccess("success");
            }

            @Override
            public void onError(Object message) {
                onCallback.onError("error");
            }
        }), delayDuration);
    }

    /**
     * Convert an occupancy set address to the occupancy set ID
     */
    private int getActualOccId(int id) {
        // For example an occupancy set address of 8195 gives the set ID 3.
        return id - 8192;
    }

    private int getActualZoneId(int id) {
        return id - 4096;
    }
}
