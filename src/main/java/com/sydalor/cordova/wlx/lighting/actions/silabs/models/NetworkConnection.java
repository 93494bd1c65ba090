/*
 * Keeps one BLE GATT connection to a device taken from the scanner's device map, reports its
 * outcome to a JSON listener, and routes incoming notification data. connectToNetwork answers at
 * once when the address is already connected; otherwise connect hands a fresh GATT callback to the
 * adapter handler. That callback tracks connectionState and currentDeviceMacAdd and discovers
 * services. It enables notifications on the traffic characteristic and, once that descriptor write
 * lands, reports success and enables a second characteristic. After a drop it schedules
 * reconnects, and after six drops with no connection in between it tells the listener to reconnect
 * manually.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.models;

import android.app.Activity;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norrovio.macaroon.Bluejay;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.logic.BluetoothScanner;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bleservice.BleListner;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.BluejayWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.MacaroonWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.models.BluetoothLE;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.utils.BleAdapterHandler;
import com.sydalor.cordova.wlx.lighting.rcg.ota.transport.IOtaTransport;
import com.sydalor.cordova.wlx.lighting.rcg.ota.transport.OtaTransportImpl;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkConnection implements ISupplierInterface {
    /**
     * Only these two values are ever stored in connectionState, so every check compares against
     * STATE_CONNECTED.
     */
    private static final int STATE_DISCONNECTED = 0;
    private static final int STATE_CONNECTED = 1;
    private final String TAG = NetworkConnection.class.getSimpleName();
    private BleAdapterHandler bleAdapterHandler;
    /**
     * Shared result object whose status and message keys are overwritten by each
     * createNetworkJsonObject call; connectToNetwork replaces it only on the address path, so the
     * no-address path reuses whatever object is current.
     */
    private JSONObject jsonObject = new JSONObject();
    private IOtaTransport otaTransport;
    //Globals
    private String macAddress;
    private String siteId;
    /**
     * Written only by the GATT callback; it gates getMacAddress, getSiteId and both
     * checkIsNetworkConnected overloads.
     */
    private int connectionState = STATE_DISCONNECTED;
    // signalled once traffic notifications are enabled
    LinkedBlockingQueue<Integer> linkedBlockingQueue;
    private BluejayWrapper bluejayWrapper;
    private MacaroonWrapper macaroonWrapper;

    private CoconutWrapper coconutWrapper;
    /**
     * Set to the GATT device address on connect and cleared only when a delayed disconnect
     * finishes, so after a drop it can still hold the old address while connectionState already
     * reads disconnected.
     */
    private String currentDeviceMacAdd;
    /**
     * Stored by connectToNetwork before connecting; the GATT callback uses it later for both the
     * success and the give-up result, so it must be set before any connect starts.
     */
    private OnCallback<JSONObject, JSONObject> connectionListner;
    /**
     * Pending battery read; cleared before the result is delivered so each read answers at most
     * once.
     */
    private OnCallback<Integer, String> batteryLevelListener;
    private String moduleName;
    /**
     * Counts reconnect attempts since the last successful connection; reset on connect and when
     * giving up.
     */
    private int connectRefCounter = 0;

    /**
     * The OTA transport wraps the same adapter handler, so OTA traffic and connection handling
     * share one BLE link.
     */
    public NetworkConnection(Activity context) {
        this.linkedBlockingQueue = new LinkedBlockingQueue<>();
        bleAdapterHandler = new BleAdapterHandler(context);
        otaTransport = new OtaTransportImpl(bleAdapterHandler);
    }

    public void setMacAddress(String mac) {
        this.macAddress = mac;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public BluejayWrapper getBluejayWrapper() {
        return bluejayWrapper;
    }

    public void setBluejayWrapper(BluejayWrapper bluejayWrapper) {
        this.bluejayWrapper = bluejayWrapper;
    }

    public MacaroonWrapper getMacaroonWrapper() {
        return macaroonWrapper;
    }

    public void setMacaroonWrapper(MacaroonWrapper macaroonWrapper) {
        this.macaroonWrapper = macaroonWrapper;
    }

    public CoconutWrapper getCoconutWrapper() {
        return coconutWrapper;
    }

    public void setCoconutWrapper(CoconutWrapper coconutWrapper) {
        this.coconutWrapper = coconutWrapper;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public IOtaTransport getOtaTransport() {
        return otaTransport;
    }

    /**
     * Results come through the listener, sometimes later: an unknown device or a missing address
     * with no live link gives onError at once, an already connected address gives onSuccess at
     * once, and a new connection reports only from onDescriptorWrite or after reconnects run out.
     */
    public void connectToNetwork(String macAddress, String siteId, OnCallback<JSONObject, JSONObject> networkConnectionListner) throws Exception {
        Boolean success = true, failure = false;
        // The text "null" in any letter case is treated like a missing address and only the
        // current link state is reported.
        if (macAddress == null || macAddress.equalsIgnoreCase("null")) {
            if (checkIsNetworkConnected()) {
                networkConnectionListner.onSuccess(createNetworkJsonObject(jsonObject, success, "Area Connected."));
            } else {
                networkConnectionListner.onError(createNetworkJsonObject(jsonObject, failure, "Area disconnected. Please connect manually."));
            }
        } else {
            // The scanner's map is keyed by the string passed in, so the device must have been
            // scanned under exactly that key.
            BluetoothLE bluetoothLE = (BluetoothLE) BluetoothScanner.getInstance().getDeviceMap().get(macAddress);
            this.connectionListner = networkConnectionListner;
            jsonObject = new JSONObject();
            if (bluetoothLE != null && bluetoothLE.getDevice() != null) {
                if (!checkIsNetworkConnected(bluetoothLE.getDevice().getAddress())) {
                    // No result is sent here; the listener stored above is answered from the GATT
                    // callback.
                    connect(macAddress);
                    this.macAddress = macAddress;
                    // A null or empty siteId keeps the previously stored one.
                    if (!TextUtils.isEmpty(siteId)) {
                        this.siteId = siteId;
                    }
                    this.moduleName = bluetoothLE.getDevice().getName();
                } else {
                    if (!TextUtils.isEmpty(siteId)) {
                        this.siteId = siteId;
                    }
                    // Already connected to this address, so success is reported without starting a
                    // new connection.
                    networkConnectionListner.onSuccess(createNetworkJsonObject(jsonObject, success, "Area Connected."));
                }
            } else {
                networkConnectionListner.onError(createNetworkJsonObject(jsonObject, failure, "Area disconnected. Please connect manually."));
            }

        }
    }

    public String getMacAddress() {
        // Returns null whenever disconnected, although the field keeps the last requested address.
        if(connectionState == STATE_CONNECTED)
        return macAddress;
        return null;
    }

    public String getSiteId() {
        if( connectionState == STATE_CONNECTED)
            return siteId;
        return null;
    }

    /**
     * Waits 2000 ms on the main looper before asking the adapter to disconnect, then clears
     * currentDeviceMacAdd on either outcome and answers with "Done" or "failed"; connectionState
     * is left to the GATT callback.
     */
    public void disconnect(OnCallback<String, String> networkConnectionListner) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            bleAdapterHandler.disconnect(new OnCallback<String, String>() {
                @Override
                public void onSuccess(String result) {
                    currentDeviceMacAdd = null;
                    networkConnectionListner.onSuccess("Done");
                }

                @Override
                public void onError(String result) {
                    currentDeviceMacAdd = null;
                    networkConnectionListner.onError("failed");
                }
            });
        }, 2000);
    }



    public boolean checkIsNetworkConnected(String deviceAddress) {
        // deviceAddress must be non-null; the match ignores case, so "aa:bb" matches a stored
        // "AA:BB".
        return deviceAddress.equalsIgnoreCase(this.currentDeviceMacAdd) && connectionState == STATE_CONNECTED;
    }

    public boolean checkIsNetworkConnected() {
        return this.currentDeviceMacAdd != null && connectionState == STATE_CONNECTED;
    }

    /**
     * Reads the Battery Level characteristic of the device connected. The listener gets its code,
     * or -1 when the read fails; no connection or no such characteristic is an error.
     */
    public void readBatteryLevel(OnCallback<Integer, String> listener) {
        // No live link means no read is attempted.
        if (!checkIsNetworkConnected()) {
            listener.onError(Constants.BATTERY_WALLSTATION_NOT_FOUND);
            return;
        }
        // Set before the read request so onCharacteristicRead can find the listener when the value
        // arrives.
        batteryLevelListener = listener;
        if (!bleAdapterHandler.readBatteryLevel()) {
            batteryLevelListener = null;
            listener.onError(Constants.BATTERY_LEVEL_NOT_FOUND);
        }
    }


    /**
     * Each call builds a new callback; all of them share this object's fields, so the latest
     * connection's events drive the shared state.
     */
    private final BluetoothGattCallback bleGattCallback() {
        return new BluetoothGattCallback() {

            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                CooperLog.d("BluetoothGattCallback", "status: " + status + " newState: " + newState);
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    CooperLog.d("BluetoothGattCallback", "STATE_CONNECTED" + gatt.getDevice().getAddress());
                    // Discovery is requested before the state fields are updated; results arrive
                    // in onServicesDiscovered.
                    gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                    gatt.discoverServices();
                    connectionState = STATE_CONNECTED;
                    currentDeviceMacAdd = gatt.getDevice().getAddress();
                    connectRefCounter = 0;
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    CooperLog.d("BluetoothGattCallback", "STATE_DISCONNECTED ");
                    connectionState = STATE_DISCONNECTED;
                    // Example: the first drop sees 0, logs attempt 1 and stores 1; after six drops
                    // with no connect in between the counter is 6, and the else branch resets it,
                    // disconnects and reports failure.
                    if (connectRefCounter < 6) {
                        // The cache is refreshed before closing so the reconnect discovers
                        // services afresh.
                        refreshDeviceCache(gatt);
                        // The address is captured before close for use by the reconnect.
                        String macAddress = gatt.getDevice().getAddress();
                        try {
                            gatt.disconnect();
                            gatt.close();
                            // Scheduled 2 s out. When it runs, it clears currentDeviceMacAdd and
                            // then reconnects, whatever the result.
                            disconnect(new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    NetworkConnection.this.connect(macAddress);
                                }

                                @Override
                                public void onError(String result) {
                                    NetworkConnection.this.connect(macAddress);
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.w(TAG, "Gatt Connection close" + e.getMessage());
                            // If closing throws, the reconnect starts at once instead of after the
                            // 2000 ms delay.
                            NetworkConnection.this.connect(macAddress);
                        }
                        CooperLog.d("BluetoothGattCallback", "Reconnect attempt:" + String.valueOf(connectRefCounter + 1));
                        // Incremented once the reconnect is scheduled. The next drop compares
                        // against the new value.
                        connectRefCounter = connectRefCounter + 1;
                    } else {
                        connectRefCounter = 0;
                        bleAdapterHandler.disconnect(new OnCallback<String, String>() {
                            @Override
                            public void onSuccess(String result) {
                                // Both disconnect outcomes report the same failure to the stored
                                // listener.
                                connectionListner.onError(createNetworkJsonObject(jsonObject, false, "Area disconnected. Please connect manually."));
                            }

                            @Override
                            public void onError(String result) {
                                connectionListner.onError(createNetworkJsonObject(jsonObject, false, "Area disconnected. Please connect manually."));
                            }
                        });
                    }
                }
                // Runs for every state change, including states other than connected and
                // disconnected, where connectionState keeps its value.
                bleAdapterHandler.setConnectionState(connectionState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                CooperLog.d(TAG, " onServicesDiscovered()");
                // On failure the status is only logged, so the connect listener gets no result
                // from this step.
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    List<BluetoothGattService> gattServices = gatt.getServices();
                    for (BluetoothGattService gattService : gattServices) {
                        if (gattService.getUuid().toString().equalsIgnoreCase("AC959C48-A3D8-11EC-B909-0242AC120002")) {
                            startNotification(gatt, "AC959C48-A3D8-11EC-B909-0242AC120002",
                                    "DA2AC2E0-2143-11EC-9621-0242AC130002", "00002902-0000-1000-8000-00805f9b34fb");
                        }
                    }
                } else {
                    CooperLog.d(TAG, "onServicesDiscovered BluetoothGatt.GATT_SUCCESS Status: " + status);
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                CooperLog.d(TAG, "onCharacteristicWrite SUCCESS Status: " + status + characteristic.getUuid().toString());
                // Write status is only logged; every write completion marks the write done, stops
                // the handler's timer and sends the next queued message.
                bleAdapterHandler.setAtomicBoolean(true);
                bleAdapterHandler.countDownTimer.cancel();
                bleAdapterHandler.sendMsg();
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                CooperLog.d(TAG, "onCharacteristicRead SUCCESS Status: " + status + " :" + characteristic.getUuid().toString());
                OnCallback<Integer, String> listener = batteryLevelListener;
                // Only a pending battery read on the battery characteristic is answered; other
                // reads are just logged.
                if (listener != null && characteristic.getUuid().toString().equals(Constants.Device.BATTERY_LEVEL_CHARACTERISTIC_UUID)) {
                    batteryLevelListener = null;
                    byte[] value = characteristic.getValue();
                    // Masking gives an unsigned value, e.g. byte 0xC8 yields 200 rather than -56;
                    // a failed status or a null or empty value yields -1.
                    listener.onSuccess(status == BluetoothGatt.GATT_SUCCESS && value != null && value.length > 0 ? value[0] & 0xFF : -1);
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt,
                                                BluetoothGattCharacteristic characteristic) {

                // Locks the callback instance itself, so only notifications delivered to the same
                // callback run one at a time.
                synchronized (this) {
                    CooperLog.d(TAG, "onCharacteristicChanged : " + characteristic.getUuid().toString());
                    CooperLog.d(TAG, "TRAFFIC_M received <-- " + Bluejay.hex(characteristic.getValue()));
                    byte[] microdata = characteristic.getValue();
                    // Null or empty payloads are dropped.
                    if (microdata != null && microdata.length > 0) {
                        // Traffic characteristic data goes to bluejayWrapper, which must be set
                        // before notifications start; data from any other characteristic goes to
                        // the OTA transport.
                        if (characteristic.getUuid().toString().equalsIgnoreCase("DA2AC2E0-2143-11EC-9621-0242AC130002")) {
                            bluejayWrapper.receivedMsg(microdata);
                        } else {
                            otaTransport.receivedMessage(microdata);
                        }
                    }
                }
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, final BluetoothGattDescriptor descriptor, int status) {
                CooperLog.d(TAG, "onDescriptorWrite status=" + status + " Des=:  " + descriptor.getUuid().toString());
                Boolean success = true;
                String charId = descriptor.getCharacteristic().getUuid().toString();
                // Only the traffic characteristic's descriptor write counts; the later write for
                // the second characteristic lands here too and does nothing. Its status is only
                // logged.
                if ("DA2AC2E0-2143-11EC-9621-0242AC130002".equalsIgnoreCase(charId)) {
                    linkedBlockingQueue.add(1);
                    bleAdapterHandler.setDiscoveryFlag(true);
                    connectionListner.onSuccess(createNetworkJsonObject(jsonObject, success, "Area Connected."));
                    // The second notification is enabled only after the first descriptor write
                    // completes, which keeps the two descriptor writes one after the other.
                    startNotification(gatt, "AC959C48-A3D8-11EC-B909-0242AC120002",
                            "E97D2338-F657-11ED-B67E-0242AC120002", "00002902-0000-1000-8000-00805f9b34fb");
                }
            }
        };
    }

    public void removeInstanceOfProxyConnection() {

    }

    /**
     * Returns the same handler the OTA transport uses, seen through its BleListner type.
     */
    public BleListner getBleAdapterHandler() {
        return bleAdapterHandler;
    }


    public interface ICheckAreaConnection {
        void disconnected();
    }

    /**
     * Mutates and returns the object passed in, so callers holding an earlier result see later
     * writes; a JSONException is only printed.
     */
    public JSONObject createNetworkJsonObject(JSONObject networkObj, Boolean status, String msg) {
        try {
            networkObj.put(Constants.STATUS, status);
            networkObj.put(Constants.MESSAGE, msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return networkObj;
    }

    private void startNotification(BluetoothGatt gatt, String gattService, String characteristicUuid, String descriptorUuid) {
        CooperLog.d("TAG", "startNotification " + characteristicUuid);
        // The service string is lowercased before parsing; a missing service or characteristic is
        // logged and nothing is enabled.
        BluetoothGattService uservice = gatt.getService(UUID.fromString(gattService.toLowerCase()));
        if (uservice != null) {
            BluetoothGattCharacteristic userCharacteristic = uservice.getCharacteristic(UUID.fromString(characteristicUuid));
            if (userCharacteristic != null) {
                // Notifications are switched on locally first, then the descriptor write asks the
                // device to send them.
                gatt.setCharacteristicNotification(userCharacteristic, true);
                BluetoothGattDescriptor uchildDescriptor = userCharacteristic.getDescriptor(UUID.fromString(descriptorUuid));
                // Without the descriptor no write is made, so onDescriptorWrite never fires and no
                // connection success is reported.
                if (uchildDescriptor != null) {
                    uchildDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    gatt.writeDescriptor(uchildDescriptor);
                }
            } else {
                CooperLog.d("TAG", "characteristic not found " + characteristicUuid);
            }
        } else {
            CooperLog.d("TAG", "Service not found " + gattService);
        }
    }


    /***
     * To refresh GATT services forcefully,because it caches old GATT services,
     *
     * @param gatt
     */
    private void refreshDeviceCache(BluetoothGatt gatt) {
        boolean result = false;
        try {
            if (gatt != null) {
                BluetoothGatt localBluetoothGatt = gatt;
                // Looks up a public no-argument "refresh" method by reflection and invokes it; any
                // exception or a false result ends in the failure log below.
                Method localMethod = localBluetoothGatt.getClass()
                        .getMethod("refresh", new Class[0]);
                if (localMethod != null) {
                    result = ((Boolean) localMethod.invoke(localBluetoothGatt, new Object[0])).booleanValue();
                    CooperLog.d(TAG, "refreshDeviceCache " + result);
                } else {
                    CooperLog.w(TAG, "Refresh method not found on gatt");
                }
            }
        } catch (Exception localException) {
            CooperLog.e(TAG, "An exception occured while refreshing device" + localException.getMessage());
        }
        if (!result) {
            CooperLog.e(TAG, "Refresh device failed");
        }
    }

    private boolean connect(String mac) {
        // Returns true whenever the device is in the scanner map, even if it is already connected
        // and no new connection starts; false for a null address, a missing handler or an unknown
        // device.
        if (mac != null && bleAdapterHandler != null) {
            BluetoothLE bluetoothLE = (BluetoothLE) BluetoothScanner.getInstance().getDeviceMap().get(mac);
            if (bluetoothLE != null && bluetoothLE.getDevice() != null) {
                if (!checkIsNetworkConnected(bluetoothLE.getDevice().getAddress())) {
                    bleAdapterHandler.connect(bluetoothLE.getDevice(), bleGattCallback());
                }
                return true;
            }
        }
        return false;
    }

}
