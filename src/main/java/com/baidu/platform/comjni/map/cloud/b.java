package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

/**
 * Callback for one GET issued by a. It maps failures to error codes and hands successful bodies to
 * a.f on the main thread.
 */
class b extends HttpClient.ProtoResultCallback {

    final a a_4;

    b(a client) {
        this.a_4 = client;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError error) {
        // A network error reports -3 and any other failure reports 1. Both are delivered on the
        // calling thread, not posted.
        if (error == HttpClient.HttpStateError.NETWORK_ERROR)
            this.a_4.a(-3);
        else
            this.a_4.a(1);
    }

    @Override
    public void onSuccess(String response) {
        // The raw body is kept in g before dispatch.
        this.a_4.g = response;
        if(this.a_4.a()){
            this.a_4.f(response);
        }else {
            // Off the main thread, delivery is posted to the main looper.
            this.a_4.f.post(new c(this, response));
        }
    }
}
