package com.norrolor.personal.model;

import android.net.Uri;

/**
 * One image entry with its selection state, file path and Uri.
 */
public class CustomGallery {
    /**
     * The selected property.
     */
    public boolean isSelected = false;
    /**
     * The sdcard image path.
     */
    public String sdcardPath;

    public Uri uri;
}
