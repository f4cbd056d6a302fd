/*
 * List row for a photo album post, made of a cover image, the post title and a photo count
 * inflated into this horizontal LinearLayout. bind fills all three from a Post.
 */
package com.norrolor.personal.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrolor.android.ImageLoader;
import com.norrolor.personal.LayoutRes;
import com.norrolor.personal.ViewIds;
import com.norrolor.personal.model.Post;

public final class PhotoAlbumItemView extends LinearLayout {
    private ImageView coverImage;
    private TextView titleText;
    private TextView subtitleText;

    public PhotoAlbumItemView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(LayoutRes.list_item_photo_album, this);
        setOrientation(LinearLayout.HORIZONTAL);
        coverImage = (ImageView) findViewById(ViewIds.album_cover);
        titleText = (TextView) findViewById(ViewIds.title);
        subtitleText = (TextView) findViewById(ViewIds.subtitle);
    }
    
    public final void bind(Post post) {
        
        // PhotoList must be non-null. An empty list clears what a reused row showed before.
        if (post.PhotoList.size() != 0) {
            // The first photo's thumbnail serves as the cover.
            ImageLoader.displayImage(coverImage, post.PhotoList.get(0).ThumbnailUrl);
            titleText.setText(post.Title);
            // The singular form is used for exactly one photo, so 1 gives "1 Photo" and 3 gives "3
            // Photos".
            if (post.PhotoList.size() > 1) {
                subtitleText.setText(String.valueOf(post.PhotoList.size()) + " Photos");    
            } else {
                subtitleText.setText(String.valueOf(post.PhotoList.size()) + " Photo");
            }
        } else {
            ImageLoader.displayImage(coverImage, null);
            // The title is set in both branches; only this branch empties the subtitle.
            titleText.setText(post.Title);
            subtitleText.setText("");
        }
    }

}
