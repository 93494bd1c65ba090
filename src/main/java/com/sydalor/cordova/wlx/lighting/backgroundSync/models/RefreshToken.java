package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

/**
 * Body of the token redeem request: the refresh token to trade for a new pair.
 */
public class RefreshToken {
    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
