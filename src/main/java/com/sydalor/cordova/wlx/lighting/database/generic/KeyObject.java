/*
 * Holds a key as an encoded string together with its integer index; these are null and 0 until
 * their setters run.
 */
package com.sydalor.cordova.wlx.lighting.database.generic;

public class KeyObject {
    private String encodedKey;
    private int keyIndex;

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public int getKeyIndex() {
        return keyIndex;
    }

    public void setKeyIndex(int keyIndex) {
        this.keyIndex = keyIndex;
    }
}
