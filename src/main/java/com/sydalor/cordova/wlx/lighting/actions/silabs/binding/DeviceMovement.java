/*
 * Moves the devices of one lighting zone into another zone when the first is deleted, or replays
 * one device's stored bind and unbind record to clear a warning. Each device step is a Runnable in
 * a FIFO queue: takeNextTask polls it, hands it to a single-thread executor that posts it to the
 * main looper, and each step saves the device, then the old and new zone records, then asks for
 * the next task. When the queue is empty, deletion detaches the old zone from its occupancy set
 * and force-removes it, while warning recovery marks the zone record; both end by applying or
 * removing occupancy settings on the new zone. Old and new zone, old and new occupancy set and an
 * error count live in fields shared by every step, and each public entry point resets them first.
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
import com.sydalor.cordova.wlx.lighting.callback.IZone;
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
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancyUtils;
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
 * Holds the state of one movement job at a time; a new call to deleteZone or resolveDeviceWarning
 * clears the queue and the loaded records before loading its own.
 */
public class DeviceMovement implements ISupplierInterface {
    private static final String TAG = DeviceMovement.class.getName();

    private final IAreaDBHelper iAreaDBHelper;
    private final IZoneDBHelper iZoneDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;
    private final DeviceUtils deviceUtils;
    private final OccupancyUtils occupancyUtils;
    private final IZone iZone;
    private final DeviceOccupancySettings deviceOccupancySettings;
    /**
     * Copied into every zone and device action record this job writes: ZONE_DELETION for deletion,
     * or the device's own stored action during recovery.
     */
    private String actionType;
    /**
     * Every task, and the finishing step, is posted here, so each starts on the main thread in a
     * turn of its own.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Device steps in the order they run; poll returns null once it is empty, and that null
     * selects the finishing step.
     */
    private final LinkedList<Runnable> taskList = new LinkedList<>();
    /**
     * Set by takeNextTask at poll time and read when the posted runnable runs, which is a later
     * main-thread turn.
     */
    private Runnable currentTask;
    /**
     * A single thread keeps the hand-offs in submission order; each hand-off only re-posts to the
     * main looper, so the next task starts fresh rather than nested inside the callback that
     * finished the previous one.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private ZoneDetailsDB oldZoneDetailsDB;
    private ZoneDetailsDB newZoneDetailsDB;
    /**
     * The occupancy set that lists the new zone, or null when none does; its presence decides
     * between adding and removing occupancy settings at the end.
     */
    private OccupancySetDetailsDB newOccupancyDetails;
    /**
     * The occupancy set that lists the old zone, or null; on deletion the old zone is removed from
     * it before the zone itself is removed.
     */
    private OccupancySetDetailsDB oldOccupancyDetails;
    /**
     * Counts devices that could not be moved into the new zone; any nonzero value stops the old
     * zone from being removed and keeps the zone record from being marked COMPLETED.
     */
    private int errorInDevices = 0;
    /**
     * Picks the finishing step when the queue runs dry: recoveryCompleted when true, removeZone
     * when false.
     */
    private boolean isResolveWarning = false;
    /**
     * Devices of the old zone as loaded by deleteZone; removeZone applies occupancy settings only
     * when this list is non-empty.
     */
    List<DeviceDetailsDB> devicesInZone;

    @Inject public DeviceMovement(IAreaDBHelper iAreaDBHelper,
                                  IZoneDBHelper iZoneDBHelper,
                                  IDevicesDBHelper iDevicesDBHelper,
                                  IOccupancySetDBHelper iOccupancySetDBHelper,
                                  DeviceUtils deviceUtils,
                                  OccupancyUtils occupancyUtils,
                                  IZone iZone,
                                  DeviceOccupancySettings deviceOccupancySettings) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.deviceUtils = deviceUtils;
        this.occupancyUtils = occupancyUtils;
        this.iZone = iZone;
        this.deviceOccupancySettings = deviceOccupancySettings;
    }

    /**
     * Every device step ends by calling this again through its save callbacks, so the queue drains
     * one task per call and the last call reaches the finishing step.
     */
    private void takeNextTask(OnCallback<String, String> callback) {
        currentTask = taskList.poll();
        execute(() -> {
            // execute the task
            if (currentTask != null) {
                currentTask.run();
            } else {
                if (isResolveWarning) {
                    recoveryCompleted(callback);
                } else {
                    removeZone(callback);
                }
            }
        });
    }

    /**
     * Runs the runnable on the main thread after one hop through the executor; callers must not
     * expect it to have run when this returns.
     */
    private void execute(Runnable taskRunnable) {
        executor.execute(() -> {
            uiHandler.post(taskRunnable);
        });
    }

    /**
     * Both zone ids must resolve, and the old zone's area must exist, since their fields are read
     * without a null check; the occupancy sets are looked up among those of the old zone's area.
     */
    public void deleteZone(String oldZoneId, String newZoneId, OnCallback<String, String> callback) {
        this.actionType = ActionType.ZONE_DELETION.toString();
        this.isResolveWarning = false;
        taskList.clear();
        this.oldZoneDetailsDB = null;
        this.newZoneDetailsDB = null;
        this.newOccupancyDetails = null;
        this.oldOccupancyDetails = null;
        this.errorInDevices = 0;

        oldZoneDetailsDB = iZoneDBHelper.getZone(oldZoneId);
        newZoneDetailsDB = iZoneDBHelper.getZone(newZoneId);
        AreaDetailsDB area = iAreaDBHelper.getArea(oldZoneDetailsDB.getZone_area());
        // first of the pair is the set holding the old zone, second the set holding the new zone.
        Pair<OccupancySetDetailsDB, OccupancySetDetailsDB> occupancySetDetails = findOccupancySetZoneIsPartOf(iOccupancySetDBHelper.getOccupancySets(area.getId()), oldZoneId, newZoneId);
        newOccupancyDetails = occupancySetDetails.second;
        oldOccupancyDetails = occupancySetDetails.first;

        devicesInZone = iDevicesDBHelper.getDevices(oldZoneDetailsDB.getId());

        // With no devices there is nothing to queue, so the zone is removed right away on the
        // calling thread; removeZone then finishes with FINISHED_ALL_REQUEST and applies no
        // occupancy settings.
        if (devicesInZone.size() == 0) {
            removeZone(callback);
            return;
        }

        for (DeviceDetailsDB device : devicesInZone) {
        }
        // Starts the chain; an empty poll leads to removeZone because isResolveWarning was set to
        // false above.
        takeNextTask(callback);
    }

    /**
     * The device's action info names the zones and occupancy sets involved by id; those records
     * are loaded into the shared fields, one update task is queued and the queue is started, so
     * the caller's onSuccess fires first with a progress message and again later with the final
     * result.
     */
    public void resolveDeviceWarning(DeviceDetailsDB device, AreaDetailsDB areaDB, OnCallback<String, String> callback) {
        this.actionType = device.getDeviceActionInfo() != null ? device.getDeviceActionInfo().getAction() : ActionType.ZONE_DELETION.toString();
        this.isResolveWarning = true;
        taskList.clear();
        this.oldZoneDetailsDB = null;
        this.newZoneDetailsDB = null;
        this.newOccupancyDetails = null;
        this.oldOccupancyDetails = null;
        this.errorInDevices = 0;

        // Discovery gives every device action info with an empty action: that is no action.
        if (device.getDeviceActionInfo() != null && !TextUtils.isEmpty(device.getDeviceActionInfo().getAction())) {
            // A progress report only; the final outcome arrives later through this same callback
            // from the occupancy settings step.
            callback.onSuccess(String.format(Constants.RecoverDevice.RESOLVING_ERROR_FOR_DEVICE, device.getDeviceAddress()));
            if (device.getDeviceActionInfo().getOldZoneId() != null) {
                oldZoneDetailsDB = iZoneDBHelper.getZone(device.getDeviceActionInfo().getOldZoneId());
                device.getDeviceActionInfo().isUnBindFromZone().booleanValue();
            }

            if (device.getDeviceActionInfo().getOldOccupancyId() != null) {
                oldOccupancyDetails = iOccupancySetDBHelper.getOccupancySet(device.getDeviceActionInfo().getOldOccupancyId());
                if (!device.getDeviceActionInfo().isUnBindFromOccupancy() && oldOccupancyDetails != null) {
                    // Reads the zone type from oldZoneDetailsDB loaded just above, so a
                    // still-bound old occupancy set needs an old zone id that resolves.
                    setProvisionBindingProcessGroup(oldOccupancyDetails.getOccSetAddress(), oldOccupancyDetails.getId(), ProvisioningBindingType.Occupancy.toString(), oldZoneDetailsDB.getZoneType());
                }
            }

            if (device.getDeviceActionInfo().getNewZoneId() != null) {
                newZoneDetailsDB = iZoneDBHelper.getZone(device.getDeviceActionInfo().getNewZoneId());
                device.getDeviceActionInfo().isBindToZone().booleanValue();
            }

            if (device.getDeviceActionInfo().getNewOccupancyId() != null) {
                newOccupancyDetails = iOccupancySetDBHelper.getOccupancySet(device.getDeviceActionInfo().getNewOccupancyId());
                if (!device.getDeviceActionInfo().isBindToOccupancy() && newOccupancyDetails != null) {
                    // Likewise reads newZoneDetailsDB, which is loaded only when the action info
                    // carries a new zone id.
                    setProvisionBindingProcessGroup(newOccupancyDetails.getOccSetAddress(), newOccupancyDetails.getId(), ProvisioningBindingType.Occupancy.toString(), newZoneDetailsDB.getZoneType());
                }
            }

            // Only the id is captured; the task re-reads the device from the store when it runs.
            taskList.add(updateDeviceBasedOnActionInfo(device.getId(), callback));
            takeNextTask(callback);
        } else {
            // Nothing is queued here, but the shared fields were already reset above.
            callback.onError(Constants.RecoverDevice.NO_WARNING_TO_RESOLVE);
        }
    }

    /**
     * Builds a task that reports the message, gives the device a fresh IN_PROGRESS action record
     * with all four flags false, saves it, and continues through updateDeviceWithZone to the zone
     * records and the next task.
     */
    private Runnable updateDeviceAtStart(DeviceDetailsDB device, String message, OnCallback callback) {
        return () -> {
            callback.onSuccess(message);
            device.setDeviceActionInfo(getDeviceActionInfo(ActionStatus.IN_PROGRESS.toString()));
            updateDeviceWithZone(device, callback);
        };
    }

    /**
     * Sets the old zone's action record while any of its devices still carries action info and
     * clears it otherwise, saves the zone, then always goes on to the new zone; a null old zone
     * goes straight there.
     */
    private void updateZoneDB(String status, OnCallback onCallback) {
        if (oldZoneDetailsDB != null) {
            List<DeviceDetailsDB> devicesInOldZone = iDevicesDBHelper.getDevices(oldZoneDetailsDB.getId());
            if (devicesInOldZone != null && devicesInOldZone.size() > 0) {
                // Only the count matters: a device counts as pending while its action info is
                // non-null.
                Object[] devices = devicesInOldZone.stream().filter(deviceDetailsDB1 -> deviceDetailsDB1.getDeviceActionInfo() != null).toArray();
                if (devices.length > 0) {
                    ZoneActionInfo zoneActionInfo = new ZoneActionInfo();
                    zoneActionInfo.setAction(actionType);
                    // Reached only while devices are pending; the new zone id may be absent.
                    zoneActionInfo.setNewZoneId(newZoneDetailsDB != null ? newZoneDetailsDB.getId() : null);
                    zoneActionInfo.setNewOccupancyId(newOccupancyDetails != null ? newOccupancyDetails.getId() : null);
                    zoneActionInfo.setState(status);
                    zoneActionInfo.setDeviceID(null);
                    oldZoneDetailsDB.setZoneActionInfo(zoneActionInfo);
                } else {
                    oldZoneDetailsDB.setZoneActionInfo(null);
                }
            } else {
                oldZoneDetailsDB.setZoneActionInfo(null);
            }
            // A failed save is only logged; either way the chain continues, so onCallback hears
            // only how the new zone update went.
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
     * Marks the new zone with a WARNING, IN_PROGRESS record while any of its devices still carries
     * action info, clears it otherwise, saves it and relays the result; onCallback may be null, as
     * the finishing steps pass.
     */
    private void updateNewZoneDB(OnCallback onCallback) {
        if (newZoneDetailsDB != null) {
            List<DeviceDetailsDB> devicesInNewZone = iDevicesDBHelper.getDevices(newZoneDetailsDB.getId());
            if (devicesInNewZone != null && devicesInNewZone.size() > 0) {
                Object[] devices = devicesInNewZone.stream().filter(deviceDetailsDB1 -> deviceDetailsDB1.getDeviceActionInfo() != null).toArray();
                if (devices.length > 0) {
                    ZoneActionInfo zoneActionInfo = new ZoneActionInfo();
                    zoneActionInfo.setAction(ActionType.WARNING.toString());
                    zoneActionInfo.setNewZoneId(newZoneDetailsDB.getId());
                    zoneActionInfo.setNewOccupancyId(newOccupancyDetails != null ? newOccupancyDetails.getId() : null);
                    zoneActionInfo.setState(ActionStatus.IN_PROGRESS.toString());
                    zoneActionInfo.setDeviceID(null);
                    newZoneDetailsDB.setZoneActionInfo(zoneActionInfo);
                } else {
                    newZoneDetailsDB.setZoneActionInfo(null);
                }
            } else {
                newZoneDetailsDB.setZoneActionInfo(null);
            }
            iZoneDBHelper.updateZone(newZoneDetailsDB.getId(), newZoneDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String s) {
                    CooperLog.i(TAG, s);
                    if (onCallback != null) {
                        onCallback.onSuccess(s);
                    }
                }

                @Override
                public void onError(DBError dbError) {
                    CooperLog.e(TAG, dbError.toString());
                    if (onCallback != null) {
                        onCallback.onError(dbError.toString());
                    }
                }
            });
        } else {
            // Callers chaining the queue treat this error like success and still take the next
            // task.
            if (onCallback != null) {
                onCallback.onError(Constants.Zone.FAILED_TO_UPDATE_ZONE);
            }
        }
    }

    /**
     * Scans every set and every assigned group; when a zone appears in several sets the last one
     * in list order wins, e.g. sets A then B both listing the old zone gives B as first; sets with
     * a null group list are skipped.
     */
    private Pair<OccupancySetDetailsDB, OccupancySetDetailsDB> findOccupancySetZoneIsPartOf(List<OccupancySetDetailsDB> occupancyList, String oldZoneId, String newZoneId) {
        OccupancySetDetailsDB oldOcc = null, newOcc = null;
        for (OccupancySetDetailsDB occupancy : occupancyList) {
            if (occupancy.getAssignedZones() != null) {
                for (AssignedGroup group : occupancy.getAssignedZones()) {
                    if(group.getId().equals(oldZoneId)) {
                        oldOcc = occupancy;
                    }

                    if(group.getId().equals(newZoneId)) {
                        newOcc = occupancy;
                    }
                }
            }
        }

        return new Pair<>(oldOcc, newOcc);
    }

    /**
     * Both outcomes move on, so one failed device save does not stop the queue; the error is not
     * logged here.
     */
    private void updateDeviceWithZone(DeviceDetailsDB device, OnCallback onCallback) {
        iDevicesDBHelper.updateDevice(device.getId(), device, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String s) {
                CooperLog.i(TAG, s);
                updateNewZoneWithNextTask(onCallback);
            }

            @Override
            public void onError(DBError dbError) {
                updateNewZoneWithNextTask(onCallback);
            }
        });
    }

    /**
     * Refreshes the zone records as IN_PROGRESS and then takes the next task whatever the result;
     * a null onCallback ends the chain here.
     */
    private void updateNewZoneWithNextTask(OnCallback onCallback) {
        updateZoneDB(ActionStatus.IN_PROGRESS.toString(), new OnCallback<String, String>() {
            @Override
            public void onSuccess(String s) {
                if(onCallback != null) {
                    takeNextTask(onCallback);
                }
            }

            @Override
            public void onError(String error) {
                if(onCallback != null) {
                    takeNextTask(onCallback);
                }
            }
        });
    }

    /**
     * Saves the device and pulls the next task directly, without refreshing the zone records.
     */
    private void deviceUpdate(DeviceDetailsDB device, OnCallback onCallback) {
        iDevicesDBHelper.updateDevice(device.getId(), device, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String s) {
                CooperLog.i(TAG, s);
                if (onCallback != null) {
                    takeNextTask(onCallback);
                }
            }

            @Override
            public void onError(DBError dbError) {
                CooperLog.e(TAG, dbError.toString());
                if (onCallback != null) {
                    takeNextTask(onCallback);
                }
            }
        });
    }

    /**
     * A null set means the zone belonged to none, which counts as success; with device errors
     * nothing is written and the result is an error, which removeZone turns into a FAILED zone
     * record.
     */
    private void updateOldOccupancySet(OccupancySetDetailsDB oldOccupancyDetails, OnCallback<String, String> onCallback) {
        if (oldOccupancyDetails != null) {
            if (errorInDevices == 0) {
                // occupancyUtils returns the set details with the old zone taken out; that result
                // is what gets saved.
                iOccupancySetDBHelper.updateOccupancySet(oldOccupancyDetails.getId(), occupancyUtils.getOccupancyDetailsByRemovingZone(oldOccupancyDetails, oldZoneDetailsDB.getId()), new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String s) {
                        onCallback.onSuccess(Constants.Occupancy.OCCUPANCY_UPDATED_SUCCESSFULLY);
                    }

                    @Override
                    public void onError(DBError dbError) {
                        onCallback.onError(Constants.Occupancy.FAILED_TO_UPDATE_OCCUPANCY);
                    }
                });
            } else {
                onCallback.onError(Constants.Occupancy.FAILED_TO_UPDATE_OCCUPANCY);
            }
        } else {
            onCallback.onSuccess(Constants.Occupancy.OCCUPANCY_UPDATED_SUCCESSFULLY);
        }
    }

    /**
     * A reference holding only an id, as stored in a device's zone and occupancy lists.
     */
    private DeviceInfo getDeviceInfo(String id) {
        DeviceInfo device = new DeviceInfo();
        device.setId(id);
        return device;
    }

    /**
     * A new occupancy set means the new zone's group settings are applied; without one the new
     * zone's occupancy settings are removed.
     */
    private void occupancySettings(OnCallback callback) {
        if (newOccupancyDetails != null) {
            addOccupancySettings(callback);
        } else {
            removeOccupancySettings(callback);
        }
    }

    /**
     * Zone records become COMPLETED only when every device moved; otherwise they keep the
     * IN_PROGRESS state of the last step. That update runs with no callback and is not waited on
     * before the occupancy step, whose result goes to the caller.
     */
    private void recoveryCompleted(OnCallback callback) {
        if (errorInDevices == 0) {
            updateZoneDB(ActionStatus.COMPLETED.toString(), null);
        }
        setLightnessRange();
        occupancySettings(callback);
    }

    /**
     * Order is detach from occupancy set, force-remove the zone, then occupancy settings; any
     * failure marks the zone record FAILED and still reports FINISHED_ALL_REQUEST through
     * onSuccess, so the zone record carries the failure.
     */
    private void removeZone(OnCallback onCallback) {
        if (errorInDevices == 0) {
            updateOldOccupancySet(oldOccupancyDetails, new OnCallback<String, String>() {
                @Override
                public void onSuccess(String message) {
                    iZone.forceRemoveZone(oldZoneDetailsDB.getId(), new OnCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            // Devices were moved, so the new zone's occupancy settings are brought
                            // in line; with none the job ends here.
                            if (devicesInZone != null && devicesInZone.size() > 0) {
                                setLightnessRange();
                                occupancySettings(onCallback);
                            } else {
                                onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                            }
                        }

                        @Override
                        public void onError(Object o) {
                            updateZoneDB(ActionStatus.FAILED.toString(), null);
                            onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                        }
                    });
                }

                @Override
                public void onError(String error) {
                    CooperLog.e(TAG, error);
                    updateZoneDB(ActionStatus.FAILED.toString(), null);
                    onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
                }
            });
        } else {
            updateZoneDB(ActionStatus.FAILED.toString(), null);
            onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
        }
    }

    /**
     * Needs both the new zone and its occupancy set; the result from deviceOccupancySettings is
     * relayed unchanged.
     */
    private void addOccupancySettings(OnCallback<String, String> callback) {
        if (newZoneDetailsDB != null && newOccupancyDetails != null) {
            deviceOccupancySettings.setAllGroupOccupancySettings(newOccupancyDetails.getId(), newZoneDetailsDB.getId(), false, new OnCallback<String, String>() {
                @Override
                public void onSuccess(String message) {
                    callback.onSuccess(message);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            });
        } else {
            callback.onError(Constants.Occupancy.FAILED_TO_APPLY_OCC_SETTING);
        }
    }

    /**
     * With no new zone, nothing is removed and the caller gets FINISHED_ALL_REQUEST.
     */
    private void removeOccupancySettings(OnCallback<String, String> callback) {
        if (newZoneDetailsDB != null) {
            deviceOccupancySettings.removeOccupancySettings(newZoneDetailsDB.getId(), false, new OnCallback<String, String>() {
                @Override
                public void onSuccess(String message) {
                    callback.onSuccess(message);
                }

                @Override
                public void onError(String message) {
                    callback.onError(message);
                }
            });
        } else {
            callback.onSuccess(Constants.FINISHED_ALL_REQUEST);
        }
    }

    /**
     * Packs an address, id, binding type and zone type into a new binding-process descriptor and
     * returns it.
     */
    private ProvisioningBindingProcess setProvisionBindingProcessGroup(int address, String id, String type, String zoneType) {
        ProvisioningBindingProcess provisioningBindingProcess = new ProvisioningBindingProcess();
        provisioningBindingProcess.setAddress(address);
        provisioningBindingProcess.setId(id);
        provisioningBindingProcess.setType(type);
        provisioningBindingProcess.setZoneType(zoneType);
        return provisioningBindingProcess;
    }

    /**
     * Applies the flags already marked done to the device record: clears occupancy when unbound
     * from the old set, adds the new set when bound, and moves the zone only when both zone flags
     * are set.
     */
    private DeviceDetailsDB getDeviceDetailsDBBasedOnActionInfo(DeviceDetailsDB device) {
        DeviceActionInfo deviceActionInfo = device.getDeviceActionInfo();

        // check it is a unbinding occupancy, then remove occupancy set details from device details.
        if (oldOccupancyDetails != null && deviceActionInfo.isUnBindFromOccupancy()) {
            device = removeOccupancyFromDevice(device);
        }

        // check it is a binding occupancy, then add occupancy set details to the device details.
        if (newOccupancyDetails != null && deviceActionInfo.isBindToOccupancy()) {
            device = addOccupancyToDevice(device, newOccupancyDetails);
        }

        // check it is a binding zone, then add zone details to the device details.
        if (deviceActionInfo.isBindToZone() && deviceActionInfo.isUnBindFromZone()) {
            device = addZoneToDevice(device, newZoneDetailsDB);
        }
        return device;
    }

    /**
     * Replaces the whole zone list with one entry, so afterwards the device belongs only to the
     * given zone.
     */
    private DeviceDetailsDB addZoneToDevice(DeviceDetailsDB device, ZoneDetailsDB zoneDB) {
        ArrayList<DeviceInfo> zones = new ArrayList<>();
        DeviceInfo deviceInfo = getDeviceInfo(zoneDB.getId());
        zones.add(deviceInfo);
        device.setZones(zones);
        return device;
    }

    /**
     * Clears every occupancy entry on the device, not just the old set's.
     */
    private DeviceDetailsDB removeOccupancyFromDevice(DeviceDetailsDB device) {
        device.setOccupancySet(new ArrayList<>());
        return device;
    }

    /**
     * Appends without checking for an existing entry, so adding the same set twice leaves two
     * entries with that id.
     */
    private DeviceDetailsDB addOccupancyToDevice(DeviceDetailsDB device, OccupancySetDetailsDB occupancyDetails) {
        if(device.getOccupancySet() == null) {
            ArrayList<DeviceInfo> occupancySet = new ArrayList<>();
            DeviceInfo deviceInfo = getDeviceInfo(occupancyDetails.getId());
            occupancySet.add(deviceInfo);
            device.setOccupancySet(occupancySet);
        } else {
            ArrayList<DeviceInfo> occupancySetList = device.getOccupancySet();
            DeviceInfo deviceInfo = getDeviceInfo(occupancyDetails.getId());
            occupancySetList.add(deviceInfo);
            device.setOccupancySet(occupancySetList);
        }
        return device;
    }

    /**
     * Defers the lookup, so the device state read is the one in the store when the task runs, not
     * when it was queued.
     */
    private Runnable updateDeviceBasedOnActionInfo(String deviceId, OnCallback callback) {
        return () -> updateDevice(deviceId, callback);
    }

    /**
     * Rebuilds the device record from its action flags and counts what is still pending. Example:
     * old and new set present, both occupancy flags true, new zone present, unbind-from-zone true,
     * bind-to-zone true gives pendingSteps 0, occupancy swapped to the new set, zone list set to
     * the new zone, and action info cleared.
     */
    private void updateDevice(String deviceId, OnCallback callback) {
        DeviceDetailsDB device = iDevicesDBHelper.getDevice(deviceId);
        if (device != null && device.getDeviceActionInfo() != null) {
            DeviceActionInfo deviceActionInfo = device.getDeviceActionInfo();
            // steps still pending for this device; the action info is cleared only when none are left
            int pendingSteps = 0;

            // Four cases: both sets known, only new, only old, neither; in each, a missing
            // occupancy flag adds one pending step and leaves the occupancy list as it was.
            if (oldOccupancyDetails != null && newOccupancyDetails != null) {
                if (deviceActionInfo.isUnBindFromOccupancy() && deviceActionInfo.isBindToOccupancy()) {
                    device = removeOccupancyFromDevice(device);
                    device = addOccupancyToDevice(device, newOccupancyDetails);
                } else {
                    pendingSteps = 1;
                }
            } else if (newOccupancyDetails != null) {
                if (deviceActionInfo.isBindToOccupancy()) {
                    device = addOccupancyToDevice(device, newOccupancyDetails);
                } else {
                    pendingSteps = 1;
                }
            } else if (oldOccupancyDetails != null) {
                if (deviceActionInfo.isUnBindFromOccupancy()) {
                    device = removeOccupancyFromDevice(device);
                } else {
                    pendingSteps = 1;
                }
            } else {
                // With no set on either side the occupancy list is cleared.
                device = removeOccupancyFromDevice(device);
            }

            // Moving into the new zone is keyed to the unbind-from-zone flag; when it is false the
            // device stays put and also counts as an error, which blocks removal of the old zone.
            if (newZoneDetailsDB != null) {
                if (deviceActionInfo.isUnBindFromZone()) {
                    device = addZoneToDevice(device, newZoneDetailsDB);
                } else {
                    pendingSteps++;
                    errorInDevices++;
                }
            }

            // A false bind-to-zone flag keeps the action info but does not count as a device
            // error.
            if (!deviceActionInfo.isBindToZone()) {
                pendingSteps++;
            }

            if (pendingSteps == 0) {
                device.setDeviceActionInfo(null);
            }

            // Saves the device, then the zone records, then takes the next task.
            updateDeviceWithZone(device, callback);
        } else {
            // A missing device or one with no action info is skipped without any write.
            takeNextTask(callback);
        }
    }

    /**
     * Writes the status into the device's existing action info, which must be present since it is
     * read first, then records one binding result: for occupancy or zone type, isDeviceUnbinded
     * chooses whether the bind flag or the unbind flag receives isUnbinded; other types change no
     * flag. The flags are then applied to the record.
     */
    private DeviceDetailsDB getActionDeviceInfo(String status, DeviceDetailsDB deviceDetailsDB, ProvisioningBindingProcess provisioningModel, boolean isDeviceUnbinded, boolean isUnbinded) {
        deviceDetailsDB.getDeviceActionInfo().setState(status);
        if (deviceDetailsDB.getDeviceActionInfo() != null) {
            if (provisioningModel.getType().equals(ProvisioningBindingType.Occupancy.toString())) {
                if (isDeviceUnbinded) {
                    deviceDetailsDB.getDeviceActionInfo().setBindToOccupancy(isUnbinded);
                } else {
                    deviceDetailsDB.getDeviceActionInfo().setUnBindFromOccupancy(isUnbinded);
                }
            } else if (provisioningModel.getType().equals(ProvisioningBindingType.Zone.toString())) {
                if (isDeviceUnbinded) {
                    deviceDetailsDB.getDeviceActionInfo().setBindToZone(isUnbinded);
                } else {
                    deviceDetailsDB.getDeviceActionInfo().setUnBindFromZone(isUnbinded);
                }
            }
        } else {
            DeviceActionInfo deviceActionInfo = getDeviceActionInfo(status);
            if (provisioningModel.getType().equals(ProvisioningBindingType.Occupancy.toString())) {
                if (isDeviceUnbinded) {
                    deviceDetailsDB.getDeviceActionInfo().setBindToOccupancy(isUnbinded);
                } else {
                    deviceDetailsDB.getDeviceActionInfo().setUnBindFromOccupancy(isUnbinded);
                }
            } else if (provisioningModel.getType().equals(ProvisioningBindingType.Zone.toString())) {
                if (isDeviceUnbinded) {
                    deviceDetailsDB.getDeviceActionInfo().setBindToZone(isUnbinded);
                } else {
                    deviceDetailsDB.getDeviceActionInfo().setUnBindFromZone(isUnbinded);
                }
            }
            deviceDetailsDB.setDeviceActionInfo(deviceActionInfo);
        }
        return getDeviceDetailsDBBasedOnActionInfo(deviceDetailsDB);
    }

    /**
     * A fresh record for the current job: ids come from the loaded zones and sets and are null
     * where a field is null, all four flags start false, and the action is the job's actionType.
     */
    private DeviceActionInfo getDeviceActionInfo(String status) {
        DeviceActionInfo deviceActionInfo = new DeviceActionInfo();
        deviceActionInfo.setAction(actionType);
        deviceActionInfo.setNewOccupancyId(newOccupancyDetails != null ? newOccupancyDetails.getId() : null);
        deviceActionInfo.setNewZoneId(newZoneDetailsDB != null ? newZoneDetailsDB.getId() : null);
        deviceActionInfo.setOldOccupancyId(oldOccupancyDetails != null ? oldOccupancyDetails.getId() : null);
        deviceActionInfo.setOldZoneId(oldZoneDetailsDB != null ? oldZoneDetailsDB.getId() : null);
        deviceActionInfo.setBindToOccupancy(false);
        deviceActionInfo.setBindToZone(false);
        deviceActionInfo.setUnBindFromOccupancy(false);
        deviceActionInfo.setUnBindFromZone(false);
        deviceActionInfo.setState(status);
        return deviceActionInfo;
    }

    private void setLightnessRange() {
    }
}
