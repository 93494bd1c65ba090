/*
 * Sends a level-control "move to level with on/off" command to a group address, after first
 * registering the caller's callback on the wrapper so the device response reaches it.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.zones;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.callback.ILevelControlClusterMethod;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.LevelControlCluster;

public class LevelControlClusterMethods implements ILevelControlClusterMethod {
    @Override
    public void moveToLevelOnOff(String address, String zoneId, String level, CoconutWrapper coconutWrapper,OnCallback callback) {
        coconutWrapper.setResponse(callback);
        LevelControlCluster levelControlCluster = new LevelControlCluster();
        // Both strings are parsed as decimal integers, so non-numeric input throws
        // NumberFormatException before anything is sent; the level is passed first and the address
        // second.
        levelControlCluster.MoveToLevelOnOff(Integer.parseInt(level),Integer.parseInt(address));
    }
}
