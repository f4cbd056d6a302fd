/*
 * Broadcast receiver that calls WallFragment.reload for each broadcast it gets, without reading
 * the intent.
 */
package com.norrolor.personal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReloadReceiver extends BroadcastReceiver
{
	final WallFragment fragment;
	
	ReloadReceiver(WallFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onReceive(Context context, Intent intent)
	{
    	fragment.reload();
	}
}
