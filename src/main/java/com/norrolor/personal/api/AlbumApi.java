/*
 * Requests one page of photo albums from the app's Photo service with the user access token. The
 * callback is passed to ApiClient together with a type token for List<Post>.
 */
package com.norrolor.personal.api;

import android.content.Context;

import com.norrolor.android.ApiClient;
import com.norrolor.android.ResponseCallback;
import com.norrolor.android.TokenStore;
import com.norrolor.personal.ApiConfig;
import com.norrolor.personal.model.Post;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AlbumApi {
    private static final String photoUrl = ApiConfig.serverUrl + ApiConfig.servicePath + "/" + ApiConfig.appId + "/Photo/";

    public static void getAlbums(Context context, ResponseCallback<List<Post>> callback, int skip) {
        String url = photoUrl + "Albums?";
        Map<String, Object> params = new HashMap<String, Object>();
        // take is fixed at 20, so skip should advance by 20 per page: 0, 20, 40.
        params.put("take", 20);
        params.put("skip", skip);
        params.put("accessToken", TokenStore.getUserAccessToken(context));
        ApiClient.requestWithTypeToken(context, url, params, new AlbumListTypeToken(), callback);
    }
}
