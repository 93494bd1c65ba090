/*
 * Builds write-attribute request messages for the open loop set. One method writes a
 * caller-supplied value to a device; the other two write an enable or disable value to a sensor or
 * to an output device. Each method fills a fresh WriteAttributeRequestMessage builder with one
 * attribute (id, type and value), a destination short address and endpoint, and the shared profile
 * and manufacturer fields from Constants. It then stores the built message in the shared field and
 * returns it. No method reads that field, so the methods can be called in any order.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset;

import com.norrovio.macaroon.WriteAttributeRequestMessage;
import com.norrovio.macaroon.attr_value_container;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;

/**
 * This class is used for building the request message for the open loop set and used for assigning
 * sensor, enable/disable sensor and output device.
 *
 */
public class OpenLoopRequestBuild {

    /**
     * Overwritten by every build method, so it holds only the most recently built message; nothing
     * here reads it back when building the next one.
     */
    WriteAttributeRequestMessage writeAttributeRequestMessage;

    /**
     * The caller's value container is sent as is, while the attribute type is fixed to the uint48
     * constant, so the container's value must fit that type. The message goes to the given short
     * address on the primary endpoint with address mode 2.
     */
    public WriteAttributeRequestMessage assignSensorRequestBuild(attr_value_container container,
                                                                 int destShortAddress) {
        writeAttributeRequestMessage = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(1).setClusterId(Constants.OLDLWriteAttributeConstants.cluster_ID)
                .addAttrIdList(Constants.OLDLWriteAttributeConstants.Attribute_ID).
                addAttrTypeList(Constants.OLDLWriteAttributeConstants.uint48).addAttrValueList(container)
                .setDestShortAddr(destShortAddress).
                        setDestEndptId(Constants.OLDLWriteAttributeConstants.primaryEndpoints).
                        setProfileId(Constants.WallStationConstants.profile_ID).
                        setManfSpecific(Constants.WallStationConstants.manf_Specific).
                        setManfCode(Constants.WallStationConstants.manf_Code).
                        setDstAddrMode(2).
                        build();
        return writeAttributeRequestMessage;
    }

    /**
     * Writes one attribute on the sensor cluster at the sensor endpoint and picks the enable or
     * disable constant from the flag; for example, enable=false sends Disable_Value. The address
     * mode here is always 2.
     */
    public WriteAttributeRequestMessage enableDisableSensor(int sensorShortAddress, boolean enable){
        writeAttributeRequestMessage = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(1).addAttrIdList(Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.Enable_Disable_Attribute_ID).
                setClusterId(Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.Sensor_Cluster_ID).
                addAttrTypeList(Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.AttributeType_Uint20).
                addAttrValueList(attr_value_container.newBuilder().setAttrValue(enable?Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.Enable_Value:Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.Disable_Value)).setDestShortAddr(sensorShortAddress).
                setDestEndptId(Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.Sensor_Endpoints).
                        setProfileId(Constants.WallStationConstants.profile_ID).
                        setManfSpecific(Constants.WallStationConstants.manf_Specific).
                        setManfCode(Constants.WallStationConstants.manf_Code).
                        setDstAddrMode(2).
                        build();

        return writeAttributeRequestMessage;
    }

    /**
     * Builds the same message as enableDisableSensor but on the output device cluster and
     * endpoint. When isGroupCommand is true the address mode becomes 1 instead of 2, and the
     * address parameter is still sent as the destination short address.
     */
    public WriteAttributeRequestMessage enableDisableOutputDevice(int sensorShortAddress, boolean enable, boolean isGroupCommand){
        writeAttributeRequestMessage = WriteAttributeRequestMessage.newBuilder()
                .setAttrCount(1).addAttrIdList(Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.Enable_Disable_Attribute_ID).
                setClusterId(Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.Output_device_Cluster_ID).
                addAttrTypeList(Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.AttributeType_Uint20).
                addAttrValueList(attr_value_container.newBuilder().setAttrValue(enable?Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.Enable_Value:Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.Disable_Value)).setDestShortAddr(sensorShortAddress).
                setDestEndptId(Constants.OLDLWriteAttributeConstants.Enable_Disable_Constants.OutputDevice_Endpoints).
                        setProfileId(Constants.WallStationConstants.profile_ID).
                        setManfSpecific(Constants.WallStationConstants.manf_Specific).
                        setManfCode(Constants.WallStationConstants.manf_Code).
                        setDstAddrMode(!isGroupCommand?2:1).
                        build();

        return writeAttributeRequestMessage;
    }
}
