/*
 * Stand-in for the Baidu map SDK (see com.baidu.mapapi.SDKInitializer): a window shown over the
 * map; the app declares one and never shows it, so it has no members here.
 */
package com.baidu.mapapi.map;

public class InfoWindow {
}
