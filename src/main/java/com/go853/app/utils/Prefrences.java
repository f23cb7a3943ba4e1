/*
 * Writes one boolean into the "mypref" file. apply() updates the in-memory values at once and
 * writes to disk later.
 */
package com.go853.app.utils;

import android.content.Context;

public class Prefrences {

    public static void saveboolean(Context context, String key, boolean value) {
        context.getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
