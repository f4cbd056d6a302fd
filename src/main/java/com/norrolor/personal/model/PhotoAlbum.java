/*
 * Holds an album entry's count, photo id, title and URLs as text.
 */
package com.norrolor.personal.model;

public class PhotoAlbum {
        public String Count;

        public String PhotoId;

        public String ThumbnailUrl;

        public String Title;

        public String Url;

}
