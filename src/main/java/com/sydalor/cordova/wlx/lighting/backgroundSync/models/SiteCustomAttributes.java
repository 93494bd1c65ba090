/*
 * Holds a site's custom attributes. They are written through setters, but only transferee and
 * version number are read back; the other fields have no getter here, so they leave the object
 * only through reflective field access such as JSON serialization.
 */
package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

/**
 * The custom attributes a cloud site carries: its backup blob, type, address, transferee and
 * version number.
 */
public class SiteCustomAttributes {
    private String blobId;
    private String type;
    private String address;
    private String city;
    private String state;
    private String country;
    private String zip;
    private String transferee;
    /**
     * Primitive int, so a version that was never set reads as 0 rather than null.
     */
    private int siteVersionNumber;

    public void setBlobId(String blobId) {
        this.blobId = blobId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getTransferee() {
        return transferee;
    }

    public void setTransferee(String transferee) {
        this.transferee = transferee;
    }

    public int getSiteVersionNumber() {
        return siteVersionNumber;
    }

    public void setSiteVersionNumber(int siteVersionNumber) {
        this.siteVersionNumber = siteVersionNumber;
    }
}
