/*
 * Sets a device's after-hours occupancy mode, its unoccupied level, or both, by building a
 * protobuf write-attribute request and passing the serialized bytes to
 * Coconut.writeAttributeWithCallBack. Every request goes to the given short address, with the
 * endpoint, profile, cluster and address mode taken from Constant. Each reply is parsed as a
 * WriteAttributeResponseMessage: a write status of 0 becomes onSuccess("Finished all requests."),
 * and a nonzero status, unparsable bytes or a transport error become onError with a message. The
 * class keeps no fields, so calls are independent and may be made in any order.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.WriteAttributeResponseMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;
import com.google.protobuf.InvalidProtocolBufferException;

public class AfterhoursOccupancyCluster {

    /**
     * Sends one attribute, the mode, with the boolean encoded as 1 for true and 0 for false; the
     * result arrives later through onCallback rather than as a return value.
     */
    public void setAhostate(int deviceAddress, boolean state, boolean shouldTransmit, OnCallback<String, String> onCallback) {
        CooperLog.d("AHOcluster", "Set After hours Occupancy State on ==> " + deviceAddress);
        WriteAttributeRequestMessage writeAttrGetAHtState = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(Constant.afterhoursOccupancyMode)
                .addAttrTypeList(Constant.aho_mot_ModeAttrType)
                .setProfileId(Constant.profileId)
                .setCmdDirection(0)
                .setDestShortAddr(deviceAddress)
                .addAttrValueList(attr_value_container.newBuilder()
                        .setAttrValue(state ? 1L : 0L))
                .setDestEndptId(Constant.destinationEndPoint)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .setClusterId(Constant.clusterId)
                .setManfCode(0)
                .setManfSpecific(0)
                .setEnableDefaultRsp(1)
                .build();

        CooperLog.d("AHO State", "Write attribute request : " + writeAttrGetAHtState.toString());
        // The request is serialized to bytes before the call, and the reply comes back through
        // ApisCallBack as raw bytes in onSuccess or as a bare onError with no bytes.
        Coconut.writeAttributeWithCallBack(writeAttrGetAHtState.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] response) {
                try {
                    WriteAttributeResponseMessage writeAttributeResponseMessage = WriteAttributeResponseMessage.parseFrom(response);
                    int attrStatus = writeAttributeResponseMessage.getAttrWriteStatus();
                    CooperLog.d("AHO State", "Write attribute response received. Write status : " + writeAttributeResponseMessage + " --> " + attrStatus);
                    // Only status 0 counts as success; any other status gets the same generic
                    // error text and appears only in the log, so a caller cannot tell which
                    // nonzero code came back.
                    if (attrStatus == 0) {
                        CooperLog.d("AHO State", "Write attribute successfully called");
                        onCallback.onSuccess("Finished all requests.");
                    } else {
                        onCallback.onError("Unable to set AHO state");
                    }

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to set AHO state");
                }
            }

            @Override
            public void onError() {
                // This path has no response bytes at all, so it uses a separate message from the
                // parse and rejection paths.
                onCallback.onError("Unable to get AHO state write response");
            }
        });
    }

    /**
     * The level passes through Converters.convertLevel before it is placed in the request; unlike
     * setAhostate, the boolean parameter comes before the value here.
     */
    public void setAhoUnoccupiedLevel(int deviceAddress, boolean shouldTransmit, int value, OnCallback<String, String> onCallback) {
        CooperLog.d("AHOcluster", "Set After hours Occupancy UnOccupied Level on ==> " + deviceAddress);
        WriteAttributeRequestMessage writeAttrAHOUnOcc = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(Constant.afterhoursOccupancyUnOccLevel)
                .addAttrTypeList(Constant.afterhoursUnOccLevelAttrType)
                .setProfileId(Constant.profileId)
                .setCmdDirection(0)
                .setDestShortAddr(deviceAddress)
                .addAttrValueList(attr_value_container.newBuilder()
                        .setAttrValue(Converters.convertLevel(value)))
                .setDestEndptId(Constant.destinationEndPoint)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .setClusterId(Constant.clusterId)
                .setManfCode(0)
                .setManfSpecific(0)
                .setEnableDefaultRsp(1)
                .build();

        CooperLog.d("Write req", writeAttrAHOUnOcc.toString());

        Coconut.writeAttributeWithCallBack(writeAttrAHOUnOcc.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] response) {
                try {
                    WriteAttributeResponseMessage writeAttributeResponseMessage = WriteAttributeResponseMessage.parseFrom(response);
                    int attrStatus = writeAttributeResponseMessage.getAttrWriteStatus();
                    if (attrStatus == 0) {
                        CooperLog.d("AHO UnOccupied Level", "Write attribute successfully called");
                        onCallback.onSuccess("Finished all requests.");
                    } else {
                        onCallback.onError("Unable to set AHO Unoccupied level");
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to set AHO Unoccupied level");
                }
            }

            @Override
            public void onError() {
                onCallback.onError("Unable to get AHO UnOcc Level write response");
            }
        });
    }

    /**
     * Writes the mode and the level in one request, so the device gets both values in a single
     * exchange instead of two separate calls.
     */
    public void setAhoAttributes(int deviceAddres, boolean state, int level, OnCallback<String, String> onCallback) {

        CooperLog.d("AHOcluster", "Set After hours Occupancy Attributes on ==> " + deviceAddres);

        // The three arrays are parallel: index 0 holds the mode's id, type and value, and index 1
        // holds the level's, so an entry added to one must be added to all three at the same
        // index.
        int[] attrIds = new int[2];
        int[] attrTypes = new int[2];
        int[] attrValues = new int[2];

        attrIds[0] = Constant.afterhoursOccupancyMode;
        attrTypes[0] = Constant.aho_mot_ModeAttrType;
        attrValues[0] = state ? 1 : 0;

        attrIds[1] = Constant.afterhoursOccupancyUnOccLevel;
        attrTypes[1] = Constant.afterhoursUnOccLevelAttrType;
        attrValues[1] = Converters.convertLevel(level);

        // The count of 2 is fixed and must equal the array length; adding a third attribute means
        // changing this number too.
        WriteAttributeRequestMessage.Builder attrmsg = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(2)
                .setProfileId(Constant.profileId)
                .setCmdDirection(0)
                .setDestShortAddr(deviceAddres)
                .setDestEndptId(Constant.destinationEndPoint)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .setClusterId(Constant.clusterId)
                .setManfCode(0)
                .setManfSpecific(0)
                .setEnableDefaultRsp(1);

        // Each loop appends in array order, so the i-th id, type and value line up in the message.
        // For example, state true and a level L give ids [mode, level] and values [1,
        // convertLevel(L)].
        for (int i = 0; i < attrIds.length; i++) {
            attrmsg.addAttrIdList(attrIds[i]);
        }
        for (int i = 0; i < attrTypes.length; i++) {
            attrmsg.addAttrTypeList(attrTypes[i]);
        }
        for (int i = 0; i < attrValues.length; i++) {
            attrmsg.addAttrValueList(attr_value_container.newBuilder()
                    .setAttrValue(attrValues[i]).build());
        }
        WriteAttributeRequestMessage writeAttrAHOAttributes = attrmsg.build();
        CooperLog.d("AHO Attributes", "Write attribute request : " + writeAttrAHOAttributes.toString());
        Coconut.writeAttributeWithCallBack(writeAttrAHOAttributes.toByteArray(), new ApisCallBack() {

            @Override
            public void onSuccess(byte[] response) {
                try {
                    WriteAttributeResponseMessage writeAttributeResponseMessage = WriteAttributeResponseMessage.parseFrom(response);
                    int attrStatus = writeAttributeResponseMessage.getAttrWriteStatus();
                    CooperLog.d("AHO Attrs", "Write attribute response received. Write status : " + writeAttributeResponseMessage + " --> " + attrStatus);
                    if (attrStatus == 0) {
                        CooperLog.d("AHO Attrs", "Write attribute successfully called");
                        onCallback.onSuccess("Finished all requests.");
                    } else {
                        onCallback.onError("Unable to set AHO configuration");
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to set AHO configuration");
                }
            }

            @Override
            public void onError() {
                onCallback.onError("Unable to set AHO configuration");
            }
        });
    }

}
