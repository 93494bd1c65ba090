/*
 * Stateless helpers for discovery. They pick the network id seen most often, derive a non-negative
 * number from an area UUID, map product model ids to short device types, and make occupancy set
 * names unique. They also build default standalone device settings, turn relative zone addresses
 * into absolute ones, and choose a device's assignment state from its current and previous network
 * ids.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.devicediscovery;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.areas.models.TrimSetting;
import com.sydalor.cordova.wlx.lighting.database.devices.models.Calibrate;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DaylightSensor;
import com.sydalor.cordova.wlx.lighting.database.devices.models.Dimmable;
import com.sydalor.cordova.wlx.lighting.database.devices.models.OccupancySensor;
import com.sydalor.cordova.wlx.lighting.database.devices.models.StandaloneDeviceInfo;
import com.sydalor.cordova.wlx.lighting.database.occupancy.models.OccupancySetDetailsDB;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

public class DiscoveryUtils {

    /**
     * Values are counts per network id, and the id with the highest count wins. Example: {5=2,
     * 9=4} returns 9. On a tie, the first id in the map's iteration order is returned. An empty
     * map gives 0.
     */
    public Long findNetworkId(Map<Long, Integer> networkObject) {
        long network = 0L;
        if (!networkObject.isEmpty()) {
            int maxEntryVal = Collections.max(networkObject.values());
            for (Map.Entry<Long, Integer> mapEntry : networkObject.entrySet()) {
                if (maxEntryVal == mapEntry.getValue()) {
                    network = mapEntry.getKey();
                    return network;
                }
            }
        }
        return network;
    }

    /**
     * Uses the upper 64 bits of the UUID as a non-negative number, except when they equal
     * Long.MIN_VALUE, which Math.abs returns unchanged. A string that is not a valid UUID throws
     * IllegalArgumentException.
     */
    public long getMSB(String areaId) {
        UUID uuid = UUID.fromString(areaId);
        return Math.abs((uuid.getMostSignificantBits()));
    }

    /**
     * Checks run in order: exact ESP models, anything containing OCS, the three wall station
     * models, anything containing DTO, then anything containing RSP. contains is case-sensitive
     * while the equality checks ignore case. Example: "DTO-X" gives "DTO", a string holding both
     * OCS and DTO gives the OCS short type, and an unmatched input is returned unchanged.
     */
    public String getRCGDeviceType(String productType) {
        String deviceType = productType;

        if (productType.equalsIgnoreCase("ESP-C-Z1") || productType.equalsIgnoreCase("ESP-C-Z2") ||
                productType.equalsIgnoreCase("ESP-C-Z3")) {
            deviceType = "ESP";
        } else if (productType.equalsIgnoreCase("OCS-C-P06") || productType.equalsIgnoreCase("OCS-C-P12") ||
                productType.contains("OCS")) {
            deviceType = Constants.Device.DEVICE_TYPE_OCS_SHORT;
        } else if (productType.equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_3_BUTTON) ||
                productType.equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_5_BUTTON) ||
                productType.equalsIgnoreCase(Constants.DeviceModelID.WallStationType.WS_7_BUTTON)) {
            deviceType = Constants.Device.DEVICE_TYPE_WS_SHORT;
        } else if (productType.equalsIgnoreCase("DTO-C-C2-Z1") || productType.equalsIgnoreCase("DTO-C-C2-Z2") ||
                productType.equalsIgnoreCase("DTO-C-C2-Z3") || productType.contains("DTO")) {
            deviceType = "DTO";
        } else if (productType.equalsIgnoreCase("RSP-C-Z1") || productType.equalsIgnoreCase("RSP-C-Z2") ||
                productType.equalsIgnoreCase("RSP-C-Z3") || productType.contains("RSP")) {
            deviceType = "RSP";
        }

        return deviceType;
    }

    /**
     * Appends "_1" until no stored set has an exactly equal name. Example: if "Office" and
     * "Office_1" exist, the result is "Office_1_1".
     */
    public String generateOccupancyName(String name, List<OccupancySetDetailsDB> occupancySetsFromDB) {
        List<OccupancySetDetailsDB> result = occupancySetsFromDB.stream().filter(item -> item.getName().equals(name)).collect(Collectors.toList());
        if (result.size() == 0) {
            return name;
        } else {
            String nextName = name + "_1";
            return generateOccupancyName(nextName, occupancySetsFromDB);
        }
    }

    /**
     * Case-insensitive membership test; an empty list gives false.
     */
    public boolean isAvailable(List<String> productTypeList, String productType) {
        return productTypeList.stream().filter(product -> product.equalsIgnoreCase(productType)).findFirst().isPresent();
    }

    /**
     * Trim 0 to 100 with level 0, occupancy sensing on with placeholder text and zero levels and
     * times, and daylight sensing off with an uncalibrated, zeroed calibration.
     */
    public StandaloneDeviceInfo defaultStandaloneDeviceInfo() {
        StandaloneDeviceInfo standaloneDeviceInfo = new StandaloneDeviceInfo();

        Dimmable dimmable = new Dimmable();
        TrimSetting trimSetting = new TrimSetting();
        OccupancySensor occupancySensor = new OccupancySensor();
        DaylightSensor daylightSensor = new DaylightSensor();

        trimSetting.setMaxLevel(100);
        trimSetting.setMinLevel(0);
        dimmable.setLevel(0);
        dimmable.setTrimSetting(trimSetting);

        occupancySensor.setSensorState(true);
        occupancySensor.setSensitivity("test");
        occupancySensor.setIsEsmEnabled(false);
        occupancySensor.setCurrentStatus("test");
        occupancySensor.setName("test");
        occupancySensor.setOccupiedLevel(0);
        occupancySensor.setEnergyHoldTime(0);
        occupancySensor.setTestMode(false);
        occupancySensor.setEnergyLevel(0);
        occupancySensor.setUnoccupiedLevel(0);
        occupancySensor.setHoldTime(0);

        daylightSensor.setSensorState(false);
        daylightSensor.setEnabled(false);
        daylightSensor.setReading(0);
        daylightSensor.setEnabled(false);

        Calibrate calibrate = new Calibrate();
        calibrate.setCalibrated(false);
        calibrate.setAutoCalibration(false);
        calibrate.setLevel(0);
        calibrate.setUnit("");
        calibrate.setWorkSurface(0.0);
        calibrate.setCurrentReading(0);

        daylightSensor.setCalibrate(calibrate);

        standaloneDeviceInfo.setDimmable(dimmable);
        standaloneDeviceInfo.setOccupancySensor(occupancySensor);
        standaloneDeviceInfo.setDaylightSensor(daylightSensor);

        return standaloneDeviceInfo;
    }

    /**
     * Adds 0x1000 (4096); for example, relative address 5 becomes 4101.
     */
    public int getAbsZoneAddress(int relativeZoneAddress) {
        return relativeZoneAddress + 0x1000;
    }

    /**
     * Results: both ids 0 gives UASGN; current set and previous 0 gives UASGN; equal non-zero ids
     * give ASGN. Any other pair gives NMM, for example current 0 with previous 7, or 7 against 9.
     */
    public String getDeviceStatus(long currentNetworkId, long priviousNetworkId) {
        String deviceStatus = "UASGN";
        if (currentNetworkId != 0 || priviousNetworkId != 0) {
            deviceStatus = "NMM";
            if (currentNetworkId != 0 && priviousNetworkId == 0) {
                deviceStatus = "UASGN";
            } else if (currentNetworkId == priviousNetworkId) {
                deviceStatus = "ASGN";
            } else if (currentNetworkId == priviousNetworkId) {
                deviceStatus = "ASGN";
            }
        }
        return deviceStatus;
    }
}
