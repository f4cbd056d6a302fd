/*
 * Sends image-loader log lines to Android's log under ImageLoader.TAG, at priorities from debug to
 * error, unless the disabled flag is set. Messages go through String.format only when arguments
 * are given, and an exception's stack trace is appended after its message.
 */
package com.nostra13.universalimageloader.util;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

public final class Logger {
	private static volatile boolean disabled = false;

	public static void debug(String message, Object... args) {
		log(Log.DEBUG, null, message, args);
	}

	public static void info(String message, Object... args) {
		log(Log.INFO, null, message, args);
	}

	public static void warn(String message, Object... args) {
		log(Log.WARN, null, message, args);
	}

	public static void error(String message, Object... args) {
		log(Log.ERROR, null, message, args);
	}

	public static void logException(Throwable ex) {
		log(Log.ERROR, ex, null);
	}

	private static void log(int priority, Throwable ex, String message,
			Object... args) {
		if (disabled) {
			return;
		}
		// Without arguments the text is not formatted, so a literal % in a plain message is logged
		// as is.
		if (args.length > 0) {
			message = String.format(message, args);
		}
		if (ex != null) {
			// logException passes no message, so the exception's own message heads the entry.
			if (message == null) {
				message = ex.getMessage();
			}
			message = String.format("%1$s\n%2$s", message,
					Log.getStackTraceString(ex));
		}
		Log.println(priority, ImageLoader.TAG, message);
	}
}
