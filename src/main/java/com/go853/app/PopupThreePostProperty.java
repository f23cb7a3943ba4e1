/*
 * Shows a fixed popup layout of text whose only action is the close view, which finishes the
 * activity and returns to the previous screen.
 */
package com.go853.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

@SuppressLint("Registered")
public class PopupThreePostProperty  extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_three_text_post_property);
        View alert_close = findViewById(R.id.alert_close) ;
        alert_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
