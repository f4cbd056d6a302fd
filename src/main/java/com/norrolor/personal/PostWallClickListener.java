/*
 * Dispatches clicks from the compose screen's four buttons by comparing view ids: cancel closes
 * the activity, submit checks for content and sends the post, add-photo offers Camera or Gallery,
 * and add-location opens LocationActivity for a result.
 */
package com.norrolor.personal;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.norrolor.personal.api.PostApi;
import com.norrolor.personal.model.Coordinate;

final class PostWallClickListener implements View.OnClickListener {
    final CreatePostFragment fragment;

    PostWallClickListener(final CreatePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View v) {
        if (fragment.cancelButton.getId() == v.getId()) {
            fragment.getActivity().finish();
        } else if (fragment.submitButton.getId() == v.getId()) {
            // Submit needs at least one of trimmed text, a place or a photo; for example "   "
            // alone trims to empty and, with no place or photo, only shows a toast.
            if (!TextUtils.isEmpty(fragment.statusInput.getText().toString().trim())
                    || fragment.selectedPlace != null
                    || !fragment.photoUris.isEmpty()) {
                Coordinate coordinate = null;
                String placeName = null;
                final String message = fragment.statusInput.getText().toString().trim();
                if (fragment.selectedPlace != null) {
                    placeName = fragment.selectedPlace.getPlaceName();
                    coordinate = fragment.selectedPlace.getCoordinate();
                }

                // The flag is 1 when the photo grid shows any child view, the same test
                // PostUploadCallback uses to decide whether to start UploadService.
                final int hasImage = fragment.photoGrid.getChildCount() != 0 ? 1 : 0;
                // Stored on the fragment so PostUploadCallback can dismiss it; the last argument
                // lets the user cancel the dialog with back.
                fragment.progressDialog = ProgressDialog.show(fragment.getActivity(),
                        "", "Loading...", false, true);
                PostApi.createPost(fragment.getActivity(),
                        new PostUploadCallback(fragment), message, coordinate,
                        placeName, hasImage);
            } else {
                Toast.makeText(fragment.getActivity(), "No Content to post",
                        Toast.LENGTH_SHORT).show();
            }
        } else if (fragment.addPhotoButton.getId() == v.getId()) {
            // Item order matters: ImageSourceDialogListener treats index 0 as the camera and any
            // other index as the gallery.
            final String[] imageSources = new String[] { "Camera", "Gallery" };
            final AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getActivity());
            dialog.setTitle("Add Picture");
            dialog.setItems(imageSources, new ImageSourceDialogListener(fragment));
            dialog.setNeutralButton("Cancel", null);
            dialog.show();

        } else if (fragment.addLocationButton.getId() == v.getId()) {
            final Intent intent = new Intent(fragment.getActivity(),
                    LocationActivity.class);
            // 5555 must match the location branch in CreatePostFragment.onActivityResult.
            fragment.startActivityForResult(intent, 5555);
        }
    }
}
