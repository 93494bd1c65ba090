/*
 * Keeps the signed-in user's token, user id and device UUID in the app's shared preferences
 * through a single instance created on first use. Storing a token also takes the user id out of
 * its JSON and saves it under a fixed key, so getUserId works after setUserToken.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.tokens;

import com.sydalor.cordova.wlx.lighting.actions.silabs.User;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.GenericSharedPreference;
import com.sydalor.cordova.wlx.lighting.callback.IUserToken;
import com.google.gson.Gson;

public class UserToken implements IUserToken {

    public static UserToken instance = null;

    public static UserToken getInstane(){
        if(instance == null){
            instance = new UserToken();
        }
        return instance;
    }

    private UserToken(){

    }

    @Override
    public String getUserToken(String key) {
        return  GenericSharedPreference.getInstance().getString(key);
    }

    @Override
    public String getUserId() {
        return  GenericSharedPreference.getInstance().getString(Constants.USER_ID);
    }

    @Override
    public void setUserToken(String key, String userToken) {
        // The token is parsed before anything is written, so token text that Gson cannot parse
        // throws and nothing is stored.
        Gson gson = new Gson();
        User userData = gson.fromJson(userToken, User.class);
        GenericSharedPreference.getInstance().putString(Constants.USER_ID, userData.getUserId());
        GenericSharedPreference.getInstance().putString(key, userToken);
    }

    @Override
    public boolean deleteUserToken(String key) {
        // Removes only the given key; the user id saved by setUserToken stays in place.
        return GenericSharedPreference.getInstance().remove(key);
    }

    @Override
    public String getDeviceUUID() {
        return GenericSharedPreference.getInstance().getString(Constants.DEVICE_UUID);
    }

    @Override
    public void setDeviceUUID(String deviceUUID) {
        GenericSharedPreference.getInstance().putString(Constants.DEVICE_UUID, deviceUUID);
    }
}
