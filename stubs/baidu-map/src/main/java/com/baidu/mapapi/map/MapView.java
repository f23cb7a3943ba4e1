/*
 * Stand-in for the Baidu map SDK (see com.baidu.mapapi.SDKInitializer): the map's view, usable
 * in a layout. It draws nothing; its BaiduMap holds the map's state.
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
}
