/*
 * Robolectric tests of the video gallery. One opens the gallery from the app's drawer against the
 * backend and checks the first page of 20 cards, newest first, the viewer intent a card starts,
 * and the page that scrolling loads next. The other checks VideoAdapter's merging on its own.
 */
package com.norrolor.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolor.personal.model.Video;
import com.norrolor.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoTest {
    @Test
    public void videosListNewestFirstPageBy20AndOpenInAViewer() throws Exception {
        AppHost.backend();
        MainActivity main = AppHost.launch();
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 2, 2);
        VideoGalleryFragment videos = AppHost.waitFor(() -> {
            Object f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            // Waits until the content frame holds the gallery, which replaces the wall, and its
            // first page has arrived.
            return f instanceof VideoGalleryFragment && ((VideoGalleryFragment) f).adapter.getCount() > 0 ? (VideoGalleryFragment) f : null;
        });
        assertEquals("Videos", main.getSupportActionBar().getTitle());
        assertEquals(20, videos.adapter.getCount());
        android.view.View card = videos.listView.getChildAt(0);
        // The thumbnail loads asynchronously, so the wait ends when the image view has a drawable.
        AppHost.waitFor(() -> ((ImageView) card.findViewById(R.id.image)).getDrawable());
        AppHost.screenshot(main, "videos");
        // The newest video comes first.
        assertEquals("Video 25", ((TextView) card.findViewById(R.id.title)).getText().toString());
        assertFalse(((TextView) card.findViewById(R.id.time_elapsed)).getText().toString().isEmpty());

        card.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.youtube.com/watch?v=stubvid25", view.getDataString());

        // Selecting row 19, the last of the first page, makes the gallery load the next page,
        // which holds 5 more here.
        videos.listView.setSelection(19);
        AppHost.waitFor(() -> videos.adapter.getCount() == 25);
        // The oldest video ends the list at index 24.
        assertEquals("Video 1", ((Video) videos.adapter.getItem(24)).Title);
    }

    static Video video(String id, String date) {
        Video v = new Video();
        v.VideoId = id;
        v.CreateDate = date;
        return v;
    }

    @Test
    public void pagesMergeNewestFirstWithoutRepeats() {
        ArrayList<Video> list = new ArrayList<>();
        VideoAdapter adapter = new VideoAdapter(RuntimeEnvironment.getApplication(), list);
        // The adapter fills the list given to its constructor, so the test reads the order from
        // that list directly. Date c has milliseconds and still sorts against dates without them.
        adapter.addVideos(new ArrayList<>(Arrays.asList(video("a", "2015-01-02T10:00:00Z"), video("c", "2015-03-01T10:00:00.250Z"))));
        adapter.addVideos(new ArrayList<>(Arrays.asList(video("b", "2015-02-01T10:00:00Z"), video("a", "2015-01-02T10:00:00Z"))));
        // a repeats in the second batch and is counted once, and the three sort newest first: c,
        // b, a.
        assertEquals(3, adapter.getCount());
        assertEquals("c", list.get(0).VideoId);
        assertEquals("b", list.get(1).VideoId);
        assertEquals("a", list.get(2).VideoId);
    }
}
