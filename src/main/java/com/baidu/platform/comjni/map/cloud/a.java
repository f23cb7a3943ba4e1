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
 * Cloud search client. Each entry point records its request type in requestType, builds a signed
 * URL and sends one asynchronous GET. The reply is routed by whatever type requestType holds when
 * it arrives, so a later call changes how an earlier pending reply is delivered.
 */
public class a implements ICloudCenter
{

    private CloudListener listener;
    private int requestType;
    private boolean withToken = true;
    private boolean withSign = true;
    private AsyncHttpClient httpClient = new AsyncHttpClient();
    String lastResponse;

    Handler mainHandler = new Handler(Looper.getMainLooper());

    // Reports an empty result with the given error code for the current request type
    void reportError(int error){
        // Only types 10001 to 10003 are reported; any other value of requestType notifies nobody. A
        // listener must have been set through a(CloudListener) before any request.
        switch (this.requestType){
            case 10001:{ // cloud search
                CloudSearchResult cloudSearchResult = new CloudSearchResult();
                this.listener.onGetSearchResult(cloudSearchResult, error);
                break;
            }
            case 10002: // detail search
                DetailSearchResult detailSearchResult = new DetailSearchResult();
                this.listener.onGetDetailSearchResult(detailSearchResult, error);
                break;
            case 10003: // 逆地址编码结果
                CloudRgcResult cloudRgcResult = new CloudRgcResult();
                this.listener.onGetCloudRgcResult(cloudRgcResult, error);
                break;
        }
    }

    /**
     * True only on the main thread, so the callback can deliver results directly instead of
     * posting them through mainHandler.
     */
    final boolean isMainThread()
    {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * A null URL means signUrl() rejected it (and may already have reported -4), so no request is
     * sent and false is returned.
     */
    private boolean send(String url) {
        if (url == null) return false;
        httpClient.get(url, new ResponseCallback(this));
        return true;
    }

    /**
     * 拼接token和sign
     */
    private String signUrl(String url){
        // Null or empty input returns null without notifying the listener. A missing token instead
        // reports -4 before returning null.
        if (url == null || url.equals("")) return null;
        String token = HttpClient.getAuthToken();
        if (token == null) {
            this.reportError(-4);
            return null;
        }
        // withToken is true only for requests made through c(String), so only those carry the
        // token.
        if (this.withToken){
            url += "&token=" + AppMD5.encodeUrlParamsValue(token);
        }
        url += HttpClient.getPhoneInfo();
        //拼接sign
        if (this.withSign){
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
    final void parseResponse(String response) {
        JSONObject json;
        try {
            json = new JSONObject(response);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // A per-type parse failure is only logged, and the result is still delivered with whatever
        // status it holds.
        switch (this.requestType) {
            case 10001: // cloud search
                CloudSearchResult result = new CloudSearchResult();
                try {
                    result.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.listener.onGetSearchResult(result, result.status);
                break;
            case 10002: // detail search
                DetailSearchResult detailSearchResult = new DetailSearchResult();
                try {
                    detailSearchResult.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.listener.onGetDetailSearchResult(detailSearchResult, detailSearchResult.status);
                break;
            case 10003: // 逆地址编码结果
                CloudRgcResult cloudRgcResult = new CloudRgcResult();
                try {
                    cloudRgcResult.parseFromJSON(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                this.listener.onGetCloudRgcResult(cloudRgcResult, cloudRgcResult.status);
                break;
        }

    }

    @Override
    public void a(CloudListener cloudListener) {
        this.listener = cloudListener;
    }

    @Override
    public boolean a(String url) {
        // Cloud and detail searches go without a token, while reverse geocoding sends one.
        // withToken must be set before signUrl() runs, because signUrl() reads it.
        this.requestType = 10001;
        this.withToken = false;
        return send(signUrl(url));
    }

    @Override
    public boolean b(String url) {
        this.requestType = 10002;
        this.withToken = false;
        return send(signUrl(url));
    }

    @Override
    public boolean c(String url) {
        this.requestType = 10003;
        this.withToken = true;
        return send(signUrl(url));
    }

}
