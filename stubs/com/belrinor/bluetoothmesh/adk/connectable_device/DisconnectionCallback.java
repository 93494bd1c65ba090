/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.connectable_device;

import com.belrinor.bluetoothmesh.adk.ErrorType;

public interface DisconnectionCallback {

    void success(ConnectableDevice connectableDevice);

    void error(ConnectableDevice connectableDevice, ErrorType error);
}
