/*
 * Requests one page of videos from the app's Video service with the user access token. The
 * callback is passed to ApiClient with a type token for List<Video>.
 */
package com.norrolor.personal.api;

import android.content.Context;

import com.norrolor.android.ApiClient;
import com.norrolor.android.ResponseCallback;
import com.norrolor.android.TokenStore;
import com.norrolor.personal.ApiConfig;
import com.norrolor.personal.model.Video;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VideoApi {
    private static final String videoUrl = ApiConfig.serverUrl + ApiConfig.servicePath + "/" + ApiConfig.appId + "/Video/";

    public static void getVideos(Context context, ResponseCallback<List<Video>> callback, int skip) {
        String url = videoUrl + "List?";

        Map<String, Object> params = new HashMap<String, Object>();

        // Pages hold 20 items, so skip goes 0, 20, 40 for successive pages.
        params.put("take", 20);
        params.put("skip", skip);
        params.put("accessToken", TokenStore.getUserAccessToken(context));
        ApiClient.requestWithTypeToken(context, url, params, new VideoListTypeToken(), callback);
    }
}
