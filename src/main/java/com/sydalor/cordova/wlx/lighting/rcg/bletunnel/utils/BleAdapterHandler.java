/*
 * Owns one GATT connection and sends writes to it one at a time through a queue guarded by a gate.
 * handleMessage enqueues only while connectionState is 1. sendMsg sends the head only when the
 * state is 1, discoveryFlag is set and the gate (atomicBoolean) is open; it then closes the gate
 * and starts a 10-second timer whose finish reopens the gate and tries the next message.
 * connectionState and discoveryFlag reach 1 and true only through their setters, so sending waits
 * for those calls. connect and disconnect clear the queue, the cached characteristic and the
 * flags.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bletunnel.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.norrovio.macaroon.Bluejay;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bleservice.BleListner;

import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public class BleAdapterHandler implements BleListner {
    private Activity activity;
    private BluetoothGatt mBluetoothGatt;
    /**
     * Only the value 1 counts as connected, in isNetworkConnected, handleMessage and sendMsg; this
     * class resets it to 0 on disconnect but sets 1 only through setConnectionState.
     */
    private int connectionState = 0;
    private boolean flag = false;
    private LinkedBlockingQueue<BleMessage> messageQueue;
    public CountDownTimer countDownTimer;
    /**
     * Send gate: true means sendMsg may take the next message. sendMsg closes it; connect,
     * reconnect, the timer and setAtomicBoolean reopen it.
     */
    private AtomicBoolean atomicBoolean = new AtomicBoolean(false);
    /**
     * Must be true for sendMsg to send; it is set only through setDiscoveryFlag and cleared on
     * disconnect.
     */
    private boolean discoveryFlag = false;

    /**
     * Cached Bluejay write characteristic, filled by the first successful lookup in write and
     * cleared on connect and disconnect so the next connection looks it up again.
     */
    private BluetoothGattCharacteristic gBluetoothGattCharacteristic;

    public BleAdapterHandler(Activity activity) {
        this.activity = activity;
        messageQueue = new LinkedBlockingQueue<>();
        countDownTimer = CountDownTimer();
    }

    @Override
    public void connect(BluetoothDevice mBluetoothDevice, BluetoothGattCallback gattCallback) {
        if (mBluetoothDevice != null) {
            // Closes the previous GATT first; disconnect runs synchronously and calls onSuccess
            // before the delayed connect below.
            if (mBluetoothGatt != null) {
                disconnect(new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String data) {
                        CooperLog.d("BleAdapterHandler", "Disconnect Successfully ");
                    }

                    @Override
                    public void onError(String data) {
                        CooperLog.d("BleAdapterHandler", "Error in Disconnect");
                    }
                });
            }
            // connectGatt runs on the main thread 2000 ms later, and mBluetoothGatt stays null
            // until then after a disconnect. connectionState is not changed here, so sending still
            // waits for setConnectionState(1) and setDiscoveryFlag(true).
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                mBluetoothGatt = mBluetoothDevice.connectGatt(activity, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
                gBluetoothGattCharacteristic = null;
                messageQueue.clear();
                flag = true;
                atomicBoolean.set(true);
            }, 2000);
        } else {
            CooperLog.d("BleAdapterHandler", "Could not connect to device");
        }
    }

    public void disconnect(final OnCallback<String, String> callback) {
        mainThreadChecker();
        if (mBluetoothGatt != null) {
            CooperLog.d("GATT", "Disconnect " + mBluetoothGatt.getDevice().getAddress());
            // Errors from disconnect or close are swallowed so the state reset below still runs.
            try {
                mBluetoothGatt.disconnect();
                mBluetoothGatt.close();
            } catch (Exception e) {

            }
            mBluetoothGatt = null;
        }
        // The reset happens even when there was no GATT, and the callback reports success in every
        // case.
        connectionState = 0;
        gBluetoothGattCharacteristic = null;
        flag = false;
        atomicBoolean.set(false);
        discoveryFlag = false;
        messageQueue.clear();
        callback.onSuccess("done");
    }

    @Override
    public void handleMessage(BleMessage bleMessage) {
        // A message arriving while connectionState is not 1 is discarded, not kept. Each call then
        // tries a send, which goes out only if the gate is open.
        synchronized (this) {
            if (connectionState == 1) {
                messageQueue.add(bleMessage);
                sendMsg();
            }

        }

    }

    @Override
    @SuppressLint("MissingPermission")
    public void write(String serviceNo, String characteristic, byte[] msg) {

        if (mBluetoothGatt != null) {
            // Bluejay writes reuse one cached characteristic; any other characteristic, such as
            // the OTA one, is looked up on every call. Nothing is written when the GATT, service
            // or characteristic is missing.
            if (characteristic.equalsIgnoreCase(Constants.BLUEJ_WRITE_CHARACTERISTIC_UUID)) {

                // The Bluejay write characteristic is looked up once and cached
                if (gBluetoothGattCharacteristic == null) {
                    BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(serviceNo));
                    if (service != null) {
                        BluetoothGattCharacteristic gBluetoothGattCharacteristic = service.getCharacteristic(UUID.fromString(characteristic));
                        if (gBluetoothGattCharacteristic != null) {
                            this.gBluetoothGattCharacteristic = gBluetoothGattCharacteristic;
                            this.gBluetoothGattCharacteristic.setValue(msg);
                            mBluetoothGatt.writeCharacteristic(this.gBluetoothGattCharacteristic);
                            CooperLog.d("TRAFFIC_SEND_M->", Bluejay.hex(msg));
                            CooperLog.d("TRAFFIC_SEND_M->", gBluetoothGattCharacteristic.getUuid().toString());
                        }
                    }
                } else {
                    gBluetoothGattCharacteristic.setValue(msg);
                    mBluetoothGatt.writeCharacteristic(gBluetoothGattCharacteristic);
                    CooperLog.d("TRAFFIC_SEND_M->", Bluejay.hex(msg));
                    CooperLog.d("TRAFFIC_SEND_M->", gBluetoothGattCharacteristic.getUuid().toString());
                }
            } else {
                BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(serviceNo));
                if (service != null) {
                    BluetoothGattCharacteristic mBluetoothGattCharacteristic = service.getCharacteristic(UUID.fromString(characteristic));
                    if (mBluetoothGattCharacteristic != null) {
                        mBluetoothGattCharacteristic.setValue(msg);
                        CooperLog.d("OTA_SEND_M->", mBluetoothGattCharacteristic.getUuid().toString());
                        mBluetoothGatt.writeCharacteristic(mBluetoothGattCharacteristic);
                        CooperLog.d("OTA_SEND_M->", Bluejay.hex(msg));
                    }

                }
            }
        }
    }

    @Override
    @SuppressLint("MissingPermission")
    public void write(String serviceNo, String characteristic, String msg) {

        // Writes the text form of msg, looking up the service and characteristic on each call.
        BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(serviceNo));
        BluetoothGattCharacteristic mBluetoothGattCharacteristic = service.getCharacteristic(UUID.fromString(characteristic));
        mBluetoothGattCharacteristic.setValue(msg);
        mBluetoothGatt.writeCharacteristic(mBluetoothGattCharacteristic);

    }

    @Override
    @SuppressLint("MissingPermission")
    public void read(String serviceNo, String characteristic) {
        BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(serviceNo));
        BluetoothGattCharacteristic mBluetoothGattCharacteristic = service.getCharacteristic(UUID.fromString(characteristic));
        // Enables notifications locally, then writes the enable value to the descriptor named by
        // BLUEJ_WRITE_CHARACTERISTIC_UUID_DESC, whichever characteristic was asked for; if that
        // descriptor is absent only the local setting changes.
        mBluetoothGatt.setCharacteristicNotification(mBluetoothGattCharacteristic, true);
        BluetoothGattDescriptor descriptor = mBluetoothGattCharacteristic.getDescriptor(UUID.fromString(Constants.BLUEJ_WRITE_CHARACTERISTIC_UUID_DESC));
        if (descriptor != null) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            mBluetoothGatt.writeDescriptor(descriptor);
        }
    }

    /**
     * Starts a read of the Battery Level characteristic, in whichever service of the device holds
     * it; false when the device has none.
     */
    @SuppressLint("MissingPermission")
    public boolean readBatteryLevel() {
        UUID batteryLevel = UUID.fromString(com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants.Device.BATTERY_LEVEL_CHARACTERISTIC_UUID);
        // Services are searched in the order getServices returns them, and the first match is
        // read.
        for (BluetoothGattService service : mBluetoothGatt.getServices()) {
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(batteryLevel);
            if (characteristic != null) {
                return mBluetoothGatt.readCharacteristic(characteristic);
            }
        }
        return false;
    }

    @Override
    public boolean isNetworkConnected() {
        if (mBluetoothGatt != null && connectionState == 1) {
            return true;
        }

        return false;
    }


    @SuppressLint("MissingPermission")
    public boolean reconnect() {
        // Reuses the existing GATT object; on success the gate is reopened so queued messages can
        // go once the state is 1 again.
        if (mBluetoothGatt != null) {
            if (mBluetoothGatt.connect()) {
                flag = true;
                atomicBoolean.set(true);
                return true;
            }
        }
        return false;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public void setConnectionState(int connectionState) {
        this.connectionState = connectionState;
    }

    public void setAtomicBoolean(boolean atomicBoolean) {
        this.atomicBoolean.set(atomicBoolean);
    }

    public void setDiscoveryFlag(boolean discoveryFlag) {
        this.discoveryFlag = discoveryFlag;
    }

    @SuppressLint("MissingPermission")
    public void stopNotification(String serviceNo, String characteristic, String descriptor) {
        CooperLog.d("TAG", "stopNotification " + characteristic);
        // Only the service id is lowercased; the characteristic and descriptor ids are parsed as
        // given.
        BluetoothGattService service = mBluetoothGatt.getService(UUID.fromString(serviceNo.toLowerCase()));
        if (service != null) {
            BluetoothGattCharacteristic gattCharacteristic = service.getCharacteristic(UUID.fromString(characteristic));
            if (gattCharacteristic != null) {
                mBluetoothGatt.setCharacteristicNotification(gattCharacteristic, false);
                BluetoothGattDescriptor desc = gattCharacteristic.getDescriptor(UUID.fromString(descriptor));
                if (desc != null) {
                    desc.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                    mBluetoothGatt.writeDescriptor(desc);
                    CooperLog.d("TAG", "stopNotification done ");
                }
            } else {
                CooperLog.d("TAG", "characteristic not found " + characteristic);
            }
        } else {
            CooperLog.d("TAG", "Service not found " + serviceNo);
        }
    }

    /**
     * Only logs; it neither throws nor moves work to another thread.
     */
    public void mainThreadChecker() {
        if (!Looper.getMainLooper().equals(Looper.myLooper())) {
            CooperLog.d("BleAdapterHandler", "mainThreadChecker");

        } else {
            CooperLog.d("BleAdapterHandler", "Not on mainThreadChecker");
        }
    }

    public synchronized void sendMsg() {
        try {


            // All four conditions must hold. Closing the gate before the write keeps one message
            // in flight. Example: three messages queued with the gate open send the first at once,
            // the second when the gate next reopens (at the latest when the 10-second timer
            // finishes), and the third after the reopening after that.
            if (connectionState == 1 && discoveryFlag && !messageQueue.isEmpty() && atomicBoolean.get()) {
               atomicBoolean.set(false);

                BleMessage bleMessage = messageQueue.take();

                // Type 1 goes to the Bluejay write characteristic and every other type to the OTA
                // write characteristic, both under BLUEJ_SERVICE_UUID.
                writeData(Constants.BLUEJ_SERVICE_UUID, bleMessage.getBleType() == 1 ? Constants.BLUEJ_WRITE_CHARACTERISTIC_UUID
                        : Constants.OTA_WRITE_CHARACTERISTIC_UUID, bleMessage.getMsg());
               countDownTimer.start();
            } else {
                // A skipped send leaves the message queued and logs the gate, the queue size and
                // the state.
                if (!messageQueue.isEmpty()) {
                    CooperLog.d("BleAdapterHandler", "Missed atomic:" + atomicBoolean.get() + "messageQueue size" + messageQueue.size() + "state" + connectionState);
                }

            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public synchronized void writeData(String serviceNo, String characteristic, byte[] msg) {
        write(serviceNo, characteristic, msg);

    }

    // Reopens the send gate after a timeout so queued messages keep flowing
    private final CountDownTimer CountDownTimer() {
        // Runs for 10 000 ms with 5 000 ms ticks; onTick does nothing, so only the finish has an
        // effect.
        return new CountDownTimer(10000, 5000) {


            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                CooperLog.d("BleAdapterHandler", "Open GATE");

                // Reopening and then calling sendMsg sends the next queued message, which starts
                // this timer again. With nothing else opening the gate, the queue drains one
                // message every 10 seconds.
                atomicBoolean.set(true);
                sendMsg();
            }
        };
    }
}
