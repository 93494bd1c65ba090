/*
 * Thin wrappers that pass a device address and motion arguments straight to Coconut's stop,
 * move-with-on/off and step commands, always adding the Constant zone endpoint, zone address mode
 * and profile id. The step command also gets Constant.transitionTime. No state, callbacks or
 * return values are involved.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import com.norrovio.macaroon.Coconut;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;

public class ArealowRaise {

    /*
    ===========================================================
    Area Light Low Raise APIs
    ===========================================================
     */

    public void stopCommand(int deviceAddress) {
        Coconut.StopCommand(deviceAddress, Constant.zoneEndPoint, Constant.zoneAddressMode, Constant.profileId);
    }

    public void moveWithOnOffCommand(int deviceAddress, int moveMode, int rate) {
        Coconut.MoveWithOnOffCommand(deviceAddress, moveMode, rate, Constant.zoneEndPoint, Constant.zoneAddressMode, Constant.profileId);
    }

    public void stepCommand(int deviceAddress, int stepMode, int stepSize) {
        Coconut.StepCommand(deviceAddress, stepMode, Constant.transitionTime, stepSize, Constant.zoneEndPoint, Constant.zoneAddressMode, Constant.profileId);
    }
}
