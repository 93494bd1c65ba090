package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupAddress {

    @SerializedName("address")
    @Expose
    private Integer address;
    @SerializedName("key")
    @Expose
    private String key;

    /**
     * No args constructor for use in serialization
     *
     */
    public GroupAddress() {
    }

    public GroupAddress(Integer address, String key) {
        super();
        this.address = address;
        this.key = key;
    }

    /**
     *
     * @return
     *     The address
     */
    public Integer getAddress() {
        return address;
    }

    /**
     *
     * @param address
     *     The address
     */
    public void setAddress(Integer address) {
        this.address = address;
    }

    /**
     *
     * @return
     *     The key
     */
    public String getKey() {
        return key;
    }

    /**
     *
     * @param key
     *     The key
     */
    public void setKey(String key) {
        this.key = key;
    }

}
