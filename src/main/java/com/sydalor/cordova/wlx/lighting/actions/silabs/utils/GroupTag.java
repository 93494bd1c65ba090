/*
 * Maps each group kind to the short tag code stored with a group set, which getTagCode returns.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

public enum GroupTag {

    DEFAULTGROUP("DG"), GROUP("G"), OCCSET("OCS"), DOCCSET("DOCS"), GROUPZERO("G0"), DAYLIGHTSET("DLS");

    private final String tag;

    GroupTag (String tag) {
        this.tag = tag;
    }

    public String getTagCode() {
        return tag;
    }
}
