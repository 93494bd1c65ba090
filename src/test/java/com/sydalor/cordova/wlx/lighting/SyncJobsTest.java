package com.sydalor.cordova.wlx.lighting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norrovio.wlw.start.CordovaHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

/** The background sync log, driven through Cordova's PluginManager (the sync itself: CloudJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class SyncJobsTest {

    private CordovaHost host;

    @Before
    public void start() {
        host = new CordovaHost(null);
        host.exec("EatonWBLE", "wlx_initialize", "[]");
    }

    private CordovaHost.Answer call(String action, String args) {
        List<CordovaHost.Answer> answers = host.await(host.exec("EatonWBLE", action, args), 100, 5000);
        return answers.get(answers.size() - 1);
    }

    @Test
    public void capturedLinesAreExportedWithTheirDay() {
        String line = "sync line " + UUID.randomUUID();
        assertEquals("\"Success\"", call("wlx_captureBackgroundSyncLog", "[\"" + line + "\"]").message);
        String exported = call("wlx_exportBackgroundSyncLogs", "[]").message;
        assertTrue(exported.contains(line));
        assertTrue(exported.contains("Background_Sync_Log_"));
    }
}
