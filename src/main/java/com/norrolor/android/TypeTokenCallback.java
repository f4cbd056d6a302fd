/*
 * Completes the GET sent by requestWithTypeToken. The 200 body is parsed with the stored TypeToken
 * through deliverTypedResponse and cached under cacheKey only when that parse succeeds. Transport
 * errors and non-200 replies reach onFailure with a null result, and the body text stands in as
 * the message when Ion raised no exception.
 */
package com.norrolor.android;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;

final class TypeTokenCallback implements FutureCallback{
    final TypeToken typeToken;
    final ResponseCallback callback;
    final Context context;
    final String cacheKey;

    TypeTokenCallback(TypeToken typeToken, ResponseCallback callback, Context context, String cacheKey) {
        this.typeToken = typeToken;
        this.callback = callback;
        this.context = context;
        this.cacheKey = cacheKey;
    }

    @Override
    public void onCompleted(Exception e, Object o) {
        Response response = (Response) o;
        if (e == null && response.getHeaders().getResponseCode() == 200) {

            boolean deliverOk = ApiClient.deliverTypedResponse((String) response.getResult(), typeToken, callback, false);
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
