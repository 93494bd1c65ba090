/*
 * Holds one element of the availableOutputs list in OpenLoopSetDetails, laid out field for field
 * like the assigned output entries. Gson maps each field to the JSON key in its SerializedName
 * annotation.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableOutput {
	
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
	 * This int defaults to 0 when the key is missing, unlike the boxed fields, which default to
	 * null.
	 */
	@SerializedName("shortAddress")
	@Expose
	private int shortAddress;

	@SerializedName("deviceState")
	@Expose
	private String deviceState;

	public AvailableOutput() {

	}

	/**
	 * Only five fields are filled, and deviceState keeps its null default.
	 */
	public AvailableOutput(String deviceId, String name, Boolean autoCalibrationEnable, String cldlId, int shortAddress) {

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
	 * This can return null, and auto-unboxing that null into a boolean throws
	 * NullPointerException.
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
