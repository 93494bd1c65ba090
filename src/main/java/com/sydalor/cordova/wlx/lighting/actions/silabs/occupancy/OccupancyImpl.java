/*
 * Handles occupancy sets for an area. List and detail queries go straight to OccupancyDBLayer,
 * while delete, update and enable/disable act on the stored OccupancySetDetailsDB record through
 * IOccupancySetDBHelper. JSON requests are mapped to a GroupSet with Gson and then to the stored
 * record. Two paths talk to devices: the status query reads one attribute from the first device
 * found in the set's assigned zones, and enable/disable writes the enabled flag to the set's
 * address before saving it. Results reach the caller through the OnCallback passed in, either at
 * once or later from a device callback.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.occupancy;

import android.os.Handler;
import android.os.Looper;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.ReadAttributeRequestMessage;
import com.norrovio.macaroon.ReadAttributeResponseMessage;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancy;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyDBLayer;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.OccupancyCluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.WriteAttribute;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.ZigbeeDef;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.google.gson.GsonBuilder;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.json.JSONObject;

public class OccupancyImpl implements IOccupancy {
    public static OccupancyImpl instance;
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = getClass().getName();
    private final DeviceDetailsDB deviceDB = new DeviceDetailsDB();

    private final IAreaDBHelper iAreaDBHelper;
    private final OccupancyDBLayer occupancyDBLayer;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;
    private final IGroup iGroup;
    private final OccupancyUtils occupancyUtils;

    /**
     * Built through OccupancyImpl_Factory, which passes the five collaborators in this parameter
     * order.
     */
    @Inject
    public OccupancyImpl(IAreaDBHelper iAreaDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper,
                         OccupancyDBLayer occupancyDBLayer, IGroup iGroup, OccupancyUtils occupancyUtils) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.occupancyDBLayer = occupancyDBLayer;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.iGroup = iGroup;
        this.occupancyUtils = occupancyUtils;
    }

    @Override
    public void getOccupancyList(String areaId, final OnCallback occCallback) {
        occupancyDBLayer.getOccupancyList(areaId, occCallback);
    }

    @Override
    public void getOccupancySensorList(String areaId, final OnCallback occCallback) {
        occupancyDBLayer.getOccupancySensorList(areaId, occCallback);
    }

    /**
     * Deletes only the stored record and sends nothing to devices; the boolean from
     * deleteOccupancySet decides which constant goes to the callback.
     */
    @Override
    public void forceRemoveOccupancy(String areaId, String occupancySetId, final OnCallback occCallback) {
        if (iOccupancySetDBHelper.deleteOccupancySet(occupancySetId)) {
            occCallback.onSuccess(Constants.Occupancy.OCCUPANCY_SET_DELETED);
        } else {
            occCallback.onError(Constants.Occupancy.OCCUPANCY_NOT_DELETED);
        }
    }

    /**
     * Reads the set's assigned zones, finds a device and sends it a one-attribute read. The reply
     * arrives asynchronously and becomes "Occupied" or "Unoccupied"; every failure path reports
     * the same "Error" text.
     */
    @Override
    public void getOccupancySensorStatus(String areaId, String occupancySetId, int sensorValue, final OnCallback onCallback) {
        OccupancySetDetailsDB occupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySet(occupancySetId);
        ArrayList<AssignedGroup> assignedGroupList = occupancySetDetailsDB.getAssignedZones();
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
        final List<DeviceDetailsDB> deviceList = new ArrayList<>();
        DeviceDetailsDB selectedDevice = null;
        //pick the first device found in the assigned zones
        if (assignedGroupList != null && assignedGroupList.size() > 0) {
            for (AssignedGroup assignedGroup : assignedGroupList) {
                String zoneId = ((AssignedGroup) assignedGroup).getId();
                DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
                List<DeviceDetailsDB> list = devicesDBHelper.getDevicesInZone(zoneId);
                // Zones with no devices are skipped. For example, zones [A empty, B with d1 and
                // d2] select d1.
                if (list.size() > 0) {
                    selectedDevice = list.get(0);
                    break;
                }
            }
            if (selectedDevice != null) {
                // The attribute count of 1 must match the single attribute id added, and the read
                // is addressed to the selected device's unicast address.
                ReadAttributeRequestMessage readAttributeRequestMessage = ReadAttributeRequestMessage.newBuilder()
                        .setAttrCount(1)
                        .addAttrIdList(0xC003)
                        .setDestShortAddr(selectedDevice.getUnicastAddress())
                        .setDestEndptId(3)
                        .setClusterId(0xFD80)
                        .setCmdDirection(0)
                        .setEnableDefaultRsp(1)
                        .setManfSpecific(0)
                        .setProfileId(260)
                        .setDstAddrMode(2)
                        .setManfCode(0)
                        .build();
                // The response is parsed inside this callback, so onCallback may run after this
                // method has already returned.
                Coconut.readAttribute(readAttributeRequestMessage.toByteArray(), new ApisCallBack() {
                    @Override
                    public void onSuccess(byte[] response) {
                        try {
                            ReadAttributeResponseMessage readAttributeResponseMessage =
                                    ReadAttributeResponseMessage.parseFrom(response);
                            List<Integer> responseList = readAttributeResponseMessage.getAttrValueList();
                            // An attribute reply with no value reports "Error"; the read's closing
                            // (done) reply carries no value and is skipped.
                            if (null != responseList && responseList.size() > 0) {
                                String status = "";
                                // Only the first value is checked: 1 gives "Occupied", and any
                                // other value, such as 0, gives "Unoccupied".
                                if (responseList.get(0) == 1)
                                    status = "Occupied";
                                else
                                    status = "Unoccupied";
                                onCallback.onSuccess(status);
                            } else if (!readAttributeResponseMessage.getDone()) {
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
                // Zones exist but none holds a device, so nothing is sent and the error is
                // reported synchronously.
                onCallback.onError("Error");
            }
        } else {
            // The set has no assigned zones (null or empty), so the error is reported
            // synchronously.
            onCallback.onError("Error");
        }
    }

    @Override
    public void getOccupancyDetails(String areaId, String occupancySetId, final OnCallback occCallback) {
        occupancyDBLayer.getOccupancyDetails(areaId, occupancySetId, occCallback);
    }

    /**
     * Gson maps the JSON onto GroupSet by field name, OccupancyUtils turns it into a stored
     * record, and the DB layer reports the outcome.
     */
    @Override
    public void createOccupancySet(JSONObject groupSetJObject, final OnCallback occCallback) {
        GroupSet groupSet = new GsonBuilder().create().fromJson(groupSetJObject.toString(), GroupSet.class);
        OccupancySetDetailsDB occupancySetDetailsDB = occupancyUtils.getOccupancyDetailsFromGroupSet(groupSet);
        occupancyDBLayer.createOccupancySet(occupancySetDetailsDB, occCallback);
    }

    /**
     * Loads the stored set by the id in the JSON, checks the new name against the other sets in
     * the same area, then saves the record.
     */
    @Override
    public void updateOccupancySet(JSONObject groupSetJObject, final OnCallback occCallback) {
        GroupSet groupSet = new GsonBuilder().create().fromJson(groupSetJObject.toString(), GroupSet.class);
        String occupancySetId = groupSet.getId();
        OccupancySetDetailsDB occupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySet(occupancySetId);
        //check whether the name is already used in this area
        List<OccupancySetDetailsDB> listOfOccupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySets(groupSet.getAreaId());
        // The duplicate check runs only when the name changes, because the area's list also
        // contains this set. Keeping "Hall" passes; renaming to "Lobby" fails if another set is
        // already called "Lobby". The match is case-sensitive.
        if (!occupancySetDetailsDB.getName().equals(groupSet.getName())
                && isOccupancyNameExists(listOfOccupancySetDetailsDB, groupSet.getName())) {
            occCallback.onError("Occupancy name already exisits");
            return;
        }

        try {
            // This block compares names ignoring case, but the name is assigned again right after
            // it, so a case-only change such as "Hall" to "HALL" is still stored.
            if (groupSet.getName() != null &&
                    !groupSet.getName().equalsIgnoreCase(occupancySetDetailsDB.getName())) {
                occupancySetDetailsDB.setName(groupSet.getName());
                iAreaDBHelper.getArea(occupancySetDetailsDB.getOcc_area());
            }
            occupancySetDetailsDB.setName(groupSet.getName());
            //update DB values
            iOccupancySetDBHelper.updateOccupancySet(occupancySetDetailsDB.getId(), occupancySetDetailsDB, occCallback);
        } catch (Exception e) {
            CooperLog.d(TAG, e.getMessage());
            occCallback.onError("Error in renaming occupancy name");
        }
    }

    /**
     * Exact, case-sensitive name match over the given list. An empty list gives false, and several
     * matches still give true.
     */
    public boolean isOccupancyNameExists(List<OccupancySetDetailsDB> listOfOccupancySetDetailsDB, String occupancySetName) {
        List<OccupancySetDetailsDB> list = listOfOccupancySetDetailsDB.stream().
                filter(occupancySetDetailsDB -> occupancySetDetailsDB.getName().equals(occupancySetName)).collect(Collectors.toList());
        boolean isExists = list.size() != 0;
        return isExists;
    }

    /**
     * Loads the stored set and applies any name change in memory. If the request lists zones, the
     * enabled flag is written to the devices first and saved only when that write succeeds;
     * otherwise it is saved directly.
     */
    @Override
    public void enableDisableOccupancySet(JSONObject groupSetJObject, final OnCallback onCallback) {
        GroupSet groupSet = new GsonBuilder().create().fromJson(groupSetJObject.toString(), GroupSet.class);
        String occupancySetId = groupSet.getId();
        OccupancySetDetailsDB occupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySet(occupancySetId);
        OccupancyCluster occupancyCluster = new OccupancyCluster();
        try {
            // Final local copy so the anonymous callback below can reach the helper.
            final IOccupancySetDBHelper occSetHelper = iOccupancySetDBHelper;
            if (groupSet.getName() != null &&
                    !groupSet.getName().equalsIgnoreCase(occupancySetDetailsDB.getName())) {
                occupancySetDetailsDB.setName(groupSet.getName());
            }
            //write the enabled flag to the devices before saving it
            if (groupSet.getOccupancySet().getZoneList() != null &&
                    groupSet.getOccupancySet().getZoneList().size() > 0) {
                WriteAttribute writeAttribute = new WriteAttribute();
                final Handler handler = new Handler(Looper.getMainLooper());
                // Only slot 0 is filled: the enabled flag as 1 or 0, with its type looked up from
                // ZigbeeDef for the same cluster and attribute.
                final int[] attr_ids = new int[5];
                final int[] attr_types = new int[5];
                final int[] attr_int = new int[5];
                attr_ids[0] = 0xC001;
                attr_types[0] = ZigbeeDef.getAttrType(0xFD80, 0xC001);
                attr_int[0] = groupSet.getOccupancySet().getOccupancySetEnabled() ? 1 : 0;
                // The write goes to the set's stored address. The database changes only in
                // onSuccess, so a failed write leaves both the stored flag and any in-memory
                // rename unsaved.
                occupancyCluster.updateOccupancySetValue(attr_ids, attr_types, attr_int, occupancySetDetailsDB.getOccSetAddress(),
                        3, 0xFD80, 1, new OnCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                occupancySetDetailsDB.setOccupancySetEnabled(groupSet.getOccupancySet().getOccupancySetEnabled());
                                occSetHelper.updateOccupancySet(occupancySetDetailsDB.getId(), occupancySetDetailsDB, onCallback);
                            }

                            @Override
                            public void onError(Object o) {
                                onCallback.onError("error");
                            }
                        }, 700);
            } else {
                //update DB values
                occupancySetDetailsDB.setOccupancySetEnabled(groupSet.getOccupancySet().getOccupancySetEnabled());
                // With no zones there is no device to tell, so the flag and any rename are saved
                // straight away.
                occSetHelper.updateOccupancySet(occupancySetDetailsDB.getId(), occupancySetDetailsDB, onCallback);
            }
        } catch (Exception e) {
            CooperLog.d(TAG, e.getMessage());
            // The message says renaming, but any exception in this method, including a failure to
            // build or send the write, ends here.
            onCallback.onError("Error in renaming occupancy name");
        }
    }


}
