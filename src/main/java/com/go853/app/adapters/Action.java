/*
 * Holds two string constants naming the single-pick and multiple-pick actions.
 */
package com.go853.app.adapters;

public class Action {
  public static final String ACTION_PICK = "luminous.ACTION_PICK";
  public static final String ACTION_MULTIPLE_PICK = "luminous.ACTION_MULTIPLE_PICK";
}
