/*
 * Stand-in for the OTA server of the lighting gateway (a device, which cannot be had here); part
 * of SimulatedGateway. It takes OtaServerCommand messages and answers with OtaServerEvent
 * messages (one for each slot or session a query asks about), keeping firmware images in slots
 * and one update session per device.
 */
package com.norrovio.macaroon;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

/**
 * The simulated gateway's OTA server: the synchronized handle method parses one OtaServerCommand
 * and returns the encoded OtaServerEvent messages to send back, with an ERROR abort result when
 * parsing fails or the command is not handled. A write keeps the slot's bytes before its offset,
 * replaces the rest with the block and clears the slot's validity, so the slot must be validated
 * again before a session can use it. Validation needs at least 20 bytes starting with the Zigbee
 * OTA file identifier. A session starts IN_PROGRESS only for a device the gateway knows and a
 * valid slot, and replaces any earlier session for that node. The next session query marks it
 * SUCCESS and sets the device's build id from the image's file version.
 */
public final class OtaServer {

    /** The file identifier a Zigbee OTA image starts with. */
    private static final int OTA_FILE_IDENTIFIER = 0x0BEEF11E;
    private static final int OTA_HEADER_MIN_LENGTH = 20;

    private final SimulatedGateway gateway;
    private final byte[][] slots;
    private final boolean[] valid;
    private final List<Session> sessions = new ArrayList<>();

    private static final class Session {
        int nodeId;
        int endpointId;
        int slot;
        int uploadOffset;
        OtaSessionStatus.State state;
    }

    OtaServer(SimulatedGateway gateway) {
        this.gateway = gateway;
        int numSlots = gateway.getScenario().has("otaSlots") ? gateway.getScenario().get("otaSlots").getAsInt() : 2;
        slots = new byte[numSlots][];
        valid = new boolean[numSlots];
        for (int i = 0; i < numSlots; i++) {
            slots[i] = new byte[0];
        }
    }

    /** Answers one command with its events: one, or one a slot or session for a query. */
    public synchronized List<byte[]> handle(byte[] commandBytes) {
        List<byte[]> events = new ArrayList<>();
        OtaServerCommand command;
        try {
            command = OtaServerCommand.parseFrom(commandBytes);
        } catch (InvalidProtocolBufferException e) {
            events.add(OtaServerEvent.newBuilder().setAbortResult(AbortResult.newBuilder().setResult(Result.ERROR)).build().toByteArray());
            return events;
        }
        OtaServerEvent.Builder event = OtaServerEvent.newBuilder();
        switch (command.getCommandCase()) {
            case QUERYSERVERSTATUS:
                event.setServerStatus(serverStatus());
                break;
            case QUERYOTASLOTSTATUS:
                for (int slot = 0; slot < slots.length; slot++) {
                    events.add(OtaServerEvent.newBuilder().setOtaSlotStatus(slotStatus(slot)).build().toByteArray());
                }
                return events;
            case WRITEOTASLOT:
                event.setWriteOtaSlotResult(write(command.getWriteOtaSlot()));
                break;
            case VALIDATEOTASLOT:
                event.setValidateOtaSlotResult(validate(command.getValidateOtaSlot().getSlot()));
                break;
            case STARTOTASESSION:
                event.setOtaSessionStatus(start(command.getStartOtaSession()));
                break;
            case QUERYOTASESSION:
                advanceSessions();
                return sessionsOrStatus();
            case PRUNEOTASESSION:
                sessions.removeIf(s -> s.state != OtaSessionStatus.State.IN_PROGRESS);
                return sessionsOrStatus();
            case ABORT:
            case ABORTOTASESSION:
                for (Session s : sessions) {
                    if (s.state == OtaSessionStatus.State.IN_PROGRESS) {
                        s.state = OtaSessionStatus.State.ABORTED;
                    }
                }
                event.setAbortResult(AbortResult.newBuilder().setResult(Result.OK));
                break;
            default:
                event.setAbortResult(AbortResult.newBuilder().setResult(Result.ERROR));
                break;
        }
        events.add(event.build().toByteArray());
        return events;
    }

    private ServerStatus serverStatus() {
        int active = 0;
        for (Session s : sessions) {
            if (s.state == OtaSessionStatus.State.IN_PROGRESS) {
                active++;
            }
        }
        return ServerStatus.newBuilder().setState(active > 0 ? ServerStatus.State.BUSY : ServerStatus.State.IDLE)
                .setNumSlots(slots.length).setSessions(sessions.size()).build();
    }

    private OtaSlotStatus slotStatus(int slot) {
        OtaSlotStatus.Builder status = OtaSlotStatus.newBuilder().setSlot(slot);
        if (valid[slot]) {
            ByteBuffer header = header(slots[slot]);
            status.setState(OtaSlotStatus.State.VALID_OTA).setTypeid(header.getShort(12) & 0xffff).setVer(header.getInt(14));
        } else {
            status.setState(slots[slot].length == 0 ? OtaSlotStatus.State.EMPTY : OtaSlotStatus.State.INVALID_OTA);
        }
        return status.build();
    }

    private WriteOtaSlotResult write(WriteOtaSlot write) {
        WriteOtaSlotResult.Builder result = WriteOtaSlotResult.newBuilder().setSlot(write.getSlot())
                .setOffset(write.getOffset()).setBlockLen(write.getData().size());
        int slot = write.getSlot();
        if (slot < 0 || slot >= slots.length || write.getOffset() > slots[slot].length) {
            return result.setResult(Result.ERROR).build();
        }
        ByteArrayOutputStream image = new ByteArrayOutputStream();
        image.write(slots[slot], 0, write.getOffset());
        byte[] data = write.getData().toByteArray();
        image.write(data, 0, data.length);
        slots[slot] = image.toByteArray();
        valid[slot] = false;
        return result.setResult(Result.OK).build();
    }

    private ValidateOtaSlotResult validate(int slot) {
        ValidateOtaSlotResult.Builder result = ValidateOtaSlotResult.newBuilder().setSlot(slot);
        if (slot < 0 || slot >= slots.length) {
            return result.setResult(Result.ERROR).build();
        }
        byte[] image = slots[slot];
        CRC32 crc = new CRC32();
        crc.update(image);
        result.setLen(image.length).setHash(ByteString.copyFrom(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array()));
        if (image.length < OTA_HEADER_MIN_LENGTH || header(image).getInt(0) != OTA_FILE_IDENTIFIER) {
            valid[slot] = false;
            return result.setResult(Result.ERROR).build();
        }
        ByteBuffer header = header(image);
        valid[slot] = true;
        return result.setMfgid(header.getShort(10) & 0xffff).setTypeid(header.getShort(12) & 0xffff)
                .setVer(header.getInt(14)).setResult(Result.OK).build();
    }

    private OtaSessionStatus start(StartOtaSession start) {
        Session session = new Session();
        session.nodeId = start.getNodeId();
        session.endpointId = start.getEndpointId();
        session.slot = start.getSlot();
        boolean known = gateway.device(start.getNodeId()) != null;
        boolean ready = start.getSlot() >= 0 && start.getSlot() < slots.length && valid[start.getSlot()];
        session.state = known && ready ? OtaSessionStatus.State.IN_PROGRESS : OtaSessionStatus.State.FAILED;
        sessions.removeIf(s -> s.nodeId == session.nodeId);
        sessions.add(session);
        return status(session);
    }

    /** A device pulls the image while it is queried: the transfer ends on the next query. */
    private void advanceSessions() {
        for (Session s : sessions) {
            if (s.state == OtaSessionStatus.State.IN_PROGRESS) {
                s.uploadOffset = slots[s.slot].length;
                s.state = OtaSessionStatus.State.SUCCESS;
                SimulatedGateway.SimDevice device = gateway.device(s.nodeId);
                if (device != null) {
                    device.swBuildId = version(header(slots[s.slot]).getInt(14));
                }
            }
        }
    }

    /** One event a session, or the server's status when there is none. */
    private List<byte[]> sessionsOrStatus() {
        List<byte[]> events = new ArrayList<>();
        for (Session s : sessions) {
            events.add(OtaServerEvent.newBuilder().setOtaSessionStatus(status(s)).build().toByteArray());
        }
        if (events.isEmpty()) {
            events.add(OtaServerEvent.newBuilder().setServerStatus(serverStatus()).build().toByteArray());
        }
        return events;
    }

    /** An image's file version (major, minor, then a 16-bit patch) as the device reports it: "1.x.y". */
    static String version(int fileVersion) {
        return (fileVersion >>> 24) + "." + ((fileVersion >>> 16) & 0xff) + "." + (fileVersion & 0xffff);
    }

    private static OtaSessionStatus status(Session s) {
        return OtaSessionStatus.newBuilder().setNodeId(s.nodeId).setEndpointId(s.endpointId)
                .setSlot(s.slot).setState(s.state).setUploadOffset(s.uploadOffset).build();
    }

    private static ByteBuffer header(byte[] image) {
        return ByteBuffer.wrap(image).order(ByteOrder.LITTLE_ENDIAN);
    }
}
