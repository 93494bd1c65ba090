package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.WALLSTATION;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        JSONObject scene = new JSONArray(new JSONObject(jobs.last("wlx_getAllSceneOfArea", "[\"" + AREA + "\"]").message).getString("scenes")).getJSONObject(2);

        assertEquals("OK", jobs.last("wlx_sceneSelectionWallStationCustomConfiguration", "[\"" + station + "\", 1, {\"sceneId\":\""
                + scene.getString("sceneId") + "\",\"sceneUniqueId\":" + scene.getInt("sceneUniqueId") + "}, \"" + AREA + "\"]").status);
        assertEquals("OK", jobs.last("wlx_zoneSelectionWallStationCustomConfiguration", "[\"" + station + "\", 2, {\"zoneId\":\"" + zone
                + "\",\"zoneLevel\":60}, \"" + AREA + "\", 4100]").status);
        assertEquals("OK", jobs.last("wlx_raiseLowerSelectionWallStationCustomConfiguration", "[\"" + station + "\", 4, {\"buttonValue\":1,\"zoneId\":\""
                + zone + "\"}, \"" + AREA + "\", 4100]").status);
        assertEquals("OK", jobs.last("wlx_noActionSelectionWallStationCustomConfiguration", "[\"" + station + "\", 3, \"" + AREA + "\"]").status);

        String listed = jobs.last("wlx_getWallStationList", "[\"" + AREA + "\"]").message;
        assertTrue(listed, listed.contains(scene.getString("sceneId")));
        assertTrue(listed, listed.contains(zone));
    }
}
