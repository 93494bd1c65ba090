/*
 * Builds attribute read and write requests as protobuf messages, sends them through Coconut and
 * reports outcomes via an untyped OnCallback. updateAttributeWithCb sends at once. The
 * updateOccupancySetValue overloads, updateHoldTimeAndEnergySaver and
 * updateOccupancySetCeilingSensor fill in fixed header fields and serialize through
 * buildWriteAttributeRequest. They then hand the bytes to queryWAReqWithDelay, which posts the
 * write to the main looper after timeDelay milliseconds. getOccupancySensorModeAttributeType reads
 * one attribute and collects its type in attrTypeList, a field shared by every call on the same
 * instance.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import android.os.Handler;
import android.os.Looper;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.ReadAttributeRequestMessage;
import com.norrovio.macaroon.ReadAttributeResponseMessage;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.WriteAttributeResponseMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

public class OccupancyCluster {

    /**
     * Holds attribute types from read replies; it is cleared at the start of each read call and
     * appended to when that read's reply arrives.
     */
    private List<Integer> attrTypeList = new ArrayList<Integer>();

    //Common method - Write Attribute Request
    public void updateAttributeWithCb(final int numOfAtr, final int attrIds[], final int attrTypes[], final int attrValues[], int destAddr, int endPointId, int clusterId, int addrMode, final OnCallback callback) {

        // The count field comes from numOfAtr, independent of how many elements the loops append.
        // The three arrays pair up by index, so they need equal lengths for each id to meet its
        // type and value.
        WriteAttributeRequestMessage.Builder _builder = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(numOfAtr)
                .setDestShortAddr(destAddr)
                .setDestEndptId(endPointId)
                .setClusterId(clusterId)
                .setManfSpecific(0)
                .setManfCode(0)
                .setEnableDefaultRsp(1)
                .setDstAddrMode(addrMode)
                .setProfileId(0x0104)
                .setCmdDirection(0);

        for (int i = 0; i < attrIds.length; i++) {
            _builder.addAttrIdList(attrIds[i]);
        }

        for (int i = 0; i < attrTypes.length; i++) {
            _builder.addAttrTypeList(attrTypes[i]);
        }

        for (int i = 0; i < attrValues.length; i++) {
            _builder.addAttrValueList(attr_value_container.newBuilder().setAttrValue(attrValues[i]).build());
        }

        WriteAttributeRequestMessage _message = _builder.build();

        CooperLog.d(" Calling updateAttributeWithCb request===>", _message.toString());

        Coconut.writeAttributeWithCallBack(_message.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] responseBytes) {
                try {
                    final WriteAttributeResponseMessage _message = WriteAttributeResponseMessage.parseFrom(responseBytes);
                    CooperLog.d("Calling on success updateAttributeWithCb Response ===> ", _message.toString());
                    // Success is reported for any parsed reply; the write status is only logged,
                    // and onSuccess always receives the string "Success".
                    callback.onSuccess("Success");
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    callback.onError("Error");
                }
            }

            @Override
            public void onError() {
                callback.onError("Error");
            }
        });

    }

    /**
     * Reads one attribute from endpoint 3 of cluster 0x0406 and appends the returned attribute
     * type to attrTypeList. onSuccess is called only when the list then holds more than one entry,
     * and it passes the first entry as an Integer.
     */
    public void getOccupancySensorModeAttributeType(int sAddrs, int attriId, final OnCallback callback) {

        // Clearing here discards types collected by any earlier read on this instance.
        attrTypeList.clear();

        final ReadAttributeRequestMessage message_register = ReadAttributeRequestMessage.newBuilder()
                .setAttrCount(0x01)
                .addAttrIdList(attriId)
                .setDestShortAddr(sAddrs)
                .setDestEndptId(3)
                .setClusterId(0x0406)
                .setCmdDirection(0)
                .setEnableDefaultRsp(1)
                .setManfSpecific(0)
                .setProfileId(0x0104)
                .setDstAddrMode(0x02)
                .setManfCode(0).build();

        Coconut.readAttribute(message_register.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] responseBytes) {
                try {
                    final ReadAttributeResponseMessage response = ReadAttributeResponseMessage.parseFrom(responseBytes);
                    attrTypeList.add(response.getAttrType());
                    if (attrTypeList != null && attrTypeList.size() > 1) {
                        callback.onSuccess(attrTypeList.get(0));
                    }
                } catch (InvalidProtocolBufferException e) {
                    // A parse failure and a transport error both give the same "Error" string.
                    callback.onError("Error");
                }
            }

            @Override
            public void onError() {
                callback.onError("Error");
            }

        });
    }


    //All features API Call using Time delay
    public void updateOccupancySetValue(int[] attrIds, int[] attrTypes, int[] attrValues, int destShortAddr, int destEndptId, int clusterId, int dstAddrMode, final OnCallback callback, int timeDelay) {

        // This overload always sends count 1 but still appends every element of the three arrays;
        // the overload below takes the count from the caller.
        int attrCount = 1;
        // Fixed header values: manufacturer fields 0, default response requested, profile 0x0104
        // and command direction 0.
        int manfSpecific = 0, manfCode = 0, enableDefaultRsp = 1, profileId = 0x0104, cmdDirection = 0;

        byte[] byteArray = buildWriteAttributeRequest(attrCount, attrIds, attrTypes, attrValues, destShortAddr, destEndptId, clusterId, manfSpecific, manfCode, enableDefaultRsp, dstAddrMode, profileId, cmdDirection);

        queryWAReqWithDelay(byteArray, timeDelay, callback);
    }

    //Dynamic API Call using Time delay
    public void updateOccupancySetValue(int attrCount, int[] attrIds, int[] attrTypes, int[] attrValues, int destShortAddr, int destEndptId, int clusterId, int dstAddrMode, final OnCallback callback, int timeDelay) {
        int manfSpecific = 0, manfCode = 0, enableDefaultRsp = 1, profileId = 0x0104, cmdDirection = 0;

        // Identical to the overload above except that attrCount is supplied by the caller.
        byte[] byteArray = buildWriteAttributeRequest(attrCount, attrIds, attrTypes, attrValues, destShortAddr, destEndptId, clusterId, manfSpecific, manfCode, enableDefaultRsp, dstAddrMode, profileId, cmdDirection);

        queryWAReqWithDelay(byteArray, timeDelay, callback);
    }

    /**
     * Overwrites indexes 0 and 1 of the caller's arrays with the two attribute ids, their types
     * from ZigbeeDef and the two values. The arrays therefore need at least two slots or an
     * ArrayIndexOutOfBoundsException is thrown, and they stay changed after the call. Example:
     * holdValue=300 and energySaver=1 send ids [0xC004, 0xC00B] with values [300, 1] to endpoint
     * 3, cluster 0xFD80.
     */
    public void updateHoldTimeAndEnergySaver(int holdValue, int energySaver, final int[] attrIds, final int[] attrTypes, int[] attrValues, int destShortAddr, int dstAddrMode, final OnCallback callback, int timeDelay) {

        attrIds[0] = 0xC004;
        attrIds[1] = 0xC00B;

        attrTypes[0] = ZigbeeDef.getAttrType(0xFD80, 0xC004);
        attrTypes[1] = ZigbeeDef.getAttrType(0xFD80, 0xC00B);

        attrValues[0] = holdValue;
        attrValues[1] = energySaver;

        // Count 2 matches the two attributes set above; any elements beyond index 1 are still
        // appended by the builder.
        int attrCount = 2, endPointId = 3, clusterId = 0xFD80, manfSpecific = 0, manfCode = 0, enableDefaultRsp = 1, profileId = 0x0104, cmdDirection = 0;

        byte[] byteArray = buildWriteAttributeRequest(attrCount, attrIds, attrTypes, attrValues, destShortAddr, endPointId, clusterId, manfSpecific, manfCode, enableDefaultRsp, dstAddrMode, profileId, cmdDirection);

        queryWAReqWithDelay(byteArray, timeDelay, callback);
    }

    /**
     * Only attrValues[0] is replaced. Ids and types come from the caller unchanged, and the
     * request goes to endpoint 3 of cluster 0x0406 with count 1.
     */
    public void updateOccupancySetCeilingSensor(int value, final int[] attrIds, final int[] attrTypes, int[] attrValues, int destShortAddr, int dstAddrMode, final OnCallback callback, int timeDelay) {
        attrValues[0] = value;
        int attrCount = 1, destEndPointId = 3, clusterId = 0x0406, manfSpecific = 0, manfCode = 0, enableDefaultRsp = 1, profileId = 0x0104, cmdDirection = 0;

        byte[] byteArray = buildWriteAttributeRequest(attrCount, attrIds, attrTypes, attrValues, destShortAddr, destEndPointId, clusterId, manfSpecific, manfCode, enableDefaultRsp, dstAddrMode, profileId, cmdDirection);

        queryWAReqWithDelay(byteArray, timeDelay, callback);
    }

    /**
     * Lists are filled from the whole arrays, not from attrCount, so the array lengths decide how
     * many entries are sent.
     */
    private byte[] buildWriteAttributeRequest(int attrCount, int[] attrIds, int[] attrTypes, int[] attrValues, int destShortAddr, int destEndptId, int clusterId, int manfSpecific, int manfCode, int enableDefaultRsp, int dstAddrMode, int profileId, int cmdDirection) {
        WriteAttributeRequestMessage.Builder _builder = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(attrCount)
                .setDestShortAddr(destShortAddr)
                .setDestEndptId(destEndptId)
                .setClusterId(clusterId)
                .setManfSpecific(manfSpecific)
                .setManfCode(manfCode)
                .setEnableDefaultRsp(enableDefaultRsp)
                .setDstAddrMode(dstAddrMode)
                .setProfileId(profileId)
                .setCmdDirection(cmdDirection);

        for (int i = 0; i < attrIds.length; i++) {
            _builder.addAttrIdList(attrIds[i]);
        }

        for (int i = 0; i < attrTypes.length; i++) {
            _builder.addAttrTypeList(attrTypes[i]);
        }

        for (int i = 0; i < attrValues.length; i++) {
            _builder.addAttrValueList(attr_value_container.newBuilder().setAttrValue(attrValues[i]).build());
        }

        WriteAttributeRequestMessage _message = _builder.build();

        byte[] byteArray = _message.toByteArray();
        return byteArray;
    }

    /**
     * Posts the write to the main thread's looper after timeDelay milliseconds, so this method
     * returns before anything is sent, and a delay of 0 or less still posts rather than running
     * inline. The reply's write status reaches onSuccess as an Integer whatever its value.
     */
    private void queryWAReqWithDelay(byte[] byteArray, int timeDelay, final OnCallback callback) {
        new Handler(Looper.getMainLooper())
                .postDelayed(() -> Coconut.writeAttributeWithCallBack(byteArray, new ApisCallBack() {
                    @Override
                    public void onSuccess(byte[] paramArrayOfByte) {
                        try {
                            WriteAttributeResponseMessage message = WriteAttributeResponseMessage.parseFrom(paramArrayOfByte);
                            CooperLog.d("OccupancyCluster", message.toString());
                            callback.onSuccess(message.getAttrWriteStatus());
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            callback.onError("Error" + e.getMessage());
                        }
                    }

                    @Override
                    public void onError() {
                        callback.onError("Error");
                    }
                }), timeDelay); //1000 = 1sec
    }
}
