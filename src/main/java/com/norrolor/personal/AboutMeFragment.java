/*
 * Builds the profile screen, with a header showing the current user's name, description and photo,
 * and a three-tab host holding the contact, resume and share child fragments. Tab title colours
 * follow the selection: AboutTabChangeListener parses each tab's tag into an index and passes it
 * to updateTabColors. The options menu is a login or a logout menu, depending on whether
 * TokenStore holds an app access token, and it is rebuilt on resume and after logout so it follows
 * that state.
 */
package com.norrolor.personal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.ActionBarActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.norrolor.android.CurrentUser;
import com.norrolor.android.ImageLoader;
import com.norrolor.android.TokenStore;
import com.norrolor.personal.api.AuthApi;
import com.norrolor.personal.model.User;

public final class AboutMeFragment extends Fragment
{
    private ImageView profileImageView;
    private TextView nameView;
    private TextView descriptionView;

    private FragmentTabHost tabHost;
    /**
     * Tags are digit strings because AboutTabChangeListener parses them with Integer.parseInt and
     * uses the result as a tab index, so each tag must equal the position at which its tab is
     * added below.
     */
    private final String TAG_CONTACT = "0";
    private final String TAG_RESUME = "1";
    private final String TAG_SHARE = "2";
    
    /**
     * Holds a reference back to this fragment so tab changes can call updateTabColors.
     */
    TabHost.OnTabChangeListener tabChangeListener = new AboutTabChangeListener(this);
    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        View v = inflater.inflate(LayoutRes.fragment_about, container, false);
        setHasOptionsMenu(true);

        profileImageView = (ImageView)v.findViewById(ViewIds.profileImage);
        nameView = (TextView)v.findViewById(ViewIds.profileName);
        descriptionView = (TextView)v.findViewById(ViewIds.description);

        tabHost = (FragmentTabHost)v.findViewById(ViewIds.tabhost);
        // setup must run before any addTab call; the child fragment manager nests the tab
        // fragments inside this fragment.
        tabHost.setup(getActivity(), getChildFragmentManager(),
                ViewIds.tabcontent);
        tabHost.setBackgroundColor(-460552);
        
        User user = CurrentUser.getUser(getActivity());
        // Each header field is filled only when the user value is non-empty; otherwise the view
        // keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(user.Name))
        {
            nameView.setText(user.Name);
        }
        if (!TextUtils.isEmpty(user.Description))
        {
            descriptionView.setText(user.Description);
        }
        if (!TextUtils.isEmpty(user.ProfilePhotoUrl))
        {
            ImageLoader.displayImage(profileImageView, user.ProfilePhotoUrl);
        }
        
        // The order here fixes the indexes: CONTACT is 0, RESUME is 1 and SHARE APP is 2, matching
        // the tags.
        tabHost.addTab(tabHost.newTabSpec(TAG_CONTACT).setIndicator("CONTACT"), ContactFragment.class,
                null);
        tabHost.addTab(tabHost.newTabSpec(TAG_RESUME).setIndicator("RESUME"), ResumeFragment.class,
                null);
        tabHost.addTab(tabHost.newTabSpec(TAG_SHARE).setIndicator("SHARE APP"),
                ShareFragment.class, null);
        
        // This runs after the tabs exist, because updateTabColors walks the widget's children. The
        // current tab is the first one added, so CONTACT starts black and the other two start
        // white.
        updateTabColors(tabHost.getCurrentTab());
        
        TabWidget tabWidget =  tabHost.getTabWidget();
        tabWidget.setBackgroundColor(-5000269);
        for (int i = 0; i < tabWidget.getChildCount(); i++)
        {
            tabWidget.getChildAt(i).setBackgroundResource(DrawableIds.tab_bar);
        }
        
        // Later tab switches reach updateTabColors through this listener.
        tabHost.setOnTabChangedListener(tabChangeListener);
        
        return v;
    }
    
    @Override
    public final void onResume()
    {
        // Forces onCreateOptionsMenu to run again so the menu reflects a login or logout that
        // happened while this fragment was paused, for example in LoginActivity.
        ActivityCompat.invalidateOptionsMenu(getActivity());
        super.onResume();
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        if (TokenStore.hasAppAccessToken(getActivity()))
        {
            inflater.inflate(MenuRes.about_logout, menu);
        }
        else
        {
            inflater.inflate(MenuRes.about, menu);
        }
    
        super.onCreateOptionsMenu(menu, inflater);
    }
    
    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == ViewIds.login)
        {
        	LoginActivity.start(getActivity());
            return true;
        }
        else if (item.getItemId() == ViewIds.logout)
        {
            AuthApi.logout(getActivity());
            
            // The cast assumes the host activity is an ActionBarActivity. Invalidating makes
            // onCreateOptionsMenu check TokenStore again and choose the menu anew.
            ActionBarActivity activity = (ActionBarActivity)getActivity();
            activity.supportInvalidateOptionsMenu();

            Toast.makeText(getActivity(), "Logout Successful",
                    Toast.LENGTH_SHORT).show();
            return true;
        }
        // Items that are neither login nor logout are left to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Colours the title of the selected tab black and every other title white. For example,
     * tabIndex 2 turns SHARE APP black. An index outside the tab range leaves all titles white,
     * and tabs without an android.R.id.title view are skipped.
     */
    final void updateTabColors(int tabIndex)
    {
        TabWidget tabWidget =  tabHost.getTabWidget();
        int numTabs = tabWidget.getChildCount();
        
        for (int i = 0; i < numTabs; i++)
        {
            TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(android.R.id.title);
            if (tv != null)
            {
                if (i == tabIndex) tv.setTextColor(Color.BLACK);
                else tv.setTextColor(Color.WHITE);
            }
        }
    }
}
