// Stand-in for the phone's launcher: starts the backend stand-in and the app in Robolectric, then
// prints what the main screen shows and saves a picture of it (target/start.png).
// Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
package com.norrolor.stub.host;

import android.support.v4.widget.DrawerLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrolor.personal.MainActivity;
import com.norrolor.personal.R;
import com.norrolor.personal.model.Post;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppHost.backend();
        MainActivity main = AppHost.launch();
        ListView wall = AppHost.waitFor(() -> {
            ListView list = (ListView) main.findViewById(R.id.listView1);
            // the header and the loading footer are there before any post arrives
            return list != null && list.getCount() > 2 ? list : null;
        });
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        ListView drawer = (ListView) main.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getCount(); i++) {
            System.out.println("Drawer: " + drawer.getItemAtPosition(i));
        }
        TextView name = (TextView) wall.findViewById(R.id.profileName);
        System.out.println("Wall header: " + (name == null ? "" : name.getText()));
        ListAdapter posts = wall.getAdapter();
        for (int i = 0; i < posts.getCount(); i++) {
            if (posts.getItem(i) instanceof Post) {
                System.out.println("Post: " + ((Post) posts.getItem(i)).Title);
            }
        }
        System.out.println("Screen: " + AppHost.screenshot(main, "start").getAbsolutePath());
    }
}
