/*
 * Assigns every device of a zone to an occupancy set by running a queue of database writes one at
 * a time: mark the zone and its devices as started, point each device at the occupancy set, add
 * the zone to the set's assigned zones, then close the zone's action state. assignZoneToOccupancy
 * loads the shared state and fills taskList, and takeNextTask starts the head task; the tasks call
 * takeNextTask again once their write reports back, on success and on error alike, until the empty
 * queue reports FINISHED_ALL_REQUEST. The action info left on the zone and devices lets a later
 * call pick up a run that ended with device errors.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.binding;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.models.ActionStatus;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.models.ActionType;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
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
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneActionInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

/**
 * Holds per-run state in fields shared by every queued task, so one instance drives one assignment
 * chain at a time.
 */
public class DeviceAssignToOccupancy implements ISupplierInterface {

    private final IZoneDBHelper iZoneDBHelper;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final IAreaDBHelper areaDBHelper;
    private final DeviceUtils deviceUtils;
    private static final String TAG = DeviceAssignToOccupancy.class.getName();

    /**
     * Every queued task ends up running on the main looper through this handler.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    /**
     * Set by takeNextTask and read only when the posted runnable runs; null there means the queue
     * was empty and the run is finished.
     */
    private Runnable currentTask;
    /**
     * Ordered queue of pending steps; assignZoneToOccupancy fills it completely before the first
     * step starts, and takeNextTask consumes it from the head.
     */
    private final LinkedList<Runnable> taskList = new LinkedList<>();
    /**
     * Single worker thread used only to hand each task over to uiHandler; tasks never run on it
     * directly.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    /**
     * Number of devices whose stored action info said not to bind to occupancy in this run; any
     * non-zero value keeps updateZoneDBAtEnd from writing COMPLETED.
     */
    private int errorInDevices;
    /**
     * Occupancy set loaded at the start of each run; updateOccupancy adds the zone to its assigned
     * zones, and the device tasks copy its id.
     */
    private OccupancySetDetailsDB occupancySetDetailsDB;

    /**
     * Zone being assigned; updateZone and updateOccupancy read it from here rather than from
     * parameters.
     */
    private String zoneId;

    @Inject
    public DeviceAssignToOccupancy(IAreaDBHelper areaDBHelper, IZoneDBHelper iZoneDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper, IDevicesDBHelper iDevicesDBHelper,
                                   DeviceUtils deviceUtils) {
        this.areaDBHelper = areaDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.deviceUtils = deviceUtils;
    }

    /**
     * Advances the chain: polls the next task and schedules it, or, when the queue is empty,
     * reports FINISHED_ALL_REQUEST to the callback. It is called once to start a run and then from
     * the tasks' completion callbacks, so only one task is in flight at a time.
     */
    private void takeNextTask(OnCallback<String, String> onCallback) {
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
     * Hops to the executor thread and from there posts the runnable to the main looper, so a task
     * starts after the current callback has returned rather than nested inside it.
     */
    private void execute(Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                uiHandler.post(runnable); // Post to UI thread
            }
        });
    }

    /**
     * Resets the per-run fields, loads the occupancy set, the zone, its devices and the set's
     * area, then either builds and starts the task queue or, for a zone with no devices, only adds
     * the zone to the occupancy set. A new call clears the queue and fields that a running chain
     * still reads, so it belongs after the previous run has reported back.
     */
    public void assignZoneToOccupancy(String groupPath, String zoneId, OnCallback<String, String> onCallback) {
        taskList.clear();
        occupancySetDetailsDB = null;
        this.zoneId = zoneId;
        errorInDevices = 0;

        occupancySetDetailsDB = iOccupancySetDBHelper.getOccupancySet(groupPath);
        List <DeviceDetailsDB> deviceList = iDevicesDBHelper.getDevices(zoneId);
        ZoneDetailsDB zoneDetails = iZoneDBHelper.getZone(zoneId);
        AreaDetailsDB areaDetailsDB = areaDBHelper.getArea(occupancySetDetailsDB.getOcc_area());

        // Queue shape depends on the zone's stored action state. Example with two devices: no
        // action info gives 8 tasks (zone STARTED, two device starts, zone IN_PROGRESS, two binds,
        // occupancy update, zone end); state STARTED skips the zone STARTED write and gives 7; any
        // other state, such as IN_PROGRESS left by an earlier run with errors, skips the whole
        // start phase and gives 5.
        if (deviceList != null && deviceList.size() > 0) {
            if (zoneDetails.getZoneActionInfo() == null) {
                taskList.add(updateZoneDB(ActionStatus.STARTED.toString(), onCallback));
                for (DeviceDetailsDB deviceDetailsDB : deviceList) {
                    taskList.add(updateDeviceAtStart(deviceDetailsDB, onCallback));
                }
            } else if (ActionStatus.STARTED.toString().equals(zoneDetails.getZoneActionInfo().getState())) {
                for (DeviceDetailsDB deviceDetailsDB : deviceList) {
                    taskList.add(updateDeviceAtStart(deviceDetailsDB, onCallback));
                }
            }

            // The IN_PROGRESS zone write is queued on every path, before the per-device bind
            // tasks.
            taskList.add(updateZoneDB(ActionStatus.IN_PROGRESS.toString(), onCallback));
            for (DeviceDetailsDB deviceDetailsDB : deviceList) {
                assignToDevice(deviceDetailsDB, areaDetailsDB, occupancySetDetailsDB, zoneId, onCallback);
            }

            // These two run after all device binds, so errorInDevices is final when
            // updateZoneDBAtEnd reads it.
            taskList.add(updateOccupancyAtEnd(onCallback));
            taskList.add(updateZoneDBAtEnd(onCallback));
            // Starts the chain; this method returns before any task runs, since takeNextTask only
            // schedules the first task.
            takeNextTask(onCallback);
        } else {
            // With no devices nothing is queued; the occupancy set is still updated, and its error
            // is passed on, unlike the queued path where errors only advance the chain.
            updateOccupancy(new OnCallback<String, String>() {
                @Override
                public void onSuccess(String result) {
                    onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                }

                @Override
                public void onError(String error) {
                    onCallback.onError(error);
                }
            });
        }
    }

    /**
     * Queues the bind task for one device by id only; the device is read again when the task runs,
     * so it sees the IN_PROGRESS action info written by the start phase.
     */
    private void assignToDevice(DeviceDetailsDB deviceDetailsDB, AreaDetailsDB areaDetailsDB, OccupancySetDetailsDB occupancySetDetailsDB, String zoneId, OnCallback<String, String> onCallback) {
        ProvisioningBindingProcess provisioningBindingProcess = setProvisionBindingProcessGroup(occupancySetDetailsDB.getOccSetAddress(), occupancySetDetailsDB.getId(), ProvisioningBindingType.Occupancy.toString(), iZoneDBHelper.getZone(zoneId).getZoneType());
        taskList.add(updateDeviceBasedOnActionInfo(deviceDetailsDB.getId(), onCallback));
    }

    /**
     * Start-phase task: replaces the device's action info with a fresh IN_PROGRESS
     * ASSIGN_TO_OCCUPANCY record and saves it. The inner callback is what deviceUpdate hands to
     * takeNextTask; had the queue been empty, it would call takeNextTask with onCallback, which
     * then finishes the run.
     */
    private Runnable updateDeviceAtStart(DeviceDetailsDB deviceDetailsDB, OnCallback onCallback) {

        return new Runnable() {
            @Override
            public void run() {
                DeviceActionInfo deviceActionInfo = getDeviceActionInfo(ActionStatus.IN_PROGRESS.toString());
                deviceDetailsDB.setDeviceActionInfo(deviceActionInfo);
                deviceUpdate(deviceDetailsDB, new OnCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        takeNextTask(onCallback);
                    }

                    @Override
                    public void onError(Object error) {
                        takeNextTask(onCallback);
                    }
                });
            }
        };

    }

    private DeviceDetailsDB getDeviceDetailsDBBasedOnActionInfo(DeviceDetailsDB deviceDetailsDB) {

        DeviceActionInfo deviceActionInfo = deviceDetailsDB.getDeviceActionInfo();
        DeviceDetailsDB newDeviceDetailsDB = deviceDetailsDB;

        if (occupancySetDetailsDB != null && deviceActionInfo.isBindToOccupancy()) {
            newDeviceDetailsDB = addOccupancyToDevice(deviceDetailsDB, occupancySetDetailsDB);
        }

        return newDeviceDetailsDB;
    }

    /**
     * Replaces the device's whole occupancy set list with a single entry holding only this set's
     * id, so the device ends up bound to this one set; the same object is changed in place and
     * returned.
     */
    private DeviceDetailsDB addOccupancyToDevice(DeviceDetailsDB deviceDetailsDB, OccupancySetDetailsDB occupancySetDetailsDB) {
        ArrayList<DeviceInfo> deviceInfoList = new ArrayList<>();
        deviceInfoList.add(getDeviceInfo(occupancySetDetailsDB.getId()));
        deviceDetailsDB.setOccupancySet(deviceInfoList);
        return deviceDetailsDB;
    }

    /**
     * Bind-phase task. A device whose stored action info still asks to bind gets the occupancy set
     * and has its action info cleared; one whose info says not to bind counts toward
     * errorInDevices and keeps its action info. With no occupancy set loaded, nothing is bound and
     * the action info is still cleared.
     */
    private Runnable updateDeviceBasedOnActionInfo(String deviceId, OnCallback onCallback) {

        return new Runnable() {
            @Override
            public void run() {

                DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(deviceId);
                if (deviceDetailsDB != null) {
                    DeviceActionInfo deviceActionInfo = deviceDetailsDB.getDeviceActionInfo();
                    int isErrorIncludes = 0;

                    if (occupancySetDetailsDB != null) {
                        // A device without action info (one added to a zone already IN_PROGRESS,
                        // or one bound by an earlier run) is bound too.
                        if (deviceActionInfo == null || deviceActionInfo.isBindToOccupancy()) {
                            deviceDetailsDB = addOccupancyToDevice(deviceDetailsDB, occupancySetDetailsDB);
                        } else {
                            isErrorIncludes = 1;
                        }
                    }
                    errorInDevices = errorInDevices + isErrorIncludes;

                    // Clearing the action info marks the device as done; updateZone later counts
                    // devices that still carry action info.
                    if (isErrorIncludes == 0) {
                        deviceDetailsDB.setDeviceActionInfo(null);
                    }

                    deviceUpdate(deviceDetailsDB, onCallback);
                } else {
                    // A device the helper no longer returns is logged and skipped so the chain
                    // goes on.
                    CooperLog.e(TAG, Constants.Zone.FAILED_TO_UPDATE_DEVICE);
                    takeNextTask(onCallback);
                }
            }
        };
    }

    /**
     * Saves the device and advances the chain on both outcomes, so one failed write does not stop
     * the remaining tasks. A null callback ends the chain here, since takeNextTask is then never
     * called.
     */
    private void deviceUpdate(DeviceDetailsDB deviceDetailsDB, OnCallback onCallback) {
        iDevicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String result) {
                CooperLog.i(TAG, result);
                if (onCallback != null) {
                    takeNextTask(onCallback);
                }
            }

            @Override
            public void onError(DBError error) {
                CooperLog.e(TAG, error.toString());
                if (onCallback != null) {
                    takeNextTask(onCallback);
                }
            }
        });
    }


    /**
     * Builds a DeviceInfo carrying only the occupancy set id.
     */
    private DeviceInfo getDeviceInfo(String occupancyId) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setId(occupancyId);
        return deviceInfo;
    }

    private ProvisioningBindingProcess setProvisionBindingProcessGroup(int address, String id, String type, String zoneType) {
        ProvisioningBindingProcess provisioningBindingProcessGroupIds = new ProvisioningBindingProcess();
        provisioningBindingProcessGroupIds.setAddress(address);
        provisioningBindingProcessGroupIds.setId(id);
        provisioningBindingProcessGroupIds.setType(type);
        provisioningBindingProcessGroupIds.setZoneType(zoneType);
        return provisioningBindingProcessGroupIds;
    }

    /**
     * Adds the zone to the occupancy set's assigned zones with the fixed levels 0, 25 and 50
     * unless an entry with the same id is already there, then writes the set back in both cases.
     * Without a loaded set or zone id it reports success without writing anything.
     */
    private void updateOccupancy(OnCallback<String, String> onCallback) {

        if (occupancySetDetailsDB != null && zoneId != null) {

            AssignedGroup assignedZones = new AssignedGroup();
            assignedZones.setId(zoneId);
            assignedZones.setUOLevel(0);
            assignedZones.setELevel(25);
            assignedZones.setOLevel(50);

            if (occupancySetDetailsDB.getAssignedZones() != null) {
                // Counts entries whose id equals zoneId; any match means the zone is already
                // assigned and is not added twice.
                long count = occupancySetDetailsDB.getAssignedZones().stream().filter(assignedGroup -> assignedGroup.getId().equals(zoneId)).toArray().length;
                if (count == 0) {
                    occupancySetDetailsDB.getAssignedZones().add(assignedZones);
                }
            } else {
                // A set with no list yet gets a new list holding just this zone.
                ArrayList<AssignedGroup> assignedGroups = new ArrayList<>();
                assignedGroups.add(assignedZones);

                occupancySetDetailsDB.setAssignedZones(assignedGroups);
            }

            iOccupancySetDBHelper.updateOccupancySet(occupancySetDetailsDB.getId(), occupancySetDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String result) {
                    onCallback.onSuccess(Constants.DEVICE_ASSIGNED_SUCCESSFULLY);
                }

                @Override
                public void onError(DBError error) {
                    onCallback.onError(error.toString());
                }
            });
        } else {
            onCallback.onSuccess(Constants.DEVICE_ASSIGNED_SUCCESSFULLY);
        }
    }

    private DeviceDetailsDB getActionDeviceInfo(String state, DeviceDetailsDB deviceDetailsDB, ProvisioningBindingProcess provisioningBindingProcess, boolean isBindToZone, boolean isBindToOccupancy) {
        if (deviceDetailsDB.getDeviceActionInfo() != null) {
            deviceDetailsDB.getDeviceActionInfo().setState(state);
            if (provisioningBindingProcess.getType().equals(ProvisioningBindingType.Occupancy.toString())) {
                deviceDetailsDB.getDeviceActionInfo().setBindToOccupancy(isBindToOccupancy);
            }
        } else {
            DeviceActionInfo deviceActionInfo = getDeviceActionInfo(state);
            if (provisioningBindingProcess.getType().equals(ProvisioningBindingType.Occupancy.toString())) {
                deviceActionInfo.setBindToOccupancy(isBindToOccupancy);
            }
            deviceDetailsDB.setDeviceActionInfo(deviceActionInfo);
        }

        return getDeviceDetailsDBBasedOnActionInfo(deviceDetailsDB);
    }

    /**
     * Builds the action record written at start: ASSIGN_TO_OCCUPANCY with bindToOccupancy true and
     * every other binding flag false, the occupancy set id when one is loaded, and the given
     * state. Because bindToOccupancy is true here, the later bind task binds each device whose
     * stored record is still this one.
     */
    private DeviceActionInfo getDeviceActionInfo(String state) {

        DeviceActionInfo deviceActionInfo = new DeviceActionInfo();
        deviceActionInfo.setAction(ActionType.ASSIGN_TO_OCCUPANCY.toString());
        deviceActionInfo.setNewOccupancyId(occupancySetDetailsDB != null ? occupancySetDetailsDB.getId() : null);
        deviceActionInfo.setNewZoneId(null);
        deviceActionInfo.setOldOccupancyId(null);
        deviceActionInfo.setOldZoneId(null);
        deviceActionInfo.setBindToOccupancy(true);
        deviceActionInfo.setBindToZone(false);
        deviceActionInfo.setUnBindFromOccupancy(false);
        deviceActionInfo.setUnBindFromZone(false);
        deviceActionInfo.setState(state);
        return deviceActionInfo;
    }

    /**
     * Wraps updateZone as a queued task that writes the given state to the zone.
     */
    private Runnable updateZoneDB(String result, OnCallback<String, String> onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                updateZone(result, onCallback);
            }
        };
    }

    /**
     * Queued occupancy-set update; a failure is not reported, the chain simply moves on.
     */
    private Runnable updateOccupancyAtEnd(OnCallback<String, String> onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                updateOccupancy(new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        takeNextTask(onCallback);
                    }

                    @Override
                    public void onError(String error) {
                        takeNextTask(onCallback);
                    }
                });
            }
        };
    }

    /**
     * Final task: writes COMPLETED only when no device was counted as an error; otherwise the zone
     * keeps its IN_PROGRESS record, which makes the next call skip the start phase for this zone.
     */
    private Runnable updateZoneDBAtEnd(OnCallback<String, String> onCallback) {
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
     * Writes the zone's action record and advances the chain whatever the write returns. For
     * COMPLETED the devices are read again: if any still carries action info the zone records
     * COMPLETED, if none does the record is removed, and a zone with no devices is written back
     * unchanged. Any other state is recorded as given.
     */
    private void updateZone(String result, OnCallback<String, String> onCallback) {

        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(zoneId);
        if (result.equals(ActionStatus.COMPLETED.toString())) {
            List<DeviceDetailsDB> deviceList = iDevicesDBHelper.getDevices(zoneDetailsDB.getId());
            if (deviceList != null && deviceList.size() > 0) {

                // Example: three devices with one still holding action info give a count of 1, so
                // the zone keeps a COMPLETED record instead of having it cleared.
                long count = deviceList.stream().filter(deviceDetailsDB -> deviceDetailsDB.getDeviceActionInfo() != null).toArray().length;
                if (count > 0) {
                    ZoneActionInfo zoneActionInfo = new ZoneActionInfo();
                    zoneActionInfo.setAction(ActionType.ASSIGN_TO_OCCUPANCY.toString());
                    zoneActionInfo.setNewZoneId(null);
                    zoneActionInfo.setDeviceID(null);
                    zoneActionInfo.setNewOccupancyId(occupancySetDetailsDB != null ? occupancySetDetailsDB.getId() : null);
                    zoneActionInfo.setState(result);
                    zoneDetailsDB.setZoneActionInfo(zoneActionInfo);
                } else {
                    zoneDetailsDB.setZoneActionInfo(null);
                }
            }
        } else {
            ZoneActionInfo zoneActionInfo = new ZoneActionInfo();
            zoneActionInfo.setAction(ActionType.ASSIGN_TO_OCCUPANCY.toString());
            zoneActionInfo.setNewZoneId(null);
            zoneActionInfo.setDeviceID(null);
            zoneActionInfo.setNewOccupancyId(occupancySetDetailsDB != null ? occupancySetDetailsDB.getId() : null);
            zoneActionInfo.setState(result);
            zoneDetailsDB.setZoneActionInfo(zoneActionInfo);
        }

        iZoneDBHelper.updateZone(zoneDetailsDB.getId(), zoneDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String result) {
                CooperLog.i(TAG, result);
                takeNextTask(onCallback);
            }

            @Override
            public void onError(DBError error) {
                CooperLog.e(TAG, error.toString());
                takeNextTask(onCallback);
            }
        });
    }

}
