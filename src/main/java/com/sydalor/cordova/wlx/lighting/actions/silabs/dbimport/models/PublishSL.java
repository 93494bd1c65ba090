/*
 * Holds publish settings: a nullable Integer address, primitive int ttl, period and credentials,
 * and a nested RetransmitSL, each exposed through a getter and setter.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

public class PublishSL {

    /**
     * Only address is boxed, so only it can be null. ttl, period and credentials default to 0 when
     * never set, so an unset value looks the same as an explicit 0.
     */
    private Integer address;
    private int ttl;
    private int period;
    private int credentials;
    private RetransmitSL retransmit;

    public int getTtl() {
        return ttl;
    }

    public void setTtl(int ttl) {
        this.ttl = ttl;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public int getCredentials() {
        return credentials;
    }

    public void setCredentials(int credentials) {
        this.credentials = credentials;
    }

    public RetransmitSL getRetransmit() {
        return retransmit;
    }

    public void setRetransmit(RetransmitSL retransmit) {
        this.retransmit = retransmit;
    }

    public Integer getAddress() {
        return address;
    }

    public void setAddress(Integer address) {
        this.address = address;
    }
}
