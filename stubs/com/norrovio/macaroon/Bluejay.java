/*
 * Stand-in for the Java front of the native gateway tunnel library (android_macaroon), which
 * cannot be had here: the Bluetooth LE side of the tunnel. The app subclasses it (BluejayWrapper)
 * to carry the tunnel's bytes over its GATT link.
 */
package com.norrovio.macaroon;

import java.util.function.Consumer;

/**
 * The tunnel's Bluetooth LE link: the tunnel calls connect, disconnect and send; bytes that
 * arrive from the gateway come back in through receive.
 */
public class Bluejay {

    private static volatile Consumer<byte[]> receiver;

    public void connect() {
    }

    public void disconnect() {
    }

    /** Bytes the tunnel sends to the gateway. */
    public void send(byte[] value) {
    }

    /** Bytes from the gateway, handed to whatever listens on the tunnel. */
    public static void receive(byte[] value) {
        Consumer<byte[]> current = receiver;
        if (current != null && value != null) {
            current.accept(value);
        }
    }

    /** Sets who takes the bytes that arrive from the gateway. */
    static void setReceiver(Consumer<byte[]> newReceiver) {
        receiver = newReceiver;
    }

    /** Bytes as upper-case hex pairs separated by spaces, for the traffic log. */
    public static String hex(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(String.format("%02X", b & 0xff));
        }
        return out.toString();
    }
}
