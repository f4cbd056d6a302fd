/*
 * Receives the reverse-geocoding JSON for the current location and makes its first result the
 * list's header row. Only after that does it start the nearby-places request, so the nearby list
 * loads only once a header place exists. A request error is shown through the shared error
 * handler.
 */
package com.norrolor.personal;

import android.location.Location;

import com.norrolor.android.ErrorHandler;
import com.norrolor.personal.model.GooglePlace;
import com.koushikdutta.async.future.FutureCallback;

import java.util.ArrayList;

final class HeaderPlaceCallback implements FutureCallback {
    final PlaceSearchFragment owner;

    HeaderPlaceCallback(PlaceSearchFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onCompleted(Exception e, Object result) {
        com.google.gson.JsonObject json = (com.google.gson.JsonObject) result;
        if (e == null && json != null) {
            com.google.gson.JsonArray results = json.getAsJsonArray("results");
            ArrayList<GooglePlace> places = new com.google.gson.Gson().fromJson(results, new PlaceListTypeToken(this).getType());

            // An empty result list leaves the header unset and skips the nearby search.
            if (!places.isEmpty()) {
                owner.headerPlace = places.get(0);
                owner.headerView.setAsHeader(owner.headerPlace);
                // Removing the view before adding it keeps the header from being attached twice
                // when this callback runs again after a reconnect.
                owner.listView.removeHeaderView(owner.headerView);
                owner.listView.addHeaderView(owner.headerView, null, true);

                Location location = owner.locationClient.getLastLocation();
                owner.loadNearbyPlaces(location);
            }
        } else {
            ErrorHandler.showError(owner.getActivity(), e);
        }
    }
}
