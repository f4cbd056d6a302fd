// Stand-in for the platform's media store (the content provider behind MediaStore), which Robolectric
// does not have. The device's images are the files in external storage's DCIM folder, in name order:
// image n has _id n and its file path as _data. A query of Images.Media.EXTERNAL_CONTENT_URI lists
// them (newest first for "_id DESC"), a query of one image's uri gives its row, and opening that uri
// reads the file. A run registers it with
// Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY).
package com.norrolor.stub.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class MediaStoreProvider extends ContentProvider {

    /** The folder whose files are the device's images. */
    public static File folder() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        folder.mkdirs();
        return folder;
    }

    private static File[] images() {
        File[] files = folder().listFiles();
        Arrays.sort(files);
        return files;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        File[] images = images();
        List<Integer> ids = new ArrayList<>();
        if (TextUtils.isDigitsOnly(uri.getLastPathSegment())) {
            ids.add(Integer.parseInt(uri.getLastPathSegment()));
        } else {
            for (int id = 1; id <= images.length; id++) ids.add(id);
        }
        if (sortOrder != null && sortOrder.toUpperCase().endsWith("DESC")) Collections.reverse(ids);
        String[] columns = projection != null ? projection : new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        for (int id : ids) {
            if (id < 1 || id > images.length) continue;
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String column : columns) {
                row.add(column.equals(MediaStore.Images.Media._ID) ? (Object) id : images[id - 1].getPath());
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File[] images = images();
        int id = TextUtils.isDigitsOnly(uri.getLastPathSegment()) ? Integer.parseInt(uri.getLastPathSegment()) : 0;
        if (id < 1 || id > images.length) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(images[id - 1], ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Writes throw in this stub, while the real media store accepts inserts, updates and
        // deletes.
        throw new UnsupportedOperationException("The media store stand-in is read-only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The media store stand-in is read-only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The media store stand-in is read-only");
    }
}
