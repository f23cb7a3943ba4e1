/*
 * Routes the outcome of one request. Failures become numeric codes through reportError. A
 * successful body is stored and then parsed either at once or after a hop to the main thread
 * through MainThreadDelivery, which reads the shared client field back when it runs.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

/**
 * Callback for one GET issued by a. It maps failures to error codes and hands successful bodies to
 * a.parseResponse on the main thread.
 */
class ResponseCallback extends HttpClient.ProtoResultCallback {

    /**
     * Package-private so that MainThreadDelivery can reach the same client when it runs.
     */
    final a client;

    ResponseCallback(a client) {
        this.client = client;
    }

    @Override
    public void onFailed(HttpClient.HttpStateError error) {
        // A network error reports -3 and any other failure reports 1. Both are delivered on the
        // calling thread, not posted.
        if (error == HttpClient.HttpStateError.NETWORK_ERROR)
            this.client.reportError(-3);
        else
            this.client.reportError(1);
    }

    @Override
    public void onSuccess(String response) {
        // The raw body is kept in lastResponse before dispatch.
        this.client.lastResponse = response;
        if(this.client.isMainThread()){
            this.client.parseResponse(response);
        }else {
            // Off the main thread, delivery is posted to the main looper.
            this.client.mainHandler.post(new MainThreadDelivery(this, response));
        }
    }
}
