/*
 * Converts zones between their stored form and the GroupSet form used by lighting actions, and
 * builds new unsaved zone records from a GroupSet, from a plain name or from a template. The three
 * database helpers set in the constructor are the only shared state. The device helper supplies
 * device counts when a stored zone becomes a GroupSet. The zone helper supplies an area's existing
 * zones for address assignment and occupancy defaults. The scene helper supplies the area's
 * scenes, which are linked into a zone created by name.
 */
package com.sydalor.cordova.wlx.lighting.database.zones;

import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.ZoneSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.templates.models.SceneTemplate;
import com.sydalor.cordova.wlx.lighting.database.templates.models.SceneZoneMatch;
import com.sydalor.cordova.wlx.lighting.database.templates.models.ZoneTemplate;
import com.sydalor.cordova.wlx.lighting.database.zones.models.SceneZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;

public class ZoneUtils {
    private String TAG = getClass().getName();
    private final IZoneDBHelper iZoneDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final ISceneDBHelper iSceneDBHelper;

    @Inject
    public ZoneUtils(IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper, ISceneDBHelper iSceneDBHelper) {
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.iSceneDBHelper = iSceneDBHelper;
    }


    /**
     * Produces one JSON object per zone, in input order, and an empty list gives an empty array.
     * Each zone costs one device lookup through getZoneSet.
     */
    public JSONArray getGroupList(List<ZoneDetailsDB> zoneDetailsDBS, AreaDetailsDB selectedAreaDetail) {
        JSONArray groupSets = new JSONArray();

        for (ZoneDetailsDB zoneDetailsDB : zoneDetailsDBS) {
            groupSets.put(getGroupSetFromZoneDetailsDB(zoneDetailsDB, selectedAreaDetail).asJSONObject());
        }

        return groupSets;
    }

    /**
     * Copies the id, address, name and area straight from the stored zone, then builds the ZoneSet
     * from the stored levels plus a device count read through the device helper.
     */
    public GroupSet getGroupSetFromZoneDetailsDB(ZoneDetailsDB zoneDetailsDB, AreaDetailsDB selectedAreaDetail) {
        GroupSet groupSet = new GroupSet();
        groupSet.setId(zoneDetailsDB.getId());
        groupSet.setAddress(zoneDetailsDB.getZoneAddress());
        groupSet.setName(zoneDetailsDB.getName());

        groupSet.setAreaId(zoneDetailsDB.getZone_area());
        if (zoneDetailsDB != null) {
            groupSet.setZoneSet(getZoneSet(zoneDetailsDB));
        }

        // Only the zone whose name equals the default first-zone constant is tagged "DG". Every
        // other name, null included, gets "G".
        groupSet.setTag(Constants.Default.ZONE_1.equals(zoneDetailsDB.getName()) ? "DG" : "G");
        groupSet.setZoneActionInfo(zoneDetailsDB.getZoneActionInfo());
        return groupSet;
    }

    private ZoneSet getZoneSet(ZoneDetailsDB zoneDetailsDB) {
        ZoneSet zoneSet = new ZoneSet();
        List<DeviceDetailsDB> devices = iDevicesDBHelper.getDevices(zoneDetailsDB.getId());
        // A null device list counts as zero devices instead of failing.
        zoneSet.setDeviceCount(devices != null ? devices.size() : 0);

        zoneSet.setMinDimLevel(zoneDetailsDB.getMinLevel());
        // The type is lower-cased here and again in getZoneDetailsFromGroupSet, so both directions
        // carry lower-case types.
        zoneSet.setZonetype(zoneDetailsDB.getZoneType().toLowerCase());
        zoneSet.setMaxDimLevel(zoneDetailsDB.getMaxLevel());
        zoneSet.setLevel(zoneDetailsDB.getLevel());
        zoneSet.setOnoff(zoneDetailsDB.isGenericOnOff());
        return zoneSet;
    }

    /**
     * Builds an unsaved zone from a GroupSet. The id is left unset, and the address is derived
     * from the zones already stored in the area.
     */
    public ZoneDetailsDB getZoneDetailsFromGroupSet(GroupSet groupSet) {
        ZoneDetailsDB zoneDetailsDB = new ZoneDetailsDB();
        zoneDetailsDB.setDocumentType(DBConstant.ZONE_DT);
        zoneDetailsDB.setName(groupSet.getName());
        zoneDetailsDB.setZoneType(groupSet.getZoneSet().getZonetype().toLowerCase());
        zoneDetailsDB.setStatus(Constants.Zone.GOOD);
        zoneDetailsDB.setMaxLevel(groupSet.getZoneSet().getMaxDimLevel());
        zoneDetailsDB.setMinLevel(groupSet.getZoneSet().getMinDimLevel());
        zoneDetailsDB.setGenericOnOff(groupSet.getZoneSet().isOnoff());

        // Only a zone whose lower-cased type equals the OTHER constant keeps the requested level.
        // Every other type starts at level 0.
        if (groupSet.getZoneSet().getZonetype().toLowerCase().equals(Constants.Zone.OTHER)) {
            zoneDetailsDB.setLevel(groupSet.getZoneSet().getLevel());
        } else {
            zoneDetailsDB.setLevel(0);
        }

        zoneDetailsDB.setReachable(false);
        zoneDetailsDB.setZone_area(groupSet.getAreaId());
        // The address comes from stored zones only, so building two zones for the same area before
        // saving either one gives both the same address.
        zoneDetailsDB.setZoneAddress(generateNewZoneId(groupSet.getAreaId()));
        zoneDetailsDB.setCreatedBy("");
        zoneDetailsDB.setCreatedTime((new Date()).toString());
        return zoneDetailsDB;
    }

    // Next address after the highest one in the area, skipping 0 and the reserved 0x1001-0x1003
    private int generateNewZoneId(String areaId) {
        ZoneDetailsDB zoneDetailsObj = null;
        // Example: stored addresses 3, 7 and 5 give 8, and an empty area gives the starting
        // constant. Only the highest address is tested, so if that one is 0 or reserved, the
        // starting constant is used even when lower addresses exist.
        List<ZoneDetailsDB> zoneDetails = iZoneDBHelper.getZones(areaId);
        if (zoneDetails.size() > 0)
            zoneDetailsObj = zoneDetails.stream().max(Comparator.comparingInt(ZoneDetailsDB::getZoneAddress)).get();


        int genAddr;
        if (zoneDetailsObj != null && zoneDetailsObj.getZoneAddress() != 0 && zoneDetailsObj.getZoneAddress() != 0x1001 && zoneDetailsObj.getZoneAddress() != 0x1002 && zoneDetailsObj.getZoneAddress() != 0x1003)
            genAddr = zoneDetailsObj.getZoneAddress() + 1;
        else
            genAddr = Constants.Default.STARTING_ZONE_ADDRESS_FOR_NON_DEFAULT_ZONE;

        return genAddr;

    }

    /**
     * Builds a new zone of type OTHER with the caller's name, range 0 to 100, level 10 and on/off
     * false. The id is left unset and the address stays 0.
     */
    public ZoneDetailsDB getZoneDetails(String zoneName, String areaId) {
        ZoneDetailsDB zoneDetailsDB = new ZoneDetailsDB();
        zoneDetailsDB.setDocumentType(DBConstant.ZONE_DT);
        zoneDetailsDB.setName(zoneName);
        zoneDetailsDB.setZoneType(Constants.Zone.OTHER);
        zoneDetailsDB.setStatus(Constants.Zone.GOOD);
        zoneDetailsDB.setMaxLevel(100);
        zoneDetailsDB.setMinLevel(0);
        zoneDetailsDB.setLevel(10);
        zoneDetailsDB.setGenericOnOff(false);
        zoneDetailsDB.setReachable(false);
        zoneDetailsDB.setZone_area(areaId);
        zoneDetailsDB.setCreatedBy("");
        zoneDetailsDB.setCreatedTime((new Date()).toString());

        // Links every stored scene of the area. Because the type here is always OTHER, each link
        // is selected with on/off false.
        zoneDetailsDB.setScenes(getScenesInArea(areaId, zoneDetailsDB.getZoneType()));

        return zoneDetailsDB;
    }

    /**
     * Builds a zone from a template and keeps the template's zone id. A missing type falls back to
     * OTHER, and a missing on/off flag falls back to false.
     */
    public ZoneDetailsDB getZoneDetails(ZoneTemplate zoneTemplate, String areaId, List<SceneZoneMatch> sceneZoneData, List<SceneTemplate> sceneTemplate) {
        ZoneDetailsDB zoneDetailsDB = new ZoneDetailsDB();
        zoneDetailsDB.setDocumentType(DBConstant.ZONE_DT);
        zoneDetailsDB.setId(zoneTemplate.getZoneId());
        zoneDetailsDB.setName(zoneTemplate.getZoneName());
        if (zoneTemplate.getZoneType() != null)
            zoneDetailsDB.setZoneType(zoneTemplate.getZoneType());
        else
            zoneDetailsDB.setZoneType(Constants.Zone.OTHER);
        // The Boolean is checked for null before it is unboxed into the primitive setter.
        zoneDetailsDB.setGenericOnOff(zoneTemplate.isZoneOnOff() == null ? false : zoneTemplate.isZoneOnOff());
        zoneDetailsDB.setStatus(Constants.Zone.GOOD);
        zoneDetailsDB.setMaxLevel(zoneTemplate.getMaxLevel());
        zoneDetailsDB.setMinLevel(zoneTemplate.getMinLevel());
        zoneDetailsDB.setLevel(zoneTemplate.getLevel());
        zoneDetailsDB.setReachable(false);
        zoneDetailsDB.setZone_area(areaId);
        zoneDetailsDB.setCreatedBy("");
        zoneDetailsDB.setCreatedTime((new Date()).toString());

        zoneDetailsDB.setScenes(getScenesInArea(sceneZoneData, sceneTemplate, areaId));

        return zoneDetailsDB;
    }

    /**
     * Gives every stored zone of the area an occupancy assignment with fixed values OLevel 100,
     * ELevel 50 and UOLevel 0, in the order the zone helper returns them.
     */
    public ArrayList<AssignedGroup> getAssignedZones(String areaId) {

        ArrayList<AssignedGroup> assignedGroups = new ArrayList<>();
        List<ZoneDetailsDB> zoneDetails = iZoneDBHelper.getZones(areaId);

        for (ZoneDetailsDB zoneDetailsDB : zoneDetails) {
            AssignedGroup assignedGroup = new AssignedGroup();
            assignedGroup.setId(zoneDetailsDB.getId());
            assignedGroup.setOLevel(100);
            assignedGroup.setELevel(50);
            assignedGroup.setUOLevel(0);
            assignedGroups.add(assignedGroup);
        }

        return assignedGroups;
    }

    /**
     * The nested loops keep template order. Example: templates [A, B] with matches [B at 30, A at
     * 60, C at 10] give A at 60 and then B at 30. C has no template and is dropped, and a scene
     * matched twice appears twice.
     */
    private ArrayList<SceneZone> getScenesInArea(List<SceneZoneMatch> sceneZoneData, List<SceneTemplate> sceneTemplate, String areaId) {
        ArrayList<SceneZone> sceneZones = new ArrayList<>();
        sceneTemplate.forEach(scene -> {
            sceneZoneData.forEach(sceneData -> {
                if (scene.getId().equals(sceneData.getSceneId())) {
                    SceneZone sceneZone = new SceneZone();
                    sceneZone.setLevel(sceneData.getLevel());
                    sceneZone.setSceneId(sceneData.getSceneId());
                    sceneZone.setSelected(sceneData.isSelected());
                    sceneZone.setZoneOnOff(sceneData.isZoneOnOff());
                    sceneZones.add(sceneZone);
                }
            });
        });
        return sceneZones;
    }

    /**
     * A null scene list yields an empty list. Every link is selected. On/off is false only when
     * zoneType equals OTHER exactly, with no lower-casing, and true otherwise.
     */
    private ArrayList<SceneZone> getScenesInArea(String areaId, String zoneType) {
        ArrayList<SceneZone> sceneZones = new ArrayList<>();
        List<SceneDetailsDB> scenes = iSceneDBHelper.getScenes(areaId);
        if(scenes != null) {
            for (SceneDetailsDB scene : scenes) {
                SceneZone sceneZone = new SceneZone();
                sceneZone.setLevel(scene.getLevel());
                sceneZone.setSceneId(scene.getId());
                if (zoneType.equals(Constants.Zone.OTHER)){
                    sceneZone.setSelected(true);
                    sceneZone.setZoneOnOff(false);
                } else {
                    sceneZone.setSelected(true);
                    sceneZone.setZoneOnOff(true);
                }
                sceneZones.add(sceneZone);
            }
        }
        return sceneZones;
    }

}
