/*
 * Checks occupancy-set jobs end to end: each job's answer, what it writes to the simulated lights
 * and sensor, and what the set list reads back afterwards. Setup discovers the devices, creates
 * zone Bay 1, moves the dimmer and the relay into it and keeps the id of the area's first set.
 * Most tests then add that zone to the set before running the job under test. Some tests reset or
 * settle the simulated gateway between steps, so that the values they check come from the later
 * job.
 */
package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.DIMMER;
import static com.sydalor.cordova.wlx.lighting.Jobs.RELAY;
import static com.sydalor.cordova.wlx.lighting.Jobs.SENSOR;
import static com.sydalor.cordova.wlx.lighting.Jobs.gatewayDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.norrovio.macaroon.SimulatedGateway;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneActionInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Occupancy set jobs through Cordova's PluginManager, after discovery, with the dimmer and the
 * relay in a zone and the area's first occupancy set (hold time 20, address 0x2001).
 */
@RunWith(RobolectricTestRunner.class)
public class OccupancyJobsTest {

    /**
     * The first set's group address, which the lights and the sensor join when they take part in
     * the set.
     */
    private static final int FIRST_SET_GROUP = 0x2001;
    private static final int VENDOR_CLUSTER = 0xFD80;
    /**
     * The vendor attribute where each light holds the set's hold time; the first set's value is
     * 20.
     */
    private static final int HOLD_TIME = 0xC004;

    private Jobs jobs;
    private String zone;
    /**
     * The id of the area's first set, read after discovery. Occupancy sets are listed with the
     * default set first.
     */
    private String set;

    @Before
    public void zoneAndSet() throws Exception {
        jobs = new Jobs().discovered();
        zone = jobs.createZone("Bay 1");
        // moveIntoZone throws if either move does not answer "Finished all requests.", so every
        // test can rely on both lights being in the zone.
        jobs.moveIntoZone(zone, DIMMER, RELAY);
        set = jobs.occupancySets().getJSONObject(0).getString("id");
    }

    /**
     * Both lights must be in the set's group and hold 20 in the hold-time attribute. This is
     * checked after adding the zone, and again after reapplying settings to a reset gateway.
     */
    private void assertLightsHaveTheSetsSettings() {
        for (int light : new int[]{DIMMER, RELAY}) {
            assertTrue(gatewayDevice(light).getGroups().contains(FIRST_SET_GROUP));
            assertEquals(Long.valueOf(20), gatewayDevice(light).attribute(3, VENDOR_CLUSTER, HOLD_TIME));
        }
    }

    @Test
    public void aZoneAddedToASetGivesItsLightsTheSetsSettingsUntilTheSetIsDisabled() throws Exception {
        // The third argument is an empty object, and the answer's state is a boolean.
        JSONObject added = new JSONObject(jobs.last("wlx_addZonesToOccupancySet", "[\"" + set + "\", \"" + zone + "\", {}]").message);
        assertTrue(added.getBoolean("state"));
        assertLightsHaveTheSetsSettings();
        JSONObject disabled = jobs.occupancySets().getJSONObject(0);
        // The flag is changed in the listed copy, and the whole set object is sent back as the
        // job's only argument.
        disabled.getJSONObject("occupancySet").put("isOccupancySetEnabled", false);
        assertEquals("OK", jobs.last("wlx_enableDisableOccupancySet", "[" + disabled + "]").status);
        // After the set is disabled, the dimmer's vendor attribute 0xC001 reads 0.
        assertEquals(Long.valueOf(0), gatewayDevice(DIMMER).attribute(3, VENDOR_CLUSTER, 0xC001));
        assertFalse(jobs.occupancySets().getJSONObject(0).getJSONObject("occupancySet").getBoolean("isOccupancySetEnabled"));
    }

    @Test
    public void applyingTheSettingsWritesThemToEachLightOfTheZone() throws Exception {
        jobs.last("wlx_addZonesToOccupancySet", "[\"" + set + "\", \"" + zone + "\", {}]");
        // The reset drops what the add wrote, so the check below passes only if the apply job
        // writes the settings again.
        SimulatedGateway.reset();
        // Apply takes the area, a device id and the zone, and answers the quoted "Finished all
        // requests.".
        assertEquals("\"Finished all requests.\"", jobs.last("wlx_applyOccupancySettings", "[\"" + AREA + "\", \"" + jobs.devices.get(DIMMER) + "\", \"" + zone + "\"]").message);
        assertLightsHaveTheSetsSettings();
    }

    @Test
    public void aZoneWithNoDevicesIsAnsweredOnce() throws Exception {
        String empty = jobs.createZone("Bay 2");
        // call returns every answer, so a size of 1 shows that a zone with no devices gets a
        // single answer and no per-device ones.
        assertEquals(1, jobs.call("wlx_addZonesToOccupancySet", "[\"" + set + "\", \"" + empty + "\", {}]").size());
    }

    @Test
    public void theOccupiedLevelOfASetReachesTheLightsOfItsZone() throws Exception {
        jobs.last("wlx_addZonesToOccupancySet", "[\"" + set + "\", \"" + zone + "\", {}]");
        // The zone's state object carries the occupied level 50 in opcodeData's byte6.
        String state = "{\"zoneId\":\"" + zone + "\",\"state\":\"OccupiedState\",\"opcodeData\":{\"byte6\":50}}";
        assertEquals("\"Finished all requests.\"", jobs.last("wlx_setCurrentOccupancyOccupiedState", "[" + jobs.occupancySets().getJSONObject(0) + ", " + state + "]").message);
        for (int light : new int[]{DIMMER, RELAY}) {
            // The lights hold the converted level, Converters.convertLevel(50), not 50 itself.
            assertEquals(Long.valueOf(Converters.convertLevel(50)), gatewayDevice(light).attribute(3, VENDOR_CLUSTER, 0xC007));
        }
    }

    @Test
    public void aNewHoldTimeReachesTheLightsOfTheSetAndIsKept() throws Exception {
        jobs.last("wlx_addZonesToOccupancySet", "[\"" + set + "\", \"" + zone + "\", {}]");
        JSONObject first = jobs.occupancySets().getJSONObject(0);
        // The hold time is changed from 20 to 30 in the listed copy, and "HoldTime" names which
        // setting the job sends.
        first.getJSONObject("occupancySet").getJSONObject("modeHoldTime").put("holdTime", 30);
        assertEquals("\"Finished all requests.\"", jobs.last("wlx_setCurrentOccupancySetMessages", "[" + first + ", \"HoldTime\"]").message);
        // settle lets pending device writes finish before the attributes are read.
        SimulatedGateway.get().settle();
        for (int light : new int[]{DIMMER, RELAY}) {
            assertEquals(Long.valueOf(30), gatewayDevice(light).attribute(3, VENDOR_CLUSTER, HOLD_TIME));
        }
        // The stored set keeps the new hold time, not only the devices.
        assertEquals(30, jobs.occupancySets().getJSONObject(0).getJSONObject("occupancySet").getJSONObject("modeHoldTime").getInt("holdTime"));
    }

    /**
     * The zone's assignment to another set was left just started, or in progress with its devices
     * holding no action info (as a device moved in later): completing it puts the lights in that set.
     */
    @Test
    public void aZonesUnfinishedAssignmentToASetIsCompleted() throws Exception {
        // ZoneDBHelper writes the zone's record directly, to plant an assignment that no job
        // started.
        ZoneDBHelper zones = new ZoneDBHelper();
        // Both states run in one session. Each round creates a new set named after the state, so
        // the second round targets a set other than the one the first round completed.
        for (String state : new String[]{"STARTED", "IN_PROGRESS"}) {
            jobs.createOccupancySet(state);
            JSONArray sets = jobs.occupancySets();
            // The set just created is the last one listed.
            JSONObject lobby = sets.getJSONObject(sets.length() - 1);
            ZoneDetailsDB pending = zones.getZone(zone);
            ZoneActionInfo action = new ZoneActionInfo();
            action.setAction("ASSIGN_TO_OCCUPANCY");
            action.setState(state);
            action.setNewOccupancyId(lobby.getString("id"));
            pending.setZoneActionInfo(action);
            // saved fails the test if the database write reports an error.
            zones.updateZone(zone, pending, Jobs.saved());
            assertTrue(new JSONObject(jobs.last("wlx_zoneActionCompletion", "[\"" + zone + "\"]").message).getBoolean("state"));
            // The same list position, read again, now shows the zone's id inside the target set.
            assertTrue(jobs.occupancySets().getJSONObject(sets.length() - 1).toString().contains(zone));
            for (int light : new int[]{DIMMER, RELAY}) {
                assertTrue(gatewayDevice(light).getGroups().contains(lobby.getInt("address")));
                // The state is the assertion message, so a failure names the round; each light's
                // details must name the target set's id.
                assertTrue(state, jobs.last("wlx_getDeviceDetails", "[\"" + jobs.devices.get(light) + "\"]").message.contains(lobby.getString("id")));
            }
            assertNull(zones.getZone(zone).getZoneActionInfo());
            // With no action left on the zone, a second completion answers ERROR.
            assertEquals("ERROR", jobs.last("wlx_zoneActionCompletion", "[\"" + zone + "\"]").status);
        }
    }

    @Test
    public void aSetIsCreatedRenamedDetailedAndRemoved() throws Exception {
        assertEquals("\"Occupancy Created Successfully\"", jobs.createOccupancySet("Lobby").message);
        // Index 1, because the default set stays first and the new set follows it.
        JSONObject created = jobs.occupancySets().getJSONObject(1);
        // put returns the same object, so the named copy is built and sent in one expression.
        assertEquals("OK", jobs.last("wlx_updateOccupancyName", "[" + created.put("name", "Lobby") + "]").status);
        String details = jobs.last("wlx_getOccupancyDetails", "[\"" + AREA + "\", \"" + created.getString("id") + "\"]").message;
        assertTrue(details, details.contains("\"name\":\"Lobby\""));
        assertEquals("\"Occupancy Set Deleted\"", jobs.last("wlx_forceRemoveOccupancy", "[\"" + AREA + "\", \"" + created.getString("id") + "\"]").message);
        // After the removal only the default set is left.
        assertEquals(1, jobs.occupancySets().length());
    }

    @Test
    public void theSetsSensorTakesItsHoldTimeAndGivesTheZonesState() throws Exception {
        jobs.last("wlx_addZonesToOccupancySet", "[\"" + set + "\", \"" + zone + "\", {}]");
        String sensor = jobs.devices.get(SENSOR);
        assertEquals("OK", jobs.last("wlx_addSensorToOccupancySet", "[\"" + sensor + "\", \"" + set + "\"]").status);
        assertTrue(gatewayDevice(SENSOR).getGroups().contains(FIRST_SET_GROUP));
        // The sensor's attribute 0x0010 in cluster 0x0406 holds 20 × 60 = 1200, the set's hold
        // time multiplied by 60.
        assertEquals(Long.valueOf(20 * 60), gatewayDevice(SENSOR).attribute(3, 0x0406, 0x0010));
        // The final 0 is passed along with the area and set; the answer is the quoted "Occupied".
        assertEquals("\"Occupied\"", jobs.last("wlx_getCurrentOccupancyState", "[\"" + AREA + "\", \"" + set + "\", 0]").message);
        String sensors = "[\"" + AREA + "\", \"" + set + "\"]";
        assertTrue(jobs.last("wlx_getCeilingSensorFromArea", sensors).message.contains("\"configurationStatus\":true"));
        // Removal takes only the sensor id; the sensor then leaves the group and is listed as not
        // configured.
        assertEquals("OK", jobs.last("wlx_removeSensorFromOccupancySet", "[\"" + sensor + "\"]").status);
        assertFalse(gatewayDevice(SENSOR).getGroups().contains(FIRST_SET_GROUP));
        assertTrue(jobs.last("wlx_getCeilingSensorFromArea", sensors).message.contains("\"configurationStatus\":false"));
    }

    @Test
    public void aZoneRemovedFromItsSetIsAnsweredOnceAndSettingsOnAssignAreApplied() throws Exception {
        jobs.last("wlx_addZonesToOccupancySet", "[\"" + set + "\", \"" + zone + "\", {}]");
        // Removing the zone from its set gets exactly one answer.
        assertEquals(1, jobs.call("wlx_removeZonesFromOccupancySet", "[\"" + set + "\", \"" + zone + "\"]").size());
        // Pending writes are settled before the lights' groups are read.
        SimulatedGateway.get().settle();
        for (int light : new int[]{DIMMER, RELAY}) {
            assertFalse(gatewayDevice(light).getGroups().contains(FIRST_SET_GROUP));
        }
        // The reset clears the lights, so the following check passes only if apply-on-assign
        // writes the group and the hold time itself.
        SimulatedGateway.reset();
        JSONObject applied = new JSONObject(jobs.last("wlx_applyOccupancySettingsOnZoneAssign", "[\"" + set + "\", \"" + zone + "\"]").message);
        assertTrue(applied.getBoolean("state"));
        assertLightsHaveTheSetsSettings();
    }

    @Test
    public void afterHoursAndManualOverrideSettingsAreKeptAndReachTheLights() throws Exception {
        // Both parts are marked isChanged, with an unoccupied level of 30 and a timer of 90.
        assertEquals("\"Finished all requests.\"", jobs.last("wlx_saveAfterhoursOcsManualOvrTimerConfig", "[\"" + AREA
                + "\", {\"afterhoursOccupancy\":{\"state\":true,\"unOccupiedLevel\":30,\"isChanged\":true},"
                + "\"manualOverrideTimer\":{\"state\":true,\"timer\":90,\"blinkWarn\":false,\"isChanged\":true}}]").message);
        JSONObject saved = new JSONObject(jobs.last("wlx_getAfterhoursOcsManualOvrTimerDetails", "[\"" + AREA + "\"]").message);
        assertEquals(30, saved.getJSONObject("afterhoursOccupancy").getInt("unOccupiedLevel"));
        assertEquals(90, saved.getJSONObject("manualOverrideTimer").getInt("timer"));
        for (int light : new int[]{DIMMER, RELAY}) {
            // Each light is checked for 1 in vendor attributes 0xC010 and 0xC011.
            assertEquals(Long.valueOf(1), gatewayDevice(light).attribute(3, VENDOR_CLUSTER, 0xC010));
            assertEquals(Long.valueOf(1), gatewayDevice(light).attribute(3, VENDOR_CLUSTER, 0xC011));
        }
    }

    @Test
    public void testModeIsReadFromTheZoneAndTheEnergyHoldTimeIsKept() throws Exception {
        jobs.last("wlx_addZonesToOccupancySet", "[\"" + set + "\", \"" + zone + "\", {}]");
        JSONObject first = jobs.occupancySets().getJSONObject(0);
        // The test mode answer is a bare false, not a quoted string.
        assertEquals("false", jobs.last("wlx_getOccupancySetTestMode", "[" + first + "]").message);
        first.getJSONObject("occupancySet").getJSONObject("modeHoldTime").put("energyHoldTime", 7);
        // The energy hold time is set to 7 in the listed copy and sent with an empty object.
        assertEquals("\"Finished all requests.\"", jobs.last("wlx_setOccupancySensorEnergyHoldTime", "[" + first + ", {}]").message);
        // The stored set keeps 7 after the job.
        assertEquals(7, jobs.occupancySets().getJSONObject(0).getJSONObject("occupancySet").getJSONObject("modeHoldTime").getInt("energyHoldTime"));
    }
}
