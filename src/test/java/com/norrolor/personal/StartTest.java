/*
 * Launches the app against a fresh backend and follows start-up end to end. The splash stores a
 * user access token; then the wall fragment fills its adapter, shows the profile name in the list
 * header, titles the action bar and builds the drawer. The first 15 posts are listed in the order
 * BackendServer.posts() gives.
 */
package com.norrolor.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;
import android.widget.TextView;

import com.norrolor.android.TokenStore;
import com.norrolor.stub.backend.BackendServer;
import com.norrolor.stub.host.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashRegistersTheDeviceThenTheWallShowsTheFirstPostsNewestFirst() throws Exception {
        BackendServer backend = AppHost.backend();
        MainActivity main = AppHost.launch();
        // The device registration done at launch has stored a user token.
        assertFalse(TokenStore.getUserAccessToken(main).isEmpty());

        // the header and the loading footer count as list items before any post arrives
        WallFragment wallFragment = (WallFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Posts arrive asynchronously after launch, so this waits and returns the adapter once it
        // holds anything.
        PostAdapter posts = AppHost.waitFor(() -> wallFragment.adapter.getCount() > 0 ? wallFragment.adapter : null);
        ListView wall = (ListView) main.findViewById(R.id.listView1);
        TextView name = (TextView) wall.findViewById(R.id.profileName);
        AppHost.waitFor(() -> name.getText().length() > 0);
        assertEquals("Wall", main.getSupportActionBar().getTitle());
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        // There are eight drawer entries, and entry 6 is the About screen.
        assertEquals(8, drawer.getCount());
        assertEquals("About App", drawer.getItemAtPosition(6));
        assertEquals("Aisha Rahman", name.getText().toString());

        // the first page of 15 posts, in the server's newest-first order
        assertEquals(15, posts.getCount());
        for (int i = 0; i < 15; i++) {
            // The ids must match index for index, which checks order as well as content.
            assertEquals(backend.posts().get(i).PostId, posts.getPost(i).PostId);
        }
    }
}
