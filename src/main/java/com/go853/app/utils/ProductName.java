/*
 * A plain holder that DataAdapter reads for each row. Both fields stay null until set, and a null
 * value is passed as is to the row's TextView and to Glide.
 */
package com.go853.app.utils;

/**
 * One entry of Tab277Activity's list: a country's name and the URL of its image.
 */
public class ProductName {

    private String android_version_name;
    private String android_image_url;

    public String getAndroid_version_name() {
        return android_version_name;
    }

    public void setAndroid_version_name(String android_version_name) {
        this.android_version_name = android_version_name;
    }

    public String getAndroid_image_url() {
        return android_image_url;
    }

    public void setAndroid_image_url(String android_image_url) {
        this.android_image_url = android_image_url;
    }
}
