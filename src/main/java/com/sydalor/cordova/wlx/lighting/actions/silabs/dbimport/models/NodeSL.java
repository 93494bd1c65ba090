/*
 * Collects the stored state of one node. That state is its string key and identifiers, NodeKeySL
 * lists for net and app keys, its ElementSL list, and nested FeatureSL, NetworkTransmitSL and
 * RelayRetransmitSL objects. It also holds several numeric and boolean settings. Every member is a
 * plain field whose getter and setter do no checking, copying or defaulting. Lists and nested
 * objects are shared by reference, so the code that fills a NodeSL and the code that reads it work
 * on the same instances.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

import java.util.ArrayList;

public class NodeSL {
    private String deviceKey;
    private String nodeUUID;
    private ArrayList<NodeKeySL> netKeys;
    /**
     * This is a primitive boolean, so a node that never has it set reads as false rather than
     * null. The same holds for secureNetworkBeacon and blackListed.
     */
    private boolean configComplete;
    private FeatureSL features;
    private boolean secureNetworkBeacon;
    /**
     * Like the other Integer fields here, this is boxed, so an absent value stays null. Unboxing
     * it to int without a null check throws NullPointerException.
     */
    private Integer defaultTTL;
    private NetworkTransmitSL networkTransmit;
    private RelayRetransmitSL relayRetransmit;
    /**
     * This list and netKeys are null until set, which is a different state from an empty list.
     * Readers have to handle both.
     */
    private ArrayList<NodeKeySL> appKeys;
    private ArrayList<ElementSL> elements;
    /**
     * cid, pid, vid and crpl are stored exactly as given, and nothing in this class limits their
     * range.
     */
    private Integer cid;
    private Integer pid;
    private Integer vid;
    private Integer crpl;
    /**
     * This is an Integer and not an int, so a node without an assigned value keeps null here and
     * not 0.
     */
    private Integer unicastAddress;
    private Integer security;
    private String nodeName;
    private boolean blackListed;

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public ArrayList<NodeKeySL> getNetKeys() {
        return netKeys;
    }

    public void setNetKeys(ArrayList<NodeKeySL> netKeys) {
        this.netKeys = netKeys;
    }

    public boolean isConfigComplete() {
        return configComplete;
    }

    public void setConfigComplete(boolean configComplete) {
        this.configComplete = configComplete;
    }

    public FeatureSL getFeatures() {
        return features;
    }

    public void setFeatures(FeatureSL features) {
        this.features = features;
    }

    public boolean isSecureNetworkBeacon() {
        return secureNetworkBeacon;
    }

    public void setSecureNetworkBeacon(boolean secureNetworkBeacon) {
        this.secureNetworkBeacon = secureNetworkBeacon;
    }

    public Integer getDefaultTTL() {
        return defaultTTL;
    }

    public void setDefaultTTL(Integer defaultTTL) {
        this.defaultTTL = defaultTTL;
    }

    public NetworkTransmitSL getNetworkTransmit() {
        return networkTransmit;
    }

    public void setNetworkTransmit(NetworkTransmitSL networkTransmit) {
        this.networkTransmit = networkTransmit;
    }

    public RelayRetransmitSL getRelayRetransmit() {
        return relayRetransmit;
    }

    public void setRelayRetransmit(RelayRetransmitSL relayRetransmit) {
        this.relayRetransmit = relayRetransmit;
    }

    public ArrayList<NodeKeySL> getAppKeys() {
        return appKeys;
    }

    public void setAppKeys(ArrayList<NodeKeySL> appKeys) {
        this.appKeys = appKeys;
    }

    public ArrayList<ElementSL> getElements() {
        return elements;
    }

    public void setElements(ArrayList<ElementSL> elements) {
        this.elements = elements;
    }

    public Integer getCid() {
        return cid;
    }

    public void setCid(Integer cid) {
        this.cid = cid;
    }

    public Integer getPid() {
        return pid;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public Integer getVid() {
        return vid;
    }

    public void setVid(Integer vid) {
        this.vid = vid;
    }

    public Integer getCrpl() {
        return crpl;
    }

    public void setCrpl(Integer crpl) {
        this.crpl = crpl;
    }

    public Integer getUnicastAddress() {
        return unicastAddress;
    }

    public void setUnicastAddress(Integer unicastAddress) {
        this.unicastAddress = unicastAddress;
    }

    public Integer getSecurity() {
        return security;
    }

    public void setSecurity(Integer security) {
        this.security = security;
    }

    public String getNodeUUID() {
        return nodeUUID;
    }

    public void setNodeUUID(String nodeUUID) {
        this.nodeUUID = nodeUUID;
    }

    public String getNodeName() {
        return nodeName;
    }

    public void setNodeName(String nodeName) {
        this.nodeName = nodeName;
    }

    public boolean isBlackListed() {
        return blackListed;
    }

    public void setBlackListed(boolean blackListed) {
        this.blackListed = blackListed;
    }
}
