/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.data_model.model;

/** Bluetooth SIG model identifiers that the fragments name. */
public enum ModelIdentifier {
    ConfigurationClient(0x0001),
    TimeClient(0x1202),
    SceneServer(0x1203),
    SceneClient(0x1205),
    SchedulerServer(0x1206),
    SchedulerClient(0x1208),
    LightLCServer(0x130F),
    LightLCClient(0x1311);

    private final int id;

    ModelIdentifier(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
