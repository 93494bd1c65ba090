/*
 * Site document with BaseModel's stamps plus the site's identity, location, contact, backup blob,
 * sync time, transfer state, versioning, role and permission lists, lock holder and total area.
 * Most fields have only getters, so they are filled by reflective field access when the document
 * is read. Setters exist only for id, name, client, floors, blobId, lastSyncTime, transfereeEmail
 * and totalArea. The nested Address and Lock types are read-only in the same way.
 */
package com.sydalor.cordova.wlx.lighting.database.sites.models;

import com.sydalor.cordova.wlx.lighting.database.generic.BaseModel;

/**
 * Stored site document, under the names of its properties.
 */
public class SiteDetailsDB extends BaseModel {
    private String id;
    private String name;
    private String c_id;
    private String parentSiteId;
    private String type;
    private String siteType;
    private String client;
    private String floors;
    private int superficies;
    /**
     * Primitive doubles, so a site without coordinates reads 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String description;
    private String siteManager;
    private String emailAddress;
    private String source;
    private String blobId;
    /**
     * Held as a plain string; nothing here parses it into a time type.
     */
    private String lastSyncTime;
    private Address address;
    private String transfereeEmail;
    /**
     * Read only through isSiteTransferred, with no setter; false until filled.
     */
    private boolean isSiteTransferred;
    private String dbVersion;
    /**
     * Primitive int, 0 when the document has none.
     */
    private int siteVersionNumber;
    private boolean siteUpdatedFlag;
    /**
     * getRoleIds and getPermissions return the arrays themselves, so writes into them change this
     * object; both are null until filled.
     */
    private String[] roleIds;
    private String[] permissions;
    private Lock lock;
    /**
     * Write-only here: setTotalArea stores it and no getter reads it back. It is a separate field
     * from superficies, which is only read.
     */
    private int totalArea;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getC_id() {
        return c_id;
    }

    public String getParentSiteId() {
        return parentSiteId;
    }

    public String getType() {
        return type;
    }

    public String getSiteType() {
        return siteType;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getFloors() {
        return floors;
    }

    public void setFloors(String floors) {
        this.floors = floors;
    }

    public int getSuperficies() {
        return superficies;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDescription() {
        return description;
    }

    public String getSiteManager() {
        return siteManager;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getSource() {
        return source;
    }

    public String getBlobId() {
        return blobId;
    }

    public void setBlobId(String blobId) {
        this.blobId = blobId;
    }

    public String getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(String lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public Address getAddress() {
        return address;
    }

    public String getTransfereeEmail() {
        return transfereeEmail;
    }

    public void setTransfereeEmail(String transfereeEmail) {
        this.transfereeEmail = transfereeEmail;
    }

    public boolean isSiteTransferred() {
        return isSiteTransferred;
    }

    public String getDbVersion() {
        return dbVersion;
    }

    public int getSiteVersionNumber() {
        return siteVersionNumber;
    }

    /**
     * Read through getSiteUpdatedFlag rather than an is-prefixed getter; false until filled.
     */
    public boolean getSiteUpdatedFlag() {
        return siteUpdatedFlag;
    }

    public String[] getRoleIds() {
        return roleIds;
    }

    public String[] getPermissions() {
        return permissions;
    }

    public Lock getLock() {
        return lock;
    }

    public void setTotalArea(int totalArea) {
        this.totalArea = totalArea;
    }


    /**
     * The site's postal address.
     */
    public static class Address {
        /**
         * All five fields have getters only, so nothing in this code changes an Address after it
         * is filled.
         */
        private String address;
        private String city;
        private String state;
        private String country;
        private String zip;

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountry() {
            return country;
        }

        public String getZip() {
            return zip;
        }
    }

    /**
     * Who holds the site locked for editing, and on which device.
     */
    public static class Lock {
        /**
         * A String, not a boolean, so getLocked returns the stored text without parsing it.
         */
        private String locked;
        private String lockedBy;
        private String lockedByEmail;
        private String deviceId;

        public String getLocked() {
            return locked;
        }

        public String getLockedBy() {
            return lockedBy;
        }

        public String getLockedByEmail() {
            return lockedByEmail;
        }

        public String getDeviceId() {
            return deviceId;
        }
    }
}
