/*
 * Callback that list screens implement to be asked for their next page.
 */
package com.go853.app;

public interface OnLoadMoreListener {
    public void onLoadMore();
}
