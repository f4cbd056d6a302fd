/*
 * Turns the nearby-search JSON into place objects and shows them in the fragment's list. The
 * adapter is kept on the fragment so that clearing the search query can restore it.
 */
package com.norrolor.personal;

import com.norrolor.personal.model.GooglePlace;
import com.koushikdutta.async.future.FutureCallback;

import java.util.ArrayList;

final class NearbyPlacesCallback implements FutureCallback {
    final PlaceSearchFragment owner;

    NearbyPlacesCallback(PlaceSearchFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onCompleted(Exception e, Object result) {
        com.google.gson.JsonObject json = (com.google.gson.JsonObject) result;
        if (e == null && json != null) {
            com.google.gson.JsonArray results = json.getAsJsonArray("results");
            ArrayList<GooglePlace> places = new com.google.gson.Gson().fromJson(results, new NearbyPlacesTypeToken(this).getType());

            // Each response replaces the adapter outright; items are not merged with an earlier
            // list.
            owner.nearbyAdapter = new PlaceAdapter(owner.getActivity(), places);
            owner.listView.setAdapter(owner.nearbyAdapter);
        }
    }
}
