/*
 * Holds one photo's id, title, and full and thumbnail URLs.
 */
package com.norrolor.personal.model;

public class Photo {

    public String PhotoId;

    public String ThumbnailUrl;

    public String Title;

    public String Url;

}
