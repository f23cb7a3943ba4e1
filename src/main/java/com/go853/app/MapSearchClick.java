/*
 * Turns a submitted search query into a new Activity_SearchOption1 screen and passes the text
 * under the extra "selectedFromList".
 */
package com.go853.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.SearchView;

/**
 * The map's search screen (Tab15Activity's search icon): a search box whose query opens
 * Activity_SearchOption1 with the matching listings.
 */
public class MapSearchClick extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        SearchView search = (SearchView) findViewById(R.id.searchView);
        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Intent intent = new Intent(getApplicationContext(), Activity_SearchOption1.class);
                intent.putExtra("selectedFromList", query);
                startActivity(intent);
                // Returning true marks the submit as handled, so the SearchView does not run its
                // default action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to the default behaviour; nothing is searched
                // until the query is submitted.
                return false;
            }
        });
    }
}
