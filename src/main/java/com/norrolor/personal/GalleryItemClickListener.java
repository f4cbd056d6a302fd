/*
 * Ties the action mode to the gallery selection. The first tap opens the mode, each tap toggles
 * that item in the adapter, and the title shows the current count. The mode is closed once nothing
 * is selected, and the field keeps the open mode between taps.
 */
package com.norrolor.personal;

import android.support.v7.app.ActionBarActivity;
import android.support.v7.view.ActionMode;
import android.view.View;
import android.widget.AdapterView;

final class GalleryItemClickListener implements AdapterView.OnItemClickListener
{
    final GalleryFragment fragment;
    private ActionMode actionMode;
    
    GalleryItemClickListener(GalleryFragment fragment)
    {
        this.fragment = fragment;
        actionMode = null;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int position,
            long id)
    {
        if (actionMode == null)
        {
            actionMode = ((ActionBarActivity) fragment.getActivity())
                    .startSupportActionMode(fragment.actionModeCallback);
        }
        
        fragment.adapter.toggleSelection(v, position);
        
        // For example, tapping the only selected item again drops the count to 0, so the mode
        // finishes and the field is cleared, and the next tap starts a fresh mode.
        if (fragment.adapter.getSelectedCount() <= 0)
        {
            actionMode.finish();
            actionMode = null;
        }
        else
        {
            actionMode.setTitle(fragment.adapter.getSelectedCount() + " selected");
        }
    }

}
