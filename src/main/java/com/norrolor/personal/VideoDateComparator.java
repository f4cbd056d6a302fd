/*
 * Orders videos newest first by their parsed CreateDate, and VideoAdapter.addVideos uses it to
 * sort.
 */
package com.norrolor.personal;

import com.norrolor.personal.media.MediaUtils;
import com.norrolor.personal.model.Video;

import java.util.Calendar;
import java.util.Comparator;

final class VideoDateComparator implements Comparator
{
	final VideoAdapter adapter;
	VideoDateComparator(VideoAdapter adapter)
	{
		this.adapter= adapter;
	}

	@Override
	public final int compare(Object object1, Object object2)
	{
		Video v1 = (Video)object1;
        Video v2 = (Video)object2;
		// Both dates are parsed on every comparison; if v1 is later than v2, compare returns -1
		// and v1 sorts ahead, and equal times give 0.
		Calendar d2 = MediaUtils.parseDateTime(v2.CreateDate);
		Calendar d1 = MediaUtils.parseDateTime(v1.CreateDate);

		// newest first
		if(d2.after(d1))
		{
			return 1;
		}
		else if(d1.after(d2))
		{
			return -1;
		}
		else
		{
			return 0;
		}
	}
}
