/*
 * Holds one mesh subnet with its name, info, netKey and netKeyIndex, canCreateGroup flag, devices
 * as a String, areaId, group0Address, sequenceNumber, ivIndexValue and an optional AreaTemplate,
 * and serializes them two ways. asJSONObject returns a flat object with the template nested under
 * "template". asJSONObjectForNetwork builds the same object but returns it as text under
 * "selectedNetwork". The short constructor sets only the first six fields, leaving areaId,
 * template, sequenceNumber and ivIndexValue null and group0Address at 0.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaTemplate;

import org.json.JSONException;
import org.json.JSONObject;

public class MeshSubnet {


    private static final String TAG = MeshSubnet.class.getSimpleName();
    private String name;
    private String info;
    private Integer netKeyIndex;
    private String netKey;
    private boolean canCreateGroup;
    private String devices;
    private AreaTemplate template;
    private String areaId;
    private int group0Address;
    /**
     * This field is boxed, yet both serializers call intValue() on it and on ivIndexValue. Both
     * must therefore be non-null before either serializer runs. A NullPointerException there is
     * not caught by the JSONException handler.
     */
    private Integer sequenceNumber;
    private Integer ivIndexValue;

    /**
     * Objects built this way need setSequenceNumber and setIvIndexValue before being serialized.
     */
    public MeshSubnet(String name, String info, Integer netKeyIndex, String netKey, boolean canCreateGroup, String devices) {
        this.name = name;
        this.info = info;
        this.netKeyIndex = netKeyIndex;
        this.netKey = netKey;
        this.canCreateGroup = canCreateGroup;
        this.devices = devices;
    }

    public MeshSubnet(String name, String info, Integer netKeyIndex, String netKey, boolean canCreateGroup, String devices,int group0Address,String areaId,Integer sequenceNumber,Integer ivIndexValue,AreaTemplate template) {
        this.name = name;
        this.info = info;
        this.netKeyIndex = netKeyIndex;
        this.netKey = netKey;
        this.canCreateGroup = canCreateGroup;
        this.devices = devices;
        this.areaId = areaId;
        this.group0Address = group0Address;
        this.sequenceNumber = sequenceNumber;
        this.ivIndexValue = ivIndexValue;
        this.template = template;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getInfo() {
        return this.info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Integer getNetKeyIndex() {
        return this.netKeyIndex;
    }

    public void setNetKeyIndex(Integer netKeyIndex) {
        this.netKeyIndex = netKeyIndex;
    }

    public String getNetKey() {
        return this.netKey;
    }

    public void setNetKey(String netKey) {
        this.netKey = netKey;
    }

    public boolean isCanCreateGroup() {
        return this.canCreateGroup;
    }

    public void setCanCreateGroup(boolean canCreateGroup) {
        this.canCreateGroup = canCreateGroup;
    }

    public int getGroup0Address() {
        return group0Address;
    }

    public void setGroup0Address(int group0Address) {
        this.group0Address = group0Address;
    }

    public String getAreaId() {
        return this.areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public Integer getSequenceNumber() {
        return this.sequenceNumber;
    }

    public void setSequenceNumber(Integer sequenceNumber) {
        this.sequenceNumber = sequenceNumber;
    }

    public Integer getIvIndexValue() {
        return this.ivIndexValue;
    }

    public void setIvIndexValue(Integer ivIndexValue) {
        this.ivIndexValue = ivIndexValue;
    }

    public AreaTemplate getTemplate() {
        return this.template;
    }

    public void setTemplate(AreaTemplate template) {
        this.template = template;
    }

    public JSONObject asJSONObject() {
        JSONObject meshSubnetJSON = new JSONObject();
        JSONObject item = null;
        try {
            // The template block is built first. With no template, item stays null, and the later
            // put of "template" leaves that key out of the result.
            if(template != null){
                item = new JSONObject();
                item.put("templateId", template.getTemplateId());
                item.put("templateName", template.getTemplateName());
                item.put("templateType", template.getTemplateType());
                item.put("isDefault", template.getDefault());
            }

            meshSubnetJSON.put("name", this.name);
            meshSubnetJSON.put("info", this.info);
            meshSubnetJSON.put("netKeyIndex", this.netKeyIndex);
            meshSubnetJSON.put("netKey", this.netKey);
            meshSubnetJSON.put("canCreateGroup", this.canCreateGroup);
            meshSubnetJSON.put("devices", this.devices);
            meshSubnetJSON.put("group0Address", this.group0Address);
            meshSubnetJSON.put("areaId", this.areaId);
            meshSubnetJSON.put("sequenceNumber", this.sequenceNumber.intValue());
            meshSubnetJSON.put("ivIndexValue", this.ivIndexValue.intValue());
            meshSubnetJSON.put("template", item);
        }catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }

        return meshSubnetJSON;
    }

    /**
     * Builds the same fields as asJSONObject into an inner object, then stores that object's
     * toString() text, not the object itself, under "selectedNetwork". For example, a subnet named
     * "A" yields {"selectedNetwork":"{\"name\":\"A\",...}"}, so the receiver must parse the string
     * a second time.
     */
    public JSONObject asJSONObjectForNetwork() {
        JSONObject meshSubnetJSON = new JSONObject();
        JSONObject meshSubnet = new JSONObject();
        JSONObject item = null;
        try {
            if(template != null){
                item = new JSONObject();
                item.put("templateId", template.getTemplateId());
                item.put("templateName", template.getTemplateName());
                item.put("templateType", template.getTemplateType());
                item.put("isDefault", template.getDefault());
            }

            meshSubnet.put("name", this.name);
            meshSubnet.put("info", this.info);
            meshSubnet.put("netKeyIndex", this.netKeyIndex);
            meshSubnet.put("netKey", this.netKey);
            meshSubnet.put("canCreateGroup", this.canCreateGroup);
            meshSubnet.put("devices", this.devices);
            meshSubnet.put("group0Address", this.group0Address);
            meshSubnet.put("areaId", this.areaId);
            meshSubnet.put("sequenceNumber", this.sequenceNumber.intValue());
            meshSubnet.put("ivIndexValue", this.ivIndexValue.intValue());
            meshSubnet.put("template", item);
        }catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        // This second try runs even if the first one failed, so a partly built subnet is still
        // stringified and returned.
        try {
            meshSubnetJSON.put("selectedNetwork", meshSubnet.toString());
        } catch (JSONException e) {
            CooperLog.w(TAG, e.getMessage());
        }
        return meshSubnetJSON;
    }
}
