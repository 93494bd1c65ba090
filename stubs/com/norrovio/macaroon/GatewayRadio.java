/*
 * Stand-in for the lighting gateway's Bluetooth LE radio (part of the gateway stand-in, a device
 * that cannot be had here). It feeds Robolectric's Bluetooth shadows: the gateway's advertisement
 * is offered to each scan, a connection to its address is accepted with the tunnel's GATT service,
 * bytes written to its characteristics reach SimulatedGateway, and the gateway's answers come back
 * as notifications on the tunnel's and the OTA server's notify characteristics; a read of the
 * Battery service's Battery Level is answered with the scenario's battery code.
 */
package com.norrovio.macaroon;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

public final class GatewayRadio {

    static final UUID SERVICE = UUID.fromString("AC959C48-A3D8-11EC-B909-0242AC120002");
    static final UUID TRAFFIC_WRITE = UUID.fromString("DAC373FC-0DFB-43DD-A409-234CB607853E");
    static final UUID OTA_WRITE = UUID.fromString("984227F3-34FC-4045-A5D0-2C581F81A153");
    static final UUID TRAFFIC_NOTIFY = UUID.fromString("DA2AC2E0-2143-11EC-9621-0242AC130002");
    static final UUID OTA_NOTIFY = UUID.fromString("E97D2338-F657-11ED-B67E-0242AC120002");
    static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");
    /** The company id the gateway's manufacturer data is filed under. */
    static final int COMPANY_ID = 15474;

    private GatewayRadio() {
    }

    static JsonObject gatewayInfo() {
        return SimulatedGateway.get().getScenario().getAsJsonObject("gateway");
    }

    static String address() {
        return gatewayInfo().get("address").getAsString();
    }

    /** The gateway's advertisement as a scan result: its name, service and manufacturer data. */
    static ScanResult advertisement(BluetoothAdapter adapter) {
        JsonObject info = gatewayInfo();
        BluetoothDevice device = adapter.getRemoteDevice(address());
        shadowOf(device).setName(info.get("name").getAsString());
        shadowOf(device).setGattConnectionInterceptor(GatewayRadio::accept);
        byte[] mfg = SimulatedGateway.hexBytes(info.get("manufacturerData").getAsString());
        ByteBuffer record = ByteBuffer.allocate(3 + 18 + 4 + mfg.length).order(ByteOrder.LITTLE_ENDIAN);
        record.put((byte) 2).put((byte) 0x01).put((byte) 0x06);
        record.put((byte) 17).put((byte) 0x07)
                .putLong(SERVICE.getLeastSignificantBits()).putLong(SERVICE.getMostSignificantBits());
        record.put((byte) (3 + mfg.length)).put((byte) 0xFF).putShort((short) COMPANY_ID).put(mfg);
        return new ScanResult(device, parse(record.array()), -55, System.nanoTime());
    }

    private static ScanRecord parse(byte[] bytes) {
        try {
            return (ScanRecord) ScanRecord.class.getMethod("parseFromBytes", byte[].class).invoke(null, (Object) bytes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A phone connects: the gateway offers its service, and the Battery Level (the scenario's
     * battery code) when the scenario gives one, and reports the link up.
     */
    private static void accept(BluetoothGatt gatt) {
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(characteristic(TRAFFIC_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE));
        service.addCharacteristic(characteristic(OTA_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE));
        service.addCharacteristic(notifying(TRAFFIC_NOTIFY));
        service.addCharacteristic(notifying(OTA_NOTIFY));
        shadowOf(gatt).addDiscoverableService(service);
        if (gatewayInfo().has("batteryLevel")) {
            BluetoothGattService battery = new BluetoothGattService(BATTERY_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
            BluetoothGattCharacteristic level = new BluetoothGattCharacteristic(BATTERY_LEVEL,
                    BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
            battery.addCharacteristic(level);
            shadowOf(gatt).addDiscoverableService(battery);
        }
        SimulatedGateway.get().setTrafficOut(frame -> notify(gatt, TRAFFIC_NOTIFY, frame));
        String address = gatt.getDevice().getAddress();
        new Handler(Looper.getMainLooper()).post(() -> shadowOf(gatt).notifyConnection(address));
    }

    private static BluetoothGattCharacteristic characteristic(UUID uuid, int properties) {
        return new BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_WRITE);
    }

    private static BluetoothGattCharacteristic notifying(UUID uuid) {
        BluetoothGattCharacteristic c = characteristic(uuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        c.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        return c;
    }

    /** Bytes the phone wrote to one of the gateway's characteristics. */
    static void written(BluetoothGatt gatt, UUID characteristic, byte[] value) {
        if (value == null || !gatt.getDevice().getAddress().equalsIgnoreCase(address())) {
            return;
        }
        SimulatedGateway gateway = SimulatedGateway.get();
        if (TRAFFIC_WRITE.equals(characteristic)) {
            gateway.fromPhone(value);
        } else if (OTA_WRITE.equals(characteristic)) {
            gateway.answerOta(value, answer -> notify(gatt, OTA_NOTIFY, answer));
        }
    }

    /** The phone reads a characteristic: the Battery Level holds the scenario's battery code. */
    static void read(BluetoothGattCharacteristic characteristic) {
        if (BATTERY_LEVEL.equals(characteristic.getUuid())) {
            characteristic.setValue(new byte[] {(byte) gatewayInfo().get("batteryLevel").getAsInt()});
        }
    }

    /** The link is closed: nothing more reaches the phone. */
    static void closed(BluetoothGatt gatt) {
        if (gatt.getDevice().getAddress().equalsIgnoreCase(address())) {
            SimulatedGateway.get().setTrafficOut(null);
        }
    }

    private static void notify(BluetoothGatt gatt, UUID uuid, byte[] value) {
        BluetoothGattService service = gatt.getService(SERVICE);
        if (service == null || shadowOf(gatt).isClosed()) {
            return;
        }
        BluetoothGattCharacteristic characteristic = service.getCharacteristic(uuid);
        characteristic.setValue(value);
        shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, characteristic);
    }
}
