/*
 * Every static method ignores any arguments it is given, reads and changes no state, and returns
 * true, so a caller checking the result always sees success, whatever input it passes.
 */
package com.sydalor.cordova.wlx.lighting.database.zones;

public class ZoneCluster {
    public static boolean createZoneCluster() {
        return  true;
    }
    public static boolean updateZoneCluster() {
        return  true;
    }
    public static boolean getDevices() {
        return  true;
    }
    public static boolean removeZoneCluster() {
        return  true;
    }
    public static boolean raiseOrLower() {
        return  true;
    }
    public static boolean getMasterControlSliderValue(String scene, String zoneName, String commandLevel) {
       return true;
    }
}
