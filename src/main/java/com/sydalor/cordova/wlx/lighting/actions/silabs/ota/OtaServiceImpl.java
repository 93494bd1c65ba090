/*
 * Implements the OTA upgrade actions by turning JSON requests into calls on an IimageSync and an
 * IOTASession, then turning their replies back into JSON objects for the caller's OnCallback. A
 * firmware update parses its JSON array into entries. For each entry in turn, it streams the image
 * into its slot with FileUploadToBle and then asks for that slot to be validated; the next entry
 * starts only after the previous one succeeds. Session start, query, prune and abort pass straight
 * to the session object, and start and query replies are reshaped into
 * StartQueryOtaSessionResponse. The slot list and the update counter are instance fields shared
 * across callbacks.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.ota;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.callback.IOtaUpgrades;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.IOTASession;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.IimageSync;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.impl.ImageSyncImpl;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.impl.OTASessionImpl;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.AbortResponse;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.OtaSessionResponse;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.ServerStatusResponse;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.SlotDetails;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.ValidateOtaSlotResponse;
import com.sydalor.cordova.wlx.lighting.rcg.ota.apis.model.WriteToOtaSlotResponse;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OtaServiceImpl implements IOtaUpgrades {
    private String TAG = getClass().getName();
    /**
     * Slot details gathered for the current server-status query; the list is cleared at the start
     * of each query that goes on to fetch slots.
     */
    private ArrayList<SlotDetails> slotDetailsArrayList = new ArrayList<>();
    /**
     * Index of the update entry being processed; updateFirmware resets it to zero and its success
     * handler advances it.
     */
    int slotIncrementCount = 0;
    private IimageSync iimageSync = new ImageSyncImpl();
    private IOTASession iotaSession = new OTASessionImpl();


    /**
     * fetch status for server
     *
     * @param onCallback callback will get where a responds of all slot details
     */
    @Override
    public void queryServerStatus(OnCallback onCallback) {
        iimageSync.queryServerStatus(new OnCallback<ServerStatusResponse, String>() {
            @Override
            public void onSuccess(ServerStatusResponse serverStatusResponse) {
                // When the server status reports OTA as not running, the status is returned as it
                // is, without asking for slot details.
                if (serverStatusResponse.isOtaServerStatus()) {
                    slotDetailsArrayList.clear();
                    iimageSync.queryOTASlotStatus(new OnCallback<SlotDetails, String>() {
                        @Override
                        public void onSuccess(SlotDetails slotDetails) {
                            // Each slot detail the query delivers is appended, and the caller is
                            // answered only once the list holds as many entries as getNumSlots
                            // reports. Example: with two slots, the first reply leaves size 1 and
                            // sends nothing; the second makes size 2 and sends the JSON.
                            slotDetailsArrayList.add(slotDetails);
                            serverStatusResponse.setSlotDetails(slotDetailsArrayList);
                            if (serverStatusResponse.getSlotDetails() != null && serverStatusResponse.getNumSlots() == serverStatusResponse.getSlotDetails().size())
                                onCallback.onSuccess(serverStatusResponse.asJSONObject());
                        }

                        @Override
                        public void onError(String s) {
                            onCallback.onError(s);
                        }
                    });
                } else {
                    onCallback.onSuccess(serverStatusResponse.asJSONObject());
                }
            }

            @Override
            public void onError(String error) {
                onCallback.onError(error);
            }

        });
    }

    /**
     * @param updateFirmwareRequest Request body for over-the-air (OTA) update firmware command.
     * @param callback              will result fail or pass firmware update commands
     */
    @Override
    public void updateFirmware(JSONArray updateFirmwareRequest, OnCallback<JSONObject, String> callback) {
        // Gson reads the array into UpdateFirmwareRequest entries by matching JSON keys to field
        // names.
        List<UpdateFirmwareRequest> listOfUpdateFirmwareRequest = Arrays.asList((new GsonBuilder().create().fromJson(String.valueOf(updateFirmwareRequest), UpdateFirmwareRequest[].class)));

        if (listOfUpdateFirmwareRequest != null && !listOfUpdateFirmwareRequest.isEmpty()) {
            // The entries are written in turn; the last one's validation is the answer, and the
            // first error ends the update.
            slotIncrementCount = 0;
            writeAndValidate(listOfUpdateFirmwareRequest.get(slotIncrementCount), new OnCallback<JSONObject, String>() {
                @Override
                public void onSuccess(JSONObject successResponse) {
                    // Pre-increment moves to the next entry before the size test. With three
                    // entries, successes at index 0 and 1 start the next write, and the success at
                    // index 2 answers the caller. Passing this reuses the same handler for every
                    // entry.
                    if (++slotIncrementCount < listOfUpdateFirmwareRequest.size()) {
                        writeAndValidate(listOfUpdateFirmwareRequest.get(slotIncrementCount), this);
                    } else {
                        callback.onSuccess(successResponse);
                    }
                }

                @Override
                public void onError(String error) {
                    callback.onError(error);
                }
            });
        } else {
            // An empty array gets this error without touching any slot.
            callback.onError("OTA Failed, invalid Inputs");
        }

    }

    @Override
    public void startOtaSession(JSONArray jsonArray, OnCallback<JSONObject, String> callback) {
        List<OtaSessionStart> OtaSessionStartList = Arrays.asList((new GsonBuilder().create().fromJson(String.valueOf(jsonArray), OtaSessionStart[].class)));
        // Each entry starts its own session with the same callback, so the caller may hear back
        // once per entry.
        OtaSessionStartList.forEach(otaSessionStart -> {
            CooperLog.d("this is OTA section Start", "aaaaa==>");
            otasessionstart(otaSessionStart, callback);
        });
    }


    /**
     * write and validate ota
     */
    private void writeAndValidate(UpdateFirmwareRequest updateFirmwareRequest, OnCallback<JSONObject, String> onCallback) {
        // Uploads the entry's file to its slot and validates that same slot only after the upload
        // reports success. Exceptions thrown while opening the file are caught below and reported
        // with their message.
        try {
            FileUploadToBle fileUploadToBle = new FileUploadToBle();
            fileUploadToBle.sendByteChunkToBLE(iimageSync, updateFirmwareRequest.getSlot(), updateFirmwareRequest.getFilePath(), new OnCallback<WriteToOtaSlotResponse, String>() {
                @Override
                public void onSuccess(WriteToOtaSlotResponse writeToOtaSlotResponse) {
                    iimageSync.validateOTASlot(updateFirmwareRequest.getSlot(), new OnCallback<ValidateOtaSlotResponse, String>() {
                        @Override
                        public void onSuccess(ValidateOtaSlotResponse s) {
                            // A validation reply whose result is not OK still arrives as success,
                            // with isImageTransferSuccess false, so the update chain moves on to
                            // the next entry.
                            UpdateFirmwareResponse updateFirmwareResponse = updateResponse(s);
                            if (null != updateFirmwareResponse) {
                                onCallback.onSuccess(updateFirmwareResponse.asJSONObject());
                            } else {
                                onCallback.onError(" validate OTA fail");
                            }
                        }

                        @Override
                        public void onError(String s) {
                            // Any validation error is reported with this fixed message, not the
                            // text received.
                            onCallback.onError(" validate OTA fail");
                        }
                    });
                }

                @Override
                public void onError(String s) {
                    onCallback.onError(s);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            onCallback.onError(e.getMessage());
        }
    }

    private UpdateFirmwareResponse updateResponse(ValidateOtaSlotResponse validateOtaSlotResponse) {
        UpdateFirmwareResponse updateFirmwareResponse = new UpdateFirmwareResponse();
        // Example: slot 2 with result OK gives deviceType "2" and isImageTransferSuccess true; any
        // other result name gives false.
        updateFirmwareResponse.setDeviceType(String.valueOf(validateOtaSlotResponse.getSlot()));
        updateFirmwareResponse.setImageTransferSuccess(validateOtaSlotResponse.getResult().name().equalsIgnoreCase("OK"));
        return updateFirmwareResponse;
    }


    private void otasessionstart(OtaSessionStart otaSessionStart, OnCallback<JSONObject, String> onCallback) {

        int endpoint;
        // Only device type BPI-C, in any letter case, uses endpoint 0; every other type uses the
        // shared OTA session endpoint constant.
        if (!otaSessionStart.getDeviceType().equalsIgnoreCase("BPI-C")) {
            endpoint = Constant.OTA_SESSION_ENDPOINT;
        } else {
            endpoint = 0;

        }
        iotaSession.startOtaSession(otaSessionStart.getShortAddress(), endpoint, otaSessionStart.getSlotNumber(),
                new OnCallback<OtaSessionResponse, String>() {
                    @Override
                    public void onSuccess(OtaSessionResponse response) {
                        CooperLog.d(TAG, "OTA Session Complete ");
                        StartQueryOtaSessionResponse startQueryOtaSessionResponse = updateSessionResopnse(response);
                        onCallback.onSuccess(startQueryOtaSessionResponse.asJSONObject());
                    }

                    @Override
                    public void onError(String s) {
                        CooperLog.d(TAG, "OTA Session Complete ");
                        onCallback.onError(s);
                    }
                });
    }

    private StartQueryOtaSessionResponse updateSessionResopnse(OtaSessionResponse otaSessionResponse) {
        StartQueryOtaSessionResponse startQueryOtaSessionResponse = new StartQueryOtaSessionResponse();
        // The node id of the reply becomes the short address.
        startQueryOtaSessionResponse.setShortAddress(otaSessionResponse.getNodeId());
        String state = otaSessionResponse.getState().name();
        // The status is the state name fully upper-cased, since both the first letter and the rest
        // go through toUpperCase; for example, Active becomes ACTIVE. An empty name gives Error.
        startQueryOtaSessionResponse.setStatus(state.length() > 0 ? (state.substring(0, 1).toUpperCase() + state.substring(1).toUpperCase()) : "Error");
        // The session falls back to 0 when the reply carries no server status.
        startQueryOtaSessionResponse.setSession(otaSessionResponse.getServerStatusResponse() != null ? otaSessionResponse.getServerStatusResponse().getSession() : 0);
        return startQueryOtaSessionResponse;

    }

    @Override
    public void queryOtaSession(OnCallback onCallback) {
        // Query, prune and abort take no input. Each one forwards the session layer's success or
        // error to the caller and turns the reply into JSON.
        iotaSession.queryOtaSession(new OnCallback<OtaSessionResponse, String>() {
            @Override
            public void onSuccess(OtaSessionResponse otaSessionResponse) {
                StartQueryOtaSessionResponse startQueryOtaSessionResponse = updateSessionResopnse(otaSessionResponse);
                onCallback.onSuccess(startQueryOtaSessionResponse.asJSONObject());
            }

            @Override
            public void onError(String s) {
                onCallback.onError(s);
            }
        });

    }

    @Override
    public void pruneOtaSession(OnCallback onCallback) {
        iotaSession.pruneOtaSession(new OnCallback<OtaSessionResponse, String>() {
            @Override
            public void onSuccess(OtaSessionResponse s) {
                // Prune returns the raw session reply as JSON rather than reshaping it the way
                // start and query do.
                onCallback.onSuccess(s.asJSONObject());
            }

            @Override
            public void onError(String s) {
                onCallback.onError(s);
            }
        });
    }

    @Override
    public void abort(OnCallback onCallback) {
        iotaSession.abort(new OnCallback<AbortResponse, String>() {
            @Override
            public void onSuccess(AbortResponse s) {
                onCallback.onSuccess(s.asJSONObject());
            }

            @Override
            public void onError(String s) {
                onCallback.onError(s);
            }
        });
    }


}
