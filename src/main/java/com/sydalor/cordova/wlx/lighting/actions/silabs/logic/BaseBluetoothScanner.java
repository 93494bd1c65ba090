/*
 * Runs Bluetooth LE scans filtered to one fixed service UUID and hands each result to a single
 * OnCallback as a ScanResultCompat. startLeScan starts the scan through BluetoothLeScanner and,
 * when scanSeconds reaches MAX_SECONDS, posts a delayed stop; stopLeScan stops it early and
 * notifies the stop listener. Results from the newer scanner API also go to every ScanCallback
 * registered with addScanCallback, while results from the legacy LeScanCallback path go only to
 * OnCallback. The leScanStarted flag, set on start and cleared on stop, keeps stopLeScan from
 * acting when no scan is running.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.logic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.ParcelUuid;
import android.util.SparseArray;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.callback.IBluetoothScan;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.models.BluetoothLE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

public class BaseBluetoothScanner extends ScanCallback implements BluetoothAdapter.LeScanCallback {

    protected Context context;
    // Stops scanning after a pre-defined scan period.
    private int MAX_SECONDS = 5;
    /**
     * Delay of the timed stop in seconds: with 5, postDelayed waits 5 * 1000 = 5000 ms; a value
     * below MAX_SECONDS schedules no stop at all.
     */
    private int scanSeconds = 5;
    protected int companyID = 15474;
    /**
     * Devices below this SDK level stop through the adapter's legacy stopLeScan, all others
     * through BluetoothLeScanner.stopScan.
     */
    private int API_LEVEL = Build.VERSION_CODES.LOLLIPOP;
    private final String TAG = getClass().getCanonicalName();
    private BluetoothAdapter bluetoothAdapter;
    /**
     * The timed stop in startLeScan does not clear this flag, so a later stopLeScan still calls
     * stopScan and notifies the stop listener.
     */
    private boolean leScanStarted;
    protected List<String> discoveringUUIDs = new ArrayList<>();
    protected OnCallback<ScanResultCompat, Integer> onCallback;
    protected IBluetoothScan startBluetoothScan;
    protected IBluetoothScan stopBluetoothScan;
    /**
     * Nothing in this class writes to it; getDeviceMap returns this same map, and the
     * LinkedHashMap keeps insertion order.
     */
    HashMap<String, BluetoothLE> bleAdapterDevice = new LinkedHashMap<>();
    /**
     * A concurrent queue lets addScanCallback and removeScanCallback run while onScanResult is
     * iterating, without a ConcurrentModificationException.
     */
    private final ConcurrentLinkedQueue scanCallbacks;
    private ScanCallback mScanCallback = new ScanCallback() {
        // The compat result is built before the fan-out, but each registered callback gets the raw
        // ScanResult; OnCallback is called last.
        public void onScanResult(int callbackType, ScanResult scanResult) {
            CooperLog.d(TAG, "In nScanCallback : " + scanResult.toString());
            final ScanResultCompat result = ScanResultCompat.from(scanResult);
            Iterator iter = scanCallbacks.iterator();
            while (iter.hasNext()) {
                ScanCallback cb = (ScanCallback) iter.next();
                cb.onScanResult(callbackType, scanResult);
            }

            if (onCallback != null)
                onCallback.onSuccess(result);
        }

        public void onScanFailed(int errorCode) {
            CooperLog.e(TAG, Constants.ERROR + ": " + errorCode);
            if (onCallback != null)
                onCallback.onError(errorCode);
        }

        // Batch results are ignored; with report delay 0, results arrive one at a time through
        // onScanResult instead.
        public void onBatchScanResults(List<ScanResult> results) {
        }
    };

    protected BaseBluetoothScanner(BluetoothAdapter bluetoothAdapter, Context context) {
        this.bluetoothAdapter = bluetoothAdapter;
        this.context = context;
        scanCallbacks = new ConcurrentLinkedQueue();
    }

    /**
     * The stored UUID list is not used in the filter; only the fixed service UUID is matched.
     */
    public void startLeScan(List<String> discoveringUUIDs) {
        this.discoveringUUIDs = discoveringUUIDs;
        CooperLog.d(TAG, "Rescanning for mfg data specific devices....");
        List<ScanFilter> scanFilters = new ArrayList<>();
        scanFilters.add(new ScanFilter.Builder().setServiceUuid(new ParcelUuid(UUID.fromString(Constants.BLE_ADAPATER_SERVICE))).build());
        leScanStarted = true;
        startScan(null, scanFilters, mScanCallback);
        //Stops scanning after a pre-defined scan period.
        if (scanSeconds >= MAX_SECONDS) { //we are setting the scanSeconds to be 5 sec
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a thread that has one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The timed stop runs only when a start listener has been set, and it notifies
                    // neither listener.
                    if (BaseBluetoothScanner.this.startBluetoothScan != null) {
                        if (Build.VERSION.SDK_INT < API_LEVEL) {
                            bluetoothAdapter.stopLeScan(BaseBluetoothScanner.this);
                        } else {
                            bluetoothAdapter.getBluetoothLeScanner().stopScan(mScanCallback);
                        }
                    }
                }
            }, scanSeconds * 1000);
        }
    }

    private void startScan(UUID[] serviceUUIDs, List<ScanFilter> filters, ScanCallback cb) {
        // Report delay 0 delivers each match immediately; low-latency mode scans at the highest
        // duty cycle.
        final ScanSettings scanSettings = new ScanSettings.Builder()
                .setReportDelay(0L)
                .setNumOfMatches(2)
                .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                .build();

        // An empty filter list is passed as null, so the scan would then be unfiltered.
        bluetoothAdapter.getBluetoothLeScanner().startScan(
                (filters.size() == 0) ? null : filters,
                scanSettings,
                cb);
    }

    public final void stopLeScan() {
        stopLeScan(mScanCallback);
    }

    /**
     * Stops only if a scan was started; any exception is logged and sent to the stop listener, and
     * because the flag is cleared after the stop call, it stays true in that case.
     */
    public final void stopLeScan(ScanCallback cb) {
        try {
            if (isLeScanStarted()) {
                if (Build.VERSION.SDK_INT < API_LEVEL) {
                    bluetoothAdapter.stopLeScan(this);
                } else {
                    bluetoothAdapter.getBluetoothLeScanner().stopScan(cb);
                }
                leScanStarted = false;
                // IBluetoothScan callback
                if (stopBluetoothScan != null)
                    stopBluetoothScan.scanStopped(Constants.SCANNING_COMPLETED);
            }
        } catch (Exception e) {
            CooperLog.e(TAG, Constants.UNABLE_TO_STOP_SCAN, e);
            if (stopBluetoothScan != null)
                stopBluetoothScan.onError(Constants.UNABLE_TO_STOP_SCAN);
        }
    }

    /**
     * This is the legacy scan path. The timestamp is wall-clock milliseconds × 1,000,000, so
     * 1,500 ms becomes 1,500,000,000.
     */
    public void onLeScan(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
        // The raw record is parsed twice, once into a ScanRecordCompat and once into advertisement
        // data; callbacks registered with addScanCallback are not notified on this path.
        ScanResultCompat result = new ScanResultCompat();
        result.setDevice(bluetoothDevice);
        result.setRssi(rssi);
        result.setTimestampNanos(System.currentTimeMillis() * 1000000L);
        result.setScanRecord(ScanRecordCompat.parseFromBytes(scanRecord));
        result.setAdvertData(ScanRecordParser.getAdvertisements(scanRecord));
        if (onCallback != null)
            onCallback.onSuccess(result);
    }

    protected final boolean isLeScanStarted() {
        return leScanStarted;
    }

    public Map<String, BluetoothLE> getDeviceMap() {
        return bleAdapterDevice;
    }

    /**
     * The flag picks the slot: the start listener gates the timed stop, and the stop listener
     * receives completion or error; a second call with the same flag replaces the earlier
     * listener.
     */
    public void setBluetoothScanListener(IBluetoothScan bluetoothScanListener, boolean start) {
        if (start) {
            this.startBluetoothScan = bluetoothScanListener;
        } else {
            this.stopBluetoothScan = bluetoothScanListener;
        }
    }

    public void setOnCallback(OnCallback onCallback) {
        this.onCallback = onCallback;
    }

    public final void addScanCallback(ScanCallback cb) {
        scanCallbacks.add(cb);
    }

    public final void removeScanCallback(ScanCallback cb) {
        scanCallbacks.remove(cb);
    }

    /**
     * Returns null for null input; values come out in the SparseArray's ascending key order, so
     * keys 7 and 2 holding a and b yield [b, a].
     */
    protected <C> List<C> asList(SparseArray<C> sparseArray) {
        if (sparseArray == null) return null;
        List<C> asList = new ArrayList<C>(sparseArray.size());
        for (int i = 0; i < sparseArray.size(); i++) asList.add(sparseArray.valueAt(i));
        return asList;
    }
}
