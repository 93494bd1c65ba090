/*
 * Turns BLE scan results into device records for a listener and keeps one shared scanner built on
 * BaseBluetoothScanner. The constructor registers the instance as its own scan callback. Each
 * result reaching onSuccess goes to receiveData. That method classifies the device from the
 * manufacturer data stored under companyID and reads a dotted version string. It then hands a
 * Device to startBluetoothScan and stores a BluetoothLE in bleAdapterDevice under the device
 * address. The type code is the pair of hex characters at indexes 4 and 5 of a manufacturer data
 * packet, and several helpers map it to a type, subtype, display name or button count.
 * getInstance(Context, BluetoothAdapter) has to run before the no-argument getInstance, and
 * clearScanner puts the class back in that first state.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.logic;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Build;

import com.sydalor.cordova.wlx.lighting.CooperLog;
import com.sydalor.cordova.wlx.lighting.actions.silabs.callbacks.OnCallback;
import com.sydalor.cordova.wlx.lighting.actions.silabs.models.Device;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Constants;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Converters;
import com.sydalor.cordova.wlx.lighting.actions.silabs.utils.Utility;
import com.sydalor.cordova.wlx.lighting.rcg.bletunnel.models.BluetoothLE;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Gets a ScanResultCompat through OnCallback on success and an Integer on error.
 */
public class BluetoothScanner extends BaseBluetoothScanner implements
        OnCallback<ScanResultCompat, Integer> {

    private final String TAG = getClass().getCanonicalName();

    /**
     * Shared instance: null until getInstance(Context, BluetoothAdapter) first runs, and null
     * again after clearScanner.
     */
    private static BluetoothScanner scanner;

    /**
     * Returns the existing instance and never creates one. It throws NullPointerException before
     * the two-argument overload has run or after clearScanner, so callers must create the instance
     * first.
     */
    public static BluetoothScanner getInstance() {
        if (scanner == null) {
            throw new NullPointerException("Null Pointer Exception !! BluetoothAdapter");
        }
        return scanner;
    }


    /**
     * Private, so instances come only from getInstance. Registering this object with setOnCallback
     * is what lets onSuccess receive scan results from the base class.
     */
    private BluetoothScanner(BluetoothAdapter bluetoothAdapter, Context context) {
        super(bluetoothAdapter, context);
        setOnCallback(this);
    }


    /**
     * Creates the instance on the first call only. Later calls ignore their arguments and return
     * the first instance, so a different Context or adapter passed afterwards has no effect.
     */
    public static BluetoothScanner getInstance(Context context, BluetoothAdapter bluetoothAdapter) {

        if (scanner == null) {
            scanner = new BluetoothScanner(bluetoothAdapter, context);
        }
        return scanner;
    }

    /**
     * Any failure of the reflective lookup or call comes back as an unchecked RuntimeException, so
     * callers never get a null record to test. An exception thrown inside the parser arrives as
     * InvocationTargetException and is wrapped too.
     */
    public static ScanRecord parseScanRecordFromBytes(final byte[] scanRecord) {
        try {
            // ScanRecord.parseFromBytes is hidden, so it is reached by reflection
            Method method = ScanRecord.class.getMethod("parseFromBytes", byte[].class);
            // The static method is invoked with a null receiver. The cast to Object makes the
            // whole array the single argument of the varargs invoke call.
            return (ScanRecord) method.invoke(null, (Object) scanRecord);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles one scan result. If a startBluetoothScan listener is set, it builds a Device and a
     * BluetoothLE for the same address and passes the Device to the listener.
     */
    private void receiveData(ScanResultCompat result) {
        // Re-parses the raw advertisement bytes. A RuntimeException from the reflective parse
        // leaves through onSuccess to the base class.
        ScanRecord record = parseScanRecordFromBytes(result.getScanRecord().getBytes());

        Date scanTime = new Date();
        ScanResult scanResult = new ScanResult(result.getDevice(), record, result.getRssi(), scanTime.getTime());

        BluetoothStateReceiver.BluetoothStateListener mListener = new BluetoothStateReceiver.BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(final boolean isOn) {

            }
        };
        List<BluetoothStateReceiver.BluetoothStateListener> mListeners = new ArrayList<>();
        mListeners.add(mListener);

        List<String> devTypes = Arrays.asList("Integrated Sensor", Constants.Device.DEVICE_TYPE_OUTDOOR, Constants.Device.DEVICE_TYPE_INDUSTRIAL, "Highbay Sensor", Constants.Device.DEVICE_TYPE_WS, Constants.Device.DEVICE_TYPE_BATTERY_WS);

        // Without a listener the result is dropped, and nothing is stored in bleAdapterDevice
        // either.
        if (startBluetoothScan != null) {
            CooperLog.d(TAG, "Device added to devicesWithMfgData");
            // Type name from the manufacturer data. It is a single space when no packet carries a
            // known code.
            String deviceType = getDeviceNameFromMfgData(result);
            // The address fills four of the Device identifier arguments. The version is empty when
            // there is no manufacturer data or the packet is too short.
            Device device = new Device(result.getDevice().getName(), result.getDevice().getAddress(),
                    result.getDevice().getAddress(), result.getRssi(), result.getDevice().getAddress(), result.getDevice().getAddress(),
                    getDeviceVersion(result), false, false, deviceType, "Modoles");
            // Keeps the platform BluetoothDevice together with its name, address and signal
            // strength.
            BluetoothLE bte = new BluetoothLE(result.getDevice().getName(), result.getDevice().getAddress()
                    , result.getRssi(), result.getDevice());
            // Stored under the device address, the same key that identifies the Device sent to the
            // listener.
            bleAdapterDevice.put(result.getDevice().getAddress(), bte);
            if (startBluetoothScan != null) {
                startBluetoothScan.scanResult(device);
            }
        }
    }

    /**
     * Inserts a dot after each group of n characters except at the very end. With n = 2, "010203"
     * becomes "01.02.03" and "12345" becomes "12.34.5". A null string gives "". An n of 0 or less
     * never equals the counter, which starts at 1, so the text comes back unchanged.
     */
    private String putPointAfterString(int n, String str) {
        String strPoint = "";
        if (str != null) {

            char[] charArr = str.toCharArray();
            // Counts the 1-based position within the current group and resets to 1 once a group is
            // complete.
            int counter = 1;
            for (int i = 0; i < charArr.length; i++) {
                if (counter == n) {
                    // No dot after the last character, so a string whose length is a multiple of n
                    // does not end with one.
                    if (i == charArr.length - 1) {
                        strPoint = strPoint + charArr[i];
                    } else {
                        strPoint = strPoint + charArr[i] + ".";
                    }
                    counter = 1;
                } else {
                    strPoint = strPoint + charArr[i];
                    counter = counter + 1;
                }
            }
        }
        return strPoint;
    }

    /**
     * Reads the version from the first manufacturer data packet only. The hex characters at
     * indexes 12 to 17 are split into dotted pairs, so "010203" at those indexes yields
     * "01.02.03". Returns "" when there is no data under companyID or the hex string is shorter
     * than 18 characters.
     */
    private String getDeviceVersion(ScanResultCompat result) {
        String version = "";
        if (result.getScanRecord().getManufacturerSpecificData(companyID) != null) {
            List<byte[]> packets = asList(result.getScanRecord().getManufacturerSpecificData());
            if (packets.size() > 0) {
                // The loop always reads packets.get(0) and breaks after one pass, so only the
                // first packet is used even when more are present.
                for (int j = 0; j < packets.size(); j++) {
                    String packetData = Converters.getHexValueNoSpace(packets.get(0));
                    if (packetData != null && packetData.length() >= 18) {
                        String subString = packetData.substring(12, 18);
                        version = putPointAfterString(2, subString);
                    }
                    break;
                }
            }
        }
        return version;
    }

    /**
     * Takes hex characters 4 and 5 as the type code, so "0A0B02FF" gives "02". Null or fewer than
     * 6 characters gives "", which matches none of the codes the callers test.
     */
    private static String getDeviceTypeCode(String packetData) {
        if (packetData == null || packetData.length() < 6) {
            return "";
        }
        return packetData.substring(4, 6);
    }

    /**
     * True when the scan record holds manufacturer data under companyID. Nothing else is checked.
     */
    private boolean isEatonDevice(ScanResultCompat result) {
        return result.getScanRecord().getManufacturerSpecificData(companyID) != null;
    }

    /**
     * Maps the type code of every packet to a type name. A packet with no known code leaves the
     * earlier name in place, so when several packets match, the last matching one decides. Returns
     * a single space when nothing matches or there is no data under companyID. Codes are compared
     * case-sensitively, so "0B" matches and "0b" does not. Codes with 0x80 added, such as "80",
     * are not recognized here, unlike in getDeviceTypeFromMfgDataForSystemScan.
     */
    private String getDeviceNameFromMfgData(ScanResultCompat result) {
        String actualName = " ";
        byte[] manufactureData = result.getScanRecord().getManufacturerSpecificData(companyID);
        if (manufactureData != null) {
            List<byte[]> packets = asList(result.getScanRecord().getManufacturerSpecificData());
            for (int j = 0; j < packets.size(); j++) {
                String packetData = Converters.getHexValueNoSpace(packets.get(j));
                String deviceTypeFromManufacturerData = getDeviceTypeCode(packetData);
                // Both "00" and "0B" give "Integrated Sensor" here, while getDeviceSubType tells
                // them apart as "Integrated Sensor" and "IS-ECO".
                if (deviceTypeFromManufacturerData.equals("00")) {
                    actualName = "Integrated Sensor";
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: " + actualName );
                } else if (deviceTypeFromManufacturerData.equals("0B")) {
                    actualName = "Integrated Sensor";
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: " + actualName );
                } else if (deviceTypeFromManufacturerData.equals("0C")) {
                    actualName = "RSP";
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: " + actualName );
                } else if (deviceTypeFromManufacturerData.equals("01")) {
                    actualName = Constants.Device.DEVICE_TYPE_OUTDOOR;
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: " + actualName );
                } else if (deviceTypeFromManufacturerData.equals("08")) {
                    actualName = Constants.Device.DEVICE_TYPE_OUTDOOR;
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: " + actualName );
                } else if (deviceTypeFromManufacturerData.equals("09")) {
                    actualName = Constants.Device.DEVICE_TYPE_INDUSTRIAL;
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: " + actualName );
                } else if (deviceTypeFromManufacturerData.equals("0A")) {
                    actualName = Constants.Device.DEVICE_TYPE_INDUSTRIAL;
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: " + actualName  );
                } else if (deviceTypeFromManufacturerData.equals("02")) {
                    actualName = Constants.Device.DEVICE_TYPE_WS;
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: Wallstation");
                } else if (deviceTypeFromManufacturerData.equals("03")) {
                    actualName = Constants.Device.DEVICE_TYPE_WS;
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: Wallstation");
                } else if (deviceTypeFromManufacturerData.equals("04")) {
                    actualName = Constants.Device.DEVICE_TYPE_WS;
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: Wallstation");
                } else if (deviceTypeFromManufacturerData.equals("05")) {
                    actualName = Constants.Device.DEVICE_TYPE_BATTERY_WS;
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: " + actualName );
                } else if (deviceTypeFromManufacturerData.equals("06")) {
                    actualName = Constants.Device.DEVICE_TYPE_BATTERY_WS;
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: " + actualName );
                } else if (deviceTypeFromManufacturerData.equals("07")) {
                    actualName = Constants.Device.DEVICE_TYPE_BATTERY_WS;
                    CooperLog.d(TAG, "getDeviceNameFromMfgData actual Name: " + actualName );
                }
                // Appends one line per packet to device-scan.txt with the current name, the
                // address and the full hex payload. Each packet therefore costs a file write on
                // the scan result path.
                writeScanLogs("device-scan.txt", "Device-->" + actualName + "; MAC :" + result.getDevice().getAddress() + "; " + packetData);
            }
        }
        return actualName;
    }

    /**
     * Maps type codes to subtype names. Every packet goes through the switch, and the default case
     * writes "Unknown", so the last packet decides the result even when an earlier one matched.
     * Returns null when there is no data under companyID.
     */
    private String getDeviceSubType(String deviceTypeFromMfgData, ScanResultCompat result) {
        String subType = null;
        byte[] manufactureData = result.getScanRecord().getManufacturerSpecificData(companyID);
        if (manufactureData != null) {
            List<byte[]> packets = asList(result.getScanRecord().getManufacturerSpecificData());
            for (int j = 0; j < packets.size(); j++) {
                String packetData = Converters.getHexValueNoSpace(packets.get(j));
                String deviceTypeFromManufacturerData = getDeviceTypeCode(packetData);

                // Same codes as getDeviceNameFromMfgData, but each code gets its own subtype name.
                switch (deviceTypeFromManufacturerData) {
                    case "00":
                        subType = "Integrated Sensor";
                        break;
                    case "0B":
                        subType = "IS-ECO";
                        break;
                    case "0C":
                        subType = "RSP";
                        break;
                    case "01":
                        subType = "IS-OHMT";
                        break;
                    case "08":
                        subType = "IS-OLMT";
                        break;
                    case "09":
                        subType = "IS-IHMT";
                        break;
                    case "0A":
                        subType = "IS-ILMT";
                        break;
                    case "02":
                        subType = "LCKPD3";
                        break;
                    case "03":
                        subType = "LCKPD5";
                        break;
                    case "04":
                        subType = "LCKPD7";
                        break;
                    case "05":
                        subType = "BKPD3";
                        break;
                    case "06":
                        subType = "BKPD5";
                        break;
                    case "07":
                        subType = "BKPD7";
                        break;
                    default:
                        subType = "Unknown";
                        break;
                }
            }
        }
        return subType;
    }

    /**
     * Maps a subtype to a display name. The three keypad sizes of each family collapse to "Wall
     * Station" or "BPW", and any other value gives "Unknown". deviceSubType must not be null:
     * getDeviceSubType returns null without manufacturer data, and a switch on a null String
     * throws NullPointerException.
     */
    private String getDeviceDisplayName(String deviceSubType, ScanResultCompat result) {
        String deviceDisplayName = "";

        switch (deviceSubType) {

            case "Integrated Sensor":
                deviceDisplayName = "IS-BLE";
                break;
            case "IS-OHMT":
                deviceDisplayName = "IS-OHMT";
                break;
            case "IS-ECO":
                deviceDisplayName = "IS-ECO";
                break;
            case "RSP":
                deviceDisplayName = "Relay Switchpack";
                break;
            case "IS-OLMT":
                deviceDisplayName = "IS-OLMT";
                break;
            case "IS-IHMT":
                deviceDisplayName = "IS-IHMT";
                break;
            case "IS-ILMT":
                deviceDisplayName = "IS-ILMT";
                break;
            case "LCKPD3":
                deviceDisplayName = "Wall Station";
                break;
            case "LCKPD5":
                deviceDisplayName = "Wall Station";
                break;
            case "LCKPD7":
                deviceDisplayName = "Wall Station";
                break;
            case "BKPD3":
                deviceDisplayName = "BPW";
                break;
            case "BKPD5":
                deviceDisplayName = "BPW";
                break;
            case "BKPD7":
                deviceDisplayName = "BPW";
                break;
            default:
                deviceDisplayName = "Unknown";
                break;
        }
        return deviceDisplayName;
    }

    /**
     * Gets the button count from the type code of the first packet. "02" or "05" give 3, "03" or
     * "06" give 5, and "04" or "07" give 7, matching the 3, 5 and 7 in the keypad subtype names.
     * Any other code, or missing data, gives 0.
     */
    private int getWsButtonCount(ScanResultCompat result) {
        int buttonCount = 0;
        if (result.getScanRecord().getManufacturerSpecificData(companyID) != null) {
            List<byte[]> packets = asList(result.getScanRecord().getManufacturerSpecificData());
            if (packets.size() > 0) {

                String packetData = Converters.getHexValueNoSpace(packets.get(0));
                String deviceTypeFromManufacturerData = getDeviceTypeCode(packetData);

                if (deviceTypeFromManufacturerData.equals("02") || deviceTypeFromManufacturerData.equals("05")) {
                    buttonCount = 3;
                } else if (deviceTypeFromManufacturerData.equals("03") || deviceTypeFromManufacturerData.equals("06")) {
                    buttonCount = 5;
                } else if (deviceTypeFromManufacturerData.equals("04") || deviceTypeFromManufacturerData.equals("07")) {
                    buttonCount = 7;
                }
            }
        }
        return buttonCount;
    }

    /**
     * Looks up the type from the first packet only and checks the result, its scan record and the
     * companyID data for null before use. Each code is accepted both as is and with 0x80 added, so
     * "8A" maps like "0A" to the industrial type. Returns "" when any of those pieces is missing,
     * and "Unknown" for unlisted codes, including the "" from a short packet.
     */
    private String getDeviceTypeFromMfgDataForSystemScan(ScanResultCompat result) {
        String deviceType = "";
        if (result != null) {
            if (result.getScanRecord() != null) {
                if (result.getScanRecord().getManufacturerSpecificData(companyID) != null) {
                    List<byte[]> packets = asList(result.getScanRecord().getManufacturerSpecificData());
                    if (packets.size() > 0) {
                        String packetData = Converters.getHexValueNoSpace(packets.get(0));
                        String deviceTypeFromManufacturerData = getDeviceTypeCode(packetData);
                        switch (deviceTypeFromManufacturerData) {
                            case "00":
                                deviceType = "Integrated Sensor";
                                break;
                            case "80":
                                deviceType = "Integrated Sensor";
                                break;
                            case "0B":
                                deviceType = "Integrated Sensor";
                                break;
                            case "8B":
                                deviceType = "Integrated Sensor";
                                break;
                            case "0C":
                                deviceType = "RSP";
                                break;
                            case "8C":
                                deviceType = "RSP";
                                break;
                            case "08":
                                deviceType = Constants.Device.DEVICE_TYPE_OUTDOOR;
                                break;
                            case "88":
                                deviceType = Constants.Device.DEVICE_TYPE_OUTDOOR;
                                break;
                            case "01":
                                deviceType = Constants.Device.DEVICE_TYPE_OUTDOOR;
                                break;
                            case "81":
                                deviceType = Constants.Device.DEVICE_TYPE_OUTDOOR;
                                break;
                            case "09":
                                deviceType = Constants.Device.DEVICE_TYPE_INDUSTRIAL;
                                break;
                            case "89":
                                deviceType = Constants.Device.DEVICE_TYPE_INDUSTRIAL;
                                break;
                            case "0A":
                                deviceType = Constants.Device.DEVICE_TYPE_INDUSTRIAL;
                                break;
                            case "8A":
                                deviceType = Constants.Device.DEVICE_TYPE_INDUSTRIAL;
                                break;
                            case "02":
                                deviceType = Constants.Device.DEVICE_TYPE_WS;
                                break;
                            case "82":
                                deviceType = Constants.Device.DEVICE_TYPE_WS;
                                break;
                            case "03":
                                deviceType = Constants.Device.DEVICE_TYPE_WS;
                                break;
                            case "83":
                                deviceType = Constants.Device.DEVICE_TYPE_WS;
                                break;
                            case "04":
                                deviceType = Constants.Device.DEVICE_TYPE_WS;
                                break;
                            case "84":
                                deviceType = Constants.Device.DEVICE_TYPE_WS;
                                break;
                            case "05":
                                deviceType = Constants.Device.DEVICE_TYPE_BATTERY_WS;
                                break;
                            case "85":
                                deviceType = Constants.Device.DEVICE_TYPE_BATTERY_WS;
                                break;
                            case "06":
                                deviceType = Constants.Device.DEVICE_TYPE_BATTERY_WS;
                                break;
                            case "86":
                                deviceType = Constants.Device.DEVICE_TYPE_BATTERY_WS;
                                break;
                            case "07":
                                deviceType = Constants.Device.DEVICE_TYPE_BATTERY_WS;
                                break;
                            case "87":
                                deviceType = Constants.Device.DEVICE_TYPE_BATTERY_WS;
                                break;
                            default:
                                deviceType = "Unknown";
                                break;
                        }
                    }
                }
            }
        }
        return deviceType;
    }

    /**
     * Subtype counterpart of getDeviceTypeFromMfgDataForSystemScan, with the same null checks and
     * first-packet rule. Each code is accepted with or without 0x80 added, so "83" gives "LCKPD5"
     * like "03". Returns "" without data and "Unknown" for unlisted codes.
     */
    private String getDeviceSubTypeFromMfgDataForSystemScan(ScanResultCompat result) {
        String subType = "";
        if (result != null) {
            if (result.getScanRecord() != null) {
                if (result.getScanRecord().getManufacturerSpecificData(companyID) != null) {
                    List<byte[]> packets = asList(result.getScanRecord().getManufacturerSpecificData());
                    if (packets.size() > 0) {
                        String packetData = Converters.getHexValueNoSpace(packets.get(0));
                        String deviceTypeFromManufacturerData = getDeviceTypeCode(packetData);
                        switch (deviceTypeFromManufacturerData) {
                            case "00":
                                subType = "Integrated Sensor";
                                break;
                            case "80":
                                subType = "Integrated Sensor";
                                break;
                            case "0B":
                                subType = "IS-ECO";
                                break;
                            case "8B":
                                subType = "IS-ECO";
                                break;
                            case "0C":
                                subType = "RSP";
                                break;
                            case "8C":
                                subType = "RSP";
                                break;
                            case "01":
                                subType = "IS-OHMT";
                                break;
                            case "81":
                                subType = "IS-OHMT";
                                break;
                            case "08":
                                subType = "IS-OLMT";
                                break;
                            case "88":
                                subType = "IS-OLMT";
                                break;
                            case "09":
                                subType = "IS-IHMT";
                                break;
                            case "89":
                                subType = "IS-IHMT";
                                break;
                            case "0A":
                                subType = "IS-ILMT";
                                break;
                            case "8A":
                                subType = "IS-ILMT";
                                break;
                            case "02":
                                subType = "LCKPD3";
                                break;
                            case "82":
                                subType = "LCKPD3";
                                break;
                            case "03":
                                subType = "LCKPD5";
                                break;
                            case "83":
                                subType = "LCKPD5";
                                break;
                            case "04":
                                subType = "LCKPD7";
                                break;
                            case "84":
                                subType = "LCKPD7";
                                break;
                            case "05":
                                subType = "BKPD3";
                                break;
                            case "85":
                                subType = "BKPD3";
                                break;
                            case "06":
                                subType = "BKPD5";
                                break;
                            case "86":
                                subType = "BKPD5";
                                break;
                            case "07":
                                subType = "BKPD7";
                                break;
                            case "87":
                                subType = "BKPD7";
                                break;
                            default:
                                subType = "Unknown";
                                break;
                        }
                    }
                }
            }
        }
        return subType;
    }

    /**
     * Starts each entry with the platform line separator and a 12-hour time with AM/PM, no date,
     * formatted in the default locale. The entry goes to Utility.saveLogsToDownloadDir on API 29
     * and above, or to Utility.writeLogs below that.
     */
    public void writeScanLogs(String fileName, String data) {
        String timeStamp = new SimpleDateFormat("hh:mm:ss a").format(new Date());
        if (Build.VERSION.SDK_INT >= 29) {
            String logData = System.getProperty("line.separator") + timeStamp + "  " + data;
            Utility.saveLogsToDownloadDir(fileName, logData);
        } else {
            String logData = System.getProperty("line.separator") + timeStamp + "  " + data;
            Utility.writeLogs(fileName, logData);
        }
    }

    /**
     * Drops the shared instance so the next getInstance(Context, BluetoothAdapter) builds a new
     * one. Until then the no-argument getInstance throws. Nothing else is stopped or released
     * here.
     */
    public void clearScanner() {
        BluetoothScanner.scanner = null;
    }

    /**
     * Entry point for scan results reported through the callback registered in the constructor.
     */
    @Override
    public void onSuccess(ScanResultCompat scanResultCompat) {
        receiveData(scanResultCompat);
    }

    /**
     * Scan errors are ignored: the code is neither logged nor passed on to startBluetoothScan.
     */
    @Override
    public void onError(Integer integer) {

    }

}
