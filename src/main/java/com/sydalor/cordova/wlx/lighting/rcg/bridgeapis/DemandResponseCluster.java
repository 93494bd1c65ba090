/*
 * Sends demand-response commands to one device through the Coconut bridge and reports the outcome
 * through an OnCallback. Each public method builds a protobuf request and serializes it to bytes.
 * It passes those bytes to a Coconut call together with an anonymous ApisCallBack, and that
 * callback parses the reply and turns it into one onSuccess or onError string. Attribute writes
 * count only status 0 as success, while test-mode requests count any reply that parses as success.
 * No state is kept between calls, so the methods can be called in any order.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.CancelLoadControlEventMessage;
import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.LoadControlEventMessage;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.WriteAttributeResponseMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

/**
 * Holds no fields, so one instance can serve any number of devices and requests.
 */
public class DemandResponseCluster {

    /***
     * This Function is used to assign the zones to DR clusters .
     * The zone addresses are written as a byte array to the zone assignment attribute of the DR cluster.
     **/

    public void assignUnassignZoneToDR(int shordAddress, ArrayList<String> zoneList, int endpointValue, final OnCallback<String, String> onCallback) {
        CooperLog.d("assign  zone to DR ==> ", String.valueOf(zoneList));

        // The builder is kept unbuilt because the zone byte array is only ready after the loop
        // below fills it. Unlike the reduction-rate write, this one turns on the default response.
        WriteAttributeRequestMessage.Builder readAttributeRequestMessage = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                .addAttrIdList(Constant.assignZoneAttrId)
                .addAttrTypeList(Constant.drAttrType)
                .setProfileId(Constant.profileId)
                .setCmdDirection(0)
                .setDestShortAddr(shordAddress)
                .setDestEndptId(endpointValue)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .setClusterId(Constant.drClusterId)
                .setManfCode(0)
                .setManfSpecific(0)
                .setEnableDefaultRsp(1);

        // Holds one byte per zone string, in list order. An empty list gives a zero-length array,
        // and the write is still sent.
        byte[] writeZoneList = new byte[zoneList.size()];

        for (int i = 0; i < zoneList.size(); i++) {
            try {
                // Byte.valueOf parses a signed decimal, so only strings from -128 to 127 fit. For
                // example, "12" stores 12, while "200" throws and goes to the catch.
                writeZoneList[i] = Byte.valueOf(zoneList.get(i));
            } catch (Exception e) {
                // A zone that fails to parse is logged, but its slot stays in the array with the
                // default value 0. The array length therefore always equals the list size.
                CooperLog.d("DRCluster", "Zone address " + zoneList.get(i) + "cannot be assigned to DR");
            }
        }

        // copyFrom copies the bytes, so later changes to writeZoneList would not reach the
        // request.
        ByteString byteString = ByteString.copyFrom(writeZoneList);

        attr_value_container setDRAttrValue = attr_value_container.newBuilder()
                .setAttrArray(byteString)
                .build();

        readAttributeRequestMessage.addAttrValueList(setDRAttrValue);

        // The outcome reaches the caller only through onCallback, since this method returns
        // nothing.
        Coconut.writeAttributeWithCallBack(readAttributeRequestMessage.build().toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    // A reply that cannot be parsed goes to the catch below and gets the same
                    // error message as a nonzero status.
                    WriteAttributeResponseMessage writeAttributeResponse = WriteAttributeResponseMessage.parseFrom(result);
                    // Only status 0 reports success. A reply with any other status reports an
                    // error through onError.
                    if (writeAttributeResponse.getAttrWriteStatus() == 0) {
                        CooperLog.d("assignZoneToDR ", "successfully called");
                        CooperLog.d("SetRequest " + Constant.assignZoneAttrId, " success");
                        onCallback.onSuccess("Finished all requests.");

                    } else {
                        onCallback.onError("Unable to assign Zone to DR");
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to assign Zone to DR");
                }
            }

            @Override
            public void onError() {
                // Used when the bridge reports no usable reply, and kept separate from the message
                // for a rejected write.
                onCallback.onError("Unable to get the response");
            }
        });


    }


    /***
     * This Function is used to set reduction rate for DR clusters .
     * DR Cluster is using attribute Id 0xC001 for the reduction rate.
     **/
    public void setReductionRateForDR(int shordAddress, int reduceValue, int endpointValue, final OnCallback<String, String> onCallback) {

        CooperLog.d("Set Reduction rate for DR ==> ", String.valueOf(reduceValue));

        // Built in one chain because its only value, the raw reduceValue, is known up front.
        // Unlike the zone write, it sets no command direction, manufacturer fields or
        // default-response flag.
        WriteAttributeRequestMessage setReductionRate = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(Constant.attrCountOne)
                // reduction rate attribute id
                .addAttrIdList(49153)
                .addAttrTypeList(Constant.attributeTypeReductionRate)
                .setProfileId(Constant.profileId)
                .addAttrValueList(
                        attr_value_container.newBuilder()
                                .setAttrValue(reduceValue)
                )
                .setDestShortAddr(shordAddress)
                .setDestEndptId(endpointValue)
                .setDstAddrMode(Constant.dstAddrModeTwo)
                .setClusterId(Constant.drClusterId)
                .build();


        Coconut.writeAttributeWithCallBack(setReductionRate.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    WriteAttributeResponseMessage writeAttributeResponse = WriteAttributeResponseMessage.parseFrom(result);
                    // As in the zone write, a nonzero status reports an error through onError.
                    if (writeAttributeResponse.getAttrWriteStatus() == 0) {
                        CooperLog.d("SetRequest " + 49153, " success");
                        onCallback.onSuccess("Finished all requests.");

                    } else {
                        onCallback.onError("Unable to set DR reduction");
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Unable to set DR reduction");

                }
            }

            @Override
            public void onError() {
                onCallback.onError("Unable to get the response");
            }
        });


    }


    /**
     * Sends a load control event when isTest is true and cancels it otherwise. reductionRate is
     * used only on the enable path.
     */
    public void enableDisableTestModeForDR(final int reductionRate, int shordAddress, boolean isTest, int endpointValue, final OnCallback<String, String> onCallback) {

        CooperLog.d("Set Test Mode for DR ==> ", String.valueOf(isTest));

        if (isTest) {
            // The fade rate is the same for every test event.
            int fadeRate = 10;
            // The percentage is the negated reductionRate, so a rate of 30 goes out as -30.
            // Addressing comes from the Constant endpoint and address-mode values.
            LoadControlEventMessage loadControlEventMessage = LoadControlEventMessage.newBuilder()
                    .setDestEndptId(Constant.destinationEndPoint)
                    .setDestAddr(shordAddress)
                    .setDstAddrMode(Constant.destnationAddressMode)//dest address mode
                    .setPercentage(-reductionRate)
                    .setFadeRate(fadeRate)
                    .build();

            CooperLog.d("DR TEST MODE : ", "Start Enable Test Mode Load Control : loadControlEventMessage" + loadControlEventMessage.toString());

            // No status field is checked here, unlike the attribute writes. Any reply that parses
            // as a LoadControlEventMessage counts as success.
            Coconut.loadControlEventRequest(loadControlEventMessage.toByteArray(), new ApisCallBack() {
                @Override
                public void onSuccess(byte[] result) {
                    try {
                        // The reply is parsed only to confirm it is well formed and to log it.
                        LoadControlEventMessage loadControlEventMessageResp = LoadControlEventMessage.parseFrom(result);
                        CooperLog.d("DR TEST MODE : ", "Enable Test Mode Load Control : loadControlEventMessage response " + loadControlEventMessageResp.toString());
                        onCallback.onSuccess("DR Test Enabled");

                    } catch (InvalidProtocolBufferException e) {
                        CooperLog.d("DR TEST MODE : ", "Enable Test Mode Load Control : exception " + e.getMessage());
                        onCallback.onError("DR Test Enable Error");

                    }
                }

                @Override
                public void onError() {
                    CooperLog.d("DR TEST MODE : ", "Enable Test Mode Load Control : loadControlEventMessage error");
                    onCallback.onError("DR Test Enable Error");
                }
            });

        } else {


            // The cancel message carries only the destination, with the same endpoint and address
            // mode as the enable path, so both requests reach the same target.
            CancelLoadControlEventMessage cancelLoadMessage = CancelLoadControlEventMessage.newBuilder()
                    .setDestEndptId(Constant.destinationEndPoint)
                    .setDestAddr(shordAddress)
                    .setDstAddrMode(Constant.destnationAddressMode)
                    .build();

            CooperLog.d("DR TEST MODE : ", "Cancel Test Mode Load Control - CancelLoadControlEventMessage Request" + cancelLoadMessage.toString());

            // As on the enable path, success means only that the reply parsed. Its contents are
            // logged but not inspected.
            Coconut.cancelLoadControlEventRequest(cancelLoadMessage.toByteArray(), new ApisCallBack() {
                @Override
                public void onSuccess(byte[] result) {

                    try {

                        CancelLoadControlEventMessage loadControlEventMessage = CancelLoadControlEventMessage.parseFrom(result);
                        CooperLog.d("DR TEST MODE : ", "Cancel Test Mode Load Control - CancelLoadControlEventMessage Response" + loadControlEventMessage.toString());
                        onCallback.onSuccess("DR Test Cancelled");

                    } catch (InvalidProtocolBufferException e) {
                        CooperLog.d("DR TEST MODE : ", "Cancel Test Mode Load Control : exception " + e.getMessage());
                        onCallback.onError("DR Test Cancel Error");

                    }

                }

                @Override
                public void onError() {

                    // No log line is written before this error is reported, unlike the enable
                    // path's error branch.
                    onCallback.onError("DR Test Cancel Error");

                }
            });

        }

    }

}
