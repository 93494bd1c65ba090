package com.sydalor.cordova.wlx.lighting;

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

    private static final String GATEWAY = "00:0B:57:1A:2B:3C";
    private static final String SITE = "6b1f4e2a-0c3d-4e5f-8a9b-1c2d3e4f5a6b";
    private static final String AREA = "3f2c1b0a-9e8d-4c7b-a6f5-e4d3c2b1a098";

    private CordovaHost host;

    @Before
    public void start() {
        SimulatedGateway.reset();
        host = new CordovaHost(null);
        host.exec("EatonWBLE", "wlx_initialize", "[]");
        // The database outlives a test in this JVM; each test starts from an empty one.
        call("wlx_clearDB", "[]");
    }

    @After
    public void scenarioBack() {
        System.clearProperty("gateway.scenario");
    }

    private List<CordovaHost.Answer> call(String action, String args) {
        return host.await(host.exec("EatonWBLE", action, args), 400, 15000);
    }

    private CordovaHost.Answer last(String action, String args) {
        List<CordovaHost.Answer> answers = call(action, args);
        return answers.get(answers.size() - 1);
    }

    private void connect() {
        call("wlx_scan", "[[\"WLX\"], 5]");
        assertEquals("OK", last("wlx_connect", "[\"" + GATEWAY + "\"]").status);
        last("wlx_checkNetworkConnection", "[\"" + GATEWAY + "\", \"" + SITE + "\"]");
    }

    private JSONObject discover() throws Exception {
        connect();
        CordovaHost.Answer done = last("wlx_device_Discovery", "[\"" + SITE + "\", \"" + GATEWAY + "\", \"Warehouse\", \"" + AREA + "\"]");
        assertEquals("OK", done.status);
        return new JSONObject(done.message);
    }

    @Test
    public void scanListsTheGatewayAndStopScanEndsIt() throws Exception {
        JSONObject found = new JSONObject(call("wlx_scan", "[[\"WLX\"], 5]").get(0).message);
        assertEquals(GATEWAY, found.getString("macAddress"));
        assertEquals("WLX Gateway", found.getString("name"));
        assertEquals("01.02.03", found.getString("deviceVersion"));
        assertEquals("\"Scanning Completed\"", last("wlx_stopScan", "[]").message);
    }

    @Test
    public void scanWithBluetoothOffIsRefused() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        CordovaHost.Answer answer = last("wlx_scan", "[[\"WLX\"], 5]");
        assertEquals("ERROR", answer.status);
    }

    @Test
    public void connectReportsConnectedAndTheCheckAgrees() throws Exception {
        call("wlx_scan", "[[\"WLX\"], 5]");
        JSONObject connected = new JSONObject(new JSONArray("[" + last("wlx_connect", "[\"" + GATEWAY + "\"]").message + "]").getString(0));
        assertTrue(connected.getBoolean("status"));
        CordovaHost.Answer check = last("wlx_checkNetworkConnection", "[\"null\", \"" + SITE + "\"]");
        assertEquals("OK", check.status);
        assertTrue(new JSONObject(check.message).getBoolean("status"));
    }

    @Test
    public void connectToAGatewayThatIsNotThereTakesTheErrorPath() {
        call("wlx_scan", "[[\"WLX\"], 5]");
        CordovaHost.Answer answer = last("wlx_connect", "[\"00:0B:57:00:00:01\"]");
        assertEquals("ERROR", answer.status);
        assertTrue(answer.message.contains("Area disconnected"));
    }

    @Test
    public void discoveryStoresEachScenarioDeviceAndListsIt() throws Exception {
        JSONArray devices = discover().getJSONArray("unassignedDevices");
        assertEquals(5, devices.length());
        assertEquals("00:0D:6F:00:0A:1B:00:01", devices.getJSONObject(0).getString("mac"));
        assertEquals(4097, devices.getJSONObject(0).getInt("shortAddress"));
        JSONObject listed = new JSONObject(last("wlx_provisionedDeviceList", "[\"" + AREA + "\"]").message);
        assertEquals(5, listed.getJSONArray("message").length());
    }

    @Test
    public void discoveryWhenADeviceAnswersWithAnErrorReportsIt() {
        System.setProperty("gateway.scenario", "src/test/resources/scenario-discovery-error.json");
        SimulatedGateway.reset();
        connect();
        List<CordovaHost.Answer> answers = call("wlx_device_Discovery", "[\"" + SITE + "\", \"" + GATEWAY + "\", \"Warehouse\", \"" + AREA + "\"]");
        CordovaHost.Answer error = answers.stream().filter(a -> a.status.equals("ERROR")).findFirst().get();
        assertTrue(error.message.startsWith("\"Discovery failed error code"));
    }

    @Test
    public void refreshDiscoveryFindsTheDevicesAgain() throws Exception {
        discover();
        JSONObject again = new JSONObject(last("wlx_refreshDeviceDiscovery", "[\"" + SITE + "\", \"4660\", \"" + GATEWAY + "\", \"x\", \"Warehouse\"]").message);
        assertEquals("Warehouse", again.getString("areaName"));
    }

    @Test
    public void assignedModuleKnowsTheAreaOfTheGateway() throws Exception {
        assertEquals("false", new JSONObject(last("wlx_assigned_Module", "[\"another-site\", \"" + GATEWAY + "\"]").message).get("assigned").toString());
        discover();
        JSONObject assigned = new JSONObject(last("wlx_assigned_Module", "[\"" + SITE + "\", \"" + GATEWAY + "\"]").message);
        assertTrue(assigned.getBoolean("assigned"));
        assertEquals("Warehouse", assigned.getJSONObject("networkDetails").getString("name"));
    }

    @Test
    public void sensorToggleOffClearsTheSensorsOccupancySet() throws Exception {
        JSONArray devices = discover().getJSONArray("unassignedDevices");
        String sensorId = null;
        for (int i = 0; i < devices.length(); i++) {
            if (devices.getJSONObject(i).getInt("shortAddress") == 4099) {
                sensorId = devices.getJSONObject(i).getString("deviceId");
            }
        }
        CordovaHost.Answer answer = last("wlx_toggleProvisionSensorDevice", "[\"" + sensorId + "\", false]");
        assertEquals("OK", answer.status);
        assertTrue(new DevicesDBHelper().getDevice(sensorId).getOccupancySet().isEmpty());
    }

    @Test
    public void disconnectEndsTheLink() {
        connect();
        assertEquals("\"success\"", last("wlx_disconnectNetwork", "[]").message);
        assertEquals("ERROR", last("wlx_checkNetworkConnection", "[\"null\", \"" + SITE + "\"]").status);
    }
}
