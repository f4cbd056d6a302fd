/*
 * Opens on a chosen photo from a list passed as JSON. onCreate turns the JSON back into Photo
 * objects for a PhotoPagerAdapter, shows them in a HackyViewPager and jumps to the requested page.
 * PhotoPageChangeListener is given this activity and reacts to page changes. setPhotoTitle writes
 * the caption shown below the photo.
 */
package com.norrolor.personal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.norrolor.personal.model.Photo;
import com.norrolor.personal.widget.HackyViewPager;

import java.util.ArrayList;

/**
 * Full-screen photo pager titled "n of N", with the photo's title below; a tap toggles both.
 */
public final class ViewPagerActivity extends BaseActivity {
    PhotoPagerAdapter photoAdapter;
    TextView controlsView;
    /**
     * Created once per activity, at construction, before onCreate runs.
     */
    final PhotoTapListener tapListener = new PhotoTapListener(this);

    public static void start(Context context, ArrayList<Photo> photos, int position) {
        Intent intent = new Intent(context, ViewPagerActivity.class);
        intent.putExtra("extra", new Gson().toJson(photos));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        controlsView = (TextView) findViewById(R.id.photo_title);

        ArrayList<Photo> photos = new Gson().fromJson(getIntent().getStringExtra("extra"),
                new PagerPhotoListTypeToken(this).getType());
        photoAdapter = new PhotoPagerAdapter(this, photos);

        HackyViewPager pager = (HackyViewPager) findViewById(R.id.pager);
        pager.setAdapter(photoAdapter);
        PhotoPageChangeListener pageChangeListener = new PhotoPageChangeListener(this);
        pager.addOnPageChangeListener(pageChangeListener);

        int position = getIntent().getIntExtra("position", 0);
        // A missing position extra starts on the first photo. false jumps straight to the page
        // with no scroll animation, and the pager clamps a position that lies outside the list.
        pager.setCurrentItem(position, false);
        // The pager reports no selection for the page it starts on, so the titles are set here.
        pageChangeListener.onPageSelected(position);
    }

    final void setPhotoTitle(String title) {
        controlsView.setText(title);
    }
}
