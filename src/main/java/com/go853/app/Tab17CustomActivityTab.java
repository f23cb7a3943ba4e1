/*
 * Hosts three pages and a row of three text tabs that stay in step with them. Tapping a tab moves
 * the ViewPager, and every page change, whether by tap or by swipe, goes through onPageSelected to
 * showTab, which recolours the row. The index of each tab in the array must match its pager
 * position, so the order of the tabs and the page count of 3 must change together.
 */
package com.go853.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.go853.app.adapters.FloorPlanTabPagerAdapter;

/**
 * A floor plan, opened from a FloorPlanAdapter row: its information, photos and plan tabs
 * (FloorPlanTabPagerAdapter) in a ViewPager. The fragments read this activity's intent.
 */
public class Tab17CustomActivityTab extends AppCompatActivity {

    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;
    private ViewPager viewPager;
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab17_custom_tab);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The title is the building_name extra of the starting intent.
        actionBar.setTitle(getIntent().getStringExtra("building_name"));

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        // Runs before the pager is filled, so it resizes the views of this activity's layout.
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        viewPager = (ViewPager) findViewById(R.id.floor_plan_pager);
        // 3 is the page count and matches the three entries in tabs.
        viewPager.setAdapter(new FloorPlanTabPagerAdapter(getSupportFragmentManager(), 3));
        tabs = new TextView[]{(TextView) findViewById(R.id.tab_floor_plan_information),
                (TextView) findViewById(R.id.tab_floor_plan_photos), (TextView) findViewById(R.id.tab_floor_plan_plan)};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so that each listener keeps its own index.
            final int position = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewPager.setCurrentItem(position);
                }
            });
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTab(position);
            }
        });
        // The listener fires only on a page change, so the tab for the initial page 0 is coloured
        // here directly.
        showTab(0);
    }

    /** The chosen tab in the primary colour, the others grey. */
    private void showTab(int position) {
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setBackgroundResource(i == position ? R.color.colorPrimary : R.color.gray_light);
            // Colours are ARGB: opaque white on the selected tab and opaque dark grey on the rest.
            tabs[i].setTextColor(i == position ? 0xFFFFFFFF : 0xFF212121);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts as Back.
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
