package com.baidu.platform.comjni.map.cloud;

/**
 * Posted by b to the main looper: hands a reply body that arrived off the main thread to a.f.
 */
class c implements Runnable {

    private final b callback;
    private final String response;

    c(b callback, String response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.a_4.f(response);
    }
}
