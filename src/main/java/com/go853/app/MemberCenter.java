/*
 * Member hub screen that sends taps on its rows and text views to other screens and logs the user
 * out. onCreate wires every listener once. Each tap only starts an activity, except logout, which
 * first wipes the mypref file and then returns to the main screen. Other screens read the stored
 * user id and font size from that file. The back image and the action bar home item both go
 * through onBackPressed.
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
import android.widget.LinearLayout;

import com.go853.app.utils.ToastClass;

public class MemberCenter extends AppCompatActivity {
    /**
     * Handle to the mypref file; the logout handler reassigns it to the same file.
     */
    SharedPreferences sharedpreferences;
    /**
     * MemberCenterListing and MyFavrioutIcon declare the same file name, so all three screens
     * share one preference store.
     */
    static final String mypreference = "mypref";
    LinearLayout linear_member_first, linear_member_second, linear_member_fivth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Up navigation is enabled but the bar is then hidden, so imageview_back is the visible
        // back control.
        actionBar.hide();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);

        linear_member_first = (LinearLayout) findViewById(R.id.linear_member_first);
        linear_member_second = (LinearLayout) findViewById(R.id.linear_member_second);
        linear_member_fivth = (LinearLayout) findViewById(R.id.linear_member_fivth);
        // The edit text and the seventh row both open ActivityMemberCenterClick1; the fifth and
        // eighth rows both open ActivityMemberCenterClick3.
        findViewById(R.id.txt_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), ActivityMemberCenterClick1.class);
                startActivity(intent);
            }
        });

        linear_member_first.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), NewPostProperty.class);
                startActivity(intent);
            }
        });
        linear_member_second.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), MemberCenterListing.class);
                startActivity(intent);

            }
        });
        linear_member_fivth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), ActivityMemberCenterClick3.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.linear_member_seventh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), ActivityMemberCenterClick1.class);
                startActivity(intent);
            }
        });
        findViewById(R.id.linear_member_eight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getApplicationContext(), ActivityMemberCenterClick3.class);
                startActivity(intent);
            }
        });

        findViewById(R.id.textView_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // clear() removes every key in mypref, not only the user id, so the saved font
                // size goes too. commit() writes synchronously, so the file is empty before
                // MainActivity starts.
                sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.clear();
                editor.commit();
                ToastClass.show(MemberCenter.this, getResources().getString(R.string.you_have_successfully_logged_out));
                Intent i = new Intent(getApplicationContext(), MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it,
                // this one included, are finished instead of a new copy being stacked on top.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });


        findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled as back, then still passed to the superclass, whose result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
