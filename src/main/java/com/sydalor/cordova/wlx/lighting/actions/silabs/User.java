package com.sydalor.cordova.wlx.lighting.actions.silabs;

/**
 * The signed-in user's tokens, as stored by wlx_setAuthToken (JSON with userId, access_token
 * and refresh_token).
 */
public class User {
    private String userId;
    private String access_token;
    private String refresh_token;

    public String getUserId() {
        return userId;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }
}
