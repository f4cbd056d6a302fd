/*
 * Shows a splash screen that waits for a stored user access token and then calls the subclass's
 * onLoggedIn. onCreate loads the splash layout, tints its root from ApiConfig when a colour is
 * set, registers with GcmRegistrar and saves the launch extras. While the activity is resumed,
 * SplashCheckRunnable polls every splashDelayMillis, and onPause removes it so polling stops while
 * hidden. onStart and onStop report to EasyTracker and only print any failure.
 */
package com.norrolor.personal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.norrolor.android.gcm.GcmRegistrar;
import com.google.analytics.tracking.android.EasyTracker;

public abstract class BaseSplashActivity extends Activity
{
	Context context;
	protected Handler handler;
	final int splashDelayMillis = 3000;
	protected Bundle extras= null;

	protected abstract void setUp();
	protected abstract void onLoggedIn();

	final Runnable delayedStarter = new SplashCheckRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// setUp runs before super.onCreate, when no view, handler or extras exist yet, so a
		// subclass must not touch them here.
		setUp();

		super.onCreate(savedInstanceState);

		context = this;

		setContentView(LayoutRes.splashscreen);

		View root = findViewById(ViewIds.splashScreenRoot);
		if (root != null && !TextUtils.isEmpty(ApiConfig.splashBackgroundColor))
		{
			root.setBackgroundColor(Color.parseColor(ApiConfig.splashBackgroundColor));
		}

		GcmRegistrar.register(this, "YOUR_GCM_SENDER_ID");

		handler = new Handler();
		extras= getIntent().getExtras();
	}

	@Override
	protected void onResume ()
	{
		super.onResume();
		if(handler!= null) handler.postDelayed(delayedStarter, splashDelayMillis);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if(handler!=null) handler.removeCallbacks(delayedStarter);
	}


	@Override
	protected void onStart()
	{
		super.onStart();
		try
		{
			EasyTracker.getInstance(this).activityStart(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		try
		{
			EasyTracker.getInstance(this).activityStop(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

}
