/*
 * On construction, adds one large indeterminate ProgressBar, centred, to the window's root view
 * and hides it. show and hide only toggle its visibility, and hiding uses INVISIBLE, so the bar
 * keeps its place in the layout.
 */
package com.go853.app.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A spinner over the middle of the activity's content. show() and hide() may be called in any
 * order and any number of times.
 */
public class ProgressBarHandler {

    private final ProgressBar mProgressBar;

    public ProgressBarHandler(Context context) {
        // The context is cast to Activity, so it must be one whose content view exists. Each new
        // handler adds another bar to the same root, and nothing here removes it.
        ViewGroup layout = (ViewGroup) ((Activity) context).findViewById(android.R.id.content).getRootView();
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleLarge);
        mProgressBar.setIndeterminate(true);
        // FrameLayout params suit the window's root, which is a FrameLayout; gravity CENTER puts
        // the bar mid-window.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        layout.addView(mProgressBar, params);
        // Starts hidden, so the bar is seen only after show().
        hide();
    }

    public void show() {
        mProgressBar.setVisibility(View.VISIBLE);
    }

    public void hide() {
        mProgressBar.setVisibility(View.INVISIBLE);
    }
}
