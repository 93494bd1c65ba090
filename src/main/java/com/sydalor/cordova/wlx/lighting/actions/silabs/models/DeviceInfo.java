/*
 * Holds one device's name, unicast address, UUID, network name and three keys, and renders them as
 * a JSONObject. The constructor takes everything except deviceType, which stays null until
 * setDeviceType is called.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

import com.sydalor.cordova.wlx.lighting.CooperLog;

import org.json.JSONException;
import org.json.JSONObject;

public  class DeviceInfo {
    /**
     * This is an instance field, unlike the static TAG in the other models. It holds the fully
     * qualified class name used for log warnings.
     */
    private final String TAG = DeviceInfo.class.getName();
    /**
     * Package-private like the other data fields, so classes in this package can read and write it
     * directly as well as through the accessors.
     */
    String deviceType;

    String deviceName;
    /**
     * This is a boxed Integer, so it may be null. In that case asJSONObject leaves the
     * "deviceUnicastAddress" key out, since put with a null value removes the key.
     */
    Integer deviceUnicastAddress;
    String deviceUUID;
    String networkName;
    String appKey;
    String netKey;
    String devKey;
    public DeviceInfo(String deviceName, Integer deviceUnicastAddress, String deviceUUID, String networkNAme, String appKey, String netKey, String devKey) {
        this.deviceName = deviceName;
        this.deviceUnicastAddress = deviceUnicastAddress;
        this.deviceUUID = deviceUUID;
        this.networkName = networkNAme;
        this.appKey = appKey;
        this.netKey = netKey;
        this.devKey = devKey;
    }
    public String getDeviceType() {
        return deviceType;
    }
    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public Integer getDeviceUnicastAddress() {
        return deviceUnicastAddress;
    }

    public void setDeviceUnicastAddress(Integer deviceUnicastAddress) {
        this.deviceUnicastAddress = deviceUnicastAddress;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public String getNetworkName() {
        return networkName;
    }

    public void setNetworkName(String networkNAme) {
        this.networkName = networkNAme;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getNetKey() {
        return netKey;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public String getDevKey() {
        return devKey;
    }

    public void setDevKey(String devKey) {
        this.devKey = devKey;
    }

    /**
     * Writes seven keys through the getters, and deviceType is not among them. Any null value
     * leaves its key out of the result. A JSONException is logged, and the partly filled object is
     * returned.
     */
    public JSONObject asJSONObject() {
        JSONObject deviceInfoJSON = new JSONObject();
        try {
            deviceInfoJSON.put("deviceName", getDeviceName());
            deviceInfoJSON.put("deviceUnicastAddress", getDeviceUnicastAddress());
            deviceInfoJSON.put("deviceUUID", getDeviceUUID());
            deviceInfoJSON.put("networkName", getNetworkName());
            deviceInfoJSON.put("appKey", getAppKey());
            deviceInfoJSON.put("netKey", getNetKey());
            deviceInfoJSON.put("devKey", getDevKey());
     }
        catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return deviceInfoJSON;
    }
    }
