/*
 * Holds shared string command names and integer codes (cluster, attribute, endpoint, address, mode
 * and type values) as static fields that other code reads by name. The fields are static but not
 * final, so any class can reassign one, and every later reader then sees the new value.
 * EM_SET_ATTR_VALUE has no initializer and starts at 0.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util;

public class Constant {

    /**
     * All command name strings are lowercase, including movewithonoff, even though the field names
     * are camel case.
     */
    public static String step = "step";
    public static String on = "on";
    public static String off = "off";
    public static String stop = "stop";
    public static String moveWithOnOff = "movewithonoff";

    public static int destnationAddressMode = 0x01;
    /**
     * Has the same value as destnationAddressMode, 0x01. They are separate fields, so reassigning
     * one leaves the other unchanged.
     */
    public static int zoneAddressMode = 0x01;
    public static int destnationAddress = 0xFFFF;
    public static int zoneEndPoint = 3;
    public static int dstAddrModeTwo = 2;
    public static int dayLightClusterId = 0x0400;
    public static int occupancyClusterId = 0x406;
    public static int testModeAttrType = 16;
    public static int testModeAttrId = 0xD002;
    public static int emergencyModeClusterId = 1;
    public static int aho_mot_ModeAttrType = 0x10;
    public static int afterhoursUnOccLevelAttrType = 0x20;
    public static int OTA_SESSION_ENDPOINT = 0xFF;
    public static int discoveryEndPoint = 0;
    public static int PRIMARY_CLUSTER_ID = 0x0;
    public static int motBlinkWarnAttrType = 0x10;
    public static int manualOvrDurationAttrType = 0x20;
    public static int timerAttrType = 0x21;
    public static int gainAttrType = 0x20;
    public static int enableDefaultRsp = 0x01;
    public static int transitionTime = 0x0A;
    public static int cmdDirection = 0x00;
    public static int stepUpMode = 0x00;
    public static int stepDownMode = 0x01;
    public static int size = 0x0A;
    public static int defaultDRTestFadeRate = 0x0A;
    public static int attrCountOne = 0x01;

    //OCS Added input
    public static int EM_TOGGLE_ON_ATTR_ID = 0xC000;
    public static int EM_SET_ATTR_ID = 0xC004;
    /**
     * Has no initializer, so it holds 0 until some code assigns it.
     */
    public static int EM_SET_ATTR_VALUE;
    public static int NETWORKID_ATTR_ID = 0xC003;
    public static int NETWORKID_ATTR_TYPE = 0x0F;
    /**
     * INIT, IDLE and EXECUTING take the consecutive values 0, 1 and 2.
     */
    public static int INIT = 0;
    public static int IDLE = 0x01;
    public static int EXECUTING = 0x02;
    public static int attrType = 0x20;
    public static int drAttrType = 0x48;
    public static int assignZoneAttrId = 0xC002;
    public static int afterhoursOccupancyMode = 0xC010;
    public static int afterhoursOccupancyUnOccLevel = 0xC009;
    public static int manualOverrideTimerMode = 0xC011;
    public static int manualOverrideTimerBlinkWarnMode = 0xC013;
    public static int manualOvrTimerDuration = 0xC012;
    public static int gainAttrId = 0xD010;
    public static int drClusterId = 0x0701;
    public static int drEndPoint = 3;
    public static int attributeTypeReductionRate = 0x20;
    // OCS attributes
    public static int OCSSensorState = 0xD001;
    /**
     * Has the same number as EM_SET_ATTR_ID, 0xC004. Only the names tell the two apart.
     */
    public static int OCSLEDState = 0xC004;
    public static int OCSSensitivity = 0XC005;
    public static int getOCSHoldTime = 0x10;
    public static int OCSCurrentStatus = 0x00;
    public static int clusterId = 0xFD80;
    public static int manfCode = 0x00;
    public static int manfSpecific = 0x00;
    public static int profileId = 0x0104;
    /**
     * destinationEndPoint equals zoneEndPoint and drEndPoint (3), and destinationEndPointTwo
     * equals dstAddrModeTwo (2).
     */
    public static int destinationEndPoint = 3;
    public static int destinationEndPointTwo = 2;

}
