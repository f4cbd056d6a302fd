/*
 * Connects the fragment's search box to its place requests. Submitting a query starts a search
 * around the last known location, and emptying the text puts the nearby results back.
 */
package com.norrolor.personal;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import java.io.UnsupportedEncodingException;

final class SearchQueryListener implements android.support.v7.widget.SearchView.OnQueryTextListener {
    final PlaceSearchFragment owner;

    SearchQueryListener(PlaceSearchFragment fragment) {
        owner = fragment;
    }

    // Query submitted: search around the last known location and hide the keyboard.
    @Override
    public final boolean onQueryTextSubmit(String s) {
        try {
            Location location = owner.locationClient.getLastLocation();
            // searchPlaces does nothing when the location is null, but the keyboard is still
            // hidden afterwards.
            owner.searchPlaces(location, s);
            InputMethodManager imm = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(owner.searchView.getWindowToken(), 0);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Returning true marks the submit as handled, so the SearchView does not run its default
        // action.
        return true;
    }

    // Query text changed: an emptied query restores the nearby list.
    @Override
    public final boolean onQueryTextChange(String newText) {
        if (TextUtils.isEmpty(newText)) {
            owner.listView.setAdapter(owner.nearbyAdapter);
        }
        return true;
    }
}
