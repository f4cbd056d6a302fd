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
        com.google.b.w json = (com.google.b.w) result;
        // A failed request or missing body leaves the current list and empty text shown.
        if (e == null && json != null) {
            com.google.b.r results = json.a("results");
            ArrayList<GooglePlace> places = (ArrayList<GooglePlace>) new com.google.b.j().a(results, new NearbyPlacesTypeToken(this).c);

            // Kept in a field so clearing the search query can restore this list.
            owner.nearbyAdapter = new PlaceAdapter(owner.getActivity(), places);
            owner.listView.setAdapter(owner.nearbyAdapter);
        }
    }
}
