/*
 * Stand-in for the Baidu map SDK's cloud search (see com.baidu.mapapi.SDKInitializer): the reply
 * to a search, {"status":0,"message":..,"total":n,"contents":[..]}; left empty when there is none.
 */
package com.baidu.mapapi.cloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudSearchResult {

    public int status;
    public String message;
    public int total;
    /** The places found, one object each. */
    public JSONArray contents = new JSONArray();

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
        total = json.optInt("total");
        if (json.has("contents")) {
            contents = json.getJSONArray("contents");
        }
    }
}
