/*
 * Builds the home screen and reapplies its text size from the shared preferences each time it
 * comes back. The icon pager has two fixed pages. The latest listings are fetched once in onCreate
 * and handed to MainAdapter when the reply has a data array. The favourites and member centre
 * entries read the Islogin flag at the moment of the tap, so a login made on another screen takes
 * effect without this screen being rebuilt.
 */
package com.go853.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.adapters.MainAdapter;
import com.go853.app.utils.StaticData;

import org.json.JSONObject;

/**
 * The launcher: the home screen, under the action bar. Its two pages of eight icons
 * (FirstMainIconsFragment, SecondMainIconsFragment) open the app's screens; below them are the
 * entries nothing else starts:
 * member centre and favourites (after a login), find agent, and the latest listings (a row opens
 * FullInfo).
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        applyFontSize();

        ((ViewPager) findViewById(R.id.main_viewpager)).setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the second page; getCount limits positions to 0
                // and 1.
                return position == 0 ? new FirstMainIconsFragment() : new SecondMainIconsFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }
        });

        findViewById(R.id.main_favourites).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time instead of being cached, and false when nothing was stored, so
                // a logged-out user is sent to LoginActivity.
                boolean login = getSharedPreferences("mypref", MODE_PRIVATE).getBoolean("Islogin", false);
                startActivity(new Intent(MainActivity.this, login ? MyFavrioutIcon.class : LoginActivity.class));
            }
        });
        findViewById(R.id.main_find_agent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FindAgent.class));
            }
        });

        final RecyclerView latest = (RecyclerView) findViewById(R.id.main_latest_listings);
        latest.setLayoutManager(new LinearLayoutManager(this));
        // Fetched only in onCreate, so onRestart does not refresh the list; the list is empty
        // until the reply arrives.
        AndroidNetworking.get(StaticData.website + StaticData.post_property)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // A reply without a data array leaves the list with no adapter, so nothing
                        // is shown.
                        if (response.optJSONArray("data") != null) {
                            latest.setAdapter(new MainAdapter(MainActivity.this, response.optJSONArray("data")));
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Failures are only printed, and the list stays empty.
                        System.out.println(error);
                    }
                });

        // member centre: MemberCenter when logged in, else LoginActivity
        findViewById(R.id.textview_member_centre).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same tap-time check as favourites: a false or missing flag leads to
                // LoginActivity.
                boolean islogin = getSharedPreferences("mypref", MODE_PRIVATE).getBoolean("Islogin", false);
                startActivity(new Intent(getApplicationContext(), islogin ? MemberCenter.class : LoginActivity.class));
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // the "fontsize" preference may have changed in the settings meanwhile
        applyFontSize();
    }

    private void applyFontSize() {
        // Defaults to 12 when unset; it walks the window's current view tree, so it reaches only
        // the views that exist when it is called.
        int size = getSharedPreferences("mypref", MODE_PRIVATE).getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }
}
