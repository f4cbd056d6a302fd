/*
 * Receives the server's answer to the create-post request made on submit. onSuccess does nothing;
 * onFailure gets both the error and the response text and does all the work: it closes the
 * progress dialog, then either shows the error or parses the response as a Post and closes the
 * screen, handing any photos to UploadService under the new post's id.
 */
package com.norrolor.personal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.norrolor.android.ErrorHandler;
import com.norrolor.android.ResponseCallback;
import com.norrolor.personal.media.MediaUtils;
import com.norrolor.personal.model.Post;
import com.google.gson.Gson;

import java.util.ArrayList;

final class PostUploadCallback implements ResponseCallback {
    final CreatePostFragment fragment;

    PostUploadCallback(final CreatePostFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(final Exception error, final Object data) {
        // do nothing
    }

    @Override
    public final void onFailure(final Exception error, final Object data) {
        final String result = (String) data;
        if (fragment.progressDialog != null) {
            fragment.progressDialog.dismiss();
        }

        if (error == null) {
            // With no error but an empty response, nothing further happens and the screen stays
            // open.
            if (!TextUtils.isEmpty(result)) {
                final Gson gson = new Gson();
                final Post post = gson.fromJson(result, Post.class);
                final String id = post.PostId;
                // The grid's child view count, not photoUris, decides whether photos exist; zero
                // means a post with only text or a place.
                if (fragment.photoGrid.getChildCount() == 0) {
                    fragment.getActivity().setResult(Activity.RESULT_OK);
                    final Intent intent = new Intent();
                    // The broadcast action is the package name plus ".wallrefresh", so for a
                    // package named a.b it is a.b.wallrefresh.
                    intent.setAction(fragment.getActivity()
                            .getApplicationContext().getPackageName()
                            + ".wallrefresh");
                    fragment.getActivity().sendBroadcast(intent);
                    fragment.getActivity().finish();
                } else {
                    // Each URI becomes a file path for the service, and the post id ties the
                    // uploaded photos to the post just created.
                    final ArrayList<String> pathList = new ArrayList<String>(
                            fragment.photoUris.size());
                    for (final Uri uri : fragment.photoUris) {
                        pathList.add(MediaUtils.getPathFromUri(fragment.getActivity(), uri));
                    }
                    final Intent intent = new Intent(fragment.getActivity(),
                            UploadService.class);
                    intent.putExtra("id", id);
                    intent.putStringArrayListExtra("path_list", pathList);
                    fragment.getActivity().startService(intent);
                    fragment.getActivity().setResult(Activity.RESULT_OK);
                    fragment.getActivity().finish();
                }

            }
        } else {
            ErrorHandler.showError(fragment.getActivity(), error);
        }
    }
}
