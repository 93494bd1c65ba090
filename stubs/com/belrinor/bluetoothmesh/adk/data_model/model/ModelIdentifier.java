/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.data_model.model;

/** Bluetooth SIG model identifiers that the fragments name. */
public enum ModelIdentifier {
    TimeClient(0x1202),
    SceneClient(0x1205),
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
