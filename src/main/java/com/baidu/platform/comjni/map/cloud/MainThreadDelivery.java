/*
 * Carries one reply body across threads. ResponseCallback builds it with itself and the body, and
 * run() later passes that body to the callback's client on the looper it was posted to.
 */
package com.baidu.platform.comjni.map.cloud;

/**
 * Posted by ResponseCallback to the main looper: hands a reply body that arrived off the main
 * thread to a.parseResponse.
 */
class MainThreadDelivery implements Runnable {

    private final ResponseCallback callback;
    private final String response;

    MainThreadDelivery(ResponseCallback callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.client.parseResponse(response);
    }
}
