/*
 * Holds one element of the assignedOutputs list in OpenLoopSetDetails in the form Gson reads and
 * writes. Each field is bound to the JSON key in its SerializedName annotation. Expose only has an
 * effect when the Gson instance excludes fields that lack it.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AssignedOutput {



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
	 * This field is a primitive int, so JSON without this key leaves it at 0, while the boxed
	 * autoCalibrationEnable stays null.
	 */
	@SerializedName("shortAddress")
	@Expose
	private int shortAddress;

	@SerializedName("deviceState")
	@Expose
	private String deviceState;


	public AssignedOutput() {

	}

	/**
	 * This sets every field except deviceState, which stays null until setDeviceState or Gson
	 * fills it.
	 */
	public AssignedOutput(String deviceId, String name, Boolean autoCalibrationEnable, String cldlId, int shortAddress) {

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
	 * The value is boxed, so unboxing it to boolean throws NullPointerException when the key was
	 * absent.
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
