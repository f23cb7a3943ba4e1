/*
 * Stand-in for the Baidu map SDK's cloud search (see com.baidu.mapapi.SDKInitializer): the reply
 * to a detail search, {"status":0,"message":..,"contents":{..}}, one place.
 */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailSearchResult {

    public int status;
    public String message;
    /** The place; null when there is none. */
    public JSONObject contents;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
        contents = json.optJSONObject("contents");
    }
}
