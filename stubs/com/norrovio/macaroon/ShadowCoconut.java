/*
 * Stand-in for the native gateway tunnel library android_macaroon behind Coconut's native methods
 * (a device's library, which cannot be had here): a Robolectric shadow that skips loading the
 * library and hands each request to the tunnel stand-in (Macaroon), which carries it to the
 * gateway over the app's Bluetooth link. robolectric.properties names it in shadows=.
 */
package com.norrovio.macaroon;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Coconut.class)
public class ShadowCoconut {

    /**
     * Robolectric runs this empty body in place of Coconut's own static initializer, so none of
     * that initializer's work happens while this shadow is active.
     */
    @Implementation
    protected static void __staticInitializer__() {
        // The native library is not loaded: the tunnel stand-in carries the requests instead.
    }

    @Implementation
    public static void init(Coconut instance) {
        Macaroon.attachCoconut(instance);
    }

    @Implementation
    protected static void write_attribute_request(byte[] request) {
        Macaroon.request(Macaroon.WRITE_ATTRIBUTE, request, null);
    }

    @Implementation
    protected static void write_attribute_request_with_cb(byte[] request, Object callback) {
        Macaroon.request(Macaroon.WRITE_ATTRIBUTE_TO_COCONUT, request, callback);
    }

    @Implementation
    protected static void write_attribute_request_with_callback(byte[] request, Object callback) {
        Macaroon.request(Macaroon.WRITE_ATTRIBUTE_TO_CALLBACK, request, callback);
    }

    @Implementation
    protected static void read_attributes(byte[] request, Object callback) {
        Macaroon.request(Macaroon.READ_ATTRIBUTES, request, callback);
    }

    @Implementation
    protected static void device_discovery_request(byte[] request, Object callback) {
        Macaroon.request(Macaroon.DEVICE_DISCOVERY, request, callback);
    }

    @Implementation
    protected static void identify_request(byte[] request) {
        Macaroon.request(Macaroon.IDENTIFY, request, null);
    }

    @Implementation
    protected static void movetolevel_on_off_request(byte[] request) {
        Macaroon.request(Macaroon.MOVE_TO_LEVEL_WITH_ON_OFF, request, null);
    }

    @Implementation
    protected static void move_to_level_request(byte[] request) {
        Macaroon.request(Macaroon.MOVE_TO_LEVEL, request, null);
    }

    @Implementation
    protected static void stepCommand_request(byte[] request) {
        Macaroon.request(Macaroon.STEP, request, null);
    }

    @Implementation
    public static void moveWithOnOff_request(byte[] request) {
        Macaroon.request(Macaroon.MOVE_WITH_ON_OFF, request, null);
    }

    @Implementation
    public static void stopCommand_request(byte[] request) {
        Macaroon.request(Macaroon.STOP, request, null);
    }

    @Implementation
    protected static void add_scene_request(byte[] request, Object callback) {
        Macaroon.request(Macaroon.ADD_SCENE, request, callback);
    }

    @Implementation
    protected static void recall_scene_request(byte[] request) {
        Macaroon.request(Macaroon.RECALL_SCENE, request, null);
    }

    @Implementation
    protected static void remove_scene_request(byte[] request) {
        Macaroon.request(Macaroon.REMOVE_SCENE, request, null);
    }

    @Implementation
    protected static void load_control_event_request(byte[] request, Object callback) {
        Macaroon.request(Macaroon.LOAD_CONTROL_EVENT, request, callback);
    }

    @Implementation
    protected static void cancel_load_control_event_request(byte[] request, Object callback) {
        Macaroon.request(Macaroon.CANCEL_LOAD_CONTROL_EVENT, request, callback);
    }

    @Implementation
    protected static void match_descriptor_request(byte[] request) {
        Macaroon.request(Macaroon.MATCH_DESCRIPTOR, request, null);
    }

    @Implementation
    protected static void ieee_address_request(byte[] request) {
        Macaroon.request(Macaroon.IEEE_ADDRESS, request, null);
    }

    @Implementation
    protected static void active_endpoint_request(byte[] request) {
        Macaroon.request(Macaroon.ACTIVE_ENDPOINT, request, null);
    }

    @Implementation
    protected static void simple_descriptor_request(byte[] request) {
        Macaroon.request(Macaroon.SIMPLE_DESCRIPTOR, request, null);
    }
}
