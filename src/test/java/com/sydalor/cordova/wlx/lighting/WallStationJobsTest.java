/*
 * Builds a discovered area with one zone and moves the wall station into it. Four buttons are then
 * configured with a scene, a zone level, a raise action and no action. The test reads all four
 * back from the wall-station list, matching list positions to button numbers.
 */
package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.WALLSTATION;
import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wall-station button jobs through Cordova's PluginManager, each read back in the list. */
@RunWith(RobolectricTestRunner.class)
public class WallStationJobsTest {

    @Test
    public void eachButtonConfigurationReadsBack() throws Exception {
        Jobs jobs = new Jobs().discovered();
        String zone = jobs.createZone("Bay 1");
        String station = jobs.devices.get(WALLSTATION);
        jobs.last("wlx_moveUnassignDeviceToArea", "[\"" + AREA + "\", \"" + station + "\", \"" + Jobs.NETWORK + "\"]");
        // The scenes field is a JSON string inside the message; the third scene is used.
        JSONObject scene = new JSONArray(new JSONObject(jobs.last("wlx_getAllSceneOfArea", "[\"" + AREA + "\"]").message).getString("scenes")).getJSONObject(2);

        // The arguments are station, button number, configuration object and area; button 1 gets
        // the scene.
        assertEquals("OK", jobs.last("wlx_sceneSelectionWallStationCustomConfiguration", "[\"" + station + "\", 1, {\"sceneId\":\""
                + scene.getString("sceneId") + "\",\"sceneUniqueId\":" + scene.getInt("sceneUniqueId") + "}, \"" + AREA + "\"]").status);
        // The zone-based configurations take a trailing 4100, which the scene and no-action ones
        // do not.
        assertEquals("OK", jobs.last("wlx_zoneSelectionWallStationCustomConfiguration", "[\"" + station + "\", 2, {\"zoneId\":\"" + zone
                + "\",\"zoneLevel\":60}, \"" + AREA + "\", 4100]").status);
        // A buttonValue of 1 is what reads back below as "Raise Level".
        assertEquals("OK", jobs.last("wlx_raiseLowerSelectionWallStationCustomConfiguration", "[\"" + station + "\", 4, {\"buttonValue\":1,\"zoneId\":\""
                + zone + "\"}, \"" + AREA + "\", 4100]").status);
        // Button 3 takes no configuration object at all.
        assertEquals("OK", jobs.last("wlx_noActionSelectionWallStationCustomConfiguration", "[\"" + station + "\", 3, \"" + AREA + "\"]").status);

        String listed = jobs.text("wlx_getWallStationList", "[\"" + AREA + "\"]");
        // Uses the first listed station. List index i holds button i + 1, so button 3's "No
        // Action" is at index 2 and button 4's raise is at index 3.
        JSONArray buttons = new JSONArray(listed).getJSONObject(0).getJSONArray("wallStation");
        assertEquals(scene.getString("sceneId"), buttons.getJSONObject(0).getJSONObject("wsSceneInfo").getString("sceneId"));
        assertEquals(zone, buttons.getJSONObject(1).getJSONObject("wsZoneInfo").getString("zoneId"));
        assertEquals("No Action", buttons.getJSONObject(2).getString("buttonAction"));
        assertEquals("Raise Level", buttons.getJSONObject(3).getString("buttonAction"));
        assertEquals(zone, buttons.getJSONObject(3).getJSONObject("wsZoneInfo").getString("zoneId"));
    }
}
