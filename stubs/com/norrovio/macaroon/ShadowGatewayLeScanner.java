/*
 * Part of the gateway stand-in's Bluetooth radio (GatewayRadio): Robolectric's BluetoothLeScanner
 * shadow, which also offers the gateway's advertisement to each scan that starts.
 * robolectric.properties names it in shadows=.
 */
package com.norrovio.macaroon;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothLeScanner;

import java.util.List;

@Implements(BluetoothLeScanner.class)
public class ShadowGatewayLeScanner extends ShadowBluetoothLeScanner {

    private boolean advertising;

    @Override
    @Implementation
    protected void startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback) {
        if (!advertising) {
            advertising = true;
            addScanResult(GatewayRadio.advertisement(BluetoothAdapter.getDefaultAdapter()));
        }
        super.startScan(filters, settings, callback);
    }
}
