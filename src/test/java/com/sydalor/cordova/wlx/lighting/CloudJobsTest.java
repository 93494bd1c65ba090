/*
 * Each test builds a fresh Jobs through start(), which brings up the cloud backend from a config
 * file and creates one site. The test then sends plug-in actions and checks both the answers and
 * the backend's own records. Answer messages are compared as JSON text, so the expected strings
 * keep their quotes. The @After method stops the backend after every test, because start() creates
 * a new one each time.
 */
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
import java.util.HashSet;
import java.util.List;

import cloud.CloudBackend;

/**
 * Backup, restore, blob check, diagnostics upload and firmware download, driven through Cordova's
 * PluginManager against the cloud backend stand-in, with blobs in Azurite (started by .ci/run).
 */
@RunWith(RobolectricTestRunner.class)
public class CloudJobsTest {

    /**
     * The site has local id local-site-1 and cloud id cloud-site-1; backups name it by the local
     * id, while blob URLs and backend lookups use the cloud id.
     */
    private static final String SITE = "{\"id\":\"local-site-1\",\"name\":\"Plant\",\"c_id\":\"cloud-site-1\","
            + "\"client\":\"user-7\",\"dbVersion\":\"1.2.0\",\"address\":{\"address\":\"1 Main St\",\"city\":\"Laval\"}}";

    private Jobs jobs;
    private CloudBackend backend;

    /** The app as a user starts it: signed in, pointed at the backend, with one site. */
    private void start(String backendConfig) throws Exception {
        jobs = new Jobs();
        backend = jobs.cloud(backendConfig);
        jobs.last("wlx_createSite", "[" + SITE + "]");
    }

    @After
    public void stop() {
        // This is null when start() threw before jobs.cloud returned.
        if (backend != null) {
            backend.stop();
        }
    }

    /**
     * Sites for client user-7, the client named in SITE, parsed from the answer's text.
     */
    private JSONArray sites() throws Exception {
        return new JSONArray(jobs.text("wlx_getAllSites", "[\"user-7\"]"));
    }

    /**
     * Mutates the site in place and returns it, so both sides of a comparison can drop createdTime
     * inline.
     */
    private JSONObject withoutCreatedTime(JSONObject site) {
        site.remove("createdTime");
        return site;
    }

    @Test
    public void backupThenRestoreIntoAClearedDatabaseGivesBackTheSite() throws Exception {
        start("stubs/cloud-backend.json");
        // Snapshot taken before the backup, compared later with the restored site.
        JSONObject before = sites().getJSONObject(0);
        assertEquals("\"Backup Completed Successfully\"", jobs.last("wlx_initiateBackup", "[\"local-site-1\"]").message);
        // The backup records blob-1 both on the local site and in the backend's custom_attributes
        // for cloud-site-1.
        assertEquals("blob-1", sites().getJSONObject(0).getString("blobId"));
        assertEquals("blob-1", backend.site("cloud-site-1").getAsJsonObject("custom_attributes").get("blobId").getAsString());

        // An empty database means the restore below has to rebuild the site from the blob alone.
        jobs.last("wlx_clearDB", "[]");
        assertEquals(0, sites().length());
        CordovaHost.Answer restored = jobs.last("wlx_initiateRestore",
                "[\"" + backend.baseUrl() + "blobs/cloud-site-1/latest\", \"user-7\"]");
        assertEquals("\"DB Imported Successfully\"", restored.message);
        // Every field except createdTime must match, compared as toString text.
        assertEquals(withoutCreatedTime(before).toString(), withoutCreatedTime(sites().getJSONObject(0)).toString());
    }

    @Test
    public void multiRestoreBringsBackEachListedSite() throws Exception {
        start("stubs/cloud-backend.json");
        jobs.last("wlx_initiateBackup", "[\"local-site-1\"]");
        jobs.last("wlx_clearDB", "[]");
        // Lists cloud-site-1 with blob-1, the blob the backup just made, and an empty transferee.
        CordovaHost.Answer answer = jobs.last("wlx_initiateMultiRestore", "[\"user-7\", [{\"site\":{\"id\":\"cloud-site-1\","
                + "\"custom_attributes\":{\"transferee\":\"\"}},\"blobId\":\"blob-1\"}]]");
        assertEquals("\"All Sites Restored Successfully\"", answer.message);
        assertEquals("Plant", sites().getJSONObject(0).getString("name"));
    }

    @Test
    public void checkBlobTellsABackedUpSiteFromAMissingBlob() throws Exception {
        start("stubs/cloud-backend.json");
        // The same latest-blob URL gives failure before any backup and success after it.
        assertEquals("\"Back up failed\"", jobs.last("wlx_checkBlob", "[\"" + backend.baseUrl() + "blobs/cloud-site-1/latest\"]").message);
        jobs.last("wlx_initiateBackup", "[\"local-site-1\"]");
        assertEquals("\"Backup Completed Successfully\"",
                jobs.last("wlx_checkBlob", "[\"" + backend.baseUrl() + "blobs/cloud-site-1/latest\"]").message);
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheBackupGoesOn() throws Exception {
        // Copies the config to a temp file with "expired": true added after refresh token r1;
        // replace leaves the text unchanged if that exact text is absent.
        File config = File.createTempFile("backend", ".json");
        Files.write(config.toPath(), new String(Files.readAllBytes(new File("stubs/cloud-backend.json").toPath()),
                StandardCharsets.UTF_8).replace("\"refresh_token\": \"r1\"", "\"refresh_token\": \"r1\", \"expired\": true")
                .getBytes(StandardCharsets.UTF_8));
        start(config.getPath());
        assertEquals("\"Backup Completed Successfully\"", jobs.last("wlx_initiateBackup", "[\"local-site-1\"]").message);
        JSONObject token = new JSONObject(jobs.text("wlx_getAuthToken", "[\"user-7\"]"));
        // The access token read back must differ from a1, and one blob must exist, showing the
        // backup still completed.
        assertNotEquals("a1", token.getString("access_token"));
        assertEquals(1, backend.blobCount());
    }

    @Test
    public void backgroundSyncRunsItsWorkerUntilCancelled() throws Exception {
        start("stubs/cloud-backend.json");
        assertEquals("\"Timer set for BG Sync\"", jobs.last("wlx_enableBgSync", "[]").message);
        // Waits up to 20 s for the worker's first upload. No answer has callback id "", so each
        // await call just pumps the main looper for its full 100 ms.
        for (long until = System.currentTimeMillis() + 20000; backend.blobCount() == 0 && System.currentTimeMillis() < until; ) {
            jobs.host.await("", 0, 100);
        }
        assertEquals(1, backend.blobCount());
        assertEquals("\"Sync cancelled successfully\"", jobs.last("wlx_cancelBGSync", "[]").message);
        // The newest WorkInfo for the unique sync work must be CANCELLED.
        List<WorkInfo> sync = WorkManager.getInstance(jobs.host.getActivity()).getWorkInfosForUniqueWork(EatonWBLE.BACKGROUND_SYNC_WORK).get();
        assertEquals(WorkInfo.State.CANCELLED, sync.get(sync.size() - 1).getState());
    }

    @Test
    public void diagnosticsLogsAreUploadedAndRemoved() throws Exception {
        start("stubs/cloud-backend.json");
        // mkdirs must return true below, so the folder must not exist beforehand; this first call
        // checks the message for that case.
        assertEquals("\"Diagnostics Log storage directory does not exist\"", jobs.last("wlx_uploadDiagnosticsLogFiles", "[]").message);
        File folder = new File(Utility.getDiagnosticsLogStorageFolder());
        assertTrue(folder.mkdirs());
        File log = new File(folder, "diagnostics.csv");
        File other = new File(folder, "diagnostics-2.csv");
        Files.write(log.toPath(), "time,event\n1,scan\n".getBytes(StandardCharsets.UTF_8));
        Files.write(other.toPath(), "time,event\n2,connect\n".getBytes(StandardCharsets.UTF_8));
        CordovaHost.Answer answer = jobs.last("wlx_uploadDiagnosticsLogFiles", "[]");
        assertEquals("OK", answer.status);
        // Both files must be gone after the upload.
        assertFalse(log.exists() || other.exists());
        // Both logs are kept, each in a blob of its own, though the app names them by the second.
        assertEquals(2, new HashSet<>(backend.uploadedBlobNames()).size());
    }

    @Test
    public void firmwareDownloadUnpacksAnImageAndRefusesAMissingOne() throws Exception {
        start("stubs/cloud-backend.json");
        // The answer lists the unpacked files: three for this archive, including
        // dto_app_1.4.0.gbl, while none.zip gives the failure message.
        String files = jobs.text("wlx_firmwareDownload", "[\"" + backend.baseUrl() + "firmware/wlx-fw-1.4.0.zip\"]");
        assertEquals(3, new JSONArray(files).length());
        assertTrue(files.contains("dto_app_1.4.0.gbl"));
        assertEquals("\"Failed to download the firmware image\"",
                jobs.last("wlx_firmwareDownload", "[\"" + backend.baseUrl() + "firmware/none.zip\"]").message);
    }
}
