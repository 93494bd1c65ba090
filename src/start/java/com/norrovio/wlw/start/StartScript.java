package com.norrovio.wlw.start;

import cloud.CloudBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Runs a script of plug-in calls through the Cordova host: one call a line, the action's name and
 * then its JSON args array (for example: wlx_setDeviceUUID ["phone-1"]). Blank lines and lines
 * starting with # are skipped; ${backend} stands for the base URL of the cloud backend stand-in
 * started for the run. Each answer is printed as it arrives: callback id, status, message. With
 * the script "-" the calls are typed: each line of standard input is read and answered before the
 * next is read, so a call can use an id that the answer before it gave.
 * Started by Start under Robolectric, the Android host on these machines.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScript {

    public static final String SERVICE = "EatonWBLE";

    @Test
    public void run() throws Exception {
        String script = System.getProperty("script");
        long quietMs = Long.getLong("wait.quiet.ms", 300);
        long maxMs = Long.getLong("wait.max.ms", 5000);
        CloudBackend backend = CloudBackend.start(System.getProperty("backend.config", "stubs/cloud-backend.json"),
                System.getProperty("azurite.blob", "http://127.0.0.1:10000/devstoreaccount1"), "stubs/firmware");
        System.out.println("cloud backend stand-in at " + backend.baseUrl());
        CordovaHost host = new CordovaHost(answer -> System.out.println("<- " + answer));
        BufferedReader lines = "-".equals(script) ? new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))
                : Files.newBufferedReader(Paths.get(script), StandardCharsets.UTF_8);
        for (String raw; (raw = lines.readLine()) != null; ) {
            String line = raw.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            int space = line.indexOf(' ');
            String action = space < 0 ? line : line.substring(0, space);
            String args = space < 0 ? "[]" : line.substring(space + 1).trim().replace("${backend}", backend.baseUrl());
            System.out.println("-> " + action + " " + args);
            String callbackId = host.exec(SERVICE, action, args);
            if (host.await(callbackId, quietMs, maxMs).isEmpty()) {
                System.out.println("   (no answer for " + callbackId + " within " + maxMs + " ms)");
            }
        }
        backend.stop();
    }
}
