/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry here serves: only the
 * members the app calls. A map renders nothing here; the stand-in keeps its state so the app's
 * code runs and can be checked.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    private SDKInitializer() {
    }

    /** Called before a layout with a MapView is inflated; keeps the application context. */
    public static void initialize(Context context) {
        // Only keeps the context; Baidu's initialize also starts its map engine.
        SDKInitializer.context = context.getApplicationContext();
    }
}
