/*
 * Stand-in for the lighting gateway and its Zigbee devices (a device, which cannot be had here).
 * The devices come from a scenario file (stubs/gateway-scenario.json, or the file named by the
 * system property gateway.scenario). Requests arrive over the Bluetooth link (GatewayRadio) as
 * tunnel frames holding the project's own protobuf messages (see Macaroon), are answered from the
 * simulated state, and the answer frames go back over the link, saying whether the tunnel hands
 * them to the request's callback or to a named response method of the Coconut instance.
 */
package com.norrovio.macaroon;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class SimulatedGateway {

    /** Zigbee status for a device that does not answer (APS: no acknowledgement). */
    public static final int STATUS_NO_ACK = 0xA7;
    /** ZCL status for an attribute the device does not have. */
    public static final int STATUS_UNSUPPORTED_ATTRIBUTE = 0x86;
    /** ZCL status for an attribute the device does not let be written. */
    public static final int STATUS_READ_ONLY = 0x88;
    private static final int MAX_LEVEL = 254;
    private static final int CLUSTER_ON_OFF = 0x0006;
    private static final int CLUSTER_LEVEL = 0x0008;
    private static final int CLUSTER_BASIC = 0x0000;
    /** The vendor cluster: light level and timer (0xE002/0xE003), actual level (0xF002), sets. */
    private static final int CLUSTER_VENDOR = 0xFD80;
    private static final int ATTR_NETWORK_ID = 0xC003;
    private static final int ATTR_ZONE = 0xC005;
    private static final int ATTR_OCCUPANCY_SET = 0xC006;
    private static final int ATTR_OPEN_LOOP_SETS = 0xC007;
    /** The light's level (0 to 254, as the app converts it), written with an optional timer (0xE003). */
    private static final int ATTR_LEVEL = 0xE002;
    private static final int ATTR_ACTUAL_LEVEL = 0xF002;
    private static final int ATTR_SET_OCCUPANCY = 0xC003;
    private static final int CLUSTER_OCCUPANCY = 0x0406;
    /** Group address ranges: zones, occupancy sets and open-loop daylight sets. */
    private static final int ZONE_GROUPS = 0x1000;
    private static final int OCCUPANCY_GROUPS = 0x2000;
    private static final int OPEN_LOOP_GROUPS = 0x3000;
    /** Addresses from here up are broadcasts: every device takes them. */
    private static final int BROADCAST = 0xFFFC;
    private static final int ADDRESS_MODE_GROUP = 1;

    private static SimulatedGateway instance;

    private final JsonObject scenario;
    private final Map<Integer, SimDevice> devices = new LinkedHashMap<>();
    /** Scenes by group and scene id: the level (which decides on or off, as with move-to-level-with-on/off) and on/off value. */
    private final Map<String, int[]> scenes = new LinkedHashMap<>();
    private final OtaServer otaServer;
    private final ExecutorService answers = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "simulated-gateway");
        t.setDaemon(true);
        return t;
    });
    /** Where answer frames go: the Bluetooth link while the phone is connected, else nowhere. */
    private volatile Consumer<byte[]> trafficOut;

    /** One simulated device: its identity, attributes and light state. */
    public static final class SimDevice {
        final int shortAddress;
        final byte[] longAddress;
        final String modelId;
        /** Firmware version, "1.x.y"; discovery sends it as a Zigbee string (a length byte first). */
        String swBuildId;
        long networkId;
        /** Status the device answers discovery with (0 when it is well). */
        final int discoveryStatus;
        /** Group addresses the device belongs to: its zone, occupancy set and open-loop sets. */
        final Set<Integer> groups = new LinkedHashSet<>();
        /** Attribute values by "endpoint/cluster/attribute": type, then the value's numbers. */
        final Map<String, List<Long>> attributes = new LinkedHashMap<>();
        /** Attribute ids the device refuses to have written (scenario "readOnly"). */
        final Set<Integer> readOnly = new LinkedHashSet<>();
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
            discoveryStatus = json.has("discoveryStatus") ? json.get("discoveryStatus").getAsInt() : 0;
            level = json.has("level") ? json.get("level").getAsInt() : MAX_LEVEL;
            on = level > 0;
            if (json.has("groups")) {
                for (JsonElement g : json.getAsJsonArray("groups")) {
                    groups.add(g.getAsInt());
                }
            }
            if (json.has("readOnly")) {
                for (JsonElement r : json.getAsJsonArray("readOnly")) {
                    readOnly.add(r.getAsInt());
                }
            }
            if (json.has("attributes")) {
                for (JsonElement a : json.getAsJsonArray("attributes")) {
                    JsonObject attr = a.getAsJsonObject();
                    List<Long> stored = new ArrayList<>();
                    stored.add(attr.get("type").getAsLong());
                    for (JsonElement v : attr.getAsJsonArray("value")) {
                        stored.add(v.getAsLong());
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

        public Set<Integer> getGroups() {
            return groups;
        }

        /** The first number of an attribute's value, or null when the device lacks it. */
        public Long attribute(int endpoint, int cluster, int attribute) {
            List<Long> stored = attributes.get(key(endpoint, cluster, attribute));
            return stored == null || stored.size() < 2 ? null : stored.get(1);
        }

        void setLevel(int newLevel) {
            level = Math.max(0, Math.min(MAX_LEVEL, newLevel));
            on = level > 0;
            attributes.put(key(1, CLUSTER_LEVEL, 0), listOf(0x20, level));
            attributes.put(key(1, CLUSTER_ON_OFF, 0), listOf(0x10, on ? 1 : 0));
            attributes.put(key(3, CLUSTER_VENDOR, ATTR_ACTUAL_LEVEL), listOf(0x20, level));
        }

        /** The one group of a range (zone, occupancy set) the device is in, relative to the range; 0 for none. */
        int groupIn(int range) {
            for (int g : groups) {
                if (g >= range && g < range + 0x1000) {
                    return g - range;
                }
            }
            return 0;
        }

        void joinGroups(int range, List<Integer> addresses) {
            groups.removeIf(g -> g >= range && g < range + 0x1000);
            groups.addAll(addresses);
        }

        /** What a write does beyond storing the value: membership, network, light level. */
        void written(int cluster, int attribute, List<Long> stored) {
            long value = stored.size() > 1 ? stored.get(1) : 0;
            if (cluster == CLUSTER_BASIC && attribute == ATTR_NETWORK_ID) {
                networkId = value;
            } else if (cluster == CLUSTER_BASIC && attribute == ATTR_ZONE) {
                joinGroups(ZONE_GROUPS, value == 0 ? List.of() : List.of(ZONE_GROUPS + (int) value));
            } else if (cluster == CLUSTER_BASIC && attribute == ATTR_OCCUPANCY_SET) {
                joinGroups(OCCUPANCY_GROUPS, value == 0 ? List.of() : List.of(OCCUPANCY_GROUPS + (int) value));
            } else if (cluster == CLUSTER_BASIC && attribute == ATTR_OPEN_LOOP_SETS) {
                // An array: a two-byte count, then each set's address, least significant byte first.
                List<Integer> sets = new ArrayList<>();
                for (int i = 3; i + 1 < stored.size(); i += 2) {
                    sets.add((int) (stored.get(i) | stored.get(i + 1) << 8));
                }
                joinGroups(OPEN_LOOP_GROUPS, sets);
            } else if (cluster == CLUSTER_VENDOR && attribute == ATTR_LEVEL) {
                setLevel((int) value);
            }
        }
    }

    private SimulatedGateway(JsonObject scenario) {
        this.scenario = scenario;
        long networkId = scenario.has("networkId") ? scenario.get("networkId").getAsLong() : 0;
        for (JsonElement d : scenario.getAsJsonArray("devices")) {
            SimDevice device = new SimDevice(d.getAsJsonObject(), networkId);
            devices.put(device.shortAddress, device);
            device.setLevel(device.level);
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

    /**
     * Starts the gateway's state again from the scenario file (read anew, so the system property
     * may name another one). A Bluetooth link that is open stays open.
     */
    public static synchronized void reset() {
        Consumer<byte[]> link = null;
        if (instance != null) {
            link = instance.trafficOut;
            instance.answers.shutdownNow();
        }
        instance = null;
        if (link != null) {
            get().setTrafficOut(link);
        }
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

    /** Answers one OTA server command, on the gateway's own thread. */
    void answerOta(byte[] command, Consumer<byte[]> out) {
        answers.execute(() -> {
            for (byte[] event : otaServer.handle(command)) {
                send(out, event);
            }
        });
    }

    void setTrafficOut(Consumer<byte[]> out) {
        trafficOut = out;
    }

    // ---- answering ----

    /** Hands an answer frame on; an exception thrown by the app's code it reaches is printed, not lost. */
    private void send(Consumer<byte[]> out, byte[] frame) {
        try {
            out.accept(frame);
        } catch (RuntimeException e) {
            System.err.println("simulated gateway: the app's callback failed on an answer");
            e.printStackTrace();
        }
    }

    private void reply(int id, byte how, String method, byte[] payload, boolean last) {
        byte[] name = method.getBytes(StandardCharsets.UTF_8);
        byte[] frame = ByteBuffer.allocate(5 + name.length + payload.length).put(Macaroon.ANSWER)
                .putShort((short) id).put((byte) (last ? how | Macaroon.LAST : how)).put((byte) name.length)
                .put(name).put(payload).array();
        answers.execute(() -> {
            Consumer<byte[]> out = trafficOut;
            if (out != null) {
                send(out, frame);
            }
        });
    }

    private void toCallback(int id, byte[] answer, boolean last) {
        reply(id, Macaroon.TO_CALLBACK_SUCCESS, "", answer, last);
    }

    private void errorToCallback(int id) {
        reply(id, Macaroon.TO_CALLBACK_ERROR, "", new byte[0], true);
    }

    private void toInstance(int id, String method, byte[] answer) {
        reply(id, Macaroon.TO_COCONUT, method, answer, true);
    }

    /** A request frame from the phone: [REQUEST][id][kind][payload]. */
    synchronized void fromPhone(byte[] frame) {
        if (frame.length < 4 || frame[0] != Macaroon.REQUEST) {
            return;
        }
        ByteBuffer in = ByteBuffer.wrap(frame);
        in.get();
        int id = in.getShort() & 0xffff;
        byte kind = in.get();
        byte[] request = new byte[in.remaining()];
        in.get(request);
        switch (kind) {
            case Macaroon.WRITE_ATTRIBUTE:
                writeAttribute(request, id, "writeAttributeResponseMessage", false);
                break;
            case Macaroon.WRITE_ATTRIBUTE_TO_COCONUT:
                writeAttribute(request, id, "writeAttributeResponseMessageWithCb", true);
                break;
            case Macaroon.WRITE_ATTRIBUTE_TO_CALLBACK:
                writeAttribute(request, id, null, false);
                break;
            case Macaroon.READ_ATTRIBUTES:
                readAttributes(request, id);
                break;
            case Macaroon.DEVICE_DISCOVERY:
                discoverDevices(id);
                break;
            case Macaroon.IDENTIFY:
                identify(request, id);
                break;
            case Macaroon.MOVE_TO_LEVEL_WITH_ON_OFF:
                moveToLevel(request, id, true);
                break;
            case Macaroon.MOVE_TO_LEVEL:
                moveToLevel(request, id, false);
                break;
            case Macaroon.STEP:
                step(request, id);
                break;
            case Macaroon.MOVE_WITH_ON_OFF:
                moveWithOnOff(request, id);
                break;
            case Macaroon.STOP:
                stop(request, id);
                break;
            case Macaroon.ADD_SCENE:
                addScene(request, id);
                break;
            case Macaroon.RECALL_SCENE:
                recallScene(request, id);
                break;
            case Macaroon.REMOVE_SCENE:
                removeScene(request, id);
                break;
            case Macaroon.LOAD_CONTROL_EVENT:
                loadControlEvent(request, id);
                break;
            case Macaroon.CANCEL_LOAD_CONTROL_EVENT:
                cancelLoadControlEvent(request, id);
                break;
            case Macaroon.MATCH_DESCRIPTOR:
                zdoRequest(id, "matchDescriptorResponse", parse(() -> MatchDescriptorRequest.parseFrom(request)).getNwkAddr());
                break;
            case Macaroon.IEEE_ADDRESS:
                zdoRequest(id, "ieeeAddressResponse", parse(() -> IeeeAddressRequest.parseFrom(request)).getShortAddr());
                break;
            case Macaroon.ACTIVE_ENDPOINT:
                zdoRequest(id, "activeEndpointResponse", parse(() -> ActiveEndpointRequest.parseFrom(request)).getShortAddr());
                break;
            case Macaroon.SIMPLE_DESCRIPTOR:
                zdoRequest(id, "simpleDescriptorResponse", parse(() -> SimpleDescriptorRequest.parseFrom(request)).getShortAddr());
                break;
            default:
                break;
        }
    }

    // ---- requests (one a native entry point of Coconut) ----

    private void writeAttribute(byte[] request, int id, String responseMethod, boolean withCallback) {
        WriteAttributeRequestMessage message = parse(() -> WriteAttributeRequestMessage.parseFrom(request));
        List<SimDevice> targets = members(message.getDstAddrMode(), message.getDestShortAddr());
        // A group or broadcast write is not acknowledged by each member: it answers status 0.
        boolean acknowledged = !targets.isEmpty() || !isUnicast(message.getDstAddrMode(), message.getDestShortAddr());
        // Only the first attribute id is checked against readOnly, and a refusal drops every
        // record of the request. A ZCL Write Attributes command instead checks each record on its
        // own, writes those it can and reports a status for each one that fails; this stub reports
        // only the first id's status.
        int attrId = message.getAttrIdListCount() > 0 ? message.getAttrIdList(0) : 0;
        // A device addressed alone answers READ_ONLY for an attribute it refuses, and keeps its value.
        boolean refused = isUnicast(message.getDstAddrMode(), message.getDestShortAddr()) && targets.size() == 1
                && targets.get(0).readOnly.contains(attrId);
        int status = !acknowledged ? STATUS_NO_ACK : refused ? STATUS_READ_ONLY : 0;
        // Only attr_count entries: the app pads its lists.
        int count = refused ? 0 : message.getAttrCount() > 0 ? Math.min(message.getAttrCount(), message.getAttrIdListCount()) : message.getAttrIdListCount();
        for (SimDevice target : targets) {
            for (int i = 0; i < count; i++) {
                List<Long> stored = new ArrayList<>();
                stored.add(i < message.getAttrTypeListCount() ? (long) message.getAttrTypeList(i) : 0L);
                if (i < message.getAttrValueListCount()) {
                    attr_value_container value = message.getAttrValueList(i);
                    if (!value.getAttrArray().isEmpty()) {
                        for (byte b : value.getAttrArray().toByteArray()) {
                            stored.add((long) (b & 0xff));
                        }
                    } else {
                        stored.add(value.getAttrValue());
                    }
                }
                target.attributes.put(key(message.getDestEndptId(), message.getClusterId(), message.getAttrIdList(i)), stored);
                target.written(message.getClusterId(), message.getAttrIdList(i), stored);
            }
        }
        byte[] answer = WriteAttributeResponseMessage.newBuilder().setDone(true)
                .setShortAddr(message.getDestShortAddr()).setAttrId(attrId).setAttrWriteStatus(status)
                .build().toByteArray();
        if (responseMethod == null) {
            if (!acknowledged) {
                errorToCallback(id);
            } else {
                toCallback(id, answer, true);
            }
        } else if (withCallback) {
            reply(id, Macaroon.TO_COCONUT_WITH_CALLBACK, responseMethod, answer, true);
        } else {
            toInstance(id, responseMethod, answer);
        }
    }

    private void readAttributes(byte[] request, int id) {
        ReadAttributeRequestMessage message = parse(() -> ReadAttributeRequestMessage.parseFrom(request));
        SimDevice device = devices.get(message.getDestShortAddr());
        if (device == null) {
            errorToCallback(id);
            return;
        }
        for (int attrId : message.getAttrIdListList()) {
            List<Long> stored = device.attributes.get(key(message.getDestEndptId(), message.getClusterId(), attrId));
            if (message.getClusterId() == CLUSTER_VENDOR && attrId == ATTR_SET_OCCUPANCY) {
                stored = setOccupancy(device);
            }
            ReadAttributeResponseMessage.Builder reply = ReadAttributeResponseMessage.newBuilder()
                    .setShortAddr(device.shortAddress).setEndpoint(message.getDestEndptId())
                    .setClusterId(message.getClusterId()).setProfileId(message.getProfileId()).setAttrId(attrId);
            if (stored == null) {
                reply.setAttrReadStatus(STATUS_UNSUPPORTED_ATTRIBUTE);
            } else {
                reply.setAttrType(stored.get(0).intValue());
                for (long v : stored.subList(1, stored.size())) {
                    reply.addAttrValue((int) v);
                }
            }
            toCallback(id, reply.build().toByteArray(), false);
        }
        toCallback(id, ReadAttributeResponseMessage.newBuilder().setDone(true)
                .setShortAddr(device.shortAddress).build().toByteArray(), true);
    }

    /** A set's occupancy state: occupied (1) when a sensor of the device's occupancy set is. */
    private List<Long> setOccupancy(SimDevice device) {
        int set = device.groupIn(OCCUPANCY_GROUPS);
        long occupied = 0;
        for (SimDevice d : devices.values()) {
            List<Long> reading = d.attributes.get(key(3, CLUSTER_OCCUPANCY, 0));
            if (set != 0 && d.groupIn(OCCUPANCY_GROUPS) == set && reading != null && reading.size() > 1) {
                occupied |= reading.get(1);
            }
        }
        return listOf(0x18, (int) occupied);
    }

    private void discoverDevices(int id) {
        for (SimDevice device : devices.values()) {
            toCallback(id, DeviceDiscoveryResponse.newBuilder().setShortAddr(device.shortAddress)
                    .setLongAddr(ByteString.copyFrom(device.longAddress)).setModelId(device.modelId)
                    .setSwBuildIdBytes(ByteString.copyFrom(zigbeeString(device.swBuildId))).setNetworkId(device.networkId)
                    .setZoneId(device.groupIn(ZONE_GROUPS)).setOccSetId(device.groupIn(OCCUPANCY_GROUPS))
                    .setStatusValue(device.discoveryStatus).build().toByteArray(), false);
        }
        toCallback(id, DeviceDiscoveryResponse.newBuilder().setDone(true).build().toByteArray(), true);
    }

    private void identify(byte[] request, int id) {
        IdentifyRequestMessage message = parse(() -> IdentifyRequestMessage.parseFrom(request));
        // IdentifyTime stays at the value written here, whereas a ZCL device counts it down by one
        // each second until it reaches 0 and stops identifying.
        int status = apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> d.identifyTime = message.getIdentifyTime());
        toInstance(id, "identifyResponse", IdentifyResponseMessage.newBuilder().setStatus(status)
                .setShortAddr(message.getDestShortAddr()).build().toByteArray());
    }

    private void moveToLevel(byte[] request, int id, boolean withOnOff) {
        // Both variants set the level at once, where a ZCL device moves to it over the transition
        // time. In both, setLevel also turns the device on or off by the new level, whereas ZCL
        // Move to Level without On/Off leaves the OnOff attribute as it is.
        if (withOnOff) {
            MoveToLevelWithOnOffMessage message = parse(() -> MoveToLevelWithOnOffMessage.parseFrom(request));
            int status = apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> d.setLevel(message.getLevel()));
            if (status == 0) {
                toInstance(id, "movetolevelonoffresponse", request);
            }
        } else {
            MoveToLevelRequestMessage message = parse(() -> MoveToLevelRequestMessage.parseFrom(request));
            int status = apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> d.setLevel(message.getLevel()));
            toInstance(id, "moveToLevelResponseMessage", DefaultResponseMessage.newBuilder().setStatus(status)
                    .setShortAddr(message.getDestShortAddr()).build().toByteArray());
        }
    }

    private void step(byte[] request, int id) {
        StepMessage message = parse(() -> StepMessage.parseFrom(request));
        int delta = message.getStepMode() == 0 ? message.getStepSize() : -message.getStepSize();
        if (apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> d.setLevel(d.level + delta)) == 0) {
            toInstance(id, "stepCommandResponse", request);
        }
    }

    private void moveWithOnOff(byte[] request, int id) {
        MoveWithOnOffMessage message = parse(() -> MoveWithOnOffMessage.parseFrom(request));
        // The level jumps straight to 254 (mode 0, up) or to 0. A ZCL Move command instead changes
        // the level continuously at the given rate until a Stop arrives or a limit is reached.
        int target = message.getMoveMode() == 0 ? MAX_LEVEL : 0;
        if (apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> d.setLevel(target)) == 0) {
            toInstance(id, "moveWithOnOffResponse", request);
        }
    }

    private void stop(byte[] request, int id) {
        StopWithOnOffMessage message = parse(() -> StopWithOnOffMessage.parseFrom(request));
        // The change does nothing to the device, since moves here finish at once; a ZCL Stop halts
        // a move in progress at the level it has reached.
        if (apply(message.getDstAddrMode(), message.getDestShortAddr(), d -> { }) == 0) {
            toInstance(id, "StopCommandResponse", request);
        }
    }

    private void addScene(byte[] request, int id) {
        AddSceneRequest message = parse(() -> AddSceneRequest.parseFrom(request));
        scenes.put(message.getGroupId() + "/" + message.getSceneId(), new int[]{message.getLevel(), message.getOnOffValue()});
        toCallback(id, AddSceneResponse.newBuilder().setStatus(0).setGroupId(message.getGroupId())
                .setSceneId(message.getSceneId()).build().toByteArray(), true);
    }

    private void recallScene(byte[] request, int id) {
        RecallSceneRequest message = parse(() -> RecallSceneRequest.parseFrom(request));
        // Scenes live in one gateway table keyed by group and scene. Recall sets only the level,
        // with on or off following from it, on each group member and on the device whose short
        // address is destAddr. ZCL keeps scenes in each device's own scene table and restores
        // every stored extension field, the OnOff value among them.
        int[] scene = scenes.get(message.getGroupId() + "/" + message.getSceneId());
        if (scene != null) {
            for (SimDevice d : devices.values()) {
                if (d.groups.contains(message.getGroupId()) || d.shortAddress == message.getDestAddr()) {
                    d.setLevel(scene[0]);
                }
            }
        }
        toInstance(id, "recallSceneResponse", request);
    }

    private void removeScene(byte[] request, int id) {
        RemoveSceneRequest message = parse(() -> RemoveSceneRequest.parseFrom(request));
        scenes.remove(message.getGroupId() + "/" + message.getSceneId());
        toInstance(id, "removeSceneResponse", request);
    }

    private void loadControlEvent(byte[] request, int id) {
        LoadControlEventMessage message = parse(() -> LoadControlEventMessage.parseFrom(request));
        if (apply(message.getDstAddrMode(), message.getDestAddr(), d -> {
            d.loadControlActive = true;
            d.loadReduction = message.getPercentage();
        }) != 0) {
            errorToCallback(id);
            return;
        }
        toCallback(id, request, true);
    }

    private void cancelLoadControlEvent(byte[] request, int id) {
        CancelLoadControlEventMessage message = parse(() -> CancelLoadControlEventMessage.parseFrom(request));
        if (apply(message.getDstAddrMode(), message.getDestAddr(), d -> {
            d.loadControlActive = false;
            d.loadReduction = 0;
        }) != 0) {
            errorToCallback(id);
            return;
        }
        toCallback(id, request, true);
    }

    private void zdoRequest(int id, String responseMethod, int shortAddress) {
        // Each answer carries only a status (0, or NO_ACK for an unknown address) and the short
        // address. The ZDO responses these imitate also carry the result asked for: the matching
        // endpoints, the IEEE address, the active endpoint list or the simple descriptor.
        int status = devices.containsKey(shortAddress) ? 0 : STATUS_NO_ACK;
        toInstance(id, responseMethod, DefaultResponseMessage.newBuilder().setStatus(status)
                .setShortAddr(shortAddress).build().toByteArray());
    }

    // ---- helpers ----

    private interface Change {
        void apply(SimDevice device);
    }

    private static boolean isUnicast(int addressMode, int address) {
        return addressMode != ADDRESS_MODE_GROUP && address < BROADCAST;
    }

    /** The devices an address reaches: one device, a group's members, or every device for a broadcast. */
    private List<SimDevice> members(int addressMode, int address) {
        List<SimDevice> found = new ArrayList<>();
        for (SimDevice d : devices.values()) {
            // Every address from 0xFFFC up reaches all devices here. In Zigbee, 0xFFFC reaches
            // only routers and the coordinator, 0xFFFD only devices whose receiver is on when
            // idle, and only 0xFFFF reaches all.
            if (address >= BROADCAST || (addressMode == ADDRESS_MODE_GROUP ? d.groups.contains(address) : d.shortAddress == address)) {
                found.add(d);
            }
        }
        return found;
    }

    /**
     * Applies a change to the addressed device, or to every device a group or broadcast reaches.
     * Returns 0, or STATUS_NO_ACK when a unicast address names no device of the scenario.
     */
    private int apply(int addressMode, int address, Change change) {
        List<SimDevice> targets = members(addressMode, address);
        for (SimDevice d : targets) {
            change.apply(d);
            d.setLevel(d.level);
        }
        return targets.isEmpty() && isUnicast(addressMode, address) ? STATUS_NO_ACK : 0;
    }

    private static List<Long> listOf(int... values) {
        List<Long> list = new ArrayList<>();
        for (int v : values) {
            list.add((long) v);
        }
        return list;
    }

    /** A Zigbee character string: its length byte, then the text. */
    private static byte[] zigbeeString(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(bytes.length + 1).put((byte) bytes.length).put(bytes).array();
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
