/*
 * Pairs a site's id and name with a database version string. All three are set only by the
 * constructor, and the class offers getters but no setters.
 */
package com.sydalor.cordova.wlx.lighting.database.export.models;

public class SiteIdentifier {
    private String ID;
    private String Name;
    private String Dbversion;

    public SiteIdentifier(String ID, String name, String dbversion) {
        this.ID = ID;
        Name = name;
        Dbversion = dbversion;
    }

    public String getID() {
        return ID;
    }

    public String getName() {
        return Name;
    }

    public String getDbversion() {
        return Dbversion;
    }
}
