/*
 * Sends open-loop daylight configuration writes to the bridge and turns each raw reply into a
 * callback result. The first two methods get a ready WriteAttributeRequestMessage from a fresh
 * OpenLoopRequestBuild, log it, serialize it and hand the bytes to
 * Coconut.writeAttributeWithCallBack. setAttributeOLDL instead builds a one-attribute message
 * itself from Constant values. In each case the ApisCallBack parses the reply as a
 * WriteAttributeResponseMessage and reports success only when its write status is 0. A parse
 * failure, a non-zero status and an error from the send all end in the caller's onError.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.WriteAttributeResponseMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.OpenLoopRequestBuild;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;
import com.google.protobuf.InvalidProtocolBufferException;

public class OpenLoopDaylightCluster {
    private final String TAG = "OpenLoopDaylightCluster";
    /**
     * Replaced by a new builder at the start of assignInputSensor and
     * enableDisableInputSensorOutputDevice, so each request is built from a fresh instance;
     * setAttributeOLDL does not use it.
     */
    OpenLoopRequestBuild openLoopRequestBuild;

    /**
     * Asks the builder for a sensor-assignment write for groupId and sends it. onCallback gets
     * onSuccess with the reply array's toString value on status 0. It gets onError with "onError"
     * when the send fails or the reply is unparsable, or "onError code:- N" for a non-zero status
     * N; for example, status 3 gives "onError code:- 3".
     */
    public void assignInputSensor(attr_value_container sensor, int groupId, OnCallback<String, String> onCallback) {
        openLoopRequestBuild = new OpenLoopRequestBuild();
        WriteAttributeRequestMessage assignSensorMessage = openLoopRequestBuild.assignSensorRequestBuild(sensor, groupId);
        CooperLog.d(TAG + " ==> assignInputSensor" + "==>", assignSensorMessage.toString());
        Coconut.writeAttributeWithCallBack(assignSensorMessage.toByteArray(), new ApisCallBack() {

            @Override
            public void onSuccess(byte[] bytes) {
                CooperLog.d(TAG + " ==> assignInputSensor" + "==> onSuccess", bytes.toString());
                WriteAttributeResponseMessage writeAttributeResponseMessage = null;
                try {
                    // If parsing throws, the two status logs below are skipped and the variable
                    // stays null, which the check after the catch turns into onError.
                    writeAttributeResponseMessage = WriteAttributeResponseMessage.parseFrom(bytes);
                    CooperLog.d(TAG + " ==> assignInputSensor==> onSuccess==> writeAttributeResponseMessage.getAttrWriteStatus()", writeAttributeResponseMessage.getAttrWriteStatus() + "");
                    CooperLog.d(TAG + " ==> assignInputSensor===> onSuccess==> writeAttributeResponseMessage.getDone()", writeAttributeResponseMessage.getDone() + "");
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                if (writeAttributeResponseMessage == null) {
                    onCallback.onError("onError");
                    return;
                }
                if (writeAttributeResponseMessage.getAttrWriteStatus() == 0) {
                    onCallback.onSuccess(bytes.toString());
                }
                else {
                    onCallback.onError("onError code:- " + writeAttributeResponseMessage.getAttrWriteStatus());
                }
            }

            @Override
            public void onError() {
                CooperLog.d(TAG + " ==> assignInputSensor" + "==> onError", "");
                onCallback.onError("onError");
            }
        });
    }

    /**
     * inputSensor selects the request: true builds the output-device enable/disable request, the
     * only one that carries panicStatus; false builds the sensor request and ignores panicStatus.
     * inputSensorEnabled is the on/off flag given to either builder, and reply handling matches
     * assignInputSensor.
     */
    public void enableDisableInputSensorOutputDevice(int groupId, boolean inputSensorEnabled, boolean inputSensor, boolean panicStatus, OnCallback<String, String> onCallback) {
        openLoopRequestBuild = new OpenLoopRequestBuild();
        WriteAttributeRequestMessage writeMessage;
        if (inputSensor) {
            writeMessage = openLoopRequestBuild.enableDisableOutputDevice(groupId, inputSensorEnabled, panicStatus);
        }
        else {
            writeMessage = openLoopRequestBuild.enableDisableSensor(groupId, inputSensorEnabled);
        }
        CooperLog.d(TAG + " ==> enableInputSensor" + "==>", writeMessage.toString());
        Coconut.writeAttributeWithCallBack(writeMessage.toByteArray(), new ApisCallBack() {

            @Override
            public void onSuccess(byte[] bytes) {
                CooperLog.d(TAG + " ==> enableInputSensor" + "==> onSuccess", bytes.toString());
                WriteAttributeResponseMessage writeAttributeResponseMessage = null;
                try {
                    writeAttributeResponseMessage = WriteAttributeResponseMessage.parseFrom(bytes);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
                // Checked before the status is logged, unlike assignInputSensor, so an unparsable
                // reply goes to onError without reading the null message.
                if (writeAttributeResponseMessage == null) {
                    onCallback.onError("onError");
                    return;
                }
                CooperLog.d(TAG + " ==> enableInputSensor==> onSuccess==> writeAttributeResponseMessage.getAttrWriteStatus()", writeAttributeResponseMessage.getAttrWriteStatus() + "");
                if (writeAttributeResponseMessage.getAttrWriteStatus() == 0) {
                    onCallback.onSuccess(bytes.toString());
                }
                else {
                    onCallback.onError("onError code:- " + writeAttributeResponseMessage.getAttrWriteStatus());
                }
            }

            @Override
            public void onError() {
                CooperLog.d(TAG + " ==> enableInputSensor" + "==> onError", "");
                onCallback.onError("onError");
            }
        });
    }

    /**
     * Writes one attribute using the fixed addressing fields from Constant. The raw OnCallback
     * receives true on status 0 and false on a non-zero status, a parse failure or an error of
     * the transport itself.
     */
    public void setAttributeOLDL(int destinationAddress, int attributeId, int attributeType, int value, OnCallback callback) {
        CooperLog.d("OLDL Address", String.valueOf(destinationAddress));

        // Every list gets exactly one entry, so index 0 of the id, type and value lists describes
        // the same attribute; the count comes from Constant.attrCountOne, and all addressing
        // fields except the destination address are taken from Constant.
        WriteAttributeRequestMessage writeAttributeRequestMessage = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(attributeId)
                .addAttrTypeList(attributeType)
                .addAttrValueList(attr_value_container.newBuilder().setAttrValue(value))
                .setDestShortAddr(destinationAddress)
                .setDestEndptId(Constant.destinationEndPoint)
                .setClusterId(Constant.clusterId)
                .setCmdDirection(Constant.cmdDirection)
                .setEnableDefaultRsp(Constant.enableDefaultRsp)
                .setManfSpecific(Constant.manfSpecific)
                .setProfileId(Constant.profileId)
                .setDstAddrMode(Constant.destnationAddressMode)
                .build();

        // Because callback is the raw OnCallback type, Boolean true/false are passed unchecked
        // where the parameterized methods above pass strings.
        Coconut.writeAttributeWithCallBack(writeAttributeRequestMessage.toByteArray(), new ApisCallBack() {

            @Override
            public void onSuccess(byte[] bytes) {
                try {
                    WriteAttributeResponseMessage writeAttributeResponseMessage = WriteAttributeResponseMessage.parseFrom(bytes);
                    CooperLog.d("OpenLoopDaylightCluster", "Response of setAttributeOLDL " + attributeId + writeAttributeResponseMessage.toString());
                    if (writeAttributeResponseMessage.getAttrWriteStatus() == 0) {
                        CooperLog.d("SetRequest=============>" + attributeId, "success");
                        callback.onSuccess(true);
                    }
                    else {
                        callback.onError(false);
                    }

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    callback.onError(false);
                }
            }

            @Override
            public void onError() {
                callback.onError(false);
            }
        });
    }

}
