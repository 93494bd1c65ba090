/*
 * Holds the shared constants that the rest of the package reads by name. They include status and
 * error message texts, lower-camel key names, device family, model and display strings, file names
 * and extensions, format templates with %s slots, and numeric addresses and field codes written in
 * hex or decimal. Nothing here runs except field initializers, and only STORAGE_DIRECTORY calls
 * out, to Android's Environment, when Constants is first initialized. Static nested classes group
 * the values by topic and are initialized apart from the outer class. Most fields are public
 * static but not final, so any code may reassign them and every later reader sees the new value.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.utils;

import android.os.Environment;

/**
 * Every member is static and there is no instance state, so callers read values as Constants.X or
 * Constants.Nested.X without creating an object.
 */
public class Constants {

    public static String ERROR = "Error";
    public static int DEFAULT_ENERGY_HOLD_TIME = 10;
    /**
     * This is not the same value as Default.DEFAULT_AREA ("Default Area"). Inside Default the
     * simple name DEFAULT_AREA resolves to Default's own field; elsewhere in Constants it resolves
     * to this "Area-1". Qualify the name wherever both could be meant.
     */
    public static String DEFAULT_AREA = "Area-1";
    public static String SITE_FILE_NAME = "wlx_lc_site";
    public static String LOCAL_DB_FILE_NAME = "WLX_LC_bk";
    public static String MESH_DB_FILE_NAME = "WLX_mesh_db";
    /**
     * This is SITE_FILE_NAME plus "." plus FileExtensions.JSON, written out as a literal instead
     * of built from them. Renaming the base name or the extension means editing this text by hand
     * too.
     */
    public static String SITE_FILE = "wlx_lc_site.json";
    /**
     * Same pattern as SITE_FILE: LOCAL_DB_FILE_NAME with ".json" spelled out. MESH_DB_FILE_NAME
     * has no such companion field here.
     */
    public static String LOCAL_DB_FILE = "WLX_LC_bk.json";
    /**
     * From here on most Strings are sentences meant for display. An equals check against one of
     * them matches only the exact text, case and punctuation included, so rewording a message
     * changes what such a check accepts.
     */
    public static String FILE_LOCATION_ERROR = "File cannot be selected from this location. Please move it to another location";
    public static String FILE_NOT_FOUND = "File not found";
    public static String NO_FILE_SELECTED = "No File Selected";
    public static String FILE_OPEN_ERROR = "Error in Opening File";
    public static String OLDER_VERSION_OF_DB_CANNOT = "Older version of Db cannot be imported on this version of application";
    public static String DB_IMPORTED_SUCCESSFULLY = "DB Imported Successfully";
    public static String DB_IMPORT_FAILURE = "DB Import Failure";
    public static String FAILED_TO_CLEAR_DB = "Failed to clear database";
    public static String FAILED_TO_UPDATE_DB = "Failed to update DB";
    public static String BACK_UP_SYNC_FINISHED = "Back up sync finished";
    public static String SYNC_CANCELLED_SUCCESSFULLY = "Sync cancelled successfully";
    public static String USER_DID_NOT_ENABLE_BLUETOOTH = "User did not enable Bluetooth";
    /**
     * Held as a double, so 1.7 is stored as the nearest binary value. Double.parseDouble("1.7")
     * gives that same double, so an equality test against parsed "1.7" holds. A value reached by
     * arithmetic, such as 1.6 + 0.1, may not compare equal.
     */
    public static double FM_VER_NOT_SUPPORTED = 1.7;
    public static String ERROR_WHILE_ADDING_NETWORK = "Error while creating network";
    public static String LOCATION_MODE_SETTING = "Location Mode Setting Not Found";
    public static String DB_CLEARED = "Data cleared successfully";
    public static String DB_IMPORT_SUCCESSFULLY = "Successfully Imported to Database";
    public static String DB_UPGRADED_SUCCESSFULLY = "DB upgraded successfully";
    /**
     * Resolved once, when Constants is first initialized: String.valueOf turns the public
     * Downloads directory File into its path string, and later changes in storage state are not
     * reflected. Reading any field of Constants itself triggers this call. Reading a field of a
     * nested class such as Constants.Zone does not, because nested classes are initialized
     * separately.
     */
    public static String STORAGE_DIRECTORY = String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
    // Interval between retransmissions
    public static int RETRANSMIT_INTERVAL = 10;
    // Number of retransmissions
    public static int RETRANSMIT_COUNT = 2;
    // Publication Time to Live
    public static int PUBLICATION_TTLS = 5;
    public static String SCANNING_COMPLETED = "Scanning Completed";
    public static String CONNECTED_TO_DEVICE_CALLBACK = "Connected to device callback";
    public static String CONNECTING_TO_DEVICE = "Connecting to device. Please wait.";
    public static String DISCONNECTED_TO_DEVICE_CALLBACK = "Disconnected from device callback";
    public static String CHARACTERISTIC_WRITE_ERROR = "Error occurred during OTA Upgrade";
    public static String UPGRADE_END_ERROR = "Error in ending OTA Upgrade";
    public static String UPGRADE_START_ERROR = "Error in starting OTA Upgrade";
    public static String OTA_UPGRADE_STARTED = "OTA Upgrade Started";
    public static String OTA_UPGRADE_ENDED = "OTA Upgrade Ended";
    public static String OTA_QUEUED = "OTA Queued";
    public static String OTA_STARTED = "OTA Started";
    public static String LOG_OTA_HEADER = "OTA LOGS";
    /**
     * LOG_OTA_STARTED, LOG_OTA_ENDED and LOG_OTA_ERRORED end in ": ", and LOG_PROGRESS begins and
     * ends with spaces, so they read as prefixes and infixes for concatenation. For example,
     * LOG_OTA_STARTED + "X" + LOG_PROGRESS + 40 gives "OTA started for device : X progress : 40".
     */
    public static String LOG_OTA_STARTED = "OTA started for device : ";
    public static String LOG_OTA_ENDED = "OTA ended for device : ";
    public static String LOG_OTA_ERRORED = "OTA errored for device : ";
    public static String LOG_OTA_FINISHED = "OTA Finished for all devices";
    public static String LOG_OTA_CANCELLED = "OTA Process Cancelled";
    public static String LOG_PROGRESS = " progress : ";
    /**
     * Two plain int limits, 3 and 2. Being non-final, each is read fresh at every use, so
     * assigning either one at runtime changes it for all later readers.
     */
    public static int OTA_PARALLEL_THRESHOLD = 3;
    public static int OTA_PARALLEL_WAIT_THRESHOLD = 2;
    public static int DEFAULT_OSC_HOLD_TIME = 20;
    public static String FINISHED_ALL_JOBS = "Finished";
    /**
     * ADK_VERSION through AREA are lower-camel key names, not messages. The lower-case first
     * letter and the exact spelling are part of each key, so "AppName" would not match APP_NAME.
     */
    public static String ADK_VERSION = "adkVersion";
    public static String APP_NAME = "appName";
    public static String APP_VERSION = "appVersion";
    public static String AREA = "area";
    public static String AREA_DISCONNECTED = "Area disconnected";
    public static String AREA_REMOVED_SUCCESSFULLY = "Area Removed Successfully";
    public static String AREA_UPDATED_SUCCESSFULLY = "Area updated successfully";
    public static String AUTHENTICATION_FAILED = "Authentication Failed. Please restart Bluetooth and rescan";
    public static String AUTHENTICATION_STARTED = "Authentication Started";
    public static String AUTHENTICATION_SUCCESS = "Authentication Success";
    /**
     * Three level labels, "High", "Low" and "Very Low". The last one contains a space even though
     * its field name BATTERY_LEVEL_VERYLOW does not.
     */
    public static String BATTERY_LEVEL_HIGH = "High";
    public static String BATTERY_LEVEL_LOW = "Low";
    public static String BATTERY_LEVEL_NOT_FOUND = "Unable to get battery status from the device ; Please ensure device is Awake before proceeding";
    public static String BATTERY_LEVEL_READING_ERROR = "Error in reading Battery Level";
    public static String BATTERY_LEVEL_VERYLOW = "Very Low";
    public static String BATTERY_WALLSTATION_NOT_FOUND = "Unable to connect with the device ; Please ensure device is Awake before proceeding";
    /**
     * A 128-bit UUID in upper-case text. java.util.UUID.fromString parses either case, but
     * UUID.toString always prints lower case, so a plain String.equals between this field and a
     * toString result fails; compare parsed UUIDs or use equalsIgnoreCase.
     */
    public static String BLE_ADAPATER_SERVICE = "AC959C48-A3D8-11EC-B909-0242AC120002";
    public static String BUILD = "build";
    public static String CANNOT_START_OTA = "Cannot start OTA. Please try again";
    public static String CANNOT_UPDATE_OCCUPANCY_IN_DEVICE = "Cannot update occupancy details in device";
    public static String CANNOT_UPDATE_ZONE_IN_DEVICE = "Cannot update zone details in device";
    public static String CAN_CREATE_SUBNET = "canCreateSubnet";
    /**
     * Ends with a space so a suffix can be appended directly; for example, CLOSED_LOOP_SET_NAME +
     * 2 gives "Closed Loop Set 2".
     */
    public static String CLOSED_LOOP_SET_NAME = "Closed Loop Set ";
    public static String CONNECTED_TO_NETWORK = "Connected to Network";
    public static String CONNECTION_CHANGE = "Connection Change..";
    public static String CURRENTREADING = "currentReading";
    /**
     * The decimal 4661 is 0x1235 in hex, so logs or specs that print hex show 1235 for this value.
     */
    public static int DCD_VID = 4661;
    public static String DEVICE_ASSIGNED_SUCCESSFULLY = "Zone assigned Successfully";
    public static String DEVICE_CONNECTED_STARTING_IDENTIFICATION = "Connected. Starting Identification";
    public static String DEVICE_DISCONNECTED = "Device Disconnected";
    public static String DEVICE_DISCONNECTED_AFTER_IDENTIFICATION = "Device disconnected after identification";
    /**
     * DEVICE_ID, DEVICE_UUID, and the later NODE_ID, NODE_NAME, USER_ID and similar lower-camel
     * fields are key names whose exact spelling matters, unlike the sentence-style messages
     * between them.
     */
    public static String DEVICE_ID = "deviceId";
    public static String DEVICE_NAME_UPDATED_SUCCESSFULLY = "Device name updated successfully";
    public static String DEVICE_NOT_CONNECTED = "Device not connected";
    public static String DEVICE_PROVISIONED_FAILED = "Device Provisioned Failed";
    public static String DEVICE_PROVISIONED_SUCCESS = "Device Provisioned Successfully";
    public static String DEVICE_UUID = "deviceUUID";
    public static String DEVICE_UUID_STORED_SUCCESSFULLY = "Device UUID stored successfully";
    public static String DISCONNECTED_FROM_NETWORK = "Disconnected from network";
    public static String DISCONNECTING_FROM_DEVICE = "Wait for device to disconnect";
    public static String DISCONNECTION_SUCCESS = "Disconnected From Device";
    public static String ERROR_BIND_FUNCTIONALITY = "Error bind functionality";
    public static String ERROR_FRIEND = "Error while changing friend";
    public static String ERROR_NETWORK_UPDATED = "Error while updating network name";
    public static String ERROR_REMOVING_AREA = "Error while removing Area";
    public static String ERROR_REMOVING_NODE = "Error removing node";
    public static String ERROR_TRIED_SCAN = "Tried to start scan while already running.";
    public static String ERROR_UPDATING_NAME = "Error updating name";
    public static String ERROR_WHILE_REMOVING_GROUP = "Error while removing zone";
    public static String FAILED_TO_APPLY_OCC_SETTINGS = "Failed to apply occupancy setting. Please do it manually.";
    public static String FAILED_TO_ASSIGN_TO_OCC_SET = "Failed to assign the zone";
    public static String FAILED_TO_CONFIGURE_DEVICE = "Failed to configure device";
    public static String FAILED_TO_CONFIGURE_IN_ZONE = "Failed to configure device in selected zone.Please select other Zone";
    public static String FAILED_TO_DELETE_TOKEN = "Failed to delete tokens";
    public static String FAILED_TO_DISCONNECT_FROM_NETWORK = "Failed to disconnect from network";
    public static String FAILED_TO_IMPORT_DB = "Failed to import DB";
    public static String FAILED_TO_REMOVE_PUB_SUB = "Failed remove Pub/Sub";
    public static String FAILED_TO_UNBIND_MODEL = "Failed un bind Model";
    public static String FINISHED_ALL_REQ = "Finished All Request";
    public static String FINISHED_ALL_REQUEST = "Finished all requests.";
    public static String FINISHED_ALL_REQUEST_WITH_ERROR = "Finished all requests with error.";
    public static String FIRMWARE = "firmware";
    public static String FIRMWARE_IMAGE = "firmware_image";
    public static String FRAMEWORK_VERSION = "frameworkVersion";
    public static String FRIEND_CHANGE_FAILED_NETWORK = "Friend change failed. Not able to connect to network.";
    public static String FRIEND_CHANGE_SUCCESSFULLY = "Friend changed.";
    public static String FUNCTIONALITY_IDENTIFIER = "funcIdentifier";
    public static String FUNCTIONALITY_NAME = "funcName";
    public static String GATT_CHARACTERISTIC_NOT_FOUND = "GATT Characteristic not found";
    public static String GATT_SERVICES_NOT_FOUND = "GATT Services not found";
    public static String GATT_SERVICE_NOT_FOUND = "GATT Service not found";
    /**
     * The GET_* values, like OCCSENSOR_LED_STATE further down, are PascalCase identifiers without
     * spaces rather than user sentences, and they match only this exact casing.
     */
    public static String GET_DAYLIGHT_FACTOR_SENSITIVITY = "GetDaylightFactorSensitivity";
    public static String GET_DAYLIGHT_SENSOR_STATE = "GetDayLightSensorState";
    public static String GET_DAYLIGHT_SETTING_STATE = "GetDayLightSettingState";
    public static String GET_DAYLIGHT_TEST_MODE = "GetDayLightTestMode";
    public static String GET_DIAGNOSTICS_LOG = "GetDiagnosticsLog";
    public static String GET_DIMMING_LEVEL = "GetDimmingLevel";
    public static String GET_OCCUPANCY_SENSOR_HOLD_TIME = "GetOccupancySensorHoldTime";
    public static String GET_OCCUPANCY_SENSOR_TEST_MODE = "GetOccupancySensorTestMode";
    public static String GET_OCS_SENSITIVITY = "GetOCSSensitivity";
    public static String GET_OCS_STATE = "GetOCSState";
    public static String GROUPS = "groups";
    /**
     * Holds the same text as GROUPS, but the two are separate non-final fields, so reassigning one
     * leaves the other unchanged.
     */
    public static String GROUPS_KEYS = "groups";
    public static String GROUP_BIND_FAILED = "Group bind failed";
    public static String GROUP_BIND_SUCESSFULL = "Group bind successful";
    public static String GROUP_IDENTIFIER = "groupIdentifier";
    public static String GROUP_NAME = "groupName";
    public static String IDENTIFICATION_STARTED = "Identification Started";
    public static String IDENTIFICATION_START_FAILED = "Identification Start Failed";
    public static String IDENTIFICATION_STOPPED = "Identification Stopped";
    public static String IDENTIFICATION_STOP_FAILED = "Identification Stop Failed";
    /**
     * 4369 is 0x1111 in hex. The byte fields VENDORMODE_COMPANYID and VENDORMODE_ID below hold 17,
     * which is 0x11, so the int and byte forms are different numbers; use the one whose width
     * matches the field being filled.
     */
    public static int INT_VENDORMODE_COMPANYID = 4369;
    public static int INT_VENDORMODE_ID = 4369;
    public static String IS_LOGOUT = "IsLogout";
    public static String IS_NETWORK_CONNECTED = "isNetworkConnected";
    public static String JSON_ERROR = "JSON Error";
    public static String LEVEL_SUCCESS = "Level Success";
    /**
     * Several texts begin with " : " so they read as suffixes: LOCATION_DISABLED,
     * LOCATION_PERMISSION_NOT_GRANTED, the NEED_* location and nearby-device texts, and
     * PLEASE_PROVIDE_PERMISSION_ACCESS_LOCATION. For example, "Scan" + LOCATION_DISABLED gives
     * "Scan : Location Services are disabled". NEED_STORAGE_ACCESS_PERMISSION and the other
     * PLEASE_* texts have no colon.
     */
    public static String LOCATION_DISABLED = " : Location Services are disabled";
    public static String LOCATION_PERMISSION_NOT_GRANTED = " : Location permission not granted.";
    public static String MESSAGE = "message";
    /**
     * 0x2001 is 8193. Occupancy.DEFAULT_OCCUPANCY_ADDRESS holds the same number in a separate
     * field, so changing one does not change the other.
     */
    public static int MOBILE_ADDRESS = 0x2001;
    public static String MODEL_UNBIND_FAILED = "Model unbind failed";
    public static String MODEL_UNBIND_SUCESSFULL = "Model unbind successfully";
    public static String NEED_LOCATION_PERMISSION = " : Need Location access. Please go to App Info -> Permissions to grant Location permission";
    public static String NEED_NEARBY_DEVICES_CONNECT_PERMISSION = " : Need Nearby Devices Connect permission. Please go to App Info -> Permissions to grant Nearby Devices Connect permission";
    public static String NEED_NEARBY_DEVICES_PERMISSION = " : Need Nearby Devices permission. Please go to App Info -> Permissions to grant Nearby Devices permission";
    public static String NEED_PRECISE_LOCATION_PERMISSION = " : Need Precise Location access. Please go to App Info -> Permissions to grant Precise Location permission";
    public static String NEED_STORAGE_ACCESS_PERMISSION = "Need Internal Storage access. Please go to App Info -> Permissions to grant Storage permission";
    public static String NETWORKS = "networks";
    public static String NETWORK_CREATED_SUCCESSFULLY = "Network Created Successfully";
    public static String NETWORK_NAME_UPDATED_SUCCESSFULLY = "Network name updated successfully";
    public static String NODES = "nodes";
    public static String NODE_CONFIGURATION_LOADED = "Node configuration loaded";
    public static String NODE_ID = "nodeId";
    public static String NODE_NAME = "nodeName";
    public static String NODE_REMOVED_BUT_DAYLIGHT_DELETION_FAILED = "Node removed but failed to remove daylight set";
    public static String NODE_REMOVED_SUCCESSFULLY = "Node Removed Successfully";
    public static String NOT_ABLE_TO_CONNECT = "Not able to connect to device. Please try again.";
    public static String NOT_CONNECTED_TO_NETWORK = "Not Connected to Network";
    public static String NO_DATA_FOUND = "No data found";
    public static String NO_NODE_ADDED_TO_NETWORK = "No Node added to the network";
    public static String OCCSENSOR_LED_STATE = "GetOCSLEDState";
    public static String OCCUPIED = "Occupied";
    /**
     * Ends with a space so a state word can follow; for example, ON_OFF_SUCCESS + "off" gives
     * "Zone switched off".
     */
    public static String ON_OFF_SUCCESS = "Zone switched ";
    /**
     * OTA_BEGIN, OTA_END and OTA_UPLOAD are upper-case tokens with no spaces, unlike the
     * sentence-style OTA messages around them, and they match only that exact spelling.
     */
    public static String OTA_BEGIN = "OTABEGIN";
    public static String OTA_END = "OTAEND";
    public static String OTA_FILE_NAME = "wlxBleMeshOTALogs.txt";
    public static String OTA_IN_PROGRESS = "OTA In Progress";
    public static String OTA_UPLOAD = "OTAUPLOAD";
    public static String PLEASE_ENABLE_BLE_TRY_AGAIN = "Please Turn ON Mobile Bluetooth";
    public static String PLEASE_PROVIDE_PERMISSION_ACCESS_LOCATION = " : Please grant permission to access location.";
    public static String PLEASE_PROVIDE_PERMISSION_ACCESS_LOCATION_IN_SCAN = " Please grant permission to access location.";
    public static String PLEASE_PROVIDE_PERMISSION_ACCESS_PRECISE_LOCATION = "Please grant permission to access Precise location.";
    public static String PLEASE_PROVIDE_PERMISSION_CONNECT_NEARBY_DEVICES = "Please grant permission to connect to Nearby Devices.";
    public static String PLEASE_PROVIDE_PERMISSION_SCAN_NEARBY_DEVICES = "Please grant permission to scan Nearby Devices.";
    public static String PLEASE_TURN_ON_LOCATION = "Please Turn On Location and try again";
    public static String PROXY_CHANGE_FAILED = "Proxy failed.";
    public static String PROXY_CHANGE_SUCCESSFULLY = "Proxy changed.";
    public static String RELAY_CHANGE_FAILED = "Relay failed.";
    public static String RELAY_CHANGE_SUCCESSFULLY = "Relay changed.";
    public static String SELECTED_GROUP = "selectedGroup";
    public static String STATE = "state";
    public static String STATUS = "status";
    public static String STORAGE_ACCESS_PERMISSION_NOT_GRANTED = " Please grant permission to access device storage.";
    public static String TIMER_SET_FOR_BG_SYNC = "Timer set for BG Sync";
    public static String TIME_UPDATED_SUCCESSFULLY = "Time updated successfully for Site";
    public static String TIME_UPDATE_FAILED = "Failed to update time for Site";
    public static String TOKEN_DELETED_SUCCESSFULLY = "Token deleted successfully";
    public static String TOKEN_STORED_SUCCESSFULLY = "Token stored successfully";
    public static String UNABLE_TO_STOP_SCAN = "Unable to stop scan";
    public static String UNBIND_FROM_GROUP_FAILED = "Group unbind failed";
    public static String UNBIND_FROM_GROUP_SUCCESS = "Group unbind successfully";
    public static String UNKNOWN = "Unknown";
    /**
     * UNOCCUPIED ("UnOccupied") and UN_OCCUPIED ("Unoccupied") differ only in the case of the O.
     * String.equals treats them as different values, while equalsIgnoreCase treats them as equal,
     * so pick the field whose exact text the other side uses.
     */
    public static String UNOCCUPIED = "UnOccupied";
    public static String UN_OCCUPIED = "Unoccupied";
    public static String UPDATED_SEQUENCE_NUMBER = "Updated sequence number successfully";
    public static String UPDATE_SEQUENCE_NUMBER_FAILED = "Sequence no lost for this area. You cannot navigate to this area";
    public static String USER_ID = "userId";
    /**
     * Both byte fields hold 17 (0x11), which is within the signed byte range of -128 to 127.
     * Widening either one to int keeps 17; it does not become the 4369 held by the
     * INT_VENDORMODE_* fields.
     */
    public static byte VENDORMODE_COMPANYID = 17;
    public static byte VENDORMODE_ID = 17;
    public static String VERSION = "version";
    public static String ZONE_DELETED_SUCCESSFULLY = "Zone Deleted Successfully";
    public static String LOG_DIRECTORY = "wlx_lc_logs";
    public static String FIRMWARE_IMAGES_ZIP_DIR = "firmware.zip";
    /**
     * 12289 is 0x3001 in hex. It is written in decimal, unlike the hex addresses elsewhere, so
     * search for both forms when tracing its uses.
     */
    public static int OLDL_ADDRESS = 12289;
    public static class OTAConstant {
        /**
         * The value 128 is a plain non-final int, so an array sized from it uses whatever value
         * the field holds at the moment of the read.
         */
        public static int BUFFER_SIZE = 128;
    }

    /**
     * Short family codes. The fields marked final are compile-time constants and can serve as
     * switch case labels. DEVICE_TYPE_OCS and DEVICE_TYPE_WS are not final, so a switch cannot use
     * them as labels and must compare them with equals.
     */
    public static class DeviceType {
        public static final String DEVICE_TYPE_SIM = "SIM";
        public static final String DEVICE_TYPE_CCI = "CCI";
        public static String DEVICE_TYPE_OCS = "OCS";
        public static final String DEVICE_TYPE_DTO = "DTO";
        public static final String DEVICE_TYPE_ESP = "ESP";
        public static final String DEVICE_TYPE_RSP = "RSP";
        public static final String DEVICE_TYPE_BPI = "BPI";
        public static final String DEVICE_TYPE_BC = "BC";
        public static String DEVICE_TYPE_WS = "WS";

    }

    /**
     * Six of the seven sub-types are the family code from DeviceType plus "-C" (for example "SIM"
     * becomes "SIM-C"). OCS is the exception, "OCS-P-C", and it is non-final. DeviceType's BC and
     * WS have no sub-type entry here.
     */
    public static class DeviceSubType {
        public static final String DEVICE_SUB_TYPE_SIM = "SIM-C";
        public static final String DEVICE_SUB_TYPE_CCI = "CCI-C";
        public static String DEVICE_SUB_TYPE_OCS = "OCS-P-C";
        public static final String DEVICE_SUB_TYPE_DTO = "DTO-C";
        public static final String DEVICE_SUB_TYPE_ESP = "ESP-C";
        public static final String DEVICE_SUB_TYPE_RSP = "RSP-C";
        public static final String DEVICE_SUB_TYPE_BPI = "BPI-C";
    }

    /**
     * Four short upper-case codes stored in place of the longer field names. Comparisons must use
     * these exact strings, such as "UASGN" for UNASSIGNED.
     */
    public static class DeviceState {
        public static final String ASSIGNED = "ASGN";
        public static final String UNASSIGNED = "UASGN";
        public static final String DEVICE_NOT_FOUND = "DNF";
        public static final String NETWORK_MISMATCH = "NMM";
    }

    /**
     * Model identifiers grouped into one nested class per family. Each value starts with its
     * family code followed by "-C", except BC, whose only value is the display phrase "Bridge
     * Controller".
     */
    public static class DeviceModelID {
        public static class OCS {
            public static final String OCS_C_P06 = "OCS-C-P06";
            public static final String OCS_C_P12 = "OCS-C-P12";
        }

        public static class DTO {
            public static final String DTO_C_C2_Z1 = "DTO-C-C2-Z1";
            public static final String DTO_C_C2_Z2 = "DTO-C-C2-Z2";
            public static final String DTO_C_C2_Z3 = "DTO-C-C2-Z3";
        }

        public static class ESP {
            public static final String ESP_C_Z1 = "ESP-C-Z1";
            public static final String ESP_C_Z2 = "ESP-C-Z2";
            public static final String ESP_C_Z3 = "ESP-C-Z3";
        }
        public static class CCI {
            public static final String CCI_C_V = "CCI-C-V";
        }

        public static class RSP {
            public static final String RSP_C_Z1 = "RSP-C-Z1";
            public static final String RSP_C_Z2 = "RSP-C-Z2";
            public static final String RSP_C_Z3 = "RSP-C-Z3";
        }
        public static class SIM {
            public static final String SIM_C_V = "SIM-C-V";
        }

        public static class BPI {
            public static final String BPI_C_L = "BPI-C-L";
        }

        public static class BC {
            /**
             * Same text as DeviceNameDisplay.BRIDGE_CONTROLLER_NAME. This one is final and inlined
             * into callers, while that one is a runtime field, so editing one leaves the other as
             * it was.
             */
            public static final String BRIDGE_CONTROLLER = "Bridge Controller";
        }

        /**
         * Compare by value, not by field name: these non-final fields hold "WST-C-3", "WST-C-5D"
         * and "WST-C-3D". Those strings line up with the field names WST_C_3, WST_C_5D and
         * WST_C_3D in DeviceNameDisplay.
         */
        public static class WallStationType {
            public static String WS_3_BUTTON = "WST-C-3";
            public static String WS_7_BUTTON = "WST-C-5D";
            public static String WS_5_BUTTON = "WST-C-3D";
        }

    }

    /**
     * Human-readable product names. Wall stations have one entry per model value (WST_C_3,
     * WST_C_3D, WST_C_5D), while the other families have one name each.
     */
    public static class DeviceNameDisplay {
        public static String OCS_NAME = "Ceiling Sensor C";
        public static String CCI_NAME = "Contact Closure Inputs C";
        public static String WST_C_3 = "Wall Station C 3B";
        public static String WST_C_3D = "Wall Station C 3D";
        public static String WST_C_5D = "Wall Station C 5D";
        public static String RSP_NAME = "Relay SwitchPack C";
        public static String ESP_NAME = "EM Relay SwitchPack C";
        public static String SIM_C_V_NAME = "Sensor Interface Module C";
        public static String DTO_NAME = "Dim to Off Module C";
        /**
         * The value ends with a trailing space, so an equals check against trimmed input does not
         * match it.
         */
        public static String BPI_C_L_NAME = "BLE Prog. interface ";
        public static String BRIDGE_CONTROLLER_NAME = "Bridge Controller";
    }

    /**
     * Extensions are stored without a leading dot, so file names are formed as base + "." +
     * extension. A suffix check therefore needs the dot added, as in name.endsWith("." + GBL), or
     * "xgbl" would also pass.
     */
    public static class FileExtensions {
        public static final String GBL = "gbl";
        public static final String TXT = "txt";
        public static final String ZIP = "zip";
        public static final String JSON = "json";
    }

    /**
     * The messages name the steps of a GATT log download: connecting, service discovery, an MTU
     * change request, enabling notifications on a characteristic and its descriptor, sending the
     * log request, receiving data, and CSV export. The constants themselves impose no order on
     * these steps. All of them are final, so callers hold inlined copies and only pick up a change
     * once they are recompiled.
     */
    public static class DiagnosticsLog {
        public static final String DIAGNOSTICS_LOG_NOT_AVAILABLE = "Diagnostics Log is not available to download";
        public static final String ERROR_CONNECTING_TO_DEVICE = "Unable to connect to device. Please try again";
        public static final String STARTED_CONNECTING_TO_DEVICE = "Started connecting to device";
        public static final String DISCONNECTED_FROM_DEVICE = "Disconnected From Device";
        public static final String ERROR_DISCONNECTED_FROM_DEVICE = "Disconnected fromd device";
        public static final String STARTED_DISCOVERING_SERVICES = "Started discovering services";
        /**
         * ERROR_GATT_SERVICE_NOT_FOUND and ERROR_GATT_CHARACTERISTIC_NOT_FOUND hold the same text
         * as the top-level GATT_SERVICE_NOT_FOUND and GATT_CHARACTERISTIC_NOT_FOUND. These are
         * final while those are not, so a runtime change to the top-level pair does not reach
         * these.
         */
        public static final String ERROR_GATT_SERVICE_NOT_FOUND = "GATT Service not found";
        public static final String ERROR_GATT_CHARACTERISTIC_NOT_FOUND = "GATT Characteristic not found";
        public static final String ERROR_MTU_CHANGE_REQUEST_FAILED = "GATT MTU change request failed";
        public static final String MTU_CHANGE_REQUEST_SUCCESSFUL = "Successfully sent GATT MTU change request";
        public static final String ERROR_GATT_CHARACTERISTIC_ENABLE_NOTIFICATION_FAILED = "Failed to enable notification for GATT Characteristic";
        public static final String ERROR_GATT_CHARACTERISTIC_DESCRIPTOR_NOT_FOUND = "GATT Characteristic Descriptor not found";
        public static final String ERROR_GATT_CHARACTERISTIC_DESCRIPTOR_ENABLE_NOTIFICATION_FAILED = "Failed to enable notification for GATT Characteristic Descriptor";
        public static final String STARTED_ENABLING_NOTIFICATION = "Started enabling notification";
        public static final String ERROR_STREAM_LOG_REQUEST_FAILED = "Request for log failed";
        public static final String LOG_REQUEST_SENT_SUCCESSFUL = "Successfully sent Log request";
        public static final String STARTED_SENDING_REQUEST_FOR_LOG = "Started sending request for log";
        public static final String STARTED_RECEIVING_LOG = "Started receiving log";
        public static final String STARTED_EXPORTING_DATA_TO_CSV_FILE = "Starting exporting log to csv file";
        public static final String DIAGNOSTICS_LOG_SUCCESSFULLY_DOWNLOADED = "Diagnostics Log successfully downloaded";
        public static final String DOWNLOADING_LOG = "Downloading Log";
    }

    /**
     * Messages for restoring sites. EMPTY_SITE_ERROR and EMPTY_SITE also appear with identical
     * text in BackUpSync as separate fields.
     */
    public static class RestoreSite {

        public static String EMPTY_SITE_ERROR = "Response could not be serialized, input data was nil or zero length";
        public static String EMPTY_SITE = "End of input at line 1 column 1 path $";
        public static String VERSION_FAILURE = "App version is not compatible with space configuration. Please upgrade your app";
        public static String RESTORE_FAILED = "Failed to restore Site";
        public static String RESTORE_STARTED = "Restore started ";
        public static String MULTI_SITE_RESTORE_SUCCESSFUL = "All Sites Restored Successfully";
        public static String MULTI_SITE_RESTORE_FAILED = "Multi Site Restore Failed";
        public static String SITE_DATA_IS_NULL = "Site Data is null";
        public static String FAILED_TO_GET_SITE_DATA = "Failed to get site data";
        public static String FAILED_TO_UPDATE_BLOB = "Failed to update blob";
    }

    /**
     * Values are mixed hex (0xC007, 0x48) and decimal (1). Note that 0x48 is 72 in decimal, so a
     * log printing decimals shows 72 for uint48, not 48.
     */
    public static class OLDLWriteAttributeConstants {
        public static int Attribute_ID = 0xC007;
        public static int uint48 = 0x48;
        public static int primaryEndpoints = 1;
        /**
         * Has no initializer, so it starts at Java's default int value, 0, until some code assigns
         * it.
         */
        public static int cluster_ID;
        public static class Enable_Disable_Constants{
            /**
             * Enable_Value is 3, not 1, so code that maps a boolean straight to 1 writes a
             * different value than this field.
             */
            public static int Disable_Value = 0;
            public static int Enable_Value = 3;
            /**
             * 32 is 0x20, the same number that WallStationConstants.uint8 holds in hex.
             */
            public static int AttributeType_Uint20 = 32;
            /**
             * 0xD001 is also the value of WallStationConstants.button_Action. The two are separate
             * fields, and reassigning one does not move the other.
             */
            public static int Enable_Disable_Attribute_ID = 0xD001;
            /**
             * 0xFD80 is 64896 and 0x0400 is 1024. 0xFD80 exceeds a signed short (maximum 32767),
             * so a narrowing cast changes it: (short) 0xFD80 is -640. Mask with 0xFFFF when
             * converting back.
             */
            public static int Output_device_Cluster_ID = 0xFD80;
            public static int Sensor_Cluster_ID = 0x0400;
            public static int OutputDevice_Endpoints = 3;
            public static int Sensor_Endpoints = 2;

        }
    }


    /**
     * Hex literals with leading zeros (0x0000, 0x00) are just 0 as ints. The zeros show an
     * intended field width but have no effect on the stored value or on comparisons.
     */
    public static class WallStationConstants {
        public static int profile_ID = 0x0104;
        public static int cluster_ID = 0x0007;
        public static int manf_Specific = 0x00;
        public static int manf_Code = 0x0000;
        public static int cmd_Direction = 0x00;
        public static int enable_Default_Rsp = 0x01;
        public static int dst_Addr_Mode = 0x02;
        /**
         * The four action values are 0xD001, 0xD002, 0xD004 and 0xD006. They are not consecutive,
         * so they cannot be produced by adding an index to button_Action.
         */
        public static int button_Action = 0xD001;
        public static int button_Action_Target = 0xD002;
        public static int button_Action_Scope = 0xD004;
        public static int button_Action_address = 0xD006;
        public static int enum8 = 0x30;
        public static int uint16 = 0x21;
        public static int uint8 = 0x20;
    }

    /**
     * Eight display labels with spaces and title case. INVALID and NO_ACTION are distinct values,
     * so code that treats one of them as "nothing configured" will not match the other.
     */
    public static class WallStationActions {
        public static String INVALID = "Invalid";
        public static String LOWER_LEVEL = "Lower Level";
        public static String RAISE_LEVEL = "Raise Level";
        public static String ZONE_LEVEL = "Zone Level";
        public static String TURN_OFF = "Turn Off";
        public static String TURN_ON = "Turn On";
        public static String NO_ACTION = "No Action";
        public static String SELECT_SCENE = "Select Scene";

    }

    public static class WallStation {
        public static String BUTTON_CONFIG_ACTION = "Wall Station Button config";
        /**
         * 1.5 is exact in binary floating point, so a parsed "1.5" or 3.0 / 2 compares equal to it
         * with ==.
         */
        public static double FADE_RATE = 1.5;
        public static String BUTTON_CONFIG_ERROR = "Error in button custom configuration";
    }

    public static class RecoverDevice {
        /**
         * A format template with one %s; for example, String.format(RESOLVING_ERROR_FOR_DEVICE,
         * "N1") gives "Resolving Error of N1.". Passing no argument makes String.format throw
         * MissingFormatArgumentException.
         */
        public static String RESOLVING_ERROR_FOR_DEVICE = "Resolving Error of %s.";
        public static String NO_WARNING_TO_RESOLVE = "No warning to resolve";
        public static String PLEASE_RESOLVE_ZONE_WARNING = "This warning cannot be resolved. Please resolve the zone warning.";
    }


    public static class ZoneActionCompletion {
        /**
         * The three device messages each take one argument through their %s.
         * ACTION_ZONE_CANNOT_BE_COMPLETED has no placeholder, so any arguments passed with it are
         * ignored by String.format.
         */
        public static String MOVING_DEVICE_MESSAGE = "Moving device %s ...";
        public static String ASSIGNING_DEVICE_MESSAGE = "Assigning device %s ...";
        public static String UN_ASSIGNING_DEVICE_MESSAGE = "Un-Assigning device %s ...";
        public static String ACTION_ZONE_CANNOT_BE_COMPLETED = "Failed to start this action";
    }

    public static class ImportADK {
        /**
         * Two outcome texts for an import. They are non-final and can be reassigned at runtime
         * like most fields here.
         */
        public static String IMPORT_SUCCESSFUL = "Import successful";
        public static String IMPORT_UNSUCCESSFUL = "Import failed";
    }

    public static class BackUpSync {
        /**
         * Several texts end in a space or ": " so an identifier can be appended:
         * BACKUP_CANNOT_BE_STARTED, BACK_UP_FAILED_SITE, BACK_UP_STARTED,
         * DATA_SYNC_TO_ACTIVE_MOBILE, INVALID_TOKEN_FOR_THIS_SITE, FAILED_TO_CREATE_BLOB and
         * SITE_DETAILS_NOT_FOUND. For example, BACK_UP_STARTED + "S1" gives "Backup started for
         * site S1".
         */
        public static String BACKUP_CANNOT_BE_STARTED = "Backup cannot be started for site ";
        public static String BACK_UP_FAILED = "Back up failed";
        public static String BACK_UP_FAILED_SITE = "Backup failed Site ";
        public static String BACK_UP_FAILED_USERID_NOT_FOUND = "Backup failed user id not found ";
        public static String BACK_UP_STARTED = "Backup started for site ";
        public static String BACK_UP_SUCCESSFULLY = "Backup Completed Successfully";
        public static String BACK_UP_UPDATE_SUCCESSFUL = "Site Back up update Successfully ";
        public static String BLOB_ATTRIBUTE_ADDED_SUCCESSFULLY = "Blob custom attribute added Successfully";
        public static String DATA_SAVED = "Data saved";
        public static String DATA_SYNC_NON_ACTIVE_MOBILE = "Data sync due non active mobile for this site";
        public static String DATA_SYNC_TO_ACTIVE_MOBILE = "Data sync to active mobile for this site ";
        public static String DEVICE_UUID_NOT_FOUND = "Device UUID not found";
        public static String DIAGNOSTICS_LOG_FILES_NOT_AVAILABLE_TO_UPLOAD = "Diagnostics Log files are not available to upload";
        public static String DIAGNOSTICS_LOG_STORAGE_DIRECTORY_NOT_EXISTS = "Diagnostics Log storage directory does not exist";
        public static String DIAGNOSTICS_LOG_UPLOAD_COMPLETE = "File(s) uploaded successfully";
        public static String DIAGNOSTICS_LOG_UPLOAD_FAILED = "Failed to upload log file";
        public static String DIAGNOSTICS_LOG_UPLOAD_SUCCESSFUL = "Log file uploaded successfully";
        public static String EMPTY_DATA = "empty data";
        /**
         * Same text as RestoreSite.EMPTY_SITE and RestoreSite.EMPTY_SITE_ERROR, held in separate
         * non-final fields. Reassigning one pair does not update the other.
         */
        public static String EMPTY_SITE = "End of input at line 1 column 1 path $";
        public static String EMPTY_SITE_ERROR = "Response could not be serialized, input data was nil or zero length";
        public static String FAILED_TO_ADD_BLOB_CUSTOM_ATTRIBUTE = "Failed to add Blob custom attribute";
        public static String FAILED_TO_CREATE_BLOB = "Failed to create blob: ";
        public static String FAILED_TO_CREATE_FILE = "Failed to create blob";
        public static String FAILED_TO_GET_CUSTOM_ATTRIBUTE = "Failed to get custom attribute";
        public static String FAILED_TO_GET_REFRESH_TOKEN = "Failed to get refresh token";
        public static String FAILED_TO_GET_SITE_DATA = "Failed to get site data";
        public static String FAILED_TO_REFRESH_TOKEN = "Failed to refresh token ";
        public static String FAILED_TO_UPDATE_SITE = "Failed to update site";
        public static String FAILED_TO_UPLOAD_FILE = "Failed to upload blob";
        public static String INVALID_TOKEN_FOR_THIS_SITE = "Invalid token for this site ";
        public static String SITE_DETAILS_NOT_FOUND = "Site Details not found: ";
        public static String TOKEN_REFRESHED_BACKUP_STARTED = "Token Refreshed & Starting back up again";
    }

    /**
     * ZONETYPES, DEVICE, ISCALIBRATE and DEVICES are lower-camel keys, the rest are messages.
     * DEVICE and DEVICES repeat the values of Device.DEVICE and Device.DEVICES.
     */
    public static class DaylightSet {
        public static String DETAILS_NOT_FOUND = "Daylight set details not found";
        public static String FAILED_TO_CALIBRATE_DAYLIGHT_SET = "Failed to calibrate daylight set";
        public static String FAILED_TO_AUTO_CALIBRATE_DAYLIGHT_SET = "Failed to auto calibrate daylight set";
        public static String FAILED_TO_UPDATE_DAYLIGHT_SET = "Failed to update daylight set";
        public static String DAYLIGHT_SET_UPDATED_SUCCESSFULLY = "Daylight set updated successfully";
        public static String ZONETYPES = "zoneTypes";
        public static String DEVICE = "device";
        public static String ISCALIBRATE = "isCalibrated";
        public static String DEVICES = "devices";
    }

    public static class Device {
        public static String BACK_SYNC_LOG_FILE = "back_up_sync.txt";
        public static String DEVICE_DETAILS_LOG_FILE = "device_details_log.txt";
        /**
         * Follows the Bluetooth base UUID form 0000xxxx-0000-1000-8000-00805f9b34fb with the
         * 16-bit value 2A19, the Battery Level characteristic assigned by the Bluetooth SIG. It is
         * lower case, so it equals UUID.toString output directly.
         */
        public static final String BATTERY_LEVEL_CHARACTERISTIC_UUID = "00002a19-0000-1000-8000-00805f9b34fb";
        public static String DEVICE_DELETED_SUCCESSFULLY = "Device deleted successfully";
        public static String DEVICES = "devices";
        public static String DEVICE = "device";
        /**
         * 0xF0B1 is 61617 as an int. Cast to short it becomes 61617 - 65536 = -3919, so compare
         * against a 16-bit value only after masking with 0xFFFF.
         */
        public static int INT_WALLSTATION_PRODUCT_ID = 0xF0B1;
        public static String DEVICE_NAME_CHANGE_SUCCESSFULLY = "Device name changed successfully";
        /**
         * The DEVICE_NAME_* and DEVICE_TYPE_* groups often share text, for example "IS-IHMT",
         * "IS-ECO", "Integrated Sensor" and "Unknown", but they are independent fields. Where they
         * differ, such as "Wall Station" versus "Wallstation", a value read from one group will
         * not equal the other.
         */
        public static final String DEVICE_NAME_BATTERY_WS = "Battery Wallstation";
        public static final String DEVICE_NAME_BATTERY_WS_BKPD3 = "BPW 3";
        public static final String DEVICE_NAME_BATTERY_WS_BKPD5 = "BPW 5";
        public static final String DEVICE_NAME_BATTERY_WS_BKPD7 = "BPW 7";
        public static final String DEVICE_NAME_BATTERY_WS_SHORT = "BPW";
        public static final String DEVICE_NAME_BKPD = "BKPD";
        public static final String DEVICE_NAME_HB = "Highbay Sensor";
        public static final String DEVICE_NAME_INDUSTRIAL_IHMT = "IS-IHMT";
        public static final String DEVICE_NAME_INDUSTRIAL_ILMT = "IS-ILMT";
        public static final String DEVICE_NAME_IS = "Integrated Sensor";
        public static final String DEVICE_NAME_IS_BLE = "IS-BLE";
        public static final String DEVICE_NAME_IS_ECO = "IS-ECO";
        public static final String DEVICE_NAME_LCKPD = "LCKPD";
        public static final String DEVICE_NAME_OHMT = "OHMT";
        public static final String DEVICE_NAME_OLMT = "OLMT";
        public static final String DEVICE_NAME_OUTDOOR_OHMT = "IS-OHMT";
        public static final String DEVICE_NAME_OUTDOOR_OLMT = "IS-OLMT";
        public static final String DEVICE_NAME_RELAY_SWITCHPACK = "Relay Switchpack";
        public static final String DEVICE_NAME_UNKNOWN = "Unknown";
        public static final String DEVICE_NAME_WS = "Wall Station";
        public static final String DEVICE_NAME_WS_LCKPD3 = "Wallstation 3";
        public static final String DEVICE_NAME_WS_LCKPD5 = "Wallstation 5";
        public static final String DEVICE_NAME_WS_LCKPD7 = "Wallstation 7";
        public static String DEVICE_SENSOR_CONFIGURATION_SUCCESSFULLY = "Device Sensor configuration changed successfully";
        /**
         * Same text as DEVICE_NAME_BATTERY_WS, but non-final, so a switch cannot use it as a case
         * label while DEVICE_NAME_BATTERY_WS can.
         */
        public static String DEVICE_TYPE_BATTERY_WS = "Battery Wallstation";
        public static final String DEVICE_TYPE_BATTERY_WS_BKPD3 = "BKPD3";
        public static final String DEVICE_TYPE_BATTERY_WS_BKPD5 = "BKPD5";
        public static final String DEVICE_TYPE_BATTERY_WS_BKPD7 = "BKPD7";
        public static final String DEVICE_TYPE_CCI = "CCI";
        public static final String DEVICE_TYPE_DTO = "DTO";
        public static final String DEVICE_TYPE_DTO_C = "DTO-C";
        public static final String DEVICE_TYPE_ESP = "ESP";
        public static final String DEVICE_TYPE_ESP_C = "ESP-C";
        public static String DEVICE_TYPE_HB = "Highbay Sensor";
        public static String DEVICE_TYPE_INDUSTRIAL = "Industrial";
        public static final String DEVICE_TYPE_INDUSTRIAL_IHMT = "IS-IHMT";
        public static final String DEVICE_TYPE_INDUSTRIAL_ILMT = "IS-ILMT";
        public static final String DEVICE_TYPE_IS = "Integrated Sensor";
        public static final String DEVICE_TYPE_IS_ECO = "IS-ECO";
        public static String DEVICE_TYPE_OCS_SHORT = "OCS";
        public static String DEVICE_TYPE_OCS_SHORT_P_C = "OCS-P-C";
        public static String DEVICE_TYPE_OUTDOOR = "Outdoor";
        public static final String DEVICE_TYPE_OUTDOOR_OHMT = "IS-OHMT";
        public static final String DEVICE_TYPE_OUTDOOR_OLMT = "IS-OLMT";
        public static final String DEVICE_TYPE_RSP = "RSP";
        public static final String DEVICE_TYPE_RSP_C = "RSP-C";
        public static final String DEVICE_TYPE_SIM = "SIM";
        public static final String DEVICE_TYPE_SIM_C = "SIM-C";
        public static final String DEVICE_TYPE_UNKNOWN = "Unknown";
        /**
         * "Wallstation" here, "Wall Station" in DEVICE_NAME_WS and "WS" in DEVICE_TYPE_WS_SHORT.
         * The three never compare equal with each other.
         */
        public static String DEVICE_TYPE_WS = "Wallstation";
        public static final String DEVICE_TYPE_WS_LCKPD3 = "LCKPD3";
        public static final String DEVICE_TYPE_WS_LCKPD5 = "LCKPD5";
        public static final String DEVICE_TYPE_WS_LCKPD7 = "LCKPD7";
        public static String DEVICE_TYPE_WS_SHORT = "WS";
        public static final String ERROR_DELETING_DEVICE_OLDL_INPUT = "This device is assigned as an Open-Loop Set Input. Please un-assign it first.";
        public static String FAILED_TO_CHANGE_DEVICE_NAME = "Failed to change device name";
        public static String FAILED_TO_CHANGE_DEVICE_SENSOR_CONFIG = "Failed to change device sensor configuration";
        public static String FAILED_TO_DELETE_DEVICE = "Failed to delete device";
        public static String FAILED_TO_MOVE_DEVICE = "Failed to move device";
        public static String MESSAGE = "message";
        /**
         * Two-character upper-case hex codes. Each *_PROV value equals its base value plus 0x80;
         * for example "05" (5) pairs with "85" (133), and "0A" (10) pairs with "8A" (138).
         */
        public static final String MFG_DATA_DEVICE_TYPE_BATTERY_WS_BKPD3 = "05";
        public static final String MFG_DATA_DEVICE_TYPE_BATTERY_WS_BKPD3_PROV = "85";
        public static final String MFG_DATA_DEVICE_TYPE_BATTERY_WS_BKPD5 = "06";
        public static final String MFG_DATA_DEVICE_TYPE_BATTERY_WS_BKPD5_PROV = "86";
        public static final String MFG_DATA_DEVICE_TYPE_BATTERY_WS_BKPD7 = "07";
        public static final String MFG_DATA_DEVICE_TYPE_BATTERY_WS_BKPD7_PROV = "87";
        public static final String MFG_DATA_DEVICE_TYPE_FIVE_BUTTON_WS = "03";
        public static final String MFG_DATA_DEVICE_TYPE_FIVE_BUTTON_WS_PROV = "83";
        /**
         * HB and OUTDOOR_OHMT both hold "01", and their *_PROV forms both hold "81". A lookup on
         * the code alone cannot tell them apart, and a switch using both as case labels fails to
         * compile as a duplicate label.
         */
        public static final String MFG_DATA_DEVICE_TYPE_HB = "01";
        public static final String MFG_DATA_DEVICE_TYPE_HB_PROV = "81";
        public static final String MFG_DATA_DEVICE_TYPE_INDUSTRIAL_IHMT = "09";
        public static final String MFG_DATA_DEVICE_TYPE_INDUSTRIAL_IHMT_PROV = "89";
        /**
         * Letters are upper case ("0A", "8A", "0B", "0C"), so String.equals against lower-case hex
         * such as "0a" fails unless the input is upper-cased first.
         */
        public static final String MFG_DATA_DEVICE_TYPE_INDUSTRIAL_ILMT = "0A";
        public static final String MFG_DATA_DEVICE_TYPE_INDUSTRIAL_ILMT_PROV = "8A";
        public static final String MFG_DATA_DEVICE_TYPE_IS = "00";
        public static final String MFG_DATA_DEVICE_TYPE_IS_ECO = "0B";
        public static final String MFG_DATA_DEVICE_TYPE_IS_ECO_PROV = "8B";
        public static final String MFG_DATA_DEVICE_TYPE_IS_PROV = "80";
        public static final String MFG_DATA_DEVICE_TYPE_OUTDOOR_OHMT = "01";
        public static final String MFG_DATA_DEVICE_TYPE_OUTDOOR_OHMT_PROV = "81";
        public static final String MFG_DATA_DEVICE_TYPE_OUTDOOR_OLMT = "08";
        public static final String MFG_DATA_DEVICE_TYPE_OUTDOOR_OLMT_PROV = "88";
        public static final String MFG_DATA_DEVICE_TYPE_RSP = "0C";
        public static final String MFG_DATA_DEVICE_TYPE_RSP_PROV = "8C";
        public static final String MFG_DATA_DEVICE_TYPE_SEVEN_BUTTON_WS = "04";
        public static final String MFG_DATA_DEVICE_TYPE_SEVEN_BUTTON_WS_PROV = "84";
        public static final String MFG_DATA_DEVICE_TYPE_THREE_BUTTON_WS = "02";
        public static final String MFG_DATA_DEVICE_TYPE_THREE_BUTTON_WS_PROV = "82";
        public static String MOVEMENT_NOT_SUPPORTED = "Device movement not supported in the selected zone.";
        public static String NO_SUPPORT_NODE = "no support node";

    }

    /**
     * Every field here is final, so all of them are compile-time constants that can be switch case
     * labels and are inlined into the code that reads them.
     */
    public static class CCIDevice {
        public static final String ACTIVATE = "activate";
        public static final String AFTER_HOURS = "afterHoursOCS";
        public static final String ALERT_MODE = "alertMode";
        /**
         * The input states are capitalised "Close" and "Open", while the other values here start
         * with a lower-case letter. CCI_INPUT_RESULT holds "success" in lower case.
         */
        public static final String CCI_INPUT_CLOSE = "Close";
        public static final String CCI_INPUT_NAME1 = "cci_input1";
        public static final String CCI_INPUT_NAME2 = "cci_input2";
        public static final String CCI_INPUT_NAME3 = "cci_input3";
        public static final String CCI_INPUT_NAME4 = "cci_input4";
        public static final String CCI_INPUT_OPEN = "Open";
        public static final String CCI_INPUT_RESULT = "success";
        public static final String DEACTIVATE = "deactivate";
        public static final String DEMAND_RESPONSE = "demandResponse";
        public static final String INPUT_MAINTAINED = "maintained";
        public static final String MANUAL_ACTION = "manualAction";
        public static final String NO_CONFIG = "noConfiguration";
    }

    public static class Scene {
        public static String SCENE_UPDATE_FAILED = "Scene updated failed";
        public static String SCENE_CONFIGURATION_FAILED = "Failed to configure scenes.";
        public static String SCENE_DOCUMENT_ID = "Scene Document Id";
        public static String SCENE_UPDATE_SUCCESSFULLY = "Scene updated successfully";
        public static String SCENES = "scenes";
    }

    public static class Floor {
        public static String ERROR_CREATING = "Error Creating Area";
        public static String FAILED_TO_CREATE_FLOOR = "Failed to create floor";
    }

    /**
     * Two area kinds, "Standalone" and "Networked". IS_CHANGED is a lower-camel key name rather
     * than a message.
     */
    public static class Area {
        public static String AREA_TYPE_STANDALONE = "Standalone";
        public static String AREA_TYPE_NETWORKED = "Networked";
        public static String FAILED_TO_CREATE_AREA = "Failed to create area";
        public static String FAILED_TO_CREATE_GROUP0 = "Failed to create group0";
        public static String IS_CHANGED = "isChanged";
        public static String NO_DETAILS_FOUND = "Error in fetching After Hours Occupancy / Manual Override Timer details";
        public static String ERROR_CREATING = "Error Creating Area";
        public static String AREA_CREATED_SUCCESSFULLY = "Area created successfully";
    }

    public static class Templates {
        public static String ERROR_CREATING = "Error Creating Templates";
        public static String TEMPLATE_DATA_EMPTY = "Template Data is Empty";
        public static String FAILED_TO_CREATE_TEMPLATE = "Failed to create Template";
        public static String TEMPLATE_CREATED_SUCCESSFULLY = "Template created successfully";
        public static String ERROR_DELETING = "Failed to delete Template";
        public static String TEMPLATE_DELETED_SUCCESSFULLY = "Template deleted successfully";
        public static String FAILED_TO_UPDATE_TEMPLATE = "Failed to create Template";
        public static String TEMPLATE_UPDATED_SUCCESSFULLY = "Template updated successfully";
        public static String TEMPLATE_UPDATE_SKIPPED = "Template update Skipped";
    }

    public static class Zone {
        public static String GOOD = "GOOD";
        public static String NO_ZONE = "nozone";
        public static String NO_ZONE_DETAILS_FOUND = "No zones details found";
        public static String NO_ZONE_FOUND = "No zones found in an area";
        public static String FAILED_TO_CREATE_ZONE = "Failed to create zone";
        public static String ZONE_CREATED_SUCCESSFULLY = "Zone created successfully";
        /**
         * Several templates take two %s arguments, filled in the order the wording gives. For
         * example, String.format(BIND_MODEL_SUCCESS_MESSAGE, "A", "B") gives "Bind Model success
         * for A to B". CLEAR_* use "of %s from %s" and UNBIND_MODEL_MESSAGE starts with %s, so
         * check each template before passing arguments.
         */
        public static String BIND_MODEL_SUCCESS_MESSAGE = "Bind Model success for %s to %s";
        public static String VENDOR_MODEL_SUCCESSFULLY = "Vendor Model bind successfully for %s";
        public static String PUBLISH_SUCCESS_MESSAGE = "Publication success to %s for %s";
        public static String SUBSCRIBE_SUCCESS_MESSAGE = "Subscription success to %s for %s";
        public static String CLEAR_PUBLICATION_SUCCESS_MESSAGE = "Cleared publication setting of %s from %s";
        public static String CLEAR_SUBSCRIPTION_SUCCESS_MESSAGE = "Cleared subscription setting of %s from %s";
        /**
         * BINDING_COMPLETED, STARTING_BINDING_PROCESS, STARTING_PUB_SUB_FOR_ALL_MODELS and
         * MODELS_BINDING_SUCCESSFULLY_COMPLETED take one argument each. STARTED_BINDING_PROCESS
         * takes none.
         */
        public static String BINDING_COMPLETED = "Binding completed to %s";
        public static String STARTING_BINDING_PROCESS = "Binding to %s";
        public static String STARTING_PUB_SUB_FOR_ALL_MODELS = "Starting publication subscription settings for %s";
        public static String MODELS_BINDING_SUCCESSFULLY_COMPLETED = "All Models binding completed successfully for %s";
        public static String REMOVED_ZONE = "Removed zone from db";
        public static String FAILED_TO_REMOVE_ZONE = "Failed to remove zone from DB";
        public static String UNBIND_ZONE_SUCCESS_MESSAGE = "Unbind from %s successfully";
        public static String UNBIND_ZONE_FAILURE_MESSAGE = "Unbind from %s failed";
        public static String STARTING_UNBINDING_PROCESS = "Unbinding from %s";
        public static String BINDING_FAILED = "Binding failed from %s";
        public static String VENDOR_MODEL_FAILED = "Failed to bind vendor model for %s";
        public static String PUBLISH_FAILURE_MESSAGE = "Publication failed to %s for %s";
        public static String SUBSCRIBE_FAILURE_MESSAGE = "Subscription failed to %s for %s";
        public static String CLEAR_PUBLICATION_FAILURE_MESSAGE = "Failed to clear publication setting of %s from %s";
        public static String CLEAR_SUBSCRIPTION_FAILURE_MESSAGE = "Failed to clear subscription setting of %s from %s";
        public static String FAILURE_UNBIND_MODEL_MESSAGE = "Failed to un-bind %s to %s";
        public static String UNBIND_MODEL_MESSAGE = "%s un-bind to %s Successfully";
        public static String STARTED_BINDING_PROCESS = "Binding started";
        public static String BIND_MODEL_FAILURE_MESSAGE = "Bind Model failure for %s to %s";
        /**
         * Lower-case category values "receptacle", "non-dimmable" and "other". The hyphen is part
         * of NON_DIMMABLE's text.
         */
        public static String RECEPTACLE = "receptacle";
        public static String NON_DIMMABLE = "non-dimmable";
        public static String OTHER = "other";
        public static String FAILED_TO_UPDATE_ZONE_SETTINGS = "Failed to update zone settings";
        public static String FAILED_TO_UPDATE_DEVICE = "Failed to updated device";
        public static String FAILED_TO_UPDATE_ZONE = "Failed to updated zone";
        /**
         * One %s names what the zone is associated with; for example, formatting with "WS1" gives
         * "Zone is associated with WS1. Please modify WallStation configuration to proceed with
         * Zone Deletion.".
         */
        public static String ZONE_CONFIGURED_ON_WS_BUTTON_ERROR = "Zone is associated with %s. Please modify WallStation configuration to proceed with Zone Deletion.";
        public static String ZONE_UPDATED_SUCCESSFULLY = "Zone update successfully";
    }

    public static class Occupancy {
        public static String ERROR_CREATING = "Error Creating Occupancy";
        public static String OCCUPANCY_CREATED_SUCCESSFULLY = "Occupancy Created Successfully";
        public static String OCCUPANCY_UPDATED_SUCCESSFULLY = "Occupancy updated Successfully";
        public static String OCCUPANCY_NOT_DELETED = "Failed to delete occupancy set from local DB";
        public static String OCCUPANCY_SET_DELETED = "Occupancy Set Deleted";
        public static String NO_OCCUPANCY_FOUND = "No occupancy found in an area";
        public static String NO_OCCUPANCY_DETAILS_FOUND = "No occupancy details found";
        /**
         * MODE_VACANT and MODE_OCCUPANCY are two capitalised mode labels. "Vacant" is not the same
         * text as the top-level UNOCCUPIED or UN_OCCUPIED.
         */
        public static String MODE_VACANT = "Vacant";
        public static String MODE_OCCUPANCY = "Occupancy";
        public static String FAILED_TO_APPLY_OCC_SETTING = "Failed to apply occupancy settings";
        public static String FAILED_TO_CREATE_OCCUPANCY = "Failed to create occupancy";
        public static String FAILED_TO_UPDATE_OCCUPANCY = "Failed to update occupancy";

        /**
         * These state key names are final and can serve as switch labels. Their mixed casing
         * ("HoldTime", "UnOccupiedState") is part of each key.
         */
        public static final String OCCUPANCY_STATE_MODE = "Mode";
        public static final String OCCUPANCY_STATE_HOLD_TIME = "HoldTime";
        public static final String OCCUPANCY_STATE_ENERGY_HOLD_TIME = "EnergyHoldTime";
        public static final String OCCUPANCY_STATE_TEST_MODE = "TestMode";
        public static final String OCCUPANCY_OCCUPIED_STATE_LEVEL = "OccupiedState";
        public static final String OCCUPANCY_ENERGY_SAVE_STATE_LEVEL = "EnergySaveState";
        public static final String OCCUPANCY_UNOCCUPIED_STATE_LEVEL = "UnOccupiedState";
        public static final String DEFAULT_OCCUPANCY_SET = "Occupancy Set";
        /**
         * BASE_OCC_SET_ADDRESS and UNASSIGNED_OCCUPANCY_ADDRESS both hold 0x2000 (8192), and
         * DEFAULT_OCCUPANCY_ADDRESS is one above it at 0x2001 (8193). The numbers are written out
         * separately, not derived from each other, so moving the base does not move the other two.
         */
        public static int BASE_OCC_SET_ADDRESS = 0x2000;
        public static int UNASSIGNED_OCCUPANCY_ADDRESS = 0x2000;
        public static int DEFAULT_OCCUPANCY_ADDRESS = 0x2001;
    }

    public static class Sites {
        public static String ERROR_CREATING = "Error Creating Sites";
        public static String FAILED_TO_CREATE_SITE = "Failed to create site";
        public static String SITE_DELETED_SUCCESSFULLY = "Site deleted successfully";
        public static String ERROR_DELETING = "Failed to delete site";
        public static String SITE_CREATED_SUCCESSFULLY = "Site created successfully";
        public static String SITE_UPDATED_SUCCESSFULLY = "Site updated successfully";
        public static String FAILED_TO_UPDATE_SITE = "Failed to create site";
    }

    public static class Default {
        public static String OCCUPANCY_SET_1 = "Occupancy Set 1";
        public static String STANDALONE_GROUP_NAME = "Standalone-Group";
        public static String FLOOR = "Default Floor";
        public static String NETWORK = "Network";
        /**
         * Differs from the top-level DEFAULT_AREA ("Area-1"); see that field for how the simple
         * name resolves.
         */
        public static String DEFAULT_AREA = "Default Area";
        public static String ZONE_1 = "Zone 1";
        public static String SUBNET = "Subnet";
        /**
         * 4097 is 0x1001, one above BASE_ZONE_ADDRESS (0x1000). It is written in decimal and not
         * computed from that base.
         */
        public static int ZONE_1_ID = 4097;
        /**
         * 0x1004 is 4100, four above BASE_ZONE_ADDRESS. The values 0x1002 and 0x1003 lie between
         * ZONE_1_ID and this start, and no field here names them.
         */
        public static int STARTING_ZONE_ADDRESS_FOR_NON_DEFAULT_ZONE = 0x1004;
        /**
         * A single space character, for joining words.
         */
        public static String WHITESPACE = " ";
        /**
         * SimpleDateFormat-style pattern: two-digit day, month and four-digit year separated by
         * hyphens, then 24-hour time. MM means month and mm means minutes, so swapping their case
         * changes the output.
         */
        public static String DATE_FORMAT = "dd-MM-yyyy HH:mm:ss";
        /**
         * Year comes first here, and 'T' and 'Z' are quoted, so both print as literal letters. Z
         * is not a zone conversion, and the digits follow whatever time zone the formatter is set
         * to. Seconds are not included.
         */
        public static String DATE_FORMAT_UPDATE_BLOB ="yyyy-MM-dd'T'HH:mm'Z'";
        /**
         * The zone addresses above are literals, not computed from this base, so changing it
         * leaves ZONE_1_ID and STARTING_ZONE_ADDRESS_FOR_NON_DEFAULT_ZONE unchanged.
         */
        public static int BASE_ZONE_ADDRESS = 0x1000;
    }
}
