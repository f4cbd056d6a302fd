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
        assertFalse(TokenStore.getUserAccessToken(main).isEmpty());

        ListView wall = AppHost.waitFor(() -> {
            ListView list = (ListView) main.findViewById(R.id.listView1);
            return list.getCount() > 1 ? list : null;
        });
        assertEquals("Wall", main.getSupportActionBar().getTitle());
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        assertEquals(8, drawer.getCount());
        assertEquals("About App", drawer.getItemAtPosition(6));
        TextView name = (TextView) wall.findViewById(R.id.profileName);
        assertEquals("Aisha Rahman", name.getText().toString());

        // the first page of 15 posts, in the server's newest-first order
        PostAdapter posts = ((WallFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame)).adapter;
        assertEquals(15, posts.getCount());
        for (int i = 0; i < 15; i++) {
            assertEquals(backend.posts().get(i).PostId, posts.getPost(i).PostId);
        }
    }
}
