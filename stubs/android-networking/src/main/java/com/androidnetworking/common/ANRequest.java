/*
 * Stand-in for the Fast Android Networking library's request (see AndroidNetworking): one GET,
 * or one POST with a JSON body, sent by OkHttp on its own threads; the reply, parsed as a JSON
 * object, or the error is delivered to the listener on the main thread.
 */
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, listener, null, new ANError(e.toString(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        // Here the status and body only go into the message, while the library's
                        // ANError carries them as its error code and error body.
                        deliver(main, listener, null, new ANError("HTTP " + response.code() + ": " + body, null));
                    } else {
                        deliver(main, listener, new JSONObject(body), null);
                    }
                } catch (Exception e) {
                    deliver(main, listener, null, new ANError(e.toString(), e));
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(Handler main, final JSONObjectRequestListener listener,
                                final JSONObject response, final ANError error) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    listener.onResponse(response);
                } else {
                    listener.onError(error);
                }
            }
        });
    }

    public static class GetRequestBuilder {
        final Request.Builder builder;

        public GetRequestBuilder(String url) {
            builder = new Request.Builder().url(url);
        }

        public GetRequestBuilder setTag(Object tag) {
            builder.tag(tag);
            return this;
        }

        /**
         * The priority is ignored in this stub, unlike the library, which orders its queued
         * requests by it.
         */
        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(builder.build());
        }
    }

    public static class PostRequestBuilder {
        final Request.Builder builder;
        private String body = "{}";

        public PostRequestBuilder(String url) {
            builder = new Request.Builder().url(url);
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            body = jsonObject.toString();
            return this;
        }

        public PostRequestBuilder setTag(Object tag) {
            builder.tag(tag);
            return this;
        }

        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(builder.post(RequestBody.create(JSON, body)).build());
        }
    }
}
