/*
 * Keeps a growing list of items, and on each cluster() call removes all its markers and rebuilds
 * them. A greedy pass puts each item into the first existing cluster whose anchor lies under
 * DISTANCE pixels away, or else starts a new cluster anchored at that item. Then one marker is
 * added per cluster, with the item's own icon or a rendered count label. addItems reclusters at
 * once. Reclustering after pans and zooms needs the caller to register the manager as the map's
 * status-change listener, since the constructor does not.
 */
package com.go853.app.clusterutil.clustering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Puts items on a map as markers, grouping those that lie within DISTANCE pixels of each other at
 * the map's zoom into one marker that shows their count. An item alone is drawn with its own icon.
 * It clusters as items are added and again after each change of the map's status (it is the map's
 * status-change listener).
 */
public class ClusterManager<T extends ClusterItem> implements BaiduMap.OnMapStatusChangeListener {

    /** In pixels of the map at its zoom, whose world is 256 pixels wide at zoom 0. */
    private static final double DISTANCE = 100;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    /** The markers a manager has on the map. */
    public static class MarkerCollection {

        /**
         * Only the manager adds or clears entries; outside code gets a read-only view that
         * reflects the current markers.
         */
        private final List<Marker> markers = new ArrayList<>();

        public Collection<Marker> getMarkers() {
            return Collections.unmodifiableList(markers);
        }
    }

    private final Context context;
    private final BaiduMap map;
    /**
     * Items only accumulate; every addItems keeps all the earlier ones.
     */
    private final List<T> items = new ArrayList<>();
    private final MarkerCollection markers = new MarkerCollection();
    // kept for a marker-click listener to tell; the map screen hands its marker taps to no manager
    private OnClusterClickListener<T> onClusterClickListener;
    private OnClusterItemClickListener<T> onClusterItemClickListener;

    public ClusterManager(Context context, BaiduMap map) {
        this.context = context;
        this.map = map;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        onClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        onClusterItemClickListener = listener;
    }

    /**
     * Appends, then rebuilds every marker, so adding items one at a time costs a full recluster
     * each call. An item added twice lies 0 px from itself, so it forms a cluster of 2 and is
     * drawn with the count "2".
     */
    public void addItems(Collection<T> items) {
        this.items.addAll(items);
        cluster();
    }

    public MarkerCollection getClusterMarkerCollection() {
        return markers;
    }

    /** Takes this manager's markers off the map and draws its items again at the map's zoom. */
    public void cluster() {
        // Old markers come off first, so no marker from the previous zoom survives the rebuild.
        for (Marker marker : markers.markers) {
            marker.remove();
        }
        markers.markers.clear();
        // World width in pixels at the current zoom: zoom 0 gives 256, and zoom 10 gives 256 ×
        // 1024 = 262144. At zoom 10, 100 px therefore spans about 100 / 262144 × 360 ≈ 0.137
        // degrees of longitude, and the span shrinks as the map zooms in.
        double world = 256 * Math.pow(2, map.getMapStatus().zoom);
        List<Cluster<T>> clusters = new ArrayList<>();
        for (T item : items) {
            Cluster<T> near = null;
            // Order-dependent: an item joins the first cluster within range, not the nearest, and
            // anchors never move. An item within 100 px of two clusters goes to the earlier one,
            // and members can lie up to 100 px from the anchor in any direction. The cost is items
            // × clusters per rebuild.
            for (Cluster<T> cluster : clusters) {
                if (distance(cluster.getPosition(), item.getPosition(), world) < DISTANCE) {
                    near = cluster;
                    break;
                }
            }
            // No cluster is near, so this item founds one anchored at its own position; later
            // items are measured against it.
            if (near == null) {
                near = new Cluster<>(item.getPosition());
                clusters.add(near);
            }
            near.items.add(item);
        }
        for (Cluster<T> cluster : clusters) {
            // A cluster of one keeps its item's own icon; two or more get a label of their count,
            // for example "3" for three items.
            BitmapDescriptor icon = cluster.items.size() == 1
                    ? cluster.items.get(0).getBitmapDescriptor() : countIcon(cluster.items.size());
            // The returned marker is kept so the next cluster() call can remove it.
            markers.markers.add(map.addOverlay(new MarkerOptions().position(cluster.getPosition()).icon(icon)));
        }
    }

    /** Pixels between two positions on a Mercator map of the given width. */
    private static double distance(LatLng a, LatLng b, double world) {
        // Longitude maps linearly: 360 degrees span the whole world width.
        double dx = (a.longitude - b.longitude) / 360 * world;
        // mercatorY returns a fraction of the world width, so multiplying by world gives pixels.
        // The sign drops out because hypot squares both terms.
        double dy = (mercatorY(a.latitude) - mercatorY(b.latitude)) * world;
        return Math.hypot(dx, dy);
    }

    /**
     * ln((1 + sin) / (1 − sin)) / 2 is the Mercator y in radians, and dividing by 2π makes it a
     * fraction of the width, hence the combined 4π. Latitude 0 gives 0. Near ±90 degrees the value
     * grows without bound, and a distance that comes out infinite or NaN is never under DISTANCE,
     * so such an item starts its own cluster.
     */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    /**
     * Draws an off-screen TextView into a new bitmap. Because the view is never attached to a
     * window, it is measured and laid out by hand, and the bitmap takes its measured size: the
     * text plus the padding.
     */
    private BitmapDescriptor countIcon(int count) {
        TextView view = new TextView(context);
        view.setText(String.valueOf(count));
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(21, 101, 192));
        // Padding is in raw pixels, not scaled for screen density.
        view.setPadding(16, 8, 16, 8);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    @Override
    public void onMapStatusChangeStart(MapStatus status) {
    }

    @Override
    public void onMapStatusChange(MapStatus status) {
    }

    @Override
    public void onMapStatusChangeFinish(MapStatus status) {
        // Reclusters only when a pan or zoom has finished, not on every frame of the gesture, so
        // markers hold still while the map moves.
        cluster();
    }
}
