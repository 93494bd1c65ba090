/*
 * Assembles an IOpenLoopSet by resolving eleven providers and passing the results to
 * DaylightSetModule.provideIOpenLoopSet, which constructs OpenLoopSetImpl. The providers cover the
 * database helpers and layers, the util, and the four assigned and unassigned input and output
 * handlers, so each get() triggers construction of that whole subgraph. Nothing is resolved in the
 * constructor or in create(); all of the work happens in get(). The static provideIOpenLoopSet can
 * be called directly when the dependencies are already in hand.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.AssignedInput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.AssignedOutput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.OpenLoopSetUtil;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.UnAssignedInput;
import com.sydalor.cordova.wlx.lighting.actions.silabs.openloopset.UnAssignedOutput;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.sensorset.SensorSetDBLayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaylightSetModule_ProvideIOpenLoopSetFactory
    implements Factory<IOpenLoopSet> {
  /**
   * Module whose instance method performs the final construction.
   */
  private final DaylightSetModule module;

  private final Provider<IAreaDBHelper> areaDBHelperProvider;

  private final Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider;

  private final Provider<IDevicesDBHelper> iDevicesDBHelperProvider;

  private final Provider<DaylightSetDBLayer> daylightSetDBLayerProvider;

  private final Provider<OpenLoopSetUtil> openLoopSetUtilProvider;

  /**
   * The four handler providers each resolve their own dependencies again, so one get() can request
   * the area and devices helpers several times over.
   */
  private final Provider<AssignedOutput> assignedOutputProvider;

  private final Provider<AssignedInput> assignedInputProvider;

  private final Provider<UnAssignedInput> unAssignedInputProvider;

  private final Provider<UnAssignedOutput> unAssignedOutputProvider;

  private final Provider<ISensorSet> iSensorSetProvider;

  private final Provider<SensorSetDBLayer> sensorSetDBLayerProvider;

  /**
   * Assigns all twelve arguments to fields and reads none of them.
   */
  public DaylightSetModule_ProvideIOpenLoopSetFactory(
      DaylightSetModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<DaylightSetDBLayer> daylightSetDBLayerProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider,
      Provider<AssignedOutput> assignedOutputProvider,
      Provider<AssignedInput> assignedInputProvider,
      Provider<UnAssignedInput> unAssignedInputProvider,
      Provider<UnAssignedOutput> unAssignedOutputProvider,
      Provider<ISensorSet> iSensorSetProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider) {
    this.module = module;
    this.areaDBHelperProvider = areaDBHelperProvider;
    this.iDaylightSetDBHelperProvider = iDaylightSetDBHelperProvider;
    this.iDevicesDBHelperProvider = iDevicesDBHelperProvider;
    this.daylightSetDBLayerProvider = daylightSetDBLayerProvider;
    this.openLoopSetUtilProvider = openLoopSetUtilProvider;
    this.assignedOutputProvider = assignedOutputProvider;
    this.assignedInputProvider = assignedInputProvider;
    this.unAssignedInputProvider = unAssignedInputProvider;
    this.unAssignedOutputProvider = unAssignedOutputProvider;
    this.iSensorSetProvider = iSensorSetProvider;
    this.sensorSetDBLayerProvider = sensorSetDBLayerProvider;
  }

  @Override
  public IOpenLoopSet get() {
    // Provider reads run in parameter order: the helpers and DB layer first, then the util, then
    // assigned output, assigned input, unassigned input and unassigned output, and last the sensor
    // set and its DB layer. An exception from any read stops the sequence, and no IOpenLoopSet is
    // returned.
    return provideIOpenLoopSet(module, areaDBHelperProvider.get(), iDaylightSetDBHelperProvider.get(), iDevicesDBHelperProvider.get(), daylightSetDBLayerProvider.get(), openLoopSetUtilProvider.get(), assignedOutputProvider.get(), assignedInputProvider.get(), unAssignedInputProvider.get(), unAssignedOutputProvider.get(), iSensorSetProvider.get(), sensorSetDBLayerProvider.get());
  }

  /**
   * Static creation equivalent to the constructor, with the arguments in the same order.
   */
  public static DaylightSetModule_ProvideIOpenLoopSetFactory create(
      DaylightSetModule module,
      Provider<IAreaDBHelper> areaDBHelperProvider,
      Provider<IDaylightSetDBHelper> iDaylightSetDBHelperProvider,
      Provider<IDevicesDBHelper> iDevicesDBHelperProvider,
      Provider<DaylightSetDBLayer> daylightSetDBLayerProvider,
      Provider<OpenLoopSetUtil> openLoopSetUtilProvider,
      Provider<AssignedOutput> assignedOutputProvider,
      Provider<AssignedInput> assignedInputProvider,
      Provider<UnAssignedInput> unAssignedInputProvider,
      Provider<UnAssignedOutput> unAssignedOutputProvider,
      Provider<ISensorSet> iSensorSetProvider,
      Provider<SensorSetDBLayer> sensorSetDBLayerProvider) {
    return new DaylightSetModule_ProvideIOpenLoopSetFactory(module, areaDBHelperProvider, iDaylightSetDBHelperProvider, iDevicesDBHelperProvider, daylightSetDBLayerProvider, openLoopSetUtilProvider, assignedOutputProvider, assignedInputProvider, unAssignedInputProvider, unAssignedOutputProvider, iSensorSetProvider, sensorSetDBLayerProvider);
  }

  public static IOpenLoopSet provideIOpenLoopSet(DaylightSetModule instance,
      IAreaDBHelper areaDBHelper, IDaylightSetDBHelper daylightSetDBHelper,
      IDevicesDBHelper devicesDBHelper, DaylightSetDBLayer daylightSetDBLayer,
      OpenLoopSetUtil openLoopSetUtil, AssignedOutput assignedOutput, AssignedInput assignedInput,
      UnAssignedInput unAssignedInput, UnAssignedOutput unAssignedOutput, ISensorSet sensorSet,
      SensorSetDBLayer sensorSetDBLayer) {
    // Rejects a null return from the module method with a NullPointerException, so callers of
    // get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideIOpenLoopSet(areaDBHelper, daylightSetDBHelper, devicesDBHelper, daylightSetDBLayer, openLoopSetUtil, assignedOutput, assignedInput, unAssignedInput, unAssignedOutput, sensorSet, sensorSetDBLayer));
  }
}
