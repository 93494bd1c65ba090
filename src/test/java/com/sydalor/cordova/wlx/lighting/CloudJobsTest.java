package com.sydalor.cordova.wlx.lighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.norrovio.wlw.start.CordovaHost;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import cloud.CloudBackend;

/**
 * Backup, restore, blob check, diagnostics upload and firmware download, driven through Cordova's
 * PluginManager against the cloud backend stand-in, with blobs in Azurite (started by .ci/run).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {

    private static final String SITE = "{\"id\":\"local-site-1\",\"name\":\"Plant\",\"c_id\":\"cloud-site-1\","
            + "\"client\":\"user-7\",\"dbVersion\":\"1.2.0\",\"address\":{\"address\":\"1 Main St\",\"city\":\"Laval\"}}";

    private CordovaHost host;
    private CloudBackend backend;

    /** The app as a user starts it: signed in, pointed at the backend, with one site. */
    private void start(String backendConfig) throws Exception {
        Jobs jobs = new Jobs();
        backend = jobs.cloud(backendConfig);
        host = jobs.host;
        call("wlx_createSite", "[" + SITE + "]");
    }

    @After
    public void stop() {
        if (backend != null) {
            backend.stop();
        }
    }

    private CordovaHost.Answer call(String action, String args) {
        List<CordovaHost.Answer> answers = host.await(host.exec("EatonWBLE", action, args), 200, 20000);
        return answers.get(answers.size() - 1);
    }

    private JSONArray sites() throws Exception {
        return new JSONArray(new JSONArray("[" + call("wlx_getAllSites", "[\"user-7\"]").message + "]").getString(0));
    }

    private JSONObject withoutCreatedTime(JSONObject site) {
        site.remove("createdTime");
        return site;
    }

    @Test
    public void backupThenRestoreIntoAClearedDatabaseGivesBackTheSite() throws Exception {
        start("stubs/cloud-backend.json");
        JSONObject before = sites().getJSONObject(0);
        assertEquals("\"Backup Completed Successfully\"", call("wlx_initiateBackup", "[\"local-site-1\"]").message);
        assertEquals("blob-1", sites().getJSONObject(0).getString("blobId"));
        assertEquals("blob-1", backend.site("cloud-site-1").getAsJsonObject("custom_attributes").get("blobId").getAsString());

        call("wlx_clearDB", "[]");
        assertEquals(0, sites().length());
        CordovaHost.Answer restored = call("wlx_initiateRestore",
                "[\"" + backend.baseUrl() + "blobs/cloud-site-1/latest\", \"user-7\"]");
        assertEquals("\"Site Created Successfully\"", restored.message);
        assertEquals(withoutCreatedTime(before).toString(), withoutCreatedTime(sites().getJSONObject(0)).toString());
    }

    @Test
    public void multiRestoreBringsBackEachListedSite() throws Exception {
        start("stubs/cloud-backend.json");
        call("wlx_initiateBackup", "[\"local-site-1\"]");
        call("wlx_clearDB", "[]");
        CordovaHost.Answer answer = call("wlx_initiateMultiRestore", "[\"user-7\", [{\"site\":{\"id\":\"cloud-site-1\","
                + "\"custom_attributes\":{\"transferee\":\"\"}},\"blobId\":\"blob-1\"}]]");
        assertEquals("\"All Sites Restored Successfully\"", answer.message);
        assertEquals("Plant", sites().getJSONObject(0).getString("name"));
    }

    @Test
    public void checkBlobTellsABackedUpSiteFromAMissingBlob() throws Exception {
        start("stubs/cloud-backend.json");
        assertEquals("\"Back up failed\"", call("wlx_checkBlob", "[\"" + backend.baseUrl() + "blobs/cloud-site-1/latest\"]").message);
        call("wlx_initiateBackup", "[\"local-site-1\"]");
        assertEquals("\"Backup Completed Successfully\"",
                call("wlx_checkBlob", "[\"" + backend.baseUrl() + "blobs/cloud-site-1/latest\"]").message);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheBackupGoesOn() throws Exception {
        File config = File.createTempFile("backend", ".json");
        Files.write(config.toPath(), new String(Files.readAllBytes(new File("stubs/cloud-backend.json").toPath()),
                StandardCharsets.UTF_8).replace("\"refresh_token\": \"r1\"", "\"refresh_token\": \"r1\", \"expired\": true")
                .getBytes(StandardCharsets.UTF_8));
        start(config.getPath());
        assertEquals("\"Backup Completed Successfully\"", call("wlx_initiateBackup", "[\"local-site-1\"]").message);
        JSONObject token = new JSONObject(new JSONArray("[" + call("wlx_getAuthToken", "[\"user-7\"]").message + "]").getString(0));
        assertNotEquals("a1", token.getString("access_token"));
        assertEquals(1, backend.blobCount());
    }

    @Test
    public void backgroundSyncRunsItsWorkerUntilCancelled() throws Exception {
        start("stubs/cloud-backend.json");
        assertEquals("\"Timer set for BG Sync\"", call("wlx_enableBgSync", "[]").message);
        for (long until = System.currentTimeMillis() + 20000; backend.blobCount() == 0 && System.currentTimeMillis() < until; ) {
            host.await("", 0, 100);
        }
        assertEquals(1, backend.blobCount());
        assertEquals("\"Sync cancelled successfully\"", call("wlx_cancelBGSync", "[]").message);
        List<WorkInfo> sync = WorkManager.getInstance(host.getActivity()).getWorkInfosForUniqueWork(EatonWBLE.BACKGROUND_SYNC_WORK).get();
        assertEquals(WorkInfo.State.CANCELLED, sync.get(sync.size() - 1).getState());
    }

    @Test
    public void diagnosticsLogsAreUploadedAndRemoved() throws Exception {
        start("stubs/cloud-backend.json");
        assertEquals("\"Diagnostics Log storage directory does not exist\"", call("wlx_uploadDiagnosticsLogFiles", "[]").message);
        File folder = new File(Utility.getDiagnosticsLogStorageFolder());
        assertTrue(folder.mkdirs());
        File log = new File(folder, "diagnostics.csv");
        Files.write(log.toPath(), "time,event\n1,scan\n".getBytes(StandardCharsets.UTF_8));
        CordovaHost.Answer answer = call("wlx_uploadDiagnosticsLogFiles", "[]");
        assertEquals("OK", answer.status);
        assertFalse(log.exists());
        assertEquals(1, backend.blobCount());
    }

    @Test
    public void firmwareDownloadUnpacksAnImageAndRefusesAMissingOne() throws Exception {
        start("stubs/cloud-backend.json");
        CordovaHost.Answer answer = call("wlx_firmwareDownload", "[\"" + backend.baseUrl() + "firmware/wlx-fw-1.4.0.zip\"]");
        JSONArray files = new JSONArray(new JSONArray("[" + answer.message + "]").getString(0));
        assertEquals(3, files.length());
        assertTrue(answer.message.contains("dto_app_1.4.0.gbl"));
        assertEquals("\"Failed to download the firmware image\"",
                call("wlx_firmwareDownload", "[\"" + backend.baseUrl() + "firmware/none.zip\"]").message);
    }
}
