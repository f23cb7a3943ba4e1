/*
 * Stand-in for the Baidu map SDK (see com.baidu.mapapi.SDKInitializer): a marker on the map, put
 * there by BaiduMap.addOverlay, as BaiduMap.OnMarkerClickListener receives it.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {

    private final BaiduMap map;
    private final LatLng position;
    private final BitmapDescriptor icon;
    private boolean visible = true;

    Marker(BaiduMap map, LatLng position, BitmapDescriptor icon) {
        this.map = map;
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    /** Takes the marker off the map. */
    public void remove() {
        map.remove(this);
    }
}
