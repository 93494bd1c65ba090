/*
 * Holds one area record as a mutable bean: identity and placement (site, floor, network and module
 * fields), classification strings, scene state with two fade times, and nested objects for demand
 * response, after-hours occupancy, manual override timer and template. Each getter returns its
 * field as stored and each setter overwrites it. No method validates, derives or links values, so
 * callers must keep related fields consistent, for example the selected scene with the scene
 * count.
 */
package com.sydalor.cordova.wlx.lighting.database.areas.models;

import com.sydalor.cordova.wlx.lighting.database.afterhoursOccupancy.models.AfterhoursOccupancy;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.models.DemandResponse;
import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;
import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.models.ManualOverrideTimer;

public class AreaDetailsDB extends BaseModel {

    private String id;
    private String documentType;
    private String name;
    /**
     * Type, category and area status are plain Strings rather than enum types, so nothing here
     * limits them to a fixed set; any text, or null, is kept as given.
     */
    private String type;
    private String category;
    /**
     * Holds the nine integer entries of SubTypeIndex; null until a value is set, since the field
     * has no initializer.
     */
    private SubTypeIndex subTypeIndex;
    /**
     * The setter for this flag is setDemoOrDefaultArea, without the is prefix, while the getter is
     * isDemoOrDefaultArea; any bean mapping has to match that pair.
     */
    private boolean isDemoOrDefaultArea;
    private String areaStatus;
    private String siteId;
    private String floorId;
    private String moduleType, moduleAddress, networkId;
    private String uuidIdentifier;
    /**
     * Nested objects are held by reference: their getters hand back the same instance, so changing
     * what they return changes this area's state without any setter call.
     */
    private DemandResponse demandResponse;

    private AfterhoursOccupancy afterhoursOccupancy;
    private ManualOverrideTimer manualOverrideTimer;
    /** The template the area was made from (stored under DBConstant.AREA_TEMPLATE). */
    private AreaTemplate template;
    /**
     * Not checked against totalScenes; the two fields can disagree unless callers update them
     * together.
     */
    private String selectedScene;
    /**
     * Defaults to 0 and is never computed from a scene list here; only setTotalScenes changes it.
     */
    private int totalScenes;

    //    Scene Fade properties
    private double sceneToSceneFadeTime;
    /**
     * Both fade times are doubles that default to 0.0; no unit or range is enforced by their
     * setters.
     */
    private double offToSceneFadeTime;

    public String getDocumentType() {
        return documentType;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Can return null, because subTypeIndex starts unset.
     */
    public SubTypeIndex getSubTypeIndex() {
        return subTypeIndex;
    }

    public void setSubTypeIndex(SubTypeIndex subTypeIndex) {
        this.subTypeIndex = subTypeIndex;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isDemoOrDefaultArea() {
        return isDemoOrDefaultArea;
    }

    public void setDemoOrDefaultArea(boolean demoOrDefaultArea) {
        isDemoOrDefaultArea = demoOrDefaultArea;
    }

    public String getSelectedScene() {
        return selectedScene;
    }

    public void setSelectedScene(String selectedScene) {
        this.selectedScene = selectedScene;
    }

    public int getTotalScenes() {
        return totalScenes;
    }

    public void setTotalScenes(int totalScenes) {
        this.totalScenes = totalScenes;
    }

    public double getSceneToSceneFadeTime() {
        return sceneToSceneFadeTime;
    }

    public void setSceneToSceneFadeTime(double sceneToSceneFadeTime) {
        this.sceneToSceneFadeTime = sceneToSceneFadeTime;
    }

    public double getOffToSceneFadeTime() {
        return offToSceneFadeTime;
    }

    public void setOffToSceneFadeTime(double offToSceneFadeTime) {
        this.offToSceneFadeTime = offToSceneFadeTime;
    }

    public String getAreaStatus() {
        return areaStatus;
    }

    public void setAreaStatus(String areaStatus) {
        this.areaStatus = areaStatus;
    }


    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public String getModuleAddress() {
        return moduleAddress;
    }

    public void setModuleAddress(String moduleAddress) {
        this.moduleAddress = moduleAddress;
    }

    public String getNetworkId() {
        return networkId;
    }

    public void setNetworkId(String networkId) {
        this.networkId = networkId;
    }

    public String getUuidIdentifier() {
        return uuidIdentifier;
    }

    public void setUuidIdentifier(String uuidIdentifier) {
        this.uuidIdentifier = uuidIdentifier;
    }

    public DemandResponse getDemandResponse() {
        return demandResponse;
    }

    public void setDemandResponse(DemandResponse demandResponse) {
        this.demandResponse = demandResponse;
    }

    public AfterhoursOccupancy getAfterhoursOccupancy() {
        return afterhoursOccupancy;
    }

    public void setAfterhoursOccupancy(AfterhoursOccupancy afterhoursOccupancy) {
        this.afterhoursOccupancy = afterhoursOccupancy;
    }

    public ManualOverrideTimer getManualOverrideTimer() {
        return manualOverrideTimer;
    }

    public void setManualOverrideTimer(ManualOverrideTimer manualOverrideTimer) {
        this.manualOverrideTimer = manualOverrideTimer;
    }


    /**
     * Returns the stored reference, or null if no template was set.
     */
    public AreaTemplate getTemplate() {
        return template;
    }

    public void setTemplate(AreaTemplate template) {
        this.template = template;
    }
}
