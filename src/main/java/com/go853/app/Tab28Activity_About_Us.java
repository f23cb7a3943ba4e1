/*
 * Shows one block of text on a screen whose up arrow acts as Back, with the string chosen by
 * textResource() so a subclass can reuse the layout for other text. The stored font size
 * ("fontsize" in "mypref", 12 when unset) is applied to the whole view tree after the text is set,
 * and again in onRestart.
 */
package com.go853.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Settings: the 關於我們 text.
 */
public class Tab28Activity_About_Us extends AppCompatActivity {

    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab28_text);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();

        ((TextView) findViewById(R.id.textview_tab28_text)).setText(textResource());

        // The size is applied to every view under the window root. onRestart repeats this so a
        // size changed elsewhere shows when the user comes back.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int font_size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), font_size);
    }

    /** The text shown; Tab28Activity_Disclaimer shows its own on this screen. */
    int textResource() {
        // Package-private hook, called once from onCreate. Tab28Activity_Disclaimer overrides it
        // to put its own string into the same TextView.
        return R.string.about_us_text;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Up behaves as Back and returns to the screen that opened this one.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int font_size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), font_size);
    }
}
