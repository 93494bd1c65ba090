/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** A proxy connection's filter: its kind and how many addresses it holds. */
public class FilterStatusResult {

    private final int kind;
    private final int count;

    public FilterStatusResult(int kind, int count) {
        this.kind = kind;
        this.count = count;
    }

    public int getKind() {
        return kind;
    }

    public int getCount() {
        return count;
    }
}
