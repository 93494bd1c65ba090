/*
 * Checks device-level plug-in jobs after a fresh session has created the site, connected the
 * gateway and discovered its devices into the area. Each test sends jobs through Jobs and reads
 * the last answer's status or message. Where a job writes to hardware, the test also reads the
 * simulated device through gatewayDevice, so both the answer and its effect on the device are
 * checked.
 */
package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.DIMMER;
import static com.sydalor.cordova.wlx.lighting.Jobs.SENSOR;
import static com.sydalor.cordova.wlx.lighting.Jobs.SITE;
import static com.sydalor.cordova.wlx.lighting.Jobs.gatewayDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.norrovio.macaroon.SimulatedGateway;
import com.norrovio.wlw.start.CordovaHost;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Device jobs through Cordova's PluginManager, after discovery into the area. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    /** The light's level timer, in the vendor cluster. */
    private static final int TIMER = 0xE003;

    private Jobs jobs;

    @Before
    public void discovered() throws Exception {
        // Runs before every test. The Jobs constructor resets the simulated gateway and clears the
        // database, so no test sees another's renames, deletions or attribute writes.
        jobs = new Jobs().discovered();
    }

    @Test
    public void deviceListListsTheAreasDevices() throws Exception {
        // wlx_deviceList takes the site and area ids, and its message is a JSON array text.
        JSONArray listed = new JSONArray(jobs.last("wlx_deviceList", "[\"" + SITE + "\", \"" + AREA + "\"]").message);
        // Five is the number of devices the default scenario gives discovery, one for each short
        // address Jobs names.
        assertEquals(5, listed.length());
    }

    @Test
    public void aRenamedDeviceIsListedUnderItsNameUntilItIsDeleted() throws Exception {
        // Jobs take the device id that discovery returned, while gatewayDevice takes the short
        // address; the devices map links the two.
        String dimmer = jobs.devices.get(DIMMER);
        // The name is sent with spaces around it and the check below searches only for the inner
        // text, so it passes whether or not the job trims the name.
        assertEquals("OK", jobs.last("wlx_changeDeviceName", "[\"" + dimmer + "\", \" Dock light \"]").status);
        assertTrue(jobs.last("wlx_getDeviceAndZoneDetails", "[\"" + AREA + "\"]").message.contains("Dock light"));
        assertEquals("OK", jobs.last("wlx_deleteUnassignedDevices", "[\"" + AREA + "\", \"" + dimmer + "\"]").status);
        // After deletion the id no longer appears anywhere in the area's details text.
        assertFalse(jobs.last("wlx_getDeviceAndZoneDetails", "[\"" + AREA + "\"]").message.contains(dimmer));
    }

    @Test
    public void identificationStartsAndStopsOnTheDeviceAndEmergencyModeReadsBack() throws Exception {
        // Unlike most jobs, identification takes the short address and a model name rather than
        // the device id, and answers the JSON string "success".
        assertEquals("\"success\"", jobs.last("wlx_startIdentification", "[\"" + DIMMER + "\", \"Dim to Off Module C\"]").message);
        assertTrue(gatewayDevice(DIMMER).getIdentifyTime() > 0);
        assertEquals("\"success\"", jobs.last("wlx_stopIdentification", "[\"" + DIMMER + "\", \"Dim to Off Module C\"]").message);
        // Stopping sets the simulated device's identify time back to exactly zero, not merely
        // lower.
        assertEquals(0, gatewayDevice(DIMMER).getIdentifyTime());
        String dimmer = jobs.devices.get(DIMMER);
        assertEquals("OK", jobs.last("wlx_setDeviceAttribute", "[\"SetEmergencyMode\", \"" + dimmer + "\", 5, 0]").status);
        // Emergency mode is read through its own job, wlx_getEmergencyMode, and its result is a
        // boolean.
        assertTrue(new JSONObject(jobs.last("wlx_getEmergencyMode", "[\"GetEmergencyMode\", \"" + dimmer + "\"]").message).getBoolean("result"));
    }

    @Test
    public void theLevelSetOnADimmerIsTheLevelReadBackAndItsTimerIsCleared() throws Exception {
        String dimmer = jobs.devices.get(DIMMER);
        // The arguments after the id are 40 and 30; the assertions below show that 40 is the level
        // and 30 ends up in the timer attribute.
        assertEquals("OK", jobs.last("wlx_setDeviceAttribute", "[\"SetDimmableLevel\", \"" + dimmer + "\", 40, 30]").status);
        assertEquals(40, new JSONObject(jobs.last("wlx_getDeviceAttribute", "[\"GetDimmableLevel\", \"" + dimmer + "\"]").message).getInt("result"));
        // The job answers 40 while the simulated device holds 102, so the level is converted to
        // the device's scale on write and back on read.
        assertEquals(102, gatewayDevice(DIMMER).getLevel());
        assertEquals(Long.valueOf(30), gatewayDevice(DIMMER).attribute(3, 0xFD80, TIMER));
        // The clear job takes the device id, an empty string and an empty object, and its result
        // is the text "Finished all requests.".
        JSONObject cleared = new JSONObject(jobs.last("wlx_clearDeviceDetailsHPOTimerOnExit", "[\"" + dimmer + "\", \"\", {}]").message);
        assertEquals("Finished all requests.", cleared.getString("result"));
        assertEquals(Long.valueOf(0), gatewayDevice(DIMMER).attribute(3, 0xFD80, TIMER));
    }

    @Test
    public void aSensorAnswersItsDaylightReadingAndOccupancy() {
        String sensor = jobs.devices.get(SENSOR);
        // The daylight reading comes back as a bare number text, while occupancy below comes back
        // as a quoted JSON string.
        assertEquals("420", jobs.last("wlx_getSensorModelMessage", "[\"GetDayLightReadingSM\", \"" + AREA + "\", \"" + sensor + "\", 0]").message);
        assertEquals("\"Occupied\"", jobs.last("wlx_getSensorModelMessage", "[\"GetOccupancySensorOccupancySM\", \"" + AREA + "\", \"" + sensor + "\", 0]").message);
    }

    @Test
    public void theConnectedBatteryWallStationsCodeIsAnsweredAsItsLevel() {
        // The scenario's gateway object is changed in place between calls, and the job reflects
        // each new batteryLevel without a reset.
        JsonObject radio = SimulatedGateway.get().getScenario().getAsJsonObject("gateway");
        // Each pair is a raw code and its expected answer; 7, a code outside 0, 1, 2 and 255, is
        // answered with the not-found constant.
        String[][] levels = {{"0", "High"}, {"1", "Low"}, {"2", "Very Low"}, {"255", "Error in reading Battery Level"},
                {"7", Constants.BATTERY_LEVEL_NOT_FOUND}};
        for (String[] level : levels) {
            radio.addProperty("batteryLevel", Integer.parseInt(level[0]));
            // The raw code is the assertion message, so a failure names the row that failed.
            assertEquals(level[0], "\"" + level[1] + "\"", jobs.last("wlx_getBatteryWallStationLevel", "[]").message);
        }
        jobs.last("wlx_disconnectNetwork", "[]");
        CordovaHost.Answer unconnected = jobs.last("wlx_getBatteryWallStationLevel", "[]");
        // Status and message are joined into one string, so a single assertion checks that the
        // answer is an error and which text it carries.
        assertEquals("ERROR \"" + Constants.BATTERY_WALLSTATION_NOT_FOUND + "\"", unconnected.status + " " + unconnected.message);
    }
}
