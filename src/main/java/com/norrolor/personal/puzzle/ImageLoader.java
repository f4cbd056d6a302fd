/*
 * Loads a Bitmap from a local path or an http(s) URL, shrunk by a power of two toward the
 * configured size. Local paths are decoded straight from the file. Remote images are first looked
 * up in DiskCache; on a miss the image is downloaded into the cache file and then decoded from
 * disk. Both paths make two decode passes: one reads only the dimensions and one decodes with the
 * chosen sample size.
 */
package com.norrolor.personal.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.TrustManager;

public final class ImageLoader {
    private boolean debug = false;
    int unsetValue = -1;
    int defaultSize = 300;
    TrustManager[] trustManagers = new TrustManager[]{new PlatformTrustManager(this)};
    Context context;
    DiskCache cache;
    ExecutorService executor;
    int size;


    public ImageLoader(Context _context, int _size) {
        context = _context;
        cache = new DiskCache(_context);
        executor = Executors.newFixedThreadPool(5);
        size = _size;
        // A size of 0 falls back to 300 pixels; any other value, negative included, is kept.
        if (_size == 0) size = defaultSize;
    }

    public final Bitmap loadImage(String uri) {
        Bitmap bitmap = null;

        if (uri.startsWith("file://") || !(uri.startsWith("http://") || uri.startsWith("https://"))) {
            String filePath = uri.replace("file://", "");
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);

            // Halve the dimensions while both sides stay at or above the target size
            int scale = 1;
            int width = options.outWidth;
            int height = options.outHeight;
            // Stops before either side would drop below size. For a 1600x1200 image and size 300:
            // 800x600 gives scale 2, 400x300 gives scale 4, and 200x150 fails the test, so the
            // sample size is 4.
            while (width / 2 >= size && height / 2 >= size) {
                width /= 2;
                height /= 2;
                scale *= 2;
            }

            // Decode bitmap with inSampleSize set
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = scale;

            bitmap = BitmapFactory.decodeFile(filePath, decodeOptions);
        } else {
            File file = cache.getCacheFile(uri);
            // A missing or undecodable cache file comes back as null, and that null is what
            // triggers the download.
            bitmap = decodeSampled(file);

            if (bitmap == null) {
                HttpURLConnection conn;
                try {
                    URL url = new URL(uri);
                    conn = (HttpURLConnection) url.openConnection();

                    conn.setConnectTimeout(30000);
                    conn.setReadTimeout(30000);
                    conn.setInstanceFollowRedirects(true);

                    // Both streams close before the decode below, so the cache file is complete
                    // and flushed when it is read back.
                    try (InputStream is = conn.getInputStream(); OutputStream os = new FileOutputStream(file)) {
                        copyStream(is, os);
                    }
                    // Decodes from the cache file rather than the network stream, so a fresh
                    // download is sampled the same way as a cache hit.
                    bitmap = decodeSampled(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A partial download is not kept, so the next load fetches the image again.
                    file.delete();
                    bitmap = null;
                }
            }
        }

        return bitmap;
    }

    /**
     * Copies in 1 KB chunks until end of stream. A read or write error goes to the caller.
     */
    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] stuff = new byte[1024];
        int read = 0;
        while ((read = input.read(stuff, 0, stuff.length)) != -1)
            output.write(stuff, 0, read);
    }

    /**
     * Returns null when the file cannot be opened or read, since the IOException is caught here.
     */
    private Bitmap decodeSampled(File f) {
        Bitmap b = null;
        // Only asks the runtime to collect garbage before a large bitmap is allocated; the runtime
        // may ignore the request.
        System.gc();
        try {
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // Each pass opens its own stream because the bounds pass reads the first stream and
            // leaves it consumed.
            try (FileInputStream in = new FileInputStream(f)) {
                BitmapFactory.decodeStream(in, null, options);
            }

            // Halve the dimensions while both sides stay at or above the target size
            int scale = 1;
            int width = options.outWidth;
            int height = options.outHeight;
            while (width / 2 >= size && height / 2 >= size) {
                width /= 2;
                height /= 2;
                scale *= 2;
            }

            // Decode bitmap with inSampleSize set
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = scale;

            System.gc();
            try (FileInputStream in = new FileInputStream(f)) {
                b = BitmapFactory.decodeStream(in, null, decodeOptions);
            }
        } catch (IOException e) {

        }
        return b;
    }
}
