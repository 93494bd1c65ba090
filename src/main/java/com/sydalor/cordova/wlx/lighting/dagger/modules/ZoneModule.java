/*
 * Declares how the graph builds zone objects and how they depend on each other. IZoneDBHelper
 * needs no inputs, and ZoneUtils is built on top of it. ZoneDBLayer needs ZoneUtils, IGroup needs
 * ZoneDBLayer, and IZone needs all of these together with area, devices and demand-response
 * helpers. Every method catches a construction exception, prints it and returns null instead of
 * throwing.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.group.GroupImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.zones.ZoneImpl;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.IZone;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class ZoneModule {

    /**
     * Needs seven collaborators, two of which are themselves built in this module from ZoneDBLayer
     * and ZoneUtils, so a zone request pulls in the whole chain.
     */
    @Provides
    public IZone provideIZone(IAreaDBHelper areaDBHelper,
                              IZoneDBHelper zoneDBHelper,
                              ZoneDBLayer zoneDBLayer,
                              IDevicesDBHelper devicesDBHelper,
                              ZoneUtils utils,
                              IGroup group,
                              DemandResponseDBHelper demandResponseDBHelper) {
        try {
            IZone zone = new ZoneImpl(areaDBHelper, zoneDBHelper, zoneDBLayer,
                    devicesDBHelper, utils, group, demandResponseDBHelper);
            return zone;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Only binding in this module with no inputs, so it is the root the other zone bindings are
     * built from.
     */
    @Provides
    public IZoneDBHelper provideIZoneDBHelper() {
        try {
            IZoneDBHelper zoneDBHelper = new ZoneDBHelper();
            return zoneDBHelper;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Depends on ZoneUtils, so ZoneUtils must be buildable before a ZoneDBLayer can be provided.
     */
    @Provides
    public ZoneDBLayer provideZoneDBLayer(IAreaDBHelper areaDBHelper,
                                          IZoneDBHelper zoneDBHelper,
                                          ZoneUtils utils,
                                          ISceneDBHelper sceneDBHelper) {
        try {
            ZoneDBLayer zoneDBLayer = new ZoneDBLayer(areaDBHelper, zoneDBHelper, utils, sceneDBHelper);
            return zoneDBLayer;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Shares the zone, devices and scene helpers with other bindings; whether they are the same
     * instances depends on how those bindings are scoped.
     */
    @Provides
    public ZoneUtils provideZoneUtils(IZoneDBHelper zoneDBHelper,
                                      IDevicesDBHelper devicesDBHelper,
                                      ISceneDBHelper sceneDBHelper) {
        try {
            ZoneUtils zoneUtils = new ZoneUtils(zoneDBHelper, devicesDBHelper, sceneDBHelper);
            return zoneUtils;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Wraps the zone layer, so each group built here goes through a ZoneDBLayer and therefore
     * through ZoneUtils and IZoneDBHelper as well.
     */
    @Provides
    public IGroup provideIGroup(ZoneDBLayer layer) {
        try {
            IGroup group = new GroupImpl(layer);
            return group;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
