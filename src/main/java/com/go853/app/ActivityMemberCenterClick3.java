/*
 * Shows four switch images, and each tap flips an image's picture and its string tag between "0"
 * and "1". The tag, not the picture, holds each switch's state, so the layout must give every
 * image a starting tag. The up arrow in the action bar acts as the back key.
 */
package com.go853.app;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public class ActivityMemberCenterClick3 extends AppCompatActivity {
    /**
     * The state of each switch lives in its view tag as the string "0" or "1".
     */
    private ImageView ic_btn_on_off1, ic_btn_on_off2, ic_btn_on_off3, ic_btn_on_off4;
    private Button button_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center_click3);

        // Needs a theme with an action bar; otherwise getSupportActionBar() returns null and the
        // next line throws.
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(true);
        actionbar.show();

        ic_btn_on_off1 = (ImageView) findViewById(R.id.ic_btn_on_off1);
        ic_btn_on_off2 = (ImageView) findViewById(R.id.ic_btn_on_off2);
        ic_btn_on_off3 = (ImageView) findViewById(R.id.ic_btn_on_off3);
        ic_btn_on_off4 = (ImageView) findViewById(R.id.ic_btn_on_off4);

        button_submit = (Button) findViewById(R.id.button_submit);

        // Switch 1 shows ic_on_off when its tag becomes "1" and ic_btn_off when it goes back to
        // "0".
        ic_btn_on_off1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getTag() must not return null, since equals is called on it; any tag other than
                // "0", including "1", falls to the else branch and is reset to "0".
                if (ic_btn_on_off1.getTag().equals("0")) {
                    ic_btn_on_off1.setImageResource(R.mipmap.ic_on_off);
                    ic_btn_on_off1.setTag("1");
                } else {
                    ic_btn_on_off1.setImageResource(R.mipmap.ic_btn_off);
                    ic_btn_on_off1.setTag("0");
                }
            }
        });
        // Switches 2 to 4 pair the pictures the other way round: tag "1" shows ic_btn_off and tag
        // "0" shows ic_on_off, so change them separately from switch 1.
        ic_btn_on_off2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ic_btn_on_off2.getTag().equals("0")) {
                    ic_btn_on_off2.setImageResource(R.mipmap.ic_btn_off);
                    ic_btn_on_off2.setTag("1");
                } else {
                    ic_btn_on_off2.setImageResource(R.mipmap.ic_on_off);
                    ic_btn_on_off2.setTag("0");
                }

            }
        });
        ic_btn_on_off3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ic_btn_on_off3.getTag().equals("0")) {
                    ic_btn_on_off3.setImageResource(R.mipmap.ic_btn_off);
                    ic_btn_on_off3.setTag("1");
                } else {
                    ic_btn_on_off3.setImageResource(R.mipmap.ic_on_off);
                    ic_btn_on_off3.setTag("0");
                }
            }
        });
        ic_btn_on_off4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ic_btn_on_off4.getTag().equals("0")) {
                    ic_btn_on_off4.setImageResource(R.mipmap.ic_btn_off);
                    ic_btn_on_off4.setTag("1");
                } else {
                    ic_btn_on_off4.setImageResource(R.mipmap.ic_on_off);
                    ic_btn_on_off4.setTag("0");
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
        }
        return super.onOptionsItemSelected(item);
    }
}
