/*
 * Pairs an OpcodeData value with a zone identifier string. Both start null and are stored as
 * given.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

public class ZoneListOpcode {

    private OpcodeData opcodeData;
    private String zoneId;

    public OpcodeData getOpcodeData() {
        return opcodeData;
    }

    public void setOpcodeData(OpcodeData opcodeData) {
        this.opcodeData = opcodeData;
    }

    public String getZoneId() {
        return zoneId;
    }

    /**
     * The parameter has a different name, but its value is stored as the zone identifier.
     */
    public void setZoneId(String appInstanceId) {
        this.zoneId = appInstanceId;
    }
}
