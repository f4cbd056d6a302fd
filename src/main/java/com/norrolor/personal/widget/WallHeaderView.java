/*
 * Header at the top of the wall, inflated from wall_header into this vertical layout. setUser
 * fills in the name and loads the profile and cover pictures through the app's ImageLoader.
 */
package com.norrolor.personal.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrolor.android.ImageLoader;
import com.norrolor.personal.R;
import com.norrolor.personal.model.User;

/**
 * Header of the wall: the user's cover image, profile photo and name.
 */
public final class WallHeaderView extends LinearLayout {
    private ImageView coverImage;
    private ImageView profileImage;
    private TextView profileName;

    public WallHeaderView(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.wall_header, this);
        setOrientation(LinearLayout.VERTICAL);
        coverImage = (ImageView) findViewById(R.id.profileImageBg);
        profileImage = (ImageView) findViewById(R.id.profileImage);
        profileName = (TextView) findViewById(R.id.profileName);
    }

    /**
     * user must not be null. A second call rebinds all three views with the new user's data.
     */
    public final void setUser(User user) {
        profileName.setText(user.Name);
        ImageLoader.displayImage(profileImage, user.ProfilePhotoUrl);
        ImageLoader.displayImage(coverImage, user.CoverImageUrl);
    }
}
