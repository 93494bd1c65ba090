package com.sydalor.cordova.wlx.lighting.actions.silabs.pojos.openloopset;

/**
 * Carries no Gson annotations. The fields start as 0 and false until they are set.
 */
public class Warning {
	private int warningCode;
	
	private boolean warningStatus;
	
	/**
	 * @return the warningStatus
	 */
	public boolean isWarningStatus() {
		return warningStatus;
	}
	
	/**
	 * @param warningStatus the warningStatus to set
	 */
	public void setWarningStatus(boolean warningStatus) {
		this.warningStatus = warningStatus;
	}
	
	/**
	 * @return the warningCode
	 */
	public int getWarningCode() {
		return warningCode;
	}
	
	/**
	 * @param warningCode the warningCode to set
	 */
	public void setWarningCode(int warningCode) {
		this.warningCode = warningCode;
	}
}
