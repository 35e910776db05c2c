/*
 * AES in CBC mode with PKCS5 padding and a fresh random IV for each encryption. The overloads
 * accept Base64 strings, UTF-8 text, raw bytes or a Key, and each one funnels into the two
 * Key-based methods. Ciphertext is laid out as the IV followed by the encrypted bytes, and decrypt
 * expects that same layout.
 */
package com.telbevik.devicesecurity.encrypt;

import java.security.Key;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

	public static final String ALGO = "AES/CBC/PKCS5Padding";
	public static final String KEY_ALGO = "AES";

	/**
	 * The key is Base64; its decoded length must be a valid AES key size (16, 24 or 32 bytes), or
	 * cipher init throws.
	 */
	public static byte[] encrypt(String content, String secretKey) throws Exception {
		return encrypt(content, Base64Utils.decode(secretKey));
	}

	public static byte[] encrypt(String content, byte[] secretKey) throws Exception {
		return encrypt(content.getBytes("utf-8"), secretKey);
	}

	public static byte[] encrypt(byte[] content, byte[] secretKey) throws Exception {
		return encrypt(content, new SecretKeySpec(secretKey, KEY_ALGO));
	}

	public static byte[] encrypt(byte[] content, Key secretKey) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGO);

		SecureRandom random = new SecureRandom();
		// The AES block size is 16 bytes, so the IV is 16 random bytes.
		byte[] iv = new byte[cipher.getBlockSize()];
		random.nextBytes(iv);

		cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv));
		byte[] encrypt = cipher.doFinal(content);

		// Example: 5 bytes of plaintext pad to one 16-byte block, giving 16 IV bytes plus 16
		// ciphertext bytes, 32 in total; the result is raw bytes, not Base64.
		byte[] data = new byte[cipher.getBlockSize() + encrypt.length];

		System.arraycopy(iv, 0, data, 0, cipher.getBlockSize());
		System.arraycopy(encrypt, 0, data, cipher.getBlockSize(), encrypt.length);

		return data;
	}

	public static String decrypt(String content, String secretKey) throws Exception {
		return decrypt(Base64Utils.decode(content), secretKey);
	}

	public static String decrypt(byte[] content, String secretKey) throws Exception {
		return decrypt(content, Base64Utils.decode(secretKey));
	}

	public static String decrypt(byte[] content, byte[] secretKey) throws Exception {
		return decrypt(content, new SecretKeySpec(secretKey, KEY_ALGO));
	}

	public static String decrypt(byte[] content, Key secretKey) throws Exception {
		Cipher cipher = Cipher.getInstance(ALGO);
		// Input of one block or less leaves no room for ciphertext after the IV, so 16 bytes or
		// fewer return null instead of throwing.
		if (content.length <= cipher.getBlockSize()) {
			return null;
		}

		// The first block is read back as the IV; a wrong key or damaged data normally fails the
		// padding check in doFinal and throws.
		cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(content, 0, cipher.getBlockSize()));
		byte[] decrypt = cipher.doFinal(content, cipher.getBlockSize(), content.length - cipher.getBlockSize());

		return new String(decrypt, "UTF-8");
	}

}
