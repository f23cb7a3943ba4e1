/*
 * Stand-in for the Baidu map SDK (see com.baidu.mapapi.SDKInitializer): the map a MapView shows,
 * keeping its type, its status (centre and zoom), its markers, the location data and its
 * listeners. Moves take effect at once (there is no animation) and are told to the status-change
 * listener as a device tells them.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BaiduMap {

    public static final int MAP_TYPE_NORMAL = 1;

    /** Told of a tap on a marker; true when it has handled the tap. */
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    /** Told once, when the map has loaded (here: when its view is first laid out). */
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    /** Told of each move of the map: its start, the new status, and its end. */
    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private int mapType = MAP_TYPE_NORMAL;
    private MapStatus mapStatus = new MapStatus(null, 12f);
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private boolean loaded;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private final List<Marker> markers = new ArrayList<>();

    BaiduMap() {
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    /** Moves the map at once to the status the update gives. */
    public void setMapStatus(MapStatusUpdate update) {
        move(update);
    }

    /** As setMapStatus: a device animates the move, here it is made at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        move(update);
    }

    private void move(MapStatusUpdate update) {
        // The start, change and finish calls all reach the listener before this call returns,
        // whereas the SDK on a device reports a move later, from its own drawing of the map.
        OnMapStatusChangeListener listener = onMapStatusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(mapStatus);
        }
        mapStatus = update.apply(mapStatus);
        if (listener != null) {
            listener.onMapStatusChange(mapStatus);
            listener.onMapStatusChangeFinish(mapStatus);
        }
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        onMapStatusChangeListener = listener;
    }

    /** Called by the MapView once it is laid out. */
    void loaded() {
        if (!loaded) {
            loaded = true;
            if (onMapLoadedCallback != null) {
                onMapLoadedCallback.onMapLoaded();
            }
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    /** The location shown on the map; none while my location is not enabled. */
    public MyLocationData getLocationData() {
        return myLocationEnabled ? locationData : null;
    }

    /** Puts a marker on the map. */
    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options.position, options.icon);
        markers.add(marker);
        return marker;
    }

    void remove(Marker marker) {
        markers.remove(marker);
    }

    /** Takes every marker off the map. */
    public void clear() {
        markers.clear();
    }

    /** Stand-in only: the markers the map shows, as a user sees them. */
    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /** Stand-in only: a user's tap on the marker, told to the marker-click listener as a device tells it. */
    public boolean tap(Marker marker) {
        return marker.isVisible() && markers.contains(marker)
                && onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(marker);
    }
}
