package com.norrolor.personal;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Switches the action bar title between the drawer title and the current screen title as the
 * drawer opens and closes.
 */
final class NavigationDrawerToggle extends ActionBarDrawerToggle {
    final NavigationActivity activity;

    NavigationDrawerToggle(NavigationActivity activity, Activity hostActivity, DrawerLayout drawerLayout, int drawerImageRes, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        super(hostActivity, drawerLayout, drawerImageRes, openDrawerContentDescRes, closeDrawerContentDescRes);
        this.activity = activity;
    }

    /**
     * Called when a drawer has settled in a completely closed state.
     */
    @Override
    public final void onDrawerClosed(View view) {
        activity.getSupportActionBar().setTitle(activity.currentTitle);
        // Rebuilds the options menu for the new drawer state.
        activity.supportInvalidateOptionsMenu();
        // creates call to onPrepareOptionsMenu()
    }

    /**
     * Called when a drawer has settled in a completely open state.
     */
    @Override
    public final void onDrawerOpened(View drawerView) {
        activity.getSupportActionBar().setTitle(activity.drawerTitle);
        activity.supportInvalidateOptionsMenu();
        // creates call to onPrepareOptionsMenu()
    }
}
