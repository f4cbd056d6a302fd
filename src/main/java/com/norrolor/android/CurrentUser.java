/*
 * Keeps the signed-in User in a static field, loaded once from the cached user URL with "appKey="
 * appended directly.
 */
package com.norrolor.android;

import android.content.Context;

import com.norrolor.personal.ApiConfig;
import com.norrolor.personal.api.UserApi;
import com.norrolor.personal.model.User;
import com.google.gson.Gson;

public final class CurrentUser {
	public static User user;

	public static User getUser(Context context) {
		Context appContext = context.getApplicationContext();
		if (user == null) {
			String userPrefJson = FileCache
					.readCache(appContext, UserApi.aboutUrl + "appKey=" + ApiConfig.appKey);
			Gson gson = new Gson();
			// With no cache entry Gson returns null, so user stays null and the read is retried on
			// the next call.
			user = gson.fromJson(userPrefJson, User.class);
		}
		return user;
	}
}
