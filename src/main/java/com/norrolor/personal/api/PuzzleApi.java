/*
 * Requests the puzzle list from the app's Puzzle endpoint with no parameters, no paging and no
 * token. The callback is passed to ApiClient with a type token for List<Puzzle>.
 */
package com.norrolor.personal.api;

import android.content.Context;

import com.norrolor.android.ApiClient;
import com.norrolor.android.ResponseCallback;
import com.norrolor.personal.ApiConfig;
import com.norrolor.personal.model.Puzzle;

import java.util.List;

public final class PuzzleApi {
    private static final String puzzleUrl = ApiConfig.serverUrl + ApiConfig.servicePath + "/" + ApiConfig.appId + "/";

    public static void getPuzzles(Context context, ResponseCallback<List<Puzzle>> callback) {
        String url = puzzleUrl + "Puzzle?";
        ApiClient.requestWithTypeToken(context, url, null, new PuzzleListTypeToken(), callback);
    }
}
