/*
 * Elliptic-curve Diffie-Hellman on the P-256 curve. A caller generates a key pair and publishes
 * its public key as an encoded point in Base64 or hex. Later it combines the peer's Base64 point
 * with its own private key to derive a shared secret. Private keys can also be restored from hex
 * PKCS#8 bytes.
 */
package com.telbevik.devicesecurity.encrypt;

import android.os.Build;

import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.PrivateKey;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.KeyAgreement;

public class ECDHUtil {

	public static final String KEY_PAIR_ALGO = "EC";
	public static final String KEY_AGREEMENT_ALGO = "ECDH";
	// ECGenParameterSpec std_name
	public static final String SECP_256_R1 = "secp256r1";// prime256v1

	public static KeyPair generateKeyPair() throws Exception {
		return KeyPairUtil.generateKeyPair(KEY_PAIR_ALGO, new ECGenParameterSpec(SECP_256_R1));
	}

	/**
	 * The peer key must be Base64 of an encoded point; failures in decoding surface as exceptions
	 * from Base64Utils or ECUtil.
	 */
	public static byte[] generateSecret(String peerPublicKey, PrivateKey privateKey)
		throws Exception {
		return generateSecret(Base64Utils.decode(peerPublicKey), privateKey);
	}

	private static byte[] generateSecret(byte[] peerPublicKey, PrivateKey privateKey)
		throws Exception {

		// The cast requires an EC private key; any other key type throws ClassCastException.
		ECPublicKey pubKey = generateECPublicKeyFromFlatW(peerPublicKey,
			(ECPrivateKey)privateKey);

		KeyAgreement keyAgreement = KeyAgreement.getInstance(KEY_AGREEMENT_ALGO);
		keyAgreement.init(privateKey);
		// Single-phase agreement: the peer key is the last and only phase, and generateSecret
		// returns the raw shared x coordinate, 32 bytes for P-256, with no hashing applied.
		keyAgreement.doPhase(pubKey, true);
		return keyAgreement.generateSecret();
	}

	/**
	 * Builds an EC public key from the encoded point of the peer, on the curve of the given private key.
	 */
	private static ECPublicKey generateECPublicKeyFromFlatW(byte[] publicKey, ECPrivateKey eckey)
		throws Exception {
		// The point is decoded against the curve of our own private key, so both sides must use
		// the same curve.
		ECPoint w = ECUtil.decodePoint(publicKey, eckey.getParams().getCurve());

		ECParameterSpec params;
		// From API 26 the curve parameters are built from the named curve; on older versions the
		// private key's own parameters are reused.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			AlgorithmParameters aps = AlgorithmParameters.getInstance(KEY_PAIR_ALGO);
			aps.init(new ECGenParameterSpec(SECP_256_R1));
			params = aps.getParameterSpec(ECParameterSpec.class);
		} else {
			params = eckey.getParams();
		}

		ECPublicKeySpec spec = new ECPublicKeySpec(w, params);
		return (ECPublicKey)KeyFactory.getInstance(KEY_PAIR_ALGO).generatePublic(spec);
	}

	/**
	 * Unlike the Base64 variant, this one throws NullPointerException when keyPair is null.
	 */
	public static String getECPointPubKeyHex(KeyPair keyPair) {
		ECPublicKey publicKey = (ECPublicKey)keyPair.getPublic();
		byte[] encoded = ECUtil.encodePoint(publicKey.getW(), publicKey.getParams().getCurve());
		return HexUtil.encodeHexString(encoded);
	}

	public static String getECPointPubKeyBase64(KeyPair keyPair) {
		if (keyPair == null) {
			return null;
		}
		ECPublicKey publicKey = (ECPublicKey)keyPair.getPublic();
		byte[] encoded = ECUtil.encodePoint(publicKey.getW(), publicKey.getParams().getCurve());
		return Base64Utils.encode(encoded);
	}

	/**
	 * Expects hex of PKCS#8 bytes, the format that KeyPairUtil.getPriKeyHex produces, so the two
	 * round-trip.
	 */
	public static PrivateKey priKeyFromHex(String priKeyHex) throws Exception {
		byte[] keyBytes = HexUtil.decodeHex(priKeyHex);

		PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance(KEY_PAIR_ALGO);
		return keyFactory.generatePrivate(pkcs8KeySpec);
	}
}
