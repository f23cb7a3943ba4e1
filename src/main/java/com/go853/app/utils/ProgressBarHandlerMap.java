/*
 * Adds nothing to ProgressBarHandler; the constructor only narrows the parameter to Activity,
 * which the parent's cast needs anyway.
 */
package com.go853.app.utils;

import android.app.Activity;

/**
 * The spinner of ProgressBarHandler, for the map screen (a plain Activity).
 */
public class ProgressBarHandlerMap extends ProgressBarHandler {

    public ProgressBarHandlerMap(Activity activity) {
        super(activity);
    }
}
