/*
 * Returns true as soon as any build property matches a known emulator marker, such as goldfish or
 * ranchu hardware or a generic fingerprint; a device matching none returns false.
 */
package com.telbevik.devicesecurity.utils;

import android.content.Context;
import android.os.Build;

/**
 * Emulator detection from the build's fingerprint, model and hardware.
 */
public class CheckEmulator {

	public boolean checkCurrentPhone(Context context) {
		return Build.FINGERPRINT.startsWith("generic")
				|| Build.FINGERPRINT.contains("emulator")
				|| Build.MODEL.contains("Emulator")
				|| Build.MODEL.contains("Android SDK built for")
				|| Build.HARDWARE.equals("goldfish")
				|| Build.HARDWARE.equals("ranchu")
				|| Build.PRODUCT.startsWith("sdk");
	}
}
