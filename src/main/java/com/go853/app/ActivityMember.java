/*
 * Shows the member center layout when the activity is created and adds no behaviour of its own to
 * it.
 */
package com.go853.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;

public class ActivityMember extends AppCompatActivity{
    LinearLayout linearLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center);
    }
}
