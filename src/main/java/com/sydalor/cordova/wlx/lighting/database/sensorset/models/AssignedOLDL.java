/*
 * Mutable bean pairing an index with an OLDL address and an OLDL set id, the element type of the
 * assignedOLDL list in SensorSetDetailsDB.
 */
package com.sydalor.cordova.wlx.lighting.database.sensorset.models;

public class AssignedOLDL {
    private int index;
    private int oldlAddress;
    private String oldlSetId;

    /**
     * The no-argument constructor leaves index and oldlAddress at 0 and oldlSetId null until the
     * setters run.
     */
    public AssignedOLDL() {
    }

    /**
     * Stores the three values exactly as given, with no range or null checks.
     */
    public AssignedOLDL(int index, int oldlAddress, String oldlSetId) {
        this.index = index;
        this.oldlAddress = oldlAddress;
        this.oldlSetId = oldlSetId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getOldlAddress() {
        return oldlAddress;
    }

    public void setOldlAddress(int oldlAddress) {
        this.oldlAddress = oldlAddress;
    }

    public String getOldlSetId() {
        return oldlSetId;
    }

    public void setOldlSetId(String oldlSetId) {
        this.oldlSetId = oldlSetId;
    }
}
