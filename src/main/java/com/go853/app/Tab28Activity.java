/*
 * Acts as the settings menu: the first, third, fourth and fifth rows open the font size, about,
 * disclaimer and leave-message screens. The sixth row calls MyApplication's clearApplicationData,
 * shows a toast and starts MainActivity. The on/off image swaps between two pictures, with its
 * state held only in the view's tag as the string "0" or "1". The font size saved in "mypref" is
 * applied in onCreate and again in onRestart, so a size picked in Tab28Activity_FontSize shows as
 * soon as the user returns here.
 */
package com.go853.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.go853.app.utils.ToastClass;

public class Tab28Activity extends AppCompatActivity {

    private LinearLayout first_linear, second_linear, third_linear, fourth_linear, fivth_linear;

    private ImageView ic_btn_on_off;


    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab28);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();


        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Defaults to 12 when no size has been saved yet.
        int font_size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), font_size);


        first_linear = (LinearLayout) findViewById(R.id.first_linear);
        second_linear = (LinearLayout) findViewById(R.id.second_linear);
        third_linear = (LinearLayout) findViewById(R.id.third_linear);
        fourth_linear = (LinearLayout) findViewById(R.id.fourth_linear);
        fivth_linear = (LinearLayout) findViewById(R.id.fivth_linear);

        ic_btn_on_off = (ImageView) findViewById(R.id.ic_btn_on_off);

        first_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The font screen writes the new size to "mypref", and this screen picks it up in
                // onRestart.
                Intent i = new Intent(getApplicationContext(), Tab28Activity_FontSize.class);
                startActivity(i);
            }
        });

        third_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(), Tab28Activity_About_Us.class);
                startActivity(i);

            }
        });


        fourth_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(), Tab28Activity_Disclaimer.class);
                startActivity(i);

            }
        });


        fivth_linear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent i = new Intent(getApplicationContext(), Tab28Activity_LeaveMessage.class);
                startActivity(i);

            }
        });

        findViewById(R.id.sixth_linear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                System.out.println("Print clear cache sixth_linear");
                // Runs before the toast and the restart of MainActivity, so those happen only
                // after clearApplicationData returns.
                MyApplication.getInstance().clearApplicationData();
                ToastClass.show(Tab28Activity.this, "cache cleared");
                // A new MainActivity is started with no extra Intent flags.
                Intent intent = new Intent(Tab28Activity.this, MainActivity.class);
                startActivity(intent);

            }
        });


        ic_btn_on_off.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The tag must already be set, for example in the layout, because getTag()
                // returning null would throw here. A tag of "0" switches to the off image and
                // stores "1"; any other value switches to the on image and stores "0".
                if (ic_btn_on_off.getTag().equals("0")) {
                    ic_btn_on_off.setImageResource(R.mipmap.ic_btn_off);
                    ic_btn_on_off.setTag("1");
                } else {
                    ic_btn_on_off.setImageResource(R.mipmap.ic_on_off);
                    ic_btn_on_off.setTag("0");
                }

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
        // Reads the key written by Tab28Activity_FontSize and applies it when returning from that
        // screen.
        int font_size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), font_size);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
