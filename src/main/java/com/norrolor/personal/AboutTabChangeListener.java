/*
 * Forwards tab changes to AboutMeFragment.updateTabColors, using the numeric tab tag as the index;
 * a non-numeric tag makes parseInt throw NumberFormatException.
 */
package com.norrolor.personal;

import android.widget.TabHost;

final class AboutTabChangeListener implements TabHost.OnTabChangeListener
{
	final AboutMeFragment owner;
	
	AboutTabChangeListener(AboutMeFragment fragment)
	{
		this.owner = fragment;
	}
	
	@Override
	public final void onTabChanged(String tabId)
	{
		owner.updateTabColors(Integer.parseInt(tabId));
	}
}
