/*
 * Dagger module that builds the manual override timer and its DB helper, turning any constructor
 * exception into a RuntimeException so the failure surfaces at injection time. Neither method
 * carries a scope annotation, so Dagger runs the method again for each request instead of reusing
 * one instance.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.manualOverrideTimer.ManualOverrideTimerImpl;
import com.sydalor.cordova.wlx.lighting.callback.IManualOverrideTimer;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.manualOverrideTimer.ManualOvrTimerDBHelper;

import dagger.Module;
import dagger.Provides;

@Module
public class ManualOverrideTimerModule {

    @Provides
    public ManualOvrTimerDBHelper provideMotDBHelper(){
        // If the constructor throws, the exception is printed and rethrown, so injection fails
        // with the original cause.
        ManualOvrTimerDBHelper manualOvrTimerDBHelper = null;
        try {
            manualOvrTimerDBHelper = new ManualOvrTimerDBHelper();
        }
        catch (Exception e) {

            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // Reached only after the constructor has returned, so the null placeholder is never
        // returned; it exists because the variable is assigned inside the try.
        return manualOvrTimerDBHelper;
    }

    /**
     * Takes the concrete AreaDBHelper, which is a different Dagger key from IAreaDBHelper, so the
     * graph needs a binding for that class itself.
     */
    @Provides
    public IManualOverrideTimer provideIManualOverrideTimer(AreaDBHelper areaDBHelper,
                                                            ManualOvrTimerDBHelper manualOvrTimerDBHelper,
                                                            IOccupancySetDBHelper iOccupancySetDBHelper,
                                                            IZoneDBHelper iZoneDBHelper){
        // Same pattern as above: a constructor exception is printed and rethrown with its
        // original cause.
        IManualOverrideTimer iManualOverrideTimer = null;
        try {
            iManualOverrideTimer = new ManualOverrideTimerImpl(areaDBHelper, manualOvrTimerDBHelper, iOccupancySetDBHelper, iZoneDBHelper);
        }
        catch (Exception e){
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // As above, reached only after a successful constructor call, so the factory's null check
        // never fires for this method.
        return iManualOverrideTimer;

    }



}
