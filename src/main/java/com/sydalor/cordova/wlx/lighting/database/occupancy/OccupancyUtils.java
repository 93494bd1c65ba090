/*
 * Converts occupancy set records between the stored OccupancySetDetailsDB form and the GroupSet
 * form that becomes JSON, and builds new records from defaults, templates or incoming GroupSets.
 * The JSON path runs from the array method through the single-object method to
 * getGroupSetFromOccupancySetDetails, which assembles nested OccupancySet, ModeHoldTime and
 * ZoneList objects and derives a warning from device and zone lookups. The injected zone helper
 * supplies zone names and types, and ZoneUtils supplies an area's default assigned zones. The zone
 * add, remove and GroupSet update methods change the record passed in and return that same object.
 */
package com.sydalor.cordova.wlx.lighting.database.occupancy;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.ModeHoldTime;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.OccupancySet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.ZoneList;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.ZoneSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset.Warning;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.templates.models.AssignedZone;
import com.sydalor.cordova.wlx.lighting.database.templates.models.OccupancyTemplate;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class OccupancyUtils {
    /**
     * Log tag shared by every debug message in this class.
     */
    private static String TAG = OccupancyUtils.class.getName();

    /**
     * Used only when building a default occupancy set, to fetch the zones assigned to an area.
     */
    private ZoneUtils zoneUtils;

    /**
     * Used only by getZoneList to resolve each assigned zone id into its stored name and type.
     */
    private IZoneDBHelper iZoneDBHelper;

    @Inject
    public OccupancyUtils(IZoneDBHelper iZoneDBHelper, ZoneUtils zoneUtils) {
        this.iZoneDBHelper = iZoneDBHelper;
        this.zoneUtils = zoneUtils;
    }

    /**
     * Converts each record in list order, so an empty list yields an empty JSON array; every
     * element gets its own device and zone lookups.
     */
    public JSONArray getGroupSetJsonArrayFromOccupancySet(List<OccupancySetDetailsDB> occupancySetDetailsList, AreaDetailsDB areaDetails){
        CooperLog.d(TAG, "Converting occupancy set to JSON");
        JSONArray  groupSetArray = new JSONArray();
        for (OccupancySetDetailsDB occupancySetDetails : occupancySetDetailsList)
        {
            groupSetArray.put(getGroupSetJsonObjectFromOccupancySetDetails(occupancySetDetails, areaDetails));
        }
        return groupSetArray;
    }

    /**
     * Serialises the GroupSet built by getGroupSetFromOccupancySetDetails, so any warning computed
     * there is in the JSON.
     */
    public JSONObject getGroupSetJsonObjectFromOccupancySetDetails(OccupancySetDetailsDB occupancySetDetailsDB, AreaDetailsDB areaDetails) {
      CooperLog.d(TAG, "Converting occupancyset details to JSON");
      return  getGroupSetFromOccupancySetDetails(occupancySetDetailsDB, areaDetails).asJSONObject();
    }

    /**
     * Copies the record's fields into a GroupSet and then sets one warning code. Without a device
     * list no check runs and the code stays 0 with status false. Sensor checks set 2 or 4 to 6, an
     * empty zone list overrides with 3, and no sensors together with no zones overrides everything
     * with 1. The zone device check runs only if no sensor warning was set. Example: no sensors
     * and two zones gives code 2, with the zone devices never read.
     */
    public GroupSet getGroupSetFromOccupancySetDetails(OccupancySetDetailsDB occupancySetDetailsDB, AreaDetailsDB areaDetails){
        CooperLog.d(TAG, "Creating GroupSet from occupancySet details");
        GroupSet groupSet = new GroupSet();

        // Starts at code 0 with status false, which is what is returned when no check below
        // matches.
        Warning warning = new Warning();
        warning.setWarningCode(0);
        warning.setWarningStatus(false);

        groupSet.setId(occupancySetDetailsDB.getId());
        groupSet.setAddress(occupancySetDetailsDB.getOccSetAddress());
        groupSet.setName(occupancySetDetailsDB.getName());
        groupSet.setAreaId(occupancySetDetailsDB.getOcc_area());
        groupSet.setOccupancySet(getOccupancySet(occupancySetDetailsDB));
        groupSet.setOccupancySetState(occupancySetDetailsDB.isAutoHoldTime());
        groupSet.setZoneSet(new ZoneSet());
        // Only the set whose name equals the default set 1 constant is tagged DOCS; every other
        // set, including renamed defaults, is tagged OCS.
        groupSet.setTag(occupancySetDetailsDB.getName().equals(Constants.Default.OCCUPANCY_SET_1) ? "DOCS" : "OCS");
        groupSet.setTestMode(occupancySetDetailsDB.isTestMode());

        // Device lookups go through a new DevicesDBHelper on each call, not through the injected
        // zone helper.
        List<DeviceDetailsDB> ocsDeviceDetails = new DevicesDBHelper().getDeviceInOccupancySet(occupancySetDetailsDB.getId());
        if (ocsDeviceDetails != null)
        {
            // A device counts as a sensor when its type contains the short OCS device-type
            // constant or the text SIM.
            List<DeviceDetailsDB> ocsFiltered = ocsDeviceDetails.stream()
                                                                .filter(x -> x.getDeviceType().contains(Constants.Device.DEVICE_TYPE_OCS_SHORT) ||
                                                                        x.getDeviceType().contains("SIM"))
                                                                .collect(Collectors.toList());
            // Warning 2
            if (ocsFiltered.size() == 0)
            {
                warning.setWarningStatus(true);
                warning.setWarningCode(2);
            }else {
                // Only the first sensor device is checked
                Iterator<DeviceDetailsDB> ocsIterator = ocsFiltered.iterator();
                if (ocsIterator.hasNext())
                {
                    String deviceState = ocsIterator.next().getDeviceState();
                    // Always true at this point, since the only earlier change to the warning is
                    // the empty-sensor branch, which is not this one.
                    if (!warning.isWarningStatus()) {
                        // Maps the first sensor's state to codes 4, 5 or 6; any other state leaves
                        // the warning unchanged.
                        switch ( deviceState) {

                            case "DNF":
                                warning.setWarningStatus(true);
                                warning.setWarningCode(4);
                                break;
                            case "NMM":
                                warning.setWarningStatus(true);
                                warning.setWarningCode(5);
                                break;
                            case "UASGN":
                                warning.setWarningStatus(true);
                                warning.setWarningCode(6);
                                break;
                        }
                    }
                }
            }

            //Warning 3
            if (occupancySetDetailsDB.getAssignedZones().size() == 0)
            {
                warning.setWarningStatus(true);
                warning.setWarningCode(3);
            }
            else {
                // Only the first device of the first assigned zone is checked
                Iterator<AssignedGroup> zoneIterator = occupancySetDetailsDB.getAssignedZones().stream().collect(Collectors.toList()).iterator();
                if (zoneIterator.hasNext())
                {
                    AssignedGroup zone = zoneIterator.next();
                    // Skips the zone device check when a sensor warning (code 4, 5 or 6) is
                    // already set, so that warning is kept.
                    if (!warning.isWarningStatus())
                    {
                        Iterator<DeviceDetailsDB> deviceIterator = new DevicesDBHelper().getDevices(zone.getId()).iterator();
                        if (deviceIterator.hasNext())
                        {
                            DeviceDetailsDB device = deviceIterator.next();
                            // Same three states as the sensor check, mapped to codes 7, 8 and 9
                            // for the first device of the first zone.
                            switch (device.getDeviceState()) {

                                case "DNF":
                                    warning.setWarningStatus(true);
                                    warning.setWarningCode(7);
                                    break;
                                case "NMM":
                                    warning.setWarningStatus(true);
                                    warning.setWarningCode(8);
                                    break;
                                case "UASGN":
                                    warning.setWarningStatus(true);
                                    warning.setWarningCode(9);
                                    break;
                            }
                        }
                    }
                }
            }
            //Warning 1 - no zones and no sensors
            if (occupancySetDetailsDB.getAssignedZones().size() == 0 && ocsFiltered.size() == 0)
            {
                warning.setWarningStatus(true);
                warning.setWarningCode(1);
            }
        }
        CooperLog.d("warning object ==>", String.valueOf(warning));
        groupSet.setWarning(warning);
        return groupSet;
    }

    /**
     * Maps the stored occupied flag to the strings Occupied or UnOccupied, the same strings the
     * GroupSet-to-record methods compare against.
     */
    private OccupancySet getOccupancySet(OccupancySetDetailsDB occupancySetDetailsDB){
        CooperLog.d(TAG, "Creating occupancySet  from occupancySet details");
        OccupancySet occupancySet = new OccupancySet();
        occupancySet.setOccupancySetEnabled(occupancySetDetailsDB.getOccupancySetEnabled());
        occupancySet.setCurrentState(occupancySetDetailsDB.isOccupied() ? "Occupied" : "UnOccupied");
        occupancySet.setModeHoldTime(getModeHoldTime(occupancySetDetailsDB));
        occupancySet.setZoneList(getZoneList(occupancySetDetailsDB.getAssignedZones()));
        return occupancySet;
    }

    /**
     * Zones whose id has no stored zone are dropped, so the result can be shorter than the
     * assigned list and an empty list gives an empty result.
     */
    private List<ZoneList> getZoneList(ArrayList<AssignedGroup> assignedGroups){
        CooperLog.d(TAG, "Creating ZoneList object  from assigned zones list");
        List<ZoneList> zoneListArrayList = new ArrayList<>();
        for(AssignedGroup assignedGroup : assignedGroups){
            ZoneDetailsDB zoneDetails = iZoneDBHelper.getZone(assignedGroup.getId());
            if(zoneDetails != null){
                ZoneList zoneList = new ZoneList();
                zoneList.setZoneId(assignedGroup.getId());
                zoneList.setZoneLevelOCS(assignedGroup.getOLevel());
                // A missing energy-saving level defaults to half the occupied level, for example
                // 100 gives 50.
                zoneList.setZoneLevelES(assignedGroup.getELevel() == null ? Math.round(assignedGroup.getOLevel()/2) : assignedGroup.getELevel());
                zoneList.setZoneLevelUOCS(assignedGroup.getUOLevel());
                zoneList.setZoneName(zoneDetails.getName());
                zoneList.setZoneType(zoneDetails.getZoneType());
                zoneListArrayList.add(zoneList);
            }
        }
        return zoneListArrayList;
    }

    private ModeHoldTime getModeHoldTime(OccupancySetDetailsDB occupancySetDetailsDB){
        CooperLog.d(TAG, "Creating ModeHodTime object from occupancy set details");
        ModeHoldTime modeHoldTime = new ModeHoldTime();
        modeHoldTime.setHoldTime(occupancySetDetailsDB.getHoldTime());
        modeHoldTime.setEnergyHoldTime(occupancySetDetailsDB.getEnergyHoldTime());
        modeHoldTime.setMode(occupancySetDetailsDB.isOccupancyMode());
        modeHoldTime.setIsEsmEnabled(occupancySetDetailsDB.getIsEsmEnabled());
        return modeHoldTime;
    }

    /**
     * Builds a new default set for an area: enabled, mode flag false, default hold times,
     * unoccupied, test mode off, energy saving on, auto hold time on, with every zone that
     * ZoneUtils assigns to the area. No id is set here.
     */
    public OccupancySetDetailsDB getOccupancySetDetails(String name, String areaId)
    {
        CooperLog.d(TAG, "Creating OccupancySetDetails object");
        OccupancySetDetailsDB occupancySetDetailsDB = new OccupancySetDetailsDB();
        occupancySetDetailsDB.setDocumentType(DBConstant.OCCUPANCY_SET_DT);
        occupancySetDetailsDB.setName(name);
        occupancySetDetailsDB.setDefault(true);
        occupancySetDetailsDB.setOccupancySetEnabled(true);
        occupancySetDetailsDB.setOccupancyMode(false);
        occupancySetDetailsDB.setHoldTime(Constants.DEFAULT_OSC_HOLD_TIME);
        occupancySetDetailsDB.setEnergyHoldTime(Constants.DEFAULT_ENERGY_HOLD_TIME);
        occupancySetDetailsDB.setOccupied(false);
        occupancySetDetailsDB.setTestMode(false);
        occupancySetDetailsDB.setIsEsmEnabled(true);
        occupancySetDetailsDB.setAutoHoldTime(true);
        occupancySetDetailsDB.setOcc_area(areaId);
        occupancySetDetailsDB.setAssignedZones(zoneUtils.getAssignedZones(areaId));
        occupancySetDetailsDB.setCreatedBy("");
        occupancySetDetailsDB.setCreatedTime(new Date().toString());
        return occupancySetDetailsDB;
    }



    /**
     * Builds a non-default set from a template, keeping the template's set id and converting each
     * template zone through getAssignedGroup; the set always starts unoccupied with auto hold time
     * on.
     */
    public OccupancySetDetailsDB getOccupancySetDetails(OccupancyTemplate firstOccupancySet, String areaId)
    {
        CooperLog.d(TAG, "Creating occupancySet details object from occupancy template : areaId " +  areaId);
        ArrayList<AssignedGroup> assignedGroups = new ArrayList<>();
        firstOccupancySet.getAssignedZones().forEach(e -> assignedGroups.add(getAssignedGroup(e)));
        OccupancySetDetailsDB occupancySetDetailsDB = new OccupancySetDetailsDB();
        occupancySetDetailsDB.setId(firstOccupancySet.getOccupancySetId());
        occupancySetDetailsDB.setDocumentType(DBConstant.OCCUPANCY_SET_DT);
        occupancySetDetailsDB.setName(firstOccupancySet.getOccupancySetName());
        occupancySetDetailsDB.setDefault(false);
        occupancySetDetailsDB.setOccupancySetEnabled(firstOccupancySet.getOccupancySetEnabled());
        // The stored mode flag is false only when the template mode is exactly Occupancy; any
        // other string stores true.
        occupancySetDetailsDB.setOccupancyMode(!firstOccupancySet.getOccupancyMode().equals("Occupancy"));
        occupancySetDetailsDB.setHoldTime(firstOccupancySet.getHoldTime());
        occupancySetDetailsDB.setEnergyHoldTime(firstOccupancySet.getEnergyHoldTime());
        occupancySetDetailsDB.setOccupied(false);
        occupancySetDetailsDB.setTestMode(firstOccupancySet.getTestMode());
        occupancySetDetailsDB.setIsEsmEnabled(firstOccupancySet.getIsEsmEnabled());
        occupancySetDetailsDB.setAutoHoldTime(true);
        occupancySetDetailsDB.setOcc_area(areaId);
        occupancySetDetailsDB.setAssignedZones(assignedGroups);
        occupancySetDetailsDB.setCreatedBy("");
        occupancySetDetailsDB.setCreatedTime(new Date().toString());
        return occupancySetDetailsDB;
    }

    /**
     * Copies the three levels as they are, so a missing energy level stays missing here and is
     * filled in later by getZoneList.
     */
    private AssignedGroup getAssignedGroup(AssignedZone assignedZone){
        CooperLog.d(TAG, "Creating Assigned group object from assigned zone");
        AssignedGroup assignedGroup = new AssignedGroup();
        assignedGroup.setId(assignedZone.getZoneId());
        assignedGroup.setOLevel(assignedZone.getOlevel());
        assignedGroup.setELevel(assignedZone.getElevel());
        assignedGroup.setUOLevel(assignedZone.getUOlevel());
        return assignedGroup;
    }

    /**
     * Builds a new default record from an incoming GroupSet, filling gaps: a missing energy hold
     * time becomes half the hold time (for example 600 gives 300), a missing ESM flag becomes true
     * and test mode is always off. A null zone list leaves the assigned zones unset.
     */
    public OccupancySetDetailsDB getOccupancyDetailsFromGroupSet(GroupSet groupSet)
    {
        CooperLog.d(TAG, "Creating OccupancySet details from groupSet");
        OccupancySetDetailsDB rv = new OccupancySetDetailsDB();
        rv.setDocumentType(DBConstant.OCCUPANCY_SET_DT);
        rv.setName(groupSet.getName());
        rv.setOccupancySetEnabled(groupSet.getOccupancySet().getOccupancySetEnabled());
        rv.setDefault(true);
        rv.setOccupancyMode(groupSet.getOccupancySet().getModeHoldTime().getMode());
        rv.setHoldTime(groupSet.getOccupancySet().getModeHoldTime().getHoldTime());
        rv.setEnergyHoldTime(groupSet.getOccupancySet().getModeHoldTime().getEnergyHoldTime() == null ? 
                                    Math.round(groupSet.getOccupancySet().getModeHoldTime().getHoldTime()/2) : 
                                    groupSet.getOccupancySet().getModeHoldTime().getEnergyHoldTime());
        // Constant-first comparison, so a null current state stores unoccupied instead of failing.
        rv.setOccupied("Occupied".equals(groupSet.getOccupancySet().getCurrentState()));
        rv.setAutoHoldTime(groupSet.getOccupancySetState());
        rv.setOcc_area(groupSet.getAreaId());
        rv.setTestMode(false);
        rv.setIsEsmEnabled(groupSet.getOccupancySet().getModeHoldTime().getIsEsmEnabled() != null ?
                groupSet.getOccupancySet().getModeHoldTime().getIsEsmEnabled() : true);

        if(groupSet.getOccupancySet().getZoneList() != null) {
            ArrayList<AssignedGroup> assignedGroups = new ArrayList<>();
            for (ZoneList zone : groupSet.getOccupancySet().getZoneList()) {
                AssignedGroup assignedGroup = new AssignedGroup();
                assignedGroup.setId(zone.getZoneId());
                assignedGroup.setOLevel(zone.getZoneLevelOCS());
                // Same halving rule as getZoneList: a zone with occupied level 80 and no energy
                // level gets 40.
                assignedGroup.setELevel(zone.getZoneLevelES() == null ?
                        Math.round(zone.getZoneLevelOCS() / 2) : zone.getZoneLevelES());
                assignedGroup.setUOLevel(zone.getZoneLevelUOCS());
                assignedGroups.add(assignedGroup);
            }
            rv.setAssignedZones(assignedGroups);
        }
        rv.setCreatedBy("");
        rv.setCreatedTime(new Date().toString());

        return  rv;
    }

    /**
     * Keeps every zone whose id differs from zoneId, so all entries with that id are removed, and
     * none if it is absent; the passed record gets the new list.
     */
    public OccupancySetDetailsDB getOccupancyDetailsByRemovingZone(OccupancySetDetailsDB occupancySetDetailsDB, String zoneId) {
        CooperLog.d(TAG, "Removing zone from  OccupancySetDetailsDB object");
        ArrayList<AssignedGroup> updatedAssignedGroup = new ArrayList<>();
        for (AssignedGroup assignedGroup : occupancySetDetailsDB.getAssignedZones())
        {
            if (!assignedGroup.getId().equals(zoneId))
                updatedAssignedGroup.add(assignedGroup);
        }
        occupancySetDetailsDB.setAssignedZones(updatedAssignedGroup);
        return occupancySetDetailsDB;
    }

    /**
     * Appends to the record's existing list in place with occupied level 100, unoccupied level 0
     * and no energy level, using the GroupSet's id as the zone id. Duplicates are not checked, and
     * the record's zone list must be non-null.
     */
    public OccupancySetDetailsDB getOccupancyDetailsByAddingZone(OccupancySetDetailsDB occupancySetDetailsDB, GroupSet groupSet) {
        AssignedGroup assignedGroup = new AssignedGroup();
        assignedGroup.setUOLevel(0);
        assignedGroup.setOLevel(100);
        assignedGroup.setId(groupSet.getId());
        occupancySetDetailsDB.getAssignedZones().add(assignedGroup);
        return occupancySetDetailsDB;
    }

    /**
     * Updates an existing record in place. Unlike the single-argument overload, values are copied
     * without defaults, so a null energy hold time, ESM flag or energy level is stored as null,
     * and test mode comes from the GroupSet. Only the update audit fields are set.
     */
    public OccupancySetDetailsDB getOccupancyDetailsFromGroupSet( GroupSet groupSet, OccupancySetDetailsDB occupancySetDetails)
    {
        CooperLog.d(TAG, "Creating OccupancySetDetailsDB object from groupSet");
        occupancySetDetails.setName(groupSet.getName());
        occupancySetDetails.setOccupancySetEnabled(groupSet.getOccupancySet().getOccupancySetEnabled());
        occupancySetDetails.setOccupancyMode(groupSet.getOccupancySet().getModeHoldTime().getMode());
        occupancySetDetails.setHoldTime(groupSet.getOccupancySet().getModeHoldTime().getHoldTime());
        occupancySetDetails.setEnergyHoldTime(groupSet.getOccupancySet().getModeHoldTime().getEnergyHoldTime());
        occupancySetDetails.setOccupied("Occupied".equals(groupSet.getOccupancySet().getCurrentState()));
        occupancySetDetails.setAutoHoldTime(groupSet.getOccupancySetState());
        occupancySetDetails.setIsEsmEnabled(groupSet.getOccupancySet().getModeHoldTime().getIsEsmEnabled());
        occupancySetDetails.setTestMode(groupSet.getTestMode());
        // A null zone list keeps the record's current zones rather than clearing them.
        if(groupSet.getOccupancySet().getZoneList() != null) {
            ArrayList<AssignedGroup> assignedGroups = new ArrayList<>();
            for (ZoneList zone : groupSet.getOccupancySet().getZoneList()) {
                AssignedGroup assignedGroup = new AssignedGroup();
                assignedGroup.setId(zone.getZoneId());
                assignedGroup.setOLevel(zone.getZoneLevelOCS());
                assignedGroup.setELevel(zone.getZoneLevelES());
                assignedGroup.setUOLevel(zone.getZoneLevelUOCS());
                assignedGroups.add(assignedGroup);
            }
            occupancySetDetails.setAssignedZones(assignedGroups);
        }

        occupancySetDetails.setUpdatedBy("");
        occupancySetDetails.setUpdatedTime(new Date().toString());
        return occupancySetDetails;
    }

}
