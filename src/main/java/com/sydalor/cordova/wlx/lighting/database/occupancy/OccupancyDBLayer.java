/*
 * Reads and creates occupancy sets for an area and reports results through untyped callbacks. Each
 * read looks up the stored sets and the area through the injected helpers and hands them to
 * OccupancyUtils to build JSON. It wraps that JSON under a single key and passes it to onSuccess.
 * A JSONException becomes a fixed error constant. createOccupancySet picks the lowest free set
 * address from a default, names the set after it, and saves it through the set helper.
 */
package com.sydalor.cordova.wlx.lighting.database.occupancy;

import android.util.Log;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OccupancyDBLayer implements ISupplierInterface {

  private String TAG = getClass().getName();
  private int unUsedOccSetAddress = 0x2000;
  private ArrayList<Integer> occAddress = new ArrayList<>();
  public final IAreaDBHelper iAreaDBHelper;
  private final OccupancyUtils occupancyUtils;
  private final IOccupancySetDBHelper iOccupancySetDBHelper;

  @Inject
  public OccupancyDBLayer(IAreaDBHelper iAreaDBHelper,
      OccupancyUtils occupancyUtils, IOccupancySetDBHelper iOccupancySetDBHelper) {
    this.iAreaDBHelper = iAreaDBHelper;
    this.occupancyUtils = occupancyUtils;
    this.iOccupancySetDBHelper = iOccupancySetDBHelper;
    occAddress = getOccAddress();

  }

  /**
   * Result shape is {GROUPS: array}. Only JSONException is caught, so a failure inside a helper
   * lookup propagates to the caller instead of reaching onError.
   */
  public void getOccupancyList(String areaId, OnCallback callback) {
    CooperLog.d(TAG, "Getting occupancyList from database for the areaID : " + areaId);
    JSONObject groupSetsJsonResult = new JSONObject();
    try {
      JSONArray groupSetsJsonArray = occupancyUtils.getGroupSetJsonArrayFromOccupancySet(
          iOccupancySetDBHelper.getOccupancySets(areaId),
          iAreaDBHelper.getArea(areaId));
      groupSetsJsonResult.put(Constants.GROUPS, groupSetsJsonArray);
      callback.onSuccess(groupSetsJsonResult);
      CooperLog.d(TAG, "successfully retrieved occupancyList");
    } catch (JSONException e) {
      CooperLog.e(TAG, Constants.JSON_ERROR + ": " + e.getMessage());
      callback.onError(Constants.Occupancy.NO_OCCUPANCY_FOUND);
    }
  }

  /**
   * Builds exactly the same JSON as getOccupancyList, from the same two lookups, and differs only
   * in its log text.
   */
  public void getOccupancySensorList(String areaId, OnCallback callback) {
    CooperLog.d(TAG, "Getting occupancy sensorList from database for the areaID : " + areaId);
    JSONObject occupancySetJsonResult = new JSONObject();
    try {
      JSONArray occupancySetJsonArray = occupancyUtils.getGroupSetJsonArrayFromOccupancySet(
          iOccupancySetDBHelper.getOccupancySets(areaId),
          iAreaDBHelper.getArea(areaId));
      occupancySetJsonResult.put(Constants.GROUPS, occupancySetJsonArray);
      callback.onSuccess(occupancySetJsonResult);
      CooperLog.d(TAG, "successfully retrieved occupancy sensor list");
    } catch (JSONException e) {
      CooperLog.e(TAG, Constants.JSON_ERROR + ": " + e.getMessage());
      callback.onError(Constants.Occupancy.NO_OCCUPANCY_FOUND);
    }
  }


  /**
   * Builds {NODES: "Group Removed", STATE: true}. If put throws, the exception is only logged and
   * the object may be returned partly filled.
   */
  private JSONObject removeGroupResponse() {
    JSONObject removeGroupJson = new JSONObject();
    try {
      removeGroupJson.put(Constants.NODES, "Group Removed");
      removeGroupJson.put(Constants.STATE, true);
    } catch (JSONException e) {
      CooperLog.w(TAG,e.getMessage());
    }
    return removeGroupJson;
  }


  /**
   * area_id selects the area and ref_id selects the single set, and the converted object is
   * returned under SELECTED_GROUP rather than GROUPS.
   */
  public void getOccupancyDetails(String area_id, String ref_id, OnCallback callback) {
    CooperLog.d(TAG, "Getting occupancy details from database for the occupancyId : " + ref_id);
    JSONObject occupancySetJsonResult = new JSONObject();
    try {
      JSONObject groupDetailsJson = occupancyUtils.
          getGroupSetJsonObjectFromOccupancySetDetails(
              iOccupancySetDBHelper.getOccupancySet(ref_id), iAreaDBHelper.getArea(area_id));
      occupancySetJsonResult.put(Constants.SELECTED_GROUP, groupDetailsJson);
      callback.onSuccess(occupancySetJsonResult);
      CooperLog.d(TAG, "successfully retrieved occupancyDetails");
    } catch (JSONException e) {
      CooperLog.e(TAG,
          Constants.Occupancy.NO_OCCUPANCY_DETAILS_FOUND + e.getMessage());
      callback.onError(Constants.Occupancy.NO_OCCUPANCY_DETAILS_FOUND);
    }
  }

  public void createOccupancySet(OccupancySetDetailsDB occupancySetDetailsDB,
      OnCallback onCallback) {

    CooperLog.d(TAG, "Creating occupancySet in database");
    // The area is found from the new set's occ_area, and its id is then used to list that area's
    // existing sets, so a missing area makes getId throw here.
    AreaDetailsDB areaDetailsDB = iAreaDBHelper
        .getArea(occupancySetDetailsDB.getOcc_area());
    List<OccupancySetDetailsDB> occupancySets = iOccupancySetDBHelper
        .getOccupancySets(areaDetailsDB.getId());

    // Worked case: if existing sets already use DEFAULT and DEFAULT+1, the search returns
    // DEFAULT+2, which becomes the new set's address.
    int uniqueOccAddress = generateOccupancyAddress(Constants.Occupancy.DEFAULT_OCCUPANCY_ADDRESS, occupancySets);
    occupancySetDetailsDB.setOccSetAddress(uniqueOccAddress);

    // The name number is the address minus the unassigned base, so an address three above that
    // base gives "Occupancy Set 3".
    occupancySetDetailsDB
        .setName("Occupancy Set " + (uniqueOccAddress - Constants.Occupancy.UNASSIGNED_OCCUPANCY_ADDRESS));
    iOccupancySetDBHelper
        .createOccupancySet(occupancySetDetailsDB,
            new OnCallback<String, DBError>() {
              @Override
              public void onSuccess(String s) {
                // The caller is notified before the follow-up logging and re-read run.
                onCallback.onSuccess(Constants.Occupancy.OCCUPANCY_CREATED_SUCCESSFULLY);
                CooperLog.d(TAG, "successfully created occupancySet");
                OccupancySetDBHelper occupancySetDBHelper = new OccupancySetDBHelper();
                occupancySetDBHelper.getOccupancySets(areaDetailsDB.getId());
                Log.d(TAG, "onSuccess: ");
              }

              @Override
              public void onError(DBError dbError) {
                CooperLog.e(TAG,
                    Constants.Occupancy.ERROR_CREATING + " " + dbError.toString());
                // The specific DBError is only logged, and the caller always receives the same
                // generic failure constant.
                onCallback.onError(Constants.Occupancy.FAILED_TO_CREATE_OCCUPANCY);
              }
            });
  }


  // Returns the first address, starting at yourAddress, not used by any of the given sets
  public int generateOccupancyAddress(int yourAddress, List<OccupancySetDetailsDB> occupancySets) {

    // Each call scans the whole list for the candidate and recurses with candidate+1 on a hit. An
    // empty list returns yourAddress at once. Duplicates do not matter, but k consecutive taken
    // addresses cost k+1 scans and k+1 stack frames.
    List<OccupancySetDetailsDB> collect = occupancySets.stream()
        .filter(e -> e.getOccSetAddress() == yourAddress).collect(Collectors.toList());

    return collect.size() == 0 ? yourAddress
        : generateOccupancyAddress(yourAddress + 1, occupancySets);
  }

  /**
   * Returns a new list of six consecutive integers, 8193 through 8198, in ascending order.
   */
  private ArrayList<Integer> getOccAddress() {
    ArrayList<Integer> address = new ArrayList<>();
    address.add(8193);
    address.add(8194);
    address.add(8195);
    address.add(8196);
    address.add(8197);
    address.add(8198);
    return address;
  }
}
