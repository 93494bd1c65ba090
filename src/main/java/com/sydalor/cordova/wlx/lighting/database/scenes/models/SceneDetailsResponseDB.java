/*
 * Scene details model that adds a list of zone response entries, which are read and replaced
 * through a getter and a setter.
 */
package com.sydalor.cordova.wlx.lighting.database.scenes.models;

import java.util.ArrayList;

public class SceneDetailsResponseDB extends SceneDetailsDB {

    private ArrayList<SceneZoneResponse> groups;

    public ArrayList<SceneZoneResponse> getGroups() {
        return groups;
    }

    public void setGroups(ArrayList<SceneZoneResponse> groups) {
        this.groups = groups;
    }
}
