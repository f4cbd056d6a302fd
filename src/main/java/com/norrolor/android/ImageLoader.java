package com.norrolor.android;

import android.widget.ImageView;

import com.a.a.b.f;

public final class ImageLoader {
	/**
	 * Passes the call straight to the shared loader instance.
	 */
	public static void displayImage(ImageView imageView, String url) {
		f.a().a(url, imageView);
	}
}
