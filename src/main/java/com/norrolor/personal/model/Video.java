/*
 * Holds a video's metadata and URLs; two videos are equal when their VideoId values match.
 */
package com.norrolor.personal.model;

public class Video {

    public String CreateDate;
    public int Type;
    public String ThumbnailUrl;
    public String Title;
    public String Url;
    public String VideoId;

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o == null || !(o instanceof Video)) {
            result = false;
        } else {
            Video video = (Video) o;
            // VideoId must be non-null on this instance, or equals throws.
            result = VideoId.equals(video.VideoId);

        }
        return result;
    }

}
