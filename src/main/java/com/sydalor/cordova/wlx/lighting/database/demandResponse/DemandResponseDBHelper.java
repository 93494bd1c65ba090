/*
 * Adds zones to, and removes them from, the demand-response entry stored inside an area record.
 * Each change reads the area through AreaDBHelper, edits the assigned-zone list of its
 * DemandResponse in place, and writes the whole area back with updateArea. It then reports through
 * the caller's OnCallback. addCreatedZoneInDR passes DBError values on, while assignZoneToDR and
 * unAssignZoneFromDR report fixed strings. The database field is fetched once at construction, but
 * the methods here work only through the area and zone helpers.
 */
package com.sydalor.cordova.wlx.lighting.database.demandResponse;

import com.couchbase.lite.Database;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.AreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IDemandResponseDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.models.AssignedZone;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.models.DemandResponse;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.ZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;

import java.util.List;

public class DemandResponseDBHelper implements IDemandResponseDBHelper {

    private static String TAG = DemandResponseDBHelper.class.getName();
    public Database database;

    /**
     * If DatabaseHelper throws, database stays null and only the exception message is logged as a
     * warning; the constructor never fails.
     */
    public DemandResponseDBHelper(){
        try {
            database = DatabaseHelper.getInstance().getDatabase();
        }catch (Exception e){
            CooperLog.w(TAG, e.getMessage());
        }
    }

    @Override
    public void addCreatedZoneInDR(String areaId, String zoneId, OnCallback<String, DBError> onCallback) {

        // New area and zone helpers are created on every call; nothing is cached between calls.
        AreaDBHelper areaDBHelper = new AreaDBHelper();
        AreaDetailsDB areaDetailsDB = areaDBHelper.getArea(areaId);
        ZoneDBHelper zoneDBHelper = new ZoneDBHelper();
        ZoneDetailsDB zoneDetailsDB = zoneDBHelper.getZone(zoneId);
        // If either lookup returns null, onCallback gets an error without a DBError.
        if(areaDetailsDB==null || zoneDetailsDB==null) {
            onCallback.onError(null);
            return;
        }

        DemandResponse demandResponse = areaDetailsDB.getDemandResponse();

        // A null demand response is also reported as an error without a DBError.
        if(demandResponse!=null){
                // This is the DemandResponse's own list, so add changes it directly, and
                // setAssignedZones below puts back the same reference.
                List<AssignedZone> assignedZones = demandResponse.getAssignedZones();

                // There is no duplicate check. Calling this twice with zone "z1" stores two
                // entries for "z1", and unAssignZoneFromDR then removes only the first of them.
                AssignedZone zone = new AssignedZone();
                zone.setZoneId(zoneId);
                zone.setZoneAddress(zoneDetailsDB.getZoneAddress());
                zone.setZoneType(zoneDetailsDB.getZoneType());
                zone.setZoneName(zoneDetailsDB.getName());
                assignedZones.add(zone);

                demandResponse.setAssignedZones(assignedZones);
                areaDetailsDB.setDemandResponse(demandResponse);

                // Success is reported only after the area write succeeds. The in-memory area
                // object has already been changed, even when the write fails.
                areaDBHelper.updateArea(areaDetailsDB.getId(), areaDetailsDB, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String data) {
                        CooperLog.d(TAG, "Database : Created Zone added to DR - Success");
                        onCallback.onSuccess("Zone Assigned to DR");
                    }

                    @Override
                    public void onError(DBError errorMessage) {
                        CooperLog.d(TAG, "Database : Created Zone not added to DR - Error");
                        onCallback.onError(errorMessage);
                    }
                });
        } else {
            onCallback.onError(null);
        }
    }

    @Override
    public void assignZoneToDR(String areaId, String zoneId, OnCallback<String, String> onCallback) {
        // Same work as addCreatedZoneInDR, with the DBError replaced by a fixed message. Every
        // error from that method reaches this caller as that message.
        addCreatedZoneInDR(areaId, zoneId, new OnCallback<String, DBError>() {
            @Override
            public void onSuccess(String data) {
                onCallback.onSuccess("Zone Assigned to DR");
            }

            @Override
            public void onError(DBError errorMessage) {
                onCallback.onError("Error while assigning zone to DR");
            }
        });
    }

    /**
     * Removes at most one entry: the first whose zoneId equals the argument. Entries with a null
     * zoneId are skipped. If nothing matches, the unchanged area is still written back and success
     * is reported.
     */
    @Override
    public void unAssignZoneFromDR(String areaId, String zoneId, OnCallback<String, String> onCallback) {
        AreaDBHelper areaDBHelper = new AreaDBHelper();
        AreaDetailsDB areaDetailsDB = areaDBHelper.getArea(areaId);

        // An unknown area gets the same fixed message as every other failure in this method.
        if (areaDetailsDB == null) {
            onCallback.onError("Error while un-assigning zone from DR");
            return;
        }
        DemandResponse demandResponse = areaDetailsDB.getDemandResponse();

        if (demandResponse != null) {
            List<AssignedZone> assignedZones = demandResponse.getAssignedZones();
            // Stopping right after remove means the loop never reads the index shift that the
            // removal causes.
            for (int i = 0; i < assignedZones.size(); i++) {
                if(assignedZones.get(i).getZoneId()!=null && assignedZones.get(i).getZoneId().equals(zoneId)){
                    assignedZones.remove(i);
                    break;
                }
            }

            demandResponse.setAssignedZones(assignedZones);
            areaDetailsDB.setDemandResponse(demandResponse);
            // Both outcomes of the write map to fixed strings; the DBError detail is not passed to
            // the caller.
            areaDBHelper.updateArea(areaDetailsDB.getId(), areaDetailsDB, new OnCallback<String, DBError>() {
                @Override
                public void onSuccess(String data) {
                    CooperLog.d(TAG, "Database : Created Zone added/removed to/from DR - Success");
                    onCallback.onSuccess("Zone un-assigned from DR");
                }

                @Override
                public void onError(DBError errorMessage) {
                    CooperLog.d(TAG, "Database : Created Zone not added to / removed from DR - Error");
                    onCallback.onError("Error while un-assigning zone from DR");
                }
            });

        } else {
            // As in addCreatedZoneInDR, a missing demand response is reported as an error here.
            onCallback.onError("Error while un-assigning zone from DR");
        }
    }
}
