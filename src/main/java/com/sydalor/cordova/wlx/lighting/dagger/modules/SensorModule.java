/*
 * Declares how the graph builds sensor-set objects: a SensorSetDBLayer wrapped around the injected
 * daylight-set helper, and an ISensorSet that needs no inputs.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;

import dagger.Module;
import dagger.Provides;

@Module
public class SensorModule {

    /**
     * Returns a SensorSetDBLayer; the generated factory class takes its name from this method, so
     * renaming the method renames that class.
     */
    @Provides
    public SensorSetDBLayer provideIDaylightSetDBHelper(IDaylightSetDBHelper dbhelper) {
        return new SensorSetDBLayer(dbhelper);
    }

    @Provides
    public ISensorSet provideISensorSet() {
        // Creates a new SensorSetDBHelper on each call, since nothing here keeps one.
        return new SensorSetDBHelper();
    }
}
