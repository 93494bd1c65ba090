/*
 * Stores device records as Couchbase Lite documents and reads them back as DeviceDetailsDB models
 * or as richer DeviceDetailsResponseDB views. Every write goes through deviceMutableDoc, which
 * turns the model into flat properties plus nested arrays and dictionaries: zones, areas,
 * occupancy sets, wallstation buttons, CCI inputs, action info and standalone sensor data. Reads
 * either match the document id or run an ANY…SATISFIES query over the device's zones, areas or
 * occupancy-set array. Each row is turned back into a model with Gson and then given its document
 * id, because the id is selected separately from the body. The response variants fill in linked
 * areas, zones, occupancy sets and the daylight set through the injected helpers. Some methods
 * report through OnCallback and others return a value, using null for a failed query.
 */
package com.sydalor.cordova.wlx.lighting.database.devices;

import com.couchbase.lite.ArrayExpression;
import com.couchbase.lite.CouchbaseLiteException;
import com.couchbase.lite.DataSource;
import com.couchbase.lite.Database;
import com.couchbase.lite.Dictionary;
import com.couchbase.lite.Document;
import com.couchbase.lite.Expression;
import com.couchbase.lite.Meta;
import com.couchbase.lite.MutableArray;
import com.couchbase.lite.MutableDictionary;
import com.couchbase.lite.MutableDocument;
import com.couchbase.lite.Query;
import com.couchbase.lite.QueryBuilder;
import com.couchbase.lite.Result;
import com.couchbase.lite.ResultSet;
import com.couchbase.lite.SelectResult;
import com.couchbase.lite.VariableExpression;
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.areas.models.TrimSetting;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDaylightSetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IOccupancySetDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.devices.models.Calibrate;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DaylightSensor;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceActionInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsResponseDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.Dimmable;
import com.sydalor.cordova.wlx.lighting.database.devices.models.OccupancySensor;
import com.sydalor.cordova.wlx.lighting.database.devices.models.StandaloneDeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WallstationButtonDB;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WsButtonSceneInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WsButtonTargetArea;
import com.sydalor.cordova.wlx.lighting.database.devices.models.WsButtonZoneInfo;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.Action;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.CCIActions;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.CCIInput;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.ManualActionMaintained;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.ManualActionMaintainedOpenCloseAction;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.ManualActionMaintainedSceneLevel;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.ManualActionMaintainedZoneLevel;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.ManualActionMomentary;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.MomentarySceneToggle;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.MomentarySelectScene;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.MomentaryZoneLevel;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.MomentaryZoneToggle;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.NoConfiguration;
import com.sydalor.cordova.wlx.lighting.database.devices.models.cci.OpenCloseAction;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import static com.sydalor.cordova.wlx.lighting.database.DBConstant.*;
import static com.sydalor.cordova.wlx.lighting.database.DBError.*;
import static com.sydalor.cordova.wlx.lighting.database.DBError.ERROR_RUNNING_QUERY;
import static com.sydalor.cordova.wlx.lighting.database.DBError.ERROR_SAVING_DOCUMENT;
import static com.sydalor.cordova.wlx.lighting.database.DBError.ERROR_UPDATING_DOCUMENT;

/*
A helper class that has implementation for all the device related database operations.
*/

public class DevicesDBHelper implements IDevicesDBHelper {

    private static final String TAG = "DevicesDBHelper";
    /**
     * Shared database handle that every query and save in this class runs against. Both
     * constructors fetch it from the DatabaseHelper singleton. If that throws, the exception is
     * only logged and the field stays null.
     */
    public Database database;
    /**
     * Lookup helpers used only when building response views: areas are resolved in
     * getAreaInDevices and zones in getZonesInDevice. Only the injected constructor sets them.
     */
    private IAreaDBHelper iAreaDBHelper;
    private IZoneDBHelper iZoneDBHelper;
    private DeviceUtils deviceUtils;

    /**
     * Daylight and occupancy-set lookups used by getDeviceDetailsResponse and
     * getOccupancyInDevice. The no-arg constructor leaves these null, so the response-building
     * methods need an instance made through the injected constructor.
     */
    private IDaylightSetDBHelper iDaylightSetDBHelper;
    private IOccupancySetDBHelper iOccupancySetDBHelper;

    /**
     * Sets up only the database handle. Plain reads and writes work on an instance built this way,
     * but the methods that build DeviceDetailsResponseDB call the helper fields and so need the
     * injected constructor.
     */
    public DevicesDBHelper() {
        try {
            database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            CooperLog.w(TAG, e.getMessage());
        }
    }

    /**
     * Constructor used by dependency injection. It stores the collaborating helpers first and then
     * fetches the database. A failure while fetching the database is logged, not thrown, so the
     * instance still gets built with a null database.
     */
    @Inject
    public DevicesDBHelper(IAreaDBHelper iAreaDBHelper, IZoneDBHelper iZoneDBHelper, DeviceUtils deviceUtils, IDaylightSetDBHelper iDaylightSetDBHelper, IOccupancySetDBHelper iOccupancySetDBHelper) {
        this.iAreaDBHelper = iAreaDBHelper;
        this.iZoneDBHelper = iZoneDBHelper;
        this.deviceUtils = deviceUtils;
        this.iDaylightSetDBHelper = iDaylightSetDBHelper;
        this.iOccupancySetDBHelper = iOccupancySetDBHelper;
        try {
            database = DatabaseHelper.getInstance().getDatabase();
        } catch (Exception e) {
            CooperLog.w(TAG, e.getMessage());
        }
    }

    /**
     * Create a device.
     *
     * @param deviceDetailsDB
     * @param callback
     */
    @Override
    public void createDevice(DeviceDetailsDB deviceDetailsDB, OnCallback<String, DBError> callback) {

        // The caller's id is used only when it is non-null and non-empty. Otherwise a
        // MutableDocument is made without an id, and Couchbase Lite generates one, which the
        // callback then reports. With isUpdate false, the created fields are stamped and the
        // updated fields are set to empty strings.
        try {
            MutableDocument mutableDocument;

            if (deviceDetailsDB.getId() != null && deviceDetailsDB.getId().length() > 0) {
                mutableDocument = new MutableDocument(deviceDetailsDB.getId());
                mutableDocument = deviceMutableDoc(mutableDocument, deviceDetailsDB, false);
            } else {
                mutableDocument = deviceMutableDoc(new MutableDocument(), deviceDetailsDB, false);
            }
            // Only a CouchbaseLiteException from the save is turned into ERROR_SAVING_DOCUMENT.
            // Other runtime exceptions thrown while building the document go back to the caller,
            // and the callback is not called.
            database.save(mutableDocument);
            callback.onSuccess(mutableDocument.getId());
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to create device: " + e.getMessage());
            callback.onError(ERROR_SAVING_DOCUMENT);
        }
    }

    /**
     * @param id
     * @param deviceDetailsDB
     * @param callback
     * @Method This method is used to update a exsiting device to the database
     */
    @Override
    public void updateDevice(String id, DeviceDetailsDB deviceDetailsDB, OnCallback<String, DBError> callback) {
        // getDocument gives null for an unknown id, and that case is reported as
        // ERROR_UPDATING_DOCUMENT rather than creating a new document.
        try {
            Document document = database.getDocument(id);

            if (document != null) {
                // The update starts from the stored document turned mutable, so the stored
                // creation fields stay as they were and only the updated fields are restamped. The
                // other properties that deviceMutableDoc writes are replaced with the model's
                // values.
                MutableDocument mutableDocument = deviceMutableDoc(document.toMutable(), deviceDetailsDB, true);

                database.save(mutableDocument);
                callback.onSuccess(mutableDocument.getId());

            } else {
                callback.onError(ERROR_UPDATING_DOCUMENT);
            }
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to update device: " + e.getMessage());
            callback.onError(ERROR_UPDATING_DOCUMENT);
        }
    }

    /**
     * @param zoneId
     * @param callback
     * @Method This method is used to get all device from CBL using the zone Id.
     */
    @Override
    public void getDevices(String zoneId, OnCallback<List<DeviceDetailsDB>, DBError> callback) {
        // Callback version of the zone query. It sends back the mapped list, an empty list when
        // nothing matches, null when the result set is null, or ERROR_RUNNING_QUERY on a query
        // failure.
        List<DeviceDetailsDB> list = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        // Path evaluated on each element bound to the loop variable. The where clause keeps a
        // device when at least one element of its zones array has this sub-property equal to
        // zoneId. For example, a device whose zones array holds entries for z1 and z2 is returned
        // when querying for either id.
        VariableExpression vl = ArrayExpression.variable(DEVICE_ZONE + "." + DEVICE_ZONE_ID);
        VariableExpression vla = ArrayExpression.variable(DEVICE_ZONE);
        Expression devicePE = Expression.property(DBConstant.ZONES).from(DEVICE_DS);
        // Selects the whole document under the data source alias and, next to it, the document id
        // under DEVICE_DOC_ID. The id has to be selected separately because it is metadata and not
        // part of the body.
        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        ArrayExpression.any(vla).in(devicePE)
                                .satisfies(vl.equalTo(Expression.string(zoneId)))
                );
        try {

            ResultSet result = query.execute();

            if (result != null) {
                // Each row's body comes back as a Dictionary under the alias. It is converted to a
                // plain Map, turned into a JSON tree and then bound to DeviceDetailsDB, so Gson
                // applies the model's field names and types. A new Gson instance is built for
                // every row.
                for (Result result1 : result) {
                    Dictionary zoneData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    Map map = zoneData.toMap();
                    Gson gson = new GsonBuilder().create();
                    DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                    deviceDetailsDB.setId(id);
                    list.add(deviceDetailsDB);
                }

                callback.onSuccess(list);
            } else {
                // A null result set is passed on as null, not as an empty list, so callers have to
                // check for both.
                callback.onSuccess(null);
            }

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get devices: " + e.getMessage());
            callback.onError(ERROR_RUNNING_QUERY);
        }

    }

    /*
    This method is used to get all devices of an Area
     */
    @Override
    public List<DeviceDetailsDB> getDevicesByDeviceType(String zoneId, String areaId, OnCallback<List<DeviceDetailsDB>, DBError> callback) {
        // Returns the devices whose areas array holds an entry with areaId. The query and mapping
        // are the same as in getDeviceInArea. It returns null both when the result set is null and
        // when the query throws.
        List<DeviceDetailsDB> list = new ArrayList<>();


        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        VariableExpression vl = ArrayExpression.variable(DEVICE_AREA + "." + DEVICE_AREA_ID);
        VariableExpression vla = ArrayExpression.variable(DEVICE_AREA);
        Expression devicePE = Expression.property(DBConstant.AREAS).from(DEVICE_DS);
        Expression deviceModel = Expression.property(DBConstant.NODE_MODEL_ID).from(DEVICE_DS);
        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        ArrayExpression.any(vla).in(devicePE)
                                .satisfies(vl.equalTo(Expression.string(areaId)))
                );
        try {

            ResultSet result = query.execute();

            if (result != null) {
                for (Result result1 : result) {
                    Dictionary deviceData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    Map map = deviceData.toMap();
                    Gson gson = new GsonBuilder().create();
                    DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                    deviceDetailsDB.setId(id);
                    list.add(deviceDetailsDB);
                }

                return list;
            } else {
                return null;
            }

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get devices: " + e.getMessage());
            return null;
        }
    }

    /**
     * @param zoneId
     * @return
     * @Method This method is used to get all device from CBL using the zone Id.
     */

    @Override
    public List<DeviceDetailsDB> getDevices(String zoneId) {
        // Synchronous counterpart of the callback zone query. Unlike the callback version, it
        // skips rows whose body dictionary is null instead of dereferencing them. It returns null
        // on a null result set or a query failure.
        List<DeviceDetailsDB> list = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        VariableExpression vl = ArrayExpression.variable(DEVICE_ZONE + "." + DEVICE_ZONE_ID);
        VariableExpression vla = ArrayExpression.variable(DEVICE_ZONE);
        Expression devicePE = Expression.property(DBConstant.ZONES).from(DEVICE_DS);
        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        ArrayExpression.any(vla).in(devicePE)
                                .satisfies(vl.equalTo(Expression.string(zoneId)))
                );
        try {

            ResultSet result = query.execute();

            if (result != null) {
                for (Result result1 : result) {
                    Dictionary deviceData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    // A row without a body under the alias is dropped rather than turned into a
                    // model with only an id.
                    if (deviceData != null) {
                        Map map = deviceData.toMap();
                        Gson gson = new GsonBuilder().create();
                        DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                        deviceDetailsDB.setId(id);
                        list.add(deviceDetailsDB);
                    }
                }

                return list;
            } else {
                return null;
            }

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get devices: " + e.getMessage());
            return null;
        }
    }

    /**
     * @param zoneId
     * @return
     * @Method This method is to get devices from a zone
     */

    public List<DeviceDetailsDB> getDevicesInZone(String zoneId) {
        // Zone query that also filters by device type, keeping only devices whose deviceType
        // contains neither the WS short code nor the OCS short code. Every matched document must
        // have a deviceType value, because it is read from the map and converted to a string.
        List<DeviceDetailsDB> list = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        VariableExpression vl = ArrayExpression.variable(DEVICE_ZONE + "." + DEVICE_ZONE_ID);
        VariableExpression vla = ArrayExpression.variable(DEVICE_ZONE);
        Expression devicePE = Expression.property(DBConstant.ZONES).from(DEVICE_DS);
        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        ArrayExpression.any(vla).in(devicePE)
                                .satisfies(vl.equalTo(Expression.string(zoneId)))
                );
        try {

            ResultSet result = query.execute();

            if (result != null) {
                for (Result result1 : result) {
                    Dictionary deviceData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    if (deviceData != null) {
                        Map map = deviceData.toMap();
                        // This is a substring test, not equality. Any type string that merely
                        // contains either short code is also left out of the result.
                        if (!(map.get("deviceType").toString().contains(Constants.Device.DEVICE_TYPE_WS_SHORT))
                                && !(map.get("deviceType").toString().contains(Constants.Device.DEVICE_TYPE_OCS_SHORT))) {
                            Gson gson = new GsonBuilder().create();
                            DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                            deviceDetailsDB.setId(id);
                            list.add(deviceDetailsDB);
                        }
                    }
                }

                return list;
            } else {
                return null;
            }

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get devices: " + e.getMessage());
            return null;
        }
    }

    /**
     * @param occupancySetId
     * @return
     * @Method This method is to get all Devices from Occupancy Set
     */

    public List<DeviceDetailsDB> getDeviceInOccupancySet(String occupancySetId) {
        // Finds devices linked to an occupancy set. The stored occupancy array holds one
        // dictionary per set, carrying only an id (see getOccupancySet). Rows without a body are
        // skipped, and the method returns null on a null result set or a query failure.
        List<DeviceDetailsDB> list = new ArrayList<>();
        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        // Here the variable, the property path and the array property all use the OCCUPANCY_SET
        // name, and each element's id is compared with occupancySetId.
        VariableExpression vl = ArrayExpression.variable(DBConstant.OCCUPANCY_SET + "." + DBConstant.ID);
        VariableExpression vla = ArrayExpression.variable(DBConstant.OCCUPANCY_SET);
        Expression devicePE = Expression.property(DBConstant.OCCUPANCY_SET).from(DEVICE_DS);
        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(ArrayExpression.any(vla).in(devicePE)
                        .satisfies(vl.equalTo(Expression.string(occupancySetId))));
        try {

            ResultSet result = query.execute();

            if (result != null) {
                for (Result result1 : result) {
                    Dictionary deviceData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    if (deviceData != null) {
                        Map map = deviceData.toMap();
                        Gson gson = new GsonBuilder().create();
                        DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                        deviceDetailsDB.setId(id);
                        list.add(deviceDetailsDB);
                    }
                }

                return list;
            } else {
                return null;
            }

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get devices: " + e.getMessage());
            return null;
        }
    }

    /**
     * @param deviceId
     * @param callback
     * @Method This method is to get a device from CBL based on device id
     */

    @Override
    public void getDevice(String deviceId, OnCallback<DeviceDetailsDB, DBError> callback) {
        // Looks up a single device by matching Meta.id against deviceId. Since document ids are
        // unique, the query gives at most one row.
        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        Expression meta = Meta.id.from(DEVICE_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(DEVICE_DS), SelectResult.expression(meta).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        Meta.id.from(DEVICE_DS).equalTo(Expression.string(deviceId))
                );
        try {

            ResultSet result = query.execute();

            if (result != null) {
                // The first row is mapped, logged as JSON at debug level and delivered, and the
                // method then returns immediately. It therefore calls onSuccess once at most.
                for (Result result1 : result) {
                    Dictionary deviceData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    Map map = deviceData.toMap();
                    Gson gson = new GsonBuilder().create();
                    DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                    deviceDetailsDB.setId(id);
                    CooperLog.d("deviceDetails=======>", gson.toJson(deviceDetailsDB));
                    callback.onSuccess(deviceDetailsDB);
                    return;
                }
                // Reached only when the query gave no rows, so an unknown id comes back as a
                // successful null, not as an error.
                callback.onSuccess(null);
            } else {
                callback.onSuccess(null);
            }

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get devices: " + e.getMessage());
            callback.onError(ERROR_RUNNING_QUERY);
        }

    }

    @Override
    public void getDeviceResponse(String zoneId, OnCallback<List<DeviceDetailsResponseDB>, DBError> callback) {

        // Zone query whose rows are each expanded through getDeviceDetailsResponse. Every matched
        // device makes further lookups for its areas, zones, occupancy sets and daylight set, so
        // the cost grows with both the device count and the number of linked items.
        List<DeviceDetailsResponseDB> list = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        VariableExpression vl = ArrayExpression.variable(DEVICE_ZONE + "." + DEVICE_ZONE_ID);
        VariableExpression vla = ArrayExpression.variable(DEVICE_ZONE);
        Expression devicePE = Expression.property(DBConstant.ZONES).from(DEVICE_DS);
        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        ArrayExpression.any(vla).in(devicePE)
                                .satisfies(vl.equalTo(Expression.string(zoneId)))
                );
        try {

            ResultSet result = query.execute();

            if (result != null) {
                for (Result result1 : result) {
                    Dictionary zoneData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    Map map = zoneData.toMap();
                    Gson gson = new GsonBuilder().create();
                    DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                    deviceDetailsDB.setId(id);
                    // The response view needs the helpers from the injected constructor. The
                    // document id must already be set on the model, because it is used as the key
                    // for the daylight-set lookup.
                    list.add(getDeviceDetailsResponse(deviceDetailsDB));
                }

                callback.onSuccess(list);
            } else {
                callback.onSuccess(null);
            }

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get device response: " + e.getMessage());
            callback.onError(ERROR_RUNNING_QUERY);
        }
    }

    /**
     * @param areaId
     * @param callback
     * @Method this mehthod is to get devices from an Area from CBL.
     */
    @Override
    public void getDeviceInAreaResponse(String areaId, OnCallback<List<DeviceDetailsResponseDB>, DBError> callback) {

        // Same flow as getDeviceResponse, but the match is on the areas array against areaId. A
        // null result set is reported as a successful null.
        List<DeviceDetailsResponseDB> list = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        VariableExpression vl = ArrayExpression.variable(DEVICE_AREA + "." + DEVICE_AREA_ID);
        VariableExpression vla = ArrayExpression.variable(DEVICE_AREA);
        Expression devicePE = Expression.property(DBConstant.AREAS).from(DEVICE_DS);
        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        ArrayExpression.any(vla).in(devicePE)
                                .satisfies(vl.equalTo(Expression.string(areaId)))
                );

        try {

            ResultSet result = query.execute();

            if (result != null) {
                for (Result result1 : result) {
                    Dictionary zoneData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    Map map = zoneData.toMap();
                    Gson gson = new GsonBuilder().create();
                    DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                    deviceDetailsDB.setId(id);
                    list.add(getDeviceDetailsResponse(deviceDetailsDB));

                }

                callback.onSuccess(list);
            } else {
                callback.onSuccess(null);
            }

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get device in Area response: " + e.getMessage());
            callback.onError(ERROR_RUNNING_QUERY);
        }
    }


    @Override
    public void getStandaloneDevices(String areaId, OnCallback<List<DeviceDetailsResponseDB>, DBError> callback) {

        // Area query with two conditions on the same array element. One element must have both the
        // area id and a TYPE value of "Standalone"; these may not be met by two different
        // elements.
        List<DeviceDetailsResponseDB> list = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        VariableExpression vl = ArrayExpression.variable(DEVICE_AREA + "." + DEVICE_AREA_ID);
        VariableExpression vlType = ArrayExpression.variable(DEVICE_AREA + "." + TYPE);
        VariableExpression vla = ArrayExpression.variable(DEVICE_AREA);
        Expression devicePE = Expression.property(DBConstant.AREAS).from(DEVICE_DS);
        // Both conditions sit inside a single satisfies clause, so a device with one element
        // carrying the right id and another carrying the Standalone type does not match.
        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        ArrayExpression.any(vla).in(devicePE)
                                .satisfies(vl.equalTo(Expression.string(areaId)).and(vlType.equalTo(Expression.string("Standalone"))))
                );

        try {

            ResultSet result = query.execute();

            if (result != null) {
                for (Result result1 : result) {
                    Dictionary zoneData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    Map map = zoneData.toMap();
                    Gson gson = new GsonBuilder().create();
                    DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                    deviceDetailsDB.setId(id);
                    list.add(getDeviceDetailsResponse(deviceDetailsDB));

                }

            }

            // Unlike the other callback queries, this one reports an empty list, not null, when
            // the result set is null, because the success call sits outside the null check.
            callback.onSuccess(list);
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get Standalone devices in Area response: " + e.getMessage());
            callback.onError(ERROR_RUNNING_QUERY);
        }
    }

    @Override
    public List<DeviceDetailsDB> getDeviceInArea(String areaId) {
        // Returns every device linked to areaId as plain models, without the response enrichment.
        // It returns null on a null result set or a query failure, and an empty list when nothing
        // matches.
        List<DeviceDetailsDB> list = new ArrayList<>();
        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        VariableExpression vl = ArrayExpression.variable(DEVICE_AREA + "." + DEVICE_AREA_ID);
        VariableExpression vla = ArrayExpression.variable(DEVICE_AREA);
        Expression devicePE = Expression.property(DBConstant.AREAS).from(DEVICE_DS);
        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        ArrayExpression.any(vla).in(devicePE)
                                .satisfies(vl.equalTo(Expression.string(areaId)))
                );

        try {

            ResultSet result = query.execute();

            if (result != null) {
                for (Result result1 : result) {
                    Dictionary zoneData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    Map map = zoneData.toMap();
                    Gson gson = new GsonBuilder().create();
                    DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                    deviceDetailsDB.setId(id);
                    list.add(deviceDetailsDB);

                }

                return list;
            } else {
                return null;
            }

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get device of an Area: " + e.getMessage());
            return null;
        }

    }

    /**
     * @param s
     * @return
     * @Method This method is to get a device from CBL based on device id
     */
    @Override
    public DeviceDetailsDB getDevice(String s) {
        // Synchronous lookup by document id. The first row, if there is one, is mapped and
        // returned. Null means either no such document or a failed query, and the two cannot be
        // told apart.
        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        Expression meta = Meta.id.from(DEVICE_DS);
        Query query = QueryBuilder.select(SelectResult.all().from(DEVICE_DS), SelectResult.expression(meta).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        Meta.id.from(DEVICE_DS).equalTo(Expression.string(s))
                );
        try {

            ResultSet result = query.execute();

            if (result != null) {
                // The iterator is advanced once only, since the id match allows at most one row.
                Iterator<Result> resultIterator = result.iterator();
                if (resultIterator.hasNext()) {
                    Result result1 = resultIterator.next();
                    Dictionary deviceData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    Map map = deviceData.toMap();
                    Gson gson = new GsonBuilder().create();
                    DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                    deviceDetailsDB.setId(id);
                    return deviceDetailsDB;


                }
            }

            return null;
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get device: " + e.getMessage());
            return null;
        }

    }

    /**
     * @param deviceID
     * @return
     * @Method This method is to delete a device from the database
     */
    @Override
    public boolean deleteDevice(String deviceID) {
        // Returns false when the id is unknown or Couchbase Lite throws. The document is fetched
        // again by id just before it is deleted.
        try {
            return DatabaseHelper.deleteDocument(database, deviceID);
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to delete device: " + e.getMessage());
            return false;
        }
    }


    /**
     * @param areaId
     * @param callback
     * @Method This method is tp get all WS Device from the CBL
     */
    @Override
    public void getWSDeviceInAreaResponse(String areaId, OnCallback<List<DeviceDetailsResponseDB>, DBError> callback) {

        // Area query followed by a device-type check done in Java, which keeps only
        // wallstation-style devices before building their response views. The list may be empty,
        // null comes back when the result set is null, and ERROR_RUNNING_QUERY is sent on a query
        // failure.
        List<DeviceDetailsResponseDB> list = new ArrayList<>();

        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        VariableExpression vl = ArrayExpression.variable(DEVICE_AREA + "." + DEVICE_AREA_ID);
        VariableExpression vla = ArrayExpression.variable(DEVICE_AREA);
        Expression devicePE = Expression.property(DBConstant.AREAS).from(DEVICE_DS);
        Expression devicType = Expression.property(DEVICE_TYPE).from(DEVICE_DS);

        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        ArrayExpression.any(vla).in(devicePE)
                                .satisfies(vl.equalTo(Expression.string(areaId)))
                );

        try {

            ResultSet result = query.execute();

            if (result != null) {
                for (Result result1 : result) {
                    Dictionary zoneData = result1.getDictionary(DEVICE_DS);
                    String deviceType = zoneData.getString(DEVICE_TYPE);
                    // The check passes for the WALLSTATION constant, the literal "Battery
                    // Wallstation", or any type containing WS. The equality test with WS is
                    // therefore also covered by the contains test. Each matched document needs a
                    // non-null deviceType, because equals is called on it.
                    if (deviceType.equals(WALLSTATION) || deviceType.equals("Battery Wallstation")
                            || deviceType.equals(WS) || deviceType.contains(WS)) {

                        String id = result1.getString(DEVICE_DOC_ID);
                        Map map = zoneData.toMap();
                        Gson gson = new GsonBuilder().create();
                        DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);
                        deviceDetailsDB.setId(id);
                        list.add(getDeviceDetailsResponse(deviceDetailsDB));

                    }

                }

                callback.onSuccess(list);
            } else {
                callback.onSuccess(null);
            }

        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get WS device: " + e.getMessage());
            callback.onError(ERROR_RUNNING_QUERY);
        }
    }

    /**
     * @param areaId
     * @param deviceAddress
     * @return
     * @Method This method is to get a Device from an Area using the device address
     */
    @Override
    public DeviceDetailsDB getDevices(String areaId, String deviceAddress) {

        // Runs the area query and then scans the results in Java for the first device whose
        // address matches, ignoring case. The result is null when nothing matches, when the result
        // set is null, or when the query fails.
        DataSource ds = DataSource.database(database).as(DEVICE_DS);

        SelectResult sl = SelectResult.all().from(DEVICE_DS);
        Expression exp = Meta.id.from(DEVICE_DS);

        VariableExpression vl = ArrayExpression.variable(DEVICE_AREA + "." + DEVICE_AREA_ID);
        VariableExpression vla = ArrayExpression.variable(DEVICE_AREA);
        Expression devicePE = Expression.property(DBConstant.AREAS).from(DEVICE_DS);
        Query query = QueryBuilder.select(sl, SelectResult.expression(exp).as(DEVICE_DOC_ID)).from(ds)
                .where(
                        ArrayExpression.any(vla).in(devicePE)
                                .satisfies(vl.equalTo(Expression.string(areaId)))
                );

        try {

            ResultSet result = query.execute();

            if (result != null) {
                for (Result result1 : result) {
                    Dictionary zoneData = result1.getDictionary(DEVICE_DS);
                    String id = result1.getString(DEVICE_DOC_ID);
                    Map map = zoneData.toMap();
                    Gson gson = new GsonBuilder().create();
                    DeviceDetailsDB deviceDetailsDB = gson.fromJson(gson.toJsonTree(map), DeviceDetailsDB.class);

                    // Every scanned device must have a non-null address, because equalsIgnoreCase
                    // is called on the stored value. The document id is set only on the device
                    // that is returned.
                    if (deviceDetailsDB.getDeviceAddress().equalsIgnoreCase(deviceAddress)) {
                        deviceDetailsDB.setId(id);
                        return deviceDetailsDB;
                    }
                }

            }

            return null;
        } catch (CouchbaseLiteException e) {
            CooperLog.e(TAG, "Failed to get device of an Area: " + e.getMessage());
            return null;
        }
    }

    /**
     * @param mutableDocument
     * @param deviceDetailsDB
     * @param isUpdate
     * @return
     * @Method This method is to set the data to CBL.
     */
    private MutableDocument deviceMutableDoc(MutableDocument mutableDocument, DeviceDetailsDB deviceDetailsDB, boolean isUpdate) {
        // Writes the model into the given document and returns it; the database is not touched
        // here. With isUpdate true, only the updated fields are stamped (a null updatedBy is
        // stored as an empty string). Otherwise the creation fields are stamped and the updated
        // fields start as empty strings. Every call writes the rest of the properties in full.
        if (isUpdate) {
            mutableDocument.setString(UPDATED_BY, deviceDetailsDB.getUpdatedBy() != null ? deviceDetailsDB.getUpdatedBy() : "");
            mutableDocument.setString(UPDATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
        } else {
            // Both timestamps come from Utility.getDateInFormat with the shared default format, so
            // the created and updated times are stored as formatted strings, not as numbers.
            mutableDocument.setString(CREATED_BY, deviceDetailsDB.getCreatedBy());
            mutableDocument.setString(CREATED_TIME, Utility.getDateInFormat(Constants.Default.DATE_FORMAT));
            mutableDocument.setString(UPDATED_BY, "");
            mutableDocument.setString(UPDATED_TIME, "");
        }
        mutableDocument.setString(DOCUMENT_TYPE, DEVICE_DT);
        // The name is required: it is trimmed before storing, so a model without a name cannot be
        // saved. Getters returning boxed values, such as the light level and unicast address, are
        // unboxed by setInt.
        mutableDocument.setString(NAME, deviceDetailsDB.getName().trim());
        mutableDocument.setString(DEVICE_TYPE, deviceDetailsDB.getDeviceType());
        mutableDocument.setString(DEVICE_SUB_TYPE, deviceDetailsDB.getDeviceSubType());
        mutableDocument.setString(DEVICE_ADDRESS, deviceDetailsDB.getDeviceAddress());
        mutableDocument.setString(NODE_MODEL_ID, deviceDetailsDB.getModelId());
        mutableDocument.setInt(LIGHTLEVEL, deviceDetailsDB.getLightLevel());
        mutableDocument.setInt(DBConstant.NODE_UNICAST_ADDRESS, deviceDetailsDB.getUnicastAddress());
        // These three arrays store only the id of each linked item. A null list in the model is
        // stored as an empty array, so the ANY queries run against an empty array rather than a
        // missing property.
        mutableDocument.setArray(ZONES, getZonesArray(deviceDetailsDB));
        mutableDocument.setArray(AREAS, getAreaArray(deviceDetailsDB));
        mutableDocument.setArray(OCCUPANCY_SET, getOccupancySet(deviceDetailsDB));

        // CCI inputs are null-checked here, and getCCI does the same check again. A model without
        // CCI inputs passes null to setArray rather than an empty array.
        mutableDocument.setArray(CCI, deviceDetailsDB.getCci() == null ? null : getCCI(deviceDetailsDB));

        boolean isEnabled = false;
        // The occupancy flag is worked out here, not copied. With the model flag null, it is true
        // exactly when the model's occupancy list is non-null. With the flag set, it is true if
        // the flag is true or that list is non-empty. An empty list does not count there, so
        // flag false plus an empty list stores false. A device read back through the queries
        // here gets an empty list from the stored empty array, so saving it again keeps its flag.
        if (deviceDetailsDB.isOccupancySensorEnabled() == null) {
            isEnabled = deviceDetailsDB.getOccupancySet() != null;
        } else {
            isEnabled = deviceDetailsDB.isOccupancySensorEnabled()
                    || (deviceDetailsDB.getOccupancySet() != null && !deviceDetailsDB.getOccupancySet().isEmpty());
        }

        mutableDocument.setBoolean(IS_OCCUPANCY_SENSOR_ENABLED, isEnabled);
        mutableDocument.setBoolean(CONFIGURATION_STATUS, deviceDetailsDB.isConfigurationStatus());
        mutableDocument.setBoolean(SUPPORTS_NON_DIMMABLE_ZONE, deviceDetailsDB.getsupportsNonDimmableZone());
        mutableDocument.setString(DEVICE_STATE, deviceDetailsDB.getDeviceState());
        // The wallstation list is always written as an array, empty when the model has none.
        // Action info and standalone info become null dictionaries when the model lacks them.
        mutableDocument.setArray(WALLSTATIONCONFIG, getWallStationConfig(deviceDetailsDB));
        mutableDocument.setDictionary(DEVICE_ACTION_INFO, getDeviceActionInfo(deviceDetailsDB.getDeviceActionInfo()));
        mutableDocument.setDictionary(STANDALONE_DEVICE_INFO, getStandaloneDeviceInfo(deviceDetailsDB.getStandaloneDeviceInfo()));
        mutableDocument.setString(SW_BUILD_ID, deviceDetailsDB.getSwBuildId());

        return mutableDocument;
    }

    /**
     * Copies the bind and unbind bookkeeping for a pending zone or occupancy move into a
     * dictionary. A null input gives null, so the stored property is set without a dictionary.
     */
    private Dictionary getDeviceActionInfo(DeviceActionInfo deviceActionInfo) {

        if (deviceActionInfo != null) {
            MutableDictionary dictionary = new MutableDictionary();
            dictionary.setString(ACTION, deviceActionInfo.getAction());
            dictionary.setString(STATE, deviceActionInfo.getState());
            dictionary.setString(NEW_ZONE_ID, deviceActionInfo.getNewZoneId());
            dictionary.setString(NEW_OCCUPANCY_ID, deviceActionInfo.getNewOccupancyId());
            dictionary.setString(OLD_OCCUPANCY_ID, deviceActionInfo.getOldOccupancyId());
            dictionary.setString(OLD_ZONE_ID, deviceActionInfo.getOldZoneId());
            dictionary.setBoolean(BIND_TO_ZONE, deviceActionInfo.isBindToZone());
            dictionary.setBoolean(UNBIND_FROM_ZONE, deviceActionInfo.isUnBindFromZone());
            dictionary.setBoolean(UNBIND_FROM_OCCUPANCY, deviceActionInfo.isUnBindFromOccupancy());
            dictionary.setBoolean(BIND_TO_OCCUPANCY, deviceActionInfo.isBindToOccupancy());


            return dictionary;
        }
        return null;
    }

    /**
     * Builds one dictionary per wallstation button, keeping the list order. The target area, scene
     * and zone are each optional, and their builders return null when missing. The fade rate is
     * stored as a double.
     */
    private MutableArray getWallStationConfig(DeviceDetailsDB db) {
        MutableArray list = new MutableArray();

        List<WallstationButtonDB> stationButtonDBS = db.getWallStationConfig();
        if (stationButtonDBS != null) {
            for (int i = 0; i < stationButtonDBS.size(); i++) {
                MutableDictionary dictionary = new MutableDictionary();
                dictionary.setInt(WS_BUTTON_ID, stationButtonDBS.get(i).getButtonId());
                dictionary.setString(WS_BUTTON_ACTION, stationButtonDBS.get(i).getButtonAction());
                dictionary.setDouble(WS_BUTTON_FADE_RATE, stationButtonDBS.get(i).getButtonFadeRate());
                dictionary.setDictionary(WS_BUTTON_TARGET_AREA, getWallStationArea(stationButtonDBS.get(i).getButtonTargetArea()));
                dictionary.setDictionary(WS_BUTTON_SCENE_INFO, getWallStationScene(stationButtonDBS.get(i).getButtonSceneInfo()));
                dictionary.setDictionary(WS_BUTTON_ZONE_INFO, getWallStationZone(stationButtonDBS.get(i).getButtonZoneInfo()));

                list.addDictionary(dictionary);
            }
        }
        return list;
    }

    /**
     * Turns each CCI input into a dictionary with its id, name, input number, type and action
     * tree. Every input must carry a non-null cciAction, because getCCIAction reads it without a
     * check.
     */
    public MutableArray getCCI(DeviceDetailsDB db) {
        MutableArray list = new MutableArray();

        List<CCIInput> cciArray = db.getCci();
        if (cciArray != null) {
            for (int i = 0; i < cciArray.size(); i++) {
                MutableDictionary dictionary = new MutableDictionary();
                dictionary.setString(DBConstant.CCI_ID, cciArray.get(i).getId());
                dictionary.setString(DBConstant.CCI_NAME, cciArray.get(i).getName());
                dictionary.setInt(DBConstant.CCI_INPUT, cciArray.get(i).getInput());
                dictionary.setString(DBConstant.CCI_TYPE, cciArray.get(i).getType());
                dictionary.setDictionary(DBConstant.CCI_ACTION, getCCIAction(cciArray.get(i).getCciAction()));
                list.addDictionary(dictionary);
            }
        }
        return list;
    }

    /**
     * Records which mode is selected plus the selected object id, and stores each of the six mode
     * sub-objects that is present. Modes the model lacks are stored as null dictionaries, so all
     * six keys are always written.
     */
    private MutableDictionary getCCIAction(CCIActions cciActions) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setString(DBConstant.CCI_SELECTED, cciActions.getSelected());
        dictionary.setInt(DBConstant.CCI_ACTION_SELECTED_ID, cciActions.getSelectedObjectId());
        dictionary.setDictionary(DBConstant.CCI_AFTER_HOURS, cciActions.getAfterHours() == null ? null : getAfterHours(cciActions.getAfterHours()));
        dictionary.setDictionary(DBConstant.CCI_ALERT_MODE, cciActions.getAlertMode() == null ? null : getAlertMode(cciActions.getAlertMode()));
        dictionary.setDictionary(DBConstant.CCI_DEMAND_RESPONSE, cciActions.getDemandResponseMode() == null ? null : getCCIDemandResponse(cciActions.getDemandResponseMode()));
        dictionary.setDictionary(DBConstant.CCI_NO_CONFIG, cciActions.getNoConfigMode() == null ? null : getCCINoConfig(cciActions.getNoConfigMode()));
        dictionary.setDictionary(DBConstant.CCI_MANUAL_ACTION_MAINTAINED, cciActions.getManualActionMaintainedMode() == null ? null : getManualMaintainedAction(cciActions.getManualActionMaintainedMode()));
        dictionary.setDictionary(DBConstant.CCI_MANUAL_ACTION_MOMENTARY, cciActions.getManualMomentaryMode() == null ? null : getManualActionMomentary(cciActions.getManualMomentaryMode()));
        return dictionary;
    }

    /**
     * Unlike getCCIAction, this builder calls its four child builders without null checks. A
     * momentary mode therefore needs all four of its sub-objects: selected scene, scene toggle,
     * zone level and zone toggle.
     */
    private MutableDictionary getManualActionMomentary(ManualActionMomentary manualActionMomentary) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setString(DBConstant.CCI_SELECTED, manualActionMomentary.getSelected());
        dictionary.setInt(DBConstant.CCI_ACTION_SELECTED_ID, manualActionMomentary.getSelectedObjectId());
        dictionary.setInt(DBConstant.CCI_ID, manualActionMomentary.getId());
        dictionary.setDictionary(DBConstant.CCI_SELECT_SCENE, getCCISceneLevel(manualActionMomentary.getSelectedScene()));
        dictionary.setDictionary(DBConstant.CCI_SCENE_TOGGLE, getCCISceneToggle(manualActionMomentary.getSceneToggle()));
        dictionary.setDictionary(DBConstant.CCI_ZONE_LEVEL, getMomentaryCCIZoneLevel(manualActionMomentary.getZoneLevel()));
        dictionary.setDictionary(DBConstant.CCI_MOMENTARY_ZONE_TOGGLE, getMomentaryCCIZoneToggle(manualActionMomentary.getZoneToggle()));
        return dictionary;
    }

    /**
     * Stores the target zone together with separate dominant and non-dominant levels, so the two
     * toggle states can be told apart when the input fires. The fade rate is stored as a float.
     */
    private MutableDictionary getMomentaryCCIZoneToggle(MomentaryZoneToggle zoneToggle) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setInt(DBConstant.CCI_ID, zoneToggle.getId());
        dictionary.setString(DBConstant.CCI_ZONE_UUID, zoneToggle.getZoneUUID());
        dictionary.setInt(DBConstant.CCI_DOMINANT_ZONE_LEVEL, zoneToggle.getDominantZoneLevel());
        dictionary.setInt(DBConstant.CCI_NON_DOMINANT_ZONE_LEVEL, zoneToggle.getNonDominantZoneLevel());
        dictionary.setFloat(DBConstant.CCI_ZONE_FADE_RATE, zoneToggle.getFadeRate());
        return dictionary;
    }

    /**
     * The zone UUID is written under CCI_MOMENTARY_ZONE_UUID, not under the CCI_ZONE_UUID key that
     * the toggle builder uses. Readers have to look up the key that matches the builder.
     */
    private MutableDictionary getMomentaryCCIZoneLevel(MomentaryZoneLevel zoneLevel) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setInt(DBConstant.CCI_ID, zoneLevel.getId());
        dictionary.setString(DBConstant.CCI_MOMENTARY_ZONE_UUID, zoneLevel.getZoneUUID());
        dictionary.setInt(DBConstant.CCI_DOMINANT_ZONE_LEVEL, zoneLevel.getDominantLevel());
        dictionary.setFloat(DBConstant.CCI_ZONE_FADE_RATE, zoneLevel.getFadeRate());
        return dictionary;
    }

    /**
     * Stores the two scene UUIDs the input switches between, along with a float fade rate.
     */
    private MutableDictionary getCCISceneToggle(MomentarySceneToggle sceneToggle) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setInt(DBConstant.CCI_ID, sceneToggle.getId());
        dictionary.setString(DBConstant.CCI_SCENE_DOMINANT_SCENE_UUID, sceneToggle.getDominantSceneUUID());
        dictionary.setString(DBConstant.CCI_SCENE_NON_DOMINANT_SCENE_UUID, sceneToggle.getNonDominantSceneUUID());
        dictionary.setFloat(DBConstant.CCI_ZONE_FADE_RATE, sceneToggle.getFadeRate());
        return dictionary;
    }

    /**
     * Overload chosen for the momentary select-scene model. The maintained scene-level model is
     * handled by the other getCCISceneLevel, which Java picks by the argument's static type.
     */
    private MutableDictionary getCCISceneLevel(MomentarySelectScene selectedScene) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setInt(DBConstant.CCI_ID, selectedScene.getId());
        dictionary.setString(DBConstant.CCI_SCENE_UUID, selectedScene.getSceneUUID());
        dictionary.setFloat(DBConstant.CCI_ZONE_FADE_RATE, selectedScene.getFadeRate());
        return dictionary;
    }

    /**
     * A maintained input has separate open and close actions. Both must be non-null, because
     * getManualAction reads them without a check.
     */
    private MutableDictionary getManualMaintainedAction(ManualActionMaintained manualActionMaintainedMode) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setInt(DBConstant.CCI_ID, manualActionMaintainedMode.getId());
        dictionary.setDictionary(DBConstant.CCI_ACTION_OPEN, getManualAction(manualActionMaintainedMode.getOpenAction()));
        dictionary.setDictionary(DBConstant.CCI_ACTION_CLOSE, getManualAction(manualActionMaintainedMode.getCloseAction()));
        return dictionary;
    }

    /**
     * Each open or close action records its selection and can hold a scene level, a zone level or
     * neither. The missing one is stored as a null dictionary, so both keys are always present.
     */
    private MutableDictionary getManualAction(ManualActionMaintainedOpenCloseAction manualActionMaintainedOpenCloseAction) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setString(DBConstant.CCI_SELECTED, manualActionMaintainedOpenCloseAction.getSelected());
        dictionary.setInt(DBConstant.CCI_ACTION_SELECTED_ID, manualActionMaintainedOpenCloseAction.getSelectedObjectId());
        dictionary.setDictionary(DBConstant.CCI_SCENE_LEVEL, manualActionMaintainedOpenCloseAction.getSceneLevel() == null ? null : getCCISceneLevel(manualActionMaintainedOpenCloseAction.getSceneLevel()));
        dictionary.setDictionary(DBConstant.CCI_ZONE_LEVEL, manualActionMaintainedOpenCloseAction.getZoneLevel() == null ? null : getCCIZoneLevel(manualActionMaintainedOpenCloseAction.getZoneLevel()));
        return dictionary;
    }

    /**
     * Maintained zone level. The fade rate is stored with setInt here, while the momentary
     * builders use setFloat under the same CCI_ZONE_FADE_RATE key, so the stored type depends on
     * which mode wrote it.
     */
    private MutableDictionary getCCIZoneLevel(ManualActionMaintainedZoneLevel manualActionMaintainedZoneLevel) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setString(DBConstant.CCI_ZONE_UUID, manualActionMaintainedZoneLevel.getZoneUUID());
        dictionary.setInt(DBConstant.CCI_MANUAL_ZONE_LEVEL, manualActionMaintainedZoneLevel.getLevel());
        dictionary.setInt(DBConstant.CCI_ZONE_FADE_RATE, manualActionMaintainedZoneLevel.getFadeRate());
        dictionary.setInt(DBConstant.CCI_ID, manualActionMaintainedZoneLevel.getId());
        return dictionary;
    }

    /**
     * Overload for the maintained scene-level model. Besides the UUID, it stores the scene's
     * unique integer id, which the momentary select-scene overload does not write.
     */
    private MutableDictionary getCCISceneLevel(ManualActionMaintainedSceneLevel manualActionMaintainedSceneLevel) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setString(DBConstant.CCI_SCENE_UUID, manualActionMaintainedSceneLevel.getSceneUUID());
        dictionary.setInt(DBConstant.CCI_SCENE_UNIQUE_ID, manualActionMaintainedSceneLevel.getSceneUinqueId());
        dictionary.setInt(DBConstant.CCI_ID, manualActionMaintainedSceneLevel.getId());
        return dictionary;
    }

    /**
     * The no-configuration mode carries only its id.
     */
    private MutableDictionary getCCINoConfig(NoConfiguration noConfiguration) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setInt(DBConstant.CCI_ID, noConfiguration.getId());
        return dictionary;
    }

    /**
     * The demand-response, alert and after-hours modes share the OpenCloseAction shape and are
     * stored the same way: an id plus open and close dictionaries. Both actions must be non-null.
     */
    private MutableDictionary getCCIDemandResponse(OpenCloseAction openCloseAction) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setInt(DBConstant.CCI_ID, openCloseAction.getId());
        dictionary.setDictionary(DBConstant.CCI_ACTION_OPEN, getActionMode(openCloseAction.getOpenAction()));
        dictionary.setDictionary(DBConstant.CCI_ACTION_CLOSE, getActionMode(openCloseAction.getCloseAction()));
        return dictionary;
    }

    /**
     * Same layout as getCCIDemandResponse, stored under the alert-mode key chosen by getCCIAction.
     */
    private MutableDictionary getAlertMode(OpenCloseAction openCloseAction) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setInt(DBConstant.CCI_ID, openCloseAction.getId());
        dictionary.setDictionary(DBConstant.CCI_ACTION_OPEN, getActionMode(openCloseAction.getOpenAction()));
        dictionary.setDictionary(DBConstant.CCI_ACTION_CLOSE, getActionMode(openCloseAction.getCloseAction()));
        return dictionary;
    }

    /**
     * Same layout again, used for the after-hours mode.
     */
    private MutableDictionary getAfterHours(OpenCloseAction openCloseAction) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setInt(DBConstant.CCI_ID, openCloseAction.getId());
        dictionary.setDictionary(DBConstant.CCI_ACTION_OPEN, getActionMode(openCloseAction.getOpenAction()));
        dictionary.setDictionary(DBConstant.CCI_ACTION_CLOSE, getActionMode(openCloseAction.getCloseAction()));
        return dictionary;
    }

    /**
     * Wraps the single action string. The action object itself must not be null.
     */
    private MutableDictionary getActionMode(Action action) {
        MutableDictionary dictionary = new MutableDictionary();
        dictionary.setString(DBConstant.CCI_ACTION, action.getAction());
        return dictionary;
    }

    /**
     * A wallstation button's target area: the area id and an integer level. A missing target gives
     * null, which the caller stores as a null dictionary.
     */
    private MutableDictionary getWallStationArea(WsButtonTargetArea buttonTargetArea) {

        if (buttonTargetArea != null) {
            MutableDictionary dictionary = new MutableDictionary();
            dictionary.setString(WS_BUTTON_TARGET_AREAID, buttonTargetArea.getAreaId());
            dictionary.setInt(WS_BUTTON_TARGET_AREALEVEL, buttonTargetArea.getAreaLevel());
            return dictionary;
        } else {
            return null;
        }
    }

    /**
     * Scene info for a button: the scene id string plus its integer unique id. Null input gives
     * null.
     */
    private MutableDictionary getWallStationScene(WsButtonSceneInfo buttonSceneInfo) {
        if (buttonSceneInfo != null) {
            MutableDictionary dictionary = new MutableDictionary();
            dictionary.setString(WS_SCENEID, buttonSceneInfo.getSceneId());
            dictionary.setInt(WS_SCENEUNIQUEID, buttonSceneInfo.getSceneUniqueId());
            return dictionary;
        } else {
            return null;
        }
    }

    /**
     * Zone info for a button: the zone id and an integer zone level. Null input gives null.
     */
    private MutableDictionary getWallStationZone(WsButtonZoneInfo buttonZoneInfo) {
        if (buttonZoneInfo != null) {
            MutableDictionary dictionary = new MutableDictionary();
            dictionary.setString(WS_ZONEID, buttonZoneInfo.getZoneId());
            dictionary.setInt(WS_ZONELEVEL, buttonZoneInfo.getZoneLevel());
            return dictionary;
        } else {
            return null;
        }
    }

    /**
     * Builds the occupancy array that getDeviceInOccupancySet queries, one dictionary per set with
     * only its id. The result is empty when the model has no sets, and the same empty array is
     * written back when a device is saved again.
     */
    private MutableArray getOccupancySet(DeviceDetailsDB detailsDB) {
        MutableArray occupancyList = new MutableArray();
        if (detailsDB.getOccupancySet() != null) {
            for (DeviceInfo occupancy : detailsDB.getOccupancySet()) {
                MutableDictionary dictionary = new MutableDictionary();
                dictionary.setString(ID, occupancy.getId());
                occupancyList.addDictionary(dictionary);
            }
        }
        return occupancyList;
    }

    /**
     * The zones array used by the zone queries, with only each zone's id per entry. A null zone
     * list becomes an empty array.
     */
    private MutableArray getZonesArray(DeviceDetailsDB detailsDB) {
        MutableArray zoneList = new MutableArray();
        if (detailsDB.getZones() != null) {
            for (DeviceInfo zone : detailsDB.getZones()) {
                MutableDictionary dictionary = new MutableDictionary();
                dictionary.setString(ID, zone.getId());
                zoneList.addDictionary(dictionary);
            }
        }
        return zoneList;
    }

    /**
     * The areas array used by the area queries. Entries are written with only an id, so an
     * element-level condition on any other property, such as the TYPE check in
     * getStandaloneDevices, sees only what is stored here.
     */
    private MutableArray getAreaArray(DeviceDetailsDB detailsDB) {
        MutableArray areaList = new MutableArray();
        if (detailsDB.getAreas() != null) {
            for (DeviceInfo area : detailsDB.getAreas()) {
                MutableDictionary dictionary = new MutableDictionary();
                dictionary.setString(ID, area.getId());
                areaList.addDictionary(dictionary);
            }
        }
        return areaList;
    }

    /**
     * Groups the three standalone sub-records under fixed keys. Each sub-builder returns null for
     * a missing part, so a device may have, for example, a dimmable record but no sensors.
     */
    private MutableDictionary getStandaloneDeviceInfo(StandaloneDeviceInfo standaloneDeviceInfo) {

        if (standaloneDeviceInfo != null) {

            MutableDictionary dictionary = new MutableDictionary();
            dictionary.setDictionary(SA_DIMMABLE, getDimmable(standaloneDeviceInfo.getDimmable()));
            dictionary.setDictionary(SA_OCCUPANCY, getOccupancySensor(standaloneDeviceInfo.getOccupancySensor()));
            dictionary.setDictionary(SA_DAYLIGHT, getDaylightSensor(standaloneDeviceInfo.getDaylightSensor()));
            return dictionary;
        }
        return null;
    }

    /**
     * Copies the occupancy sensor settings and fills in two derived defaults when the model leaves
     * them null. The energy hold time defaults to half the hold time, and the energy level to half
     * the occupied level.
     */
    public Dictionary getOccupancySensor(OccupancySensor occupancySensor) {
        if (occupancySensor != null) {
            MutableDictionary dictionary = new MutableDictionary();
            dictionary.setString(SA_OCCUPANCY_NAME, occupancySensor.getName());
            dictionary.setString(SA_OCCUPANCY_CURRENT_STATE, occupancySensor.getCurrentStatus());
            dictionary.setString(SA_OCCUPANCY_SENSITIVITY, occupancySensor.getSensitivity());
            dictionary.setBoolean(SA_OCCUPANCY_SENSOR_STATE, occupancySensor.isSensorState());
            dictionary.setInt(SA_OCCUPANCY_HOLDTIME, occupancySensor.getHoldTime());
            // Default energy hold time is half the hold time. For example, a hold time of 60 with
            // no energy hold time set stores 30, while an explicit value is stored unchanged.
            dictionary.setInt(SA_OCCUPANCY_ENERGYHOLDTIME, occupancySensor.getEnergyHoldTime() != null ?
                    occupancySensor.getEnergyHoldTime().intValue() : Math.round((occupancySensor.getHoldTime() / 2)));
            // A missing ESM flag is stored as true, so sensors saved without that setting count as
            // ESM-enabled.
            dictionary.setBoolean(SA_OCCUPANCY_IS_ESM_ENABLED, occupancySensor.getIsEsmEnabled() != null ?
                    occupancySensor.getIsEsmEnabled().booleanValue() : true);

            dictionary.setBoolean(SA_OCCUPANCY_TESTMODE, occupancySensor.isTestMode());
            dictionary.setInt(SA_OCCUPANCY_OCCUPIED_LEVEL, occupancySensor.getOccupiedLevel());
            // Default energy level is half the occupied level. For example, an occupied level of
            // 80 with no energy level set stores 40.
            dictionary.setInt(SA_OCCUPANCY_ENERGY_LEVEL, occupancySensor.getEnergyLevel() != null ?
                    occupancySensor.getEnergyLevel().intValue() : Math.round((occupancySensor.getOccupiedLevel() / 2)));
            dictionary.setInt(SA_OCCUPANCY_UNOCCUPIED_LEVEL, occupancySensor.getUnoccupiedLevel());
            return dictionary;
        }
        return null;
    }

    /**
     * Stores the current daylight reading, whether the sensor is on, and an optional calibration
     * record. A null sensor gives null.
     */
    public Dictionary getDaylightSensor(DaylightSensor daylightSensor) {
        if (daylightSensor != null) {
            MutableDictionary dictionary = new MutableDictionary();
            dictionary.setInt(SA_DAYLIGHT_READING, daylightSensor.getReading());
            dictionary.setBoolean(SA_DAYLIGHT_SENSORSTATE, daylightSensor.isSensorState());
            dictionary.setDictionary(SA_CALIBRATE, getDaylightCalibrate(daylightSensor.getCalibrate()));
            return dictionary;
        }
        return null;
    }

    /**
     * Calibration data: target level, unit string, current reading, work surface stored as a
     * double, and two flags, one for calibrated and one for auto-calibration. Null input gives
     * null.
     */
    public Dictionary getDaylightCalibrate(Calibrate calibrate) {
        if (calibrate != null) {
            MutableDictionary dictionary = new MutableDictionary();
            dictionary.setInt(SA_CALIBRATE_LEVEL, calibrate.getLevel());
            dictionary.setString(SA_CALIBRATE_UNIT, calibrate.getUnit());
            dictionary.setInt(SA_CALIBRATE_CURRENT_READING, calibrate.getCurrentReading());
            dictionary.setDouble(SA_CALIBRATE_WORKSURFACE, calibrate.getWorkSurface());
            dictionary.setBoolean(SA_CALIBRATE_IS_CALIBRATED, calibrate.isCalibrated());
            dictionary.setBoolean(AUTO_CALIBRATION, calibrate.isAutoCalibration());
            return dictionary;
        }
        return null;
    }

    /**
     * Dimmable level plus an optional trim-setting dictionary. Null input gives null.
     */
    public Dictionary getDimmable(Dimmable dimmable) {
        if (dimmable != null) {
            MutableDictionary dictionary = new MutableDictionary();
            dictionary.setInt(SA_DIMMABLE_LEVEL, dimmable.getLevel());
            dictionary.setDictionary(SA_TRIMSETTING, getTrimSettings(dimmable.getTrimSetting()));
            return dictionary;
        }
        return null;
    }

    /**
     * Trim settings store only the minimum and maximum levels as integers. Null input gives null.
     */
    public Dictionary getTrimSettings(TrimSetting trimSetting) {
        if (trimSetting != null) {
            MutableDictionary dictionary = new MutableDictionary();
            dictionary.setInt(SA_TRIMSETTING_MIN, trimSetting.getMinLevel());
            dictionary.setInt(SA_TRIMSETTING_MAX, trimSetting.getMaxLevel());
            return dictionary;
        }
        return null;
    }

    /**
     * @param deviceDetailsDB
     * @return
     * @Method This method is to get the device from CBL and set it to the Model class
     */
    private DeviceDetailsResponseDB getDeviceDetailsResponse(DeviceDetailsDB deviceDetailsDB) {
        // Builds the response view from a model that already has its document id. Scalar fields
        // are copied, a null updatedBy becomes an empty string, and linked ids are resolved into
        // full records through the injected helpers.
        DeviceDetailsResponseDB deviceDetailsResponseDB = new DeviceDetailsResponseDB();

        deviceDetailsResponseDB.setName(deviceDetailsDB.getName().trim());
        deviceDetailsResponseDB.setDeviceType(deviceDetailsDB.getDeviceType());
        deviceDetailsResponseDB.setDeviceSubType(deviceDetailsDB.getDeviceSubType());
        deviceDetailsResponseDB.setLightLevel(deviceDetailsDB.getLightLevel());
        deviceDetailsResponseDB.setsupportsNonDimmableZone(deviceDetailsDB.getsupportsNonDimmableZone());
        deviceDetailsResponseDB.setId(deviceDetailsDB.getId());
        deviceDetailsResponseDB.setDeviceAddress(deviceDetailsDB.getDeviceAddress());
        deviceDetailsResponseDB.setConfigurationStatus(deviceDetailsDB.isConfigurationStatus());

        // These lookups use the ids kept in the stored arrays. The daylight set is found by the
        // device's own id, and there is no daylight array on the device document.
        deviceDetailsResponseDB.setAreas(getAreaInDevices(deviceDetailsDB));
        deviceDetailsResponseDB.setDaylightSet(iDaylightSetDBHelper.getDaylightSet(deviceDetailsDB.getId()));
        deviceDetailsResponseDB.setOccupancySet(getOccupancyInDevice(deviceDetailsDB));
        deviceDetailsResponseDB.setZones(getZonesInDevice(deviceDetailsDB));
        deviceDetailsResponseDB.setCreatedBy(deviceDetailsDB.getCreatedBy());
        deviceDetailsResponseDB.setCreatedTime(deviceDetailsDB.getCreatedTime());
        deviceDetailsResponseDB.setUpdatedBy(deviceDetailsDB.getUpdatedBy() == null ? "" : deviceDetailsDB.getUpdatedBy());
        deviceDetailsResponseDB.setUpdatedTime(deviceDetailsDB.getUpdatedTime());
        deviceDetailsResponseDB.setDeviceActionInfo(deviceDetailsDB.getDeviceActionInfo());
        deviceDetailsResponseDB.setWallStationConfig(deviceDetailsDB.getWallStationConfig());
        deviceDetailsResponseDB.setStandaloneDeviceInfo(deviceDetailsDB.getStandaloneDeviceInfo());

        return deviceDetailsResponseDB;

    }

    /**
     * Resolves each stored area id through the area helper, keeping the order of the device's
     * areas array. Whatever the helper returns is added as is.
     */
    private ArrayList<AreaDetailsDB> getAreaInDevices(DeviceDetailsDB deviceDetailsDB) {
        ArrayList<AreaDetailsDB> list = new ArrayList<>();
        if (deviceDetailsDB.getAreas() != null) {
            for (DeviceInfo area : deviceDetailsDB.getAreas()) {
                list.add(iAreaDBHelper.getArea(area.getId()));
            }
        }
        return list;
    }

    /**
     * Resolves each zone id through the zone helper in array order. The result is an empty list
     * when the device has no zones.
     */
    private ArrayList<ZoneDetailsDB> getZonesInDevice(DeviceDetailsDB deviceDetailsDB) {
        ArrayList<ZoneDetailsDB> list = new ArrayList<>();
        if (deviceDetailsDB.getZones() != null) {
            for (DeviceInfo zone : deviceDetailsDB.getZones()) {
                list.add(iZoneDBHelper.getZone(zone.getId()));
            }
        }
        return list;
    }

    /**
     * Resolves each occupancy-set id through the occupancy helper in array order. The result is an
     * empty list when the model's occupancy list is null or empty.
     */
    private ArrayList<OccupancySetDetailsDB> getOccupancyInDevice(DeviceDetailsDB deviceDetailsDB) {
        ArrayList<OccupancySetDetailsDB> list = new ArrayList<>();
        if (deviceDetailsDB.getOccupancySet() != null) {
            for (DeviceInfo occupancy : deviceDetailsDB.getOccupancySet()) {
                list.add(iOccupancySetDBHelper.getOccupancySet(occupancy.getId()));
            }
        }
        return list;
    }
}
