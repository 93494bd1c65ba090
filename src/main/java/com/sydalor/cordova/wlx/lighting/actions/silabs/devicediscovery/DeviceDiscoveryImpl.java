/*
 * Runs a discovery of the devices on the adapter's network and stores the result as area, zone,
 * device, scene and occupancy-set records, then answers with a JSON summary of the area.
 * startDiscovery and refreshDiscovery schedule discoverDevices, which gathers discovery responses
 * until one is marked done. deviceDiscoveryResponse then hands them to getDiscoveryResponse, which
 * runs updateDeviceDiscoveryDB (area, zones, then one queued device job per response) and
 * afterwards builds occupancy sets, wall-station scene buttons and the JSON. The same callback
 * object receives progress strings and then the final JSON or an error. addDeviceAfterFactoryReset
 * restores the stored configuration of one device and writes the network id back to it. Many
 * database writes report through callbacks that only log, so later steps do not wait for them.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.devicediscovery;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.norrovio.macaroon.DeviceDiscoveryResponse;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.afterhoursOccupancy.AfterhoursOccupancyUtils;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.cciResponse.CCIConfigResponseImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.demandResponse.DemandResponseImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.demandResponse.DemandResponseUtils;
import com.sydalor.cordova.wlx.lighting.actions.silabs.manualOverrideTimer.ManualOverTimerUtils;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.NetworkConnection;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.WallStationButtonDefaults;
import com.sydalor.cordova.wlx.lighting.actions.silabs.occupancyset.OccupancySetServiceImpl;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.JobQueue;
import com.sydalor.cordova.wlx.lighting.callback.IDeviceDiscovery;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.callback.IOpenLoopSet;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.daylight.models.DaylightSetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.DevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceActionInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WallstationButtonDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WsButtonSceneInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.CCIInput;
import com.sydalor.cordova.wlx.lighting.database.occupancy.OccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.AssignedGroup;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.scenes.SceneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.scenes.models.SceneDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.DeviceZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.SceneZone;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.DemandResponseCluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.DeviceDiscovery;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.ZigbeeDef;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;
import com.google.gson.Gson;
import com.google.protobuf.ByteString;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceDiscoveryImpl implements IDeviceDiscovery, ISupplierInterface {
    /**
     * Log tag taken from the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = getClass().getName();
    /**
     * Occupancy-set address that createOccSetBasedOnDeviceResponse skips, and also the base
     * subtracted when numbering new sets: an address of 0x2003 gives the name "Occupancy Set 3".
     */
    private int unUsedOccSetAddress = 0x2000;
    /**
     * Version string that parseFMVersion returns when no usable build id is present; callers
     * compare against it and then leave swBuildId unset, so a blank build id does not replace a
     * stored one.
     */
    private String initialVersion = "0.0.0.0";
    /**
     * Used by updateOccupancyWRTAssignedZones to save occupancy sets; the other methods make their
     * own OccupancySetDBHelper instances.
     */
    private IOccupancySetDBHelper iOccupancySetDBHelper = new OccupancySetDBHelper();
    /**
     * Helper instances held for the life of this object and shared by every call;
     * discoveryResponseBuilder turns the stored devices and zones into the final JSON.
     */
    private DiscoveryResponseBuilder discoveryResponseBuilder = new DiscoveryResponseBuilder();
    /**
     * Supplies device states from network ids, zone addresses, occupancy-set names and the area
     * network id used in createArea.
     */
    private DiscoveryUtils discoveryUtils = new DiscoveryUtils();
    /**
     * Maps a model id, with its first character already dropped, to the stored name, type and
     * subtype.
     */
    private DeviceDictionary deviceDictionary = new DeviceDictionary();
    /**
     * These three supply the default demand-response, after-hours occupancy and manual override
     * timer data for a new area in createArea.
     */
    private DemandResponseUtils demandResponseUtils = new DemandResponseUtils();
    private AfterhoursOccupancyUtils afterhoursOccupancyUtils = new AfterhoursOccupancyUtils();
    private ManualOverTimerUtils manualOverTimerUtils = new ManualOverTimerUtils();

    /**
     * Starts a discovery for the given area with network id 0; siteId is not passed on. Every
     * progress string and the final JSON or error reach onCallback through the wrapper.
     */
    @Override
    public void startDiscovery(String siteId, String moduleAddress, String areaName, String areaId, OnCallback onCallback) {
        try {
            // discoverDevices only posts work to the main looper, so this catch sees failures
            // raised while posting; errors inside the delayed discovery arrive through onError
            // instead.
            discoverDevices(moduleAddress, 0,areaName,areaId, new OnCallback<Object, String>() {
                @Override
                public void onSuccess(Object data) {
                    onCallback.onSuccess(data);
                }

                @Override
                public void onError(String data) {
                    onCallback.onError(data);
                }
            });
        } catch (Exception e) {
            Log.d("DeviceDiscovery", e.getMessage());
            onCallback.onError("Not able to connect with the ble adapter");
        }
    }

    /**
     * Reports whether an area record exists for this site and module MAC. The JSON has assigned
     * true plus networkDetails with name, moduleMac and a networkId always written as 0, or
     * assigned false with an empty networkDetails string.
     */
    @Override
    public void assignedModule(String siteId, String macAddress, OnCallback onCallback) {
        JSONObject assignedResponse = new JSONObject();
        try {
            AreaDetailsDB  areaDetailsDB =  new AreaDBHelper().getAreaByMacAddress(siteId, macAddress);
            if(areaDetailsDB != null){
                JSONObject areaDetail = new JSONObject();
                areaDetail.put("networkId",0);
                areaDetail.put("name",areaDetailsDB.getName());
                areaDetail.put("moduleMac",areaDetailsDB.getModuleAddress());
                assignedResponse.put("networkDetails",areaDetail);
                assignedResponse.put("assigned",true);
            }else {
                assignedResponse.put("networkDetails","");
                assignedResponse.put("assigned",false);

            }
            onCallback.onSuccess(assignedResponse);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes one discovery round into the database: updates or creates the area, clears every
     * zone's device list, then runs one createDevice job per response through a JobQueue. Each
     * job's callback starts the next job while the queue is non-empty, otherwise it reports to
     * onCallback, so onCallback receives the value passed by the final job, the area document id
     * on success. The adapter connection supplies the module MAC and site id.
     */
    public void updateDeviceDiscoveryDB(LinkedList<DeviceDiscoveryResponse> discoveryResponseList, Long majorityNetworkId, String areaName, String areaId, OnCallback<String, String> onCallback) {
        NetworkConnection adapterNetworkConnection = getInstanceSupplier().getNetworkConnection();
        String moduleAddress = adapterNetworkConnection.getMacAddress();
        String siteId = adapterNetworkConnection.getSiteId();
        // MAC strings of every response, including those with short address 0, are used to mark
        // stored devices that were not found this round.
        List<String> macAddressList = getDevices(discoveryResponseList);
        CooperLog.d("device list in updateDeviceDiscoveryDB", macAddressList.toString());
        // An empty response list is reported as "Empty data" and nothing is written.
        if (!discoveryResponseList.isEmpty()) {
             // Returns the found area's id, or areaId itself when a new area is created; later
             // lookups and the device jobs use this value.
             String areaDocumentId = updateSiteArea(siteId,moduleAddress,areaName,macAddressList,majorityNetworkId,areaId);
            AreaDetailsDB areaDetailsDB = new AreaDBHelper().getArea(areaId);
            ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
            // Clear the device list of every zone in the area
            JobQueue jobQueue = new JobQueue();
            // Zones are cleared before any device job is queued, and the jobs add the devices
            // found in this round back into their zones through updateZoneDeviceDetails; the
            // clearing updates are not awaited.
            List<ZoneDetailsDB> zoneDetailsDBList = zoneDBHelper.getZones(areaId);
            zoneDetailsDBList.forEach(zoneDetailsDB -> {
                zoneDetailsDB.setDevices(null);
                 zoneDBHelper.updateZone(zoneDetailsDB.getId(), zoneDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String zoneUpdateSuccess) {
                    }
                    @Override
                    public void onError(DBError error) {
                    }
                });
            });
            discoveryResponseList.stream().forEach(deviceDiscoveryResponse -> {
                // Responses with short address 0, or a null area id, get no job and so are not
                // stored as devices.
                if(deviceDiscoveryResponse.getShortAddr() != 0 && areaDocumentId != null) {
                    // A device gets a zone unless discoveryUtils rates it "NMM" against the
                    // majority network id, with the reported id made positive first. createZone
                    // runs here, while the queue is being filled, not when the job runs, so every
                    // job receives a fixed zone id.
                    boolean createZoneForDevice = !discoveryUtils.getDeviceStatus(
                            majorityNetworkId,
                            getAbsNetworkId(deviceDiscoveryResponse.getNetworkId())).equalsIgnoreCase("NMM");
                    jobQueue.addJob(createDevice(areaDocumentId, createZoneForDevice ? createZone(areaDocumentId, deviceDiscoveryResponse) : null, deviceDiscoveryResponse, majorityNetworkId, areaDetailsDB.getNetworkId(), new OnCallback<String, DBError>() {
                        @Override
                        public void onSuccess(String deviceCreationSuccess) {
                            // Both branches keep the queue moving, so one failing device does not
                            // stop the rest; only the last job's outcome decides between onSuccess
                            // and onError.
                            if (!jobQueue.isEmpty()) {
                                jobQueue.takeNextTask(onCallback);
                            } else {
                                onCallback.onSuccess(deviceCreationSuccess);
                            }
                            CooperLog.d(TAG, "applySceneConfiguration=== on Success");
                        }

                        @Override
                        public void onError(DBError error) {
                            if (!jobQueue.isEmpty()) {
                                jobQueue.takeNextTask(onCallback);
                            } else {
                                onCallback.onError(error.toString());
                            }
                            CooperLog.d(TAG, "applySceneConfiguration=== on Error");
                        }
                    }));
                }
            });
            // Starts the first job; the rest are chained from the job callbacks above.
            jobQueue.takeNextTask(onCallback);
        } else {
            onCallback.onError("Empty data");
        }
    }

    /**
     * Same flow as startDiscovery but parses networkId first; a non-numeric networkId throws
     * NumberFormatException, which is caught and reported with the same adapter message. siteId is
     * passed in the areaId position of discoverDevices.
     */
    @Override
    public void refreshDiscovery(String siteId, String networkId, String moduleAddress, String areaName, OnCallback onCallback) {
        NetworkConnection adapterNetworkConnection = getInstanceSupplier().getNetworkConnection();
        try {
            discoverDevices(moduleAddress, Long.parseLong(networkId), areaName,siteId, new OnCallback<Object, String>() {
                @Override
                public void onSuccess(Object data) {
                    onCallback.onSuccess(data);
                }

                @Override
                public void onError(String data) {
                    onCallback.onError(data);
                }
            });
        } catch (Exception e) {
            onCallback.onError("Not able to connect with the ble adapter");
        }
    }

    /**
     * Turns each response's long address bytes into a MAC string, keeping the response order; no
     * response is skipped.
     */
    private List<String> getDevices(LinkedList<DeviceDiscoveryResponse> discoveryResponseList) {
        List<String> macAddressList = new ArrayList<>();
        discoveryResponseList.stream().forEach(deviceDiscoveryResponse -> macAddressList.add(Converters.getMacAddress(deviceDiscoveryResponse.getLongAddr().toByteArray())));
       return macAddressList;
    }

    /**
     * Waits 500 ms on the main looper, then starts a discovery and collects responses until one
     * has done set. Each response with status 0 is kept; those with a non-zero short address also
     * send a progress string such as "Devices Discovered : 3", counting every kept response so
     * far.
     */
    private void discoverDevices(String moduleAddress, long networkId, String areaName, String areaId, OnCallback onCallback) {
        Map<String, String> paramsMap = new HashMap<String, String>();
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> {
                    CooperLog.d(TAG,"Device Discovery");
                    DeviceDiscovery deviceDiscovery = new DeviceDiscovery();
                    LinkedList<DeviceDiscoveryResponse> deviceDiscoveryResponseList = new LinkedList();
                    // The callback can fire once per response; the list declared above outlives
                    // those calls, so it gathers the whole round.
                    deviceDiscovery.discover(Constant.discoveryEndPoint, new OnCallback<Object, String>() {
                        @Override
                        public void onSuccess(Object data) {
                            // Reset on each response; only the done response uses it, taking the
                            // stored area's network id or staying at 0 when the area or its
                            // network id is missing.
                            Long majorityNetworkId = 0L;
                            DeviceDiscoveryResponse deviceDiscoveryResponse = (DeviceDiscoveryResponse) data;
                            CooperLog.d(TAG, deviceDiscoveryResponse.toString());
                            CooperLog.d(TAG,getAbsNetworkId(deviceDiscoveryResponse.getNetworkId())+"");
                           // A non-zero status reports an error naming the STATUS constant; that
                           // response is not added to the list.
                           if(deviceDiscoveryResponse.getStatusValue() == 0){
                                deviceDiscoveryResponseList.add(deviceDiscoveryResponse);
                                if(deviceDiscoveryResponse.getShortAddr() != 0)
                                onCallback.onSuccess("Devices Discovered : "+deviceDiscoveryResponseList.size());
                                // The done response was just added to the list, so
                                // deviceDiscoveryResponse removes it again with pollLast before
                                // the devices are stored.
                                if (deviceDiscoveryResponse.getDone()) {
                                    AreaDetailsDB areaDetailsDB = getAreaDetails(areaId);
                                    if( areaDetailsDB != null && areaDetailsDB.getNetworkId() != null){
                                        // Long.parseLong throws on a stored network id that is not
                                        // a decimal number.
                                        majorityNetworkId =Long.parseLong(areaDetailsDB.getNetworkId());
                                    }
                                    CooperLog.d(TAG,"MajorityNetworkId ="+majorityNetworkId);

                                    deviceDiscoveryResponse(deviceDiscoveryResponseList, majorityNetworkId,areaName,areaId,onCallback);
                                }
                            } else {
                                onCallback.onError("Discovery failed error code" + DeviceDiscoveryResponse.STATUS.forNumber(deviceDiscoveryResponse.getStatusValue()));
                            }
                        }

                        @Override
                        public void onError(String data) {
                            onCallback.onError("Discovery failed error code " + data);
                        }
                    });
                }
                , 500) ;
    }

    /**
     * Returns the area document id for this round. An existing area is written back as read and
     * its stored devices missing from macAddressList are marked "DNF"; otherwise a new area is
     * created under areaDocumentId. The id is returned without waiting for either write's
     * callback.
     */
    private String updateSiteArea(String siteId, String moduleAddress, String name, List<String> macAddressList,Long majorityNetworkId,String areaDocumentId) {
        AreaDBHelper areaDBHelper = new AreaDBHelper();
        AreaDetailsDB newAreaDetailsDB = new AreaDetailsDB();
        AreaDetailsDB areaDetailsDB = getAreaDetails(areaDocumentId);
        if (areaDetailsDB != null) {
            areaDBHelper.updateArea(areaDetailsDB.getId(), areaDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String updateAreaSuccess) {
                }
                @Override
                public void onError(DBError error) {
                }
            });
            // Missing devices are only marked for an area that already existed; a new area has no
            // stored devices to compare.
            updateDeviceStatus(areaDetailsDB.getId(), macAddressList);
            return areaDetailsDB.getId();
        } else {
            // The new area keeps the caller's id, so the device jobs and later lookups refer to
            // the same document.
            newAreaDetailsDB.setId(areaDocumentId);
            createArea(newAreaDetailsDB, moduleAddress, siteId,name, majorityNetworkId,areaDBHelper);
            return newAreaDetailsDB.getId();
        }
    }

    /**
     * Marks each stored device of the area whose address is not in the discovered MAC list with
     * state "DNF"; matched devices are left here and get their state from createDevice. Results
     * are only logged.
     */
    private void updateDeviceStatus(String id, List<String> macAddressList) {
        DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
        List<DeviceDetailsDB> deviceDetailsDBList = devicesDBHelper.getDeviceInArea(id);
        CooperLog.d("no.of devices===>", new Gson().toJson(deviceDetailsDBList));
        deviceDetailsDBList.forEach(deviceDetailsDB -> {
            if(!discoveryUtils.isAvailable(macAddressList, deviceDetailsDB.getDeviceAddress())){
                deviceDetailsDB.setDeviceState("DNF");
                devicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String updateDeviceSuccess) {
                        CooperLog.d("updateDevice Successful ", updateDeviceSuccess);
                    }
                    @Override
                    public void onError(DBError error) {
                        CooperLog.e("updateDevice Failed ", String.valueOf(error));
                    }
                });
            }
        });
    }

    /**
     * Returns the document id of the zone for the response's zone id in this area, or null when
     * the zone id is 0. Its siteId parameter receives the area document id. An existing zone is
     * found by the address from getAbsZoneAddress; otherwise a new one is built with a random
     * UUID, levels 0 to 100 and the area's scenes, and its id is returned without waiting for the
     * create callback.
     */
    private String createZone(String siteId, DeviceDiscoveryResponse deviceDiscoveryResponse) {
        if(deviceDiscoveryResponse.getZoneId() == 0) {
            return null;
        }
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
        // One zone per address per area: a second device reporting the same zone id reuses this
        // record.
        ZoneDetailsDB zoneDetailsDB = zoneDBHelper.getZones(siteId,discoveryUtils.getAbsZoneAddress(deviceDiscoveryResponse.getZoneId()));
        if(zoneDetailsDB == null){
            zoneDetailsDB = new ZoneDetailsDB();
            zoneDetailsDB.setId(UUID.randomUUID().toString());
            zoneDetailsDB.setZoneAddress(discoveryUtils.getAbsZoneAddress(deviceDiscoveryResponse.getZoneId()));
            zoneDetailsDB.setZone_area(siteId);
            zoneDetailsDB.setDocumentType("Zone");
            // The name uses the zone id as reported, so zone id 4 becomes "Zone 4", while the
            // lookup and stored address use getAbsZoneAddress.
            zoneDetailsDB.setName( String.format("Zone %s", deviceDiscoveryResponse.getZoneId()));
            zoneDetailsDB.setZoneType(Constants.Zone.OTHER);
            zoneDetailsDB.setStatus(Constants.Zone.GOOD);
            zoneDetailsDB.setMinLevel(0);
            zoneDetailsDB.setMaxLevel(100);
            zoneDetailsDB.setLevel(100);
            zoneDetailsDB.setCreatedBy("");
            zoneDetailsDB.setZoneActionInfo(null);
            zoneDetailsDB.setScenes(defaultSceneZone(siteId));
            zoneDBHelper.createZone(zoneDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String zoneUpdateSuccess) {
                    CooperLog.d("updateZone Successful ", zoneUpdateSuccess);
                    // Once the zone is stored, its id from the create callback is passed to the
                    // demand-response logic with first argument 0; the outcome is only logged.
                    String zoneId = zoneUpdateSuccess;
                    DemandResponseImpl demandResponse = new DemandResponseImpl(new AreaDBHelper(),new DemandResponseDBHelper(),getEatonWBLE().iDevicesDBHelper, zoneDBHelper);
                    demandResponse.assignUnassignZoneToDR(0, siteId, zoneId, new OnCallback<String, String>() {
                        @Override
                        public void onSuccess(String assignUnassignToDRSuccess) {
                            CooperLog.d(TAG,"Discovery : Created Zone added to DR - Success");
                        }
                        @Override
                        public void onError(String assignUnassignToDRError) {
                            CooperLog.d(TAG,"Discovery : Created Zone not added to DR - Error");
                        }
                    });
                }
                @Override
                public void onError(DBError error) {
                    CooperLog.e("updateZone Failed ", String.valueOf(error));
                }
            });
            // The UUID was set before createZone, so the id is known even though the store has not
            // reported back.
            return zoneDetailsDB.getId();
        }
        return zoneDetailsDB.getId();
    }

    /**
     * Builds, without running, the job for one response; JobQueue runs it later. The job looks the
     * device up by area and MAC: a new one gets a full record with default action info, an
     * existing one has its address, build id, model, type, zones and state refreshed. Each branch
     * ends by calling onCallback once, which drives the next queued job.
     */
    private Runnable createDevice(String siteId, String zoneDocumentId, DeviceDiscoveryResponse deviceDiscoveryResponse, Long majorNetworkId, String areaNetworkId, OnCallback<String,DBError> onCallback) {
        return new Runnable() {
            @Override
            public void run() {
                DeviceDetailsDB newDeviceDetailsDB;
                DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
                OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();
                ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
                ZoneDetailsDB zoneDetailsDB = null;
                // The zone is read when the job runs rather than when it was queued; a null zone
                // id leaves it null and skips zone membership below.
                if(zoneDocumentId != null) {
                   zoneDetailsDB = zoneDBHelper.getZone(zoneDocumentId);
                }
                String longAddress = Converters.getMacAddress(deviceDiscoveryResponse.getLongAddr().toByteArray());
                // A null MAC skips all writes and reports NO_DATA_FOUND.
                if (longAddress != null) {
                    DeviceDetailsDB deviceDetailsDB = devicesDBHelper.getDevices(siteId, longAddress);
                    if (deviceDetailsDB == null) {
                        newDeviceDetailsDB = new DeviceDetailsDB();
                        // A new device gets a random UUID as document id and a single area entry
                        // pointing at this area.
                        newDeviceDetailsDB.setId(UUID.randomUUID().toString());
                        DeviceInfo areaInfo = new DeviceInfo();
                        // Effectively final copy of the zone so the callbacks below can use it.
                        ZoneDetailsDB finalZoneDetailsDB = zoneDetailsDB;
                        areaInfo.setId(siteId);
                        ArrayList<DeviceInfo> areaInfoList = new ArrayList<>();
                        areaInfoList.add(areaInfo);
                        newDeviceDetailsDB.setAreas(areaInfoList);
                        // The discovered short address becomes the unicast address, used later to
                        // match stored devices to responses and to address writes to the device.
                        newDeviceDetailsDB.setUnicastAddress(deviceDiscoveryResponse.getShortAddr());
                        newDeviceDetailsDB.setDocumentType("Device");
                        newDeviceDetailsDB.setDeviceAddress(longAddress);
                        newDeviceDetailsDB.setStandaloneDeviceInfo(new DiscoveryUtils().defaultStandaloneDeviceInfo());
                        newDeviceDetailsDB.setCreatedBy("");
                        DeviceActionInfo deviceActionInfo = new DeviceActionInfo();
                        deviceActionInfo.setAction("");
                        deviceActionInfo.setBindToOccupancy(false);
                        deviceActionInfo.setBindToZone(false);
                        deviceActionInfo.setNewOccupancyId("");
                        deviceActionInfo.setNewZoneId("");
                        deviceActionInfo.setOldZoneId("");
                        deviceActionInfo.setState("");
                        deviceActionInfo.setUnBindFromOccupancy(false);
                        deviceActionInfo.setUnBindFromZone(false);
                        deviceActionInfo.setOldOccupancyId("");
                        newDeviceDetailsDB.setDeviceActionInfo(deviceActionInfo);

                        // parseFMVersion returns initialVersion when the build id bytes are empty
                        // or not valid UTF-8, and then no build id is stored.
                        if (deviceDiscoveryResponse.getSwBuildId() != null) {
                            String deviceFMVersion = parseFMVersion(deviceDiscoveryResponse.getSwBuildIdBytes());
                            if (!deviceFMVersion.equalsIgnoreCase(initialVersion))
                                newDeviceDetailsDB.setSwBuildId(deviceFMVersion);
                        }
                        if (deviceDiscoveryResponse.getModelId() != null) {
                            // The first character of the model id is dropped before storing and
                            // before the deviceDictionary lookups, so a reported model "xABC" is
                            // stored and looked up as "ABC".
                            newDeviceDetailsDB.setModelId(deviceDiscoveryResponse.getModelId().substring(1));
                            newDeviceDetailsDB.setName(deviceDictionary.getKeyValue(deviceDiscoveryResponse.getModelId().substring(1), "deviceName"));
                            newDeviceDetailsDB.setDeviceType(deviceDictionary.getKeyValue(deviceDiscoveryResponse.getModelId().substring(1), "deviceType"));
                            newDeviceDetailsDB.setDeviceSubType(deviceDictionary.getKeyValue(deviceDiscoveryResponse.getModelId().substring(1), "deviceSubType"));
                        }

                        // Only the 3-, 5- and 7-button wall-station models get the default button
                        // configuration when first created.
                        if (deviceDiscoveryResponse.getModelId().substring(1).equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_3_BUTTON) ||
                                deviceDiscoveryResponse.getModelId().substring(1).equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_5_BUTTON) ||
                                deviceDiscoveryResponse.getModelId().substring(1).equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_7_BUTTON)) {
                            newDeviceDetailsDB.setWallStationConfig(WallStationButtonDefaults.getInstance().getDefaultWsButtonConfiguration(siteId, deviceDiscoveryResponse.getModelId().substring(1)));
                        }
                        // A model id containing the OCS short type gets one attribute write:
                        // attribute 0xD001 in cluster 1030 set to 1 at the device's short address.
                        // Only the first slot of each five-slot array is filled, and the write's
                        // result is ignored, so device creation does not wait for it.
                        if(deviceDiscoveryResponse.getModelId().contains(Constants.Device.DEVICE_TYPE_OCS_SHORT)){
                            int attribSet[] = new int[5];
                            int attribType[] = new int[5];
                            int attributeValues[] = new int[5];
                            CooperLog.d("Coconut", "update Occupancy Sensor Mode");
                            attribSet[0] = 0xD001;
                            attribType[0] = ZigbeeDef.getAttrType(1030, 0xD001);
                            attributeValues[0] = 1;
                            OccupancySetServiceImpl.updateOccupancySetValue(attribSet, attribType, attributeValues, deviceDiscoveryResponse.getShortAddr(), 0x03, 1030, 2, new OnCallback<Object, Object>() {
                                @Override
                                public void onSuccess(Object data) {

                                }

                                @Override
                                public void onError(Object data) {

                                }
                            }, 700);

                        }

                        // CCI devices get default inputs only when on the majority network
                        if(deviceDiscoveryResponse.getModelId().contains("CCI")) {
                            if(deviceDiscoveryResponse.getNetworkId() != majorNetworkId) {
                                newDeviceDetailsDB.setCci(null);
                            } else {
                                ArrayList<CCIInput> cciInputList = new ArrayList<>();
                                cciInputList.add(CCIConfigResponseImpl.constructCCI("cci_input1"));
                                cciInputList.add(CCIConfigResponseImpl.constructCCI("cci_input2"));
                                cciInputList.add(CCIConfigResponseImpl.constructCCI("cci_input3"));
                                cciInputList.add(CCIConfigResponseImpl.constructCCI("cci_input4"));
                                newDeviceDetailsDB.setCci(cciInputList);
                            }
                        }

                        // Only models containing RSP, ESP or DTO are linked to the zone by id; any
                        // other model gets one zone entry with an empty id.
                        DeviceInfo zoneInfo = new DeviceInfo();
                        if (deviceDiscoveryResponse.getModelId().contains("RSP") || deviceDiscoveryResponse.getModelId().contains("ESP")
                                || deviceDiscoveryResponse.getModelId().contains("DTO")) {
                            zoneInfo.setId(zoneDocumentId);
                        } else {
                            zoneInfo.setId("");
                        }

                        ArrayList<DeviceInfo> zoneInfoList = new ArrayList<>();
                        zoneInfoList.add(zoneInfo);
                        newDeviceDetailsDB.setZones(zoneInfoList);
                        // The state comes from comparing the positive network id with the majority
                        // id; it also picks the branch below.
                        newDeviceDetailsDB.setDeviceState(discoveryUtils.getDeviceStatus(majorNetworkId, getAbsNetworkId(deviceDiscoveryResponse.getNetworkId())));
                        CooperLog.d(TAG,"Device Status"+newDeviceDetailsDB.getUnicastAddress()+" "+newDeviceDetailsDB.getDeviceState());
                        // An unassigned device found while the area has no majority id (0) first
                        // receives the area's network id; updateNetworkIdOnDevice then stores it
                        // as "ASGN". Any other state is stored as computed.
                        if(newDeviceDetailsDB.getDeviceState().equalsIgnoreCase("UASGN") && majorNetworkId == 0) {
                            updateNetworkIdOnDevice(areaNetworkId, deviceDiscoveryResponse, newDeviceDetailsDB, devicesDBHelper, new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String getSuccess) {
                                    if (finalZoneDetailsDB != null) {
                                        updateZoneDeviceDetails(finalZoneDetailsDB, zoneDBHelper, newDeviceDetailsDB.getId(), deviceDiscoveryResponse.getModelId().substring(1), deviceDiscoveryResponse.getShortAddr(), new OnCallback<String, DBError>() {
                                            @Override
                                            public void onSuccess(String updateSuccess) {
                                                onCallback.onSuccess(siteId);
                                            }

                                            @Override
                                            public void onError(DBError error) {
                                                onCallback.onError(error);
                                            }
                                        });
                                    } else {
                                        onCallback.onSuccess(siteId);
                                    }

                                }
                                // A failed network-id write or create still reports success, so
                                // the queue moves on to the next device; no device record is
                                // created in that case.
                                @Override
                                public void onError(String updateDetails) {
                                    onCallback.onSuccess(siteId);
                                }
                            });
                        }else {
                            // Zone membership is written only after the device record is created,
                            // so in this branch the zone does not list an id that failed to store.
                            devicesDBHelper.createDevice(newDeviceDetailsDB, new OnCallback<String, DBError>() {
                                @Override
                                public void onSuccess(String updateDevice) {
                                    CooperLog.d("Coconut", "Device created successfully" + updateDevice);
                                    if (finalZoneDetailsDB != null) {
                                        updateZoneDeviceDetails(finalZoneDetailsDB, zoneDBHelper, newDeviceDetailsDB.getId(), deviceDiscoveryResponse.getModelId().substring(1), deviceDiscoveryResponse.getShortAddr(), new OnCallback<String, DBError>() {
                                            @Override
                                            public void onSuccess(String updateSuccess) {
                                                onCallback.onSuccess(siteId);
                                            }

                                            @Override
                                            public void onError(DBError error) {
                                                onCallback.onError(error);
                                            }
                                        });
                                    } else {
                                        onCallback.onSuccess(siteId);
                                    }
                                }

                                @Override
                                public void onError(DBError error) {
                                    CooperLog.d("Coconut", "Unable to created device" + error);
                                    onCallback.onError(error);
                                }
                            });
                        }
                    } else {
                        // For an existing device, its document id, areas, name and other stored
                        // fields are kept; discovery values overwrite address, build id, model,
                        // type and subtype, so a stored name survives rediscovery.
                        deviceDetailsDB.setUnicastAddress(deviceDiscoveryResponse.getShortAddr());
                        deviceDetailsDB.setDocumentType("Device");
                        deviceDetailsDB.setDeviceAddress(longAddress);
                        if (deviceDiscoveryResponse.getSwBuildId() != null) {
                            String deviceFMVersion = parseFMVersion(deviceDiscoveryResponse.getSwBuildIdBytes());
                            if (!deviceFMVersion.equalsIgnoreCase(initialVersion))
                                deviceDetailsDB.setSwBuildId(deviceFMVersion);
                        }
                        if (deviceDiscoveryResponse.getModelId() != null) {
                            deviceDetailsDB.setModelId(deviceDiscoveryResponse.getModelId().substring(1));
                            deviceDetailsDB.setDeviceType(deviceDictionary.getKeyValue(deviceDiscoveryResponse.getModelId().substring(1), "deviceType"));
                            deviceDetailsDB.setDeviceSubType(deviceDictionary.getKeyValue(deviceDiscoveryResponse.getModelId().substring(1), "deviceSubType"));
                        }
                        DeviceInfo zoneInfo = new DeviceInfo();
                        if (deviceDiscoveryResponse.getModelId().contains("RSP") || deviceDiscoveryResponse.getModelId().contains("ESP")
                                || deviceDiscoveryResponse.getModelId().contains("DTO")) {
                            zoneInfo.setId(zoneDocumentId);
                        } else {
                            zoneInfo.setId("");
                        }

                        // An existing CCI device on another network loses its inputs; on the
                        // majority network its stored inputs are kept as they are.
                        if(deviceDiscoveryResponse.getModelId().contains("CCI")) {
                            if(deviceDiscoveryResponse.getNetworkId() != majorNetworkId) {
                                deviceDetailsDB.setCci(null);
                            }
                        }

                        ArrayList<DeviceInfo> zoneInfoList = new ArrayList<>();
                        zoneInfoList.add(zoneInfo);
                        deviceDetailsDB.setZones(zoneInfoList);
                        deviceDetailsDB.setDeviceState(discoveryUtils.getDeviceStatus(majorNetworkId, getAbsNetworkId(deviceDiscoveryResponse.getNetworkId())));
                        // A wall station whose state is now "UASGN" gets its button configuration
                        // reset to the defaults for its model; other wall stations keep theirs.
                        if (deviceDetailsDB != null && deviceDetailsDB.getDeviceType() != null) {
                            if (deviceDetailsDB.getModelId() != null && deviceDetailsDB.getDeviceType().equalsIgnoreCase(Constants.Device.DEVICE_TYPE_WS_SHORT)) {
                               if( deviceDetailsDB.getDeviceState().equals("UASGN")) {
                                   deviceDetailsDB.setWallStationConfig(WallStationButtonDefaults.getInstance().getDefaultWsButtonConfiguration(siteId, deviceDetailsDB.getModelId()));
                               }
                            }
                        }
                         CooperLog.d(TAG,"Device Status"+deviceDetailsDB.getUnicastAddress()+" "+deviceDetailsDB.getDeviceState());
                        // The device update and the zone update below are started without waiting
                        // for their callbacks, and onCallback reports success right away, so the
                        // next job can start at once.
                        devicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
                            @Override
                            public void onSuccess(String updateSuccess) {
                                CooperLog.d("updateDevice Successful ", updateSuccess);
                            }

                            @Override
                            public void onError(DBError error) {
                                CooperLog.e("updateDevice Failed ", String.valueOf(error));
                            }
                        });
                        if (zoneDetailsDB != null) {
                            // The zone update's result is only logged, by updateZoneDeviceDetails.
                            updateZoneDeviceDetails(zoneDetailsDB, zoneDBHelper, deviceDetailsDB.getId(), deviceDiscoveryResponse.getModelId().substring(1), deviceDiscoveryResponse.getShortAddr(), new OnCallback<String, DBError>() {
                                @Override
                                public void onSuccess(String zoneId) {
                                }
                                @Override
                                public void onError(DBError error) {
                                }
                            });
                        }
                        onCallback.onSuccess(siteId);
                    }
                } else {
                    onCallback.onError(DBError.NO_DATA_FOUND);
                }
            }
        };
    }

    /**
     * Writes the area's demand-response reduction and the addresses of its assigned zones to a
     * device at its unicast address; each write's result is only logged. area and its
     * demand-response data must be non-null.
     */
    private void updateCCIDevicewithDRAttributes(DeviceDetailsDB deviceDetailsDB, AreaDetailsDB area) {
        DemandResponseCluster demandResponse = new DemandResponseCluster();
        demandResponse.setReductionRateForDR(deviceDetailsDB.getUnicastAddress(), area.getDemandResponse().getReduction(), Constant.destinationEndPoint, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String counter) {
                CooperLog.d(TAG,"Write success for CCI for DR reduction rate: "+deviceDetailsDB.getDeviceAddress());
            }
            @Override
            public void onError(String error) {
                CooperLog.d(TAG,"Write failed for CCI : "+deviceDetailsDB.getDeviceAddress());
            }
        });
        // Zone addresses are turned into strings by demandResponseUtils before being sent, in the
        // order of the area's assigned zones.
        ArrayList<String> zoneAddressStringList = new ArrayList<>();
        area.getDemandResponse().getAssignedZones().forEach(assignedZone -> {
            zoneAddressStringList.add(demandResponseUtils.getZoneAddressString(assignedZone.getZoneAddress()));
        });
        demandResponse.assignUnassignZoneToDR(deviceDetailsDB.getUnicastAddress(), zoneAddressStringList, Constant.destinationEndPoint, new OnCallback<String, String>() {
            @Override
            public void onSuccess(String counter) {
                CooperLog.d(TAG,"Success callback for write to CCI - DR zone assign : "+deviceDetailsDB.getDeviceAddress());
            }
            @Override
            public void onError(String error) {
                CooperLog.d(TAG,"Write failed for CCI : "+deviceDetailsDB.getDeviceAddress());
            }
        });
    }

    @Override
    public void addDiscoveryResponse(DeviceDiscoveryResponse deviceDiscoveryResponse) {
    }

    /**
     * Stores the responses, then builds the answer for the area whose id updateDeviceDiscoveryDB
     * reports. On success it also creates occupancy sets from the responses and fills wall-station
     * scene buttons before reading devices and zones into JSON with areaName added. An empty list
     * is reported as NO_DATA_FOUND, and any storage error collapses to the text "Error".
     */
    public void getDiscoveryResponse(LinkedList<DeviceDiscoveryResponse> deviceDiscoveryResponseList, Long majorNetworkId, String areaName, String areaId, OnCallback<Object, String> onCallback) {
        if (!deviceDiscoveryResponseList.isEmpty()) {
            updateDeviceDiscoveryDB(deviceDiscoveryResponseList, majorNetworkId,areaName,areaId, new OnCallback<String, String>() {
                @Override
                public void onSuccess(String updateValue) {
                    String siteId = updateValue;
                    JSONObject discoveryResponse = new JSONObject();
                    NetworkConnection adapterNetworkConnection = getInstanceSupplier().getNetworkConnection();
                    AreaDBHelper areaDBHelper = new AreaDBHelper();
                    SceneDBHelper sceneDBHelper = new SceneDBHelper();
                    ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
                    DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
                    OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();
                    // updateValue is the area document id passed by the last device job.
                    AreaDetailsDB areaDetailsDB = areaDBHelper.getArea(siteId);

                    // When the area cannot be read, an empty JSON object is still reported as
                    // success.
                    if(areaDetailsDB != null) {
                        List<OccupancySetDetailsDB> occupancySetDetailsDBList = occupancySetDBHelper.getOccupancySets(areaDetailsDB.getId());
                        // These two steps start their own writes before the JSON is built, and
                        // their callbacks are not awaited.
                        createOccSetBasedOnDeviceResponse(deviceDiscoveryResponseList, areaDetailsDB.getId());
                        updateScenesInWallStation(devicesDBHelper, areaDetailsDB, sceneDBHelper);
                         discoveryResponse = getDeviceAndZones(areaDetailsDB.getId());
                        try {
                            discoveryResponse.put("areaName",areaDetailsDB.getName());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        onCallback.onSuccess(discoveryResponse);
                    } else {
                        onCallback.onSuccess(discoveryResponse);
                    }
                }

                @Override
                public void onError(String deviceCreationFailed) {
                    onCallback.onError("Error");
                }
            });
        } else {
            onCallback.onError(DBError.NO_DATA_FOUND.toString());
        }
    }

    /**
     * Creates the default occupancy set when the area has none (null or empty list) and reports
     * the create result; otherwise reports "Available" without writing.
     */
    public void createDefaultOccupancySet(String areaId, OnCallback<String, DBError> onCallback) {
        OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
        List<OccupancySetDetailsDB> occupancySetDetailsDBList = occupancySetDBHelper.getOccupancySets(areaId);
        if (occupancySetDetailsDBList == null || occupancySetDetailsDBList.size() == 0) {
            occupancySetDBHelper.createOccupancySet(getDefaultOccupancySetDetails(Constants.Default.OCCUPANCY_SET_1,areaId), new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String occupancyCreatedSuccessfully) {
                    onCallback.onSuccess(occupancyCreatedSuccessfully);
                }

                @Override
                public void onError(DBError error) {

                    onCallback.onError(error);
                }
            });
        } else {
            onCallback.onSuccess("Available");
        }
    }

    /**
     * After making sure a default set exists, links each discovered device of subtype RSP-C,
     * DTO-C, ESP-C, SIM-C or the OCS P-C constant to the occupancy set at its reported address,
     * creating that set first when missing. Responses whose address equals unUsedOccSetAddress, or
     * whose short address matches no stored device, are skipped. Nothing is linked if creating the
     * default set fails.
     */
    public void createOccSetBasedOnDeviceResponse(LinkedList<DeviceDiscoveryResponse> deviceDiscoveryResponseList, String areaId) {
        createDefaultOccupancySet(areaId, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String defaultOccupancySetCreatedSuccessfully) {
                CooperLog.d("createDefaultOccupancySet Successful ", defaultOccupancySetCreatedSuccessfully);
                DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
                OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();

                if(!deviceDiscoveryResponseList.isEmpty()) {
                    List<DeviceDetailsDB> deviceDetailsDBList = devicesDBHelper.getDeviceInArea(areaId);
                    for (DeviceDiscoveryResponse deviceDiscoveryResponse : deviceDiscoveryResponseList) {
                         // The reported occupancy-set id is an offset added to
                         // BASE_OCC_SET_ADDRESS; the sum is the address stored on the set.
                         int occSetId = Constants.Occupancy.BASE_OCC_SET_ADDRESS + deviceDiscoveryResponse.getOccSetId();

                        if(occSetId==unUsedOccSetAddress)
                            continue;
                        // Stored devices are matched to the response by unicast address; only the
                        // first match is used below.
                        List<DeviceDetailsDB> deviceDetailsList = deviceDetailsDBList.stream().filter(deviceDetailsDB ->
                                deviceDetailsDB.getUnicastAddress() == deviceDiscoveryResponse.getShortAddr()).collect(Collectors.toList());

                        if(deviceDetailsList.size() == 0) {
                            continue;
                        }

                        String deviceSubType = deviceDetailsList.get(0).getDeviceSubType();

                        if(deviceSubType.equals("RSP-C") || deviceSubType.equals("DTO-C")
                                || deviceSubType.equals("ESP-C") || deviceSubType.equals(Constants.Device.DEVICE_TYPE_OCS_SHORT_P_C) || deviceSubType.equals("SIM-C")) {

                            // The set at this address is looked up by exact match; a match means
                            // the device joins that existing set.
                            List<OccupancySetDetailsDB> occupancySetDetailsDBList = occupancySetDBHelper.getOccupancySets(areaId);
                            List<OccupancySetDetailsDB> filteredOccupancyList = occupancySetDetailsDBList.stream().filter(occupancySet ->
                                    occupancySet.getOccSetAddress() == occSetId).collect(Collectors.toList());
                            if(filteredOccupancyList.size() == 0) {
                                // New set names count from 0x2000: address 0x2005 gives "Occupancy
                                // Set 5", which generateOccupancyName may change based on the
                                // existing sets' names.
                                String occupancyName = "Occupancy Set "+ (occSetId - unUsedOccSetAddress);
                                String newNameForOccSet = discoveryUtils.generateOccupancyName(occupancyName, occupancySetDetailsDBList);
                                occupancySetDBHelper.createOccupancySet(getOccupancyDetailsByOccSetAddress(occSetId, newNameForOccSet, areaId), new OnCallback<String, DBError>() {
                                    @Override
                                    public void onSuccess(String occupancyCreatedSuccessfully) {
                                        CooperLog.d("createOccupancySet Successful",occupancyCreatedSuccessfully);
                                        // The create callback does not hand back the set, so the
                                        // list is read again and the set found by address before
                                        // the device is linked.
                                        List<OccupancySetDetailsDB> occupancySetDetailsDBList = occupancySetDBHelper.getOccupancySets(areaId);
                                        List<OccupancySetDetailsDB> filteredOccupancyList = occupancySetDetailsDBList.stream().filter(occupancySet ->
                                                occupancySet.getOccSetAddress() == occSetId).collect(Collectors.toList());
                                        if(filteredOccupancyList.size() > 0) {
                                            updateOccset(deviceDetailsList.get(0), filteredOccupancyList.get(0));
                                        }
                                    }

                                    @Override
                                    public void onError(DBError error) {
                                        CooperLog.e("createOccupancySet failed ", error.toString());
                                    }
                                });
                            }
                            else {
                                if(deviceDetailsList.size() > 0 && filteredOccupancyList.size() > 0)
                                    updateOccset(deviceDetailsList.get(0), filteredOccupancyList.get(0));
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(DBError error) {
                CooperLog.e("createDefaultOccupancySet failed ", error.toString());
            }
        });
    }
    /**
     * Gives the device a single occupancy-set entry and saves it. OCS P-C and SIM-C devices stop
     * there; any other device also adds its zone to the set's assigned zones after the save, using
     * its first area and first zone entry.
     */
    private void updateOccset(DeviceDetailsDB deviceDetailsDB, OccupancySetDetailsDB occupancySetDetailsDB) {
        DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
        ArrayList<DeviceInfo> deviceInfoList = new ArrayList<>();
        DeviceInfo occupancySetInfo = new DeviceInfo();
        occupancySetInfo.setId(occupancySetDetailsDB.getId());
        deviceInfoList.add(occupancySetInfo);
        deviceDetailsDB.setOccupancySet(deviceInfoList);
        if(deviceDetailsDB.getDeviceSubType().equals(Constants.Device.DEVICE_TYPE_OCS_SHORT_P_C)
                || deviceDetailsDB.getDeviceSubType().equals("SIM-C")) {

            devicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String updateSuccess) {
                    CooperLog.e("getDiscoveryResponse-updateDevice-WS-updated successfully. ", updateSuccess);
                }

                @Override
                public void onError(DBError error) {
                    CooperLog.e("getDiscoveryResponse-updateDevice-WS-updated successfully. ", error.toString());
                }
            });
        }
        else {
            devicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String updateSuccess) {
                    // Zones of the device's first area are searched for the id in its first zone
                    // entry; a device whose zone id is empty matches none, so no zone is assigned.
                    List<ZoneDetailsDB> zoneDetailsDBList = zoneDBHelper.getZones(deviceDetailsDB.getAreas().get(0).getId());
                    if (zoneDetailsDBList.size() > 0) {
                        List<ZoneDetailsDB> filteredZoneList = zoneDetailsDBList.stream().filter(zone ->
                                zone.getId().equals(deviceDetailsDB.getZones().get(0).getId())).collect(Collectors.toList());
                        if (filteredZoneList.size() > 0) {
                            updateOccupancyWRTAssignedZones(filteredZoneList.get(0), occupancySetDetailsDB, new OnCallback<String, DBError>() {
                                @Override
                                public void onSuccess(String updateSUccess) {
                                    CooperLog.i("Assign zone to occupancy set Success ", updateSUccess);
                                }

                                @Override
                                public void onError(DBError error) {
                                    CooperLog.e("Assign zone to occupancy set Failed", error.toString());
                                }
                            });
                        }
                    }
                }

                @Override
                public void onError(DBError error) {
                    CooperLog.e("getDiscoveryResponse-updateDevice-WS-updated successfully. ", error.toString());
                }
            });
        }
    }

    /**
     * Adds the zone to the occupancy set's assigned zones with default levels, unless an entry
     * with the same id is already there, then saves the set. A null list is replaced by a new one
     * holding only this zone. The save runs even when nothing was added.
     */
    public void updateOccupancyWRTAssignedZones(ZoneDetailsDB zoneDetailsDB, OccupancySetDetailsDB occupancySetDetailsDB, OnCallback<String, DBError> onUpdateCallback) {

        String assignedZoneDocumentId = zoneDetailsDB.getId();
        AssignedGroup assignedGroup = getAssignedGroup(assignedZoneDocumentId);
        if (occupancySetDetailsDB.getAssignedZones() != null) {
            AssignedGroup[] assignedZoneList = occupancySetDetailsDB.getAssignedZones().stream().filter(assignedGroup1 -> assignedGroup1.getId().equals(assignedZoneDocumentId)).toArray(size -> new AssignedGroup[size]);
            if (assignedZoneList.length == 0) { //assigning a new zone
                occupancySetDetailsDB.getAssignedZones().add(assignedGroup);
            }
        } else {
            ArrayList<AssignedGroup> assignedGroupList = new ArrayList<>();
            assignedGroupList.add(assignedGroup);
            occupancySetDetailsDB.setAssignedZones(assignedGroupList);
        }

        iOccupancySetDBHelper.updateOccupancySet(occupancySetDetailsDB.getId(), occupancySetDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String updateSuccessfully) {
                onUpdateCallback.onSuccess(Constants.DEVICE_ASSIGNED_SUCCESSFULLY);
            }

            @Override
            public void onError(DBError error) {
                onUpdateCallback.onError((DBError) DBError.valueOf(error.toString()));

            }
        });
    }

    /**
     * New zone entries start with OLevel 50, ELevel 25 and UOLevel 0.
     */
    private AssignedGroup getAssignedGroup(String assignedZoneDoucmentId) {
        AssignedGroup assignedGroup = new AssignedGroup();
        assignedGroup.setId(assignedZoneDoucmentId);
        assignedGroup.setOLevel(50);
        assignedGroup.setELevel(25);
        assignedGroup.setUOLevel(0);
        return assignedGroup;
    }

    /**
     * Creates the seven standard scenes for an area, one per entry of the three parallel arrays; i
     * and j advance together, so entry 2 gives level 70, name "Scene 2 (Light Level 70 %)" and
     * unique id 2. The helper's createScene returns the document id directly, which is only
     * logged.
     */
    public void createScene(String siteId) {
        Integer[] level = {0, 100, 70, 50, 30, 10, 1};
        String[] sceneName = {" Scene OFF (Light Level OFF)", "Scene 1 (Light Level " + level[1] + " %)",
                "Scene 2 (Light Level " + level[2] + " %)", "Scene 3 (Light Level " + level[3] + " %)",
                "Scene 4 (Light Level " + level[4] + " %)", "Scene 5 (Light Level " + level[5] + " %)",
                "Scene 6 (Light Level " + level[6] + " %)"};
        Integer[] sceneUniqueId = {0, 1, 2, 3, 4, 5, 6};

        for (int i = 0, j = 0; i < level.length; i++, j++) {
            int sceneLevel = level[i];
            SceneDetailsDB sceneDetailsDB = new SceneDetailsDB();
            sceneDetailsDB.setArea(siteId);
            sceneDetailsDB.setDocumentType(DBConstant.SCENE_DT);
            sceneDetailsDB.setName(sceneName[j]);
            sceneDetailsDB.setPreview(true);
            sceneDetailsDB.setLevel(sceneLevel);
            sceneDetailsDB.setSceneUniqueId(sceneUniqueId[j]);
            sceneDetailsDB.setCreatedBy("");
            sceneDetailsDB.setUpdatedBy("");
            SceneDBHelper sceneDBHelper = new SceneDBHelper();
            String documentId = sceneDBHelper.createScene(sceneDetailsDB);
            Log.d("Working create scene", documentId);
            CooperLog.i(TAG, Constants.Scene.SCENE_DOCUMENT_ID + documentId);
        }
    }

    @Override
    public void getDeviceList(String siteId, String areaId, OnCallback onCallback) {
        try {
            // The area's devices from the database, listed as the other device listings are.
            getEatonWBLE().iDevice.getStandaloneDevices(areaId, onCallback);
        } catch (Exception e) {
            // Exceptions thrown while starting the lookup are logged and reported as the text
            // "Error:"; results delivered later go to onCallback directly.
            CooperLog.d(TAG, e.getMessage());
            onCallback.onError("Error:");
        }
    }

    /**
     * For each wall station in the area, buttons with no zone, scene or target area get scenes
     * from the area's scene list, and every wall station is saved whether or not a button changed.
     * Buttons that already point somewhere keep their setting.
     */
    public void updateScenesInWallStation(DevicesDBHelper devicesDBHelper, AreaDetailsDB areaDetailsDB, SceneDBHelper sceneDBHelper) {
        List<SceneDetailsDB> sceneDetailsDBList = sceneDBHelper.getScenes(areaDetailsDB.getId());

        List<DeviceDetailsDB> deviceDetailsDBList = devicesDBHelper.getDeviceInArea(areaDetailsDB.getId());
        deviceDetailsDBList.forEach(deviceDetailsDB -> {
            if (deviceDetailsDB.getDeviceType().equalsIgnoreCase(Constants.Device.DEVICE_TYPE_WS_SHORT)) {
                // getWallStationConfig must be non-null for each wall-station device, or the
                // forEach throws.
                deviceDetailsDB.getWallStationConfig().forEach(wallstationButtonDB -> {
                    if (wallstationButtonDB.getButtonZoneInfo() == null && wallstationButtonDB.getButtonSceneInfo() == null && wallstationButtonDB.getButtonTargetArea() == null) {
                        updateScenesInWallStationButton(wallstationButtonDB, sceneDetailsDBList, deviceDetailsDB.getModelId());
                    }
                });
                devicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String updateSuccess) {
                        CooperLog.e("getDiscoveryResponse-updateDevice-WS-updated successfully. ", updateSuccess);
                    }

                    @Override
                    public void onError(DBError error) {
                        CooperLog.e("getDiscoveryResponse-updateDevice-WS-updated successfully. ", error.toString());
                    }
                });
            }
        });
    }

    /**
     * Chooses a scene by list position, so the mapping depends on the order getScenes returns.
     * Button 1 gets position 1 and button 7 position 0; button 2 gets position 2 on the 7-button
     * model and position 3 otherwise, so a 5-button station's button 2 gets position 3; on the
     * 7-button model buttons 3 and 4 get positions 3 and 4. Other buttons are left unchanged. The
     * list needs at least five entries on a 7-button model and four otherwise.
     */
    private void updateScenesInWallStationButton(WallstationButtonDB wallstationButtonDB, List<SceneDetailsDB> sceneDetailsDBList, String modelId) {
        if (wallstationButtonDB.getButtonId() == 1) {
            wallstationButtonDB.setButtonSceneInfo(new WsButtonSceneInfo(sceneDetailsDBList.get(1).getId(), sceneDetailsDBList.get(1).getSceneUniqueId()));
        } else if (wallstationButtonDB.getButtonId() == 2) {
            if (modelId.equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_7_BUTTON)) {
                wallstationButtonDB.setButtonSceneInfo(new WsButtonSceneInfo(sceneDetailsDBList.get(2).getId(), sceneDetailsDBList.get(2).getSceneUniqueId()));
            } else {
                wallstationButtonDB.setButtonSceneInfo(new WsButtonSceneInfo(sceneDetailsDBList.get(3).getId(), sceneDetailsDBList.get(3).getSceneUniqueId()));
            }
        } else if (wallstationButtonDB.getButtonId() == 7) {
            wallstationButtonDB.setButtonSceneInfo(new WsButtonSceneInfo(sceneDetailsDBList.get(0).getId(), sceneDetailsDBList.get(0).getSceneUniqueId()));
        }
        if (modelId.equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_7_BUTTON)) {
            if (wallstationButtonDB.getButtonId() == 3) {
                wallstationButtonDB.setButtonSceneInfo(new WsButtonSceneInfo(sceneDetailsDBList.get(3).getId(), sceneDetailsDBList.get(3).getSceneUniqueId()));
            } else if (wallstationButtonDB.getButtonId() == 4) {
                wallstationButtonDB.setButtonSceneInfo(new WsButtonSceneInfo(sceneDetailsDBList.get(4).getId(), sceneDetailsDBList.get(4).getSceneUniqueId()));
            }
        }
    }

    /**
     * Default set for an area: enabled, occupancy mode on, unoccupied, default hold times and the
     * fixed default address. createdTime is the Date.toString text of the current time.
     */
    private OccupancySetDetailsDB getDefaultOccupancySetDetails(String occupancySetName, String areaId) {

        OccupancySetDetailsDB occupancySetDetailsDB = new OccupancySetDetailsDB();
        occupancySetDetailsDB.setDocumentType(DBConstant.OCCUPANCY_SET_DT);
        occupancySetDetailsDB.setName(occupancySetName);
        occupancySetDetailsDB.setDefault(true);
        occupancySetDetailsDB.setOccupancyMode(true);
        occupancySetDetailsDB.setOccupancySetEnabled(true);
        occupancySetDetailsDB.setHoldTime(Constants.DEFAULT_OSC_HOLD_TIME);
        occupancySetDetailsDB.setEnergyHoldTime(Constants.DEFAULT_ENERGY_HOLD_TIME);
        occupancySetDetailsDB.setOccupied(false);
        occupancySetDetailsDB.setTestMode(false);
        occupancySetDetailsDB.setIsEsmEnabled(true);
        occupancySetDetailsDB.setAutoHoldTime(true);
        occupancySetDetailsDB.setOcc_area(areaId);
        occupancySetDetailsDB.setOccSetAddress(Constants.Occupancy.DEFAULT_OCCUPANCY_ADDRESS);
        occupancySetDetailsDB.setCreatedBy("");
        occupancySetDetailsDB.setCreatedTime(String.valueOf(new Date()));
        return occupancySetDetailsDB;
    }

    /**
     * Same values as getDefaultOccupancySetDetails, including the default flag, but with the given
     * name and address.
     */
    private OccupancySetDetailsDB getOccupancyDetailsByOccSetAddress(int sourceID, String occupancyName, String areaDocumentID) {
        OccupancySetDetailsDB occupancySetDetailsDB = new OccupancySetDetailsDB();
        occupancySetDetailsDB.setDocumentType(DBConstant.OCCUPANCY_SET_DT);
        occupancySetDetailsDB.setName(occupancyName);
        occupancySetDetailsDB.setDefault(true);
        occupancySetDetailsDB.setOccupancyMode(true);
        occupancySetDetailsDB.setOccupancySetEnabled(true);
        occupancySetDetailsDB.setHoldTime(Constants.DEFAULT_OSC_HOLD_TIME);
        occupancySetDetailsDB.setEnergyHoldTime(Constants.DEFAULT_ENERGY_HOLD_TIME);
        occupancySetDetailsDB.setOccupied(false);
        occupancySetDetailsDB.setTestMode(false);
        occupancySetDetailsDB.setIsEsmEnabled(true);
        occupancySetDetailsDB.setAutoHoldTime(true);
        occupancySetDetailsDB.setOcc_area(areaDocumentID);
        occupancySetDetailsDB.setOccSetAddress(sourceID);
        occupancySetDetailsDB.setCreatedBy("");
        occupancySetDetailsDB.setCreatedTime(String.valueOf(new Date()));
        return occupancySetDetailsDB;
    }

    /**
     * Points every device in the area at the first occupancy set returned for it; the list must be
     * non-empty or get(0) throws. The saves are not awaited and their results are ignored.
     */
    private void addDefaultOccSetToDevice(DevicesDBHelper devicesDBHelper, OccupancySetDBHelper occupancySetDBHelper, AreaDetailsDB areaDetailsDB) {

        List<DeviceDetailsDB> deviceDetailsDBList = devicesDBHelper.getDeviceInArea(areaDetailsDB.getId());
        String occupancySetDocumentId = occupancySetDBHelper.getOccupancySets(areaDetailsDB.getId()).get(0).getId();
        for (DeviceDetailsDB deviceDetailsDB : deviceDetailsDBList) {
            DeviceInfo occupancySetInfo = new DeviceInfo();
            occupancySetInfo.setId(occupancySetDocumentId);
            ArrayList<DeviceInfo> deviceInfoList = new ArrayList<>();
            deviceInfoList.add(occupancySetInfo);
            deviceDetailsDB.setOccupancySet(deviceInfoList);
            devicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String updateSuccess) {

                }
                @Override
                public void onError(DBError error) {
                }
            });
        }
    }

    /**
     * Removes the last response, the one that ended the round, and checks its status; with status
     * 0 the remaining responses go to getDiscoveryResponse. Three gathered responses with the last
     * marked done leave two to store; a round with only the done response leaves an empty list,
     * which ends as "No device found". A null result and every storage error also become "No
     * device found".
     */
    private void deviceDiscoveryResponse(LinkedList<DeviceDiscoveryResponse> deviceDiscoveryResponseList, Long majorNetworkId,String areaName,String areaId, OnCallback onCallback) {
        DeviceDiscoveryResponse response = deviceDiscoveryResponseList.pollLast();
        if (response.getStatus().getNumber() == 0 ) {
            Log.d("CoconutWrapper", "Device Discovery completed");

            getDiscoveryResponse(deviceDiscoveryResponseList, majorNetworkId,areaName, areaId, new OnCallback<Object,String>() {
                @Override
                public void onSuccess(Object updateValue) {
                    if(updateValue != null) {
                        // updateValue is the JSON object built by getDiscoveryResponse.
                        JSONObject discoveryResponse = (JSONObject) updateValue;
                        Log.d(TAG, " DDResponse == " + discoveryResponse.toString());
                        onCallback.onSuccess(discoveryResponse);
                    } else {
                        onCallback.onError("No device found");
                    }
                }

                @Override
                public void onError(String deviceCreationFailed) {
                    onCallback.onError("No device found");
                }
            });
        } else {
            onCallback.onError("Error Device Discovery");
        }
    }

    /**
     * Reads the area and its devices fresh from the database and hands them, with the device and
     * zone helpers, to discoveryResponseBuilder to build the JSON.
     */
    public JSONObject getDeviceAndZones(String areaDocumentId) {
        DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
        AreaDetailsDB areaDetailsDB = new AreaDBHelper().getArea(areaDocumentId);
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
        List<DeviceDetailsDB> deviceDetailsDBList = devicesDBHelper.getDeviceInArea(areaDocumentId);
        return discoveryResponseBuilder.buildJsonResponse(deviceDetailsDBList, devicesDBHelper, zoneDBHelper, areaDocumentId, areaDetailsDB);
    }

    /**
     * Restores one stored device after a factory reset and then writes networkId to it. Wall
     * stations and devices whose subtype contains the OCS short type or SIM have their own paths;
     * any other device is stored as "ASGN", with a CCI-C-V model first receiving the area's
     * demand-response settings and four default inputs. The device is saved before the network id
     * is written, and the write result is what reaches onCallback.
     */
    @Override
    public void addDeviceAfterFactoryReset(String siteId, String deviceId, Long networkId, IOccupancySet occupancySetImpl, IOpenLoopSet openLoopSetImpl, IDaylightSetDBHelper daylightSetDBHelper, OnCallback  onCallback) {
        DevicesDBHelper devicesDBHelper = new DevicesDBHelper();
        DeviceDetailsDB deviceDetailsDB = devicesDBHelper.getDevice(deviceId);
        if (deviceDetailsDB.getDeviceType().equalsIgnoreCase(Constants.Device.DEVICE_TYPE_WS_SHORT)) {
            updateConfigurationOnWSAfterFR(siteId, networkId, deviceDetailsDB, devicesDBHelper, onCallback);
        } else if (deviceDetailsDB.getDeviceSubType().contains(Constants.Device.DEVICE_TYPE_OCS_SHORT) || deviceDetailsDB.getDeviceSubType().contains("SIM")) {
            updateConfigurationOnCelingSensorAfterFR(siteId, deviceId, networkId, deviceDetailsDB, devicesDBHelper, occupancySetImpl, openLoopSetImpl, daylightSetDBHelper, onCallback);
        } else {
            if(deviceDetailsDB.getModelId().equals("CCI-C-V")) {
                // siteId is used as the area document id here.
                updateCCIDevicewithDRAttributes(deviceDetailsDB, new AreaDBHelper().getArea(siteId));
                ArrayList<CCIInput> cciInputList = new ArrayList<>();
                cciInputList.add(CCIConfigResponseImpl.constructCCI("cci_input1"));
                cciInputList.add(CCIConfigResponseImpl.constructCCI("cci_input2"));
                cciInputList.add(CCIConfigResponseImpl.constructCCI("cci_input3"));
                cciInputList.add(CCIConfigResponseImpl.constructCCI("cci_input4"));
                deviceDetailsDB.setCci(cciInputList);
            }
            // The network id is written only after this save succeeds; a failed save reports the
            // DBError and skips the write.
            deviceDetailsDB.setDeviceState("ASGN");
            devicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String updateDevice) {
                    CooperLog.e("getDiscoveryResponse-updateDevice- ceiling sensor updated successfully. ", updateDevice);
              DeviceDiscovery deviceDiscovery =  new DeviceDiscovery();
              deviceDiscovery.updateNetworkId(networkId, deviceDetailsDB.getUnicastAddress(), new OnCallback<Object, String>() {
                  @Override
                  public void onSuccess(Object getSuccess) {
                    onCallback.onSuccess(getSuccess);
                   }
                  @Override
                  public void onError(String updateSceneError) {
                      onCallback.onError(updateSceneError);
                  }
              });
                }
                @Override
                public void onError(DBError error) {
                    CooperLog.e("getDiscoveryResponse-updateDevice- Ceiling sensor-updated successfully. ", error.toString());
                    onCallback.onError(error);
                }
            });

        }
    }

    /**
     * Replaces the wall station's buttons with defaults chosen by subtype, assigns scenes to each
     * button by list position, stores it as "ASGN", then writes networkId to the device. Unlike
     * updateScenesInWallStation, no button is skipped, since all were just reset to defaults.
     */
    private void updateConfigurationOnWSAfterFR(String siteId, Long networkId, DeviceDetailsDB deviceDetailsDB, DevicesDBHelper devicesDBHelper, OnCallback onCallback) {
        SceneDBHelper sceneDBHelper = new SceneDBHelper();
        List<SceneDetailsDB> sceneDBList = sceneDBHelper.getScenes(siteId);
        deviceDetailsDB.setDeviceState("ASGN");
        // set default configuration.
        deviceDetailsDB.setWallStationConfig(WallStationButtonDefaults.getInstance().getDefaultWsButtonConfiguration(siteId, deviceDetailsDB.getDeviceSubType()));
        deviceDetailsDB.getWallStationConfig().forEach(wallstationButtonDB -> {
            updateScenesInWallStationButton(wallstationButtonDB, sceneDBList, deviceDetailsDB.getModelId());
        });
        devicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String updateDetails) {
                CooperLog.e("getDiscoveryResponse-updateDevice-WS-updated successfully. ", updateDetails);
                DeviceDiscovery deviceDiscovery =  new DeviceDiscovery();
                deviceDiscovery.updateNetworkId(networkId, deviceDetailsDB.getUnicastAddress(), new OnCallback<Object, String>() {
                    @Override
                    public void onSuccess(Object getSuccess) {
                        onCallback.onSuccess(getSuccess);
                    }
                    @Override
                    public void onError(String updateSuccess) {
                        onCallback.onError(updateSuccess);
                    }
                });

            }
            @Override
            public void onError(DBError error) {
                CooperLog.e("getDiscoveryResponse-updateDevice-WS-updated successfully. ", error.toString());
                onCallback.onError(error);
            }
        });
    }

    /**
     * Puts a ceiling sensor back in the area's first occupancy set, removes it as input from any
     * daylight set of the area, turns occupancy sensor mode on for it, saves it as "ASGN" and
     * writes networkId to it. The daylight and sensor-mode calls are not awaited, and a failed
     * sensor-mode call is forwarded to onCallback separately from the result of the save.
     */
    private void updateConfigurationOnCelingSensorAfterFR(String siteId, String deviceId, Long networkId, DeviceDetailsDB deviceDetailsDB, DevicesDBHelper devicesDBHelper, IOccupancySet occupancySetImpl, IOpenLoopSet openLoopSetImpl, IDaylightSetDBHelper daylightSetDBHelper, OnCallback  onCallback) {
        OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();
        AreaDetailsDB areaDetailsDB = new AreaDBHelper().getArea(siteId);
        deviceDetailsDB.setDeviceState("ASGN");
        // assign the area's first occupancy set to the device
        List<DeviceDetailsDB> deviceDetailsDBList = devicesDBHelper.getDeviceInArea(areaDetailsDB.getId());
        // The area must have at least one occupancy set or get(0) throws; the same id is used for
        // the device entry and the sensor-mode call.
        String occupancySetDocumentId = occupancySetDBHelper.getOccupancySets(areaDetailsDB.getId()).get(0).getId();
        DeviceInfo occupancySetInfo = new DeviceInfo();
        occupancySetInfo.setId(occupancySetDocumentId);
        ArrayList<DeviceInfo> deviceInfoList = new ArrayList<>();
        deviceInfoList.add(occupancySetInfo);
        deviceDetailsDB.setOccupancySet(deviceInfoList);
        // Unassign sensor from daylight set
        List<DaylightSetDetailsDB> daylightSetsDB = daylightSetDBHelper.getDaylightSets(siteId);

        if(daylightSetsDB.size() > 0) {
            for (DaylightSetDetailsDB daylightSet: daylightSetsDB) {
                if(occupancySetDocumentId != null && daylightSet.getInputDevice()!= null) {
                    // Daylight sets are matched by an input device id equal to deviceId, ignoring
                    // case.
                    if (daylightSet.getInputDevice().equalsIgnoreCase(deviceId)) {
                        try {
                            openLoopSetImpl.unassignedSensorSet(daylightSet.getId(), daylightSet.getInputDevice(), new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String unassigned) {

                                }
                                @Override
                                public void onError(String failedDaylightUnassigned) {

                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        //Occupancy

        if(deviceDetailsDB.getOccupancySet().size() > 0){
            // The device's set was assigned just above, so this check holds whenever the area's
            // first set has an id.
            if(occupancySetDocumentId != null && deviceDetailsDB.getOccupancySet().get(0).getId() != null) {
                if(occupancySetDocumentId.equals(deviceDetailsDB.getOccupancySet().get(0).getId())) {
                    occupancySetImpl.setOccupancySensorModeToCoconut(deviceId, occupancySetDocumentId, true, new OnCallback() {
                        @Override
                        public void onSuccess(Object unassigned) {
                        }
                        @Override
                        public void onError(Object failedOccupancyUnassigned) {
                            onCallback.onError(failedOccupancyUnassigned);
                        }
                    });
                }
            }
        }

        // The save and the network-id write run in this order; a failed save reports its DBError
        // and skips the write.
        devicesDBHelper.updateDevice(deviceDetailsDB.getId(), deviceDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String updateDetails) {
                CooperLog.e("getDiscoveryResponse-updateDevice- ceiling sensor updated successfully. ", updateDetails);
                DeviceDiscovery deviceDiscovery =  new DeviceDiscovery();
                deviceDiscovery.updateNetworkId(networkId, deviceDetailsDB.getUnicastAddress(), new OnCallback<Object, String>() {
                    @Override
                    public void onSuccess(Object getSuccess) {

                        onCallback.onSuccess(getSuccess);

                    }
                    @Override
                    public void onError(String updateSceneError) {
                        onCallback.onError(updateSceneError);
                    }
                });
            }
            @Override
            public void onError(DBError error) {
                CooperLog.e("getDiscoveryResponse-updateDevice- Ceiling sensor-updated successfully. ", error.toString());
                onCallback.onError(error);
            }
        });
    }

    /**
     * Unboxes the id, so it must be non-null; a negative id such as -42 becomes 42 for the state
     * comparisons.
     */
    private long getAbsNetworkId(Long networkId){
        return Math.abs(networkId);
    }

    /**
     * Writes the area network id, parsed from its stored string, to the device at its short
     * address; only after the device accepts it is the record marked "ASGN" and created.
     * getSuccess receives the new device id, or the write or create error as text.
     */
    private void updateNetworkIdOnDevice(String networkId,DeviceDiscoveryResponse deviceDiscoveryResponse,DeviceDetailsDB newDeviceDetailsDB,DevicesDBHelper devicesDBHelper, OnCallback<String,String> getSuccess)
    {

        DeviceDiscovery deviceDiscovery =  new DeviceDiscovery();
        deviceDiscovery.updateNetworkId(Long.parseLong(networkId), deviceDiscoveryResponse.getShortAddr(), new OnCallback<Object, String>() {
            @Override
            public void onSuccess(Object data) {
                newDeviceDetailsDB.setDeviceState("ASGN");
                devicesDBHelper.createDevice(newDeviceDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String updateDevice) {
                        CooperLog.d("Coconut", "Device created successfully" + updateDevice);
                        CooperLog.d("Coconut", "Area Id" + newDeviceDetailsDB.getAreas().get(0).getId());
                        getSuccess.onSuccess(newDeviceDetailsDB.getId());
                    }

                    @Override
                    public void onError(DBError error) {
                        CooperLog.d("Coconut", "Unable to created device" + error);
                        getSuccess.onError(error.toString());
                    }
                });

            }

            @Override
            public void onError(String updateSceneError) {
                getSuccess.onError(updateSceneError);
            }
        });

    }

    /**
     * Lists the device in the zone, in place of any earlier entry for it. Reports the zone id on
     * success and passes the database error through on failure.
     */
    private void updateZoneDeviceDetails(ZoneDetailsDB finalZoneDetailsDB, ZoneDBHelper zoneDBHelper, String documentId, String modelId, int shortAddress, OnCallback<String,DBError> getSuccess) {
        // The entry holds the device document id, the type from getRCGDeviceType for its model and
        // the short address.
        DeviceZone deviceZone = new DeviceZone(documentId, discoveryUtils.getRCGDeviceType(modelId), shortAddress);
        List<DeviceZone> deviceZones = finalZoneDetailsDB.getDevices();
        // A copy is edited, so the zone's own list object is not changed in place; a null list
        // starts empty.
        ArrayList<DeviceZone> devicesList = deviceZones != null ? new ArrayList<>(deviceZones) : new ArrayList<>();
        // Removing any earlier entry for the same device id keeps one entry per device:
        // rediscovering a device at a new short address replaces its old entry instead of adding a
        // second.
        devicesList.removeIf(zoneDevice -> documentId.equals(zoneDevice.getDeviceId()));
        devicesList.add(deviceZone);
        finalZoneDetailsDB.setDevices(devicesList);
        zoneDBHelper.updateZone(finalZoneDetailsDB.getId(), finalZoneDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String updateSuccess) {
                CooperLog.d("updateZone Successful ", updateSuccess);
                getSuccess.onSuccess(finalZoneDetailsDB.getId());
            }
            @Override
            public void onError(DBError error) {
                CooperLog.e("updateZone Failed ", String.valueOf(error));
                getSuccess.onError(error);
            }
        });
    }

    /**
     * Looks up the site's area by network id and logs whether it was found; returns null when it
     * was not.
     */
    private AreaDetailsDB areaInSite(String siteId, Long majorNetworkId) {
        AreaDBHelper areaDBHelper = new AreaDBHelper();
        AreaDetailsDB areaDetailsDB = areaDBHelper.getAreaByNetworkId(siteId, majorNetworkId);
        if ( areaDetailsDB == null) {
            CooperLog.d("DeviceDiscovery", "AreaByNetworkId Not found " + siteId +" "+majorNetworkId);
        }else{
            CooperLog.d("DeviceDiscovery", "AreaByNetworkId " + siteId +" "+majorNetworkId);
        }
        return areaDetailsDB;
    }

    /**
     * Reads an area by document id, logging whether it exists; null means no area with that id.
     * The siteId parameter holds an area id.
     */
    private AreaDetailsDB getAreaDetails(String siteId) {
        AreaDBHelper areaDBHelper = new AreaDBHelper();
        AreaDetailsDB areaDetailsDB = areaDBHelper.getArea(siteId);
        if ( areaDetailsDB == null) {
            CooperLog.d("DeviceDiscovery", "Area not created" + siteId);
        }else{
            CooperLog.d("DeviceDiscovery", "Area already exist " + siteId);
        }
        return areaDetailsDB;
    }

    /**
     * Fills a new area with the module MAC, site id, name and default settings and stores it; the
     * seven default scenes are created only after the store succeeds. The area's id must already
     * be set, since the network id is derived from it.
     */
    private void createArea(AreaDetailsDB newAreaDetailsDB, String moduleAddress, String siteId,String name,Long majorNetworkId,  AreaDBHelper areaDBHelper) {
        newAreaDetailsDB.setModuleAddress(moduleAddress);
        newAreaDetailsDB.setSiteId(siteId);
        newAreaDetailsDB.setDemoOrDefaultArea(true);
        // Network id comes from discoveryUtils.getMSB of the area document id, stored as a string;
        // discoverDevices later parses it back with Long.parseLong to get the majority network id.
        newAreaDetailsDB.setNetworkId(String.valueOf(discoveryUtils.getMSB(newAreaDetailsDB.getId())));
        newAreaDetailsDB.setModuleType("Adapter");
        newAreaDetailsDB.setDocumentType("Area");
        newAreaDetailsDB.setName(name);
        newAreaDetailsDB.setAreaStatus("UNKNOWN");
        newAreaDetailsDB.setCategory("OTHER");
        newAreaDetailsDB.setCreatedBy("");
        newAreaDetailsDB.setFloorId("");
        newAreaDetailsDB.setSelectedScene("");
        newAreaDetailsDB.setType("");
        newAreaDetailsDB.setUuidIdentifier("");
        // Demand response, after-hours occupancy and manual override timer start from their
        // helpers' defaults.
        newAreaDetailsDB.setDemandResponse(demandResponseUtils.getDefaultDemandResponseData());
        newAreaDetailsDB.setAfterhoursOccupancy(afterhoursOccupancyUtils.getDefaultAhoData());
        newAreaDetailsDB.setManualOverrideTimer(manualOverTimerUtils.getDefaultMotData());
        areaDBHelper.createArea(newAreaDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String doc) {
                updateSceneOnArea(newAreaDetailsDB);
                CooperLog.d("DeviceDiscovery", "Area Created successfully id "+newAreaDetailsDB.getId());
            }

            @Override
            public void onError(DBError error) {
                CooperLog.d("DeviceDiscovery", "Error while creating Area");
            }
        });
    }

    /**
     * Creates the seven scenes, then saves totalScenes as 7 to match the count createScene makes.
     */
    private void updateSceneOnArea(AreaDetailsDB areaDetailsDB) {
        createScene(areaDetailsDB.getId());
        areaDetailsDB.setTotalScenes(7);
        AreaDBHelper areaDBHelper = new AreaDBHelper();
        areaDBHelper.updateArea(areaDetailsDB.getId(), areaDetailsDB, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String s) {
                CooperLog.d("DeviceDiscovery", "Scene updated in Area on id " + areaDetailsDB.getId());
            }

            @Override
            public void onError(DBError error) {
            CooperLog.d("DeviceDiscovery", "Error while updating scenes in Area");
            }
        });
    }

    /**
     * One scene entry per scene of the area, at the scene's level and marked selected; an area
     * with no scenes yields an empty list. createZone calls this, so only scenes already stored
     * when the zone is built are included.
     */
    private ArrayList<SceneZone> defaultSceneZone(String siteId) {

        ArrayList<SceneZone> scenes = new ArrayList<>();
        SceneDBHelper sceneDBHelper = new SceneDBHelper();
        List<SceneDetailsDB> sceneList =  sceneDBHelper.getScenes(siteId);
        sceneList.forEach(sceneDetailsDB -> {
            SceneZone sceneZone = new SceneZone();
            sceneZone.setSceneId(sceneDetailsDB.getId());
            sceneZone.setLevel(sceneDetailsDB.getLevel());
            sceneZone.setLevelChanged(false);
            sceneZone.setSelected(true);
            sceneZone.setZoneOnOff(false);
            scenes.add(sceneZone);
        });
        return scenes;
    }

    private String parseFMVersion(ByteString versionBytes ) {
        if(versionBytes != null && !versionBytes.isEmpty()) {
            ByteString utf8Bytes = versionBytes.substring(1, versionBytes.size());
            if (utf8Bytes.isValidUtf8()) {
                return utf8Bytes.toStringUtf8();
            }
        }

        return initialVersion;
    }

}
