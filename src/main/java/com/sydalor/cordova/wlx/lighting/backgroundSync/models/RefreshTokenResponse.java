package com.sydalor.cordova.wlx.lighting.backgroundSync.models;

/**
 * Answer of the token redeem request: a new access and refresh token.
 */
public class RefreshTokenResponse {
    private String access_token;
    private String refresh_token;

    public String getAccess_token() {
        return access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }
}
