/*
 * Runs the firmware download and OTA actions against a cloud backend obtained from Jobs, with the
 * discovered sensor moved into the area. Setup downloads a firmware archive from the backend's
 * base URL and keeps a path to an "ocs_app" file as the sensor image. Tests write that image to
 * gateway slots, then start, query, abort and prune OTA sessions. The backend is stopped after
 * each test.
 */
package com.sydalor.cordova.wlx.lighting;

import static com.sydalor.cordova.wlx.lighting.Jobs.AREA;
import static com.sydalor.cordova.wlx.lighting.Jobs.GATEWAY;
import static com.sydalor.cordova.wlx.lighting.Jobs.NETWORK;
import static com.sydalor.cordova.wlx.lighting.Jobs.SENSOR;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrovio.wlw.start.CordovaHost;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cloud.CloudBackend;

import java.util.List;

/** Firmware and OTA jobs: a served image written to a gateway slot and sent to a device. */
@RunWith(RobolectricTestRunner.class)
public class OtaJobsTest {

    private Jobs jobs;
    private CloudBackend backend;
    private String sensorImage;

    @Before
    public void imageDownloadedAndSensorInTheArea() throws Exception {
        jobs = new Jobs().discovered();
        // The backend is kept so that stop can shut it down after the test.
        backend = jobs.cloud();
        JSONArray files = new JSONArray(jobs.text("wlx_firmwareDownload", "[\"" + backend.baseUrl() + "firmware/wlx-fw-1.4.0.zip\"]"));
        // If several file names match, the last one wins; if none does, sensorImage stays null.
        for (int i = 0; i < files.length(); i++) {
            if (files.getJSONObject(i).getString("fileName").startsWith("ocs_app")) {
                sensorImage = files.getJSONObject(i).getString("path");
            }
        }
        // Puts the sensor into the area so the compatibility check for that area covers it.
        jobs.last("wlx_moveUnassignDeviceToArea", "[\"" + AREA + "\", \"" + jobs.devices.get(SENSOR) + "\", \"" + NETWORK + "\"]");
    }

    @After
    public void stop() {
        backend.stop();
    }

    private String compatible() {
        // Answers "false" while a device in the area is outdated, and "true" after the update and
        // rediscovery.
        return jobs.last("wlx_checkRequiredFwCompatibility", "[\"" + AREA + "\"]").message;
    }

    @Test
    public void anImageWrittenToASlotUpdatesTheOutdatedSensor() throws Exception {
        assertEquals("OK", jobs.last("wlx_getOTAStatus", "[]").status);
        String images = jobs.last("wlx_loadFirmwareImages", "[]").message;
        assertTrue(images, images.contains("ocs_app_2.1.3.gbl"));
        // Before any OTA session, the area is reported incompatible.
        assertEquals("false", compatible());
        // Both slots are written by one update, which answers once, after the last.
        List<CordovaHost.Answer> written = jobs.call("wlx_updateFirmware", "[[{\"filePath\":\"" + sensorImage + "\",\"slot\":0},"
                + "{\"filePath\":\"" + sensorImage + "\",\"slot\":1}]]");
        assertEquals(1, written.size());
        assertTrue(written.get(0).message, written.get(0).message.contains("\"isImageTransferSuccess\":true"));
        String status = jobs.last("wlx_getOTAStatus", "[]").message;
        // Each of the two slots reports the same image version as valid.
        for (int slot = 0; slot <= 1; slot++) {
            assertTrue(status, status.contains("{\"typeid\":2,\"fwVersion\":33619971,\"slot\":" + slot + ",\"validOTA\":true}"));
        }
        // Targets the sensor by its short address, using the image in slot 1.
        String started = jobs.last("wlx_startOTASession", "[[{\"shortAddress\":" + SENSOR + ",\"deviceType\":\"OCS\",\"slot\":1}]]").message;
        assertTrue(started, started.contains("\"status\":\"IN_PROGRESS\""));
        // The start answers IN_PROGRESS, yet the very next query already reports SUCCESS.
        assertTrue(jobs.last("wlx_queryOTASession", "[]").message.contains("\"status\":\"SUCCESS\""));
        // Discovery is refreshed before the compatibility check, which then answers true.
        jobs.last("wlx_refreshDeviceDiscovery", "[\"" + AREA + "\", \"" + NETWORK + "\", \"" + GATEWAY + "\", \"\", \"Warehouse\"]");
        assertEquals("true", compatible());
    }

    @Test
    public void abortEndsTheSessionInProgressAndPruneDropsIt() throws Exception {
        // Only slot 1 is written, which is the slot the session below uses.
        jobs.last("wlx_updateFirmware", "[[{\"filePath\":\"" + sensorImage + "\",\"slot\":1}]]");
        jobs.last("wlx_startOTASession", "[[{\"shortAddress\":" + SENSOR + ",\"deviceType\":\"OCS\",\"slot\":1}]]");
        assertEquals("{\"result\":\"Success\"}", jobs.last("wlx_abortOTASession", "[]").message);
        assertTrue(jobs.last("wlx_queryOTASession", "[]").message.contains("\"status\":\"ABORTED\""));
        assertEquals("OK", jobs.last("wlx_pruneOTASession", "[]").status);
        // After pruning, the aborted session no longer appears in the query.
        assertTrue(!jobs.last("wlx_queryOTASession", "[]").message.contains("ABORTED"));
    }
}
