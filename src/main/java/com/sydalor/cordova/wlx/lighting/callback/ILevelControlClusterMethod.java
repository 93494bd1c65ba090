/*
 * Declares one command that sends an on/off value and a level, both as strings, to an address
 * through a supplied CoconutWrapper.
 */
package com.sydalor.cordova.wlx.lighting.callback;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;

public interface ILevelControlClusterMethod {
    public void moveToLevelOnOff(String address, String onOff, String level, CoconutWrapper coconutWrapper, OnCallback success);

}
