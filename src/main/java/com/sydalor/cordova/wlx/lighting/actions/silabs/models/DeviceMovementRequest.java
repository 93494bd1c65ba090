/*
 * Holds the fields of a request about one device: site, area, old and new zone IDs, zone group,
 * device ID, MAC address and short address, type, and minimum, maximum and current level. Only the
 * default constructor exists, so every value arrives through a setter. Unset fields keep Java
 * defaults: null for Strings and 0 for ints.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

public class DeviceMovementRequest {


        private String siteId;
        private String macAddress;
        /**
         * zoneGroupId is an int while the zone IDs are Strings, so an unset zoneGroupId reads as 0
         * rather than null.
         */
        private int zoneGroupId;
        private String newZoneId;
        private String oldZoneId;
        private String deviceId;
        /**
         * The explicit 0 matches the default an int field would get anyway.
         */
        private int deviceShortAddress = 0;
        private String deviceType;
        private int minLevel;
        private int maxLevel;
        /**
         * Two accessor pairs share this one field: getLevel/setLevel and getCurLevel/setCurLevel.
         * For example, setCurLevel(40) makes getLevel() return 40 as well.
         */
        private int level;
        private String areaId;

        public String getSiteId() {
            return siteId;
        }

        public void setSiteId(String siteId) {
            this.siteId = siteId;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getZoneGroupId() {
            return zoneGroupId;
        }

        public void setZoneGroupId(int zoneGroupId) {
            this.zoneGroupId = zoneGroupId;
        }

        public String getNewZoneId() {
            return newZoneId;
        }

        public void setNewZoneId(String newZoneId) {
            this.newZoneId = newZoneId;
        }

        public String getOldZoneId() {
            return oldZoneId;
        }

        public void setOldZoneId(String oldZoneId) {
            this.oldZoneId = oldZoneId;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public int getDeviceShortAddress() {
            return deviceShortAddress;
        }

        public void setDeviceShortAddress(int deviceShortAddress) {
            this.deviceShortAddress = deviceShortAddress;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public int getMinLevel() {
            return minLevel;
        }

        public void setMinLevel(int minLevel) {
            this.minLevel = minLevel;
        }

        public int getMaxLevel() {
            return maxLevel;
        }

        public void setMaxLevel(int maxLevel) {
            this.maxLevel = maxLevel;
        }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    /**
     * Returns the same level field as getLevel.
     */
    public int getCurLevel() {
            return level;
        }

        public void setCurLevel(int curLevel) {
            this.level = curLevel;
        }

}
