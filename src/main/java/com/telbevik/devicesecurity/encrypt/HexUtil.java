/*
 * Turns each byte into two lower-case hex digits and parses such text back, two digits per byte.
 */
package com.telbevik.devicesecurity.encrypt;

/**
 * Lower-case hexadecimal text of bytes, and back.
 */
public class HexUtil {

	private static final char[] DIGITS = "0123456789abcdef".toCharArray();

	public static String encodeHexString(byte[] data) {
		char[] out = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			// The mask drops sign-extension bits, so byte 0xAB (-85) still yields 'a' then 'b'.
			out[i * 2] = DIGITS[(data[i] >> 4) & 0x0f];
			out[i * 2 + 1] = DIGITS[data[i] & 0x0f];
		}
		return new String(out);
	}

	public static byte[] decodeHex(String hex) {
		if (hex.length() % 2 != 0) {
			throw new IllegalArgumentException("odd number of hex digits");
		}
		byte[] out = new byte[hex.length() / 2];
		for (int i = 0; i < out.length; i++) {
			// Non-hex characters make parseInt throw NumberFormatException.
			out[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return out;
	}
}
