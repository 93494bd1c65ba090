/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.configuration_control;

import com.belrinor.bluetoothmesh.adk.ErrorType;
import com.belrinor.bluetoothmesh.adk.data_model.dcd.DeviceCompositionData;
import com.belrinor.bluetoothmesh.adk.data_model.element.Element;
import com.belrinor.bluetoothmesh.adk.data_model.model.ModelIdentifier;
import com.belrinor.bluetoothmesh.adk.data_model.subnet.Subnet;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.node.NodeImpl;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.Mesh;

/**
 * Configures a node with the configuration client, sent with its device key. The node's settings
 * are kept as set; its composition data is that of the elements known for it.
 */
public class ConfigurationControl {

    private final NodeImpl node;

    public ConfigurationControl(NodeImpl node) {
        this.node = node;
    }

    private ErrorType send(String message, boolean enable) {
        Mesh mesh = BluetoothMeshImpl.getInstance().getMesh();
        try {
            mesh.getModelClient().send(mesh.getStack().mesh_stack_bt_sig_model(0, ModelIdentifier.ConfigurationClient.getId()),
                    node.getPrimaryElementAddress(), node.getDevKey().getKeyIndex(), message,
                    new byte[] {(byte) (enable ? 1 : 0)});
            return null;
        } catch (ApiException e) {
            return new ErrorType(e);
        }
    }

    public void setProxy(boolean enable, SetNodeBehaviourCallback callback) {
        ErrorType error = send("gatt proxy set", enable);
        if (error != null) {
            callback.error(node, error);
        } else {
            callback.success(node, enable);
        }
    }

    public void setNodeIdentity(boolean enable, Subnet subnet, SetNodeBehaviourCallback callback) {
        ErrorType error = send("node identity set", enable);
        if (error != null) {
            callback.error(node, error);
        } else {
            callback.success(node, enable);
        }
    }

    public void getDeviceCompositionData(int page, GetDeviceCompositionDataCallback callback) {
        ErrorType error = send("composition data get", false);
        if (error != null) {
            callback.error(node, error);
            return;
        }
        Element[] elements = node.getPrimaryElement() == null ? new Element[0] : new Element[] {node.getPrimaryElement()};
        callback.success(node, new DeviceCompositionData(page, elements.length), elements);
    }
}
