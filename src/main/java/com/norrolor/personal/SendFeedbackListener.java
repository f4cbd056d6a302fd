/*
 * Click handler for AboutFragment that opens a mail chooser addressed to a fixed feedback address,
 * with a subject naming the app and its version.
 */
package com.norrolor.personal;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class SendFeedbackListener implements View.OnClickListener
{
	final AboutFragment fragment;

	SendFeedbackListener(AboutFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v)
	{	
		// Starts empty so that, if the package lookup fails, the subject is still built and simply
		// ends with "Android Version ".
		String appVersion = "";
		try
		{
			appVersion = fragment.getActivity().getPackageManager()
					.getPackageInfo(fragment.getActivity().getApplicationContext().getPackageName(), 0).versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace();
		}
		
		Intent send = new Intent(Intent.ACTION_SENDTO);
		String uriText = "mailto:" + "hello@exampleapps.example" + "?subject= [ExampleApps] Feedback on "
				+ fragment.getActivity().getResources().getString(StringRes.app_name)
				+ ", Android Version " + appVersion
				+ "&body=";
		// Only spaces are percent-encoded, because Uri.parse leaves the text as it is.
		uriText = uriText.replace(" ", "%20");
		Uri uri = Uri.parse(uriText);
		send.setData(uri);
		// If no app can handle the chooser's intent, a toast replaces the crash.
		try
		{
			fragment.startActivity(Intent.createChooser(send, "Send mail"));
		}
		catch (Exception e)
		{
			Toast.makeText(fragment.getActivity(), "Failed to send email",
					Toast.LENGTH_SHORT).show();
		}
	}
}
