package com.sydalor.cordova.wlx.lighting;

import com.norrovio.macaroon.SimulatedGateway;
import com.norrovio.wlw.start.CordovaHost;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.backgroundSync.ApiManager;
import com.sydalor.cordova.wlx.lighting.database.DBError;

import org.json.JSONArray;
import org.json.JSONObject;

import cloud.CloudBackend;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A user's session for the job tests: the plug-in started in Cordova, the calls typed one after
 * another, and the steps most jobs need first (a site, the gateway connected, the devices
 * discovered into an area, zones).
 */
final class Jobs {

    static final String GATEWAY = "00:0B:57:1A:2B:3C";
    static final String SITE = "6b1f4e2a-0c3d-4e5f-8a9b-1c2d3e4f5a6b";
    static final String AREA = "3f2c1b0a-9e8d-4c7b-a6f5-e4d3c2b1a098";
    static final String NETWORK = "4552043055788412027";
    static final int DIMMER = 4097;
    static final int RELAY = 4098;
    static final int SENSOR = 4099;
    static final int WALLSTATION = 4100;
    static final int CCI = 4101;

    final CordovaHost host;
    /** Device ids by short address, as discovery gave them. */
    final Map<Integer, String> devices = new HashMap<>();

    Jobs() {
        SimulatedGateway.reset();
        host = new CordovaHost(null);
        host.exec("EatonWBLE", "wlx_initialize", "[]");
        // The database outlives a test in this JVM; each test starts from an empty one.
        call("wlx_clearDB", "[]");
    }

    List<CordovaHost.Answer> call(String action, String args) {
        return host.await(host.exec("EatonWBLE", action, args), 500, 15000);
    }

    CordovaHost.Answer last(String action, String args) {
        List<CordovaHost.Answer> answers = call(action, args);
        return answers.get(answers.size() - 1);
    }

    /** The last answer's message, a JSON string, as the text it holds. */
    String text(String action, String args) throws Exception {
        return new JSONArray("[" + last(action, args).message + "]").getString(0);
    }

    /** The site, the gateway connected and its devices discovered into the area. */
    Jobs discovered() throws Exception {
        call("wlx_createSite", "[{\"id\":\"" + SITE + "\",\"name\":\"Plant\",\"dbVersion\":\"1.2.0\",\"address\":{\"address\":\"1 Main St\"}}]");
        call("wlx_scan", "[[\"WLX\"], 5]");
        last("wlx_connect", "[\"" + GATEWAY + "\"]");
        last("wlx_checkNetworkConnection", "[\"" + GATEWAY + "\", \"" + SITE + "\"]");
        JSONArray found = new JSONObject(last("wlx_device_Discovery", "[\"" + SITE + "\", \"" + GATEWAY + "\", \"Warehouse\", \"" + AREA + "\"]").message)
                .getJSONArray("unassignedDevices");
        for (int i = 0; i < found.length(); i++) {
            devices.put(found.getJSONObject(i).getInt("shortAddress"), found.getJSONObject(i).getString("deviceId"));
        }
        return this;
    }

    /** A new dimmable zone of the area; its id. */
    String createZone(String name) throws Exception {
        last("wlx_createGroup", "[{\"name\":\"" + name + "\",\"areaId\":\"" + AREA + "\",\"zoneSet\":{\"zoneType\":\"dimmable\",\"minDimLevel\":1,\"maxDimLevel\":100,\"isZoneOnOff\":true}}]");
        JSONObject zone = group(name);
        if (zone == null) {
            throw new AssertionError("zone " + name + " not listed");
        }
        return zone.getString("id");
    }

    /** The area's zone of that name as wlx_areaGroupList lists it, or null. */
    JSONObject group(String name) throws Exception {
        JSONArray groups = new JSONObject(last("wlx_areaGroupList", "[\"" + AREA + "\"]").message).getJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            if (groups.getJSONObject(i).getString("name").equals(name)) {
                return groups.getJSONObject(i);
            }
        }
        return null;
    }

    /** The area's occupancy sets as wlx_areaOccupancyList lists them, the default one first. */
    JSONArray occupancySets() throws Exception {
        return new JSONObject(last("wlx_areaOccupancyList", "[\"" + AREA + "\"]").message).getJSONArray("groups");
    }

    /** A new enabled occupancy set of the area (hold time 15, energy hold time 5); the job's answer. */
    CordovaHost.Answer createOccupancySet(String name) {
        return last("wlx_createOccupancySet", "[{\"name\":\"" + name + "\",\"areaId\":\"" + AREA
                + "\",\"occupancySet\":{\"modeHoldTime\":{\"mode\":true,\"holdTime\":15,\"energyHoldTime\":5,\"isEsmEnabled\":true},\"isOccupancySetEnabled\":true}}]");
    }

    /** Moves discovered devices into the area (the job's first argument is the area) and then into the zone. */
    void moveIntoZone(String zone, int... shortAddresses) {
        for (int device : shortAddresses) {
            String id = devices.get(device);
            last("wlx_moveUnassignDeviceToArea", "[\"" + AREA + "\", \"" + id + "\", \"" + NETWORK + "\"]");
            String moved = last("wlx_moveUnassignDeviceToZone", "[\"" + AREA + "\", \"" + zone + "\", \"" + id + "\", \"" + NETWORK + "\"]").message;
            if (!moved.contains("Finished all requests.")) {
                throw new AssertionError("move of " + device + ": " + moved);
            }
        }
    }

    /** A database write's callback that fails the test on an error. */
    static <T> OnCallback<T, DBError> saved() {
        return new OnCallback<T, DBError>() {
            @Override
            public void onSuccess(T result) {
            }

            @Override
            public void onError(DBError error) {
                throw new AssertionError(error);
            }
        };
    }

    /** The cloud backend stand-in started, with the app signed in and pointed at it. */
    CloudBackend cloud() throws Exception {
        return cloud("stubs/cloud-backend.json");
    }

    /** The same, with the backend's users and tokens taken from the given file. */
    CloudBackend cloud(String backendConfig) throws Exception {
        // ApiManager keeps its client for the life of the process; each test is a new process.
        for (String name : new String[] {"retrofit", "apiService"}) {
            Field field = ApiManager.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        CloudBackend backend = CloudBackend.start(backendConfig,
                System.getProperty("azurite.blob", "http://127.0.0.1:10000/devstoreaccount1"), "stubs/firmware");
        call("wlx_setDeviceUUID", "[\"phone-1\"]");
        call("wlx_setAuthToken", "[\"user-7\", " + JSONObject.quote("{\"userId\":\"user-7\",\"access_token\":\"a1\",\"refresh_token\":\"r1\"}") + "]");
        host.await(host.exec("EatonWBLE", "wlx_environmentType", "[\"dev\", \"" + backend.baseUrl() + "\"]"), 50, 200);
        return backend;
    }

    static SimulatedGateway.SimDevice gatewayDevice(int shortAddress) {
        return SimulatedGateway.get().device(shortAddress);
    }
}
