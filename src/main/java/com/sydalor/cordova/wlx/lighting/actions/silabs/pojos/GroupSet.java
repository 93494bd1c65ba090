package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.Warning;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneActionInfo;
import org.json.JSONObject;

/**
 * A zone or an occupancy set as the app shows it: a group with its address, tag and settings.
 */
public class GroupSet {
    private String id;
    private String name;
    private int address;
    private String areaId;
    private String networkId;
    private String tag;
    private ZoneSet zoneSet;
    private OccupancySet occupancySet;
    private boolean occupancySetState;
    private boolean testMode;
    private Warning warning;
    private ZoneActionInfo zoneActionInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAddress() {
        return address;
    }

    public void setAddress(int address) {
        this.address = address;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ZoneSet getZoneSet() {
        return zoneSet;
    }

    public void setZoneSet(ZoneSet zoneSet) {
        this.zoneSet = zoneSet;
    }

    public OccupancySet getOccupancySet() {
        return occupancySet;
    }

    public void setOccupancySet(OccupancySet occupancySet) {
        this.occupancySet = occupancySet;
    }

    public boolean getOccupancySetState() {
        return occupancySetState;
    }

    public void setOccupancySetState(boolean occupancySetState) {
        this.occupancySetState = occupancySetState;
    }

    public boolean getTestMode() {
        return testMode;
    }

    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    public void setWarning(Warning warning) {
        this.warning = warning;
    }

    public void setZoneActionInfo(ZoneActionInfo zoneActionInfo) {
        this.zoneActionInfo = zoneActionInfo;
    }

    public JSONObject asJSONObject() {
        return Utility.objectToJSONObject(this);
    }
}
