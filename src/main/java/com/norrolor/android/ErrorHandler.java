/*
 * Shows an exception to the user: a timeout as a short toast, anything else as a dialog showing
 * the ErrorMessage parsed from the exception's message as JSON.
 */
package com.norrolor.android;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.norrolor.personal.model.AgmoError;
import com.google.gson.Gson;

import java.util.concurrent.TimeoutException;

public final class ErrorHandler {
	public static void showError(Context context, Exception e) {
		if (context == null) {
			return;
		}

		if (e == null) {
			return;
		}

		Gson gson = new Gson();
		if (e instanceof TimeoutException) {
			Toast.makeText(context, "Server connection timeout. Please try again later.", Toast.LENGTH_SHORT).show();
		} else {
			try {
				// A message that is not AgmoError JSON, or a null one that parses to null, throws
				// here, and the catch below shows nothing.
				AgmoError error = gson.fromJson(e.getMessage(), AgmoError.class);
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setTitle("Error").setMessage(error.ErrorMessage).setNeutralButton(android.R.string.ok, null).show();
			} catch (Exception parseException) {
			}
		}
	}
}
