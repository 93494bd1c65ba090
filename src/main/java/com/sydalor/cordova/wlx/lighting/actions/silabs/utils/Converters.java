package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.List;

/**
 * Value conversions between the app's units and what the gateway and the lighting devices take.
 */
public class Converters {

    private static final int MAX_ZIGBEE_LEVEL = 254;

    private Converters() {
    }

    /**
     * A level in percent (0 to 100) as a Zigbee level (0 to 254), rounded; values outside the
     * percent range are clamped. For example, 50 gives 127 and 100 gives 254.
     */
    public static int convertLevel(int percent) {
        int clamped = Math.max(0, Math.min(100, percent));
        return Math.round(clamped * MAX_ZIGBEE_LEVEL / 100f);
    }

    /**
     * Bytes as upper-case hex with no separators, e.g. {0x3c, 0x0b} gives "3C0B"; null gives null.
     */
    public static String getHexValueNoSpace(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02X", b & 0xff));
        }
        return hex.toString();
    }

    /**
     * A Zigbee long (IEEE) address, sent least significant byte first, written most significant
     * byte first with colons, e.g. "00:0D:6F:00:0A:1B:2C:3D". Null or empty input gives null.
     */
    public static String getMacAddress(byte[] longAddress) {
        if (longAddress == null || longAddress.length == 0) {
            return null;
        }
        StringBuilder mac = new StringBuilder();
        for (int i = longAddress.length - 1; i >= 0; i--) {
            mac.append(String.format("%02X", longAddress[i] & 0xff));
            if (i > 0) {
                mac.append(':');
            }
        }
        return mac.toString();
    }

    /**
     * The open-loop set addresses an input sensor reports to, as an array attribute: a two-byte
     * element count, then each address as two bytes, least significant byte first.
     * Assigning (unassign false) adds the address to the addresses already assigned. Unassigning
     * leaves the address out of the list, and unassigning address 0 clears the list.
     *
     * @param assigned  addresses already assigned, or null for none
     * @param address   the open-loop set address to add or drop
     * @param unassign  true to drop the address instead of adding it
     */
    public static ByteString buildAttributeByteArray(List<Integer> assigned, int address, boolean unassign) {
        List<Integer> addresses = new ArrayList<>();
        if (!(unassign && address == 0) && assigned != null) {
            for (Integer a : assigned) {
                if (a != null && !(unassign && a == address) && !addresses.contains(a)) {
                    addresses.add(a);
                }
            }
        }
        if (!unassign && !addresses.contains(address)) {
            addresses.add(address);
        }
        byte[] bytes = new byte[2 + addresses.size() * 2];
        bytes[0] = (byte) (addresses.size() & 0xff);
        bytes[1] = (byte) ((addresses.size() >> 8) & 0xff);
        for (int i = 0; i < addresses.size(); i++) {
            bytes[2 + i * 2] = (byte) (addresses.get(i) & 0xff);
            bytes[3 + i * 2] = (byte) ((addresses.get(i) >> 8) & 0xff);
        }
        return ByteString.copyFrom(bytes);
    }
}
