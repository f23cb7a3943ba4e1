/*
 * Walks a view tree depth first and sets each TextView's size in scaled pixels, so the chosen size
 * also follows the system font scale.
 */
package com.go853.app;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Applies the "fontsize" preference (12, 14, 16 or 18 sp) to every TextView under a view.
 */
public class FontsSetting {

    public static void setFont(View root, int size) {
        // A TextView is resized and not descended into; views that are neither a TextView nor a
        // ViewGroup are left unchanged.
        if (root instanceof TextView) {
            ((TextView) root).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        } else if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                setFont(group.getChildAt(i), size);
            }
        }
    }
}
