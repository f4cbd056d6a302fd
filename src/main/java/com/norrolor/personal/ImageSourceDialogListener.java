/*
 * Handles the choice in the add-picture dialog, whose items are Camera at index 0 and Gallery at
 * index 1. Camera launches an image-capture activity told to write into a new file in the cache
 * directory, recording that file's URI in the fragment first; any other index opens
 * GalleryActivity. Both are started through the fragment with request codes 1 and 100, which its
 * onActivityResult matches.
 */
package com.norrolor.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

final class ImageSourceDialogListener implements DialogInterface.OnClickListener {
    final CreatePostFragment fragment;

    ImageSourceDialogListener(final CreatePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (which == 0) {
            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            final File cacheDir = StorageUtils
                    .getCacheDirectory(fragment.getActivity());
            // Each capture gets its own cache file, so a second camera photo keeps the first.
            final Uri photoUri = Uri.fromFile(new File(cacheDir, "my_photo_" + System.currentTimeMillis() + ".jpg"));
            // Added before launch because onActivityResult for request 1 reads nothing from the
            // result and only redraws the grid from photoUris.
            fragment.photoUris.add(photoUri);

            try {
                intent.putExtra("outputFormat",
                        Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                fragment.startActivityForResult(intent, 1);
            } catch (final Exception e) {
                Toast.makeText(fragment.getActivity(), "Camera failed to open",
                        Toast.LENGTH_SHORT).show();
            }

        } else {
            final Intent intent = new Intent(fragment.getActivity(),
                    GalleryActivity.class);
            fragment.startActivityForResult(intent, 100);
        }
    }
}
