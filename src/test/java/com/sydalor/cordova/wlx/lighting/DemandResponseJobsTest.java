package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.CCI;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Demand response and CCI input jobs through Cordova's PluginManager, after discovery. */
@RunWith(RobolectricTestRunner.class)
public class DemandResponseJobsTest {

    private Jobs jobs;

    @Before
    public void discovered() throws Exception {
        jobs = new Jobs().discovered();
    }

    private String details() {
        return jobs.last("wlx_getDemandResponseDetails", "[\"" + AREA + "\"]").message;
    }

    private String assignedZones() throws Exception {
        return new JSONObject(details()).getJSONArray("assignedZones").toString();
    }

    @Test
    public void aZoneAssignedToDemandResponseIsListedUntilUnassigned() throws Exception {
        String zone = jobs.createZone("Bay 1");
        assertEquals("OK", jobs.last("wlx_assignZoneToDR", "[\"" + AREA + "\", \"" + zone + "\"]").status);
        assertTrue(assignedZones(), assignedZones().contains(zone));
        assertEquals("OK", jobs.last("wlx_unAssignZonefromDR", "[\"" + AREA + "\", \"" + zone + "\"]").status);
        assertFalse(assignedZones(), assignedZones().contains(zone));
    }

    @Test
    public void theReductionIsKeptAndNoCciInputUsesDemandResponse() throws Exception {
        assertEquals("OK", jobs.last("wlx_setReductionForDR", "[\"" + AREA + "\", 30]").status);
        assertEquals(30, new JSONObject(details()).getInt("reduction"));
        assertEquals("false", jobs.last("wlx_isDrUsedOnCciInput", "[\"" + AREA + "\"]").message);
    }

    @Test
    public void eachCciInputAnswersItsState() throws Exception {
        String cci = jobs.devices.get(CCI);
        assertEquals("Open", new JSONObject(jobs.last("wlx_getCCIInputStatus", "[\"" + cci + "\", 1]").message).getString("status"));
        assertEquals("Close", new JSONObject(jobs.last("wlx_getCCIInputStatus", "[\"" + cci + "\", 2]").message).getString("status"));
    }
}
