/*
 * Shows one agent's details, all passed in through the intent that opens it: the name, shown
 * twice, a specification line, two unit figures and an image URL. The strings go straight into
 * text views. The image is loaded with Glide as a bitmap, scaled to a small square and shown as a
 * circle. As on the other screens, the saved "fontsize" value, defaulting to 12, is applied in
 * onCreate and onRestart, and the Up arrow goes back.
 */
package com.go853.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class OpenDetailFindAgent  extends AppCompatActivity {
    /**
     * These start as empty strings but are overwritten in onCreate, and hold null for any extra
     * the intent does not carry.
     */
    String agent_name = "";
    String agent_specification = "";
    String unit_for_sale = "";
    String unit_for_rate = "";
    String final_li = "";

    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_find_agent_page);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();
        // Setting common font size of all application
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);

        // Applied before the text views are filled in, so only sizes change here, not content.
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        // getStringExtra returns null for a missing key, so a caller has to supply every one of
        // these five extras for the screen to show real values.
        agent_name = getIntent().getStringExtra("agent_name");
        unit_for_sale = getIntent().getStringExtra("unit_for_sale");
        unit_for_rate = getIntent().getStringExtra("unit_for_rate");
        final_li = getIntent().getStringExtra("final_li");
        agent_specification= getIntent().getStringExtra("agent_specification");
        TextView txtview_agent_name = (TextView) findViewById(R.id.txtview_agent_name);
        TextView textView_small_agent_name = (TextView) findViewById(R.id.textView_small_agent_name);
        TextView textView_small_age_specification = (TextView) findViewById(R.id.textView_small_age_specification);
        TextView textView_small_unit_for_rate = (TextView) findViewById(R.id.textView_small_unit_for_rate);
        TextView textView_small_unit_for_sale = (TextView) findViewById(R.id.textView_small_unit_for_sale);
        // Declared final because the anonymous Glide target below uses it to set the rounded
        // drawable.
        final ImageView  imageView_circle_image = (ImageView) findViewById(R.id.imageView_circle_image);

        txtview_agent_name.setText(agent_name);
        textView_small_agent_name.setText(agent_name);
        textView_small_age_specification.setText(agent_specification);
        textView_small_unit_for_rate.setText(unit_for_rate);
        textView_small_unit_for_sale.setText(unit_for_sale);

        // Uses the application context, so the load is not tied to this activity's lifecycle. The
        // placeholder icon shows while loading and the same icon shows if the load fails.
        Glide.with(getApplicationContext())
                .load(final_li)
                .asBitmap().centerCrop()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(new BitmapImageViewTarget(imageView_circle_image) {
                    // Overridden so the loaded bitmap is turned into a circle before display
                    // instead of being set as it is.
                    @Override
                    protected void setResource(Bitmap resource) {
                        //Create a rounded drawable from the scaled bitmap
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getApplicationContext()
                                        .getResources(), Bitmap.createScaledBitmap(resource, 100, 100, false));
                        //Set the cirular Bitmap to the ImageView
                        circularBitmapDrawable.setCircular(true);
                        // Sets the result on the captured view directly, replacing the
                        // placeholder.
                        imageView_circle_image.setImageDrawable(circularBitmapDrawable);
                    }
                });


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow gets special handling; every id still falls through to the superclass.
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
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // Re-read on return from a stop, so a size changed on another screen takes effect here.
        int size = sharedpreferences.getInt("fontsize", 12);

        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }
}
