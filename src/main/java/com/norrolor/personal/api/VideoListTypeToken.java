/*
 * Gson type token capturing List<Video> for video list responses.
 */
package com.norrolor.personal.api;

import com.norrolor.personal.model.Video;

import java.util.List;

final class VideoListTypeToken extends com.google.gson.reflect.TypeToken<List<Video>> {
}
