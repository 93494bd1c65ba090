/*
 * Holds one element of the availableSensors list in OpenLoopSetDetails, with each field mapped by
 * Gson to the JSON key in its SerializedName annotation. Gson writes the fields directly, so the
 * accessor names never appear in the JSON.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableSensor {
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
	 * This is a primitive, so it reads as 0 when the JSON omits it, while the other fields read as
	 * null.
	 */
	@SerializedName("shortAddress")
	@Expose
	private int shortAddress;
	
	@SerializedName("deviceState")
	@Expose
	private String deviceState;

	public AvailableSensor() {

	}

	/**
	 * This constructor does not set deviceState, which remains null.
	 */
	public AvailableSensor(String deviceId, String name, Boolean autoCalibrationEnable, String cldlId, int shortAddress) {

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
	 * Guard against null before unboxing, because an absent key leaves this Boolean null.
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
	
	public int getShortAddress() {
		return shortAddress;
	}
	
	public void setShortAddress(int shortAddress) {
		this.shortAddress = shortAddress;
	}
	
	public void setCldlId(String cldlId) {
		this.cldlId = cldlId;
	}
	
	public String getDeviceState() {
		return deviceState;
	}
	
	public void setDeviceState(String deviceState) {
		this.deviceState = deviceState;
	}
}
