/*
 * Wraps two bridge calls behind OnCallback. discover asks Coconut for the devices on a given
 * cluster and hands the parsed DeviceDiscoveryResponse to onSuccess. updateNetworkId writes one
 * network-id attribute to a single device and reports that device's write status. Both methods
 * return at once, and results arrive later through the ApisCallBack that Coconut invokes. There
 * the raw bytes are parsed as protobuf, and a parse failure or transport error becomes an onError
 * string. The class holds no state beyond its log tag.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.DeviceDiscoveryResponse;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.WriteAttributeResponseMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;
import com.google.protobuf.InvalidProtocolBufferException;

public class DeviceDiscovery {

  /**
   * Log tag shared by every CooperLog call in updateNetworkId.
   */
  private String TAG = "DiscoveryCuster";

  public void discover(int clusterId, final OnCallback<Object, String> onCallback) {
    Coconut.DeviceDiscovery(clusterId, new ApisCallBack() {
      @Override
      public void onSuccess(byte[] paramArrayOfByte) {
        try {
          DeviceDiscoveryResponse response = DeviceDiscoveryResponse.parseFrom(paramArrayOfByte);
          // onSuccess receives the whole parsed message typed as Object, so a receiver has to cast
          // it to DeviceDiscoveryResponse to read the devices.
          onCallback.onSuccess(response);
        } catch (InvalidProtocolBufferException e) {
          e.printStackTrace();
          // A parse failure passes the bare exception message, while a transport error passes the
          // fixed text "Error".
          onCallback.onError(e.getMessage());
        }
      }

      @Override
      public void onError() {
        onCallback.onError("Error");
      }
    });
  }

  public void updateNetworkId(Long networkId,
                              int sAddrs,
                              final OnCallback<Object, String> onCallback) {


    try {

      // A one-attribute write: count 1 matches the single id, type and value appended, and the
      // device is addressed by its short address on endpoint 1.
      WriteAttributeRequestMessage build = WriteAttributeRequestMessage.newBuilder()
        .setAttrCount(1)
        .setClusterId(Constant.PRIMARY_CLUSTER_ID)
        .addAttrIdList(Constant.NETWORKID_ATTR_ID)
        .addAttrTypeList(Constant.NETWORKID_ATTR_TYPE)
        .addAttrValueList(attr_value_container.newBuilder().setAttrValue(networkId))
        .setDestShortAddr(sAddrs)
        .setDestEndptId(1)
        .setProfileId(Constant.profileId)
        .setManfSpecific(Constant.manfSpecific)
        .setManfCode(Constant.manfCode)
        .setDstAddrMode(Constant.dstAddrModeTwo)
        .build();

      CooperLog.d(TAG, "Update NetworkId Req " + build.toString());

      Coconut.writeAttributeWithCallBack(build.toByteArray(), new ApisCallBack() {
        @Override
        public void onSuccess(byte[] paramArrayOfByte) {

          try {

            WriteAttributeResponseMessage response = WriteAttributeResponseMessage.parseFrom(paramArrayOfByte);
            CooperLog.d(TAG, "Update NetworkId Res Status  " + response.getAttrWriteStatus());
            CooperLog.d(TAG, "Update NetworkId Req " + response.toString());

            // The raw write status goes through onSuccess whatever its value, so a non-zero status
            // still arrives as success and must be checked by the receiver.
            onCallback.onSuccess(response.getAttrWriteStatus());

          } catch (InvalidProtocolBufferException e) {
            onCallback.onError("Error " + e.getMessage());
          }

        }

        @Override
        public void onError() {
          onCallback.onError("Unknown error");
        }
      });

    } catch (Exception e) {
      CooperLog.d(TAG, "Update NetworkId Error " + e.getMessage());
      // Catches any exception thrown while building or handing off the request, logs it and
      // reports it through onError with the message appended.
      onCallback.onError("Unknown error" + e.getMessage());
    }

  }


}
