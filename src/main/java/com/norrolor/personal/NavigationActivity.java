/*
 * Base activity for drawer navigation. It registers for push messages, builds a left drawer from
 * the nav_menu array and swaps the fragment for the chosen item into content_frame. selectItem
 * keeps selectedPosition, the checked row and the title in step. DrawerItemClickListener calls
 * selectItem, while NavigationDrawerToggle reads currentTitle and drawerTitle to switch the action
 * bar title as the drawer closes and opens. Subclasses supply setupLayout.
 */
package com.norrolor.personal;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norrolor.android.TokenStore;
import com.norrolor.android.gcm.GcmRegistrar;
import com.norrolor.personal.puzzle.PuzzleFragment;

public abstract class NavigationActivity extends BaseActivity {

    DrawerLayout drawerLayout;
    ListView drawerList;
    /**
     * Title shown while the drawer is open, taken from the activity title at creation.
     */
    CharSequence drawerTitle;
    /**
     * Title of the current screen, put back on the action bar when the drawer closes.
     */
    CharSequence currentTitle;
    /**
     * Index of the displayed nav item; DrawerItemClickListener compares against it to avoid
     * reloading the same screen.
     */
    int selectedPosition;
    private ActionBarDrawerToggle drawerToggle;
    private ArrayAdapter<CharSequence> navAdapter;
    private uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshAttacher pullToRefreshAttacher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GcmRegistrar.register(this, "YOUR_GCM_SENDER_ID");

        setupLayout();
        setContentView(R.layout.activity_main);

        // One attacher per activity, exposed through getPullToRefreshAttacher.
        pullToRefreshAttacher = uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshAttacher.get(this);

        drawerTitle = getTitle();
        currentTitle = drawerTitle;

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);

        // set a custom shadow that overlays the main content when the drawer opens
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.START);

        // set up the drawer's list view with items and click listener
        navAdapter = ArrayAdapter.createFromResource(this, R.array.nav_menu, R.layout.drawer_list_item);
        drawerList.setAdapter(navAdapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));

        // enable ActionBar app icon to behave as action to toggle nav drawer
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // ActionBarDrawerToggle ties together the the proper interactions
        // between the sliding drawer and the action bar app icon
        drawerToggle = new NavigationDrawerToggle(this, this, drawerLayout,
                R.drawable.ic_drawer,
                R.string.drawer_open,
                R.string.drawer_close);

        // The toggle receives the drawer's open and close events, which update the title and
        // invalidate the options menu.
        drawerLayout.setDrawerListener(drawerToggle);

        // On recreation the fragment manager restores the earlier fragment, so the first item is
        // loaded only on a fresh start.
        if (savedInstanceState == null) {
            selectItem(0);
        }
    }

    @Override
    protected void onResumeFragments() {
        // Registration is repeated on each resume as long as no user access token is stored.
        if (TextUtils.isEmpty(TokenStore.getUserAccessToken(this))) {
            GcmRegistrar.register(this, "YOUR_GCM_SENDER_ID");
        }
        super.onResumeFragments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home/up action should open or close the drawer.
        // ActionBarDrawerToggle will take care of this.
        boolean selected;
        // Home/up taps are consumed by the toggle, which opens or closes the drawer; every other
        // item falls through to the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            selected = true;
        } else {
            switch (item.getItemId()) {
                default:
            }

            selected = super.onOptionsItemSelected(item);
        }

        return selected;
    }

    /**
     * Positions 0 to 6 map to fixed screens. Any other position gets a PageFragment whose NAV_ITEM
     * argument is the position as a string, so 7 becomes "7". The replace uses a scale-up enter
     * animation and no exit animation.
     */
    final void selectItem(int position) {
        selectedPosition = position;

        Fragment fragment;
        switch (position) {
            case 0:
                fragment = new WallFragment();
                break;
            case 1:
                fragment = new PostListFragment();
                break;
            case 2:
                fragment = new VideoGalleryFragment();
                break;
            case 3:
                fragment = new PuzzleFragment();
                break;
            case 4:
                fragment = new MailingListFragment();
                break;
            case 5:
                fragment = new AboutMeFragment();
                break;
            case 6:
                fragment = new AboutFragment();
                break;
            default:
                fragment = new PageFragment();
                Bundle args = new Bundle();
                args.putString("NAV_ITEM", String.valueOf(position));
                fragment.setArguments(args);
                break;
        }

        // Insert the fragment by replacing any existing fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setCustomAnimations(R.anim.scale_up, 0);
        transaction.replace(R.id.content_frame, fragment).commit();

        // Highlight the selected item, update the title, and close the drawer
        drawerList.setItemChecked(position, true);
        // The title comes from the adapter, so the position must be within nav_menu's range or
        // getItem throws.
        setTitle(navAdapter.getItem(position));
        drawerLayout.closeDrawer(drawerList);
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title is stored so that the drawer toggle can put it back after the drawer closes.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

    public final uk.co.senab.actionbarpulltorefresh.extras.actionbarcompat.PullToRefreshAttacher getPullToRefreshAttacher() {
        return pullToRefreshAttacher;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the toggle's drawer indicator in step with the new configuration.
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * Subclass hook, called in onCreate before setContentView.
     */
    protected abstract void setupLayout();
}
