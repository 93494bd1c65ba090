package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.ReadAttributeRequestMessage;
import com.norrovio.macaroon.ReadAttributeResponseMessage;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.WriteAttributeResponseMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;
import com.google.protobuf.InvalidProtocolBufferException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes attributes on a paired light device through Coconut. Each method answers its
 * callback from the asynchronous reply. A reply whose attribute id does not match the request, or
 * whose write status is nonzero, produces no callback at all.
 */
public class DeviceDetailsCluster {
    /**
     * This method will make a get request to the light device to get the Actual level value
     * and reports it as a percentage.
     * attribute id : 0xF002;
     *
     * @param shordAddress node id of the light device which is paired with hub.
     **/
    public void getDimmingDeviceActualLevel(int shordAddress, final OnCallback<JSONObject, String> onCallback) {
        ReadAttributeRequestMessage readAttributeRequest = ReadAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(61442)
                .setDestShortAddr(shordAddress)
                .setDestEndptId(Constant.destinationEndPoint)
                .setClusterId(Constant.clusterId)
                .setCmdDirection(Constant.cmdDirection)
                .setEnableDefaultRsp(Constant.enableDefaultRsp)
                .setManfSpecific(Constant.manfSpecific)
                .setManfCode(Constant.manfCode)
                .setProfileId(Constant.profileId)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .build();

        Coconut.readAttribute(readAttributeRequest.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    ReadAttributeResponseMessage readAttributeResponse = ReadAttributeResponseMessage.parseFrom(result);
                    if (readAttributeResponse.getAttrId() == 61442) {
                        double responeValue = readAttributeResponse.getAttrValue(0);
                        // The raw level is on a 0..255 scale and is converted to a percentage
                        // here. For example, 128 gives 50.2, which rounds to 50, and 255 gives
                        // 100. The division happens on a double, so it does not truncate to 0.
                        double value = (responeValue / 255) * 100;
                        // Math.round on a double returns a long. For readings of 0..255 the result
                        // lies between 0 and 100, so the int cast keeps the value.
                        int roundValue = (int) Math.round(value);
                        // The log shows the unrounded percentage, while the callback gets the
                        // rounded one.
                        CooperLog.d("Read value for getDimmingDeviceActualLevel", String.valueOf(value));
                        JSONObject jsonObjectResopnse = new JSONObject();
                        jsonObjectResopnse.put("result", roundValue);
                        onCallback.onSuccess(jsonObjectResopnse);
                    }
                } catch (InvalidProtocolBufferException | JSONException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to fetch device details");
                }
            }

            @Override
            public void onError() {
                CooperLog.d("error getDimmingDeviceActualLevel" + " value", "Unable to fetch device details");
                onCallback.onError("Unable to fetch device details");
            }
        });
    }

    /**
     * This method is used to read an attribute of the occupancy cluster.
     * The hold time is reported in minutes.
     *
     * @param shordAddress node id of the light device which is paired with hub.
     * @param attributeId  attribute id which need to read.
     **/
    public void getAttributeDD(int shordAddress, int attributeId, final OnCallback onCallback) {
        // Reads one occupancy cluster attribute and passes its value on as an int through the
        // untyped OnCallback. Only the hold time is converted.
        Coconut.readAttribute(
                ReadAttributeRequestMessage.newBuilder()
                        // (required) attribute count is always 1.
                        .setAttrCount(Constant.attrCountOne)
                        // (required) list of attribute ids
                        .addAttrIdList(attributeId)

                        // (required) destination address
                        .setDestShortAddr(shordAddress)

                        // (required) destination endpoint id
                        .setDestEndptId(Constant.destinationEndPoint)
                        // (required) cluster id
                        .setClusterId(Constant.occupancyClusterId)
                        // (optional) direction of command
                        .setCmdDirection(Constant.cmdDirection)
                        // (optional) enable/disable of default response
                        .setEnableDefaultRsp(Constant.enableDefaultRsp)
                        // (optional) enable/disable of manufacture specific
                        .setManfSpecific(Constant.manfSpecific)
                        // (optional) set profile id
                        .setProfileId(Constant.profileId)
                        // dest addr mode
                        .setDstAddrMode(Constant.dstAddrModeTwo)
                        .build().toByteArray(), new ApisCallBack() {
                    @Override
                    public void onSuccess(byte[] result) {
                        try {
                            ReadAttributeResponseMessage readAttributeResponse = ReadAttributeResponseMessage.parseFrom(result);
                            int respId = readAttributeResponse.getAttrId();
                            if (respId == attributeId) {
                                // Only the first entry of the value list is read.
                                int valueToPublish = readAttributeResponse.getAttrValue(0);
                                CooperLog.d("getRequest " + attributeId + " value", String.valueOf(valueToPublish));
                                if (respId == Constant.getOCSHoldTime) {
                                    // Integer division truncates. A raw 90 reports 1 minute, and
                                    // any raw value under 60 reports 0.
                                    valueToPublish = valueToPublish / 60;
                                }
                                onCallback.onSuccess(valueToPublish);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            onCallback.onError("Unable to fetch device details");
                        }
                    }

                    @Override
                    public void onError() {
                        onCallback.onError("Unable to fetch device details");
                    }
                }
        );
    }

    /**
     * This method reads an attribute of the occupancy cluster and reports its attribute type
     * once the last response has arrived.
     *
     * @param shordAddress node id of the light device which is paired with hub.
     * @param attributeId  attribute id which need to read.
     **/
    public void getAttributeTypeFromDDResponse(int shordAddress, int attributeId, final OnCallback onCallback) {
        // keeps the attribute type until the response is done
        final int[] responseAttrType = {0};
        ReadAttributeRequestMessage readAttributeRequest = ReadAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(attributeId)
                .setDestShortAddr(shordAddress)
                .setDestEndptId(Constant.destinationEndPoint)
                .setClusterId(Constant.occupancyClusterId)
                .setCmdDirection(Constant.cmdDirection)
                .setEnableDefaultRsp(Constant.enableDefaultRsp)
                .setManfSpecific(Constant.manfSpecific)
                .setProfileId(Constant.profileId)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .build();

        Coconut.readAttribute(readAttributeRequest.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    ReadAttributeResponseMessage readAttributeResponse = ReadAttributeResponseMessage.parseFrom(result);
                    // A read may arrive as several replies. The type is taken from a matching
                    // reply that is not marked done, and the done reply only triggers the report.
                    // If no such reply came first, 0 is reported; if several came, the last one
                    // wins.
                    if (readAttributeResponse.getAttrId() == attributeId && !readAttributeResponse.getDone()) {
                        // The type is stored in a one-element array because the anonymous callback
                        // can only capture effectively final locals. The value still has to
                        // outlive the reply that set it.
                        responseAttrType[0] = readAttributeResponse.getAttrType();
                    }
                    // The done reply reports whatever was stored, even when its own attribute id
                    // differs from the request.
                    if (readAttributeResponse.getDone()) {
                        onCallback.onSuccess(responseAttrType[0]);
                    }
                } catch (InvalidProtocolBufferException e) {
                    onCallback.onError("Unable to fetch device details");
                }
            }

            @Override
            public void onError() {
                onCallback.onError("Unable to fetch device details");
            }
        });
    }


    /**
     * This method will make a get request to the light device to get the current daylight reading
     * attribute id : 0x0000;
     *
     * @param shordAddress node id of the light device which is paired with hub.
     **/
    public void getDayLightCurrentReadingForDeviceDetails(int shordAddress, final OnCallback<JSONObject, String> onCallback) {
        // Unlike the other reads here, this one uses Constant.destinationEndPointTwo on the
        // daylight cluster. The attribute id 0 below is the 0x0000 named in the javadoc.
        ReadAttributeRequestMessage getDayLightCurrentIlluminationReading = ReadAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(0)
                .setDestShortAddr(shordAddress)
                .setDestEndptId(Constant.destinationEndPointTwo)
                .setClusterId(Constant.dayLightClusterId)
                .setCmdDirection(Constant.cmdDirection)
                .setEnableDefaultRsp(Constant.enableDefaultRsp)
                .setManfSpecific(Constant.manfSpecific)
                .setProfileId(Constant.profileId)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .build();


        Coconut.readAttribute(getDayLightCurrentIlluminationReading.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    ReadAttributeResponseMessage readAttributeResponse = ReadAttributeResponseMessage.parseFrom(result);
                    CooperLog.d("success getDayLightCurrentReadingForDeviceDetails value", String.valueOf(readAttributeResponse));
                    int attrID = readAttributeResponse.getAttrId();
                    // The reading is passed on raw, with none of the scaling applied to the
                    // dimming level.
                    if (attrID == 0) {
                        int value = readAttributeResponse.getAttrValue(0);
                        CooperLog.d("success getDayLightCurrentReadingForDeviceDetails value", String.valueOf(value));
                        JSONObject jsonObjectResopnse = new JSONObject();
                        jsonObjectResopnse.put("result", value);
                        onCallback.onSuccess(jsonObjectResopnse);
                    }
                } catch (InvalidProtocolBufferException | JSONException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to fetch device details");
                }
            }

            @Override
            public void onError() {
                CooperLog.d("error getDayLightCurrentReadingForDeviceDetails", "");
                // A missing reply reports different text from a parse failure.
                onCallback.onError("Unable to get response");
            }
        });
    }

    /**
     * This method is used to set the value of dimming light
     *
     * @param shordAddress node id of the light device which is paired with hub.
     * @param percentage   is using for attr value
     * @param timerValue   timer value
     **/
    public void setDimmingDeviceLevel(int shordAddress, int percentage, int timerValue, final OnCallback<String, String> onCallback) {
        CooperLog.d("set value for setDimmingDeviceLevel==>", String.valueOf(percentage));
        // With a zero timer only attribute 57347 is written, with value 0. The percentage is
        // logged but not sent in this branch.
        if (timerValue == 0) {
            CooperLog.d("timer==>", String.valueOf(timerValue));
            WriteAttributeRequestMessage writeAttributeRequest = WriteAttributeRequestMessage.newBuilder()
                    .setAttrCount(Constant.attrCountOne)
                    .addAttrIdList(57347)
                    .addAttrTypeList(Constant.timerAttrType)
                    .setProfileId(Constant.profileId)
                    .addAttrValueList(
                            attr_value_container.newBuilder()
                                    .setAttrValue(timerValue)
                    )
                    .setDestShortAddr(shordAddress)
                    .setDestEndptId(Constant.destinationEndPoint)
                    .setDstAddrMode(Constant.dstAddrModeTwo)
                    .setClusterId(Constant.clusterId)
                    .build();

            Coconut.writeAttributeWithCallBack(writeAttributeRequest.toByteArray(), new ApisCallBack() {
                @Override
                public void onSuccess(byte[] result) {
                    try {
                        WriteAttributeResponseMessage writeAttributeResponse = WriteAttributeResponseMessage.parseFrom(result);
                        if (writeAttributeResponse.getAttrWriteStatus() == 0) {
                            CooperLog.d("setDimmingDeviceLevel", "successfully called");
                            onCallback.onSuccess("Finished all requests.");
                        } else {
                            onCallback.onError("Unable to fetch device details");
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                        onCallback.onError("Unable to fetch device details");
                    }

                }

                @Override
                public void onError() {
                    onCallback.onError("Unable to get the response");
                }
            });

        } else {
            CooperLog.d("timer==>", String.valueOf(timerValue));
            // Two attributes go in one request: level 57346, then timer 57347. The id, type and
            // value lists pair up by index, and the count must stay 2 to match them. For
            // percentage 40 and timer 30, the ids are [57346, 57347] and the values [40, 30]. The
            // percentage is written as given, with no 0..255 scaling like the one
            // getDimmingDeviceActualLevel reverses on read.
            WriteAttributeRequestMessage writeAttributeRequest = WriteAttributeRequestMessage.newBuilder()
                    .setAttrCount(2)
                    .addAttrIdList(57346)
                    .addAttrIdList(57347)
                    .addAttrTypeList(Constant.attrType)
                    .addAttrTypeList(Constant.timerAttrType)
                    .setProfileId(Constant.profileId)
                    .addAttrValueList(
                            attr_value_container.newBuilder()
                                    .setAttrValue(percentage)
                    )
                    .addAttrValueList(
                            attr_value_container.newBuilder()
                                    .setAttrValue(timerValue)
                    )
                    .setDestShortAddr(shordAddress)
                    .setDestEndptId(Constant.destinationEndPoint)
                    .setDstAddrMode(Constant.dstAddrModeTwo)
                    .setClusterId(Constant.clusterId)
                    .build();

            Coconut.writeAttributeWithCallBack(writeAttributeRequest.toByteArray(), new ApisCallBack() {
                @Override
                public void onSuccess(byte[] result) {
                    try {
                        WriteAttributeResponseMessage writeAttributeResponse = WriteAttributeResponseMessage.parseFrom(result);
                        if (writeAttributeResponse.getAttrWriteStatus() == 0) {
                            CooperLog.d("setDimmingDeviceLevel", "successfully called");
                            onCallback.onSuccess("Finished all requests.");
                        } else {
                            onCallback.onError("Unable to fetch device details");
                        }
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                        onCallback.onError("Unable to fetch device details");
                    }

                }

                @Override
                public void onError() {
                    onCallback.onError("Unable to get the response");
                }
            });

        }
    }

    /**
     * This method will make a set request to the light device to set the value and attribute
     *
     * @param shordAddress    node id of the light device which is paired with hub.
     * @param attributeId     attr_value_container attribute  need to write.
     * @param attributeType   attrType is needed for the write request
     * @param attributeValues write the value of the attr request
     **/
    public void setAttributeDD(int shordAddress, int attributeId, int attributeType, int attributeValues, final OnCallback onCallback) {
        // Writes one occupancy cluster attribute using the caller's type. attributeValues goes out
        // unconverted, so the division by 60 that getAttributeDD applies to the hold time is not
        // undone here. Success and failure are reported as Boolean true and false rather than as
        // text.
        Coconut.writeAttributeWithCallBack(
                WriteAttributeRequestMessage.newBuilder()
                        // (required) number of attributes to write
                        .setAttrCount(Constant.attrCountOne)

                        // (required) list of attribute ids
                        .addAttrIdList(attributeId)

                        // (required) attribute types for each attribute
                        .addAttrTypeList(attributeType)

                        // (required) list of attribute values
                        .addAttrValueList(
                                attr_value_container.newBuilder()
                                        .setAttrValue(attributeValues)
                        )

                        // (required) destination address
                        .setDestShortAddr(shordAddress)

                        // (required) destination endpoint id
                        .setDestEndptId(Constant.destinationEndPoint)
                        // (optional) cluster id
                        .setClusterId(Constant.occupancyClusterId)
                        // (optional) direction of command
                        .setCmdDirection(Constant.cmdDirection)
                        // (optional) enable/disable of default response
                        .setEnableDefaultRsp(Constant.enableDefaultRsp)
                        // (optional) enable/disable of manufacture specific
                        .setManfSpecific(Constant.manfSpecific)
                        // (optional) set profile id
                        .setProfileId(Constant.profileId)
                        // (optional) dest addr mode
                        .setDstAddrMode(Constant.dstAddrModeTwo)
                        .build().toByteArray(), new ApisCallBack() {
                    @Override
                    public void onSuccess(byte[] result) {
                        try {
                            WriteAttributeResponseMessage writeAttributeResponse = WriteAttributeResponseMessage.parseFrom(result);
                            if (writeAttributeResponse.getAttrWriteStatus() == 0) {
                                CooperLog.d("SetRequest" + attributeId, "success");
                                onCallback.onSuccess(true);
                            } else {
                                onCallback.onError(false);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            onCallback.onError(false);
                        }
                    }

                    @Override
                    public void onError() {
                        onCallback.onError(false);
                    }
                }
        );
    }

    /**
     * This method will make a set request to the light device to toggle on & off Emergency Mode
     *
     * @param shordAddress    node id of the light device which is paired with hub.
     * @param attributeId     attr_value_container attribute  need to write.
     * @param attributeValues write the value of the attr request
     **/
    public void setEmergencyToggleOnOff(int shordAddress, int attributeId, int attributeValues, final OnCallback onCallback) {
        // Writes one emergency mode attribute using Constant.attrType. When the value is 5, the
        // success path continues into a second write, so the caller's callback is answered once,
        // by whichever write ends the chain.
        Coconut.writeAttributeWithCallBack(
                WriteAttributeRequestMessage.newBuilder()
                        // (required) number of attributes to write
                        .setAttrCount(Constant.attrCountOne)

                        // (required) list of attribute ids
                        .addAttrIdList(attributeId)

                        // (required) attribute types for each attribute
                        .addAttrTypeList(Constant.attrType)

                        // (required) list of attribute values
                        .addAttrValueList(
                                attr_value_container.newBuilder()
                                        .setAttrValue(attributeValues)
                        )

                        // (required) destination address
                        .setDestShortAddr(shordAddress)

                        // (required) destination endpoint id
                        .setDestEndptId(Constant.destinationEndPoint)
                        // (optional) cluster id
                        .setClusterId(Constant.emergencyModeClusterId)
                        // (optional) direction of command
                        .setCmdDirection(Constant.cmdDirection)
                        // (optional) enable/disable of default response
                        .setEnableDefaultRsp(Constant.enableDefaultRsp)
                        // (optional) enable/disable of manufacture specific
                        .setManfSpecific(Constant.manfSpecific)
                        // (optional) set profile id
                        .setProfileId(Constant.profileId)
                        // (optional) dest addr mode
                        .setDstAddrMode(Constant.dstAddrModeTwo)
                        .build().toByteArray(), new ApisCallBack() {
                    @Override
                    public void onSuccess(byte[] result) {
                        try {
                            WriteAttributeResponseMessage writeAttributeResponse = WriteAttributeResponseMessage.parseFrom(result);
                            if (writeAttributeResponse.getAttrWriteStatus() == 0) {
                                CooperLog.d("SetRequest" + attributeId, "success");
                                // value 5 turns Emergency Mode on, which also needs the set id written
                                if (attributeValues == 5) {
                                    // Because onCallback is passed on, the caller sees success
                                    // only after both writes succeed. If the set-id write fails,
                                    // the caller gets onError(false) even though the toggle itself
                                    // was written.
                                    setEmergencySetID(shordAddress, Constant.EM_SET_ATTR_ID, Constant.EM_SET_ATTR_VALUE, onCallback);
                                } else {
                                    onCallback.onSuccess(true);
                                }
                            } else {
                                onCallback.onError(false);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            onCallback.onError(false);
                        }
                    }

                    @Override
                    public void onError() {
                        onCallback.onError(false);
                    }
                }
        );
    }

    /**
     * This method will make a set request to the light device to set value for Dr EM SET ID
     *
     * @param shordAddress    node id of the light device which is paired with hub.
     * @param attributeId     attr_value_container attribute  need to write.
     * @param attributeValues write the value of the attr request
     **/
    public void setEmergencySetID(int shordAddress, int attributeId, int attributeValues, final OnCallback onCallback) {
        // This method is public, so it can run alone as well as from the toggle chain. Like
        // setAttributeDD, it answers with Boolean true or false.
        Coconut.writeAttributeWithCallBack(
                WriteAttributeRequestMessage.newBuilder()
                        // (required) number of attributes to write
                        .setAttrCount(Constant.attrCountOne)

                        // (required) list of attribute ids
                        .addAttrIdList(attributeId)

                        // (required) attribute types for each attribute
                        .addAttrTypeList(Constant.attrType)

                        // (required) list of attribute values
                        .addAttrValueList(
                                attr_value_container.newBuilder()
                                        .setAttrValue(attributeValues)
                        )

                        // (required) destination address
                        .setDestShortAddr(shordAddress)

                        // (required) destination endpoint id
                        .setDestEndptId(Constant.destinationEndPoint)
                        // (optional) cluster id
                        .setClusterId(Constant.emergencyModeClusterId)
                        // (optional) direction of command
                        .setCmdDirection(Constant.cmdDirection)
                        // (optional) enable/disable of default response
                        .setEnableDefaultRsp(Constant.enableDefaultRsp)
                        // (optional) enable/disable of manufacture specific
                        .setManfSpecific(Constant.manfSpecific)
                        // (optional) set profile id
                        .setProfileId(Constant.profileId)
                        // (optional) dest addr mode
                        .setDstAddrMode(Constant.dstAddrModeTwo)
                        .build().toByteArray(), new ApisCallBack() {
                    @Override
                    public void onSuccess(byte[] result) {
                        try {
                            WriteAttributeResponseMessage writeAttributeResponse = WriteAttributeResponseMessage.parseFrom(result);
                            if (writeAttributeResponse.getAttrWriteStatus() == 0) {
                                CooperLog.d("SetRequest" + attributeId, "success");
                                onCallback.onSuccess(true);
                            } else {
                                onCallback.onError(false);
                            }
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            onCallback.onError(false);
                        }
                    }

                    @Override
                    public void onError() {
                        onCallback.onError(false);
                    }
                }
        );
    }

    /**
     * This method will make a get request to the light device to get the value of Emergency Mode Toggle State
     *
     * @param shordAddress node id of the light device which is paired with hub.
     * @param attributeId  attribute id which need to read.
     **/
    public void getEmergencyToggleState(int shordAddress, int attributeId, final OnCallback onCallback) {
        ReadAttributeRequestMessage emTGetRequestMessage = ReadAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(attributeId)
                .setDestShortAddr(shordAddress)
                .setDestEndptId(Constant.destinationEndPoint)
                .setClusterId(Constant.emergencyModeClusterId)
                .setCmdDirection(Constant.cmdDirection)
                .setEnableDefaultRsp(Constant.enableDefaultRsp)
                .setManfSpecific(Constant.manfSpecific)
                .setProfileId(Constant.profileId)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .build();

        Coconut.readAttribute(emTGetRequestMessage.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    ReadAttributeResponseMessage readAttributeResponse = ReadAttributeResponseMessage.parseFrom(result);
                    if (readAttributeResponse.getAttrId() == attributeId) {
                        int valueToPublish = readAttributeResponse.getAttrValue(0);
                        CooperLog.d("getRequest " + attributeId + " value", String.valueOf(valueToPublish));
                        // 5 is the value setEmergencyToggleOnOff writes to turn Emergency Mode on,
                        // so it maps to true. Any other value, including 0, maps to false.
                        if (valueToPublish == 5) {
                            onCallback.onSuccess(true);
                        } else {
                            onCallback.onSuccess(false);
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // Failures report a String while successes report a Boolean; the untyped
                    // OnCallback accepts both.
                    onCallback.onError("Unable to fetch Emergency Mode");
                }
            }

            @Override
            public void onError() {
                onCallback.onError("Unable to fetch Emergency Mode");
            }
        });
    }
}
