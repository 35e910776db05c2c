/*
 * Shared static state for the library: the active configuration, two data-directory path prefixes,
 * a list of package names, environment ids and error codes.
 */
package com.telbevik.devicesecurity.constant;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class DeviceConstants {

	/**
	 * Global, mutable and null until assigned; StartSessionParam reads the app key from it, so it
	 * must be set before any session parameters are built.
	 */
	public static DeviceSecurityConfig config;
	public static final String FILE_PATH_ONE = "/data/user/0/";
	public static final String FILE_PATH_TWO = "/data/data/" ;
	/**
	 * Public and not final, so any caller can replace the array or change its entries at runtime.
	 */
	public static String[] VIRTUAL_PKGS = new String[]{
			"com.bly.dkplat",
			"com.csxykj.appMagic",
			"com.excean.maid",
			"com.tools.vaclone",
			"com.tencent.mm",
			"com.jtjsb.yingyongfenshen",
			"com.godinsec.godinsec_private_space",
			"dkplugin.jxk.rtu",
			"com.lbe.parallel",
			"com.excelliance.dualaid",
			"com.lody.virtual",
			"com.qihoo.magic"
	};

	public static class MCEnv {
		public static final int TEST = 1;
		public static final int STAGE = 2;
		public static final int PRODUCT = 3;

		/**
		 * Source retention only: it marks fields, parameters or methods that hold an MCEnv value
		 * and is discarded after compilation.
		 */
		@Retention(RetentionPolicy.SOURCE)
		@Target({ElementType.FIELD, ElementType.PARAMETER, ElementType.METHOD})
		public @interface Value {

		}
	}

	public static class ErrorCode {
		public static final int ERROR_GENERATE_PUB_KEY = 1000;
		public static final int ERROR_GENERATE_SECRET_KEY = 2000;
		public static final int ERROR_EXCHANGE_PUB_KEY = 2000;
		public static final int ERROR_GET_DEVICE_TOKEN = 4000;
		public static final int ERROR_DEVICE_OTHER = 5000;
	}
}
