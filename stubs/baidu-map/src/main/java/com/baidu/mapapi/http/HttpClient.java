/*
 * Stand-in for the Baidu map SDK's HTTP support (see com.baidu.mapapi.SDKInitializer): the
 * access token, the device's part of a request, and what a request's callback is told. The token
 * is a setting, the system property baidu.map.token: none set means none.
 */
package com.baidu.mapapi.http;

import android.os.Build;

public class HttpClient {

    /** Why a request failed: it did not reach the server, or the server refused it. */
    public enum HttpStateError {
        NETWORK_ERROR,
        SERVER_ERROR
    }

    /** Told of a request's reply body, or of its failure. */
    public static abstract class ProtoResultCallback {

        public void onSuccess(String response) {
        }

        public void onFailed(HttpStateError error) {
        }
    }

    public static String getAuthToken() {
        return System.getProperty("baidu.map.token");
    }

    /** The device's part of a request's query, to be appended to it. */
    public static String getPhoneInfo() {
        return "&os=android&sv=" + Build.VERSION.SDK_INT;
    }
}
