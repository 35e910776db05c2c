/*
 * Computes an HMAC-SHA256 tag over content with the given key; the tag is always 32 bytes, and
 * each call creates its own Mac, so calls share no state.
 */
package com.telbevik.devicesecurity.encrypt;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSHA256Util {

	private static final String ALGO = "HmacSHA256";

	public static byte[] hmacSHA256(byte[] secretKey, byte[] content) throws Exception {

		Mac mac = Mac.getInstance(ALGO);
		mac.init(new SecretKeySpec(secretKey, 0, secretKey.length, ALGO));

		return mac.doFinal(content);
	}
}
