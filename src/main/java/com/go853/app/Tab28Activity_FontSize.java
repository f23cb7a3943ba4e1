/*
 * Offers four font sizes, 12, 14, 16 and 18, one per layout row. A tap saves the size under
 * "fontsize" in the shared "mypref" preferences and applies it to this screen at once. The other
 * screens read the same key, with a default of 12, in their onCreate and onRestart, which is how
 * the choice spreads to screens further back in the stack. onRestart here re-reads the saved
 * value, so the screen matches the store after the user returns to it.
 */
package com.go853.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

public class Tab28Activity_FontSize extends AppCompatActivity {
    /**
     * One editor is created in onCreate and reused by all four row listeners; each listener
     * commits with apply().
     */
    SharedPreferences.Editor editor;

    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_tab28_font_size);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int font_size = sharedpreferences.getInt("fontsize",12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(),font_size);


        // The editor has to exist before any row can be tapped, so it is created before the
        // listeners are set.
        editor = sharedpreferences.edit();

        findViewById(R.id.first_linear).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // apply() updates the in-memory preferences at once and writes to disk in the
                // background, so a screen resumed right afterwards already reads 12.
                editor.putInt("fontsize",  12).apply();
                // Applied directly with the chosen number, so no second read from preferences is
                // needed to refresh this screen.
                FontsSetting.setFont(getWindow().getDecorView().getRootView(),12);

            }
        });
        findViewById(R.id.second_linear).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putInt("fontsize",  14).apply();
                FontsSetting.setFont(getWindow().getDecorView().getRootView(),14);

            }
        });
        findViewById(R.id.third_linear).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putInt("fontsize",  16).apply();
                FontsSetting.setFont(getWindow().getDecorView().getRootView(),16);


            }
        });
        findViewById(R.id.fourth_linear).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                editor.putInt("fontsize",  18).apply();
                FontsSetting.setFont(getWindow().getDecorView().getRootView(),18);

            }
        });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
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
        int font_size = sharedpreferences.getInt("fontsize",12);
        // Brings the screen back in line with whatever size is stored, defaulting to 12.
        FontsSetting.setFont(getWindow().getDecorView().getRootView(),font_size);

    }
}
