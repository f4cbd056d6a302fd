/*
 * Stores response text as one file per key in the app's private files directory, naming each file
 * by URL-encoding the key and hashing it with HashUtils. ApiClient uses the full request URL as
 * the key and the file's modification time as the cache age. Reads and age lookups return null
 * when no file exists, and I/O errors are printed and swallowed.
 */
package com.norrolor.android;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public final class FileCache {

	public static void writeCache(Context context, String key, String content) {

		try {
			File file = new File(context.getFilesDir(), HashUtils.hashKey(URLEncoder.encode(key, "UTF-8")));
			// The entry is written as a fresh file, so lastModified, which getCacheTime reports as
			// the entry's age, moves to now.
			if (file.exists()) {
				file.delete();
			}
			FileOutputStream fos = new FileOutputStream(file);
			try {
				// Bytes use the platform default charset, which matches new String(buffer) in
				// readCache.
				fos.write(content.getBytes());
			} finally {
				fos.close();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static String readCache(Context context, String key) {

		try {
			File file = new File(context.getFilesDir(), HashUtils.hashKey(URLEncoder.encode(key, "UTF-8")));
			if (file.exists()) {
				RandomAccessFile rFile;
				rFile = new RandomAccessFile(file, "r");
				// The whole file is read into one array sized from its length.
				byte[] buffer = new byte[(int) rFile.length()];
				try {
					rFile.readFully(buffer);
				} finally {
					rFile.close();
				}
				String value = new String(buffer);

				return value;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	public static Long getCacheTime(Context context, String key) {
		try {
			File file = new File(context.getFilesDir(), HashUtils.hashKey(URLEncoder.encode(key, "UTF-8")));
			if (file.exists()) {
				return file.lastModified();
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return null;
	}

}
