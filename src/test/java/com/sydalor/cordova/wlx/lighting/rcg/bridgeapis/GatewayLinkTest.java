package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.Macaroon;
import com.norrovio.macaroon.SimulatedGateway;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.BluejayObserver;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.BluejayWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.MacaroonWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** Requests of the project's own cluster classes reach the simulated gateway and come back. */
@RunWith(RobolectricTestRunner.class)
public class GatewayLinkTest {

    private static final int SENSOR = 4099;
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
    public void startTunnel() {
        SimulatedGateway.reset();
        Coconut.init(new CoconutWrapper(new HashMap<>()));
        Macaroon.init(new BluejayWrapper(new BluejayObserver()), new MacaroonWrapper());
        Macaroon.start();
    }

    @Test
    public void attributeWrittenToADeviceIsReadBack() {
        DeviceDetailsCluster cluster = new DeviceDetailsCluster();
        cluster.setAttributeDD(SENSOR, 0xD010, 0x21, 420, capture);
        SimulatedGateway.get().settle();
        assertEquals(true, answer[0]);

        cluster.getAttributeDD(SENSOR, 0xD010, capture);
        SimulatedGateway.get().settle();
        assertEquals(420, answer[0]);
        assertNull(answer[1]);
    }

    @Test
    public void requestToAnAddressTheGatewayLacksTakesTheErrorPath() {
        new DeviceDetailsCluster().getAttributeDD(0x7777, 0xD010, capture);
        SimulatedGateway.get().settle();
        assertNull(answer[0]);
        assertEquals("Unable to fetch device details", answer[1]);
    }

    @Test
    public void writeAnsweredThroughTheCoconutInstanceReachesItsCallback() {
        new WriteAttribute().updateAttributeWithCb(1, new int[]{0xD002}, new int[]{0x10}, new int[]{1},
                SENSOR, 1, 0x0406, 2, capture);
        SimulatedGateway.get().settle();
        assertEquals("success", answer[0]);
    }
}
