/*
 * Defines, as public static String fields of one class with no methods, a database name,
 * collection names and the field keys under which records about sites, floors, areas, zones,
 * devices, scenes, occupancy and daylight sets, templates, sync and discovery are written and
 * read. Other code shares these values by reading the fields directly. The only code that runs is
 * static initialization, which fills the fields top to bottom the first time the class is used and
 * builds each _DS name by appending "DS" to its _DT name. Many fields carry the same literal under
 * different names, and several near-identical keys differ only in case or spelling, so the field
 * chosen decides the exact key text.
 */
package com.sydalor.cordova.wlx.lighting.database;

/**
 * Every member is static, so callers use the class name and never need an instance. The fields are
 * not final, so an assignment from any code changes the value every later reader sees, for the
 * whole process.
 */
public class DBConstant {

    //----------------------------------------------------------------
    // / GLOBAL DB Parameters
    // ----------------------------------------------------------------
    public static String DB_NAME = "wlx_lighting";
    /**
     * Holds the key text "dbVersion", not a version. The version text "1.0.0" is the separate
     * field DB_VERSION_100 at the bottom of the class, and neither field is derived from the
     * other.
     */
    public static String DB_VERSION = "dbVersion";

    // ----------------------------------------------------------------
    // / GLOBAL DATASTORE NAMES
    // ----------------------------------------------------------------
    public static String SITE_DT = "Sites";
    /**
     * Evaluated once during class initialization, giving "Sites" + "DS" = "SitesDS". Java runs
     * static initializers in source order and rejects a simple-name forward reference, so each _DS
     * line has to stay below the _DT line it reads.
     */
    public static String SITES_DS = SITE_DT+"DS";

    /**
     * Each _DT/_DS pair below follows the same rule, for example "Users" becomes "UsersDS" and
     * "Floors" becomes "FloorsDS".
     */
    public static String USERS_DT = "Users";
    /**
     * Computed only once, so a later assignment to USERS_DT leaves this field at "UsersDS";
     * nothing recomputes the concatenation.
     */
    public static String USERS_DS = USERS_DT+"DS";

    public static String FLOORS_DT = "Floors";
    public static String FLOORS_DS = FLOORS_DT+"DS";

    /**
     * The value is the singular "Area", unlike "Sites", "Users" and "Floors", so AREA_DS is
     * "AreaDS". The record key AREAS is the separate lowercase plural "areas".
     */
    public static String AREA_DT = "Area";
    public static String AREA_DS = AREA_DT+"DS";

    public static String ZONE_DT = "Zone";
    public static String ZONE_DS = ZONE_DT+"DS";

    public static String OCCUPANCY_SET_DT = "OccupancySet";
    public static String OCCUPANCY_SET_DS = OCCUPANCY_SET_DT+"DS";

    public static String DEVICE_DT = "Device";
    public static String DEVICE_DS = DEVICE_DT+"DS";

    /**
     * The text is "Daylight", without "Set", so DAYLIGHTSET_DS evaluates to "DaylightDS".
     */
    public static String DAYLIGHTSET_DT = "Daylight";
    public static String DAYLIGHTSET_DS = DAYLIGHTSET_DT+"DS";

    public static String SCENE_DT = "Scene";
    public static String SCENE_DS = SCENE_DT+"DS";

    public static String SYNC_DT = "Sync";
    public static String SYNC_DS = SYNC_DT+"DS";

    /**
     * Plural "SensorSets", so the derived store name is "SensorSetsDS".
     */
    public static String SENSORSET_DT = "SensorSets";
    public static String SENSORSET_DS = SENSORSET_DT+"DS";

    /**
     * Gives "TemplateStandaloneDS"; the network pair below works the same way and gives
     * "TemplateNetworkDS".
     */
    public static String TEMPLATE_STANDALONE_DT = "TemplateStandalone";
    public static String TEMPLATE_STANDALONE_DS = TEMPLATE_STANDALONE_DT+"DS";

    public static String TEMPLATE_NETWORK_DT = "TemplateNetwork";
    public static String TEMPLATE_NETWORK_DS = TEMPLATE_NETWORK_DT+"DS";

    // ----------------------------------------------------------------
    // / GLOBAL NODE LEVEL KEYS
    // ----------------------------------------------------------------
    public static String TYPE = "type";
    public static String SOURCE = "source";
    public static String ACTION = "action";
    /**
     * The literal "id" is repeated by CCI_ID, DEVICE_ZONE_ID, DEVICE_AREA_ID, STANDALONE_ID,
     * NETWORK_ID, NETWORK_SCENE_ID, SENSOR_UNIQUE_ID, OUTPUT_DEVICE_ZONEORDEVICEID and
     * DR_ASSIGNED_ZONE_ID. These are separate fields with equal values, so reassigning one leaves
     * the others unchanged.
     */
    public static String ID = "id";
    /**
     * The underscore makes "c_id" a different key from NODE_CID ("cid"), because string keys match
     * exactly.
     */
    public static String C_ID = "c_id";
    public static String IVINDEX = "ivIndex";
    public static String SEQUENCE_NUMBER = "sequenceNumber";
    /**
     * "lock" and LOCKED ("locked") are separate keys, and a lookup with one will not find data
     * stored under the other.
     */
    public static String LOCK = "lock";
    /**
     * "name" is shared by about a dozen other fields, including CCI_NAME, NODE_ELEMENT_NAME,
     * AREA_GROUP_NAME, STANDALONE_NAME and STANDALONE_NAMES.
     */
    public static String NAME = "name";
    public static String CLIENT = "client";
    public static String BLOB_ID = "blobId";
    public static String AREA = "area";
    public static String SITE = "site";
    public static String SITE_TYPE = "siteType";
    public static String SUPERFICIES = "superficies";
    public static String GAIN = "gain";
    /**
     * Distinct from FLOOR_DOC_ID ("floorDocId") just below; the two keys never alias.
     */
    public static String FLOOR_ID = "floorId";
    public static String DEVICE_STATE = "deviceState";
    public static String DOCUMENT_TYPE = "documentType";
    /**
     * The binding keys come in pairs; the unbind forms are spelled "unBindFromZone" and
     * "unBindFromOccupancy" with a capital B, so they must be copied exactly rather than built
     * from the bind forms.
     */
    public static String BIND_TO_ZONE = "bindToZone";
    public static String UNBIND_FROM_ZONE = "unBindFromZone";
    public static String OLD_ZONE_ID = "oldZoneId";
    public static String NEW_ZONE_ID = "newZoneId";
    public static String OLD_OCCUPANCY_ID = "oldOccupancyId";
    public static String NEW_OCCUPANCY_ID = "newOccupancyId";
    public static String BIND_TO_OCCUPANCY = "bindToOccupancy";
    public static String UNBIND_FROM_OCCUPANCY = "unBindFromOccupancy";
    /**
     * These four ERROR_ values are message texts containing spaces, not camelCase keys, even
     * though they sit among the keys.
     */
    public static String ERROR_SAVING_DOCUMENT = "Error saving document";
    public static String ERROR_UPDATING_DOCUMENT = "Error updating document";
    public static String ERROR_OPENING_DB = "Error opening database";
    public static String ERROR_RUNNING_QUERY = "Error running the query";
    /**
     * The *DocId keys on these lines end in "Id", while several zone-section doc keys end in
     * capital "ID"; matching is case-sensitive.
     */
    public static String FLOOR_DOC_ID = "floorDocId";
    public static String SITE_DOC_ID = "siteDocId";
    public static String STANDALONE_DOC_ID = "standaloneDocId";
    public static String NETWORK_DOC_ID = "networkDocId";

    /**
     * Separate from SITE ("site"), SITE_ID ("siteId") and SITE_DOC_ID ("siteDocId"); each of the
     * four spells a different key.
     */
    public static String PARENT_SITE_ID = "parentSiteId";

    // ----------------------------------------------------------------
    // / Site Level Keys
    // ----------------------------------------------------------------
    public static String UPDATED_BY = "updatedBy";
    /**
     * Same literal as DR_UPDATED_TIME, so either field reads the same entry.
     */
    public static String UPDATED_TIME = "updatedTime";
    public static String CREATED_BY = "createdBy";
    public static String CREATED_TIME = "createdTime";
    public static String ADDRESS = "address";
    public static String CITY = "city";
    /**
     * "state" is also the value of AHO_STATE and MOT_STATE.
     */
    public static String STATE  = "state";
    public static String COUNTRY = "country";
    public static String ZIP = "zip";
    public static String DESCRIPTION = "description";
    public static String LOCKED = "locked";
    public static String LOCKED_BY = "lockedBy";
    public static String LOCKED_BY_EMAIL = "lockedByEmail";
    public static String EMAIL_ADDRESS = "emailAddress";
    /**
     * Equal to ZONE_DEVICE_ID. It differs in case from ZONE_ACTION_DEVICE_ID ("deviceID") and from
     * DEVICE_DOC_ID ("deviceDocID").
     */
    public static String DEVICE_ID = "deviceId";
    public static String SITE_MANAGER = "siteManager";
    public static String ISPRIMARY = "isPrimary";
    /**
     * Three different net key spellings exist: "netKey" here, AREA_NET_KEY "netKeySL" and
     * J_NET_KEY "jNetKey".
     */
    public static String NET_KEY = "netKey";
    public static String ENCODED_KEY = "encodedKey";
    /**
     * "keyIndex" is not the same key as the "index" used by the app-key, net-key and zone group
     * constants.
     */
    public static String KEY_INDEX = "keyIndex";
    public static String GROUP_0 = "group0";
    public static String LATITUDE = "latitude";
    public static String LONGITUDE = "longitude";
    /**
     * Singular "appKey"; NODE_APPKEYS is the plural "appKeys".
     */
    public static String APP_KEY = "appKey";

    public static String FLOORS = "floors";
    public static String AREAS = "areas";
    public static String TRIM_SETTING = "trimSetting";
    /**
     * "minLevel" and "maxLevel" are repeated by SETTINGS_MINLEVEL/MAXLEVEL,
     * TRIM_MIN_LEVEL/MAX_LEVEL, NETWORK_ZONEMINLEVEL/MAXLEVEL and SA_TRIMSETTING_MIN/MAX.
     */
    public static String MIN_LEVEL = "minLevel";
    public static String MAX_LEVEL = "maxLevel";

    public static String ROLE_IDS = "roleIds";
    public static String CATEGORY = "category";
    public static String ISDEMO_OR_DEFUALTAREA = "isDemoOrDefaultArea";
    /**
     * Stores "selectedScene", which differs from CCI_SELECT_SCENE ("selectScene").
     */
    public static String SELECT_SCENE = "selectedScene";
    public static String TOTAL_SCENES = "totalScenes";
    public static String ISCLDL_ENABLED = "isCLDLEnabled";
    public static String SCENCE_TO_SCENCE_FADE_TIME = "sceneToSceneFadeTime";
    public static String OFF_TO_SCENCE_FADE_TIME = "offToSceneFadeTime";
    public static String AREA_STATUS = "areaStatus";
    /**
     * Same text as SETTINGS_NAME and STANDALONE_SETTINGS.
     */
    public static String SETTINGS = "settings";
    /**
     * "level" is shared by ZONE_SCENE_LEVEL, CCI_MANUAL_ZONE_LEVEL, SCENE_LEVEL, several NETWORK_
     * level keys and the SA_ dimmable and calibrate levels.
     */
    public static String LEVEL = "level";
    public static String PERMISSIONS = "permissions";
    public static String ZONES = "zones";
    /**
     * Equal to ZONE_DEVICES; SCENES on the next line likewise equals ZONE_SCENES.
     */
    public static String DEVICES = "devices";
    public static String SCENES = "scenes";
    public static String DAYLIGHTSETS = "daylightSets";
    public static String OCCUPANCYSETS = "occupancySets";

    //siteVersion related keys
    public static String SITE_UPDATED_FLAG = "siteUpdatedFlag";
    /**
     * Pairs with SITE_UPDATED_FLAG above; both are plain keys with no value rules enforced here.
     */
    public static String SITE_VERSION_NUMBER = "siteVersionNumber";

    //Area related Keys (Areas in UI)
    public static String ISREACHABLE = "isReachable";
    public static String SITE_ID = "siteId";
    public static String AREA_DOC_ID = "areaDocId";

    //Site transfer related keys
    public static String IS_SITE_TRANSFERRED = "isSiteTransferred";
    /**
     * The value reads "transfereeEmail", which is longer than the field name suggests.
     */
    public static String TRANSFEREE_MAIL = "transfereeEmail";
    /**
     * Same literal as SYNC_LAST_SYNC_TIME in the sync section.
     */
    public static String LAST_SYNC_TIME = "lastSyncTime";

    // ----------------------------------------------------------------
    // / AREAS
    // ----------------------------------------------------------------
    public static String AREA_NET_KEY = "netKeySL";
    /**
     * Value "networkId"; DISCOVERY_NETWORK_ID is the snake_case "network_id", a different key.
     */
    public static String DEVICE_NETWORK_ID = "networkId";
    public static String MODULE_TYPE = "moduleType";
    public static String MODULE_ADDRESS = "moduleAddress";
    /**
     * "provisionerSL" differs from J_PROVISIONER ("jprovisioner", lowercase p) used by the
     * template keys.
     */
    public static String AREA_PROVISIONER = "provisionerSL";
    /**
     * Word order in the value is "uuidIdentifier", the reverse of the field name.
     */
    public static String IDENTIFIER_UUID = "uuidIdentifier";
    public static String AREA_NETWORK_INFO = "networkInfoSL";
    /**
     * "groupInfoSL" is also the value of ZONE_GROUP_INFO, OCC_GROUP_INFO, DAYLIGHT_GROUP_INFO and
     * SENSORSET_GROUPINFOSL, five fields in all; GROUP_INFO and J_GROUP_INFO are different keys.
     */
    public static String AREA_GROUP_INFO = "groupInfoSL";
    public static String AREA_TEMPLATE_ID = "templateId";
    public static String AREA_TEMPLATE_NAME = "templateName";
    public static String AREA_TEMPLATE_TYPE = "templateType";
    public static String AREA_TEMPLATE_ISDEFAULT = "isDefault";
    /**
     * Despite the _NAME suffix the value is "settings", identical to SETTINGS.
     */
    public static String SETTINGS_NAME = "settings";
    public static String SETTINGS_HOLDTIME = "holdTime";
    public static String SETTINGS_ENERGYHOLDTIME = "energyHoldTime";
    /**
     * "isEsmEnabled" appears under five field names: this one, IS_ESM_ENABLED, STANDALONE_,
     * NETWORK_OCCUPANCY_ and SA_OCCUPANCY_IS_ESM_ENABLED.
     */
    public static String SETTINGS_IS_ESM_ENABLED = "isEsmEnabled";
    public static String SETTINGS_TESTMODE = "testMode";
    public static String SETTINGS_OCCUPIEDLEVEL = "occupiedLevel";
    public static String SETTINGS_UNOCCUPIEDLEVEL = "unoccupiedLevel";
    public static String SETTINGS_ENERGYLEVEL = "energyLevel";
    public static String SETTINGS_MINLEVEL = "minLevel";
    public static String SETTINGS_MAXLEVEL = "maxLevel";
    /**
     * Same text as CCI_DEMAND_RESPONSE.
     */
    public static String DEMAND_RESPONSE = "demandResponse";
    /**
     * Lowercase h in "afterhoursOccupancy"; CCI_AFTER_HOURS is the unrelated "afterHoursOCS".
     */
    public static String AFTERHOURS_OCCUPANCY = "afterhoursOccupancy";
    public static String MANUAL_OVERRIDE_TIMER = "manualOverrideTimer";

    //networkInfoSL
    public static String AREA_NETWORK_VERSION = "version";
    public static String AREA_NETWORK_MESH_UUID = "meshUUID";
    public static String AREA_NETWORK_MESH_NAME = "meshName";
    /**
     * "timeStamp" here differs in case from AREA_NET_KEY_TIME_STAMP ("timestamp").
     */
    public static String AREA_NETWORK_MESH_TIMESTAMP = "timeStamp";

    //appKeys in networkInfoSL
    public static String AREA_APP_KEY_NAME = "name";
    /**
     * These app-key values match the ZONE_APP_KEY_ constants one for one ("name", "index", "key",
     * "oldKey", "boundNetKey").
     */
    public static String AREA_APP_KEY_INDEX = "index";
    public static String AREA_APP_KEY_KEY = "key";
    public static String AREA_APP_KEY_OLD_KEY = "oldKey";
    public static String AREA_APP_KEY_BOUND_NET_KEY = "boundNetKey";

    //netKeySL Object
    public static String AREA_NET_KEY_NAME = "name";
    public static String AREA_NET_KEY_INDEX = "index";
    public static String AREA_NET_KEY_PHASE = "phase";
    public static String AREA_NET_KEY_TIME_STAMP = "timestamp";
    public static String AREA_NET_KEY_KEY = "key";
    public static String AREA_NET_KEY_MINSECURITY = "minSecurity";
    public static String AREA_NET_KEY_OLDKEY = "oldKey";
    /**
     * Written as a literal dotted string, not built from AREA_NET_KEY and AREA_NET_KEY_KEY, so a
     * change to either of those fields leaves this value at "netKeySL.key".
     */
    public static String AREA_NET_KEY_SL_KEY = "netKeySL.key";

    //groupInfosl
    public static String AREA_GROUP_NAME = "name";
    /**
     * "address" is also the value of ADDRESS, ZONE_GROUP_ADDRESS and NODE_PUBLISH_ADDRESS.
     */
    public static String AREA_GROUP_ADDRESS = "address";
    public static String AREA_GROUP_APPKEY_INDEX = "appKeyIndex";
    public static String AREA_GROUP_PARENT_ADDRESS = "parentAddress";

    // provisioner related keys in Area
    public static String AREA_PROVISIONER_NAME = "provisionerName";
    public static String AREA_PROVISIONER_UUID = "provisionerUuid";

    /**
     * Three range keys for the provisioner; the unicast range is read with lowAddress/highAddress
     * and the scene range with firstScene/lastScene below.
     */
    public static String AREA_PROVISIONER_ALLOCATED_UNICAST_RANGE = "allocatedUnicastRange";
    public static String AREA_PROVISIONER_ALLOCATED_GROUP_RANGE = "allocatedGroupRange";
    public static String AREA_PROVISIONER_ALLOCATED_SCENE_RANGE = "allocatedSceneRange";

    // UnicastRange in provisionerSL
    public static String AREA_ALLOCATED_RANGE_LOW_ADDRESS = "lowAddress";
    public static String AREA_ALLOCATED_RANGE_HIGH_ADDRESS = "highAddress";

    // SceneRange in provisionerSL
    public static String AREA_ALLOCATED_RANGE_FIRST_SCENE = "firstScene";
    /**
     * Scene ranges use a first/last pair rather than low/high, so the two kinds of range are not
     * read with the same keys.
     */
    public static String AREA_ALLOCATED_RANGE_LAST_SCENE = "lastScene";

    /**
     * Same literal as DISCOVERY_STATUS.
     */
    public static String STATUS = "status";

    // Area Template Keys
    public static String AREA_TEMPLATE = "template";

    // ----------------------------------------------------------------
    // / ZONES
    // ----------------------------------------------------------------
     public static String GENERIC_ON_OFF = "genericOnOff";
     /**
      * "groupInfo" has no "SL" suffix, so it is a different key from ZONE_GROUP_INFO.
      */
     public static String GROUP_INFO = "groupInfo";
     /**
      * The snake_case "*_area" keys (zone_area, occ_area, daylight_area, sensor_area) are all
      * distinct from each other and from AREA ("area").
      */
     public static String ZONE_AREA = "zone_area";
     public static String ZONE_ADDRESS = "zoneAddress";
     public static String ZONE_DOC_ID = "zoneDocId";
     /**
      * These doc keys end in capital "ID" ("daylightSetDocID", "occSetDocID", "deviceDocID",
      * "sceneDocID"), while ZONE_DOC_ID ends in "Id".
      */
     public static String DAYLIGHT_SET_DOC_ID = "daylightSetDocID";
     public static String OCC_SET_DOC_ID = "occSetDocID";
     public static String DEVICE_DOC_ID = "deviceDocID";
     public static String SCENE_DOC_ID = "sceneDocID";
     public static String ZONE_SCENES = "scenes";
     public static String ZONE_DEVICES = "devices";
     public static String ZONE_DEVICE_ID = "deviceId";
     public static String ZONE_DEVICE_TYPE = "deviceType";
     public static String ZONE_DEVICE_ADDRESS = "deviceAddress";
     public static String ZONE_SCENE = "scene";
     public static String ZONE_SCENE_ID = "sceneId";
     public static String ZONE_SCENE_LEVEL = "level";
     // Whether the zone is 'ON' or 'OFF'
     public static String ZONE_SCENE_STATE = "isZoneOnOff";
     /**
      * "selected" is shared with CCI_SELECTED and NETWORK_SCENE_ZONESELECTED.
      */
     public static String ZONE_SCENE_SELECTED = "selected";
     // Whether the zone level has changed
     public static String ZONE_SCENE_LEVEL_CHANGED = "isLevelChanged";

    /**
     * Capital "ID" sets this apart from DEVICE_ID and ZONE_DEVICE_ID ("deviceId").
     */
    public static String ZONE_ACTION_DEVICE_ID = "deviceID";
    public static String ZONE_ACTION_INFO = "zoneActionInfo";

    //groupInfosl
    public static String ZONE_GROUP_INFO = "groupInfoSL";
    /**
     * The zone group block mixes group keys with app-key-style keys; "index", "oldKey",
     * "boundNetKey" and "key" equal the AREA_APP_KEY_ values.
     */
    public static String ZONE_GROUP_NAME = "name";
    public static String ZONE_GROUP_ADDRESS = "address";
    public static String ZONE_GROUP_INDEX = "index";
    public static String ZONE_GROUP_PARENT_ADDRESS = "parentAddress";
    public static String ZONE_GROUP_OLD_KEY = "oldKey";
    public static String ZONE_GROUP_BOUND_NET_KEY = "boundNetKey";
    public static String ZONE_GROUP_KEY = "key";

    //appKeys in networkInfoSL
    public static String ZONE_APP_KEY_NAME = "name";
    public static String ZONE_APP_KEY_INDEX = "index";
    public static String ZONE_APP_KEY_KEY = "key";
    public static String ZONE_APP_KEY_OLD_KEY = "oldKey";
    public static String ZONE_APP_KEY_BOUND_NET_KEY = "boundNetKey";

     // ----------------------------------------------------------------
     // / OCCUPANCYSETS
     // ----------------------------------------------------------------
     public static String IS_DEFAULT = "isDefault";
     public static String IS_OCCUPANCYMODE = "isOccupancyMode";
     public static String HOLD_TIME = "holdTime";
     public static String ENERGY_HOLD_TIME = "energyHoldTime";
     public static String IS_ESM_ENABLED = "isEsmEnabled";
     public static String IS_OCCUPIED = "isOccupied";
     public static String IS_AUTO_HOLDTIME = "isAutoHoldTime";
     public static String ASSIGNED_ZONES = "assignedZones";
     public static String ASSIGNED_ZONE = "assignedZone";
     public static String OCC_SET_ADDRESS = "occSetAddress";
     /**
      * Stored as "OLevel", "ELevel" and "UOLevel"; the network template uses "Olevel", "Elevel"
      * and "UOlevel", which do not match these under case-sensitive lookup.
      */
     public static String OLEVEL = "OLevel";
     public static String ELEVEL = "ELevel";
     public static String UOLEVEL = "UOLevel";
     public static String OCC_AREA = "occ_area";
     public static String OCC_GROUP_INFO = "groupInfoSL";
     /**
      * The value is "testMode", while IS_TEST_MODE_ENABLED and DR_IS_TEST_MODE use "isTestMode".
      */
     public static String IS_TESTMODE = "testMode";
     public static String IS_OCCUPANCY_SET_ENABLED = "isOccupancySetEnabled";

    // ----------------------------------------------------------------
    // / DEVICES
    // ----------------------------------------------------------------
    public static String DEVICE_ADDRESS = "deviceAddress";
    public static String IS_CONNECTED_AS_PROXY = "isConnectedAsProxy";
    public static String LIGHTLEVEL = "lightLevel";
    public static String OCCUPANCY_SET = "occupancySet";
    public static String CCI = "cci";
    /**
     * Capital L in "dayLightSet"; DAYLIGHTSETS is "daylightSets", so the two are not
     * interchangeable.
     */
    public static String DAYLIGHT_SET = "dayLightSet";
    public static String IDENTIFYING = "isIdentifying";
    public static String DEVICE_ZONE = "zone";
    /**
     * DEVICE_ZONE_ID and DEVICE_AREA_ID are both "id"; only the enclosing key ("zone" or "area")
     * tells them apart.
     */
    public static String DEVICE_ZONE_ID = "id";
    public static String DEVICE_AREA = "area";
    public static String DEVICE_AREA_ID = "id";
    /**
     * "nodeSL" holds the node fields listed further down under the node object keys.
     */
    public static String NODE_INFO = "nodeSL";

     public static String IS_OCCUPANCY_SENSOR_ENABLED = "isOccupancySensorEnabled";
     public static String SUPPORTS_NON_DIMMABLE_ZONE = "supportsNonDimmableZone";
     public static String DEVICE_ACTION_INFO = "deviceActionInfo";
     /**
      * Value "wallStation" differs from WALLSTATION ("Wallstation") in the case of both the w and
      * the s.
      */
     public static String WALLSTATIONCONFIG = "wallStation";
     public static String CONFIGURATION_STATUS = "configurationStatus";
     public static String SUBTYPEINDEX = "subTypeIndex";
     /**
      * The literals from here through RSP are hyphenated or upper-case words rather than camelCase
      * keys.
      */
     public static String INTEGRATED_SENSOR= "Integrated-Sensor";
     public static String IS_ECO="IS-ECO";
     public static String IS_IHMT= "IS-IHMT";
     public static String IS_ILMT="IS-ILMT";
     public static String IS_OHMT="IS-OHMT";
     public static String IS_OLMT="IS-OLMT";
     public static String LCKPD="LCKPD";
     public static String BKPD="BKPD";
     public static String RSP="RSP";
     /**
      * Value "autoCalibrationEnable" is a different key from AUTO_CALIBRATION ("autoCalibration").
      */
     public static String AUTO_CALIBRATION_SUPPORTED="autoCalibrationEnable";

    //CCI object keys
    public static String CCI_ID = "id";
    public static String CCI_NAME = "name";
    public static String CCI_INPUT = "input";
    public static String CCI_TYPE = "type";
    /**
     * Same text as ACTION; CCI_ACTION_NAME on the next line is again "name".
     */
    public static String CCI_ACTION = "action";
    public static String CCI_ACTION_NAME = "name";
    public static String CCI_ACTION_SELECTED_ID = "selectedObjectId";
    public static String CCI_AFTER_HOURS = "afterHoursOCS";
    public static String CCI_SELECTED = "selected";
    public static String CCI_ALERT_MODE = "alertMode";
    public static String CCI_DEMAND_RESPONSE = "demandResponse";
    public static String CCI_MANUAL_ACTION_MAINTAINED = "manualActionMaintained";
    public static String CCI_NO_CONFIG = "noConfiguration";
    public static String CCI_MANUAL_ACTION_MOMENTARY = "manualActionMomentary";
    public static String CCI_SELECT_SCENE = "selectScene";
    public static String CCI_SCENE_TOGGLE = "sceneToggle";
    public static String CCI_ACTION_OPEN = "openAction";
    public static String CCI_ACTION_CLOSE = "closeAction";
    public static String CCI_SCENE_LEVEL = "sceneLevel";
    public static String CCI_ZONE_LEVEL = "zoneLevel";

    //CCI Scene UUID/id from scene document
    public static String CCI_SCENE_UUID = "sceneUUID";
    //CCI Scene UUID/id from scene zone document
    public static String CCI_SCENE_UNIQUE_ID = "sceneUniqueId";
    //CCI Zone scene
    public static String CCI_ZONE_UUID = "zoneUuid";
    /**
     * "level" here, whereas CCI_ZONE_LEVEL and CCI_MOMENTARY_ZONE_LEVEL are "zoneLevel".
     */
    public static String CCI_MANUAL_ZONE_LEVEL = "level";
    /**
     * Same literal as WS_BUTTON_FADE_RATE.
     */
    public static String CCI_ZONE_FADE_RATE = "fadeRate";

    //scene object
    public static String CCI_SCENE_DOMINANT_SCENE_UUID = "dominantSceneUuid";
    public static String CCI_SCENE_NON_DOMINANT_SCENE_UUID = "nonDominantSceneUuid";

    //zone object
    public static String CCI_ZONE_DOMINANT_LEVEL = "dominantLevel";
    /**
     * Three similar keys, "dominantLevel", "dominantZoneLevel" and "nonDominantZoneLevel", each of
     * which is separate.
     */
    public static String CCI_DOMINANT_ZONE_LEVEL = "dominantZoneLevel";
    public static String CCI_NON_DOMINANT_ZONE_LEVEL = "nonDominantZoneLevel";

    //zones object
    public static String CCI_MOMENTARY_ZONE_UUID = "zoneUuid";
    public static String CCI_MOMENTARY_ZONE_LEVEL = "zoneLevel";
    public static String CCI_MOMENTARY_ZONE_TOGGLE = "zoneToggle";
    /**
     * Equal to ZONE_DEVICE_TYPE; DEVICE_SUB_TYPE is "deviceSubType".
     */
    public static String DEVICE_TYPE = "deviceType";
    public static String DEVICE_SUB_TYPE = "deviceSubType";
    public static String WALLSTATION = "Wallstation";
    public static String WS = "WS";

    //buttonAction object keys
    public static String WS_BUTTON_ID = "buttonId";
    public static String WS_BUTTON_ACTION = "buttonAction";
    public static String WS_BUTTON_FADE_RATE = "fadeRate";
    public static String WS_BUTTON_TARGET_AREA = "targetArea";
    /**
     * "areaId" is nested under the targetArea key from WS_BUTTON_TARGET_AREA, per the grouping
     * comment above.
     */
    public static String WS_BUTTON_TARGET_AREAID = "areaId";
    public static String WS_BUTTON_TARGET_AREALEVEL = "areaLevel";
    public static String WS_BUTTON_SCENE_INFO = "wsSceneInfo";
    public static String WS_SCENEID = "sceneId";
    /**
     * "sceneUniqueId" is repeated by SCENE_UNIQUE_ID, CCI_SCENE_UNIQUE_ID and
     * NETWORK_SCENE_UNIQUEID.
     */
    public static String WS_SCENEUNIQUEID = "sceneUniqueId";
    public static String WS_BUTTON_ZONE_INFO = "wsZoneInfo";
    public static String WS_ZONEID = "zoneId";
    public static String WS_ZONELEVEL = "zoneLevel";

    // nodeSL Object
    public static String DEVICE_NODE_UUID = "nodeUUID";

    //Node object
    public static String NODE_UNICAST_ADDRESS = "unicastAddress";
    public static String NODE_DEVICE_KEY = "deviceKey";
    public static String NODE_SECURITY = "security";
    public static String NODE_NETKEYS = "netKeys";
    public static String NODE_CONFIG_COMPLETE = "configComplete";
    public static String NODE_NAME = "nodeName";
    public static String NODE_CID = "cid";
    public static String NODE_PID = "pid";
    public static String NODE_VID = "vid";
    public static String NODE_CRPL = "crpl";
    public static String NODE_FEATURES = "features";
    public static String NODE_SECURE_NETWORK_BEACON = "secureNetworkBeacon";
    public static String NODE_DEFAULT_TTL = "defaultTTL";
    public static String NODE_NETWORK_TRANSMIT = "networkTransmit";
    /**
     * The value is "relayRetransmit", while the field name reads RELAY_TRANSMIT.
     */
    public static String NODE_RELAY_TRANSMIT = "relayRetransmit";
    public static String NODE_APPKEYS = "appKeys";
    public static String NODE_ELEMENTS = "elements";
    /**
     * Capital L in "blackListed"; the key must be copied exactly.
     */
    public static String NODE_BLACKLISTED = "blackListed";

    //NetKeys object
    public static String NODEKEY_INDEX = "index";
    /**
     * NODEKEY_INDEX reuses "index" like the other index keys.
     */
    public static String NODEKEY_UPDATED = "updated";

    //features object
    public static String NODE_FEATURES_RELAY = "relay";
    public static String NODE_FEATURES_FRIEND = "friend";
    public static String NODE_FEATURES_LOW_POWER = "lowPower";
    public static String NODE_FEATURES_PROXY = "proxy";

    //network transmit object
    public static String NODE_NETWORK_TRANSMIT_COUNT = "count";
    /**
     * "count" and "interval" repeat for the network transmit, relay retransmit and publish
     * retransmit objects; only the parent key distinguishes them.
     */
    public static String NODE_NETWORK_TRANSMIT_INTERVAL = "interval";

    //relaytransmit object
    public static String NODE_RELAY_TRANSMIT_COUNT = "count";
    public static String NODE_RELAY_TRANSMIT_INTERVAL = "interval";

    //elements object
    public static String NODE_ELEMENT_NAME = "name";
    public static String NODE_ELEMENT_INDEX = "index";
    public static String NODE_ELEMENT_LOCATION = "location";
    public static String NODE_ELEMENT_MODELS = "models";

    //model object
    public static String NODE_MODEL_ID = "modelId";
    public static String NODE_MODEL_SUBSCRIBE = "subscribe";
    public static String NODE_MODEL_PUBLISH = "publish";
    public static String NODE_MODEL_BIND = "bind";

    //publish in object
    public static String NODE_PUBLISH_ADDRESS = "address";
    /**
     * These five keys sit under a model's "publish" entry, per the grouping comment above.
     */
    public static String NODE_PUBLISH_TTL = "ttl";
    public static String NODE_PUBLISH_PERIOD = "period";
    public static String NODE_PUBLISH_CREDENTIALS = "credentials";
    public static String NODE_PUBLISH_RETRANSMIT = "retransmit";

    //retransmit object
    public static String NODE_PUBLISH_RETRANSMIT_COUNT = "count";
    public static String NODE_PUBLISH_RETRANSMIT_INTERVAL = "interval";
    /**
     * "isEnabled" stands apart from IS_OCCUPANCY_SET_ENABLED and IS_OCCUPANCY_SENSOR_ENABLED.
     */
    public static String IS_ENABLED = "isEnabled";

    // ----------------------------------------------------------------
    // / DAYLIGHTSET
    // ----------------------------------------------------------------
    public static String CALIBRATION_LEVEL = "calibrationLevel";
    public static String OUTPUT_DEVICES = "outputDevices";
    public static String INPUT_DEVICE = "inputDevice";
    public static String IS_SENSOR_ASSIGNED = "isSensorAssigned";
    public static String DAYLIGHT_READING = "daylightReading";
    /**
     * Same literal as ASSIGNED_SENSORSET_ID ("sensorId").
     */
    public static String SENSOR_ID = "sensorId";
    public static String UNIT = "unit";
    public static String WORK_SURFACE = "workSurface";
    /**
     * Value "oldlAddress", lowercase after the first letter.
     */
    public static String OLDLADDRESS = "oldlAddress";
    public static String PREVIEW = "preview";
    public static String DAY = "day";
     public static String DAYLIGHT_AREA = "daylight_area";

     /**
      * SCENE_AREA is "area", the same value as AREA and DEVICE_AREA.
      */
     public static String  SCENE_AREA = "area";
     public static String SCENE_LEVEL = "level";
     public static String SCENE_UNIQUE_ID = "sceneUniqueId";
     public static String AUTO_CALIBRATION = "autoCalibration";
     /**
      * "isTestMode", matching DR_IS_TEST_MODE but not IS_TESTMODE ("testMode").
      */
     public static String IS_TEST_MODE_ENABLED = "isTestMode";

     // ----------------------------------------------------------------
     // / DAYLIGHTSET
     // ----------------------------------------------------------------
     public static String SENSOR_GROUP_ADDRESS = "sensorGroupAddress";
     public static String DAYLIGHT_GROUP_INFO = "groupInfoSL";
     /**
      * Upper-case "OLDL" inside "isPartOfOLDLSet"; related keys elsewhere use other casings such
      * as "oldlSetId" and "assignedOLDL".
      */
     public static String IS_PART_OF_OLDLSET = "isPartOfOLDLSet";

    // ----------------------------------------------------------------
    // / SYNC
    // ----------------------------------------------------------------
    public static String SYNC_USER_ID = "userId";
    /**
     * Same text as LAST_SYNC_TIME; SYNC_USER_ID equals STANDALONE_USERID and NETWORK_USERID.
     */
    public static String SYNC_LAST_SYNC_TIME = "lastSyncTime";
    public static String SYNC_DOC_ID = "syncDocId";

    // ----------------------------------------------------------------
    // / TEMPLATE Standalone
    // ----------------------------------------------------------------
    //  Templates Standalone/network
    public static String J_GROUP_INFO = "jGroupInfo";
    public static String J_NET_KEY = "jNetKey";
    public static String J_PROVISIONER = "jprovisioner";
    /**
     * "networkInfo" lacks the "SL" suffix of AREA_NETWORK_INFO ("networkInfoSL").
     */
    public static String J_NETWORK_INFO = "networkInfo";
    public static String TRIM_MIN_LEVEL = "minLevel";
    public static String TRIM_MAX_LEVEL = "maxLevel";

    /**
     * STANDALONE_NAME and STANDALONE_NAMES both hold "name".
     */
    public static String STANDALONE_NAME = "name";
    public static String STANDALONE_HOLDTIME = "holdTime";
    public static String STANDALONE_TESTMODE = "testMode";
    public static String STANDALONE_OCCUPIEDLEVEL = "occupiedLevel";
    public static String STANDALONE_ENERGYLEVEL  = "energyLevel";
    public static String STANDALONE_ENERGYHOLDTIME  = "energyHoldTime";
    public static String STANDALONE_IS_ESM_ENABLED = "isEsmEnabled";
    public static String STANDALONE_UNOCCUPIEDLEVEL = "unoccupiedLevel";
    public static String STANDALONE_TRIMSETTING = "trimSetting";
    public static String STANDALONE_USERID = "userId";
    public static String STANDALONE_NAMES = "name";
    public static String STANDALONE_ID = "id";
    public static String STANDALONE_TYPE = "type";
    public static String STANDALONE_ISDEFAULT = "isDefault";
    public static String STANDALONE_SETTINGS = "settings";


    //standalone,network templates
    public static String NETWORK_USERID = "userId";
    public static String NETWORK_NAME = "name";
    public static String NETWORK_ID = "id";
    public static String NETWORK_TYPE = "type";
    public static String NETWORK_ISDEFAULT = "isDefault";
    public static String NETWORK_ZONE = "zone";
    public static String NETWORK_OCCUPANCY = "occupancy";
    public static String NETWORK_SCENE = "scene";

    //zone
    public static String NETWORK_ZONEID = "zoneId";
    public static String NETWORK_ZONENAME = "zoneName";
    public static String NETWORK_ZONEMAXLEVEL = "maxLevel";
    public static String NETWORK_ZONEMINLEVEL = "minLevel";
    public static String NETWORK_ZONELEVEL = "level";
    public static String NETWORK_ZONETYPE = "zoneType";
    public static String NETWORK_ZONEISONOFF = "isZoneOnOff";

    //occupancy
    public static String NETWORK_OCCUPANCY_ID = "occupancySetId";
    public static String NETWORK_OCCUPANCY_NAME = "occupancySetName";
    /**
     * "occupancyMode" differs from IS_OCCUPANCYMODE ("isOccupancyMode").
     */
    public static String NETWORK_OCCUPANCY_MODE = "occupancyMode";
    public static String NETWORK_OCCUPANCY_HOLDTIME = "holdTime";
    public static String NETWORK_OCCUPANCY_ENERGYHOLDTIME = "energyHoldTime";
    public static String NETWORK_OCCUPANCY_IS_ESM_ENABLED = "isEsmEnabled";
    public static String NETWORK_OCCUPANCY_TESTMODE = "testMode";

    //occ assignedZones
    public static String NETWORK_OCCUPANCY_ASSIGNEDZONES = "assignedZones";
    public static String NETWORK_OCCUPANCY_ASSIGNED_ZONEID = "zoneId";
    /**
     * Lower-case second letter ("Elevel", "Olevel", "UOlevel"), unlike OLEVEL, ELEVEL and UOLEVEL
     * in the occupancy section.
     */
    public static String NETWORK_OCCUPANCY_ASSIGNED_ELEVEL = "Elevel";
    public static String NETWORK_OCCUPANCY_ASSIGNED_OLEVEL = "Olevel";
    public static String NETWORK_OCCUPANCY_ASSIGNED_UOLEVEL = "UOlevel";

    //scene
    public static String NETWORK_SCENE_ID = "id";
    public static String NETWORK_SCENE_UNIQUEID = "sceneUniqueId";
    public static String NETWORK_SCENE_NAME = "sceneName";
    public static String NETWORK_SCENE_LEVEL = "level";
    public static String NETWORK_SCENE_ZONE = "zone";
    public static String NETWORK_SCENE_ZONEID = "zoneId";
    public static String NETWORK_SCENE_ZONENAME = "zoneName";
    public static String NETWORK_SCENE_ZONELEVEL = "level";
    public static String NETWORK_SCENE_ZONESELECTED = "selected";
    public static String NETWORK_SCENE_ZONETYPE = "zoneType";
    public static String NETWORK_SCENE_ZONEISONOFF = "isZoneOnOff";

    public static String STANDALONE_DEVICE_INFO = "standaloneDeviceInfo";

    public static String SA_OCCUPANCY = "occupancySensor";

    public static String SA_DAYLIGHT = "daylightSensor";

    public static String SA_DIMMABLE = "dimmable";

    public static String SA_CALIBRATE = "calibrate";

    public static String SA_DIMMABLE_LEVEL = "level";

    public static String SA_TRIMSETTING = "trimSetting";

    public static String SA_TRIMSETTING_MIN = "minLevel";

    public static String SA_TRIMSETTING_MAX = "maxLevel";

    /**
     * Value "reading", not DAYLIGHT_READING's "daylightReading".
     */
    public static String SA_DAYLIGHT_READING = "reading";

    /**
     * Same "sensorState" literal as SA_OCCUPANCY_SENSOR_STATE.
     */
    public static String SA_DAYLIGHT_SENSORSTATE = "sensorState";

    public static String SA_CALIBRATE_LEVEL = "level";

    public static String SA_CALIBRATE_UNIT = "unit";

    public static String SA_CALIBRATE_CURRENT_READING = "currentReading";

    public static String SA_CALIBRATE_WORKSURFACE = "workSurface";

    public static String SA_CALIBRATE_IS_CALIBRATED = "isCalibrated";

    public static String SA_OCCUPANCY_NAME = "name";

    /**
     * The value is "currentStatus", not a word with "State".
     */
    public static String SA_OCCUPANCY_CURRENT_STATE = "currentStatus";

    public static String SA_OCCUPANCY_SENSITIVITY = "sensitivity";

    public static String SA_OCCUPANCY_SENSOR_STATE = "sensorState";

    public static String SA_OCCUPANCY_HOLDTIME = "holdTime";

    public static String SA_OCCUPANCY_ENERGYHOLDTIME = "energyHoldTime";

    public static String SA_OCCUPANCY_IS_ESM_ENABLED = "isEsmEnabled";

    public static String SA_OCCUPANCY_TESTMODE = "testMode";

    public static String SA_OCCUPANCY_OCCUPIED_LEVEL = "occupiedLevel";

    public static String SA_OCCUPANCY_ENERGY_LEVEL = "energyLevel";

    public static String SA_OCCUPANCY_UNOCCUPIED_LEVEL = "unoccupiedLevel";

    /**
     * Another "id" key, nested under the sensor entry.
     */
    public static String SENSOR_UNIQUE_ID = "id";

    public static String SENSOR_NAME = "name";

    /**
     * Same value as SENSOR_ID.
     */
    public static String ASSIGNED_SENSORSET_ID = "sensorId";

    public static String SENSORSET_AREA = "sensor_area";

    public static String ASSIGNED_OLDL_SET = "assignedOLDL";

    public static String OUTPUT_ASSIGNED_OLDL_SET = "outputAssignedOLDL";

    public static String SENSORSET_GROUPINFOSL = "groupInfoSL";


    /**
     * Reuses "index".
     */
    public static String ASSIGNED_SENSORSET_Index = "index";

    public static String ASSIGNED_SENSORSET_OLDL_ID = "oldlSetId";

    public static String OUTPUT_DEVICE_ISZONEASSIGNED = "isZoneAssigned";

    /**
     * "id" here may refer to either a zone or a device, with the isZoneAssigned flag on the line
     * above next to it.
     */
    public static String OUTPUT_DEVICE_ZONEORDEVICEID = "id";

    // discovery document
    public static String DISCOVERY_DT = "Discovery";
    /**
     * Evaluates to "DiscoveryDS".
     */
    public static String DISCOVERY_DS = DISCOVERY_DT+"DS";
    /**
     * Capitalised "DiscoveryId" and "Done" on the next line differ from the snake_case discovery
     * keys that follow.
     */
    public static String DISCOVERY_ID = "DiscoveryId";
    public static String DONE = "Done";
    public static String SHORT_ADD = "short_add";
    public static String LONG_ADD = "long_add";
    public static String DEVICE_CLUSTER = "device_cluster";
    public static String MODEL_ID = "model_id";
    public static String SW_BUILD_ID = "swBuildId";
    public static String DISCOVERY_NETWORK_ID = "network_id";
    public static String DISCOVERY_ZONE_ID = "zone_id";
    public static String DISCOVERY_OCC_SET_ID = "occ_set_id";
    public static String DISCOVERY_STATUS = "status";
    public static String DISCOVERY_AREA_ID = "area_id";
    /**
     * The value "dlset_id_list" does not contain the field's OLDL text.
     */
    public static String DISCOVERY_OLDL_ID = "dlset_id_list";

    /**
     * Built from DISCOVERY_DT as well, so it equals DISCOVERY_DS, "DiscoveryDS".
     */
    public static String ADISCOVERY_DS = DISCOVERY_DT+"DS";



     // Demand Response
    public static String DR_NAME = "name";
    public static String DR_IS_TEST_MODE = "isTestMode";
    public static String DR_ACTIVATION_TIME = "activationTime";
    public static String DR_REDUCTION = "reduction";
    /**
     * Same literal as UPDATED_TIME.
     */
    public static String DR_UPDATED_TIME = "updatedTime";
    /**
     * Equals ASSIGNED_ZONES and NETWORK_OCCUPANCY_ASSIGNEDZONES.
     */
    public static String DR_ASSIGNED_ZONES = "assignedZones";
    public static String DR_ASSIGNED_ZONE_ID = "id";
    /**
     * Same value as ZONE_ADDRESS.
     */
    public static String DR_ASSIGNED_ZONE_ADDRESS = "zoneAddress";
    public static String DR_ASSIGNED_ZONE_NAME = "zoneName";
    public static String DR_ASSIGNED_ZONE_TYPE = "zoneType";


    public static String AHO_STATE = "state";
    /**
     * Capital O in "unOccupiedLevel", unlike "unoccupiedLevel" in SETTINGS_UNOCCUPIEDLEVEL.
     */
    public static String AHO_UNOCCUPIED_LEVEL = "unOccupiedLevel";

    /**
     * Equal to STATE and AHO_STATE.
     */
    public static String MOT_STATE = "state";
    public static String BLINK_WARN = "blinkWarn";
    public static String TIMER = "timer";

    // Database version
    public static String DB_VERSION_100 = "1.0.0";

}
