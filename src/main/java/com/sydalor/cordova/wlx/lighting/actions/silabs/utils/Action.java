/*
 * Holds the command tags for WLX actions as String constants on an interface, so that other code
 * can refer to a tag by constant name instead of repeating the literal. The interface has no
 * methods or state and needs no call order; each field is a String whose value begins with "wlx_".
 * Fields declared in an interface are implicitly public, static and final whether or not those
 * modifiers are written. Because every value is a compile-time constant, Java inlines it into the
 * code that uses it, so a changed value reaches that code only after it is rebuilt.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

/**
 * Defines the command tags of the WLX actions.
 */

public interface Action {
    /**
     * Tags compared with String.equals are case-sensitive, so the exact spelling and casing of
     * each value is what must match; for example "wlx_initialize" and "wlx_Initialize" would be
     * different tags.
     */
    public static final String INITIALIZE = "wlx_initialize";
    public static final String CONNECT_TO_DEVICE = "wlx_connect";
    /**
     * The values of SCAN and STOP_SCAN differ only in the "stop" prefix, "wlx_scan" against
     * "wlx_stopScan".
     */
    public static final String SCAN = "wlx_scan";
    public static final String STOP_SCAN = "wlx_stopScan";
    public static final String GET_DEVICE_DETAILS = "wlx_getDeviceDetails";
    public static final String GET_DEVICE_ATTRIBUTE = "wlx_getDeviceAttribute";
    /**
     * The value mixes an underscore and a capital, "wlx_device_Discovery", unlike the plain
     * camelCase of most tags here, so it has to be reproduced exactly.
     */
    public static final String DEVICE_DISCOVERY = "wlx_device_Discovery";
    public static final String CONNECT_TO_AREA = "wlx_connectArea";
    /**
     * The value "wlx_setDeviceUUID" spells UUID in capitals, while DEVICE_UUID below uses "Uuid";
     * the two tags differ in casing as well as verb.
     */
    public static final String SET_DEVICE_UUID = "wlx_setDeviceUUID";
    public static final String ADD_ASSIGNED_DEVICE = "wlx_addAssignedDevice";
    public static final String PROVISIONED_DEVICE_LIST = "wlx_provisionedDeviceList";
    /**
     * The constant name and the value differ in wording: the value is "wlx_disconnectNetwork", so
     * searching for the value will not find "disconnectTo".
     */
    public static final String DISCONNECT_TO_NETWORK = "wlx_disconnectNetwork";
    public static final String CHECK_NETWORK_CONNECTION = "wlx_checkNetworkConnection";
    public static final String AREA_GROUP_LIST = "wlx_areaGroupList";
    public static final String DEVICE_LIST = "wlx_deviceList";
    public static final String CREATE_SITE = "wlx_createSite";
    public static final String CREATE_GROUP = "wlx_createGroup";
    public static final String CREATE_TEMPLATE = "wlx_createTemplate";
    /**
     * This value, "wlx_moveUnassignDeviceToZone", and MOVE_DEVICE_TO_AREA's value
     * "wlx_moveUnassignDeviceToArea" both contain "Unassign", although only this constant's name
     * says so.
     */
    public static final String MOVE_UNASSIGN_DEVICE_TO_ZONE = "wlx_moveUnassignDeviceToZone";
    public static final String UPDATE_GROUP_NAME = "wlx_updateGroupName";
    public static final String SAVE_AS_TEMPLATE = "wlx_saveasTemplate";
    public static final String GET_GROUP_DETAILS = "wlx_getGroupDetails";
    public static final String GET_DEVICES_IN_ZONE = "wlx_getZoneDeviceList";
    public static final String SET_DEVICE_ATTRIBUTE = "wlx_setDeviceAttribute";
    /**
     * Despite the noun-only name, the value is in getter form, "wlx_getDeviceUuid".
     */
    public static final String DEVICE_UUID = "wlx_getDeviceUuid";
    public static final String MOVE_DEVICE_TO_ZONE = "wlx_moveDeviceToZone";
    public static final String MOVE_DEVICE_TO_AREA = "wlx_moveUnassignDeviceToArea";
    public static final String DELETE_UNASSIGN_DEVICES = "wlx_deleteUnassignedDevices";
    public static final String CHANGE_DEVICE_NAME = "wlx_changeDeviceName";
    public static final String RESOLVE_DEVICE_WARNING = "wlx_resolveDeviceWarning";
    public static final String VENDOR_IDENTIFICATION = "wlx_vendorIdentification";
    public static final String FIRMWARE_DOWNLOAD = "wlx_firmwareDownload";
    public static final String SELECT_FILE = "wlx_selectFile";
    public static final String REMOVE_ZONE = "wlx_removeZone";
    public static final String GET_TEMPLATE_LIST = "wlx_getTemplateList";
    /**
     * "wlx_updateTemplate" is a prefix of UPDATE_TEMPLATE_NAME's "wlx_updateTemplateName", so a
     * startsWith check instead of equals would match both tags.
     */
    public static final String UPDATE_TEMPLATE = "wlx_updateTemplate";
    public static final String UPDATE_TEMPLATE_NAME = "wlx_updateTemplateName";
    public static final String DELETE_TEMPLATE = "wlx_deleteTemplate";
    public static final String GET_AREA_LIST = "wlx_getAreaList";
    public static final String GET_AREAS_BY_TEMPLATE = "wlx_getAreasByTemplate";
    public static final String RAISE_OR_LOWER_AREA_LEVEL = "wlx_raiseOrLowerAreaLevel";
    public static final String ZONE_ACTION_COMPLETION = "wlx_zoneActionCompletion";
    public static final String REFRESH_DEVICE_DISCOVERY = "wlx_refreshDeviceDiscovery";
    public static final String IMPORT_LOCAL_DB = "wlx_importLocalDatabase";
    public static final String UPDATE_AREA_NAME = "wlx_updateAreaName";
    public static final String UPDATE_ZONE_AFTER_DEVICE_MOVEMENT = "wlx_updateZoneAfterDeviceMovement";
    public static final String UPDATE_SITE = "wlx_updateSite";
    public static final String START_DEVICE_IDENTIFICATION = "wlx_startIdentification";
    public static final String STOP_DEVICE_IDENTIFICATION = "wlx_stopIdentification";
    public static final String GET_AREAS = "wlx_getAreas";
    /**
     * Like DEVICE_DISCOVERY, the value "wlx_assigned_Module" mixes an underscore with a capital
     * letter.
     */
    public static final String ASSIGNED_MODULE = "wlx_assigned_Module";
    public static final String INITIATE_BACKUP = "wlx_initiateBackup";
    public static final String INITIATE_RESTORE = "wlx_initiateRestore";
    public static final String INITIATE_MULTIPLE_RESTORE = "wlx_initiateMultiRestore";
    public static final String CHECK_BLOB = "wlx_checkBlob";
    public static final String ASSIGNSENSOR_TO_OUTPUT = "wlx_assignSensorToOutput";
    public static final String REMOVE_SITE = "wlx_removeSite";
    /**
     * The three wall-station button tags here and SET_RAISE_LOWER_WS_CUSTOM_BUTTON_CONFIG further
     * down all end in "SelectionWallStationCustomConfiguration" and differ only in the leading
     * word: noAction, scene, zone and raiseLower.
     */
    public static final String SET_NO_ACTION_WS_CUSTOM_BUTTON_CONFIG = "wlx_noActionSelectionWallStationCustomConfiguration";
    public static final String SET_SELECT_SCENE_WS_CUSTOM_BUTTON_CONFIG = "wlx_sceneSelectionWallStationCustomConfiguration";
    public static final String SET_ZONE_LEVEL_WS_CUSTOM_BUTTON_CONFIG = "wlx_zoneSelectionWallStationCustomConfiguration";
    public static final String MASTER_CONTROL_SLIDER_VALUE = "wlx_masterControlSliderValue";
    public static final String MASTER_CONTROL_SLIDER_VALUE_CHANGE = "wlx_masterControlSliderValueChange";
    public static final String TOGGLE_MASTER_CONTROL_ON_OFF = "wlx_toggleMasterControlOnOff";
    public static final String GET_CEILING_SENSOR_FROM_AREA = "wlx_getCeilingSensorFromArea";
    public static final String SET_SELECTED_SCENE_ACTIVE = "wlx_setSelectedSceneActive";
    public static final String UPDATE_SELECTED_SCENE_NAME = "wlx_updateSelectedSceneName";
    public static final String GET_ALL_SCENE_OF_AREA = "wlx_getAllSceneOfArea";
    /**
     * The name puts MULTI first, but the value ends with it: "wlx_saveSceneConfigurationMulti".
     */
    public static final String SAVE_MULTI_SCENE_CONFIGURATION = "wlx_saveSceneConfigurationMulti";
    public static final String CLEAR_DB = "wlx_clearDB";
    public static final String EXPORT_LOCAL_DB = "wlx_exportLocalDB";
    public static final String CAPTURE_BACKGROUND_SYNC_LOG = "wlx_captureBackgroundSyncLog";
    /**
     * The name says FETCH while the value says export: "wlx_exportBackgroundSyncLogs".
     */
    public static final String FETCH_BACKGROUND_SYNC_LOGS = "wlx_exportBackgroundSyncLogs";
    public static final String SCENE_LIVE_MODES_SLIDER_VALUE_CHANGE = "wlx_sceneLiveModeSliderValueChange";
    public static final String UPLOAD_DIAGNOSTICS_LOG_FILES = "wlx_uploadDiagnosticsLogFiles";
    public static final String ADD_SENSOR_TO_OCCUPANCY_SET = "wlx_addSensorToOccupancySet";
    public static final String ADD_ZONES_TO_OCCUPANCY_SET = "wlx_addZonesToOccupancySet";
    public static final String SET_CURRENT_AREA_ID = "wlx_setCurrentAreaId";
    public static final String CREATE_OCCUPANCY_SET = "wlx_createOccupancySet";
    public static final String REMOVE_OCCUPANCY = "wlx_removeOccupancy";
    public static final String GET_OCCUPANCY_LIST = "wlx_areaOccupancyList";
    public static final String UPDATE_OCCUPANCY_NAME = "wlx_updateOccupancyName";
    public static final String GET_OCCUPANCY_DETAILS = "wlx_getOccupancyDetails";
    public static final String REMOVE_ZONES_FROM_OCCUPANCY_SET = "wlx_removeZonesFromOccupancySet";
    public static final String REMOVE_SENSOR_FROM_OCCUPANCY_SET = "wlx_removeSensorFromOccupancySet";
    public static final String ENABLE_DISABLE_OCCUPANCY_SET = "wlx_enableDisableOccupancySet";
    public static final String GET_CURRENT_OCCCPANCY_STATE = "wlx_getCurrentOccupancyState";
    /**
     * The name ends in LEVEL, but the value ends in "OccupiedState":
     * "wlx_setCurrentOccupancyOccupiedState".
     */
    public static final String SET_CURRENT_OCCUPANCY_STATE_LEVEL = "wlx_setCurrentOccupancyOccupiedState";
    public static final String SET_CURRENT_OCCUPANCY_SET_MESSAGE = "wlx_setCurrentOccupancySetMessages";
    public static final String APPLY_OCCUPANCY_SETTINGS_ON_ZONE_ASSIGN = "wlx_applyOccupancySettingsOnZoneAssign";
    public static final String APPLY_OCCUPANCY_SETTINGS = "wlx_applyOccupancySettings";
    public static final String ENABLE_BG_SYNC = "wlx_enableBgSync";
    public static final String SET_SITE_DATA = "wlx_setSiteData";
    public static final String GET_SITE_DATA = "wlx_getSiteData";
    public static final String GET_SITE_DETAILS = "wlx_getSiteDetails";
    public static final String DEVICE_ZONE_DETAILS = "wlx_getDeviceAndZoneDetails";
    public static final String LOAD_FIRMWARE_IMAGES = "wlx_loadFirmwareImages";
    public static final String FORCE_REMOVE_ZONE = "wlx_forceRemoveZone";
    public static final String UNASSIGNSENSOR_FROM_OUTPUT = "wlx_unassignSensorFromOutput";
    public static final String GET_CCI_INPUT_STATUS = "wlx_getCCIInputStatus";
    /**
     * The name says SAVE while the value says update: "wlx_updateCCIConfiguration".
     */
    public static final String SAVE_CCI_CONFIGURATION = "wlx_updateCCIConfiguration";
    public static final String FORCE_REMOVE_OCCUPANCY = "wlx_forceRemoveOccupancy";
    /**
     * The day-light set tags write "DayLight" with a capital L, whereas
     * DAYLIGHTSET_CALLIBRATION_MODE's value writes "Daylight"; the two spellings are not
     * interchangeable.
     */
    public static final String CREATE_DAYLIGHTSET = "wlx_createDayLightSet";
    public static final String GET_DAYLIGHTSET_LIST = "wlx_getDayLightSetList";
    public static final String GET_DEFAULT_TEMPLATES = "wlx_getDefaultTemplates";
    public static final String UPDATE_DAYLIGHTSET_NAME = "wlx_updateDayLightSetName";
    public static final String GET_DAYLIGHTSET_DETAILS = "wlx_getDayLightSetDetails";
    public static final String IS_DR_USED_ON_CCIINPUT = "wlx_isDrUsedOnCciInput";
    public static final String GET_WALLSTATION_LIST = "wlx_getWallStationList";
    public static final String GET_WALLSTATION_BATTERY_LEVEL = "wlx_getBatteryWallStationLevel";
    public static final String CHECK_AUTO_CALIBRATION_SUPPORT = "wlx_checkAutoCalibrationSupport";
    public static final String SET_REDUCTION_FOR_DR = "wlx_setReductionForDR";
    public static final String ASSIGNSENSOR_TO_SENSORS = "wlx_assignSensorToSensors";
    public static final String UNASSIGNESD_SENSOR_FROM_SENSOR = "wlx_unassignSensorFromSensors";
    public static final String ASSIGN_ZONE_TO_DR = "wlx_assignZoneToDR";
    /**
     * The value uses "unAssign" and a lowercase "from", "wlx_unAssignZonefromDR", unlike
     * ASSIGN_ZONE_TO_DR's "wlx_assignZoneToDR".
     */
    public static final String UNASSIGN_ZONE_FROM_DR = "wlx_unAssignZonefromDR";
    public static final String SET_OCCUPANCYSENSOR_ENERGY_HOLDTIME = "wlx_setOccupancySensorEnergyHoldTime";
    public static final String CREATE_OPENLOOP_SET = "wlx_createOpenLoopSet";
    public static final String GET_OPENLOOP_SET_LIST = "wlx_getOpenLoopSetList";
    public static final String DELETE_OPENLOOPSET = "wlx_deleteOpenLoopSet";
    public static final String GET_OPENLOOP_SET_DETAILS = "wlx_getOpenLoopSetDetail";
    public static final String UPDATE_OPENLOOPSET = "wlx_updateOpenLoopSet";
    public static final String TOGGLE_OPENLOOPSET = "wlx_toggleOpenLoopSet";
    public static final String GET_AFTERHOURSOCC_MANUALOVRTIMER_DETAILS = "wlx_getAfterhoursOcsManualOvrTimerDetails";
    public static final String SAVE_AFTERHOURSOCC_MANUALOVRTIMER_CONFIG = "wlx_saveAfterhoursOcsManualOvrTimerConfig";
    public static final String GET_TEMPLATE_LIST_BY_TYPE = "wlx_getTemplateListByType";
    public static final String GET_TEMPLATE_DETAILS_BY_TYPE = "wlx_getTemplateDetailsByType";
    /**
     * Although the name reads as a command to enable, the value is phrased as a query,
     * "wlx_isBluetoothEnabled".
     */
    public static final String ENABLE_BLUETOOTH = "wlx_isBluetoothEnabled";
    public static final String CANCEL_BG_SYNC = "wlx_cancelBGSync";
    public static final String TOGGLE_PROVISION_SENSOR_DEVICE = "wlx_toggleProvisionSensorDevice";
    public static final String REVERT_TO_DEFAULT_TEMPLATE = "wlx_revertToDefaultTemplate";
    public static final String GET_EMERGENCY_MODE_ATTRIBUTE = "wlx_getEmergencyMode";
    public static final String GET_SENSOR_MODEL_MESSAGE = "wlx_getSensorModelMessage";
    /**
     * SET_AUTH_TOKEN, GET_AUTH_TOKEN and DELETE_AUTH_TOKEN share the "AuthToken" suffix and differ
     * only by the verb in front of it.
     */
    public static final String SET_AUTH_TOKEN = "wlx_setAuthToken";
    public static final String GET_AUTH_TOKEN = "wlx_getAuthToken";
    public static final String DELETE_AUTH_TOKEN = "wlx_deleteAuthToken";
    /**
     * The value is "wlx_setDaylightCalibrationMode", spelled with a single l in Calibration.
     */
    public static final String DAYLIGHTSET_CALLIBRATION_MODE = "wlx_setDaylightCalibrationMode";
    public static final String OPLENLOOP_TEST_MODE = "wlx_toggleOpenLoopCalibrateTestMode";
    /**
     * The name carries a WLX_ prefix, as do the two older-version site constants below, but the
     * value follows the same "wlx_" form as every other tag.
     */
    public static final String WLX_UPGRADE_DB = "wlx_upgradeDB";
    public static final String ENABLE_DISABLE_DR_TEST = "wlx_enableDisableTestMode";
    public static final String CLEAR_DEVICE_DETAILS_HPO_TIMER_ON_EXIT = "wlx_clearDeviceDetailsHPOTimerOnExit";
    /**
     * The name mentions a server slot, while the value is only "wlx_getOTAStatus".
     */
    public static final String OTA_SERVER_SLOT_STATUS = "wlx_getOTAStatus";
    public static final String OTA_UPDATE_FIRMWARE = "wlx_updateFirmware";
    public static final String GET_DR_DETAILS = "wlx_getDemandResponseDetails";
    public static final String ENVIRONMENT_TYPE = "wlx_environmentType";
    /**
     * The four OTA session tags from here on share the suffix "OTASession" and differ by the verb:
     * start, query, prune and abort.
     */
    public static final String START_OTA_SESSION = "wlx_startOTASession";
    public static final String QUERY_OTA_SESSION = "wlx_queryOTASession";
    public static final String PRUNE_OTA_SESSION = "wlx_pruneOTASession";
    public static final String ABORT_OTA_SESSION = "wlx_abortOTASession";
    public static final String GET_OCCUPANCYSET_TESTMODE = "wlx_getOccupancySetTestMode";
    public static final String WLX_CHECK_IF_ANY_OLDER_VERSION_SITES_EXISTS = "wlx_checkIfAnyOlderVersionSitesExist";
    public static final String WLX_CHECK_AND_UPDATE_OLD_VERSION_SITES = "wlx_checkAndUpdateOldVersionedSites";
    /**
     * The value abbreviates firmware, "wlx_checkRequiredFwCompatibility", while
     * FIRMWARE_DOWNLOAD's value spells out "firmware".
     */
    public static final String CHECK_FIRMWARE_COMPATIBILITY = "wlx_checkRequiredFwCompatibility";
    public static final String SET_OPEN_LOOP_CALIBRATE_GAIN_LEVEL = "wlx_setOpenLoopCalibrateGainLevel";
    public static final String APPLICATION_VERSION = "wlx_appVersion";
    /**
     * The name says keys, but the value names a database: "wlx_exportMeshDatabase".
     */
    public static final String EXPORT_MESH_KEYS = "wlx_exportMeshDatabase";
    public static final String GET_ALL_SITES = "wlx_getAllSites";
    public static final String DELETE_OCCUPANCY_SET = "wlx_deleteOccupancySet";
    public static final String SET_RAISE_LOWER_WS_CUSTOM_BUTTON_CONFIG = "wlx_raiseLowerSelectionWallStationCustomConfiguration";
    /**
     * GET_TEMPLATE_DATA_SYNC and SET_TEMPLATE_DATA_SYNC differ only in the get or set verb at the
     * start of their values.
     */
    public static final String GET_TEMPLATE_DATA_SYNC = "wlx_getTemplateDataSync";
    public static final String SET_TEMPLATE_DATA_SYNC = "wlx_setTemplateDataSync";
    /**
     * As the last constant, a new tag can be added after it without affecting the others, because
     * the constants do not depend on one another or on their order.
     */
    public static final String GET_SCENE_DETAILS_BY_SCENEID = "wlx_getSceneDetailsBySceneId";
}
