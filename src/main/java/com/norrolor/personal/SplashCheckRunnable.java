/*
 * Polls for a stored user access token on the splash activity's handler, rescheduling itself until
 * a token exists.
 */
package com.norrolor.personal;

import android.text.TextUtils;

import com.norrolor.android.TokenStore;

final class SplashCheckRunnable implements Runnable
{
	final BaseSplashActivity activity;
	SplashCheckRunnable(BaseSplashActivity activity)
	{
		this.activity= activity;
	}

	@Override
	public final void run() {
		// no user token yet: check again later
		if( TextUtils.isEmpty( TokenStore.getUserAccessToken(activity.context)))
		{
			// Reposting delayedStarter reuses the instance that onPause removes, so a paused
			// activity stops polling.
			if(activity.handler!= null) activity.handler.postDelayed(activity.delayedStarter, activity.splashDelayMillis);
		}
		else
		{
			activity.onLoggedIn();
		}
	}	
}
