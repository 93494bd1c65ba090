/*
 * Holds the details of one device (names, addresses, identifiers, connection, firmware and
 * identifying flags, type and subtype) and renders them as a flat JSONObject whose keys match the
 * field names. Values come in through the constructor and setters. asJSONObject reads the fields
 * at the moment it is called, so the result reflects only changes made before that call.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

import com.sydalor.cordova.wlx.lighting.CooperLog;

import org.json.JSONException;
import org.json.JSONObject;

public class Device {


    /**
     * Tag passed to CooperLog. getName gives the fully qualified class name, whereas MeshGroup and
     * MeshSubnet use the simple name.
     */
    private static String  TAG = Device.class.getName();
        private String name;
        private String macAddress;
        private String id;
        private int rssi;
        private String deviceUUID;
        private boolean isConnected;
        private String deviceIdentifier;
        private boolean isFirmwareUpdated;
        private String deviceVersion;
        /**
         * This field has no constructor parameter, so it starts false and changes only through
         * setIdentifying.
         */
        private boolean identifying;
        private String deviceType;
        private String deviceSubType;
    /**
     * The deviceFirmwareVersion argument is stored in deviceVersion, which getDeviceVersion
     * returns and asJSONObject writes under the "deviceVersion" key.
     */
    public Device(String name, String macAddress, String id, int rssi, String deviceUUID, String deviceIdentifier, String deviceFirmwareVersion, boolean isConnected, boolean isFirmwareUpdated, String deviceType, String deviceSubType) {
            this.name = name;
            this.macAddress = macAddress;
            this.id = id;
            this.rssi = rssi;
            this.deviceUUID = deviceUUID;
            this.isConnected = isConnected;
            this.deviceIdentifier = deviceIdentifier;
            this.isFirmwareUpdated = isFirmwareUpdated;
            this.deviceVersion = deviceFirmwareVersion;
            this.deviceType = deviceType;
            this.deviceSubType = deviceSubType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRssi() {
            return rssi;
        }

        public void setRssi(int rssi) {
            this.rssi = rssi;
        }

        public String getDeviceUUID() {
            return deviceUUID;
        }

        public void setDeviceUUID(String deviceUUID) {
            this.deviceUUID = deviceUUID;
        }

        public boolean isConnected() {
            return isConnected;
        }

        /**
         * Writes the same field that isConnected reads and that asJSONObject emits as
         * "isConnected".
         */
        public void setConnected(boolean connected) {
            isConnected = connected;
        }

        public boolean isFirmwareUpdated() {
            return isFirmwareUpdated;
        }

        public String getDeviceVersion() {
            return deviceVersion;
        }

        public void setDeviceVersion(String deviceFirmwareVersion) {
            this.deviceVersion = deviceFirmwareVersion;
        }

        public boolean isIdentifying() {
            return identifying;
        }
    public void setIdentifying(boolean identifying) {
        this.identifying = identifying;
    }
    public String getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
    public String getDeviceSubType() {
        return deviceSubType;
    }
    public void setDeviceSubType(String deviceSubType) {
        this.deviceSubType = deviceSubType;
    }

    /**
     * Writes twelve keys: the eleven fields the constructor sets, plus identifying. A String field
     * that is null is left out of the result, because org.json's put with a null value removes the
     * key. The int and boolean fields are always present.
     */
    public JSONObject asJSONObject() {
        JSONObject deviceJSON = new JSONObject();
        try {
            deviceJSON.put("name", name);
            deviceJSON.put("macAddress", macAddress);
            deviceJSON.put("id", id);
            deviceJSON.put("rssi", rssi);
            deviceJSON.put("deviceUUID", deviceUUID);
            deviceJSON.put("isConnected", isConnected);
            deviceJSON.put("deviceIdentifier", deviceIdentifier);
            deviceJSON.put("isFirmwareUpdated", isFirmwareUpdated);
            deviceJSON.put("deviceVersion", deviceVersion);
            // The "identifying" key carries the identifying field.
            deviceJSON.put("identifying", identifying);
            deviceJSON.put("deviceType", deviceType);
            deviceJSON.put("deviceSubType", deviceSubType);
        }
        catch (JSONException e) {
            // A failed put is logged as a warning rather than thrown, and the returned object
            // holds only the keys added before the failure.
            CooperLog.w(TAG, e.getMessage());
        }
        return deviceJSON;
    }

    }
