/*
 * Initialises the Universal Image Loader singleton once per process. Memory and disk caching are
 * the default display options, and a UriImageDownloader fetches the images.
 */
package com.norrolor.personal;

import android.app.Application;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.net.download.UriImageDownloader;

/**
 * Sets up the shared image loader, which every screen uses, before any activity starts.
 */
public final class PersonalApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .imageDownloader(new UriImageDownloader(this))
                .defaultDisplayImageOptions(options)
                .build();
        // init must run before any displayImage call, because the library refuses to work before
        // it is initialised. Application.onCreate runs before the first activity is created.
        ImageLoader.getInstance().init(config);
    }
}
