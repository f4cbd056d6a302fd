/*
 * Completes the multipart upload from uploadFile. A 200 body is parsed and delivered as server
 * data and, if parsing worked, written to FileCache under the upload URL, where a later GET of
 * that same URL through request would find it. Transport errors and non-200 replies reach
 * onFailure with a null result, with the body as the message when needed.
 */
package com.norrolor.android;

import android.content.Context;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;

final class UploadCallback implements FutureCallback {
    final Class responseType;
    final ResponseCallback callback;
    final Context context;
    final String cacheKey;

    UploadCallback(Class responseType, ResponseCallback callback, Context context, String cacheKey) {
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
