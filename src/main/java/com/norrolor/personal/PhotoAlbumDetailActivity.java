/*
 * Opens with the album's photos and name packed into the intent. The base host adds a
 * PhotoGridFragment built from those extras, and the screen title is taken from the name.
 */
package com.norrolor.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.google.gson.Gson;
import com.norrolor.personal.model.Photo;

import java.util.ArrayList;

/**
 * Photo grid of one album, titled with the album's name.
 */
public final class PhotoAlbumDetailActivity extends FragmentHostActivity {

    public static void start(Context context, ArrayList<Photo> photos, String title) {
        Intent intent = new Intent(context, PhotoAlbumDetailActivity.class);
        // PhotoGridFragment reads the photos as JSON under "extra".
        intent.putExtra("extra", new Gson().toJson(photos));
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has set the layout and, on a first start, added the fragment.
        setTitle(getIntent().getStringExtra("title"));
    }

    @Override
    protected Fragment createFragment() {
        // The whole extras bundle goes to the fragment, so it gets the title along with the
        // photos.
        return PhotoGridFragment.newInstance(getIntent().getExtras());
    }
}
