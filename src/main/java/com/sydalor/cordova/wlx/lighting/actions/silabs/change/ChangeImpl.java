/*
 * Holds one shared ChangeImpl behind a private constructor. Callers reach it through getInstance,
 * which builds it on the first call and returns that same object afterwards.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.change;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.callback.IChange;

public class ChangeImpl implements IChange, ISupplierInterface {

    /**
     * Null until getInstance first runs. Because it is public and static, it can also be read
     * directly.
     */
    public static ChangeImpl instance;

    private String TAG = getClass().getName();

    //region Constructor

    private ChangeImpl() {
        
    }

    /**
     * @return the shared instance, created on first use
     */
    public static ChangeImpl getInstance() {
        if (instance == null) {
            instance = new ChangeImpl();
        }
        return instance;
    }
}
