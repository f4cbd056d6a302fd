/*
 * Opens the location of a Post in a map app when its card content is clicked. It starts a geo:
 * view intent built from the post's coordinate and description. If no app handles that, it opens a
 * maps web link with the coordinate as destination. Other failures are only logged, and a post
 * without a Coordinate is ignored.
 */
package com.norrolor.personal.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrolor.personal.model.Post;

final class MapClickListener implements android.view.View.OnClickListener {
    final PostCardView owner;
    final Post post;
    
    MapClickListener(PostCardView owner, Post post) {
        this.owner = owner;
        this.post = post;
    }
    
    @Override
    public final void onClick(View v) {
        // Example: latitude 1.5, longitude 2.5 and description "Cafe Bar" give
        // geo:1.5,2.5?q=Cafe%20Bar.
        if (post.Coordinate != null) {
            // The description is encoded into the query, and left out when missing.
            String uri = String.format("geo:%s,%s?q=%s", post.Coordinate.Latitude, 
                    post.Coordinate.Longitude, post.Description != null ? Uri.encode(post.Description) : "");
            // Only ActivityNotFoundException leads to the web fallback; any other exception goes
            // to the last catch.
            try {
                Uri geoUri = Uri.parse(uri);
                Intent geoIntent = new Intent(Intent.ACTION_VIEW, geoUri);
                owner.getContext().startActivity(geoIntent);
                
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // No app handles geo: URIs, fall back to a maps web link.
                try {
                    String uriContent = "http://maps.google.com/maps?&daddr=" + post.Coordinate.Latitude + "," + post.Coordinate.Longitude;
                    Intent gMapIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriContent));
                    owner.getContext().startActivity(gMapIntent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
