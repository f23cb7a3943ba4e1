/*
 * Stand-in for the Baidu map SDK (see com.baidu.mapapi.SDKInitializer): the map's view, usable
 * in a layout. It draws nothing; its BaiduMap holds the map's state, and counts as loaded once
 * the view is first laid out.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        map.loaded();
    }

    /** The activity's lifecycle, forwarded as the SDK asks; nothing is drawn, so nothing is held. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
