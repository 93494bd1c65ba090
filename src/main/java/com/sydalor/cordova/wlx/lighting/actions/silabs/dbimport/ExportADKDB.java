package com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Holds the zone, device, daylight set and occupancy set database helpers supplied by Dagger.
 */
public class ExportADKDB implements ISupplierInterface {
    private final String TAG = getClass().getName();
    private final IZoneDBHelper iZoneDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final IDaylightSetDBHelper iDaylightSetDBHelper;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;
    /**
     * Mesh networks keyed by string. Each instance starts with its own empty map.
     */
    private HashMap<String, MeshNetwork> jsonMeshList = new HashMap<>();

    /**
     * Only stores the four helpers and reads nothing from the database.
     */
    @Inject
    public ExportADKDB(IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper, IDaylightSetDBHelper iDaylightSetDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper){
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
    }

    public void initialize(AreaDetailsDB areaDetailsDB) {
    }
}
