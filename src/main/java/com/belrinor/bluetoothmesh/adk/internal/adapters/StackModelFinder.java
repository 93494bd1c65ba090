/*
 * Resolves low-level Model handles from the mesh Stack for SIG and vendor models. Most SIG lookups
 * go through getModel, which always asks the stack for element 0 through a new MainThreadRunner.
 * The time and vendor lookups call the stack directly without a runner. One overload first checks
 * that a set of models supports a generic property before it resolves the property's model.
 */
package com.belrinor.bluetoothmesh.adk.internal.adapters;

import com.belrinor.bluetoothmesh.adk.configuration.LocalVendorModel;
import com.belrinor.bluetoothmesh.adk.data_model.model.ModelIdentifier;
import com.belrinor.bluetoothmesh.adk.data_model.model.VendorModel;
import com.belrinor.bluetoothmesh.adk.functionality_control.base.GenericProperty;
import com.belrinor.bluetoothmesh.adk.internal.BluetoothMeshImpl;
import com.belrinor.bluetoothmesh.adk.internal.data_model.model.SigModelImpl;
import com.belrinor.bluetoothmesh.adk.internal.util.ApiExceptionThrowingCallable;
import com.belrinor.bluetoothmesh.adk.internal.util.MainThreadRunner;
import com.belrinor.bluetoothmesh.adk_low.ApiException;
import com.belrinor.bluetoothmesh.adk_low.Model;
import com.belrinor.bluetoothmesh.adk_low.Stack;

import java.util.Set;

public class StackModelFinder {

    Stack getStack() {
        return BluetoothMeshImpl.getInstance().getMesh().getStack();
    }

    MainThreadRunner getMainThreadRunner() {
        return new MainThreadRunner();
    }

    /**
     * Scans for any model in the set whose id matches any id the property supports. If one
     * matches, it resolves the property's own model identifier, not the matched id. An empty set,
     * or no match, throws ApiException.
     */
    public Model getSigModel(GenericProperty genericProperty, Set<SigModelImpl> sigModels) throws ApiException {
        boolean modelFound = false;

        for (SigModelImpl sigModelImpl : sigModels) {
            for (ModelIdentifier supportedModel : genericProperty.getSupportedModelIdentifiers()) {
                if (sigModelImpl.getId() == supportedModel.getId()) {
                    modelFound = true;
                    break;
                }
            }

            // The inner break only leaves the identifier loop, so this second check is needed to
            // stop scanning the rest of the set.
            if (modelFound)
                break;
        }

        if (modelFound) {
            return getModel(genericProperty.getModelIdentifier().getId());
        } else {
            throw new ApiException("Can not find model");
        }
    }

    public Model getSigModel(GenericProperty gp) throws ApiException {
        return getModel(gp.getModelIdentifier().getId());
    }

    public Model getLCModel() throws ApiException {
        return getModel(ModelIdentifier.LightLCClient.getId());
    }

    public Model getSceneModel() throws ApiException {
        return getModel(ModelIdentifier.SceneClient.getId());
    }

    public Model getSigModel(ModelIdentifier mi) throws ApiException {
        return getModel(mi.getId());
    }

    public Model getTimeModel() throws ApiException {
        // Unlike the other SIG lookups, this queries element 0 directly on the calling thread
        // instead of going through the runner.
        return getStack().mesh_stack_bt_sig_model(0, ModelIdentifier.TimeClient.getId());
    }

    public Model getSchedulerModel() throws ApiException {
        return getModel(ModelIdentifier.SchedulerClient.getId());
    }

    public Model getVendorModel(LocalVendorModel model) throws ApiException {
        // Uses the element index carried by the local vendor model, while the VendorModel overload
        // below always uses element 0.
        return getStack().mesh_stack_vendor_model(model.getIndexOfElement(), model.getCompanyIdentifier(), model.getAssignedModelIdentifier());
    }

    public Model getVendorModel(VendorModel model) throws ApiException {
        return getStack().mesh_stack_vendor_model(0, model.vendorCompanyIdentifier(), model.vendorAssignedModelIdentifier());
    }

    /**
     * Each SIG lookup is fixed to element 0, so models on other elements are not reached through
     * this path.
     */
    private Model getModel(final int modelId) throws ApiException {
        return getMainThreadRunner().run(new ApiExceptionThrowingCallable<Model>() {
            @Override
            public Model call() throws ApiException {
                return getStack().mesh_stack_bt_sig_model(0, modelId);
            }
        });
    }

}
