/*
 * Stores sensor set records as Couchbase Lite documents and reads them back as SensorSetDetailsDB
 * objects. Writes go through sensorSetMutableDoc, which stamps the created or updated fields and
 * copies the area, sensor id and assigned OLDL list into the document. Reads run QueryBuilder
 * queries that select all properties plus the document id, then convert each row to a model
 * through Gson. Lookups are by area property, by document id or by stored sensor id, and
 * deleteByDeviceId reuses the sensor id lookup. Every method works on the one Database obtained
 * from DatabaseHelper when the helper is built.
 */
package com.sydalor.cordova.wlx.lighting.database.sensorset;

import android.util.Log;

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
import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.exceptions.DBException;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.database.DBConstant;
import com.sydalor.cordova.wlx.lighting.database.callback.ISensorSet;
import com.sydalor.cordova.wlx.lighting.database.helper.DatabaseHelper;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.AssignedOLDL;
import com.sydalor.cordova.wlx.lighting.database.sensorset.models.SensorSetDetailsDB;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SensorSetDBHelper implements ISensorSet {

  private final String TAG = getClass().getName();

  /**
   * Shared Couchbase Lite database taken from DatabaseHelper; every query, save and delete in this
   * class runs against it.
   */
  private Database database;

  @Inject
  public SensorSetDBHelper() {
    // A failure to get the database is only printed here, so the field can still be null after
    // construction.
    try {
      this.database = DatabaseHelper.getInstance().getDatabase();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * A non-empty id from details becomes the document id; otherwise Couchbase Lite generates one.
   * Returns the saved id; a failed save is logged and thrown as a DBException.
   */
  @Override
  public String createSensorSet(SensorSetDetailsDB details)
    throws DBException {
    String id = null;
    try {
      MutableDocument mutableDoc = null;
      if (details.getId() != null && details.getId().length() > 0) {
        // Passing false selects the create branch, which fills created-by, the created time and an
        // empty updated-by.
        mutableDoc =
          sensorSetMutableDoc(
            new MutableDocument(details.getId()),
            details,
            false
          );
      } else {
        mutableDoc = sensorSetMutableDoc(new MutableDocument(), details, false);
      }
      database.save(mutableDoc);
      // The id is read after save so that an id generated by Couchbase Lite is the one returned.
      id = mutableDoc.getId();
    } catch (CouchbaseLiteException e) {
      CooperLog.e(TAG, "Error creating SensorSet: " + e.getMessage());
      throw new DBException(e.getMessage(), e);
    }
    return id;
  }

  @Override
  public List<SensorSetDetailsDB> getSensorSetsByArea(String area)
    throws CouchbaseLiteException {
    List<SensorSetDetailsDB> sensorSetList = new ArrayList<>();
    // Aliasing the data source makes SelectResult.all() nest every property under the SENSORSET_DS
    // key of each row, which is why rows are read with getDictionary on that alias.
    DataSource defaultDb = DataSource
      .database(database)
      .as(DBConstant.SENSORSET_DS);

    SelectResult documents = SelectResult.all().from(DBConstant.SENSORSET_DS);
    // Only the area property is compared, so any document in the database with an equal area value
    // matches, whatever its document type.
    Expression docTypeExpression = Expression
      .property(DBConstant.SENSORSET_AREA)
      .from(DBConstant.SENSORSET_DS);

    ResultSet rs = QueryBuilder
      .select(
        documents,
        SelectResult
          .expression(Meta.id.from(DBConstant.SENSORSET_DS))
          .as(DBConstant.SENSOR_UNIQUE_ID)
      )
      .from(defaultDb)
      .where(docTypeExpression.equalTo(Expression.string(area)))
      .execute();
    // When no rows match, the method returns an empty list rather than null.
    if (rs != null) {
      for (Result result : rs) {
        Dictionary doc = result.getDictionary(DBConstant.SENSORSET_DS);
        String documentId = result.getString(DBConstant.SENSOR_UNIQUE_ID);
        Map<String, Object> objectMap = doc.toMap();

        // Each row's property map becomes a JSON tree and then a model, so stored property names
        // are matched against SensorSetDetailsDB the way Gson maps it.
        Gson gson = new GsonBuilder().create();

        SensorSetDetailsDB sensorSetDetails = gson.fromJson(
          gson.toJsonTree(objectMap),
          SensorSetDetailsDB.class
        );
        // sensorSetMutableDoc never writes the id into the document body, so the id comes from the
        // meta id column selected as SENSOR_UNIQUE_ID.
        sensorSetDetails.setId(documentId);
        sensorSetList.add(sensorSetDetails);
      }
    }
    return sensorSetList;
  }

  @Override
  public SensorSetDetailsDB getSensorSet(String setId)
    throws CouchbaseLiteException {
    DataSource defaultDb = DataSource
      .database(database)
      .as(DBConstant.SENSORSET_DS);

    // The where clause matches the document id itself, so at most one row comes back; query errors
    // propagate to the caller.
    Expression docId = Meta.id.from(DBConstant.SENSORSET_DS);

    Dictionary doc = null;
    ResultSet results = QueryBuilder
      .select(
        SelectResult.all().from(DBConstant.SENSORSET_DS),
        SelectResult.expression(docId).as(DBConstant.SENSOR_UNIQUE_ID)
      )
      .from(defaultDb)
      .where(
        Meta.id
          .from(DBConstant.SENSORSET_DS)
          .equalTo(Expression.string(setId))
      )
      .execute();
    if (results != null) {
      for (Result result : results) {
        doc = result.getDictionary(DBConstant.SENSORSET_DS);
        String documentId = result.getString(DBConstant.SENSOR_UNIQUE_ID);
        Map<String, Object> map = doc.toMap();
        Gson gson = new GsonBuilder().create();

        SensorSetDetailsDB sensorSetDetails = gson.fromJson(
          gson.toJsonTree(map),
          SensorSetDetailsDB.class
        );
        sensorSetDetails.setId(documentId);
        // Returns on the first row; when there is no row, control reaches the null below.
        return sensorSetDetails;
      }
    }
    return null;
  }

  @Override
  public SensorSetDetailsDB getSensorSetByDeviceId(String deviceId) {
    DataSource defaultDb = DataSource
      .database(database)
      .as(DBConstant.SENSORSET_DS);

    Expression docId = Meta.id.from(DBConstant.SENSORSET_DS);

    Dictionary doc = null;

    SelectResult selectStatement = SelectResult
      .all()
      .from(DBConstant.SENSORSET_DS);
    // ASSIGNED_SENSORSET_ID holds the value that sensorSetMutableDoc copies from getSensorId(), so
    // this lookup is by sensor id, not by document id.
    Expression isAssignedExpressionEqTo = Expression
      .property(DBConstant.ASSIGNED_SENSORSET_ID)
      .from(DBConstant.SENSORSET_DS);

    Query query = QueryBuilder
      .select(
        selectStatement,
        SelectResult.expression(docId).as(DBConstant.SENSOR_UNIQUE_ID)
      )
      .from(defaultDb)
      .where(isAssignedExpressionEqTo.equalTo(Expression.string(deviceId)));
    try {
      ResultSet results = query.execute();
      if (results != null) {
        // When several sets carry the same sensor id, only the first row in result order is
        // returned.
        for (Result result : results) {
          doc = result.getDictionary(DBConstant.SENSORSET_DS);
          String documentId = result.getString(DBConstant.SENSOR_UNIQUE_ID);
          Map<String, Object> map = doc.toMap();
          Gson gson = new GsonBuilder().create();

          SensorSetDetailsDB sensorSetDetails = gson.fromJson(
            gson.toJsonTree(map),
            SensorSetDetailsDB.class
          );
          sensorSetDetails.setId(documentId);
          return sensorSetDetails;
        }
      }
    } catch (CouchbaseLiteException e) {
      // A query failure is printed and the method falls through to null, which is the same result
      // as no match.
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public void updateSensorSet(
    String setId,
    SensorSetDetailsDB sensorSetDetails
  ) {
    // The existing document is loaded so that its created fields are kept; the update branch of
    // sensorSetMutableDoc rewrites only updated-by and the updated time before the shared fields.
    Document document = database.getDocument(setId);
    if (document != null) {
      MutableDocument mutableDocument = document.toMutable();
      try {
        database.save(
          sensorSetMutableDoc(mutableDocument, sensorSetDetails, true)
        );
      } catch (CouchbaseLiteException e) {
        // A save failure is only printed; the method returns normally either way.
        e.printStackTrace();
      }
    } else {
      Log.e(TAG, "Document not found " + setId);
    }
  }

  @Override
  public boolean deleteByDeviceId(String id) {
    // The document is found through the sensor id lookup and then fetched again by its id for
    // deletion. True means a document was deleted; false means none matched or the delete threw.
    SensorSetDetailsDB sensorSetByDeviceId = getSensorSetByDeviceId(id);
    if (sensorSetByDeviceId != null) {
      Document document = database.getDocument(sensorSetByDeviceId.getId());
      try {
        database.delete(document);
        return true;
      } catch (CouchbaseLiteException e) {
        e.printStackTrace();
        return false;
      }
    }
    return false;
  }

  public boolean deleteByDeviceId_oldlID(
    String deviceID,
    String oldlSetID,
    SensorSetDetailsDB sensorSetDetailsDB
  ) {
    Document document = null;
    if (sensorSetDetailsDB != null) {
      for (
        AssignedOLDL oldl : sensorSetDetailsDB.getAssignedOLDL()
      ) if (!oldl.getOldlSetId().equals(oldlSetID)) {
        document = database.getDocument(sensorSetDetailsDB.getId());
      }
      try {
        database.delete(document);
        return true;
      } catch (CouchbaseLiteException e) {
        e.printStackTrace();
        return false;
      }
    }
    return false;
  }

  private MutableDocument sensorSetMutableDoc(
    MutableDocument doc,
    SensorSetDetailsDB sensorSetDetails,
    boolean update
  ) {
    // On update, both updated fields come from the caller's details, so the caller supplies the
    // updated time string.
    if (update) {
      doc
        .setString(DBConstant.UPDATED_BY, sensorSetDetails.getUpdatedBy())
        .setString(DBConstant.UPDATED_TIME, sensorSetDetails.getUpdatedTime());
    } else {
      // On create, a null createdBy becomes an empty string and updatedBy starts empty. The
      // created and updated times are both set to the current date in the default format.
      doc
        .setValue(
          DBConstant.CREATED_BY,
          sensorSetDetails.getCreatedBy() != null
            ? sensorSetDetails.getCreatedBy()
            : ""
        )
        .setString(
          DBConstant.CREATED_TIME,
          Utility.getDateInFormat(Constants.Default.DATE_FORMAT)
        )
        .setString(DBConstant.UPDATED_BY, "")
        .setString(
          DBConstant.UPDATED_TIME,
          Utility.getDateInFormat(Constants.Default.DATE_FORMAT)
        );
    }

    // These fields are written on both paths, so an update replaces the area, the sensor id and
    // the whole assigned OLDL array with the values in the details. A null OLDL list stores a null
    // value instead of an array.
    doc
      .setString(DBConstant.DOCUMENT_TYPE, DBConstant.SENSORSET_DT)
      .setString(DBConstant.SENSORSET_AREA, sensorSetDetails.getSensor_area())
      .setString(
        DBConstant.ASSIGNED_SENSORSET_ID,
        sensorSetDetails.getSensorId()
      )
      .setArray(
        DBConstant.ASSIGNED_OLDL_SET,
        sensorSetDetails.getAssignedOLDL() != null
          ? getAssignOldlset(sensorSetDetails)
          : null
      );

    // The same document that was passed in is returned, now filled, for the caller to save.
    return doc;
  }

  /**
   * Each AssignedOLDL becomes one dictionary holding its index, OLDL address and OLDL set id, in
   * list order; for example, two entries give a two-element array. A null list yields an empty
   * array.
   */
  private MutableArray getAssignOldlset(
    SensorSetDetailsDB sensorSetDetails
  ) {
    MutableArray mutableArray = new MutableArray();
    List<AssignedOLDL> list = sensorSetDetails.getAssignedOLDL();

    if (list != null) {
      for (int i = 0; i < list.size(); i++) {
        mutableArray.addDictionary(
          new MutableDictionary()
            .setInt(
              DBConstant.ASSIGNED_SENSORSET_Index,
              list.get(i).getIndex()
            )
            .setInt(DBConstant.OLDLADDRESS, list.get(i).getOldlAddress())
            .setString(
              DBConstant.ASSIGNED_SENSORSET_OLDL_ID,
              list.get(i).getOldlSetId()
            )
        );
      }
    }
    return mutableArray;
  }
}
