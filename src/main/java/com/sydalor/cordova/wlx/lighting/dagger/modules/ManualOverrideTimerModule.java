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
        // If the constructor throws, the exception is printed and swallowed, so the method returns
        // null. The matching factory's non-null check then fails at injection time.
        ManualOvrTimerDBHelper manualOvrTimerDBHelper = null;
        try {
            manualOvrTimerDBHelper = new ManualOvrTimerDBHelper();
        }
        catch (Exception e) {

            e.printStackTrace();

        }
        return manualOvrTimerDBHelper;
    }

    /**
     * This takes the concrete AreaDBHelper, not IAreaDBHelper, so the graph must bind that class
     * directly.
     */
    @Provides
    public IManualOverrideTimer provideIManualOverrideTimer(AreaDBHelper areaDBHelper,
                                                            ManualOvrTimerDBHelper manualOvrTimerDBHelper,
                                                            IOccupancySetDBHelper iOccupancySetDBHelper,
                                                            IZoneDBHelper iZoneDBHelper){
        // Same pattern as above: a constructor exception leaves this null, and the factory then
        // throws NullPointerException.
        IManualOverrideTimer iManualOverrideTimer = null;
        try {
            iManualOverrideTimer = new ManualOverrideTimerImpl(areaDBHelper, manualOvrTimerDBHelper, iOccupancySetDBHelper, iZoneDBHelper);
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return iManualOverrideTimer;

    }



}
