/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.internal.adapters.light_control;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.LightControlCallback;
import com.belrinor.bluetoothmesh.adk_low.Model;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sends Light LC requests through the stack and hands each status received to the requests it
 * answers: a request to an element is answered once, a request to a group by each element.
 */
public class LightControlAdapter implements LightControlCallback {

    private static final LightControlAdapter instance = new LightControlAdapter();

    private final Map<LightControlClientRequest, LightControlClientCallback> pending = new ConcurrentHashMap<>();

    public interface LightControlClientCallback {
        void result(LightControlClientRequest request, LightControlClientResponse response, ErrorType status);
    }

    public static LightControlAdapter getInstance() {
        return instance;
    }

    private void send(String message, LightControlClientRequest request, LightControlClientCallback callback) {
        pending.put(request, callback);
        try {
            BluetoothMeshImpl.getInstance().getMesh().getModelClient().send(request.getModel(),
                    request.getJob().getDestination(), request.getJob().getGroup().getAppKeyIndex(), message,
                    request.getState().getParameters());
        } catch (ApiException e) {
            pending.remove(request);
            callback.result(request, null, new ErrorType(e));
        }
    }

    public void getMode(LightControlClientRequest request, LightControlClientCallback callback) {
        send("mode get", request, callback);
    }

    public void setMode(LightControlClientRequest request, LightControlClientCallback callback) {
        send("mode set", request, callback);
    }

    public void getOccupancyMode(LightControlClientRequest request, LightControlClientCallback callback) {
        send("occupancy mode get", request, callback);
    }

    public void setOccupancyMode(LightControlClientRequest request, LightControlClientCallback callback) {
        send("occupancy mode set", request, callback);
    }

    public void getLightOnOff(LightControlClientRequest request, LightControlClientCallback callback) {
        send("light on/off get", request, callback);
    }

    public void setLightOnOff(LightControlClientRequest request, LightControlClientCallback callback) {
        send("light on/off set", request, callback);
    }

    public void getProperty(LightControlClientRequest request, LightControlClientCallback callback) {
        send("property get", request, callback);
    }

    public void setProperty(LightControlClientRequest request, LightControlClientCallback callback) {
        send("property set", request, callback);
    }

    @Override
    public void event(Model model, int src, int dst, int appKeyIndex, EVENT_TYPE type, byte[] data) {
        LightControlClientResponse response = new LightControlClientResponse(src, type, data);
        Iterator<Map.Entry<LightControlClientRequest, LightControlClientCallback>> entries = pending.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry<LightControlClientRequest, LightControlClientCallback> entry = entries.next();
            LightControlClientRequest request = entry.getKey();
            boolean toElement = request.getJob().getDestination() == src;
            boolean toGroup = request.getJob().getDestination() == dst;
            if ((toElement || toGroup) && request.getState().matchesResponse(response)) {
                if (toElement) {
                    entries.remove();
                }
                entry.getValue().result(request, response, null);
            }
        }
    }
}
