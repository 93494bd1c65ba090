package com.sydalor.cordova.wlx.lighting.actions.silabs.logic;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;

import java.util.List;

/**
 * One scan result, from either scan path: the device, its signal strength, when it was seen and
 * its parsed advertising record.
 */
public class ScanResultCompat {

    private BluetoothDevice device;
    private int rssi;
    private long timestampNanos;
    private ScanRecordCompat scanRecord;
    private List<String> advertData;

    public static ScanResultCompat from(ScanResult scanResult) {
        ScanResultCompat result = new ScanResultCompat();
        result.setDevice(scanResult.getDevice());
        result.setRssi(scanResult.getRssi());
        result.setTimestampNanos(scanResult.getTimestampNanos());
        byte[] bytes = scanResult.getScanRecord() != null ? scanResult.getScanRecord().getBytes() : null;
        result.setScanRecord(ScanRecordCompat.parseFromBytes(bytes));
        result.setAdvertData(ScanRecordParser.getAdvertisements(bytes));
        return result;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public void setDevice(BluetoothDevice device) {
        this.device = device;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setTimestampNanos(long timestampNanos) {
        this.timestampNanos = timestampNanos;
    }

    public ScanRecordCompat getScanRecord() {
        return scanRecord;
    }

    public void setScanRecord(ScanRecordCompat scanRecord) {
        this.scanRecord = scanRecord;
    }

    public void setAdvertData(List<String> advertData) {
        this.advertData = advertData;
    }
}
