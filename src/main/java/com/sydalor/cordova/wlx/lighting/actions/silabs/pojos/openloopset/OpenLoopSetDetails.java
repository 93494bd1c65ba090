/*
 * Carries one open-loop set record for Gson: scalar settings, a nested GroupAddress, and four
 * lists whose elements are AssignedOutput, AssignedSensors, AvailableOutput and AvailableSensor
 * objects. Each field is bound to the JSON key in its SerializedName annotation. Gson fills the
 * fields directly, so getter and setter names play no part in the JSON form. The class performs no
 * validation or derivation; every accessor reads or writes exactly one field.
 */
package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset;

import com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.GroupAddress;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenLoopSetDetails {
	
	@SerializedName("id")
	@Expose
	private String id;

	@SerializedName("name")
	@Expose
	private String name;

	@SerializedName("type")
	@Expose
	private String type;

	/**
	 * calibrationLevel, gain and day are boxed Integers, so an absent key yields null rather than
	 * 0, and callers must null-check before doing arithmetic.
	 */
	@SerializedName("calibrationLevel")
	@Expose
	private Integer calibrationLevel;

	@SerializedName("gain")
	@Expose
	private Integer gain;

	@SerializedName("unit")
	@Expose
	private String unit;

	@SerializedName("day")
	@Expose
	private Integer day;

	@SerializedName("isTestMode")
	@Expose
	private Boolean isTestMode;

	@SerializedName("isEnabled")
	@Expose
	private Boolean isEnabled;

	/**
	 * The JSON key is daylight_area while the field is daylightArea, so changing the annotation
	 * value changes the wire format, but renaming the field does not.
	 */
	@SerializedName("daylight_area")
	@Expose
	private String daylightArea;

	@SerializedName("documentType")
	@Expose
	private String documentType;
	
	@SerializedName("groupAddress")
	@Expose
	private GroupAddress groupAddress;

	/**
	 * The explicit null initializer has the same effect as the missing one on assignedSensors. A
	 * list whose key is absent stays null rather than empty, so callers must null-check before
	 * iterating.
	 */
	@SerializedName("assignedOutputs")
	@Expose
	private List<AssignedOutput> assignedOutputs = null;
	
	@SerializedName("assignedSensors")
	@Expose
	private List<AssignedSensors> assignedSensors;

	@SerializedName("availableOutputs")
	@Expose
	private List<AvailableOutput> availableOutputs = null;
	
	@SerializedName("availableSensors")
	@Expose
	private List<AvailableSensor> availableSensors = null;

	/**
	 * This flag is stored independently, and nothing in this class derives it from
	 * assignedSensors, so the two can disagree.
	 */
	@SerializedName("isSensorAssigned")
	@Expose
	private Boolean isSensorAssigned;
	
	/**
	 * Gson uses this no-argument constructor when deserializing, so every field starts null until
	 * a matching JSON key sets it.
	 */
	public OpenLoopSetDetails() {

	}

	// The gain argument is stored like the others; setGain can also change it later.
	public OpenLoopSetDetails(String id, String name, String type,
			Integer calibrationLevel, String unit, Integer day, Integer gain,
			Boolean isTestMode, Boolean isEnabled, String daylightArea,
			String documentType, GroupAddress groupAddress,
			List<AssignedOutput> assignedOutputs,
			List<AssignedSensors> assignedSensors,
			List<AvailableOutput> availableOutputs,
			List<AvailableSensor> availableSensors,
			Boolean isSensorAssigned) {
		
		// The parameter order (calibrationLevel, unit, day, gain) differs from the field order.
		// day and gain are adjacent Integers, so swapping them at a call site still compiles.
		this.id = id;
		this.name = name;
		this.type = type;
		this.calibrationLevel = calibrationLevel;
		this.unit = unit;
		this.day = day;
		this.gain = gain;
		this.isTestMode = isTestMode;
		this.isEnabled = isEnabled;
		this.daylightArea = daylightArea;
		this.documentType = documentType;
		this.groupAddress = groupAddress;
		// The lists are stored as references and not copied, so later changes to the caller's list
		// are visible through the getters, and changes made through the getters are visible to the
		// caller.
		this.assignedOutputs = assignedOutputs;
		this.assignedSensors = assignedSensors;
		this.availableOutputs = availableOutputs;
		this.availableSensors = availableSensors;
		this.isSensorAssigned = isSensorAssigned;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getCalibrationLevel() {
		return calibrationLevel;
	}

	public void setCalibrationLevel(Integer calibrationLevel) {
		this.calibrationLevel = calibrationLevel;
	}

	public Integer getGain() {
		return gain;
	}

	public void setGain(Integer gain) {
		this.gain = gain;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public Integer getDay() {
		return day;
	}

	public void setDay(Integer day) {
		this.day = day;
	}

	public Boolean getIsTestMode() {
		return isTestMode;
	}

	public void setIsTestMode(Boolean isTestMode) {
		this.isTestMode = isTestMode;
	}

	public Boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(Boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	public String getDaylightArea() {
		return daylightArea;
	}

	public void setDaylightArea(String daylightArea) {
		this.daylightArea = daylightArea;
	}

	public String getDocumentType() {
		return documentType;
	}

	public void setDocumentType(String documentType) {
		this.documentType = documentType;
	}

	public GroupAddress getGroupAddress() {
		return groupAddress;
	}

	public void setGroupAddress(GroupAddress groupAddress) {
		this.groupAddress = groupAddress;
	}

	/**
	 * Returns the stored list itself, which may be null, and any changes made to it alter this
	 * object's state.
	 */
	public List<AssignedOutput> getAssignedOutputs() {
		return assignedOutputs;
	}

	public void setAssignedOutputs(List<AssignedOutput> assignedOutputs) {
		this.assignedOutputs = assignedOutputs;
	}
	
	public List<AssignedSensors> getAssignedSensors() {
		return assignedSensors;
	}

	public void setAssignedSensors(List<AssignedSensors> assignedSensors) {
		this.assignedSensors = assignedSensors;
	}

	public List<AvailableOutput> getAvailableOutputs() {
		return availableOutputs;
	}

	public void setAvailableOutputs(List<AvailableOutput> availableOutputs) {
		this.availableOutputs = availableOutputs;
	}
	
	public List<AvailableSensor> getAvailableSensors() {
		return availableSensors;
	}

	public void setAvailableSensors(List<AvailableSensor> availableSensors) {
		this.availableSensors = availableSensors;
	}

	public Boolean getIsSensorAssigned() {
		return isSensorAssigned;
	}

	/**
	 * Sets the flag exactly as passed and does not check it against the contents of
	 * assignedSensors.
	 */
	public void setIsSensorAssigned(Boolean isSensorAssigned) {
		this.isSensorAssigned = isSensorAssigned;
	}
}
