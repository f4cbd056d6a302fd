/*
 * Link span over the place name in a post's text. A click opens the post's coordinate in a map
 * app, and falls back to a maps web link when no app handles geo: URIs.
 * PostCardView.buildLinkedText attaches it only when the post has both a Coordinate and a
 * non-empty Description.
 */
package com.norrolor.personal.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrolor.personal.model.Post;

final class MapLocationSpan extends ClickableLinkSpan {
    final Post post;

    MapLocationSpan(PostCardView owner, Post post) {
        super(owner);
        this.post = post;
    }

    @Override
    public final void onClick(View widget) {
        // A click on a post with no Coordinate does nothing.
        if (post.Coordinate != null) {
            // Same URI as MapClickListener, with the description encoded.
            String uri = String.format("geo:%s,%s?q=%s", post.Coordinate.Latitude, 
                    post.Coordinate.Longitude, Uri.encode(post.Description));
            // Only ActivityNotFoundException triggers the web link; other exceptions are logged
            // and nothing opens.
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
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
