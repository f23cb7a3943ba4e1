/*
 * Stand-in for the Baidu map SDK (see com.baidu.mapapi.SDKInitializer): a marker on the map, as
 * BaiduMap.OnMarkerClickListener receives it.
 */
package com.baidu.mapapi.map;

public class Marker {
}
