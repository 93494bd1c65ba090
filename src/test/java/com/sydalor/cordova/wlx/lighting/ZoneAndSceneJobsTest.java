/*
 * Runs zone, device-movement and scene actions by name through Jobs and checks the answers, the
 * database records and the simulated gateway devices. Setup discovers the site, creates "Bay 1"
 * and moves the dimmer and the relay into it. Some tests write unfinished movement or warning
 * records straight through the database helpers, then call the completion or update actions and
 * check that the records are cleared or that the zone and sets are replaced. Scenes are found by
 * level. SimulatedGateway is settled before levels are read after the area step and live-mode
 * commands.
 */
package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.DIMMER;
import static com.sydalor.cordova.wlx.lighting.Jobs.GATEWAY;
import static com.sydalor.cordova.wlx.lighting.Jobs.NETWORK;
import static com.sydalor.cordova.wlx.lighting.Jobs.RELAY;
import static com.sydalor.cordova.wlx.lighting.Jobs.SENSOR;
import static com.sydalor.cordova.wlx.lighting.Jobs.SITE;
import static com.sydalor.cordova.wlx.lighting.Jobs.gatewayDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norrovio.macaroon.SimulatedGateway;
import com.norrovio.wlw.start.CordovaHost;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceActionInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneActionInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Zone, device-movement and scene jobs through Cordova's PluginManager, after discovery and with
 * the dimmer and the relay moved into one zone of the area.
 */
@RunWith(RobolectricTestRunner.class)
public class ZoneAndSceneJobsTest {

    private Jobs jobs;
    /**
     * Id of the zone holding the dimmer and the relay, used as the move source and the scene
     * group.
     */
    private String zone;

    @Before
    public void zoneWithTwoLights() throws Exception {
        jobs = new Jobs().discovered();
        zone = jobs.createZone("Bay 1");
        jobs.moveIntoZone(zone, DIMMER, RELAY);
    }

    private JSONObject scene(int level) throws Exception {
        // The scene list is fetched again on each call and is nested as a JSON string in the
        // message.
        JSONArray scenes = new JSONArray(new JSONObject(jobs.last("wlx_getAllSceneOfArea", "[\"" + AREA + "\"]").message).getString("scenes"));
        for (int i = 0; i < scenes.length(); i++) {
            // Returns the first scene whose level matches exactly, and fails the test if none
            // does.
            if (scenes.getJSONObject(i).getInt("sceneLevel") == level) {
                return scenes.getJSONObject(i);
            }
        }
        throw new AssertionError("no scene at " + level);
    }

    /** The ids of the dimmer's occupancy sets, as its record keeps them. */
    private List<String> dimmerSets() {
        // Reads the dimmer's record straight from the database, so it reflects saved state rather
        // than an answer.
        return new DevicesDBHelper().getDevice(jobs.devices.get(DIMMER)).getOccupancySet().stream().map(DeviceInfo::getId).collect(Collectors.toList());
    }

    @Test
    public void masterLevelAndOnOffReachBothLights() throws Exception {
        assertEquals("\"Success\"", jobs.last("wlx_masterControlSliderValueChange", "[\"4100\", \"" + zone + "\", \"128\"]").message);
        assertEquals(128, gatewayDevice(DIMMER).getLevel());
        assertEquals(128, gatewayDevice(RELAY).getLevel());
        // After a raw level of 128 is set on the devices, the dimmer reports 50 through this
        // attribute read.
        assertEquals(50, new JSONObject(jobs.last("wlx_getDeviceAttribute", "[\"GetDimmableLevel\", \"" + jobs.devices.get(DIMMER) + "\"]").message).getInt("result"));
        // Switching the zone off reaches both simulated devices.
        assertEquals("\"Success\"", jobs.last("wlx_toggleMasterControlOnOff", "[\"" + SITE + "\", \"" + zone + "\", false]").message);
        assertFalse(gatewayDevice(DIMMER).isOn());
        assertFalse(gatewayDevice(RELAY).isOn());
    }

    /** The area's lights are stepped up on the broadcast address. */
    @Test
    public void theAreaLevelIsRaisedByAStep() throws Exception {
        jobs.last("wlx_masterControlSliderValueChange", "[\"4100\", \"" + zone + "\", \"128\"]");
        // A step of 20 on the broadcast address takes both lights from 128 to 148.
        assertEquals("\"SUCCESS\"", jobs.last("wlx_raiseOrLowerAreaLevel", "[\"0xFFFF\", 20, true, \"step\"]").message);
        // Levels are read only after the gateway settles.
        SimulatedGateway.get().settle();
        assertEquals(148, gatewayDevice(DIMMER).getLevel());
        assertEquals(148, gatewayDevice(RELAY).getLevel());
    }

    @Test
    public void theLiveModeSliderBringsTheZonesLightsToItsLevel() throws Exception {
        // Uses the scene stored at level 70 and drives the zone to level 40.
        CordovaHost.Answer answer = jobs.last("wlx_sceneLiveModeSliderValueChange", "[\"" + scene(70).getString("sceneId") + "\", \"" + zone + "\", 40, 1]");
        assertEquals("OK", answer.status);
        SimulatedGateway.get().settle();
        // The device level is compared with the converted level within a tolerance of 1.
        assertEquals(Converters.convertLevel(40), gatewayDevice(DIMMER).getLevel(), 1);
        assertEquals(Converters.convertLevel(40), gatewayDevice(RELAY).getLevel(), 1);
    }

    @Test
    public void aZoneKeepsItsOnOffStateIsRenamedAndRemoved() throws Exception {
        String empty = jobs.createZone("Bay 2");
        // A new zone with no devices starts with isZoneOnOff true.
        assertTrue(jobs.group("Bay 2").getJSONObject("zoneSet").getBoolean("isZoneOnOff"));
        // The rename sends a whole group object, including its zone set fields, not just the name.
        JSONObject renamed = new JSONObject().put("id", empty).put("name", "Loading dock").put("areaId", AREA)
                .put("zoneSet", new JSONObject().put("zoneType", "dimmable").put("deviceCount", 0).put("minDimLevel", 1).put("maxDimLevel", 100));
        assertEquals("OK", jobs.last("wlx_updateGroupName", "[" + renamed + "]").status);
        // The zone keeps its id under the new name.
        assertEquals(empty, jobs.group("Loading dock").getString("id"));
        assertEquals("OK", jobs.last("wlx_removeZone", "[\"" + empty + "\"]").status);
        // group returns null once no zone has that name.
        assertNull(jobs.group("Loading dock"));
    }

    /** Records the dimmer's move from one zone into another, with each step done, as left unfinished. */
    private String recordDimmerMovement(String from, String to, String toSet) {
        DevicesDBHelper devices = new DevicesDBHelper();
        DeviceDetailsDB dimmer = devices.getDevice(jobs.devices.get(DIMMER));
        // The action info is changed on the object taken from the record; updateDevice then saves
        // the whole record.
        DeviceActionInfo movement = dimmer.getDeviceActionInfo();
        movement.setAction("DEVICE_MOVEMENT");
        movement.setState("IN_PROGRESS");
        movement.setOldZoneId(from);
        movement.setNewZoneId(to);
        movement.setNewOccupancyId(toSet);
        // All four bind and unbind steps are flagged, even though the state stays IN_PROGRESS.
        movement.setUnBindFromZone(true);
        movement.setBindToZone(true);
        movement.setUnBindFromOccupancy(true);
        movement.setBindToOccupancy(true);
        devices.updateDevice(dimmer.getId(), dimmer, Jobs.saved());
        return dimmer.getId();
    }

    /** The dimmer's move into the zone was left unfinished: completing the zone's warning finishes it. */
    @Test
    public void aZonesWarningIsCompletedByFinishingItsDevicesMovement() throws Exception {
        // A null source zone records a move from no zone into the fixture zone and its first
        // occupancy set.
        String dimmer = recordDimmerMovement(null, zone, jobs.occupancySets().getJSONObject(0).getString("id"));
        ZoneDBHelper zones = new ZoneDBHelper();
        ZoneDetailsDB pending = zones.getZone(zone);
        ZoneActionInfo warning = new ZoneActionInfo();
        // The zone warning is staged directly in the database, with the device movement it depends
        // on.
        warning.setAction("WARNING");
        warning.setState("IN_PROGRESS");
        pending.setZoneActionInfo(warning);
        zones.updateZone(zone, pending, Jobs.saved());
        // The completion answer's message is JSON carrying a boolean state.
        JSONObject done = new JSONObject(jobs.last("wlx_zoneActionCompletion", "[\"" + zone + "\"]").message);
        assertTrue(done.getBoolean("state"));
        // Completing the warning clears both the device record and the zone record.
        assertNull(new DevicesDBHelper().getDevice(dimmer).getDeviceActionInfo());
        assertNull(zones.getZone(zone).getZoneActionInfo());
        // A second completion answers ERROR because nothing is pending any more.
        assertEquals("ERROR", jobs.last("wlx_zoneActionCompletion", "[\"" + zone + "\"]").status);
    }

    /** After its recorded move into a zone of another set, the dimmer is in that zone and that set only. */
    @Test
    public void aDeviceMovedBetweenZonesKeepsTheNewZonesSet() throws Exception {
        String second = jobs.createZone("Bay 2");
        jobs.createOccupancySet("Lobby");
        // Lobby is taken at index 1, after the set read at index 0 in the other test.
        String lobby = jobs.occupancySets().getJSONObject(1).getString("id");
        // Puts Bay 2 into Lobby with an empty options object, so the recorded move lands in
        // another set.
        jobs.last("wlx_addZonesToOccupancySet", "[\"" + lobby + "\", \"" + second + "\", {}]");
        String dimmer = recordDimmerMovement(zone, second, lobby);
        // The update applies the movement recorded in the database.
        assertEquals("\"Finished all requests.\"", jobs.last("wlx_updateZoneAfterDeviceMovement", "[\"" + dimmer + "\"]").message);
        JSONObject details = new JSONObject(new JSONObject(jobs.last("wlx_getDeviceDetails", "[\"" + dimmer + "\"]").message).getString("device"));
        // The first location entry is the new zone.
        assertEquals(second, details.getJSONArray("deviceLocationInGroup").getJSONObject(0).getString("groupId"));
        JSONArray sets = details.getJSONArray("deviceOccupancySet");
        // The old set is dropped, leaving Lobby alone.
        assertEquals(1, sets.length());
        assertEquals(lobby, sets.getJSONObject(0).getString("groupId"));
    }

    /** The dimmer moved into a second zone is listed there and joins its group; that zone is then force-removed. */
    @Test
    public void aDeviceMovedToAnotherZoneIsListedThereUntilThatZoneIsForceRemoved() throws Exception {
        String second = jobs.createZone("Bay 2");
        // The new zone's group address, expected on the dimmer after the move.
        int address = jobs.group("Bay 2").getInt("address");
        // The move payload names both zones, the dimmer's id and short address, the new group
        // address and the device type.
        JSONObject move = new JSONObject().put("areaId", AREA).put("deviceId", jobs.devices.get(DIMMER)).put("oldZoneId", zone)
                .put("newZoneId", second).put("deviceShortAddress", DIMMER).put("zoneGroupId", address).put("deviceType", "DTO");
        // The message is JSON whose status field carries the completion text.
        assertEquals("Finished all requests.", new JSONObject(jobs.last("wlx_moveDeviceToZone", "[" + move + "]").message).getString("status"));
        assertTrue(jobs.last("wlx_getZoneDeviceList", "[\"" + second + "\"]").message.contains(jobs.devices.get(DIMMER)));
        // The source zone keeps one device, the relay.
        assertEquals(1, new JSONObject(jobs.last("wlx_getGroupDetails", "[\"" + AREA + "\", \"" + zone + "\"]").message).getJSONArray("devices").length());
        assertTrue(gatewayDevice(DIMMER).getGroups().contains(address));
        // The move is finished: updating the device after it leaves the device as it is.
        List<String> sets = dimmerSets();
        assertEquals("\"Finished all requests.\"", jobs.last("wlx_updateZoneAfterDeviceMovement", "[\"" + jobs.devices.get(DIMMER) + "\"]").message);
        // The dimmer's occupancy sets are unchanged by the update.
        assertEquals(sets, dimmerSets());
        // Force removal succeeds even with the dimmer still in the zone.
        assertEquals("\"Force removed zone successfully\"", jobs.last("wlx_forceRemoveZone", "[\"" + second + "\"]").message);
        assertNull(jobs.group("Bay 2"));
    }

    /** A scene renamed and saved at a new level for the zone reads back so, and its recall brings the level. */
    @Test
    public void aSceneRenamedAndSavedAtANewLevelIsRecalledAtIt() throws Exception {
        String scene = scene(70).getString("sceneId");
        // The rename answers with the JSON string "save".
        assertEquals("\"save\"", jobs.last("wlx_updateSelectedSceneName", "[\"" + AREA + "\", \"Evening\", \"" + scene + "\"]").message);
        // The group configuration is serialized and then passed quoted, as one JSON string
        // argument.
        String group = new JSONObject().put("groupId", zone).put("groupSelected", true).put("groupLevel", 40).put("isZoneOnOff", true).toString();
        assertEquals("OK", jobs.last("wlx_saveSceneConfigurationMulti", "[\"" + scene + "\", " + JSONObject.quote(group) + "]").status);
        // The scene details are a JSON string nested in the message.
        JSONObject saved = new JSONObject(new JSONObject(jobs.last("wlx_getSceneDetailsBySceneId", "[\"" + zone + "\", \"" + scene + "\"]").message).getString("scene"));
        assertEquals("Evening", saved.getString("sceneName"));
        assertEquals(40, saved.getJSONArray("groupList").getJSONObject(0).getInt("groupLevel"));
        jobs.last("wlx_setSelectedSceneActive", "[\"" + AREA + "\", \"" + scene + "\", \"" + GATEWAY + "\"]");
        // The activation answer is unchecked; the dimmer is read right away without a settle.
        assertEquals(Converters.convertLevel(40), gatewayDevice(DIMMER).getLevel(), 1);
    }

    /** A device with nothing recorded has no warning to resolve and keeps its sets. */
    @Test
    public void aDeviceWithNothingRecordedHasNoWarningToResolve() {
        List<String> sets = dimmerSets();
        // The dimmer has at least one set, so the equality check below is not trivially met.
        assertFalse(sets.isEmpty());
        CordovaHost.Answer answer = jobs.last("wlx_resolveDeviceWarning", "[\"" + jobs.devices.get(DIMMER) + "\"]");
        // The answer is ERROR with the constant as a quoted message.
        assertEquals("ERROR \"" + Constants.RecoverDevice.NO_WARNING_TO_RESOLVE + "\"", answer.status + " " + answer.message);
        assertEquals(sets, dimmerSets());
    }

    @Test
    public void aFailedMoveAnswersTheMove() {
        // A zone id that does not exist, paired with the sensor, makes the move fail.
        CordovaHost.Answer answer = jobs.last("wlx_moveUnassignDeviceToZone", "[\"" + AREA + "\", \"no-such-zone\", \"" + jobs.devices.get(SENSOR) + "\", \"" + NETWORK + "\"]");
        assertEquals("ERROR", answer.status);
    }
}
