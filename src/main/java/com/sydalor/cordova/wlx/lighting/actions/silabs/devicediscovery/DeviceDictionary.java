/*
 * Maps each product model id to a display name, a device type and a device sub type. The
 * constructor fills the table once through setDeviceInfo. getKeyValue reads one field of one entry
 * and falls back to the model id itself when the entry or the field is missing. Variants of one
 * family, such as the three DTO zone models, hold identical content but each has its own inner
 * map. The table is a public mutable field, so callers can read or change it directly.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.devicediscovery;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;

import java.util.HashMap;
import java.util.Map;

public class DeviceDictionary {

    /**
     * The outer key is the product model id. Each inner map has exactly the keys deviceName,
     * deviceType and deviceSubType.
     */
    public Map<String, Map<String, String>> deviceDictionary = new HashMap<>();

    public DeviceDictionary() {
        setDeviceInfo();
    }

    /**
     * Calling this again replaces every entry with fresh maps of the same content, because put on
     * an existing key overwrites it.
     */
    public void setDeviceInfo() {

        //dtoCDeviceInfo
        Map<String, String> dtoCDeviceInfo_1 = new HashMap<>();
        dtoCDeviceInfo_1.put("deviceName", Constants.DeviceNameDisplay.DTO_NAME);
        dtoCDeviceInfo_1.put("deviceType", "DTO");
        dtoCDeviceInfo_1.put("deviceSubType", "DTO-C");

        Map<String, String> dtoCDeviceInfo_2 = new HashMap<>();
        dtoCDeviceInfo_2.put("deviceName", Constants.DeviceNameDisplay.DTO_NAME);
        dtoCDeviceInfo_2.put("deviceType", "DTO");
        dtoCDeviceInfo_2.put("deviceSubType", "DTO-C");


        Map<String, String> dtoCDeviceInfo_3 = new HashMap<>();
        dtoCDeviceInfo_3.put("deviceName", Constants.DeviceNameDisplay.DTO_NAME);
        dtoCDeviceInfo_3.put("deviceType", "DTO");
        dtoCDeviceInfo_3.put("deviceSubType", "DTO-C");

        //RSP
        Map<String, String> rspDeviceInfo_1 = new HashMap<>();
        rspDeviceInfo_1.put("deviceName", Constants.DeviceNameDisplay.RSP_NAME);
        rspDeviceInfo_1.put("deviceType", "RSP");
        rspDeviceInfo_1.put("deviceSubType", "RSP-C");

        Map<String, String> rspDeviceInfo_2 = new HashMap<>();
        rspDeviceInfo_2.put("deviceName", Constants.DeviceNameDisplay.RSP_NAME);
        rspDeviceInfo_2.put("deviceType", "RSP");
        rspDeviceInfo_2.put("deviceSubType", "RSP-C");


        Map<String, String> rspDeviceInfo_3 = new HashMap<>();
        rspDeviceInfo_3.put("deviceName", Constants.DeviceNameDisplay.RSP_NAME);
        rspDeviceInfo_3.put("deviceType", "RSP");
        rspDeviceInfo_3.put("deviceSubType", "RSP-C");

        //ESP
        Map<String, String> espDeviceInfo_1 = new HashMap<>();
        espDeviceInfo_1.put("deviceName", Constants.DeviceNameDisplay.ESP_NAME);
        espDeviceInfo_1.put("deviceType", "ESP");
        espDeviceInfo_1.put("deviceSubType", "ESP-C");

        Map<String, String> espDeviceInfo_2 = new HashMap<>();
        espDeviceInfo_2.put("deviceName", Constants.DeviceNameDisplay.ESP_NAME);
        espDeviceInfo_2.put("deviceType", "ESP");
        espDeviceInfo_2.put("deviceSubType", "ESP-C");


        Map<String, String> espDeviceInfo_3 = new HashMap<>();
        espDeviceInfo_3.put("deviceName", Constants.DeviceNameDisplay.ESP_NAME);
        espDeviceInfo_3.put("deviceType", "ESP");
        espDeviceInfo_3.put("deviceSubType", "ESP-C");

        //ocs
        Map<String, String> ocsDeviceInfo_1 = new HashMap<>();
        ocsDeviceInfo_1.put("deviceName", Constants.DeviceNameDisplay.OCS_NAME);
        ocsDeviceInfo_1.put("deviceType", Constants.DeviceType.DEVICE_TYPE_OCS);
        ocsDeviceInfo_1.put("deviceSubType", Constants.DeviceSubType.DEVICE_SUB_TYPE_OCS);

        Map<String, String> ocsDeviceInfo_2 = new HashMap<>();
        ocsDeviceInfo_2.put("deviceName", Constants.DeviceNameDisplay.OCS_NAME);
        ocsDeviceInfo_2.put("deviceType", Constants.DeviceType.DEVICE_TYPE_OCS);
        ocsDeviceInfo_2.put("deviceSubType", Constants.DeviceSubType.DEVICE_SUB_TYPE_OCS);


        //cci
        Map<String, String> cciDeviceInfo = new HashMap<>();
        cciDeviceInfo.put("deviceName", Constants.DeviceNameDisplay.CCI_NAME);
        cciDeviceInfo.put("deviceType", "CCI");
        cciDeviceInfo.put("deviceSubType", "CCI-C");

        //simCDeviceInfo
        Map<String, String> simCDeviceInfo = new HashMap<>();
        simCDeviceInfo.put("deviceName", Constants.DeviceNameDisplay.SIM_C_V_NAME);
        simCDeviceInfo.put("deviceType", "SIM");
        simCDeviceInfo.put("deviceSubType", "SIM-C");

        // bpiCDeviceInfo
        Map<String, String> bpiCDeviceInfo = new HashMap<>();
        bpiCDeviceInfo.put("deviceName", Constants.DeviceNameDisplay.BPI_C_L_NAME);
        bpiCDeviceInfo.put("deviceType", "BPI");
        bpiCDeviceInfo.put("deviceSubType", "BPI-C");

        //wallStationCDeviceInfo 1
        Map<String, String> wallStationCDeviceInfo_1 = new HashMap<>();
        wallStationCDeviceInfo_1.put("deviceName", Constants.DeviceNameDisplay.WST_C_3);
        wallStationCDeviceInfo_1.put("deviceType", Constants.DeviceType.DEVICE_TYPE_WS);
        wallStationCDeviceInfo_1.put("deviceSubType", Constants.DeviceModelID.WallStationType.WS_3_BUTTON);

        //wallStationCDeviceInfo 2
        Map<String, String> wallStationCDeviceInfo_2 = new HashMap<>();
        wallStationCDeviceInfo_2.put("deviceName", Constants.DeviceNameDisplay.WST_C_3D);
        wallStationCDeviceInfo_2.put("deviceType", Constants.DeviceType.DEVICE_TYPE_WS);
        wallStationCDeviceInfo_2.put("deviceSubType", Constants.DeviceModelID.WallStationType.WS_5_BUTTON);

        //wallStationCDeviceInfo 3
        Map<String, String> wallStationCDeviceInfo_3 = new HashMap<>();
        wallStationCDeviceInfo_3.put("deviceName", Constants.DeviceNameDisplay.WST_C_5D);
        wallStationCDeviceInfo_3.put("deviceType", Constants.DeviceType.DEVICE_TYPE_WS);
        wallStationCDeviceInfo_3.put("deviceSubType", Constants.DeviceModelID.WallStationType.WS_7_BUTTON);

        //bridge controller
        Map<String,String> bridgeController = new HashMap<>();
        bridgeController.put("deviceName",Constants.DeviceNameDisplay.BRIDGE_CONTROLLER_NAME);
        bridgeController.put("deviceType","BC");
        bridgeController.put("deviceSubType","Bridge Controller");


        // Each put ties a model id to its info map; any later put on the same id would replace the
        // earlier one.
        deviceDictionary.put("DTO-C-C2-Z1", dtoCDeviceInfo_1);
        deviceDictionary.put("DTO-C-C2-Z2", dtoCDeviceInfo_2);
        deviceDictionary.put("DTO-C-C2-Z3", dtoCDeviceInfo_3);

        deviceDictionary.put("RSP-C-Z1", rspDeviceInfo_1);
        deviceDictionary.put("RSP-C-Z2", rspDeviceInfo_2);
        deviceDictionary.put("RSP-C-Z3", rspDeviceInfo_3);

        deviceDictionary.put("ESP-C-Z1", espDeviceInfo_1);
        deviceDictionary.put("ESP-C-Z2", espDeviceInfo_2);
        deviceDictionary.put("ESP-C-Z3", espDeviceInfo_3);

        // The two OCS models have equal content and differ only in their key.
        deviceDictionary.put("OCS-C-P06", ocsDeviceInfo_1);
        deviceDictionary.put("OCS-C-P12", ocsDeviceInfo_2);

        deviceDictionary.put("CCI-C-V", cciDeviceInfo);
        deviceDictionary.put("SIM-C-V", simCDeviceInfo);
        deviceDictionary.put("BPI-C-L", bpiCDeviceInfo);
        deviceDictionary.put(Constants.DeviceModelID.WallStationType.WS_3_BUTTON, wallStationCDeviceInfo_1);
        deviceDictionary.put(Constants.DeviceModelID.WallStationType.WS_5_BUTTON, wallStationCDeviceInfo_2);
        deviceDictionary.put(Constants.DeviceModelID.WallStationType.WS_7_BUTTON, wallStationCDeviceInfo_3);

        deviceDictionary.put("Bridge Controller",bridgeController);
    }

    /**
     * Example: getKeyValue("RSP-C-Z2", "deviceType") returns "RSP". getKeyValue("XYZ",
     * "deviceType") returns "XYZ", and so does a known key with an unknown field, for example
     * getKeyValue("RSP-C-Z2", "color") returns "RSP-C-Z2".
     */
    public String getKeyValue(String key, String subKey) {

        // The null check on the field matters because deviceDictionary is public and a caller
        // could set it to null.
        if (deviceDictionary != null && deviceDictionary.containsKey(key) && deviceDictionary.get(key).containsKey(subKey))
            return deviceDictionary.get(key).get(subKey);
        else
            return key;
    }


}
