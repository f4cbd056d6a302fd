/*
 * Completes an Ion GET started by ApiClient.request. A 200 body is parsed and handed to the
 * callback as server data, then written to FileCache under cacheKey only if it parsed, so an
 * unparseable body never replaces the cached one. Transport errors and non-200 replies reach
 * onFailure with a null result; for a non-200 reply the body text becomes the exception message.
 */
package com.norrolor.android;

import android.content.Context;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;

final class GetCallback implements FutureCallback {
    final Class responseType;
    final ResponseCallback callback;
    final Context context;
    final String cacheKey;

    GetCallback(Class responseType, ResponseCallback callback, Context context, String cacheKey) {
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
