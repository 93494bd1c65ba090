/*
 * Issues scene commands (add, remove, recall) and a live/static mode write to the bridge through
 * Coconut, after checking that the target address or group is non-zero. Only addScene waits for
 * the bridge: it passes an ApisCallBack and reports the parsed AddSceneResponse. removeScene,
 * recallScene and staticLiveMode call Coconut without a callback and report success as soon as
 * that call returns, so their onSuccess means only that the request was handed over. A zero
 * address or group id skips the bridge and goes straight to onError.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.AddSceneRequest;
import com.norrovio.macaroon.AddSceneResponse;
import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.RecallSceneRequest;
import com.norrovio.macaroon.RemoveSceneRequest;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;
import com.google.protobuf.InvalidProtocolBufferException;

public class SceneCluster {

    /**
     * groupId 0 is rejected before any request is built. The request uses a fixed transition time
     * of 15, maps onOff to 1 or 0 and passes level unchanged; for example, addScene(5, 0x1A2B, 3,
     * 80, true, cb) stores scene 3 in group 5 with on/off 1 and level 80.
     */
    public void addScene(int groupId, int destAddr, int sceneId, int level, boolean onOff, OnCallback<String, String> onCallback) {

        if (groupId != 0) {
            CooperLog.d("light level in add scene", String.valueOf(level));
            AddSceneRequest addSceneRequest = AddSceneRequest.newBuilder()
                    .setDestAddr(destAddr)
                    .setGroupId(groupId)
                    .setDestEndptId(Constant.destinationEndPoint)
                    .setProfileId(260)
                    .setSceneId(sceneId)
                    .setTransitionTime(15)
                    .setOnOffValue(onOff ? 1 : 0)
                    .setLevel(level)
                    .build();
            CooperLog.d("addSceneRequest", addSceneRequest.toString());
            Coconut.addScene(addSceneRequest, new ApisCallBack() {

                @Override
                public void onSuccess(byte[] bytes) {
                    // If the reply cannot be parsed it is logged and onCallback receives an error.
                    try {
                        AddSceneResponse addSceneResponse = AddSceneResponse.parseFrom(bytes);
                        CooperLog.d("addScene Response", addSceneResponse.toString());
                        // The success string is the response's protobuf text form, not the result
                        // of a status check, so any reply that parses is reported as success.
                        onCallback.onSuccess(addSceneResponse.toString());
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                        onCallback.onError("Error in Add Scene");
                    }
                }

                @Override
                public void onError() {
                    onCallback.onError("Error in Add Scene");
                }
            });
        }
        else {
            onCallback.onError("Failed to call AddScene from SceneCluster!!! ");
        }
    }

    /**
     * destAddr is written into the group id field and destEpId into the scene id; the destination
     * short address is the fixed Constant.destnationAddress, with address mode 2.
     */
    public void removeScene(int destAddr, int destEpId, OnCallback<String, String> callback) {

        if (destAddr != 0) {
            RemoveSceneRequest removeSceneRequest = RemoveSceneRequest.newBuilder().setDestAddr(Constant.destnationAddress).setGroupId(destAddr).setDstAddrMode(2).setProfileId(260).setDestEndptId(Constant.destinationEndPoint).setSceneId(destEpId).build();
            CooperLog.d("removeSceneRequest", removeSceneRequest.toString());
            Coconut.removeScene(removeSceneRequest);
            callback.onSuccess("Successfully called RemoveScene from SceneCluster!!! ");
        }
        else {
            callback.onError("Failed to call RemoveScene from SceneCluster!!! ");
        }
    }


    /**
     * Same addressing as removeScene: destAddr becomes the group id and id the scene id; unlike
     * removeScene, no profile id is set on this request.
     */
    public void recallScene(int destAddr, int id, OnCallback<String, String> callback) {

        if (destAddr != 0) {
            RecallSceneRequest recallSceneRequest = RecallSceneRequest.newBuilder().setDestAddr(Constant.destnationAddress).setGroupId(destAddr).setDstAddrMode(2).setDestEndptId(Constant.destinationEndPoint).setSceneId(id).build();
            CooperLog.d("recallSceneRequest", recallSceneRequest.toString());
            Coconut.recallScene(recallSceneRequest);
            callback.onSuccess("Successfully called RecallScene from SceneCluster!!!");
        }
        else {
            callback.onError("Failed to call RecallScene from SceneCluster!!! ");
        }
    }

    /**
     * Writes to cluster 0xFD80 at dstAddr with address mode 0x01. A timer of 0 sends only
     * attribute 0xE003 with value 0, and level is only logged. Any other timer sends 0xE002 =
     * level and 0xE003 = timer together; for example, staticLiveMode(0x2F01, 70, 30, cb) writes
     * level 70 and timer 30 in one two-attribute message.
     */
    public void staticLiveMode(int dstAddr, int level, int timer, OnCallback<String, String> callback) {
        WriteAttributeRequestMessage writeAttributeRequestMessage;
        if (dstAddr != 0) {
            if (timer == 0) {
                CooperLog.d("light level in staticLiveMode scene", String.valueOf(level));
                CooperLog.d("timer==>", String.valueOf(timer));
                writeAttributeRequestMessage =
                        WriteAttributeRequestMessage.newBuilder()
                                .setAttrCount(1)
                                .addAttrIdList(0xE003)
                                .addAttrTypeList(0x21)
                                .setProfileId(260)
                                .addAttrValueList(attr_value_container.newBuilder().setAttrValue(timer))
                                .setDestShortAddr(dstAddr)
                                .setDestEndptId(Constant.destinationEndPoint)
                                .setDstAddrMode(0x01)
                                .setClusterId(0xFD80)
                                .build();
                CooperLog.d("liveStaticModeRequest", writeAttributeRequestMessage.toString());
                Coconut.writeAttribute(writeAttributeRequestMessage);
            }
            else {
                CooperLog.d("timer==>", String.valueOf(timer));
                // The id, type and value lists pair by position: index 0 is 0xE002 with type 0x20
                // and level, index 1 is 0xE003 with type 0x21 and timer, and the count of 2
                // matches those list lengths.
                writeAttributeRequestMessage =
                        WriteAttributeRequestMessage.newBuilder()
                                .setAttrCount(2)
                                .addAttrIdList(0xE002)
                                .addAttrIdList(0xE003)
                                .addAttrTypeList(0x20)
                                .addAttrTypeList(0x21)
                                .setProfileId(260)
                                .addAttrValueList(attr_value_container.newBuilder().setAttrValue(level)) //dimlevel
                                .addAttrValueList(attr_value_container.newBuilder().setAttrValue(timer))
                                .setDestShortAddr(dstAddr)
                                .setDestEndptId(Constant.destinationEndPoint)
                                .setDstAddrMode(0x01)
                                .setClusterId(0xFD80)
                                .build();
                CooperLog.d("liveStaticModeRequest", writeAttributeRequestMessage.toString());
                Coconut.writeAttribute(writeAttributeRequestMessage);
            }
            // Reached after either timer branch; success is reported without any reply from the
            // device.
            callback.onSuccess("Successfully called liveStaticModeRequest from SceneCluster!!!");
        }
        else {
            callback.onError("Failed to call liveStaticModeRequest from SceneCluster!!! ");
        }
    }
}
