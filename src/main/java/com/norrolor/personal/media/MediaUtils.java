/*
 * Static helpers that convert a fixed thumbnail size to pixels, parse ISO 8601 date-time text into
 * a Calendar, and resolve a content URI to a file path.
 */
package com.norrolor.personal.media;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;

import java.util.Calendar;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;

public final class MediaUtils {

    /**
     * Converts 180 dp to pixels for the current screen density; at a density of 2.0 this returns
     * 360.
     */
    public static int getThumbnailSize(Context context) {
        int thumbnailSize = 180;
        final Resources r = context.getResources();
        thumbnailSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                thumbnailSize,
                r.getDisplayMetrics());
        return thumbnailSize;
    }

    /**
     * Removes all spaces, then tries the ISO format with milliseconds and, if that fails, the
     * format without them; returns null when neither matches. The input must not be null, since
     * replace is called on it directly.
     */
    public static Calendar parseDateTime(String rawDateTime) {
        Calendar calResult = null;
        DateTime dt = null;
        String strRawDateTime = rawDateTime.replace(" ", "");//remove whitespaces
        DateTimeFormatter dateFormatter = ISODateTimeFormat.dateTime();
        try {
            dt = dateFormatter.parseDateTime(strRawDateTime);
        } catch (Exception ex) {

        }
        if (dt == null) {
            dateFormatter = ISODateTimeFormat.dateTimeNoMillis();
            try {
                dt = dateFormatter.parseDateTime(strRawDateTime);
            } catch (Exception ex) {

            }
        }
        if (dt != null) {
            calResult = dt.toCalendar(Locale.US);
        }
        return calResult;
    }

    /**
     * Queries the media store's DATA column for the URI and returns the first row's path. If the
     * query fails or yields an empty path, it falls back to the URI's own path. It returns null
     * only when context is null.
     */
    public static String getPathFromUri(Context context, Uri imageUri) {
        String requestedFilePath = null;
        if (context != null) {
            try {
                String[] proj = {MediaStore.Images.Media.DATA};
                android.support.v4.content.CursorLoader loader = new android.support.v4.content.CursorLoader(context, imageUri, proj, null, null, null);
                // loadInBackground runs the query synchronously on whatever thread calls this
                // method.
                Cursor cursor = loader.loadInBackground();

                if (cursor != null) {
                    try {
                        // Column index of the file path.
                        int columnIndex =
                                cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                        cursor.moveToFirst();
                        requestedFilePath = cursor
                                .getString(columnIndex);
                    } finally {
                        cursor.close();
                    }
                }

            } catch (Exception e) {

                // The failure is printed and swallowed, so the fallback below still runs.
                e.printStackTrace();
            }

            if (TextUtils.isEmpty(requestedFilePath)) {
                requestedFilePath = imageUri.getPath();
            }
        }
        return requestedFilePath;
    }
}
