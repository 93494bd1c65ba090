/*
 * Tells Dagger how to build area objects: an IArea backed by AreaImpl, an IAreaDBHelper backed by
 * a new AreaDBHelper, and an AreaDBLayer assembled from area, zone, occupancy and scene parts. The
 * IArea binding needs an AreaDBLayer, and both of them take an IAreaDBHelper, so building one
 * IArea requests the helper binding twice. No method here carries a scope annotation, so every
 * request builds new objects, and the helper given to AreaImpl is a different instance from the
 * one inside its AreaDBLayer.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.area.AreaImpl;
import com.sydalor.cordova.wlx.lighting.callback.IArea;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBLayer;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaUtils;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyDBLayer;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.Provides;

@dagger.Module
public class AreaModule
{

    @Provides
    public IArea provideIArea(IAreaDBHelper _iAreaDBHelper
            , IDevicesDBHelper _iDevicesDBHelper, AreaDBLayer _areaDBlayer)
    {
        return new AreaImpl(_iAreaDBHelper, _iDevicesDBHelper, _areaDBlayer);
    }

    @Provides
    public IAreaDBHelper provideIAreaDBHelper()
    {
        // Needs no dependencies and creates a new AreaDBHelper on every request.
        return new AreaDBHelper();
    }

    @Provides
    public AreaDBLayer provideAreaDBLayer(IAreaDBHelper _iAreaDBHelper
            , ZoneDBLayer _zoneDBLayer
            , ZoneUtils _zoneUtils
            , OccupancyUtils _occupancyUtils
            , ISceneDBHelper _iSceneDBHelper
            , AreaUtils _areaUtils
            , OccupancyDBLayer _occupancyDBLayer
    )
    {
        // Passes all seven dependencies straight through in constructor order; Dagger resolves
        // each one from its own binding.
        return new AreaDBLayer(_iAreaDBHelper, _zoneDBLayer, _zoneUtils
                , _occupancyUtils, _iSceneDBHelper, _areaUtils, _occupancyDBLayer);
    }

}
