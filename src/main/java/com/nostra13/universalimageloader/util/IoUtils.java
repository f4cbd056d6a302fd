/*
 * Stream helpers for the image loader. copy moves bytes in 32 KB chunks until end of stream and
 * neither flushes nor closes either stream. closeQuietly closes while ignoring any exception,
 * including the NullPointerException from a null argument.
 */
package com.nostra13.universalimageloader.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils {
	private static final int DEFAULT_BUFFER_SIZE = 32 * 1024;

	public static void copy(InputStream is, OutputStream os) throws IOException {
		byte[] bytes = new byte[DEFAULT_BUFFER_SIZE];
		int count;
		while ((count = is.read(bytes, 0, DEFAULT_BUFFER_SIZE)) != -1) {
			os.write(bytes, 0, count);
		}
	}

	public static void closeQuietly(Closeable closeable) {
		try {
			closeable.close();
		} catch (Exception e) {
		}
	}
}
