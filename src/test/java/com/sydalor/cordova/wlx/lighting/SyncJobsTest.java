/*
 * Captures a uniquely tagged sync log line and checks that the export answer contains it along
 * with the day-stamped log name prefix.
 */
package com.sydalor.cordova.wlx.lighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

/** The background sync log, driven through Cordova's PluginManager (the sync itself: CloudJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    @Test
    public void capturedLinesAreExportedWithTheirDay() throws Exception {
        Jobs jobs = new Jobs();
        // The random UUID keeps the line distinct from anything logged earlier, so a match must
        // come from this capture.
        String line = "sync line " + UUID.randomUUID();
        assertEquals("Success", jobs.text("wlx_captureBackgroundSyncLog", "[\"" + line + "\"]"));
        String exported = jobs.last("wlx_exportBackgroundSyncLogs", "[]").message;
        assertTrue(exported.contains(line));
        assertTrue(exported.contains("Background_Sync_Log_"));
    }
}
