/*
 * Click handler that opens a Video's URL with an ACTION_VIEW intent from the owner view's context.
 * Any failure, including no app to handle the URL, is only logged.
 */
package com.norrolor.personal.widget;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.norrolor.personal.model.Video;

final class VideoClickListener implements android.view.View.OnClickListener {
    final View owner;
    final Video video;
    
    VideoClickListener(View owner, Video video) {
        this.owner = owner;
        this.video = video;
    }
    
    @Override
    public final void onClick(View v) {
        try {
            // The URL is read at click time from the Video captured when the listener was made.
            Uri videoUri = Uri.parse(video.Url);
            Intent videoIntent = new Intent(Intent.ACTION_VIEW, videoUri);
            owner.getContext().startActivity(videoIntent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
