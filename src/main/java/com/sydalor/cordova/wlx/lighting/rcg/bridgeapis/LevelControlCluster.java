/*
 * Sends a move-to-level-with-on/off to one address, taking transition time, address mode, endpoint
 * and profile from Constant.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;

public class LevelControlCluster {

    public void MoveToLevelOnOff(int addr, int value) {

        Coconut.MoveToLevelOnOff(addr, Constant.transitionTime, value, Constant.zoneAddressMode, Constant.zoneEndPoint, Constant.profileId);

    }


}
