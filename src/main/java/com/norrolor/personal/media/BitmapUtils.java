package com.norrolor.personal.media;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Static helpers that decode photo files and turn them upright.
 */
public final class BitmapUtils {

    /**
     * Decodes the file, halving it while the longer side stays at least 1024 pixels, so a large
     * photo is not held in memory at full size before it is resized.
     */
    public static Bitmap decodeFile(File file) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so no pixel memory is allocated.
        options.inJustDecodeBounds = true;
        FileInputStream in = new FileInputStream(file);
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        int longerSide = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // Example: a 4000 px side moves to 2 (2000 px). At 4, 1000 is below 1024, so decoding uses
        // 2 and gives 2000 px.
        while (longerSide / (options.inSampleSize * 2) >= 1024) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        in = new FileInputStream(file);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        // decodeStream signals undecodable data with null, not an exception.
        if (bitmap == null) {
            throw new IOException("Cannot decode image : " + file.getPath());
        }
        return bitmap;
    }

    /**
     * The rotation that turns the stored pixels upright, from the file's EXIF orientation.
     */
    public static Matrix getOrientationMatrix(String path) throws IOException {
        Matrix matrix = new Matrix();
        int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL);
        // Mirrored and unknown orientations keep the identity matrix.
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        }
        return matrix;
    }

    /**
     * Returns the bitmap itself for an identity matrix, otherwise a transformed copy.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, Matrix matrix) {
        if (matrix.isIdentity()) {
            return bitmap;
        }
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The input is recycled, so callers must use only the returned bitmap after a rotation.
        bitmap.recycle();
        return rotated;
    }
}
