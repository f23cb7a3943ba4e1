package com.go853.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: the home screen, under the action bar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // member centre: MemberCenter when logged in, else LoginActivity
        findViewById(R.id.textview_member_centre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean islogin = getSharedPreferences("mypref", MODE_PRIVATE).getBoolean("Islogin", false);
                startActivity(new Intent(getApplicationContext(), islogin ? MemberCenter.class : LoginActivity.class));
            }
        });
    }
}
