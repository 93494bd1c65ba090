package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport;

import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.models.NodeSL;

import java.util.ArrayList;

/**
 * A mesh network of the mesh database export, keyed by network in ExportADKDB: one area, its
 * devices as nodes, its zones and sets as groups, and its scenes.
 */
public class MeshNetwork {
    private final String meshUUID;
    private final String meshName;
    private final ArrayList<NodeSL> nodes = new ArrayList<>();
    private final ArrayList<Group> groups = new ArrayList<>();
    private final ArrayList<Scene> scenes = new ArrayList<>();

    public MeshNetwork(String meshUUID, String meshName) {
        this.meshUUID = meshUUID;
        this.meshName = meshName;
    }

    public void addNode(NodeSL node) {
        nodes.add(node);
    }

    public void addGroup(String name, int address) {
        groups.add(new Group(name, address));
    }

    /** Adds the group address to the scene of that id, listing the scene the first time. */
    public void addSceneAddress(String sceneId, int address) {
        for (Scene scene : scenes) {
            if (scene.id.equals(sceneId)) {
                scene.addresses.add(address);
                return;
            }
        }
        Scene scene = new Scene(sceneId);
        scene.addresses.add(address);
        scenes.add(scene);
    }

    /** A zone, an occupancy set or an open-loop daylight set, by its group address. */
    static class Group {
        private final String name;
        private final int address;

        Group(String name, int address) {
            this.name = name;
            this.address = address;
        }
    }

    /** A scene and the group addresses of the zones that hold it. */
    static class Scene {
        private final String id;
        private final ArrayList<Integer> addresses = new ArrayList<>();

        Scene(String id) {
            this.id = id;
        }
    }
}
