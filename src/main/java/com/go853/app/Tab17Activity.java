/*
 * Shows a list of properties fetched from the server and lets the user either search them or pick
 * a search category from a dropdown popup. onCreate applies the saved font size, wires up the back
 * image, the dropdown and the SearchView, and installs an empty FloorPlanAdapter so the
 * RecyclerView has an adapter before data arrives. It then calls getAllPropertyDta, whose response
 * swaps in a FloorPlanAdapter over the "data" array. A submitted query posts to the search
 * endpoint and, on status "1", replaces the list with a Tab13Adapter, while picking an entry in
 * the popup list starts Activity_SearchOption1 with the chosen string. The font size is applied
 * again in onRestart.
 */
package com.go853.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.adapters.FloorPlanAdapter;
import com.go853.app.adapters.Tab13Adapter;
import com.go853.app.utils.DividerItemDecoration;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnLoadMoreListener because showsearchinfo passes this activity to Tab13Adapter as its
 * load-more callback; onLoadMore itself does nothing here.
 */
public class Tab17Activity extends AppCompatActivity implements OnLoadMoreListener{
    /**
     * linearlayout_dropdown is the tap target that opens the search-option popup; showPopup uses
     * its own local row layouts.
     */
    private LinearLayout linearlayout1, linearlayout2, linearlayout3, linearlayout_dropdown;
    private ProgressBarHandler progressBarHandler;
    private RecyclerView mRecyclerView;
    /**
     * Holds either a FloorPlanAdapter (the full list) or a Tab13Adapter (search results),
     * depending on which response was handled last.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Kept as a field so the list item click listener, which is created before the window, can
     * dismiss it; each showPopup call assigns a new window.
     */
    private PopupWindow popupWindow;
    SearchView search;


    /**
     * Same preference file name and "fontsize" key as Tab24Activity and Tab26Activity, so one
     * saved size applies to all three screens.
     */
    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab17);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // The action bar is hidden, so back navigation goes through the layout's imageview_back
        // instead of the up arrow.
        actionBar.hide();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // The default of 12 applies when no font size has been saved yet.
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        linearlayout_dropdown = (LinearLayout) findViewById(R.id.linearlayout_dropdown);
        linearlayout_dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopup(view);
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view1);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        progressBarHandler = new ProgressBarHandler(this);

        // Tells RecyclerView that its own size doesn't depend on the adapter contents, so changes
        // to the items don't force a full relayout of the view.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL)); // Divider Line
        // An empty adapter is set now so the RecyclerView has one before the network reply;
        // getAllPropertyDta replaces it with a new adapter.
        mAdapter = new FloorPlanAdapter(this, new JSONArray());
        mRecyclerView.setAdapter(mAdapter);

        search = (SearchView) findViewById(R.id.searchView);
        // Looks up the SearchView's internal text field by its platform id name so its text can be
        // made black; the close button below is found the same way and gets a black icon.
        int  search_plate_id = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView editText = (TextView) search.findViewById(search_plate_id);
        editText.setTextColor(Color.BLACK);
        int search_img_id = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButtonImage = (ImageView) search.findViewById(search_img_id);
        closeButtonImage.setImageResource(R.mipmap.ic_close_black);
        // The hint is wrapped in a font tag so that Html.fromHtml renders it in gray (#808080).
        search.setQueryHint(Html.fromHtml("<font color = #808080>" + getResources().getString(R.string.search_box) + "</font>"));
        search.setFocusable(true);

        // Search on submit
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Only submitting runs a search. Text changes return false and do nothing, so the list
            // isn't filtered while typing. Returning false from submit also leaves the
            // SearchView's default submit handling in place.
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    showsearchinfo(query);

                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }

        // The full list is loaded once, at creation; there is no refresh in onRestart.
        getAllPropertyDta();
    }


    /**
     * Fetches all properties with a GET and shows them. The progress bar is hidden in both
     * onResponse and onError, so any reply removes it.
     */
    private void getAllPropertyDta() {
        progressBarHandler.show();  // progress bar show
        AndroidNetworking.get(StaticData.website + StaticData.post_property)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Tab17Activity response" + response);
                        progressBarHandler.hide();
                        try {
                            // A reply without a "data" array throws JSONException, which shows
                            // "Data not found" and keeps the current adapter, the empty one on
                            // first load.
                            JSONArray jsonArray = response.getJSONArray("data");
                            System.out.println("Print new jsonArray" + jsonArray);

                            // A new adapter is built for each response rather than filling the
                            // empty one from onCreate.
                            mAdapter = new FloorPlanAdapter(Tab17Activity.this, jsonArray);
                            mRecyclerView.setAdapter(mAdapter);

                        } catch (JSONException e) {
                            ToastClass.show(Tab17Activity.this, "Data not found");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Network errors are only logged, with no message to the user, and the
                        // list stays as it was.
                        System.out.println(error);
                        progressBarHandler.hide();  // progress bar hide
                    }
                });
    }

    /**
     * Posts the query as {"search": query}. When the reply's result.status is "1", it shows
     * result.Message and replaces the list with a Tab13Adapter over the reply's "data" array.
     */
    private void showsearchinfo(String query) {
        progressBarHandler.show();  // progress bar show
        JSONObject jsonObject = new JSONObject();
        // If put fails, the exception is only logged and the post still goes out with whatever the
        // body holds.
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(StaticData.website + StaticData.search_property)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();  // progress bar hide
                        System.out.println("Response search" + response);
                        try {
                            JSONObject jObjResult = response.getJSONObject("result");
                            String msg = jObjResult.getString("Message");

                            // Status is compared as the string "1"; getString turns a numeric 1
                            // into "1", so either form matches.
                            if (jObjResult.getString("status").equals("1")) {
                                ToastClass.show(Tab17Activity.this, msg);

                                JSONArray jsonArray = response.getJSONArray("data");

                                // show the filtered data in the adapter
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(Tab17Activity.this));
                                // A new LinearLayoutManager was installed just before this,
                                // replacing mLayoutManager. The adapter gets the RecyclerView and
                                // this activity, which serves as its OnLoadMoreListener.
                                mAdapter = new Tab13Adapter(Tab17Activity.this, jsonArray, mRecyclerView, Tab17Activity.this, false);

                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Any status other than "1" leaves the current list unchanged and
                                // shows no message.
                                progressBarHandler.hide();  // progress bar hide
                            }
                        } catch (JSONException e) {
                            // A missing result, Message, status or data key ends up here; the
                            // progress bar was already hidden at the top of onResponse.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        System.out.println(error);
                        progressBarHandler.hide();  // progress bar hide
                    }
                });
    }

    // Item click from action bar
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item calls onBackPressed, and the superclass result is still returned for
        // every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    // Popup with the search options
    private void showPopup(View v) {
        // A fresh popup view is inflated on every tap, so state from an earlier popup, such as an
        // open list, is not kept.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(getBaseContext().LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        // The option list starts hidden and appears only once a category row with a handler is
        // tapped.
        listview_popup.setVisibility(View.GONE);

        LinearLayout linearlayout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout linearlayout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout linearlayout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);

        TextView textview1 = (TextView) popupView.findViewById(R.id.textView11);
        TextView textview2 = (TextView) popupView.findViewById(R.id.textView12);
        TextView textview3 = (TextView) popupView.findViewById(R.id.textView13);
        TextView textview4 = (TextView) popupView.findViewById(R.id.textView14);
        TextView textview5 = (TextView) popupView.findViewById(R.id.textView15);
        TextView textview6 = (TextView) popupView.findViewById(R.id.textView16);
        TextView textview7 = (TextView) popupView.findViewById(R.id.textView17);
        TextView textview8 = (TextView) popupView.findViewById(R.id.textView18);

        textview1.setText(getResources().getString(R.string.find_agent_popup_text1));
        textview2.setText(getResources().getString(R.string.find_agent_popup_text2));
        textview3.setText(getResources().getString(R.string.find_agent_popup_text3));
        textview4.setText(getResources().getString(R.string.find_agent_popup_text4));
        textview5.setText(getResources().getString(R.string.find_agent_popup_text5));
        textview6.setText(getResources().getString(R.string.find_agent_popup_text6));
        textview7.setText(getResources().getString(R.string.find_agent_popup_text7));
        textview8.setText(getResources().getString(R.string.find_agent_popup_text8));

        // Rows 4 to 8 are made visible here; rows 1 to 3 keep the visibility given by the layout.
        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        linearlayout8.setVisibility(View.VISIBLE);

        // The first row's handler is empty, so tapping it leaves the list hidden and does nothing.
        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Each of rows 2 to 8 fills the one shared ListView with its own string array, replacing
        // any list that another row loaded before. For example, tapping row 3 after row 2 swaps
        // the listing_detail_tab1_text2 items for the text3 items.
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> itemsAdapter;

                itemsAdapter = new ArrayAdapter<String>(Tab17Activity.this, R.layout.custom_mainactivity_listview,
                        getResources().getStringArray(R.array.listing_detail_tab1_text2));
                listview_popup.setAdapter(itemsAdapter);
            }
        });

        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> itemsAdapter;

                itemsAdapter = new ArrayAdapter<String>(Tab17Activity.this, R.layout.custom_mainactivity_listview,
                        getResources().getStringArray(R.array.listing_detail_tab1_text3));
                listview_popup.setAdapter(itemsAdapter);
            }
        });

        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> itemsAdapter;

                itemsAdapter = new ArrayAdapter<String>(Tab17Activity.this, R.layout.custom_mainactivity_listview,
                        getResources().getStringArray(R.array.listing_detail_tab1_text4));
                listview_popup.setAdapter(itemsAdapter);


            }
        });

        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> itemsAdapter;

                itemsAdapter = new ArrayAdapter<String>(Tab17Activity.this, R.layout.custom_mainactivity_listview,
                        getResources().getStringArray(R.array.listing_detail_tab1_text5));
                listview_popup.setAdapter(itemsAdapter);
            }
        });

        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> itemsAdapter;

                itemsAdapter = new ArrayAdapter<String>(Tab17Activity.this, R.layout.custom_mainactivity_listview,
                        getResources().getStringArray(R.array.listing_detail_tab1_text6));
                listview_popup.setAdapter(itemsAdapter);
            }
        });

        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> itemsAdapter;

                itemsAdapter = new ArrayAdapter<String>(Tab17Activity.this, R.layout.custom_mainactivity_listview,
                        getResources().getStringArray(R.array.listing_detail_tab1_text7));
                listview_popup.setAdapter(itemsAdapter);
            }
        });

        popupView.findViewById(R.id.linearlayout8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> itemsAdapter;

                itemsAdapter = new ArrayAdapter<String>(Tab17Activity.this, R.layout.custom_mainactivity_listview,
                        getResources().getStringArray(R.array.listing_detail_tab1_text8));
                listview_popup.setAdapter(itemsAdapter);
            }
        });
        // Tapping an item sends the chosen string to Activity_SearchOption1 under the
        // "selectedFromList" extra, then hides the list and dismisses the popup.
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getApplicationContext(), Activity_SearchOption1.class);
                String selectedFromList = (String) (listview_popup.getItemAtPosition(position));
                System.out.println("Print selectedFromList" + selectedFromList);
                intent.putExtra("selectedFromList", selectedFromList);
                startActivity(intent);

                listview_popup.setVisibility(View.GONE);
                // popupWindow is assigned further down, before the popup is shown, so it is set by
                // the time an item can be clicked.
                popupWindow.dismiss();
            }
        });
        // Passing focusable as true lets the popup take input and be closed with the back key.
        popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);

        // Closes the popup window when touched outside.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Width is then fixed at 750 pixels, overriding WRAP_CONTENT, and the popup is anchored
        // below the tapped dropdown view.
        popupWindow.setWidth(750);
        popupWindow.showAsDropDown(v);
    }

    /**
     * Required by OnLoadMoreListener; nothing more is loaded when the adapter calls it.
     */
    @Override
    public void onLoadMore() {
    }


    /**
     * Applies the saved font size again when the user returns to this screen, so a size changed on
     * another screen also reaches views that are already laid out.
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
