package com.sydalor.cordova.wlx.lighting.actions.silabs.logic;

import android.util.SparseArray;

/**
 * A BLE advertising record: its raw bytes and the manufacturer specific data in it, by company id.
 */
public class ScanRecordCompat {

    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xFF;

    private final byte[] bytes;
    private final SparseArray<byte[]> manufacturerSpecificData;

    private ScanRecordCompat(byte[] bytes, SparseArray<byte[]> manufacturerSpecificData) {
        this.bytes = bytes;
        this.manufacturerSpecificData = manufacturerSpecificData;
    }

    /**
     * Reads the record's AD structures (length, type, data). A manufacturer specific structure
     * starts with its two-byte company id, least significant byte first; the rest is its data.
     * Parsing stops at a zero length or at a structure that runs past the end.
     */
    public static ScanRecordCompat parseFromBytes(byte[] scanRecord) {
        SparseArray<byte[]> manufacturerData = new SparseArray<>();
        if (scanRecord == null) {
            return new ScanRecordCompat(null, manufacturerData);
        }
        int position = 0;
        while (position < scanRecord.length) {
            int length = scanRecord[position] & 0xff;
            if (length == 0 || position + length >= scanRecord.length) {
                break;
            }
            int type = scanRecord[position + 1] & 0xff;
            if (type == TYPE_MANUFACTURER_SPECIFIC_DATA && length >= 3) {
                int companyId = ((scanRecord[position + 3] & 0xff) << 8) | (scanRecord[position + 2] & 0xff);
                byte[] data = new byte[length - 3];
                System.arraycopy(scanRecord, position + 4, data, 0, data.length);
                manufacturerData.put(companyId, data);
            }
            position += length + 1;
        }
        return new ScanRecordCompat(scanRecord, manufacturerData);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }

    public byte[] getManufacturerSpecificData(int companyId) {
        return manufacturerSpecificData.get(companyId);
    }
}
