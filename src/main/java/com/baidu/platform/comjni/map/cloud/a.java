package com.baidu.platform.comjni.map.cloud;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.cloud.CloudListener;
import com.baidu.mapapi.cloud.CloudRgcResult;
import com.baidu.mapapi.cloud.CloudSearchResult;
import com.baidu.mapapi.cloud.DetailSearchResult;
import com.baidu.mapapi.http.AsyncHttpClient;
import com.baidu.mapapi.http.HttpClient;
import com.baidu.platform.comjni.util.AppMD5;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Cloud search client. Each entry point records its request type in a, builds a signed URL and
 * sends one asynchronous GET. The reply is routed by whatever type a holds when it arrives, so a
 * later call changes how an earlier pending reply is delivered.
 */
public class a implements ICloudCenter
{

    private CloudListener b;
    private int a;
    private boolean c = true;
    private boolean d = true;
    private AsyncHttpClient e = new AsyncHttpClient();
    String g;

    Handler f = new Handler(Looper.getMainLooper());

    // Reports an empty result with the given error code for the current request type
    void a(int error){
        // Only types 10001 to 10003 are reported; any other value of a notifies nobody. A listener
        // must have been set through a(CloudListener) before any request.
        switch (this.a){
            case 10001:{ // cloud search
                CloudSearchResult cloudSearchResult = new CloudSearchResult();
                this.b.onGetSearchResult(cloudSearchResult, error);
                break;
            }
            case 10002: // detail search
                DetailSearchResult detailSearchResult = new DetailSearchResult();
                this.b.onGetDetailSearchResult(detailSearchResult, error);
                break;
            case 10003: // 逆地址编码结果
                CloudRgcResult cloudRgcResult = new CloudRgcResult();
                this.b.onGetCloudRgcResult(cloudRgcResult, error);
                break;
        }
    }

    /**
     * True only on the main thread, so the callback can deliver results directly instead of
     * posting them through f.
     */
    final boolean a()
    {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null URL means e() rejected it (and may already have reported -4), so no request is sent
     * and false is returned.
     */
    private boolean d(String url) {
        if (url == null) return false;
        e.get(url, new b(this));
        return true;
    }

    /**
     * 拼接token和sign
     */
    private String e(String url){
        // Null or empty input returns null without notifying the listener. A missing token instead
        // reports -4 before returning null.
        if (url == null || url.equals("")) return null;
        String token = HttpClient.getAuthToken();
        if (token == null) {
            this.a(-4);
            return null;
        }
        // c is true only for requests made through c(String), so only those carry the token.
        if (this.c){
            url += "&token=" + AppMD5.encodeUrlParamsValue(token);
        }
        url += HttpClient.getPhoneInfo();
        //拼接sign
        if (this.d){
            // The sign covers the encoded query as built so far, including the token and phone
            // info. Anything appended after this point is not signed, so this step must stay last.
            String enc_url = Uri.parse(url).buildUpon().build().getEncodedQuery();
            String sign = "&sign=" + AppMD5.getSignMD5String(enc_url);
            url += sign;
        }
        return url;
    }

    /**
     * If the whole body is not JSON, nothing is reported to the listener.
     */
    final void f(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // A per-type parse failure is only logged, and the result is still delivered with whatever
        // status it holds.
        switch (this.a) {
            case 10001: // cloud search
                CloudSearchResult result = new CloudSearchResult();
                try {
                    result.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.b.onGetSearchResult(result, result.status);
                break;
            case 10002: // detail search
                DetailSearchResult detailSearchResult = new DetailSearchResult();
                try {
                    detailSearchResult.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.b.onGetDetailSearchResult(detailSearchResult, detailSearchResult.status);
                break;
            case 10003: // 逆地址编码结果
                CloudRgcResult cloudRgcResult = new CloudRgcResult();
                try {
                    cloudRgcResult.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.b.onGetCloudRgcResult(cloudRgcResult, cloudRgcResult.status);
                break;
        }

    }

    @Override
    public void a(CloudListener cloudListener) {
        this.b = cloudListener;
    }

    @Override
    public boolean a(String url) {
        // Cloud and detail searches go without a token, while reverse geocoding sends one. c must
        // be set before e() runs, because e() reads it.
        this.a = 10001;
        this.c = false;
        return d(e(url));
    }

    @Override
    public boolean b(String url) {
        this.a = 10002;
        this.c = false;
        return d(e(url));
    }

    @Override
    public boolean c(String url) {
        this.a = 10003;
        this.c = true;
        return d(e(url));
    }

}
