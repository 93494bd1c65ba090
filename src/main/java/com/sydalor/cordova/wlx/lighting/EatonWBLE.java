package com.sydalor.cordova.wlx.lighting;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;

public class EatonWBLE extends CordovaPlugin implements ISupplierInterface {

    /**
     * Request codes must stay distinct from each other and from REQUEST_ENABLE_BLUETOOTH and
     * REQUEST_CHOOSER, so each result can be routed to its own request.
     */
    public static final int REQUEST_STORAGE_ACCESS = 3;
    public static final int REQUEST_ACCESS_COARSE_LOCATION = 2;
    public static final int REQUEST_BLUETOOTH_SCAN = 4;
    public static final int REQUEST_BLUETOOTH_CONNECT = 5;
    public static final int MULTIPLE_PERMISSION_REQUEST_CODE = 100;
    private static final int REQUEST_CHOOSER = 1234;
    /**
     * Static fields are shared by every instance of the plugin and by the database listener.
     * Changing them affects all of these at once.
     */
    public static String baseUrl;
    public static String envType;
    public static String currentAreaId;
    public static String currentUserId;
    public static String currentSiteId;

    /**
     * Platform line separator, read once when the class loads.
     */
    private static final String newLine = System.getProperty("line.separator");

    /* JSONArray Args, kept per instance of this plugin */
    private JSONArray scanArgs;
    private JSONArray connectAreaArgs;
    private JSONArray connectDeviceArgs;
    /**
     * Argument lists for get/set calls, kept per instance and paired with the callbacks in the map
     * below.
     */
    private ArrayList<JSONArray> getSetVMArgs = new ArrayList<>();
    private HashMap<String, CallbackContext> getSetVMMsgCallbackContext = new HashMap<>();

    protected FactoryActionCreatorImpl factoryActionCreatorImpl;
    protected HashMap<String, CallbackContext> callBackContextMapping = new HashMap<>();

    private FileSelector fileSelector;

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
    ResolveDeviceWarning resolveDeviceWarning;
    @Inject
    IDaylightSetDBHelper iDaylightSetDBHelper;

    @Inject
    UpdateDB updateDb;

    @Inject
    IDayLightSet iDayLightSet;
    @Inject
    IOccupancySet iOccupancySet;
    @Inject
    IOpenLoopSet iOpenLoopSet;
    @Inject
    IDevice iDevice;
    @Inject
    RestoreSite restoreSite;

    @Inject
    ImportLocalDB importLocalDB;

    private static final int REQUEST_ENABLE_BLUETOOTH = 1;

    private BluetoothAdapter bluetoothAdapter;

    Context context;

    boolean isValidAction;

    private CallbackContext enableBluetoothCallback;

    IOtaUpgrades iOtaUpgrades;


    public String otaLog;



    private static final String TAG = EatonWBLE.class.getName();

    // Disconnects the network once the Bluetooth adapter is switched off
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only a transition to STATE_OFF triggers the teardown. The Integer.MIN_VALUE default
            // means an intent without EXTRA_STATE never matches.
            if ((action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                    || action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))
                    && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Integer.MIN_VALUE) == BluetoothAdapter.STATE_OFF) {
                disconnectNetwork();
                // Drops the adapter reference once Bluetooth is off, after the network has been
                // disconnected.
                bluetoothAdapter = null;
            }
        }
    };

    @Override
    public void initialize(CordovaInterface cordova, CordovaWebView webView) {
        getInstanceSupplier().setCordovaInstance(cordova);

        initDBClass();

        super.initialize(cordova, webView);

        askForMultiplePermission();

        // Replaces the default handler for every thread in the process, not just this plugin's
        // threads.
        Thread.setDefaultUncaughtExceptionHandler(AppExceptionHandler.getInstance());

        // Register for broadcasts on BluetoothAdapter state change
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The filter holds only ACTION_STATE_CHANGED, so this receiver gets only adapter on/off
        // state changes.
        cordova.getActivity().registerReceiver(mReceiver, filter);

        // Injection runs after initDBClass, yet the change listener still works because it reads
        // iSiteDBHelper only when a change fires, not when it is registered.
        DaggerManager.getInstance().in(cordova.getActivity().getApplication()).and(cordova).inject(this);

        initMacaroonLib();

        // Must come after the injection above, otherwise networkConnection is still null when
        // handed to the supplier.
        getInstanceSupplier().setNetworkConnection(networkConnection);

    }

    private void initDBClass() {
        DatabaseHelper.getInstance(cordova.getActivity());
        GenericSharedPreference.getInstance(cordova.getActivity());
        listenToChange();
    }

    /**
     * Listens to changes in the DB and updates the time of the current site
     * when another document changes.
     */
    private void listenToChange() {

        // With no open database, no listener is registered, and site times are never refreshed for
        // this instance.
        if (DatabaseHelper.getInstance(cordova.getActivity()).getDatabase() != null) {
            DatabaseHelper.getInstance(cordova.getActivity()).getDatabase().addChangeListener(new DatabaseChangeListener() {
                @Override
                public void changed(DatabaseChange change) {

                    // Reads the static currentSiteId when the change fires, so the site in use at
                    // that moment is refreshed, not the one current at registration.
                    if (EatonWBLE.currentSiteId != null) {
                        if (change.getDocumentIDs() != null && change.getDocumentIDs().size() > 0) {
                            // Only the first document ID of the change is compared. A change whose
                            // first ID is the current site is skipped, so the updateSite call
                            // below does not keep re-triggering this listener through its own
                            // write.
                            if (!EatonWBLE.currentSiteId.equals(change.getDocumentIDs().get(0))) {
                                SiteDetailsDB siteDetailsDB = iSiteDBHelper.getSite(EatonWBLE.currentSiteId);
                                // A site ID with no stored site is logged as a failed time update,
                                // and nothing is written.
                                if (siteDetailsDB != null) {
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
     * Holds one callback per event name. Mapping a name again replaces the earlier callback, which
     * then gets no further results through this map.
     */
    protected void mapCallbackContext(String eventName, CallbackContext callbackContext) {
        if (callBackContextMapping.containsKey(eventName)) {
            callBackContextMapping.remove(eventName);
        }
        callBackContextMapping.put(eventName, callbackContext);
    }

    private CoconutWrapper coconutWrapper;

    private BleAdapterHandler bleAdapterHandler;

}
