/*
 * Holds one model's Integer id, two Integer lists named bind and subscribe, and an optional
 * PublishSL, all stored and returned by reference without copying or validation.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

import java.util.ArrayList;

public class ModelSL {

    private Integer modelId;
    /**
     * The getters return this same list object, so changes a caller makes to it show up here. Both
     * lists stay null until they are set.
     */
    private ArrayList<Integer> bind;
    private ArrayList<Integer> subscribe;
    private PublishSL publish;

    public PublishSL getPublish() {
        return publish;
    }

    public void setPublish(PublishSL publish) {
        this.publish = publish;
    }

    public ArrayList<Integer> getBind() {
        return bind;
    }

    public void setBind(ArrayList<Integer> bind) {
        this.bind = bind;
    }

    public Integer getModelId() {
        return modelId;
    }

    public void setModelId(Integer modelId) {
        this.modelId = modelId;
    }

    public ArrayList<Integer> getSubscribe() {
        return subscribe;
    }

    public void setSubscribe(ArrayList<Integer> subscribe) {
        this.subscribe = subscribe;
    }
}
