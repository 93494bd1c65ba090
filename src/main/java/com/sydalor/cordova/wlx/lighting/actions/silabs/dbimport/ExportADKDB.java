/*
 * Turns stored areas into mesh-network objects and serializes them with Gson. exportMeshNetworks
 * empties the instance's map, runs initialize once per area, and returns the map as JSON keyed by
 * network id. initialize reads the area's zones, occupancy sets, Open daylight sets and devices.
 * It links each device to group addresses through a local map from id to address. Because the map
 * belongs to the instance, calling initialize on its own adds to whatever the previous export left
 * behind.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import com.google.gson.Gson;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models.ElementSL;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models.ModelSL;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models.NodeSL;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightType;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.SceneZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Exports areas as mesh networks, built with the zone, device, daylight set and occupancy set
 * database helpers supplied by Dagger.
 */
public class ExportADKDB implements ISupplierInterface {
    private final String TAG = getClass().getName();
    private final IZoneDBHelper iZoneDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final IDaylightSetDBHelper iDaylightSetDBHelper;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;
    /**
     * Filled by initialize and emptied at the start of each exportMeshNetworks call.
     */
    private HashMap<String, MeshNetwork> jsonMeshList = new HashMap<>();

    /**
     * Only stores the four helpers; the database is read when an area is exported.
     */
    @Inject
    public ExportADKDB(IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper){
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
    }

    /**
     * Builds the area's mesh network and keeps it under the area's network id: each device as a
     * node with one element whose model subscribes to the device's zone and occupancy set
     * addresses, zones, occupancy sets and open-loop daylight sets as groups, and the zones'
     * scenes.
     */
    public void initialize(AreaDetailsDB areaDetailsDB) {
        String areaId = areaDetailsDB.getId();
        MeshNetwork meshNetwork = new MeshNetwork(areaId, areaDetailsDB.getName());
        // Maps zone ids and occupancy set ids to their group addresses for the device loop.
        // Daylight sets are never added here, so devices never subscribe to them.
        Map<String, Integer> addresses = new HashMap<>();
        for (ZoneDetailsDB zone : iZoneDBHelper.getZones(areaId)) {
            meshNetwork.addGroup(zone.getName(), zone.getZoneAddress());
            addresses.put(zone.getId(), zone.getZoneAddress());
            // A zone whose scene list is null contributes no scenes. Each scene is registered
            // against its zone's address.
            if (zone.getScenes() != null) {
                for (SceneZone scene : zone.getScenes()) {
                    meshNetwork.addSceneAddress(scene.getSceneId(), zone.getZoneAddress());
                }
            }
        }
        for (OccupancySetDetailsDB occupancySet : iOccupancySetDBHelper.getOccupancySets(areaId)) {
            meshNetwork.addGroup(occupancySet.getName(), occupancySet.getOccSetAddress());
            // Occupancy set ids share this map with zone ids. If the same id appears in both, the
            // occupancy set's address wins.
            addresses.put(occupancySet.getId(), occupancySet.getOccSetAddress());
        }
        // Only DaylightType.Open sets become groups, each addressed by getOldlAddress.
        for (DaylightSetDetailsDB daylightSet : iDaylightSetDBHelper.getDaylightSets(areaId, DaylightType.Open)) {
            meshNetwork.addGroup(daylightSet.getName(), daylightSet.getOldlAddress());
        }
        for (DeviceDetailsDB device : iDevicesDBHelper.getDeviceInArea(areaId)) {
            ArrayList<Integer> subscribe = new ArrayList<>();
            // Zone addresses come before occupancy addresses in the list. For example, with
            // z1→49153 and o1→49200 in the map, zones [z1, z9] and occupancy [o1] give [49153,
            // 49200]. z9 is dropped because it is not in this area's map. Null lists are skipped,
            // and repeated ids are not removed.
            for (List<DeviceInfo> memberships : Arrays.asList(device.getZones(), device.getOccupancySet())) {
                if (memberships != null) {
                    memberships.stream().map(info -> addresses.get(info.getId())).filter(Objects::nonNull).forEach(subscribe::add);
                }
            }
            // Every device gets one element at index 0, and that element has one model carrying
            // all of the device's subscriptions.
            ModelSL model = new ModelSL();
            model.setSubscribe(subscribe);
            ElementSL element = new ElementSL();
            element.setIndex(0);
            // Copied into an ArrayList so the element's model list can be changed later, which
            // singletonList alone would not allow.
            element.setModels(new ArrayList<>(Collections.singletonList(model)));
            NodeSL node = new NodeSL();
            // The node UUID is the device's database id.
            node.setNodeUUID(device.getId());
            node.setNodeName(device.getName());
            node.setUnicastAddress(device.getUnicastAddress());
            node.setElements(new ArrayList<>(Collections.singletonList(element)));
            meshNetwork.addNode(node);
        }
        // Keyed by network id, not by area id. A later area with the same network id replaces the
        // earlier one.
        jsonMeshList.put(areaDetailsDB.getNetworkId(), meshNetwork);
    }

    /** The mesh networks of these areas, keyed by network id, as JSON. */
    public String exportMeshNetworks(List<AreaDetailsDB> areas) {
        // Cleared first so the JSON holds only these areas. An empty list gives "{}".
        jsonMeshList.clear();
        for (AreaDetailsDB area : areas) {
            initialize(area);
        }
        // A Gson with default settings, which leaves null fields out of the output.
        return new Gson().toJson(jsonMeshList);
    }
}
