/*
 * Reuses the about-us screen, its up button and its font handling, swapping only the string shown.
 */
package com.go853.app;

/**
 * Settings: the 免責聲明 text, on the about-us screen.
 */
public class Tab28Activity_Disclaimer extends Tab28Activity_About_Us {

    @Override
    int textResource() {
        return R.string.disclaimer_text;
    }
}
