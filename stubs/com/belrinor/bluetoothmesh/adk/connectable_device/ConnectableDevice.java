/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.connectable_device;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A Bluetooth device the application can connect to, given to the SDK by the application: its
 * name, mesh UUID, the services it advertises, and its connection. Each has its own GATT handle.
 */
public abstract class ConnectableDevice {

    private static final AtomicInteger nextGattHandle = new AtomicInteger(1);

    private final int gattHandle = nextGattHandle.getAndIncrement();
    private boolean usingOneGattConnection;

    public abstract String getName();

    /** The device's mesh UUID from its advertisement, or null when it could not be read. */
    public abstract byte[] getUUID();

    public abstract boolean hasService(UUID service);

    public abstract boolean isConnected();

    public abstract void connect(ConnectionCallback callback);

    public abstract void disconnect();

    public int getGattHandle() {
        return gattHandle;
    }

    public void setUsingOneGattConnection(boolean usingOneGattConnection) {
        this.usingOneGattConnection = usingOneGattConnection;
    }
}
