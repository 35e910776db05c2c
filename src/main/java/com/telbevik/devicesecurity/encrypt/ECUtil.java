/*
 * Converts elliptic-curve points to and from uncompressed bytes, sizing each coordinate slot from
 * the curve's field. encodePoint and decodePoint are inverses for points on the same curve.
 * copyUnsigned fits BigInteger bytes into fixed-width slots, trimming a sign byte or left-padding
 * with zeros.
 */
package com.telbevik.devicesecurity.encrypt;

import java.math.BigInteger;
import java.security.spec.ECPoint;
import java.security.spec.EllipticCurve;
import java.util.Arrays;

/**
 * Elliptic-curve points in the uncompressed X9.62 form: 0x04, then X and Y, each as long as the
 * curve's field (65 bytes on P-256).
 */
class ECUtil {

	static byte[] encodePoint(ECPoint point, EllipticCurve curve) {
		// The field size in bits is rounded up to whole bytes: 256 bits gives 32 and 521 bits
		// gives 66.
		int size = (curve.getField().getFieldSize() + 7) / 8;
		byte[] out = new byte[1 + 2 * size];
		out[0] = 0x04;
		copyUnsigned(point.getAffineX(), out, 1, size);
		copyUnsigned(point.getAffineY(), out, 1 + size, size);
		return out;
	}

	static ECPoint decodePoint(byte[] data, EllipticCurve curve) {
		int size = (curve.getField().getFieldSize() + 7) / 8;
		// Compressed points (first byte 0x02 or 0x03) and any input of the wrong length are
		// rejected before slicing.
		if (data.length != 1 + 2 * size || data[0] != 0x04) {
			throw new IllegalArgumentException("only uncompressed points are supported");
		}
		BigInteger x = new BigInteger(1, Arrays.copyOfRange(data, 1, 1 + size));
		BigInteger y = new BigInteger(1, Arrays.copyOfRange(data, 1 + size, data.length));
		return new ECPoint(x, y);
	}

	/**
	 * toByteArray can add a leading sign byte or be short. A 32-byte-field X with its top bit set
	 * yields 33 bytes, so skip is 1. A 31-byte value is copied to the right end of the slot,
	 * leaving its first byte zero.
	 */
	private static void copyUnsigned(BigInteger value, byte[] out, int offset, int size) {
		byte[] bytes = value.toByteArray();
		int skip = bytes.length > size ? bytes.length - size : 0;
		System.arraycopy(bytes, skip, out, offset + size - (bytes.length - skip), bytes.length - skip);
	}
}
