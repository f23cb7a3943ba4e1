/*
 * Shows a scrolling list of property rows fetched page by page from the server, plus a search box
 * and four popup filters that replace the list with search results. onCreate installs an empty
 * Tab13Adapter, then getAllPropertyDta loads page 1. Each later page, requested through
 * onLoadMore, is appended to jArr and the whole adapter is rebuilt. The keyword, rent-price,
 * sale-price and type searches each POST a one-field JSON body and swap in a fresh adapter built
 * from the response's data array. index, max and jArr carry the paging state, and the single
 * popupWindow field holds whichever popup was opened most recently.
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
import android.view.View.OnClickListener;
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
 * Implements OnLoadMoreListener so the activity can be passed as the listener argument to every
 * Tab13Adapter it creates. onLoadMore, at the end of the class, supplies that callback.
 */
public class Tab22NewActivity extends AppCompatActivity implements
        OnLoadMoreListener {
    /**
     * Labels on the first three filter tabs. showPopup writes the chosen value into the first,
     * showPopup2 into the second and showPopup3 into the third, so each tab shows its current
     * filter.
     */
    TextView textview_tab11_search_tab, textview_tab12_search_tab,
            textview_tab13_search_tab;
    boolean flag;
    /**
     * Name of the private SharedPreferences file that onCreate and onRestart read the stored font
     * size from.
     */
    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;

    /**
     * Created once in onCreate. It is shown when each request starts and hidden in both the
     * response and the error callback of that request.
     */
    private ProgressBarHandler progressBarHandler;
    ImageView imageview_map_small;

    /**
     * The SearchView placed in the layout. onCreate sets its text colour, close icon, hint and
     * listeners.
     */
    SearchView search;

    /**
     * One field shared by all four popups. Each showPopup method overwrites it with the window it
     * opens, and the item handlers dismiss whatever window the field holds at that moment, which
     * is the latest one opened.
     */
    private PopupWindow popupWindow;
    private RecyclerView mRecyclerView;
    /**
     * Replaced rather than updated: every page load and every search builds a new Tab13Adapter and
     * installs it on mRecyclerView.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The "page" array from the latest page response; only its length is used, and it becomes max.
     */
    JSONArray page;
    /**
     * All rows of every page loaded since the last reset, in server order. A null value means the
     * next page starts a fresh array; the search close listener sets it back to null.
     */
    JSONArray jArr;
    /**
     * The "data" array of the most recent page response alone, which is copied row by row into
     * jArr.
     */
    JSONArray jsonArray;
    // paging: number of pages and the page last requested
    int max;
    /**
     * Pages are numbered from 1. getAllPropertyDta appends this number to its URL, and onLoadMore
     * raises it by one while it is below max. With max 3, load-more requests page 2, then page 3,
     * and then stops.
     */
    int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab22new);

        // For ActionBar
        ActionBar ab = getSupportActionBar();
        // The action bar is hidden, so back navigation goes through the imageview_back listener.
        // The home-as-up settings and the android.R.id.home case in onOptionsItemSelected act only
        // on the bar's own up button.
        ab.hide();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);

        // The font size defaults to 12 when no "fontsize" value has been stored.
        // FontsSetting.setFont receives the window's root view together with that size.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        progressBarHandler = new ProgressBarHandler(this);

        // The back image calls onBackPressed, which finishes this activity under default back
        // handling.
        findViewById(R.id.imageview_back).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
        // Each of the four filter areas opens its own popup anchored at the tapped view. Every
        // popup inflates a fresh layout, so choices made in one opening are not kept for the next.
        findViewById(R.id.layout_first).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showPopup(v);
                    }
                });
        // The second area opens the price popup, whose choices go to the rent-price or sale-price
        // searches.
        findViewById(R.id.layout_second).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showPopup2(v);
                    }
                });
        // The third area opens the property-type popup, where each row sends a fixed type word as
        // a keyword search.
        findViewById(R.id.layout_third).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showPopup3(v);
                    }
                });
        // The fourth area opens the tick-box popup. Its search button starts
        // Activity_SearchOption1 instead of querying from this screen.
        findViewById(R.id.layout_fourth)
                .setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        showPopup4(v);
                    }
                });
        // Tab labels that the popup handlers overwrite with the chosen filter value.
        textview_tab11_search_tab = (TextView) findViewById(R.id.textview_tab11_search_tab);
        textview_tab12_search_tab = (TextView) findViewById(R.id.textview_tab12_search_tab);
        textview_tab13_search_tab = (TextView) findViewById(R.id.textview_tab13_search_tab);
        imageview_map_small = (ImageView) findViewById(R.id.imageview_map_small);
        search = (SearchView) findViewById(R.id.searchView);

        // getIdentifier resolves the platform's own id by its "android:id/..." name. This reaches
        // the text field inside the SearchView so its text can be drawn in black.
        int searchEditId = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView searchTextView = (TextView) search.findViewById(searchEditId);
        searchTextView.setTextColor(Color.BLACK);
        // The same name lookup for the SearchView's close button, whose icon is swapped for the
        // app's black one.
        int id = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView iv = (ImageView) search.findViewById(id);
        iv.setImageResource(R.mipmap.ic_close_black);

        search.setOnCloseListener(new SearchView.OnCloseListener() {
            public boolean onClose() {
                getAllPropertyDta();
                finish();
                return true;
            }
        });


        // The hint is wrapped in a font tag so Html.fromHtml yields a grey (#808080) styled
        // CharSequence, which the SearchView accepts as its hint.
        search.setQueryHint(Html.fromHtml("<font color = #808080>" + getResources().getString(R.string.search_box) + "</font>"));


        // Closing the search resets paging and reloads the unfiltered list. Returning true tells
        // SearchView the close was handled, so its default clearing and collapsing do not run.
        search.setOnCloseListener(new SearchView.OnCloseListener() {

            @Override
            public boolean onClose() {
                jArr = null;   // the reloaded page starts the list over
                index = 1;
                // index is back at 1, so this requests page 1, and the response sets max afresh.
                getAllPropertyDta();
                return true;
            }
        });

        // The small map image opens Tab15Activity on top of this screen.
        imageview_map_small.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Tab15Activity.class);
                startActivity(intent);
            }
        });

        // The query listener is registered only on Honeycomb (API 11) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    // Typing alone triggers nothing; returning false leaves the change to the
                    // SearchView's own handling.
                    return false;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    System.out.println("query print: " + query);
                    // Submitting runs a keyword search on the entered text. Returning false also
                    // keeps the SearchView's default submit handling in place.
                    showsearchinfo(query);
                    return false;
                }
            });
        }

        imageview_map_small.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Tab15Activity.class);
                startActivity(intent);
            }
        });

        // This list shows both the paged results and the search results, depending on which
        // adapter was installed last.
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);

        // use a linear layout manager

        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the view's
        // own size, so it can skip a relayout of itself on item changes.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A divider from the app's utils package, given the same vertical orientation as the
        // layout manager.
        mRecyclerView.addItemDecoration(new DividerItemDecoration(
                this, LinearLayoutManager.VERTICAL));


        // An empty adapter is installed first, so the RecyclerView has one before the first
        // response arrives. The final false matches the flag the search methods pass; page loads
        // pass true.
        mAdapter = new Tab13Adapter(this, new JSONArray(), mRecyclerView, this, false);

        mRecyclerView.setAdapter(mAdapter);

        // The first page load runs with index 1 and jArr still null.
        getAllPropertyDta();

    }

    /**
     * Fetches page number index with a GET and rebuilds the list from everything loaded so far.
     * The response must hold a "data" array of row objects and a "page" array whose length becomes
     * max. A missing key throws JSONException, which shows a "Data not found" toast and leaves
     * jArr and max as they were. On a network error only the progress bar is hidden, and index
     * keeps the value onLoadMore already raised.
     */
    private void getAllPropertyDta() {
        progressBarHandler.show();

        // The URL is website_new + search_by_higher_price with the page number appended, so page 2
        // ends in "2". The request is tagged "categories" and sent at HIGH priority, while the
        // searches use MEDIUM.
        AndroidNetworking.get(StaticData.website_new + StaticData.search_by_higher_price + index)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Search By Low Price response" + response);
                        // Hidden before parsing, so a malformed body still clears the progress
                        // bar.
                        progressBarHandler.hide();

                        try {
                            jsonArray = response.getJSONArray("data");

                            page = response.getJSONArray("page");
                            System.out.println("Print PageArray" + page);
                            // max counts entries in the page array, not rows. With a page array of
                            // 4 entries, onLoadMore can go on to fetch up to page 4.
                            max = page.length();
                            // jArr gathers the rows of every page loaded so far, in order.
                            if (jArr == null) jArr = new JSONArray();
                            // Rows are copied one at a time because JSONArray offers no bulk
                            // append. Page 1 with 10 rows followed by page 2 with 10 rows leaves
                            // jArr holding 20 rows in server order.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jArr.put(jsonArray.getJSONObject(i));
                            }

                            System.out.println("Print new jsonArray length" + jsonArray.length());
                            System.out.println("Print new jsonArray Tab22NewActivity" + jsonArray);

                            // A new adapter over the whole of jArr replaces the old one on every
                            // page. The true passed here differs from the false used for search
                            // results and for the initial empty adapter.
                            mAdapter = new Tab13Adapter(Tab22NewActivity.this, jArr, mRecyclerView, Tab22NewActivity.this, true);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRecyclerView.setAdapter(mAdapter);

                        } catch (JSONException e) {
                            // Reached when "data" or "page" is missing or a row is not an object.
                            // Rows copied before the failure stay in jArr.
                            ToastClass.show(Tab22NewActivity.this, "Data not found");

                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // A failed request only hides the progress bar. The list, jArr and max
                        // stay as they were, and no message is shown.
                        System.out.println(error);
                        progressBarHandler.hide();

                    }
                });


    }

    /**
     * Keyword search for the text submitted in the search box. It sends {"search": latest}. When
     * result.status is "1", the response's data array is shown in a new adapter; any other status
     * shows result.Message as a toast. The paging fields are not touched, so jArr and index still
     * describe the last paged load.
     */
    private void showsearchinfo(String latest) {
        progressBarHandler.show();

        JSONObject jsonObject = new JSONObject();

        try {
            // The typed query is the only field in the request body.
            jsonObject.put("search", latest);
            System.out.println("Print Show result" + latest);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A search asks for the first page, whatever page the list has reached.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_property + 1)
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
                            // The response must carry a "result" object holding "Message" and
                            // "status". If either is missing, the JSONException is only printed
                            // and the list stays as it was.
                            JSONObject responseObject = response.getJSONObject("result");

                            String Message = responseObject.getString("Message");


                            String Status = responseObject.getString("status");


                            // status is compared as the string "1". Android's getString also turns
                            // a numeric 1 into "1", so both forms match.
                            if (Status.equals("1")) {
                                JSONArray detailsObjects = response.getJSONArray("data");

                                // A fresh LinearLayoutManager is installed here, while the other
                                // search methods keep the one set in onCreate.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(Tab22NewActivity.this));

                                // The false flag matches the one used for the other search results
                                // and for the initial empty adapter.
                                mAdapter = new Tab13Adapter(Tab22NewActivity.this, detailsObjects, mRecyclerView, Tab22NewActivity.this, false);

                                mRecyclerView.setAdapter(mAdapter);

                                mAdapter.notifyDataSetChanged();
                            } else {
                                // A non-"1" status keeps the current list and shows the server's
                                // Message text.
                                ToastClass.show(Tab22NewActivity.this, Message);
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
     * Inflates R.menu.menu and links its action_search item to this activity's searchable
     * configuration through SearchManager. Returning true lets the menu be displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Associate searchable configuration with the SearchView
        android.support.v7.widget.SearchView searchView = (android.support.v7.widget.SearchView) MenuItemCompat
                .getActionView(menu.findItem(R.id.action_search));
        // getSearchableInfo(getComponentName()) reads the searchable metadata declared for this
        // activity, and returns null if none is declared.
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager
                .getSearchableInfo(getComponentName()));

        return true;
    }

    /**
     * Opens the first filter popup over R.layout.popup, with all eight rows visible and labelled
     * from find_agent_popup_text1 to text8. Tapping rows 2 to 8 fills the hidden list with that
     * row's string array. Picking an entry runs a keyword search on it, writes it on the first tab
     * and dismisses the popup.
     */
    private void showPopup(final View v) {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's layout parameters are not applied; the
        // PopupWindow sizes the view instead.
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        // The list stays hidden until a row is tapped.
        listview_popup.setVisibility(View.GONE);
        LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout layout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout layout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout layout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout layout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout layout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);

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

        // The same layout serves popups with fewer rows, so this one sets rows 4 to 8 visible
        // explicitly rather than relying on the layout's default.
        layout4.setVisibility(View.VISIBLE);
        layout5.setVisibility(View.VISIBLE);
        layout6.setVisibility(View.VISIBLE);
        layout7.setVisibility(View.VISIBLE);
        layout8.setVisibility(View.VISIBLE);

        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }

        });

        // Rows 2 to 8 each swap in a list adapter for their own listing_detail_tab1_text array.
        // Tapping another row replaces the list contents instead of adding to them.
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                listview_popup.setVisibility(View.VISIBLE);

                // An ArrayAdapter given only a layout id needs that layout to be a single
                // TextView, into which it writes each string.
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(Tab22NewActivity.this, R.layout.custom_mainactivity_listview,
                                getResources().getStringArray(R.array.listing_detail_tab1_text2));
                listview_popup.setAdapter(adapter);

            }

        });

        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                listview_popup.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(Tab22NewActivity.this, R.layout.custom_mainactivity_listview,
                                getResources().getStringArray(R.array.listing_detail_tab1_text3));
                listview_popup.setAdapter(adapter);

            }

        });

        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                listview_popup.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(Tab22NewActivity.this, R.layout.custom_mainactivity_listview,
                                getResources().getStringArray(R.array.listing_detail_tab1_text4));
                listview_popup.setAdapter(adapter);

            }

        });

        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                listview_popup.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(Tab22NewActivity.this, R.layout.custom_mainactivity_listview,
                                getResources().getStringArray(R.array.listing_detail_tab1_text5));
                listview_popup.setAdapter(adapter);

            }

        });

        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                listview_popup.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(Tab22NewActivity.this, R.layout.custom_mainactivity_listview,
                                getResources().getStringArray(R.array.listing_detail_tab1_text6));
                listview_popup.setAdapter(adapter);

            }

        });

        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                listview_popup.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(Tab22NewActivity.this, R.layout.custom_mainactivity_listview,
                                getResources().getStringArray(R.array.listing_detail_tab1_text7));
                listview_popup.setAdapter(adapter);

            }

        });

        popupView.findViewById(R.id.linearlayout8).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                listview_popup.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(Tab22NewActivity.this, R.layout.custom_mainactivity_listview,
                                getResources().getStringArray(R.array.listing_detail_tab1_text8));
                listview_popup.setAdapter(adapter);

            }

        });


        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // getItemAtPosition returns the String from whichever array currently fills the
                // list, so the cast holds for every row.
                final String selectedFromList = (String) listview_popup.getItemAtPosition(position);
                // The request runs asynchronously, so the search carries on after the popup is
                // dismissed a few calls later.
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                textview_tab11_search_tab.setText(selectedFromList);
                popupWindow.dismiss();
            }

        });

        // create the popup window
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        // Older PopupWindow versions need a non-null background before outside touches and the
        // back key can close the window.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        // The dismiss listener is empty, so closing the popup without a choice leaves the list and
        // tab labels unchanged.
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                    }
                });
        // setWidth replaces the WRAP_CONTENT width given to the constructor with a fixed 750
        // pixels.
        popupWindow.setWidth(750);

        // show the popup window below the anchor view
        popupWindow.showAsDropDown(v);

    }

    /**
     * Opens the price popup: three rows labelled from tab12_dropdown2_text1 to text3, with rows 4
     * to 8 hidden. Rows 2 and 3 fill the list with their price-range arrays. A chosen label is
     * turned into a range clause and sent to the rent or sale price search; a label that matches
     * none falls back to a keyword search. In every case the chosen label is written on the second
     * tab.
     */
    private void showPopup2(final View v) {


        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        listview_popup.setVisibility(View.GONE);
        LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout layout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout layout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout layout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout layout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout layout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);

        TextView textView1 = (TextView) popupView.findViewById(R.id.textView11);
        TextView textView2 = (TextView) popupView.findViewById(R.id.textView12);
        TextView textView3 = (TextView) popupView.findViewById(R.id.textView13);

        textView1.setText(getResources().getString(R.string.tab12_dropdown2_text1));
        textView2.setText(getResources().getString(R.string.tab12_dropdown2_text2));
        textView3.setText(getResources().getString(R.string.tab12_dropdown2_text3));

        // Only three rows are used here, so the other five are hidden in this copy of the layout.
        layout4.setVisibility(View.GONE);
        layout5.setVisibility(View.GONE);
        layout6.setVisibility(View.GONE);
        layout7.setVisibility(View.GONE);
        layout8.setVisibility(View.GONE);

        // Row 2 loads tab12_dropdown2_text1_array1 into the list, and row 3 loads
        // tab12_dropdown2_text2_array2.
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                listview_popup.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(Tab22NewActivity.this, R.layout.custom_mainactivity_listview,
                                getResources().getStringArray(R.array.tab12_dropdown2_text1_array1));
                listview_popup.setAdapter(adapter);

            }

        });

        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                listview_popup.setVisibility(View.VISIBLE);

                ArrayAdapter<String> adapter =
                        new ArrayAdapter<String>(Tab22NewActivity.this, R.layout.custom_mainactivity_listview,
                                getResources().getStringArray(R.array.tab12_dropdown2_text2_array2));
                listview_popup.setAdapter(adapter);

            }

        });

        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Labels are matched against literal strings. Each entry in the two price arrays
                // must equal one of them exactly, or it is sent as a plain keyword search.
                final String selectedFromList = (String) listview_popup.getItemAtPosition(position);
                System.out.println("Print Tab14Activity selected" + selectedFromList);

                // Rent labels become a range clause in the search value. For example, "5000元以下" is
                // sent as {"search": "BETWEEN 0 AND 4999"} to the rent-price endpoint.
                if (selectedFromList.equalsIgnoreCase("5000元以下")) {
                    String select = "BETWEEN 0 AND 4999";
                    showsearchinfo_rent_price(select);
                    System.out.println("Print selectedssss" + select);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("5000-10000元")) {
                    String select = "BETWEEN 5000 AND 10000";
                    showsearchinfo_rent_price(select);
                    System.out.println("Print selectedssss" + select);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("10000-15000元")) {
                    String select = "BETWEEN 10000 AND 15000";
                    showsearchinfo_rent_price(select);
                    System.out.println("Print selectedssss" + select);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("15000-20000元")) {
                    String select = "BETWEEN 15000 AND 20000";
                    showsearchinfo_rent_price(select);
                    System.out.println("Print selectedssss" + select);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("20000-40000元")) {
                    String select = "BETWEEN 20000 AND 40000";
                    showsearchinfo_rent_price(select);
                    System.out.println("Print selectedssss" + select);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("40000元以上")) {
                    // The open-ended top rent label is sent as ">= 40000" rather than as a BETWEEN
                    // range.
                    String select = ">= 40000";
                    showsearchinfo_rent_price(select);
                    System.out.println("Print selectedssss more" + select);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("200萬以下")) {
                    String select = "BETWEEN 0 AND 200";
                    showsearchinfo_sellprice(select);
                    System.out.println("Print selectedssss more" + select);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("200-400萬")) {
                    String select = "BETWEEN 200 AND 400";
                    showsearchinfo_sellprice(select);
                    System.out.println("Print selectedssss more" + select);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("400-800萬")) {
                    String select = "BETWEEN 400 AND 800";
                    showsearchinfo_sellprice(select);
                    System.out.println("Print selectedssss more" + select);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("800-2000萬")) {
                    String select = "BETWEEN 800 AND 2000";
                    showsearchinfo_sellprice(select);
                    System.out.println("Print selectedssss more" + select);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("2000萬以上")) {
                    // The open-ended top sale label is sent as ">= 2000".
                    String select = ">= 2000";
                    showsearchinfo_sellprice(select);
                    System.out.println("Print selectedssss more" + select);
                    listview_popup.setVisibility(View.GONE);
                } else {
                    // Any other label runs a keyword search on the label text itself.
                    showsearchinfo_new(selectedFromList);
                    listview_popup.setVisibility(View.GONE);
                }

                // The tab shows the raw label, not the range clause that was sent.
                textview_tab12_search_tab.setText(selectedFromList);
                popupWindow.dismiss();
            }

        });
        // create the popup window
        int width = LinearLayout.LayoutParams.WRAP_CONTENT;
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                    }
                });
        // Fixed 750-pixel width, as in the first popup.
        popupWindow.setWidth(750);
        // show the popup window below the anchor view
        popupWindow.showAsDropDown(v);

    }

    /**
     * Sends a prebuilt range clause such as "BETWEEN 5000 AND 10000" as the search value to
     * website_new + search_rent_price. Response handling matches the keyword search: status "1"
     * shows the data array in a new adapter, and anything else toasts result.Message. The paging
     * fields are left as they are.
     */
    private void showsearchinfo_rent_price(String latest) {
        progressBarHandler.show();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("search", latest);
            System.out.println("Print Show result" + latest);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Unlike the keyword endpoint, nothing is appended to this URL.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_rent_price)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hidden first, so the progress bar clears even when parsing fails.
                        progressBarHandler.hide();
                        System.out.println("search_price Response search" + response);
                        try {
                            JSONObject responseObject = response.getJSONObject("result");

                            String Message = responseObject.getString("Message");


                            String Status = responseObject.getString("status");


                            if (Status.equals("1")) {
                                JSONArray detailsObjects = response.getJSONArray("data");

                                // The layout manager set in onCreate is kept; only the adapter is
                                // replaced.
                                mAdapter = new Tab13Adapter(Tab22NewActivity.this, detailsObjects, mRecyclerView, Tab22NewActivity.this, false);

                                mRecyclerView.setAdapter(mAdapter);

                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab22NewActivity.this, Message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }


                    @Override
                    public void onError(ANError error) {
                        // On a network failure only the progress bar is cleared; the current list
                        // stays on screen.
                        System.out.println(error);
                        progressBarHandler.hide();
                    }
                });
    }


    /**
     * The same flow as showsearchinfo_rent_price, aimed at website_new + search_sale_price. The
     * search value is a clause such as "BETWEEN 200 AND 400", built from the sale labels in
     * showPopup2.
     */
    private void showsearchinfo_sellprice(String latest) {
        progressBarHandler.show();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("search", latest);
            System.out.println("Print Show result" + latest);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // No page number is appended, so the result is a single response.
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
                            JSONObject responseObject = response.getJSONObject("result");

                            String Message = responseObject.getString("Message");


                            String Status = responseObject.getString("status");


                            // A status other than "1" leaves the current list in place and only
                            // shows the server's Message.
                            if (Status.equals("1")) {
                                JSONArray detailsObjects = response.getJSONArray("data");

                                mAdapter = new Tab13Adapter(Tab22NewActivity.this, detailsObjects, mRecyclerView, Tab22NewActivity.this, false);

                                mRecyclerView.setAdapter(mAdapter);

                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab22NewActivity.this, Message);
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
     * Keyword search used by the popups. It posts {"search": latest} to the same page-1 keyword
     * endpoint as showsearchinfo, but keeps the layout manager from onCreate. Callers pass either
     * a list label or, from the type popup, a fixed type word.
     */
    private void showsearchinfo_new(String latest) {
        progressBarHandler.show();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("search", latest);
            System.out.println("Print Show result" + latest);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The page number is always the literal 1; no later pages of a keyword search are
        // requested.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_property + 1)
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
                            JSONObject responseObject = response.getJSONObject("result");

                            String Message = responseObject.getString("Message");


                            String Status = responseObject.getString("status");


                            // Only a status of "1" replaces the list, with the response's data
                            // array.
                            if (Status.equals("1")) {
                                JSONArray detailsObjects = response.getJSONArray("data");

                                mAdapter = new Tab13Adapter(Tab22NewActivity.this, detailsObjects, mRecyclerView, Tab22NewActivity.this, false);

                                mRecyclerView.setAdapter(mAdapter);

                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab22NewActivity.this, Message);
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
     * Opens the property-type popup at full size: seven rows labelled from tab12_dropdown3_text1
     * to text7, with row 8 hidden. Each row sends its own fixed type word straight to
     * showsearchinfo_new, shows the word on the third tab and dismisses the popup, so no list is
     * used.
     */
    private void showPopup3(final View v) {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        listview_popup.setVisibility(View.GONE);
        LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout layout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout layout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout layout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout layout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout layout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);

        TextView textView1 = (TextView) popupView.findViewById(R.id.textView11);
        TextView textView2 = (TextView) popupView.findViewById(R.id.textView12);
        TextView textView3 = (TextView) popupView.findViewById(R.id.textView13);
        TextView textView4 = (TextView) popupView.findViewById(R.id.textView14);
        TextView textView5 = (TextView) popupView.findViewById(R.id.textView15);
        TextView textView6 = (TextView) popupView.findViewById(R.id.textView16);
        TextView textView7 = (TextView) popupView.findViewById(R.id.textView17);


        textView1.setText(getResources().getString(R.string.tab12_dropdown3_text1));
        textView2.setText(getResources().getString(R.string.tab12_dropdown3_text2));
        textView3.setText(getResources().getString(R.string.tab12_dropdown3_text3));
        textView4.setText(getResources().getString(R.string.tab12_dropdown3_text4));
        textView5.setText(getResources().getString(R.string.tab12_dropdown3_text5));
        textView6.setText(getResources().getString(R.string.tab12_dropdown3_text6));
        textView7.setText(getResources().getString(R.string.tab12_dropdown3_text7));

        layout4.setVisibility(View.VISIBLE);
        layout5.setVisibility(View.VISIBLE);
        layout6.setVisibility(View.VISIBLE);
        layout7.setVisibility(View.VISIBLE);
        // Row 8 is the only row hidden, since this popup uses seven.
        layout8.setVisibility(View.GONE);

        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Row 1 sends the literal "不限" as the search word, and the third tab shows the
                // same text.
                String select_type = "不限";
                showsearchinfo_new(select_type);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select_type);
                popupWindow.dismiss();
            }

        });

        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rows 2 to 7 follow the same pattern, each with its own literal. Row 2 sends
                // "住宅", and the same word both drives the search and labels the tab.
                String select_type = "住宅";
                showsearchinfo_new(select_type);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select_type);
                popupWindow.dismiss();
            }

        });

        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String select_type = "寫字樓";
                showsearchinfo_new(select_type);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select_type);
                popupWindow.dismiss();
            }

        });

        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String select_type = "商舖";
                showsearchinfo_new(select_type);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select_type);
                popupWindow.dismiss();
            }

        });

        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String select_type = "工業";
                showsearchinfo_new(select_type);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select_type);
                popupWindow.dismiss();
            }

        });

        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String select_type = "車位";
                showsearchinfo_new(select_type);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select_type);
                popupWindow.dismiss();
            }

        });

        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String select_type = "別墅";
                showsearchinfo_new(select_type);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText(select_type);
                popupWindow.dismiss();
            }

        });


        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                final String selectedFromList = (String) listview_popup.getItemAtPosition(position);

                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                popupWindow.dismiss();
                System.out.println("Print popup");
            }

        });

        // create the popup window
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        // Both dimensions are MATCH_PARENT, so unlike the first two popups this one is not
        // narrowed to 750 pixels.
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                    }
                });

        // show the popup window below the anchor view
        popupWindow.showAsDropDown(v);

    }

    /**
     * Opens a full-size tick-box popup from R.layout.popup_tick_layout, with four headings of 6,
     * 7, 5 and 8 entries. Tapping an entry toggles its background, its tick image and a "0"/"1"
     * tag kept on a matching textview_popup_tick_window view, numbered 1 to 26 across the
     * headings. The search button reads only heading one and opens Activity_SearchOption1 with the
     * last ticked label. Cancel clears the visible ticks.
     */
    private void showPopup4(View v) {

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Declared final because the click handlers look views up through it each time they run.
        final View popupView = layoutInflater.inflate(R.layout.popup_tick_layout, null);

        // Each entry pairs a LinearLayout, whose background shows the tick state, with an
        // ImageView tick mark that is shown or hidden.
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
        // heading1_end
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
        //heading2_ends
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
        //heading3_ends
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

        //heading4_ends

        final TextView textview_heading1_text1 = (TextView) popupView.findViewById(R.id.textview_heading1_text1);
        final TextView textview_heading1_text2 = (TextView) popupView.findViewById(R.id.textview_heading1_text2);
        final TextView textview_heading1_text3 = (TextView) popupView.findViewById(R.id.textview_heading1_text3);
        final TextView textview_heading1_text4 = (TextView) popupView.findViewById(R.id.textview_heading1_text4);
        final TextView textview_heading1_text5 = (TextView) popupView.findViewById(R.id.textview_heading1_text5);
        final TextView textview_heading1_text6 = (TextView) popupView.findViewById(R.id.textview_heading1_text6);
        //Heading2Start
        final TextView textview_heading2_text1 = (TextView) popupView.findViewById(R.id.textview_heading2_text1);
        final TextView textview_heading2_text2 = (TextView) popupView.findViewById(R.id.textview_heading2_text2);
        final TextView textview_heading2_text3 = (TextView) popupView.findViewById(R.id.textview_heading2_text3);
        final TextView textview_heading2_text4 = (TextView) popupView.findViewById(R.id.textview_heading2_text4);
        final TextView textview_heading2_text5 = (TextView) popupView.findViewById(R.id.textview_heading2_text5);
        final TextView textview_heading2_text6 = (TextView) popupView.findViewById(R.id.textview_heading2_text6);
        final TextView textview_heading2_text7 = (TextView) popupView.findViewById(R.id.textview_heading2_text7);
        //Heading2End
        //Heading3start
        final TextView textview_heading3_text1 = (TextView) popupView.findViewById(R.id.textview_heading3_text1);
        final TextView textview_heading3_text2 = (TextView) popupView.findViewById(R.id.textview_heading3_text2);
        final TextView textview_heading3_text3 = (TextView) popupView.findViewById(R.id.textview_heading3_text3);
        final TextView textview_heading3_text4 = (TextView) popupView.findViewById(R.id.textview_heading3_text4);
        final TextView textview_heading3_text5 = (TextView) popupView.findViewById(R.id.textview_heading3_text5);
        //Heading3End
        //Heading4Start
        final TextView textview_heading4_text1 = (TextView) popupView.findViewById(R.id.textview_heading4_text1);
        final TextView textview_heading4_text2 = (TextView) popupView.findViewById(R.id.textview_heading4_text2);
        final TextView textview_heading4_text3 = (TextView) popupView.findViewById(R.id.textview_heading4_text3);
        final TextView textview_heading4_text4 = (TextView) popupView.findViewById(R.id.textview_heading4_text4);
        final TextView textview_heading4_text5 = (TextView) popupView.findViewById(R.id.textview_heading4_text5);
        final TextView textview_heading4_text6 = (TextView) popupView.findViewById(R.id.textview_heading4_text6);
        final TextView textview_heading4_text7 = (TextView) popupView.findViewById(R.id.textview_heading4_text7);
        final TextView textview_heading4_text8 = (TextView) popupView.findViewById(R.id.textview_heading4_text8);



        // The search and cancel buttons at the foot of the popup.
        final Button btn_search = (Button) popupView.findViewById(R.id.popup_window_search);
        final Button btn_cancel = (Button) popupView.findViewById(R.id.popup_window_cancel);

        // Toggle for heading one, entry one. The tag on textview_popup_tick_window1 holds the
        // state: "0" after a tick, "1" after an untick. A tag of "0" makes the tap untick (untick
        // background, image hidden, tag "1"); another string tag ticks it and stores "0". The
        // first tap's branch depends on the tag given in the layout.
        linear_popup_tick_window_heading1_text1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                textview_heading1_text1.getText().toString();
                if (popupView.findViewById(R.id.textview_popup_tick_window1).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window1).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window1).setTag("0");

                }
            }
        });

        // Heading one, entry two, using the tag on textview_popup_tick_window2 in the same way.
        linear_popup_tick_window_heading1_text2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_heading1_text2.getText().toString();
                if (popupView.findViewById(R.id.textview_popup_tick_window2).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window2).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window2).setTag("0");

                }
            }
        });

        // Heading one, entry three, keeping its state on textview_popup_tick_window3.
        linear_popup_tick_window_heading1_text3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                textview_heading1_text3.getText().toString();
                if (popupView.findViewById(R.id.textview_popup_tick_window3).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window3).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window3).setTag("0");

                }
            }
        });


        // Heading one, entry four, keeping its state on textview_popup_tick_window4.
        linear_popup_tick_window_heading1_text4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window4).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window4).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window4).setTag("0");

                }
            }
        });

        // Heading one, entry five, keeping its state on textview_popup_tick_window5.
        linear_popup_tick_window_heading1_text5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window5).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img5.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window5).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img5.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window5).setTag("0");

                }
            }
        });

        // Heading one, entry six, keeping its state on textview_popup_tick_window6; this is the
        // last entry the search button reads.
        linear_popup_tick_window_heading1_text6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window6).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img6.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window6).setTag("1");
                } else {
                    linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img6.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window6).setTag("0");

                }
            }
        });

        //Heading2Start
        linear_popup_tick_window_heading2_text1.setOnClickListener(new OnClickListener() {

            // Heading two starts at tag view 7; its entry one keeps its state on
            // textview_popup_tick_window7.
            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window7).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img1.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window7).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img1.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window7).setTag("0");

                }
            }
        });
        // Heading two, entry two, uses textview_popup_tick_window8.
        linear_popup_tick_window_heading2_text2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window8).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img2.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window8).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img2.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window8).setTag("0");

                }
            }
        });
        // Heading two, entry three, uses textview_popup_tick_window9.
        linear_popup_tick_window_heading2_text3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window9).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img3.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window9).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img3.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window9).setTag("0");

                }
            }
        });
        // Heading two, entry four, uses textview_popup_tick_window10.
        linear_popup_tick_window_heading2_text4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window10).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img4.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window10).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img4.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window10).setTag("0");

                }
            }
        });
        // Heading two, entry five, uses textview_popup_tick_window11.
        linear_popup_tick_window_heading2_text5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window11).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img5.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window11).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img5.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window11).setTag("0");

                }
            }
        });
        // Heading two, entry six, uses textview_popup_tick_window12.
        linear_popup_tick_window_heading2_text6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window12).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img6.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window12).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img6.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window12).setTag("0");

                }
            }
        });
        // Heading two, entry seven, uses textview_popup_tick_window13, the last of that heading.
        linear_popup_tick_window_heading2_text7.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window13).getTag().equals("0")) {
                    linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img7.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window13).setTag("1");
                } else {
                    linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img7.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window13).setTag("0");

                }
            }
        });



        //Heading2 Ends
        //Heading3 start
        linear_popup_tick_window_heading3_text1.setOnClickListener(new OnClickListener() {

            // Heading three, entry one, uses textview_popup_tick_window14; its five entries run to
            // 18.
            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window14).getTag().equals("0")) {
                    linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img1.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window14).setTag("1");
                } else {
                    linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img1.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window14).setTag("0");

                }
            }
        });
        // Heading three, entry two, uses textview_popup_tick_window15.
        linear_popup_tick_window_heading3_text2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window15).getTag().equals("0")) {
                    linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img2.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window15).setTag("1");
                } else {
                    linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img2.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window15).setTag("0");

                }
            }
        });
        // Heading three, entry three, uses textview_popup_tick_window16.
        linear_popup_tick_window_heading3_text3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window16).getTag().equals("0")) {
                    linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img3.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window16).setTag("1");
                } else {
                    linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img3.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window16).setTag("0");

                }
            }
        });
        // Heading three, entry four, uses textview_popup_tick_window17.
        linear_popup_tick_window_heading3_text4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window17).getTag().equals("0")) {
                    linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img4.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window17).setTag("1");
                } else {
                    linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img4.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window17).setTag("0");

                }
            }
        });
        // Heading three, entry five, uses textview_popup_tick_window18.
        linear_popup_tick_window_heading3_text5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window18).getTag().equals("0")) {
                    linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img5.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window18).setTag("1");
                } else {
                    linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img5.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window18).setTag("0");

                }
            }
        });


        //Heading3 end
        //Heading4 Start
        linear_popup_tick_window_heading4_text1.setOnClickListener(new OnClickListener() {

            // Heading four, entry one, uses textview_popup_tick_window19; its eight entries run to
            // 26.
            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window19).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img1.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window19).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img1.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window19).setTag("0");

                }
            }
        });
        // Heading four, entry two, uses textview_popup_tick_window20.
        linear_popup_tick_window_heading4_text2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window20).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img2.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window20).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img2.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window20).setTag("0");

                }
            }
        });
        // Heading four, entry three, uses textview_popup_tick_window21.
        linear_popup_tick_window_heading4_text3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window21).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window21).setTag("0");

                }
            }
        });
        // Heading four, entry four, uses textview_popup_tick_window22.
        linear_popup_tick_window_heading4_text4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window22).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window22).setTag("0");

                }
            }
        });
        linear_popup_tick_window_heading4_text3.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window21).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window21).setTag("0");

                }
            }
        });
        linear_popup_tick_window_heading4_text4.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window22).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window22).setTag("0");

                }
            }
        });
        // Heading four, entry five, uses textview_popup_tick_window23.
        linear_popup_tick_window_heading4_text5.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window23).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img5.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window23).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img5.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window23).setTag("0");

                }
            }
        });
        // Heading four, entry six, uses textview_popup_tick_window24.
        linear_popup_tick_window_heading4_text6.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window24).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img6.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window24).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img6.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window24).setTag("0");

                }
            }
        });
        // Heading four, entry seven, uses textview_popup_tick_window25.
        linear_popup_tick_window_heading4_text7.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window25).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img7.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window25).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img7.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window25).setTag("0");

                }
            }
        });
        // Heading four, entry eight, uses textview_popup_tick_window26, the last tag view.
        linear_popup_tick_window_heading4_text8.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if (popupView.findViewById(R.id.textview_popup_tick_window26).getTag().equals("0")) {
                    linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img8.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window26).setTag("1");
                } else {
                    linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img8.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window26).setTag("0");

                }
            }
        });


        //Heading4 Ends


        btn_search.setOnClickListener(new OnClickListener() {

            // Scans heading one's six entries in order and keeps the label of each one whose tick
            // image is visible. With entries 2 and 5 ticked, the later one, entry 5, is sent. With
            // none ticked, the extra is an empty string. Headings two to four are not read.
            @Override
            public void onClick(View v) {
                // selectedFromList holds the ticked heading-one label.
                String selectedFromList = "";
                // Labels are read at the moment the button is tapped; textvalue[i] lines up with
                // tickImageIds[i].
                String[] textvalue = new String[]{ /*1heading*/
                        textview_heading1_text1.getText().toString(),
                        textview_heading1_text2.getText().toString(),
                        textview_heading1_text3.getText().toString(),
                        textview_heading1_text4.getText().toString(),
                        textview_heading1_text5.getText().toString(),
                        textview_heading1_text6.getText().toString(),


                };
                // Ids of the six heading-one tick images, in the same order as textvalue. The loop
                // looks each one up in popupView.
                int[] tickImageIds = {R.id.imageview_popup_tick_window_heading1_img1, R.id.imageview_popup_tick_window_heading1_img2, R.id.imageview_popup_tick_window_heading1_img3,
                        R.id.imageview_popup_tick_window_heading1_img4, R.id.imageview_popup_tick_window_heading1_img5, R.id.imageview_popup_tick_window_heading1_img6};
                for (int i = 0; i < textvalue.length; i++) {
                    // the ticked entry's label (its tick image shown)
                    if (popupView.findViewById(tickImageIds[i]).getVisibility() == View.VISIBLE) selectedFromList = textvalue[i];

                    System.out.println("Print i and s value" + i + " element is  " + selectedFromList);
                }
                // Activity_SearchOption1 receives the label under the "selectedFromList" extra.
                // The popup is not dismissed here.
                Intent in = new Intent(getApplicationContext(), Activity_SearchOption1.class);
                in.putExtra("selectedFromList", selectedFromList);
                startActivity(in);

            }

        });
        btn_cancel.setOnClickListener(new OnClickListener() {

            // Clears every visible tick in all four headings by setting the untick background and
            // hiding each tick image. The tick tags are not reset, so an entry's next tap still
            // branches on the tag it last stored.
            @Override
            public void onClick(View v) {
                //1heading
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
                //heading1 end
                //heading2 start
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
                //heading2end
                //heading3 start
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
                //heading3 end
                //heading4 start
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
                //heading4 end


            }

        });


        // create the popup window
        int width = LinearLayout.LayoutParams.MATCH_PARENT;
        int height = LinearLayout.LayoutParams.MATCH_PARENT;
        boolean focusable = true; // lets taps outside the popup also dismiss it
        // Full-size like the type popup; showAsDropDown still anchors it to the tapped fourth
        // area.
        popupWindow = new PopupWindow(popupView, width, height, focusable);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {
                    }
                });

        // show the popup window below the anchor view
        popupWindow.showAsDropDown(v);

    }

    /**
     * The Up/Home item goes back in the same way as the back image. Returning the superclass
     * result leaves other items to default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Reapplies the stored font size when the activity returns after being stopped, so a size
     * changed on another screen takes effect here. onCreate does the same on first launch.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks the SearchView as not focusable each time the screen resumes.
        search.setFocusable(false);
    }

    @Override
    public void onLoadMore() {
        // Requests the next page while there is one; max stays 0 until the first list response
        // arrives, so load-more calls before then do nothing.
        if (index < max) {
            // Raised before the request so getAllPropertyDta builds the next page's URL. Its
            // response appends to jArr rather than replacing it.
            index++;
            getAllPropertyDta();
        }
    }
}
