package com.norrolor.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norrolor.personal.model.Video;
import com.norrolor.personal.widget.VideoItemView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Adapter over a shared list of videos, which it mutates in place. The fragment's list and this
 * adapter are the same object.
 */
public final class VideoAdapter extends ArrayAdapter {

	ArrayList<Video> videos;
	
	@Override
	public final Object getItem(int position) {
		return getVideoAt(position);
	}

	public VideoAdapter(Context context, ArrayList<Video> videos) {
		// Item layout 0 is never used, because getView builds a VideoItemView itself.
		super(context, 0);
		this.videos = videos;
	}

	public final void addVideos(ArrayList<Video> videos) {
		for( Video video: videos)
		{
			// contains depends on Video.equals, so duplicates are skipped only as far as equals
			// recognises them. Each check scans the whole list.
			if(this.videos.contains(video) == false ) this.videos.add( video );
		}
        // The full list is re-sorted newest first after every page is merged.
        Collections.sort( this.videos, new VideoDateComparator(this));
		
		this.notifyDataSetChanged();
	}

	@Override
	public final int getCount() {
		return videos.size();
	}

	private Video getVideoAt(int position) {
        return videos.get(position);
	}

	@Override
	public final View getView(int position, View convertView, final ViewGroup parent)
	{
		// Get a View that displays the data at the specified position in the
		// data set. You can either create a View manually or inflate it from
		// an XML layout file. When the View is inflated, the parent View
		// (GridView, ListView...) will apply default layout parameters
		// unless you use
		// LayoutInflater.inflate(int, android.view.ViewGroup, boolean)
		// to specify a root view and to prevent attachment to the root.
		VideoItemView videoView;
		if (convertView == null) {
			videoView = new VideoItemView( this.getContext());
		} else {
			// Recycled views are assumed to be VideoItemView, since this adapter only ever creates
			// that type.
			videoView = (VideoItemView) convertView;
		}
		videoView.setVideo(getVideoAt(position));

		return videoView;
	}
}
