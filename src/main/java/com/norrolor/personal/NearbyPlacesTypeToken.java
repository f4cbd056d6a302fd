/*
 * Subclasses TypeToken to capture List<GooglePlace>, so Gson can read a JSON array of places into
 * a typed list.
 */
package com.norrolor.personal;

import com.google.gson.reflect.TypeToken;
import com.norrolor.personal.model.GooglePlace;

import java.util.List;

final class NearbyPlacesTypeToken extends TypeToken<List<GooglePlace>> {
    final NearbyPlacesCallback owner;

    NearbyPlacesTypeToken(NearbyPlacesCallback owner) {
        this.owner = owner;
    }
}
