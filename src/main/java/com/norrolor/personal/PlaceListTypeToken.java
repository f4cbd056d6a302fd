/*
 * Gson type token that captures List<GooglePlace>, so the geocoding results deserialize as place
 * objects.
 */
package com.norrolor.personal;

import com.norrolor.personal.model.GooglePlace;

import java.util.List;

final class PlaceListTypeToken extends com.google.gson.reflect.TypeToken<List<GooglePlace>> {
    final HeaderPlaceCallback owner;

    PlaceListTypeToken(HeaderPlaceCallback owner) {
        this.owner = owner;
    }
}
