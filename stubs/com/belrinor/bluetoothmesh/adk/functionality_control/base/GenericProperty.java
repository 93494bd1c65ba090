/* Part of the small replacement of the Bluetooth-mesh SDK, which no registry serves: only what
 * the SDK fragments under com.belrinor.bluetoothmesh.adk call. */
package com.belrinor.bluetoothmesh.adk.functionality_control.base;

import com.belrinor.bluetoothmesh.adk.data_model.model.ModelIdentifier;

/** A state that a request reads or sets: the client model that sends it and the server models that answer. */
public interface GenericProperty {

    ModelIdentifier getModelIdentifier();

    ModelIdentifier[] getSupportedModelIdentifiers();
}
