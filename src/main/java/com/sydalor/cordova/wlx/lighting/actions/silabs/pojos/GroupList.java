/*
 * Holds one group's identifier, name, zone type and level, plus flags for selection, on/off, and
 * whether the level was touched or changed. Every member is an independent accessor, and nothing
 * here keeps the flags consistent with the level.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

public class GroupList {

    private String groupId;
    private String groupName;
    private String zoneType;
    private int groupLevel;
    private boolean groupSelected;
    /**
     * Boxed, so getOnOff returns null until setOnOff is called. Unboxing that null into a boolean
     * would throw NullPointerException.
     */
    private Boolean isZoneOnOff;
    private boolean levelTouched;
    /**
     * Set through setLevelChanged and separate from levelTouched. Both start false, and neither is
     * updated when setGroupLevel runs.
     */
    private boolean isLevelChanged;

    public boolean isLevelTouched() {
        return levelTouched;
    }

    public void setLevelTouched(boolean levelTouched) {
        this.levelTouched = levelTouched;
    }

    public boolean isLevelChanged() {
        return isLevelChanged;
    }

    public void setLevelChanged(boolean levelChanged) {
        isLevelChanged = levelChanged;
    }


    /**
     *
     * @return
     *     The groupId
     */
    public String getGroupId() {
        return groupId;
    }

    /**
     *
     * @param groupId
     *     The groupId
     */
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getGroupLevel() {
        return groupLevel;
    }

    public void setGroupLevel(int groupLevel) {
        this.groupLevel = groupLevel;
    }

    public boolean getGroupSelected() {
        return groupSelected;
    }

    public void setGroupSelected(boolean groupSelected) {
        this.groupSelected = groupSelected;
    }

    /**
     * Reads the zoneType field, so the group-type accessor pair and the zoneType field refer to
     * the same value.
     */
    public String getGroupType() {

        return zoneType;

    }
    public void setGroupType(String groupType) {
        this.zoneType = groupType;
    }
    public Boolean getOnOff() {
        return isZoneOnOff;
    }
    public void setOnOff(Boolean onOff) {
        this.isZoneOnOff = onOff;
    }
}
