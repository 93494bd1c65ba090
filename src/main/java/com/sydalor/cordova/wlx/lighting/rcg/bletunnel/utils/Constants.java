/*
 * Holds the response strings and GATT UUID strings the tunnel uses. BleAdapterHandler sends
 * through BLUEJ_SERVICE_UUID and picks the Bluejay or OTA write characteristic by message type,
 * caching only the Bluejay one. It writes the descriptor UUID when read enables notifications.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.utils;

public class Constants {
    public static final String DEVICE_MOVEMENT_RES_ALL_DONE = "Finished all requests.";
    public static final String DEVICE_MOVEMENT_RES_DEVICE_MOVED = "Device Moved Successfully";
    public static final String DEVICE_MOVEMENT_RES_STATUS = "status";
    public static final String BLUEJ_SERVICE_UUID = "AC959C48-A3D8-11EC-B909-0242AC120002";
    public static final String BLUEJ_WRITE_CHARACTERISTIC_UUID = "DAC373FC-0DFB-43DD-A409-234CB607853E";
    public static final String OTA_WRITE_CHARACTERISTIC_UUID = "984227F3-34FC-4045-A5D0-2C581F81A153";
    public static final String BLUEJ_READ_NOTIFICATION_CHARACTERISTIC_UUID = "DA2AC2E0-2143-11EC-9621-0242AC130002";
    public static final String OTA_READ_NOTIFICATION_CHARACTERISTIC_UUID = "E97D2338-F657-11ED-B67E-0242AC120002";
    public static final String BLUEJ_WRITE_CHARACTERISTIC_UUID_DESC = "00002902-0000-1000-8000-00805f9b34fb";
}
