/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.internal.data_model.group.GroupImpl;

/** Whether a vendor message was sent to a group. */
public interface SetVendorGroupStatusCallback {

    void success(GroupImpl group);

    void error(GroupImpl group, ErrorType error);
}
