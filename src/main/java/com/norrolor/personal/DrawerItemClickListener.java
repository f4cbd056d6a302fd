/*
 * Handles taps on the navigation drawer list, either switching the shown screen through the
 * activity or just closing the drawer.
 */
package com.norrolor.personal;

import android.view.View;
import android.widget.AdapterView;

final class DrawerItemClickListener implements AdapterView.OnItemClickListener {
    final NavigationActivity activity;

    DrawerItemClickListener(NavigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the item that is already shown only closes the drawer, so its fragment is not
        // rebuilt.
        if (activity.selectedPosition != position) {
            activity.selectItem(position);
        } else {
            activity.drawerLayout.closeDrawer(activity.drawerList);
        }
    }


}
