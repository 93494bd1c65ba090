/*
 * Carries out demand-response changes for one area by writing to the area's lighting devices
 * through DemandResponseCluster, then recording the result with the database helpers. Zone
 * assignment and reduction rate writes go to each qualifying device of model "CCI-C-V" in the
 * area. Test mode writes go to each zone assigned to demand response. In every write path the
 * database is updated only after the writes are judged successful. Device writes are judged by a
 * success count checked once after a fixed delay on the main thread, while test mode waits for a
 * reply from every zone write. The two query methods only read the database and answer through the
 * callback.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.demandResponse;

import android.os.Handler;
import android.os.Looper;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.ISupplierInterface;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.callback.IDemandResponse;
import com.sydalor.cordova.wlx.lighting.database.DBError;
import com.sydalor.cordova.wlx.lighting.database.areas.models.AreaDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.callback.IAreaDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IDevicesDBHelper;
import com.sydalor.cordova.wlx.lighting.database.callback.IZoneDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.DemandResponseDBHelper;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.models.AssignedZone;
import com.sydalor.cordova.wlx.lighting.database.demandResponse.models.DemandResponse;
import com.sydalor.cordova.wlx.lighting.database.devices.models.DeviceDetailsDB;
import com.sydalor.cordova.wlx.lighting.database.zones.models.ZoneDetailsDB;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.DemandResponseCluster;
import com.sydalor.cordova.wlx.lighting.rcg.bridgeapis.util.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;

import org.json.JSONObject;

public class DemandResponseImpl implements IDemandResponse, ISupplierInterface {

    /**
     * Built from the runtime class name, so a subclass logs under its own name.
     */
    private String TAG = this.getClass().getName();
    private IAreaDBHelper areaDBHelper;
    private DemandResponseDBHelper demandResponseDBHelper;
    private IDevicesDBHelper iDevicesDBHelper;
    /**
     * Bound to the main looper, so the delayed success checks and the database updates they start
     * run on the main thread whatever thread called in.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private IZoneDBHelper zoneDBHelper;

    /**
     * Each helper is supplied by injection; DemandResponseImpl_Factory builds instances through
     * this constructor.
     */
    @Inject
    public DemandResponseImpl(IAreaDBHelper areaDBHelper, DemandResponseDBHelper demandResponseDBHelper, IDevicesDBHelper iDevicesDBHelper, IZoneDBHelper zoneDBHelper) {
        this.areaDBHelper = areaDBHelper;
        this.demandResponseDBHelper = demandResponseDBHelper;
        this.iDevicesDBHelper = iDevicesDBHelper;
        this.zoneDBHelper = zoneDBHelper;
    }

    /**
     * An assignORunassign of 0 assigns the zone and any other value un-assigns it. The method
     * builds a zone address list, writes it with a CCI input number to each qualifying device, and
     * waits. Only if every write reported success does it update the database, and the caller's
     * result then comes from that update.
     */
    @Override
    public void assignUnassignZoneToDR(int assignORunassign, String areaId, String zoneId, OnCallback<String, String> onCallback) {
        AreaDetailsDB area = areaDBHelper.getArea(areaId);
        ZoneDetailsDB newZoneDetailsDB = zoneDBHelper.getZone(zoneId);
        ArrayList<String> zoneAddress = new ArrayList<>();
        DemandResponseUtils demandResponseUtils = new DemandResponseUtils();
        // A one-element array so the anonymous write callbacks can increment it; only successful
        // writes are counted.
        int[] cciWriteSuccessCount = {0};

        // When assigning, the new zone's address goes first, ahead of the zones already assigned.
        // When un-assigning nothing is added here, and the zone drops out because its slot is
        // zeroed below.
        if (assignORunassign == 0) {
            if (newZoneDetailsDB == null) {
                onCallback.onError("Failure while assigning zone to DR");
                return;
            }
            zoneAddress.add(demandResponseUtils.getZoneAddressString(newZoneDetailsDB.getZoneAddress()));
        } else {
            if (newZoneDetailsDB == null) {
                onCallback.onError("Failure while un-assigning zone from DR");
                return;
            }
        }
        // The parsed value is discarded. Byte.valueOf throws for any string that is not a decimal
        // in -128..127, so zone offsets of 128 and up (offset 200 gives "200") and negative
        // offsets, which come back as hex, are refused before any CCI is written.
        try {
            Byte.valueOf(demandResponseUtils.getZoneAddressString(newZoneDetailsDB.getZoneAddress())).byteValue();
        } catch (Exception e) {
            CooperLog.d(TAG, "Zone address is invalid - DR zone assign/unassign ");
            onCallback.onError("Failure while assigning zone to DR");
            return;
        }

        // Each zone already assigned keeps its position, and the one whose address equals the
        // target zone's is written as "0". Example: with base+3 and base+5 assigned, un-assigning
        // base+5 gives ["3","0"], while assigning base+7 gives ["7","3","5"].
        area.getDemandResponse().getAssignedZones().forEach(assignedZone -> {
            if (newZoneDetailsDB.getZoneAddress() == assignedZone.getZoneAddress()) {
                zoneAddress.add(Integer.toHexString(0));
            } else {
                zoneAddress.add(demandResponseUtils.getZoneAddressString(assignedZone.getZoneAddress()));
            }
        });

        //adjust zone address list length to 16
        int assignedZoneSize = zoneAddress.size();
        // Padding only appends. A list of 3 entries gets 13 "0" entries, and a list already
        // holding 16 or more is left as it is.
        for (int i = 0; i < 16 - assignedZoneSize; i++) {
            zoneAddress.add(Integer.toHexString(0));
        }
        // The device list is taken from the return value; the callback here only logs the count or
        // the error.
        List<DeviceDetailsDB> allCcidevicesInArea = iDevicesDBHelper.getDevicesByDeviceType("CCI-C-V", areaId, new OnCallback<List<DeviceDetailsDB>, DBError>() {
            @Override
            public void onSuccess(List<DeviceDetailsDB> cciDevices) {
                CooperLog.d(TAG, "CCIs in area : " + cciDevices.size());
            }

            @Override
            public void onError(DBError dbError) {
                CooperLog.d(TAG, "CCIs in area could not be fetched : " + dbError);

            }
        });

        List<DeviceDetailsDB> assignedCCIDevicesInArea = new ArrayList<>();


        // Devices whose state is NMM, UASGN or DNF (in any letter case) are left out, and so are
        // devices whose model is not exactly "CCI-C-V".
        allCcidevicesInArea.forEach(deviceDetailsDB -> {
            if (!deviceDetailsDB.getDeviceState().equalsIgnoreCase("NMM") && !deviceDetailsDB.getDeviceState().equalsIgnoreCase("UASGN") && !deviceDetailsDB.getDeviceState().equalsIgnoreCase("DNF") && deviceDetailsDB.getModelId().equals("CCI-C-V")) {
                assignedCCIDevicesInArea.add(deviceDetailsDB);
            }
        });

        // This is reset per device. A device sends the value left by its last matching panel,
        // or 0 if it has none.
        AtomicInteger inputCount = new AtomicInteger();

        assignedCCIDevicesInArea.forEach(cciDevice -> {
            inputCount.set(0);
            cciDevice.getCci().forEach(cciPanel -> {
                if (cciPanel.getCciAction().getDemandResponseMode() != null && cciPanel.getCciAction().getSelected().equals("demandResponse")) {
                    inputCount.set(cciPanel.getInput() + 1);
                }
            });

            DemandResponseCluster drCluster = new DemandResponseCluster();

            // Writes are started for all devices without waiting on each other. Each success
            // callback adds one to the counter, and a failure is only logged.
            drCluster.assignUnassignZoneToDR(cciDevice.getUnicastAddress(), zoneAddress, inputCount.get(), new OnCallback<String, String>() {
                @Override
                public void onSuccess(String success) {
                    CooperLog.d(TAG, "Success callback for write to CCI - DR zone assign : " + cciDevice.getDeviceAddress());
                    cciWriteSuccessCount[0] += 1;
                }

                @Override
                public void onError(String failure) {
                    CooperLog.d(TAG, "Write failed for CCI : " + cciDevice.getDeviceAddress());
                }
            });

        });


        // The check runs once: 3000 ms later when there are qualifying devices, and at once when
        // there are none. A write that reports after this point is not counted. Example: with
        // three devices and two successes by then, 2 != 3, so the database is left unchanged and
        // the caller gets an error.
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cciWriteSuccessCount[0] == assignedCCIDevicesInArea.size() || assignedCCIDevicesInArea.size() == 0) {
                    try {
                        if (assignORunassign == 0) {

                            //database update
                            demandResponseDBHelper.assignZoneToDR(areaId, zoneId, new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String successMsg) {
                                    CooperLog.d(TAG, "Database Update Success callback for write to CCI - DR zone assign ");
                                    onCallback.onSuccess("Zone Assigned to DR DRImpl : " + newZoneDetailsDB.getName());
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    CooperLog.d(TAG, "Database Update Error callback for write to CCI - DR zone assign : ");
                                    onCallback.onError("Error while assigning zone to DR DRImpl");
                                }
                            });
                        } else {

                            //database update
                            demandResponseDBHelper.unAssignZoneFromDR(areaId, zoneId, new OnCallback<String, String>() {
                                @Override
                                public void onSuccess(String successMsg) {
                                    CooperLog.d(TAG, "Database Update Success callback for write to CCI - DR zone unassign ");
                                    onCallback.onSuccess("Zone Un-Assigned from DR DRImpl : " + newZoneDetailsDB.getName());
                                }

                                @Override
                                public void onError(String errorMsg) {
                                    CooperLog.d(TAG, "Database Update Error callback for write to CCI - DR zone unassign : ");
                                    onCallback.onError("Error while un-assigning zone from DR DRImpl");
                                }
                            });
                        }

                    } catch (Exception e) {
                        // Catches an exception thrown while starting the database update and
                        // reports it with the same message as an invalid zone address.
                        CooperLog.d(TAG, "Zone address is invalid - DR zone assign/unassign ");
                        onCallback.onError("Failure while assigning zone to DR");
                    }


                } else {
                    onCallback.onError("Failure while assigning zone to DR");
                }
            }
        }, assignedCCIDevicesInArea.size() != 0 ? 3000 : 0);
    }

    /**
     * Reports the area's stored test flag, activation time and reduction, plus two zone lists: the
     * assigned zones and the area's zones that are not among them. Zones are matched by zone
     * address, not by id. Example: area zones at addresses 1, 2 and 3 with 2 assigned leave 1 and
     * 3 as available. An area with no demand-response record gets an error instead.
     */
    @Override
    public void getDemandResponseDetails(String areaId, OnCallback<JSONObject, String> callback) {
        AreaDetailsDB area = areaDBHelper.getArea(areaId);
        List<ZoneDetailsDB> areaZones = zoneDBHelper.getZones(areaId);
        DemandResponseDetails drDetails = new DemandResponseDetails();
        if (area.getDemandResponse() != null) {
            drDetails.setTestSignal(area.getDemandResponse().isTestMode());
            drDetails.setActivationTime(area.getDemandResponse().getActivationTime());
            drDetails.setReduction(area.getDemandResponse().getReduction());
            drDetails.setAssignedZones(drDetails.getDRZoneDetails(area.getDemandResponse().getAssignedZones()));
            List<Integer> assignedAreaAddresses = new ArrayList<>();
            List<DRZone> availableZones = new ArrayList<>();
            drDetails.getAssignedZones().forEach(assignedZone -> {
                assignedAreaAddresses.add(assignedZone.getZoneAddress());
            });
            areaZones.forEach(areaZone -> {
                if (!assignedAreaAddresses.contains(areaZone.getZoneAddress())) {
                    DRZone availableZone = new DRZone();
                    availableZone.setZoneId(areaZone.getId());
                    availableZone.setZoneName(areaZone.getName());
                    availableZone.setZoneType(areaZone.getZoneType());
                    availableZone.setZoneAddress(areaZone.getZoneAddress());
                    availableZones.add(availableZone);
                }
            });
            drDetails.setAvailableZones(availableZones);
            // The filled details object is turned into JSON by Utility.objectToJSONObject before
            // it is passed back.
            callback.onSuccess(Utility.objectToJSONObject(drDetails));
        } else {
            callback.onError("No Demand Response Data found on the area");
        }

    }

    /**
     * Writes reductionRate to each qualifying device and saves it to the area only if every write
     * has reported success within 1000 ms. The rate is passed on unchecked. The delay is always
     * 1000 ms, even with no devices; in that case 0 == 0 lets the update go ahead.
     */
    @Override
    public void setDRReduction(String areaId, int reductionRate, OnCallback<String, String> onCallback) {
        AreaDetailsDB areaDetailsDB = areaDBHelper.getArea(areaId);
        // An area with no demand-response record fails here, before any device is written.
        if (areaDetailsDB.getDemandResponse() == null) {
            onCallback.onError("Failure setting reduction rate");
            return;
        }
        int[] cciWriteSuccessCount = {0};
        List<DeviceDetailsDB> allCcidevicesInArea = iDevicesDBHelper.getDevicesByDeviceType("CCI-C-V", areaId, new OnCallback<List<DeviceDetailsDB>, DBError>() {
            @Override
            public void onSuccess(List<DeviceDetailsDB> cciDevices) {
                CooperLog.d(TAG, "CCIs in area : " + cciDevices.size());
            }

            @Override
            public void onError(DBError dbError) {
                CooperLog.d(TAG, "CCIs in area could not be fetched : " + dbError);

            }
        });

        List<DeviceDetailsDB> assignedCCIDevicesInArea = new ArrayList<>();


        allCcidevicesInArea.forEach(deviceDetailsDB -> {
            if (!deviceDetailsDB.getDeviceState().equalsIgnoreCase("NMM") && !deviceDetailsDB.getDeviceState().equalsIgnoreCase("UASGN") && !deviceDetailsDB.getDeviceState().equalsIgnoreCase("DNF") && deviceDetailsDB.getModelId().equals("CCI-C-V")) {
                assignedCCIDevicesInArea.add(deviceDetailsDB);
            }
        });

        // Same rule as in assignUnassignZoneToDR: it holds the last matching panel input plus one
        // and is reset to 0 for each device.
        AtomicInteger inPutSum = new AtomicInteger();
        assignedCCIDevicesInArea.forEach(cciDevice -> {
            inPutSum.set(0);
            cciDevice.getCci().forEach(cciPanel -> {
                if (cciPanel.getCciAction().getDemandResponseMode() != null && cciPanel.getCciAction().getSelected().equals("demandResponse")) {
                    inPutSum.set(cciPanel.getInput() + 1);
                }
            });

            DemandResponseCluster drCluster = new DemandResponseCluster();
            drCluster.setReductionRateForDR(cciDevice.getUnicastAddress(), reductionRate, inPutSum.get(), new OnCallback<String, String>() {
                @Override
                public void onSuccess(String success) {
                    cciWriteSuccessCount[0] += 1;
                    CooperLog.d(TAG, "Write success for CCI for DR reduction rate: " + cciDevice.getDeviceAddress());
                }

                @Override
                public void onError(String failure) {
                    CooperLog.d(TAG, "Write failed for CCI : " + cciDevice.getDeviceAddress());
                }
            });
        });

        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cciWriteSuccessCount[0] == assignedCCIDevicesInArea.size()) {
                    //DB update
                    DemandResponse demandResponse = areaDetailsDB.getDemandResponse();
                    demandResponse.setReduction(reductionRate);
                    areaDetailsDB.setDemandResponse(demandResponse);

                    areaDBHelper.updateArea(areaDetailsDB.getId(), areaDetailsDB, new OnCallback<String, DBError>() {
                        @Override
                        public void onSuccess(String id) {
                            CooperLog.d(TAG, "Database : Update reduction rate Success");
                            onCallback.onSuccess("Reduction rate updated");
                        }

                        @Override
                        public void onError(DBError dbError) {
                            CooperLog.d(TAG, "Database : Update reduction rate Error");
                            onCallback.onError("Reduction rate update failed");
                        }
                    });

                } else {
                    onCallback.onError("Failure setting reduction rate");
                }
            }
        }, 1000);

    }

    /**
     * Any nonzero testModeFlag enables test mode. Each write sends the area's current reduction,
     * the zone address, the flag and the default test fade rate. The flag and activationTime are
     * saved only when every write succeeded.
     */
    @Override
    public void enableDisableTestMode(String areaId, String activationTime, int testModeFlag, OnCallback<String, String> onCallback) {
        AreaDetailsDB area = areaDBHelper.getArea(areaId);
        boolean testMode = testModeFlag != 0;
        int[] writeSuccessCount = {0};
        // writeSuccessCount counts successes only, and writeResultCount counts every reply; the
        // second decides when to check, the first decides the outcome. Example: 3 zones replying
        // success, failure, success reach 3 results with 2 successes, so the caller gets an error.
        int[] writeResultCount = {0};
        if (area.getDemandResponse() == null) {
            onCallback.onError("Enable/Disable DR Test Error");
            return;
        }
        List<AssignedZone> assignedZones = area.getDemandResponse().getAssignedZones();
        // With no assigned zones the success count is 0, and the database is still updated.
        Runnable checkWrites = () -> {
        if (writeSuccessCount[0] == assignedZones.size()) {
            //DB Update
                DemandResponse demandResponse = area.getDemandResponse();
                demandResponse.setTestMode(testMode);
                demandResponse.setActivationTime(activationTime);
                area.setDemandResponse(demandResponse);
                areaDBHelper.updateArea(area.getId(), area, new OnCallback<String, DBError>() {
                    @Override
                    public void onSuccess(String successId) {
                        CooperLog.d(TAG, "Database : Enable/Disable DR Test Success");
                        onCallback.onSuccess("Enable/Disable DR Test Success");
                    }

                    @Override
                    public void onError(DBError dbError) {
                        CooperLog.d(TAG, "Database : Enable/Disable DR Test Error");
                        onCallback.onError("Enable/Disable DR Test Error");
                    }
                });
        }else {
            onCallback.onError("Enable/Disable DR Test Error");
        }
        };
        assignedZones.forEach(assignedZone -> {        // for zone assigned to DR
            DemandResponseCluster drCluster = new DemandResponseCluster();

            // checkWrites, above, waits for a result from every write and updates the database only
            // if all of them succeeded.
            Handler handler = new Handler(Looper.getMainLooper());

            // Every write is posted with the same 300 ms delay on its own main-looper Handler, so
            // the writes are not spaced from each other. The reduction is read from the area when
            // the post runs.
            handler.postDelayed(() -> drCluster.enableDisableTestModeForDR(area.getDemandResponse().getReduction(), assignedZone.getZoneAddress(), testMode, Constant.defaultDRTestFadeRate, new OnCallback<String, String>() {
                @Override
                public void onSuccess(String success) {
                    CooperLog.d(TAG, "Write success to zone for DR reduction rate: " + assignedZone.getZoneName());
                    writeSuccessCount[0] += 1;
                    writeResultCount[0] += 1;
                    if (writeResultCount[0] == assignedZones.size()) {
                        checkWrites.run();
                    }
                }

                @Override
                public void onError(String failure) {
                    CooperLog.d(TAG, "Write failed for CCI : " + assignedZone.getZoneAddress());
                    writeResultCount[0] += 1;
                    if (writeResultCount[0] == assignedZones.size()) {
                        checkWrites.run();
                    }
                }
            }), 300);
        });

        // With no zones no write is posted and no reply would ever trigger checkWrites, so it is
        // run here directly.
        if (assignedZones.isEmpty()) {
            checkWrites.run();
        }

    }

    /**
     * Answers true when any qualifying device has a panel whose selected action is
     * "demandResponse" and whose demand-response mode is set. Both outcomes go through onSuccess;
     * onError is not called here.
     */
    @Override
    public void checkIfDrUsedOnCciInput(String areaId, OnCallback<Boolean, String> callback) {
        // A one-element array so the lambda can set it; once true it stays true.
        boolean[] drUsed = {false};

        List<DeviceDetailsDB> allCcidevicesInArea = iDevicesDBHelper.getDevicesByDeviceType("CCI-C-V", areaId, new OnCallback<List<DeviceDetailsDB>, DBError>() {
            @Override
            public void onSuccess(List<DeviceDetailsDB> cciDevices) {
                CooperLog.d(TAG, "CCIs in area : " + cciDevices.size());
            }

            @Override
            public void onError(DBError dbError) {
                CooperLog.d(TAG, "CCIs in area could not be fetched : " + dbError);

            }
        });

        List<DeviceDetailsDB> assignedCCIDevicesInArea = new ArrayList<>();


        allCcidevicesInArea.forEach(deviceDetailsDB -> {
            // Uses the same state and model filter as the other methods, plus a non-null panel
            // list, because the panels are iterated directly here.
            if (!deviceDetailsDB.getDeviceState().equalsIgnoreCase("NMM") && !deviceDetailsDB.getDeviceState().equalsIgnoreCase("UASGN") && !deviceDetailsDB.getDeviceState().equalsIgnoreCase("DNF") && deviceDetailsDB.getModelId().equals("CCI-C-V") && deviceDetailsDB.getCci() != null) {

                deviceDetailsDB.getCci().forEach(cciPanel -> {
                    if (cciPanel.getCciAction().getSelected().equals("demandResponse") && cciPanel.getCciAction().getDemandResponseMode() != null) {
                        drUsed[0] = true;
                    }
                });
            }
        });

        if (drUsed[0]) {
            callback.onSuccess(true);
        } else {
            callback.onSuccess(false);
        }
    }
}
