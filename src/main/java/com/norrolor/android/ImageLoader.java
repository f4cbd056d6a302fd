/*
 * Forwards to the Universal Image Loader singleton, which takes the URL before the view.
 */
package com.norrolor.android;

import android.widget.ImageView;

public final class ImageLoader {
	public static void displayImage(ImageView imageView, String url) {
		com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, imageView);
	}
}
