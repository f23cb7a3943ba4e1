/*
 * Stand-in for the Baidu map SDK's cloud search (see com.baidu.mapapi.SDKInitializer): what the
 * SDK calls on its cloud client (the app's com.baidu.platform.comjni.map.cloud.a): the listener
 * to tell, then a search, a detail search or a reverse geocoding by URL; false when none is sent.
 */
package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

public interface ICloudCenter {

    void a(CloudListener listener);

    boolean a(String url);

    boolean b(String url);

    boolean c(String url);
}
