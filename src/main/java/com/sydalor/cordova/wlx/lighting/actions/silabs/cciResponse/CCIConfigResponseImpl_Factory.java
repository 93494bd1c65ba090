/*
 * A Dagger factory for CCIConfigResponseImpl. It holds one Provider per constructor argument, and
 * on each get() it pulls a value from every provider and passes them to newInstance, which only
 * calls the constructor. create() wraps a set of providers, and newInstance can be called directly
 * when the helpers are already at hand.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.cciResponse;

import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.cciResponse.CCIResponseDBHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CCIConfigResponseImpl_Factory implements Factory<CCIConfigResponseImpl> {

    private final Provider<IAreaDBHelper> areaDBHelperProvider;
    private final Provider<CCIResponseDBHelper> cciResponseDBHelperProvider;
    private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;
    private final Provider<IZoneDBHelper> zoneDBHelperProvider;


    public CCIConfigResponseImpl_Factory(Provider<IAreaDBHelper> areaDBHelperProvider,
                                         Provider<CCIResponseDBHelper> cciResponseDBHelperProvider,
                                         Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
                                         Provider<IZoneDBHelper> zoneDBHelperProvider) {

        this.areaDBHelperProvider = areaDBHelperProvider;
        this.cciResponseDBHelperProvider = cciResponseDBHelperProvider;
        this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
        this.zoneDBHelperProvider = zoneDBHelperProvider;

    }

    /**
     * Every call asks each provider again and returns a new CCIConfigResponseImpl; whether the
     * helpers are shared between instances depends on the providers.
     */
    @Override
    public CCIConfigResponseImpl get() {

        return newInstance(areaDBHelperProvider.get(),
                cciResponseDBHelperProvider.get(),
                iDevicesDBHelperProvider.get(),
                zoneDBHelperProvider.get());

    }

    public static CCIConfigResponseImpl_Factory create(Provider<IAreaDBHelper> areaDBHelperProvider,
                                                            Provider<CCIResponseDBHelper> cciResponseDBHelperProvider,
                                                            Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
                                                            Provider<IZoneDBHelper> zoneDBHelperProvider) {

        return new CCIConfigResponseImpl_Factory(areaDBHelperProvider,
                        cciResponseDBHelperProvider, iDevicesDBHelperProvider,
                        zoneDBHelperProvider);
    }

    /**
     * The argument order matches the constructor: area, CCI response, devices, then zone helper.
     */
    public static CCIConfigResponseImpl newInstance(IAreaDBHelper areaDBHelper,
                                                      CCIResponseDBHelper cciResponseDBHelper,
                                                      IDevicesDBHelper iDevicesDBHelper,
                                                      IZoneDBHelper zoneDBHelper) {
        return new CCIConfigResponseImpl(areaDBHelper, cciResponseDBHelper, iDevicesDBHelper,
                zoneDBHelper);
    }
}
