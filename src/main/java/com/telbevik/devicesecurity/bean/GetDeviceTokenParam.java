package com.telbevik.devicesecurity.bean;

/**
 * getDeviceToken request body: the session from startSession and the encrypted device info,
 * Base64 encoded.
 */
public class GetDeviceTokenParam {
	private String sessionId;
	private String data;

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public void setData(String data) {
		this.data = data;
	}
}
