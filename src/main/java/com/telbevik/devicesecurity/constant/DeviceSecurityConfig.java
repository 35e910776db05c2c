/*
 * Library settings that are built through the nested Builder and read through getters; baseUrl is
 * the only one with a setter, so it is the one value that can change after build(). Builder takes
 * the Application and the app key up front and every other value through chained calls, and
 * build() passes them all to the private constructor. Builder fields that are never set keep Java
 * defaults: env 0, which is none of the MCEnv ids, false for debug, zero for the version code and
 * null for strings.
 */
package com.telbevik.devicesecurity.constant;

import android.app.Application;

import com.telbevik.devicesecurity.utils.LogUtils;

public class DeviceSecurityConfig {

	private String appKey;
	private Application application;
	private int env;
	private String appVersion;
	private long appVersionCode;
	private String appChannel;
	private boolean isDebug;
	private String baseUrl;

	private DeviceSecurityConfig(String appKey, Application application, int env, String appVersion, long appVersionCode, String appChannel, boolean isDebug, String baseUrl) {
		this.appKey = appKey;
		this.application = application;
		this.env = env;
		this.appVersion = appVersion;
		this.appVersionCode = appVersionCode;
		this.appChannel = appChannel;
		this.isDebug = isDebug;
		this.baseUrl = baseUrl;

		// Side effect of construction: each build() pushes the debug flag to LogUtils at once,
		// even if the resulting config is never stored in DeviceConstants.config.
		LogUtils.setDebuggable(isDebug);
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public String getAppKey() {
		return appKey;
	}

	public Application getApplication() {
		return application;
	}

	public int getEnv() {
		return env;
	}

	public String getAppVersion() {
		return appVersion;
	}

	public long getAppVersionCode() {
		return appVersionCode;
	}

	public String getAppChannel() {
		return appChannel;
	}

	public boolean isDebug() {
		return isDebug;
	}

	public static class Builder {
		private final String appKey;
		private final Application application;
		private int env;
		private String appVersion;
		private long appVersionCode;
		private String appChannel;
		private boolean isDebug;
		private String baseUrl;

		/**
		 * The Application and app key are the only required inputs and are final here; neither is
		 * checked for null.
		 */
		public Builder(Application application, String appKey) {
			this.application = application;
			this.appKey = appKey;
		}

		public Builder env(int env) {
			this.env = env;
			return this;
		}

		public Builder appVersion(String appVersion) {
			this.appVersion = appVersion;
			return this;
		}

		public Builder appVersionCode(long appVersionCode) {
			this.appVersionCode = appVersionCode;
			return this;
		}

		public Builder appChannel(String appChannel) {
			this.appChannel = appChannel;
			return this;
		}

		public Builder isDebug(boolean isDebug) {
			this.isDebug = isDebug;
			return this;
		}

		public Builder baseUrl(String url) {
			this.baseUrl = url;
			return this;
		}

		/**
		 * Can be called more than once; each call returns a new config from the builder's current
		 * values.
		 */
		public DeviceSecurityConfig build() {
			return new DeviceSecurityConfig(appKey, application, env, appVersion, appVersionCode, appChannel, isDebug, baseUrl);
		}
	}
}
