/*
 * Ion callback for DELETE: a 200 body goes through deliverResponse as server data and is not
 * cached, and any other outcome reaches onFailure.
 */
package com.norrolor.android;

import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Response;

final class DeleteCallback implements FutureCallback{
    final Class responseType;
    final ResponseCallback callback;
    DeleteCallback(Class responseType, ResponseCallback callback){
        this.responseType = responseType;
        this.callback = callback;
    }
    @Override
    public void onCompleted(Exception e, Object o) {
        Response response = (Response) o;

        // e is checked first, so response is read only when Ion reported no error.
        if (e == null && response.getHeaders().getResponseCode() == 200) {

            ApiClient.deliverResponse((String) response.getResult(), responseType, callback, false);
        } else {
            if (e == null) {
                // A non-200 body becomes the exception message, which ErrorHandler can parse as an
                // AgmoError.
                e = new Exception((String) response.getResult());
            }
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(e, null);
            }
        }
    }
}
