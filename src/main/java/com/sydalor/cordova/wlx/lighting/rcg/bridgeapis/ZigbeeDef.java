/*
 * Gathers the numeric Zigbee identifiers used by the bridge code: profile, clusters, attribute
 * ids, CCI input codes, occupancy attributes and zone types. getAttrType returns the attribute
 * data-type code for a cluster/attribute pair by switching first on the cluster and then on the
 * attribute id. getDeviceZoneType turns a device name into one of the zone-type constants by
 * substring matching.
 */
package com.sydalor.cordova.wlx.lighting.rcg.bridgeapis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ZigbeeDef {
    public static final int MAX_ARRAY_LENGTH = 5;
    public static final int READ_ID_MAX_ARRAY_LENGTH = 10;

    public static final int PROFILE_ID = 260;
    public static final int MANF_CODE = 0;
    public static final int MANF_SPECIFIC = MANF_CODE;
    public static final int CMD_DIRECTION = 0;
    public static final int ENABLE_DEFAULT = 1;

    public static final int RELAY_SWITCH_PACK = 64865;
    public static final int EMERG_RELAY_SWITCH_PACK = 64866;
    public static final int WALL_STATION = 64867;

    /**
     * Non-final statics without an initializer start at 0 and are shared by every user of the
     * class; getAttrType takes its cluster as a parameter and does not read them.
     */
    public static int clusterId;
    public static int endpoint;

    /**
     * DIM_TO_OFF is declared further down, but as a compile-time constant it already holds 0xFD67
     * here rather than 0, so the list holds all three device clusters. getAttrType tests
     * membership with contains(clusterId), which boxes the int to Integer and compares by value.
     */
    public static final List<Integer> DIM_DEVICES = new ArrayList<Integer>(Arrays.asList(RELAY_SWITCH_PACK, EMERG_RELAY_SWITCH_PACK, ZigbeeDef.DIM_TO_OFF));
    public static final List<String> DIM_DEVICES_NAME = new ArrayList<String>(Arrays.asList("RSP", "DTO", "ESP"));

    public static final int DIM_ABLE_END_POINT = 3;
    public static final int DIM_ABLE_CLUSTER_0x0406 = 0x0406;
    public static final int DIM_ABLE_CLUSTER_0xFD80 = 0xFD80;

    public static final int DIM_ABLE_MIN_ID = 0x02;
    public static final int DIM_ABLE_MAX_ID = 0x03;

    public static final int DIM_ABLE_LEVEL_CONTROL = 0x08;


    public static final int DST_ADDRESS_DEFAULT_MODE = 0x02;
    public static final int DST_ADDRESS_GROUP_MODE = 0x01;


    public static final int DIM_TO_OFF = 0xFD67;

    public static final int MIN_LEVEL = 0;
    public static final int MAX_LEVEL = 100;
    public static final int DEFAULT_DELAY_MILLS = 700;
    public static final int MOVE_TO_LEVEL_TRANSITION_TIME = 10;

    public static final int DIM_ABLE_ZONE_TYPE_ID = 0xF001;
    public static final int DIM_ABLE_LINEAR_OUTPUT_ID = 0xF002;

    //CCI SENSOR
    public static final int CCI_CLUSTER_ID = 0x000F;
    public static final int CCI_ATTRIBUTE_DATA_TYPE_INT = 0x20;
    public static final int BOOL_ATTRIBUTE_TYPE = 0x10;
    public static final int CCI_INPUT_ATTR_TYPE = 0xC002;


    //CCI INPUTS
    public static final int CCI_INPUT_1 = 0x02;
    public static final int CCI_INPUT_2 = 0x03;
    public static final int CCI_INPUT_3 = 0x04;
    public static final int CCI_INPUT_4 = 0x05;

    public static final int CCI_MOMENTARY_MANUAL_ACTION = 0x01;
    public static final int CCI_MAINTAINED_MANUAL_ACTION = 0x05;
    public static final int CCI_ALERT_MODE = 0x04;
    public static final int CCI_DEMAND_RESPONSE = 0x03;
    public static final int CCI_AFTER_HOURS = 0x02;
    public static final int CCI_NO_CONFIG = 0x00;

    public static final int CCI_INPUT_MODE = 0xC005;
    public static final int CCI_INPUT_MODE_TYPE = 0x30;

    public static final int CCI_SET_OPEN_ACTION_ATTRIBUTE_ID = 0xD021;

    public static final int CCI_SET_OPEN_ACTION_TARGET_ATTRIBUTE_ID = 0xD022;


    public static final int CHANGE_OPEN_CLOSE_MANUUAL_ACTION_CLUSTER_ID = 0x07;
    public static final int CCI_INPUT_ACTIVATION_MODE = 0xC006;
    public static final int CCI_INPUT_ACTIVATION_MODE_TYPE = 0x10;
    public static final int CCI_INPUT_ACTIVATION_MODE_OPEN = 0;
    public static final int CCI_INPUT_ACTIVATION_MODE_CLOSE = 0x10;

    public static final int CCI_SET_CLOSE_ACTION_ATTRIBUTE_ID = 0xD031;
    public static final int CCI_SET_CLOSE_ACTION_TARGET_ATTRIBUTE_ID = 0xD032;
    public static final int CCI_DESTINATION_ADDRESS_MODE = 0x02;

    public static final int OCCUPANCY_SENSOR_TEST_MODE_ID = 0xC000;
    public static final int OCCUPANCY_SENSOR_OCCUPANCY_STATUS_ID = 0x0000;
    public static final int OCCUPANCY_SENSOR_CONFIG_MODE_ID = 0xD001;
    public static final int PIR_OCCUPIED_TO_UNOCCUPIED_DELAY_ID = 0x0010;

    public static final int SINGLE_COUNT = 1;
    public static final int DOUBLE_COUNT = 2;
    public static final int TRIPLE_COUNT = 3;
    public static final int FOUR_COUNT = 4;
    public static final int STAGE_MODE_DISABALED = 0x00;


    public static final int LC_OCCUPANCY_MODE = 0xc002;
    public static final int LC_OCCUPANCY_STAGE_MODE = 0xc001;
    public static final int LC_OCCUPANCY_ID = 0xc003;
    public static final int LC_OCCUPANCY_HOLD_TIME_ID = 0xc004;
    /**
     * 0xc005 is also PRIMARY_ZONE_ID and CCI_INPUT_MODE, and 0xc002 is also CCI_INPUT_ATTR_TYPE,
     * so these ids only identify an attribute together with a cluster, which is why getAttrType
     * keys on the cluster first.
     */
    public static final int LC_OCCUPANCY_TEST_MODE_ID = 0xc005;
    public static final int LC_OCCUPANCY_OCCUPIED_STATE_LEVEL_ID = 0xc007;
    public static final int LC_OCCUPANCY_UNOCCUPIED_STATE_LEVEL_ID = 0xc008;
    public static final int LC_OCCUPANCY_ENERGY_SAVE_STATE_LEVEL_ID = 0xc00a;
    public static final int LC_OCCUPANCY_ES_HOLD_TIME_ID = 0xc00b;

    /**
     * With MIN_LEVEL 0 and MAX_LEVEL 100, these defaults sit at the midpoint, top and bottom of
     * that range.
     */
    public static final int OCCUPANCY_DEFAULT_ENERGY_STATE_LEVEL = 50;
    public static final int OCCUPANCY_DEFAULT_OCCUPIED_STATE_LEVEL = 100;
    public static final int OCCUPANCY_DEFAULT_UNOCCUPIED_STATE_LEVEL = 0;

    public static final int PRIMARY_OCCUPANCY_SET_ID = 0xc006;
    public static final int PRIMARY_ZONE_ID = 0xc005;


    public static final int SET_OPEN_ACTION_SCOPE_ATTRIBUTE_ID = 0xD024;
    public static final int SET_OPEN_ACTION_ADDRESS_ATTRIBUTE_ID = 0xD026;

    public static final int SET_CLOSE_ACTION_SCOPE_ATTRIBUTE_ID = 0xD034;
    public static final int SET_CLOSE_ACTION_ADDRESS_ATTRIBUTE_ID = 0xD036;


    public static final int OCCUPANCY_RESET_ADDRESS = 0;


    /**
     * GENERAL and NOT_ASSIGNED_ZONE share 0, which getDeviceZoneType returns when no keyword
     * matches.
     */
    public static final int GENERAL = 0;
    public static final int NOT_ASSIGNED_ZONE = 0;
    public static final int NONE_DIMMABLE_ZONE = 2;
    public static final int DIMMABLE_ZONE = 1;
    public static final int RECEPTACLE_ZONE = 3;


    /**
     * Matches case-sensitively and in a fixed order, with "other" winning over everything:
     * "receptacle other" gives DIMMABLE_ZONE (1). Otherwise "non-dimmable" gives 2 and
     * "receptacle" gives 3, and any other name, such as "Receptacle", gives 0. A null name throws
     * NullPointerException from contains.
     */
    public static int getDeviceZoneType(String name) {
        int zoneType = NOT_ASSIGNED_ZONE;
        if (name.contains("other")) {
            zoneType = DIMMABLE_ZONE;
        }
        else {
            if (name.contains("non-dimmable"))
                zoneType = NONE_DIMMABLE_ZONE;
            else if (name.contains("receptacle"))
                zoneType = RECEPTACLE_ZONE;
        }
        return zoneType;
    }

    public static int getPrimaryClusterId(String type) {
        int clusterId = 0x00;
        return clusterId;
    }

    /**
     * Returns 0 when the cluster or attribute is not listed; for example, getAttrType(0xFD80,
     * LC_OCCUPANCY_ID) is 0 because 0xc003 has no case. No DIM_DEVICES value equals 0, 0x08,
     * 0xFD80 or 0x0406, so the cluster tests cannot overlap and their order does not change the
     * result.
     */
    public static int getAttrType(int clusterId, int attributeId) {
        // 00 is an octal literal for zero.
        int attributeType = 00;

        if (clusterId == 0) {
            switch (attributeId) {
                case 0:
                case 1:
                case 2:
                case 3:
                    attributeType = 0x20;
                    break;
                case 4:
                case 5:
                case 6:
                    attributeType = 0x42;
                    break;
                default:
                    // The nested switch only runs for ids other than 0–6. It gives 0x20 to
                    // PRIMARY_OCCUPANCY_SET_ID (0xc006) and PRIMARY_ZONE_ID (0xc005); any other id
                    // keeps 0.
                    switch (attributeId) {
                        case PRIMARY_OCCUPANCY_SET_ID:
                        case PRIMARY_ZONE_ID:
                            attributeType = 0x20;
                            break;
                    }

            }
        }
        else if (DIM_DEVICES.contains(clusterId)) {
            // Covers the three device clusters in DIM_DEVICES: ids 1 and 2 give 0x42 and ids 0 and
            // 3–7 give 0x21; for example, getAttrType(RELAY_SWITCH_PACK, 2) is 0x42.
            switch (attributeId) {
                case 1:
                case 2:
                    attributeType = 0x42;
                    break;
                case 0:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    attributeType = 0x21;
                    break;
            }
        }
        else if (clusterId == DIM_ABLE_LEVEL_CONTROL) {
            switch (attributeId) {
                case 0:
                case 2:
                case 3:
                case 0x4000:
                    attributeType = 0x20;
                    break;
                case 1:
                    attributeType = 0x21;
                    break;
                case 0x0F:
                    attributeType = 0x18;
                    break;
            }
        }
        else if (clusterId == DIM_ABLE_CLUSTER_0xFD80) {
            // 0xc005 is a case here and in the cluster-0 switch, which is legal because each
            // switch has its own case set.
            switch (attributeId) {
                case DIM_ABLE_ZONE_TYPE_ID:
                case DIM_ABLE_LINEAR_OUTPUT_ID:
                case LC_OCCUPANCY_STAGE_MODE:
                case LC_OCCUPANCY_MODE:
                case LC_OCCUPANCY_HOLD_TIME_ID:
                case LC_OCCUPANCY_TEST_MODE_ID:
                case LC_OCCUPANCY_ES_HOLD_TIME_ID:
                case LC_OCCUPANCY_OCCUPIED_STATE_LEVEL_ID:
                case LC_OCCUPANCY_UNOCCUPIED_STATE_LEVEL_ID:
                case LC_OCCUPANCY_ENERGY_SAVE_STATE_LEVEL_ID:
                    attributeType = 0x20;
                    break;
            }
        }
        else if (clusterId == DIM_ABLE_CLUSTER_0x0406) {
            // Only three ids of cluster 0x0406 are typed; OCCUPANCY_SENSOR_OCCUPANCY_STATUS_ID
            // (0x0000) is not among them and yields 0.
            switch (attributeId) {
                case PIR_OCCUPIED_TO_UNOCCUPIED_DELAY_ID:
                    attributeType = 0x21;
                    break;
                case OCCUPANCY_SENSOR_CONFIG_MODE_ID:
                case OCCUPANCY_SENSOR_TEST_MODE_ID:
                    attributeType = 0x20;
                    break;
            }
        }
        return attributeType;
    }


}
