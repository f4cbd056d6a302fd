/*
 * Opens an InputStream for an image URI by dispatching on its scheme. HTTP and HTTPS go through
 * HttpURLConnection with redirects followed, files and assets open by path, content URIs go
 * through the ContentResolver, and a drawable resource has its bitmap re-encoded as PNG in memory.
 * Network and file streams are wrapped in 32 KB buffers, and the caller owns the returned stream.
 * Any other scheme throws UnsupportedOperationException.
 */
package com.nostra13.universalimageloader.net.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import com.nostra13.universalimageloader.core.download.ImageDownloader;

public final class UriImageDownloader implements ImageDownloader {
	protected final Context context;
	protected final int connectTimeout;
	protected final int readTimeout;

	public UriImageDownloader(Context context) {
		// Only the application context is kept, so the downloader holds no reference to an
		// Activity passed in.
		this.context = context.getApplicationContext();
		// Timeouts are in milliseconds: 5 s to connect and 20 s for reads.
		this.connectTimeout = 5000;
		this.readTimeout = 20000;
	}

	@Override
	public final InputStream getStream(String imageUri, Object extra)
			throws IOException {
		InputStream is;
		switch (Scheme.ofUri(imageUri)) {
		case HTTP:
		case HTTPS:
			HttpURLConnection conn = openConnection(imageUri);
			int redirectCount = 0;
			// follow up to 5 redirects (3xx responses)
			while (conn.getResponseCode() / 100 == 3
					&& redirectCount < 5) {
				// Each hop re-encodes the Location header and opens a fresh connection with the
				// same timeouts, after closing the one it leaves.
				String location = conn.getHeaderField("Location");
				conn.disconnect();
				conn = openConnection(location);
				redirectCount++;
			}
			is = new BufferedInputStream(conn.getInputStream(), 32 * 1024);
			break;
		case FILE:
			// crop strips the scheme prefix, leaving the plain file path.
			String filePath = Scheme.FILE.crop(imageUri);
			is = new BufferedInputStream(new FileInputStream(filePath),
					32 * 1024);
			break;
		case CONTENT:
			is = context.getContentResolver().openInputStream(
					Uri.parse(imageUri));
			break;
		case ASSETS:
			String filePathInAssets = Scheme.ASSETS
					.crop(imageUri);
			is = context.getAssets().open(filePathInAssets);
			break;
		case DRAWABLE:
			String drawableIdString = Scheme.DRAWABLE
					.crop(imageUri);
			// The text after the scheme must be a decimal resource id, or parseInt throws
			// NumberFormatException.
			int drawableId = Integer.parseInt(drawableIdString);
			BitmapDrawable bitmapDrawable = (BitmapDrawable) context
					.getResources().getDrawable(drawableId);
			Bitmap bitmap = bitmapDrawable.getBitmap();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument 0 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
			is = new ByteArrayInputStream(baos.toByteArray());
			break;
		default:
			throw new UnsupportedOperationException(
					String.format(
							"UIL doesn't support scheme(protocol) by default [%s]. "
									+ "You should implement this support yourself (BaseImageDownloader.getStreamFromOtherSource(...))",
							imageUri));
		}
		return is;
	}

	private HttpURLConnection openConnection(String url) throws IOException {
		// Percent-encodes characters outside the allowed set, which keeps URL separators and
		// existing %XX escapes intact. A URL with spaces or non-ASCII text therefore becomes
		// valid, and one already encoded is not encoded twice.
		final String safeUri = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
		URL urlObj = new URL(safeUri);
		HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
		conn.setConnectTimeout(connectTimeout);
		conn.setReadTimeout(readTimeout);
		return conn;
	}
}
