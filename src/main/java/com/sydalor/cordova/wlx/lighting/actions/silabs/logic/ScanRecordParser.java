package com.sydalor.cordova.wlx.lighting.actions.silabs.logic;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the AD structures of an advertising record as "TYPE:DATA" in hex, e.g. "FF:3C3C0B".
 */
public class ScanRecordParser {

    private ScanRecordParser() {
    }

    public static List<String> getAdvertisements(byte[] scanRecord) {
        List<String> advertisements = new ArrayList<>();
        if (scanRecord == null) {
            return advertisements;
        }
        int position = 0;
        while (position < scanRecord.length) {
            int length = scanRecord[position] & 0xff;
            if (length == 0 || position + length >= scanRecord.length) {
                break;
            }
            byte[] data = Arrays.copyOfRange(scanRecord, position + 2, position + 1 + length);
            advertisements.add(String.format("%02X", scanRecord[position + 1] & 0xff) + ":" + Converters.getHexValueNoSpace(data));
            position += length + 1;
        }
        return advertisements;
    }
}
