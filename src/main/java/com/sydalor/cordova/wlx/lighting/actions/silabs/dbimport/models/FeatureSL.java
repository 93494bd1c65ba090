/*
 * Holds four nullable Integer values, relay, friend, lowPower and proxy, each read and written
 * through its own getter and setter with no checks.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

public class FeatureSL {

    /**
     * These fields are boxed Integers, so an unset value stays null rather than 0, and unboxing it
     * into an int throws NullPointerException.
     */
    private Integer relay;
    private Integer friend;
    private Integer lowPower;
    private Integer proxy;

    public Integer getRelay() {
        return relay;
    }

    public void setRelay(Integer relay) {
        this.relay = relay;
    }

    public Integer getFriend() {
        return friend;
    }

    public void setFriend(Integer friend) {
        this.friend = friend;
    }

    public Integer getLowPower() {
        return lowPower;
    }

    public void setLowPower(Integer lowPower) {
        this.lowPower = lowPower;
    }

    public Integer getProxy() {
        return proxy;
    }

    public void setProxy(Integer proxy) {
        this.proxy = proxy;
    }
}
