/*
 * Keeps a static reference to the running Application so code without a Context can call
 * clearApplicationData; getInstance() returns null until onCreate has run.
 */
package com.go853.app;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * The application object. Tab28Activity reaches it through getInstance() to clear the app's
 * stored data and cache.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    // Empties every preferences file (so screens read their defaults again), then deletes the
    // cache and the stored files.
    public void clearApplicationData() {
        File prefsDir = new File(getApplicationInfo().dataDir, "shared_prefs");
        String[] prefs = prefsDir.list();
        if (prefs != null) {
            for (String name : prefs) {
                if (name.endsWith(".xml")) {
                    // The preferences name is the file name without its four-character .xml
                    // suffix, so mypref.xml gives mypref; clearing through the editor also resets
                    // any copy already loaded in memory.
                    getSharedPreferences(name.substring(0, name.length() - 4), Context.MODE_PRIVATE)
                            .edit().clear().commit();
                }
            }
        }
        deleteDir(getCacheDir());
        deleteDir(getFilesDir());
    }

    private static void deleteDir(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
                // Children are emptied first because File.delete fails on a non-empty directory;
                // the top directories themselves are kept.
                child.delete();
            }
        }
    }
}
