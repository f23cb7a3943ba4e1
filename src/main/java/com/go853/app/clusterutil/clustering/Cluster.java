/*
 * Holds a group of items and the position its marker is drawn at. The position is fixed at
 * construction and the items list is package-private, so only ClusterManager fills it while it
 * groups.
 */
package com.go853.app.clusterutil.clustering;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Items that lie close together at the map's zoom, drawn as one marker at the position of the
 * first of them.
 */
public class Cluster<T extends ClusterItem> {

    private final LatLng position;
    final List<T> items = new ArrayList<>();

    Cluster(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }
}
