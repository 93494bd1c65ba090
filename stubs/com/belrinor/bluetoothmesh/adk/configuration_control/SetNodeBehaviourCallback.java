/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.configuration_control;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.data_model.node.Node;

public interface SetNodeBehaviourCallback {

    void success(Node node, boolean enable);

    void error(Node node, ErrorType error);
}
