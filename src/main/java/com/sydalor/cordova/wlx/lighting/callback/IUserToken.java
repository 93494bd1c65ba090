/*
 * Declares synchronous storage of a per-user token and of the current user and device ids;
 * deletion returns a boolean.
 */
package com.sydalor.cordova.wlx.lighting.callback;

public interface IUserToken {
    public void setUserToken(String userName, String token);

    public String getUserToken(String userName);

    public String getUserId();

    public String getDeviceUUID();

    boolean deleteUserToken(String userId);

    void setDeviceUUID(String deviceId);
}
