/*
 * Stand-in for the lighting gateway and its Zigbee devices (a device, which cannot be had here).
 * The devices come from a scenario file (stubs/gateway-scenario.json, or the file named by the
 * system property gateway.scenario). Requests arrive as the project's own protobuf messages (see
 * ShadowCoconut), are answered from the simulated state, and the answers go back the way the
 * native tunnel library would hand them: through the callback object given with the request, or
 * by calling the named response method of the Coconut instance passed to Coconut.init.
 */
package com.norrovio.macaroon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class SimulatedGateway {

    /** Zigbee status for a device that does not answer (APS: no acknowledgement). */
    public static final int STATUS_NO_ACK = 0xA7;
    /** ZCL status for an attribute the device does not have. */
    public static final int STATUS_UNSUPPORTED_ATTRIBUTE = 0x86;
    private static final int MAX_LEVEL = 254;
    private static final int CLUSTER_ON_OFF = 0x0006;
    private static final int CLUSTER_LEVEL = 0x0008;
    private static final int ADDRESS_MODE_GROUP = 1;

    private static SimulatedGateway instance;

    private final JsonObject scenario;
    private final Map<Integer, SimDevice> devices = new LinkedHashMap<>();
    /** Scenes by group and scene id: the level and on/off state each recalls. */
    private final Map<String, int[]> scenes = new LinkedHashMap<>();
    private final OtaServer otaServer;
    private final ExecutorService answers = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "simulated-gateway");
        t.setDaemon(true);
        return t;
    });
    private Object coconut;

    /** One simulated device: its identity, attributes and light state. */
    public static final class SimDevice {
        final int shortAddress;
        final byte[] longAddress;
        final String modelId;
        String swBuildId;
        final long networkId;
        final List<Integer> groups = new ArrayList<>();
        /** Attribute values by "endpoint/cluster/attribute": type, then the value's numbers. */
        final Map<String, List<Integer>> attributes = new LinkedHashMap<>();
        int level;
        boolean on;
        int identifyTime;
        int loadReduction;
        boolean loadControlActive;

        SimDevice(JsonObject json, long defaultNetworkId) {
            shortAddress = json.get("shortAddress").getAsInt();
            // Written most significant byte first; sent on the air least significant byte first.
            byte[] display = hexBytes(json.get("longAddress").getAsString());
            longAddress = new byte[display.length];
            for (int i = 0; i < display.length; i++) {
                longAddress[i] = display[display.length - 1 - i];
            }
            modelId = json.get("modelId").getAsString();
            swBuildId = json.has("swBuildId") ? json.get("swBuildId").getAsString() : "";
            networkId = json.has("networkId") ? json.get("networkId").getAsLong() : defaultNetworkId;
            level = json.has("level") ? json.get("level").getAsInt() : MAX_LEVEL;
            on = level > 0;
            if (json.has("groups")) {
                for (JsonElement g : json.getAsJsonArray("groups")) {
                    groups.add(g.getAsInt());
                }
            }
            if (json.has("attributes")) {
                for (JsonElement a : json.getAsJsonArray("attributes")) {
                    JsonObject attr = a.getAsJsonObject();
                    List<Integer> stored = new ArrayList<>();
                    stored.add(attr.get("type").getAsInt());
                    for (JsonElement v : attr.getAsJsonArray("value")) {
                        stored.add(v.getAsInt());
                    }
                    attributes.put(key(attr.get("endpoint").getAsInt(), attr.get("cluster").getAsInt(),
                            attr.get("attribute").getAsInt()), stored);
                }
            }
        }

        public int getLevel() {
            return level;
        }

        public boolean isOn() {
            return on;
        }

        public int getIdentifyTime() {
            return identifyTime;
        }

        public boolean isLoadControlActive() {
            return loadControlActive;
        }

        public String getModelId() {
            return modelId;
        }

        void setLevel(int newLevel) {
            level = Math.max(0, Math.min(MAX_LEVEL, newLevel));
            on = level > 0;
        }
    }

    private SimulatedGateway(JsonObject scenario) {
        this.scenario = scenario;
        long networkId = scenario.has("networkId") ? scenario.get("networkId").getAsLong() : 0;
        for (JsonElement d : scenario.getAsJsonArray("devices")) {
            SimDevice device = new SimDevice(d.getAsJsonObject(), networkId);
            devices.put(device.shortAddress, device);
        }
        otaServer = new OtaServer(this);
    }

    /** The gateway of this process, built from the scenario file on first use. */
    public static synchronized SimulatedGateway get() {
        if (instance == null) {
            String path = System.getProperty("gateway.scenario", "stubs/gateway-scenario.json");
            try {
                String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
                instance = new SimulatedGateway(JsonParser.parseString(text).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("Cannot read the gateway scenario " + path, e);
            }
        }
        return instance;
    }

    /** Starts again from the scenario file, as a gateway does after a power cycle. */
    public static synchronized void reset() {
        if (instance != null) {
            instance.answers.shutdownNow();
        }
        instance = null;
    }

    public JsonObject getScenario() {
        return scenario;
    }

    public synchronized SimDevice device(int shortAddress) {
        return devices.get(shortAddress);
    }

    public List<SimDevice> devices() {
        return new ArrayList<>(devices.values());
    }

    public OtaServer ota() {
        return otaServer;
    }

    /** Waits until every answer queued so far has been handed back. */
    public void settle() {
        try {
            answers.submit(() -> { }).get(5, TimeUnit.SECONDS);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized void attach(Object coconutInstance) {
        coconut = coconutInstance;
    }

    // ---- answering ----

    private void toCallback(Object callback, byte[] answer) {
        answers.execute(() -> call(callback, "onSuccess", answer));
    }

    private void errorToCallback(Object callback) {
        answers.execute(() -> call(callback, "onError"));
    }

    private void toInstance(String method, Object... args) {
        answers.execute(() -> {
            Object target;
            synchronized (this) {
                target = coconut;
            }
            if (target != null) {
                call(target, method, args);
            }
        });
    }

    /** Calls a method by name, as native code does through JNI. */
    private static void call(Object target, String name, Object... args) {
        if (target == null) {
            return;
        }
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                    try {
                        m.setAccessible(true);
                        m.invoke(target, args);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Calling " + name + " failed", e.getCause() != null ? e.getCause() : e);
                    }
                    return;
                }
            }
        }
    }

    // ---- requests (one a native entry point of Coconut) ----

    synchronized void writeAttribute(byte[] request, Object callback, String responseMethod) {
        WriteAttributeRequestMessage message = parse(() -> WriteAttributeRequestMessage.parseFrom(request));
        SimDevice device = devices.get(message.getDestShortAddr());
        int attrId = message.getAttrIdListCount() > 0 ? message.getAttrIdList(0) : 0;
        int status = device == null ? STATUS_NO_ACK : 0;
        if (device != null) {
            for (int i = 0; i < message.getAttrIdListCount(); i++) {
                List<Integer> stored = new ArrayList<>();
                stored.add(i < message.getAttrTypeListCount() ? message.getAttrTypeList(i) : 0);
                if (i < message.getAttrValueListCount()) {
                    attr_value_container value = message.getAttrValueList(i);
                    if (!value.getAttrArray().isEmpty()) {
                        for (byte b : value.getAttrArray().toByteArray()) {
                            stored.add(b & 0xff);
                        }
                    } else {
                        stored.add((int) value.getAttrValue());
                    }
                }
                device.attributes.put(key(message.getDestEndptId(), message.getClusterId(), message.getAttrIdList(i)), stored);
            }
        }
        byte[] answer = WriteAttributeResponseMessage.newBuilder().setDone(true)
                .setShortAddr(message.getDestShortAddr()).setAttrId(attrId).setAttrWriteStatus(status)
                .build().toByteArray();
        if (responseMethod == null) {
            if (device == null) {
                errorToCallback(callback);
            } else {
                toCallback(callback, answer);
            }
        } else if (callback != null) {
            toInstance(responseMethod, answer, callback);
        } else {
            toInstance(responseMethod, answer);
        }
    }

    synchronized void readAttributes(byte[] request, Object callback) {
        ReadAttributeRequestMessage message = parse(() -> ReadAttributeRequestMessage.parseFrom(request));
        SimDevice device = devices.get(message.getDestShortAddr());
        if (device == null) {
            errorToCallback(callback);
            return;
        }
        for (int attrId : message.getAttrIdListList()) {
            List<Integer> stored = device.attributes.get(key(message.getDestEndptId(), message.getClusterId(), attrId));
            ReadAttributeResponseMessage.Builder reply = ReadAttributeResponseMessage.newBuilder()
                    .setShortAddr(device.shortAddress).setEndpoint(message.getDestEndptId())
                    .setClusterId(message.getClusterId()).setProfileId(message.getProfileId()).setAttrId(attrId);
            if (stored == null) {
                reply.setAttrReadStatus(STATUS_UNSUPPORTED_ATTRIBUTE);
            } else {
                reply.setAttrType(stored.get(0)).addAllAttrValue(stored.subList(1, stored.size()));
            }
            toCallback(callback, reply.build().toByteArray());
        }
        toCallback(callback, ReadAttributeResponseMessage.newBuilder().setDone(true)
                .setShortAddr(device.shortAddress).build().toByteArray());
    }

    synchronized void discoverDevices(Object callback) {
        for (SimDevice device : devices.values()) {
            toCallback(callback, DeviceDiscoveryResponse.newBuilder().setShortAddr(device.shortAddress)
                    .setLongAddr(ByteString.copyFrom(device.longAddress)).setModelId(device.modelId)
                    .setSwBuildId(device.swBuildId).setNetworkId(device.networkId).build().toByteArray());
        }
        toCallback(callback, DeviceDiscoveryResponse.newBuilder().setDone(true).build().toByteArray());
    }

    synchronized void identify(byte[] request) {
        IdentifyRequestMessage message = parse(() -> IdentifyRequestMessage.parseFrom(request));
        int status = apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> d.identifyTime = message.getIdentifyTime());
        toInstance("identifyResponse", IdentifyResponseMessage.newBuilder().setStatus(status)
                .setShortAddr(message.getDestShortAddr()).build().toByteArray());
    }

    synchronized void moveToLevel(byte[] request, boolean withOnOff) {
        if (withOnOff) {
            MoveToLevelWithOnOffMessage message = parse(() -> MoveToLevelWithOnOffMessage.parseFrom(request));
            int status = apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> d.setLevel(message.getLevel()));
            if (status == 0) {
                toInstance("movetolevelonoffresponse", request);
            }
        } else {
            MoveToLevelRequestMessage message = parse(() -> MoveToLevelRequestMessage.parseFrom(request));
            int status = apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> d.setLevel(message.getLevel()));
            toInstance("moveToLevelResponseMessage", DefaultResponseMessage.newBuilder().setStatus(status)
                    .setShortAddr(message.getDestShortAddr()).build().toByteArray());
        }
    }

    synchronized void step(byte[] request) {
        StepMessage message = parse(() -> StepMessage.parseFrom(request));
        int delta = message.getStepMode() == 0 ? message.getStepSize() : -message.getStepSize();
        if (apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> d.setLevel(d.level + delta)) == 0) {
            toInstance("stepCommandResponse", request);
        }
    }

    synchronized void moveWithOnOff(byte[] request) {
        MoveWithOnOffMessage message = parse(() -> MoveWithOnOffMessage.parseFrom(request));
        int target = message.getMoveMode() == 0 ? MAX_LEVEL : 0;
        if (apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> d.setLevel(target)) == 0) {
            toInstance("moveWithOnOffResponse", request);
        }
    }

    synchronized void stop(byte[] request) {
        StopWithOnOffMessage message = parse(() -> StopWithOnOffMessage.parseFrom(request));
        if (apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> { }) == 0) {
            toInstance("StopCommandResponse", request);
        }
    }

    synchronized void addScene(byte[] request, Object callback) {
        AddSceneRequest message = parse(() -> AddSceneRequest.parseFrom(request));
        scenes.put(message.getGroupId() + "/" + message.getSceneId(), new int[]{message.getLevel(), message.getOnOffValue()});
        toCallback(callback, AddSceneResponse.newBuilder().setStatus(0).setGroupId(message.getGroupId())
                .setSceneId(message.getSceneId()).build().toByteArray());
    }

    synchronized void recallScene(byte[] request) {
        RecallSceneRequest message = parse(() -> RecallSceneRequest.parseFrom(request));
        int[] scene = scenes.get(message.getGroupId() + "/" + message.getSceneId());
        if (scene != null) {
            for (SimDevice d : devices.values()) {
                if (d.groups.contains(message.getGroupId()) || d.shortAddress == message.getDestAddr()) {
                    d.setLevel(scene[1] == 0 ? 0 : scene[0]);
                }
            }
        }
        toInstance("recallSceneResponse", request);
    }

    synchronized void removeScene(byte[] request) {
        RemoveSceneRequest message = parse(() -> RemoveSceneRequest.parseFrom(request));
        scenes.remove(message.getGroupId() + "/" + message.getSceneId());
        toInstance("removeSceneResponse", request);
    }

    public synchronized boolean hasScene(int groupId, int sceneId) {
        return scenes.containsKey(groupId + "/" + sceneId);
    }

    synchronized void loadControlEvent(byte[] request, Object callback) {
        LoadControlEventMessage message = parse(() -> LoadControlEventMessage.parseFrom(request));
        if (apply(message.getDstAddrMode(), message.getDestAddr(), d -> {
            d.loadControlActive = true;
            d.loadReduction = message.getPercentage();
        }) != 0) {
            errorToCallback(callback);
            return;
        }
        toCallback(callback, request);
    }

    synchronized void cancelLoadControlEvent(byte[] request, Object callback) {
        CancelLoadControlEventMessage message = parse(() -> CancelLoadControlEventMessage.parseFrom(request));
        if (apply(message.getDstAddrMode(), message.getDestAddr(), d -> {
            d.loadControlActive = false;
            d.loadReduction = 0;
        }) != 0) {
            errorToCallback(callback);
            return;
        }
        toCallback(callback, request);
    }

    synchronized void zdoRequest(String responseMethod, int shortAddress) {
        int status = devices.containsKey(shortAddress) ? 0 : STATUS_NO_ACK;
        toInstance(responseMethod, DefaultResponseMessage.newBuilder().setStatus(status)
                .setShortAddr(shortAddress).build().toByteArray());
    }

    // ---- helpers ----

    private interface Change {
        void apply(SimDevice device);
    }

    /**
     * Applies a change to the addressed device, or to every device of a group. Returns 0, or
     * STATUS_NO_ACK when the address names no device of the scenario.
     */
    private int apply(int addressMode, int address, Change change) {
        if (addressMode == ADDRESS_MODE_GROUP) {
            for (SimDevice d : devices.values()) {
                if (d.groups.contains(address) || address == 0xFFFF) {
                    change.apply(d);
                }
            }
            return 0;
        }
        SimDevice device = devices.get(address);
        if (device == null) {
            return STATUS_NO_ACK;
        }
        change.apply(device);
        device.attributes.put(key(1, CLUSTER_LEVEL, 0), listOf(0x20, device.level));
        device.attributes.put(key(1, CLUSTER_ON_OFF, 0), listOf(0x10, device.on ? 1 : 0));
        return 0;
    }

    private static List<Integer> listOf(int... values) {
        List<Integer> list = new ArrayList<>();
        for (int v : values) {
            list.add(v);
        }
        return list;
    }

    static String key(int endpoint, int cluster, int attribute) {
        return endpoint + "/" + cluster + "/" + attribute;
    }

    static byte[] hexBytes(String hex) {
        String clean = hex.replace(":", "");
        byte[] bytes = new byte[clean.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(clean.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    private interface Parse<T> {
        T run() throws InvalidProtocolBufferException;
    }

    private static <T> T parse(Parse<T> parse) {
        try {
            return parse.run();
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalArgumentException("Not a valid request", e);
        }
    }

    static JsonArray array(JsonObject o, String name) {
        return o.has(name) ? o.getAsJsonArray(name) : new JsonArray();
    }
}
