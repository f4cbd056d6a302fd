/*
 * Represents a post with its text, location, likes and attached photos and videos. Two posts are
 * equal when their PostId values match. Sorting puts the newest CreateDate first.
 */
package com.norrolor.personal.model;

import com.norrolor.personal.media.MediaUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class Post implements Comparable<Post> {

    public Coordinate Coordinate;

    public String CreateDate;

    public String Description;

    public boolean IsLiked;

    public String LastUpdateDate;

    public int LikesCount;

    public String PostId;

    public String Title;

    /**
     * Both lists start empty rather than null.
     */
    public ArrayList<Photo> PhotoList = new ArrayList<>();

    public ArrayList<Video> VideoList = new ArrayList<>();

    @Override
    public boolean equals(Object o) {
        boolean result = false;

        if (o == null || !(o instanceof Post)) {
            result = false;
        } else {
            Post post = (Post) o;
            // PostId must be non-null on this post, or equals throws NullPointerException.
            result = PostId.equals(post.PostId);

        }
        return result;
    }

    /**
     * Compares the other post's date against this one, reversing natural order so later dates sort
     * first. Both CreateDate values must parse, because parseDateTime returns null on failure and
     * the comparison would then throw.
     */
    @Override
    public int compareTo(Post another) {
        Calendar lhsCreateDate = MediaUtils.parseDateTime(CreateDate);
        Calendar rhsCreateDate = MediaUtils.parseDateTime(another.CreateDate);
        return rhsCreateDate.compareTo(lhsCreateDate);
    }

    public enum ContentType {
        POST(0), IMAGE(1), VIDEO(2), CHECKIN(4);

        private final int value;

        ContentType(int i) {
            value = i;
        }

        /**
         * Returns the constant with the given code, or POST for any unknown code such as 3.
         */
        public static ContentType convert(int value) {
            ContentType result = POST;
            for (ContentType type : ContentType.values()) {
                if (type.value() == value) {
                    result = type;
                    break;
                }
            }
            return result;
        }

        public final int value() {
            return value;
        }
    }

}
