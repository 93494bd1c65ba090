/*
 * Helpers for an area's demand-response data: a default record for a new area, and the text form
 * of a zone address used when zone lists are written to devices.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.demandResponse;

import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.models.DemandResponse;

import java.util.ArrayList;
import java.util.Date;

public class DemandResponseUtils {
    private static final String TAG = "DemandResponseUtils";

    public DemandResponseUtils() {
    }

    //create default demand response for a area
    public DemandResponse getDefaultDemandResponseData() {
        DemandResponse demandResponse = new DemandResponse();
        demandResponse.setName("DemandResponse");
        demandResponse.setTestMode(false);
        demandResponse.setActivationTime("");
        // A new record starts with test mode off, an empty activation time, a reduction of 20 and
        // no assigned zones.
        demandResponse.setReduction(20);
        demandResponse.setUpdatedTime((new Date()).toString());
        demandResponse.setAssignedZones(new ArrayList<>());
        return demandResponse;
    }

    /**
     * Subtracts Constants.Default.BASE_ZONE_ADDRESS and formats the offset. Offsets 0 to 9 read
     * the same in hex and in decimal, so base+5 gives "5" and base+12 gives "12".
     */
    public String getZoneAddressString(int zoneAddress) {
        int addressInBytes = zoneAddress - Constants.Default.BASE_ZONE_ADDRESS;
        if (addressInBytes < 10) {
            return Integer.toHexString(addressInBytes);
        } else {
            return Integer.toString(addressInBytes);
        }
    }
}
