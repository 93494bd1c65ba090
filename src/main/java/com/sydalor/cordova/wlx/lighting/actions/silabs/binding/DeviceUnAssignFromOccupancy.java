/*
 * Removes one zone from an occupancy set by running a chain of database updates one at a time, for
 * the zone, its devices and the occupancy set. unAssignZone loads the zone, its area, the
 * occupancy set and the zone's devices, queues Runnables in taskList and starts the chain with
 * takeNextTask. Each task does one asynchronous write and, from that write's success or error
 * callback, calls takeNextTask to start the next queued task. When the queue is empty the caller's
 * callback gets Constants.FINISHED_ALL_REQUEST. The tasks share errorInDevices, zoneDetailsDB and
 * occupancySetDetailsDB, which unAssignZone sets before anything is queued.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.binding;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.models.ActionStatus;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.models.ActionType;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig.DeviceOccupancySettings;
import com.sydalor.cordova.wlx.lighting.actions.silabs.provision.ProvisioningBindingProcess;
import com.sydalor.cordova.wlx.lighting.actions.silabs.provision.ProvisioningBindingType;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DeviceUtils;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceActionInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneActionInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public class DeviceUnAssignFromOccupancy implements ISupplierInterface {

    /*
     * DeviceUnAssignFromOccupancy is responsible for un-assigning the device from the occupancy.
     * */

    private static final String TAG = DeviceUnAssignFromOccupancy.class.getName();
    /**
     * Every queued task is posted here, so all tasks and the database writes they start begin on
     * the Android main thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * FIFO queue of pending steps for the current run; steps run in the order they were added, and
     * only one is active at a time.
     */
    private final LinkedList<Runnable> taskList = new LinkedList<>();
    /**
     * One worker thread preserves the order of hand-offs, and each hand-off returns control to the
     * stack before the next task starts.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public IAreaDBHelper iAreaDBHelper;
    /**
     * Set by takeNextTask just before the hand-off and read inside the posted Runnable; null means
     * the queue was empty.
     */
    private Runnable currentTask;
    private final IDevicesDBHelper iDevicesDBHelper;
    /**
     * Number of devices in this run whose action info did not allow the occupancy unbind; any
     * value above zero stops the zone from being marked COMPLETED.
     */
    private int errorInDevices;
    private final DeviceUtils deviceUtils;
    /**
     * Loaded by unAssignZone and read later by the device and zone tasks, so it must be set before
     * the chain starts.
     */
    private OccupancySetDetailsDB occupancySetDetailsDB;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;
    private final IZoneDBHelper iZoneDBHelper;
    /**
     * The zone being removed; updateZone rewrites its action info and saves it.
     */
    private ZoneDetailsDB zoneDetailsDB;
    private final OccupancyUtils occupancyUtils;
    private final DeviceOccupancySettings deviceOccupancySettings;

    public DeviceUnAssignFromOccupancy(final IAreaDBHelper iAreaDBHelper, final IDevicesDBHelper iDevicesDBHelper, final IZoneDBHelper iZoneDBHelper, final IOccupancySetDBHelper iOccupancySetDBHelper, final DeviceUtils deviceUtils, final OccupancyUtils occupancyUtils, final DeviceOccupancySettings deviceOccupancySettings) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.deviceUtils = deviceUtils;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.occupancyUtils = occupancyUtils;
        this.deviceOccupancySettings = deviceOccupancySettings;
    }

    /**
     * Takes the head of the queue and runs it on the main thread through execute; with an empty
     * queue it reports FINISHED_ALL_REQUEST to onCallback. Each task must call this exactly once,
     * on success and on error alike, or the chain stops and the caller is never told.
     */
    private void takeNextTask(final OnCallback<String, String> onCallback) {
        currentTask = taskList.poll();
        execute(new Runnable() {
            @Override
            public void run() {
                if (currentTask != null) {
                    currentTask.run();
                } else {
                    onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                }
            }
        });
    }

    /**
     * Sends the Runnable through the single worker thread and then posts it to the main looper.
     * The next task therefore starts after the current callback returns, not inside it.
     */
    private void execute(final Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                uiHandler.post(runnable);
            }
        });
    }

    /**
     * Method to un-assign the zones from the occupancy
     *
     * @param occupancyId
     * @param zoneID
     * @param onCallback
     */
    public void unAssignZone(final String occupancyId, final String zoneID, final OnCallback<String, String> onCallback) {
        // The counter is reset here because the end-of-run checks rely on it counting only this
        // run's devices.
        errorInDevices = 0;
        zoneDetailsDB = iZoneDBHelper.getZone(zoneID);
        AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(zoneDetailsDB.getZone_area());
        occupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySet(occupancyId);
        List<DeviceDetailsDB> listOfDevices = iDevicesDBHelper.getDevices(zoneDetailsDB.getId());

        // A zone with no devices needs no device or zone-state steps, so only the occupancy set is
        // updated (else branch below).
        if (listOfDevices != null && listOfDevices.size() > 0) {

            // No action info means a fresh run, so the zone is marked STARTED and each device gets
            // unassign action info in state IN_PROGRESS.
            if (zoneDetailsDB.getZoneActionInfo() == null) {
                taskList.add(updateZoneDB(ActionStatus.STARTED.toString(), onCallback));
                for (DeviceDetailsDB deviceDetailsDB : listOfDevices) {
                    taskList.add(updateDeviceAtStart(deviceDetailsDB, onCallback));
                }
            } else {
                // A zone already in STARTED is resumed by writing the device action info again.
                // Any other stored state skips this start phase and goes straight to the
                // IN_PROGRESS steps below.
                if (ActionStatus.STARTED.toString().equals(zoneDetailsDB.getZoneActionInfo().getState())) {
                    for (DeviceDetailsDB deviceDetailsDB : listOfDevices) {
                        taskList.add(updateDeviceAtStart(deviceDetailsDB, onCallback));
                    }
                }
            }

            // Marks the zone IN_PROGRESS before any device is finalised.
            taskList.add(updateZoneDB(ActionStatus.IN_PROGRESS.toString(), onCallback));
            for (DeviceDetailsDB deviceDetailsDB : listOfDevices) {
                // Queues one finalise task per device; nothing runs until takeNextTask is called
                // below.
                unAssignDevice(deviceDetailsDB, areaDetailsDB, occupancySetDetailsDB, zoneID, onCallback);
            }

            // The occupancy set is updated after every device task, and the zone's final state is
            // written last so it can read errorInDevices.
            taskList.add(updateOccupancy(occupancySetDetailsDB, zoneID, onCallback));
            taskList.add(updateZoneDBAtEnd(onCallback));
            takeNextTask(onCallback);
        } else {
            // Even with no devices, the zone is still removed from the occupancy set, and the
            // chain then ends.
            taskList.add(updateOccupancy(occupancySetDetailsDB, zoneID, onCallback));
            takeNextTask(onCallback);
        }
    }

    /**
     * Method to queue the task that removes the occupancy from the device
     * */
    private void unAssignDevice(DeviceDetailsDB deviceDetailsDB, AreaDetailsDB areaDetailsDB, OccupancySetDetailsDB occupancySetDetailsDB, String occupancyID, OnCallback<String, String> onCallback) {
        ProvisioningBindingProcess provisioningBindingProcess;
        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(occupancyID);

        final int occupancyAddress = occupancySetDetailsDB.getOccSetAddress();
        provisioningBindingProcess = setProvisionBindingProcessGroup(occupancyAddress, occupancySetDetailsDB.getId(), ProvisioningBindingType.Occupancy.toString(), zoneDetailsDB.getZoneType());

        // Only the device ID is captured, so the queued task reloads the device when it runs and
        // sees the action info written by the start-phase tasks.
        taskList.add(updateDeviceBasedOnActionInfo(deviceDetailsDB.getId(), onCallback));
    }

    /**
     * Copies the address, occupancy ID, binding type and zone type into a new
     * ProvisioningBindingProcess.
     */
    private ProvisioningBindingProcess setProvisionBindingProcessGroup(int occupancyAddress, String occupancyID, String provisionBindingType, String zoneType) {
        ProvisioningBindingProcess provisioningBindingProcess = new ProvisioningBindingProcess();
        provisioningBindingProcess.setAddress(occupancyAddress);
        provisioningBindingProcess.setId(occupancyID);
        provisioningBindingProcess.setType(provisionBindingType);
        provisioningBindingProcess.setZoneType(zoneType);
        return provisioningBindingProcess;
    }


    /**
     * Saves the occupancy set as returned by occupancyUtils with zoneID removed. A failed write is
     * not reported; the chain goes on either way.
     */
    private Runnable updateOccupancy(final OccupancySetDetailsDB occupancySetDetailsDB, final String zoneID, final OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                iOccupancySetDBHelper.updateOccupancySet(occupancySetDetailsDB.getId(), occupancyUtils.getOccupancyDetailsByRemovingZone(occupancySetDetailsDB, zoneID), new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String s) {
                        takeNextTask(onCallback);
                    }

                    @Override
                    public void onError(DBError dbError) {
                        takeNextTask(onCallback);
                    }
                });
            }
        };
    }

    /**
     * Removes the zone's occupancy settings through DeviceOccupancySettings only when no device
     * was counted in errorInDevices; otherwise it skips straight to the next task.
     */
    private Runnable removeOccupancySettings(final String zoneID, final OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                if(errorInDevices == 0) {
                    deviceOccupancySettings.removeOccupancySettings(zoneID, false, new OnCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            takeNextTask(onCallback);
                        }

                        @Override
                        public void onError(Object o) {
                            takeNextTask(onCallback);
                        }
                    });
                } else {
                    takeNextTask(onCallback);
                }

            }
        };
    }

    /**
     * Saves the device and then advances the chain with the given callback on both outcomes. A
     * null callback means the write happens but the chain does not advance.
     */
    private void deviceUpdate(final DeviceDetailsDB deviceDetailsDB, final OnCallback onCallback) {
        iDevicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String s) {
                if (onCallback != null) {
                    takeNextTask(onCallback);
                }
            }

            @Override
            public void onError(DBError dbError) {
                if (onCallback != null) {
                    takeNextTask(onCallback);
                }
            }
        });
    }

    /**
     * Gives the device fresh unassign action info in state IN_PROGRESS, with unBindFromOccupancy
     * set to true, and saves it.
     */
    private Runnable updateDeviceAtStart(final DeviceDetailsDB deviceDetailsDB, final OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                DeviceActionInfo deviceActionInfo =  getDeviceActionInfo(ActionStatus.IN_PROGRESS.toString());
                deviceDetailsDB.setDeviceActionInfo(deviceActionInfo);
                // deviceUpdate advances the chain itself using this wrapper as the completion
                // callback. The wrapper runs only if the queue is empty by then, and it forwards
                // to takeNextTask with the caller's callback, which then reports
                // FINISHED_ALL_REQUEST.
                deviceUpdate(deviceDetailsDB, new OnCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        takeNextTask(onCallback);
                    }

                    @Override
                    public void onError(Object o) {
                        takeNextTask(onCallback);
                    }
                });
            }
        };
    }

    /**
     * Clears the device's occupancy list when an occupancy set is loaded and the device's action
     * info requests the unbind; otherwise it returns the device unchanged. The device must already
     * have action info.
     */
    private DeviceDetailsDB getDeviceDetailsDBBasedOnActionInfo(DeviceDetailsDB deviceDetailsDB) {
        DeviceDetailsDB deviceDetails = deviceDetailsDB;
        DeviceActionInfo deviceActionInfo = deviceDetailsDB.getDeviceActionInfo();
        if (occupancySetDetailsDB != null) {
            if (deviceActionInfo.isUnBindFromOccupancy()) {
                deviceDetails = removeOccupancyFromDevice(deviceDetails);
            }
        }
        return deviceDetails;
    }

    /**
     * Changes the given object in place by replacing its occupancy list with an empty one, and
     * returns the same object.
     */
    private DeviceDetailsDB removeOccupancyFromDevice(DeviceDetailsDB deviceDetailsDB) {
        deviceDetailsDB.setOccupancySet(new ArrayList<>());
        return deviceDetailsDB;
    }

    private Runnable updateDeviceBasedOnActionInfo(final String deviceID, final OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                // A device that is missing or has no action info is skipped without touching
                // errorInDevices.
                DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceID);
                if (deviceDetailsDB != null && deviceDetailsDB.getDeviceActionInfo() != null) {
                    DeviceActionInfo deviceActionInfo = deviceDetailsDB.getDeviceActionInfo();
                    // 1 when the device could not be unbound from the occupancy, 0 otherwise
                    int occupancySetId = 0;
                    // With no occupancy set loaded, occupancySetId stays 0, so the action info is
                    // cleared but the occupancy list is left as it is.
                    if (occupancySetDetailsDB != null) {
                        if (deviceActionInfo.isUnBindFromOccupancy()) {
                            occupancySetId = 0;
                            deviceDetailsDB = removeOccupancyFromDevice(deviceDetailsDB);
                        } else {
                            occupancySetId = 1;
                        }
                    }
                    // Example: three devices, one of which has unBindFromOccupancy false, leave
                    // errorInDevices at 1, so updateZoneDBAtEnd leaves the zone IN_PROGRESS.
                    errorInDevices += occupancySetId;
                    // Action info is cleared only for devices that were unbound, so a failed
                    // device keeps its pending action for a later resume.
                    if (occupancySetId == 0) {
                        deviceDetailsDB.setDeviceActionInfo(null);
                    }
                    deviceUpdate(deviceDetailsDB, onCallback);
                } else {
                    takeNextTask(onCallback);
                }
            }
        };
    }


    /**
     * Sets the state and the unbind flag for the binding type ("Occupancy" sets the occupancy
     * flag, "Zone" sets the zone flag), then clears the occupancy list when the flag calls for it.
     */
    private DeviceDetailsDB getActionDeviceInfo(String status, DeviceDetailsDB deviceDetailsDB, ProvisioningBindingProcess provisioningBindingProcess, boolean bUnBind) {
        DeviceDetailsDB deviceDetails = deviceDetailsDB;
        deviceDetails.getDeviceActionInfo().setState(status);
        if (deviceDetails.getDeviceActionInfo() != null) {
            if (provisioningBindingProcess.getType().equals(ProvisioningBindingType.Occupancy.toString())) {
                deviceDetails.getDeviceActionInfo().setUnBindFromOccupancy(bUnBind);
            } else if (provisioningBindingProcess.getType().equals(ProvisioningBindingType.Zone.toString())) {
                deviceDetails.getDeviceActionInfo().setUnBindFromZone(bUnBind);
            }
        } else {
            DeviceActionInfo deviceActionInfo = getDeviceActionInfo(status);
            if (provisioningBindingProcess.getType().equals(ProvisioningBindingType.Occupancy.toString())) {
                deviceDetails.getDeviceActionInfo().setUnBindFromOccupancy(bUnBind);
            } else if (provisioningBindingProcess.getType().equals(ProvisioningBindingType.Zone.toString())) {
                deviceDetails.getDeviceActionInfo().setUnBindFromZone(bUnBind);
            }
            deviceDetails.setDeviceActionInfo(deviceActionInfo);
        }

        deviceDetails = getDeviceDetailsDBBasedOnActionInfo(deviceDetails);
        return deviceDetails;
    }

    /**
     * Builds action info for an occupancy unassign: only unBindFromOccupancy is true and the new
     * occupancy ID is the loaded set's ID, so occupancySetDetailsDB must be non-null.
     */
    private DeviceActionInfo getDeviceActionInfo(String status) {
        DeviceActionInfo deviceActionInfo = new DeviceActionInfo();
        deviceActionInfo.setAction(ActionType.UN_ASSIGN_TO_OCCUPANCY.toString());
        deviceActionInfo.setNewOccupancyId(occupancySetDetailsDB.getId());
        deviceActionInfo.setNewZoneId(null);
        deviceActionInfo.setOldZoneId(null);
        deviceActionInfo.setOldOccupancyId(null);
        deviceActionInfo.setBindToOccupancy(false);
        deviceActionInfo.setBindToZone(false);
        deviceActionInfo.setUnBindFromOccupancy(true);
        deviceActionInfo.setUnBindFromZone(false);
        deviceActionInfo.setState(status);
        return deviceActionInfo;
    }

    /**
     * Delays the zone-state write until this task's turn in the queue.
     */
    private Runnable updateZoneDB(final String zoneActionStatus, final OnCallback<String, String> onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                updateZone(zoneActionStatus, onCallback);
            }
        };
    }


    /**
     * Marks the zone COMPLETED only if no device was counted as failed; otherwise the zone keeps
     * IN_PROGRESS.
     */
    private Runnable updateZoneDBAtEnd(final OnCallback<String, String> onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                if (errorInDevices == 0) {
                    updateZone(ActionStatus.COMPLETED.toString(), onCallback);
                } else {
                    takeNextTask(onCallback);
                }
            }
        };
    }

    /**
     * Writes the zone's action info and saves the zone, advancing the chain whether the save
     * succeeds or fails.
     */
    private void updateZone(final String zoneActionStatus, final OnCallback<String, String> onCallback) {
        // normal update and complete update
        boolean actionCompleted = zoneActionStatus.equals(ActionStatus.COMPLETED.toString());
        if (actionCompleted) {
            // For COMPLETED, the devices are read again so the zone's state reflects what the
            // device tasks actually saved; if the zone has no devices, its action info is left as
            // it was.
            List<DeviceDetailsDB> listOfDevices = iDevicesDBHelper.getDevices(zoneDetailsDB.getId());
            if (listOfDevices != null && listOfDevices.size() > 0) {
                // Counts the devices that still have action info. For example, 0 of 4 clears the
                // zone's action info, while 1 of 4 stores it with state COMPLETED.
                long currentDevice = listOfDevices.stream().filter(deviceDetailsDB -> deviceDetailsDB.getDeviceActionInfo() != null).toArray().length;
                if (currentDevice > 0) {
                    ZoneActionInfo zoneActionInfo = new ZoneActionInfo();
                    zoneActionInfo.setAction(ActionType.UN_ASSIGN_TO_OCCUPANCY.toString());
                    zoneActionInfo.setNewZoneId(null);
                    zoneActionInfo.setDeviceID(null);
                    zoneActionInfo.setNewOccupancyId(occupancySetDetailsDB != null ? occupancySetDetailsDB.getId() : null);
                    zoneActionInfo.setState(zoneActionStatus);
                    zoneDetailsDB.setZoneActionInfo(zoneActionInfo);
                } else {
                    // Every device finished cleanly, so the zone no longer carries a pending
                    // action.
                    zoneDetailsDB.setZoneActionInfo(null);
                }
            }
        } else {
            ZoneActionInfo zoneActionInfo = new ZoneActionInfo();
            zoneActionInfo.setAction(ActionType.UN_ASSIGN_TO_OCCUPANCY.toString());
            zoneActionInfo.setNewZoneId(null);
            zoneActionInfo.setDeviceID(null);
            zoneActionInfo.setNewOccupancyId(occupancySetDetailsDB != null ? occupancySetDetailsDB.getId() : null);
            zoneActionInfo.setState(zoneActionStatus);
            zoneDetailsDB.setZoneActionInfo(zoneActionInfo);
        }

        // The success message is only logged; the error value is dropped.
        iZoneDBHelper.updateZone(zoneDetailsDB.getId(), zoneDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String s) {
                CooperLog.i(TAG, s);
                takeNextTask(onCallback);
            }

            @Override
            public void onError(DBError dbError) {
                takeNextTask(onCallback);

            }
        });
    }


}
