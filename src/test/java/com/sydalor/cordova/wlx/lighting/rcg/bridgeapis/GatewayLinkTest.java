/*
 * Drives DeviceDetailsCluster and WriteAttribute, under Robolectric, against SimulatedGateway once
 * the Cordova host has initialized, scanned and connected. Results reach the shared capture
 * callback, which puts a success in answer slot 0 and an error in slot 1. awaitAnswer then
 * advances the main looper and the gateway until one slot is filled. The tests cover a written
 * value read back, the error message for an address the gateway lacks, and a callback that runs
 * only once per write.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.norrovio.macaroon.SimulatedGateway;
import com.norrovio.wlw.start.CordovaHost;
import com.sydalor.cordova.wlx.lighting.actions.silabs.InstanceSupplier;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Requests of the project's own cluster classes travel the gateway tunnel (Coconut, Macaroon,
 * Bluejay, the Bluetooth link) to the simulated gateway and their answers come back.
 */
@RunWith(RobolectricTestRunner.class)
public class GatewayLinkTest {

    /**
     * Device address that the successful requests go to; the error test uses 0x7777 instead.
     */
    private static final int SENSOR = 4099;
    /**
     * Slot 0 holds a success result and slot 1 an error. JUnit's new instance per test starts both
     * at null.
     */
    private final Object[] answer = new Object[2];

    private final OnCallback<Object, Object> capture = new OnCallback<Object, Object>() {
        @Override
        public void onSuccess(Object result) {
            answer[0] = result;
        }

        @Override
        public void onError(Object error) {
            answer[1] = error;
        }
    };

    @Before
    public void connectTheGateway() {
        // Reset first, so gateway state from an earlier test does not carry over.
        SimulatedGateway.reset();
        CordovaHost host = new CordovaHost(null);
        host.exec("EatonWBLE", "wlx_initialize", "[]");
        // Scan and connect are each awaited before the next step, so the connection exists before
        // any test sends a request.
        host.await(host.exec("EatonWBLE", "wlx_scan", "[[\"WLX\"], 5]"), 200, 5000);
        host.await(host.exec("EatonWBLE", "wlx_connect", "[\"00:0B:57:1A:2B:3C\"]"), 200, 10000);
    }

    private void awaitAnswer() {
        // Runs at most 200 rounds of 20 ms of looper time, 4 seconds in all. The loop stops as
        // soon as either slot is set; if nothing comes, it returns with both still null and the
        // asserts fail.
        for (int i = 0; i < 200 && answer[0] == null && answer[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Each round runs the queued main-thread work and lets the simulated gateway process
            // what was sent.
            SimulatedGateway.get().settle();
        }
    }

    @Test
    public void attributeWrittenToADeviceIsReadBack() {
        DeviceDetailsCluster cluster = new DeviceDetailsCluster();
        cluster.setAttributeDD(SENSOR, 0xD010, 0x21, 420, capture);
        awaitAnswer();
        // The expected true is boxed to Boolean, so the success result must be Boolean.TRUE.
        assertEquals(true, answer[0]);

        // Cleared because awaitAnswer stops as soon as slot 0 is non-null; left at true, the read
        // would return at once with the write's answer.
        answer[0] = null;
        cluster.getAttributeDD(SENSOR, 0xD010, capture);
        awaitAnswer();
        // The expected 420 is an Integer, so a result of another numeric type, such as Long, would
        // not be equal.
        assertEquals(420, answer[0]);
        assertNull(answer[1]);
    }

    @Test
    public void requestToAnAddressTheGatewayLacksTakesTheErrorPath() {
        new DeviceDetailsCluster().getAttributeDD(0x7777, 0xD010, capture);
        awaitAnswer();
        assertNull(answer[0]);
        assertEquals("Unable to fetch device details", answer[1]);
    }

    @Test
    public void writeAnsweredThroughTheCoconutInstanceReachesItsCallback() {
        new WriteAttribute().updateAttributeWithCb(1, new int[]{0xD002}, new int[]{0x10}, new int[]{1},
                SENSOR, 1, 0x0406, 2, capture);
        awaitAnswer();
        assertEquals("success", answer[0]);
    }

    /** A write's response answers its own reply only: the reply to a later write does not run it again. */
    @Test
    public void aResponseIsNotRunAgainByALaterReply() {
        // An array so the anonymous callback can increment it.
        int[] runs = {0};
        OnCallback<Object, Object> counting = new OnCallback<Object, Object>() {
            @Override
            public void onSuccess(Object result) {
                runs[0]++;
            }

            @Override
            public void onError(Object error) {
            }
        };
        WriteAttribute write = new WriteAttribute();
        CoconutWrapper wrapper = InstanceSupplier.InstanceOfSupplier().getNetworkConnection().getCoconutWrapper();
        // Only this write passes the wrapper and the counting callback. The second write passes
        // neither, so only the first write's callback can add to runs.
        write.updateAttribute(1, new int[]{0xD002}, new int[]{0x10}, new int[]{1}, SENSOR, 1, 0x0406, 2, wrapper, counting);
        SimulatedGateway.get().settle();
        write.updateAttribute(1, new int[]{0xD002}, new int[]{0x10}, new int[]{0}, SENSOR, 1, 0x0406, 2);
        SimulatedGateway.get().settle();
        assertEquals(1, runs[0]);
    }
}
