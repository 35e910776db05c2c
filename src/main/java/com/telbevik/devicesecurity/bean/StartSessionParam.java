/*
 * Request body for starting a session: the client public key plus fields that are filled in once,
 * at construction.
 */
package com.telbevik.devicesecurity.bean;

import com.google.gson.annotations.SerializedName;
import com.telbevik.devicesecurity.constant.DeviceConstants;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;

public class StartSessionParam implements Serializable {
	@SerializedName("clientPubKey")
	private String clientPubKey;

	private String nonceStr;
	private long timestamp;
	private String appKey;
	private String deviceSdkVersion;
	private String platform;

	/**
	 * Reads DeviceConstants.config, so that config must be set first or this throws
	 * NullPointerException; the nonce is a fresh random UUID for each instance.
	 */
	public StartSessionParam(String clientPubKey) {
		this.clientPubKey = clientPubKey;
		this.nonceStr = UUID.randomUUID().toString();
		// Milliseconds divided by 1000 give whole seconds since the epoch, truncated: 12,345 ms
		// becomes 12.
		this.timestamp = new Date().getTime() / 1000;
		this.appKey = DeviceConstants.config.getAppKey();
		this.deviceSdkVersion = "1.1.6-SNAPSHOT";
		this.platform = "ANDROID";
	}
}
