/*
 * Stand-in for the native gateway tunnel library android_macaroon behind Coconut's native methods
 * (a device's library, which cannot be had here): a Robolectric shadow that skips loading the
 * library and hands each request to the simulated gateway (SimulatedGateway), which answers the
 * way the native library would. robolectric.properties names it in shadows=.
 */
package com.norrovio.macaroon;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(Coconut.class)
public class ShadowCoconut {

    private static SimulatedGateway gateway() {
        return SimulatedGateway.get();
    }

    @Implementation
    protected static void __staticInitializer__() {
        // The native library is not loaded: the simulated gateway answers instead.
    }

    @Implementation
    public static void init(Coconut instance) {
        gateway().attach(instance);
    }

    @Implementation
    protected static void write_attribute_request(byte[] request) {
        gateway().writeAttribute(request, null, "writeAttributeResponseMessage");
    }

    @Implementation
    protected static void write_attribute_request_with_cb(byte[] request, Object callback) {
        gateway().writeAttribute(request, callback, "writeAttributeResponseMessageWithCb");
    }

    @Implementation
    protected static void write_attribute_request_with_callback(byte[] request, Object callback) {
        gateway().writeAttribute(request, callback, null);
    }

    @Implementation
    protected static void read_attributes(byte[] request, Object callback) {
        gateway().readAttributes(request, callback);
    }

    @Implementation
    protected static void device_discovery_request(byte[] request, Object callback) {
        gateway().discoverDevices(callback);
    }

    @Implementation
    protected static void identify_request(byte[] request) {
        gateway().identify(request);
    }

    @Implementation
    protected static void movetolevel_on_off_request(byte[] request) {
        gateway().moveToLevel(request, true);
    }

    @Implementation
    protected static void move_to_level_request(byte[] request) {
        gateway().moveToLevel(request, false);
    }

    @Implementation
    protected static void stepCommand_request(byte[] request) {
        gateway().step(request);
    }

    @Implementation
    public static void moveWithOnOff_request(byte[] request) {
        gateway().moveWithOnOff(request);
    }

    @Implementation
    public static void stopCommand_request(byte[] request) {
        gateway().stop(request);
    }

    @Implementation
    protected static void add_scene_request(byte[] request, Object callback) {
        gateway().addScene(request, callback);
    }

    @Implementation
    protected static void recall_scene_request(byte[] request) {
        gateway().recallScene(request);
    }

    @Implementation
    protected static void remove_scene_request(byte[] request) {
        gateway().removeScene(request);
    }

    @Implementation
    protected static void load_control_event_request(byte[] request, Object callback) {
        gateway().loadControlEvent(request, callback);
    }

    @Implementation
    protected static void cancel_load_control_event_request(byte[] request, Object callback) {
        gateway().cancelLoadControlEvent(request, callback);
    }

    @Implementation
    protected static void match_descriptor_request(byte[] request) throws Exception {
        gateway().zdoRequest("matchDescriptorResponse", MatchDescriptorRequest.parseFrom(request).getNwkAddr());
    }

    @Implementation
    protected static void ieee_address_request(byte[] request) throws Exception {
        gateway().zdoRequest("ieeeAddressResponse", IeeeAddressRequest.parseFrom(request).getShortAddr());
    }

    @Implementation
    protected static void active_endpoint_request(byte[] request) throws Exception {
        gateway().zdoRequest("activeEndpointResponse", ActiveEndpointRequest.parseFrom(request).getShortAddr());
    }

    @Implementation
    protected static void simple_descriptor_request(byte[] request) throws Exception {
        gateway().zdoRequest("simpleDescriptorResponse", SimpleDescriptorRequest.parseFrom(request).getShortAddr());
    }
}
