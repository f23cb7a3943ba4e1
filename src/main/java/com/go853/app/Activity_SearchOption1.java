/*
 * Shows property search results for the text passed in the "selectedFromList" intent extra.
 * onCreate applies the saved font size and attaches an empty Tab13Adapter so the list has an
 * adapter at once, then showsearchinfo posts the text as the "search" field. When the reply's
 * result status is "1", the "data" array goes into a new adapter; any other status hides the list
 * and shows a not-found text. onRestart applies the saved font size again, so a size changed on
 * another screen takes effect when the user returns.
 */
package com.go853.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.adapters.Tab13Adapter;
import com.go853.app.utils.DividerItemDecoration;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Activity_SearchOption1 extends AppCompatActivity implements OnLoadMoreListener {
    private ProgressBarHandler progressBarHandler;
    /**
     * Opened on the "mypref" preferences file; the "fontsize" key is read in both onCreate and
     * onRestart.
     */
    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_option_4);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // When no size has been saved yet, 12 is used.
        int fontsize = sharedpreferences.getInt("fontsize", 12);
        // Passes the root of the window's view tree, so FontsSetting.setFont receives every view
        // the layout has created so far.
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), fontsize);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // The value is null when the extra is missing.
        String searchdata = getIntent().getStringExtra("selectedFromList");
        // The activity passes itself as the OnLoadMoreListener, and its onLoadMore does nothing,
        // so only the first page of results is ever shown.
        mAdapter = (new Tab13Adapter(this, new JSONArray(), mRecyclerView, this, false));
        mRecyclerView.setAdapter(mAdapter);

        progressBarHandler = new ProgressBarHandler(this);
        showsearchinfo(searchdata);
    }

    private void getAllPropertyDta() {

        AndroidNetworking.get(StaticData.website + StaticData.search_property_by_macao_city_text1)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Tab18Activity response" + response);
                        try {
                            JSONArray jsonarray = response.getJSONArray("data");
                            System.out.println("Print new jsonArray" + jsonarray);
                            mAdapter = new Tab13Adapter(Activity_SearchOption1.this, jsonarray, mRecyclerView, Activity_SearchOption1.this, false);
                            mRecyclerView.setAdapter(mAdapter);
                        } catch (JSONException ex) {
                            ToastClass.show(Activity_SearchOption1.this, "Data not found");
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        System.out.println(anError);
                    }
                });
    }

    private void showsearchinfo(String searchdata){
        // Shown before the request; onResponse and onError both hide it.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
           // org.json's put removes the key when the value is null, so a missing extra sends a
           // body without "search".
           jsonObject.put("search", searchdata);
            System.out.println("Print Show result" + searchdata);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts to website_new joined with the search_property path.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_property)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hidden first, so every reply clears the progress bar, even one that then
                        // fails to parse.
                        progressBarHandler.hide();
                        System.out.println("Response search" + response);
                        try {
                            JSONObject jsonObject1 = response.getJSONObject("result");
                            // The message is read only so that a reply without it fails here and
                            // goes to the catch block; its value is not used.
                            jsonObject1.getString("Message");
                            String stauts = jsonObject1.getString("status");
                            if (stauts.equals("1")) {
                                JSONArray advertisementData = response.getJSONArray("data");
                                System.out.println("Tab Search" + advertisementData);
                                // A new layout manager and adapter replace the empty ones set in
                                // onCreate, and notifyDataSetChanged then asks the list to draw
                                // rows from the new array.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(Activity_SearchOption1.this));
                                mAdapter = new Tab13Adapter(Activity_SearchOption1.this, advertisementData, mRecyclerView, Activity_SearchOption1.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                progressBarHandler.hide();
                                // Any status other than "1" shows the not-found text and hides the
                                // list, so the user sees no empty rows.
                                findViewById(R.id.textview_data_not_found).setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        System.out.println(anError);
                        progressBarHandler.hide();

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

    @Override
    public void onLoadMore() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int fontsize = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), fontsize);
    }
}
