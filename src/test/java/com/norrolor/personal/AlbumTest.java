/*
 * Robolectric tests, rendered with native graphics, that check how a ScaleImageView sizes itself
 * and walk the photo screens. They start the BackendServer through AppHost, launch the app, open
 * the album list from the drawer, then go into an album's grid and its photo pager. Robolectric
 * only records the activities the app starts, so each one is handed to AppHost.start before the
 * test uses it. The touch helper plays a whole gesture on a view and then lets the main looper
 * run, so the checks after it see the settled pager and action bar.
 */
package com.norrolor.personal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolor.personal.widget.ScaleImageView;
import com.norrolor.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumTest {
    /**
     * Sends a DOWN at (x, y), five MOVE events spaced 10 ms apart that step evenly toward x2 at
     * the same y, and an UP at x2 after 60 ms. With x = 100 and x2 = 0 the moves land at 80, 60,
     * 40, 20 and 0. Passing the same value for x and x2 makes the gesture a tap.
     */
    static void touch(View view, float x, float y, float x2) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + (x2 - x) * i / 5, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x2, y, 0));
        // A second of idle time lets the pager's scroll animation and any posted callbacks finish
        // before the caller asserts anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /**
     * The two expected sizes work out as follows: the width 240 is the exact height 120 scaled by
     * the bitmap's 200:100 ratio, and the height 100 is 120 less the grandparent's top and bottom
     * padding of 10 each.
     */
    @Test
    public void aScaleImageViewOfFixedHeightTakesItsWidthFromTheImageInsideAnyLayout() {
        Context app = RuntimeEnvironment.getApplication();
        ScaleImageView image = new ScaleImageView(app);
        image.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        FrameLayout parent = new FrameLayout(app);
        FrameLayout grandparent = new FrameLayout(app);
        // The padding sits two levels above the image, so the nesting below is what brings it into
        // play.
        grandparent.setPadding(0, 10, 0, 10);
        parent.addView(image);
        grandparent.addView(parent);
        // Only the image is measured, with an unspecified width and an exact height, rather than
        // the whole tree.
        image.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        assertEquals(240, image.getMeasuredWidth());
        assertEquals(100, image.getMeasuredHeight());
    }

    /**
     * Covers the album list and its paging by 20, the album grid, and the photo pager with its
     * swipe and tap behaviour.
     */
    @Test
    public void photosListAlbumsPagedBy20AndOpenTheirGridAndThePhotoPager() throws Exception {
        // The backend has to exist before launch, because the app's first requests go to it.
        AppHost.backend();
        MainActivity main = AppHost.launch();
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 1, 1);
        // Polls until the content frame holds the list fragment and its adapter already has rows,
        // then returns that fragment.
        PostListFragment photos = AppHost.waitFor(() -> {
            Object f = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
            return f instanceof PostListFragment && ((PostListFragment) f).adapter.getCount() > 0 ? (PostListFragment) f : null;
        });
        ListView list = photos.postList;
        // The first page of albums holds exactly 20 entries.
        assertEquals(20, photos.adapter.getCount());
        // The test waits for the first cover to load so that the screenshot shows an image.
        AppHost.waitFor(() -> ((ImageView) list.getChildAt(0).findViewById(R.id.album_cover)).getDrawable());
        AppHost.screenshot(main, "albums");
        // Albums are listed newest first, and the subtitle uses the singular form for a single
        // photo, as in "1 Photo".
        String[][] rows = {{"Album 25", "2 Photos"}, {"Album 24", "1 Photo"}, {"Album 23", "4 Photos"}};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(rows[i][0], ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
            assertEquals(rows[i][1], ((TextView) list.getChildAt(i).findViewById(R.id.subtitle)).getText().toString());
        }

        // an album opens its grid, titled with its name
        list.performItemClick(list.getChildAt(2), 2, 2);
        // Robolectric does not start the next activity by itself, so the recorded intent is
        // launched here.
        PhotoAlbumDetailActivity album = (PhotoAlbumDetailActivity) AppHost.start(shadowOf(main).getNextStartedActivity());
        assertEquals("Album 23", album.getSupportActionBar().getTitle());
        GridView grid = (GridView) album.findViewById(R.id.gridView1);
        assertEquals(4, grid.getCount());
        // Waits for the last of the 4 cells to get its image before the screenshot is taken.
        AppHost.waitFor(() -> ((ImageView) grid.getChildAt(3)).getDrawable());
        AppHost.screenshot(album, "album_grid");

        // a photo opens the pager there; a swipe to the left shows the next one
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        // The pager opened at grid position 1, so its title counts from 1 and reads "2 of 4".
        ViewPagerActivity pager = (ViewPagerActivity) AppHost.start(shadowOf(album).getNextStartedActivity());
        TextView caption = (TextView) pager.findViewById(R.id.photo_title);
        assertEquals("2 of 4", pager.getSupportActionBar().getTitle());
        assertEquals("Photo 2", caption.getText().toString());
        ViewGroup pages = (ViewGroup) pager.findViewById(R.id.pager);
        // Drags from 10 px inside the right edge to x = 10 at mid height, which is a leftward
        // swipe that moves to the next page.
        touch(pages, pages.getWidth() - 10, pages.getHeight() / 2, 10);
        assertEquals("3 of 4", pager.getSupportActionBar().getTitle());
        assertEquals("Photo 3", caption.getText().toString());
        AppHost.screenshot(pager, "photo_pager");

        // a tap on the photo hides the action bar and the caption; another shows them
        ImageView photo = AppHost.waitFor(() -> {
            // The page whose left edge equals the pager's scroll offset is the one on screen, and
            // it only counts once its image has loaded.
            for (int i = 0; i < pages.getChildCount(); i++) {
                ImageView page = (ImageView) pages.getChildAt(i);
                if (page.getLeft() == pages.getScrollX() && page.getDrawable() != null) return page;
            }
            return null;
        });
        // The first tap hides the action bar and the caption (false), and the second tap shows
        // them again (true).
        for (boolean shown : new boolean[] {false, true}) {
            touch(photo, 100, 100, 100);
            assertEquals(shown, pager.getSupportActionBar().isShowing());
            assertEquals(shown ? View.VISIBLE : View.GONE, caption.getVisibility());
        }

        // the end of the album list asks for the next 20; the 5 that come are the last page
        list.setSelection(19);
        // Selecting row 19, the last of the first page, triggers the request for the next page,
        // and only 5 more albums arrive.
        AppHost.waitFor(() -> photos.adapter.getCount() == 25);
        // The oldest album, Album 1, is the last row.
        assertEquals("Album 1", photos.adapter.getPost(24).Title);
        list.setSelection(24);
        // Idling lets any further load request run, so the check below shows that no further page
        // is requested after the short page of 5.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.findViewById(R.id.load_more_progressBar).getVisibility());
    }
}
