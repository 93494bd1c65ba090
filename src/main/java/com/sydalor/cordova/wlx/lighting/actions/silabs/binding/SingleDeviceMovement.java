/*
 * Applies a device's pending movement between zones and occupancy sets to the local database, then
 * marks the zones involved. updateDeviceAfterMovement reads the device's stored action info and
 * loads the old and new zones, and the occupancy sets they belong to, into fields. It then queues
 * one task, and takeNextTask runs queued tasks on the main thread one at a time. The task rewrites
 * the device's zone and occupancy links from the action info's bind and unbind flags, saves the
 * device, updates the old zone and then the new zone, and asks for the next task. When the queue
 * is empty, the caller's callback receives FINISHED_ALL_REQUEST. occupancySettings is a separate
 * entry point that pushes or removes zone occupancy settings, depending on whether the device is
 * linked to an occupancy set.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.binding;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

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
 * Per-movement state lives in fields, so an instance handles one movement at a time. A new
 * updateDeviceAfterMovement call replaces the loaded zones and sets and abandons the queued work
 * of the previous call.
 */
public class SingleDeviceMovement implements ISupplierInterface {
    private final String TAG = SingleDeviceMovement.class.getName();

    /**
     * Every queued step is posted here, so tasks and the database calls they start begin on the
     * main thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * FIFO queue of pending steps for the current movement; takeNextTask polls from its head.
     */
    private final LinkedList<Runnable> taskList = new LinkedList<>();
    private Runnable currentTask;
    /**
     * Generation number bumped by each updateDeviceAfterMovement; a step posted under an older
     * number is dropped when it runs.
     */
    private int movementCount;
    /**
     * Single worker thread that only forwards runnables to uiHandler, so they reach the main
     * looper in submission order.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private final IAreaDBHelper iAreaDBHelper;
    private final IZoneDBHelper iZoneDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;
    private final DeviceUtils deviceUtils;
    private final DeviceOccupancySettings deviceOccupancySettings;

    /**
     * Zones and occupancy sets of the pending movement, filled by loadPendingMovement and read by
     * the task builders and the zone updates; any of them may be null.
     */
    private ZoneDetailsDB oldZoneDetailsDB;
    private ZoneDetailsDB newZoneDetailsDB;
    private OccupancySetDetailsDB oldOccupancyDetails;
    private OccupancySetDetailsDB newOccupancyDetails;

    private String oldZoneType;
    private String newZoneType;

    /**
     * Action name copied from the device's pending action info and reused whenever zone or device
     * action info is written.
     */
    private String actionType;

    private Boolean deviceSupportsZone;

    /**
     * Incremented for each device whose movement has a new zone but whose unbind-from-zone flag is
     * false.
     */
    private int errorInDevices;

    @Inject
    public SingleDeviceMovement(IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper,
                                       IOccupancySetDBHelper iOccupancySetDBHelper, DeviceUtils deviceUtils,
                                       DeviceOccupancySettings occupancySettings) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.deviceUtils = deviceUtils;
        this.deviceOccupancySettings = occupancySettings;
    }

    /**
     * The polled task is stored in currentTask and captured for the posted runnable, which is
     * skipped if a newer movement has started by the time it runs. An
     * empty queue ends the chain by reporting FINISHED_ALL_REQUEST instead of running a task.
     */
    private void takeNextTask(OnCallback callback) {
        currentTask = taskList.poll();
        final Runnable task = currentTask;
        // Captures the generation at posting time, so the posted runnable can tell whether
        // updateDeviceAfterMovement was called again in the meantime.
        final int movement = movementCount;
        execute(new Runnable() {
            @Override
            public void run() {
                if (movement != movementCount) {
                    return;
                }
                if (task != null) {
                    task.run();
                } else {
                    callback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                }
            }
        });
    }

    /**
     * Passes through the executor thread and then posts to the main looper, so the next step never
     * runs inside the stack of the callback that asked for it.
     */
    private void execute(Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                uiHandler.post(runnable);
            }
        });
    }

    /**
     * Starts a movement for one device: it drops queued steps of an earlier movement, bumps the
     * generation, loads the movement context from the device's stored action info and queues the
     * single update task. The callback gets FINISHED_ALL_REQUEST once the queue drains, or
     * FAILED_TO_MOVE_DEVICE at once when the device is not in the database.
     */
    public void updateDeviceAfterMovement(String deviceId, OnCallback<String, String> callback) {
        taskList.clear();
        movementCount++;
        DeviceDetailsDB detailsDB = iDevicesDBHelper.getDevice(deviceId);
        if (detailsDB != null) {
            loadPendingMovement(detailsDB.getDeviceActionInfo());
            // The task re-reads the device when it runs, so the details fetched here serve only to
            // load the movement context.
            taskList.add(updateDeviceBasedOnZoneActionInfo(detailsDB.getId(), callback));
            takeNextTask(callback);
        } else {
            callback.onError(Constants.Device.FAILED_TO_MOVE_DEVICE);
        }
    }

    /**
     * The old and new zone of the device's pending movement, the occupancy sets they are part of
     * and the action type, as the update needs them. Nothing is pending without action info.
     */
    private void loadPendingMovement(DeviceActionInfo pending) {
        actionType = pending != null ? pending.getAction() : null;
        oldZoneDetailsDB = pending != null && pending.getOldZoneId() != null ? iZoneDBHelper.getZone(pending.getOldZoneId()) : null;
        newZoneDetailsDB = pending != null && pending.getNewZoneId() != null ? iZoneDBHelper.getZone(pending.getNewZoneId()) : null;
        oldZoneType = oldZoneDetailsDB != null ? oldZoneDetailsDB.getZoneType() : null;
        newZoneType = newZoneDetailsDB != null ? newZoneDetailsDB.getZoneType() : null;
        ZoneDetailsDB anyZone = newZoneDetailsDB != null ? newZoneDetailsDB : oldZoneDetailsDB;
        // Sets are looked up in the area of the new zone, or of the old zone when there is no new
        // one. A zone is only loaded when pending is non-null, so pending is non-null on this
        // branch. Missing zone ids are passed as empty strings.
        Pair<OccupancySetDetailsDB, OccupancySetDetailsDB> sets = anyZone == null ? new Pair<>(null, null)
                : findOccupancySetZoneIsPartOf(iOccupancySetDBHelper.getOccupancySets(anyZone.getZone_area()),
                pending.getOldZoneId() == null ? "" : pending.getOldZoneId(), pending.getNewZoneId() == null ? "" : pending.getNewZoneId());
        oldOccupancyDetails = sets.first;
        newOccupancyDetails = sets.second;
    }

    /**
     * Builds a step that first reports s through the callback, then stamps the device with fresh
     * IN_PROGRESS action info, saves it, updates both zones and moves to the next task.
     */
    private Runnable updateDeviceAtStart(DeviceDetailsDB deviceDetailsDB, String s, OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                onCallback.onSuccess(s);
                DeviceActionInfo deviceActionInfo = getDeviceActionInfo(ActionStatus.IN_PROGRESS.toString());
                deviceDetailsDB.setDeviceActionInfo(deviceActionInfo);
                updateDeviceWithZone(deviceDetailsDB, onCallback);
            }
        };
    }

    /**
     * Writes the old zone's action info and then continues with the new zone, whether that write
     * succeeds or fails. The old zone keeps a record pointing at the new zone and set only while
     * at least one of its devices still has action info; otherwise the record is cleared.
     */
    private void updateZoneDB(String state, String id, OnCallback<String, String> onCallback) {
        if (oldZoneDetailsDB != null) {
            List<DeviceDetailsDB> list = iDevicesDBHelper.getDevices(oldZoneDetailsDB.getId());

            // A null or empty device list, or one where no device has action info, counts as
            // nothing pending.
            if (list == null || list.size() <= 0 || list.stream().filter(deviceDetailsDB -> deviceDetailsDB.getDeviceActionInfo() != null).toArray().length <= 0) {
                oldZoneDetailsDB.setZoneActionInfo(null);
            } else {
                ZoneActionInfo zoneActionInfo = new ZoneActionInfo();
                zoneActionInfo.setAction(actionType);
                zoneActionInfo.setNewZoneId((newZoneDetailsDB != null) ? newZoneDetailsDB.getId() : null);
                zoneActionInfo.setNewOccupancyId((newOccupancyDetails != null) ? newOccupancyDetails.getId() : null);
                zoneActionInfo.setState(state);
                zoneActionInfo.setDeviceID(id);
                oldZoneDetailsDB.setZoneActionInfo(zoneActionInfo);

            }

            // The zone is saved even when its action info was just cleared, so a finished movement
            // also removes the old record.
            iZoneDBHelper.updateZone(oldZoneDetailsDB.getId(), oldZoneDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String s) {
                    CooperLog.i(TAG, s);
                    updateNewZoneDB(onCallback);
                }

                @Override
                public void onError(DBError dbError) {
                    CooperLog.e(TAG, dbError.toString());
                    updateNewZoneDB(onCallback);
                }
            });
        } else {
            updateNewZoneDB(onCallback);
        }
    }

    /**
     * Marks the new zone with an IN_PROGRESS WARNING while any of its devices still carries action
     * info, and clears the mark otherwise. Without a new zone it reports FAILED_TO_UPDATE_ZONE,
     * which updateZoneWithNextTask handles the same as success.
     */
    private void updateNewZoneDB(OnCallback<String, String> onCallback) {
        if (newZoneDetailsDB != null) {
            List<DeviceDetailsDB> list = iDevicesDBHelper.getDevices(newZoneDetailsDB.getId());

            if (list == null || list.size() <= 0 || list.stream().filter(deviceDetailsDB -> deviceDetailsDB.getDeviceActionInfo() != null).toArray().length <= 0) {
                newZoneDetailsDB.setZoneActionInfo(null);
            } else {
                ZoneActionInfo zoneActionInfo = new ZoneActionInfo();
                zoneActionInfo.setAction(ActionType.WARNING.toString());
                zoneActionInfo.setNewZoneId(newZoneDetailsDB.getId());
                zoneActionInfo.setNewOccupancyId((newOccupancyDetails != null) ? newOccupancyDetails.getId() : null);
                zoneActionInfo.setState(ActionStatus.IN_PROGRESS.toString());
                zoneActionInfo.setDeviceID(null);
                newZoneDetailsDB.setZoneActionInfo(zoneActionInfo);
            }
            iZoneDBHelper.updateZone(newZoneDetailsDB.getId(), newZoneDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String s) {
                    if (onCallback != null)
                        onCallback.onSuccess(s);
                }

                @Override
                public void onError(DBError dbError) {
                    if (onCallback != null)
                        onCallback.onError(dbError.toString());
                }
            });
        } else if (onCallback != null) {
            onCallback.onError(Constants.Zone.FAILED_TO_UPDATE_ZONE);
        }
    }

    /**
     * Scans the assigned zones of every occupancy set for the two ids. When a zone appears in
     * several sets, the last match wins, and either result is null when no set lists the id.
     */
    private Pair<OccupancySetDetailsDB, OccupancySetDetailsDB> findOccupancySetZoneIsPartOf(List<OccupancySetDetailsDB> occupancySetDetailsDBS, String oldZoneId, String newZoneId) {
        OccupancySetDetailsDB oldOcc = null;
        OccupancySetDetailsDB newOcc = null;
        for (OccupancySetDetailsDB occupancySetDetailsDB : occupancySetDetailsDBS) {
            if (occupancySetDetailsDB.getAssignedZones() != null) {
                for (AssignedGroup assignedGroup : occupancySetDetailsDB.getAssignedZones()) {
                    if (assignedGroup.getId().equals(oldZoneId)) {
                        oldOcc = occupancySetDetailsDB;
                    }
                    if (assignedGroup.getId().equals(newZoneId)) {
                        newOcc = occupancySetDetailsDB;
                    }
                }
            }
        }


        return new Pair<>(oldOcc, newOcc);
    }

    /**
     * Saves the device and then updates the zones and takes the next task; a failed save still
     * continues the chain.
     */
    private void updateDeviceWithZone(DeviceDetailsDB deviceDetailsDB, OnCallback onCallback) {
        iDevicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String s) {
                updateZoneWithNextTask(deviceDetailsDB.getId(), onCallback);
            }

            @Override
            public void onError(DBError dbError) {
                updateZoneWithNextTask(deviceDetailsDB.getId(), onCallback);
            }
        });
    }

    /**
     * Runs the zone updates with IN_PROGRESS and the device id. Either outcome moves on to the
     * next task, and a null callback ends the chain here.
     */
    private void updateZoneWithNextTask(String id, OnCallback onCallback) {
        updateZoneDB(ActionStatus.IN_PROGRESS.toString(), id, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String s) {
                if (onCallback != null) {
                    takeNextTask(onCallback);
                }
            }

            @Override
            public void onError(String s) {
                if (onCallback != null) {
                    takeNextTask(onCallback);
                }
            }
        });
    }

    /**
     * Saves the device and takes the next task on either outcome, without touching any zone.
     */
    private void deviceUpdate(DeviceDetailsDB deviceDetailsDB, OnCallback onCallback) {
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

    private DeviceInfo getDeviceInfo(String id) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setId(id);
        return deviceInfo;
    }

    /**
     * Describes one binding request; its type string later decides whether the occupancy flags or
     * the zone flags are recorded.
     */
    private ProvisioningBindingProcess setProvisionBindingProcessGroup(int groupId, String id, String type, String zoneType) {
        ProvisioningBindingProcess provisioningBindingProcess = new ProvisioningBindingProcess();
        provisioningBindingProcess.setAddress(groupId);
        provisioningBindingProcess.setId(id);
        provisioningBindingProcess.setType(type);
        provisioningBindingProcess.setZoneType(zoneType);
        return provisioningBindingProcess;
    }

    /**
     * Applies flags already set in the device's action info, which must be non-null, to its stored
     * links. Unbinding clears the occupancy sets before binding adds the new one, so a device
     * moved between sets ends with only the new set. The zone list is replaced only when both zone
     * flags are true.
     */
    private DeviceDetailsDB getDeviceDetailsDBBasedOnActionInfo(DeviceDetailsDB deviceDetailsDB) {
        DeviceActionInfo deviceActionInfo = deviceDetailsDB.getDeviceActionInfo();

        if (oldOccupancyDetails != null) {
            if (deviceActionInfo.isUnBindFromOccupancy()) {
                // Remove From Occupancy
                deviceDetailsDB = removeOccupancyFromDevice(deviceDetailsDB);
            }
        }

        if (newOccupancyDetails != null) {
            if (deviceActionInfo.isBindToOccupancy()) {
                // Add to Occupancy
                deviceDetailsDB = addOccupancyToDevice(deviceDetailsDB, newOccupancyDetails);
            }
        }

        if (deviceActionInfo.isBindToZone() && deviceActionInfo.isUnBindFromZone()) {
            deviceDetailsDB = addZoneToDevice(deviceDetailsDB, newZoneDetailsDB);
        }
        return deviceDetailsDB;
    }

    /**
     * Replaces the whole zone list with a single entry for the new zone, so the device lists
     * exactly one zone afterwards.
     */
    private DeviceDetailsDB addZoneToDevice(DeviceDetailsDB deviceDetailsDB, ZoneDetailsDB newZoneDetailsDB) {
        ArrayList<DeviceInfo> list = new ArrayList<>();
        list.add(getDeviceInfo(newZoneDetailsDB.getId()));
        deviceDetailsDB.setZones(list);
        return deviceDetailsDB;
    }

    /**
     * Clears all occupancy-set links by storing an empty list rather than null.
     */
    private DeviceDetailsDB removeOccupancyFromDevice(DeviceDetailsDB deviceDetailsDB) {
        deviceDetailsDB.setOccupancySet(new ArrayList<>());
        return deviceDetailsDB;
    }

    /**
     * Appends the set id to the existing list, or starts a list when there is none. It does not
     * check for an entry already present, so two calls store the id twice.
     */
    private DeviceDetailsDB addOccupancyToDevice(DeviceDetailsDB deviceDetailsDB,
                                                 OccupancySetDetailsDB newOccupancyDetails) {
        if (deviceDetailsDB.getOccupancySet() == null) {
            ArrayList<DeviceInfo> list = new ArrayList<>();
            list.add(getDeviceInfo(newOccupancyDetails.getId()));
            deviceDetailsDB.setOccupancySet(list);
        } else {
            ArrayList<DeviceInfo> list = deviceDetailsDB.getOccupancySet();
            list.add(getDeviceInfo(newOccupancyDetails.getId()));
            deviceDetailsDB.setOccupancySet(list);
        }

        return deviceDetailsDB;
    }

    /**
     * Builds the task that applies the pending movement to the device. The occupancy branch
     * depends on which sets were found: with both, the device moves only when both occupancy flags
     * are true; with one, the matching flag decides; with none, its sets are cleared. Example:
     * both sets and both flags true give 0, and a new zone with unbind-from-zone false then raises
     * it to 1 and bumps errorInDevices, so the action info is kept.
     */
    private Runnable updateDeviceBasedOnZoneActionInfo(String id, OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                DeviceDetailsDB devices = iDevicesDBHelper.getDevice(id);
                // An empty action string counts as no pending movement.
                if (devices != null && devices.getDeviceActionInfo() != null && !TextUtils.isEmpty(devices.getDeviceActionInfo().getAction())) {
                    DeviceDetailsDB deviceDetailsDB = devices;
                    DeviceActionInfo deviceActionInfo = deviceDetailsDB.getDeviceActionInfo();
                    // Counts pending steps; the action info is cleared only when none remain
                    int success = 1;
                    if (oldOccupancyDetails != null && newOccupancyDetails != null) {
                        if (deviceActionInfo.isUnBindFromOccupancy() && deviceActionInfo.isBindToOccupancy()) {
                            deviceDetailsDB = removeOccupancyFromDevice(deviceDetailsDB);
                            deviceDetailsDB = addOccupancyToDevice(deviceDetailsDB, newOccupancyDetails);
                            success = 0;
                        }
                    } else if (newOccupancyDetails != null) {
                        if (deviceActionInfo.isBindToOccupancy()) {
                            deviceDetailsDB = addOccupancyToDevice(deviceDetailsDB, newOccupancyDetails);
                            success = 0;
                        }
                    } else if (oldOccupancyDetails != null) {
                        if (deviceActionInfo.isUnBindFromOccupancy()) {
                            deviceDetailsDB = removeOccupancyFromDevice(deviceDetailsDB);
                            success = 0;
                        }

                    } else {
                        deviceDetailsDB = removeOccupancyFromDevice(deviceDetailsDB);
                        success = 0;
                    }

                    // The new zone is applied only when the unbind-from-zone flag is set;
                    // otherwise the step stays pending.
                    if (newZoneDetailsDB != null) {
                        if (deviceActionInfo.isUnBindFromZone()) {
                            deviceDetailsDB = addZoneToDevice(deviceDetailsDB, newZoneDetailsDB);
                        } else {
                            success++;
                            errorInDevices++;
                        }
                    }

                    // A device whose bind-to-zone step has not succeeded keeps its action info.
                    if (!deviceActionInfo.isBindToZone()) {
                        success++;
                    }
                    if (success == 0) {
                        deviceDetailsDB.setDeviceActionInfo(null);
                    }

                    // The device is saved even when its action info is kept; the zone updates and
                    // the next task follow.
                    updateDeviceWithZone(deviceDetailsDB, onCallback);

                } else {
                    // A missing device, or a device without an action (discovery's empty one), is
                    // logged and skipped so that the remaining tasks still run.
                    CooperLog.e(TAG, Constants.Zone.FAILED_TO_UPDATE_DEVICE);
                    takeNextTask(onCallback);
                }
            }
        };
    }

    /**
     * Records the outcome of one binding step: the type picks the occupancy or zone flags,
     * isFromAdding picks bind over unbind, and isSuccess is stored as that flag. A device without
     * action info first gets a fresh one built from the loaded movement, and other types change
     * only the state. The result is applied to the device's links without saving it.
     */
    private DeviceDetailsDB getActionDeviceInfo(String state,
                                                DeviceDetailsDB device,
                                                ProvisioningBindingProcess provisionBindingProcess,
                                                boolean isFromAdding, boolean isSuccess) {
        if (device.getDeviceActionInfo() != null) {
            device.getDeviceActionInfo().setState(state);
            if (provisionBindingProcess.getType().equals(ProvisioningBindingType.Occupancy.toString())) {
                if (isFromAdding) {
                    device.getDeviceActionInfo().setBindToOccupancy(isSuccess);
                } else {
                    device.getDeviceActionInfo().setUnBindFromOccupancy(isSuccess);
                }
            } else {
                if (provisionBindingProcess.getType().equals(ProvisioningBindingType.Zone.toString())) {
                    if (isFromAdding) {
                        device.getDeviceActionInfo().setBindToZone(isSuccess);
                    } else {
                        device.getDeviceActionInfo().setUnBindFromZone(isSuccess);
                    }
                }
            }
        } else {
            DeviceActionInfo actionInfo = getDeviceActionInfo(state);
            if (provisionBindingProcess.getType().equals(ProvisioningBindingType.Occupancy.toString())) {
                if (isFromAdding) {
                    actionInfo.setBindToOccupancy(isSuccess);
                } else {
                    actionInfo.setUnBindFromOccupancy(isSuccess);
                }
            } else {
                if (provisionBindingProcess.getType().equals(ProvisioningBindingType.Zone.toString())) {
                    if (isFromAdding) {
                        actionInfo.setBindToZone(isSuccess);
                    } else {
                        actionInfo.setUnBindFromZone(isSuccess);
                    }
                }
            }
            device.setDeviceActionInfo(actionInfo);
        }

        return getDeviceDetailsDBBasedOnActionInfo(device);
    }

    /**
     * Fresh action info describing the loaded movement, with every step flag false, so no step
     * counts as done until a binding outcome sets it.
     */
    private DeviceActionInfo getDeviceActionInfo(String state) {
        DeviceActionInfo deviceActionInfo = new DeviceActionInfo();
        deviceActionInfo.setAction(actionType);
        deviceActionInfo.setNewOccupancyId((newOccupancyDetails != null) ? newOccupancyDetails.getId() : null);
        deviceActionInfo.setNewZoneId((newZoneDetailsDB != null) ? newZoneDetailsDB.getId() : null);
        deviceActionInfo.setOldZoneId((oldZoneDetailsDB != null) ? oldZoneDetailsDB.getId() : null);
        deviceActionInfo.setOldOccupancyId((oldOccupancyDetails != null) ? oldOccupancyDetails.getId() : null);
        deviceActionInfo.setBindToOccupancy(false);
        deviceActionInfo.setBindToZone(false);
        deviceActionInfo.setUnBindFromOccupancy(false);
        deviceActionInfo.setUnBindFromZone(false);
        deviceActionInfo.setState(state);
        return deviceActionInfo;
    }

    /**
     * Looks up the zone and the device, then decides by the device's first occupancy-set link.
     * With a link, it passes that set and the zone to setAllGroupOccupancySettings; without one,
     * it removes the zone's occupancy settings. Success is reported as FINISHED_ALL_REQUEST and
     * errors are passed on unchanged.
     */
    public void occupancySettings(String subnetAddress, String id, String groupId,
                                  OnCallback callback) {
        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(groupId);
        DeviceDetailsDB deviceDetailsDB = iDevicesDBHelper.getDevice(id);

        DeviceInfo occupancySetDetailsDB = null;
        // Only the first linked set is used; an empty list is treated the same as no set.
        if (deviceDetailsDB.getOccupancySet() != null && deviceDetailsDB.getOccupancySet().size() > 0) {
            occupancySetDetailsDB = deviceDetailsDB.getOccupancySet().get(0);
        }
        DeviceInfo deviceInfo = occupancySetDetailsDB;

        if (deviceInfo != null) {
            OccupancySetDetailsDB occupancySetDetails = iOccupancySetDBHelper.getOccupancySet(deviceInfo.getId());
            addOccupancySettings(occupancySetDetails, zoneDetailsDB, callback);
        } else {
            removeOccupancySettings(zoneDetailsDB, callback);
        }
    }

    /**
     * Success is reported as FINISHED_ALL_REQUEST rather than with the settings result.
     */
    private void addOccupancySettings(OccupancySetDetailsDB occupancySetDetails, ZoneDetailsDB zoneDetails, OnCallback onCallback) {
        deviceOccupancySettings.setAllGroupOccupancySettings(occupancySetDetails.getId(),
                zoneDetails.getId(), false, new OnCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                    }

                    @Override
                    public void onError(Object o) {
                        onCallback.onError(o);
                    }
                });
    }

    private void removeOccupancySettings(ZoneDetailsDB zoneDetails, OnCallback onCallback) {
        deviceOccupancySettings.removeOccupancySettings(zoneDetails.getId(),
                false, new OnCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                    }

                    @Override
                    public void onError(Object o) {
                        onCallback.onError(o);
                    }
                });
    }
}
