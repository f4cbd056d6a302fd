/*
 * Shows the current user's resume in a WebView, wrapped in a bare html and body shell, with a "No
 * Content" heading in its place when there is no resume.
 */
package com.norrolor.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.norrolor.android.CurrentUser;
import com.norrolor.personal.model.User;

public class ResumeFragment extends Fragment
{
	private WebView resumeView;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		View view = inflater.inflate(LayoutRes.about_resume, container, false);
		resumeView = (WebView)view.findViewById(ViewIds.webView);
		
		User user = CurrentUser.getUser(getActivity());		
		String resumeData;
		// Both null and "" produce the placeholder page.
		if (TextUtils.isEmpty(user.Resume))
		{
			resumeData = "<html><head></head><body>" + "<h1>No Content</h1></body></html>";
		}
		else
		{
			// The resume is inserted unescaped, so any markup it contains is rendered rather than
			// shown as text.
			resumeData = "<html><head></head><body>" + user.Resume + "</body></html>";
		}
        // Loaded with a base URL so that characters such as '#' or '%' in the resume are shown as
        // they are.
        resumeView.loadDataWithBaseURL(null, resumeData, "text/html", "UTF-8", null);
		return view;
	}
}
