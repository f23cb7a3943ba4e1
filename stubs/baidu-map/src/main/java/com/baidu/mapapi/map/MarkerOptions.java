/*
 * Stand-in for the Baidu map SDK (see com.baidu.mapapi.SDKInitializer): what BaiduMap.addOverlay
 * makes a marker of, its position and its icon.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions {

    LatLng position;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }
}
