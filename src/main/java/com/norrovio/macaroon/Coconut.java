/*
 * Turns typed arguments into protobuf requests and hands them, serialized to byte arrays, to
 * native methods in the "android_macaroon" library. That library is loaded by the static
 * initializer when the class is first initialized, so it is in place before any native method
 * below can run. Most static methods build a request with a builder, call build() and
 * toByteArray(), then pass the bytes to one native call. Several also pass an opaque callback
 * Object straight through to the native side. The instance *Response methods receive raw response
 * bytes and write a fixed line to the Android log. The nested interfaces pair a success method,
 * which takes a decoded message, with an error method that takes no arguments.
 */
package com.norrovio.macaroon;

import android.util.Log;

import com.google.protobuf.ByteString;

/**
 * Holds no fields. Each request method is static, so the class needs no instance to send, while
 * the response methods are instance methods on the object passed to init.
 */
public class Coconut {

    // The *Response methods are invoked from the native bindings to hand results back to Java
    public void matchDescriptorResponse( byte[] response )
    {
        Log.i("Coconut - JavaBridge::", "matchDescriptorResponse - JNI Response Call");
    }

    /**
     * Implementations get the decoded MatchDescriptorResponse on success; error carries no detail,
     * so a caller cannot tell failure causes apart from it.
     */
    public interface MatchDescriptorResponseCallback
    {
        void success(MatchDescriptorResponse status);
        void error();
    }

    /**
     * Takes the following:
     * @param nwk_addr      - Network Address of the Device
     * @param profile_id    - Profile Id
     * @param cluster_list  - Array of the Cluster IDs to use
     * @param num_in_cl     - Number of In Clusters
     * @param num_out_cl    - Number of Out Clusters
     */
    public static void MatchDescriptor(int nwk_addr, int profile_id, int[] cluster_list, int num_in_cl, int num_out_cl)
    {
        // Stays a Builder rather than a built message because the repeated cluster list is
        // appended below. num_in_cl and num_out_cl are stored as given and are never checked
        // against cluster_list.length.
        MatchDescriptorRequest.Builder b = MatchDescriptorRequest.newBuilder()
                .setNwkAddr(nwk_addr)
                .setProfileId(profile_id)
                .setNumInCluster(num_in_cl)
                .setNumOutCluster(num_out_cl);
        // Appends the clusters in array order. An empty array adds none; a null array throws
        // NullPointerException before any native call is made.
        for (int i = 0; i < cluster_list.length; i++)
        {
            b.addClusterList(cluster_list[i]);
        }
        // serialize the built request and pass it to the native stack
        match_descriptor_request(b.build().toByteArray());
    }

    public interface IeeeAddressResponseCallback
    {
        void success(IeeeAddressResponse status);
        void error();
    }

    public void ieeeAddressResponse( byte[] response )
    {
        Log.i("Coconut - JavaBridge::", "ieeeAddressResponse - JNI Response Call");
    }

    public static void IeeeAddress(int short_addr)
    {
        // Built at once because the request carries only the short address, with nothing repeated
        // to append later.
        IeeeAddressRequest b = IeeeAddressRequest.newBuilder()
                .setShortAddr(short_addr)
                .build();

        ieee_address_request(b.toByteArray());
    }

    public interface ActiveEndpointResponseCallback
    {
        void success(ActiveEndpointResponse status);
        void error();
    }

    public void activeEndpointResponse( byte[] response )
    {
        Log.i("Coconut - JavaBridge::", "activeEndpointResponse - JNI Response Call");
    }

    public static void ActiveEndpoint(int short_addr)
    {
        ActiveEndpointRequest b = ActiveEndpointRequest.newBuilder()
                .setShortAddr(short_addr)
                .build();

        active_endpoint_request(b.toByteArray());
    }


    public interface SimpleDescriptorResponseCallback
    {
        void success(SimpleDescriptorResponse status);
        void error();
    }

    public void simpleDescriptorResponse( byte[] response )
    {
        Log.i("Coconut - JavaBridge::", "activeEndpointResponse - JNI Response Call");
    }

    public static void SimpleDescriptor(int short_addr)
    {
        SimpleDescriptorRequest b = SimpleDescriptorRequest.newBuilder()
                .setShortAddr(short_addr)
                .build();

        simple_descriptor_request(b.toByteArray());
    }

 public interface DeviceDiscoveryResponseCallback {
     void success(DeviceDiscoveryResponse status);

     void error();
 }

    /**
     * Only logs; the response bytes are not decoded in this method.
     */
    public void deviceDiscoveryResponse(byte[] response) {
        Log.i("Coconut - JavaBridge::", "deviceDiscoveryResponse - JNI Response Call");
    }

    /**
     * The callback is typed as Object and is not checked or wrapped in Java. The native side
     * receives exactly the reference the caller passed.
     */
    public static void DeviceDiscovery(int cluster_id, Object callback) {
        DeviceDiscoveryRequest b = DeviceDiscoveryRequest.newBuilder()
                .setClusterId(cluster_id)
                .build();

        device_discovery_request(b.toByteArray(), callback);
    }


    public interface IdentifyResponseMessageCallback
    {
        void success(IdentifyResponseMessage status);
        void error();
    }

    public void identifyResponse( byte[] response)
    {
        Log.i("Coconut - JavaBridge::", "identifyResponse - JNI Response Call");
    }

    public static void Identify(int identifyTime, int destShortAddr, int destEndpointId, int dstAddrMode)
    {
        // The profile id is fixed here, and the caller controls only time, address, endpoint and
        // addressing mode.
        IdentifyRequestMessage b = IdentifyRequestMessage.newBuilder()
                .setIdentifyTime(identifyTime)
                .setDestShortAddr(destShortAddr)
                .setDstAddrMode(dstAddrMode)
                .setProfileId(0x0104) // ZC_SP_HOME_AUTOMATION
                .setDestEndptId(destEndpointId)
                .build();
        identify_request(b.toByteArray());
    }

    public interface MoveToLevelOnOffResponseMessageCallback
    {
        void success(MoveToLevelWithOnOffMessage status);
        void error();
    }

    public void movetolevelonoffresponse( byte[] response)
    {
        Log.i("Coconut - JavaBridge::", "MoveToLevel - JNI Response Call");
    }

    // profileId is not used; the request always carries the home automation profile
    public static void MoveToLevelOnOff(int level, int transitionTime, int destShortAddr, int dstAddrMode, int destEndpointId, int profileId)
    {
        MoveToLevelWithOnOffMessage b = MoveToLevelWithOnOffMessage.newBuilder()
                .setLevel(level)
                .setTransitionTime(transitionTime)
                .setDstAddrMode(dstAddrMode)
                .setDestShortAddr(destShortAddr)
                .setProfileId(0x0104) // ZC_SP_HOME_AUTOMATION
                .setDestEndptId(destEndpointId)
                .build();
        movetolevel_on_off_request(b.toByteArray());
    }

    public interface MoveToLevelResponseMessageCallback
    {
        void success(DefaultResponseMessage status);
        void error();
    }

    public void moveToLevelResponseMessage(byte[] response)
    {
        Log.i("Coconut - JavaBridge::", "moveToLevelResponseMessage - JNI Response Call");
    }


    /**
     * Unlike MoveToLevelOnOff, this method passes the caller's profile_id into the request
     * unchanged.
     */
    public static void MoveToLevel(int level, int trans_time, int dest_addr, int dst_addr_mode, int dest_endp_id, int profile_id)
    {
        MoveToLevelRequestMessage b = MoveToLevelRequestMessage.newBuilder()
                .setLevel(level)
                .setTransitionTime(trans_time)
                .setDstAddrMode(dst_addr_mode)
                .setDestShortAddr(dest_addr)
                .setProfileId(profile_id)
                .setDestEndptId(dest_endp_id)
                .build();

        move_to_level_request(b.toByteArray());
    }

    public interface StepCommandCallBack
    {
        void success(StepMessage status);
        void error();
    }

    public void stepCommandResponse( byte[] response)
    {
        Log.i("Coconut - JavaBridge::", "StepCommand - JNI Response Call");
    }

    public static void StepCommand(int stepMode, int stepSize, int transTime, int destShortAddr, int destEndptId, int dstAddrMode, int profile_id)
    {
        // The setters write separate fields, so their order does not change the serialized bytes.
        // The caller supplies every value, the profile included.
        StepMessage b = StepMessage.newBuilder()
                .setStepSize(stepSize)
                .setStepMode(stepMode)
                .setTransitionTime(transTime)
                .setDestShortAddr(destShortAddr)
                .setDestEndptId(destEndptId)
                .setDstAddrMode(dstAddrMode)
                .setProfileId(profile_id)
                .build();

        stepCommand_request(b.toByteArray());
    }


    public interface MoveWithOnOffCommandCallBack
    {
        void success(MoveWithOnOffMessage status);
        void error();
    }

    public void moveWithOnOffResponse( byte[] response)
    {
        Log.i("Coconut - JavaBridge::", "MoveWithOnOff - JNI Response Call");
    }

    public static void MoveWithOnOffCommand(int moveMode, int rate, int destShortAddr, int destEndptId, int dstAddrMode, int profileId)
    {
        // Every field is copied straight from its parameter, with no range check in Java. Values
        // outside what the receiving side accepts are still serialized and sent.
        MoveWithOnOffMessage b = MoveWithOnOffMessage.newBuilder()
                .setMoveMode(moveMode)
                .setRate(rate)
                .setDestShortAddr(destShortAddr)
                .setDestEndptId(destEndptId)
                .setDstAddrMode(dstAddrMode)
                .setProfileId(profileId)
                .build();
        moveWithOnOff_request(b.toByteArray());
    }

    public interface StopCommandCallback
    {
        void success(StopWithOnOffMessage status);
        void error();
    }

    public void StopCommandResponse( byte[] response)
    {
        Log.i("Coconut - JavaBridge::", "StopCommand - JNI Response call");
    }
    public static void StopCommand(int destShortAddr, int destEndptId, int dstAddrMode, int profileID)
    {
        // Carries only addressing and profile fields; there is no level, rate or mode to set for
        // this command.
        StopWithOnOffMessage b = StopWithOnOffMessage.newBuilder()
                .setDestShortAddr(destShortAddr)
                .setDestEndptId(destEndptId)
                .setDstAddrMode(dstAddrMode)
                .setProfileId(profileID)
                .build();
        stopCommand_request(b.toByteArray());
    }


    public void recallSceneResponse(byte[] response)
    {
        Log.i("Coconut - JavaBridge::", "Recall Scene Response - JNI Response Call");
    }


    /**
     * Takes a request the caller has already built, so the caller must fill every field; this
     * method only serializes it.
     */
    public static void recallScene(RecallSceneRequest request)
    {
        recall_scene_request(request.toByteArray());
    }


    public void addSceneResponse(byte[] response)
    {
        Log.i("Coconut - JavaBridge::", "Add Scene Response - JNI Response Call");
    }


    /**
     * The callback object goes to the native layer together with the serialized scene request.
     */
    public static void addScene(AddSceneRequest request, Object callback)
    {
        add_scene_request(request.toByteArray(), callback);

    }


    public void removeSceneResponse(byte[] response)
    {
        Log.i("Coconut - JavaBridge::", "Add Scene Response - JNI Response Call");
    }


    /**
     * Serializes the caller-built request unchanged and sends it without a callback.
     */
    public static void removeScene(RemoveSceneRequest request)
    {
        remove_scene_request(request.toByteArray());
    }


    public interface WriteAttributeResponseCallBack
    {
        void success(WriteAttributeResponseMessage status);
        void error();
    }
    public void writeAttributeResponseMessage(byte[] response)
    {
        Log.i("Coconut - JavaBridge::", "writeAttributeResponseMessage - JNI Response Call");

    }

    /**
     * The native side also passes back a callback object alongside the response bytes, but this
     * method reads neither of them.
     */
    public void writeAttributeResponseMessageWithCb(byte[] response, Object callback)
    {
        Log.i("Coconut - JavaBridge::", "writeAttributeResponseMessageWithCb - JNI Response Call");

    }



    /**
     * The three arrays are appended independently and are only paired by index position. For
     * example, attrList {1,2}, typeList {3,4} and valueList {5,6} give ids [1,2], types [3,4] and
     * two value containers holding 5 and 6. attrCount is stored as given and is not compared with
     * the array lengths.
     */
    public static void WriteAttribute(int attrCount, int[] attrList, int[] typeList, int[] valueList, int destAddr, int destEp, int clusterID,
                                      int manfRef, int manfCode,
                                      int defRspEnbbled, int dstAddrMod, int profID, int direcection)
    {
        WriteAttributeRequestMessage.Builder b = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(attrCount)
                .setDestShortAddr(destAddr)
                .setDestEndptId(destEp)
                .setClusterId(clusterID)
                .setManfSpecific(manfRef)
                .setManfCode(manfCode)
                .setEnableDefaultRsp(defRspEnbbled)
                .setDstAddrMode(dstAddrMod)
                .setProfileId(profID)
                .setCmdDirection(direcection);
        for (int i = 0; i < attrList.length; i++)
        {
            b.addAttrIdList(attrList[i]);
        }
        for (int i = 0; i < typeList.length; i++)
        {
            b.addAttrTypeList(typeList[i]);
        }
        for (int i = 0; i < valueList.length; i++)
        {
            // Each value is wrapped in its own attr_value_container because the value list holds
            // messages, not plain ints.
            attr_value_container msg_value = attr_value_container.newBuilder()
                    .setAttrValue(valueList[i])
                    .build();
            b.addAttrValueList(msg_value);
        }
        write_attribute_request(b.build().toByteArray());
    }

    /**
     * Builds the same message as WriteAttribute, but sends it through
     * write_attribute_request_with_cb together with the caller's callback. It logs a line just
     * before the native call.
     */
    public static void WriteAttributeWithCb(int attrCount, int[] attrList, int[] typeList, int[] valueList, int destAddr, int destEp, int clusterID,
                                            int manfRef, int manfCode,
                                            int defRspEnbbled, int dstAddrMod, int profID, int direcection, Object callback)
    {
        WriteAttributeRequestMessage.Builder b = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(attrCount)
                .setDestShortAddr(destAddr)
                .setDestEndptId(destEp)
                .setClusterId(clusterID)
                .setManfSpecific(manfRef)
                .setManfCode(manfCode)
                .setEnableDefaultRsp(defRspEnbbled)
                .setDstAddrMode(dstAddrMod)
                .setProfileId(profID)
                .setCmdDirection(direcection);
        for (int i = 0; i < attrList.length; i++)
        {
            b.addAttrIdList(attrList[i]);
        }
        for (int i = 0; i < typeList.length; i++)
        {
            b.addAttrTypeList(typeList[i]);
        }
        for (int i = 0; i < valueList.length; i++)
        {
            attr_value_container msg_value = attr_value_container.newBuilder()
                    .setAttrValue(valueList[i])
                    .build();
            b.addAttrValueList(msg_value);
        }

        byte[] request = b.build().toByteArray();

        Log.i("Coconut - JavaBridge::", "WriteAttributeWithCb - JNI coconut request called");
        write_attribute_request_with_cb(request, callback);
    }

    /**
     * Sends exactly one attribute, so the count is fixed at 1. Its value travels as raw bytes in
     * the container's array field instead of as an int.
     */
    public static void WriteArrayAttributeWithCb(int attrId, int typeId, byte[] array, int destAddr, int destEp, int clusterID,
                                            int manfRef, int manfCode,
                                            int defRspEnbbled, int dstAddrMod, int profID, int direcection, Object callback)
    {
        WriteAttributeRequestMessage.Builder b = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(1)
                .setDestShortAddr(destAddr)
                .setDestEndptId(destEp)
                .setClusterId(clusterID)
                .setManfSpecific(manfRef)
                .setManfCode(manfCode)
                .setEnableDefaultRsp(defRspEnbbled)
                .setDstAddrMode(dstAddrMod)
                .setProfileId(profID)
                .setCmdDirection(direcection);

        b.addAttrIdList(attrId);

        b.addAttrTypeList(typeId);

        // ByteString.copyFrom copies the array, so later changes to the caller's array do not
        // alter the request. A null array throws NullPointerException here.
        b.addAttrValueList(attr_value_container.newBuilder()
                .setAttrArray(ByteString.copyFrom(array))
                .build());

        byte[] request = b.build().toByteArray();

        Log.i("Coconut - JavaBridge::", "WriteAttributeWithCb - JNI coconut request called");
        write_attribute_request_with_cb(request, callback);
    }


    /**
     * Implemented in the loaded native library. Each of these natives takes a serialized protobuf
     * request as its first argument.
     */
    private static native void write_attribute_request(byte[] protobuf_b);
    private static native void write_attribute_request_with_cb(byte[] protobuf_b, Object callback);

    // invoke calls

    private static native void stepCommand_request(byte[] protobuf_b);

    /**
     * Public, unlike most natives here, so callers can send already-serialized bytes and skip
     * MoveWithOnOffCommand.
     */
    public static native void moveWithOnOff_request(byte[] protobuf_b);

    private static native void recall_scene_request(byte[] protobuf_b);

    private static native void match_descriptor_request(byte[] protobuf_b);
    private static native void ieee_address_request(byte[] protobuf_b);
    private static native void active_endpoint_request(byte[] protobuf_b);
    private static native void simple_descriptor_request(byte[] protobuf_b);
    private static native void device_discovery_request(byte[] protobuf_b,Object callback);

    private static native void identify_request(byte[] protobuf_b);
    private static native void movetolevel_on_off_request(byte[] protobuf_b);

    private static native void move_to_level_request(byte[] protobuf_b);

    /**
     * Also public, so StopCommand is not the only way to reach this native.
     */
    public static native void stopCommand_request(byte[] protobuf_b);

    private static native void add_scene_request(byte[] protobuf_b, Object callback);

    private static native void remove_scene_request(byte[] protobuf_b);

    private static native void read_attributes(byte[] protobuf_b, Object callback);
    /**
     * This native is separate from write_attribute_request_with_cb. writeAttributeWithCallBack
     * uses this one, while WriteAttributeWithCb and WriteArrayAttributeWithCb use the other.
     */
    private static native void write_attribute_request_with_callback(byte[] protobuf_b, Object callback);
    private static native void load_control_event_request(byte[] protobuf_b, Object callback);
    private static native void cancel_load_control_event_request(byte[] protobuf_b, Object callback);

    /**
     * Sends a caller-built message through the same native as WriteAttribute, without a callback.
     */
    public static void writeAttribute(WriteAttributeRequestMessage request) {

        write_attribute_request(request.toByteArray());
    }

    /**
     * Takes bytes that are already serialized and forwards them untouched, with no parsing or
     * validation in Java.
     */
    public static void readAttribute(byte[] request, Object callback) {
        read_attributes(request, callback);
    }

    public static void writeAttributeWithCallBack(byte[] request, Object callback){
        write_attribute_request_with_callback(request, callback);
    }

    /**
     * The request bytes and the callback are passed to the native layer as given; this class does
     * not build the load-control request.
     */
    public static void loadControlEventRequest(byte[] request, Object callback) {
        load_control_event_request(request, callback);
    }

    /**
     * Forwards the caller's serialized bytes and callback unchanged. Java does no decoding or
     * checking of them first.
     */
    public static void cancelLoadControlEventRequest(byte[] request, Object callback) {
        cancel_load_control_event_request(request, callback);
    }

    // native initialisation and loading of the bridge library
    public static native void init( Coconut instance);
    static {System.loadLibrary("android_macaroon");}
}
