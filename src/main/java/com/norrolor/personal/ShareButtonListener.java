/*
 * Shares a download message through a chooser. The subject is the app name and the text is
 * "Download", the app name and ShareFragment.shareUrl. That URL is set in
 * ShareFragment.onCreateView, so this handler depends on the fragment's view having been created.
 */
package com.norrolor.personal;

import android.content.Intent;
import android.view.View;

final class ShareButtonListener implements View.OnClickListener
{
	final ShareFragment fragment;
	
	ShareButtonListener(ShareFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View arg0)
	{
		String appName = fragment.getString(StringRes.app_name);
		
		Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, appName);
        sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                "Download " + appName + " " + fragment.shareUrl);
        fragment.getActivity().startActivity(Intent.createChooser(sendIntent,
                "Share with Friends"));
	}
}
