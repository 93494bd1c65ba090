/*
 * Moves a zone's devices into or out of an occupancy set one device at a time. Each public method
 * reads the zone's devices from the database and fills the shared queue with one Runnable per
 * device. Each Runnable calls assignDeviceToOccSet or unassignDeviceFromOccSet on the
 * IOccupancySet taken from getEatonWBLE(). Every device's result callback, built by nextTask,
 * posts the next step to the main thread, and takeNextSetVendorModelMessageTask runs tasks in
 * order. Once the queue is empty it reports Constants.FINISHED_ALL_REQUEST, and every public
 * method clears the queue.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.deviceConfig;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.OpcodeData;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

public class DeviceOccupancySettings implements ISupplierInterface {


    private final IAreaDBHelper iAreaDBHelper;
    private final IOccupancySetDBHelper iOccupancySetDBHelper;
    private final IZoneDBHelper iZoneDBHelper;
    private final IDevicesDBHelper iDevicesDBHelper;

    /**
     * Pending per-device tasks, taken from the head in the order they were added; only
     * takeNextSetVendorModelMessageTask removes single entries.
     */
    private LinkedList<Runnable> setOCSVendorModelTasksqueue = new LinkedList<>();

    /**
     * processing occupancy settings
     *
     * @param iAreaDBHelper            database helper
     * @param iOccupancySetDBHelper    database helper
     * @param iZoneDBHelper            database helper
     * @param iDevicesDBHelper         database helper
     */
    @Inject
    public DeviceOccupancySettings(IAreaDBHelper iAreaDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper,
                                   IZoneDBHelper iZoneDBHelper, IDevicesDBHelper iDevicesDBHelper) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
    }

    public void removeOccupancySettings(String mAreaId, boolean enableVacant,
                                        OnCallback<String, String> onCallback) {
        // Drops any tasks left from an earlier call, since the queue is shared by all public
        // methods.
        setOCSVendorModelTasksqueue.clear();
        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(mAreaId);
        iAreaDBHelper.getArea(zoneDetailsDB.getZone_area());
        ArrayList<DeviceDetailsDB> devices = (ArrayList) iDevicesDBHelper.getDevices(mAreaId);
        if (devices != null && devices.size() > 0) {
            OpcodeData opcodeData = new OpcodeData();
            // Each device of the zone leaves its occupancy set, one device after another.
            IOccupancySet occupancySets = getEatonWBLE().iOccupancySet;
            devices.forEach(device -> setOCSVendorModelTasksqueue.add(() ->
                    occupancySets.unassignDeviceFromOccSet(device.getId(), nextTask(onCallback))));
            takeNextSetVendorModelMessageTask(onCallback);
        } else {
            // With no devices this reports a different message from
            // Constants.FINISHED_ALL_REQUEST, which the queue sends after draining, so callers
            // checking the text see two success strings.
            onCallback.onSuccess("All vendor Model Requests Finished");
        }
    }

    public void setAllGroupOccupancySettings(String occupancySetID, String mAreaId,
                                             boolean isVacant, OnCallback<String, String> onCallback) {
        OccupancySetDetailsDB occupancySetDetailsDB =
                iOccupancySetDBHelper.getOccupancySet(occupancySetID);
        iAreaDBHelper.getArea(occupancySetDetailsDB.getOcc_area());
        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(mAreaId);

        ArrayList<DeviceDetailsDB> devices = (ArrayList) iDevicesDBHelper.getDevices(mAreaId);
        if ((devices != null && devices.size() > 0) ) {

            // Unlike removeOccupancySettings, this method clears the queue only when there are
            // devices to queue.
            setOCSVendorModelTasksqueue.clear();


            if (!isVacant) {

                zoneDetailsDB.getZoneType().toLowerCase().equals(Constants.Zone.OTHER);

            }
            // mAreaId doubles as the zone ID matched against the set's assigned zones.
            queueAssignments(occupancySetDetailsDB, mAreaId, devices, onCallback);
            takeNextSetVendorModelMessageTask( onCallback);

        } else {
            onCallback.onSuccess("All vendor Model Requests Finished");

        }

    }
    public void setAllDeviceOccupancySettings(String occupancySetID, String mAreaId, String zoneId,
                                              OnCallback onCallback) {
        OccupancySetDetailsDB occupancySetDetailsDB =
                iOccupancySetDBHelper.getOccupancySet(occupancySetID);
        iAreaDBHelper.getArea(mAreaId);

        // The queue has just been cleared and nothing is added, so the next call finds it empty
        // and reports Constants.FINISHED_ALL_REQUEST at once.
        setOCSVendorModelTasksqueue.clear();

        takeNextSetVendorModelMessageTask( onCallback); 

    }

    /**
     * Queues, for each device of the zone, the occupancy writes a device gets when it is assigned
     * to the set, with the levels the set keeps for the zone.
     */
    private void queueAssignments(OccupancySetDetailsDB occupancySet, String zoneId, List<DeviceDetailsDB> devices, OnCallback onCallback) {
        // Stays null when the set lists no zones, or none with this ID, and null is then passed on
        // as the levels. The loop has no break, so a later entry with the same ID replaces an
        // earlier one.
        AssignedGroup levels = null;
        if (occupancySet.getAssignedZones() != null) {
            for (AssignedGroup zone : occupancySet.getAssignedZones()) {
                if (zone.getId().equals(zoneId)) {
                    levels = zone;
                }
            }
        }
        AssignedGroup zoneLevels = levels;
        // Looked up once while queuing; every queued task uses this same instance when it runs
        // later.
        IOccupancySet occupancySets = getEatonWBLE().iOccupancySet;
        devices.forEach(device -> setOCSVendorModelTasksqueue.add(() ->
                occupancySets.assignDeviceToOccSet(occupancySet.getId(), device.getId(), zoneLevels, nextTask(onCallback))));
    }

    /**
     * Goes on with the next device whatever the outcome of this one, on the main thread, whose
     * Looper the queue's Handler needs.
     */
    private OnCallback nextTask(OnCallback onCallback) {
        return new OnCallback() {
            @Override
            public void onSuccess(Object data) {
                new Handler(Looper.getMainLooper()).post(() -> takeNextSetVendorModelMessageTask(onCallback));
            }

            @Override
            public void onError(Object message) {
                new Handler(Looper.getMainLooper()).post(() -> takeNextSetVendorModelMessageTask(onCallback));
            }
        };
    }

    /**
     * Writes the seven values into bytes 0 to 6 of the given OpcodeData and returns that same
     * object, so calls can be chained. For example, setOpCode(d, 1, 2, 3, 4, 5, 6, 7) leaves d
     * with byte0 = 1 through byte6 = 7.
     */
    private OpcodeData setOpCode(OpcodeData opcodeData, int opcode00, int opcode01, int opcode02, int opcode03, int opcode04, int opcode05, int opcode06) {
        opcodeData.setByte0(opcode00);
        opcodeData.setByte1(opcode01);
        opcodeData.setByte2(opcode02);
        opcodeData.setByte3(opcode03);
        opcodeData.setByte4(opcode04);
        opcodeData.setByte5(opcode05);
        opcodeData.setByte6(opcode06);
        return opcodeData;

    }

    /**
     * Runs one step of the queue; each task's completion callback calls back in here, so the queue
     * drains one device per round trip.
     */
    private void takeNextSetVendorModelMessageTask(OnCallback<String, String> onCallback) {
        if (!setOCSVendorModelTasksqueue.isEmpty()) {
            Runnable task = setOCSVendorModelTasksqueue.poll();
            // The last task is held back 3000 ms while earlier ones run at once. With three
            // devices, the first two start right away on successive callbacks, and the third
            // starts three seconds after the second finishes.
            if (setOCSVendorModelTasksqueue.isEmpty()) {
                if (task != null) {
                    // new Handler() binds to the current thread's Looper. The first call comes
                    // from the public method's thread, and later ones come from the main thread
                    // through nextTask.
                    Handler sendDeviceArrayLightsTaskHandler = new Handler();
                    sendDeviceArrayLightsTaskHandler.postDelayed(task, 3000);
                }
            } else {
                if (task != null) {
                    task.run();
                }
            }

        } else {
            setOCSVendorModelTasksqueue.clear();
            // Reached once the last task's callback finds the queue empty, or at once if nothing
            // was queued.
            onCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);
        }
    }
}
