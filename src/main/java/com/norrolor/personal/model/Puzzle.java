/*
 * Holds a puzzle image's full-size and thumbnail URLs.
 */
package com.norrolor.personal.model;

public class Puzzle {

    public String ImageUrl;

    public String ThumbnailUrl;

}
