/*
 * List row for a place, made of an icon, a title and a subtitle inflated from a layout into this
 * horizontal LinearLayout. bind fills the two texts from a GooglePlace. setAsHeader restyles the
 * row as the current-location entry, with a different pin, a background color and fixed title
 * text.
 */
package com.norrolor.personal.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrolor.personal.DrawableIds;
import com.norrolor.personal.LayoutRes;
import com.norrolor.personal.ViewIds;
import com.norrolor.personal.model.GooglePlace;

public final class LocationItemView extends LinearLayout {
    private ImageView icon;
    private TextView titleText;
    private TextView subtitleText;

    public LocationItemView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutRes.list_item_location, this);
        setOrientation(LinearLayout.HORIZONTAL);
        icon = (ImageView) findViewById(ViewIds.image);
        titleText = (TextView) findViewById(ViewIds.title);
        subtitleText = (TextView) findViewById(ViewIds.subtitle);
        
        // Default pin. setAsHeader replaces it and the background, and bind does not restore
        // either, so a row made a header keeps that look.
        icon.setImageResource(DrawableIds.gray_pin);
    }
    
    public final void bind(GooglePlace place) {
        titleText.setText(place.name);
        subtitleText.setText(place.vicinity);
    }

    public final void setAsHeader(GooglePlace currentLocation) {
        setBackgroundColor(0xFFF8F8F8);
        icon.setImageResource(DrawableIds.blue_pin);
        titleText.setText("Your Current Location");
        // The subtitle here comes from getPlaceName, while bind uses vicinity.
        subtitleText.setText(currentLocation.getPlaceName());
    }
}
