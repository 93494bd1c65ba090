/*
 * Receives protobuf-encoded replies from the Coconut layer and turns them into callback results.
 * Each response method parses its byte array with the matching message type.
 * Move-to-level-with-on-off and write-attribute replies answer the one-shot OnCallback set through
 * setResponse. Write replies that carry a callback object report through the static onCallback
 * slot. Step, move and stop replies settle the Cordova CallbackContext stored under
 * "wlx_raiseOrLowerAreaLevel" in the map given to the constructor. Parse failures are logged, and
 * for step, move and stop replies they are also reported as errors.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej;

import android.util.Log;

import com.norrovio.macaroon.Bluejay;
import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.DefaultResponseMessage;
import com.norrovio.macaroon.DeviceDiscoveryResponse;
import com.norrovio.macaroon.MoveToLevelWithOnOffMessage;
import com.norrovio.macaroon.MoveWithOnOffMessage;
import com.norrovio.macaroon.StepMessage;
import com.norrovio.macaroon.StopWithOnOffMessage;
import com.norrovio.macaroon.WriteAttributeResponseMessage;
import com.sydalor.cordova.wlx.lighting.actions.silabs.PluginCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.HashMap;
import java.util.LinkedList;

import org.apache.cordova.CallbackContext;

public class CoconutWrapper extends Coconut {

    private LinkedList<DeviceDiscoveryResponse> linkList = new LinkedList<DeviceDiscoveryResponse>();
    /**
     * Keeps each parsed write-attribute reply until clearWMap empties it.
     */
    private LinkedList<WriteAttributeResponseMessage> wLinkList = new LinkedList<WriteAttributeResponseMessage>();
    /**
     * The no-argument constructor leaves this null, and the step, move and stop handlers read from
     * it, so those handlers expect an instance built with the map constructor.
     */
    private HashMap<String, CallbackContext> callBackContextMap;
    /**
     * Static, so every instance shares this one slot; it holds the last callback that
     * writeAttributeResponseMessageWithCb notified.
     */
    public static OnCallback onCallback;

    /**
     * One-shot callback for the next move-to-level-with-on-off or write-attribute reply;
     * answerResponse takes it and clears it.
     */
    private OnCallback response;

    public CoconutWrapper(){

    }

    public CoconutWrapper(HashMap<String, CallbackContext> callBackContextMap) {
        this.callBackContextMap = callBackContextMap;
    }

    public OnCallback getResponse() {
        return response;
    }
    /**
     * Set this before sending the request whose reply should answer it. A second call before that
     * reply arrives replaces the first callback, which is then never answered.
     */
    public void setResponse(OnCallback response) {
        this.response = response;
    }

    /**
     * Answers the response set for the request, cleared so that it answers only the first reply; a
     * later reply to the same request finds none and answers nothing.
     */
    private void answerResponse() {
        OnCallback answered;
        // Reading and clearing under the lock means that when two replies race, only one of them
        // sees the callback; onSuccess then runs outside the lock.
        synchronized (this) {
            answered = response;
            response = null;
        }
        if (answered != null) {
            answered.onSuccess("Success");
        }
    }

    public static OnCallback getOnCallback() {
        return onCallback;
    }


    public static void setOnCallback(OnCallback onCallback) {
        CoconutWrapper.onCallback = onCallback;
    }

    @Override
    public void deviceDiscoveryResponse(byte[] responseMessage) {

    }

    @Override
    public void movetolevelonoffresponse(byte[] responseMessage) {
        try {
            // A malformed reply makes parseFrom throw InvalidProtocolBufferException before
            // answerResponse runs, so the one-shot callback stays set for a later reply.
            MoveToLevelWithOnOffMessage moveToLevelWithOnOffMessage = MoveToLevelWithOnOffMessage.parseFrom(responseMessage);
            if (moveToLevelWithOnOffMessage != null) {
                // The response set before the request answers this reply alone, so a later reply
                // cannot re-run its steps.
                answerResponse();
                Log.d("CoconutWrapper:: MoveToLevelOnOff", "Success from bridge layer");
            }
            else{
                Log.d("CoconutWrapper:: MoveToLevelOnOff", "Response null from bridge layer");
            }
        } catch (InvalidProtocolBufferException e) {
            Log.d("CoconutWrapper:: MoveToLevelOnOff",e.getMessage());
        }
    }

    @Override
    public void writeAttributeResponseMessage(byte[] responseMessage) {
        WriteAttributeResponseMessage writeAttributeResponseMessage = null;
        // Any exception, including a parse failure, is caught below and only logged.
        try {
            writeAttributeResponseMessage = WriteAttributeResponseMessage.parseFrom(responseMessage);
            if (writeAttributeResponseMessage != null) {
                answerResponse();
                // The reply is added after answering, so the list also keeps replies that found no
                // callback.
                wLinkList.add(writeAttributeResponseMessage);
                Log.d("CoconutWrapper:: writeAttributeResponse", "Success from bridge layer");
                int status = writeAttributeResponseMessage.getAttrWriteStatus();
                // The short address is logged only for replies with a positive attribute id.
                if (writeAttributeResponseMessage.getAttrId() > 0)
                {
                    Boolean data = writeAttributeResponseMessage.getDone();
                    Log.d("CoconutWrapper", "writeAttributeResponse short address:->" +writeAttributeResponseMessage.getShortAddr());
                }
            } else {
                Log.d("CoconutWrapper:: writeAttributeResponse", "Response null from bridge layer");
            }
        } catch (Exception e) {
            Log.d("CoconutWrapper:: writeAttributeResponse", "get error response" + e.getMessage());
        }
    }

    @Override
    public void writeAttributeResponseMessageWithCb(byte[] responseMessage, Object onCallback) {
        Log.i("Coconut - JavaBridge::", "writeAttributeResponseMessageWithCb - JNI Response Call");
        WriteAttributeResponseMessage writeAttributeResponseMessage = null;
        try {
            writeAttributeResponseMessage = WriteAttributeResponseMessage.parseFrom(responseMessage);
            // If the object is not an OnCallback, the cast throws ClassCastException, which is
            // caught below and only logged.
            OnCallback callBack = ((OnCallback) onCallback);

            // notify each distinct callback only once
            if(CoconutWrapper.getOnCallback() != null){
                // Example: callbacks A, A, B arrive in turn. A is notified on the first reply. On
                // the second, A equals the stored callback and is skipped. On the third, B is
                // stored and notified. A later A would be notified again, because only the last
                // callback is remembered.
                if(!CoconutWrapper.getOnCallback().equals(callBack)) {
                    CoconutWrapper.setOnCallback(callBack);
                    callBack.onSuccess("success");
                }
            }else{
                CoconutWrapper.setOnCallback(callBack);
                callBack.onSuccess("success");
            }
        } catch (Exception e) {
            Log.d("CoconutWrapper:: writeAttributeResponse", "get error response" + e.getMessage());
        }
    }

    @Override
    public void moveToLevelResponseMessage(byte[] responseMessage) {
        try {
            // This reply is parsed as DefaultResponseMessage, and its status and short address are
            // only logged; no callback is answered.
            DefaultResponseMessage defaultResponseMessage = DefaultResponseMessage.parseFrom(responseMessage);
            if (defaultResponseMessage != null) {
                Log.d("CoconutWrapper:: writeAttributeResponse", "Success from bridge layer");
                int status = defaultResponseMessage.getStatus();
                int shortAddr = defaultResponseMessage.getShortAddr();
                Log.d("CoconutWrapper", "writeAttributeResponse move to Level Status: ->" +status);
                Log.d("CoconutWrapper", "writeAttributeResponse move to Level short address: ->" +shortAddr);

            }
            else{
                Log.d("CoconutWrapper:: writeAttributeResponse", "Response null from bridge layer");
            }
        } catch (InvalidProtocolBufferException e) {
            Log.d("CoconutWrapper:: writeAttributeResponse", "get error response " + e.getMessage());
        }
    }


    @Override
    public void identifyResponse(byte[] responseMessage) {
        // The reply is only logged, as the string Bluejay.hex returns; nothing is answered.
        String response = Bluejay.hex(responseMessage);
        Log.i("Coconut::", "identifyResponse " + response);
    }

    /**
     * Empties linkList only; the callback map is left unchanged.
     */
    public void clearMap(){
        linkList.clear();
    }
    public void clearWMap(){
        wLinkList.clear();
    }

    private void removePluginCallback(String method) {
        callBackContextMap.remove(method);
    }

    @Override
    public void stepCommandResponse(byte[] responseMessage) {
        try {
            StepMessage stepMessage = StepMessage.parseFrom(responseMessage);
            if (stepMessage != null) {
                Log.d("CoconutWrapper:: stepCommandResponse", "Success from bridge layer");
                // Step, move and stop replies all settle the same key, so whichever of them
                // arrives answers the callback stored for the raise-or-lower call; get returns
                // null if no callback is stored under that key.
                PluginCallback.getInstance().setSuccessResponse(callBackContextMap.get("wlx_raiseOrLowerAreaLevel"), "SUCCESS");
            }else{
                Log.d("CoconutWrapper:: stepCommandResponse", "Response null from bridge layer");
                PluginCallback.getInstance().setErrorResponse(callBackContextMap.get("wlx_raiseOrLowerAreaLevel"), "ERROR");
            }
        } catch (Exception e) {
            Log.d("CoconutWrapper:: stepCommandResponse",e.getMessage());
            PluginCallback.getInstance().setErrorResponse(callBackContextMap.get("wlx_raiseOrLowerAreaLevel"), "ERROR");
        }
    }

    @Override
    public void moveWithOnOffResponse(byte[] responseMessage) {
        try {
            // Follows the same success and error rules as stepCommandResponse, but parses the
            // reply as MoveWithOnOffMessage.
            MoveWithOnOffMessage moveWithOnOffMessage = MoveWithOnOffMessage.parseFrom(responseMessage);
            if (moveWithOnOffMessage != null) {
                Log.d("CoconutWrapper:: moveWithOnOffResponse", "Success from bridge layer");
                PluginCallback.getInstance().setSuccessResponse(callBackContextMap.get("wlx_raiseOrLowerAreaLevel"), "SUCCESS");
            }else{
                Log.d("CoconutWrapper:: moveWithOnOffResponse", "Response null from bridge layer");
                PluginCallback.getInstance().setErrorResponse(callBackContextMap.get("wlx_raiseOrLowerAreaLevel"), "ERROR");
            }
        } catch (Exception e) {
            Log.d("CoconutWrapper:: moveWithOnOffResponse",e.getMessage());
            PluginCallback.getInstance().setErrorResponse(callBackContextMap.get("wlx_raiseOrLowerAreaLevel"), "ERROR");
        }
    }

    @Override
    public void StopCommandResponse(byte[] responseMessage) {
        try {
            // Follows the same success and error rules as stepCommandResponse, but parses the
            // reply as StopWithOnOffMessage.
            StopWithOnOffMessage stopWithOnOffMessage = StopWithOnOffMessage.parseFrom(responseMessage);
            if (stopWithOnOffMessage != null) {
                Log.d("CoconutWrapper:: StopCommandResponse", "Success from bridge layer");
                PluginCallback.getInstance().setSuccessResponse(callBackContextMap.get("wlx_raiseOrLowerAreaLevel"), "SUCCESS");
            }else{
                Log.d("CoconutWrapper:: StopCommandResponse", "Response null from bridge layer");
                PluginCallback.getInstance().setErrorResponse(callBackContextMap.get("wlx_raiseOrLowerAreaLevel"), "ERROR");
            }
        } catch (Exception e) {
            Log.d("CoconutWrapper:: StopCommandResponse",e.getMessage());
            PluginCallback.getInstance().setErrorResponse(callBackContextMap.get("wlx_raiseOrLowerAreaLevel"), "ERROR");
        }
    }
}
