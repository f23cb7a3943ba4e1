/*
 * Lists property rows fetched page by page from a listing endpoint and lets the user narrow them
 * through a search box and four drop-down panels. onCreate styles the search box and wires the
 * four header areas to showPopup through showPopup4. It then attaches an empty Tab13Adapter and
 * asks getAllPropertyDta for page 1. onLoadMore raises index up to max, and each page's rows are
 * appended to jArr. The keyword and price searches POST a body with a single "search" key and, on
 * status "1", show only their own rows. The panels share popupWindow, which each show call
 * overwrites and the list and row choices dismiss.
 */
package com.go853.app;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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
import com.go853.app.adapters.Tab13Adapter;
import com.go853.app.utils.DividerItemDecoration;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnLoadMoreListener through onLoadMore at the end of the class, which advances the
 * listing page. Every Tab13Adapter built below receives this activity twice: once as the context
 * and once as a further argument.
 */
public class Tab18Activity  extends AppCompatActivity implements OnLoadMoreListener {
    /**
     * Appended to the listing path; starts at 1. The keyword searches ask for page 1.
     */
    int index=1;
    private  ImageView imageview_map_small;
    /**
     * This is the platform SearchView taken from the layout, not the support-library SearchView
     * that onCreateOptionsMenu wires. onResume reads it, and onCreate assigns it before the first
     * resume.
     */
    SearchView search;
    /**
     * Every request path shows this spinner before sending and hides it in both the response and
     * the error callback. A request that fails or returns bad JSON therefore still clears the
     * spinner.
     */
    private ProgressBarHandler progressBarHandler;
    /**
     * Name of the private preferences file read by both onCreate and onRestart. Each reads the
     * "fontsize" int from it to size the screen's text.
     */
    private SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";
    /**
     * mAdapter is reassigned by each loader to a new Tab13Adapter built over that loader's rows.
     * The list changes by swapping adapters, not by editing the current one. Whatever the old
     * adapter held is dropped with it.
     */
    private  RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerView.Adapter mAdapter;
    /**
     * Holds the most recently created popup. Each showPopup method assigns a new window here
     * before showing it. The click handlers read this field when they run, so a choice dismisses
     * whichever popup was created last.
     */
    private PopupWindow popupWindow;
    /**
     * Labels of the first three header tabs. A choice in the matching popup writes its text here,
     * so the tab shows the filter in force.
     */
    TextView textview_tab11_search_tab, textview_tab12_search_tab, textview_tab13_search_tab;
    /**
     * Set by the page loads: jsonArray holds the latest "data" array, page the "page" array, and
     * jArr the rows of every page loaded.
     */
    JSONArray jsonArray, page, jArr;
    /**
     * Number of entries in the page array from the latest load.
     */
    int max;
    /**
     * Setup order matters here. The content view comes first so every findViewById can resolve.
     * The font preference is applied to the inflated views. The spinner handler exists before the
     * first load calls show on it. The adapter is attached before getAllPropertyDta can replace
     * it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates activity_tab18. Every findViewById below depends on it, and each of those
        // lookups would return null if it came later.
        setContentView(R.layout.activity_tab18);
        ActionBar actionBar = getSupportActionBar();
        // The support action bar is hidden, so the home-as-up settings on the next two lines have
        // nothing visible to act on. Going back is handled by the imageview_back button set up
        // below.
        actionBar.hide();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // Falls back to 12 when no "fontsize" value has been stored yet, for example on a first
        // run before any size was chosen.
        int font = sharedpreferences.getInt("fontsize", 12);
        // Applies the stored size starting from the window's root view, so it reaches the views
        // inflated by setContentView above.
        FontsSetting.setFont(getWindow().getDecorView().getRootView(),font);
        // Must be created before getAllPropertyDta runs at the end of onCreate, because that
        // method calls show on it first.
        progressBarHandler = new ProgressBarHandler(this);
        imageview_map_small = (ImageView)findViewById(R.id.imageview_map_small);
        /*----------Call for back button-----*/
        findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through this class's onBackPressed rather than finish, so the fade-out
                // transition set there also applies when the on-screen back image is tapped.
                onBackPressed();
            }
        });
        /*------Search Option color---*/
        search = (SearchView) findViewById(R.id.searchView);
        // The SearchView's inner text field has no public id constant, so its framework id is
        // looked up by name at run time. getIdentifier returns 0 when the name is unknown. The
        // field is then recoloured black on the next lines.
        int id = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) search.findViewById(id);
        textView.setTextColor(Color.BLACK);
        // Looks up the inner close button by name the same way. Its icon is then replaced with the
        // black close image from the app's mipmaps.
        int closeButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView crossImage = (ImageView) search.findViewById(closeButtonId);
        crossImage.setImageResource(R.mipmap.ic_close_black);
        // Wraps the hint string from R.string.search_box in an HTML font tag. Html.fromHtml then
        // yields a black-coloured span, because setQueryHint accepts styled text.
        search.setQueryHint(Html.fromHtml("<font color = #000000>" + getResources().getString(R.string.search_box) + "</font>"));
        // Everything up to the end of onCreate runs only on Honeycomb or later. That includes the
        // query listener, the four tab listeners, the RecyclerView setup and the first page load.
        // On an older level none of it is attached or loaded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Only submitting a query runs a search. It hands the text to showsearchinfo, which
            // asks for the first page of keyword results.
            search.setOnQueryTextListener(new  SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    showsearchinfo(query);
                    // Returning false leaves the SearchView's own submit handling in place as well
                    // as the search started above.
                    return false;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing alone does nothing; there is no search-as-you-type, and false keeps
                    // the default handling.
                    return false;
                }
            });
            /*---------Dropdown tabs---*/
            textview_tab11_search_tab = (TextView) findViewById(R.id.textview_tab11_search_tab);
            textview_tab12_search_tab = (TextView) findViewById(R.id.textview_tab12_search_tab);
            textview_tab13_search_tab = (TextView) findViewById(R.id.textview_tab13_search_tab);
            // Each of the four header areas opens its own panel. The tapped view is passed on as
            // v, and showAsDropDown anchors the panel beneath it.
            findViewById(R.id.layout_first).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup(v);
                }
            });
            findViewById(R.id.layout_second).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup2(v);
                }
            });
            findViewById(R.id.layout_third).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup3(v);
                }
            });
            findViewById(R.id.layout_fourth).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup4(v);
                }
            });
            /*---Properties Data-----*/
            mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);
            // The layout manager is built with the application context. Only showsearchinfo later
            // swaps in a new LinearLayoutManager tied to the activity.
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            // Declares that the RecyclerView's own size does not depend on the adapter's contents.
            // This lets the library skip a relayout when the item count changes.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
            // An empty adapter is attached first, so the list has an adapter before the first
            // response arrives; that response replaces it. This constructor call passes false as
            // the last argument, as the search loaders do, whereas the paged loader passes true.
            mAdapter = new Tab13Adapter(this, new JSONArray(), mRecyclerView, this, false);
            mRecyclerView.setAdapter(mAdapter);
            // Starts the listing at index 1. Further pages are requested only through onLoadMore.
            getAllPropertyDta();
        }
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes the activity. The transition call must follow it to apply
        // to that finish.
        super.onBackPressed();
        // 0 means no enter animation for the screen revealed underneath. This screen leaves with
        // the platform fade_out animation.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    /*-------------Get All Properties Data--------*/
    private void getAllPropertyDta(){
        // Shown before the request is built. Both onResponse and onError hide it again, so the
        // spinner does not stay up after either outcome.
        progressBarHandler.show();
        // The URL is the base address, then the listing path, then index as digits. For example,
        // index 3 produces a path ending in "3". The "categories" tag lets the networking library
        // group or cancel this request by tag. HIGH priority puts it ahead of the MEDIUM-priority
        // search requests queued with it.
        AndroidNetworking.get(StaticData.website_new + StaticData.search_property_by_zhuhai_city+index)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Search Residential_rental response" + response);
                        // Hidden before any parsing, so a JSONException below still leaves the
                        // spinner hidden.
                        progressBarHandler.hide();
                        try {
                            // The response must carry both a "data" array and a "page" array. If
                            // "data" is missing, nothing changes and the toast below appears. If
                            // only "page" is missing, jsonArray already holds the new rows but max
                            // keeps its old value and jArr is not extended.
                            jsonArray = response.getJSONArray("data");
                            page = response.getJSONArray("page");
                            System.out.println("Print PageArray"+ page);
                            // max becomes the number of entries in the "page" array, not a value
                            // read from it. For example, a page array of four entries lets
                            // onLoadMore raise index to 4 and no further.
                            max = page.length();
                            // Created lazily on the first successful response. Later responses
                            // keep appending to the same array, and no search method writes to it.
                            if (jArr == null) jArr = new JSONArray();
                            // jArr gathers the rows of every page loaded so far, in order.
                            // getJSONObject throws if an element is not an object, and that case
                            // lands in the catch below.
                            for (int j = 0; j < jsonArray.length(); j++) {
                                jArr.put(jsonArray.getJSONObject(j));
                            }
                            System.out.println("Print new jsonArray length"+jsonArray.length());
                            System.out.println("Print new jsonArray Tab18"+jsonArray);
                            // A new adapter over the whole of jArr is built for each page instead
                            // of notifying the old one. For example, if every page held 10 rows,
                            // the third page would produce an adapter of 30 rows. The final true
                            // here differs from the false passed by onCreate and the search
                            // loaders.
                            mAdapter = new
                                    Tab13Adapter(Tab18Activity.this, jArr, mRecyclerView, Tab18Activity.this, true);
                            // Makes the list visible once rows exist, whatever visibility the
                            // layout gave it.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRecyclerView.setAdapter(mAdapter);
                        } catch (JSONException e) {
                            // Parsing failures are reported with a fixed "Data not found" toast.
                            // The list, jArr and mAdapter stay as they were.
                            ToastClass.show(Tab18Activity.this, "Data not found");
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        System.out.println(error);
                        // A network or HTTP error is only logged and the spinner hidden. The list
                        // and jArr are unchanged.
                        progressBarHandler.hide();
                    }
                });
    }
    /*------ Show search Result------*/
    private void showsearchinfo(String query) {
        // Keyword search from the search box. It shows the spinner and POSTs {"search": query} for
        // the first page of results. On status "1" it replaces the list with only the returned
        // rows. Any other status shows the server's Message as a toast.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put throws only for a null key or a non-finite number. With a fixed key and a
        // String value, the request body always gets built.
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The keyword searches ask for the first page, whatever page the listing has reached.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_property+1)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hidden as soon as any response arrives, before the JSON is checked.
                        progressBarHandler.hide();
                        System.out.println("Response search" + response);
                        try {
                            // The response needs a "result" object holding both "status" and
                            // "Message". Message is read before status is tested, so if it is
                            // missing a JSONException is thrown even on success; the list then
                            // stays unchanged and no toast appears.
                            JSONObject object = response.getJSONObject("result");
                            String msg, status = object.getString("status");
                            msg = object.getString("Message");
                            // Status is compared as the text "1". Every other value is treated as
                            // a failure whose Message is shown to the user.
                            if (status.equals("1")) {
                                // This local array hides the jsonArray field. Search results
                                // therefore never reach the field or jArr, and the accumulated
                                // listing is still there for the next getAllPropertyDta.
                                JSONArray jsonArray = response.getJSONArray("data");
                                System.out.println("Tab Search"+jsonArray);
                                // Among the loaders, only the keyword search from the search box
                                // installs a fresh layout manager before swapping the adapter. The
                                // popup-driven searches keep the current one.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(Tab18Activity.this));
                                // Passes false as the last argument, as the other search loaders
                                // do, unlike the paged listing loader.
                                mAdapter = new Tab13Adapter(Tab18Activity.this, jsonArray, mRecyclerView,Tab18Activity.this, false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // The server's own Message text is shown, so the wording of a
                                // no-results or error reply comes from the response.
                                ToastClass.show(Tab18Activity.this, msg);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            // Malformed JSON is only printed here. Unlike getAllPropertyDta, no
                            // toast is shown, and the previous list stays on screen.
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
    /*------ Show search Result------*/
    private void showsearchinfo_new(String query) {
        // Keyword search used by the panels: by showPopup's list, by showPopup2's fallback and by
        // each row of showPopup3. The request and response handling match showsearchinfo, except
        // that the existing layout manager is kept.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same endpoint and first-page suffix as showsearchinfo. A panel choice therefore returns
        // page 1 of matches, whatever page the listing has reached.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_property+1)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hidden on arrival, before the status check, as in the other loaders.
                        progressBarHandler.hide();
                        System.out.println("Response search" + response);
                        try {
                            // The same "result"/"status"/"Message" shape is required. A missing
                            // Message throws here too, even when status is "1".
                            JSONObject object = response.getJSONObject("result");
                            String msg, status = object.getString("status");
                            msg = object.getString("Message");
                            if (status.equals("1")) {
                                // Local to this callback, so a panel search leaves jArr and the
                                // jsonArray field untouched.
                                JSONArray jsonArray = response.getJSONArray("data");
                                mAdapter = new Tab13Adapter(Tab18Activity.this, jsonArray, mRecyclerView,Tab18Activity.this, false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // Any status other than "1" shows the server's Message, and the
                                // list keeps its previous contents.
                                ToastClass.show(Tab18Activity.this, msg);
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
        // Inflates R.menu.menu into the options menu. The action bar was hidden in onCreate, so
        // this menu is not shown in that bar.
        getMenuInflater().inflate(R.menu.menu, menu);

        MenuItem searchViewItem = menu.findItem(R.id.action_search);
        // The menu item's action view is the support-library SearchView, a different class from
        // the search field. getSearchableInfo links it to this activity's searchable configuration
        // by component name.
        android.support.v7.widget.SearchView searchView = (android.support.v7.widget.SearchView) MenuItemCompat.getActionView(searchViewItem);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Returning true keeps the inflated menu for display.
        return true;
    }
    /*---------FIRST POPUP IS SHOWING  ITS SHOWING FIND AGENT CONTENT----*/
    private void showPopup(View v) {
        // First panel, built from R.layout.popup. It has eight rows labelled from the
        // find_agent_popup strings and a ListView hidden until a row is tapped. Rows 2 to 8 each
        // load a string array into that list. Tapping an entry runs a keyword search with it,
        // writes it into the first tab label and closes the panel.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent. The window's own size settings below decide how large the panel
        // is.
        View popupView = layoutInflater.inflate(R.layout.popup, null);

        final ListView listview_popup;
        listview_popup = (ListView)popupView.findViewById(R.id.listview_popup);
        // The list starts hidden and appears only when a row fills it. Each choice hides it again.
        listview_popup.setVisibility(View.GONE);

        LinearLayout layout1, layout2, layout3, linearlayout4, linearlayout5, linearlayout6, linearlayout7, linearlayout8;
        layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);

        TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8 ;
        textView1 = (TextView)popupView.findViewById(R.id.textView11);
        textView2 = (TextView)popupView.findViewById(R.id.textView12);
        textView3 = (TextView)popupView.findViewById(R.id.textView13);
        textView4 = (TextView)popupView.findViewById(R.id.textView14);
        textView5 = (TextView)popupView.findViewById(R.id.textView15);
        textView6 = (TextView)popupView.findViewById(R.id.textView16);
        textView7 = (TextView)popupView.findViewById(R.id.textView17);
        textView8 = (TextView)popupView.findViewById(R.id.textView18);

        // Labels come from string resources 1 to 8 in row order. They match the arrays that rows 2
        // to 8 load below.
        textView1.setText(getResources().getString(R.string.find_agent_popup_text1));
        textView2.setText(getResources().getString(R.string.find_agent_popup_text2));
        textView3.setText(getResources().getString(R.string.find_agent_popup_text3));
        textView4.setText(getResources().getString(R.string.find_agent_popup_text4));
        textView5.setText(getResources().getString(R.string.find_agent_popup_text5));
        textView6.setText(getResources().getString(R.string.find_agent_popup_text6));
        textView7.setText(getResources().getString(R.string.find_agent_popup_text7));
        textView8.setText(getResources().getString(R.string.find_agent_popup_text8));

        // The same layout is shared with showPopup2 and showPopup3, which hide some rows. This
        // panel turns rows 4 to 8 on. Each call inflates a fresh view, so these settings affect
        // only this instance.
        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        linearlayout8.setVisibility(View.VISIBLE);

        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row's handler puts a new ArrayAdapter over its own string array into the
                // one shared list. The list shows whichever row was tapped last. Row 2 uses
                // listing_detail_tab1_text2, row 3 uses text3, and so on up to row 8 with text8.
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter;
                // Built over the String[] from getStringArray, which is why the item-click handler
                // can cast entries to String.
                arrayAdapter = new ArrayAdapter(Tab18Activity.this, R.layout.custom_mainactivity_listview,  getResources().getStringArray(R.array.listing_detail_tab1_text2));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter;
                arrayAdapter = new ArrayAdapter(Tab18Activity.this, R.layout.custom_mainactivity_listview,  getResources().getStringArray(R.array.listing_detail_tab1_text3));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter;
                arrayAdapter = new ArrayAdapter(Tab18Activity.this, R.layout.custom_mainactivity_listview,  getResources().getStringArray(R.array.listing_detail_tab1_text4));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter;
                arrayAdapter = new ArrayAdapter(Tab18Activity.this, R.layout.custom_mainactivity_listview,  getResources().getStringArray(R.array.listing_detail_tab1_text5));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter;
                arrayAdapter = new ArrayAdapter(Tab18Activity.this, R.layout.custom_mainactivity_listview,  getResources().getStringArray(R.array.listing_detail_tab1_text6));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter;
                arrayAdapter = new ArrayAdapter(Tab18Activity.this, R.layout.custom_mainactivity_listview,  getResources().getStringArray(R.array.listing_detail_tab1_text7));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter;
                arrayAdapter = new ArrayAdapter(Tab18Activity.this, R.layout.custom_mainactivity_listview,  getResources().getStringArray(R.array.listing_detail_tab1_text8));
                listview_popup.setAdapter(arrayAdapter);
            }
        });

        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast holds because every adapter placed in this list wraps a string array.
                String selectedFromList = (String)(listview_popup.getItemAtPosition(position));
                // The search starts first, then the list is hidden, the label is updated and the
                // panel closed. The response arrives later, after the panel has gone.
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                // The first tab label shows exactly the text that was searched for.
                textview_tab11_search_tab.setText(selectedFromList);
                // Reads the shared field, which holds this panel as long as no other popup has
                // been created since.
                popupWindow.dismiss();
            }
        });
        // WRAP_CONTENT in both directions with focusable true. The panel takes focus and key
        // events while open.
        popupWindow = new PopupWindow(
                popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with outside touch lets a tap outside the panel dismiss
        // it. The empty BitmapDrawable supplies that background without drawing anything visible.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // The width is in raw pixels, so its share of the screen depends on the device. For
        // example, on a 1080-pixel-wide screen it covers about 69 percent, and on a 720-pixel
        // screen it is wider than the display.
        int popupWidth = 750;
        popupWindow.setWidth(popupWidth);
        // Anchored below v, the header area that was tapped, so each panel opens under its own
        // tab.
        popupWindow.showAsDropDown(v);
    }
    /*---------SECOND POPUP IS SHOWING  ITS SHOWING Tab12 CONTENT----*/
    private void showPopup2(View v) {
        // Second panel. It uses the same layout with only rows 1 to 3 visible, labelled from the
        // tab12_dropdown2 strings. Rows 2 and 3 fill the list with two price arrays. A picked
        // entry matching one of the fixed price labels is turned into a range expression and sent
        // to the rent or sale price search. Any other entry goes to the keyword search.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);

        final ListView listview_popup;
        listview_popup = (ListView)popupView.findViewById(R.id.listview_popup);
        listview_popup.setVisibility(View.GONE);

        LinearLayout layout1, layout2, layout3, linearlayout4, linearlayout5, linearlayout6, linearlayout7, linearlayout8;
        layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);

        TextView textView1, textView2, textView3;
        textView1 = (TextView)popupView.findViewById(R.id.textView11);
        textView2 = (TextView)popupView.findViewById(R.id.textView12);
        textView3 = (TextView)popupView.findViewById(R.id.textView13);

        textView1.setText(getResources().getString(R.string.tab12_dropdown2_text1));
        textView2.setText(getResources().getString(R.string.tab12_dropdown2_text2));
        textView3.setText(getResources().getString(R.string.tab12_dropdown2_text3));

        // Rows 4 to 8 are hidden, so this fresh copy of the layout shows three rows.
        linearlayout4.setVisibility(View.GONE);
        linearlayout5.setVisibility(View.GONE);
        linearlayout6.setVisibility(View.GONE);
        linearlayout7.setVisibility(View.GONE);
        linearlayout8.setVisibility(View.GONE);

        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter;
                // Row 2 loads tab12_dropdown2_text1_array1 and row 3 loads
                // tab12_dropdown2_text2_array2. Whatever the arrays hold, the item handler below
                // decides by exact text.
                arrayAdapter = new ArrayAdapter(Tab18Activity.this, R.layout.custom_mainactivity_listview,  getResources().getStringArray(R.array.tab12_dropdown2_text1_array1));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter;
                arrayAdapter = new ArrayAdapter(Tab18Activity.this, R.layout.custom_mainactivity_listview,  getResources().getStringArray(R.array.tab12_dropdown2_text2_array2));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selectedFromList keeps the picked text for the tab label, while selected may be
                // rewritten into a range expression before sending.
                String selectedFromList = (String)(listview_popup.getItemAtPosition(position));
                String selected = selectedFromList;
                System.out.println("Print Tab14Activity selected" + selected);
                // Matching uses equalsIgnoreCase against exact label strings. A label with other
                // digits or extra spaces falls through to the keyword search at the end. The first
                // six labels go to showsearchinfo_rent_price and the next five to
                // showsearchinfo_sellprice.
                if (selected.equalsIgnoreCase("5000元以下")) {
                    // The label is replaced by the range text "BETWEEN 0 AND 4999", which becomes
                    // the whole value sent as "search". Here the upper bound stops at 4999, one
                    // below the next band's lower bound of 5000.
                    selected = "BETWEEN 0 AND 4999";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else if (selected.equalsIgnoreCase("5000-10000元")) {
                    // For example, this label sends {"search": "BETWEEN 5000 AND 10000"} to the
                    // rent-price endpoint.
                    selected = "BETWEEN 5000 AND 10000";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else if (selected.equalsIgnoreCase("10000-15000元")) {
                    selected = "BETWEEN 10000 AND 15000";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else if (selected.equalsIgnoreCase("15000-20000元")) {
                    selected = "BETWEEN 15000 AND 20000";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else if (selected.equalsIgnoreCase("20000-40000元")) {
                    selected = "BETWEEN 20000 AND 40000";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else if (selected.equalsIgnoreCase("40000元以上")) {
                    // The top rent band has no upper bound, so it is sent as ">= 40000" rather
                    // than a BETWEEN range.
                    selected = ">= 40000";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else if (selected.equalsIgnoreCase("200萬以下")) {
                    // The sale bands use the numbers printed in their labels: this one becomes
                    // "BETWEEN 0 AND 200". They are sent to showsearchinfo_sellprice instead of
                    // the rent search.
                    selected = "BETWEEN 0 AND 200";
                    showsearchinfo_sellprice(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else if (selected.equalsIgnoreCase("200-400萬")) {
                    selected = "BETWEEN 200 AND 400";
                    showsearchinfo_sellprice(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else if (selected.equalsIgnoreCase("400-800萬")) {
                    selected = "BETWEEN 400 AND 800";
                    showsearchinfo_sellprice(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else if (selected.equalsIgnoreCase("800-2000萬")) {
                    selected = "BETWEEN 800 AND 2000";
                    showsearchinfo_sellprice(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else if (selected.equalsIgnoreCase("2000萬以上")) {
                    // The top sale band is open-ended and sent as ">= 2000".
                    selected = ">= 2000";
                    showsearchinfo_sellprice(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                }
                else {
                    // Any unmatched entry, including every entry of a list with no price labels,
                    // is searched as plain keyword text.
                    showsearchinfo_new(selected);
                    listview_popup.setVisibility(View.GONE);
                }
                // The tab shows the label the user picked, not the range expression that was sent.
                textview_tab12_search_tab.setText(selectedFromList);
                // Dismisses the panel via the shared field once the search has started.
                popupWindow.dismiss();
            }
        });
        popupWindow = new PopupWindow(
                popupView, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Uses the same 750-pixel width as the first panel.
        int popupWidth = 750;
        popupWindow.setWidth(popupWidth);
        popupWindow.showAsDropDown(v);
    }
    /*------ Show search Result By Rent Price------*/
    private void showsearchinfo_rent_price(String query) {
        // POSTs {"search": range} to the rent-price endpoint. The URL has no page suffix, unlike
        // the keyword searches. The response is handled like the keyword search: status "1" swaps
        // in a new adapter over just the returned rows, and any other status shows Message as a
        // toast.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL is the base address plus search_rent_price only. The range text travels in the
        // JSON body, not the URL.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_rent_price)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hidden before the status check, so every response, including a failed
                        // one, clears the spinner.
                        progressBarHandler.hide();
                        System.out.println("search_price Response search" + response);
                        try {
                            // Expects the same "result" object with "status" and "Message" as the
                            // keyword searches. A missing key ends in the catch below with no
                            // toast.
                            JSONObject object = response.getJSONObject("result");
                            String msg, status = object.getString("status");
                            msg = object.getString("Message");
                            if (status.equals("1")) {
                                // A local array again, so price results leave jArr untouched.
                                JSONArray jsonArray = response.getJSONArray("data");
                                mAdapter = new Tab13Adapter(Tab18Activity.this, jsonArray, mRecyclerView,Tab18Activity.this, false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab18Activity.this, msg);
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
    /*------ Show search Result By SellPrice------*/
    private void showsearchinfo_sellprice(String query) {
        // Sale-price counterpart of showsearchinfo_rent_price. It uses the same body shape and
        // response handling, posts to search_sale_price, and receives bands such as "BETWEEN 400
        // AND 800" or ">= 2000".
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // No page suffix here either. The whole filter is the "search" value in the body.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_sale_price)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("search_price Response search"+response);
                        try {
                            // Same response shape as the other searches. On status "1" the list
                            // shows only these rows.
                            JSONObject object = response.getJSONObject("result");
                            String msg, status = object.getString("status");
                            msg = object.getString("Message");
                            if (status.equals("1")) {
                                JSONArray jsonArray = response.getJSONArray("data");
                                mAdapter = new Tab13Adapter(Tab18Activity.this, jsonArray, mRecyclerView,Tab18Activity.this, false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab18Activity.this, msg);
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
    /*---------THIRD POPUP IS SHOWING  ITS SHOWING Tab13 CONTENT----*/
    private void showPopup3(View v) {
        // Third panel. Rows 1 to 7 are visible with the tab12_dropdown3 labels. Each row runs a
        // keyword search with its own fixed word, sets the third tab label to that word and closes
        // the panel, without using the list.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);

        final ListView listview_popup;
        listview_popup = (ListView)popupView.findViewById(R.id.listview_popup);
        listview_popup.setVisibility(View.GONE);

        LinearLayout layout1, layout2, layout3, linearlayout4, linearlayout5, linearlayout6, linearlayout7, linearlayout8;
        layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);

        TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7;
        textView1 = (TextView)popupView.findViewById(R.id.textView11);
        textView2 = (TextView)popupView.findViewById(R.id.textView12);
        textView3 = (TextView)popupView.findViewById(R.id.textView13);
        textView4 = (TextView)popupView.findViewById(R.id.textView14);
        textView5 = (TextView)popupView.findViewById(R.id.textView15);
        textView6 = (TextView)popupView.findViewById(R.id.textView16);
        textView7 = (TextView)popupView.findViewById(R.id.textView17);

        textView1.setText(getResources().getString(R.string.tab12_dropdown3_text1));
        textView2.setText(getResources().getString(R.string.tab12_dropdown3_text2));
        textView3.setText(getResources().getString(R.string.tab12_dropdown3_text3));
        textView4.setText(getResources().getString(R.string.tab12_dropdown3_text4));
        textView5.setText(getResources().getString(R.string.tab12_dropdown3_text5));
        textView6.setText(getResources().getString(R.string.tab12_dropdown3_text6));
        textView7.setText(getResources().getString(R.string.tab12_dropdown3_text7));

        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        // Row 8 stays hidden because this panel offers seven rows.
        linearlayout8.setVisibility(View.GONE);

        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same literal goes to showsearchinfo_new and into the tab label, so the label
                // names what was searched. Changing one without the other would make them
                // disagree.
                showsearchinfo_new("\u4e0d\u9650");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("\u4e0d\u9650");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row after the first follows the same three steps with its own word: search,
                // set the third tab label, dismiss.
                showsearchinfo_new("\u4f4f\u5b85");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("\u4f4f\u5b85");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsearchinfo_new("\u5beb\u5b57\u6a13");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("\u5beb\u5b57\u6a13");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsearchinfo_new("\u5546\u8216");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("\u5546\u8216");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsearchinfo_new("\u5de5\u696d");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("\u5de5\u696d");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsearchinfo_new("\u8eca\u4f4d");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("\u8eca\u4f4d");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsearchinfo_new("\u5225\u5885");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("\u5225\u5885");
                popupWindow.dismiss();
            }
        });

        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedFromList = (String)(listview_popup.getItemAtPosition(position));
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                popupWindow.dismiss();
                System.out.println("Print popup");
            }
        });
        // MATCH_PARENT in both directions, with no fixed pixel width as in the first two panels.
        // The panel fills the space below the anchor.
        popupWindow = new PopupWindow(
                popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        // Anchored below the third header area that opened it.
        popupWindow.showAsDropDown(v);
    }
    /*---------FOURTH POPUP IS SHOWING  ITS SHOWING Tab14 CONTENT | Clicking On 4 Heading which is present in 4 Tick----*/
    private void showPopup4(View v) {
        // Fourth panel, from popup_tick_layout. It has four headings of tickable rows holding 6,
        // 7, 5 and 8 rows. Each row toggles its own tick and keeps its state in the tag of a
        // separate view, textview_popup_tick_window1 to 26. Search reads the heading-1 ticks and
        // opens Activity_SearchOption1; cancel clears every tick.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_tick_layout, null);
        //tick for heading 1
        final LinearLayout linear_popup_tick_window_heading1_text1, linear_popup_tick_window_heading1_text2, linear_popup_tick_window_heading1_text3, linear_popup_tick_window_heading1_text4, linear_popup_tick_window_heading1_text5, linear_popup_tick_window_heading1_text6;
        // Declared final so the anonymous click listeners can capture them. Every lookup is
        // relative to this call's popupView, so each opening of the panel starts from freshly
        // inflated views.
        linear_popup_tick_window_heading1_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text1);
        linear_popup_tick_window_heading1_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text2);
        linear_popup_tick_window_heading1_text3= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text3);
        linear_popup_tick_window_heading1_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text4);
        linear_popup_tick_window_heading1_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text5);
        linear_popup_tick_window_heading1_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text6);

     final ImageView imageview_popup_tick_window_heading1_img1, imageview_popup_tick_window_heading1_img2, imageview_popup_tick_window_heading1_img3, imageview_popup_tick_window_heading1_img4, imageview_popup_tick_window_heading1_img5, imageview_popup_tick_window_heading1_img6;
        imageview_popup_tick_window_heading1_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img1);
        imageview_popup_tick_window_heading1_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img2);
        imageview_popup_tick_window_heading1_img3= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img3);
        imageview_popup_tick_window_heading1_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img4);
        imageview_popup_tick_window_heading1_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img5);
        imageview_popup_tick_window_heading1_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img6);
        //tick for heading 2
        final LinearLayout linear_popup_tick_window_heading2_text1, linear_popup_tick_window_heading2_text2, linear_popup_tick_window_heading2_text3, linear_popup_tick_window_heading2_text4, linear_popup_tick_window_heading2_text5, linear_popup_tick_window_heading2_text6, linear_popup_tick_window_heading2_text7;
        linear_popup_tick_window_heading2_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text1);
        linear_popup_tick_window_heading2_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text2);
        linear_popup_tick_window_heading2_text3= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text3);
        linear_popup_tick_window_heading2_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text4);
        linear_popup_tick_window_heading2_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text5);
        linear_popup_tick_window_heading2_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text6);
        linear_popup_tick_window_heading2_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text7);

        final ImageView imageview_popup_tick_window_heading2_img1, imageview_popup_tick_window_heading2_img2, imageview_popup_tick_window_heading2_img3, imageview_popup_tick_window_heading2_img4, imageview_popup_tick_window_heading2_img5, imageview_popup_tick_window_heading2_img6, imageview_popup_tick_window_heading2_img7;
        imageview_popup_tick_window_heading2_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img1);
        imageview_popup_tick_window_heading2_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img2);
        imageview_popup_tick_window_heading2_img3= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img3);
        imageview_popup_tick_window_heading2_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img4);
        imageview_popup_tick_window_heading2_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img5);
        imageview_popup_tick_window_heading2_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img6);
        imageview_popup_tick_window_heading2_img7 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img7);
        //tick for heading 3
        final LinearLayout linear_popup_tick_window_heading3_text1, linear_popup_tick_window_heading3_text2, linear_popup_tick_window_heading3_text3, linear_popup_tick_window_heading3_text4, linear_popup_tick_window_heading3_text5;
        linear_popup_tick_window_heading3_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text1);
        linear_popup_tick_window_heading3_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text2);
        linear_popup_tick_window_heading3_text3= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text3);
        linear_popup_tick_window_heading3_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text4);
        linear_popup_tick_window_heading3_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text5);

        final ImageView imageview_popup_tick_window_heading3_img1, imageview_popup_tick_window_heading3_img2, imageview_popup_tick_window_heading3_img3, imageview_popup_tick_window_heading3_img4, imageview_popup_tick_window_heading3_img5;
        imageview_popup_tick_window_heading3_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img1);
        imageview_popup_tick_window_heading3_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img2);
        imageview_popup_tick_window_heading3_img3= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img3);
        imageview_popup_tick_window_heading3_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img4);
        imageview_popup_tick_window_heading3_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img5);
        //tick for heading 4
        final LinearLayout linear_popup_tick_window_heading4_text1, linear_popup_tick_window_heading4_text2, linear_popup_tick_window_heading4_text3, linear_popup_tick_window_heading4_text4, linear_popup_tick_window_heading4_text5, linear_popup_tick_window_heading4_text6, linear_popup_tick_window_heading4_text7, linear_popup_tick_window_heading4_text8;
        linear_popup_tick_window_heading4_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text1);
        linear_popup_tick_window_heading4_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text2);
        linear_popup_tick_window_heading4_text3= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text3);
        linear_popup_tick_window_heading4_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text4);
        linear_popup_tick_window_heading4_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text5);
        linear_popup_tick_window_heading4_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text6);
        linear_popup_tick_window_heading4_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text7);
        linear_popup_tick_window_heading4_text8 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text8);

        final ImageView imageview_popup_tick_window_heading4_img1, imageview_popup_tick_window_heading4_img2, imageview_popup_tick_window_heading4_img3, imageview_popup_tick_window_heading4_img4, imageview_popup_tick_window_heading4_img5, imageview_popup_tick_window_heading4_img6, imageview_popup_tick_window_heading4_img7, imageview_popup_tick_window_heading4_img8;
        imageview_popup_tick_window_heading4_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img1);
        imageview_popup_tick_window_heading4_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img2);
        imageview_popup_tick_window_heading4_img3= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img3);
        imageview_popup_tick_window_heading4_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img4);
        imageview_popup_tick_window_heading4_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img5);
        imageview_popup_tick_window_heading4_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img6);
        imageview_popup_tick_window_heading4_img7 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img7);
        imageview_popup_tick_window_heading4_img8 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img8);

       final TextView textview_heading1_text1, textview_heading1_text2, textview_heading1_text3, textview_heading1_text4, textview_heading1_text5, textview_heading1_text6;
        textview_heading1_text1 = (TextView) popupView.findViewById(R.id.textview_heading1_text1);
        textview_heading1_text2 = (TextView) popupView.findViewById(R.id.textview_heading1_text2);
        textview_heading1_text3 = (TextView) popupView.findViewById(R.id.textview_heading1_text3);
        textview_heading1_text4 = (TextView) popupView.findViewById(R.id.textview_heading1_text4);
        textview_heading1_text5 = (TextView) popupView.findViewById(R.id.textview_heading1_text5);
        textview_heading1_text6 = (TextView) popupView.findViewById(R.id.textview_heading1_text6);

        TextView textview_heading2_text1, textview_heading2_text2, textview_heading2_text3, textview_heading2_text4, textview_heading2_text5, textview_heading2_text6, textview_heading2_text7;
        textview_heading2_text1 = (TextView) popupView.findViewById(R.id.textview_heading2_text1);
        textview_heading2_text2 = (TextView) popupView.findViewById(R.id.textview_heading2_text2);
        textview_heading2_text3 = (TextView) popupView.findViewById(R.id.textview_heading2_text3);
        textview_heading2_text4= (TextView) popupView.findViewById(R.id.textview_heading2_text4);
        textview_heading2_text5 = (TextView) popupView.findViewById(R.id.textview_heading2_text5);
        textview_heading2_text6 = (TextView) popupView.findViewById(R.id.textview_heading2_text6);
        textview_heading2_text7 = (TextView) popupView.findViewById(R.id.textview_heading2_text7);

        TextView textview_heading3_text1, textview_heading3_text2, textview_heading3_text3, textview_heading3_text4, textview_heading3_text5;
        textview_heading3_text1 = (TextView) popupView.findViewById(R.id.textview_heading3_text1);
        textview_heading3_text2 = (TextView) popupView.findViewById(R.id.textview_heading3_text2);
        textview_heading3_text3 = (TextView) popupView.findViewById(R.id.textview_heading3_text3);
        textview_heading3_text4= (TextView) popupView.findViewById(R.id.textview_heading3_text4);
        textview_heading3_text5 = (TextView) popupView.findViewById(R.id.textview_heading3_text5);

        TextView textview_heading4_text1, textview_heading4_text2, textview_heading4_text3, textview_heading4_text4, textview_heading4_text5, textview_heading4_text6, textview_heading4_text7, textview_heading4_text8;
        textview_heading4_text1 = (TextView) popupView.findViewById(R.id.textview_heading4_text1);
        textview_heading4_text2 = (TextView) popupView.findViewById(R.id.textview_heading4_text2);
        textview_heading4_text3 = (TextView) popupView.findViewById(R.id.textview_heading4_text3);
        textview_heading4_text4= (TextView) popupView.findViewById(R.id.textview_heading4_text4);
        textview_heading4_text5 = (TextView) popupView.findViewById(R.id.textview_heading4_text5);
        textview_heading4_text6 = (TextView) popupView.findViewById(R.id.textview_heading4_text6);
        textview_heading4_text7 = (TextView) popupView.findViewById(R.id.textview_heading4_text7);
        textview_heading4_text8 = (TextView) popupView.findViewById(R.id.textview_heading4_text8);

        Button btn_search, btn_cancel;
        btn_search = (Button)popupView.findViewById(R.id.popup_window_search);
        btn_cancel = (Button)popupView.findViewById(R.id.popup_window_cancel);
        // Final alias of popupView so the listeners can look up the tag views they toggle.
        final View finalPopupView = popupView;
        // The toggle rule is shared by the row listeners below. A tag of "0" means the row is
        // ticked, so a click unticks it: untick background, tick image GONE, tag "1". Any other
        // tag ticks it: tick background, image VISIBLE, tag "0". This row keeps its state on
        // textview_popup_tick_window1.
        linear_popup_tick_window_heading1_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_heading1_text1.getText().toString();
                    if(finalPopupView.findViewById(R.id.textview_popup_tick_window1).getTag().equals("0")){
                        linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
                        imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);
                        finalPopupView.findViewById(R.id.textview_popup_tick_window1).setTag("1");

                    }else{
                        linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_tick);
                        imageview_popup_tick_window_heading1_img1.setVisibility(View.VISIBLE);
                        finalPopupView.findViewById(R.id.textview_popup_tick_window1).setTag("0");

                    }
            }
        });
        //heading 1 textview 2
        linear_popup_tick_window_heading1_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               textview_heading1_text2.getText().toString();
                // The second heading-1 row keeps its state on tag view 2. Heading-1 row k uses
                // textview_popup_tick_window k, for k from 1 to 6.
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window2).getTag().equals("0")){
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window2).setTag("1");

                }else{
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window2).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading1_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_heading1_text3.getText().toString();
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window3).getTag().equals("0")){
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window3).setTag("1");

                }else{
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window3).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading1_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window4).getTag().equals("0")){
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window4).setTag("1");

                }else{
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window4).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading1_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window5).getTag().equals("0")){
                    linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img5.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window5).setTag("1");

                }else{
                    linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img5.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window5).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading1_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window6).getTag().equals("0")){
                    linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img6.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window6).setTag("1");

                }else{
                    linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img6.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window6).setTag("0");
                }
            }
        });
        //Heading  2 textview 1
        linear_popup_tick_window_heading2_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTag is compared with equals on the tag object, so the stored value must be
                // the String "0" to count as ticked.
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window7).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img1.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window7).setTag("1");

                }else{
                    linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img1.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window7).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window8).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img2.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window8).setTag("1");

                }else{
                    linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img2.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window8).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window9).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img3.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window9).setTag("1");

                }else{
                    linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img3.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window9).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window10).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img4.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window10).setTag("1");

                }else{
                    linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img4.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window10).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window11).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img5.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window11).setTag("1");

                }else{
                    linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img5.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window11).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window12).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img6.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window12).setTag("1");

                }else{
                    linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img6.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window12).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(finalPopupView.findViewById(R.id.textview_popup_tick_window13).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img7.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window13).setTag("1");

                }else{
                    linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img7.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window13).setTag("0");
                }
            }
        });
        // Heading-3 rows use tag views 13 + k: row 1 uses 14 and row 5 uses 18.
        linear_popup_tick_window_heading3_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window14).getTag().equals("0")){
                    linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img1.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window14).setTag("1");

                }else{
                    linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img1.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window14).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading3_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window15).getTag().equals("0")){
                    linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img2.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window15).setTag("1");

                }else{
                    linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img2.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window15).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading3_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window16).getTag().equals("0")){
                    linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img3.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window16).setTag("1");

                }else{
                    linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img3.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window16).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading3_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window17).getTag().equals("0")){
                    linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img4.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window17).setTag("1");

                }else{
                    linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img4.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window17).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading3_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window18).getTag().equals("0")){
                    linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img5.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window18).setTag("1");

                }else{
                    linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img5.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window18).setTag("0");
                }
            }
        });
        // Heading-4 rows use tag views 18 + k: row 1 uses 19 and row 8 uses 26.
        linear_popup_tick_window_heading4_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window19).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img1.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window19).setTag("1");

                }else{
                    linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img1.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window19).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window20).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img2.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window20).setTag("1");

                }else{
                    linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img2.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window20).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window21).setTag("1");

                }else{
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window21).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window22).setTag("1");

                }else{
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window22).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window21).setTag("1");

                }else{
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window21).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window22).setTag("1");

                }else{
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window22).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window23).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img5.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window23).setTag("1");

                }else{
                    linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img5.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window23).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window24).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img6.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window24).setTag("1");

                }else{
                    linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img6.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window24).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window25).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img7.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window25).setTag("1");

                }else{
                    linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img7.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window25).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(finalPopupView.findViewById(R.id.textview_popup_tick_window26).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img8.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window26).setTag("1");

                }else{
                    linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img8.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window26).setTag("0");
                }
            }
        });
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts empty, so with no heading-1 row ticked the next screen receives an empty
                // string.
                String string_All = "";
                // Only the six heading-1 labels are read here. Ticks under headings 2 to 4 change
                // what is drawn but not what is sent.
                String [] textvalue = {textview_heading1_text1.getText().toString(), textview_heading1_text2.getText().toString(), textview_heading1_text3.getText().toString(),
                        textview_heading1_text4.getText().toString(), textview_heading1_text5.getText().toString(), textview_heading1_text6.getText().toString()
                };
                // Parallel to textvalue: index i pairs label i with tick image i, so both arrays
                // must keep the same length and order. Tick state is judged by image visibility,
                // not by the tag views.
                int[] tickImageIds = {R.id.imageview_popup_tick_window_heading1_img1, R.id.imageview_popup_tick_window_heading1_img2, R.id.imageview_popup_tick_window_heading1_img3,
                        R.id.imageview_popup_tick_window_heading1_img4, R.id.imageview_popup_tick_window_heading1_img5, R.id.imageview_popup_tick_window_heading1_img6};
                // Each ticked row overwrites string_All, so the last ticked row in order wins. For
                // example, with rows 2 and 5 ticked the value ends as textvalue[4], the fifth
                // label.
                for (int i=0; i<textvalue.length; i++) {
                    // the ticked entry's label (its tick image shown)
                    if (finalPopupView.findViewById(tickImageIds[i]).getVisibility() == View.VISIBLE) string_All = textvalue[i];
                    System.out.println("Print i and s value"+i+" element is  "+string_All);
                }
                // Opens Activity_SearchOption1 with the single chosen label under the extra key
                // "selectedFromList".
                Intent aIntent = new Intent(getApplicationContext(), Activity_SearchOption1.class);
                aIntent.putExtra("selectedFromList",string_All);
                startActivity(aIntent);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns all 26 rows to the unticked look: untick background and hidden tick
                // image. After this, the search button sends an empty string because no heading-1
                // image is visible.
                linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);

                linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading1_img2.setVisibility(View.GONE);

                linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading1_img3.setVisibility(View.GONE);

                linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading1_img4.setVisibility(View.GONE);

                linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading1_img5.setVisibility(View.GONE);

                linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading1_img6.setVisibility(View.GONE);
                //2 heading
                linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading2_img1.setVisibility(View.GONE);

                linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading2_img2.setVisibility(View.GONE);

                linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading2_img3.setVisibility(View.GONE);

                linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading2_img4.setVisibility(View.GONE);

                linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading2_img5.setVisibility(View.GONE);

                linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading2_img6.setVisibility(View.GONE);

                linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading2_img7.setVisibility(View.GONE);

                linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading3_img1.setVisibility(View.GONE);

                linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading3_img2.setVisibility(View.GONE);

                linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading3_img3.setVisibility(View.GONE);

                linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading3_img4.setVisibility(View.GONE);

                linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading3_img5.setVisibility(View.GONE);

                linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading4_img1.setVisibility(View.GONE);

                linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading4_img2.setVisibility(View.GONE);

                linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);

                linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);

                linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading4_img5.setVisibility(View.GONE);

                linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading4_img6.setVisibility(View.GONE);

                linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading4_img7.setVisibility(View.GONE);

                linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_untick);
                imageview_popup_tick_window_heading4_img8.setVisibility(View.GONE);
            }
        });
        // The tick panel fills the space below its anchor, like the third panel, and closes on an
        // outside tap.
        popupWindow = new PopupWindow(
                popupView, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popupWindow.showAsDropDown(v);
    }
    @Override
    protected void onRestart() {
        // Runs when the user comes back to this screen. It reads "fontsize" again so that a size
        // changed elsewhere is applied to the existing views.
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        int font = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(),font);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Makes the layout's search field non-focusable each time the screen resumes.
        search.setFocusable(false);
    }
    /**
     * Required by OnLoadMoreListener: fetches the next page while there is one, and its rows are
     * added to the list.
     */
    @Override
    public void onLoadMore(){
        // index < max stops paging once the last page has been requested. For example, with max 3,
        // calls at index 1 and 2 load pages 2 and 3, and later calls do nothing. Before the first
        // response max is 0, so a call made then loads nothing.
        if (index < max) {
            // index is raised before the request is sent, so the URL built in getAllPropertyDta
            // already carries the next page number.
            index++;
            getAllPropertyDta();
        }
    }
}
