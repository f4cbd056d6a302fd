/*
 * Returns the tapped place to the launching activity as a JSON string and then finishes it. List
 * positions are mapped either to the header place or to the wrapped adapter.
 */
package com.norrolor.personal;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;

import com.norrolor.personal.model.GooglePlace;

final class PlaceClickListener implements AdapterView.OnItemClickListener {
    final PlaceSearchFragment owner;

    PlaceClickListener(PlaceSearchFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GooglePlace place = null;

        // Position 0 is the current-location header.
        if (position == 0) {
            place = owner.headerPlace;
        }
        else {
            // Once a header view is added, ListView wraps the adapter in a HeaderViewListAdapter.
            // The header count is subtracted here, so with one header, row 3 maps to place index
            // 2.
            place = ((PlaceAdapter) ((HeaderViewListAdapter) owner.listView.getAdapter()).getWrappedAdapter()).getPlace(position - owner.listView.getHeaderViewsCount());
        }
        // The chosen place is serialized to JSON and returned under "extras" with RESULT_OK.
        String json = new com.google.gson.Gson().toJson(place);

        Intent intent = new Intent();
        intent.putExtra("extras", json);
        owner.getActivity().setResult(Activity.RESULT_OK, intent);
        owner.getActivity().finish();
    }
}
