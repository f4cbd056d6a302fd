/*
 * Holds an RSS entry's id, type, URL and dates.
 */
package com.norrolor.personal.model;

public class Rss {

    public String CreateDate;

    public String LastUpdateDate;

    public String RssId;

    public Integer Type;

    public String Url;
}
