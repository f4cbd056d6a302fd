/*
 * Screen for composing a post from text, an optional place and optional photos. onCreateView finds
 * the views and shows the current user's profile photo, then onViewCreated attaches one shared
 * click listener to the four buttons; the helper listeners in this package read and write the
 * fragment's package-private fields directly. Activities started for a location (request 5555),
 * gallery photos (100) or a camera shot (1) report back through onActivityResult, which updates
 * selectedPlace or photoUris and redraws the location row or photo grid.
 */
package com.norrolor.personal;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrolor.android.ImageLoader;
import com.norrolor.android.CurrentUser;
import com.norrolor.personal.model.GooglePlace;
import com.norrolor.personal.model.User;
import com.norrolor.personal.widget.ExpandableHeightGridView;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class CreatePostFragment extends Fragment {

    /**
     * Package-private so the listener classes can compare clicked view ids against these buttons
     * and read the typed text.
     */
    View cancelButton;
    View submitButton;
    EditText statusInput;
    /**
     * Set by the submit handler and dismissed by PostUploadCallback once the server answers.
     */
    ProgressDialog progressDialog;

    View addPhotoButton;
    View addLocationButton;

    View locationLayout;
    ExpandableHeightGridView photoGrid;

    /**
     * One listener serves all four buttons and tells them apart by view id.
     */
    private final View.OnClickListener clickListener = new PostWallClickListener(this);

    private TextView locationText;
    private ImageView profileImage;

    /**
     * Null until a place comes back from the location screen; set back to null by the
     * remove-location button.
     */
    GooglePlace selectedPlace = null;
    /**
     * Read by the photo grid adapter and by the upload callback; camera URIs are added before the
     * camera opens, gallery URIs after the gallery returns.
     */
    final ArrayList<Uri> photoUris = new ArrayList<Uri>();

    public static Fragment newInstance() {
        return new CreatePostFragment();
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
            final ViewGroup container, final Bundle savedInstanceState) {
        container.setBackgroundColor(Color.WHITE);
        final View v = inflater.inflate(LayoutRes.fragment_post_wall, container,
                false);
        setHasOptionsMenu(true);
        profileImage = (ImageView) v.findViewById(ViewIds.profileImage);
        statusInput = (EditText) v.findViewById(ViewIds.status);
        cancelButton = v.findViewById(ViewIds.cancel);
        submitButton = v.findViewById(ViewIds.submit);
        addPhotoButton = v.findViewById(ViewIds.add_photo);
        addLocationButton = v.findViewById(ViewIds.add_location);
        locationLayout = v.findViewById(ViewIds.locationLayout);
        locationText = (TextView) locationLayout.findViewById(ViewIds.location);
        photoGrid = (ExpandableHeightGridView) v
                .findViewById(ViewIds.photoLayout);
        photoGrid.setExpanded(true);
        final User user = CurrentUser.getUser(getActivity());
        // The profile image is only loaded when a user is stored and has a non-empty photo URL;
        // otherwise the layout's own image stays.
        if (user != null && !TextUtils.isEmpty(user.ProfilePhotoUrl)) {
            ImageLoader.displayImage(profileImage, user.ProfilePhotoUrl);
        }
        return v;
    }

    @Override
    public final void onViewCreated(final View view,
            final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are attached here, after onCreateView has filled the button fields.
        cancelButton.setOnClickListener(clickListener);
        submitButton.setOnClickListener(clickListener);
        addLocationButton.setOnClickListener(clickListener);
        addPhotoButton.setOnClickListener(clickListener);
    }

    @Override
    public final void onActivityResult(final int requestCode,
            final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 5555 is the location request; the chosen place arrives as JSON in the "extras" string
        // and is parsed back into a GooglePlace.
        if (requestCode == 5555) {
            if (resultCode == Activity.RESULT_OK) {
                final String result = data.getExtras().getString("extras");
                selectedPlace = new Gson().fromJson(result, GooglePlace.class);

                final GooglePlace place = selectedPlace;
                locationText.setText(place.getFullAddress());
                locationLayout.setVisibility(View.VISIBLE);
                addLocationButton.setSelected(true);

                // The delete button inside the location row gets its listener only once a place is
                // shown, so it can hide the row again.
                locationLayout.findViewById(ViewIds.delete)
                        .setOnClickListener(
                                new RemoveLocationClickListener(this));
            }
        } else if (requestCode == 100) {
            // Request 100 is the gallery, which returns a list of URI strings; each is appended,
            // so photos picked earlier stay in the list.
            if (resultCode == Activity.RESULT_OK) {
                final ArrayList<String> origin = data
                        .getStringArrayListExtra("extras");

                for (final String thumb : origin) {
                    final Uri imageUri = Uri.parse(thumb);
                    photoUris.add(imageUri);
                    showPhotos();
                }
            }
        } else if (requestCode == 1) {
            // Request 1 is the camera; its URI was added to photoUris before launch, so a
            // successful shot only needs the grid redrawn.
            if (resultCode == Activity.RESULT_OK) {
                showPhotos();
            }
        }
    }

    /**
     * Sets a new adapter over the current photoUris, plus a click listener that removes the tapped
     * photo.
     */
    private void showPhotos() {
        photoGrid.setAdapter(new PhotoPickerAdapter(getActivity(), photoUris));
        photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
    }
}
