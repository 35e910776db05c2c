/*
 * Thin wrappers over Android's Base64 using NO_WRAP, so encoded output has no line breaks; decode
 * throws IllegalArgumentException on malformed input.
 */
package com.telbevik.devicesecurity.encrypt;

import android.util.Base64;

public class Base64Utils {

	private Base64Utils() {

	}

	public static String encode(byte[] data) {
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String data) {
		return Base64.decode(data, Base64.NO_WRAP);
	}
}
