/*
 * Pairs a storage path string with a selected flag that starts false.
 */
package com.go853.app.adapters;

public class CustomGallery {
  public String sdcardPath;
  public boolean isSeleted = false;
}
