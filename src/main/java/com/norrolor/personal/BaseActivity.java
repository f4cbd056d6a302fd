/*
 * Activity base class that reports each start and stop to EasyTracker. Any exception from the
 * tracker is printed and swallowed, so the lifecycle call still completes.
 */
package com.norrolor.personal;

import android.support.v7.app.ActionBarActivity;

public class BaseActivity extends ActionBarActivity
{
	@Override
	protected void onStart()
	{
		super.onStart();
		try
		{
			com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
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
			com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
