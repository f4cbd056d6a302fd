/*
 * Picks one cache directory when constructed and maps each URL to a file inside it, which
 * ImageLoader uses to store downloaded images. When external storage is mounted the directory is a
 * hidden ".temp" folder at its root; otherwise it is the app's own cache directory. A newly
 * created directory also gets an empty ".nomedia" file, which tells Android's media scanner to
 * skip it.
 */
package com.norrolor.personal.puzzle;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;

public final class DiskCache {
    private File dir;
    private String dirName = "temp";
    final long maxAgeMillis = 604800000; // milliseconds in a week

    public DiskCache(Context context) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            dir = new File(Environment.getExternalStorageDirectory(), "." + dirName);
        } else {
            dir = context.getCacheDir();
        }

        if (!dir.exists()) {
            dir.mkdirs();

            // The marker is written only when the directory did not exist before, so a directory
            // that is already there is left as it is.
            File nomedia = new File(dir.getAbsolutePath(), ".nomedia");

            try {
                nomedia.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public final File getCacheFile(String url) {
        String fileName;
        try {
            fileName = URLEncoder.encode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Falls back to the current time as the name, which will not match the same URL on a
            // later lookup.
            Calendar c = Calendar.getInstance();
            fileName = String.valueOf(c.getTimeInMillis());
            e.printStackTrace();
        }
        return new File(dir, fileName);
    }
}
