package com.go853.app;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The launcher: the home screen, under the action bar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
