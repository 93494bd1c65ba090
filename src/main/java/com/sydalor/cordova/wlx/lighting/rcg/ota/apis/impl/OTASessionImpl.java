/*
 * Drives an OTA session on the server through the OTA transport. Start, query, prune and abort
 * each build an OtaServerCommand with one request set, send its bytes and parse the reply as an
 * OtaServerEvent. Start maps the session status itself. Query and prune hand the event to
 * buildOtaSessionResponse, and so does abort when no abort result comes back; that method may call
 * onSuccess zero, one or two times. Transport errors reach the caller with a fixed prefix, and the
 * connection is read once at construction.
 */
package com.sydalor.cordova.wlx.lighting.rcg.ota.apis.impl;

import com.norrovio.macaroon.Abort;
import com.norrovio.macaroon.AbortResult;
import com.norrovio.macaroon.OtaServerCommand;
import com.norrovio.macaroon.OtaServerEvent;
import com.norrovio.macaroon.OtaSessionStatus;
import com.norrovio.macaroon.PruneOtaSession;
import com.norrovio.macaroon.QueryOtaSession;
import com.norrovio.macaroon.ServerStatus;
import com.norrovio.macaroon.StartOtaSession;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.IOTASession;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.AbortResponse;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.OtaSessionResponse;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.ServerStatusResponse;
import com.google.protobuf.InvalidProtocolBufferException;

public class OTASessionImpl implements IOTASession, ISupplierInterface {

    NetworkConnection networkConnection;
    /**
     * Every call rebuilds this field before sending, and the callbacks never read it.
     */
    OtaServerCommand otaServerCommand;

    public OTASessionImpl() {
        // getInstanceSupplier comes from ISupplierInterface, and the connection is taken from it
        // only once, here.
        networkConnection = getInstanceSupplier().getNetworkConnection();
    }

    @Override
    public void startOtaSession(int nodeId, int endpointId, int slotId, final OnCallback<OtaSessionResponse, String> onCallback) {
        // The start request carries node id, endpoint id and slot, each set as passed, with no
        // check against the server's slot count.
        otaServerCommand = OtaServerCommand.newBuilder().setStartOtaSession(StartOtaSession.newBuilder()
                .setNodeId(nodeId)
                .setEndpointId(endpointId)
                .setSlot(slotId)
                .build()
        ).build();

        networkConnection.getOtaTransport().send(otaServerCommand.toByteArray(), new OnCallback<byte[], String>() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    OtaSessionResponse otaSessionResponse = new OtaSessionResponse();
                    OtaServerEvent otaServerEvent = OtaServerEvent.parseFrom(result);
                    // A server status in the reply is attached to the response, with IDLE mapped
                    // to true and any other state to false, as in buildOtaSessionResponse.
                    if (otaServerEvent.hasServerStatus()){
                        ServerStatusResponse serverStatusResponse = new ServerStatusResponse();
                        ServerStatus serverStatus = otaServerEvent.getServerStatus();
                        serverStatusResponse.setNumSlots(serverStatus.getNumSlots());
                        if (serverStatus.getState().name().equalsIgnoreCase("IDLE")){
                            serverStatusResponse.setOtaServerStatus(true);
                        } else {
                            serverStatusResponse.setOtaServerStatus(false);
                        }
                        serverStatusResponse.setSession(serverStatus.getSessions());
                        otaSessionResponse.setServerStatusResponse(serverStatusResponse);
                    }
                    // The session fields are read whether or not the reply contains a session
                    // status. When it is absent, protobuf's default instance supplies zeros and
                    // the default state, and onSuccess still fires.
                    OtaSessionStatus otaSessionStatus = otaServerEvent.getOtaSessionStatus();
                    otaSessionResponse.setEndpointId(otaSessionStatus.getEndpointId());
                    otaSessionResponse.setNodeId(otaSessionStatus.getNodeId());
                    otaSessionResponse.setState(otaSessionStatus.getState());
                    otaSessionResponse.setSlot(otaSessionStatus.getSlot());
                    otaSessionResponse.setStateValue(otaSessionStatus.getStateValue());
                    otaSessionResponse.setUploadOffset(otaSessionStatus.getUploadOffset());
                    CooperLog.d("OtaSessionResponse===> ", otaSessionResponse.asJSONObject().toString());
                    onCallback.onSuccess(otaSessionResponse);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // A reply that fails to parse yields a fixed message carrying no detail from
                    // the exception.
                    onCallback.onError("Error in otaSession response.");
                }
            }

            @Override
            public void onError(String error) {
                // Transport errors get the same fixed text as a prefix; an error "timeout" arrives
                // as "Error in otaSession response.timeout", with no space between the two parts.
                onCallback.onError("Error in otaSession response." + error);
            }
        });
    }

    @Override
    public void pruneOtaSession(final OnCallback onCallback) {
        // Created before sending and captured by the callback, so buildOtaSessionResponse fills
        // this object when the reply arrives.
        final OtaSessionResponse otaSessionResponse = new OtaSessionResponse();
        otaServerCommand = OtaServerCommand.newBuilder().setPruneOtaSession(PruneOtaSession.newBuilder()
                .build()
        ).build();
        otaServerCommand.toByteArray();

        networkConnection.getOtaTransport().send(otaServerCommand.toByteArray(), new OnCallback<byte[], String>() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    // The parsed event goes to buildOtaSessionResponse together with the shared
                    // response object and the caller's callback, and that method decides between
                    // success and error.
                    buildOtaSessionResponse(OtaServerEvent.parseFrom(result), otaSessionResponse, onCallback);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Error in prune response.");
                }
            }

            @Override
            public void onError(String error) {
                // As in start, the transport's error text is appended directly to the fixed
                // prefix.
                onCallback.onError("Error in prune response." + error);
            }
        });
    }

    @Override
    public void queryOtaSession(final OnCallback onCallback) {
        // Same flow as prune, differing only in the request type and the error text.
        final OtaSessionResponse otaSessionResponse = new OtaSessionResponse();
        otaServerCommand = OtaServerCommand.newBuilder().setQueryOtaSession(QueryOtaSession.newBuilder()
                .build()
        ).build();

        networkConnection.getOtaTransport().send(otaServerCommand.toByteArray(), new OnCallback<byte[], String>() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    buildOtaSessionResponse(OtaServerEvent.parseFrom(result), otaSessionResponse, onCallback);
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError("Error in query Ota Session response.");
                }
            }

            @Override
            public void onError(String error) {
                onCallback.onError("Error in query Ota Session response." + error);
            }
        });
    }

    /**
     * Turns a server event into session callbacks. Server status with 0 sessions reports a SUCCESS
     * placeholder with zero ids; a session status then reports the real fields. If an event
     * carries both, onSuccess fires twice on the same object, the second overwriting the first. If
     * neither applies, onError fires.
     */
    private void buildOtaSessionResponse(OtaServerEvent otaServerEvent, OtaSessionResponse otaSessionResponse, OnCallback onCallback){
        // Logs the response object before it is filled, so this line shows it as the caller
        // created it.
        CooperLog.d("OtaSession status=======> ", "queryOtaSession===>" + otaSessionResponse.toString());
        if (otaServerEvent.hasServerStatus()){
            ServerStatusResponse serverStatusResponse = new ServerStatusResponse();
            ServerStatus serverStatus = otaServerEvent.getServerStatus();
            serverStatusResponse.setNumSlots(serverStatus.getNumSlots());
            if (serverStatus.getState().name().equalsIgnoreCase("IDLE")){
                serverStatusResponse.setOtaServerStatus(true);
            } else {
                serverStatusResponse.setOtaServerStatus(false);
            }
            serverStatusResponse.setSession(serverStatus.getSessions());
            // Attached before the session check, so the server status is already on the response
            // if a later branch reports it.
            otaSessionResponse.setServerStatusResponse(serverStatusResponse);
            // No active session: report a completed placeholder session
            if (serverStatus.getSessions() == 0) {
                // When the event has no session status, this returns protobuf's default instance
                // and the upload offset reads as 0; otherwise the event's own offset is used.
                OtaSessionStatus otaSessionStatusNoSession = otaServerEvent.getOtaSessionStatus();
                otaSessionResponse.setEndpointId(0);
                otaSessionResponse.setNodeId(0);
                // The state is forced to SUCCESS and the ids and slot to 0, whatever the event
                // holds for them.
                otaSessionResponse.setState(OtaSessionStatus.State.SUCCESS);
                otaSessionResponse.setSlot(0);
                otaSessionResponse.setStateValue(0);
                otaSessionResponse.setUploadOffset(otaSessionStatusNoSession.getUploadOffset());
                CooperLog.d("OtaSession status====> ", "queryOtaSession===>" + otaSessionResponse.toString());
                onCallback.onSuccess(otaSessionResponse);
            }
        }
        if (otaServerEvent.hasOtaSessionStatus()) {
            OtaSessionStatus otaSessionStatus = otaServerEvent.getOtaSessionStatus();
            otaSessionResponse.setEndpointId(otaSessionStatus.getEndpointId());
            otaSessionResponse.setNodeId(otaSessionStatus.getNodeId());
            otaSessionResponse.setState(otaSessionStatus.getState());
            otaSessionResponse.setSlot(otaSessionStatus.getSlot());
            otaSessionResponse.setStateValue(otaSessionStatus.getStateValue());
            otaSessionResponse.setUploadOffset(otaSessionStatus.getUploadOffset());

            CooperLog.d("OtaSession status=======> ", "queryOtaSession===>" + otaSessionResponse.toString());
            onCallback.onSuccess(otaSessionResponse);
        }
        // The error condition is the complement of the two success cases. A server status with 2
        // sessions and no session status ends here with onError, and onSuccess is never called.
        if (!otaServerEvent.hasOtaSessionStatus()
                && !(otaServerEvent.hasServerStatus() && otaServerEvent.getServerStatus().getSessions() == 0)) {
            onCallback.onError("Error in ota session response.");
        }
    }

    @Override
    public void abort(final OnCallback onCallback) {
        // Used only when the reply has no abort result, in which case it is passed to
        // buildOtaSessionResponse.
        final OtaSessionResponse otaSessionResponse = new OtaSessionResponse();
        otaServerCommand = OtaServerCommand.newBuilder().setAbort(Abort.newBuilder()
                .build()
        ).build();


        networkConnection.getOtaTransport().send(otaServerCommand.toByteArray(), new OnCallback<byte[], String>() {
            @Override
            public void onSuccess(byte[] result) {
                try {
                    OtaServerEvent otaServerEvent = OtaServerEvent.parseFrom(result);
                    AbortResponse abortResponse = new AbortResponse();
                    // An abort result is reported as an AbortResponse instead of a session
                    // response, so the raw callback may receive either type.
                    if (otaServerEvent.hasAbortResult()) {
                        AbortResult abortResult = otaServerEvent.getAbortResult();
                        CooperLog.d("AbortResult=======> ", "AbortResult===>" + abortResult.getResult() + " aasas " + abortResult.getResultValue());
                        String state = abortResult.getResult().name();
                        // Only the OK result name becomes "Success" and every other result becomes
                        // "Failed". Both outcomes go through onSuccess rather than onError.
                        if (state.equalsIgnoreCase("OK")) {
                            abortResponse.setResult("Success");
                        } else{
                            abortResponse.setResult("Failed");
                        }
                        // onSuccess fires once on this path, and buildOtaSessionResponse is not
                        // reached.
                        onCallback.onSuccess(abortResponse);
                    } else {
                        buildOtaSessionResponse(otaServerEvent, otaSessionResponse, onCallback);
                    }
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    // Parse and transport failures in abort reuse the query-session error text.
                    onCallback.onError("Error in query Ota Session response.");
                }
            }

            @Override
            public void onError(String error) {
                onCallback.onError("Error in query Ota Session response." + error);
            }
        });
    }
}
