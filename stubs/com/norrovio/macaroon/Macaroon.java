/*
 * Stand-in for the Java front of the native gateway tunnel library (android_macaroon), which
 * cannot be had here. It keeps the Bluetooth link and event handler the app hands it and carries
 * Coconut's requests to the gateway over that link: each request goes out through
 * Bluejay.send as a frame, and the gateway's answer frames come back through Bluejay.receive and
 * are handed to the request's callback or to the Coconut instance given to Coconut.init, as the
 * native library does.
 */
package com.norrovio.macaroon;

import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The gateway tunnel. init takes the Bluetooth link and the handler of the tunnel's events (the
 * app subclasses this class for that); start opens the link.
 */
public class Macaroon {

    /** First byte of a request frame (phone to gateway) and of an answer frame. */
    static final byte REQUEST = 0x01;
    static final byte ANSWER = 0x02;
    /** How an answer is handed on. */
    static final byte TO_CALLBACK_SUCCESS = 0;
    static final byte TO_CALLBACK_ERROR = 1;
    static final byte TO_COCONUT = 2;
    static final byte TO_COCONUT_WITH_CALLBACK = 3;
    /** Set on an answer's "how" byte when it is the request's last answer. */
    static final byte LAST = (byte) 0x80;

    /** Request kinds: one for each native entry point of Coconut. */
    static final byte WRITE_ATTRIBUTE = 1;
    static final byte WRITE_ATTRIBUTE_TO_COCONUT = 2;
    static final byte WRITE_ATTRIBUTE_TO_CALLBACK = 3;
    static final byte READ_ATTRIBUTES = 4;
    static final byte DEVICE_DISCOVERY = 5;
    static final byte IDENTIFY = 6;
    static final byte MOVE_TO_LEVEL_WITH_ON_OFF = 7;
    static final byte MOVE_TO_LEVEL = 8;
    static final byte STEP = 9;
    static final byte MOVE_WITH_ON_OFF = 10;
    static final byte STOP = 11;
    static final byte ADD_SCENE = 12;
    static final byte RECALL_SCENE = 13;
    static final byte REMOVE_SCENE = 14;
    static final byte LOAD_CONTROL_EVENT = 15;
    static final byte CANCEL_LOAD_CONTROL_EVENT = 16;
    static final byte MATCH_DESCRIPTOR = 17;
    static final byte IEEE_ADDRESS = 18;
    static final byte ACTIVE_ENDPOINT = 19;
    static final byte SIMPLE_DESCRIPTOR = 20;

    private static Bluejay bluejay;
    private static Macaroon handler;
    private static boolean started;
    private static Object coconut;
    private static int nextId;
    private static final Map<Integer, Object> pending = new HashMap<>();

    public static synchronized void init(Bluejay link, Macaroon eventHandler) {
        bluejay = link;
        handler = eventHandler;
        started = false;
        Bluejay.setReceiver(Macaroon::received);
    }

    public static synchronized void start() {
        if (bluejay == null) {
            throw new IllegalStateException("Macaroon.init has not been called");
        }
        started = true;
        bluejay.connect();
    }

    /** Told when a light the tunnel follows is switched on or off. */
    public void onOffHandler(boolean isOn) {
    }

    static synchronized void attachCoconut(Object instance) {
        coconut = instance;
    }

    /**
     * Sends one request of the given kind; its answers go to the callback (when not null) or to
     * the Coconut instance. Before start the request goes nowhere, as no link is open.
     */
    static void request(byte kind, byte[] payload, Object callback) {
        Bluejay link;
        byte[] frame;
        synchronized (Macaroon.class) {
            if (!started || bluejay == null) {
                return;
            }
            link = bluejay;
            int id = (nextId = (nextId + 1) & 0xffff);
            if (callback != null) {
                pending.put(id, callback);
            }
            frame = ByteBuffer.allocate(4 + payload.length).put(REQUEST).putShort((short) id).put(kind).put(payload).array();
        }
        link.send(frame);
    }

    /** An answer frame from the gateway: [ANSWER][id][how][name length][name][payload]. */
    static void received(byte[] frame) {
        if (frame.length < 5 || frame[0] != ANSWER) {
            return;
        }
        ByteBuffer in = ByteBuffer.wrap(frame);
        in.get();
        int id = in.getShort() & 0xffff;
        byte how = in.get();
        byte[] name = new byte[in.get() & 0xff];
        in.get(name);
        byte[] payload = new byte[in.remaining()];
        in.get(payload);
        Object callback;
        Object target;
        synchronized (Macaroon.class) {
            callback = (how & LAST) != 0 ? pending.remove(id) : pending.get(id);
            target = coconut;
        }
        String method = new String(name, StandardCharsets.UTF_8);
        switch ((byte) (how & ~LAST)) {
            case TO_CALLBACK_SUCCESS:
                call(callback, "onSuccess", payload);
                break;
            case TO_CALLBACK_ERROR:
                call(callback, "onError");
                break;
            case TO_COCONUT:
                call(target, method, payload);
                break;
            case TO_COCONUT_WITH_CALLBACK:
                call(target, method, payload, callback);
                break;
            default:
                break;
        }
    }

    /** Calls a method by name, as the native library does through JNI. */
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
}
