package com.norrolor.personal.api;

import android.content.Context;

import com.norrolor.android.ApiClient;
import com.norrolor.android.HttpMethod;
import com.norrolor.android.ResponseCallback;
import com.norrolor.personal.ApiConfig;
import com.google.b.w;

public final class MailingListApi {
    private static String mailingListUrl = ApiConfig.serverUrl + ApiConfig.servicePath + "/" + ApiConfig.appId + "/MailingList?";

    public static void subscribeMailingList(Context context, ResponseCallback<String> callback, String name, String email, String birthday, String country, String comment) {
        String url = mailingListUrl;
        w params = new w();

        params.a("Name", name);
        params.a("Email", email);
        // Gender is always sent as 0; callers cannot set it.
        params.a("Gender", 0);
        params.a("Birthday", birthday);
        params.a("Country", country);
        params.a("Comment", comment);

        // Null query params; all fields travel in the JSON body.
        ApiClient.request(context, url, HttpMethod.POST, null, params, String.class, callback);
    }
}
