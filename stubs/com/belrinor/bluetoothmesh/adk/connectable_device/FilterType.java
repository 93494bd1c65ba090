/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.connectable_device;

/** A proxy filter's kind: the addresses it holds are let through, or kept out. */
public enum FilterType {
    WHITELIST(0),
    BLACKLIST(1);

    private final int rawValue;

    FilterType(int rawValue) {
        this.rawValue = rawValue;
    }

    public int getRawValue() {
        return rawValue;
    }

    public static FilterType fromRawValue(int rawValue) {
        for (FilterType type : values()) {
            if (type.rawValue == rawValue) {
                return type;
            }
        }
        throw new IllegalArgumentException("No filter type " + rawValue);
    }
}
