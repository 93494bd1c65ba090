/*
 * Serves per-device CCI input settings. getCCIConfigDetails loads a device through the injected
 * devices helper and returns its CCI list as JSON. getCCIInputStatus reads one attribute from the
 * endpoint tied to an input and turns the reply into an Open or Close status. saveCCIConfiguration
 * parses a submitted input, swaps it into the device's stored list and hands everything to
 * CCICluster.buildConfig. Results come back through OnCallback, with failures given as strings,
 * and the static constructCCI helpers build default inputs 1 to 4, each with exactly one action
 * mode filled in.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.cciResponse;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.ReadAttributeRequestMessage;
import com.norrovio.macaroon.ReadAttributeResponseMessage;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.callback.ICCIConfigResponse;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.cciResponse.CCIResponseDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceDBLayer;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.Action;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.CCIActions;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.CCIInput;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.NoConfiguration;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.OpenCloseAction;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.CCICluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.ApisCallBack;
import com.google.gson.Gson;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class CCIConfigResponseImpl implements ICCIConfigResponse, ISupplierInterface {

    /**
     * Used as the log tag when building the JSON reply fails.
     */
    private String TAG = getClass().getName();
    private IAreaDBHelper areaDBHelper;
    private CCIResponseDBHelper cciResponseDBHelper;
    private IDevicesDBHelper iDevicesDBHelper;
    private IZoneDBHelper zoneDBHelper;
    private DeviceDBLayer deviceDBLayer;

    /**
     * Instances are normally built by CCIConfigResponseImpl_Factory, which supplies all four
     * helpers from its providers.
     */
    @Inject
    public CCIConfigResponseImpl(IAreaDBHelper areaDBHelper, CCIResponseDBHelper cciResponseDBHelper, IDevicesDBHelper devicesDBHelper, IZoneDBHelper zoneDBHelper) {
        this.areaDBHelper = areaDBHelper;
        this.cciResponseDBHelper = cciResponseDBHelper;
        this.iDevicesDBHelper = devicesDBHelper;
        this.zoneDBHelper = zoneDBHelper;
    }

    /**
     * The device lookup answers through its own callback. On success, the device's CCI list is
     * wrapped by getJsonObject. On failure, the DBError is passed on as its toString text.
     */
    @Override
    public void getCCIConfigDetails(String networkId, String deviceId, OnCallback<JSONObject, String> onCallback) {
        iDevicesDBHelper.getDevice(deviceId, new OnCallback<DeviceDetailsDB, DBError>() {
            @Override
            public void onSuccess(DeviceDetailsDB result) {

                ArrayList<CCIInput> deviceListRecord = new ArrayList<>();
                deviceListRecord = result.getCci();

                onCallback.onSuccess(getJsonObject(deviceListRecord));

            }

            @Override
            public void onError(DBError error) {
                onCallback.onError(error.toString());
            }
        });

    }

    /**
     * Unlike getCCIConfigDetails, this reads the device synchronously from a fresh
     * DevicesDBHelper. The attribute answer arrives later in the ApisCallBack, so this method
     * returns before onCallback fires.
     */
    @Override
    public void getCCIInputStatus(String deviceId, int input_id, OnCallback<JSONObject, String> onCallback) {

        DevicesDBHelper dbHelper = new DevicesDBHelper();
        DeviceDetailsDB deviceDetailsDB = dbHelper.getDevice(deviceId);

        int endpoint = 0;

        // Each input sits on the endpoint one above its number, so input_id 3 maps to endpoint 4;
        // any other input_id keeps endpoint 0.
        if(input_id == 1)
            endpoint = 2;
        else if(input_id == 2)
            endpoint = 3;
        else if(input_id == 3)
            endpoint = 4;
        else if(input_id == 4)
            endpoint = 5;

        // The request is serialized as protobuf bytes and is addressed to the device's stored
        // unicast address and the endpoint chosen above.
        byte[] readCciStatus = ReadAttributeRequestMessage.newBuilder()
                .setAttrCount(1) //For single attribute
                .addAttrIdList(0xC002)
                .setDestShortAddr(deviceDetailsDB.getUnicastAddress())
                .setDestEndptId(endpoint)
                .setClusterId(0x000f)
                .setManfSpecific(0)
                .setProfileId(0x0104)
                .setDstAddrMode(2)
                .setManfCode(0x0000)
                .build()
                .toByteArray();

        // Each reply is parsed on its own, and at most one callback outcome comes from each reply.
        Coconut.readAttribute(readCciStatus, new ApisCallBack() {
            public void onSuccess(byte[] responseData) {
                try {
                    ReadAttributeResponseMessage attributeResponse =
                            ReadAttributeResponseMessage.parseFrom(responseData);

                    List<Integer> attributeValue = attributeResponse.getAttrValueList();

                    JSONObject successObj = new JSONObject();
                    successObj.put("result", "success");

                    // An attribute reply with no value is reported as the generic "Error" string.
                    // The closing reply of the read (done) carries no value and is skipped.
                    if (attributeValue != null && attributeValue.size() > 0 ) {

                        // Only the first value counts: 1 reports "Close", and every other value,
                        // including 0, reports "Open".
                        int convertedVal = attributeValue.get(0);

                        if(convertedVal == 1)
                            successObj.put("status", "Close");
                        else
                            successObj.put("status", "Open");

                        onCallback.onSuccess(successObj);
                    } else if (!attributeResponse.getDone()) {
                        onCallback.onError("Error");
                    }

                } catch (InvalidProtocolBufferException e) {
                    onCallback.onError("Error");
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            public void onError() {
                onCallback.onError("Error");
            }
        });
    }

    /**
     * cciConfig must deserialize into a CCIInput with a cciAction and a selected mode. For
     * afterHoursOCS, demandResponse or alertMode, that mode's open action must also be present, or
     * the lookups below throw NullPointerException.
     */
    @Override
    public void saveCCIConfiguration(String networkId, String deviceId, JSONObject cciConfig, OnCallback<JSONObject, String> onCallback) throws JSONException {

        Gson gson = new Gson();
        CCIInput input = gson.fromJson(cciConfig.toString(), CCIInput.class);

        // 0 when the open action is "Activate", 1 otherwise; 0 for modes without an open action
        int actionname = input.getCciAction().getSelected().equals("afterHoursOCS") ?
                input.getCciAction().getAfterHours().getOpenAction().getAction().equals("Activate") ? 0 : 1:
                 input.getCciAction().getSelected().equals("demandResponse") ?
                        input.getCciAction().getDemandResponseMode().getOpenAction().getAction().equals("Activate") ? 0 : 1:
                        input.getCciAction().getSelected().equals("alertMode") ? input.getCciAction().getAlertMode().getOpenAction().getAction().equals("Activate") ? 0 : 1:
                                0;

        DevicesDBHelper dbHelper = new DevicesDBHelper();
        DeviceDetailsDB deviceDetailsDB = dbHelper.getDevice(deviceId);
        CCICluster cciCluster = new CCICluster();

        int input_id = input.getInput();
        ArrayList<CCIInput> deviceCCI = deviceDetailsDB.getCci();
        // The stored list is indexed by input number minus one, so input 2 replaces element 1. An
        // input number below 1 or past the end of the list throws IndexOutOfBoundsException.
        deviceCCI.set(input_id-1, input);

        // onCallback is passed on together with the device, the updated list and the action flag,
        // so no reply is sent from this method itself.
        cciCluster.buildConfig(deviceDetailsDB, input_id, input.getCciAction().getSelected(), deviceCCI, actionname, input, onCallback);
    }

    /**
     * If put throws, a warning is logged and an object without the device key is returned, so
     * callers still receive onSuccess.
     */
    private JSONObject getJsonObject(ArrayList<CCIInput> deviceListRecord) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.Device.DEVICE, deviceListRecord);
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return jsonObject;
    }


    /**
     * Builds the default for one of the four named inputs. Each gets a fresh random UUID, a name
     * equal to input_type, the matching number and type "maintained". Any other input_type returns
     * a CCIInput with none of these set.
     */
    public static CCIInput constructCCI(String input_type){

        CCIInput cciInput = new CCIInput();

        if(input_type.equals("cci_input1")) {

            cciInput.setId(UUID.randomUUID().toString());
            cciInput.setName("cci_input1");
            cciInput.setInput(1);
            cciInput.setType("maintained");
            cciInput.setCciAction(createCCIActions("cci_input1"));
        }
        else if(input_type.equals("cci_input2")) {

            cciInput.setId(UUID.randomUUID().toString());
            cciInput.setName("cci_input2");
            cciInput.setInput(2);
            cciInput.setType("maintained");
            cciInput.setCciAction(createCCIActions("cci_input2"));
        }
        else if(input_type.equals("cci_input3")) {

            cciInput.setId(UUID.randomUUID().toString());
            cciInput.setName("cci_input3");
            cciInput.setInput(3);
            cciInput.setType("maintained");
            cciInput.setCciAction(createCCIActions("cci_input3"));
        }
        else if(input_type.equals("cci_input4")) {

            cciInput.setId(UUID.randomUUID().toString());
            cciInput.setName("cci_input4");
            cciInput.setInput(4);
            cciInput.setType("maintained");
            cciInput.setCciAction(createCCIActions("cci_input4"));
        }

        return cciInput;
    }

    /**
     * Default for the unconfigured mode, carrying only id 5.
     */
    private static NoConfiguration createNoConfig() {

        NoConfiguration noConfiguration = new NoConfiguration();

        noConfiguration.setId(5);

        return noConfiguration;
    }

    /**
     * Sets selected and fills only the matching mode object, setting the other five modes to null.
     * Inputs 2 and 3 share selectedObjectId 3 even though their modes differ, and an unknown
     * input_type returns an empty CCIActions.
     */
    private static CCIActions createCCIActions(String input_type) {

        CCIActions actions = new CCIActions();

        if(input_type.equals("cci_input1")) {

            actions.setSelected("alertMode");
            actions.setSelectedObjectId(2);
            actions.setAlertMode(createActionModel("cci_input1"));
            actions.setAfterHours(null);
            actions.setDemandResponseMode(null);
            actions.setManualActionMaintainedMode(null);
            actions.setNoConfigMode(null);
            actions.setManualMomentaryMode(null);
        }
        else if(input_type.equals("cci_input2")) {

            actions.setSelected("demandResponse");
            actions.setSelectedObjectId(3);
            actions.setAlertMode(null);
            actions.setAfterHours(null);
            actions.setDemandResponseMode(createActionModel("cci_input2"));
            actions.setManualActionMaintainedMode(null);
            actions.setNoConfigMode(null);
            actions.setManualMomentaryMode(null);
        }
        else if(input_type.equals("cci_input3")) {

            actions.setSelected("afterHoursOCS");
            actions.setSelectedObjectId(3);
            actions.setAlertMode(null);
            actions.setAfterHours(createActionModel("cci_input3"));
            actions.setDemandResponseMode(null);
            actions.setManualActionMaintainedMode(null);
            actions.setNoConfigMode(null);
            actions.setManualMomentaryMode(null);
        }
        else if(input_type.equals("cci_input4")) {
            actions.setSelected("noConfiguration");
            actions.setSelectedObjectId(4);
            actions.setAlertMode(null);
            actions.setAfterHours(null);
            actions.setDemandResponseMode(null);
            actions.setManualActionMaintainedMode(null);
            actions.setNoConfigMode(createNoConfig());
            actions.setManualMomentaryMode(null);
        }

        return actions;
    }

    /**
     * Ids 2, 3 and 1 go to inputs 1, 2 and 3, and any other type leaves the id unset. Every model
     * closes with "activate" and opens with "deactivate".
     */
    private static OpenCloseAction createActionModel(String input_type) {

        OpenCloseAction AlertMode = new OpenCloseAction();
        Action AMClose = new Action();

        if(input_type.equals("cci_input1"))
            AlertMode.setId(2);
        else if(input_type.equals("cci_input2"))
            AlertMode.setId(3);
        else if(input_type.equals("cci_input3"))
            AlertMode.setId(1);

        AlertMode.setCloseAction(createActionDetailModel("activate"));
        AlertMode.setOpenAction(createActionDetailModel("deactivate"));

        return  AlertMode;
    }

    /**
     * Stores the key as given, in lowercase for every default built here.
     */
    private static Action createActionDetailModel(String key) {

        Action AlertModeClose = new Action();

        AlertModeClose.setAction(key);

        return AlertModeClose;
    }
}
