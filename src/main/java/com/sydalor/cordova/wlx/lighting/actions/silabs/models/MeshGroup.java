/*
 * Holds one mesh group's name, info, app key, app key index, network name and address, all as
 * Strings, and offers three JSON shapes of them. asJSONObject gives the full record without the
 * network name. asDeviceConfigGroupListJSON gives a reduced three-key form. asJSONObjectInArray
 * gives the full record, including the network name, wrapped in an array inside an outer object.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

import com.sydalor.cordova.wlx.lighting.CooperLog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeshGroup {

        private static final String TAG = MeshGroup.class.getSimpleName();
        private String groupName;
        private String groupInfo;
        private String groupAppKey;
        private String groupAppKeyIndex;
        /**
         * The constructor does not set this field, so it stays null until setGroupNetworkName is
         * called. Of the three serializers, only asJSONObjectInArray writes it.
         */
        private String groupNetworkName;
        private String groupAddress;

        public MeshGroup(String groupNAme, String groupInfo, String groupAppKey, String groupAppKeyIndex, String groupAddress) {
            this.groupName = groupNAme;
            this.groupInfo = groupInfo;
            this.groupAppKey = groupAppKey;
            this.groupAppKeyIndex = groupAppKeyIndex;
            this.groupAddress = groupAddress;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupInfo() {
            return groupInfo;
        }

        public void setGroupInfo(String groupInfo) {
            this.groupInfo = groupInfo;
        }

        public String getGroupAppKey() {
            return groupAppKey;
        }

        public void setGroupAppKey(String groupAppKey) {
            this.groupAppKey = groupAppKey;
        }

        public String getGroupAppKeyIndex() {
            return groupAppKeyIndex;
        }

        public void setGroupAppKeyIndex(String groupAppKeyIndex) {
            this.groupAppKeyIndex = groupAppKeyIndex;
        }

        public String getGroupNetworkName() {
            return groupNetworkName;
        }

        public void setGroupNetworkName(String groupNetworkName) {
            this.groupNetworkName = groupNetworkName;
        }

        public String getGroupAddress() {
            return groupAddress;
        }

        public void setGroupAddress(String groupAddress) {
            this.groupAddress = groupAddress;
        }

    /**
     * Writes five keys named after their fields. A null field leaves its key out, since org.json's
     * put with a null value removes it.
     */
    public JSONObject asJSONObject() {
        JSONObject meshGroupJSON = new JSONObject();
        try {
            meshGroupJSON.put("groupName", groupName);
            meshGroupJSON.put("groupInfo", groupInfo);
            meshGroupJSON.put("groupAppKey", groupAppKey);
            meshGroupJSON.put("groupAppKeyIndex", groupAppKeyIndex);
            meshGroupJSON.put("groupAddress", groupAddress);
        }
        catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return meshGroupJSON;
    }


    /**
     * The app key is emitted under "groupIdentifier" rather than "groupAppKey". For example,
     * groupAppKey "K1" yields "groupIdentifier":"K1" next to groupName and groupAddress.
     */
    public JSONObject asDeviceConfigGroupListJSON() {
        JSONObject meshGroupJSON = new JSONObject();
        try {
            meshGroupJSON.put("groupName", groupName);
            meshGroupJSON.put("groupIdentifier", groupAppKey);
            meshGroupJSON.put("groupAddress", groupAddress);

        }
        catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return meshGroupJSON;
    }

    /**
     * Builds the six-key record, puts it as the only element of a new JSONArray, and stores that
     * array as the sole entry of the returned outer object. A reader must unwrap the object and
     * then take array index 0 to reach the group fields.
     */
    public JSONObject asJSONObjectInArray() {
        JSONObject meshGroupJSON = new JSONObject();
        try {
            meshGroupJSON.put("groupName", groupName);
            meshGroupJSON.put("groupInfo", groupInfo);
            meshGroupJSON.put("groupAppKey", groupAppKey);
            meshGroupJSON.put("groupAppKeyIndex", groupAppKeyIndex);
            meshGroupJSON.put("groupNetworkName", groupNetworkName);
            meshGroupJSON.put("groupAddress", groupAddress);
        }
        catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        // The array is built even if the first put failed, so it then holds whatever keys were
        // added before the failure.
        JSONArray meshGroupJSONArray = new JSONArray();
        meshGroupJSONArray.put(meshGroupJSON);


        JSONObject meshGroupJSONObject = new JSONObject();
        try {
            meshGroupJSONObject.put("", meshGroupJSONArray);
        }
        catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return meshGroupJSONObject;
    }

    }
