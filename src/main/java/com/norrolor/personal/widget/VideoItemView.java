/*
 * A vertical card filled from the video layout. setVideo binds one video: it loads the thumbnail
 * through the app's ImageLoader, sets the title, and shows the creation time relative to now, such
 * as "5 minutes ago".
 */
package com.norrolor.personal.widget;

import android.content.Context;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrolor.android.ImageLoader;
import com.norrolor.personal.R;
import com.norrolor.personal.media.MediaUtils;
import com.norrolor.personal.model.Video;

import java.util.Calendar;

/**
 * Card for one video: thumbnail, title and age. A tap hands the video's URL to any app that
 * handles ACTION_VIEW.
 */
public final class VideoItemView extends LinearLayout {
    private ImageView thumbnail;
    private TextView titleText;
    private TextView timeElapsed;

    public VideoItemView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with this view as the root, so the layout's views become children of the card
        // and the findViewById calls below can find them.
        inflater.inflate(R.layout.card_gallery_video, this);
        setOrientation(LinearLayout.VERTICAL);
        thumbnail = (ImageView) findViewById(R.id.image);
        titleText = (TextView) findViewById(R.id.title);
        timeElapsed = (TextView) findViewById(R.id.time_elapsed);
    }

    /**
     * Each call replaces the earlier click listener and texts, so the same view can be rebound to
     * another video.
     */
    public final void setVideo(Video video) {
        setOnClickListener(new VideoClickListener(this, video));
        ImageLoader.displayImage(thumbnail, video.ThumbnailUrl);
        titleText.setText(video.Title);
        // CreateDate must not be null.
        Calendar created = MediaUtils.parseDateTime(video.CreateDate);
        // A date that parseDateTime cannot read gives null, which leaves the age text empty.
        timeElapsed.setText(created != null ? DateUtils.getRelativeTimeSpanString(created.getTimeInMillis()) : "");
    }
}
