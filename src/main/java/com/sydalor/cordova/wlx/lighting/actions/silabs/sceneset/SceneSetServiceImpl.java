/*
 * Carries out scene operations for zones and areas: it reads scene, zone, area and device records
 * through the injected database helpers, sends scene add, remove, recall and live-level commands
 * through SceneCluster, and writes changed records back. applyMultiSceneConfiguration runs its
 * commands as a chain held in taskList; each step ends by calling takeNextTask, which routes the
 * next one through a single-thread executor onto the main thread. taskList and currentTask are
 * shared by all calls, so a new chain drops steps pending from an earlier one.
 * applySceneConfiguration chains through its own JobQueue, and the other methods send at most one
 * command per zone.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.sceneset;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupList;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.SceneSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.JobQueue;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.callback.ISceneSet;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.ISceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.SceneZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.SceneCluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;

public class SceneSetServiceImpl implements ISceneSet, ISupplierInterface {

    private String TAG = SceneSetServiceImpl.class.getName();
    /**
     * Bound to the main looper in the constructor, so every step posted by execute runs on the
     * main thread.
     */
    private Handler uiHandler = null;
    /**
     * Pending steps of applyMultiSceneConfiguration, taken from the head so they run in the order
     * they were added.
     */
    private final LinkedList<Runnable> taskList = new LinkedList<>();
    /**
     * Step last polled by takeNextTask; null means the queue was empty. The runnable posted by
     * takeNextTask reads this field when it runs, not at the moment it was polled.
     */
    private Runnable currentTask;
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public IAreaDBHelper iAreaDBHelper;
    private IZoneDBHelper iZoneDBHelper;
    private ISceneDBHelper iSceneDBHelper;

    private IDevicesDBHelper iDevicesDBHelper;
    private SceneDBLayer sceneDBLayer;


    @Inject
    public SceneSetServiceImpl(IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper, ISceneDBHelper iSceneDBHelper, SceneDBLayer sceneDBLayer, IDevicesDBHelper iDevicesDBHelper) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.iSceneDBHelper = iSceneDBHelper;
        this.sceneDBLayer = sceneDBLayer;
        this.iDevicesDBHelper = iDevicesDBHelper;
        uiHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Advances the chain: it removes the head step (null on an empty queue), then schedules a
     * runnable that either runs that step or, if there is none, reports
     * Constants.FINISHED_ALL_REQUEST to the caller's callback. Each queued step finishes by
     * calling this method again, which is what moves the chain from one step to the next.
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
     * Hands the task to the single executor thread, which posts it to the main-thread handler.
     * Both hops keep first-in first-out order, so tasks run in the order given and always on the
     * main thread.
     */
    private void execute(Runnable task) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                uiHandler.post(task);
            }
        });
    }

    @Override
    public void getSceneDetails(String addressId, String sceneId, OnCallback onCallback) {
        SceneSet set = sceneDBLayer.getSceneDetails(sceneId);
        if (set != null) {
            onCallback.onSuccess(set.asJSONObject().toString());
        } else {
            onCallback.onError("Scene not found");
        }
    }

    @Override
    public void applyMultiSceneConfiguration(String addressId, OnCallback onCallback) {
        // Row n holds the unique id and level for unique id n + 1, so ids are expected in the
        // range 1 to 6. Rows that no scene fills stay at 0 and are passed over when sent.
        int setScene[][] = new int[6][2];
        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(addressId);
        ArrayList<SceneZone> sceneZoneList = zoneDetailsDB.getScenes();
        // Drops steps still queued from an earlier call before this call's steps are added.
        taskList.clear();
        if (!sceneZoneList.isEmpty()) {
            sceneZoneList.forEach((sceneZone) -> {
                SceneDetailsDB sceneDetailsDB = iSceneDBHelper.getScene(sceneZone.getSceneId());
                CooperLog.i(TAG, sceneZone.getSceneId());
                CooperLog.i(TAG, sceneDetailsDB.getSceneUniqueId() + " level" + sceneZone.getLevel());
                // Unique id 0 is skipped: such a scene fills no slot and gets no remove step.
                if (sceneDetailsDB.getSceneUniqueId() != 0) {
                    if (sceneZone.isSelected()) {
                        setScene[sceneDetailsDB.getSceneUniqueId() - 1][0] = sceneDetailsDB.getSceneUniqueId();
                        setScene[sceneDetailsDB.getSceneUniqueId() - 1][1] = sceneZone.getLevel();
                    } else {
                        taskList.add(deleteSceneOfZone(zoneDetailsDB, sceneDetailsDB.getSceneUniqueId(), onCallback));
                        // An unselected scene's slot is marked 8 with level 0, after its delete
                        // task has been queued; it is not sent.
                        setScene[sceneDetailsDB.getSceneUniqueId() - 1][0] = 8;
                        setScene[sceneDetailsDB.getSceneUniqueId() - 1][1] = 0;
                    }
                }
            });
            // Slots 0 to 2 go in the first task and 3 to 5 in the second, each scene stored with an
            // add of its own. For example, unique id 4 at level 50 becomes sceneId1 = 4,
            // level1 = 50 of the second task. These run after every delete task queued in the loop.
            taskList.add(sendMessageToSceneToSet(zoneDetailsDB, setScene[0][0], setScene[0][1], setScene[1][0], setScene[1][1], setScene[2][0], setScene[2][1], onCallback));
            taskList.add(sendMessageToSceneToSet(zoneDetailsDB, setScene[3][0], setScene[3][1], setScene[4][0], setScene[4][1], setScene[5][0], setScene[5][1], onCallback));
            // Starts the chain. Every step moves on after success and failure alike, so device
            // errors never reach the caller, which hears only FINISHED_ALL_REQUEST once the queue
            // is drained.
            takeNextTask(onCallback);
        } else {
            // A zone with no scene records queues nothing and reports SCENE_CONFIGURATION_FAILED
            // at once.
            onCallback.onError(Constants.Scene.SCENE_CONFIGURATION_FAILED);
        }
    }

    /**
     * Builds a step that, when run, removes the unique id from the zone's address and then
     * continues the chain through nextTask.
     */
    private Runnable deleteSceneOfZone(ZoneDetailsDB zoneDetailsDB, int uniqueId, OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                new SceneCluster().removeScene(zoneDetailsDB.getZoneAddress(), uniqueId, nextTask(onCallback));
            }
        };
    }


    /**
     * Stores up to three scenes of the zone in turn, as buildAddSceneTask does; a slot whose id is
     * not a scene's (0, or 8 for a deleted one) is passed over.
     */
    private Runnable sendMessageToSceneToSet(ZoneDetailsDB zoneDetailsDB, int sceneId1, int level1, int sceneId2, int level2, int sceneId3, int level3, OnCallback onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                // With no zone there is nothing to address, so the step passes straight to the
                // next one rather than stalling the chain.
                if (zoneDetailsDB == null) {
                    takeNextTask(onCallback);
                    return;
                }
                // The pairs keep their slot order, so the lowest slot is sent first.
                int[][] scenes = {{sceneId1, level1}, {sceneId2, level2}, {sceneId3, level3}};
                addScenes(zoneDetailsDB, scenes, 0, onCallback);
            }
        };
    }

    /**
     * Sends scenes[index] and recurses from the reply, so each add waits for the previous one to
     * answer. index runs from 0 up to the array length, where control returns to takeNextTask. An
     * id outside 1 to 6, such as 0 or 8, recurses at once without sending, so a triple holding no
     * scene is walked without waiting on any reply.
     */
    private void addScenes(ZoneDetailsDB zoneDetailsDB, int[][] scenes, int index, OnCallback onCallback) {
        if (index == scenes.length) {
            takeNextTask(onCallback);
        } else if (scenes[index][0] < 1 || scenes[index][0] > 6) {
            addScenes(zoneDetailsDB, scenes, index + 1, onCallback);
        } else {
            // The scene's on/off is the one the zone stores for it, as buildAddSceneTask sends it.
            boolean zoneOnOff = zoneDetailsDB.getScenes().stream().filter(sceneZone -> sceneZone.isSelected()
                    && sceneUniqueId(sceneZone.getSceneId()) == scenes[index][0]).anyMatch(SceneZone::isZoneOnOff);
            new SceneCluster().addScene(zoneDetailsDB.getZoneAddress(), Constant.destnationAddress, scenes[index][0], Converters.convertLevel(scenes[index][1]),
                    zoneOnOff, new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String result) {
                            addScenes(zoneDetailsDB, scenes, index + 1, onCallback);
                        }

                        @Override
                        public void onError(String message) {
                            // A failed add does not stop the triple; the next slot is tried either
                            // way.
                            addScenes(zoneDetailsDB, scenes, index + 1, onCallback);
                        }
                    });
        }
    }

    /** Goes on with the next task whatever the outcome, as the other steps of the queue do. */
    private OnCallback<String, String> nextTask(OnCallback onCallback) {
        return new OnCallback<String, String>() {
            @Override
            public void onSuccess(String result) {
                takeNextTask(onCallback);
            }

            @Override
            public void onError(String message) {
                takeNextTask(onCallback);
            }
        };
    }

    /**
     * Saves the scene's new name and preview. Then, when sceneSet has a group list, it copies the
     * level, selected flag and on/off from sceneSetSelected onto the zone's record for this scene.
     * Both writes only log their outcome, so the caller is told nothing about them.
     */
    private void updateSceneName(SceneSet sceneSet, GroupList sceneSetSelected) {
        SceneDetailsDB mSceneDetails = iSceneDBHelper.getScene(sceneSet.getSceneId());
        mSceneDetails.setName(sceneSet.getSceneName());
        mSceneDetails.setPreview(sceneSet.getPreview());

        iSceneDBHelper.updateScene(mSceneDetails.getId(), mSceneDetails, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String result) {
                CooperLog.i(TAG, Constants.Scene.SCENE_UPDATE_SUCCESSFULLY);
            }

            @Override
            public void onError(DBError dbError) {
                CooperLog.i(TAG, Constants.Scene.SCENE_UPDATE_FAILED);
            }
        });

        if (sceneSet.getGroupList() != null) {
            // The zone comes from sceneSetSelected's group id, not from the group list just
            // checked.
            ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(sceneSetSelected.getGroupId());
            ArrayList<SceneZone> sceneZoneArrayList = zoneDetailsDB.getScenes();
            if (sceneZoneArrayList != null) {
                for (SceneZone sceneZone : sceneZoneArrayList) {
                    if (sceneZone.getSceneId().equals(sceneSet.getSceneId())) {
                        sceneZone.setLevel(sceneSetSelected.getGroupLevel());
                        sceneZone.setSelected(sceneSetSelected.getGroupSelected());
                        sceneZone.setZoneOnOff(sceneSetSelected.getOnOff());
                        // Only the first record with this scene id is changed.
                        break;
                    }
                }
                // The zone is written back even when no record matched, in which case its scenes
                // are unchanged.
                zoneDetailsDB.setScenes(sceneZoneArrayList);
                iZoneDBHelper.updateZone(zoneDetailsDB.getId(), zoneDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String result) {
                        CooperLog.i(TAG, Constants.Zone.ZONE_UPDATED_SUCCESSFULLY + zoneDetailsDB.getId());
                    }

                    @Override
                    public void onError(DBError dbError) {
                        CooperLog.i(TAG, Constants.Zone.FAILED_TO_UPDATE_ZONE);
                    }
                });
            }
        }
    }

    @Override
    public void staticLiveMode(String sceneId, String groupId, int prevLevel, int onOffValue, OnCallback onCallback) {
        // Sends prevLevel after Converters.convertLevel and onOffValue as given to the zone's
        // address, then relays the reply as it comes.
        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(groupId);
        SceneCluster sceneCluster = new SceneCluster();
        sceneCluster.staticLiveMode(zoneDetailsDB.getZoneAddress(), Converters.convertLevel(prevLevel), onOffValue,new OnCallback<String,String>(){
            @Override
            public void onSuccess(String result) {
                CooperLog.d("staticLiveMode successfully called",result);
                onCallback.onSuccess(result);
            }

            @Override
            public void onError(String message) {
                CooperLog.d("staticLiveMode failed",message);
                onCallback.onError(message);
            }
        });
    }

    @Override
    public void applySceneConfiguration(String groupId, int destinationAddress, OnCallback onCallback) {
        SceneCluster sceneCluster = new SceneCluster();
        // A fresh JobQueue per call keeps this chain apart from taskList. Every scene record of
        // the zone is queued, selected or not, in list order.
        JobQueue task = new JobQueue();
        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(groupId);
        zoneDetailsDB.getScenes().forEach((sceneZone) -> {
            task.addJob(buildAddSceneTask(sceneCluster, zoneDetailsDB, sceneZone, destinationAddress, onCallback, task));
        });
        task.takeNextTask(onCallback);
    }

    //Activate Scene
    @Override
    public void activateScene(String areaId, String sceneId, OnCallback onCallback) {
        try {
            AreaDetailsDB areaDetailsDB = iAreaDBHelper.getArea(areaId);
            SceneSet mSceneDetails = sceneDBLayer.getSceneDetails(sceneId);
            List<ZoneDetailsDB> zoneList = iZoneDBHelper.getZones(areaDetailsDB.getId());
            SceneCluster sceneCluster = new SceneCluster();
            // Set on the in-memory area record here and saved by updateArea below.
            areaDetailsDB.setSelectedScene(sceneId);
            // Each zone of the area that holds the scene either recalls it, if the scene is
            // selected there, or reports "Zone not selected" as a success. The callback can
            // therefore be called once per such zone, and not at all when no zone holds the scene.
            zoneList.forEach((zoneDetails) -> {
                zoneDetails.getScenes().forEach((sceneZone) -> {
                    if (sceneZone.getSceneId().equals(sceneId)) {
                        if (sceneZone.isSelected()) {
                            sceneCluster.recallScene(zoneDetails.getZoneAddress(), mSceneDetails.getSceneUniqueId(),new OnCallback<String,String>(){
                                @Override
                                public void onSuccess(String result) {
                                    CooperLog.d(TAG,"scene activated successfully==> "+result);
                                    onCallback.onSuccess(result);
                                }

                                @Override
                                public void onError(String message) {
                                    CooperLog.d(TAG,"Failed to activate scene==> "+message);
                                    onCallback.onError(message);
                                }
                            });
                        }else {
                            onCallback.onSuccess("Zone not selected");
                        }
                    }
                });
                    }
            );
            // Runs as soon as the recalls are sent, not after their replies, so the selected scene
            // is stored whatever the devices answer.
            iAreaDBHelper.updateArea(areaDetailsDB.getId(), areaDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String result) {
                    CooperLog.d(TAG, "ActiveScene flag updated");
                }

                @Override
                public void onError(DBError dbError) {
                    CooperLog.d(TAG, "Error while updating ActiveScene flag" + dbError);
                }
            });

        } catch (Exception e) {
            // Any exception in the lookups or sends ends up here and is reported as "Scene not
            // found".
            CooperLog.d(TAG, "Error while activate scene " + e.getMessage());
            onCallback.onError("Scene not found");
        }
    }

    @Override
    public void saveMultiSceneConfiguration(String sceneId, String dataJson, OnCallback onCallback) {
        // Applies one zone's choice for a scene, parsed from dataJson: a selected zone gets the
        // scene added with its level and on/off, and an unselected one gets it removed. When the
        // zone has devices, the stored scene and zone records change only after the device
        // confirms; on an error they stay as they were.
        GroupList sceneSetSelected = Utility.getGroupListFromString(dataJson);
        SceneSet sceneSet = sceneDBLayer.getSceneDetails(sceneId);
        SceneCluster sceneCluster = new SceneCluster();
        ZoneDetailsDB zoneDetailsDB = iZoneDBHelper.getZone(sceneSetSelected.getGroupId());
        List<DeviceDetailsDB> deviceList = iDevicesDBHelper.getDevices(zoneDetailsDB.getId());

        if (deviceList != null && !deviceList.isEmpty()){

        if (sceneSetSelected.getGroupSelected()) {
            int level = Converters.convertLevel(sceneSetSelected.getGroupLevel());
            sceneCluster.addScene(zoneDetailsDB.getZoneAddress(), Constant.destnationAddress, sceneSet.getSceneUniqueId(), level, sceneSetSelected.getOnOff(), new OnCallback<String, String>() {
                @Override
                public void onSuccess(String result) {
                    CooperLog.d(TAG, "Assigned zone successfully==> " + result);
                    // The scene is read again after the reply, before the records are updated.
                    SceneSet sceneSet = sceneDBLayer.getSceneDetails(sceneId);
                    updateSceneName(sceneSet, sceneSetSelected);
                    onCallback.onSuccess("Static");
                }

                @Override
                public void onError(String message) {
                    onCallback.onError(message);
                }
            });
        } else if (!sceneSetSelected.getGroupSelected()) {
            sceneCluster.removeScene(zoneDetailsDB.getZoneAddress(), sceneSet.getSceneUniqueId(), new OnCallback<String, String>() {
                @Override
                public void onSuccess(String result) {
                    CooperLog.d(TAG, "Un-Assigned zone successfully==> " + result);
                    SceneSet sceneSet = sceneDBLayer.getSceneDetails(sceneId);
                    updateSceneName(sceneSet, sceneSetSelected);
                    onCallback.onSuccess("Static");
                }

                @Override
                public void onError(String message) {
                    onCallback.onError(message);
                }
            });
               }
        }else {
            // With no devices in the zone nothing is sent; the records are updated and "Static" is
            // returned straight away.
            updateSceneName(sceneSet, sceneSetSelected);
            onCallback.onSuccess("Static");
            }
    }

    @Override
    public void updateSceneName(String address, String newSceneName, String sceneId, OnCallback onCallback) {
        // Changes only the stored name, keyed by sceneId. The caller gets "save" on success or a
        // fixed error text, without the DBError.
        SceneDetailsDB mSceneDetails = iSceneDBHelper.getScene(sceneId);
        mSceneDetails.setName(newSceneName);
        iSceneDBHelper.updateScene(sceneId, mSceneDetails, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String result) {
                onCallback.onSuccess("save");
            }

            @Override
            public void onError(DBError dbError) {
                onCallback.onError("Error while saving changes");
            }
        });

    }

    private int getActualZoneId(int addressUnicast) {
         // Subtracts a fixed offset; for example, 4100 gives 4.
         return addressUnicast - 4096;
    }

    private int sceneUniqueId(String sceneId){
         // Reads the scene record afresh on every call.
         SceneDetailsDB sceneDetailsDB=iSceneDBHelper.getScene(sceneId);
         return sceneDetailsDB.getSceneUniqueId();
    }
    /**
     * Builds one JobQueue step that adds a stored scene record with its converted level and its
     * own on/off. After any reply it moves on while the queue still holds jobs, and reports the
     * reply only once the queue is empty, so the caller sees the outcome of the last add alone.
     */
    private Runnable buildAddSceneTask(SceneCluster sceneCluster, ZoneDetailsDB zoneDetailsDB, SceneZone sceneZone, int destinationAddress, OnCallback onCallback,JobQueue task) {
        return new Runnable() {
            @Override
            public void run() {
                sceneCluster.addScene(zoneDetailsDB.getZoneAddress(), destinationAddress, sceneUniqueId(sceneZone.getSceneId()), Converters.convertLevel(sceneZone.getLevel()), sceneZone.isZoneOnOff(), new OnCallback<String, String>() {
                    @Override
                    public void onSuccess(String result) {
                        if (!task.isEmpty()){
                            task.takeNextTask(onCallback);
                        }else {
                            onCallback.onSuccess(result);
                        }
                        CooperLog.d(TAG, "applySceneConfiguration=== on Success");
                    }

                    @Override
                    public void onError(String message) {
                        if (!task.isEmpty()){
                            task.takeNextTask(onCallback);
                        }else {
                            onCallback.onError(message);
                        }
                        CooperLog.d(TAG, "applySceneConfiguration=== on Error");
                    }
                });
            }
        };
    }
}
