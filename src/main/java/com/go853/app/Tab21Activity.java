/*
 * Shows a scrolling list of property listings fetched page by page from a JSON web service. It
 * also lets the user narrow that list with a search box and four drop-down filter panels. onCreate
 * wires the views and starts the first page load. getAllPropertyDta appends each page's rows to
 * jArr and rebuilds the Tab13Adapter, and onLoadMore, called back through the OnLoadMoreListener
 * this class implements, advances index until it reaches max. The search box, the first three
 * panels and the price choices each post a query and replace the adapter with the rows returned,
 * without touching jArr, index or max. The fourth panel collects ticked options and hands one
 * label to Activity_SearchOption1 instead of querying here.
 */
package com.go853.app;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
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
import android.view.View;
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
 * Every Tab13Adapter built here gets this activity as its fourth argument, typed as
 * OnLoadMoreListener, so the adapter reaches back into onLoadMore below to ask for the next page.
 */
public class Tab21Activity extends AppCompatActivity implements OnLoadMoreListener {
    private RecyclerView mRecyclerView;
    /**
     * Never updated in place: every response handler builds a new Tab13Adapter over its own
     * JSONArray and sets it on mRecyclerView, so this field always holds whatever was installed
     * last.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * One field shared by all four panels. Each showPopup method overwrites it, and the row and
     * item handlers dismiss whatever window it holds at the moment of the tap, not necessarily the
     * one they were built in.
     */
    private PopupWindow popupWindow;
    /**
     * Rows of the most recent page only, overwritten by each paging response; the running total
     * across pages lives in jArr.
     */
    JSONArray jsonArray;
    /**
     * Framework SearchView from the layout. It is distinct from the support SearchView that
     * onCreateOptionsMenu places in the options menu, and only this one reaches showsearchinfo.
     */
    SearchView search;
    private ProgressBarHandler progressBarHandler;
    private ImageView imageview_map_small;
    /**
     * index is the 1-based page number appended to the listing URL. max is the length of the page
     * array in the last paging response and stays 0 until the first success; onLoadMore stops
     * advancing once index reaches it.
     */
    int index = 1, max;
    /**
     * Labels on the first three filter tabs, each rewritten with the user's pick from the matching
     * panel so the tab shows the active filter.
     */
    TextView textview_tab11_search_tab,textview_tab12_search_tab,textview_tab13_search_tab;
    /**
     * page is the page array from the last paging response. jArr accumulates rows across pages in
     * arrival order and stays null until the first successful response creates it.
     */
    JSONArray page,jArr;

    /**
     * Builds the screen and starts the first page load. Everything after the SearchView styling
     * sits inside the API level check below, so on devices older than API 11 no listeners are
     * attached, the list is not set up and nothing is fetched.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab21);

        ActionBar actionBar = Tab21Activity.this.getSupportActionBar();
        // The bar is hidden right away, so going back is handled by the layout's own
        // imageview_back, wired further down, rather than by an up arrow in the bar.
        actionBar.hide();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        progressBarHandler = new ProgressBarHandler(Tab21Activity.this);
        imageview_map_small = (ImageView) findViewById(R.id.imageview_map_small);
        search = (SearchView) findViewById(R.id.searchView);
        // Looks up the platform's internal id of the SearchView's text field so its text can be
        // colored black. This relies on the framework SearchView containing a view with that id;
        // otherwise findViewById returns null and the next line throws.
        int id = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) search.findViewById(id);
        textView.setTextColor(Color.BLACK);

        // Same id lookup for the clear button inside the SearchView, whose icon is swapped for a
        // black version to match the black text.
        int closeButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView icon = (ImageView) search.findViewById(closeButtonId);
        icon.setImageResource(R.mipmap.ic_close_black);

        // Html.fromHtml wraps the resource string in a font tag so the hint renders in the color
        // spliced in as 000000, matching the text color set above.
        search.setQueryHint(Html.fromHtml("<font color = #" + "000000" + ">" + getResources().getString(R.string.search_box) + "</font>"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // A submitted query replaces the list with the results from showsearchinfo.
                    // Returning false tells the SearchView the event was not fully consumed, so it
                    // still runs its default submit handling.
                    showsearchinfo(query);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing alone never sends a request; only a submit does.
                    return false;
                }
            });

            // These three labels start with the layout's text and are later overwritten by
            // showPopup, showPopup2 and showPopup3 with the user's last pick.
            textview_tab11_search_tab=(TextView)findViewById(R.id.textview_tab11_search_tab);
            textview_tab12_search_tab=(TextView)findViewById(R.id.textview_tab12_search_tab);
            textview_tab13_search_tab=(TextView)findViewById(R.id.textview_tab13_search_tab);

            // The in-layout back arrow goes through onBackPressed, so it gets the same fade-out
            // transition as the hardware back key.
            findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Tab21Activity.this.onBackPressed();
                }
            });

            imageview_map_small.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Opens Tab15Activity. The intent is built from the application context, but
                    // the activity itself starts it, so no new-task flag is needed.
                    Intent intent = new Intent(Tab21Activity.this.getApplicationContext(), com.go853.app.Tab15Activity.class);
                    Tab21Activity.this.startActivity(intent);
                }
            });

            // Each of the four filter tabs opens its own panel anchored below the tapped view.
            // Every panel is inflated fresh on each tap, so ticks and list contents from an
            // earlier opening are not kept.
            findViewById(R.id.layout_first).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showPopup(v);
                }
            });
            findViewById(R.id.layout_second).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showPopup2(v);
                }
            });
            findViewById(R.id.layout_third).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showPopup3(v);
                }
            });
            findViewById(R.id.layout_fourth).setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    showPopup4(v);
                }
            });

            // The list must be fully set up before getAllPropertyDta runs, because its response
            // handler sets adapters on mRecyclerView and makes it visible.
            mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            // setHasFixedSize tells RecyclerView that changes in adapter content do not change the
            // list view's own size, so it can skip re-measuring itself on updates.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.addItemDecoration(new DividerItemDecoration(Tab21Activity.this, LinearLayoutManager.VERTICAL));
            // An empty adapter is attached first so the list has an adapter before the first
            // response arrives. Its last argument is false, while the paged listing built in
            // getAllPropertyDta passes true.
            mAdapter = new Tab13Adapter(Tab21Activity.this, new JSONArray(), mRecyclerView,Tab21Activity.this,false);
            mRecyclerView.setAdapter(mAdapter);
            // Loads page 1, since index starts at 1; later pages arrive only through onLoadMore.
            getAllPropertyDta();
        }
    }

    /**
     * Fetches page number index of the listing feed, appends its rows to jArr, and shows every row
     * gathered so far. The spinner is shown here and hidden in whichever callback fires. For
     * example, with index 2 the URL is website_new, then search_property_by_zhuhai_city, then the
     * digit 2, joined with no separator.
     */
    private void getAllPropertyDta() {
        progressBarHandler.show();
        // The page number is appended as text to the endpoint path. The tag names the request
        // inside the networking library, and the high priority puts it ahead of the
        // medium-priority search posts.
        AndroidNetworking.get(StaticData.website_new + StaticData.search_property_by_zhuhai_city+index)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Search Residential_rental response" + response);
                        // Hidden before any parsing, so a parse failure below still clears the
                        // spinner.
                        progressBarHandler.hide();
                        try {
                            // data and page are both read before anything is appended. A response
                            // missing either key throws into the catch with jArr and max left as
                            // they were, so a half-read page is never added.
                            jsonArray = response.getJSONArray("data");
                            page = response.getJSONArray("page");
                            System.out.println("Print PageArray" + page);
                            // max counts the entries of the page array. For example, a page array
                            // with 4 entries lets onLoadMore request pages 2, 3 and 4 and then
                            // stop.
                            max = page.length();
                            // jArr gathers the rows of every page loaded so far, in order.
                            if (jArr == null) jArr = new JSONArray();
                            // Copying row by row keeps the earlier pages. With 10 rows on page 1
                            // and 10 on page 2, jArr holds 20 after the second response, page 1's
                            // rows first. getJSONObject throws if a row is not an object, and then
                            // only the rows before it are added.
                            for (int i=0; i<jsonArray.length(); i++)
                                jArr.put(jsonArray.getJSONObject(i));

                            System.out.println("Print new jsonArray length" + jsonArray.length());
                            System.out.println("Print new jsonArray Tab21"+jsonArray);

                            // A fresh adapter over the whole of jArr is installed each time,
                            // instead of telling the old one that rows were inserted. The last
                            // argument true is what distinguishes the paged listing from the
                            // search results.
                            mAdapter = new Tab13Adapter(Tab21Activity.this, jArr, mRecyclerView,Tab21Activity.this,true);
                            // Forces the list visible whatever state the layout left it in.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRecyclerView.setAdapter(mAdapter);
                        } catch (JSONException e) {
                            // Any missing key or non-object row lands here; the user sees a fixed
                            // message and the stack trace goes to the log.
                            ToastClass.show(Tab21Activity.this,"Data not found");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // A network or server failure only logs the error and hides the spinner;
                        // the list keeps whatever it already showed.
                        System.out.println(error);
                        progressBarHandler.hide();
                    }
                });
    }

    /**
     * Posts the typed query as a JSON body with key search to the search endpoint, always for page
     * 1. When status is 1 it replaces the list with the rows returned. It leaves jArr, index and
     * max alone, so the paged listing and the search results are kept separately.
     */
    private void showsearchinfo(final String query) {
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put only throws for a null key or a non-finite number, so with a fixed
            // key and a string value the catch below is a formality.
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page number is fixed at 1, appended to search_property, so only the first page of
        // matches is requested from here.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_property+ 1)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hidden before parsing, as in getAllPropertyDta, so a malformed reply
                        // still clears the spinner.
                        progressBarHandler.hide();
                        System.out.println("Response search" + response);
                        try {
                            // The reply must carry a result object with both Message and status.
                            // Message is read first so it is ready for the toast whenever status
                            // is not 1.
                            JSONObject jsonObject1 = response.getJSONObject("result");
                            String message = jsonObject1.getString("Message");
                            // status is compared as a string. getString converts a numeric 1 to
                            // the text 1, so both forms match.
                            if (jsonObject1.getString("status").equals("1")) {
                                JSONArray jsonArray = response.getJSONArray("data");

                                System.out.println("Tab Search"+jsonArray);

                                // getString throws when any row lacks building_name. That sends
                                // control to the catch and leaves the previous adapter on screen,
                                // even though the rows themselves were received.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject job = jsonArray.getJSONObject(i);
                                    String name = job.getString("building_name");
                                    String cost = name;
                                }

                                // This handler installs a new layout manager before the adapter.
                                // The other search handlers keep the one set in onCreate.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(Tab21Activity.this));
                                // Search results use false as the adapter's last argument, the
                                // same as the other search handlers and unlike the paged listing.
                                mAdapter = new Tab13Adapter(Tab21Activity.this, jsonArray, mRecyclerView,Tab21Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // The server's own message is shown when status is anything other
                                // than 1. The current list stays in place.
                                ToastClass.show(Tab21Activity.this, message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            // A missing result, Message, status or data key ends here with only a
                            // stack trace in the log and no message to the user.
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
     * Same request as showsearchinfo, used for panel choices: it posts the chosen label under
     * search to page 1 of search_property. When status is 1 it swaps the list to the returned
     * rows, without the per-row field check or the layout manager reset.
     */
    private void showsearchinfo_new(final String query) {
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Page 1 only, like the typed search.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_property+ 1)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("Response search" + response);
                        try {
                            JSONObject jsonObject1 = response.getJSONObject("result");
                            String message = jsonObject1.getString("Message");
                            if (jsonObject1.getString("status").equals("1")) {
                                JSONArray jsonArray = response.getJSONArray("data");
                                // Rows go straight from data into the adapter. An empty data array
                                // gives an empty list rather than a toast, because only status
                                // decides which branch runs.
                                mAdapter = new Tab13Adapter(Tab21Activity.this, jsonArray, mRecyclerView,Tab21Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A status other than 1 keeps the current rows and shows the
                                // server message.
                                ToastClass.show(Tab21Activity.this, message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // On failure only the spinner is hidden. The tab label the panel already
                        // set stays as chosen.
                        System.out.println(error);
                        progressBarHandler.hide();
                    }
                });
    }




    /**
     * Inflates the menu and links its support SearchView to this activity's searchable
     * configuration, so queries typed there go to the platform search framework rather than to
     * showsearchinfo. Returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);

        // MenuItemCompat reads the action view in a way that works across support versions. The
        // cast assumes action_search declares a support SearchView; any other type throws
        // ClassCastException.
        android.support.v7.widget.SearchView searchView = (android.support.v7.widget.SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
    }


    /**
     * Opens the first filter panel: eight category rows labeled from string resources, and tapping
     * a row fills the shared ListView with that row's string array. Picking an item runs
     * showsearchinfo_new with its text, writes it onto the first tab label and closes the panel.
     */
    private void showPopup(View v) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so layout params on the layout's root are not applied; the
        // PopupWindow size and width set below decide the panel's size instead.
        View popupView = inflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        // The option list starts hidden and appears only after a category row is tapped.
        listview_popup.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);

        TextView textView1 = (TextView) popupView.findViewById(R.id.textView11);
        TextView textView2 = (TextView) popupView.findViewById(R.id.textView12);
        TextView textView3 = (TextView) popupView.findViewById(R.id.textView13);
        TextView textView4 = (TextView) popupView.findViewById(R.id.textView14);
        TextView textView5 = (TextView) popupView.findViewById(R.id.textView15);
        TextView textView6 = (TextView) popupView.findViewById(R.id.textView16);
        TextView textView7 = (TextView) popupView.findViewById(R.id.textView17);
        TextView textView8 = (TextView) popupView.findViewById(R.id.textView18);




        textView1.setText(getResources().getString(R.string.find_agent_popup_text1));
        textView2.setText(getResources().getString(R.string.find_agent_popup_text2));
        textView3.setText(getResources().getString(R.string.find_agent_popup_text3));
        textView4.setText(getResources().getString(R.string.find_agent_popup_text4));
        textView5.setText(getResources().getString(R.string.find_agent_popup_text5));
        textView6.setText(getResources().getString(R.string.find_agent_popup_text6));
        textView7.setText(getResources().getString(R.string.find_agent_popup_text7));
        textView8.setText(getResources().getString(R.string.find_agent_popup_text8));

        // All eight rows are made visible here whatever the layout's default. showPopup2 hides
        // these same rows, but only in its own inflated copy.
        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        linearlayout8.setVisibility(View.VISIBLE);

        // Width in pixels rather than dp, so the panel's physical width changes with screen
        // density.
        int popupWidth = 750;
        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        // Each tap replaces the list's adapter, so the list shows only the array of the most
        // recently tapped row. The shared item listener below handles picks from every row's
        // array.
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Tab21Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text2));
                listview_popup.setAdapter(adapter);
            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Tab21Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text3));
                listview_popup.setAdapter(adapter);
            }
        });

        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Tab21Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text4));
                listview_popup.setAdapter(adapter);
            }
        });

        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Tab21Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text5));
                listview_popup.setAdapter(adapter);
            }
        });

        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Tab21Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text6));
                listview_popup.setAdapter(adapter);
            }
        });

        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Tab21Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text7));
                listview_popup.setAdapter(adapter);
            }
        });
        popupView.findViewById(R.id.linearlayout8).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Tab21Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text8));
                listview_popup.setAdapter(adapter);
            }
        });

        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Items are plain strings, since every adapter put on this list is an ArrayAdapter
                // of String.
                String selectedFromList = (String) (listview_popup.getItemAtPosition(position));
                // The request is sent first, then the label is set and the panel closed. The
                // request runs asynchronously, so the label and the dismissal happen before any
                // response arrives.
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);

                textview_tab11_search_tab.setText(selectedFromList);

                // Dismisses through the shared field, which still points at this panel as long as
                // no other panel was opened after it.
                popupWindow.dismiss();

            }
        });
        // Focusable panel sized to its content. Being focusable lets it take touch and key focus,
        // so the back key and outside taps can close it.
        popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        // On older platform versions a PopupWindow needs a background drawable before outside
        // touches or the back key can dismiss it. The empty BitmapDrawable supplies one without
        // drawing anything.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.setWidth(popupWidth);
        // Anchored directly under the tapped tab view v, so the panel drops down from whichever
        // tab opened it.
        popupWindow.showAsDropDown(v);
    }


    /**
     * Opens the price panel with three visible rows; rows 2 and 3 each load a string array of
     * price labels into the list. A picked label is mapped to a range condition and sent to the
     * rent or sale price endpoint. Labels that match none of the fixed texts fall back to a plain
     * text search.
     */
    private void showPopup2(View v) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        listview_popup.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);

        TextView textView1 = (TextView) popupView.findViewById(R.id.textView11);
        TextView textView2 = (TextView) popupView.findViewById(R.id.textView12);
        TextView textView3 = (TextView) popupView.findViewById(R.id.textView13);


        // Only three labels are set because rows 4 to 8 are hidden just below.
        textView1.setText(getResources().getString(R.string.tab12_dropdown2_text1));
        textView2.setText(getResources().getString(R.string.tab12_dropdown2_text2));
        textView3.setText(getResources().getString(R.string.tab12_dropdown2_text3));

        linearlayout4.setVisibility(View.GONE);
        linearlayout5.setVisibility(View.GONE);
        linearlayout6.setVisibility(View.GONE);
        linearlayout7.setVisibility(View.GONE);
        linearlayout8.setVisibility(View.GONE);

        int popupWidth = 750;

        // Row 1 gets no listener in this panel, so tapping it does nothing; only rows 2 and 3 open
        // a list.
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                // The array entries must match the literal labels compared below exactly, apart
                // from letter case, or a pick falls through to the plain text search.
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Tab21Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text1_array1));
                listview_popup.setAdapter(adapter);
            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(Tab21Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text2_array2));
                listview_popup.setAdapter(adapter);
            }
        });
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedFromList = (String) (listview_popup.getItemAtPosition(position));
                System.out.println("Print Tab14Activity selected" + selectedFromList);

                // Price labels are mapped to range conditions for the rent / sale price searches
                if (selectedFromList.equalsIgnoreCase("5000元以下")) {
                    // Each rent label becomes a condition string sent unchanged as the search
                    // value. For example, picking 5000-10000元 posts search set to BETWEEN 5000 AND
                    // 10000 to search_rent_price.
                    String selected = "BETWEEN 0 AND 4999";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("5000-10000元")) {
                    String selected = "BETWEEN 5000 AND 10000";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("10000-15000元")) {
                    String selected = "BETWEEN 10000 AND 15000";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("15000-20000元")) {
                    String selected = "BETWEEN 15000 AND 20000";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("20000-40000元")) {
                    String selected = "BETWEEN 20000 AND 40000";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("40000元以上")) {
                    // The open-ended top rent band becomes a >= condition instead of a BETWEEN
                    // range.
                    String selected = ">= 40000";
                    showsearchinfo_rent_price(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("200萬以下")) {
                    // Labels ending in 萬 go to the sale endpoint instead, with the bounds copied
                    // from the label as they stand: 200-400萬 becomes BETWEEN 200 AND 400.
                    String selected = "BETWEEN 0 AND 200";
                    showsearchinfo_sellprice(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("200-400萬")) {
                    String selected = "BETWEEN 200 AND 400";
                    showsearchinfo_sellprice(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("400-800萬")) {
                    String selected = "BETWEEN 400 AND 800";
                    showsearchinfo_sellprice(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("800-2000萬")) {
                    String selected = "BETWEEN 800 AND 2000";
                    showsearchinfo_sellprice(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("2000萬以上")) {
                    String selected = ">= 2000";
                    showsearchinfo_sellprice(selected);
                    System.out.println("Print selectedssss more" + selected);
                    listview_popup.setVisibility(View.GONE);
                } else {
                    // Any label not listed above is sent as free text through showsearchinfo_new.
                    // That includes a label that differs only in spacing, because equalsIgnoreCase
                    // ignores case but nothing else.
                    showsearchinfo_new(selectedFromList);
                    listview_popup.setVisibility(View.GONE);
                }
                // The second tab shows the label as picked, not the derived condition.
                textview_tab12_search_tab.setText(selectedFromList);

                // Dismisses through the shared field, as in showPopup.
                popupWindow.dismiss();
            }
        });
        // Same sizing and dismissal setup as showPopup. This assignment overwrites popupWindow, so
        // a panel opened earlier can no longer be closed through the field.
        popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Same 750-pixel width as the first panel.
        popupWindow.setWidth(popupWidth);
        popupWindow.showAsDropDown(v);
    }

    /**
     * Posts a range condition built by showPopup2 under key search to search_rent_price. When
     * status is 1 it swaps the list to the returned rows. The string is forwarded unchanged, so
     * its exact form, such as BETWEEN 0 AND 4999 or >= 40000, is fixed only by the literals in
     * showPopup2.
     */
    private void showsearchinfo_rent_price(final String query) {
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Unlike the text searches, no page number is appended to this endpoint.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_rent_price)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("search_price Response search" + response);
                        try {
                            JSONObject jsonObject1 = response.getJSONObject("result");
                            String message = jsonObject1.getString("Message");
                            if (jsonObject1.getString("status").equals("1")) {
                               // An empty data array still replaces the list and leaves it with no
                               // rows.
                               JSONArray jsonArray = response.getJSONArray("data");
                               mAdapter = new Tab13Adapter(Tab21Activity.this, jsonArray, mRecyclerView,Tab21Activity.this,false);
                               mRecyclerView.setAdapter(mAdapter);
                               mAdapter.notifyDataSetChanged();
                            } else {
                                // A status other than 1 keeps the current rows and shows the
                                // server message.
                                ToastClass.show(Tab21Activity.this, message);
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

    /**
     * Same flow as showsearchinfo_rent_price, but against search_sale_price. The bounds come in
     * the units of the sale labels: 400-800萬 arrives as BETWEEN 400 AND 800.
     */
    private void showsearchinfo_sellprice(final String query) {
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The rent and sale requests differ only in endpoint and log text, so a change to one
        // usually needs the same change in the other.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_sale_price)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("search_price Response search" + response);
                        try {
                            JSONObject jsonObject1 = response.getJSONObject("result");
                            String message = jsonObject1.getString("Message");
                            // A status other than 1 keeps the current rows and shows the server
                            // message.
                            if (jsonObject1.getString("status").equals("1")) {
                                JSONArray jsonArray = response.getJSONArray("data");
                                mAdapter = new Tab13Adapter(Tab21Activity.this, jsonArray, mRecyclerView,Tab21Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab21Activity.this, message);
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

    /**
     * Called by the adapter when it wants more rows; it advances to the next page only while index
     * is below max. With max 3, index goes from 1 to 2 and loads, then from 2 to 3 and loads, and
     * later calls do nothing. Before the first successful response max is 0, so no extra page is
     * requested.
     */
    @Override
    public void onLoadMore() {
        if (index < max) {
            // Incremented before the request so getAllPropertyDta builds its URL with the new page
            // number.
            index++;
            getAllPropertyDta();
        }
    }

    /**
     * Opens the property-type panel at full size. Rows 1 to 7 each search for a fixed type string
     * through showsearchinfo_new and write that string onto the third tab label; row 8 is hidden.
     * Unlike the first two panels, a tap acts at once instead of opening the option list.
     */
    private void showPopup3(View v) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        listview_popup.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);

        TextView textView1 = (TextView) popupView.findViewById(R.id.textView11);
        TextView textView2 = (TextView) popupView.findViewById(R.id.textView12);
        TextView textView3 = (TextView) popupView.findViewById(R.id.textView13);
        TextView textView4 = (TextView) popupView.findViewById(R.id.textView14);
        TextView textView5 = (TextView) popupView.findViewById(R.id.textView15);
        TextView textView6 = (TextView) popupView.findViewById(R.id.textView16);
        TextView textView7 = (TextView) popupView.findViewById(R.id.textView17);

        // Seven labels for seven visible rows. The strings sent on a tap are literals in the row
        // handlers, not these resources, so the two are kept in step only by hand.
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
        linearlayout8.setVisibility(View.GONE);

        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The same literal is sent as the search value and shown on the third tab, so the
                // tab always shows exactly what was searched.
                String select = "不限";
                showsearchinfo_new(select);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String select = "住宅";
                showsearchinfo_new(select);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String select = "寫字樓";
                showsearchinfo_new(select);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select);
                popupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Written as a unicode escape but used exactly like the other literals: sent as
                // the search value and shown on the tab.
                String select = "\u5546\u8216";
                showsearchinfo_new(select);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select);
                popupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String select = "工業";
                showsearchinfo_new(select);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select);
                popupWindow.dismiss();
            }
        });

        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String select = "車位";
                showsearchinfo_new(select);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select);
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String select = "別墅";
                showsearchinfo_new(select);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select);
                popupWindow.dismiss();
            }
        });

        // Item taps here go to showsearchinfo_new and close the panel but, unlike the row taps
        // above, leave the third tab label unchanged.
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedFromList = (String) (listview_popup.getItemAtPosition(position));
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                popupWindow.dismiss();
                System.out.println("Print popup");
            }
        });

        // MATCH_PARENT in both directions, so no setWidth call follows as it does in the first two
        // panels.
        popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAsDropDown(v);
    }

    /**
     * Opens a full-size multi-select panel with four headed groups of 6, 7, 5 and 8 entries. Each
     * entry toggles a tick, shown by its background and check image, with the current state kept
     * as a tag on a separate marker view. Search reads only the first group and opens
     * Activity_SearchOption1 with the chosen label; cancel clears the look of every entry.
     */
    private void showPopup4(View v) {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Uses its own popup_tick_layout rather than the shared popup layout of the other three
        // panels.
        View popupView = inflater.inflate(R.layout.popup_tick_layout, null);

        final LinearLayout linear_popup_tick_window_heading1_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text1);
        final LinearLayout linear_popup_tick_window_heading1_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text2);
        final LinearLayout linear_popup_tick_window_heading1_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text3);
        final LinearLayout linear_popup_tick_window_heading1_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text4);
        final LinearLayout linear_popup_tick_window_heading1_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text5);
        final LinearLayout linear_popup_tick_window_heading1_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text6);

        final ImageView imageview_popup_tick_window_heading1_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img1);
        final ImageView imageview_popup_tick_window_heading1_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img2);
        final ImageView imageview_popup_tick_window_heading1_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img3);
        final ImageView imageview_popup_tick_window_heading1_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img4);
        final ImageView imageview_popup_tick_window_heading1_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img5);
        final ImageView imageview_popup_tick_window_heading1_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img6);

        final LinearLayout linear_popup_tick_window_heading2_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text1);
        final LinearLayout linear_popup_tick_window_heading2_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text2);
        final LinearLayout linear_popup_tick_window_heading2_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text3);
        final LinearLayout linear_popup_tick_window_heading2_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text4);
        final LinearLayout linear_popup_tick_window_heading2_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text5);
        final LinearLayout linear_popup_tick_window_heading2_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text6);
        final LinearLayout linear_popup_tick_window_heading2_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text7);

        final ImageView imageview_popup_tick_window_heading2_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img1);
        final ImageView imageview_popup_tick_window_heading2_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img2);
        final ImageView imageview_popup_tick_window_heading2_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img3);
        final ImageView imageview_popup_tick_window_heading2_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img4);
        final ImageView imageview_popup_tick_window_heading2_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img5);
        final ImageView imageview_popup_tick_window_heading2_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img6);
        final ImageView imageview_popup_tick_window_heading2_img7 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img7);

        final LinearLayout linear_popup_tick_window_heading3_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text1);
        final LinearLayout linear_popup_tick_window_heading3_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text2);
        final LinearLayout linear_popup_tick_window_heading3_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text3);
        final LinearLayout linear_popup_tick_window_heading3_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text4);
        final LinearLayout linear_popup_tick_window_heading3_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text5);

        final ImageView imageview_popup_tick_window_heading3_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img1);
        final ImageView imageview_popup_tick_window_heading3_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img2);
        final ImageView imageview_popup_tick_window_heading3_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img3);
        final ImageView imageview_popup_tick_window_heading3_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img4);
        final ImageView imageview_popup_tick_window_heading3_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img5);

        final LinearLayout linear_popup_tick_window_heading4_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text1);
        final LinearLayout linear_popup_tick_window_heading4_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text2);
        final LinearLayout linear_popup_tick_window_heading4_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text3);
        final LinearLayout linear_popup_tick_window_heading4_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text4);
        final LinearLayout linear_popup_tick_window_heading4_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text5);
        final LinearLayout linear_popup_tick_window_heading4_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text6);
        final LinearLayout linear_popup_tick_window_heading4_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text7);
        final LinearLayout linear_popup_tick_window_heading4_text8 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text8);

        final ImageView imageview_popup_tick_window_heading4_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img1);
        final ImageView imageview_popup_tick_window_heading4_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img2);
        final ImageView imageview_popup_tick_window_heading4_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img3);
        final ImageView imageview_popup_tick_window_heading4_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img4);
        final ImageView imageview_popup_tick_window_heading4_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img5);
        final ImageView imageview_popup_tick_window_heading4_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img6);
        final ImageView imageview_popup_tick_window_heading4_img7 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img7);
        final ImageView imageview_popup_tick_window_heading4_img8 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img8);

        final TextView textview_heading1_text1 = (TextView) popupView.findViewById(R.id.textview_heading1_text1);
        final TextView textview_heading1_text2 = (TextView) popupView.findViewById(R.id.textview_heading1_text2);
        final TextView textview_heading1_text3 = (TextView) popupView.findViewById(R.id.textview_heading1_text3);
        final TextView textview_heading1_text4 = (TextView) popupView.findViewById(R.id.textview_heading1_text4);
        final TextView textview_heading1_text5 = (TextView) popupView.findViewById(R.id.textview_heading1_text5);
        final TextView textview_heading1_text6 = (TextView) popupView.findViewById(R.id.textview_heading1_text6);

        final TextView textview_heading2_text1 = (TextView) popupView.findViewById(R.id.textview_heading2_text1);
        final TextView textview_heading2_text2 = (TextView) popupView.findViewById(R.id.textview_heading2_text2);
        final TextView textview_heading2_text3 = (TextView) popupView.findViewById(R.id.textview_heading2_text3);
        final TextView textview_heading2_text4 = (TextView) popupView.findViewById(R.id.textview_heading2_text4);
        final TextView textview_heading2_text5 = (TextView) popupView.findViewById(R.id.textview_heading2_text5);
        final TextView textview_heading2_text6 = (TextView) popupView.findViewById(R.id.textview_heading2_text6);
        final TextView textview_heading2_text7 = (TextView) popupView.findViewById(R.id.textview_heading2_text7);

        final TextView textview_heading3_text1 = (TextView) popupView.findViewById(R.id.textview_heading3_text1);
        final TextView textview_heading3_text2 = (TextView) popupView.findViewById(R.id.textview_heading3_text2);
        final TextView textview_heading3_text3 = (TextView) popupView.findViewById(R.id.textview_heading3_text3);
        final TextView textview_heading3_text4 = (TextView) popupView.findViewById(R.id.textview_heading3_text4);
        final TextView textview_heading3_text5 = (TextView) popupView.findViewById(R.id.textview_heading3_text5);

        final TextView textview_heading4_text1 = (TextView) popupView.findViewById(R.id.textview_heading4_text1);
        final TextView textview_heading4_text2 = (TextView) popupView.findViewById(R.id.textview_heading4_text2);
        final TextView textview_heading4_text3 = (TextView) popupView.findViewById(R.id.textview_heading4_text3);
        final TextView textview_heading4_text4 = (TextView) popupView.findViewById(R.id.textview_heading4_text4);
        final TextView textview_heading4_text5 = (TextView) popupView.findViewById(R.id.textview_heading4_text5);
        final TextView textview_heading4_text6 = (TextView) popupView.findViewById(R.id.textview_heading4_text6);
        final TextView textview_heading4_text7 = (TextView) popupView.findViewById(R.id.textview_heading4_text7);
        final TextView textview_heading4_text8 = (TextView) popupView.findViewById(R.id.textview_heading4_text8);

        // Marker views textview_popup_tick_window1 to 26 pair with the entries in order: group one
        // uses 1 to 6, group two 7 to 13, group three 14 to 18 and group four 19 to 26.
        Button btn_search = (Button) popupView.findViewById(R.id.popup_window_search);

        Button btn_cancel = (Button) popupView.findViewById(R.id.popup_window_cancel);

        // Each option toggles its tick state, kept as tag "0" (ticked) / "1" (unticked) on a marker view
        final View finalPopupView = popupView;
        // A tap flips the entry. Tag 0 switches it to the unticked look and tag 1; any other tag
        // switches it to the ticked look and tag 0. Each marker must already carry a tag from the
        // layout, because a null getTag() makes equals throw.
        linear_popup_tick_window_heading1_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    String  s=textview_heading1_text1.getText().toString();
                    // The marker is looked up again on every tap; finalPopupView is the final copy
                    // of the inflated view that the anonymous listener can capture.
                    if (finalPopupView.findViewById(R.id.textview_popup_tick_window1).getTag().equals("0")) {
                        linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
                        imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);
                        finalPopupView.findViewById(R.id.textview_popup_tick_window1).setTag("1");
                    } else {
                        linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_tick);
                        imageview_popup_tick_window_heading1_img1.setVisibility(View.VISIBLE);
                        finalPopupView.findViewById(R.id.textview_popup_tick_window1).setTag("0");
                    }
            }
        });
        linear_popup_tick_window_heading1_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  s=textview_heading1_text2.getText().toString();
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window2).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window2).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window2).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading1_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String  s=textview_heading1_text3.getText().toString();
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window3).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window3).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window3).setTag("0");
                }
            }
        });
        // From entry four on the label text is not read, but the toggle is the same.
        linear_popup_tick_window_heading1_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window4).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window4).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window4).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading1_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window5).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img5.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window5).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img5.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window5).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading1_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window6).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img6.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window6).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img6.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window6).setTag("0");
                }
            }
        });

        // Group two, markers 7 to 13, each with the same toggle on its own marker.
        linear_popup_tick_window_heading2_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window7).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img1.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window7).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img1.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window7).setTag("0");
                }

            }
        });
        linear_popup_tick_window_heading2_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window8).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img2.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window8).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img2.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window8).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window9).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img3.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window9).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img3.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window9).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window10).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img4.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window10).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img4.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window10).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window11).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img5.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window11).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img5.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window11).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window12).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img6.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window12).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img6.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window12).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading2_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window13).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img7.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window13).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img7.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window13).setTag("0");
                }
            }
        });

       // Group three, markers 14 to 18.
       linear_popup_tick_window_heading3_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window14).getTag().equals("0")) {
                    linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img1.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window14).setTag("1");
                } else {
                    linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img1.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window14).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading3_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window15).getTag().equals("0")) {
                    linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img2.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window15).setTag("1");
                } else {
                    linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img2.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window15).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading3_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window16).getTag().equals("0")) {
                    linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img3.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window16).setTag("1");
                } else {
                    linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img3.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window16).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading3_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window17).getTag().equals("0")) {
                    linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img4.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window17).setTag("1");
                } else {
                    linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img4.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window17).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading3_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window18).getTag().equals("0")) {
                    linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img5.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window18).setTag("1");
                } else {
                    linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img5.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window18).setTag("0");
                }
            }
        });

        // Group four, markers 19 to 26.
        linear_popup_tick_window_heading4_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window19).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img1.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window19).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img1.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window19).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window20).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img2.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window20).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img2.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window20).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window21).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window21).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window22).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window22).setTag("0");
                }
            }
        });
        // A view keeps only one click listener, so this registration replaces the one set above
        // for entry 3 of group four. The replacement toggles marker 21 in the same way.
        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window21).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window21).setTag("0");
                }
            }
        });
        // Likewise replaces the earlier listener on entry 4 of group four, with the same toggle on
        // marker 22.
        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window22).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window22).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window23).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img5.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window23).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img5.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window23).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window24).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img6.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window24).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img6.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window24).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window25).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img7.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window25).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img7.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window25).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading4_text8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finalPopupView.findViewById(R.id.textview_popup_tick_window26).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img8.setVisibility(View.GONE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window26).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img8.setVisibility(View.VISIBLE);
                    finalPopupView.findViewById(R.id.textview_popup_tick_window26).setTag("0");
                }
            }
        });


        // Builds the result from group one alone. A tick is judged by whether the entry's check
        // image is visible, not by its marker tag.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays empty when nothing in group one is ticked, and the empty string is still
                // passed on as the extra.
                String string_All = "";
                String[] textvalue = {textview_heading1_text1.getText().toString(), textview_heading1_text2.getText().toString(), textview_heading1_text3.getText().toString(),
                textview_heading1_text4.getText().toString(),textview_heading1_text5.getText().toString(),textview_heading1_text6.getText().toString()};
                int[] tickImageIds = {R.id.imageview_popup_tick_window_heading1_img1, R.id.imageview_popup_tick_window_heading1_img2, R.id.imageview_popup_tick_window_heading1_img3,
                        R.id.imageview_popup_tick_window_heading1_img4, R.id.imageview_popup_tick_window_heading1_img5, R.id.imageview_popup_tick_window_heading1_img6};
                // A later ticked entry overwrites an earlier one. With entries 2 and 5 ticked,
                // entry 5's label is what gets sent.
                for (int i = 0; i < textvalue.length; i++) {
                    // the ticked entry's label (its tick image shown)
                    if (finalPopupView.findViewById(tickImageIds[i]).getVisibility() == View.VISIBLE) string_All = textvalue[i];
                   System.out.println("Print i and s value" + i + " element is  " + string_All);
                }

                Intent intent=new Intent(Tab21Activity.this.getApplicationContext(), Activity_SearchOption1.class);
                // The receiving activity reads the label under the key selectedFromList.
                intent.putExtra("selectedFromList", string_All);
                Tab21Activity.this.startActivity(intent);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns every entry in all four groups to the unticked look and hides every
                // check image. After this, search finds nothing ticked and sends an empty label.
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

        // Full size and focusable, anchored below the fourth tab, with the same background and
        // outside-touch setup as the other panels.
        popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAsDropDown(v);
    }

    /**
     * Plays the platform fade_out animation for the closing screen with no enter animation. The
     * in-layout back arrow also comes through here.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears focusability each time the screen resumes, so the search box does not take focus
        // when the user returns to this screen.
        search.setFocusable(false);
    }
}
