/*
 * Builds and shows an AlertDialog whose OK button has a null listener, so tapping it only
 * dismisses the dialog. The context must be able to host a dialog, such as an Activity.
 */
package com.go853.app.utils;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message with one OK button, as the forms show for an empty field.
 */
public class OkDialog {

    public static void show(Context context, String message) {
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
