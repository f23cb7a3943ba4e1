/*
 * getPosition is read on every recluster, so an item whose position changes is placed anew at the
 * next map status change. getBitmapDescriptor is called only when the item ends up in a cluster of
 * one.
 */
package com.go853.app.clusterutil.clustering;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.model.LatLng;

/**
 * One thing a ClusterManager puts on the map: where it is, and the icon of its marker when it
 * stands alone.
 */
public interface ClusterItem {

    LatLng getPosition();

    BitmapDescriptor getBitmapDescriptor();
}
