/*
 * Bridges a Cordova web app to Android lighting-network code. execute() stores each call's
 * CallbackContext under its action name, then runs the action on the bridge thread, on Cordova's
 * thread pool or on the UI thread. The action's callbacks later look that context up by name and
 * answer through PluginCallback. initialize() prepares the database singletons, a change listener,
 * permissions, a Bluetooth-off receiver, injection, and the Coconut and Macaroon libraries on a
 * handler thread. Calls depend on order: wlx_initialize creates the factory many actions use, a
 * successful wlx_connect supplies what wlx_connectArea reuses, and three area-listing actions set
 * the site that the listener and wlx_updateGroupName read.
 */
package com.sydalor.cordova.wlx.lighting;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.couchbase.lite.DatabaseChange;
import com.couchbase.lite.DatabaseChangeListener;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.ResolveDeviceWarning;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.SingleDeviceMovement;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.ExportADKDB;
import com.sydalor.cordova.wlx.lighting.actions.silabs.dbimport.LocalDBImport;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.AppExceptionHandler;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.FileSelector;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.GenericSharedPreference;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.ImportLocalDB;
import com.sydalor.cordova.wlx.lighting.backgroundSync.BackUpSync;
import com.sydalor.cordova.wlx.lighting.backgroundSync.BackupWorkManager;
import com.sydalor.cordova.wlx.lighting.backgroundSync.restore.RestoreSite;
import com.sydalor.cordova.wlx.lighting.callback.IDayLightSet;
import com.sydalor.cordova.wlx.lighting.callback.IDevice;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.callback.IOtaUpgrades;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.dagger.DaggerManager;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBLayer;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISiteDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.DaylightSetDBLayer;
import com.sydalor.cordova.wlx.lighting.database.export.ExportLocalDB;
import com.sydalor.cordova.wlx.lighting.database.export.UpdateDB;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.sites.models.SiteDetailsDB;
import com.sydalor.cordova.wlx.lighting.factory.FactoryActionCreatorImpl;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.utils.BleAdapterHandler;
import com.sydalor.cordova.wlx.lighting.actions.silabs.ApplicationInfoImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.PluginCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.assignDeviceToZone.AssignDeviceToZoneImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceControl.DeviceIdentification;
import com.sydalor.cordova.wlx.lighting.actions.silabs.devicediscovery.DeviceDiscoveryImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.DeviceMovementRequest;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.MoveUnassignDeviceToZoneRequest;
import com.sydalor.cordova.wlx.lighting.actions.silabs.occupancy.OccupancyResponse;
import com.sydalor.cordova.wlx.lighting.actions.silabs.ota.OtaServiceImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.tokens.UserToken;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.WsButtonNoActionConfig;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.WsButtonRaiseLowerConfig;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.WsButtonSceneConfig;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.WsButtonZoneConfig;
import com.sydalor.cordova.wlx.lighting.actions.silabs.zoneMovement.ZoneMovementImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.zones.LevelControlClusterMethods;
import com.sydalor.cordova.wlx.lighting.backgroundSync.ApiBaseUrl;
import com.sydalor.cordova.wlx.lighting.backgroundSync.BackgroundSync;
import com.sydalor.cordova.wlx.lighting.backgroundSync.firmware.FirmwareImage;
import com.sydalor.cordova.wlx.lighting.backgroundSync.models.restore.SiteInfoWithBlob;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.factory.FactoryVendor;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.DeviceDiscovery;
import com.google.gson.Gson;
import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.Macaroon;
import com.sydalor.cordova.wlx.lighting.actions.silabs.logic.BluetoothScanner;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.Device;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.BluejayObserver;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.BluejayWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.MacaroonWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.adapters.BluejayListner;

import java.util.ArrayList;
import java.util.HashMap;
import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.apache.cordova.PermissionHelper;

/**
 * class for wireless lighting bluetooth methods
 *
 * Cordova entry point for every action whose name starts with "wlx_". execute() switches on the
 * action string, and each case reports back through the CallbackContext stored under that same
 * string in callBackContextMapping. A case that never sends a result, or never removes its entry,
 * leaves that action's context waiting on the JavaScript side.
 */
public class EatonWBLE extends CordovaPlugin implements ISupplierInterface {

    /**
     * Request code passed to PermissionHelper when the storage permission is requested.
     * onRequestPermissionResult acts only on results that carry this code, and only while a
     * storage-gated action is waiting for its answer.
     */
    public static final int REQUEST_STORAGE_ACCESS = 3;
    /**
     * Despite its name, askUserForlocationPermission sends this code with a request for
     * ACCESS_FINE_LOCATION. The result handler in this class does not match this code, so granting
     * or denying it triggers nothing here.
     */
    public static final int REQUEST_ACCESS_COARSE_LOCATION = 2;
    /**
     * Request codes for the two nearby-device permissions that askUserForBluetoothPermission asks
     * for on Android 12 and later. Their results are not matched in onRequestPermissionResult, so
     * an answer from the user causes no follow-up action in this class.
     */
    public static final int REQUEST_BLUETOOTH_SCAN = 4;
    public static final int REQUEST_BLUETOOTH_CONNECT = 5;
    /**
     * Code for the startup request that askForMultiplePermission makes on every initialize. No
     * result handler here acts on it.
     */
    public static final int MULTIPLE_PERMISSION_REQUEST_CODE = 100;
    /**
     * Same value as the literal 1234 that selectFile passes to FileSelector and that
     * onActivityResult switches on. Changing one of these without the other would break the link
     * between the file chooser and its result.
     */
    private static final int REQUEST_CHOOSER = 1234;
    /**
     * Set together by wlx_environmentType and handed to ApiBaseUrl. Because the field is static,
     * every instance of this plugin class sees the last values written, from any thread.
     */
    public static String baseUrl;
    public static String envType;
    /**
     * Written by wlx_setCurrentAreaId from that call's first argument; it is static and shared
     * across instances.
     */
    public static String currentAreaId;
    public static String currentUserId;
    /**
     * Set from the first argument by wlx_getAreas, wlx_getAreaList and wlx_getAreasByTemplate, and
     * set to null by wlx_getAllSites. The database change listener and wlx_updateGroupName read
     * it. Being static, it is shared by every instance and thread without any locking around its
     * reads and writes.
     */
    public static String currentSiteId;

    private static final String newLine = System.getProperty("line.separator");

    /* JSONArray Args, kept per instance of this plugin */
    private JSONArray scanArgs;
    /**
     * Holds the whole argument array of the last wlx_connect that succeeded, and wlx_connectArea
     * reads only index 0 of it. It stays null until such a success, and wlx_connectArea answers
     * that case as a disconnected area.
     */
    private JSONArray connectAreaArgs;
    private JSONArray connectDeviceArgs;
    private ArrayList<JSONArray> getSetVMArgs = new ArrayList<>();
    private HashMap<String, CallbackContext> getSetVMMsgCallbackContext = new HashMap<>();

    /**
     * Created only by wlx_initialize, so any action that calls through this field before that
     * action has run reaches a null reference. A second wlx_initialize replaces it with a new
     * factory, which then serves all later actions.
     */
    protected FactoryActionCreatorImpl factoryActionCreatorImpl;
    /**
     * Holds one CallbackContext per action name, because a HashMap key is unique. If an action is
     * called again before its earlier call has answered, later lookups by that name all resolve to
     * whichever context was stored last. Entries are read and removed from the Cordova thread pool
     * and the UI thread as well as from execute.
     *
     * Keyed by action name such as "wlx_scan" or "wlx_selectFile". The same map is handed to
     * CoconutWrapper, so entries added here are visible to it.
     */
    protected HashMap<String, CallbackContext> callBackContextMapping = new HashMap<String, CallbackContext>() {
        // Only get, put, remove and containsKey take the map's lock. A lookup followed by a
        // removal, as done in the callbacks below, is two separately locked steps rather than one
        // atomic step. Any other HashMap method used on this map runs without the lock.
        @Override
        public synchronized CallbackContext get(Object key) {
            return super.get(key);
        }

        @Override
        public synchronized CallbackContext put(String key, CallbackContext value) {
            return super.put(key, value);
        }

        @Override
        public synchronized CallbackContext remove(Object key) {
            return super.remove(key);
        }

        @Override
        public synchronized boolean containsKey(Object key) {
            return super.containsKey(key);
        }
    };

    /**
     * Created by selectFile and used by onActivityResult for request 1234. execute clears it
     * whenever wlx_selectFile arrives, before the storage check decides whether selectFile runs
     * and builds a new one.
     */
    private FileSelector fileSelector;

    /**
     * Hold the arguments of the one storage-gated action that is waiting for a permission answer.
     * A second waiting request overwrites both fields. onRequestPermissionResult clears only the
     * type and leaves the URL as it was.
     */
    private String pendingStorageUrl;
    private String pendingStorageType;

    /**
     * Thread whose looper runs the library startup posted in initMacaroonLib; onDestroy quits it.
     */
    private HandlerThread backgroundThread;

    @Inject
    BackUpSync backUpSync;
    @Inject
    public AreaDBLayer areaDBLayer;
    @Inject
    DaylightSetDBLayer daylightSetDBLayer;

    @Inject
    public IAreaDBHelper areaDBHelper;
    @Inject
    public IDevicesDBHelper iDevicesDBHelper;
    @Inject
    public ISceneSet iSceneSet;
    @Inject
    SingleDeviceMovement singleDeviceMovement;
    @Inject
    ExportADKDB exportADKDB;
    @Inject
    ExportLocalDB exportLocalDB;
    @Inject
    NetworkConnection networkConnection;
    @Inject
    LocalDBImport localDBImport;
    @Inject
    ISiteDBHelper iSiteDBHelper;
    @Inject
    public ResolveDeviceWarning resolveDeviceWarning;
    @Inject
    IDaylightSetDBHelper iDaylightSetDBHelper;

    @Inject
    UpdateDB updateDb;

    @Inject
    IDayLightSet iDayLightSet;
    @Inject
    public IOccupancySet iOccupancySet;
    @Inject
    IOpenLoopSet iOpenLoopSet;
    @Inject
    public IDevice iDevice;
    @Inject
    RestoreSite restoreSite;

    @Inject
    ImportLocalDB importLocalDB;

    /**
     * Matches case 1 in onActivityResult, which reports the outcome to enableBluetoothCallback
     * when that callback is set.
     */
    private static final int REQUEST_ENABLE_BLUETOOTH = 1;
    /** The unique name of the periodic background sync (BackupWorkManager). */
    public static final String BACKGROUND_SYNC_WORK = "wlx_background_sync";

    /**
     * Fetched lazily by initBleAdapter at the start of each execute. mReceiver sets it back to
     * null when Bluetooth turns off, which makes the next execute fetch a fresh adapter and drop
     * the old proxy connection first.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Application context stored by the two old-version site actions just before they read the
     * installed package's version name.
     */
    Context context;

    /**
     * Reset to true on every call and set to false only by the default branch. Its value is what
     * execute returns to Cordova, which tells Cordova whether the action was recognised.
     */
    boolean isValidAction;

    /**
     * Callback that receives the result of the Bluetooth turn-on request.
     */
    private CallbackContext enableBluetoothCallback;

    /**
     * Replaced by a new OtaServiceImpl at the start of each OTA action, so the field refers to
     * whichever OTA action started last on any pool thread.
     */
    IOtaUpgrades iOtaUpgrades;


    /**
     * Text to which writeOTALogsTemp appends one line per OTA event. It is public, so other
     * classes can read or reset the accumulated log.
     */
    public String otaLog;



    /**
     * Log tag; Class.getName gives the fully qualified class name, package included.
     */
    private static final String TAG = EatonWBLE.class.getName();

    // Disconnects the network once the Bluetooth adapter is switched off
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // initialize registers this receiver for ACTION_STATE_CHANGED only. In every case the
            // EXTRA_STATE extra decides, and its default of Integer.MIN_VALUE matches no Bluetooth
            // state, so an intent without the extra never counts as STATE_OFF.
            if ((action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                    || action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE) == BluetoothAdapter.STATE_OFF) {
                // disconnectNetwork answers the wlx_checkNetworkConnection context, if one is
                // still mapped, with a Bluetooth-off message. Clearing the adapter afterwards
                // makes initBleAdapter fetch a new one on the next execute and remove the earlier
                // proxy connection.
                disconnectNetwork();
                bluetoothAdapter = null;
            }
        }
    };

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        // The supplier receives the Cordova instance before the database helpers and every other
        // setup step in this method.
        getInstanceSupplier().setCordovaInstance(cordova);

        // Runs before super.initialize, so the database singleton and its change listener exist
        // before the base plugin is set up. At this point the injected fields are still null.
        initDBClass();

        super.initialize(cordova, webView);

        // Asks for the release-specific permission set every time the plugin starts. The answer
        // comes back under code 100, on which this class takes no action.
        askForMultiplePermission();

        // Replaces the process-wide default handler for uncaught exceptions. It applies to every
        // thread in the app, not only to the threads this plugin starts.
        Thread.setDefaultUncaughtExceptionHandler(AppExceptionHandler.getInstance());

        // Register for broadcasts on BluetoothAdapter state change
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Paired with the unregisterReceiver call in onDestroy. The filter admits adapter state
        // changes only, and the receiver reacts to the off state.
        cordova.getActivity().registerReceiver(mReceiver, filter);

        // Injection has to come before initMacaroonLib and the supplier call below, because both
        // read the injected networkConnection field and would otherwise reach null.
        DaggerManager.getInstance().in(cordova.getActivity().getApplication()).and(cordova).inject(this);

        // Wires the library wrappers into networkConnection and posts the library startup to a
        // background thread. initialize returns before that posted startup has run.
        initMacaroonLib();

        // The supplier receives the connection only after initMacaroonLib has set its Bluejay,
        // Macaroon and Coconut wrappers.
        getInstanceSupplier().setNetworkConnection(networkConnection);

    }

    private void initDBClass() {
        // Both calls pass the activity. Later code in this class uses the no-argument getInstance
        // forms, as in wlx_clearDB and wlx_deleteAuthToken.
        DatabaseHelper.getInstance(cordova.getActivity());
        GenericSharedPreference.getInstance(cordova.getActivity());
        // The listener is registered here, before injection. It reads iSiteDBHelper only when a
        // change arrives, so it uses whatever value the field holds at that time.
        listenToChange();
    }

    /**
     * Listens to changes in the DB and updates the time of the current site
     * when another document changes.
     */
    private void listenToChange() {

        // If no database is open at startup, no listener is added, and site times are not updated
        // for the life of this plugin instance.
        if (DatabaseHelper.getInstance(cordova.getActivity()).getDatabase() != null) {
            DatabaseHelper.getInstance(cordova.getActivity()).getDatabase().addChangeListener(new DatabaseChangeListener() {
                @Override
                public void changed(DatabaseChange change) {

                    // Nothing happens until one of the area-listing actions has set currentSiteId,
                    // and again after wlx_getAllSites clears it.
                    if (EatonWBLE.currentSiteId != null) {
                        if (change.getDocumentIDs() != null && change.getDocumentIDs().size() > 0) {
                            // Only the first changed ID is compared. A change led by the site's
                            // own document is skipped, so if that document's ID equals
                            // currentSiteId, the write made by updateSite below does not run this
                            // code again. With IDs [siteId, otherId], the whole change is skipped
                            // because siteId comes first.
                            if (!EatonWBLE.currentSiteId.equals(change.getDocumentIDs().get(0))) {
                                // A null site is logged as a failed update, and nothing is
                                // written.
                                SiteDetailsDB siteDetailsDB = iSiteDBHelper.getSite(EatonWBLE.currentSiteId);
                                if (siteDetailsDB != null) {
                                    // The site is written back exactly as getSite returned it. The
                                    // outcome is only logged and is never sent to the web side.
                                    iSiteDBHelper.updateSite(siteDetailsDB.getId(), siteDetailsDB, new OnCallback<String, DBError>() {
                                        @Override
                                        public void onSuccess(String success) {
                                            CooperLog.i(TAG, Constants.TIME_UPDATED_SUCCESSFULLY);
                                        }

                                        @Override
                                        public void onError(DBError error) {
                                            CooperLog.e(TAG, Constants.TIME_UPDATE_FAILED + " " + error.toString());
                                        }
                                    });
                                } else {
                                    CooperLog.e(TAG, Constants.TIME_UPDATE_FAILED);
                                }
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Replaces any context already stored for this action. An earlier call with the same name that
     * has not answered yet can then no longer be reached through the map, because every later
     * lookup returns the new context.
     */
    protected void mapCallbackContext(String eventName, CallbackContext callbackContext) {
        if (callBackContextMapping.containsKey(eventName)) {
            callBackContextMapping.remove(eventName);
        }
        callBackContextMapping.put(eventName, callbackContext);
    }

    private CoconutWrapper coconutWrapper;

    private BleAdapterHandler bleAdapterHandler;


    @Override
    public boolean execute(String action, final JSONArray args, final CallbackContext callbackContext) throws JSONException {
        // A new selector is made only if the storage check lets selectFile run, so a selector left
        // from an earlier selection is not reused for this call.
        if ("wlx_selectFile".equals(action)) {
            fileSelector = null;
        }
        isValidAction = true;
        // Runs for every action, including those unrelated to Bluetooth. It fetches the adapter
        // again only when the field is null.
        initBleAdapter();
        // Stored before the switch, so even the context of an unknown action is kept under its
        // name.
        mapCallbackContext(action, callbackContext);
        CooperLog.d("SWITCH", " " + action);
        // Each case answers through callBackContextMapping.get with its own action name, not
        // through the callbackContext parameter. The answer therefore goes to whichever context is
        // mapped for that name when the result arrives.
        switch (action) {
            // Runs on Cordova's thread pool. The second argument is passed to updateArea before
            // the first. Both answers remove the entry. A missing argument is only printed as a
            // stack trace, so nothing is sent and the entry stays.
            case "wlx_updateAreaName":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            areaDBLayer.updateArea(args.getString(1), args.getString(0), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateAreaName"), Constants.AREA_UPDATED_SUCCESSFULLY);
                                    removePluginCallback("wlx_updateAreaName");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateAreaName"), error);
                                    removePluginCallback("wlx_updateAreaName");
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                break;
            // Takes four string arguments, at indexes 0 to 3, and starts discovery from a pool
            // thread. Neither discovery callback removes the entry, so every result discovery
            // reports goes to the same mapped context. Only an exception while starting removes
            // it.
            case "wlx_device_Discovery":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DeviceDiscoveryImpl discovery = new DeviceDiscoveryImpl();
                            discovery.startDiscovery(args.getString(0), args.getString(1), args.getString(2), args.getString(3), new OnCallback<Object, String>() {
                                @Override
                                public void onSuccess(Object result) {
                                    // A JSONObject result is sent as an object. Any other result
                                    // is cast to String, and that cast throws ClassCastException
                                    // for other types.
                                    if (result instanceof JSONObject) {
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_device_Discovery"), (JSONObject) result);
                                    } else
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_device_Discovery"), (String) result);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_device_Discovery"), error.toString());
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_device_Discovery"), e.toString());
                            removePluginCallback("wlx_device_Discovery");
                        }
                    }
                });
                break;
            // Reads indexes 0, 1, 2 and 4, skipping 3, so the argument array needs at least five
            // entries; otherwise getString throws and the catch answers with the exception text.
            // As in wlx_device_Discovery, the callbacks keep the entry for further results.
            case "wlx_refreshDeviceDiscovery":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DeviceDiscoveryImpl discovery = new DeviceDiscoveryImpl();
                            discovery.refreshDiscovery(args.getString(0), args.getString(1), args.getString(2), args.getString(4), new OnCallback<Object, String>() {
                                @Override
                                public void onSuccess(Object result) {
                                    if (result instanceof JSONObject) {
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_refreshDeviceDiscovery"), (JSONObject) result);
                                    } else
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_refreshDeviceDiscovery"), (String) result);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_refreshDeviceDiscovery"), error.toString());
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_refreshDeviceDiscovery"), e.toString());
                            removePluginCallback("wlx_refreshDeviceDiscovery");
                        }
                    }
                });
                break;
            // Two string arguments go to assignedModule. Every path, whether success, error or
            // exception, answers and then removes the entry, so a later result for this call finds
            // nothing mapped.
            case "wlx_assigned_Module":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            DeviceDiscoveryImpl discovery = new DeviceDiscoveryImpl();
                            discovery.assignedModule(args.getString(0), args.getString(1), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_assigned_Module"), result);
                                    removePluginCallback("wlx_assigned_Module");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_assigned_Module"), error.toString());
                                    removePluginCallback("wlx_assigned_Module");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_assigned_Module"), e.toString());
                            removePluginCallback("wlx_assigned_Module");
                        }
                    }
                });
                break;
            case "wlx_connect":
                // This runs on the bridge thread; the outcome is logged and answered, and the context's
                // entry is never removed. Both payloads are cast to String. The gateway of the last
                // connect that succeeded is the one wlx_connectArea connects to again.
                factoryActionCreatorImpl.getDeviceConnectInstance().connectToDevice(action, args.getString(0), new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        connectAreaArgs = args;
                        CooperLog.e(TAG, (String) result);
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_connect"), (String) result);
                    }

                    @Override
                    public void onError(Object error) {
                        CooperLog.e(TAG, (String) error);
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_connect"), (String) error);
                    }
                });
                break;
            // Parses the first argument into a DeviceMovementRequest and loads the devices of its
            // area. It then passes the list, the request, the gateway wrapper and the open-loop,
            // daylight and occupancy helpers to a new ZoneMovementImpl.
            case "wlx_moveDeviceToZone":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // String.valueOf turns the JSONObject into its JSON text, and Gson
                            // maps that text onto the request's fields. A missing first argument,
                            // or one that is not an object, throws into the catch at the end,
                            // which answers with the exception text.
                            DeviceMovementRequest deviceMovementRequest = new Gson().fromJson(String.valueOf(args.getJSONObject(0)), DeviceMovementRequest.class);
                            String areaId = deviceMovementRequest.getAreaId();
                            List<DeviceDetailsDB> deviceDetailsDBSList = iDevicesDBHelper.getDeviceInArea(areaId);

                            final ZoneMovementImpl zoneMovement = new ZoneMovementImpl();
                            zoneMovement.moveDeviceToZone(deviceDetailsDBSList, deviceMovementRequest, coconutWrapper, iOpenLoopSet, iDaylightSetDBHelper, factoryActionCreatorImpl.getOccupancySetServiceInstance(), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_moveDeviceToZone"), result);
                                    try {
                                        // Every result is sent. The entry is removed only when the
                                        // status equals the finishing text: {"status":"Finished
                                        // all requests."} ends the call, while any other status
                                        // keeps the context for the next result. An object without
                                        // a status throws and is answered with "Error".
                                        if (result.getString("status").equals("Finished all requests.")) {
                                            removePluginCallback("wlx_moveDeviceToZone");
                                        }
                                    } catch (JSONException e) {
                                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_moveDeviceToZone"), "Error");
                                        removePluginCallback("wlx_moveDeviceToZone");
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_moveDeviceToZone"), error.toString());
                                    removePluginCallback("wlx_moveDeviceToZone");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_moveDeviceToZone"), e.toString());
                            removePluginCallback("wlx_moveDeviceToZone");
                        }
                    }
                });
                break;
            // Builds the request from four arguments: area, new zone, device, and a network ID
            // parsed as a long. A network ID that is not a decimal number makes Long.parseLong
            // throw into the catch at the end, which answers with the exception text and removes
            // the entry.
            case "wlx_moveUnassignDeviceToZone":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            MoveUnassignDeviceToZoneRequest deviceMovementRequest = new MoveUnassignDeviceToZoneRequest();
                            deviceMovementRequest.setAreaId(args.getString(0));
                            deviceMovementRequest.setAreaId(args.getString(0));
                            deviceMovementRequest.setNewZoneId(args.getString(1));
                            deviceMovementRequest.setDeviceId(args.getString(2));
                            deviceMovementRequest.setNetworkId(Long.parseLong(args.getString(3)));

                            String areaId = deviceMovementRequest.getAreaId();
                            // Used only after the move succeeds, to record the network ID against
                            // the device's short address.
                            DeviceDiscovery deviceDiscovery = new DeviceDiscovery();
                            List<DeviceDetailsDB> deviceDetailsDBSList = iDevicesDBHelper.getDeviceInArea(areaId);

                            final AssignDeviceToZoneImpl assignDeviceToZone = new AssignDeviceToZoneImpl(iDevice);
                            assignDeviceToZone.moveUnassignDeviceToZone(deviceDetailsDBSList, deviceMovementRequest, coconutWrapper, new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                        // The short address is read from the request after the
                                        // move reports success. This method never sets it, so the
                                        // value is whatever the move left in the request. The
                                        // network ID is recorded before the web side hears about
                                        // the move.
                                        deviceDiscovery.updateNetworkId(deviceMovementRequest.getNetworkId(), deviceMovementRequest.getDeviceShortAddress(), new OnCallback<Object, String>() {
                                            @Override
                                            public void onSuccess(Object data) {
                                                // The answer carries the move's result, not the data
                                                // from updateNetworkId. As in wlx_moveDeviceToZone,
                                                // the entry is removed only on the finishing status,
                                                // or when that status cannot be read.
                                                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_moveUnassignDeviceToZone"), result);
                                                try {
                                                    if (result.getString("status").equals("Finished all requests.")) {
                                                        removePluginCallback("wlx_moveUnassignDeviceToZone");
                                                    }
                                                } catch (JSONException e) {
                                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_moveUnassignDeviceToZone"), "Error");
                                                    removePluginCallback("wlx_moveUnassignDeviceToZone");
                                                }
                                            }

                                            @Override
                                            public void onError(String error) {
                                                PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_moveUnassignDeviceToZone"), error);
                                                removePluginCallback("wlx_moveUnassignDeviceToZone");
                                            }
                                        });
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_moveUnassignDeviceToZone"), error);
                                    removePluginCallback("wlx_moveUnassignDeviceToZone");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_moveUnassignDeviceToZone"), e.toString());
                            removePluginCallback("wlx_moveUnassignDeviceToZone");
                        }
                    }
                });
                break;
            // Adds a device back to an area from two strings and a network ID parsed as a long at
            // index 2, passing the occupancy, open-loop and daylight helpers along. Success always
            // answers the fixed text "success", whatever the result object holds.
            case "wlx_moveUnassignDeviceToArea":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            new DeviceDiscoveryImpl().addDeviceAfterFactoryReset(args.getString(0),
                                    args.getString(1), Long.parseLong(args.getString(2)), iOccupancySet, iOpenLoopSet, iDaylightSetDBHelper,
                                    new OnCallback<Object, String>() {
                                        @Override
                                        public void onSuccess(Object result) {
                                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_moveUnassignDeviceToArea"), "success");
                                            removePluginCallback("wlx_moveUnassignDeviceToArea");
                                        }

                                        @Override
                                        public void onError(String error) {
                                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_moveUnassignDeviceToArea"), error.toString());
                                            removePluginCallback("wlx_moveUnassignDeviceToArea");
                                        }
                                    });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_moveUnassignDeviceToArea"), e.toString());
                            removePluginCallback("wlx_moveUnassignDeviceToArea");
                        }
                    }
                });
                break;
            case "wlx_firmwareDownload":
                // Goes through the storage check first. When it passes, firmwareDownload fetches
                // the URL given as the first argument and answers this action's context.
                askUserForStoragePermission(args.getString(0), "wlx_firmwareDownload");
                break;
            case "wlx_loadFirmwareImages":
                // Runs on the bridge thread with no arguments; both outcomes answer and remove the
                // entry.
                new FirmwareImage().loadFirmwareImage(new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_loadFirmwareImages"), result);
                        removePluginCallback("wlx_loadFirmwareImages");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_loadFirmwareImages"), error);
                        removePluginCallback("wlx_loadFirmwareImages");
                    }
                });
                break;
            // Answers true unless some device in the area is in state ASGN or UASGN, compared
            // without regard to case, and Utility.compareVersion rejects its build against
            // Constants.FM_VER_NOT_SUPPORTED. Devices in any other state are skipped, and an area
            // with no devices answers true.
            case "wlx_checkRequiredFwCompatibility":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            List<DeviceDetailsDB> deviceDetailsDBSList = iDevicesDBHelper.getDeviceInArea(args.getString(0));
                            // AtomicBoolean acts as a mutable holder that the lambda can change; a
                            // plain local boolean cannot be assigned inside forEach. For devices
                            // [ASGN accepted, UASGN rejected, other state], the flag ends false.
                            AtomicBoolean isCompatible = new AtomicBoolean(true);
                            deviceDetailsDBSList.forEach(device -> {
                                if ((device.getDeviceState().equalsIgnoreCase("ASGN") || device.getDeviceState().equalsIgnoreCase("UASGN"))
                                        && !Utility.compareVersion(device.getSwBuildId(), Constants.FM_VER_NOT_SUPPORTED)) {
                                    isCompatible.set(false);
                                }
                            });
                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_checkRequiredFwCompatibility"), isCompatible.get());
                            removePluginCallback("wlx_checkRequiredFwCompatibility");
                        } catch (JSONException e) {
                            // A JSONException from reading the area ID is answered through the
                            // error path with true as its payload, and the entry is removed.
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkRequiredFwCompatibility"), true);
                            removePluginCallback("wlx_checkRequiredFwCompatibility");
                            CooperLog.e(TAG, "Failed to check firmware compatibility : " + e.getMessage());
                        }
                    }
                });
                break;
            // A new OTA service is created for each call. Both callbacks remove the entry, so
            // after the first answer any further results for this call find nothing mapped.
            case "wlx_getOTAStatus":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOtaUpgrades = new OtaServiceImpl();
                            iOtaUpgrades.queryServerStatus(new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    CooperLog.d("wlx_getStatus", " ==> " + data.toString());
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getOTAStatus"), data);
                                    removePluginCallback("wlx_getOTAStatus");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getOTAStatus"), error);
                                    removePluginCallback("wlx_getOTAStatus");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getOTAStatus"), e.toString());
                            removePluginCallback("wlx_getOTAStatus");
                        }
                    }
                });
                break;
            // Success sends each session object and keeps the entry, so later successes from the
            // same query still reach this context. Only an error or an exception removes it.
            case "wlx_queryOTASession":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOtaUpgrades = new OtaServiceImpl();
                            iOtaUpgrades.queryOtaSession(new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    CooperLog.e("QUERY_OTA_SESSION ===> ", "data ==> " + data);
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_queryOTASession"), data);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_queryOTASession"), error);
                                    removePluginCallback("wlx_queryOTASession");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_queryOTASession"), e.toString());
                            removePluginCallback("wlx_queryOTASession");
                        }
                    }
                });
                break;
            // Keeps the entry on success and removes it on error or exception, in the same way as
            // wlx_queryOTASession.
            case "wlx_pruneOTASession":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOtaUpgrades = new OtaServiceImpl();
                            iOtaUpgrades.pruneOtaSession(new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    CooperLog.e("PURNE_OTA_SESSION ===> ", "data ==> " + data);
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_pruneOTASession"), data);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_pruneOTASession"), error);
                                    removePluginCallback("wlx_pruneOTASession");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_pruneOTASession"), e.toString());
                            removePluginCallback("wlx_pruneOTASession");
                        }
                    }
                });
                break;
            // Passes the JSON array at index 0 to startOtaSession. If index 0 is not an array, the
            // read throws into the catch. The entry follows the rule of wlx_queryOTASession.
            case "wlx_startOTASession":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOtaUpgrades = new OtaServiceImpl();
                            iOtaUpgrades.startOtaSession(args.getJSONArray(0), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    CooperLog.e("START_OTA_SESSION ===> ", "data ==> " + data);
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_startOTASession"), data);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_startOTASession"), error);
                                    removePluginCallback("wlx_startOTASession");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_startOTASession"), e.toString());
                            removePluginCallback("wlx_startOTASession");
                        }
                    }
                });
                break;
            // Abort follows the same entry rule as the other session calls: the entry is kept
            // after success and removed after an error.
            case "wlx_abortOTASession":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOtaUpgrades = new OtaServiceImpl();
                            iOtaUpgrades.abort(new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    CooperLog.e("ABORT_OTA_SESSION ===> ", "data ==> " + data);
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_abortOTASession"), data);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_abortOTASession"), error);
                                    removePluginCallback("wlx_abortOTASession");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_abortOTASession"), e.toString());
                            removePluginCallback("wlx_abortOTASession");
                        }
                    }
                });
                break;
            // The JSON array at index 0 goes to updateFirmware. Reading it throws into the catch
            // when index 0 is missing or not an array.
            case "wlx_updateFirmware":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOtaUpgrades = new OtaServiceImpl();
                            iOtaUpgrades.updateFirmware(args.getJSONArray(0), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    CooperLog.e("OTA_UPDATE_FIRMWARE ===> ", "data ==> " + data);
                                    // Unlike the session calls, a firmware update ends the
                                    // exchange with its one answer, after the last entry.
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateFirmware"), data);
                                    removePluginCallback("wlx_updateFirmware");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateFirmware"), error);
                                    removePluginCallback("wlx_updateFirmware");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateFirmware"), e.toString());
                            removePluginCallback("wlx_updateFirmware");
                        }
                    }
                });
                break;
            // Runs on the bridge thread, so an unreadable argument at index 0 or 1 leaves execute
            // as a JSONException. Both answers remove the entry.
            case "wlx_getGroupDetails":
                factoryActionCreatorImpl.getZoneServiceInstance().getZone(args.getString(0), args.getString(1), new OnCallback<JSONObject, String>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getGroupDetails"), result);
                        removePluginCallback("wlx_getGroupDetails");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getGroupDetails"), error);
                        removePluginCallback("wlx_getGroupDetails");
                    }
                });
                break;
            // Uses the injected iDevice rather than the factory, so this action does not depend on
            // wlx_initialize having run. It reads two string arguments on the bridge thread.
            case "wlx_changeDeviceName":
                iDevice.updateDeviceName(args.getString(0), args.getString(1), new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_changeDeviceName"), result);
                        removePluginCallback("wlx_changeDeviceName");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_changeDeviceName"), error);
                        removePluginCallback("wlx_changeDeviceName");
                    }
                });
                break;
            // Two string arguments go to the factory's device service, and the entry is removed
            // after either answer.
            case "wlx_deleteUnassignedDevices":
                factoryActionCreatorImpl.getDeviceServiceInstance().deleteDevice(args.getString(0), args.getString(1), new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_deleteUnassignedDevices"), result);
                        removePluginCallback("wlx_deleteUnassignedDevices");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_deleteUnassignedDevices"), error);
                        removePluginCallback("wlx_deleteUnassignedDevices");
                    }
                });

                break;
            // Success wraps the text as {"scene": result}. The error text is sent through
            // setSuccessResponse, so it reaches the web side's success handler as a plain string,
            // and the entry is removed.
            case "wlx_getSceneDetailsBySceneId":
                factoryActionCreatorImpl.getSceneSetServiceInstance().getSceneDetails(args.getString(0), args.getString(1), new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getSceneDetailsBySceneId"), new JSONObject().put("scene", result));
                            removePluginCallback("wlx_getSceneDetailsBySceneId");
                        } catch (JSONException e) {
                            CooperLog.w(TAG, e.getMessage());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getSceneDetailsBySceneId"), error);
                        removePluginCallback("wlx_getSceneDetailsBySceneId");
                    }
                });
                break;
            // The argument reads sit inside the try, so a missing argument is logged as a warning
            // and no answer is sent. Cases that read arguments outside a try let the exception
            // leave execute instead.
            case "wlx_updateSelectedSceneName":
                try {
                    factoryActionCreatorImpl.getSceneSetServiceInstance().updateSceneName(args.getString(0), args.getString(1), args.getString(2), new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String result) {
                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateSelectedSceneName"), result);
                            removePluginCallback("wlx_updateSelectedSceneName");
                        }

                        @Override
                        public void onError(String error) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateSelectedSceneName"), error);
                            removePluginCallback("wlx_updateSelectedSceneName");
                        }
                    });
                } catch (JSONException e) {
                    CooperLog.w(TAG, e.getMessage());
                }
                break;
            // Takes two strings and answers success as {"scene": result}. The outer try catches
            // only argument errors, which are logged without an answer.
            case "wlx_saveSceneConfigurationMulti":
                try {
                    factoryActionCreatorImpl.getSceneSetServiceInstance().saveMultiSceneConfiguration(args.getString(0), args.getString(1), new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String result) {
                            try {
                                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_saveSceneConfigurationMulti"), new JSONObject().put("scene", result));
                                removePluginCallback("wlx_saveSceneConfigurationMulti");
                            } catch (JSONException e) {
                                CooperLog.w(TAG, e.getMessage());
                            }
                        }

                        @Override
                        public void onError(String error) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_saveSceneConfigurationMulti"), error);
                            removePluginCallback("wlx_saveSceneConfigurationMulti");
                        }
                    });
                } catch (JSONException e) {
                    CooperLog.w(TAG, e.getMessage());
                }
                break;
            // Error text is delivered through setSuccessResponse, as in
            // wlx_getSceneDetailsBySceneId, and both paths remove the entry.
            case "wlx_getAllSceneOfArea":
                factoryActionCreatorImpl.getSceneServiceInstance().getScenes(args.getString(0), new OnCallback<JSONObject, String>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        CooperLog.d("sceneList", String.valueOf(result));
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getAllSceneOfArea"), result);
                        removePluginCallback("wlx_getAllSceneOfArea");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getAllSceneOfArea"), error);
                        removePluginCallback("wlx_getAllSceneOfArea");
                    }
                });
                break;
            // Runs on the thread pool. Index 2 is read only for the log line, but a missing third
            // argument still throws before activateScene is called, and that JSONException is only
            // logged, with no answer sent.
            case "wlx_setSelectedSceneActive":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            CooperLog.d("macAddress in SET_SELECTED_SCENE_ACTIVE", args.getString(2));
                            factoryActionCreatorImpl.getSceneSetServiceInstance().activateScene(args.getString(0), args.getString(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_setSelectedSceneActive"), new JSONObject().put("scene", result));
                                        removePluginCallback("wlx_setSelectedSceneActive");
                                    } catch (JSONException e) {
                                        CooperLog.w(TAG, e.getMessage());
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setSelectedSceneActive"), error);
                                    CooperLog.d("activeScene Error", error);
                                    removePluginCallback("wlx_setSelectedSceneActive");
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.w(TAG, e.getMessage());
                        }
                    }
                });
                break;
            // Neither callback removes the entry, so any further results from resolveDeviceWarning
            // keep reaching this context.
            case "wlx_resolveDeviceWarning":
                resolveDeviceWarning.resolveDeviceWarning(args.getString(0), new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_resolveDeviceWarning"), result);
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_resolveDeviceWarning"), error);
                    }
                });
                break;
            // A failure arrives as a DBError and is answered with its toString text. Both paths
            // remove the entry.
            case "wlx_getSiteDetails":
                factoryActionCreatorImpl.getSiteServiceInstance().getSiteDetails(args.getString(0), new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getSiteDetails"), result);
                        removePluginCallback("wlx_getSiteDetails");
                    }

                    @Override
                    public void onError(DBError error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getSiteDetails"), error.toString());
                        removePluginCallback("wlx_getSiteDetails");
                    }
                });
                break;
            // Index 1 is read as an int. A value that is not a number throws into the catch, which
            // answers with the exception text and removes the entry.
            case "wlx_getCCIInputStatus":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getCCIServiceInstance().getCCIInputStatus(args.getString(0), args.getInt(1), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getCCIInputStatus"), result);
                                    removePluginCallback("wlx_getCCIInputStatus");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getCCIInputStatus"), error);
                                    removePluginCallback("wlx_getCCIInputStatus");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getCCIInputStatus"), e.toString());
                            removePluginCallback("wlx_getCCIInputStatus");
                        }
                    }
                });
                break;
            // Only argument errors reach the catch, and they are logged without an answer, so the
            // entry stays mapped.
            case "wlx_createOccupancySet":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getOccupancyServiceInstance().createOccupancySet(args.getJSONObject(0), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_createOccupancySet"), result);
                                    removePluginCallback("wlx_createOccupancySet");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_createOccupancySet"), error);
                                    removePluginCallback("wlx_createOccupancySet");
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to create occupancy set: " + e.getMessage());
                        }
                    }
                });
                break;
            case "wlx_getOccupancyDetails":
                // Raw OnCallback: the result is cast to JSONObject and the error to String. A
                // payload of another type throws ClassCastException inside the callback, before
                // any answer is sent.
                factoryActionCreatorImpl.getOccupancyServiceInstance().getOccupancyDetails(args.getString(0), args.getString(1), new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getOccupancyDetails"), (JSONObject) result);
                        removePluginCallback("wlx_getOccupancyDetails");
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getOccupancyDetails"), (String) error);
                        removePluginCallback("wlx_getOccupancyDetails");
                    }
                });
                break;
            case "wlx_areaOccupancyList":
                // Uses the same casts as wlx_getOccupancyDetails, applied to the list the service
                // returns for index 0.
                factoryActionCreatorImpl.getOccupancyServiceInstance().getOccupancyList(args.getString(0), new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_areaOccupancyList"), (JSONObject) result);
                        removePluginCallback("wlx_areaOccupancyList");
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_areaOccupancyList"), (String) error);
                        removePluginCallback("wlx_areaOccupancyList");
                    }
                });
                break;
            case "wlx_getCurrentOccupancyState":
                // Index 2 is read as an int, and the status result is cast to String before it is
                // sent.
                factoryActionCreatorImpl.getOccupancyServiceInstance().getOccupancySensorStatus(args.getString(0), args.getString(1), args.getInt(2), new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getCurrentOccupancyState"), (String) result);
                        removePluginCallback("wlx_getCurrentOccupancyState");
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getCurrentOccupancyState"), (String) error);
                        removePluginCallback("wlx_getCurrentOccupancyState");
                    }
                });
                break;
            case "wlx_forceRemoveZone":
                // Runs on the UI thread. An exception removes the entry without sending anything,
                // so the web side gets no answer for that attempt.
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getZoneServiceInstance().forceRemoveZone(args.getString(0), new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_forceRemoveZone"), (String) result);
                                    removePluginCallback("wlx_forceRemoveZone");
                                }

                                @Override
                                public void onError(Object error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_forceRemoveZone"), (String) error);
                                    removePluginCallback("wlx_forceRemoveZone");
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to force remove Zone: " + e.getMessage());
                            removePluginCallback("wlx_forceRemoveZone");
                        }
                    }
                });
                break;
            case "wlx_addZonesToOccupancySet":
                // Two steps. The zones are first sent through
                // updateGroupWithinZonesOccupancySetToCoconut with flag true. Only after that
                // succeeds is addGroupToOccupancySet called with the JSON object at index 2.
                factoryActionCreatorImpl.getOccupancySetServiceInstance().updateGroupWithinZonesOccupancySetToCoconut(args.getString(0), args.getString(1), true, new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            factoryActionCreatorImpl.getOccupancySetServiceInstance().addGroupToOccupancySet(args.getString(0), args.getString(1), args.getJSONObject(2), new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    // The inner success answers and keeps the entry. Both error
                                    // paths cast the error to JSONObject before answering and
                                    // removing the entry.
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_addZonesToOccupancySet"), (JSONObject) result);
                                }

                                @Override
                                public void onError(Object error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_addZonesToOccupancySet"), (JSONObject) error);
                                    removePluginCallback("wlx_addZonesToOccupancySet");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_addZonesToOccupancySet"), e.getMessage());
                            removePluginCallback("wlx_addZonesToOccupancySet");
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_addZonesToOccupancySet"), (JSONObject) error);
                        removePluginCallback("wlx_addZonesToOccupancySet");
                    }
                });
                break;
            case "wlx_removeZonesFromOccupancySet":
                // Mirror of wlx_addZonesToOccupancySet, with flag false and
                // removeGroupFromOccupancySet as the second step. Here the errors are cast to
                // String instead of JSONObject.
                factoryActionCreatorImpl.getOccupancySetServiceInstance().updateGroupWithinZonesOccupancySetToCoconut(args.getString(0), args.getString(1), false, new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            factoryActionCreatorImpl.getOccupancySetServiceInstance().removeGroupFromOccupancySet(args.getString(0), args.getString(1), new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_removeZonesFromOccupancySet"), (JSONObject) result);
                                }

                                @Override
                                public void onError(Object error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_removeZonesFromOccupancySet"), (String) error);
                                    removePluginCallback("wlx_removeZonesFromOccupancySet");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_removeZonesFromOccupancySet"), e.getMessage());
                            removePluginCallback("wlx_removeZonesFromOccupancySet");
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_removeZonesFromOccupancySet"), (String) error);
                        removePluginCallback("wlx_removeZonesFromOccupancySet");
                    }
                });
                break;
            case "wlx_addSensorToOccupancySet":
                // Sets the sensor mode with flag true for the values at indexes 0 and 1, then
                // records the configuration status through iDevice. A failed first step answers
                // with the boolean false.
                factoryActionCreatorImpl.getOccupancySetServiceInstance().setOccupancySensorModeToCoconut(args.getString(0), args.getString(1), true, new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            iDevice.updateDeviceConfigurationStatus(args.getString(0), args.getString(1), true, new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_addSensorToOccupancySet"), result);
                                    removePluginCallback("wlx_addSensorToOccupancySet");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_addSensorToOccupancySet"), error);
                                    removePluginCallback("wlx_addSensorToOccupancySet");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_addSensorToOccupancySet"), e.getMessage());
                            removePluginCallback("wlx_addSensorToOccupancySet");
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_addSensorToOccupancySet"), false);
                        removePluginCallback("wlx_addSensorToOccupancySet");
                    }
                });
                break;
            case "wlx_removeSensorFromOccupancySet":
                // Removal passes an empty set ID to the mode call and null to the status call, and
                // reads only index 0. A failed first step answers false, as in the add case.
                factoryActionCreatorImpl.getOccupancySetServiceInstance().setOccupancySensorModeToCoconut(args.getString(0), "", false, new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            iDevice.updateDeviceConfigurationStatus(args.getString(0), null, false, new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_removeSensorFromOccupancySet"), result);
                                    removePluginCallback("wlx_removeSensorFromOccupancySet");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_removeSensorFromOccupancySet"), error);
                                    removePluginCallback("wlx_removeSensorFromOccupancySet");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_removeSensorFromOccupancySet"), e.getMessage());
                            removePluginCallback("wlx_removeSensorFromOccupancySet");
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_removeSensorFromOccupancySet"), false);
                        removePluginCallback("wlx_removeSensorFromOccupancySet");
                    }
                });
                break;
            case "wlx_toggleProvisionSensorDevice":
                // The sensor mode is written first, with the occupancy set the sensor belongs to (the
                // area's first set when it holds none). The device configuration status is updated
                // with that set only after that write succeeds.
                DeviceDetailsDB sensorDevice = iDevicesDBHelper.getDevice(args.getString(0));
                // Declared final and assigned on both branches of the try, so the callbacks below
                // can capture it. A device whose sets are [S1, S2] uses S1. A device with no sets,
                // in an area whose sets are [T1], uses T1.
                final String sensorSetId;
                try {
                    List<DeviceInfo> sensorSets = sensorDevice.getOccupancySet();
                    sensorSetId = sensorSets != null && !sensorSets.isEmpty() ? sensorSets.get(0).getId()
                            : new OccupancySetDBHelper().getOccupancySets(sensorDevice.getAreas().get(0).getId()).get(0).getId();
                } catch (NullPointerException | IndexOutOfBoundsException e) {
                    // A null device, a device with no areas, or an area with no sets lands here.
                    // The break leaves the switch before any gateway call is made.
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_toggleProvisionSensorDevice"), e.toString());
                    removePluginCallback("wlx_toggleProvisionSensorDevice");
                    break;
                }
                // The boolean at index 1 is read here on the bridge thread, so a missing one
                // leaves execute as a JSONException. The status update reads it again inside the
                // callback.
                factoryActionCreatorImpl.getOccupancySetServiceInstance().setOccupancySensorModeToCoconut(args.getString(0),
                        sensorSetId, args.getBoolean(1), new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        try {
                            iDevice.updateDeviceConfigurationStatus(args.getString(0), sensorSetId, args.getBoolean(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_toggleProvisionSensorDevice"), result);
                                    removePluginCallback("wlx_toggleProvisionSensorDevice");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_toggleProvisionSensorDevice"), error);
                                    removePluginCallback("wlx_toggleProvisionSensorDevice");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_toggleProvisionSensorDevice"), e.getMessage());
                            removePluginCallback("wlx_toggleProvisionSensorDevice");
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_toggleProvisionSensorDevice"), false);
                        removePluginCallback("wlx_toggleProvisionSensorDevice");
                    }
                });
                break;
            // Answers the Boolean test mode as a plain boolean. Neither callback removes the
            // entry, and argument errors are only logged.
            case "wlx_getOccupancySetTestMode":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getOccupancySetServiceInstance().getOccupancyTestMode(args.getJSONObject(0), new OnCallback<Boolean, String>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getOccupancySetTestMode"), result.booleanValue());
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getOccupancySetTestMode"), error);
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to set Current Occupancy Set message: " + e.getMessage());
                        }
                    }
                });
                break;
            // Runs on the UI thread, and the device ID at index 0 is the only argument. Both
            // outcomes go through setSuccessResponse, and the entry is kept.
            case "wlx_updateZoneAfterDeviceMovement":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            final String deviceId = args.getString(0);

                            singleDeviceMovement.updateDeviceAfterMovement(deviceId, new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateZoneAfterDeviceMovement"), result);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateZoneAfterDeviceMovement"), error);
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to update Zone after Device Movement: " + e.getMessage());
                        }
                    }
                });
                break;
            // Passes the activity along with two string arguments. Success may be a JSONObject or
            // a String; any other type fails the String cast. Errors are cast to JSONObject.
            case "wlx_applyOccupancySettingsOnZoneAssign":
                factoryActionCreatorImpl.getOccupancySetServiceInstance().applyOccupancySettingsOnZoneAssign(cordova.getActivity(), args.getString(0), args.getString(1), new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        if (result instanceof JSONObject) {
                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_applyOccupancySettingsOnZoneAssign"), (JSONObject) result);
                            removePluginCallback("wlx_applyOccupancySettingsOnZoneAssign");
                        } else {
                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_applyOccupancySettingsOnZoneAssign"), (String) result);
                            removePluginCallback("wlx_applyOccupancySettingsOnZoneAssign");
                        }
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_applyOccupancySettingsOnZoneAssign"), (JSONObject) error);
                        removePluginCallback("wlx_applyOccupancySettingsOnZoneAssign");
                    }
                });
                break;
            // The daylight set JSON at index 0 goes to the injected daylight layer. Errors are
            // answered through setSuccessResponse, and an exception is only logged, which leaves
            // the entry in place.
            case "wlx_updateDayLightSetName":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            daylightSetDBLayer.updateDaylightSet(args.getJSONObject(0), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateDayLightSetName"), result);
                                    removePluginCallback("wlx_updateDayLightSetName");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateDayLightSetName"), error);
                                    removePluginCallback("wlx_updateDayLightSetName");
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to update DayLight Set name: " + e.getMessage());
                        }
                    }
                });
                break;
            // Exceptions here, including argument errors, are only logged, so the web side gets no
            // answer and the entry stays.
            case "wlx_updateOccupancyName":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getOccupancyServiceInstance().updateOccupancySet(args.getJSONObject(0), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateOccupancyName"), result);
                                    removePluginCallback("wlx_updateOccupancyName");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateOccupancyName"), error);
                                    removePluginCallback("wlx_updateOccupancyName");
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to update Occupancy Name: " + e.getMessage());
                        }
                    }
                });
                break;
            // Same shape as wlx_updateOccupancyName, calling enableDisableOccupancySet with the
            // JSON object at index 0.
            case "wlx_enableDisableOccupancySet":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getOccupancyServiceInstance().enableDisableOccupancySet(args.getJSONObject(0), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_enableDisableOccupancySet"), result);
                                    removePluginCallback("wlx_enableDisableOccupancySet");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_enableDisableOccupancySet"), error);
                                    removePluginCallback("wlx_enableDisableOccupancySet");
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to enable/disable occupancy set: " + e.getMessage());
                        }
                    }
                });
                break;
            case "wlx_getAllSites":
                // Clearing the site first stops the database change listener from touching any
                // site until an area-listing action sets one again.
                currentSiteId = null;
                factoryActionCreatorImpl.getSiteServiceInstance().getSites(args.getString(0), new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getAllSites"), result);
                        removePluginCallback("wlx_getAllSites");
                    }

                    @Override
                    public void onError(DBError error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getAllSites"), error.toString());
                        removePluginCallback("wlx_getAllSites");
                    }
                });
                break;
            case "wlx_applyOccupancySettings": {
                // The block braces give zewZoneId its own scope inside the switch. After the
                // occupancy settings succeed, the multi-scene configuration for that zone starts
                // with empty callbacks, and the answer is sent at once without waiting for it.
                final String zewZoneId = args.getString(2);
                singleDeviceMovement.occupancySettings(args.getString(0), args.getString(1), args.getString(2), new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        // apply scene - multi
                        iSceneSet.applyMultiSceneConfiguration(zewZoneId, new OnCallback() {
                            @Override
                            public void onSuccess(Object result) {

                            }

                            @Override
                            public void onError(Object error) {

                            }
                        });
                        // The answer carries the occupancy result cast to String. Neither callback
                        // removes the entry, and errors are cast to JSONObject.
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_applyOccupancySettings"), (String) result);
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_applyOccupancySettings"), (JSONObject) error);
                    }
                });

                break;
            }
            // Three strings go in and a JSONArray comes out, which is sent as its JSON text rather
            // than as an array.
            case "wlx_updateOpenLoopSet":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOpenLoopSet.updateOpenLoopSet(args.getString(0), args.getString(1), args.getString(2), new OnCallback<JSONArray, String>() {
                                @Override
                                public void onSuccess(JSONArray result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateOpenLoopSet"), result.toString());
                                    removePluginCallback("wlx_updateOpenLoopSet");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateOpenLoopSet"), error);
                                    removePluginCallback("wlx_updateOpenLoopSet");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateOpenLoopSet"), e.toString());
                            removePluginCallback("wlx_updateOpenLoopSet");
                        }
                    }
                });
                break;
            case "wlx_getAreas":
                // Set before the query, so the site stays current even when getAreas fails.
                currentSiteId = args.getString(0);
                factoryActionCreatorImpl.getAreaServiceInstance().getAreas(args.getString(0), new OnCallback<JSONObject, String>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getAreas"), result);
                        removePluginCallback("wlx_getAreas");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getAreas"), error);
                        removePluginCallback("wlx_getAreas");
                    }
                });
                break;
            case "wlx_setCurrentAreaId":
                // Stores the area and removes the entry without sending any result, so none of the
                // web side's callbacks for this call run.
                currentAreaId = args.getString(0);
                removePluginCallback("wlx_setCurrentAreaId");
                break;
            case "wlx_saveAfterhoursOcsManualOvrTimerConfig":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Both nested objects have to exist in the JSON at index 1, even when
                            // unchanged. A missing one throws into the outer catch before any save
                            // starts.
                            JSONObject afterHoursOcsObject = args.getJSONObject(1).getJSONObject(DBConstant.AFTERHOURS_OCCUPANCY);
                            JSONObject manualOverrideTimerObject = args.getJSONObject(1).
                                    getJSONObject(DBConstant.MANUAL_OVERRIDE_TIMER);
                            // Four paths, chosen by the two changed flags. With both set,
                            // after-hours occupancy is saved and then the manual override timer.
                            // With only one set, only that one is saved. With neither,
                            // FINISHED_ALL_REQUEST is answered at once. Each path ends with one
                            // answer and a removal.
                            if (afterHoursOcsObject.getBoolean(Constants.Area.IS_CHANGED)) {
                                factoryActionCreatorImpl.getAHOServiceInstance().saveAfterhoursOccConfiguration(args.getString(0),
                                        afterHoursOcsObject.getBoolean(DBConstant.AHO_STATE),
                                        afterHoursOcsObject.getInt(DBConstant.AHO_UNOCCUPIED_LEVEL), new OnCallback<String, String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                try {
                                                    // The timer flag is read only after the after-hours
                                                    // save succeeds, inside its callback. An error
                                                    // reading it is therefore answered after the first
                                                    // save has already reported success.
                                                    if (manualOverrideTimerObject.getBoolean(Constants.Area.IS_CHANGED)) {
                                                        try {
                                                            factoryActionCreatorImpl.getMOTServiceInstance().saveManualOverrideTimerConfiguration(args.getString(0),
                                                                    manualOverrideTimerObject.getBoolean(DBConstant.MOT_STATE),
                                                                    manualOverrideTimerObject.getBoolean(DBConstant.BLINK_WARN),
                                                                    manualOverrideTimerObject.getInt(DBConstant.TIMER), new OnCallback<String, String>() {
                                                                        @Override
                                                                        public void onSuccess(String result) {
                                                                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_saveAfterhoursOcsManualOvrTimerConfig"), Constants.FINISHED_ALL_REQUEST);
                                                                            removePluginCallback("wlx_saveAfterhoursOcsManualOvrTimerConfig");
                                                                        }

                                                                        @Override
                                                                        public void onError(String error) {
                                                                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_saveAfterhoursOcsManualOvrTimerConfig"), error.toString());
                                                                            removePluginCallback("wlx_saveAfterhoursOcsManualOvrTimerConfig");
                                                                        }
                                                                    });
                                                        } catch (JSONException e) {
                                                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_saveAfterhoursOcsManualOvrTimerConfig"), e.toString());
                                                            removePluginCallback("wlx_saveAfterhoursOcsManualOvrTimerConfig");
                                                        }
                                                    } else {
                                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_saveAfterhoursOcsManualOvrTimerConfig"), Constants.FINISHED_ALL_REQUEST);
                                                        removePluginCallback("wlx_saveAfterhoursOcsManualOvrTimerConfig");
                                                    }
                                                } catch (JSONException e) {
                                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_saveAfterhoursOcsManualOvrTimerConfig"), e.toString());
                                                    removePluginCallback("wlx_saveAfterhoursOcsManualOvrTimerConfig");
                                                }
                                            }

                                            @Override
                                            public void onError(String error) {
                                                PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_saveAfterhoursOcsManualOvrTimerConfig"), error.toString());
                                                removePluginCallback("wlx_saveAfterhoursOcsManualOvrTimerConfig");
                                            }
                                        });
                            } else {
                                // Skips the after-hours save and saves only the timer settings
                                // when the timer's flag is set.
                                if (manualOverrideTimerObject.getBoolean(Constants.Area.IS_CHANGED)) {
                                    factoryActionCreatorImpl.getMOTServiceInstance().saveManualOverrideTimerConfiguration(args.getString(0),
                                            manualOverrideTimerObject.getBoolean(DBConstant.MOT_STATE),
                                            manualOverrideTimerObject.getBoolean(DBConstant.BLINK_WARN),
                                            manualOverrideTimerObject.getInt(DBConstant.TIMER), new OnCallback<String, String>() {
                                                @Override
                                                public void onSuccess(String result) {
                                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_saveAfterhoursOcsManualOvrTimerConfig"), Constants.FINISHED_ALL_REQUEST);
                                                    removePluginCallback("wlx_saveAfterhoursOcsManualOvrTimerConfig");
                                                }

                                                @Override
                                                public void onError(String error) {
                                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_saveAfterhoursOcsManualOvrTimerConfig"), error.toString());
                                                    removePluginCallback("wlx_saveAfterhoursOcsManualOvrTimerConfig");
                                                }
                                            });
                                } else {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_saveAfterhoursOcsManualOvrTimerConfig"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_saveAfterhoursOcsManualOvrTimerConfig");
                                }
                            }
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_saveAfterhoursOcsManualOvrTimerConfig"), e.toString());
                            removePluginCallback("wlx_saveAfterhoursOcsManualOvrTimerConfig");
                        }
                    }
                });
                break;
            // Runs on the pool: one area ID goes in and one JSON object comes out, with removal on
            // all three paths.
            case "wlx_getAfterhoursOcsManualOvrTimerDetails":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getAreaServiceInstance().getAfterhoursOccManualOvrTimerConfig(args.getString(0), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getAfterhoursOcsManualOvrTimerDetails"), data);
                                    removePluginCallback("wlx_getAfterhoursOcsManualOvrTimerDetails");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getAfterhoursOcsManualOvrTimerDetails"), error);
                                    removePluginCallback("wlx_getAfterhoursOcsManualOvrTimerDetails");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getAfterhoursOcsManualOvrTimerDetails"), e.toString());
                            removePluginCallback("wlx_getAfterhoursOcsManualOvrTimerDetails");
                        }
                    }
                });
                break;
            // Same pattern for the demand-response details of the area at index 0.
            case "wlx_getDemandResponseDetails":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getDRServiceInstance().getDemandResponseDetails(args.getString(0), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getDemandResponseDetails"), data);
                                    removePluginCallback("wlx_getDemandResponseDetails");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getDemandResponseDetails"), error);
                                    removePluginCallback("wlx_getDemandResponseDetails");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getDemandResponseDetails"), e.toString());
                            removePluginCallback("wlx_getDemandResponseDetails");
                        }
                    }
                });
                break;
            case "wlx_assignZoneToDR":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The leading 0 selects the assign direction of
                            // assignUnassignZoneToDR; wlx_unAssignZonefromDR makes the same call
                            // with 1. The service's data is dropped, and the answer is the fixed
                            // finished text.
                            factoryActionCreatorImpl.getDRServiceInstance().assignUnassignZoneToDR(0, args.getString(0), args.getString(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_assignZoneToDR"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_assignZoneToDR");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_assignZoneToDR"), error.toString());
                                    removePluginCallback("wlx_assignZoneToDR");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_assignZoneToDR"), e.toString());
                            removePluginCallback("wlx_assignZoneToDR");
                        }
                    }
                });
                break;
            case "wlx_unAssignZonefromDR":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same call as wlx_assignZoneToDR, with 1 as the first argument and
                            // the same two strings.
                            factoryActionCreatorImpl.getDRServiceInstance().assignUnassignZoneToDR(1, args.getString(0), args.getString(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_unAssignZonefromDR"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_unAssignZonefromDR");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_unAssignZonefromDR"), error.toString());
                                    removePluginCallback("wlx_unAssignZonefromDR");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_unAssignZonefromDR"), e.toString());
                            removePluginCallback("wlx_unAssignZonefromDR");
                        }
                    }
                });
                break;
            case "wlx_setReductionForDR":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The reduction at index 1 is read as an int. Success answers with the
                            // fixed finished text, not the service's data.
                            factoryActionCreatorImpl.getDRServiceInstance().setDRReduction(args.getString(0), args.getInt(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_setReductionForDR"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_setReductionForDR");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setReductionForDR"), error.toString());
                                    removePluginCallback("wlx_setReductionForDR");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setReductionForDR"), e.toString());
                            removePluginCallback("wlx_setReductionForDR");
                        }
                    }
                });
                break;
            case "wlx_enableDisableTestMode":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Takes two strings and an int at index 2. The answer and the removal
                            // follow the other demand-response actions.
                            factoryActionCreatorImpl.getDRServiceInstance().enableDisableTestMode(args.getString(0), args.getString(1), args.getInt(2), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_enableDisableTestMode"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_enableDisableTestMode");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_enableDisableTestMode"), error.toString());
                                    removePluginCallback("wlx_enableDisableTestMode");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_enableDisableTestMode"), e.toString());
                            removePluginCallback("wlx_enableDisableTestMode");
                        }
                    }
                });
                break;
            case "wlx_raiseOrLowerAreaLevel":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Reads the delta text, step, button flag and area ID from indexes 0
                            // to 3 before any call is made, so a bad argument stops the action
                            // before it sends anything.
                            String deltaValue = args.getString(0);
                            int stepValue = args.getInt(1);
                            boolean buttonValue = args.getBoolean(2);
                            String areaId = args.getString(3);
                            // The button flag is inverted into an int: true gives 0 and false
                            // gives 1.
                            int buttonValueInt = buttonValue == true ? 0 : 1;
                            // Integer.decode accepts decimal text, hex with 0x, 0X or #, and octal
                            // with a leading 0. "0x10" gives 16, "010" gives 8 and "-5" gives -5.
                            // Text it cannot parse throws NumberFormatException, which the catch
                            // only logs.
                            int levelValue = Integer.decode(deltaValue);
                            // Both callbacks are empty and the mapping is never removed: the
                            // gateway's reply to the command answers "SUCCESS" (CoconutWrapper).
                            factoryActionCreatorImpl.getAreaServiceInstance().areaLevelControl(buttonValueInt, stepValue, levelValue, areaId, new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                }

                                @Override
                                public void onError(Object error) {
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to change Area level value: " + e.getMessage());
                        }

                    }
                });
                break;

            // Two strings go to the open-loop helper, and every path, argument errors included,
            // answers and removes the entry.
            case "wlx_assignSensorToOutput":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOpenLoopSet.assignedOutPut(args.getString(0), args.getString(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_assignSensorToOutput"), data);
                                    removePluginCallback("wlx_assignSensorToOutput");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_assignSensorToOutput"), error.toString());
                                    removePluginCallback("wlx_assignSensorToOutput");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_assignSensorToOutput"), e.toString());
                            removePluginCallback("wlx_assignSensorToOutput");
                        }
                    }
                });
                break;
            // The JSON object at index 0 describes the zone. An exception removes the entry
            // without answering, so the web side hears nothing for that attempt.
            case "wlx_createGroup":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getZoneServiceInstance().createZone(args.getJSONObject(0), new OnCallback<String, String>() {

                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_createGroup"), result);
                                    removePluginCallback("wlx_createGroup");
                                }

                                @Override

                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_createGroup"), error);
                                    removePluginCallback("wlx_createGroup");
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to create Group: " + e.getMessage());
                            removePluginCallback("wlx_createGroup");
                        }
                    }
                });
                break;
            case "wlx_masterControlSliderValueChange":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Runs on the UI thread. The level travels as a string through both
                            // steps: updateZoneMoveToLevel runs first, and only after it succeeds
                            // does moveToLevelOnOff send the level through the gateway wrapper.
                            final String siteId = args.getString(0);
                            final String zoneId = args.getString(1);
                            final String level = args.getString(2);

                            factoryActionCreatorImpl.getZoneServiceInstance().updateZoneMoveToLevel(zoneId, level, new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    new LevelControlClusterMethods().moveToLevelOnOff(siteId, zoneId, level, coconutWrapper, new OnCallback<String, String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            // Fixed texts "Success" and "Error" are sent in place
                                            // of the service's own messages.
                                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_masterControlSliderValueChange"), "Success");
                                            removePluginCallback("wlx_masterControlSliderValueChange");
                                        }

                                        @Override
                                        public void onError(String error) {
                                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_masterControlSliderValueChange"), "Error");
                                            removePluginCallback("wlx_masterControlSliderValueChange");
                                        }
                                    });
                                }

                                @Override
                                public void onError(Object error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_masterControlSliderValueChange"), "Error");
                                    removePluginCallback("wlx_masterControlSliderValueChange");
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to change Master Control Slider Value: " + e.getMessage());
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_masterControlSliderValueChange"), e.getMessage());
                            removePluginCallback("wlx_masterControlSliderValueChange");
                        }
                    }
                });
                break;
            // Strings at indexes 0 and 1 and ints at 2 and 3 go straight to staticLiveMode on the
            // UI thread. An exception is answered with its message.
            case "wlx_sceneLiveModeSliderValueChange":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getSceneSetServiceInstance().staticLiveMode(args.getString(0), args.getString(1), args.getInt(2), args.getInt(3), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_sceneLiveModeSliderValueChange"), result);
                                    removePluginCallback("wlx_sceneLiveModeSliderValueChange");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_sceneLiveModeSliderValueChange"), error);
                                    removePluginCallback("wlx_sceneLiveModeSliderValueChange");
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to change Master Control Slider Value: " + e.getMessage());
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_sceneLiveModeSliderValueChange"), e.getMessage());
                            removePluginCallback("wlx_sceneLiveModeSliderValueChange");
                        }
                    }
                });
                break;
            // Bridge-thread call with the area ID at index 0; both answers remove the entry.
            case "wlx_areaGroupList":
                factoryActionCreatorImpl.getZoneServiceInstance().getZones(args.getString(0), new OnCallback<JSONObject, String>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_areaGroupList"), result);
                        removePluginCallback("wlx_areaGroupList");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_areaGroupList"), error);
                        removePluginCallback("wlx_areaGroupList");
                    }
                });
                break;
            // Bridge-thread call with one string argument; the entry is removed after either
            // answer.
            case "wlx_zoneActionCompletion":
                factoryActionCreatorImpl.getZoneServiceInstance().zoneActionCompletion(args.getString(0), new OnCallback<JSONObject, String>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_zoneActionCompletion"), result);
                        removePluginCallback("wlx_zoneActionCompletion");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_zoneActionCompletion"), error);
                        removePluginCallback("wlx_zoneActionCompletion");
                    }
                });
                break;
            case "wlx_removeZone":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A new ZoneDBHelper is built for each removal and handed to the
                            // factory's zone service layer.
                            ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
                            factoryActionCreatorImpl.getZoneServiceLayer(zoneDBHelper).removeZoneSL(args.getString(0), new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_removeZone"), (String) result);
                                    removePluginCallback("wlx_removeZone");
                                }

                                @Override
                                public void onError(Object error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_removeZone"), (String) error);
                                    removePluginCallback("wlx_removeZone");
                                }

                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to remove Zone: " + e.getMessage());
                            removePluginCallback("wlx_removeZone");
                        }
                    }
                });
                break;
            case "wlx_stopScan":
                // Stops the scan that wlx_scan started. The entry for this action is kept, and the
                // wlx_scan entry is not touched here.
                factoryActionCreatorImpl.getDeviceScanInstance().stopScan(new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_stopScan"), (String) result);
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_stopScan"), (String) error);
                    }
                });

                break;
            case "wlx_toggleMasterControlOnOff":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final String siteId = args.getString(0);
                            final String zoneId = args.getString(1);
                            final boolean masterToggleValue = args.getBoolean(2);

                            // The boolean at index 2 and the gateway wrapper go to
                            // updateZoneToggle. Every failure, including an exception, is answered
                            // with the fixed text "Error".
                            factoryActionCreatorImpl.getZoneServiceInstance().updateZoneToggle(zoneId, masterToggleValue, coconutWrapper, new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_toggleMasterControlOnOff"), "Success");
                                    removePluginCallback("wlx_toggleMasterControlOnOff");
                                }

                                @Override
                                public void onError(Object error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_toggleMasterControlOnOff"), "Error");
                                    removePluginCallback("wlx_toggleMasterControlOnOff");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_toggleMasterControlOnOff"), "Error");
                            removePluginCallback("wlx_toggleMasterControlOnOff");
                        }
                    }
                });
                break;
            case "wlx_setOccupancySensorEnergyHoldTime":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // args.get(1) passes the second value as a raw object of whatever JSON
                            // type the web side sent. Neither callback removes the entry, and
                            // argument errors are only logged.
                            factoryActionCreatorImpl.getOccupancySetServiceInstance().setOccupancyEnergyHoldTime(args.getJSONObject(0), args.get(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_setOccupancySensorEnergyHoldTime"), result);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setOccupancySensorEnergyHoldTime"), error);
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to set Current Occupancy Energy Hold Time: " + e.getMessage());
                        }
                    }
                });
                break;
            case "wlx_provisionedDeviceList":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {


                            factoryActionCreatorImpl.getDeviceServiceInstance().getStandaloneDevices(args.getString(0), new OnCallback<JSONArray, String>() {
                                @Override
                                public void onSuccess(JSONArray result) {

                                    try {
                                        // The array is wrapped as {STATUS: true, MESSAGE: array},
                                        // using the key names from Constants, before it is sent.
                                        JSONObject jsonObject = new JSONObject();
                                        jsonObject.put(Constants.STATUS, true);
                                        jsonObject.put(Constants.MESSAGE, result);
                                        CooperLog.d("GET STANDALONE PROVISIONED DEVICES", result.toString());
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_provisionedDeviceList"), jsonObject);
                                        removePluginCallback("wlx_provisionedDeviceList");
                                    } catch (JSONException e) {
                                        CooperLog.e(TAG, "Json Error in Getting Provisioned devices : " + e.getMessage());
                                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_provisionedDeviceList"), "Json Error in getting Provisioned devices in area");
                                        removePluginCallback("wlx_provisionedDeviceList");
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    // Error text is delivered through setSuccessResponse and the
                                    // entry is removed.
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_provisionedDeviceList"), error);
                                    removePluginCallback("wlx_provisionedDeviceList");
                                }
                            });


                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Json Error in Getting Provisioned devices : " + e.getMessage());
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_provisionedDeviceList"), "Json Error in getting Provisioned devices in area");
                            removePluginCallback("wlx_provisionedDeviceList");
                        }
                    }

                });
                break;
            case "wlx_environmentType":
                // Both values are stored in static fields and given to ApiBaseUrl. The entry is
                // removed without any answer being sent.
                envType = args.getString(0);
                baseUrl = args.getString(1);
                ApiBaseUrl environmentSetUp = new ApiBaseUrl();
                environmentSetUp.setEnvironment(envType, baseUrl);
                removePluginCallback("wlx_environmentType");
                break;
            case "wlx_assignSensorToSensors":

                // This open-loop action runs on the UI thread, while the other open-loop actions
                // use the thread pool. The helper's data is only logged, and the answer is the
                // fixed finished text.
                cordova.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOpenLoopSet.assignedSensor(args.getString(0),args.getString(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    CooperLog.d("OLDL","ASSIGNSENSOR_TO_SENSORS"+data);
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_assignSensorToSensors"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_assignSensorToSensors");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_assignSensorToSensors"), error.toString());
                                    removePluginCallback("wlx_assignSensorToSensors");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_assignSensorToSensors"), e.toString());
                            removePluginCallback("wlx_assignSensorToSensors");
                        }
                    }
                });
                break;
            // Pool-thread call with two strings; any exception is answered with its text and the
            // entry removed.
            case "wlx_unassignSensorFromSensors":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOpenLoopSet.unassignedSensorSet(args.getString(0),args.getString(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_unassignSensorFromSensors"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_unassignSensorFromSensors");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_unassignSensorFromSensors"), error.toString());
                                    removePluginCallback("wlx_unassignSensorFromSensors");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_unassignSensorFromSensors"), e.toString());
                            removePluginCallback("wlx_unassignSensorFromSensors");
                        }
                    }
                });
                break;
            case "wlx_getOpenLoopSetDetail":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOpenLoopSet.getOpenLoopSetDetails(args.getString(0),args.getString(1), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    // Two answers go to the same context: first the details as
                                    // JSON text, then the finished text, and only after both is
                                    // the entry removed.
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getOpenLoopSetDetail"), result.toString());
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getOpenLoopSetDetail"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_getOpenLoopSetDetail");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getOpenLoopSetDetail"), error.toString());
                                    removePluginCallback("wlx_getOpenLoopSetDetail");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getOpenLoopSetDetail"), e.toString());
                            removePluginCallback("wlx_getOpenLoopSetDetail");
                        }
                    }
                });
                break;
            // Answers with the data that createOpenLoopSet returns; argument errors are answered
            // with their text.
            case "wlx_createOpenLoopSet":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOpenLoopSet.createOpenLoopSet(args.getString(0), args.getString(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_createOpenLoopSet"), data);
                                    removePluginCallback("wlx_createOpenLoopSet");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_createOpenLoopSet"), error);
                                    removePluginCallback("wlx_createOpenLoopSet");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_createOpenLoopSet"), e.toString());
                            removePluginCallback("wlx_createOpenLoopSet");
                        }
                    }
                });
                break;
            // Success answers the fixed finished text in place of the helper's data.
            case "wlx_unassignSensorFromOutput":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOpenLoopSet.unassignedOutPut(args.getString(0),args.getString(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_unassignSensorFromOutput"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_unassignSensorFromOutput");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_unassignSensorFromOutput"), error.toString());
                                    removePluginCallback("wlx_unassignSensorFromOutput");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_unassignSensorFromOutput"), e.toString());
                            removePluginCallback("wlx_unassignSensorFromOutput");
                        }
                    }
                });
                break;
            // The boolean at index 1 is passed to updateStatus along with the set at index 0.
            case "wlx_toggleOpenLoopSet":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOpenLoopSet.updateStatus(args.getString(0), args.getBoolean(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_toggleOpenLoopSet"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_toggleOpenLoopSet");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_toggleOpenLoopSet"), error);
                                    removePluginCallback("wlx_toggleOpenLoopSet");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_toggleOpenLoopSet"), e.toString());
                            removePluginCallback("wlx_toggleOpenLoopSet");
                        }
                    }
                });
                break;
            // Only the value at index 1 is passed to deleteOpenLoop.
            case "wlx_deleteOpenLoopSet":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            iOpenLoopSet.deleteOpenLoop(args.getString(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_deleteOpenLoopSet"), Constants.FINISHED_ALL_REQUEST);
                                    removePluginCallback("wlx_deleteOpenLoopSet");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_deleteOpenLoopSet"), error.toString());
                                    removePluginCallback("wlx_deleteOpenLoopSet");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_deleteOpenLoopSet"), e.toString());
                            removePluginCallback("wlx_deleteOpenLoopSet");
                        }
                    }
                });
                break;
            case "wlx_connectArea":
                // Connects again to the gateway of the area last connected, as wlx_connect does.
                if (connectAreaArgs == null) {
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_connectArea"), Utility.getAreaConnectionResponse(Constants.AREA_DISCONNECTED, false));
                    removePluginCallback("wlx_connectArea");
                    break;
                }
                // Only index 0 of the saved arguments is sent; this call's own arguments are not
                // read.
                factoryActionCreatorImpl.getDeviceConnectInstance().connectToDevice(action, connectAreaArgs.getString(0), new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_connectArea"), (String) result);
                        removePluginCallback("wlx_connectArea");
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_connectArea"), (String) error);
                        removePluginCallback("wlx_connectArea");
                    }
                });
                break;
            // Bridge-thread lookup of the daylight sets for the value at index 0; both answers
            // remove the entry.
            case "wlx_getDayLightSetList":
                factoryActionCreatorImpl.getDayLightSetServiceInstance().getDayLightSetList(args.getString(0), new OnCallback<JSONObject, String>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getDayLightSetList"), data);
                        removePluginCallback("wlx_getDayLightSetList");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getDayLightSetList"), error);
                        removePluginCallback("wlx_getDayLightSetList");
                    }
                });
                break;
            case "wlx_getDayLightSetDetails":
                factoryActionCreatorImpl.getDayLightSetServiceInstance().getDayLightSetDetails(args.getString(0), new OnCallback<JSONObject, String>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getDayLightSetDetails"), data);
                        removePluginCallback("wlx_getDayLightSetDetails");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getDayLightSetDetails"), error);
                        removePluginCallback("wlx_getDayLightSetDetails");
                    }
                });
                break;
            // Reads the app version through the activity and uses no arguments.
            case "wlx_appVersion":
                new ApplicationInfoImpl().getAppVersion(cordova.getActivity(), new OnCallback<JSONObject, String>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_appVersion"), result);
                        removePluginCallback("wlx_appVersion");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_appVersion"), error);
                        removePluginCallback("wlx_appVersion");
                    }
                });
                break;
            // The plugin itself is passed along with the argument at index 0, and the entry is
            // removed after either answer.
            case "wlx_exportLocalDB":
                exportLocalDB.exportLocalDB(this, args.getString(0), new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_exportLocalDB"), result);
                        removePluginCallback("wlx_exportLocalDB");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_exportLocalDB"), error);
                        removePluginCallback("wlx_exportLocalDB");
                    }
                });
                break;
            case "wlx_exportMeshDatabase": {
                // The areas of the site connected are written as mesh networks; the answer is the
                // file's path. With no area there is nothing to export, as in wlx_exportLocalDB.
                List<AreaDetailsDB> meshAreas = areaDBHelper.getAreas(getNetworkConnection().getSiteId());
                // The site ID comes from the network connection, not from the call's arguments. A
                // null or empty area list ends the action here.
                if (meshAreas == null || meshAreas.isEmpty()) {
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_exportMeshDatabase"), "No data to export");
                    removePluginCallback("wlx_exportMeshDatabase");
                    break;
                }
                // The export and the file write run synchronously on the bridge thread. A null
                // file from writeExportFile answers "Failed to export", and every outcome removes
                // the entry.
                String meshDatabase = exportADKDB.exportMeshNetworks(meshAreas);
                File meshFile = exportLocalDB.writeExportFile(this, meshDatabase, Constants.MESH_DB_FILE_NAME);
                if (meshFile != null) {
                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_exportMeshDatabase"), meshFile.getPath());
                } else {
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_exportMeshDatabase"), "Failed to export");
                }
                removePluginCallback("wlx_exportMeshDatabase");
                break;
            }
            case "wlx_getSensorModelMessage": {
                String sensorModel = args.getString(0);
                // The first argument picks the sensor message. "GetDayLightReadingSM" answers the
                // reading as an int and keeps the entry on both paths.
                // "GetOccupancySensorOccupancySM" answers the occupancy value and removes the
                // entry. Any other name sends nothing and leaves the entry.
                if (sensorModel.equals("GetDayLightReadingSM")) {
                    factoryActionCreatorImpl.getDayLightSetServiceInstance().getDayLightCurrentReadingForDeviceDetails(args.getString(1), args.getString(2), args.getInt(3), new OnCallback<Integer, String>() {
                        @Override
                        public void onSuccess(Integer data) {
                            CooperLog.d("result==============================>", String.valueOf(data));
                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getSensorModelMessage"), data.intValue());
                        }

                        @Override
                        public void onError(String error) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getSensorModelMessage"), "Invalid");
                        }
                    });
                } else if (sensorModel.equals("GetOccupancySensorOccupancySM")) {
                    factoryActionCreatorImpl.getOccupancySetServiceInstance().getSensorOccupancyStatus(args.getString(1), args.getString(2), args.getInt(3), new OnCallback<OccupancyResponse, OccupancyResponse>() {
                        @Override
                        public void onSuccess(OccupancyResponse data) {
                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getSensorModelMessage"), data.getOccupancyValue());
                            removePluginCallback("wlx_getSensorModelMessage");
                        }

                        @Override
                        public void onError(OccupancyResponse error) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getSensorModelMessage"), "Unknown");
                            removePluginCallback("wlx_getSensorModelMessage");
                        }
                    });
                }
                break;
            }
            case "wlx_getDeviceAttribute":
                // Index 0 is read here on the bridge thread for logging, so a missing one leaves
                // execute before the UI runnable is posted.
                CooperLog.d("GET_DEVICE_ATTRIBUTE type ==>", args.getString(0));
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getDeviceConfigInstance().getDeviceAttribute(args.getString(0), args.getString(1), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    // Reading index 0 again for the log can throw. The result is
                                    // then printed as a stack trace and never sent.
                                    try {
                                        CooperLog.d(TAG, "Success Callback in getDeviceAttribute message==>" + args.getString(0) + result);
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getDeviceAttribute"), result);
                                        removePluginCallback("wlx_getDeviceAttribute");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String error) {

                                    CooperLog.d(TAG, "Error Callback in getDeviceAttribute message");
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getDeviceAttribute"), error);
                                    removePluginCallback("wlx_getDeviceAttribute");
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to get Vendor Model message: " + e.getMessage());
                        }
                    }
                });
                break;
            case "wlx_getEmergencyMode":
                // Same device-attribute call as wlx_getDeviceAttribute, stored under its own name,
                // so both can wait for answers at the same time without replacing each other's
                // context.
                CooperLog.d("GET_EMERGENCY_MODE_ATTRIBUTE type ==>", args.getString(0));
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getDeviceConfigInstance().getDeviceAttribute(args.getString(0), args.getString(1), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject result) {
                                    try {
                                        CooperLog.d(TAG, "Success Callback in getDeviceAttribute message==>" + args.getString(0) + result);
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getEmergencyMode"), result);
                                        removePluginCallback("wlx_getEmergencyMode");
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    CooperLog.d(TAG, "Error Callback in getDeviceAttribute message");
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getEmergencyMode"), error);
                                    removePluginCallback("wlx_getEmergencyMode");
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to get Vendor Model message: " + e.getMessage());
                        }
                    }
                });
                break;
            // Strings at indexes 0 and 1 and ints at 2 and 3. An exception is only logged, so the
            // entry stays.
            case "wlx_setDeviceAttribute":
                CooperLog.d("SET_DEVICE_ATTRIBUTE type ==>", args.getString(0));
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getDeviceConfigInstance().setDeviceAttribute(args.getString(0), args.getString(1), args.getInt(2), args.getInt(3), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    CooperLog.d(TAG, "Success Callback in setDeviceAttribute message" + result);
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_setDeviceAttribute"), result);
                                    removePluginCallback("wlx_setDeviceAttribute");
                                }

                                @Override
                                public void onError(String error) {

                                    CooperLog.d(TAG, "Error Callback in setDeviceAttribute message");
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setDeviceAttribute"), error);
                                    removePluginCallback("wlx_setDeviceAttribute");
                                }
                            });
                        } catch (Exception e) {
                            CooperLog.e(TAG, "Failed to get Vendor Model message: " + e.getMessage());
                        }
                    }
                });
                break;
            // Two strings and the JSON configuration at index 2 go to saveCCIConfiguration, and
            // every path removes the entry.
            case "wlx_updateCCIConfiguration":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            factoryActionCreatorImpl.getCCIServiceInstance().saveCCIConfiguration(args.getString(0), args.getString(1), args.getJSONObject(2), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateCCIConfiguration"), data);
                                    removePluginCallback("wlx_updateCCIConfiguration");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateCCIConfiguration"), error);
                                    removePluginCallback("wlx_updateCCIConfiguration");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateCCIConfiguration"), e.toString());
                            removePluginCallback("wlx_updateCCIConfiguration");
                        }
                    }
                });

                break;
            case "wlx_isDrUsedOnCciInput":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The Boolean result is unboxed before it is sent; errors are sent as
                            // their text.
                            factoryActionCreatorImpl.getDRServiceInstance().checkIfDrUsedOnCciInput(args.getString(0), new OnCallback<Boolean, String>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_isDrUsedOnCciInput"), result.booleanValue());
                                    removePluginCallback("wlx_isDrUsedOnCciInput");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_isDrUsedOnCciInput"), error.toString());
                                    removePluginCallback("wlx_isDrUsedOnCciInput");
                                }
                            });

                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_isDrUsedOnCciInput"), e.toString());
                            removePluginCallback("wlx_isDrUsedOnCciInput");
                        }
                    }
                });
                break;
            case "wlx_toggleOpenLoopCalibrateTestMode":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // This helper reports failure as a Boolean too, which is sent as its
                            // text, "true" or "false".
                            iOpenLoopSet.testMode(args.getString(0), args.getInt(1), new OnCallback<Boolean, Boolean>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_toggleOpenLoopCalibrateTestMode"), result.booleanValue());
                                    removePluginCallback("wlx_toggleOpenLoopCalibrateTestMode");
                                }

                                @Override
                                public void onError(Boolean result) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_toggleOpenLoopCalibrateTestMode"), result.toString());
                                    removePluginCallback("wlx_toggleOpenLoopCalibrateTestMode");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_toggleOpenLoopCalibrateTestMode"), e.toString());
                            removePluginCallback("wlx_toggleOpenLoopCalibrateTestMode");
                        }
                    }
                });

                break;
            case "wlx_setOpenLoopCalibrateGainLevel":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The gain at index 1 is read as an int, and the Boolean success is
                            // sent unboxed.
                            iOpenLoopSet.setOpenLoopGainValue(args.getString(0), args.getInt(1), new OnCallback<Boolean, String>() {
                                @Override
                                public void onSuccess(Boolean result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_setOpenLoopCalibrateGainLevel"), result.booleanValue());
                                    removePluginCallback("wlx_setOpenLoopCalibrateGainLevel");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setOpenLoopCalibrateGainLevel"), error.toString());
                                    removePluginCallback("wlx_setOpenLoopCalibrateGainLevel");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setOpenLoopCalibrateGainLevel"), e.toString());
                            removePluginCallback("wlx_setOpenLoopCalibrateGainLevel");
                        }
                    }
                });
                break;
            case "wlx_setCurrentOccupancyOccupiedState":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Two steps with both JSON objects: the state level goes to the
                            // gateway first, and only after that succeeds is
                            // setCurrentOccupancyOccupiedState called with the activity. An
                            // argument error before the first step is only logged.
                            factoryActionCreatorImpl.getOccupancySetServiceInstance().setStateLevelToCoconut(args.getJSONObject(0), args.getJSONObject(1), new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    try {
                                        factoryActionCreatorImpl.getOccupancySetServiceInstance().setCurrentOccupancyOccupiedState(cordova.getActivity(), args.getJSONObject(0), args.getJSONObject(1), new OnCallback<String, String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_setCurrentOccupancyOccupiedState"), result);
                                                removePluginCallback("wlx_setCurrentOccupancyOccupiedState");
                                            }

                                            @Override
                                            public void onError(String error) {
                                                PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setCurrentOccupancyOccupiedState"), error);
                                                removePluginCallback("wlx_setCurrentOccupancyOccupiedState");
                                            }
                                        });
                                    } catch (JSONException e) {
                                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setCurrentOccupancyOccupiedState"), e.getMessage());
                                        removePluginCallback("wlx_setCurrentOccupancyOccupiedState");
                                    }
                                }

                                @Override
                                public void onError(Object error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setCurrentOccupancyOccupiedState"), (String) error);
                                    removePluginCallback("wlx_setCurrentOccupancyOccupiedState");
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to set current Occupancy Set Level message: " + e.getMessage());
                        }
                    }
                });
                break;

            case "wlx_setCurrentOccupancySetMessages":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Two steps again: setOccupancySetToCoconut runs first, then
                            // updateSetting with null as its second value. No path removes the
                            // entry.
                            factoryActionCreatorImpl.getOccupancySetServiceInstance().setOccupancySetToCoconut(args.getJSONObject(0), args.getString(1), new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    try {
                                        factoryActionCreatorImpl.getOccupancySetServiceInstance().updateSetting(args.getJSONObject(0), null, new OnCallback<String, String>() {
                                            @Override
                                            public void onSuccess(String result) {
                                                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_setCurrentOccupancySetMessages"), result);
                                            }

                                            @Override
                                            public void onError(String error) {
                                                PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setCurrentOccupancySetMessages"), error);
                                            }
                                        });
                                    } catch (JSONException e) {
                                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setCurrentOccupancySetMessages"), e.getMessage());
                                    }
                                }

                                @Override
                                public void onError(Object error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setCurrentOccupancySetMessages"), (String) error);
                                }
                            });

                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to set Current Occupancy Set message: " + e.getMessage());
                        }
                    }
                });
                break;
            case "wlx_getCeilingSensorFromArea":
                try {
                    // Runs on the bridge thread inside a try, so argument errors are answered with
                    // their message instead of leaving execute.
                    factoryActionCreatorImpl.getDeviceServiceInstance().getSensorDevicesInArea(args.getString(0), args.getString(1), new OnCallback<JSONObject, String>() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getCeilingSensorFromArea"), data);
                            removePluginCallback("wlx_getCeilingSensorFromArea");
                        }

                        @Override
                        public void onError(String error) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getCeilingSensorFromArea"), error);
                            removePluginCallback("wlx_getCeilingSensorFromArea");
                        }
                    });
                } catch (JSONException e) {
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getCeilingSensorFromArea"), e.getMessage());
                    removePluginCallback("wlx_getCeilingSensorFromArea");
                }
                break;
            case "wlx_raiseLowerSelectionWallStationCustomConfiguration":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // delta is -1 when the zone ID at index 3 matches, ignoring case, the
                            // zoneId inside the object at index 2. Otherwise it is the int at
                            // index 4, which is read only in that case. Index 3 "Z1" with zoneId
                            // "z1" gives -1; "Z2" with index 4 = 10 gives 10.
                            int delta = args.getString(3).equalsIgnoreCase(args.getJSONObject(2).getString("zoneId")) ? -1 : args.getInt(4);
                            // buttonValue 1 becomes true, and any other number becomes false.
                            WsButtonRaiseLowerConfig wsButtonRaiseLowerConfig = new WsButtonRaiseLowerConfig(args.getJSONObject(2).getInt("buttonValue") == 1, args.getString(0),
                                    args.getInt(1), args.getJSONObject(2).getString("zoneId"), args.getString(3), delta);
                            // The factory picks the configuration service for this config object.
                            // The entry is kept after either answer.
                            factoryActionCreatorImpl.getWallStationConfigServiceInstance(wsButtonRaiseLowerConfig).configure(new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_raiseLowerSelectionWallStationCustomConfiguration"), result);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_raiseLowerSelectionWallStationCustomConfiguration"), error);
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_raiseLowerSelectionWallStationCustomConfiguration"), "Json Error in setting Raise/Lower custom button configuration");
                        }
                    }
                });
                break;
            case "wlx_zoneSelectionWallStationCustomConfiguration":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same delta rule as the raise/lower case, with the zoneLevel int
                            // taken from the object at index 2.
                            int delta = args.getString(3).equalsIgnoreCase(args.getJSONObject(2).getString("zoneId")) ? -1 : args.getInt(4);
                            WsButtonZoneConfig wsButtonZoneConfig = new WsButtonZoneConfig(args.getString(0), args.getInt(1), args.getJSONObject(2).getString("zoneId"),
                                    args.getJSONObject(2).getInt("zoneLevel"), args.getString(3), delta);
                            factoryActionCreatorImpl.getWallStationConfigServiceInstance(wsButtonZoneConfig).configure(new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_zoneSelectionWallStationCustomConfiguration"), result);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_zoneSelectionWallStationCustomConfiguration"), error);
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_zoneSelectionWallStationCustomConfiguration"), "Json Error in setting Zone Level custom button configuration");
                        }
                    }
                });
                break;
            case "wlx_noActionSelectionWallStationCustomConfiguration":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Three arguments, a string, an int and a string, are all this button
                            // configuration takes.
                            WsButtonNoActionConfig wsButtonNoActionConfig = new WsButtonNoActionConfig(args.getString(0), args.getInt(1), args.getString(2));
                            factoryActionCreatorImpl.getWallStationConfigServiceInstance(wsButtonNoActionConfig).configure(new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_noActionSelectionWallStationCustomConfiguration"), result);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_noActionSelectionWallStationCustomConfiguration"), error);
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_noActionSelectionWallStationCustomConfiguration"), "Json Error in setting No Action custom button configuration");
                        }
                    }
                });
                break;
            case "wlx_sceneSelectionWallStationCustomConfiguration":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // sceneId and sceneUniqueId come from the object at index 2, and the
                            // string at index 3 completes the config.
                            WsButtonSceneConfig wsButtonSceneConfig = new WsButtonSceneConfig(args.getString(0), args.getInt(1), args.getJSONObject(2).getString("sceneId"),
                                    args.getJSONObject(2).getInt("sceneUniqueId"), args.getString(3));
                            factoryActionCreatorImpl.getWallStationConfigServiceInstance(wsButtonSceneConfig).configure(new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_sceneSelectionWallStationCustomConfiguration"), result);
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_sceneSelectionWallStationCustomConfiguration"), error);
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_sceneSelectionWallStationCustomConfiguration"), "Json Error in setting Select Scene custom button configuration");
                        }
                    }
                });
                break;
            case "wlx_clearDeviceDetailsHPOTimerOnExit":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // args.get(2) passes the third value untyped. Both answers are wrapped
                            // as {"result": text}. An argument error reaches the empty catch, so
                            // nothing is sent and the entry stays.
                            factoryActionCreatorImpl.getDeviceConfigInstance().clearDeviceDetailsHPOTimerOnExit(args.getString(0), args.getString(1), args.get(2), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_clearDeviceDetailsHPOTimerOnExit"), new JSONObject().put("result", result));
                                    } catch (JSONException e) {
                                        CooperLog.w(TAG, e.getMessage());
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    try {
                                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_clearDeviceDetailsHPOTimerOnExit"), new JSONObject().put("result", error));
                                    } catch (JSONException e) {
                                        CooperLog.w(TAG, e.getMessage());
                                    }
                                }
                            });
                        } catch (JSONException e) {

                        }
                    }
                });
                break;
            case "wlx_forceRemoveOccupancy":
                // Bridge-thread call. Both payloads are cast to String, and the entry is kept.
                factoryActionCreatorImpl.getOccupancyServiceInstance().forceRemoveOccupancy(args.getString(0), args.getString(1), new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_forceRemoveOccupancy"), (String) result);
                    }

                    @Override
                    public void onError(Object error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_forceRemoveOccupancy"), (String) error);
                    }
                });
                break;
            case "wlx_deviceList":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Pool-thread call with two strings. A JSONArray comes back and is
                            // sent as an array.
                            DeviceDiscoveryImpl deviceDiscoveryImpl = new DeviceDiscoveryImpl();
                            deviceDiscoveryImpl.getDeviceList(args.getString(0),args.getString(1),new OnCallback<JSONArray, String>() {
                                @Override
                                public void onSuccess(JSONArray result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_deviceList"), result);
                                    removePluginCallback("wlx_deviceList");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_deviceList"), error.toString());
                                    removePluginCallback("wlx_deviceList");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_deviceList"), e.toString());
                            removePluginCallback("wlx_deviceList");
                        }
                    }
                });
                break;
            case "wlx_getDeviceAndZoneDetails":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String areaId = args.getString(0);
                            // A synchronous call. A null object means the details could not be
                            // built, and it is answered as an error.
                            JSONObject deviceAndZones = new DeviceDiscoveryImpl().getDeviceAndZones(areaId);
                            new HashMap<>();
                            if (deviceAndZones != null) {
                                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getDeviceAndZoneDetails"), deviceAndZones);
                                removePluginCallback("wlx_getDeviceAndZoneDetails");
                            } else {
                                PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getDeviceAndZoneDetails"), "Unable to fetch the device details");
                                removePluginCallback("wlx_getDeviceAndZoneDetails");
                            }
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getDeviceAndZoneDetails"), e.toString());
                            removePluginCallback("wlx_getDeviceAndZoneDetails");
                        }
                    }
                });
                break;
            case "wlx_getZoneDeviceList":
                // Bridge-thread device list for the value at index 0.
                factoryActionCreatorImpl.getDeviceServiceInstance().getDevices(args.getString(0), new OnCallback<JSONObject, String>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getZoneDeviceList"), result);
                        removePluginCallback("wlx_getZoneDeviceList");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getZoneDeviceList"), error);
                        removePluginCallback("wlx_getZoneDeviceList");
                    }
                });
                break;
            case "wlx_stopIdentification":
                // Stops identification with flag false on the bridge thread;
                // wlx_startIdentification sends true from the UI thread.
                new DeviceIdentification().deviceIdentification(false, args.getString(0), args.getString(1), new OnCallback<String, String>() {

                    @Override
                    public void onSuccess(String result) {

                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_stopIdentification"), result);
                        removePluginCallback("wlx_stopIdentification");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_stopIdentification"), error);
                        removePluginCallback("wlx_stopIdentification");
                    }
                });
                break;
            case "wlx_startIdentification":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // An argument error is only logged, which leaves the entry in place
                            // and sends nothing.
                            new DeviceIdentification().deviceIdentification(true, args.getString(0), args.getString(1), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_startIdentification"), result);
                                        removePluginCallback("wlx_startIdentification");
                                    } catch (Exception e) {
                                        CooperLog.e(TAG, "Failed to start Device Identification: " + e.getMessage());
                                    }
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_startIdentification"), error);
                                    removePluginCallback("wlx_startIdentification");
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to start Device Identification: " + e.getMessage());
                        }
                    }
                });
                break;
            case "wlx_isBluetoothEnabled":
                // The entry is kept. isBluetoothEnabled answers using the adapter that
                // initBleAdapter fetched at the top of execute.
                isBluetoothEnabled(callBackContextMapping.get("wlx_isBluetoothEnabled"));
                break;
            case "wlx_removeSite":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // Runs on the UI thread; an argument error is logged without an
                            // answer.
                            factoryActionCreatorImpl.getSiteServiceInstance().removeSite(args.getString(0), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_removeSite"), result);
                                    removePluginCallback("wlx_removeSite");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_removeSite"), error.toString());
                                    removePluginCallback("wlx_removeSite");
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to remove site: " + e.getMessage());
                        }
                    }
                });
                break;
            case "wlx_initiateBackup": {
                // BackUpSync is initialised with the device's ANDROID_ID before every backup, and
                // the plugin itself is passed to it. Neither callback removes the entry.
                String deviceUUID = Settings.Secure.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                backUpSync.initialize(deviceUUID);
                backUpSync.singleSiteBackUp(this, args.getString(0), new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {

                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_initiateBackup"), result);
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_initiateBackup"), error);
                    }
                });
                break;
            }
            case "wlx_initiateRestore":
                try {
                    String deviceUUID1 = Settings.Secure.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);

                    Context applicationContext = cordova.getActivity().getApplicationContext();

                    // The app's version name and the ANDROID_ID prepare RestoreSite. A failed
                    // package lookup answers VERSION_FAILURE and removes the entry.
                    String versionName = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
                    restoreSite.initialize(deviceUUID1, versionName);

                    restoreSite.restoreData(args.getString(0), args.getString(1), new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String result) {

                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_initiateRestore"), result);
                            removePluginCallback("wlx_initiateRestore");

                        }

                        @Override
                        public void onError(String error) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_initiateRestore"), error);
                            removePluginCallback("wlx_initiateRestore");

                        }
                    });
                } catch (PackageManager.NameNotFoundException e) {
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_initiateRestore"), Constants.RestoreSite.VERSION_FAILURE);
                    removePluginCallback("wlx_initiateRestore");
                }
                break;
            case "wlx_initiateMultiRestore":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String deviceUUID = Settings.Secure.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                            Gson gson = new Gson();
                            // Gson maps the JSON array at index 1 onto SiteInfoWithBlob objects.
                            // Any exception, whether from arguments, parsing or the package
                            // lookup, answers MULTI_SITE_RESTORE_FAILED. No path removes the
                            // entry.
                            SiteInfoWithBlob[] siteInfoWithBlobArray = gson.fromJson(args.getJSONArray(1).toString(), SiteInfoWithBlob[].class);
                            Context applicationContext = cordova.getActivity().getApplicationContext();
                            String versionName = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
                            restoreSite.initialize(deviceUUID, versionName);

                            restoreSite.multiRestoreSiteData(args.getString(0), siteInfoWithBlobArray,
                                    new OnCallback<String, String>() {
                                        @Override
                                        public void onSuccess(String result) {
                                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_initiateMultiRestore"), result);
                                        }

                                        @Override
                                        public void onError(String error) {
                                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_initiateMultiRestore"), error);
                                        }
                                    });
                        }  catch (Exception exception) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_initiateMultiRestore"), Constants.RestoreSite.MULTI_SITE_RESTORE_FAILED);
                        }
                    }
                });
                break;
            case "wlx_enableBgSync":
                // Schedules the background sync (BackupWorkManager) once a day; a sync already
                // scheduled is kept.
                WorkManager.getInstance(cordova.getActivity()).enqueueUniquePeriodicWork(BACKGROUND_SYNC_WORK,
                        ExistingPeriodicWorkPolicy.KEEP, new PeriodicWorkRequest.Builder(BackupWorkManager.class, 1, TimeUnit.DAYS).build());
                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_enableBgSync"), Constants.TIMER_SET_FOR_BG_SYNC);
                removePluginCallback("wlx_enableBgSync");
                break;
            case "wlx_cancelBGSync":
                // Cancels by the same unique name used when scheduling. The success answer is sent
                // without waiting for the cancel and whether or not any work was scheduled.
                WorkManager.getInstance(cordova.getActivity()).cancelUniqueWork(BACKGROUND_SYNC_WORK);
                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_cancelBGSync"), Constants.SYNC_CANCELLED_SUCCESSFULLY);
                removePluginCallback("wlx_cancelBGSync");
                break;
            case "wlx_setAuthToken":
                // Passes both strings to UserToken and answers at once, without checking the
                // outcome.
                UserToken.getInstane().setUserToken(args.getString(0), args.getString(1));
                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_setAuthToken"), Constants.TOKEN_STORED_SUCCESSFULLY);
                removePluginCallback("wlx_setAuthToken");
                break;
            case "wlx_getAuthToken": {
                String userToken = UserToken.getInstane().getUserToken(args.getString(0));
                // A null or blank token is sent as null: "  " trims to length 0 and gives null,
                // while "abc" is sent as it is.
                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getAuthToken"), userToken != null && userToken.trim().length() > 0 ? userToken : null);
                removePluginCallback("wlx_getAuthToken");
                break;
            }
            case "wlx_deleteAuthToken":
                // On success the IS_LOGOUT preference is set to true before the answer is sent.
                if (UserToken.getInstane().deleteUserToken(args.getString(0))) {
                    GenericSharedPreference.getInstance().putBoolean(Constants.IS_LOGOUT, true);
                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_deleteAuthToken"), Constants.TOKEN_DELETED_SUCCESSFULLY);
                    removePluginCallback("wlx_deleteAuthToken");
                } else {
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_deleteAuthToken"), Constants.FAILED_TO_DELETE_TOKEN);
                    removePluginCallback("wlx_deleteAuthToken");
                }
                break;
            case "wlx_setDeviceUUID":
                // Stores the given UUID in UserToken. The ANDROID_ID read by the backup and
                // restore actions is a separate value.
                UserToken.getInstane().setDeviceUUID(args.getString(0));
                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_setDeviceUUID"), Constants.DEVICE_UUID_STORED_SUCCESSFULLY);
                removePluginCallback("wlx_setDeviceUUID");
                break;
            case "wlx_captureBackgroundSyncLog": {
                String strLine = args.getString(0);
                // The entry for this action is kept after its "Success" answer.
                BackgroundSync.getInstance().captureLog(strLine);

                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_captureBackgroundSyncLog"), "Success");
                break;
            }
            case "wlx_exportBackgroundSyncLogs": {
                // Sends whatever BackgroundSync has captured so far, and the entry is kept.
                String strExportLogs =  BackgroundSync.getInstance().getCapturedLogs();
                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_exportBackgroundSyncLogs"), strExportLogs);
                break;
            }
            case "wlx_uploadDiagnosticsLogFiles": {
                String deviceUUID = Settings.Secure.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                // Initialised with ANDROID_ID like the backup action. The entry is kept after
                // either answer.
                backUpSync.initialize(deviceUUID);
                backUpSync.UploadDiagnosticsLogFiles(new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_uploadDiagnosticsLogFiles"), result);
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_uploadDiagnosticsLogFiles"), error);
                    }
                });
                break;
            }

            case "wlx_disconnectNetwork":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // Runs on the UI thread. It disconnects the supplier's connection and
                            // removes the entry after the answer.
                            getInstanceSupplier().getNetworkConnection().disconnect(new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_disconnectNetwork"), "success");
                                    removePluginCallback("wlx_disconnectNetwork");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_disconnectNetwork"), error);
                                    removePluginCallback("wlx_disconnectNetwork");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_disconnectNetwork"), e.toString());
                            removePluginCallback("wlx_disconnectNetwork");
                        }
                    }
                });
                break;
            case "wlx_checkBlob": {
                // Initialised with ANDROID_ID before the blob check for the value at index 0.
                String androidId = Settings.Secure.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                backUpSync.initialize(androidId);
                backUpSync.checkBlob(args.getString(0), new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String data) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_checkBlob"), data);
                        removePluginCallback("wlx_checkBlob");
                    }

                    @Override
                    public void onError(String error) {
                        // errors are reported through the success callback
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_checkBlob"), error);
                        removePluginCallback("wlx_checkBlob");
                    }
                });
                break;
            }
            case "wlx_selectFile":
                // askUserForStoragePermission reads its URL only for wlx_firmwareDownload. For
                // this type it calls selectFile once storage access allows it.
                askUserForStoragePermission(" ", "wlx_selectFile");
                break;
            case "wlx_importLocalDatabase":
                try {
                    // Takes no arguments. An IOException from starting the import answers
                    // FILE_NOT_FOUND and removes the entry.
                    importLocalDB.importData(new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String result) {
                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_importLocalDatabase"), result);
                            removePluginCallback("wlx_importLocalDatabase");
                        }

                        @Override
                        public void onError(String error) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_importLocalDatabase"), error);
                            removePluginCallback("wlx_importLocalDatabase");
                        }
                    });
                } catch (IOException e) {
                    CooperLog.d(TAG, "DB file not Found " + e.getMessage());
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_importLocalDatabase"), Constants.FILE_NOT_FOUND);
                    removePluginCallback("wlx_importLocalDatabase");
                }
                break;
            case "wlx_clearDB":
                try {
                    // Uses the no-argument getInstance; initDBClass made the first call with the
                    // activity. The entry is kept on every path.
                    DatabaseHelper.getInstance().clearDatabase(new OnCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_clearDB"), ((String) result));
                        }

                        @Override
                        public void onError(Object error) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_clearDB"), (String) error);
                        }
                    });
                } catch (Exception e) {
                    CooperLog.e(TAG, "Failed to clear DB: " + e.getMessage());
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_clearDB"), Constants.FAILED_TO_CLEAR_DB);
                }
                break;
            case "wlx_checkAndUpdateOldVersionedSites":
                // The installed app's version name drives the update. The entry is removed only
                // when the package lookup fails.
                context = cordova.getActivity().getApplicationContext();
                try {
                    String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    updateDb.updateOldSiteData(versionName, new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String result) {

                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_checkAndUpdateOldVersionedSites"), result);
                        }

                        @Override
                        public void onError(String error) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkAndUpdateOldVersionedSites"), error);
                        }
                    });
                } catch (PackageManager.NameNotFoundException e) {
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkAndUpdateOldVersionedSites"), Constants.FAILED_TO_UPDATE_DB);
                    removePluginCallback("wlx_checkAndUpdateOldVersionedSites");
                }
                break;
            case "wlx_checkIfAnyOlderVersionSitesExist":
                context = cordova.getActivity().getApplicationContext();
                try {
                    String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    // Asks whether any site predates the installed version name. Both answers
                    // remove the entry.
                    updateDb.checkIfOldVersionedSitesExists(versionName, new OnCallback<Boolean, String>() {
                        @Override
                        public void onSuccess(Boolean result) {

                            PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_checkIfAnyOlderVersionSitesExist"), result.booleanValue());
                            removePluginCallback("wlx_checkIfAnyOlderVersionSitesExist");
                        }

                        @Override
                        public void onError(String error) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkIfAnyOlderVersionSitesExist"), error);
                            removePluginCallback("wlx_checkIfAnyOlderVersionSitesExist");
                        }
                    });
                } catch (PackageManager.NameNotFoundException e) {
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkIfAnyOlderVersionSitesExist"), Constants.FAILED_TO_UPDATE_DB);
                    removePluginCallback("wlx_checkIfAnyOlderVersionSitesExist");
                }
                break;
            case "wlx_upgradeDB":
                // Takes no arguments, and the entry is kept after either answer.
                updateDb.updateDB(new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_upgradeDB"), result);
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_upgradeDB"), error);
                    }
                });
                break;
            case "wlx_createSite":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // Runs on the UI thread. The site JSON at index 0 goes to createSite,
                            // and the created site comes back as an object.
                            factoryActionCreatorImpl.getSiteServiceInstance().createSite(args.getJSONObject(0), new OnCallback<JSONObject, String>() {
                                @Override
                                public void onSuccess(JSONObject data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_createSite"), data);
                                    removePluginCallback("wlx_createSite");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_createSite"), error);
                                    removePluginCallback("wlx_createSite");
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to create site: " + e.getMessage());
                        }
                    }
                });
                break;
            case "wlx_updateSite":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // Runs on the UI thread. A failure arrives as a DBError and is sent as
                            // its text.
                            factoryActionCreatorImpl.getSiteServiceInstance().updateSite(args.getJSONObject(0), new OnCallback<String, DBError>() {
                                @Override
                                public void onSuccess(String data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateSite"), data);
                                    removePluginCallback("wlx_updateSite");
                                }

                                @Override
                                public void onError(DBError error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateSite"), error.toString());
                                    removePluginCallback("wlx_updateSite");
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to update site: " + e.getMessage());
                        }
                    }
                });
                break;
            case "wlx_setSiteData":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            localDBImport.saveData(args.getString(0), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    // instanceof String is false only for null, so a null result
                                    // sends nothing. Other texts are sent and the entry kept; only
                                    // FINISHED_ALL_REQUEST removes it.
                                    if (result instanceof String) {
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_setSiteData"), result);
                                        if (result.equals(Constants.FINISHED_ALL_REQUEST)) {
                                            removePluginCallback("wlx_setSiteData");
                                        }
                                    }

                                }

                                @Override
                                public void onError(String error) {
                                    // Only the TEMPLATE_DATA_EMPTY error removes the entry. Other
                                    // errors are sent and leave the entry in place for further
                                    // results.
                                    if (error instanceof String) {
                                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_setSiteData"), error);
                                        if (error.equals(Constants.Templates.TEMPLATE_DATA_EMPTY))
                                            removePluginCallback("wlx_setSiteData");
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to set Site data: " + e.getMessage());
                        }
                    }
                });
                break;
            case "wlx_getSiteData":
                // Bridge-thread read of the site data for the value at index 0.
                localDBImport.getData(args.getString(0), new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String data) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getSiteData"), data);
                        removePluginCallback("wlx_getSiteData");
                    }

                    @Override
                    public void onError(DBError error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getSiteData"), error.toString());
                        removePluginCallback("wlx_getSiteData");
                    }
                });
                break;
            case "wlx_getDeviceDetails":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        try {
                            // Runs on the UI thread. The JSONException path sends Constants.ERROR
                            // but keeps the entry.
                            factoryActionCreatorImpl.getDeviceServiceInstance().getDeviceDetails(args.getString(0), new OnCallback() {
                                @Override
                                public void onSuccess(Object result) {
                                    CooperLog.d("native device details response==>", result.toString());
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getDeviceDetails"), (JSONObject) result);
                                    removePluginCallback("wlx_getDeviceDetails");
                                }

                                @Override
                                public void onError(Object error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getDeviceDetails"), (String) error);
                                    removePluginCallback("wlx_getDeviceDetails");
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Failed to GET_DEVICE_DETAILS: " + e.getMessage());
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getDeviceDetails"), Constants.ERROR);
                        }
                    }
                });

                break;
            case "wlx_getBatteryWallStationLevel":
                cordova.getActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // Takes no arguments; the level is cast to String before it is sent.
                        factoryActionCreatorImpl.getDeviceConnectInstance().getBatteryWallStationLevel(new OnCallback() {
                            @Override
                            public void onSuccess(Object level) {
                                PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getBatteryWallStationLevel"), (String) level);
                                removePluginCallback("wlx_getBatteryWallStationLevel");
                            }

                            @Override
                            public void onError(Object error) {
                                PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getBatteryWallStationLevel"), (String) error);
                                removePluginCallback("wlx_getBatteryWallStationLevel");
                            }
                        });
                    }
                });
                break;
            case "wlx_scan":
                // Both permission helpers may send an error to the wlx_scan context and then
                // return. Execution continues to the adapter check, so with the adapter on, the
                // scan starts after such an error.
                askUserForBluetoothPermission("wlx_scan");
                askUserForlocationPermission();
                if (bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
                    // The arguments are kept in scanArgs, while scanBLEDevices works from the
                    // array passed to it.
                    scanArgs = args;
                    scanBLEDevices(args);
                } else {
                    // With the adapter off or missing, the error is sent and the entry stays.
                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_scan"), Constants.PLEASE_ENABLE_BLE_TRY_AGAIN);
                }
                break;
            case "wlx_checkNetworkConnection":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            // Checked on the pool thread when the runnable runs. Any exception,
                            // whatever its source, is answered as "Unable to Connect Network".
                            if (bluetoothAdapter.isEnabled()) {
                                // Neither connect callback removes the entry. disconnectNetwork
                                // also answers this same context when Bluetooth turns off.
                                getInstanceSupplier().getNetworkConnection().connectToNetwork(args.getString(0), args.getString(1), new OnCallback<JSONObject, JSONObject>() {
                                    @Override
                                    public void onSuccess(JSONObject result) {
                                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), result);
                                    }

                                    @Override
                                    public void onError(JSONObject result) {
                                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), result);
                                    }
                                });
                            } else {
                                networkConnection.createNetworkJsonObject(jsonObject, false, "Please Turn ON Mobile Bluetooth");
                                PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), jsonObject);
                            }
                        } catch (Exception e) {
                            CooperLog.d("CHECK_NETWORK_CONNECTION", e.getMessage());
                            networkConnection.createNetworkJsonObject(jsonObject, false, "Unable to Connect Network");
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), jsonObject);
                        }
                    }
                });
                break;
            case "wlx_getAreaList":
                // Set before the query, as in wlx_getAreas.
                currentSiteId = args.getString(0);
                factoryActionCreatorImpl.getAreaServiceInstance().getAreaList(args.getString(0), new OnCallback<JSONObject, String>() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getAreaList"), result);
                        removePluginCallback("wlx_getAreaList");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getAreaList"), error);
                        removePluginCallback("wlx_getAreaList");
                    }
                });
                break;
            case "wlx_getWallStationList":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Pool-thread call; the wallstation list arrives as a string and is
                            // sent as one.
                            factoryActionCreatorImpl.getDeviceServiceInstance().getWSDevicesInArea(args.getString(0), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getWallStationList"), result);
                                    CooperLog.d(TAG, "In getAllWallstations success callback: ");
                                    removePluginCallback("wlx_getWallStationList");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getWallStationList"), error);
                                    CooperLog.d(TAG, "In getAllWallstations error callback: ");
                                    removePluginCallback("wlx_getWallStationList");
                                }
                            });
                        } catch (JSONException e) {
                            CooperLog.e(TAG, "Json Error in Get Wallstation List : " + e.getMessage());
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getWallStationList"), "Json Error in getting Wallstation devices in area");
                            removePluginCallback("wlx_getWallStationList");
                        }
                    }
                });
                break;
            case "wlx_updateGroupName":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = args.getJSONObject(0);
                            // Uses the static currentSiteId left by the last area-listing action,
                            // which is null after wlx_getAllSites. Success answers the fixed text
                            // "completed".
                            factoryActionCreatorImpl.getZoneServiceInstance().updateZoneNameHetLet(currentSiteId, jsonObject, coconutWrapper, new OnCallback<String, Object>() {
                                @Override
                                public void onSuccess(String result) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_updateGroupName"), "completed");
                                    removePluginCallback("wlx_updateGroupName");
                                }

                                @Override
                                public void onError(Object error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateGroupName"), error.toString());
                                    removePluginCallback("wlx_updateGroupName");
                                }
                            });
                        } catch (Exception e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_updateGroupName"), Constants.Zone.FAILED_TO_UPDATE_ZONE_SETTINGS);
                            CooperLog.e(TAG, "Failed to update Group Name: " + e.getMessage());
                            removePluginCallback("wlx_updateGroupName");
                        }
                    }
                });
                break;
            case "wlx_getOpenLoopSetList":
                cordova.getThreadPool().execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The JSONArray is sent as its JSON text.
                            iOpenLoopSet.getOpenLoopSetList(args.getString(0), new OnCallback<JSONArray, String>() {
                                @Override
                                public void onSuccess(JSONArray data) {
                                    PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getOpenLoopSetList"), data.toString());
                                    removePluginCallback("wlx_getOpenLoopSetList");
                                }

                                @Override
                                public void onError(String error) {
                                    PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getOpenLoopSetList"), error);
                                    removePluginCallback("wlx_getOpenLoopSetList");
                                }
                            });
                        } catch (JSONException e) {
                            PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getOpenLoopSetList"), e.toString());
                            removePluginCallback("wlx_getOpenLoopSetList");
                        }
                    }
                });
                break;
            case "wlx_initialize":
                // Registers this plugin with the supplier and builds the SILABS factory. No answer
                // is sent, and the entry stays.
                getInstanceSupplier().setEatonWBLE(this);
                factoryActionCreatorImpl = new FactoryActionCreatorImpl(cordova, FactoryVendor.SILABS);
                break;
            case "wlx_getAreasByTemplate":
                currentSiteId = args.getString(0);
                // Sets the current site before the template-based area query.
                factoryActionCreatorImpl.getAreaServiceInstance().getAreasByTemplate(args.getString(0),new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String data) {
                        PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_getAreasByTemplate"), data);
                        removePluginCallback("wlx_getAreasByTemplate");
                    }

                    @Override
                    public void onError(String error) {
                        PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_getAreasByTemplate"), error);
                        removePluginCallback("wlx_getAreasByTemplate");
                    }
                });
                break;
            case "wlx_getDeviceUuid":
                // Once past the storage check, getDeviceUUID answers with ANDROID_ID and the entry
                // is removed.
                askUserForStoragePermission(" ", "wlx_getDeviceUuid");
                break;

            default:
                // Returning false makes Cordova report the action as invalid. The context mapped
                // above stays in the map.
                isValidAction = false;
                break;
        }
        return isValidAction;
    }


	/**
	 * Initializes the Coconut and Macaroon libraries on a background handler thread.
	 */
	private void initMacaroonLib(){
		BluejayObserver bluejayObserver = new BluejayObserver();
		BluejayWrapper bluejayWrapper = new BluejayWrapper(bluejayObserver);
		MacaroonWrapper macaroonWrapper = new MacaroonWrapper();
		// The wrapper receives the same map object, so contexts stored by execute can be answered
		// from inside it, which is how wlx_raiseOrLowerAreaLevel gets its answer.
		coconutWrapper = new CoconutWrapper(callBackContextMapping);
		// networkConnection comes from injection, so this method has to run after the inject call
		// in initialize.
		networkConnection.setBluejayWrapper(bluejayWrapper);
		networkConnection.setMacaroonWrapper(macaroonWrapper);
		networkConnection.setCoconutWrapper(coconutWrapper);
		// The listener gets the BLE adapter handler from the connection and is registered with the
		// observer that the Bluejay wrapper was built with.
		BluejayListner bluejayListner = new BluejayListner(networkConnection.getBleAdapterHandler());
		bluejayObserver.addObserver(bluejayListner);
		// A dedicated looper thread keeps the library startup off the main thread; onDestroy quits
		// it.
		backgroundThread = new HandlerThread("HandlerThread");
		backgroundThread.start();
		Looper looper = backgroundThread.getLooper();
		Handler bgHandler = new Handler(looper);
		// Runs in order on the handler thread: Coconut first, then Macaroon init and start. The
		// posted task runs after initialize has returned.
		bgHandler.post(() -> {
					CooperLog.d(TAG,"Macaroon.init(new BluejayWrapper());");
					Coconut.init(coconutWrapper);
					Macaroon.init(bluejayWrapper,macaroonWrapper);
					Macaroon.start();
				});
	}


	/**
	 * Initialize a BluetoothAdapter and remove the previous proxy connection instance.
	 */
	private void initBleAdapter() {
		// Only a null adapter is fetched again, which happens on the first execute and after
		// mReceiver clears it when Bluetooth turns off. That is also the only time the old proxy
		// connection is removed.
		if (bluetoothAdapter == null) {
			getNetworkConnection().removeInstanceOfProxyConnection();
			// Missing BLE support is only logged, and the adapter is still fetched.
			if (!cordova.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
				CooperLog.w(TAG, "This hardware does not support Bluetooth Low Energy.");
			}
			final BluetoothManager bluetoothManager = (BluetoothManager) cordova.getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
			// BluetoothManager.getAdapter returns null on hardware without Bluetooth. The field
			// then stays null, and the next execute tries again.
			bluetoothAdapter = bluetoothManager.getAdapter();
		}
		// Called on every execute with the current adapter.
		BluetoothScanner.getInstance(cordova.getActivity(), bluetoothAdapter);

	}

	/**
	 *
	 * @function isBluetoothEnabled
	 * @purpose Method to check whether the bluetooth is turned on or not
	 * @param callbackContext
	 */

	private void isBluetoothEnabled(final CallbackContext callbackContext) {
		// Reads the adapter that initBleAdapter fetched just before, within the same execute.
		if (bluetoothAdapter.isEnabled()) {
			PluginCallback.getInstance().setSuccessResponse(callbackContext);
		} else {
			PluginCallback.getInstance().setErrorResponse(callbackContext,  "Please Turn ON Mobile Bluetooth");
		}
	}


	/**
	 * Handles the results of the Bluetooth enable request (1) and the file selection (1234).
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			// Activity.RESULT_OK is the only outcome that counts as enabled; every other result
			// code is reported as the user not enabling Bluetooth.
			if (resultCode == Activity.RESULT_OK) {
				if(enableBluetoothCallback != null) {
					enableBluetoothCallback.success();
				}
			} else {
				if(enableBluetoothCallback != null) {
					enableBluetoothCallback.error(Constants.USER_DID_NOT_ENABLE_BLUETOOTH);
				}
			}
			// Cleared after either outcome, so a later result with code 1 reaches no callback.
			enableBluetoothCallback = null;
			break;
		case 1234 :
			// With result code 2 or no intent data, an error is sent only when the data is null
			// and a wlx_selectFile context is still mapped. Code 2 with data sends nothing. Any
			// other result goes to the selector that selectFile created.
			if(resultCode == 2 || data == null){
				if(data == null && callBackContextMapping.containsKey("wlx_selectFile")){
					PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_selectFile"),Constants.FILE_LOCATION_ERROR);
				}
			} else {
				fileSelector.fileSelectorResponse(requestCode, resultCode, data);
			}
			break;
		}
	}

	/**
	 * This method is used to the scan bluetooth devices with the given MAC address.
	 *
	 * @param args 1. 1st argument (String[]) - List of MAC addresses.
	 *             2. 2nd argument (Number) - Scan timeout.
	 */
	private void scanBLEDevices(JSONArray args) {
		// Collects the strings in the first argument, then starts the factory scan with this
		// plugin, those strings and the adapter.
		List<String> licenseProductCodes = new ArrayList<>();
		try {
			JSONArray scanArgumentArray;
			scanArgumentArray = args.getJSONArray(0);
			// When index 1 is missing or not a number, this read throws, and the outer catch logs
			// a warning with no scan and no answer.
			args.getInt(1);

			for (int areaSize = 0; areaSize < scanArgumentArray.length(); areaSize++) {
				try {
					// An element that cannot be read as a string is logged and skipped, and the
					// remaining elements still go into the list.
					licenseProductCodes.add(scanArgumentArray.getString(areaSize));
				} catch (JSONException e) {
					CooperLog.w(TAG, e.getMessage());
				}
			}
			factoryActionCreatorImpl.getDeviceScanInstance().scanDevices(this, licenseProductCodes, bluetoothAdapter,new OnCallback() {
						@Override
						public void onSuccess(Object data) {
							// Strings and Device objects are sent as they arrive, a Device as its
							// JSON form; other types are dropped. The wlx_scan entry is not
							// removed here, so each device found goes to the same context.
							if (data instanceof String) {
								PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_scan"), (String) data);
							} else if (data instanceof Device) {
								Device device = (Device) data;
								PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_scan"), device.asJSONObject());
							}
						}

						@Override
						public void onError(Object error) {
							PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_scan"), (String) error);
						}
					});
		} catch (JSONException e) {
			CooperLog.w(TAG, e.getMessage());
		}
	}

	/**
	 * Asking User for storage permission
	 * @param fileUrl firmware file url, used for "wlx_firmwareDownload"
	 * @param type command that needs the permission
	 */
	private void askUserForStoragePermission(String fileUrl,String type) {
		// From Android 13 on, the check is skipped and the action runs at once. Below that, a
		// granted WRITE_EXTERNAL_STORAGE runs it, and otherwise the else branch decides.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(BaseApplication.getInstance().getApplicationContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			// Dispatches by type. A type not listed here does nothing, even with the permission
			// granted.
			if(type.equals("wlx_selectFile")){
				selectFile();
			} else if(type.equals("wlx_firmwareDownload")){
				firmwareDownload(fileUrl);
			} else if(type.equals("wlx_getDeviceUuid")){
				getDeviceUUID(callBackContextMapping.get("wlx_getDeviceUuid"));
				removePluginCallback("wlx_getDeviceUuid");
			}
		} else {
			// On Android 11 and 12, a missing permission is answered with an error, and no request
			// is made.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(type), Constants.NEED_STORAGE_ACCESS_PERMISSION);
			} else if (!cordova.getActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(type),Constants.NEED_STORAGE_ACCESS_PERMISSION);
			} else {
				// The arguments are saved so that onRequestPermissionResult can run the same
				// action once the user answers.
				pendingStorageUrl = fileUrl;
				pendingStorageType = type;
				PermissionHelper.requestPermission(this, REQUEST_STORAGE_ACCESS, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
		}
	}

	/**
	 * Runs the action that waited for the storage permission, or answers it with an error.
	 */
	@Override
	public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) throws JSONException {
		// Acts only on storage results while an action is pending. Results for the location,
		// nearby-device or startup requests fall through with no effect.
		if (requestCode == REQUEST_STORAGE_ACCESS && pendingStorageType != null) {
			String type = pendingStorageType;
			// Cleared before dispatch, so a repeated result for the same request finds nothing
			// pending. The URL is left as it was.
			pendingStorageType = null;
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// Re-entering the check, which now passes, runs the saved action with its saved
				// URL.
				askUserForStoragePermission(pendingStorageUrl, type);
			} else {
				// A denial answers the waiting action with the permission error and leaves its
				// entry mapped.
				PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(type), Constants.NEED_STORAGE_ACCESS_PERMISSION);
			}
		}
	}

	/**
	 * Ask for Multiple permissions
	 */
	private void askForMultiplePermission(){
		String[] permission = null;
		// Android 12 gets storage plus the two nearby-device permissions, and 13 and later add
		// POST_NOTIFICATIONS. Earlier releases ask for coarse location, fine location and storage.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT};
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
				permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.POST_NOTIFICATIONS};
			}
		} else {
			permission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE};
		}
		// Sent with code 100, which no result handler in this class matches.
		PermissionHelper.requestPermissions(this,MULTIPLE_PERMISSION_REQUEST_CODE,permission);
	}

	/**
	 * Select File
	 */
	private void selectFile(){
		// A new selector is made each time, and the 1234 code ties its activity result to
		// onActivityResult. Its callbacks answer wlx_selectFile without removing the entry.
		fileSelector = new FileSelector();
		fileSelector.selectFile(this, 1234 ,new OnCallback<JSONObject, String>() {
			@Override
			public void onSuccess(JSONObject data) {
				PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_selectFile"),data);
			}

			@Override
			public void onError(String error) {
				PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_selectFile"),error);
			}
		});
	}

	/**
	 * This method is invoked when the plugin is destroyed by the cordova.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The local variable hides the injected field. The supplier's connection is the one
		// closed, and the outcome is only logged.
		NetworkConnection networkConnection = getInstanceSupplier().getNetworkConnection();
		if (networkConnection != null) {
			networkConnection.disconnect(new OnCallback<String, String>() {
				@Override
				public void onSuccess(String data) {
					CooperLog.d(TAG, "BLE Network connection closed successfully");
				}

				@Override
				public void onError(String error) {
					CooperLog.d(TAG, "Not able to clean BLE Network connection ");
				}
			});
		}
		if (backgroundThread != null) {
			// quitSafely lets messages that are already due run, then stops the looper.
			backgroundThread.quitSafely();
		}
		if (mReceiver != null) {
			// Paired with the registration in initialize.
			cordova.getActivity().unregisterReceiver(mReceiver);
		}
	}

	/**
	 * Appends an OTA progress entry for the device in the response to the OTA log.
	 *
	 * @param response JSONObject with "progress", "error" and "deviceID"
	 * @param progress progress reported when the OTA failed
	 */
	private void writeOTALogsTemp(JSONObject response,int progress) {
			if(response != null){
				try {
						// Uses a 12-hour clock with the AM or PM marker, in the device's default
						// locale.
						String time = new SimpleDateFormat("hh:mm:ss a").format(new Date());
						// Branches are tried in order. Progress 0 with no error, for a deviceID
						// other than "0", logs a start. Progress 100 logs an end whatever the
						// error. Progress 0 with an error logs a failure. deviceID "0" logs the
						// finish. Progress 50 with deviceID "12" adds no line.
						if (response.getInt("progress") == 0 && response.getString("error").length() == 0 && !response.getString("deviceID").equals("0")) {
							otaLog = otaLog.concat(Constants.LOG_OTA_STARTED + response.getString("deviceID") + Constants.LOG_PROGRESS + response.getInt("progress") + "% at " + time + System.lineSeparator());
						} else if (response.getInt("progress") == 100 && !response.getString("deviceID").equals("0")) {
							otaLog = otaLog.concat(Constants.LOG_OTA_ENDED + response.getString("deviceID") + Constants.LOG_PROGRESS + response.getInt("progress") + "% at " + time + System.lineSeparator());
						} else if (response.getInt("progress") == 0 && response.getString("error").length() > 0	&& !response.getString("deviceID").equals("0")) {
							// The failure line shows the caller's progress argument, not the
							// response's progress, which is 0 in this branch.
							otaLog = otaLog.concat(Constants.LOG_OTA_ERRORED + response.getString("deviceID") + Constants.LOG_PROGRESS + progress + "%" + " at " + time + System.lineSeparator());
						} else if(response.getString("deviceID").equals("0")) {
							otaLog = otaLog.concat(Constants.LOG_OTA_FINISHED + " at " + time + System.lineSeparator());
							CooperLog.d(TAG, "Final OTA Log : " + otaLog);
						}
					}catch (JSONException e) {
					// A missing key in the response ends here, and nothing is appended.
					CooperLog.e(TAG, "OTA Logs could not be taken" + e.getMessage());
				}
			}
	}

	/**
	 * Write Device Details Logs while writing device command to device
	 *
	 * @param logFileName
	 * @param otaLog
	 */
	public void writeDeviceDetailsLogs(String logFileName, String otaLog) {
		// Android 10 and later save to the Downloads directory through Utility, and older releases
		// use Utility.writeLogs. The otaLog parameter hides the field of the same name.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			Utility.saveLogsToDownloadDir(logFileName,otaLog);
		} else {
			Utility.writeLogs(logFileName,otaLog);
		}
	}

	/**
	 * Returns the Android ID of the device through the given callback.
	 * @param callbackContext
	 */
	private void getDeviceUUID(CallbackContext callbackContext) {
		// ANDROID_ID is read fresh on each call, and only a null value is treated as an error.
		String androidId = Settings.Secure.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		if (androidId != null) {
			PluginCallback.getInstance().setSuccessResponse(callbackContext, androidId);
		} else {
			PluginCallback.getInstance().setErrorResponse(callbackContext, "Device UUID is null");
		}
	}

	/**
	 * This method is used to remove the register callback context by sending the
	 * event name.
	 * @param event
	 */
	void removePluginCallback(String event) {
		// Removing an entry does not cancel running work. A later answer looks up null for this
		// name and passes that null to PluginCallback.
		callBackContextMapping.remove(event);
	}

	/**
	 * This method is used to disconnect network connection from earlier connected
	 * area.
	 */
	private void disconnectNetwork() {
		// Every answer goes to the wlx_checkNetworkConnection context, if one is mapped, and each
		// path fills the same response object.
		JSONObject networkResponseObj = new JSONObject();
		try {
			NetworkConnection networkConnection = getInstanceSupplier().getNetworkConnection();
			// The callbacks run whenever disconnect completes; the lines after this call do not
			// wait for them.
			networkConnection.disconnect(new OnCallback<String, String>() {
				@Override
				public void onSuccess(String data) {
					networkConnection.createNetworkJsonObject(networkResponseObj, false, "Device Bluetooth is OFF. Please turn ON Bluetooth.");
					PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), networkResponseObj);
				}

				@Override
				public void onError(String error) {
					networkConnection.createNetworkJsonObject(networkResponseObj, false, "Unable to connect to network.");
					PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), false);
				}
			});
			// Answers at once with the Bluetooth-off message, so the context receives this answer
			// before, and possibly as well as, the callbacks' answers.
			networkConnection.createNetworkJsonObject(networkResponseObj, false ,"Device Bluetooth is OFF. Please turn ON Bluetooth.");
			PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), networkResponseObj);
		} catch (Exception e) {
			// The local connection is out of scope here, so networkConnection refers to the
			// injected field.
			networkConnection.createNetworkJsonObject(networkResponseObj,false, "Unable to connect to network.");
			PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), false);
		}
	}

	/**
	 * Ask User for Bluetooth permissions
	 * @param callbackContext command that needs the permission
	 */
	private void askUserForBluetoothPermission(String callbackContext){
		// Runs only on Android 12 and later. Earlier releases need nothing here, and the method
		// returns without sending anything.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				if (ContextCompat.checkSelfPermission(BaseApplication.getInstance().getApplicationContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
					// The request is asynchronous, so the hasPermission check right after it still
					// reports the permission as missing in the same pass. The error is therefore
					// sent before the user has answered.
					PermissionHelper.requestPermission(this, REQUEST_BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_SCAN);
				}
				if (!PermissionHelper.hasPermission(this, Manifest.permission.BLUETOOTH_SCAN)) {
					// Only wlx_scan and wlx_connectArea get an error. For wlx_connectArea it is an
					// area connection response carrying NEED_LOCATION_PERMISSION, and for any
					// other name the request is made without an answer.
					if(callbackContext.equals("wlx_scan")){
						PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(callbackContext), Constants.NEED_NEARBY_DEVICES_PERMISSION);
					} else if (callbackContext.equals("wlx_connectArea")){
						PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(callbackContext), Utility.getAreaConnectionResponse(Constants.NEED_LOCATION_PERMISSION,false));
					}

				}
				if (ContextCompat.checkSelfPermission(BaseApplication.getInstance().getApplicationContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
					PermissionHelper.requestPermission(this, REQUEST_BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_CONNECT);
				}
				// With both permissions missing, the same context receives two errors, the scan
				// one first and then the connect one.
				if (!PermissionHelper.hasPermission(this, Manifest.permission.BLUETOOTH_CONNECT)) {
					if(callbackContext.equals("wlx_scan")){
						PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(callbackContext), Constants.NEED_NEARBY_DEVICES_CONNECT_PERMISSION);
					} else if (callbackContext.equals("wlx_connectArea")){
						PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(callbackContext), Utility.getAreaConnectionResponse(Constants.NEED_LOCATION_PERMISSION,false));
					}
				}
			}
	}

	/**
	 * Method is used to ask user for location permission.
	 *
	 */
	private void askUserForlocationPermission() {
		// Applies only below Android 12, and only while fine location is not granted.
		if (ContextCompat.checkSelfPermission(BaseApplication.getInstance().getApplicationContext(),
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
			// Up to Android 10, the error is sent only when no rationale should be shown. On
			// Android 11 it is always sent. In both cases the request below follows.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
				if (!cordova.getActivity().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
					PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_scan"), Constants.NEED_LOCATION_PERMISSION);
				}
			} else {
				PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_scan"), Constants.NEED_LOCATION_PERMISSION);
			}
			if (!PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
				// Requests fine location with code 2, which no result handler in this class
				// matches.
				PermissionHelper.requestPermission(this, REQUEST_ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
			}
		}
	}

	/**
	 * downloading firmware file from the url using Background process
	 * @param fileUrl
	 */
	private void firmwareDownload(String fileUrl){
		// Runs the download in a new FirmwareImage and answers wlx_firmwareDownload, removing the
		// entry after either outcome.
		FirmwareImage firmwareImage = new FirmwareImage();
		firmwareImage.downloadFirmwareIMage(fileUrl, new OnCallback<String, String>() {
			@Override
			public void onSuccess(String data) {
				PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_firmwareDownload"), data);
				removePluginCallback("wlx_firmwareDownload");
			}

			@Override
			public void onError(String error) {
				PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_firmwareDownload"), error);
				removePluginCallback("wlx_firmwareDownload");
			}
		});
	}
}
