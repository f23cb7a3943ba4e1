/*
 * Shows one news item whose image URL, title, category, description and date arrive as extras on
 * the launching Intent, then copies them into the layout's views. The saved font size is read from
 * the "mypref" preferences and applied to the whole view tree in onCreate and again in onRestart,
 * so a size picked on another screen takes effect when the user comes back here. The share image
 * builds a plain-text message from the same values and opens the system chooser. The back image
 * and the system back key both go through onBackPressed, so every exit fades this screen out.
 */
package com.go853.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class Tab26_news_click extends AppCompatActivity {

    /**
     * Filled from the Intent extras in onCreate and read again by the share listener at click
     * time, so they must stay as fields rather than locals.
     */
    String st_news_full_title = "";
    String st_news_full_category_name = "";
    String st_news_full_description = "";
    String st_added_date = "";

    TextView news_full_title, news_full_category_name, news_full_description, news_full_date;

    ImageView news_full_images_big;

    ImageView detail_page_back,detail_page_share;
    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_news_click);


        ActionBar actionBar = getSupportActionBar();

       // The action bar is hidden because the layout supplies its own back and share images.
       actionBar.hide();

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Falls back to 12 when no size has ever been saved under "fontsize".
        int font_size = sharedpreferences.getInt("fontsize",12);
        // The root of the decor view is passed so the size reaches every view of the screen.
        FontsSetting.setFont(getWindow().getDecorView().getRootView(),font_size);


        news_full_images_big = (ImageView) findViewById(R.id.news_full_images_big);

        news_full_date = (TextView) findViewById(R.id.news_full_date);

        news_full_title = (TextView) findViewById(R.id.news_full_title);

        news_full_category_name = (TextView) findViewById(R.id.news_full_category_name);

        news_full_description = (TextView) findViewById(R.id.news_full_description);

        news_full_date = (TextView) findViewById(R.id.news_full_date);

        detail_page_share = (ImageView) findViewById(R.id.detail_page_share);
        detail_page_back = (ImageView) findViewById(R.id.detail_page_back);

        detail_page_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed rather than finish() so this exit gets the same
                // fade-out as the system back key.
                onBackPressed();
            }
        });

        // getStringExtra returns null for a missing extra, which Glide then treats as a failed
        // load, so the icon4 error image is shown.
        final String st_news_full_images_big = getIntent().getStringExtra("final_img_url");

        // A missing extra leaves the field null, and string concatenation in the share body turns
        // it into the text "null".
        st_news_full_title = getIntent().getStringExtra("title");

        st_news_full_category_name = getIntent().getStringExtra("news_feed_cat");

        st_news_full_description = getIntent().getStringExtra("description");

        st_added_date = getIntent().getStringExtra("added_date");



        detail_page_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String shareBody ="";
                // Each value gets a localized label and ends with a newline, except the
                // description, which is last, e.g. "<label> Sports\n<label> <date>\n<label>
                // <title>\n<label> <text>".
                shareBody = getResources().getString(R.string.share_news_category_name)+" "+st_news_full_category_name+"\n" +
                        getResources().getString(R.string.share_news_date)+" "+st_added_date+"\n" +
                        getResources().getString(R.string.share_news_title)+" "+st_news_full_title+"\n" +
                        getResources().getString(R.string.share_news_description)+" "+st_news_full_description;

                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Go853");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);

                // The chooser lets the user pick the target app every time, even if one has been
                // set as the default for text/plain.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });

       // News Category Name: ที่เลือก
        //Date : วันที่
        //News Title : Title
        //Description : Description

        Glide.with(getApplicationContext()).load(st_news_full_images_big)
                .error(R.drawable.icon4)
                .placeholder(R.drawable.icon4).into(news_full_images_big);

        news_full_title.setText(st_news_full_title);

        news_full_category_name.setText(st_news_full_category_name);

        news_full_description.setText(st_news_full_description);

        news_full_date.setText(st_added_date);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Must run after super.onBackPressed() has finished the activity, so it applies to that
        // transition: no enter animation for the screen below, and a fade-out for this one.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Re-read on return so a size changed in Tab28Activity_FontSize while this screen was
        // stopped is applied.
        int font_size = sharedpreferences.getInt("fontsize",12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(),font_size);


    }
}
