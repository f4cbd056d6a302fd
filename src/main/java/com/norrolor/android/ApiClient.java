/*
 * Builds query URLs for the server API, answers reads from a file cache first and then from the
 * network through Ion, and hands results to a ResponseCallback. Every request URL carries an
 * appKey, and that full URL string is also the FileCache key, so a cached entry is found again
 * only when parameters are appended in the same order. Cached text is delivered through onSuccess
 * before the network call. The Ion callback classes later pass the server body back through
 * deliverResponse or deliverTypedResponse with isCacheData false. The callbacks that hold a cache
 * key write that body to the cache only once it parses.
 */
package com.norrolor.android;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norrolor.personal.ApiConfig;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.ProgressCallback;

import java.io.File;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public final class ApiClient {

    /**
     * Sends the file at filePath as one multipart part to picUrl plus the query parameters. An
     * empty path or a missing file ends the call at once with onFailure(exception, null), and no
     * request is made. The upload is not gated by the cache, but UploadCallback stores a parseable
     * 200 response under the full URL.
     */
    public static <T> void uploadFile(final Context context, final String picUrl, final Map<String, Object> prepaid, ProgressCallback progressCallback, final String filePath, final Class<T> resultClass, final ResponseCallback<T> responseCallback) {
        // withAppKey may put appKey into the caller's own map, so the caller sees that entry
        // afterwards.
        String url = appendQuery(picUrl, withAppKey(prepaid));
        if (progressCallback == null) {
            // Ion is always given a progress callback; a null one is replaced by a no-op.
            progressCallback = new NoOpProgressCallback();
        }
        File file;
        if (TextUtils.isEmpty(filePath)) {
            Exception exception = new Exception("File path cannot be empty");
            exception.printStackTrace();
            if (responseCallback != null) {
                responseCallback.onFailure(exception, null);
            }
            return;
        } else {
            file = new File(filePath);
            if (!file.exists()) {
                Exception exception = new Exception("File not found on path : " + filePath);
                exception.printStackTrace();
                if (responseCallback != null) {
                    responseCallback.onFailure(exception, null);
                }
                return;
            }
        }
        // The form field name is the bare file name, e.g. "/sdcard/a/pic.jpg" is sent under the
        // field "pic.jpg".
        Ion.with(context, url).setLogging("AppLog", Log.DEBUG).uploadProgress(progressCallback).setMultipartFile(file.getName(), file).asString().withResponse().setCallback(new UploadCallback(resultClass, responseCallback, context, url));
    }

    /**
     * Sends one request to picUrl with the given parameters plus appKey. For GET, cached text
     * under the same URL is delivered first through onSuccess, and the network call follows unless
     * that entry is under a second old. POST and DELETE always go out with a JSON body, an empty
     * object when jsonData is null, and their callbacks do not write to the cache.
     */
    public static <T> void request(final Context context, final String picUrl, final HttpMethod method, final Map<String, Object> prepaid, JsonObject jsonData, final Class<T> resultClass, final ResponseCallback<T> responseCallback) {
        final String url = appendQuery(picUrl, withAppKey(prepaid));
        String jsonString = FileCache.readCache(context, url);
        boolean needFetchFromServer = true;

        // The cache is read for every method, but only a GET delivers it; for POST or DELETE the
        // text is ignored.
        if (jsonString != null && method == HttpMethod.GET) {
            deliverResponse(jsonString, resultClass, responseCallback, true);
        }

        // a GET is not sent again if its cached response is less than a second old
        Long cacheCreateTime = FileCache.getCacheTime(context, url);
        // Example: an entry written at t=10000 ms blocks a fetch at t=10999 ms, since 11000 >
        // 10999, but not at t=11000 ms.
        if(cacheCreateTime != null && cacheCreateTime.longValue() + 1000L > System.currentTimeMillis()){
            needFetchFromServer = false;
        }
        // The empty branch is the GET skip: the cached copy delivered above, if one was read, is
        // the only answer.
        if (method == HttpMethod.GET && !needFetchFromServer) {

        } else {
            if (method == HttpMethod.GET) {
                // GetCallback writes a parseable 200 body back under the same URL, which also
                // refreshes the entry's timestamp.
                Ion.with(context, url).setLogging("AppLog", Log.DEBUG).asString().withResponse().setCallback(new GetCallback(resultClass, responseCallback, context, url));
            } else if (method == HttpMethod.POST) {
                if (jsonData == null) {
                    jsonData = new JsonObject();
                }
                Ion.with(context, url).setLogging("AppLog", Log.DEBUG).setJsonObjectBody(jsonData).asString().withResponse().setCallback(new PostCallback(resultClass, responseCallback)
                );
            } else if (method == HttpMethod.DELETE) {
                if (jsonData == null) {
                    jsonData = new JsonObject();
                }
                // The verb is passed by name here so the request goes out as DELETE.
                Ion.with(context).load("DELETE", url).setLogging("AppLog", Log.DEBUG).setJsonObjectBody(jsonData).asString().withResponse().setCallback(new DeleteCallback(resultClass, responseCallback)
                );


            }
        }
    }

    /**
     * Returns the caller's map with appKey added if absent, or a new map holding only appKey when
     * prepaid is null. An appKey already present is kept unchanged, so a caller can supply its
     * own.
     */
    private static Map<String, Object> withAppKey(final Map<String, Object> prepaid) {
        Map<String, Object> params = prepaid;
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        if (!params.containsKey("appKey")) {
            params.put("appKey", ApiConfig.appKey);
        }
        return params;
    }

    private static String appendQuery(String url, Map<String, Object> params) {
        if (params != null) {
            for (String key : params.keySet()) {
                if (url.endsWith("?")) {
                    url = url + key + "=" + params.get(key);
                } else {
                    url = url + "&" + key + "=" + params.get(key);
                }
            }
        }
        return url;
    }

    /**
     * This is the GET-only variant that parses into the generic type held by typeToken, such as a
     * list of models. Parameters are appended by the same rule as appendQuery, and appKey is
     * always appended last, after them. The cache delivery and the one-second fetch rule match
     * request(), keyed by the final URL.
     */
    public static <T> void requestWithTypeToken(final Context context, String url, final Map<String, Object> params, final TypeToken<T> typeToken, final ResponseCallback<T> callback) {

        if (params != null) {
            for (String key : params.keySet()) {
                if (url.endsWith("?")) {
                    url = url + key + "=" + params.get(key);
                } else {
                    url = url + "&" + key + "=" + params.get(key);
                }
            }
        }


        // The URL with appKey is both the request target and the cache key.
        String appendedUrl = url;
        if (url.endsWith("?")) {
            appendedUrl = appendedUrl + "appKey=" + ApiConfig.appKey;
        } else {
            appendedUrl = appendedUrl + "&appKey=" + ApiConfig.appKey;
        }
        String jsonString = FileCache.readCache(context, appendedUrl);

        if (jsonString != null) {
            deliverTypedResponse(jsonString, typeToken, callback, true);
        }

        boolean needFetchFromServer = true;
        Long cacheCreateTime = FileCache.getCacheTime(context, appendedUrl);
        if(cacheCreateTime != null && cacheCreateTime.longValue() + 1000L > System.currentTimeMillis()){
            needFetchFromServer = false;
        }

        // Stops here when the cache entry is under a second old, leaving the cached delivery above
        // as the only answer.
        if(!needFetchFromServer) return;

        Ion.with(context, appendedUrl).setLogging("AppLog", Log.DEBUG).asString().withResponse().setCallback(new TypeTokenCallback(typeToken, callback, context, appendedUrl));
    }

    /**
     * Appends params like appendQuery, then hands off to requestClass with no callback, so nothing
     * is reported to the caller. The only effect is that a parseable response is stored in the
     * cache for later reads.
     */
    public static<T> void requestWithParams(final Context context, String url, Map<String, Object> params, final Class<T> resultClass,final HttpMethod method){
        if(params != null) {
            for (String key : params.keySet()) {
                if(url.endsWith("?")){
                    url = url + key + "=" + params.get(key);
                } else {
                    url = url + "&" + key + "=" + params.get(key);
                }
            }
        }
        requestClass(context, url, resultClass, null,method);
    }
    /**
     * Sends a GET with no body, or a POST with an empty JSON object as its body. Either callback
     * caches a parseable 200 body under the appKey URL. Cached text is delivered through onSuccess
     * first whatever the method, and the one-second rule can skip the request.
     */
    public static <T> void requestClass(final Context context, String url, final Class<T> resultClass, final ResponseCallback<T> callback, HttpMethod method) {


        String appendedUrl = url;
        if (url.endsWith("?")) {
            appendedUrl = appendedUrl + "appKey=" + ApiConfig.appKey;
        } else {
            appendedUrl = appendedUrl + "&appKey=" + ApiConfig.appKey;
        }
        String jsonString = FileCache.readCache(context, appendedUrl);

        if (jsonString != null) {
            deliverResponse(jsonString, resultClass, callback, true);
        }

        boolean needFetchFromServer = true;
        Long cacheCreateTime = FileCache.getCacheTime(context, appendedUrl);
        if(cacheCreateTime != null && cacheCreateTime.longValue() + 1000L > System.currentTimeMillis()){
            needFetchFromServer = false;
        }
        if(!needFetchFromServer) return;
        if(method == HttpMethod.GET){
            Ion.with(context, appendedUrl).setLogging("AppLog", Log.DEBUG).asString().withResponse().setCallback(new GetClassCallback(resultClass, callback, context, appendedUrl));
        }else if(method == HttpMethod.POST){
            Ion.with(context, appendedUrl).setLogging("AppLog", Log.DEBUG).setJsonObjectBody(new JsonObject()).asString().withResponse().setCallback(new PostClassCallback(resultClass, callback, context, appendedUrl));
        }
    }

    // Cached data goes to onSuccess, fresh server data to onFailure; returns false when parsing failed.
    static <T> boolean deliverResponse(String jsonResponse, Class<T> resultClass, ResponseCallback<T> responseCallback, boolean isCacheData){
        // Returns true for a String target, which gets the raw text unparsed, and for a clean Gson
        // parse. A JsonSyntaxException or IllegalStateException from Gson is printed, passed to
        // the same callback method with a null result, and yields false. With a null callback
        // nothing is called, but the return value still reports the parse, and the caching
        // callbacks rely on it.
        boolean success = true;
        T result = null;
        // String.class is matched exactly; the unchecked cast holds because T is String on this
        // branch.
        if(resultClass.equals(String.class)){
            if(responseCallback != null){
                if(isCacheData){
                    responseCallback.onSuccess(null, (T) jsonResponse);
                }else {
                    responseCallback.onFailure(null, (T) jsonResponse);
                }
            }
        }else {
            Gson gson = new Gson();
            try {
                result = gson.fromJson(jsonResponse, resultClass);
                if(responseCallback != null){
                    if(isCacheData){
                        responseCallback.onSuccess(null, result);
                    }else {
                        responseCallback.onFailure(null, result);
                    }
                }
            }catch (JsonSyntaxException e){
                e.printStackTrace();
                if(responseCallback != null){
                    if(isCacheData){
                        responseCallback.onSuccess(e, result);
                        // Cached data returns at once; the server path reaches the same false
                        // through success below.
                        return false;
                    }else {
                        responseCallback.onFailure(e, result);
                    }
                }
                success = false;
            } catch (IllegalStateException e){
                e.printStackTrace();
                if(responseCallback != null){
                    if(isCacheData){
                        responseCallback.onSuccess(e, result);
                        return false;
                    }else {
                        responseCallback.onFailure(e, result);
                    }
                }
                success = false;
            }
        }

        return success;
    }

    /**
     * Routes results like deliverResponse but parses with the token's full generic Type and has no
     * raw-String shortcut. success becomes true only after both the parse and the callback call
     * complete.
     */
    static <T> boolean deliverTypedResponse(String jsonResponse, TypeToken<T> typeToken, ResponseCallback<T> responseCallback, boolean isCacheData){
        boolean success = false;
        T result = null;
        Gson gson = new Gson();
        try{
            Type type = typeToken.getType();
            result = gson.fromJson(jsonResponse, type);
            if(responseCallback != null){
                if(isCacheData){
                    responseCallback.onSuccess(null, result);
                }else {
                    responseCallback.onFailure(null, result);
                }
            }
            success = true;
        }catch (JsonSyntaxException e){
            e.printStackTrace();
            if(responseCallback != null){
                if(isCacheData){
                    responseCallback.onSuccess(e, result);
                }else {
                    responseCallback.onFailure(e, result);
                }
            }
            success = false;
        } catch (IllegalStateException e){
            e.printStackTrace();
            if(responseCallback != null){
                if(isCacheData){
                    responseCallback.onSuccess(e, result);
                }else {
                    responseCallback.onFailure(e, result);
                }
            }
            success = false;
        }

        return success;
    }
}
