/*
 * Checks the gateway-level flow of the plug-in: scanning over Bluetooth, connecting, checking the
 * link against the site, discovering devices into an area, and jobs that rely on those steps. Each
 * test starts from a bare session with no site and no connection. The private helpers connect and
 * discover chain the steps in the order the jobs need: scan, then connect and the network check,
 * then discovery. Some tests set the gateway.scenario property before resetting the simulated
 * gateway, and the after-method clears that property.
 */
package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.DIMMER;
import static com.sydalor.cordova.wlx.lighting.Jobs.GATEWAY;
import static com.sydalor.cordova.wlx.lighting.Jobs.NETWORK;
import static com.sydalor.cordova.wlx.lighting.Jobs.SENSOR;
import static com.sydalor.cordova.wlx.lighting.Jobs.SITE;
import static com.sydalor.cordova.wlx.lighting.Jobs.gatewayDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;

import com.norrovio.macaroon.SimulatedGateway;
import com.norrovio.wlw.start.CordovaHost;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Gateway scan, connection, device discovery and provisioning, through Cordova's PluginManager. */
@RunWith(RobolectricTestRunner.class)
public class GatewayJobsTest {

    private Jobs jobs;

    @Before
    public void start() {
        // There is no discovery here, unlike the device and occupancy tests; the constructor still
        // resets the gateway and empties the database.
        jobs = new Jobs();
    }

    @After
    public void scenarioBack() {
        // Clearing the property keeps a scenario chosen by one test from still being set in the
        // next test.
        System.clearProperty("gateway.scenario");
    }

    private void connect() {
        // Uses call rather than last because the scan answers several times; this only needs the
        // scan to have found the gateway before connecting.
        jobs.call("wlx_scan", "[[\"WLX\"], 5]");
        assertEquals("OK", jobs.last("wlx_connect", "[\"" + GATEWAY + "\"]").status);
        // The check's answer is not asserted; it is a step that discovery follows.
        jobs.last("wlx_checkNetworkConnection", "[\"" + GATEWAY + "\", \"" + SITE + "\"]");
    }

    private JSONObject discover() throws Exception {
        connect();
        // Discovery takes the site, the gateway address, the area's name and the area's id.
        CordovaHost.Answer done = jobs.last("wlx_device_Discovery", "[\"" + SITE + "\", \"" + GATEWAY + "\", \"Warehouse\", \"" + AREA + "\"]");
        assertEquals("OK", done.status);
        return new JSONObject(done.message);
    }

    @Test
    public void scanListsTheGatewayAndStopScanEndsIt() throws Exception {
        // The first scan answer describes the gateway found; later answers are ignored.
        JSONObject found = new JSONObject(jobs.call("wlx_scan", "[[\"WLX\"], 5]").get(0).message);
        assertEquals(GATEWAY, found.getString("macAddress"));
        assertEquals("WLX Gateway", found.getString("name"));
        assertEquals("01.02.03", found.getString("deviceVersion"));
        // Stopping the scan answers a JSON string rather than an object.
        assertEquals("\"Scanning Completed\"", jobs.last("wlx_stopScan", "[]").message);
    }

    @Test
    public void scanWithBluetoothOffIsRefused() {
        // Robolectric's shadow turns the default adapter off, so the scan job sees Bluetooth
        // disabled.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        CordovaHost.Answer answer = jobs.last("wlx_scan", "[[\"WLX\"], 5]");
        assertEquals("ERROR", answer.status);
    }

    @Test
    public void connectReportsConnectedAndTheCheckAgrees() throws Exception {
        jobs.call("wlx_scan", "[[\"WLX\"], 5]");
        // text unwraps the JSON string in the message, and that string is itself a JSON object
        // holding a boolean status.
        JSONObject connected = new JSONObject(jobs.text("wlx_connect", "[\"" + GATEWAY + "\"]"));
        assertTrue(connected.getBoolean("status"));
        // The gateway argument is the literal text "null"; the check passes on the connection made
        // just before.
        CordovaHost.Answer check = jobs.last("wlx_checkNetworkConnection", "[\"null\", \"" + SITE + "\"]");
        assertEquals("OK", check.status);
        assertTrue(new JSONObject(check.message).getBoolean("status"));
    }

    @Test
    public void connectToAGatewayThatIsNotThereTakesTheErrorPath() {
        jobs.call("wlx_scan", "[[\"WLX\"], 5]");
        // The address is not the scenario's gateway, and the error answer's message contains "Area
        // disconnected".
        CordovaHost.Answer answer = jobs.last("wlx_connect", "[\"00:0B:57:00:00:01\"]");
        assertEquals("ERROR", answer.status);
        assertTrue(answer.message.contains("Area disconnected"));
    }

    @Test
    public void discoveryStoresEachScenarioDeviceAndListsIt() throws Exception {
        JSONArray devices = discover().getJSONArray("unassignedDevices");
        assertEquals(5, devices.length());
        // Discovery lists the dimmer first, at short address 4097.
        assertEquals("00:0D:6F:00:0A:1B:00:01", devices.getJSONObject(0).getString("mac"));
        assertEquals(4097, devices.getJSONObject(0).getInt("shortAddress"));
        // The provisioned list nests its devices under the "message" key of the answer.
        JSONObject listed = new JSONObject(jobs.last("wlx_provisionedDeviceList", "[\"" + AREA + "\"]").message);
        assertEquals(5, listed.getJSONArray("message").length());
    }

    @Test
    public void aLightThatRefusesItsZoneIsNotReportedMovedIntoIt() throws Exception {
        System.setProperty("gateway.scenario", "src/test/resources/scenario-zone-refused.json");
        SimulatedGateway.reset();
        String zone = jobs.discovered().createZone("Bay 1");
        String dimmer = jobs.devices.get(DIMMER);
        // The move into the area is not checked; only the move into the zone, which the scenario's
        // light refuses, must answer ERROR rather than success.
        jobs.last("wlx_moveUnassignDeviceToArea", "[\"" + AREA + "\", \"" + dimmer + "\", \"" + NETWORK + "\"]");
        assertEquals("ERROR", jobs.last("wlx_moveUnassignDeviceToZone", "[\"" + AREA + "\", \"" + zone + "\", \"" + dimmer + "\", \"" + NETWORK + "\"]").status);
    }

    @Test
    public void discoveryWhenADeviceAnswersWithAnErrorReportsIt() {
        System.setProperty("gateway.scenario", "src/test/resources/scenario-discovery-error.json");
        SimulatedGateway.reset();
        connect();
        // The error may not be the last answer, so every answer is kept and the first ERROR is
        // searched for; get throws and fails the test if none exists.
        List<CordovaHost.Answer> answers = jobs.call("wlx_device_Discovery", "[\"" + SITE + "\", \"" + GATEWAY + "\", \"Warehouse\", \"" + AREA + "\"]");
        CordovaHost.Answer error = answers.stream().filter(a -> a.status.equals("ERROR")).findFirst().get();
        // The message is a quoted JSON string, hence the leading quote in the expected prefix.
        assertTrue(error.message.startsWith("\"Discovery failed error code"));
    }

    @Test
    public void refreshDiscoveryFindsTheDevicesAgain() throws Exception {
        discover();
        // Refresh takes the site, "4660", the gateway, "x" and the area name, and its answer
        // carries the area name back.
        JSONObject again = new JSONObject(jobs.last("wlx_refreshDeviceDiscovery", "[\"" + SITE + "\", \"4660\", \"" + GATEWAY + "\", \"x\", \"Warehouse\"]").message);
        assertEquals("Warehouse", again.getString("areaName"));
    }

    @Test
    public void assignedModuleKnowsTheAreaOfTheGateway() throws Exception {
        // Before discovery, an unknown site reports false; toString compares the value as text
        // whether the answer holds a boolean or a string.
        assertEquals("false", new JSONObject(jobs.last("wlx_assigned_Module", "[\"another-site\", \"" + GATEWAY + "\"]").message).get("assigned").toString());
        discover();
        // After discovery, the gateway is reported as assigned to the site, with network details
        // named after the area.
        JSONObject assigned = new JSONObject(jobs.last("wlx_assigned_Module", "[\"" + SITE + "\", \"" + GATEWAY + "\"]").message);
        assertTrue(assigned.getBoolean("assigned"));
        assertEquals("Warehouse", assigned.getJSONObject("networkDetails").getString("name"));
    }

    /** From discovery the sensor is toggled on, off, on and on again, into the area's first set. */
    @Test
    public void aSensorTogglesInAndOutOfTheAreasFirstSet() throws Exception {
        // This test discovers inside its body because the shared setup only clears the session.
        String sensorId = jobs.discovered().devices.get(SENSOR);
        JSONObject set = jobs.occupancySets().getJSONObject(0);
        String sensors = "[\"" + AREA + "\", \"" + set.getString("id") + "\"]";
        // The final repeated true checks that switching on a sensor that is already on keeps it in
        // the group and configured.
        for (boolean on : new boolean[]{true, false, true, true}) {
            assertEquals("OK", jobs.last("wlx_toggleProvisionSensorDevice", "[\"" + sensorId + "\", " + on + "]").status);
            // The simulated sensor's group list follows each toggle, on the set's group address.
            assertEquals(on, gatewayDevice(SENSOR).getGroups().contains(set.getInt("address")));
            assertTrue(jobs.last("wlx_getCeilingSensorFromArea", sensors).message.contains("\"configurationStatus\":" + on));
        }
        // After the run, the database keeps the set as the sensor's first occupancy set.
        assertEquals(set.getString("id"), new DevicesDBHelper().getDevice(sensorId).getOccupancySet().get(0).getId());
    }

    @Test
    public void disconnectEndsTheLink() {
        connect();
        assertEquals("\"success\"", jobs.last("wlx_disconnectNetwork", "[]").message);
        // Once disconnected, the network check answers ERROR.
        assertEquals("ERROR", jobs.last("wlx_checkNetworkConnection", "[\"null\", \"" + SITE + "\"]").status);
    }
}
