/*
 * Hands out lighting service objects for the vendor chosen when the factory is built. The
 * constructor stores the vendor, then passes the object to DaggerManager so that the @Inject
 * fields can be filled. Each getter afterwards switches on the stored vendor: for SILABS it
 * returns an injected field, the shared ChangeImpl, or a new WallstationConfigImpl, and for any
 * other vendor it returns null. The three ZoneServiceLayer getters ignore the vendor and build a
 * new layer on every call.
 */
package com.sydalor.cordova.wlx.lighting.factory;

import com.sydalor.cordova.wlx.lighting.actions.silabs.change.ChangeImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.WallstationConfigImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration;
import com.sydalor.cordova.wlx.lighting.callback.IAfterhoursOccupancy;
import com.sydalor.cordova.wlx.lighting.callback.IArea;
import com.sydalor.cordova.wlx.lighting.callback.ICCIConfigResponse;
import com.sydalor.cordova.wlx.lighting.callback.IChange;
import com.sydalor.cordova.wlx.lighting.callback.IDayLightSet;
import com.sydalor.cordova.wlx.lighting.callback.IDemandResponse;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceAction;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceConfig;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceControl;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceScan;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.IManualOverrideTimer;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancy;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.callback.IScene;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.callback.ISite;
import com.sydalor.cordova.wlx.lighting.callback.IVendorModel;
import com.sydalor.cordova.wlx.lighting.callback.IWallstationConfig;
import com.sydalor.cordova.wlx.lighting.callback.IZone;
import com.sydalor.cordova.wlx.lighting.dagger.DaggerManager;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneServiceLayer;
import com.sydalor.cordova.wlx.lighting.factory.callback.IFactoryActionCreator;

import javax.inject.Inject;

import org.apache.cordova.CordovaInterface;

/**
 * Callers reach every service through this one object, so the vendor check lives here and not in
 * each caller.
 */
public class FactoryActionCreatorImpl implements IFactoryActionCreator {
    /**
     * Chooses the branch taken by every switching getter, and nothing shown changes it after
     * construction; a null value makes those getters throw NullPointerException, because a switch
     * on a null enum throws.
     */
    private FactoryVendor vendorName;
    private CordovaInterface cordova;
    /**
     * The injected fields are package-private so the members injector in this package can assign
     * them directly; each one stays null until injection has filled it.
     */
    @Inject
    IScene iScene;
    @Inject
    ISite iSite;
    @Inject
    IArea iArea;
    @Inject
    IZone iZone;
    @Inject
    IOccupancy iOccupancy;
    @Inject
    IGroup iGroup;
    @Inject
    IDayLightSet iDayLightSet;
    @Inject
    IDeviceControl iDeviceControl;
    @Inject
    ISceneSet iSceneSet;
    @Inject
    IDevice iDevice;
    @Inject
    IDeviceScan iDeviceScan;
    @Inject
    IDeviceAction iDeviceAction;
    @Inject
    IDeviceConfig iDeviceConfig;
    @Inject
    IOccupancySet iOccupancySet;
    @Inject
    IDemandResponse iDemandResponse;
    @Inject
    IAfterhoursOccupancy iAfterhoursOccupancy;
    @Inject
    IManualOverrideTimer iManualOverrideTimer;
    @Inject
    ICCIConfigResponse icciConfigResponse;
    /**
     * Both fields are assigned before injection runs, and cordova.getActivity() must not be null,
     * because its application is read to select the injector; a null activity throws
     * NullPointerException here.
     */
    public FactoryActionCreatorImpl(CordovaInterface cordova, FactoryVendor vendorName) {
        this.vendorName = vendorName;
        this.cordova = cordova;
        // The fields are populated through this call alone, so any getter that returns a field
        // gives back whatever value injection stored there, null included.
        DaggerManager.getInstance()
                .in(cordova.getActivity().getApplication())
                .and(cordova).inject(this);

    }

    /**
     * This is the pattern all switching getters follow: with NORDIC no case matches, control falls
     * out of the switch, and the caller gets null, so callers must null-check.
     */
    @Override
    public IGroup getGroupInstance() {
        switch (vendorName) {
            case SILABS:
                return iGroup;
        }
        return null;
    }

    @Override
    public IDeviceConfig getDeviceConfigInstance() {
        switch (vendorName) {
            case SILABS:
                return iDeviceConfig;
        }
        return null;
    }

    /**
     * This service comes from ChangeImpl's own getInstance instead of an injected field, and it is
     * fetched again on every call rather than stored here.
     */
    @Override
    public IChange getChangeInstance() {
        switch (vendorName) {
            case SILABS:
                return ChangeImpl.getInstance();
        }
        return null;
    }

    @Override
    public IDeviceControl getDeviceControlInstance() {
        switch (vendorName) {
            case SILABS:
                return iDeviceControl;
        }
        return null;
    }

    @Override
    public IDeviceAction getDeviceConnectInstance() {
        switch (vendorName) {
            case SILABS:
                return iDeviceAction;
        }
        return null;
    }

    @Override
    public IDeviceScan getDeviceScanInstance() {
        switch (vendorName) {
            case SILABS:
                return iDeviceScan;
        }
        return null;
    }

    /**
     * The switch has no case labels, so this returns null for both vendors.
     */
    @Override
    public IVendorModel getVendorModelServiceInstance() {
        switch (vendorName) {

        }
        return null;
    }

    @Override
    public IOccupancySet getOccupancySetServiceInstance() {
        switch (vendorName) {
            case SILABS:
                return iOccupancySet;
        }
        return null;
    }

    @Override
    public IDayLightSet getDayLightSetServiceInstance() {
        switch (vendorName) {
            case SILABS:
                return iDayLightSet;
        }
        return null;
    }

    @Override
    public ISceneSet getSceneSetServiceInstance() {
        switch (vendorName) {
            case SILABS:
                return iSceneSet;
        }
        return null;
    }

    /**
     * The blank line before the case label does not matter; SILABS still returns the injected
     * field and every other vendor gets null.
     */
    @Override
    public ISite getSiteServiceInstance() {
        switch (vendorName) {

            case SILABS:
                return iSite;
        }
        return null;
    }

    @Override
    public IArea getAreaServiceInstance() {
        switch (vendorName) {

            case SILABS:
                return iArea;
        }
        return null;
    }

    @Override
    public IZone getZoneServiceInstance() {
        switch (vendorName) {

            case SILABS:
                return iZone;
        }
        return null;
    }

    @Override
    public IOccupancy getOccupancyServiceInstance() {
        switch (vendorName) {

            case SILABS:
                return iOccupancy;
        }
        return null;
    }


    @Override
    public IScene getSceneServiceInstance() {
        switch (vendorName) {

            case SILABS:
                return iScene;
        }
        return null;
    }


    @Override
    public IDevice getDeviceServiceInstance() {
        switch (vendorName) {

            case SILABS:
                return iDevice;
        }
        return null;
    }

    @Override
    public IAfterhoursOccupancy getAHOServiceInstance() {
        switch (vendorName) {

            case SILABS:
                return iAfterhoursOccupancy;
        }
        return null;

    }

    @Override
    public IManualOverrideTimer getMOTServiceInstance() {
        switch (vendorName) {

            case SILABS:
                return iManualOverrideTimer;
        }
        return null;
    }

    @Override
    public IDemandResponse getDRServiceInstance() {
        switch (vendorName) {

            case SILABS:
                return iDemandResponse;
        }
        return null;
    }

    @Override
    public ICCIConfigResponse getCCIServiceInstance() {
        switch (vendorName) {
            case SILABS:
                return icciConfigResponse;
        }
        return null;
    }

    /**
     * For SILABS a new WallstationConfigImpl is built around the given button configuration on
     * every call, so separate calls never share one instance; NORDIC breaks out explicitly and,
     * like an unmatched vendor, reaches the null return.
     */
    @Override
    public IWallstationConfig getWallStationConfigServiceInstance(final WsButtonConfiguration wsButtonConfiguration) {
        switch (vendorName) {
            case NORDIC:
                break;

            case SILABS:
                return new WallstationConfigImpl(wsButtonConfiguration);
        }
        return null;
    }

    /**
     * Every overload passes its arguments straight to the matching ZoneServiceLayer constructor
     * and gives the caller a fresh, unshared layer, whatever the vendor.
     */
    @Override
    public ZoneServiceLayer getZoneServiceLayer(IZoneDBHelper iZoneDBHelper, IAreaDBHelper iAreaDBHelper) {
        return new ZoneServiceLayer(iZoneDBHelper, iAreaDBHelper);
    }

    @Override
    public ZoneServiceLayer getZoneServiceLayer(IZoneDBHelper iZoneDBHelper) {
        return new ZoneServiceLayer(iZoneDBHelper);
    }

    /**
     * This overload takes no database helpers, so the layer is built without them.
     */
    @Override
    public ZoneServiceLayer getZoneServiceLayer() {
        return new ZoneServiceLayer();
    }


}
