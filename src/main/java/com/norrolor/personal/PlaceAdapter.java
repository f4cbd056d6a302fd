/*
 * Adapts a list of places to list rows, reusing recycled row views and binding each one to the
 * place at its position.
 */
package com.norrolor.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norrolor.personal.model.GooglePlace;
import com.norrolor.personal.widget.LocationItemView;

import java.util.ArrayList;

public final class PlaceAdapter extends ArrayAdapter {
    ArrayList<GooglePlace> places;

    public PlaceAdapter(Context context, ArrayList<GooglePlace> places) {
        // Resource 0 is passed because getView builds its rows itself. The items live in places,
        // not in the base adapter's storage, which is why getCount and getItem are overridden.
        super(context, 0);
        this.places = places;
    }

    @Override
    public final int getCount() {
        return places.size();
    }

    @Override
    public final Object getItem(int position) {
        return getPlace(position);
    }

    public final GooglePlace getPlace(int position) {
        return places.get(position);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LocationItemView v;

        if (convertView == null) {
            v = new LocationItemView(getContext());
        }
        else {
            v = (LocationItemView) convertView;
        }
        v.bind(getPlace(position));
        return v;
    }
}
