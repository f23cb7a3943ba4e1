/*
 * Stand-in for the Baidu map SDK's cloud search (see com.baidu.mapapi.SDKInitializer): told of the
 * result of each cloud request, with its status (0 found; an error code otherwise: -4 no token,
 * -3 network, 1 other).
 */
package com.baidu.mapapi.cloud;

public interface CloudListener {

    void onGetSearchResult(CloudSearchResult result, int error);

    void onGetDetailSearchResult(DetailSearchResult result, int error);

    void onGetCloudRgcResult(CloudRgcResult result, int error);
}
