/*
 * Lists five overseas countries, each with an image, in a one-column RecyclerView fed by
 * DataAdapter. The names and image URLs are two fixed parallel arrays, with each URL built from
 * the StaticData.overseas_images base; prepareData pairs them by index into ProductName objects.
 * initViews also styles the SearchView's inner text field, close button and hint. The saved font
 * size from "mypref" is applied on create and on restart, and the action bar's up button goes
 * back.
 */
package com.go853.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.SearchView;
import android.widget.TextView;

import com.go853.app.adapters.DataAdapter;
import com.go853.app.utils.ProductName;
import com.go853.app.utils.StaticData;

import java.util.ArrayList;

public class Tab277Activity extends AppCompatActivity {

    /**
     * Parallel to android_image_urls: entry i of each array describes the same row.
     */
    private final String android_version_names[] = {"美國", "英國", "澳大利亞 ", "西班牙", "葡萄牙"};
    /**
     * Must have at least as many entries as android_version_names, because prepareData indexes
     * this array with the names' loop counter; extra URLs would be ignored.
     */
    private final String android_image_urls[] = {StaticData.overseas_images + "dtNs0k/usa.jpg", StaticData.overseas_images + "czaHY5/uk_image.jpg",
            StaticData.overseas_images + "n0u0mQ/aus_image.jpg", StaticData.overseas_images + "emKi6Q/spain_img.jpg", StaticData.overseas_images + "canYRQ/portugal_img.jpg"};

    SearchView searchview1;

    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab277);

        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int font_size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), font_size);


        initViews();
    }

    private void initViews() {

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // it can skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);

        // A span count of 1 gives a single column, so the grid lays out like a vertical list.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 1);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Built once here. Nothing in this class replaces or filters the list afterwards.
        ArrayList<ProductName> androidVersions = prepareData();
        DataAdapter adapter = new DataAdapter(getApplicationContext(), androidVersions);
        recyclerView.setAdapter(adapter);

        searchview1 = (SearchView) findViewById(R.id.searchview1);

        // Style the SearchView's internal text field and close button, looked up by framework id
        int searchPlateId = searchview1.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchPlate = (TextView) searchview1.findViewById(searchPlateId);
        // Black text is set on the framework's own query field, found through its "android:id"
        // name.
        searchPlate.setTextColor(Color.BLACK);

        int closeButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButton = (ImageView) searchview1.findViewById(closeButtonId);
        // Swaps the framework close icon for the app's black one.
        closeButton.setImageResource(R.mipmap.ic_close_black);

        // Html.fromHtml turns the font tag into a styled span, so the hint text shows in grey
        // (#808080).
        searchview1.setQueryHint(Html.fromHtml(
                "<font color = #808080>" + getResources().getString(R.string.search_box_tab28) + "</font>"));

        searchview1.setFocusable(true);


        // The query listener is only attached on API 11 (Honeycomb) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            searchview1.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                @Override
                public boolean onQueryTextSubmit(String query) {

                    // Returning false leaves handling of a submitted query to the SearchView's
                    // default behaviour.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {

                    // Returning false on each change leaves the query to the SearchView's default
                    // handling; the list stays as prepareData built it.
                    return false;
                }
            });
        }


    }


    /**
     * Turns the two arrays into one ProductName per country, in array order, so the five rows
     * appear in the order the names are declared.
     */
    private ArrayList<ProductName> prepareData() {

        ArrayList<ProductName> android_version = new ArrayList<>();
        for (int i = 0; i < android_version_names.length; i++) {
            ProductName androidVersion = new ProductName();
            androidVersion.setAndroid_version_name(android_version_names[i]);
            androidVersion.setAndroid_image_url(android_image_urls[i]);
            android_version.add(androidVersion);
        }
        return android_version;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // The up arrow behaves like the system back key.
                onBackPressed();
                break;
            default:
                break;
        }
        // super is still called for every item, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        super.onRestart();

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Reapplies the size in case it was changed while this screen was stopped.
        int font_size = sharedpreferences.getInt("fontsize",12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(),font_size);

    }
}
