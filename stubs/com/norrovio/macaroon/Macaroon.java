/*
 * Stand-in for the Java front of the native gateway tunnel library (android_macaroon), which
 * cannot be had here: it keeps the Bluetooth link and the state handler the app hands it, and
 * opens the link on start.
 */
package com.norrovio.macaroon;

/**
 * The gateway tunnel. init takes the Bluetooth link and the handler of the tunnel's events (the
 * app subclasses this class for that); start opens the link.
 */
public class Macaroon {

    private static Bluejay bluejay;
    private static Macaroon handler;
    private static boolean started;

    public static synchronized void init(Bluejay link, Macaroon eventHandler) {
        bluejay = link;
        handler = eventHandler;
        started = false;
    }

    public static synchronized void start() {
        if (bluejay == null) {
            throw new IllegalStateException("Macaroon.init has not been called");
        }
        started = true;
        bluejay.connect();
    }

    static synchronized boolean isStarted() {
        return started;
    }

    static synchronized Bluejay link() {
        return bluejay;
    }

    static synchronized Macaroon eventHandler() {
        return handler;
    }

    /** Told when a light the tunnel follows is switched on or off. */
    public void onOffHandler(boolean isOn) {
    }
}
