/*
 * Shows a screen of seven star rating bars and gives each the same yellow tint, after sizing the
 * text from the user's saved font setting. The font size lives in the private "mypref" preferences
 * under "fontsize", defaulting to 12, and is applied in onCreate and again in onRestart. The
 * action bar's Up arrow is handled in onOptionsItemSelected by going back.
 */
package com.go853.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.RatingBar;

public class OpenComment extends AppCompatActivity {

    /**
     * Assigned in onCreate and again in onRestart, so it always holds the preferences for the
     * "mypref" file.
     */
    SharedPreferences sharedpreferences;

    /**
     * File name shared with the other screens that read "fontsize", so they all see one stored
     * value.
     */
    public static final String mypreference = "mypref";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_comment);
        ActionBar actionBar = getSupportActionBar();
        // Turning on the Up arrow makes a tap on it arrive in onOptionsItemSelected with the id
        // android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();
        // Setting common font size of all application

        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // getInt returns the stored value, or 12 when "fontsize" has never been saved.
        int size = sharedpreferences.getInt("fontsize", 12);

        // Given the window's root view, so the size reaches every view inflated by setContentView
        // above.
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
        RatingBar simpleRatingBarStar = (RatingBar) findViewById(R.id.ratingBar11);
        String text = String.valueOf(simpleRatingBarStar.getRating());

        Drawable progress = simpleRatingBarStar.getProgressDrawable();
        // SRC_ATOP paints the color only where the stars' drawable already has pixels, so the star
        // shapes and their transparency stay as drawn and only their color changes.
        progress.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);

        // Each following bar repeats the same lookup and tint, with its own view id.
        RatingBar simpleRatingBarStar1 = (RatingBar) findViewById(R.id.ratingBar22);
        String text1 = String.valueOf(simpleRatingBarStar1.getRating());

        Drawable progress1 = simpleRatingBarStar1.getProgressDrawable();
        progress1.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);


        RatingBar simpleRatingBarStar2 = (RatingBar) findViewById(R.id.ratingBar33);
        String text2 = String.valueOf(simpleRatingBarStar2.getRating());
        Drawable progress2 = simpleRatingBarStar2.getProgressDrawable();
        progress2.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);

        RatingBar simpleRatingBarStar3 = (RatingBar) findViewById(R.id.ratingBar44);
        String text3 = String.valueOf(simpleRatingBarStar3.getRating());
        Drawable progress3 = simpleRatingBarStar3.getProgressDrawable();
        progress3.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);

        RatingBar simpleRatingBarStar4 = (RatingBar) findViewById(R.id.ratingBar55);
        String text4 = String.valueOf(simpleRatingBarStar4.getRating());
        Drawable progress4 = simpleRatingBarStar4.getProgressDrawable();
        System.out.println("Print drawable" + progress4);
        progress4.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);

        RatingBar simpleRatingBarStar5 = (RatingBar) findViewById(R.id.ratingBar66);
        String text5 = String.valueOf(simpleRatingBarStar5.getRating());
        Drawable progress5 = simpleRatingBarStar5.getProgressDrawable();
        progress5.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);

        RatingBar simpleRatingBarStar6 = (RatingBar) findViewById(R.id.ratingBar77);
        String text6 = String.valueOf(simpleRatingBarStar6.getRating());
        Drawable progress6 = simpleRatingBarStar6.getProgressDrawable();
        progress6.setColorFilter(Color.parseColor("#F0DE14"), PorterDuff.Mode.SRC_ATOP);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The default onBackPressed finishes this activity, returning to the screen that
                // opened it.
                onBackPressed();
                break;

            default:
                break;
        }
        // Called for every item, including home, so other items still get the default handling.
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onRestart() {
        // onRestart runs only when the activity returns from being stopped, never on first
        // creation, so onCreate has to apply the size itself.
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);

        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }
}
