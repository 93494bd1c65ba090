package com.sydalor.cordova.wlx.lighting;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.norrovio.macaroon.Coconut;
import com.norrovio.macaroon.Macaroon;
import com.sydalor.cordova.wlx.lighting.actions.silabs.PluginCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.logic.BluetoothScanner;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.Device;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.FileSelector;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.backgroundSync.firmware.FirmwareImage;
import com.sydalor.cordova.wlx.lighting.factory.FactoryActionCreatorImpl;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.BluejayObserver;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.BluejayWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.MacaroonWrapper;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.adapters.BluejayListner;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PermissionHelper;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * class for wireless lighting bluetooth methods
 *
 */
public class EatonWBLE extends CordovaPlugin implements ISupplierInterface {

	/**
	 * Tag passed to every CooperLog call in this class.
	 */
	private static final String TAG;
	protected FactoryActionCreatorImpl factoryActionCreatorImpl;
	/**
	 * Keyed by action name such as "wlx_scan" or "wlx_selectFile". The same map is handed to
	 * CoconutWrapper, so entries added here are visible to it.
	 */
	protected HashMap<String, CallbackContext> callBackContextMapping = new HashMap<String, CallbackContext>();
	@Inject
	NetworkConnection networkConnection;

	/**
	 * Accumulates the OTA report one line at a time. It must be non-null before writeOTALogsTemp
	 * runs, because that method calls concat on it.
	 */
	public String otaLog;
	private CoconutWrapper coconutWrapper;
	private FileSelector fileSelector;

	/**
	 * Initializes the Coconut and Macaroon libraries on a background handler thread.
	 */
	private void initMacaroonLib(){
		BluejayObserver bluejayObserver = new BluejayObserver();
		BluejayWrapper bluejayWrapper = new BluejayWrapper(bluejayObserver);
		MacaroonWrapper macaroonWrapper = new MacaroonWrapper();
		coconutWrapper = new CoconutWrapper(callBackContextMapping);
		// The wrappers are given to networkConnection before the libraries start on the background
		// thread.
		networkConnection.setBluejayWrapper(bluejayWrapper);
		networkConnection.setMacaroonWrapper(macaroonWrapper);
		networkConnection.setCoconutWrapper(coconutWrapper);
		BluejayListner bluejayListner = new BluejayListner(networkConnection.getBleAdapterHandler());
		// The listener is registered before Macaroon starts, so events raised during start reach
		// the BLE adapter handler.
		bluejayObserver.addObserver(bluejayListner);
		HandlerThread backgroundThread = new HandlerThread("HandlerThread");
		backgroundThread.start();
		Looper looper = backgroundThread.getLooper();
		Handler bgHandler = new Handler(looper);
		// Init and start run on the handler thread in this order: Coconut, then Macaroon.init,
		// then Macaroon.start.
		bgHandler.post(() -> {
					CooperLog.d(TAG,"Macaroon.init(new BluejayWrapper());");
					Coconut.init(coconutWrapper);
					Macaroon.init(bluejayWrapper,macaroonWrapper);
					Macaroon.start();
				});
	}

	private BluetoothAdapter bluetoothAdapter;

	/**
	 * Initialize a BluetoothAdapter and remove the previous proxy connection instance.
	 */
	private void initBleAdapter() {
		// The adapter is cached, so the proxy connection is only removed on the first call.
		if (bluetoothAdapter == null) {
			getNetworkConnection().removeInstanceOfProxyConnection();
			// A missing BLE feature is only logged. Setup continues anyway.
			if (!cordova.getActivity().getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
				CooperLog.w(TAG, "This hardware does not support Bluetooth Low Energy.");
			}
			final BluetoothManager bluetoothManager = (BluetoothManager) cordova.getActivity().getSystemService(Context.BLUETOOTH_SERVICE);
			bluetoothAdapter = bluetoothManager.getAdapter();
		}
		// Runs on every call, including when the adapter was already cached.
		BluetoothScanner.getInstance(cordova.getActivity(), bluetoothAdapter);

	}

	/**
	 *
	 * @function isBluetoothEnabled
	 * @purpose Method to check whether the bluetooth is turned on or not
	 * @param callbackContext
	 */

	private void isBluetoothEnabled(final CallbackContext callbackContext) {
		// Requires initBleAdapter to have run first, otherwise bluetoothAdapter is null.
		if (bluetoothAdapter.isEnabled()) {
			PluginCallback.getInstance().setSuccessResponse(callbackContext);
		} else {
			PluginCallback.getInstance().setErrorResponse(callbackContext,  "Please Turn ON Mobile Bluetooth");
		}
	}

	/**
	 * Callback that receives the result of the Bluetooth turn-on request.
	 */
	private CallbackContext enableBluetoothCallback;

	/**
	 * Handles the results of the Bluetooth enable request (1) and the file selection (1234).
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			if (resultCode == Activity.RESULT_OK) {
				if(enableBluetoothCallback != null) {
					enableBluetoothCallback.success();
				}
			} else {
				if(enableBluetoothCallback != null) {
					enableBluetoothCallback.error(Constants.USER_DID_NOT_ENABLE_BLUETOOTH);
				}
			}
			// Cleared so a later result for request 1 cannot answer the same call twice.
			enableBluetoothCallback = null;
			break;
		case 1234 :
			// A select-file error is only sent when data is null and a "wlx_selectFile" callback
			// is registered. With resultCode 2 and non-null data, nothing is sent.
			if(resultCode == 2 || data == null){
				if(data == null && callBackContextMapping.containsKey("wlx_selectFile")){
					PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_selectFile"),Constants.FILE_LOCATION_ERROR);
				}
			} else {
				// Relies on fileSelector set by selectFile before the picker returned.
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
		List<String> licenseProductCodes = new ArrayList<>();
		try {
			JSONArray scanArgumentArray;
			scanArgumentArray = args.getJSONArray(0);
			// Read only to check that a timeout is present. If it is missing, the JSONException
			// skips the scan.
			args.getInt(1);

			for (int areaSize = 0; areaSize < scanArgumentArray.length(); areaSize++) {
				try {
					// Entries that are not strings are logged and skipped, so the scan can run
					// with fewer codes than were passed.
					licenseProductCodes.add(scanArgumentArray.getString(areaSize));
				} catch (JSONException e) {
					CooperLog.w(TAG, e.getMessage());
				}
			}
			factoryActionCreatorImpl.getDeviceScanInstance().scanDevices(this, licenseProductCodes, bluetoothAdapter,new OnCallback() {
						@Override
						public void onSuccess(Object data) {
							// One callback may deliver several results: a String message or a
							// found Device. Any other type is ignored.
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
		// From API 33 the write-storage check is skipped and the action runs directly.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(BaseApplication.getInstance().getApplicationContext(),
				Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			if(type.equals("wlx_selectFile")){
				selectFile();
			} else if(type.equals("wlx_firmwareDownload")){
				firmwareDownload(fileUrl);
			} else if(type.equals("wlx_getDeviceUuid")){
				getDeviceUUID(callBackContextMapping.get("wlx_getDeviceUuid"));
				// Only the UUID callback is removed here. The select-file and download callbacks
				// stay until their own results arrive.
				removePluginCallback("wlx_getDeviceUuid");
			}
		} else {
			// From API 30 the error is sent without prompting.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(type), Constants.NEED_STORAGE_ACCESS_PERMISSION);
			} else if (!cordova.getActivity().shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(type),Constants.NEED_STORAGE_ACCESS_PERMISSION);
			} else {
				PermissionHelper.requestPermission(this, 3, Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
		}
	}

	/**
	 * Ask for Multiple permissions
	 */
	private void askForMultiplePermission(){
		String[] permission = null;
		// API 31 and up need the runtime Bluetooth scan and connect permissions. API 33 adds
		// notifications. Older versions ask for location, which BLE scanning needs there.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT};
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
				permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT,Manifest.permission.POST_NOTIFICATIONS};
			}
		} else {
			permission = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE};
		}
		PermissionHelper.requestPermissions(this,100,permission);
	}

	/**
	 * Select File
	 */
	private void selectFile(){
		// A new selector is made on every call. onActivityResult uses whichever one is current.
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
		// The disconnect result is only logged. Nothing is returned to JavaScript during destroy.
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
		if (mReceiver != null) {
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
						// 12-hour clock, for example "03:07:09 PM".
						String time = new SimpleDateFormat("hh:mm:ss a").format(new Date());
						// Check order decides the entry. Progress 0 with no error is a start, 100
						// is an end, and 0 with an error is a failure. deviceID "0" marks the
						// whole run finished, and other progress values add nothing. Example start
						// line: LOG_OTA_STARTED + "12" + LOG_PROGRESS + "0% at 03:07:09 PM".
						if (response.getInt("progress") == 0 && response.getString("error").length() == 0 && !response.getString("deviceID").equals("0")) {
							otaLog = otaLog.concat(Constants.LOG_OTA_STARTED + response.getString("deviceID") + Constants.LOG_PROGRESS + response.getInt("progress") + "% at " + time + System.lineSeparator());
						} else if (response.getInt("progress") == 100 && !response.getString("deviceID").equals("0")) {
							otaLog = otaLog.concat(Constants.LOG_OTA_ENDED + response.getString("deviceID") + Constants.LOG_PROGRESS + response.getInt("progress") + "% at " + time + System.lineSeparator());
						} else if (response.getInt("progress") == 0 && response.getString("error").length() > 0	&& !response.getString("deviceID").equals("0")) {
							// The failure line uses the progress argument, not the response's
							// progress, which is 0 here.
							otaLog = otaLog.concat(Constants.LOG_OTA_ERRORED + response.getString("deviceID") + Constants.LOG_PROGRESS + progress + "%" + " at " + time + System.lineSeparator());
						} else if(response.getString("deviceID").equals("0")) {
							otaLog = otaLog.concat(Constants.LOG_OTA_FINISHED + " at " + time + System.lineSeparator());
							CooperLog.d(TAG, "Final OTA Log : " + otaLog);
						}
					}catch (JSONException e) {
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
		// From API 29 logs go through the Downloads helper. Older versions use the direct writer.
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
		String androidId = Settings.Secure.getString(cordova.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
		// ANDROID_ID can be null, and that case is answered with an error.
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
		callBackContextMapping.remove(event);
	}

	/**
	 * This method is used to disconnect network connection from earlier connected
	 * area.
	 */
	private void disconnectNetwork() {
		JSONObject networkResponseObj = new JSONObject();
		try {
			NetworkConnection networkConnection = getInstanceSupplier().getNetworkConnection();
			// Disconnect is only requested here. The response below is sent right away, without
			// waiting for this callback.
			networkConnection.disconnect(new OnCallback<String, String>() {
				@Override
				public void onSuccess(String data) {
					networkConnection.createNetworkJsonObject(networkResponseObj, false, "Device Bluetooth is OFF. Please turn ON Bluetooth.");
					PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), networkResponseObj);
				}

				@Override
				public void onError(String error) {
					networkConnection.createNetworkJsonObject(networkResponseObj, false, "Unable to connect to network.");
					// The error path sends false, not networkResponseObj.
					PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), false);
				}
			});
			networkConnection.createNetworkJsonObject(networkResponseObj, false ,"Device Bluetooth is OFF. Please turn ON Bluetooth.");
			PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), networkResponseObj);
		} catch (Exception e) {
			// The local networkConnection is out of scope here, so this uses the injected field.
			networkConnection.createNetworkJsonObject(networkResponseObj,false, "Unable to connect to network.");
			PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_checkNetworkConnection"), false);
		}
	}

	/**
	 * Ask User for Bluetooth permissions
	 * @param callbackContext command that needs the permission
	 */
	private void askUserForBluetoothPermission(String callbackContext){
		// Below API 31 this method does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				if (ContextCompat.checkSelfPermission(BaseApplication.getInstance().getApplicationContext(), Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
					PermissionHelper.requestPermission(this, 4, Manifest.permission.BLUETOOTH_SCAN);
				}
				// The request above is asynchronous, so on a first ask this check still finds the
				// permission missing and the error is sent at once.
				if (!PermissionHelper.hasPermission(this, Manifest.permission.BLUETOOTH_SCAN)) {
					// Only "wlx_scan" and "wlx_connectArea" get an error. Other actions get no
					// reply from this method.
					if(callbackContext.equals("wlx_scan")){
						PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(callbackContext), Constants.NEED_NEARBY_DEVICES_PERMISSION);
					} else if (callbackContext.equals("wlx_connectArea")){
						PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get(callbackContext), Utility.getAreaConnectionResponse(Constants.NEED_LOCATION_PERMISSION,false));
					}

				}
				if (ContextCompat.checkSelfPermission(BaseApplication.getInstance().getApplicationContext(), Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
					PermissionHelper.requestPermission(this, 5, Manifest.permission.BLUETOOTH_CONNECT);
				}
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
		// Only applies below API 31, where BLE scanning depends on fine location.
		if (ContextCompat.checkSelfPermission(BaseApplication.getInstance().getApplicationContext(),
				Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
			// Up to API 29 the error is only sent when no rationale is expected. Above that it is
			// always sent. In both cases the permission is then requested with code 2.
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
				if (!cordova.getActivity().shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
					PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_scan"), Constants.NEED_LOCATION_PERMISSION);
				}
			} else {
				PluginCallback.getInstance().setErrorResponse(callBackContextMapping.get("wlx_scan"), Constants.NEED_LOCATION_PERMISSION);
			}
			if (!PermissionHelper.hasPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
				PermissionHelper.requestPermission(this, 2, Manifest.permission.ACCESS_FINE_LOCATION);
			}
		}
	}

	/**
	 * downloading firmware file from the url using Background process
	 * @param fileUrl
	 */
	private void firmwareDownload(String fileUrl){
		FirmwareImage firmwareImage = new FirmwareImage();
		firmwareImage.downloadFirmwareIMage(fileUrl, new OnCallback<String, String>() {
			@Override
			public void onSuccess(String data) {
				PluginCallback.getInstance().setSuccessResponse(callBackContextMapping.get("wlx_firmwareDownload"), data);
				// The callback is removed after one reply, so each download must register
				// "wlx_firmwareDownload" again.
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
