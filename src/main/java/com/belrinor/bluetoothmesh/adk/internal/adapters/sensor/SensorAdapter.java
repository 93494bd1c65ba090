/*
 * Sends sensor client requests through a lazily created low-level sensor client and matches the
 * replies that arrive later to the caller's callback. Each request method first stores a
 * request/callback record and then sends. If sending throws ApiException, the record is removed
 * and the callback gets the error. Replies come in through message, which wraps them in a
 * SensorClientResponse for processResponse. That method looks up two shared maps: unicast records,
 * used up by one matching reply, and group records, which stay registered and filter replies by
 * source address. removeHandler cancels all records of one handler.
 */
package com.belrinor.bluetoothmesh.adk.internal.adapters.sensor;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.functionality_control.sensor.SensorMessageFlags;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.functionality_control.base.ControlGroupHandlerPrivate;
import com.belrinor.bluetoothmesh.adk.internal.util.Logger;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.Model;
import com.belrinor.bluetoothmesh.adk_low.SensorCallback;
import com.belrinor.bluetoothmesh.adk_low.SensorClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Used as a singleton: getInstance returns whatever instance was last passed to setInstance, or
 * the one created eagerly below.
 */
public class SensorAdapter implements SensorCallback {

    private static String TAG = "SensorAdapter";

    private static SensorAdapter sensorAdapter = new SensorAdapter();

    public static SensorAdapter getInstance() {
        return sensorAdapter;
    }
    public static void setInstance(SensorAdapter sensorAdapter){
        SensorAdapter.sensorAdapter = sensorAdapter;
    }

    /**
     * Static, so it is shared across instances. It stays null until the first getSensorClient call
     * creates it.
     */
    private static SensorClient sensorClient = null;

    /**
     * Holds at most one pending record per key. A second request with an equal key replaces the
     * first record through put.
     */
    final ConcurrentHashMap<SensorAdapterUnicastKey, SensorAdapterValue> unicastCallbacks = new ConcurrentHashMap<>();
    /**
     * Group requests with the same model id, app key index and event type share one entry, which
     * holds a list of their records.
     */
    final ConcurrentHashMap<SensorAdapterMulticastKey, SensorAdapterMulticastValue> multicastCallbacks = new ConcurrentHashMap<>();

    /**
     * Private, so the static field and setInstance are the only ways in.
     */
    private SensorAdapter() {

    }

    /**
     * Creates the client on first use. Being synchronized, two threads that reach the first call
     * on the same instance cannot both run initSensorClient.
     */
    synchronized SensorClient getSensorClient() throws ApiException {
        if(sensorClient == null){
            initSensorClient();
        }

        return sensorClient;
    }

    /**
     * Registers this adapter as the low-level callback and then runs the client's init. Calling it
     * again replaces any earlier client with a new one.
     */
    public synchronized void initSensorClient() throws ApiException {
        sensorClient = BluetoothMeshImpl.getInstance().getMesh().createSensorClient(this);
        sensorClient.mesh_sensor_client_init();
    }

    /**
     * Cancels every pending group and unicast request of the handler, and reports
     * TASK_CANCELED to each of them.
     */
    public synchronized void removeHandler(ControlGroupHandlerPrivate handler){
        // Iterating a ConcurrentHashMap entry set is weakly consistent, so removing keys inside
        // the loop is allowed.
        for (Map.Entry<SensorAdapterMulticastKey, SensorAdapterMulticastValue> entry : multicastCallbacks.entrySet()) {
            List<SensorAdapterValue> list = entry.getValue().getSensorAdapterValues();
            for (SensorAdapterValue adapterValue : list){
                // Handlers are compared by identity, not equals.
                if (adapterValue.getSensorClientRequest().getHandlerPrivate() == handler){
                    adapterValue.getSensorClientCallback().result(
                            adapterValue.getSensorClientRequest(),
                            null,
                            new ErrorType(ErrorType.TYPE.TASK_CANCELED));
                    // The list is copied on write, so the for-each keeps iterating over a
                    // snapshot and no ConcurrentModificationException is thrown.
                    list.remove(adapterValue);
                    // Drops the key once its last record is gone, so processResponse no longer
                    // finds an empty list for it.
                    if (list.isEmpty()){
                        multicastCallbacks.remove(entry.getKey());
                    }
                }
            }
        }
        for (Map.Entry<SensorAdapterUnicastKey, SensorAdapterValue> entry : unicastCallbacks.entrySet()) {
            SensorAdapterValue adapterValue = entry.getValue();
            // The two-argument remove succeeds only if the key still maps to this exact record. If
            // a reply has already used it up or a newer request has replaced it, no TASK_CANCELED
            // is sent for it here.
            if (adapterValue.getSensorClientRequest().getHandlerPrivate() == handler
                    && unicastCallbacks.remove(entry.getKey(), adapterValue)){
                adapterValue.getSensorClientCallback().result(
                        adapterValue.getSensorClientRequest(),
                        null,
                        new ErrorType(ErrorType.TYPE.TASK_CANCELED));
            }
        }
    }

    /**
     * The record is stored before sending, so a reply that arrives right after the send already
     * finds it.
     */
    public void get(SensorClientRequest sensorClientRequest, SensorClientCallback callback) {
        addCallback(sensorClientRequest, callback);
        try {
            getSensorClient().mesh_sensor_client_get(
                    sensorClientRequest.getModel(),
                    sensorClientRequest.getServerAddress(),
                    sensorClientRequest.getAppKeyIndex(),
                    sensorClientRequest.getPropertyId());
        } catch (ApiException e) {
            Logger.e(TAG, "get error: "+e.toString());
            // Undoes the registration before reporting the failure. For a group request only
            // this request is removed, other requests that share the key stay registered.
            removeCallback(sensorClientRequest);
            callback.result(sensorClientRequest, null, new ErrorType(e));
        }
    }

    /**
     * Same register, send and undo-on-error pattern as get, using the descriptor call.
     */
    public void getDescriptor(SensorClientRequest sensorClientRequest, SensorClientCallback callback) {
        addCallback(sensorClientRequest, callback);
        try {
            getSensorClient().mesh_sensor_client_get_descriptor(
                    sensorClientRequest.getModel(),
                    sensorClientRequest.getServerAddress(),
                    sensorClientRequest.getAppKeyIndex(),
                    sensorClientRequest.getPropertyId());
        } catch (ApiException e) {
            Logger.e(TAG, "getDescriptor error: "+e.toString());
            removeCallback(sensorClientRequest);
            callback.result(sensorClientRequest, null, new ErrorType(e));
        }
    }

    /**
     * Unlike get, also passes the request's data to the low-level call.
     */
    public void getColumn(SensorClientRequest sensorClientRequest, SensorClientCallback callback) {
        addCallback(sensorClientRequest, callback);
        try {
            getSensorClient().mesh_sensor_client_get_column(
                    sensorClientRequest.getModel(),
                    sensorClientRequest.getServerAddress(),
                    sensorClientRequest.getAppKeyIndex(),
                    sensorClientRequest.getPropertyId(),
                    sensorClientRequest.getData());
        } catch (ApiException e) {
            Logger.e(TAG, "getColumn error: "+e.toString());
            removeCallback(sensorClientRequest);
            callback.result(sensorClientRequest, null, new ErrorType(e));
        }
    }

    /**
     * Same as getColumn, using the series call.
     */
    public void getSeries(SensorClientRequest sensorClientRequest, SensorClientCallback callback) {
        addCallback(sensorClientRequest, callback);
        try {
            getSensorClient().mesh_sensor_client_get_series(
                    sensorClientRequest.getModel(),
                    sensorClientRequest.getServerAddress(),
                    sensorClientRequest.getAppKeyIndex(),
                    sensorClientRequest.getPropertyId(),
                    sensorClientRequest.getData());
        } catch (ApiException e) {
            Logger.e(TAG, "getSeries error: "+e.toString());
            removeCallback(sensorClientRequest);
            callback.result(sensorClientRequest, null, new ErrorType(e));
        }
    }

    /**
     * Same pattern as get, using the cadence get call.
     */
    public void getCadence(SensorClientRequest sensorClientRequest, SensorClientCallback callback) {
        addCallback(sensorClientRequest, callback);
        try {
            getSensorClient().mesh_sensor_client_get_cadence(
                    sensorClientRequest.getModel(),
                    sensorClientRequest.getServerAddress(),
                    sensorClientRequest.getAppKeyIndex(),
                    sensorClientRequest.getPropertyId());
        } catch (ApiException e) {
            Logger.e(TAG, "getCadence error: "+e.toString());
            removeCallback(sensorClientRequest);
            callback.result(sensorClientRequest, null, new ErrorType(e));
        }
    }

    public void getSettings(SensorClientRequest sensorClientRequest, SensorClientCallback callback) {
        addCallback(sensorClientRequest, callback);
        try {
            getSensorClient().mesh_sensor_client_get_settings(
                    sensorClientRequest.getModel(),
                    sensorClientRequest.getServerAddress(),
                    sensorClientRequest.getAppKeyIndex(),
                    sensorClientRequest.getPropertyId());
        } catch (ApiException e) {
            Logger.e(TAG, "getSettings error: "+e.toString());
            removeCallback(sensorClientRequest);
            callback.result(sensorClientRequest, null, new ErrorType(e));
        }
    }

    /**
     * Besides the property id, passes the setting property id.
     */
    public void getSetting(SensorClientRequest sensorClientRequest, SensorClientCallback callback) {
        addCallback(sensorClientRequest, callback);
        try {
            getSensorClient().mesh_sensor_client_get_setting(
                    sensorClientRequest.getModel(),
                    sensorClientRequest.getServerAddress(),
                    sensorClientRequest.getAppKeyIndex(),
                    sensorClientRequest.getPropertyId(),
                    sensorClientRequest.getSettingPropertyId());
        } catch (ApiException e) {
            Logger.e(TAG, "getSetting error: "+e.toString());
            removeCallback(sensorClientRequest);
            callback.result(sensorClientRequest, null, new ErrorType(e));
        }
    }

    /**
     * A record is stored only when acknowledgement is required. Otherwise the callback runs right
     * after a successful send, with null response and null error. On failure removeCallback runs
     * even if nothing was stored.
     */
    public void setCadence(SensorClientRequest sensorClientRequest, SensorClientCallback callback) {
        boolean acknowledgeRequired = sensorClientRequest.getFlags().getAcknowledgeRequired();
        if(acknowledgeRequired)
            addCallback(sensorClientRequest, callback);
        try {
            getSensorClient().mesh_sensor_client_set_cadence(
                    sensorClientRequest.getModel(),
                    sensorClientRequest.getServerAddress(),
                    sensorClientRequest.getAppKeyIndex(),
                    parseFlags(sensorClientRequest.getFlags()),
                    sensorClientRequest.getPropertyId(),
                    sensorClientRequest.getData());
        } catch (ApiException e) {
            Logger.e(TAG, "setCadence error: "+e.toString());
            removeCallback(sensorClientRequest);
            callback.result(sensorClientRequest, null, new ErrorType(e));
            // Returning here keeps a failed unacknowledged send from also reporting success below.
            return;
        }
        if(!acknowledgeRequired)
            callback.result(sensorClientRequest, null,null);
    }

    /**
     * Same acknowledge handling as setCadence, and also sends the setting property id and data.
     */
    public void setSetting(SensorClientRequest sensorClientRequest, SensorClientCallback callback) {
        boolean acknowledgeRequired = sensorClientRequest.getFlags().getAcknowledgeRequired();
        if(acknowledgeRequired)
            addCallback(sensorClientRequest, callback);
        try {
            getSensorClient().mesh_sensor_client_set_setting(
                    sensorClientRequest.getModel(),
                    sensorClientRequest.getServerAddress(),
                    sensorClientRequest.getAppKeyIndex(),
                    parseFlags(sensorClientRequest.getFlags()),
                    sensorClientRequest.getPropertyId(),
                    sensorClientRequest.getSettingPropertyId(),
                    sensorClientRequest.getData());
        } catch (ApiException e) {
            Logger.e(TAG, "setSetting error: "+e.toString());
            removeCallback(sensorClientRequest);
            callback.result(sensorClientRequest, null, new ErrorType(e));
            return;
        }
        if(!acknowledgeRequired)
            callback.result(sensorClientRequest, null,null);
    }

    /**
     * Encodes only the acknowledge-required flag: true gives 2, false gives 0. No other flag
     * affects the result.
     */
    private int parseFlags(SensorMessageFlags flags){
        return flags.getAcknowledgeRequired() ? 2 : 0;
    }

    private void addCallback(SensorClientRequest sensorClientRequest, SensorClientCallback sensorClientCallback){

        SensorAdapterValue callback = new SensorAdapterValue(sensorClientRequest, sensorClientCallback);

        // Group requests go into the shared list under a key without server address. Other
        // requests get a unicast key that includes the address.
        if(sensorClientRequest.isGroupRequest()) {


            SensorAdapterMulticastKey key = createMulticastKey(sensorClientRequest);
            // Locking this makes the get, create, add and put steps atomic with removeCallback and
            // removeHandler, which lock the same monitor. Without the lock, two group requests
            // with equal keys could each create a list, and one put would overwrite the other.
            synchronized (this) {
            SensorAdapterMulticastValue value = multicastCallbacks.get(key);

            if(value == null){
                value = new SensorAdapterMulticastValue();
            }

            value.getSensorAdapterValues().add(callback);

            // Needed when a new value was just created. Putting an existing value back under its
            // key changes nothing.
            multicastCallbacks.put(key, value);
            }

        }
        else{

            SensorAdapterUnicastKey key = createUnicastKey(sensorClientRequest);

            unicastCallbacks.put(key, callback);
        }

    }

    /**
     * Undoes addCallback for one request after a failed send.
     */
    private void removeCallback(SensorClientRequest sensorClientRequest) {

        if(sensorClientRequest.isGroupRequest()) {
            SensorAdapterMulticastKey key = createMulticastKey(sensorClientRequest);
            synchronized (this) {
                SensorAdapterMulticastValue value = multicastCallbacks.get(key);
                if (value != null) {
                    List<SensorAdapterValue> list = value.getSensorAdapterValues();
                    for (SensorAdapterValue adapterValue : list) {
                        // Matches by request identity, so other requests that share this key keep
                        // their records.
                        if (adapterValue.getSensorClientRequest() == sensorClientRequest) {
                            list.remove(adapterValue);
                        }
                    }
                    if (list.isEmpty()) {
                        multicastCallbacks.remove(key);
                    }
                }
            }

        }
        else {

            SensorAdapterUnicastKey key = createUnicastKey(sensorClientRequest);

            // Removes whatever record is stored under the key, not only this request's record.
            unicastCallbacks.remove(key);

        }

    }

    /**
     * Uses the server address. processResponse builds the same key from the reply's src, so a
     * unicast reply matches only when it comes from the server that was addressed. For example, a
     * request to 5 is matched by a reply with src 5 and the same model id, app key index and event
     * type.
     */
    private SensorAdapterUnicastKey createUnicastKey(SensorClientRequest sensorClientRequest) {
        return new SensorAdapterUnicastKey(
                sensorClientRequest.getModel().getModelId(),
                sensorClientRequest.getServerAddress(),
                sensorClientRequest.getAppKeyIndex(), sensorClientRequest.getSensorEventType());
    }


    /**
     * Has no address, so every group request for the same model id, app key index and event type
     * falls under one key.
     */
    private SensorAdapterMulticastKey createMulticastKey(SensorClientRequest sensorClientRequest) {
        return new SensorAdapterMulticastKey(
                sensorClientRequest.getModel().getModelId(),
                sensorClientRequest.getAppKeyIndex(), sensorClientRequest.getSensorEventType());
    }


    /**
     * Copies every reply field into the response. Only model id, src, app key index and event type
     * take part in matching.
     */
    @Override
    public void message(Model model, int src, int dst, int appKeyIndex, int messageFlags, SENSOR_EVENT_TYPE meshSensorEventType, int propertyId, byte[] data) {
        SensorClientResponse sensorClientResponse = new SensorClientResponse();
        sensorClientResponse.setModel(model);
        sensorClientResponse.setAppKeyIndex(appKeyIndex);
        sensorClientResponse.setSrc(src);
        sensorClientResponse.setDst(dst);
        sensorClientResponse.setMessageFlags(messageFlags);
        sensorClientResponse.setMeshSensorEventType(meshSensorEventType);
        sensorClientResponse.setPropertyId(propertyId);
        sensorClientResponse.setData(data);
        processResponse(sensorClientResponse);
    }

    /**
     * Runs without the adapter lock. It relies on the concurrent map and the copy-on-write list to
     * read safely while other threads add or remove records.
     */
    void processResponse(SensorClientResponse sensorClientResponse) {

        SensorAdapterUnicastKey unicastKey = new SensorAdapterUnicastKey(
                sensorClientResponse.getModel().getModelId(),
                sensorClientResponse.getSrc(),
                sensorClientResponse.getAppKeyIndex(), sensorClientResponse.getMeshSensorEventType());
        SensorAdapterMulticastKey multicastKey = new SensorAdapterMulticastKey(
                sensorClientResponse.getModel().getModelId(),
                sensorClientResponse.getAppKeyIndex(), sensorClientResponse.getMeshSensorEventType());

        SensorAdapterValue value = unicastCallbacks.get(unicastKey);
        SensorAdapterMulticastValue multicastValue = multicastCallbacks.get(multicastKey);

        // Group records are not removed here. Each matching reply calls the callback again, until
        // removeCallback or removeHandler drops the record. For example, with source addresses {5,
        // 7}, replies from 5 and 7 each trigger result, while a reply from 9 is skipped.
        if(multicastValue != null){
            for ( SensorAdapterValue val : multicastValue.getSensorAdapterValues()){
                if(val.getSensorClientRequest().getSourceAddresses().contains(sensorClientResponse.getSrc()))
                    val.getSensorClientCallback().result(val.getSensorClientRequest(), sensorClientResponse, null);
            }
        }

        // One reply can satisfy both a group record and a unicast record, because both maps are
        // checked independently.
        if(value != null) {
            // Removed before the callback runs, so a later reply with the same key finds no
            // record.
            unicastCallbacks.remove(unicastKey, value);
            value.getSensorClientCallback().result(value.getSensorClientRequest(), sensorClientResponse, null);
        }



    }

    /**
     * Built fresh in both createUnicastKey and processResponse, so lookups depend on value
     * equality over all four fields, not on identity.
     */
    class SensorAdapterUnicastKey{
        int modelId;
        int src;
        int appKeyIndex;
        SENSOR_EVENT_TYPE sensorEventType;

        SensorAdapterUnicastKey(int modelId, int src, int appKeyIndex, SENSOR_EVENT_TYPE sensorEventType) {
            this.modelId = modelId;
            this.src = src;
            this.appKeyIndex = appKeyIndex;
            this.sensorEventType = sensorEventType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SensorAdapterUnicastKey that = (SensorAdapterUnicastKey) o;
            // The event type is an enum constant, so comparing with == is correct.
            return modelId == that.modelId &&
                    src == that.src &&
                    appKeyIndex == that.appKeyIndex &&
                    sensorEventType == that.sensorEventType;
        }

        @Override
        public int hashCode() {
            // Hashes the same four fields as equals, which keeps equal keys in the same bucket.
            return Objects.hash(modelId, src, appKeyIndex, sensorEventType);
        }
    }

    /**
     * Same as the unicast key without the address, which lets group requests collect replies from
     * any source.
     */
    class SensorAdapterMulticastKey{
        int modelId;
        int appKeyIndex;
        SENSOR_EVENT_TYPE sensorEventType;

        SensorAdapterMulticastKey(int modelId, int appKeyIndex, SENSOR_EVENT_TYPE sensorEventType) {
            this.modelId = modelId;
            this.appKeyIndex = appKeyIndex;
            this.sensorEventType = sensorEventType;
        }


        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            SensorAdapterMulticastKey that = (SensorAdapterMulticastKey) o;
            return modelId == that.modelId &&
                    appKeyIndex == that.appKeyIndex &&
                    sensorEventType == that.sensorEventType;
        }

        @Override
        public int hashCode() {
            return Objects.hash(modelId, appKeyIndex, sensorEventType);
        }
    }

    /**
     * On failure the response is null and the error is set. On success the error is null. For
     * unacknowledged sets, both are null.
     */
    public interface SensorClientCallback {
        void result(SensorClientRequest request, SensorClientResponse response, ErrorType error);
    }

    /**
     * Pairs the request with its callback. Removal by request identity and by handler both read
     * the request field.
     */
    class SensorAdapterValue {

        private final SensorClientRequest sensorClientRequest;
        private final SensorClientCallback sensorClientCallback;

        SensorAdapterValue(SensorClientRequest sensorClientRequest, SensorClientCallback sensorClientCallback) {
            this.sensorClientRequest = sensorClientRequest;
            this.sensorClientCallback = sensorClientCallback;
        }

        public SensorClientRequest getSensorClientRequest() {
            return sensorClientRequest;
        }

        public SensorClientCallback getSensorClientCallback() {
            return sensorClientCallback;
        }
    }

    class SensorAdapterMulticastValue {
        /**
         * Copy-on-write lets processResponse iterate without the lock, and lets removeHandler and
         * removeCallback remove entries during a for-each, because each iteration works on a
         * snapshot.
         */
        private final List<SensorAdapterValue> sensorAdapterValues = new CopyOnWriteArrayList<>();

        public List<SensorAdapterValue> getSensorAdapterValues() {
            return sensorAdapterValues;
        }
    }

}
