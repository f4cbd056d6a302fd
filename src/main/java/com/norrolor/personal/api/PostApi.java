/*
 * Wraps the app's post endpoints. Listing, liking and unliking use the user access token, while
 * creating, deleting and uploading photos use the app access token. Create and upload check for an
 * app token first and report a failure to the callback instead of sending a request when it is
 * missing. Like and unlike take no callback, so their outcome is not reported.
 */
package com.norrolor.personal.api;

import android.content.Context;
import android.text.TextUtils;

import com.norrolor.android.ApiClient;
import com.norrolor.android.HttpMethod;
import com.norrolor.android.ResponseCallback;
import com.norrolor.android.TokenStore;
import com.norrolor.personal.ApiConfig;
import com.norrolor.personal.model.Coordinate;
import com.norrolor.personal.model.Post;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.ProgressCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PostApi {
    private static final String postUrl = ApiConfig.serverUrl + ApiConfig.servicePath + "/" + ApiConfig.appId + "/";

    public static void getPosts(Context context, ResponseCallback<List<Post>> callback, int skip) {
        String url = postUrl + "Post/List?";
        Map<String, Object> params = new HashMap<String, Object>();
        // With take at 15, successive pages start at skip 0, 15 and 30.
        params.put("take", 15);
        params.put("skip", skip);
        params.put("accessToken", TokenStore.getUserAccessToken(context));
        ApiClient.requestWithTypeToken(context, url, params, new PostListTypeToken(), callback);
    }

    public static void likePost(Context context, String postId) {
        String url = postUrl + "Post/Like?";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("postId", postId);
        params.put("accessToken", TokenStore.getUserAccessToken(context));
        // No callback is passed, so the caller is not told whether the request succeeded.
        ApiClient.requestWithParams(context, url, params, String.class, HttpMethod.POST);
    }

    public static void unlikePost(Context context, String postId) {
        String url = postUrl + "Post/Unlike?";
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("postId", postId);
        params.put("accessToken", TokenStore.getUserAccessToken(context));
        ApiClient.requestWithParams(context, url, params, String.class, HttpMethod.POST);
    }

    public static void createPost(Context context, ResponseCallback<String> callback, String title, Coordinate coordinate, String description, int type) {
        String url = postUrl + "Post?";

        // Without an app token no request is made, and a non-null callback gets onFailure with a
        // null second argument.
        if (TokenStore.hasAppAccessToken(context)) {
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("appAccessToken", TokenStore.getAppAccessToken(context));

            JsonObject body = new JsonObject();

            // Type is always sent. Title, Description and Coordinate are sent only when present,
            // so empty strings and a null coordinate are left out of the body.
            body.addProperty("Type", type);

            if (!TextUtils.isEmpty(title)) {
                body.addProperty("Title", title);
            }
            if (!TextUtils.isEmpty(description))
                body.addProperty("Description", description);
            if (coordinate != null)
                body.add("Coordinate", coordinate.toJson());
            // Each created post is marked as published at once.
            body.addProperty("IsPublished", true);

            ApiClient.request(context, url, HttpMethod.POST, params, body, String.class, callback);
        } else if (callback != null) {
            callback.onFailure(new Exception("Require user login to perform this action"), null);
        }
    }

    public static void deletePost(Context context, ResponseCallback<String> callback, String postId) {
        String url = postUrl + "Post?";

        Map<String, Object> params = new HashMap<String, Object>();

        params.put("postId", postId);
        params.put("appAccessToken", TokenStore.getAppAccessToken(context));

        // The DELETE carries the post id and the token as parameters and has no body.
        ApiClient.request(context, url, HttpMethod.DELETE, params, null, String.class, callback);
    }

    public static void uploadPostPhoto(Context context, ProgressCallback progressCallback, ResponseCallback<String> callback, String postId, String filePath) {
        String url = postUrl + "Post/Photo?";

        if (TokenStore.hasAppAccessToken(context)) {
            Map<String, Object> params = new HashMap<String, Object>();

            params.put("postId", postId);
            params.put("appAccessToken", TokenStore.getAppAccessToken(context));

            // The file at filePath is uploaded for postId, with upload progress reported through
            // progressCallback.
            ApiClient.uploadFile(context, url, params, progressCallback, filePath, String.class, callback);
        } else if (callback != null) {
            callback.onFailure(new Exception("Require user login to perform this action"), null);
        }
    }
}
