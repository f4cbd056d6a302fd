/*
 * Completes the GET sent by requestClass. A 200 body goes through deliverResponse and, if it
 * parses, is written to FileCache under the appKey URL. The callback may be null, as with
 * requestWithParams, and then only the caching has an effect. Errors and non-200 replies reach
 * onFailure with a null result, with the body as the message when Ion raised none.
 */
package com.norrolor.android;

import android.content.Context;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;

final class GetClassCallback implements FutureCallback {
    final Class responseType;
    final ResponseCallback callback;
    final Context context;
    final String cacheKey;

    GetClassCallback(Class responseType, ResponseCallback callback, Context context, String cacheKey) {
        this.responseType = responseType;
        this.callback = callback;
        this.context = context;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onCompleted(Exception e, Object o) {
        Response response = (Response) o;
        if (e == null && response.getHeaders().getResponseCode() == 200) {

            boolean deliverOk = ApiClient.deliverResponse((String) response.getResult(), responseType, callback, false);
            if (deliverOk) {
                FileCache.writeCache(context, cacheKey, (String) response.getResult());
            }

        } else {
            if (e == null) {
                e = new Exception((String) response.getResult());
            }
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(e, null);
            }
        }
    }
}
