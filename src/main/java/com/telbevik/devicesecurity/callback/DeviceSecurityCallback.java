/*
 * Reports one of two outcomes to the caller: a device token string, or an integer error code with
 * a message.
 */
package com.telbevik.devicesecurity.callback;

public interface DeviceSecurityCallback {
	void onReturnDeviceToken(String token);

	void onError(int code, String message);
}
