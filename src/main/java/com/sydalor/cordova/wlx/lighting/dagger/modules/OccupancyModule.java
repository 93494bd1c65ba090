/*
 * Tells Dagger how to build the occupancy feature's helpers and services, and every @Provides
 * method here builds a new object from the dependencies it is handed. The bindings chain together:
 * OccupancyUtils feeds OccupancyDBLayer, and both feed OccupancyImpl, while
 * OccupancySetServiceImpl combines OccupancyUtils with group, device and device-binding actions.
 * Each method catches any Exception from its constructor, prints the stack trace and returns null.
 * The matching factory's non-null check then turns that null into a NullPointerException, so the
 * original exception is never passed to the caller.
 */
package com.sydalor.cordova.wlx.lighting.dagger.modules;

import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceAssignToOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.DeviceUnAssignFromOccupancy;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.actions.silabs.occupancy.OccupancyImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.occupancyset.OccupancySetServiceImpl;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancy;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyDBLayer;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;

import dagger.Module;
import dagger.Provides;

@Module
public class OccupancyModule {

    @Provides
    public OccupancyUtils provideOccupancyUtils(IZoneDBHelper zoneDBHelper, ZoneUtils zoneUtils) {
        try {
            // OccupancyUtils depends only on zone data: the zone DB helper and ZoneUtils.
            return new OccupancyUtils(zoneDBHelper, zoneUtils);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Provides
    public IOccupancySetDBHelper provideIOccupancySetDBHelper() {
        try {
            // Takes no dependencies, so the factory for this binding holds nothing but the module
            // instance.
            return new OccupancySetDBHelper();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Provides
    public OccupancyDBLayer provideOccupancyDBLayer(IAreaDBHelper iAreaDBHelper, OccupancyUtils occupancyUtils,
                                                    IOccupancySetDBHelper occupancySetDBHelper) {
        try {
            return new OccupancyDBLayer(iAreaDBHelper, occupancyUtils, occupancySetDBHelper);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Provides
    public IOccupancy provideIOccupancy(IAreaDBHelper iAreaDBHelper, IOccupancySetDBHelper occupancySetDBHelper,
                                        OccupancyDBLayer occupancyDBLayer, IGroup groupImpl, OccupancyUtils occupancyUtils) {
        try {
            // OccupancyImpl receives both the occupancy-set helper and a DB layer built from that
            // same helper type, plus the group service and OccupancyUtils.
            return new OccupancyImpl(iAreaDBHelper, occupancySetDBHelper, occupancyDBLayer, groupImpl, occupancyUtils);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    @Provides
    public IOccupancySet provideIOccupancySet(IAreaDBHelper iAreaDBHelper, IZoneDBHelper zoneDBHelper,
                                              IOccupancySetDBHelper occupancySetDBHelper, OccupancyUtils occupancyUtils, IGroup groupImpl,
                                              DeviceUnAssignFromOccupancy deviceUnAssignFromOccupancy, DeviceAssignToOccupancy deviceAssignToOccupancy,
                                              DeviceOccupancySettings deviceOccupancySetting, IDevice deviceImpl, DevicesDBHelper devicesDBHelper) {
        try {
            // This is the widest binding in the module: it mixes the area, zone, occupancy-set and
            // device DB helpers with the device-side assign, unassign and occupancy-settings
            // actions.
            return new OccupancySetServiceImpl(iAreaDBHelper, zoneDBHelper,
                    occupancySetDBHelper, occupancyUtils, groupImpl,
                    deviceUnAssignFromOccupancy, deviceAssignToOccupancy,
                    deviceOccupancySetting,
                    deviceImpl, devicesDBHelper);
        } catch (Exception e) {
            // printStackTrace only writes to standard error and nothing is rethrown, so the only
            // sign of failure the caller gets is the null returned below.
            e.printStackTrace();
        }
        return null;
    }

}
