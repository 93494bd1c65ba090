/*
 * Writes one contact-closure input's configuration to a device, then saves the device record.
 * buildConfig turns the chosen input number into an endpoint and the mode name into a code, and
 * writeAlertDemandAHOvalues sends that as a write on cluster id 15. For a maintained manual action
 * the reply starts a chain: the open action is written on cluster id 7 (scene or zone form), then
 * setCloseAction writes the close action the same way, and only then does updateDevice store the
 * cci list. Each step starts only from the previous step's success callback; a transport error or
 * unparsable reply stops the chain at that point and goes to onCallback.onError, and writes
 * already sent stay on the device.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.WriteAttributeResponseMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.CCIInput;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CCICluster {

    /**
     * selected must be non-null, since equals is called on it; a mode string that matches none of
     * the names sends nothing and never calls onCallback.
     */
    public void buildConfig(DeviceDetailsDB deviceDetails, int inputStateSelected, String selected, ArrayList<CCIInput> cci, int timeoutSelected, CCIInput cciInput, OnCallback onCallback) throws JSONException {

        int deviceEndPoint = 0;

        int config = 0;

        // Inputs 1 to 4 map to endpoints 2 to 5, for example input 3 to endpoint 4; any other
        // number leaves endpoint 0 and is still sent.
        if (inputStateSelected == 1) {

            deviceEndPoint = 2;

        } else if (inputStateSelected == 2) {

            deviceEndPoint = 3;

        } else if (inputStateSelected == 3) {

            deviceEndPoint = 4;

        } else if (inputStateSelected == 4) {

            deviceEndPoint = 5;
        }

        // Mode codes: noConfiguration 0, afterHoursOCS 2, demandResponse 3, alertMode 4,
        // manualAction 5.
        if (selected.equals("noConfiguration")) {

            config = 0;
        } else if (selected.equals("afterHoursOCS")) {

            config = 2;
        } else if (selected.equals("demandResponse")) {

            config = 3;
        } else if (selected.equals("alertMode")) {

            config = 4;
        } else if (selected.equals("manualAction")) {

            config = 5;
        }

        // These three modes also write the timeout. For example, alertMode with timeout 30 sends
        // ids {49157, 49158}, types {48, 16} and values {4, 30}.
        if (selected.equals("afterHoursOCS") || selected.equals("demandResponse") || selected.equals("alertMode")) {

            writeAlertDemandAHOvalues(2, new int[]{49157, 49158},
                    new int[]{48, 16}, new int[]{config, timeoutSelected},
                    deviceEndPoint, deviceDetails, cci, selected, cciInput, onCallback);

        } else if (selected.equals("noConfiguration")) {

            // noConfiguration and manualAction send the same single-attribute shape and differ
            // only in the value, 0 or 5.
            writeAlertDemandAHOvalues(1, new int[]{49157},
                    new int[]{48}, new int[]{config}, deviceEndPoint, deviceDetails, cci, selected, cciInput, onCallback);

        } else if (selected.equals("manualAction")) {

            writeAlertDemandAHOvalues(1, new int[]{49157},
                    new int[]{48}, new int[]{config}, deviceEndPoint, deviceDetails, cci, selected, cciInput, onCallback);

        }
    }

    /**
     * Replaces the device's cci list in memory and then saves the record by its id. Success
     * reaches the caller as a JSONObject {"result":"success"} and a database failure as the
     * DBError itself, which the raw OnCallback type allows.
     */
    public void updateDevice(DeviceDetailsDB deviceDetails, ArrayList<CCIInput> cci, OnCallback onCallback) {

        deviceDetails.setCci(cci);
        DevicesDBHelper dbHelper = new DevicesDBHelper();
        dbHelper.updateDevice(deviceDetails.getId(), deviceDetails, new OnCallback<String, DBError>() {

            @Override
            public void onSuccess(String tables) {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("result", "success");
                    onCallback.onSuccess(jsonObject);
                } catch (JSONException e) {
                    // put with a fixed key and a fixed string is not expected to throw, so any
                    // JSONException is rethrown unchecked instead of going to onCallback.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(DBError error) {
                onCallback.onError(error);
            }
        });
    }

    /**
     * Index i of alert_demand_aho, configurationType and config together form one attribute write,
     * so the three arrays must be in matching order. For a maintained manualAction, a parsed response
     * continues with the open action; every other mode goes straight to updateDevice.
     */
    public void writeAlertDemandAHOvalues(int attr_count, int[] alert_demand_aho, int[] configurationType, int[] config, int endPoint,
                                          DeviceDetailsDB deviceDetails, ArrayList<CCIInput> cci, String selected, CCIInput cciInput, OnCallback onCallback) {

        // attr_count comes from the caller, not from the array lengths; each caller in buildConfig
        // passes a count equal to the length of its arrays.
        WriteAttributeRequestMessage.Builder writeCCI = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(attr_count)
                .setDestShortAddr(deviceDetails.getUnicastAddress())
                .setClusterId(15)
                .setManfSpecific(0)
                .setManfCode(0)
                .setDstAddrMode(2)
                .setProfileId(260)
                .setCmdDirection(0)
                .setDestEndptId(endPoint);

        for (int i = 0; i < alert_demand_aho.length; i++) {
            writeCCI.addAttrIdList(alert_demand_aho[i]);
        }
        for (int i = 0; i < configurationType.length; i++) {
            writeCCI.addAttrTypeList(configurationType[i]);
        }
        for (int i = 0; i < config.length; i++) {
            writeCCI.addAttrValueList(attr_value_container.newBuilder()
                    .setAttrValue(config[i]).build());
        }

        WriteAttributeRequestMessage msCCI = writeCCI.build();

        // The chain goes on from any reply that parses, whatever attribute write status it holds.
        Coconut.writeAttributeWithCallBack(msCCI.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] response) {
                try {
                    WriteAttributeResponseMessage writeAttrResponse = WriteAttributeResponseMessage.parseFrom(response);
                    CooperLog.d("Calling on success updateAttributeWithCb Response ===> ", writeAttrResponse.toString());
                    // Manual action writes run as a chain: the open action, then the close action
                    // started from its response, then the database update.
                    // A momentary manual action has no open and close actions to write.
                    if (selected.equals("manualAction") && cciInput.getCciAction().getManualActionMaintainedMode() != null) {

                        // A maintained mode with no open action skips both open and close writes
                        // and goes straight to the database update.
                        if (cciInput.getCciAction().getManualActionMaintainedMode().getOpenAction() != null) {
                            // The scene form is chosen whenever a scene level is set; otherwise
                            // the zone level is used.
                            if (cciInput.getCciAction().getManualActionMaintainedMode().getOpenAction().getSceneLevel() != null) {

                                // Scene form: ids {53281, 53282} with values {2, scene unique id},
                                // for example {2, 7} for scene id 7.
                                int[] alert_demand_aho = new int[]{53281, 53282};
                                int[] attr_type = new int[]{32, 32};
                                int[] attr_value = new int[]{2, cciInput.getCciAction().getManualActionMaintainedMode().getOpenAction().getSceneLevel().getSceneUinqueId()};

                                writeSceneManualAction(deviceDetails.getUnicastAddress(), cciInput, endPoint, alert_demand_aho, attr_type, attr_value, deviceDetails, "open", cci, onCallback);

                            } else {
                                // Zone form: four attributes with values 1, 0, the converted
                                // level, and the zone's address minus 4096, for example 4100
                                // giving 4. The zone is looked up by UUID through ZoneDBHelper at
                                // the moment the reply arrives.
                                int[] alert_demand_aho = new int[]{53281, 53284, 53282, 53286};
                                int[] attr_type = new int[]{32, 32, 32, 32};
                                int[] attr_value = new int[]{1, 0, Converters.convertLevel(cciInput.getCciAction().getManualActionMaintainedMode().getOpenAction().getZoneLevel().getLevel()),
                                        new ZoneDBHelper().getZone(cciInput.getCciAction().getManualActionMaintainedMode().getOpenAction().getZoneLevel().getZoneUUID()).getZoneAddress() - 4096};

                                writeZoneManulaAction(deviceDetails.getUnicastAddress(), cciInput, endPoint, alert_demand_aho, attr_type, attr_value, deviceDetails, "open", cci, onCallback);
                            }
                        } else {
                            updateDevice(deviceDetails, cci, onCallback);
                        }

                    } else {
                        updateDevice(deviceDetails, cci, onCallback);
                    }

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError(e);
                }
            }

            @Override
            public void onError() {
                onCallback.onError("Error");
            }
        });
    }

    /**
     * Sends the zone form of a manual action on cluster id 7 with the count fixed at 4, so the
     * arrays must hold four entries. type decides what follows the reply.
     */
    public void writeZoneManulaAction(int deviceAddress, CCIInput cciInput, int endPoint, int[] alert_demand_aho, int[] attr_type, int[] attr_value,
                                      DeviceDetailsDB deviceDetails, String type, ArrayList<CCIInput> cci, OnCallback onCallback) {

        WriteAttributeRequestMessage.Builder writeCCI = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(4)
                .setDestShortAddr(deviceAddress)
                .setClusterId(7)
                .setManfSpecific(0)
                .setManfCode(0)
                .setDstAddrMode(2)
                .setProfileId(260)
                .setCmdDirection(0)
                .setDestEndptId(endPoint);

        for (int i = 0; i < alert_demand_aho.length; i++) {
            writeCCI.addAttrIdList(alert_demand_aho[i]);
        }
        for (int i = 0; i < attr_type.length; i++) {
            writeCCI.addAttrTypeList(attr_type[i]);
        }
        for (int i = 0; i < attr_value.length; i++) {
            writeCCI.addAttrValueList(attr_value_container.newBuilder()
                    .setAttrValue(attr_value[i]).build());
        }

        WriteAttributeRequestMessage msCCI = writeCCI.build();

        Coconut.writeAttributeWithCallBack(msCCI.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] response) {
                try {
                    WriteAttributeResponseMessage writeAttrResponse = WriteAttributeResponseMessage.parseFrom(response);
                    CooperLog.d("Calling on success updateAttributeWithCb Response ===> ", writeAttrResponse.toString());

                    // Only "open" goes on to the close write; setCloseAction passes "close", so
                    // the chain ends after its reply and cannot loop.
                    if (type.equals("open")) {

                        setCloseAction(deviceDetails.getUnicastAddress(), cciInput, endPoint, deviceDetails, cci, onCallback);

                    } else {
                        updateDevice(deviceDetails, cci, onCallback);
                    }

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError(e);
                }
            }

            @Override
            public void onError() {
                onCallback.onError("Error");
            }
        });
    }

    /**
     * Sends the scene form on cluster id 7 with the count fixed at 2, so the arrays must hold two
     * entries; what follows is decided by type, as in writeZoneManulaAction.
     */
    public void writeSceneManualAction(int deviceAddress, CCIInput cciInput, int endPoint, int[] alert_demand_aho, int[] attr_type, int[] attr_value,
                                       DeviceDetailsDB deviceDetails, String type, ArrayList<CCIInput> cci, OnCallback onCallback) {

        WriteAttributeRequestMessage.Builder writeCCI = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(2)
                .setDestShortAddr(deviceAddress)
                .setClusterId(7)
                .setManfSpecific(0)
                .setManfCode(0)
                .setDstAddrMode(2)
                .setProfileId(260)
                .setCmdDirection(0)
                .setDestEndptId(endPoint);

        for (int i = 0; i < alert_demand_aho.length; i++) {
            writeCCI.addAttrIdList(alert_demand_aho[i]);
        }
        for (int i = 0; i < attr_type.length; i++) {
            writeCCI.addAttrTypeList(attr_type[i]);
        }
        for (int i = 0; i < attr_value.length; i++) {
            writeCCI.addAttrValueList(attr_value_container.newBuilder()
                    .setAttrValue(attr_value[i]).build());
        }

        WriteAttributeRequestMessage msCCI = writeCCI.build();

        Coconut.writeAttributeWithCallBack(msCCI.toByteArray(), new ApisCallBack() {
            @Override
            public void onSuccess(byte[] response) {
                try {
                    WriteAttributeResponseMessage writeAttrResponse = WriteAttributeResponseMessage.parseFrom(response);
                    CooperLog.d("Calling on success updateAttributeWithCb Response ===> ", writeAttrResponse.toString());

                    if (type.equals("open")) {

                        setCloseAction(deviceDetails.getUnicastAddress(), cciInput, endPoint, deviceDetails, cci, onCallback);

                    } else {
                        updateDevice(deviceDetails, cci, onCallback);
                    }

                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                    onCallback.onError(e);
                }
            }

            @Override
            public void onError() {
                onCallback.onError("Error");
            }
        });
    }

    /**
     * Runs only after the open action's write has succeeded. It reads the maintained mode and its
     * close action without null checks, so both must be present. The address written to comes from
     * deviceDetails, not from deviceAddress.
     */
    public void setCloseAction(int deviceAddress, CCIInput cciInput, int endPoint, DeviceDetailsDB deviceDetails, ArrayList<CCIInput> cci, OnCallback onCallback) {

        if (cciInput.getCciAction().getManualActionMaintainedMode().getCloseAction().getSceneLevel() != null) {

            // Same layout as the open scene write, but with ids 53297 and 53298 in place of 53281
            // and 53282.
            int[] alert_demand_aho = new int[]{53297, 53298};
            int[] attr_type = new int[]{32, 32};
            int[] attr_value = new int[]{2, cciInput.getCciAction().getManualActionMaintainedMode().getCloseAction().getSceneLevel().getSceneUinqueId()};

            writeSceneManualAction(deviceDetails.getUnicastAddress(), cciInput, endPoint, alert_demand_aho, attr_type, attr_value, deviceDetails, "close", cci, onCallback);

        } else {

            // Same four-value layout as the open zone write, including the zone address minus
            // 4096, with the close ids 53297, 53300, 53298 and 53302.
            int[] alert_demand_aho = new int[]{53297, 53300, 53298, 53302};
            int[] attr_type = new int[]{32, 32, 32, 32};
            int[] attr_value = new int[]{1, 0, Converters.convertLevel(cciInput.getCciAction().getManualActionMaintainedMode().getCloseAction().getZoneLevel().getLevel()),
                    new ZoneDBHelper().getZone(cciInput.getCciAction().getManualActionMaintainedMode().getCloseAction().getZoneLevel().getZoneUUID()).getZoneAddress() - 4096};

            // Passing "close" makes the reply handler call updateDevice, which ends the chain.
            writeZoneManulaAction(deviceDetails.getUnicastAddress(), cciInput, endPoint, alert_demand_aho, attr_type, attr_value, deviceDetails, "close", cci, onCallback);

        }
    }
}
