package com.norrolor.personal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.norrolor.personal.model.GooglePlace;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the results of a place text search in the owner's list.
 */
final class SearchPlacesCallback implements FutureCallback<JsonObject> {
    final PlaceSearchFragment owner;

    SearchPlacesCallback(PlaceSearchFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onCompleted(Exception e, JsonObject json) {
        // A failed request or missing body leaves the current list shown.
        if (e == null && json != null) {
            // A body without "results" gives a null array, and fromJson then returns null.
            JsonArray results = json.getAsJsonArray("results");
            // The anonymous subclass captures List<GooglePlace>. Gson builds an ArrayList for it,
            // which the assignment relies on.
            ArrayList<GooglePlace> places = new Gson().fromJson(results, new TypeToken<List<GooglePlace>>() {}.getType());

            // The nearby list stays in its own field, so clearing the query can switch back to it.
            owner.placeAdapter = new PlaceAdapter(owner.getActivity(), places);
            owner.listView.setAdapter(owner.placeAdapter);
        }
    }
}
