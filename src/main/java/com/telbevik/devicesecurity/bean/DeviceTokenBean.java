/*
 * Serializable holder for a device token, a device alias and a long time value whose unit the code
 * does not fix; it is the payload type of GetDeviceTokenResult.
 */
package com.telbevik.devicesecurity.bean;

import java.io.Serializable;

public class DeviceTokenBean implements Serializable {
	/**
	 * The fixed version id lets serialized copies still load after compatible field changes.
	 */
	private static final long serialVersionUID = 1L;
	private String deviceToken;
	private String deviceAlias;
	private long tokenGetTime;

	public String getDeviceToken() {
		return deviceToken;
	}

	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}

	public String getDeviceAlias() {
		return deviceAlias;
	}

	public void setDeviceAlias(String deviceAlias) {
		this.deviceAlias = deviceAlias;
	}

	public long getTokenGetTime() {
		return tokenGetTime;
	}

	public void setTokenGetTime(long tokenGetTime) {
		this.tokenGetTime = tokenGetTime;
	}
}
