/*
 * Stand-in for the Baidu map SDK (see com.baidu.mapapi.SDKInitializer): a change of the map's
 * status, made by MapStatusUpdateFactory. A null target keeps the current centre, a null zoom the
 * current zoom.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {

    private final LatLng target;
    private final Float zoom;

    MapStatusUpdate(LatLng target, Float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    MapStatus apply(MapStatus current) {
        return new MapStatus(target != null ? target : current.target, zoom != null ? zoom : current.zoom);
    }
}
