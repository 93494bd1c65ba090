/*
 * Sends OTA image-slot commands over the network connection's OTA transport and turns the replies
 * into response models. Each call builds an OtaServerCommand with one request set, serializes it
 * to bytes and sends it. In the transport's callback it parses the reply as an OtaServerEvent,
 * copies the matching sub-message into a model and passes that model to the caller's OnCallback.
 * The connection is fetched once at construction, and every call rebuilds the shared command
 * field. Failures from the transport or from parsing reach the caller's onError only after the
 * transport callback is unregistered.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis.impl;

import com.norrovio.macaroon.OtaServerCommand;
import com.norrovio.macaroon.OtaServerEvent;
import com.norrovio.macaroon.OtaSlotStatus;
import com.norrovio.macaroon.QueryOtaSlotStatus;
import com.norrovio.macaroon.QueryServerStatus;
import com.norrovio.macaroon.ServerStatus;
import com.norrovio.macaroon.ValidateOtaSlot;
import com.norrovio.macaroon.ValidateOtaSlotResult;
import com.norrovio.macaroon.WriteOtaSlot;
import com.norrovio.macaroon.WriteOtaSlotResult;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.IimageSync;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.ServerStatusResponse;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.SlotDetails;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.ValidateOtaSlotResponse;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.WriteToOtaSlotResponse;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

public class ImageSyncImpl  implements IimageSync, ISupplierInterface {
    private String TAG = this.getClass().getSimpleName();
    /**
     * Taken once in the constructor, so every command goes through the connection that existed at
     * that moment. A connection swapped in later is not seen here.
     */
    NetworkConnection networkConnection;
    /**
     * Holds the last command built. Each method overwrites it before sending, so it holds only the
     * most recent request, and none of the reply callbacks read it.
     */
    OtaServerCommand otaServerCommand;

    public ImageSyncImpl() {
        networkConnection = getInstanceSupplier().getNetworkConnection();
    }


    @Override
    public void queryServerStatus(final OnCallback<ServerStatusResponse, String> onCallback) {
        // The request is an OtaServerCommand with only the server-status query set, and that query
        // is an empty default message.
        otaServerCommand = OtaServerCommand.newBuilder()
                .setQueryServerStatus(QueryServerStatus.newBuilder().getDefaultInstanceForType())
                .build();

        // toByteArray gives the protobuf wire bytes. The anonymous callback then receives either
        // the reply bytes or an error string from the transport.
        networkConnection.getOtaTransport().send(otaServerCommand.toByteArray(), new OnCallback<byte[], String>() {
            @Override
            public void onSuccess(byte[] res) {
                try {
                    ServerStatusResponse serverStatusResponse = new ServerStatusResponse();
                    // A reply that cannot be parsed throws InvalidProtocolBufferException and
                    // lands in the catch, which reports a fixed message instead.
                    OtaServerEvent otaServerEvent = OtaServerEvent.parseFrom(res);
                    // If the reply carries no server status, protobuf returns a default instance,
                    // so the slot and session counts read as 0.
                    ServerStatus serverStatus = otaServerEvent.getServerStatus();
                    serverStatusResponse.setNumSlots(serverStatus.getNumSlots());
                    // Only the IDLE state maps to true; a server in any other state yields
                    // otaServerStatus false. The comparison uses the enum constant's name and
                    // ignores case.
                    if (serverStatus.getState().name().equalsIgnoreCase("IDLE")) {
                        serverStatusResponse.setOtaServerStatus(true);
                    } else {
                        serverStatusResponse.setOtaServerStatus(false);
                    }
                    serverStatusResponse.setSession(serverStatus.getSessions());

                    // The transport callback is unregistered before the caller is notified, on
                    // both the success and the failure paths of this method.
                    networkConnection.getOtaTransport().unRegistredCallBack();
                    onCallback.onSuccess(serverStatusResponse);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    networkConnection.getOtaTransport().unRegistredCallBack();
                    onCallback.onError("Error in server status response.");
                }
            }

            @Override
            public void onError(String error) {
                networkConnection.getOtaTransport().unRegistredCallBack();
                onCallback.onError(error);
            }
        });
    }

    @Override
    public void queryOTASlotStatus(final OnCallback<SlotDetails, String> onCallback) {
        // Builds a command whose only content is the slot-status query, again an empty default
        // message.
        otaServerCommand = OtaServerCommand.newBuilder()
                .setQueryOtaSlotStatus(QueryOtaSlotStatus.newBuilder().getDefaultInstanceForType())
                .build();

        networkConnection.getOtaTransport().send(otaServerCommand.toByteArray(), new OnCallback<byte[], String>() {
            @Override
            public void onSuccess(byte[] res) {
                try {

                    SlotDetails slotDetails = new SlotDetails();

                    OtaServerEvent otaServerEvent = OtaServerEvent.parseFrom(res);
                    OtaSlotStatus otaSlotStatus = otaServerEvent.getOtaSlotStatus();
                    // The slot is marked valid only when its state name is VALID_OTA; every other
                    // state gives false.
                    if (otaSlotStatus.getState().name().equalsIgnoreCase("VALID_OTA")) {
                        slotDetails.setValidOTA(true);
                    } else {
                        slotDetails.setValidOTA(false);
                    }
                    // Type id, firmware version (taken from ver) and slot number are copied as
                    // received, without range checks.
                    slotDetails.setTypeid(otaSlotStatus.getTypeid());
                    slotDetails.setFwVersion(otaSlotStatus.getVer());
                    slotDetails.setSlot(otaSlotStatus.getSlot());
                    onCallback.onSuccess(slotDetails);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    networkConnection.getOtaTransport().unRegistredCallBack();
                    onCallback.onError("Error in slot status response.");
                }
            }

            @Override
            public void onError(String error) {
                networkConnection.getOtaTransport().unRegistredCallBack();
                onCallback.onError(error);
            }
        });
    }

    @Override
    public void writeTo(int slot, int offset, ByteString data, final OnCallback<WriteToOtaSlotResponse, String> onCallback) {
        // Wraps slot, offset and data in a WriteOtaSlot request. The data bytes are sent as given,
        // so the caller decides the block size.
        otaServerCommand = OtaServerCommand.newBuilder()
                .setWriteOtaSlot(WriteOtaSlot.newBuilder()
                        .setSlot(slot)
                        .setOffset(offset)
                        .setData(data)
                        .build())
                .build();

        networkConnection.getOtaTransport().send(otaServerCommand.toByteArray(), new OnCallback<byte[], String>() {
            @Override
            public void onSuccess(byte[] res) {
                try {
                    WriteToOtaSlotResponse writeToOtaSlotResponse = new WriteToOtaSlotResponse();
                    OtaServerEvent otaServerEvent = OtaServerEvent.parseFrom(res);
                    // The reply echoes slot and offset together with the block length and a result
                    // code, so the caller can compare them with what it sent.
                    WriteOtaSlotResult writeOtaSlotResult = otaServerEvent.getWriteOtaSlotResult();
                    writeToOtaSlotResponse.setSlot(writeOtaSlotResult.getSlot());
                    writeToOtaSlotResponse.setOffset(writeOtaSlotResult.getOffset());
                    writeToOtaSlotResponse.setBlockLen(writeOtaSlotResult.getBlockLen());
                    writeToOtaSlotResponse.setResult(writeOtaSlotResult.getResult());
                    // The response is logged as JSON before it is delivered.
                    CooperLog.d("writeToOtaSlotResponse",writeToOtaSlotResponse.asJSONObject().toString());
                    onCallback.onSuccess(writeToOtaSlotResponse);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    networkConnection.getOtaTransport().unRegistredCallBack();
                    onCallback.onError("Error in writeTo response");
                }
            }

            @Override
            public void onError(String error) {
                networkConnection.getOtaTransport().unRegistredCallBack();
                onCallback.onError(error);
            }
        });
    }

    @Override
    public void validateOTASlot(int slot, final OnCallback<ValidateOtaSlotResponse, String> onCallback) {
        // The validate request names only the slot to check.
        otaServerCommand = OtaServerCommand.newBuilder()
                .setValidateOtaSlot(ValidateOtaSlot.newBuilder().setSlot(slot).build())
                .build();
        CooperLog.d("ValidateOtaSlotRequest", " ==>" + otaServerCommand.toString());
        networkConnection.getOtaTransport().send(otaServerCommand.toByteArray(), new OnCallback<byte[], String>() {
            @Override
            public void onSuccess(byte[] res) {
                try {
                    ValidateOtaSlotResponse validateOtaSlotResponse = new ValidateOtaSlotResponse();
                    OtaServerEvent otaServerEvent = OtaServerEvent.parseFrom(res);
                    // Fields are copied only when the reply carries a validate result. Otherwise
                    // onSuccess still fires, with an unfilled ValidateOtaSlotResponse.
                    if (otaServerEvent.hasValidateOtaSlotResult()) {
                        ValidateOtaSlotResult validateOtaSlotResult = otaServerEvent.getValidateOtaSlotResult();
                        validateOtaSlotResponse.setLen(validateOtaSlotResult.getLen());
                        validateOtaSlotResponse.setSlot(validateOtaSlotResult.getSlot());
                        // The reply's hash value is stored in the response's crc32 field.
                        validateOtaSlotResponse.setCrc32(validateOtaSlotResult.getHash());
                        validateOtaSlotResponse.setMfgid(validateOtaSlotResult.getMfgid());
                        validateOtaSlotResponse.setTypeid(validateOtaSlotResult.getTypeid());
                        validateOtaSlotResponse.setResult(validateOtaSlotResult.getResult());
                        validateOtaSlotResponse.setVer(validateOtaSlotResult.getVer());

                        CooperLog.d("ValidateOtaSlotResponse", " ==>" + validateOtaSlotResponse.asJSONObject());
                    }
                    onCallback.onSuccess(validateOtaSlotResponse);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    networkConnection.getOtaTransport().unRegistredCallBack();
                    onCallback.onError("Error in validateOTASlot response");
                }
            }

            @Override
            public void onError(String error) {
                // Transport errors are passed on unchanged after the callback is unregistered.
                networkConnection.getOtaTransport().unRegistredCallBack();
                onCallback.onError(error);
            }
        });
    }
}
