/*
 * Shows the user's favorite properties fetched from the server in a list. onCreate starts the
 * request in showFavListing before it sets up the RecyclerView. The request is asynchronous, and
 * its response replaces the empty placeholder adapter set at the end of onCreate. Only page 1 is
 * ever requested, because onLoadMore is empty and nothing else changes index.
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

public class MyFavrioutIcon extends AppCompatActivity implements OnLoadMoreListener {
    public static final String mypreference = "mypref";
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    int index = 1, max;
    String user_id;
    JSONArray jArr;
    JSONArray jsonArray;
    JSONArray page;
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favoriout_icon);
        ActionBar actionbar = getSupportActionBar();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(true);
        // Unlike the other member screens, this one shows the action bar, so its home button gives
        // back navigation.
        actionbar.show();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        int fontSize = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), fontSize);
        progressBarHandler = new ProgressBarHandler(this);
        showFavListing();

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setHasFixedSize(true);

        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // Empty placeholder adapter, shown until the favorites response arrives.
        mAdapter = new Tab13Adapter(this, new JSONArray(), mRecyclerView, this, false);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Requests page index of the stored user's favorites and shows them. When result.status is 1,
     * a Tab13Adapter over the data array replaces the current adapter; any other status shows
     * result.Message as a toast. Both branches and onError hide the progress bar.
     */
    public void showFavListing() {
        progressBarHandler.show();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // The default is the field's current value. On the first call that is null, which string
        // concatenation writes into the URL as the text null.
        user_id = sharedpreferences.getString("user_id", user_id);
        System.out.print("heart property" + user_id);
        editor = sharedpreferences.edit();
        editor.commit();
        AndroidNetworking.get(StaticData.website_new + StaticData.property_favoriout + user_id + "&page=" + index)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("Favorite response" + response);
                            JSONObject jsonObject = response.getJSONObject("result");
                            String message = jsonObject.getString("Message");
                            if (jsonObject.getString("status").equals("1")) {
                                JSONArray new_jsonArray = response.getJSONArray("data");
                                System.out.println("Print new jsonArray" + new_jsonArray);
                                // This activity and the RecyclerView are handed to the new
                                // adapter, as with the placeholder.
                                mAdapter = new Tab13Adapter(MyFavrioutIcon.this, new_jsonArray, mRecyclerView, MyFavrioutIcon.this, false);
                                mRecyclerView.setAdapter(mAdapter);
                                progressBarHandler.hide();
                            } else {
                                ToastClass.show(MyFavrioutIcon.this, message);
                                progressBarHandler.hide();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        System.out.println("json error" + error);
                        progressBarHandler.hide();
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The home button acts as back, and the item is then still passed to the superclass.
            case android.R.id.home:
                onBackPressed();
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    /**
     * Reapplies the saved font size, default 12, when the screen comes back from being stopped.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int fontSize = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), fontSize);
    }

    /**
     * Does nothing, so no page after index 1 is ever fetched here.
     */
    @Override
    public void onLoadMore() {
    }
}
