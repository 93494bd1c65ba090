/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.data_model.element;

/** An element of a node, by its unicast address. */
public interface Element {

    int getAddress();
}
