/*
 * Gives Gson the full generic type List<Photo>: subclassing TypeToken keeps the Photo element
 * type, which a plain List.class would lose at runtime.
 */
package com.norrolor.personal;

import com.norrolor.personal.model.Photo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class PagerPhotoListTypeToken extends TypeToken<List<Photo>> {

    final ViewPagerActivity activity;

    PagerPhotoListTypeToken(ViewPagerActivity activity) {
        this.activity = activity;
    }

}
