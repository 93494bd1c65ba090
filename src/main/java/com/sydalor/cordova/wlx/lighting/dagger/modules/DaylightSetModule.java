/*
 * Declares how the daylight-set and open-loop-set objects are built from database helpers, so an
 * injector can hand out IDaylightSetDBHelper, DaylightSetDBLayer, OpenLoopSetUtil, the four
 * assigned and unassigned input and output handlers, IOpenLoopSet and IDayLightSet. The methods
 * chain together: the devices helper feeds the daylight-set helper, and that helper feeds the DB
 * layer. The util, the four handlers and the DB layer then all feed OpenLoopSetImpl.
 * IAreaDBHelper, IDevicesDBHelper, SensorSetDBLayer and ISensorSet are only consumed here and
 * never provided, so they must be bound elsewhere in the same graph.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.daylightset.DayLightSetServiceImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.AssignedInput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.AssignedOutput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.OpenLoopSetImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.OpenLoopSetUtil;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.UnAssignedInput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.UnAssignedOutput;
import com.sydalor.cordova.wlx.lighting.callback.IDayLightSet;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;

import dagger.Lazy;
import dagger.Provides;

/**
 * Every method here builds its object with new and carries no scope annotation, so each injection
 * point receives a fresh instance.
 */
@dagger.Module
public class DaylightSetModule {
    /**
     * Takes the devices helper as a Lazy, so DaylightSetDBHelper gets a handle rather than a built
     * helper, and the devices helper is only created when that handle is first read.
     */
    @Provides public IDaylightSetDBHelper provideIDaylightSetDBHelper(Lazy<IDevicesDBHelper> devicesDBHelperLazy) {
        return new DaylightSetDBHelper(devicesDBHelperLazy);
    }
    /**
     * Wraps whichever IDaylightSetDBHelper the graph supplies, which in this module is the one
     * built by the method above.
     */
    @Provides public DaylightSetDBLayer provideDaylightSetDBLayer(IDaylightSetDBHelper daylightSetDBHelper) {
        return new DaylightSetDBLayer(daylightSetDBHelper);
    }
    /**
     * Because nothing is scoped, OpenLoopSetImpl and each of the four handlers below receive their
     * own separate OpenLoopSetUtil instances rather than one shared instance.
     */
    @Provides public OpenLoopSetUtil provideOpenLoopSetUtil(IAreaDBHelper areaDBHelper, SensorSetDBLayer sensorSetDBLayer){
        return new OpenLoopSetUtil(areaDBHelper,  sensorSetDBLayer);

    }
    /**
     * Needs the area and devices helpers, the util and the sensor-set DB layer, but not the
     * daylight-set helper.
     */
    @Provides public AssignedOutput provideAssignedOutput(IAreaDBHelper areaDBHelper, IDevicesDBHelper devicesDBHelper, OpenLoopSetUtil openLoopSetUtil, SensorSetDBLayer sensorSetDBLayer){
        return new AssignedOutput(areaDBHelper, devicesDBHelper, openLoopSetUtil, sensorSetDBLayer);
    }
    @Provides public UnAssignedOutput provideUnAssignedOutput(IAreaDBHelper areaDBHelper, IDaylightSetDBHelper daylightSetDBHelper, IDevicesDBHelper devicesDBHelper, OpenLoopSetUtil openLoopSetUtil){
        return new UnAssignedOutput(areaDBHelper, daylightSetDBHelper, devicesDBHelper, openLoopSetUtil);
    }
    /**
     * Unlike the output side, the assigned-input handler also needs the daylight-set helper and
     * ISensorSet.
     */
    @Provides public AssignedInput provideAssignedInput(IAreaDBHelper areaDBHelper, IDevicesDBHelper devicesDBHelper, OpenLoopSetUtil openLoopSetUtil,
                                                        IDaylightSetDBHelper daylightSetDBHelper, SensorSetDBLayer sensorSetDBLayer, ISensorSet sensorSet)
    {
        return new AssignedInput(areaDBHelper, devicesDBHelper, openLoopSetUtil, daylightSetDBHelper,
                sensorSetDBLayer, sensorSet);
    }
    /**
     * Takes the same four arguments, in the same order, as the unassigned-output handler.
     */
    @Provides public UnAssignedInput provideUnAssignedInput(IAreaDBHelper areaDBHelper, IDaylightSetDBHelper daylightSetDBHelper, IDevicesDBHelper devicesDBHelper, OpenLoopSetUtil openLoopSetUtil){
        return new UnAssignedInput(areaDBHelper, daylightSetDBHelper, devicesDBHelper, openLoopSetUtil);
    }
    /**
     * Requesting this pulls in everything above: one request constructs the DB layer, the util and
     * all four handlers, then passes them along with the area, device, daylight and sensor
     * dependencies to OpenLoopSetImpl in this parameter order.
     */
    @Provides public IOpenLoopSet provideIOpenLoopSet(IAreaDBHelper areaDBHelper,
                                                      IDaylightSetDBHelper daylightSetDBHelper,
                                                      IDevicesDBHelper devicesDBHelper,
                                                      DaylightSetDBLayer daylightSetDBLayer,
                                                      OpenLoopSetUtil openLoopSetUtil,
                                                      AssignedOutput assignedOutput,
                                                      AssignedInput assignedInput,
                                                      UnAssignedInput unAssignedInput,
                                                      UnAssignedOutput unAssignedOutput, ISensorSet sensorSet, SensorSetDBLayer sensorSetDBLayer){
        return new OpenLoopSetImpl(areaDBHelper, daylightSetDBHelper, devicesDBHelper, daylightSetDBLayer, openLoopSetUtil, assignedOutput,
                                    assignedInput, unAssignedInput, unAssignedOutput, sensorSet, sensorSetDBLayer);
    }

    /**
     * Needs only the three database helpers and none of the open-loop pieces.
     */
    @Provides public IDayLightSet provideIDayLightSet(IAreaDBHelper areaDBHelper,
                                                      IDaylightSetDBHelper daylightSetDBHelper,
                                                      IDevicesDBHelper devicesDBHelper) {
        return new DayLightSetServiceImpl(areaDBHelper, daylightSetDBHelper, devicesDBHelper);

    }


}
