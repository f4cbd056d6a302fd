/*
 * Turns a cache key into a file name. It takes the MD5 digest of the key's default-charset bytes,
 * reads it as a signed number, makes it non-negative and writes it in base 36, so the name holds
 * only 0-9, a-z.
 */
package com.norrolor.android;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

	public static String hashKey(String key) {
		byte[] cacheKeyBytes = md5Digest(key.getBytes());
		return new BigInteger(cacheKeyBytes).abs().toString(36);
	}

	private static byte[] md5Digest(byte[] bytes) {
		byte[] md5 = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(bytes);
			md5 = digest.digest();
		} catch (NoSuchAlgorithmException e) {
		}
		return md5;
	}

}
