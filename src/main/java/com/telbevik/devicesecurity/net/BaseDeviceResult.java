package com.telbevik.devicesecurity.net;

/**
 * Envelope of every device-server reply: code 0 is success, otherwise msg says why, and data
 * carries the payload.
 */
public class BaseDeviceResult<T> {

	private int code = -1;
	private String msg;
	private T data;

	public boolean isSuccess() {
		return code == 0;
	}

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public T getData() {
		return data;
	}
}
