/*
 * Each test starts from Jobs().discovered(), then sends demand-response and CCI actions for the
 * area AREA. It checks the answers, the device database through DevicesDBHelper, or an attribute
 * read through Jobs.gatewayDevice. details() and assignedZones() fetch the area's demand-response
 * details again on every call, so each check sees the state left by the latest action.
 */
package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.CCI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Demand response and CCI input jobs through Cordova's PluginManager, after discovery. */
@RunWith(RobolectricTestRunner.class)
public class DemandResponseJobsTest {

    private Jobs jobs;

    /**
     * Runs before each test, so every test gets its own Jobs instance.
     */
    @Before
    public void discovered() throws Exception {
        jobs = new Jobs().discovered();
    }

    private String details() {
        return jobs.last("wlx_getDemandResponseDetails", "[\"" + AREA + "\"]").message;
    }

    /**
     * assignedZones is turned back into text so contains() can look for a zone id.
     */
    private String assignedZones() throws Exception {
        return new JSONObject(details()).getJSONArray("assignedZones").toString();
    }

    @Test
    public void aZoneAssignedToDemandResponseIsListedUntilUnassigned() throws Exception {
        String zone = jobs.createZone("Bay 1");
        // Arguments are the area id and the zone id returned by createZone.
        assertEquals("OK", jobs.last("wlx_assignZoneToDR", "[\"" + AREA + "\", \"" + zone + "\"]").status);
        assertTrue(assignedZones(), assignedZones().contains(zone));
        // Arguments are the area, an empty string and 1; the next check expects isTestSignal to
        // read true afterwards.
        assertEquals("\"Finished all requests.\"", jobs.last("wlx_enableDisableTestMode", "[\"" + AREA + "\", \"\", 1]").message);
        assertTrue(new JSONObject(details()).getBoolean("isTestSignal"));
        assertEquals("OK", jobs.last("wlx_unAssignZonefromDR", "[\"" + AREA + "\", \"" + zone + "\"]").status);
        assertFalse(assignedZones(), assignedZones().contains(zone));
    }

    /** Until the CCI, whose second input is set for demand response, joins the area, no input uses it. */
    @Test
    public void theReductionIsKeptAndTheAreasCciInputUsesDemandResponse() throws Exception {
        // The 30 sent here must come back unchanged as the details' reduction.
        assertEquals("OK", jobs.last("wlx_setReductionForDR", "[\"" + AREA + "\", 30]").status);
        assertEquals(30, new JSONObject(details()).getInt("reduction"));
        assertEquals("false", jobs.last("wlx_isDrUsedOnCciInput", "[\"" + AREA + "\"]").message);
        // Arguments are the area, the CCI's device id from jobs.devices and the network id.
        jobs.last("wlx_moveUnassignDeviceToArea", "[\"" + AREA + "\", \"" + jobs.devices.get(CCI) + "\", \"" + Jobs.NETWORK + "\"]");
        assertEquals("true", jobs.last("wlx_isDrUsedOnCciInput", "[\"" + AREA + "\"]").message);
    }

    @Test
    public void aCciManualActionReadsBackWithItsScene() throws Exception {
        String cci = jobs.devices.get(CCI);
        jobs.last("wlx_moveUnassignDeviceToArea", "[\"" + AREA + "\", \"" + cci + "\", \"" + Jobs.NETWORK + "\"]");
        // scenes arrives as a JSON string inside the answer, so it is parsed a second time; index
        // 2 takes the third scene, which must exist.
        JSONObject scene = new JSONArray(new JSONObject(jobs.last("wlx_getAllSceneOfArea", "[\"" + AREA + "\"]").message).getString("scenes")).getJSONObject(2);
        // The scene is referenced by its UUID and its numeric sceneUniqueId, and the same object
        // serves as both the open and the close action.
        JSONObject sceneLevel = new JSONObject().put("sceneUuid", scene.getString("sceneId")).put("sceneUniqueId", scene.getInt("sceneUniqueId")).put("id", 1);
        JSONObject input = new JSONObject().put("input", 1).put("name", "Input 1").put("action", new JSONObject().put("selected", "manualAction")
                .put("manualActionMaintained", new JSONObject().put("id", 1)
                        .put("openAction", new JSONObject().put("selected", "scene").put("sceneLevel", sceneLevel))
                        .put("closeAction", new JSONObject().put("selected", "scene").put("sceneLevel", sceneLevel))));
        // Arguments are the network, the CCI id and the configuration object for one input.
        assertEquals("OK", jobs.last("wlx_updateCCIConfiguration", "[\"" + Jobs.NETWORK + "\", \"" + cci + "\", " + input + "]").status);
        // Read directly from the device database: the first CCI entry's maintained open action
        // must name the chosen scene.
        assertEquals(scene.getString("sceneId"), new DevicesDBHelper().getDevice(cci).getCci().get(0).getCciAction()
                .getManualActionMaintainedMode().getOpenAction().getSceneLevel().getSceneUUID());
    }

    /** A momentary manual action is written to the CCI and reads back with each of its parts. */
    @Test
    public void aCciMomentaryActionReachesTheCciAndReadsBack() throws Exception {
        String cci = jobs.devices.get(CCI);
        String zone = jobs.createZone("Bay 1");
        jobs.last("wlx_moveUnassignDeviceToArea", "[\"" + AREA + "\", \"" + cci + "\", \"" + Jobs.NETWORK + "\"]");
        String scene = new JSONArray(new JSONObject(jobs.last("wlx_getAllSceneOfArea", "[\"" + AREA + "\"]").message).getString("scenes")).getJSONObject(2).getString("sceneId");
        // selectedObjectId 4 matches the zoneToggle part's id, but all four parts are sent and
        // three of them are checked on read-back.
        JSONObject momentary = new JSONObject().put("id", 1).put("selected", "zoneToggle").put("selectedObjectId", 4)
                .put("selectedScene", new JSONObject().put("id", 1).put("sceneUUID", scene).put("fadeRate", 1))
                .put("sceneToggle", new JSONObject().put("id", 2).put("dominantSceneUUID", scene).put("nonDominantSceneUUID", scene).put("fadeRate", 1))
                .put("zoneLevel", new JSONObject().put("id", 3).put("zoneUUID", zone).put("dominantLevel", 60).put("fadeRate", 1))
                .put("zoneToggle", new JSONObject().put("id", 4).put("zoneUUID", zone).put("dominantZoneLevel", 80).put("nonDominantZoneLevel", 20).put("fadeRate", 1));
        JSONObject input = new JSONObject().put("input", 1).put("name", "Input 1").put("type", "momentary")
                .put("action", new JSONObject().put("selected", "manualAction").put("manualMomentary", momentary));
        assertEquals("OK", jobs.last("wlx_updateCCIConfiguration", "[\"" + Jobs.NETWORK + "\", \"" + cci + "\", " + input + "]").status);
        // After the write, the gateway-side attribute(2, 15, 0xC005) of the CCI must read 5.
        assertEquals(Long.valueOf(5), Jobs.gatewayDevice(CCI).attribute(2, 15, 0xC005));
        // Backslashes are stripped so that escaped quotes inside nested text match the plain
        // quotes in the parts below.
        String details = jobs.last("wlx_getDeviceDetails", "[\"" + cci + "\"]").message.replace("\\", "");
        for (String part : new String[]{"\"dominantSceneUUID\":\"" + scene, "\"selectedScene\":{", "\"dominantLevel\":60", "\"zoneUUID\":\"" + zone}) {
            assertTrue(details, details.contains(part));
        }
    }

    @Test
    public void eachCciInputAnswersItsState() throws Exception {
        String cci = jobs.devices.get(CCI);
        // Inputs are addressed by number, and each answer's status field gives that input's state:
        // 1 reads Open, 2 reads Close.
        assertEquals("Open", new JSONObject(jobs.last("wlx_getCCIInputStatus", "[\"" + cci + "\", 1]").message).getString("status"));
        assertEquals("Close", new JSONObject(jobs.last("wlx_getCCIInputStatus", "[\"" + cci + "\", 2]").message).getString("status"));
    }
}
