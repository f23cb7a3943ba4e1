/*
 * Builds one ProgressDialog with the please-wait text on the first show() and reuses it on later
 * calls, so repeated calls show the same dialog instead of stacking new ones.
 */
package com.go853.app;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * A "please wait" dialog over the screen that made it.
 */
public class DialogUtil {

    private final Context mContext;
    private ProgressDialog mDialog;

    public DialogUtil(Context context) {
        mContext = context;
    }

    public void show() {
        if (mDialog == null) {
            mDialog = new ProgressDialog(mContext);
            mDialog.setMessage(mContext.getString(R.string.please_wait));
        }
        mDialog.show();
    }
}
