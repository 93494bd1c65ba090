/*
 * Builds one write-attribute request that configures a single wallstation button, and passes it to
 * a WallstationCluster. wallstationConfiguration turns the button number into a destination
 * endpoint and the action name into an action code, and reads the wallstation's unicast address.
 * It then picks one of four private builders by action name. Each builder fills parallel attribute
 * id, type and value lists of equal length, sets the matching attribute count, and adds the same
 * fixed cluster, profile, manufacturer and addressing fields. Every call overwrites the public
 * fields and the shared request field, so they hold only the most recent call's values.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig;

import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WallstationButtonDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.WallstationCluster;

public class WsRequestBuild {

    /**
     * Destination endpoint of the button being configured, set from buttonEndspoints: buttons 1 to
     * 7 map to 0x02 to 0x08, and any other number maps to 0.
     */
    public int buttonEndpoint;
    /**
     * Action code from actionEndspoints, written as the value of the first (button action)
     * attribute in every request.
     */
    public int actionEndpoint;
    /**
     * Unicast address of the wallstation, used as the destination short address of the request.
     */
    public int short_address;
    /**
     * Scope value written when one zone is targeted; it is always followed by a uint16 zone
     * address attribute.
     */
    public int indvidual_Zone_Specified = 0;
    /**
     * Scope value written when all zones are targeted; no address attribute is added in that case.
     */
    public int all_Zones = 1;

    /**
     * Holds the last message built; each builder assigns it and then returns it, so it is
     * overwritten on every call.
     */
    WriteAttributeRequestMessage wallstationConfigurationRequest;

    /**
     * selectedDevice, selectedWallstation and onCallback must be non-null, because each is
     * dereferenced with no check. zone must also be non-null for the zone-level, raise and lower
     * branches. The callback fires synchronously, right after wsConfiguration returns.
     */
    public void wallstationConfiguration(final int buttonNumber, final String zone, final String selectedZone, final String selectedDevice, final int endpointValue, DeviceDetailsDB selectedWallstation,
                                         final OnCallback<String, String> onCallback) {
        WallstationCluster cluster = new WallstationCluster();

        // A button number outside 1 to 7 gives endpoint 0 rather than an error.
        buttonEndpoint = buttonEndspoints(buttonNumber);
        // Zero-based index into the wallstation's per-button config list, so button 3 reads entry
        // 2. An index past the list's end throws when the scene or zone-level builder reads it.
        final int buttonIndex = buttonNumber - 1;
        // The action code is computed before branching, so each builder receives it ready to
        // write.
        actionEndpoint = actionEndspoints(selectedDevice);
        short_address = selectedWallstation.getUnicastAddress();

        // No action writes only the button action attribute.
        if (selectedDevice.equalsIgnoreCase(Constants.WallStationActions.NO_ACTION)) {
            cluster.wsConfiguration(noActionConfigurationonWS(buttonEndpoint, actionEndpoint, short_address));
            onCallback.onSuccess("Finished all requests.");
            return;
        } else if (selectedDevice.equalsIgnoreCase(Constants.WallStationActions.SELECT_SCENE)) {
            cluster.wsConfiguration(recallSceneConfigurationonWS(buttonIndex, buttonEndpoint, actionEndpoint, short_address, selectedWallstation));
            onCallback.onSuccess("Finished all requests.");
            return;
        } else if (selectedDevice.equalsIgnoreCase(Constants.WallStationActions.ZONE_LEVEL)) {
            cluster.wsConfiguration(zoneSelectionConfigurationWS(zone, selectedZone, buttonIndex, endpointValue, buttonEndpoint, actionEndpoint, short_address, selectedWallstation));
            onCallback.onSuccess("Finished all requests.");
            return;
        } else if (selectedDevice.equalsIgnoreCase(Constants.WallStationActions.RAISE_LEVEL) || selectedDevice.equalsIgnoreCase(Constants.WallStationActions.LOWER_LEVEL)) {
            cluster.wsConfiguration(raiseLowerLevelConfigurationWS(zone, selectedZone, endpointValue, buttonEndpoint, actionEndpoint, short_address));
            onCallback.onSuccess("Finished all requests.");
            return;
        }
        // A name matching none of the four constants sends nothing and reports this error instead.
        onCallback.onError("Getting fail from bridge layer.");
    }

    /**
     * A case-insensitive match of zone and selectedZone selects all zones and writes two
     * attributes: action and scope 1. Otherwise it writes three attributes: action, scope 0, and
     * endpoint_Value as the uint16 zone address.
     */
    private WriteAttributeRequestMessage raiseLowerLevelConfigurationWS(String zone, String selectedZone, int endpoint_Value, int buttonEndpoint, int actionEndpoint, int short_address) {
        // Attribute count: the zone address is only written when a single zone is targeted
        int selectedNumber = 3;
        if (zone.equalsIgnoreCase(selectedZone)) {
            selectedNumber = 2;
        }
        // The count also selects the branch, and it must equal the length of each list. Adding an
        // attribute means updating the id, type and value lists and this count together.
        if (selectedNumber == 2) {
            wallstationConfigurationRequest = WriteAttributeRequestMessage.newBuilder()
                    .setAttrCount(selectedNumber)
                    .addAttrIdList(Constants.WallStationConstants.button_Action)
                    .addAttrIdList(Constants.WallStationConstants.button_Action_Scope)
                    .addAttrTypeList(Constants.WallStationConstants.enum8)
                    .addAttrTypeList(Constants.WallStationConstants.uint8)
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(actionEndpoint))
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(all_Zones))
                    .setDestShortAddr(short_address)
                    .setDestEndptId(buttonEndpoint)
                    .setClusterId(Constants.WallStationConstants.cluster_ID)
                    .setProfileId(Constants.WallStationConstants.profile_ID)
                    .setManfSpecific(Constants.WallStationConstants.manf_Specific)
                    .setManfCode(Constants.WallStationConstants.manf_Code)
                    .setDstAddrMode(Constants.WallStationConstants.dst_Addr_Mode)
                    .setCmdDirection(Constants.WallStationConstants.cmd_Direction)
                    .setEnableDefaultRsp(Constants.WallStationConstants.enable_Default_Rsp)
                    .build();
        } else {
            wallstationConfigurationRequest = WriteAttributeRequestMessage.newBuilder()
                    .setAttrCount(selectedNumber)
                    .addAttrIdList(Constants.WallStationConstants.button_Action)
                    .addAttrIdList(Constants.WallStationConstants.button_Action_Scope)
                    .addAttrIdList(Constants.WallStationConstants.button_Action_address)
                    .addAttrTypeList(Constants.WallStationConstants.enum8)
                    .addAttrTypeList(Constants.WallStationConstants.uint8)
                    .addAttrTypeList(Constants.WallStationConstants.uint16)
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(actionEndpoint))
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(indvidual_Zone_Specified))
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(endpoint_Value))
                    .setDestShortAddr(short_address)
                    .setDestEndptId(buttonEndpoint)
                    .setClusterId(Constants.WallStationConstants.cluster_ID)
                    .setProfileId(Constants.WallStationConstants.profile_ID)
                    .setManfSpecific(Constants.WallStationConstants.manf_Specific)
                    .setManfCode(Constants.WallStationConstants.manf_Code)
                    .setDstAddrMode(Constants.WallStationConstants.dst_Addr_Mode)
                    .setCmdDirection(Constants.WallStationConstants.cmd_Direction)
                    .setEnableDefaultRsp(Constants.WallStationConstants.enable_Default_Rsp)
                    .build();
        }
        return wallstationConfigurationRequest;
    }

    /**
     * Like the raise/lower builder, but it adds a uint8 level attribute after the action, so it
     * sends three attributes for all zones and four for a single zone.
     */
    private WriteAttributeRequestMessage zoneSelectionConfigurationWS(String zone, String selectedZone, int buttonIndex, int endpoint_Value, int buttonEndpoint, int actionEndpoint, int short_address, DeviceDetailsDB selectedWallstation) {
        // Attribute count: the zone address is only written when a single zone is targeted
        int selectedNumber = 4;
        if (zone.equalsIgnoreCase(selectedZone)) {
            selectedNumber = 3;
        }
        // Levels are scaled from percent (0-100) to 0-255
        if (selectedNumber == 3) {
            // For all zones, the level comes from the button's target area. For example, a stored
            // level of 40 becomes Math.round(40 * 2.55f) = 102.
            wallstationConfigurationRequest = WriteAttributeRequestMessage.newBuilder()
                    .setAttrCount(selectedNumber)
                    .addAttrIdList(Constants.WallStationConstants.button_Action)
                    .addAttrIdList(Constants.WallStationConstants.button_Action_Target)
                    .addAttrIdList(Constants.WallStationConstants.button_Action_Scope)
                    .addAttrTypeList(Constants.WallStationConstants.enum8)
                    .addAttrTypeList(Constants.WallStationConstants.uint8)
                    .addAttrTypeList(Constants.WallStationConstants.uint8)
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(actionEndpoint))
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(Math.round(selectedWallstation.getWallStationConfig().get(buttonIndex).getButtonTargetArea().getAreaLevel() * 2.55f)))
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(all_Zones))
                    .setDestShortAddr(short_address)
                    .setDestEndptId(buttonEndpoint)
                    .setClusterId(Constants.WallStationConstants.cluster_ID)
                    .setProfileId(Constants.WallStationConstants.profile_ID)
                    .setManfSpecific(Constants.WallStationConstants.manf_Specific)
                    .setManfCode(Constants.WallStationConstants.manf_Code)
                    .setDstAddrMode(Constants.WallStationConstants.dst_Addr_Mode)
                    .setCmdDirection(Constants.WallStationConstants.cmd_Direction)
                    .setEnableDefaultRsp(Constants.WallStationConstants.enable_Default_Rsp)
                    .build();
        } else {
            // For a single zone, the level comes from the button's zone info instead of its target
            // area, and endpoint_Value follows the scope as the uint16 zone address.
            wallstationConfigurationRequest = WriteAttributeRequestMessage.newBuilder()
                    .setAttrCount(selectedNumber)
                    .addAttrIdList(Constants.WallStationConstants.button_Action)
                    .addAttrIdList(Constants.WallStationConstants.button_Action_Target)
                    .addAttrIdList(Constants.WallStationConstants.button_Action_Scope)
                    .addAttrIdList(Constants.WallStationConstants.button_Action_address)
                    .addAttrTypeList(Constants.WallStationConstants.enum8)
                    .addAttrTypeList(Constants.WallStationConstants.uint8)
                    .addAttrTypeList(Constants.WallStationConstants.uint8)
                    .addAttrTypeList(Constants.WallStationConstants.uint16)
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(actionEndpoint))
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(Math.round(selectedWallstation.getWallStationConfig().get(buttonIndex).getButtonZoneInfo().getZoneLevel() * 2.55f)))
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(indvidual_Zone_Specified))
                    .addAttrValueList(attr_value_container.newBuilder().setAttrValue(endpoint_Value))
                    .setDestShortAddr(short_address)
                    .setDestEndptId(buttonEndpoint)
                    .setClusterId(Constants.WallStationConstants.cluster_ID)
                    .setProfileId(Constants.WallStationConstants.profile_ID)
                    .setManfSpecific(Constants.WallStationConstants.manf_Specific)
                    .setManfCode(Constants.WallStationConstants.manf_Code)
                    .setDstAddrMode(Constants.WallStationConstants.dst_Addr_Mode)
                    .setCmdDirection(Constants.WallStationConstants.cmd_Direction)
                    .setEnableDefaultRsp(Constants.WallStationConstants.enable_Default_Rsp)
                    .build();
        }
        return wallstationConfigurationRequest;
    }

    /**
     * Writes two attributes: the action code, then the scene unique id stored for this button as
     * the uint8 target. No zone or scope attributes are sent.
     */
    private WriteAttributeRequestMessage recallSceneConfigurationonWS(int buttonIndex, int buttonEndpoint, int actionEndpoint, int short_address, DeviceDetailsDB selectedWallstation) {
        wallstationConfigurationRequest = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(2)
                .addAttrIdList(Constants.WallStationConstants.button_Action)
                .addAttrIdList(Constants.WallStationConstants.button_Action_Target)
                .addAttrTypeList(Constants.WallStationConstants.enum8)
                .addAttrTypeList(Constants.WallStationConstants.uint8)
                .addAttrValueList(attr_value_container.newBuilder().setAttrValue(actionEndpoint))
                .addAttrValueList(attr_value_container.newBuilder().setAttrValue(selectedWallstation.getWallStationConfig().get(buttonIndex).getButtonSceneInfo().getSceneUniqueId()))
                .setDestShortAddr(short_address)
                .setDestEndptId(buttonEndpoint)
                .setClusterId(Constants.WallStationConstants.cluster_ID)
                .setProfileId(Constants.WallStationConstants.profile_ID)
                .setManfSpecific(Constants.WallStationConstants.manf_Specific)
                .setManfCode(Constants.WallStationConstants.manf_Code)
                .setDstAddrMode(Constants.WallStationConstants.dst_Addr_Mode)
                .setCmdDirection(Constants.WallStationConstants.cmd_Direction)
                .setEnableDefaultRsp(Constants.WallStationConstants.enable_Default_Rsp)
                .build();
        return wallstationConfigurationRequest;
    }

    /**
     * Writes only the button action attribute, with whatever code actionEndspoints produced, on
     * the button's endpoint.
     */
    private WriteAttributeRequestMessage noActionConfigurationonWS(int buttonEndpoint, int actionEndpoint, int short_address) {
        wallstationConfigurationRequest = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(1)
                .addAttrIdList(Constants.WallStationConstants.button_Action)
                .addAttrTypeList(Constants.WallStationConstants.enum8)
                .addAttrValueList(attr_value_container.newBuilder().setAttrValue(actionEndpoint))
                .setDestShortAddr(short_address)
                .setDestEndptId(buttonEndpoint)
                .setClusterId(Constants.WallStationConstants.cluster_ID)
                .setProfileId(Constants.WallStationConstants.profile_ID)
                .setManfSpecific(Constants.WallStationConstants.manf_Specific)
                .setManfCode(Constants.WallStationConstants.manf_Code)
                .setDstAddrMode(Constants.WallStationConstants.dst_Addr_Mode)
                .setCmdDirection(Constants.WallStationConstants.cmd_Direction)
                .setEnableDefaultRsp(Constants.WallStationConstants.enable_Default_Rsp)
                .build();
        return wallstationConfigurationRequest;
    }

    /**
     * Returns a byte that is widened to int when assigned to buttonEndpoint. Button n maps to
     * endpoint n + 1, for example button 1 to 0x02 and button 7 to 0x08.
     */
    private byte buttonEndspoints(int buttonNumber){
        switch (buttonNumber) {
            case 1: return 0x02;
            case 2: return 0x03;
            case 3: return 0x04;
            case 4: return 0x05;
            case 5: return 0x06;
            case 6: return 0x07;
            case 7: return 0x08;
        }
        // Any other button number, including 0 and negative values, falls through to 0.
        return 0x00;
    }

    /**
     * A switch on a String compares with equals, so the match is case-sensitive, and a null
     * argument throws NullPointerException. The resulting code is the value of the button action
     * attribute.
     */
    private int actionEndspoints(String selectedDevice){
        switch (selectedDevice){
            case "Turn On":
                return 0x01;
            case "Lower Level":
                return 0x02;
            case "Raise Level":
                return 0x03;
            case "Select Scene":
                return 0x04;
            case "Zone Level":
                return 0x05;
            case "Reserved":
                return 0x06;
            case "No Action":
                // No Action is the only name that maps to a negative code; it is written as is
                // into the action attribute.
                return -1;
        }
        // An unrecognised name gets 0. wallstationConfiguration still decides separately whether
        // to send anything.
        return 0x00;
    }
}
