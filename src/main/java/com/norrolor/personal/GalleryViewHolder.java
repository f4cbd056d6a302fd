/*
 * Cache of a gallery row's image and selection-indicator views, kept in the row's tag by
 * GalleryAdapter so rebinding skips view lookups.
 */
package com.norrolor.personal;

import android.view.View;
import android.widget.ImageView;

public final class GalleryViewHolder
{
    final GalleryAdapter adapter;
	ImageView imageView;
	View selectedView;
	
	public GalleryViewHolder(GalleryAdapter adapter)
	{
		this.adapter = adapter;
	}
}
