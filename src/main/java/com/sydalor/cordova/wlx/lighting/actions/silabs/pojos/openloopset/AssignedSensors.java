/*
 * Holds one element of the assignedSensors list in OpenLoopSetDetails for Gson, with each field
 * tied to the JSON key named in its SerializedName annotation. The class does no checks, and each
 * accessor reads or writes one field as it is.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedSensors {
	
	@SerializedName("deviceId")
	@Expose
	private String deviceId;

	@SerializedName("name")
	@Expose
	private String name;

	@SerializedName("autoCalibrationEnable")
	@Expose
	private Boolean autoCalibrationEnable;

	@SerializedName("cldlId")
	@Expose
	private String cldlId;

	/**
	 * A missing key leaves this int at 0, so 0 cannot be told apart from an absent address.
	 */
	@SerializedName("shortAddress")
	@Expose
	private int shortAddress;

	@SerializedName("deviceState")
	@Expose
	private String deviceState;
	
	public AssignedSensors() {

	}

	/**
	 * deviceState is left out here and stays null unless setDeviceState runs or deserialization
	 * sets it.
	 */
	public AssignedSensors(String deviceId, String name, Boolean autoCalibrationEnable, String cldlId, int shortAddress) {

		this.deviceId = deviceId;
		this.name = name;
		this.autoCalibrationEnable = autoCalibrationEnable;
		this.cldlId = cldlId;
		this.shortAddress = shortAddress;
		
	}
	
	public String getDeviceId() {
		return deviceId;
	}
	
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * The result may be null, so check it before using it as a boolean.
	 */
	public Boolean getAutoCalibrationEnable() {
		return autoCalibrationEnable;
	}
	
	public void setAutoCalibrationEnable(Boolean autoCalibrationEnable) {
		this.autoCalibrationEnable = autoCalibrationEnable;
	}
	
	public String getCldlId() {
		return cldlId;
	}
	
	public void setCldlId(String cldlId) {
		this.cldlId = cldlId;
	}
	
	public int getShortAddress() {
		return shortAddress;
	}
	
	public void setShortAddress(int shortAddress) {
		this.shortAddress = shortAddress;
	}
	
	public String getDeviceState() {
		return deviceState;
	}
	
	public void setDeviceState(String deviceState) {
		this.deviceState = deviceState;
	}
}
