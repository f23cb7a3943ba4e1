/*
 * Stand-in for the Baidu map SDK's HTTP support (see com.baidu.mapapi.SDKInitializer): one GET,
 * sent by OkHttp on its own threads; the callback hears the body, or the failure, on that thread.
 */
package com.baidu.mapapi.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AsyncHttpClient {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public void get(String url, final HttpClient.ProtoResultCallback callback) {
        CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        callback.onSuccess(body);
                    } else {
                        callback.onFailed(HttpClient.HttpStateError.SERVER_ERROR);
                    }
                } catch (IOException e) {
                    callback.onFailed(HttpClient.HttpStateError.NETWORK_ERROR);
                } finally {
                    response.close();
                }
            }
        });
    }
}
