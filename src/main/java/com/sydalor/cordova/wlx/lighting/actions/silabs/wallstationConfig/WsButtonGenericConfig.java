/*
 * Runs one wall station button configuration as a short queue of steps. configure queues an
 * optional database update of the edited device record, then the wall station message built by
 * WsRequestBuild. takeNextTask polls one step at a time and hands it through a shared
 * single-thread executor to the main-thread handler. For an unassigned device, the database step
 * first pushes the area's network id to the device. A failed database step still lets the message
 * step run. The message step reports the request's result directly to the caller's callback.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.wallstationConfig.callback.WsButtonConfiguration;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.DeviceDiscovery;

import java.util.LinkedList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class WsButtonGenericConfig extends WsButtonConfiguration {
    private static final String TAG = WsButtonGenericConfig.class.getName();
    /**
     * Every queued step is posted through this handler, so each step body runs on the main thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Pending steps in run order: configure fills it, and each takeNextTask call removes one.
     */
    private final LinkedList<Runnable> taskList = new LinkedList<>();
    /**
     * Static, so one worker thread is shared by every instance; it only relays runnables to the
     * main-thread handler.
     */
    private static final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private String areaId;
    private String zoneId;
    private int buttonId;
    private String selectedAction;
    private int zoneAddress = 0;

    private DeviceDetailsDB deviceDetailsDB;
    private DeviceDetailsDB updatedDeviceDetails;
    private Runnable currentTask;
    /**
     * Counts finished steps that reported an error, taken from the isError flag passed to
     * takeNextTask.
     */
    private int errors;

    public WsButtonGenericConfig(int buttonId, String areaId, String zoneId, int zoneAddress,
                                 String selectedAction, DeviceDetailsDB deviceDetailsDB,
                                 DeviceDetailsDB updatedDeviceDetails) {
        this.buttonId = buttonId;
        this.deviceDetailsDB = deviceDetailsDB;
        this.updatedDeviceDetails = updatedDeviceDetails;
        this.areaId = areaId;
        this.zoneId = zoneId;
        this.selectedAction = selectedAction;
        this.zoneAddress = zoneAddress;
    }

    /**
     * Variant without a zone: zoneId stays null and zoneAddress stays 0, and these defaults are
     * what sendMessageToWS forwards for scene and no-action buttons.
     */
    public WsButtonGenericConfig(int buttonId, String areaId, String selectedAction,
                                 DeviceDetailsDB deviceDetailsDB,
                                 DeviceDetailsDB updatedDeviceDetails) {
        this.buttonId = buttonId;
        this.deviceDetailsDB = deviceDetailsDB;
        this.updatedDeviceDetails = updatedDeviceDetails;
        this.areaId = areaId;
        this.selectedAction = selectedAction;

    }

    // Runs the queued tasks one after another on the main thread; reports completion when the queue is empty.
    private void takeNextTask(OnCallback onCallback, boolean isError) {
        // poll returns null on an empty queue, and that null is what the posted runnable tests.
        currentTask = taskList.poll();

        execute(new Runnable() {
            @Override
            public void run() {
                if (currentTask != null) {
                    // isError describes the step that just finished, so it is counted only when
                    // another step follows it.
                    if (isError) errors++;
                    currentTask.run();
                } else {
                    onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                }
            }
        });
    }

    /**
     * Two hops, first the executor thread and then the main looper, so the runnable never runs
     * inline in the caller's stack, even when the caller is already on the main thread.
     */
    private void execute(Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                uiHandler.post(runnable);
            }
        });
    }

    @Override
    public void configure(OnCallback callback) {
        // Clearing first keeps a repeated configure call from replaying steps left over from an
        // earlier run.
        taskList.clear();

        // A null record means no database write; only the wall station message is sent.
        if (updatedDeviceDetails != null)
            taskList.add(updateDeviceDB(callback));

        // Always the last step; it reports to the caller itself instead of calling takeNextTask.
        taskList.add(sendMessageToWS(callback));
        takeNextTask(callback, false);
    }

    private Runnable updateDeviceDB(final OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                // The null check runs before parseLong, so a missing area takes the plain update.
                // A network id of "0" parses to 0, fails the > 0 test and also takes the plain
                // update. getNetworkId must hold a decimal long, or parseLong throws out of this
                // step.
                AreaDetailsDB areaDetailsDB = new AreaDBHelper().getArea(areaId);
                // An unassigned device gets the area's network id first, then is stored as assigned
                if (updatedDeviceDetails.getDeviceState().equalsIgnoreCase("UASGN") &&
                        areaDetailsDB!=null && Long.parseLong(areaDetailsDB.getNetworkId()) > 0) {
                    // If this push fails, updateDevice is never called for the record, but the
                    // queue still moves on with isError true.
                    new DeviceDiscovery().updateNetworkId(Long.parseLong(areaDetailsDB.getNetworkId()), updatedDeviceDetails.getUnicastAddress(), new OnCallback<Object, String>() {
                        @Override
                        public void onSuccess(Object o) {
                            updatedDeviceDetails.setDeviceState("ASGN");
                            iDevicesDBHelper.updateDevice(updatedDeviceDetails.getId(), updatedDeviceDetails, new OnCallback<String, DBError>() {
                                @Override
                                public void onSuccess(String s) {
                                    takeNextTask(onCallback, false);
                                }

                                @Override
                                public void onError(DBError dbError) {
                                    // Database failures do not stop the queue: the wall station
                                    // message is still sent next.
                                    takeNextTask(onCallback, true);
                                }
                            });
                        }

                        @Override
                        public void onError(String s) {
                            takeNextTask(onCallback, true);
                        }
                    });
                } else {
                    // Used for devices not in the unassigned state, for a missing area, and for a
                    // network id not above 0; the record is saved as given.
                    iDevicesDBHelper.updateDevice(updatedDeviceDetails.getId(), updatedDeviceDetails, new OnCallback<String, DBError>() {
                        @Override
                        public void onSuccess(String s) {
                            takeNextTask(onCallback, false);
                        }

                        @Override
                        public void onError(DBError dbError) {
                            takeNextTask(onCallback, true);
                        }
                    });
                }
            }
        };
    }

    private Runnable sendMessageToWS(final OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // The edited record, or null, is passed along with the button, area, zone,
                    // action and zone address fields.
                    new WsRequestBuild().wallstationConfiguration(
                            buttonId,
                            areaId,
                            zoneId,
                            selectedAction,
                            zoneAddress,
                            updatedDeviceDetails,
                            new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String s) {
                                    // The caller receives the request's own result string here.
                                    onCallback.onSuccess(s);
                                }

                                @Override
                                public void onError(String s) {
                                    onCallback.onError(s);
                                }
                            }
                    );
                } catch (Exception e) {
                    // Exceptions thrown synchronously while building or sending the request reach
                    // the caller as onError with the exception message, which may be null.
                    onCallback.onError(e.getMessage());
                }
            }
        };
    }
}
