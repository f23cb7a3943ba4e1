/*
 * Loads a news list from the server into a RecyclerView backed by RecyclerViewDataAdapter.
 * onCreate applies the saved font size, sets an empty adapter so the list exists before data
 * arrives, and then starts a GET whose "data" array replaces that adapter. The font size is
 * applied again in onRestart.
 */
package com.go853.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.adapters.RecyclerViewDataAdapter;
import com.go853.app.utils.DividerItemDecoration;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Tab26Activity extends AppCompatActivity {

    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;

    ProgressBarHandler progressBarHandler;

    RecyclerViewDataAdapter mAdapter;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab26);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        // The action bar is shown so its up arrow can act as back through onOptionsItemSelected.
        actionBar.show();

        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // The default of 12 applies when no font size has been saved yet.
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        progressBarHandler = new ProgressBarHandler(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mRecyclerView.setHasFixedSize(true);

        // An empty placeholder adapter; getAllNewsData swaps in a new one built from the response.
        mAdapter = new RecyclerViewDataAdapter(this, new JSONArray());

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL)); // Divider Line
        getAllNewsData();
    }

    /**
     * The spinner is hidden on both success and error. A reply without a "data" key shows "Data
     * not found" and keeps the empty list.
     */
    private void getAllNewsData() {
        progressBarHandler.show();  // progress bar show
        AndroidNetworking.get(StaticData.website + StaticData.news_activity26)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Tab26Activity response" + response);
                        progressBarHandler.hide();
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            System.out.println("Print tab26Activity jsonArray" + jsonArray);

                            // A new adapter is built for the fetched array instead of filling the
                            // placeholder.
                            mAdapter = new RecyclerViewDataAdapter(Tab26Activity.this, jsonArray);
                            mRecyclerView.setAdapter(mAdapter);
                        } catch (JSONException e) {
                            ToastClass.show(Tab26Activity.this, "Data not found");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Network errors are only logged, which leaves the empty list on screen
                        // with no message.
                        System.out.println(error);
                        progressBarHandler.hide();  // progress bar hide
                    }
                });
    }

    // upper action bar back arrow working
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            // Up acts like the back key, and the superclass result is still returned.
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Applies the saved font size again on return, since the size may have been changed elsewhere;
     * the news list is not fetched again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }
}
