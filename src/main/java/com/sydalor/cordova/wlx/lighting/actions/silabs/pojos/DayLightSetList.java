/*
 * Ties one daylight set to a node identifier and a set identifier, together with an OpcodeData
 * value. All four fields are independent references, set and read through the accessors without
 * checks.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

public class DayLightSetList {

    private OpcodeData opcodeData;
    private String nodeId;

    private String cldlId;

    public OpcodeData getOpcodeData() {
        return opcodeData;
    }

    public void setOpcodeData(OpcodeData opcodeData) {
        this.opcodeData = opcodeData;
    }

    public String getNodeId() {
        return nodeId;
    }

    public void setNodeId(String nodeId) {
        this.nodeId = nodeId;
    }

    public String getCldlId() {
        return cldlId;
    }

    public void setCldlId(String cldlId) {
        this.cldlId = cldlId;
    }

    public DayLightSet getCldlSet() {
        return cldlSet;
    }

    public void setCldlSet(DayLightSet cldlSet) {
        this.cldlSet = cldlSet;
    }

    /**
     * Declared after its accessors and null until setCldlSet is called. Nothing here keeps its
     * cldlId in step with this object's own cldlId field.
     */
    private DayLightSet cldlSet;
}
