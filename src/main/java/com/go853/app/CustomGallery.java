/*
 * Holds one gallery item's storage path and whether it is selected, unselected by default.
 */
package com.go853.app;

public class CustomGallery {
    public String sdcardPath;
    public boolean isSeleted = false;
}
