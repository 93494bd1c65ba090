/*
 * Handles zone operations for a lighting network: reading, creating and updating zone records,
 * force-removing a zone, setting a zone's level or on/off state, and finishing a zone's pending
 * action. Results go back through the OnCallback passed in, often from nested asynchronous
 * callbacks. Commands that reach devices go out first, through a CoconutWrapper or a device
 * service from the instance supplier. The stored zone record is written only after that step
 * succeeds. wallstationName and onCallback are instance fields written by forceRemoveZone and
 * updateZoneToggle, so every call on one instance shares them.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.zones;

import android.content.Context;
import android.text.TextUtils;

import com.sydalor.cordova.wlx.lighting.BaseApplication;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.binding.models.ActionType;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupSet;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.actions.silabs.zoneMovement.ZoneMovementImpl;
import com.sydalor.cordova.wlx.lighting.callback.IGroup;
import com.sydalor.cordova.wlx.lighting.callback.ILevelControlClusterMethod;
import com.sydalor.cordova.wlx.lighting.callback.IOccupancySet;
import com.sydalor.cordova.wlx.lighting.callback.IZone;
import com.sydalor.cordova.wlx.lighting.callback.IZoneMovement;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBLayer;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneUtils;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneActionInfo;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.bluej.CoconutWrapper;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.json.JSONObject;

public class ZoneImpl implements IZone, ISupplierInterface {
    private String TAG = getClass().getName();
    /**
     * Kept as a field because the lambdas in forceRemoveZone assign it, and Java lambdas cannot
     * assign a local variable.
     */
    String wallstationName = "";
    private IAreaDBHelper areaDBHelper;
    private ZoneDBLayer zoneDBLayer;
    private IZoneDBHelper zoneDBHelper;
    private final ZoneUtils zoneUtils;
    private final IDevicesDBHelper iDevicesDBHelper;
    private final IGroup iGroup;
    /**
     * Filled by getDevices just before the asset file is read.
     */
    private Context mAppContext;
    private OnCallback onCallback;
    private DemandResponseDBHelper demandResponseDBHelper;



    /**
     * Every dependency comes from injection, and ZoneImpl_Factory calls this constructor with them
     * in this order.
     */
    @Inject
    public ZoneImpl(IAreaDBHelper areaDBHelper, IZoneDBHelper zoneDBHelper,
                    ZoneDBLayer zoneDBLayer, IDevicesDBHelper iDevicesDBHelper,
                    ZoneUtils zoneUtils,IGroup iGroup,DemandResponseDBHelper demandResponseDBHelper) {
        this.areaDBHelper = areaDBHelper;
        this.zoneDBLayer = zoneDBLayer;
        this.zoneDBHelper = zoneDBHelper;
        this.zoneUtils = zoneUtils;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.iGroup = iGroup;
        this.demandResponseDBHelper = demandResponseDBHelper;
    }

    /**
     * Both lookups hand the callback to the DB layer, which answers with the zone's details or the
     * area's zone list.
     */
    @Override
    public void getZone(String areaId, String groupId,OnCallback callback) {
         zoneDBLayer.getZoneDetails(areaId, groupId, callback);
    }

    @Override
    public void getZones(String areaId, OnCallback callback) {
        zoneDBLayer.getZoneList(areaId, callback);
    }

    /**
     * A zone is removed only when no wall-station button in its area targets it. Area devices that
     * list it as their zone are detached first. The zone is then deleted and unassigned from
     * demand response. An unknown zone, a zone bound to a button and a failed delete each end in
     * onError.
     */
    @Override
    public void forceRemoveZone(String zoneId,OnCallback callback) {
        ZoneDetailsDB zone = zoneDBHelper.getZone(zoneId);
        // The name must be reset because the field outlives each call; otherwise a wall station
        // found by an earlier call would block this removal.
        wallstationName = "";
        if(zone != null) {

            List<DeviceDetailsDB> deviceDetailsDB = iDevicesDBHelper.getDeviceInArea(zone.getZone_area());
            if(deviceDetailsDB.size() > 0){

                // Only wall stations carry button configuration, so the button scan is limited to
                // devices of that type.
                List<DeviceDetailsDB>  devDetail=   deviceDetailsDB.stream().filter(ds -> ds.getDeviceType().equalsIgnoreCase(Constants.Device.DEVICE_TYPE_WS_SHORT)).collect(Collectors.toList());

                if(devDetail.size() > 0 ){

                    devDetail.forEach(ds ->  {

                        ds.getWallStationConfig().forEach(f -> {
                            // The zone id is compared ignoring case. If several stations match,
                            // the last one scanned supplies the name in the error message.
                            if(f.getButtonZoneInfo() != null && f.getButtonZoneInfo().getZoneId().equalsIgnoreCase(zoneId)){
                                wallstationName = ds.getName();
                            }
                        });
                    });

                }

                if(!TextUtils.isEmpty(wallstationName)){
                    callback.onError(String.format(Constants.Zone.ZONE_CONFIGURED_ON_WS_BUTTON_ERROR, wallstationName));
                }else{

                    // A device not in state "NMM" whose first zone entry matches this zone gets
                    // its zone list replaced by one DeviceInfo with an empty id. Each update only
                    // logs its outcome and is not awaited.
                    List<DeviceDetailsDB>  devicess= deviceDetailsDB.stream().filter(ai ->
                            !(ai.getDeviceState().equalsIgnoreCase("NMM")) && ai.getZones().size() > 0  && ai.getZones().get(0).getId()!=null  && ai.getZones().get(0).getId().equalsIgnoreCase(zoneId)).collect(Collectors.toList());
                    devicess.forEach(act -> {
                        DeviceInfo deviceInfo = new DeviceInfo();
                        deviceInfo.setId("");
                        ArrayList<DeviceInfo> deviceInfoArr = new ArrayList<>();
                        deviceInfoArr.add(deviceInfo);
                        act.setZones(deviceInfoArr);
                        iDevicesDBHelper.updateDevice(act.getId(),act,new OnCallback<String, DBError>(){
                            @Override
                            public void onSuccess(String status){
                                CooperLog.d(TAG,"Empty zoneId updated successfully if FR device's corresponding zone is deleted");
                            }
                            @Override
                            public void onError(DBError error){
                                CooperLog.d(TAG,"Failed to update Empty zoneId if FR device's corresponding zone is deleted ");
                            }
                        });
                    });

                    // The delete is synchronous. The demand-response unassign below is started but
                    // not awaited, so success is reported before it finishes.
                    boolean deleteStatus = zoneDBHelper.deleteZone(zoneId);
                    if(deleteStatus == true)
                    {
                        demandResponseDBHelper.unAssignZoneFromDR(zone.getZone_area(), zoneId, new OnCallback<String, String>() {
                            @Override
                            public void onSuccess(String status) {
                                CooperLog.d(TAG, "Database Update Success callback for write to CCI - DR zone unassign ");

                            }

                            @Override
                            public void onError(String error) {
                                CooperLog.d(TAG, "Database Update Error callback for write to CCI - DR zone unassign : ");

                            }
                        });


                        callback.onSuccess("Force removed zone successfully");
                    }
                    else{
                        callback.onError(Constants.Zone.FAILED_TO_REMOVE_ZONE);
                    }

                }

            }
            else{
                if(!TextUtils.isEmpty(wallstationName)){
                    callback.onError(String.format(Constants.Zone.ZONE_CONFIGURED_ON_WS_BUTTON_ERROR, wallstationName));
                }
                else {

                    // With no devices in the area there is nothing to detach, so the zone is
                    // deleted and unassigned from demand response just as in the branch above.
                    boolean deleteStatus = zoneDBHelper.deleteZone(zoneId);
                    if(deleteStatus == true)
                    {
                        demandResponseDBHelper.unAssignZoneFromDR(zone.getZone_area(), zoneId, new OnCallback<String, String>() {
                            @Override
                            public void onSuccess(String status) {
                                CooperLog.d(TAG, "Database Update Success callback for write to CCI - DR zone unassign ");

                            }

                            @Override
                            public void onError(String error) {
                                CooperLog.d(TAG, "Database Update Error callback for write to CCI - DR zone unassign : ");

                            }
                        });



                        callback.onSuccess("Force removed zone successfully");
                    }
                    else{
                        callback.onError(Constants.Zone.FAILED_TO_REMOVE_ZONE);
                    }

                }
            }


        }
        else{
            callback.onError(Constants.Zone.FAILED_TO_REMOVE_ZONE);
        }
    }

    /**
     * Gson maps the JSON onto a GroupSet, zoneUtils turns that into a stored-zone model, and the
     * DB layer saves it and answers through onCallback.
     */
    @Override
    public void createZone(JSONObject jsonZoneObject, OnCallback onCallback){
       GroupSet groupSet=new GsonBuilder().create().fromJson(jsonZoneObject.toString(),GroupSet.class);
       ZoneDetailsDB zoneDetailsDB=zoneUtils.getZoneDetailsFromGroupSet(groupSet);
       zoneDBLayer.createZone(zoneDetailsDB,onCallback);
    }

    @Override
    public void updateZoneNameHetLet(String oppCodes, JSONObject jsonZoneObject, CoconutWrapper coconutWrapper, OnCallback onCallback) {


        // The MAC address of the current network connection is sent with the group update as its
        // long address.
        String getLongAddress = getInstanceSupplier().getNetworkConnection().getMacAddress();

        GroupSet groupSet=new GsonBuilder().create().fromJson(jsonZoneObject.toString(),GroupSet.class);
        ZoneDetailsDB zoneDB=zoneDBHelper.getZone(groupSet.getId());

        IZoneMovement zoneMovement=new ZoneMovementImpl();

        // A zone with at least one device is updated on the devices first, and its record is saved
        // only if that succeeds; any device error becomes FAILED_TO_UPDATE_ZONE_SETTINGS. A zone
        // with no devices is saved directly.
        if(groupSet.getZoneSet().getDeviceCount()>0) {
            zoneMovement.updateGroupHetLet(getLongAddress,oppCodes,jsonZoneObject,coconutWrapper,new OnCallback() {
            @Override
            public void onSuccess(Object obj) {
                updateZoneDB(groupSet,zoneDB,onCallback);
            }

            @Override
            public void onError(Object obj) {
                onCallback.onError(Constants.Zone.FAILED_TO_UPDATE_ZONE_SETTINGS);
            }
        });
        }else{
            updateZoneDB(groupSet,zoneDB,onCallback);
        }
    }

    /**
     * Converts a device level on the 0 to 255 scale into a percentage and stores it. The product
     * level*100 is an int that is then divided by 255.0. For example, 128 gives 12800/255.0 =
     * 50.196, which rounds to 50, and 255 gives 100.
     */
    @Override
    public void updateZoneMoveToLevel(String zoneId,String level, OnCallback callback) {
        ZoneDetailsDB zone = zoneDBHelper.getZone(zoneId);
        double zoneLevel=(double)((Integer.parseInt(level)*100)/255.0);
        int round_level =(int)Math.round(zoneLevel) ;
        updateZoneLevelDB(round_level,zone,callback);
    }

    @Override
    public void updateZoneToggle(String zoneId,Boolean onoff,CoconutWrapper coconutWrapper, OnCallback onCallback) {
         // Kept per call so the async callback below writes this call's zone.
         ZoneDetailsDB zoneDetailsDB = zoneDBHelper.getZone(zoneId);
        this.onCallback=onCallback;
        int currentLevelOnOffTrue = 0;
        if(onoff){
            // The stored maximum is a percentage, scaled to the 0 to 255 device range; for
            // example, a maxLevel of 80 gives 204.0, so 204 is sent. Turning off leaves the level
            // at 0.
            double zoneLevel=(double)(zoneDetailsDB.getMaxLevel()*2.55);
            // Math.round on a double returns a long, which goes through a string here to become an
            // int.
            currentLevelOnOffTrue=Integer.parseInt(""+Math.round(zoneLevel));
        }

        int wantLevelOnOff = currentLevelOnOffTrue;
        // The flag is set only on the in-memory record. It is saved after the level command
        // succeeds, or at once when the zone has no devices.
        zoneDetailsDB.setGenericOnOff(onoff);
        int groupAddressOnOffSet = zoneDetailsDB.getZoneAddress();

        List<DeviceDetailsDB> devDbName = new ArrayList<>();
        devDbName = iDevicesDBHelper.getDevices(zoneId);
        if(devDbName.size() == 0) {
            updateZoneToggleDB(zoneDetailsDB, onCallback);
        }else{

            // The group address and level go out as strings and are parsed back to ints in
            // LevelControlClusterMethods.
            updateMoveToLevelOnOffDevice(""+groupAddressOnOffSet, zoneId,""+wantLevelOnOff, coconutWrapper, new OnCallback() {
                @Override
                public void onSuccess(Object obj) {
                    updateZoneToggleDB(zoneDetailsDB, onCallback);
                }

                @Override
                public void onError(Object obj) {
                    onCallback.onError(obj);
                }
            });
        }


    }


    /**
     * Saves the whole zone record, including any on/off flag already set on it.
     */
    public void  updateZoneToggleDB(ZoneDetailsDB prevGroupDetail, OnCallback onCallback){
        zoneDBLayer.updateZone(prevGroupDetail, onCallback);
    }

    /**
     * The wrapper delivers the device response to onCallback. moveToLevelOnOff registers that same
     * callback again before it sends.
     */
    public void updateMoveToLevelOnOffDevice(String groupAddressOnOffSet, String group_id, String wantLevelOnOff, CoconutWrapper coconutWrapper, OnCallback onCallback){
        ILevelControlClusterMethod levelControlClusterMethod = new LevelControlClusterMethods();
         coconutWrapper.setResponse(onCallback);
         levelControlClusterMethod.moveToLevelOnOff(groupAddressOnOffSet, group_id, wantLevelOnOff, coconutWrapper, onCallback);
    }

    /**
     * When the opcode JSON parses into an opcode set, success is reported with
     * FINISHED_ALL_REQUEST. When it does not parse, neither callback is invoked.
     */
    @Override
    public void sendVendorModelMessageToZone(String zoneId, JSONObject oppcodeset, OnCallback vendormessageCallback) {

        if(Utility.getOppcodesSetObjectFromString(oppcodeset.toString()) != null) {

            try {

                CooperLog.d(TAG,"Success setting VM message ");
                vendormessageCallback.onSuccess(Constants.FINISHED_ALL_REQUEST);

            }catch (Exception e){

                CooperLog.d(TAG,"Error setting VM message ");
                vendormessageCallback.onError("Error");

            }
        }

    }

    @Override
    public void zoneActionCompletion(String zoneId,OnCallback<JSONObject, String> callback) {

        // A zone is completed only if it exists and carries action info; otherwise the caller gets
        // ACTION_ZONE_CANNOT_BE_COMPLETED.
        ZoneDetailsDB zone = zoneDBHelper.getZone(zoneId);
        if(zone != null && zone.getZoneActionInfo() != null){
            completeZoneAction(zone, callback);
        }else{
            callback.onError(Constants.ZoneActionCompletion.ACTION_ZONE_CANNOT_BE_COMPLETED);
        }
    }

    /**
     * An occupancy assignment or removal is run again for the zone, in the two steps that
     * wlx_addZonesToOccupancySet and wlx_removeZonesFromOccupancySet take. A zone deletion, device
     * movement or warning is completed by resolving, one after another, each device of the zone
     * that still holds an action (discovery gives every device an empty one), as
     * wlx_resolveDeviceWarning does; then the zone's marker is cleared.
     */
    private void completeZoneAction(ZoneDetailsDB zone, OnCallback<JSONObject, String> callback) {
        ZoneActionInfo zoneActionInfo = zone.getZoneActionInfo();
        // The stored action is a string and is compared with the enum constant's name, so any
        // other value falls through to the device-resolution branch.
        boolean assign = ActionType.ASSIGN_TO_OCCUPANCY.toString().equals(zoneActionInfo.getAction());
        if (assign || ActionType.UN_ASSIGN_TO_OCCUPANCY.toString().equals(zoneActionInfo.getAction())) {
            String occupancySetId = zoneActionInfo.getNewOccupancyId();
            IOccupancySet occupancySet = getEatonWBLE().iOccupancySet;
            // Adapts the untyped occupancy-set result into the JSONObject/String callback; an
            // error is turned into its string form.
            OnCallback answer = new OnCallback() {
                @Override
                public void onSuccess(Object result) {
                    callback.onSuccess((JSONObject) result);
                }

                @Override
                public void onError(Object error) {
                    callback.onError(String.valueOf(error));
                }
            };
            // The zone's change is pushed to the devices first. Only when that succeeds is the
            // occupancy set itself updated, and an error in the first step goes straight to the
            // caller.
            occupancySet.updateGroupWithinZonesOccupancySetToCoconut(occupancySetId, zone.getId(), assign, new OnCallback() {
                @Override
                public void onSuccess(Object result) {
                    if (assign) {
                        occupancySet.addGroupToOccupancySet(occupancySetId, zone.getId(), null, answer);
                    } else {
                        occupancySet.removeGroupFromOccupancySet(occupancySetId, zone.getId(), answer);
                    }
                }

                @Override
                public void onError(Object error) {
                    callback.onError(String.valueOf(error));
                }
            });
        } else {
            // Resolution starts at index 0. An empty filtered list goes straight to clearing the
            // zone's marker.
            resolveDevices(iDevicesDBHelper.getDevices(zone.getId()).stream()
                    .filter(device -> device.getDeviceActionInfo() != null && !TextUtils.isEmpty(device.getDeviceActionInfo().getAction()))
                    .collect(Collectors.toList()), 0, zone.getId(), callback);
        }
    }

    /**
     * Resolves devices strictly one at a time, with each success starting the next index. For two
     * devices, index 0 resolves, then index 1, then next == 2 clears the zone's action info and
     * saves the zone. Any error stops the chain.
     */
    private void resolveDevices(List<DeviceDetailsDB> devices, int next, String zoneId, OnCallback<JSONObject, String> callback) {
        if (next == devices.size()) {
            // The zone record is read again here, after every device is resolved, before its
            // action info is cleared and saved.
            ZoneDetailsDB zone = zoneDBHelper.getZone(zoneId);
            zone.setZoneActionInfo(null);
            zoneDBHelper.updateZone(zoneId, zone, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String result) {
                    callback.onSuccess(Utility.getGenericMessageResponse(Constants.FINISHED_ALL_REQUEST, true));
                }

                @Override
                public void onError(DBError error) {
                    callback.onError(error.toString());
                }
            });
            return;
        }
        getEatonWBLE().resolveDeviceWarning.resolveDeviceWarning(devices.get(next).getId(), new OnCallback<String, String>() {
            @Override
            public void onSuccess(String result) {
                // Only a FINISHED_ALL_REQUEST result advances the chain. Any other success result
                // leaves the chain where it is and calls no callback.
                if (result.equals(Constants.FINISHED_ALL_REQUEST)) {
                    resolveDevices(devices, next + 1, zoneId, callback);
                }
            }

            @Override
            public void onError(String error) {
                callback.onError(error);
            }
        });
    }

    @Override
    public void getDevices(JSONObject jsonObject,OnCallback onCallback) {
        mAppContext = BaseApplication.getInstance().getApplicationContext();
        onCallback.onSuccess(loadJSONFile(mAppContext));
    }

    /**
     * Reads the asset into a buffer sized by available() and decodes it as UTF-8. On IOException
     * it prints the stack trace and returns null.
     */
    public static String loadJSONFile(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("discovery.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    private void updateZoneDB(GroupSet groupSet,ZoneDetailsDB zoneDB, OnCallback onCallback){
        try {

            // The name changes only when the request supplies one that differs from the stored
            // name; a null name keeps the stored one.
            if (groupSet.getName() != null) {
                // Update Zone
                if (!groupSet.getName().equals(zoneDB.getName())) {
                    zoneDB.setName(groupSet.getName());
                    areaDBHelper.getArea(zoneDB.getZone_area());
                }


            }

            // Minimum and maximum dim levels are always overwritten from the request.
            zoneDB.setMinLevel(groupSet.getZoneSet().getMinDimLevel());
            zoneDB.setMaxLevel(groupSet.getZoneSet().getMaxDimLevel());

            // The zone type is lower-cased before the comparison. A zone matching
            // Constants.Zone.OTHER keeps a numeric level, and any other type keeps only the on/off
            // flag.
            if (groupSet.getZoneSet().getZonetype().toLowerCase().equals(Constants.Zone.OTHER)) {
                zoneDB.setLevel(groupSet.getZoneSet().getLevel());
            } else {
                zoneDB.setGenericOnOff(groupSet.getZoneSet().isOnoff());
            }

             zoneDBLayer.updateZone(zoneDB, onCallback);
        }catch (Exception e){
            CooperLog.d(TAG,e.getMessage());
            onCallback.onError("Error in renaming zone name");
        }
    }

    /**
     * A level above zero marks the zone on and zero marks it off, so a level of 1 still counts as
     * on. The level is then stored as given.
     */
    private void updateZoneLevelDB(int round_level, ZoneDetailsDB zone, OnCallback callback) {

        try {
            if (round_level > 0) {
                zone.setGenericOnOff(true);
            } else {
                zone.setGenericOnOff(false);
            }

        zone.setLevel(round_level);
        zoneDBLayer.updateZone(zone,  callback);
        }
        catch(Exception e){
            CooperLog.d(TAG,e.getMessage());
            callback.onError("Error in renaming zone name");
        }
    }








}
