/*
 * Creates key pairs for any algorithm and parameter spec using a fresh SecureRandom, and
 * hex-encodes the standard encoded forms of their keys.
 */
package com.telbevik.devicesecurity.encrypt;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public class KeyPairUtil {

	public static KeyPair generateKeyPair(String keyPairAlgo, AlgorithmParameterSpec spec)
			throws Exception {
		KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(keyPairAlgo);
		SecureRandom random = new SecureRandom();
		keyPairGenerator.initialize(spec, random);

		return keyPairGenerator.generateKeyPair();
	}

	public static String getPubKeyHex(KeyPair keyPair) {
		Key publicKey = keyPair.getPublic();
		// getEncoded gives X.509 SubjectPublicKeyInfo bytes, which differ from the bare point that
		// ECDHUtil produces, so the two hex forms are not interchangeable.
		byte[] pub = publicKey.getEncoded();
		return HexUtil.encodeHexString(pub);
	}

	public static String getPriKeyHex(KeyPair keyPair) {
		Key privateKey = keyPair.getPrivate();
		byte[] pri = privateKey.getEncoded();
		return HexUtil.encodeHexString(pri);
	}
}
