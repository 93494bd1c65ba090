/*
 * Declares moving devices between zones and updating zone groups and types. A move takes the
 * luminaire list, a DeviceMovementRequest and a CoconutWrapper. It also receives the open loop,
 * daylight set and occupancy helpers from the caller.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.DeviceMovementRequest;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;

import java.util.List;

import org.json.JSONObject;

public interface IZoneMovement {
    public void updateGroupHetLet(String moveGroupId, String newGroupId, JSONObject deviceGroup, CoconutWrapper coconutWrapper, OnCallback success);

    public void moveDeviceToZone(List<DeviceDetailsDB> luminaires, DeviceMovementRequest deviceMovementRequest, CoconutWrapper coconutWrapper, IOpenLoopSet openLoopSet, IDaylightSetDBHelper daylightSetDBHelper, IOccupancySet occupancySet, OnCallback success);

    /**
     * The zone type and subtype are passed as integers.
     */
    public void updateZoneType(String siteId, int subType, int type, OnCallback success);

    /**
     * Takes the zone type, the zone details as a GroupSet, a remote address and a group id.
     */
    void setLightLightnessRange(int zoneType, GroupSet zoneDetails, String remoteAddress, String groupID, OnCallback success);
}
