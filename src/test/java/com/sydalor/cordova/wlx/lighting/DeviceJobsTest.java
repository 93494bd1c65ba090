package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.DIMMER;
import static com.sydalor.cordova.wlx.lighting.Jobs.SENSOR;
import static com.sydalor.cordova.wlx.lighting.Jobs.SITE;
import static com.sydalor.cordova.wlx.lighting.Jobs.gatewayDevice;
import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Device jobs through Cordova's PluginManager, after discovery into the area. */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    private Jobs jobs;

    @Before
    public void discovered() throws Exception {
        jobs = new Jobs().discovered();
    }

    @Test
    public void deviceListListsTheAreasDevices() throws Exception {
        JSONArray listed = new JSONArray(jobs.last("wlx_deviceList", "[\"" + SITE + "\", \"" + AREA + "\"]").message);
        assertEquals(5, listed.length());
    }

    @Test
    public void theLevelSetOnADimmerIsTheLevelReadBackAndItsTimerIsCleared() throws Exception {
        String dimmer = jobs.devices.get(DIMMER);
        assertEquals("OK", jobs.last("wlx_setDeviceAttribute", "[\"SetDimmableLevel\", \"" + dimmer + "\", 40, 30]").status);
        assertEquals(40, new JSONObject(jobs.last("wlx_getDeviceAttribute", "[\"GetDimmableLevel\", \"" + dimmer + "\"]").message).getInt("result"));
        assertEquals(102, gatewayDevice(DIMMER).getLevel());
        JSONObject cleared = new JSONObject(jobs.last("wlx_clearDeviceDetailsHPOTimerOnExit", "[\"" + dimmer + "\", \"\", {}]").message);
        assertEquals("Finished all requests.", cleared.getString("result"));
    }

    @Test
    public void aSensorAnswersItsDaylightReadingAndOccupancy() {
        String sensor = jobs.devices.get(SENSOR);
        assertEquals("420", jobs.last("wlx_getSensorModelMessage", "[\"GetDayLightReadingSM\", \"" + AREA + "\", \"" + sensor + "\", 0]").message);
        assertEquals("\"Occupied\"", jobs.last("wlx_getSensorModelMessage", "[\"GetOccupancySensorOccupancySM\", \"" + AREA + "\", \"" + sensor + "\", 0]").message);
    }
}
