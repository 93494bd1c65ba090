package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models;

import java.util.ArrayList;

/**
 * An element of a node in the mesh database export: its index and models.
 */
public class ElementSL {
    private Integer index;
    private ArrayList<ModelSL> models;

    public void setIndex(Integer index) {
        this.index = index;
    }

    public void setModels(ArrayList<ModelSL> models) {
        this.models = models;
    }
}
