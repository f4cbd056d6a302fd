/*
 * Subclassing TypeToken records List<Photo> so that Gson can turn a JSON array into Photo objects.
 */
package com.norrolor.personal;

import com.norrolor.personal.model.Photo;

import java.util.List;

final class PhotoListTypeToken extends com.google.gson.reflect.TypeToken<List<Photo>> {
    final PhotoGridFragment fragment;

    PhotoListTypeToken(PhotoGridFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
