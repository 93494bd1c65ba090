/*
 * Writes the manual override timer attributes of one device through Coconut's write-attribute
 * call. Three methods each send a single attribute (the on/off mode, the duration and the
 * blink-warn mode), and setMotAttributes sends all three in one request. Every request uses the
 * same profile, endpoint, cluster and address mode from Constant, with manufacturer code 0 and the
 * default response enabled. Each reply is parsed as a WriteAttributeResponseMessage and mapped to
 * the callback: status 0 gives onSuccess with a fixed message, while any other status, a parse
 * failure or a transport error gives onError with a fixed string naming the attribute.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.WriteAttributeResponseMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;
import com.google.protobuf.InvalidProtocolBufferException;

public class ManualOverideTimerCluster {

    /**
     * Writes the mode attribute as 1 for true and 0 for false, so motState=true sends 0x01. Only a
     * reply status of 0 counts as success.
     */
    public void setMotState(int addr, boolean brodcast, boolean motState, final OnCallback<String, String> onCallback) {


        CooperLog.d("Set ManualOverrideTimer State on ==> ", "" + addr);

        // The attribute count, id list, type list and value list line up index by index; here each
        // holds one entry.
        WriteAttributeRequestMessage builder = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(Constant.manualOverrideTimerMode)
                .addAttrTypeList(Constant.aho_mot_ModeAttrType)
                .setProfileId(Constant.profileId)
                .setCmdDirection(0)
                .setDestShortAddr(addr)
                .addAttrValueList(attr_value_container.newBuilder().setAttrValue(motState ? 0x01 : 0x00))
                .setDestEndptId(Constant.destinationEndPoint)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .setClusterId(Constant.clusterId)
                .setManfCode(0)
                .setManfSpecific(0)
                .setEnableDefaultRsp(1)
                .build();

        CooperLog.d("MOT State", "Write attribute request : " + builder.toString());
        Coconut.writeAttributeWithCallBack(builder.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] responseBytes) {
                try {
                    final WriteAttributeResponseMessage response = WriteAttributeResponseMessage.parseFrom(responseBytes);
                    final int attrStatus = response.getAttrWriteStatus();
                    CooperLog.d("MOT State", "Write attribute response received. Write status : " + response + " --> "+attrStatus);
                    CooperLog.d("MOT State", "Response Attr ID : " + response.getAttrId());
                    if(attrStatus == 0x00){
                        CooperLog.d("MOT State", "Write attribute successfully called");
                        // The success payload is the same fixed text in every method of this
                        // class, so it tells the receiver nothing beyond success.
                        onCallback.onSuccess("Finished all requests.");
                    } else {
                        onCallback.onError("Unable to set MOT state");
                    }

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to set MOT state");
                }

            }

            @Override
            public void onError() {
                // A transport error gets its own message, distinct from the one used for a
                // rejected or unparsable reply.
                onCallback.onError("Unable to get MOT state write response");
            }
        });

    }

    /**
     * Writes the duration attribute with motTimer passed through unchanged; no range is checked
     * here, so any int reaches the request.
     */
    public void setMotTimer(int addr, boolean brodcast, int motTimer, final OnCallback<String, String> onCallback) {


        CooperLog.d("Set MOT timer on ==> ", "" + addr);

        WriteAttributeRequestMessage builder = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(Constant.manualOvrTimerDuration)
                .addAttrTypeList(Constant.manualOvrDurationAttrType)
                .setProfileId(Constant.profileId)
                .setCmdDirection(0)
                .setDestShortAddr(addr)
                .addAttrValueList(attr_value_container.newBuilder().setAttrValue(motTimer))
                .setDestEndptId(Constant.destinationEndPoint)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .setClusterId(Constant.clusterId)
                .setManfCode(0)
                .setManfSpecific(0)
                .setEnableDefaultRsp(1)
                .build();

        CooperLog.d("MOT Timer", "Write attribute request : " + builder.toString());
        Coconut.writeAttributeWithCallBack(builder.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] responseBytes) {
                try {
                    final WriteAttributeResponseMessage response = WriteAttributeResponseMessage.parseFrom(responseBytes);
                    final int attrStatus = response.getAttrWriteStatus();
                    // Status 0 is the only value treated as a successful write; for example a
                    // reply status of 0x86 goes to onError.
                    if(attrStatus == 0x00){
                        CooperLog.d("MOT Timer duration", "Write attribute successfully called");
                        onCallback.onSuccess("Finished all requests.");
                    } else {
                        onCallback.onError("Unable to set MOT timer duration");
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to set MOT timer duration");
                }

            }

            @Override
            public void onError() {
                onCallback.onError("Unable to get MOT timer duration write response");
            }
        });

    }


    /**
     * Same request shape as setMotState, but for the blink-warn mode attribute and its type, with
     * true sent as 1 and false as 0. Unlike the other single writes, it logs nothing about the
     * request.
     */
    public void setMotBlinkWarnState(int addr, boolean brodcast, boolean blinkWarnState, final OnCallback<String, String> onCallback) {


        CooperLog.d("Set ManualOverrideTimer Blink Warn State on ==> ", "" + addr);

        WriteAttributeRequestMessage builder = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(Constant.manualOverrideTimerBlinkWarnMode)
                .addAttrTypeList(Constant.motBlinkWarnAttrType)
                .setProfileId(Constant.profileId)
                .setCmdDirection(0)
                .setDestShortAddr(addr)
                .addAttrValueList(attr_value_container.newBuilder().setAttrValue(blinkWarnState ? 0x01 : 0x00))
                .setDestEndptId(Constant.destinationEndPoint)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .setClusterId(Constant.clusterId)
                .setManfCode(0)
                .setManfSpecific(0)
                .setEnableDefaultRsp(1)
                .build();

        Coconut.writeAttributeWithCallBack(builder.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] responseBytes) {
                try {
                    final WriteAttributeResponseMessage response = WriteAttributeResponseMessage.parseFrom(responseBytes);
                    final int attrStatus = response.getAttrWriteStatus();
                    if(attrStatus == 0x00){
                        CooperLog.d("MOT Blink Warn State", "Blink Warn Write attribute successfully called");
                        onCallback.onSuccess("Finished all requests.");
                    } else {
                        onCallback.onError("Unable to set MOT BW state");
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to set MOT BW state");
                }

            }

            @Override
            public void onError() {
                onCallback.onError("Unable to get MOT BW state write response");
            }
        });

    }

    /**
     * Combines the three single writes into one request, so the device gets mode, duration and
     * blink-warn together and the reply carries one status for all three. For example,
     * motState=true, motDuration=30 and blinkWarnState=false send ids [mode, duration, blink-warn]
     * with values [1, 30, 0].
     */
    public void setMotAttributes(int addr, boolean motState, int motDuration, boolean blinkWarnState, final OnCallback<String, String> onCallback) {

        CooperLog.d("Set ManualOverrideTimer Attributes ==> ", "" + addr);

        // The arrays have five slots, but only indexes 0 to 2 are filled and read, since the loops
        // below stop at 3.
        int attrTypes[] = new int[5];
        int attrIds[] = new int[5];
        int attrValues[] = new int[5];

        attrIds[0] = Constant.manualOverrideTimerMode;
        attrTypes[0] = Constant.aho_mot_ModeAttrType;
        attrValues[0] = (motState ? 0x01 : 0x00);

        attrIds[1] = Constant.manualOvrTimerDuration;
        attrTypes[1] = Constant.manualOvrDurationAttrType;
        attrValues[1] = motDuration;

        attrIds[2] = Constant.manualOverrideTimerBlinkWarnMode;
        attrTypes[2] = Constant.motBlinkWarnAttrType;
        attrValues[2] = (blinkWarnState ? 0x01 : 0x00);

        // Attribute count 3 must equal the number of entries the loops append. The builder is kept
        // unbuilt so the lists can be added afterwards.
        WriteAttributeRequestMessage.Builder _builder = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(0x03)
                .setProfileId(Constant.profileId)
                .setCmdDirection(0)
                .setDestShortAddr(addr)
                .setDestEndptId(Constant.destinationEndPoint)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .setClusterId(Constant.clusterId)
                .setManfCode(0)
                .setManfSpecific(0)
                .setEnableDefaultRsp(1);

        // The three loops append ids, then types, then values, so position i in each list
        // describes the same attribute.
        for (int i = 0; i < 3; i++) {
            _builder.addAttrIdList(attrIds[i]);
        }

        for (int i = 0; i < 3; i++) {
            _builder.addAttrTypeList(attrTypes[i]);
        }

        for (int i = 0; i < 3; i++) {
            _builder.addAttrValueList(attr_value_container.newBuilder().setAttrValue(attrValues[i]).build());
        }

        Coconut.writeAttributeWithCallBack(_builder.build().toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] responseBytes) {
                try {
                    final WriteAttributeResponseMessage response = WriteAttributeResponseMessage.parseFrom(responseBytes);
                    final int attrStatus = response.getAttrWriteStatus();
                    // One status covers the combined write; a non-zero value produces a single
                    // error message that does not name which attribute was involved.
                    if(attrStatus == 0x00){
                        CooperLog.d("MOT Attrs", "MOT attributes successfully called");
                        onCallback.onSuccess("Finished all requests.");
                    } else {
                        onCallback.onError("Unable to set MOT configuration");
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to set MOT configuration");
                }

            }

            @Override
            public void onError() {
                // A transport failure uses the same message as a rejected or unparsable reply, so
                // the receiver cannot tell them apart.
                onCallback.onError("Unable to set MOT configuration");
            }
        });

    }

}
