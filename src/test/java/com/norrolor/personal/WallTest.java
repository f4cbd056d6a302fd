/*
 * Robolectric tests of the wall screen against the backend, plus unit tests of PostAdapter,
 * EndlessListView and UserApi's cached replies. Most tests call start(), which launches the app
 * and waits for the first page of 15 posts, then use card() to scroll a post onto the screen and
 * get its view. backend, main and wall are set by start() and showWall() and are shared by the
 * helpers. The app answers from its cache for under a second, so a test that needs the server
 * asked again first calls aSecondPasses(). settle() gives the looper time to lay out before views
 * are read.
 */
package com.norrolor.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolor.android.CurrentUser;
import com.norrolor.android.ResponseCallback;
import com.norrolor.android.TokenStore;
import com.norrolor.personal.api.AuthApi;
import com.norrolor.personal.api.UserApi;
import com.norrolor.personal.model.Post;
import com.norrolor.personal.model.User;
import com.norrolor.personal.widget.EndlessListView;
import com.norrolor.personal.widget.LikeView;
import com.norrolor.personal.widget.PostCardView;
import com.norrolor.stub.backend.BackendServer;
import com.norrolor.stub.host.AppHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WallTest {
    private BackendServer backend;
    private MainActivity main;
    /**
     * showWall() looks this up again whenever the fragment in the content frame may have been
     * rebuilt, as after switching drawer entries.
     */
    private WallFragment wall;

    private void start() throws Exception {
        backend = AppHost.backend();
        main = AppHost.launch();
        showWall();
    }

    private void showWall() {
        wall = (WallFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // 15 is the size of the first page; the wait ends once that page has arrived.
        AppHost.waitFor(() -> wall.adapter.getCount() == 15);
        settle();
    }

    /** Lets the phone lay out its screen. */
    private static void settle() {
        // Runs the paused main looper 100 ms of simulated time ahead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The app asks the server again only when its cached answer is a second old. */
    private static void aSecondPasses() throws InterruptedException {
        // This is a real sleep of the test thread, not simulated looper time.
        Thread.sleep(1000);
        settle();
    }

    /** The card of the post at this adapter index, scrolled onto the screen. */
    private PostCardView card(int index) {
        // List position 0 is the header, so post index i sits at position i + 1. Only visible rows
        // are children, so the child index subtracts the first visible position; for example,
        // index 3 with position 2 first on screen is child 2.
        wall.listView.setSelection(index + 1);
        settle();
        return (PostCardView) wall.listView.getChildAt(index + 1 - wall.listView.getFirstVisiblePosition());
    }

    private void scrollToEnd() {
        settle();
        // Scrolls in half-screen steps until the last position, the loading footer, is visible;
        // the cap of 100 steps ends the loop if the list stops moving.
        for (int i = 0; i < 100 && wall.listView.getLastVisiblePosition() < wall.listView.getCount() - 1; i++) {
            wall.listView.scrollListBy(wall.listView.getHeight() / 2);
        }
    }

    private List<String> shownIds() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < wall.adapter.getCount(); i++) ids.add(wall.adapter.getPost(i).PostId);
        return ids;
    }

    private List<String> serverIds(int count) {
        List<String> ids = new ArrayList<>();
        // posts() is newest first, the order the wall is expected to show.
        for (BackendServer.Post p : backend.posts().subList(0, count)) ids.add(p.PostId);
        return ids;
    }

    @Test
    public void scrollingToTheEndLoadsTheNextFifteenUntilAShortPage() throws Exception {
        start();
        scrollToEnd();
        // Reaching the end shows the footer spinner while the next page is fetched.
        assertEquals(View.VISIBLE, wall.listView.findViewById(R.id.load_more_progressBar).getVisibility());
        AppHost.waitFor(() -> wall.adapter.getCount() == 30);
        scrollToEnd();
        // The third page adds only 10, a short page.
        AppHost.waitFor(() -> wall.adapter.getCount() == 40);
        assertEquals(serverIds(40), shownIds());
        // the last page had 10 posts: scrolling to the end asks for no more
        scrollToEnd();
        assertEquals(View.GONE, wall.listView.findViewById(R.id.load_more_progressBar).getVisibility());
    }

    @Test
    public void pullingDownOrTheRefreshBroadcastReloadsTheFirstPage() throws Exception {
        start();
        // Ages the cached first page so that the pull makes the app ask the server.
        aSecondPasses();
        backend.posts().get(0).Title = "Edited on the server";
        // a finger pulls the top of the list down past half the screen
        int height = main.getWindow().getDecorView().getHeight();
        // Each row is a touch action and its y position; x stays at 10, and the pull ends at the
        // full window height.
        int[][] pull = {{MotionEvent.ACTION_DOWN, 1}, {MotionEvent.ACTION_MOVE, 40}, {MotionEvent.ACTION_MOVE, height}, {MotionEvent.ACTION_UP, height}};
        for (int[] touch : pull) wall.listView.dispatchTouchEvent(MotionEvent.obtain(0, 0, touch[0], 10, touch[1], 0));
        assertTrue(wall.refreshHelper.isRefreshing());
        AppHost.waitFor(() -> !wall.refreshHelper.isRefreshing());
        // The edited title shows the page came from the server, not the cache.
        assertEquals("Edited on the server", wall.adapter.getPost(0).Title);
        // The reload replaces the first page instead of adding to it.
        assertEquals(15, wall.adapter.getCount());

        aSecondPasses();
        backend.posts().get(1).Title = "Edited again";
        // The broadcast action is the package name plus .wallrefresh.
        main.sendBroadcast(new Intent(main.getPackageName() + ".wallrefresh"));
        AppHost.waitFor(() -> "Edited again".equals(wall.adapter.getPost(1).Title));
        assertEquals(15, wall.adapter.getCount());
    }

    @Test
    public void likingAPostCountsItAtOnceAndOnTheServer() throws Exception {
        start();
        // The post at index 0 is post-40, as the server checks below show.
        LikeView like = card(0).findViewById(R.id.like_post);
        assertEquals("0 likes", like.getText().toString());
        like.performClick();
        assertTrue(like.isChecked());
        // The count, the checked state and the colour change locally, before any answer from the
        // server.
        assertEquals("1 likes", like.getText().toString());
        assertEquals(0xFFE21A1A, like.getCurrentTextColor());
        // The like reaches the server asynchronously and is counted under the device's user token.
        AppHost.waitFor(() -> backend.likeCount("post-40") == 1);

        // a reload brings the like back from the server
        Post before = wall.adapter.getPost(0);
        aSecondPasses();
        wall.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
        AppHost.waitFor(() -> wall.adapter.getPost(0) != before);
        // IsLiked comes from the server, which works it out from the accessToken sent with the
        // list request.
        assertTrue(wall.adapter.getPost(0).IsLiked);
        like = card(0).findViewById(R.id.like_post);
        assertTrue(like.isChecked());
        assertEquals("1 likes", like.getText().toString());

        like.performClick();
        assertEquals("0 likes", like.getText().toString());
        // The like changes colour on both sides: red when checked, grey when not.
        assertEquals(0xFF666666, like.getCurrentTextColor());
        AppHost.waitFor(() -> backend.likeCount("post-40") == 0);
    }

    @Test
    public void aLoggedInUserDeletesAPostByALongPress() throws Exception {
        start();
        // without an app token a long press offers nothing
        card(0).performLongClick();
        // No dialog has appeared yet in this test, so null proves the long press opened none.
        assertNull(ShadowDialog.getLatestDialog());

        // log in through the stand-in
        String[] answer = new String[1];
        // A fresh server answer arrives through onFailure, as
        // aCachedAnswerGoesToOnSuccessAndAFreshOneToOnFailure shows, so the login result is
        // captured there.
        AuthApi.login(main, new ResponseCallback<String>() {
            public void onSuccess(Exception e, String result) { }
            public void onFailure(Exception e, String result) { answer[0] = result; }
        }, "aisha@example.com", "secret123");
        // The answer is JSON whose Result holds the new app token; storing that token is what lets
        // the long press offer a menu later.
        TokenStore.setAppAccessToken(main, new JSONObject(AppHost.waitFor(() -> answer[0])).getString("Result"));
        aSecondPasses();
        backend.posts().get(1).Title = "Edited on the server";
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        // Going to drawer entry 1 and back to 0 rebuilds the wall fragment, which showWall() then
        // picks up.
        drawer.performItemClick(null, 1, 1);
        drawer.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        showWall();
        // The edited title shows that the rebuilt wall asked the server rather than its cache.
        AppHost.waitFor(() -> "Edited on the server".equals(wall.adapter.getPost(1).Title));

        // Waiting another second means the reload after the delete is not answered from the cache.
        aSecondPasses();
        card(0).performLongClick();
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Delete post", ((MenuItem) menu.getListView().getAdapter().getItem(0)).getTitle().toString());
        // Picking the first item deletes the post on the server.
        menu.getListView().performItemClick(null, 0, 0);
        AppHost.waitFor(() -> "Post deleted successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shownIds().contains("post-40"));
        // likeCount gives -1 for a post the server no longer holds.
        assertEquals(-1, backend.likeCount("post-40"));
        // the wall reloads the first page, which now reaches post-25
        AppHost.waitFor(() -> shownIds().contains("post-25"));
        assertEquals(serverIds(15), shownIds());
    }

    @Test
    public void aPostOpensItsPhotosPlaceOrVideo() throws Exception {
        start();
        // post-39: a video
        card(1).findViewById(R.id.extra_content).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("https://www.youtube.com/watch?v=stub39", video.getDataString());

        // post-38: a place with its map preview
        PostCardView place = card(2);
        // The play icon stays hidden on a place card.
        assertEquals(View.GONE, place.findViewById(R.id.play).getVisibility());
        place.findViewById(R.id.extra_content).performClick();
        Intent geo = shadowOf(main).getNextStartedActivity();
        assertEquals("geo:3.1537,101.7131?q=Aquaria%20KLCC", geo.getDataString());
        TextView status = place.findViewById(R.id.status);
        assertEquals("Checked in at Aquaria KLCC", status.getText().toString());
        // The status text carries a clickable span, which opens the same geo address as the
        // preview.
        ClickableSpan[] link = ((Spanned) status.getText()).getSpans(0, status.length(), ClickableSpan.class);
        link[0].onClick(status);
        assertEquals(geo.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());

        // post-37: two photos
        card(3).findViewById(R.id.extra_content).performClick();
        Intent album = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoAlbumDetailActivity.class.getName(), album.getComponent().getClassName());
        assertEquals("Post number 37", album.getStringExtra("title"));
        // Launches the album screen from that intent so that its grid can be counted.
        Activity albumScreen = AppHost.start(album);
        assertEquals(2, ((GridView) albumScreen.findViewById(R.id.gridView1)).getCount());
    }

    @Test
    public void aCheckInWithoutATitleNamesTheUserOrNoOneWhenTheUserHasNoName() throws Exception {
        start();
        Post checkIn = wall.adapter.getPost(2);
        // This changes the adapter's own post object, not a copy.
        checkIn.Title = "";
        // A fresh card, not attached to the list, bound by hand.
        PostCardView card = new PostCardView(main);
        TextView status = card.findViewById(R.id.status);
        card.bind(checkIn);
        assertEquals("Aisha Rahman at Aquaria KLCC", status.getText().toString());
        // The card reads the name from the current user at bind time, so clearing it changes the
        // next bind, whose text then starts with a space.
        CurrentUser.getUser(main).Name = null;
        card.bind(checkIn);
        assertEquals(" at Aquaria KLCC", status.getText().toString());
    }

    @Test
    public void anErrorAnswerShowsTheErrorDialog() throws Exception {
        start();
        String appKey = ApiConfig.appKey;
        // With a wrong key, the backend answers 401 with this message, which the app shows in its
        // error dialog.
        ApiConfig.appKey = "wrong";
        try {
            wall.onOptionsItemSelected(new RoboMenuItem(R.id.refresh));
            AlertDialog dialog = AppHost.waitFor(() -> (AlertDialog) ShadowDialog.getLatestDialog());
            assertEquals("Invalid or missing appKey", shadowOf(dialog).getMessage().toString());
        } finally {
            // The static key is restored even when an assertion fails.
            ApiConfig.appKey = appKey;
        }
    }

    private static Post post(String id, String date, String title) {
        Post p = new Post();
        p.PostId = id;
        p.CreateDate = date;
        p.Title = title;
        return p;
    }

    @Test
    public void theAdapterMergesByIdAndKeepsNewestFirst() {
        PostAdapter adapter = new PostAdapter(RuntimeEnvironment.getApplication());
        adapter.addPosts(new ArrayList<>(Arrays.asList(post("a", "2015-01-01T10:00:00Z", "old"), post("c", "2015-03-01T10:00:00.000Z", "new"))));
        // The second batch repeats a with a new title. It stays one entry and takes the later
        // title, and the three sort by date to c, b, a.
        adapter.addPosts(new ArrayList<>(Arrays.asList(post("b", "2015-02-01T10:00:00Z", "mid"), post("a", "2015-01-01T10:00:00Z", "old, edited"))));
        assertEquals(3, adapter.getCount());
        assertEquals("c", adapter.getPost(0).PostId);
        assertEquals("b", adapter.getPost(1).PostId);
        assertEquals("old, edited", adapter.getPost(2).Title);
    }

    @Test
    public void theListAsksForMoreOnceNearItsEndUntilTheLoadFinishes() {
        EndlessListView list = new EndlessListView(RuntimeEnvironment.getApplication());
        int[] calls = {0};
        list.setOnLoadMoreListener(() -> calls[0]++);
        list.onScroll(list, 0, 5, 5);      // all rows fit on the screen
        list.onScroll(list, 0, 5, 20);     // far from the end
        assertEquals(0, calls[0]);
        // With 5 rows visible from position 14, rows 14 to 18 show, and 18 is the next-to-last of
        // 20.
        list.onScroll(list, 14, 5, 20);    // the next-to-last row shows
        list.onScroll(list, 15, 5, 20);    // still loading
        // Both scrolls made only one call, since the second came while the first load was still
        // open.
        assertEquals(1, calls[0]);
        list.finishLoadMore();
        list.onScroll(list, 15, 5, 20);
        // finishLoadMore reopens loading, so the same scroll asks again.
        assertEquals(2, calls[0]);
        list.finishLoadMore();
        list.setLoadMoreEnabled(false);
        list.onScroll(list, 15, 5, 20);
        // With loading disabled, the list asks for no more.
        assertEquals(2, calls[0]);
    }

    @Test
    public void aCachedAnswerGoesToOnSuccessAndAFreshOneToOnFailure() throws Exception {
        AppHost.backend();
        List<String> seen = new ArrayList<>();
        ResponseCallback<User> callback = new ResponseCallback<User>() {
            public void onSuccess(Exception e, User user) { seen.add("cached " + user.Name); }
            public void onFailure(Exception e, User user) { seen.add("fresh " + user.Name); }
        };
        UserApi.getAboutMe(RuntimeEnvironment.getApplication(), callback);
        // With nothing cached yet, the first call gives only a fresh answer.
        AppHost.waitFor(() -> seen.size() == 1);
        // under a second later only the cached copy comes
        UserApi.getAboutMe(RuntimeEnvironment.getApplication(), callback);
        settle();
        // The second call, within the second, gave only the cached copy.
        assertEquals(Arrays.asList("fresh Aisha Rahman", "cached Aisha Rahman"), seen);
        // a second later the server is asked again
        aSecondPasses();
        UserApi.getAboutMe(RuntimeEnvironment.getApplication(), callback);
        // After the second has passed, both answers come: the cached copy first, then the fresh
        // one.
        AppHost.waitFor(() -> seen.size() == 4);
        assertEquals(Arrays.asList("cached Aisha Rahman", "fresh Aisha Rahman"), seen.subList(2, 4));
    }
}
