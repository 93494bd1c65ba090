/*
 * Runs open-loop daylight set actions by name through the shared Jobs helper. It checks both the
 * JSON answers and the simulated gateway devices. Setup discovers the site, puts the dimmer, relay
 * and sensor into a new zone, creates a set named "Windows" and keeps the first listed set as the
 * fixture. The helpers build each argument array as a hand-written JSON string, splicing in the
 * area id, set id and device ids. Tests then assign and unassign the sensor and outputs, toggle
 * modes, rename or delete sets and read closed-loop sets, confirming each step through later list
 * and detail reads.
 */
package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.DIMMER;
import static com.sydalor.cordova.wlx.lighting.Jobs.RELAY;
import static com.sydalor.cordova.wlx.lighting.Jobs.SENSOR;
import static com.sydalor.cordova.wlx.lighting.Jobs.gatewayDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Open-loop daylight set jobs through Cordova's PluginManager, after discovery, with the dimmer,
 * the relay and the ceiling sensor in a dimmable zone and one open-loop set created.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenLoopJobsTest {

    /**
     * Third key of the dimmer attribute read that confirms the gain level reached the device.
     */
    private static final int GAIN = 0xD010;

    private Jobs jobs;
    private JSONObject set;

    @Before
    public void zoneAndSet() throws Exception {
        // Each test gets a fresh Jobs, so sets and zones made by one test do not reach another.
        jobs = new Jobs().discovered();
        jobs.moveIntoZone(jobs.createZone("Bay 1"), DIMMER, RELAY, SENSOR);
        // The set name is passed as a JSON string that itself holds an object, so its quotes are
        // escaped twice. The expected message is JSON-quoted, which is why it includes the quote
        // marks.
        assertEquals("\"Created\"", jobs.last("wlx_createOpenLoopSet", "[\"" + AREA + "\", \"{\\\"name\\\":\\\"Windows\\\"}\"]").message);
        // Only one open-loop set exists at this point, so index 0 is the set just created.
        set = list().getJSONObject(0);
    }

    private JSONArray list() throws Exception {
        // The list is fetched again on every call, so later calls see renames and deletions.
        return new JSONArray(jobs.text("wlx_getOpenLoopSetList", "[\"" + AREA + "\"]"));
    }

    private String assign(String action, int device) throws Exception {
        // Targets the fixture set.
        return assign(set, action, device);
    }

    private String assign(JSONObject target, String action, int device) throws Exception {
        // Arguments are the set id, then the device id looked up in jobs.devices by the given
        // number. Only the message of the answer is returned; status is dropped.
        return jobs.last(action, "[\"" + target.getString("id") + "\", \"" + jobs.devices.get(device) + "\"]").message;
    }

    private String detail(JSONObject target) throws Exception {
        // Takes the first answer from call rather than going through last.
        return jobs.call("wlx_getOpenLoopSetDetail", "[\"" + AREA + "\", \"" + target.getString("id") + "\"]").get(0).message;
    }

    /**
     * Beside the zone's closed-loop sets, a second open-loop set takes the next open-loop address;
     * with the sensor feeding both, test mode on one is kept on both.
     */
    @Test
    public void openLoopSetsTakeTheirAddressesAndEachKeepsTheTestModeOfTheirSensor() throws Exception {
        assertEquals("\"Created\"", jobs.last("wlx_createOpenLoopSet", "[\"" + AREA + "\", \"{\\\"name\\\":\\\"Skylights\\\"}\"]").message);
        // List order is not relied on: whichever of the first two entries lacks the fixture's id
        // is the new set. For example, if the list reads [Skylights, Windows], entry 0 differs
        // from the fixture and is taken.
        JSONObject second = list().getJSONObject(0).getString("id").equals(set.getString("id")) ? list().getJSONObject(1) : list().getJSONObject(0);
        // The fixture was read before the second set existed, so it holds the base open-loop
        // address and the second set holds base + 1.
        assertEquals(Constants.OLDL_ADDRESS, set.getInt("oldlAddress"));
        assertEquals(Constants.OLDL_ADDRESS + 1, second.getInt("oldlAddress"));
        assertEquals("\"Finished all requests.\"", assign("wlx_assignSensorToOutput", DIMMER));
        assertEquals("\"Finished all requests.\"", assign("wlx_assignSensorToSensors", SENSOR));
        // These answers are not checked; the group membership asserts below cover the second set.
        assign(second, "wlx_assignSensorToOutput", RELAY);
        assign(second, "wlx_assignSensorToSensors", SENSOR);
        // Each output joined the address of its own set, not the other set's.
        assertTrue(gatewayDevice(DIMMER).getGroups().contains(Constants.OLDL_ADDRESS));
        assertTrue(gatewayDevice(RELAY).getGroups().contains(Constants.OLDL_ADDRESS + 1));
        // Test mode is turned on for the fixture set alone, with argument 1.
        assertEquals("true", jobs.last("wlx_toggleOpenLoopCalibrateTestMode", "[\"" + set.getString("id") + "\", 1]").message);
        for (JSONObject each : new JSONObject[]{set, second}) {
            // The detail message is a JSON string holding JSON, hence the escaped quotes in the
            // search text. Both sets report test mode because they share the sensor.
            assertTrue(detail(each), detail(each).contains("\\\"isTestMode\\\":true"));
        }
        assertEquals("true", jobs.last("wlx_setOpenLoopCalibrateGainLevel", "[\"" + set.getString("id") + "\", 40]").message);
        // The level of 40 set on the fixture set comes back from the dimmer as a Long.
        assertEquals(Long.valueOf(40), gatewayDevice(DIMMER).attribute(3, 0xFD80, GAIN));
    }

    @Test
    public void aSetWithASensorIsDeleted() throws Exception {
        assign("wlx_assignSensorToOutput", DIMMER);
        assign("wlx_assignSensorToSensors", SENSOR);
        // Deletion succeeds even though the set still has a sensor and an output assigned.
        assertEquals("OK", jobs.last("wlx_deleteOpenLoopSet", "[\"" + AREA + "\", \"" + set.getString("id") + "\"]").status);
        assertEquals(0, list().length());
    }

    @Test
    public void devicesSavedIntoAZoneHaveOneClosedLoopSetEach() throws Exception {
        // Moves the dimmer out of Bay 1 into a second zone.
        jobs.moveIntoZone(jobs.createZone("Bay 2"), DIMMER);
        JSONObject sets = new JSONObject(jobs.last("wlx_getDayLightSetList", "[\"" + AREA + "\"]").message);
        String devices = sets.getString("devices");
        // Counts how often the dimmer id appears. A limit of -1 keeps trailing empty pieces, so
        // the piece count minus one equals the count even when the id ends the string. For
        // example, "a,X" split on X gives 2 pieces, that is 1 occurrence.
        assertEquals(devices, 1, devices.split(jobs.devices.get(DIMMER), -1).length - 1);
        assertTrue(devices, devices.contains(jobs.devices.get(SENSOR)));
        // The relay has no closed-loop entry, while the dimmer and the sensor do.
        assertTrue(devices, !devices.contains(jobs.devices.get(RELAY)));
        assertTrue(sets.getString("zoneTypes"), sets.getString("zoneTypes").contains("dimmable"));
    }

    @Test
    public void theSensorAndTheOutputAreUnassignedAndTheSetRenamedAndDisabled() throws Exception {
        assign("wlx_assignSensorToOutput", DIMMER);
        assign("wlx_assignSensorToSensors", SENSOR);
        // The sensor is unassigned first, then the output, the reverse of the assignment order.
        assertEquals("\"Finished all requests.\"", assign("wlx_unassignSensorFromSensors", SENSOR));
        assertEquals("\"Finished all requests.\"", assign("wlx_unassignSensorFromOutput", DIMMER));
        String detail = detail(set);
        // Both lists are empty and sit next to each other in the detail JSON.
        assertTrue(detail, detail.contains("\\\"assignedOutputs\\\":[],\\\"assignedSensors\\\":[]"));
        assertEquals("OK", jobs.last("wlx_updateOpenLoopSet", "[\"" + AREA + "\", \"" + set.getString("id") + "\", \"South windows\"]").status);
        assertEquals("\"Finished all requests.\"", jobs.last("wlx_toggleOpenLoopSet", "[\"" + set.getString("id") + "\", false]").message);
        // Only one set exists, so index 0 shows both the rename and the disabled flag.
        assertEquals("South windows", list().getJSONObject(0).getString("name"));
        assertFalse(list().getJSONObject(0).getBoolean("enabled"));
    }

    @Test
    public void aClosedLoopSetIsRenamedAndDetailedUnderItsNewName() throws Exception {
        // The devices field is itself a JSON string holding an array; its first closed-loop entry
        // is used.
        JSONObject closed = new JSONArray(new JSONObject(jobs.last("wlx_getDayLightSetList", "[\"" + AREA + "\"]").message).getString("devices")).getJSONObject(0);
        // put returns the same object, so the entry with its new cldlName is sent back as the
        // single argument.
        assertEquals("OK", jobs.last("wlx_updateDayLightSetName", "[" + closed.put("cldlName", "Desk") + "]").status);
        // The details are read by cldlId, which the rename does not change.
        String details = jobs.last("wlx_getDayLightSetDetails", "[\"" + closed.getString("cldlId") + "\"]").message;
        assertTrue(details, details.contains("Desk"));
    }
}
