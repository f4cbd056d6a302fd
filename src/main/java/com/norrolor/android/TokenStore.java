/*
 * Reads and writes two access tokens, one for the user and one for the app, as strings in the
 * default SharedPreferences under fixed keys. Getters return an empty string when a token was
 * never stored. hasAppAccessToken treats an empty stored value the same as a missing one.
 */
package com.norrolor.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public final class TokenStore {
    public static String getUserAccessToken(Context context){
    	final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    	if(sp.contains("ACCESSTOKEN")){
    		return sp.getString("ACCESSTOKEN", "");
    	} else {
    		return "";
    	}
    }

    public static void setUserAccessToken(Context context, String accessToken){
    	final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.putString("ACCESSTOKEN", accessToken);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a following getter call already sees the new value.
        spEditor.apply();
    }

    public static void setAppAccessToken(Context context, String accessToken){
    	final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor spEditor = sp.edit();
        spEditor.putString("APP_ACCESSTOKEN", accessToken);
        spEditor.apply();
    }

    public static String getAppAccessToken(Context context){
    	final SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
    	if(sp.contains("APP_ACCESSTOKEN")){
    		return sp.getString("APP_ACCESSTOKEN", "");
    	} else {
    		return "";
    	}
    }
    
    public static boolean hasAppAccessToken(Context context) {
    	final String token = getAppAccessToken(context);
    	return !TextUtils.isEmpty(token);
    }
}
