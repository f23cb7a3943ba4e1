/*
 * Stand-in for the Baidu map SDK (see com.baidu.mapapi.SDKInitializer): makes map status updates.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    /** Centres the map on the position at the zoom level. */
    public static MapStatusUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new MapStatusUpdate(latLng, zoom);
    }

    /** Moves the map to the status; a null status changes nothing. */
    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return status == null ? new MapStatusUpdate(null, null) : new MapStatusUpdate(status.target, status.zoom);
    }

    /** Keeps the centre and sets the zoom level. */
    public static MapStatusUpdate zoomTo(float zoom) {
        return new MapStatusUpdate(null, zoom);
    }
}
