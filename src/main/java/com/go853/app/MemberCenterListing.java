/*
 * Shows the logged-in user's posted properties as a paged list, with a search box that swaps in
 * server search results. onCreate sets up the views with an empty list, then getAllPropertyDta
 * fetches page one, records the page count in max and starts jArr with that page's items. When
 * onLoadMore is called, and this activity is passed to each list adapter, index advances and
 * getAllPropertyNew appends the next page to jArr and rebuilds the adapter over everything loaded.
 * Submitting a query calls showsearchinfo, which replaces the list with a different adapter;
 * closing the search resets index and reloads page one. The fields index, max, jArr and jsonArray
 * carry state between these callbacks.
 */
package com.go853.app;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.adapters.EditPropertyAdapter;
import com.go853.app.adapters.MemberCenterAdapter;
import com.go853.app.adapters.Tab13Adapter;
import com.go853.app.utils.DividerItemDecoration;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MemberCenterListing extends AppCompatActivity implements OnLoadMoreListener {
    public static final String mypreference = "mypref";
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    private PopupWindow popupWindow;

    /**
     * Items of the most recently received page.
     */
    JSONArray jsonArray;
    /**
     * All items loaded so far across pages. getAllPropertyDta creates it and getAllPropertyNew
     * extends it.
     */
    JSONArray jArr;
    /**
     * The server's page array; only its length is used, as the page count.
     */
    JSONArray page;
    private ProgressBarHandler progressBarHandler;
    private SharedPreferences sharedpreferences;
    ImageView imageview_map_small;
    SearchView search;
    /**
     * index is the page to request, starting at 1. max is the page count from the last response
     * and stays 0 until one arrives, so onLoadMore fetches nothing before the first page is in.
     */
    int index = 1, max;
    String user_id;
    boolean flag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membercenter_listing);

        ActionBar actionbar = getSupportActionBar();
        actionbar.hide();
        actionbar.setDisplayHomeAsUpEnabled(true);
        actionbar.setDisplayShowHomeEnabled(true);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // The font size defaults to 12 when none was saved; FontsSetting applies it from the root
        // of the window's view tree.
        int fontSize = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), fontSize);
        progressBarHandler = new ProgressBarHandler(this);
        findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        imageview_map_small = (ImageView) findViewById(R.id.imageview_map_small);
        search = (SearchView) findViewById(R.id.searchView);
        // Finds the SearchView's inner text field through its framework id name so the typed text
        // can be drawn black.
        int id = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) search.findViewById(id);
        textView.setTextColor(Color.BLACK);
        // The same lookup for the close button, so a black close icon can be swapped in.
        int id1 = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView img = (ImageView) search.findViewById(id1);
        img.setImageResource(R.mipmap.ic_close_black);
        // Hides the soft keyboard so the screen does not open with it up.
        InputMethodManager inputMan = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMan.hideSoftInputFromWindow(search.getWindowToken(), 0);
        search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                getAllPropertyDta();
                finish();
                return true;
            }
        });
        // The hint is wrapped in an HTML font tag to draw it in gray.
        search.setQueryHint(Html.fromHtml("<font color = #808080>" + getResources().getString(R.string.search_box) + "</font>"));
        search.setFocusable(true);
        // Closing the search restores the user's own listing in place of any results that
        // showsearchinfo put up.
        search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                index = 1;   // the reloaded list starts over from its first page
                getAllPropertyDta();
                return true;
            }
        });
        imageview_map_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Tab15Activity.class);
                startActivity(intent);
            }
        });
        // The query listener is attached only on API 11 and above.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    System.out.println("query print: " + s);
                    showsearchinfo(s);
                    // Returning false lets the SearchView also run its default submit action after
                    // the search request has started.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    return false;
                }
            });
        }
        imageview_map_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Tab15Activity.class);
                startActivity(intent);
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // An empty MemberCenterAdapter gives the list an adapter until the first response replaces
        // it.
        mAdapter = new MemberCenterAdapter(this, new JSONArray());
        mRecyclerView.setAdapter(mAdapter);
        getAllPropertyDta();

    }

    /**
     * Requests page index of the user's listing and replaces the list with it. The user id comes
     * from mypref, or is empty if none was stored. A response missing data or page throws
     * JSONException, which shows a Data not found toast and leaves the list as it was. Otherwise
     * max becomes the number of entries in page, and jArr is rebuilt as a fresh copy of this page
     * so that later pages can be appended to it.
     */
    private void getAllPropertyDta() {
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        user_id = sharedpreferences.getString("user_id", "");
        progressBarHandler.show();
        AndroidNetworking.get(StaticData.website_new + StaticData.post_property_info_by_user_id + user_id + "&page=" + index)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("MainActivity response" + response);
                        progressBarHandler.hide();
                        try {
                            jsonArray = response.getJSONArray("data");
                            page = response.getJSONArray("page");
                            System.out.println("Print PageArray" + page);
                            max = page.length();
                            // This is a new array rather than jsonArray itself, so pages appended
                            // to jArr later do not alter the array given to the adapter below.
                            jArr = new JSONArray();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jArr.put(jsonArray.getJSONObject(i));
                            }
                            System.out.println("Print new jsonArray length" + jsonArray.length());
                            // Each response builds a new EditPropertyAdapter rather than updating
                            // the old one.
                            mAdapter = new EditPropertyAdapter(MemberCenterListing.this, jsonArray, mRecyclerView, MemberCenterListing.this, true);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            System.out.println("Print newjsonArray" + jsonArray);
                            mRecyclerView.setAdapter(mAdapter);
                        } catch (JSONException e) {
                            ToastClass.show(MemberCenterListing.this, "Data not found");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        System.out.println(error);
                        progressBarHandler.hide();
                    }
                });


    }

    /**
     * Fetches page index, appends its items to jArr and shows all of jArr. It needs jArr to exist
     * already: onLoadMore calls it only once max exceeds index, and max is set only in a response
     * that has also created jArr. Example: after page 1 brings 5 items with max 3, a call with
     * index 2 that returns 5 more items shows 10 rows.
     */
    private void getAllPropertyNew() {
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        user_id = sharedpreferences.getString("user_id", "");
        progressBarHandler.show();
        System.out.println("print INDEX" + index);
        AndroidNetworking.get(StaticData.website_new + StaticData.post_property_info_by_user_id + user_id + "&page=" + index)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("MainActivity response" + response);
                        progressBarHandler.hide();
                        try {

                            jsonArray = response.getJSONArray("data");
                            page = response.getJSONArray("page");
                            max = page.length();
                            System.out.println(jArr);
                            // append the new page to the items loaded so far
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jArr.put(jsonArray.getJSONObject(i));
                            }

                            JSONObject mainJson = new JSONObject();
                            mainJson.put("data", jArr);
                            System.out.println("Print mainJson.length" + jArr.length());
                            mAdapter = new EditPropertyAdapter(MemberCenterListing.this, jArr, mRecyclerView, MemberCenterListing.this, true);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRecyclerView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();

                        } catch (JSONException e) {

                            ToastClass.show(MemberCenterListing.this, "Data not found");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        System.out.println(error);
                        progressBarHandler.hide();
                        error.printStackTrace();
                        System.out.println("");
                    }
                });

    }

    /**
     * Posts {"search": text} to the search path for the first page. The results are not merged
     * into jArr and offer no load more.
     */
    private void showsearchinfo(String query) {
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page number is fixed at 1 and appended to the search path.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_property + 1)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("Response MemberCenterListing search" + response);
                        try {
                            // Success is signalled by result.status equal to the string 1; any
                            // other status shows result.Message as a toast. A JSONException from a
                            // missing key is only printed, and the previous list stays in place.
                            JSONObject jsonObject = response.getJSONObject("result");
                            String message = jsonObject.getString("Message");
                            if (jsonObject.getString("status").equals("1")) {
                                JSONArray new_jsonArray = response.getJSONArray("data");
                                System.out.println("MemberCenterListing Tab Search" + new_jsonArray);
                                // A fresh layout manager is set along with a Tab13Adapter over the
                                // results; this replaces the listing adapter until the search is
                                // closed.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(MemberCenterListing.this));
                                mAdapter = new Tab13Adapter(MemberCenterListing.this, new_jsonArray, mRecyclerView, MemberCenterListing.this, false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(MemberCenterListing.this, message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        System.out.println(error);
                        progressBarHandler.hide();
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Binds the menu's support SearchView to this activity's searchable configuration,
        // obtained from SearchManager.
        android.support.v7.widget.SearchView searchView = (android.support.v7.widget.SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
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

    /**
     * Re-reads the font size when the user returns to this screen, so a size saved elsewhere in
     * the meantime is applied.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int fontSize = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), fontSize);
    }

    @Override
    public void onLoadMore() {
        // Fetches the next page while there is one: with max = 3, successive calls fetch index 2
        // and then 3.
        if (index < max) {
            // index is advanced before the request so that getAllPropertyNew puts the new page
            // number in the URL.
            index++;
            getAllPropertyNew();
        }
    }
}
