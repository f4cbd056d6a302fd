/*
 * Discards upload progress; uploadFile uses it when the caller passes none.
 */
package com.norrolor.android;

import com.koushikdutta.ion.ProgressCallback;

final class NoOpProgressCallback implements ProgressCallback {
    @Override
    public void onProgress(int downloaded, int total) {

    }
}
