/*
 * Applies one page of videos from VideoApi to the fragment's adapter and list, or shows the error
 * through ErrorHandler.
 */
package com.norrolor.personal;

import com.norrolor.android.ErrorHandler;
import com.norrolor.android.ResponseCallback;
import com.norrolor.personal.model.Video;

import java.util.ArrayList;
import java.util.List;

final class VideoListCallback implements ResponseCallback {
    final VideoGalleryFragment fragment;

    VideoListCallback(VideoGalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Exception e, Object result) {
        List<Video> videos = (List<Video>) result;
        if (fragment.adapter.isEmpty()) {
            // use this early result only while nothing is shown yet
            handleVideos(e, videos);
        }
    }

    @Override
    public final void onFailure(Exception e, Object result) {
        List<Video> videos = (List<Video>) result;
        // Unlike onSuccess, this path applies the result whether or not the adapter already holds
        // videos.
        handleVideos(e, videos);
    }

    private void handleVideos(Exception e, List<Video> videos) {
        if (e == null) {
            if (videos != null) {
                fragment.adapter.addVideos((ArrayList<Video>) videos);

                // A full page of 20 or more leaves load-more on; a short page, say 12, turns it
                // off because no further page is expected.
                fragment.listView.setLoadMoreEnabled(videos.size() >= 20);
                fragment.listView.finishLoadMore();
            }
        } else {
            ErrorHandler.showError(fragment.getActivity(), e);
        }
    }
}
