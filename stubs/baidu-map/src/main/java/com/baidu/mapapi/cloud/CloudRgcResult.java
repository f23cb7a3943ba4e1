/*
 * Stand-in for the Baidu map SDK's cloud search (see com.baidu.mapapi.SDKInitializer): the reply
 * to a reverse geocoding, {"status":0,"message":..,"result":{"formatted_address":..}}.
 */
package com.baidu.mapapi.cloud;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudRgcResult {

    public int status;
    public String message;
    /** The address of the position asked for. */
    public String formattedAddress;

    public void parseFromJSON(JSONObject json) throws JSONException {
        status = json.getInt("status");
        message = json.optString("message");
        JSONObject result = json.optJSONObject("result");
        formattedAddress = result == null ? null : result.optString("formatted_address");
    }
}
