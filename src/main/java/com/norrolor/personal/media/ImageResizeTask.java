/*
 * Resizes an image file on a background thread so that its longer side becomes 1024 pixels,
 * correcting its orientation first, and overwrites the same file with a JPEG. doInBackground runs
 * resizeImage, which stores any I/O failure in error. onPostExecute then hands that error to the
 * callback on the main thread, or null when the file was rewritten.
 */
package com.norrolor.personal.media;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageResizeTask extends AsyncTask {

    /**
     * Set by resizeImage on the worker thread and read by onPostExecute after it; stays null when
     * resizing succeeds.
     */
    Exception error = null;
    final ResizeCallback callback;
    final String path;

    public ImageResizeTask(String path, ResizeCallback callback) {
        this.path = path;
        this.callback = callback;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return resizeImage();
    }

    @Override
    protected final void onPostExecute(Object result) {
        // onError is called after every run, so a null argument means success.
        if (callback != null) {
            callback.onError(error);
        }
    }

    private Void resizeImage() {
        Bitmap newBitmap = null;
        File originalFile = new File(path);
        try {

            Bitmap originalBitmap = BitmapUtils.decodeFile(originalFile);
            originalBitmap = BitmapUtils.rotateBitmap(originalBitmap, BitmapUtils.getOrientationMatrix(path));
            int width = originalBitmap.getWidth();
            int height = originalBitmap.getHeight();
            // Uses the smaller factor so both sides fit within 1024. A 4000 by 3000 image gives
            // factors 0.256 and about 0.341, so 0.256 is used and the result is 1024 by 768;
            // smaller images are enlarged the same way.
            float factorW = 1024 / (float) width;
            float factorH = 1024 / (float) height;
            float factorToUse = (factorW < factorH) ? factorW : factorH;
            newBitmap = Bitmap.createScaledBitmap(originalBitmap, (int) (width * factorToUse), (int) (height * factorToUse), true);
            // Opening the stream truncates the original file, which is then replaced by the scaled
            // JPEG at quality 90.
            FileOutputStream fOut = new FileOutputStream(originalFile);
            try {
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, fOut);
                fOut.flush();
            } finally {
                fOut.close();
            }
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            error = ex;
        } catch (IOException e) {
            e.printStackTrace();
            error = e;
        }
        return null;
    }
}
