/* Plain stand-in for adk_low, the Bluetooth-mesh SDK's native mesh stack (a native library that
 * cannot be had here): it keeps in memory what it is given so that the SDK fragments can run. */
package com.belrinor.bluetoothmesh.adk_low;

/** The native stack as one object: its key store, provisioner and proxy, and the clients it creates. */
public class Mesh {

    private final Stack stack = new Stack();
    private final Provisioner provisioner = new Provisioner(stack);
    private final Proxy proxy = new Proxy();
    private final ModelClient modelClient = new ModelClient();

    public Stack getStack() {
        return stack;
    }

    public Provisioner getProvisioner() {
        return provisioner;
    }

    public Proxy getProxy() {
        return proxy;
    }

    public ModelClient getModelClient() {
        return modelClient;
    }

    public DeviceProvisioner createDeviceProvisioner(DeviceProvisionerCallback callback) {
        return new DeviceProvisioner(provisioner, callback);
    }

    public SensorClient createSensorClient(SensorCallback callback) {
        return new SensorClient(callback);
    }

    public Connection createConnection(ConnectionCallback platform) {
        return new Connection(platform);
    }
}
