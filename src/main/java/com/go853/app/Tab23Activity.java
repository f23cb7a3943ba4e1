/*
 * Lists properties in a RecyclerView and lets the user narrow the list from a search box and four
 * dropdown popups anchored to header rows. onCreate applies the saved font size, wires the
 * controls and fetches page 1 through getAllPropertyDta. onLoadMore is reached through the
 * OnLoadMoreListener given to Tab13Adapter; while index is below max it raises index and fetches
 * the next page, whose rows are appended to jArr. Text searches and popup choices post a "search"
 * value to one of three endpoints and, on status "1", swap in an adapter over the returned rows
 * alone. The fourth popup is a tick grid whose search button opens Activity_SearchOption1.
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
 * The activity is its own load-more listener: every Tab13Adapter built in this class receives
 * Tab23Activity.this in that role, so the adapter's load-more calls come back to onLoadMore at the
 * bottom. State is kept in fields because click handlers, popups and network callbacks all read
 * and replace the same adapter, paging counters and popup.
 */
public class Tab23Activity extends AppCompatActivity implements OnLoadMoreListener {


    //UI Components
    private ImageView imageview_map_small;
    /**
     * The single list shared by the first listing, the later listing pages and every search. Each
     * result installs a new adapter on this same view instead of changing the rows of the old one.
     */
    private RecyclerView mRecyclerView;
    /**
     * Each time this field is assigned, setAdapter(mAdapter) follows, so it refers to the adapter
     * on the list. Listing loads give it all of jArr; searches give it only the rows of their own
     * reply.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Set once in onCreate. showsearchinfo later puts a new LinearLayoutManager on the view
     * without updating this field, so the field can differ from what the view is using.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Header labels that echo the choice made in a popup. Popup 1 writes the first, popup 2 the
     * second and popup 3's rows the third; popup 4 and the text search write none of them.
     */
    TextView textview_tab11_search_tab, textview_tab12_search_tab, textview_tab13_search_tab;
    /**
     * Running list of listing rows from every page fetched so far. It is null until the first
     * parsed page, then only grows. Searches do not touch it, so the next listing page rebuilds
     * the adapter over all earlier pages plus the new one, replacing any search result on screen.
     */
    JSONArray jArr;
    /**
     * Upper bound for paging, set to the length of the "page" array in the latest listing reply.
     * It is 0 until a reply is parsed, so an early load-more request with index 1 fails the index
     * < max test and fetches nothing.
     */
    int max;
    /**
     * Rows of the most recent listing page only, kept between calls. The search callbacks declare
     * a local of the same name, which hides this field inside them, so searches leave it as the
     * listing set it.
     */
    JSONArray jsonArray;
    /**
     * The "page" array from the latest listing reply; onLoadMore depends on it only through its
     * length, copied into max.
     */
    JSONArray page;


    //Variables
    SearchView search;
    /**
     * Holds whichever popup was created last. Each showPopup method overwrites it just before
     * showing, and the row and item handlers close their popup through this field, so they dismiss
     * the popup built by the same call.
     */
    private PopupWindow popupWindow;
    /**
     * Loader shown before each request and hidden in both the response and the error callback of
     * that request.
     */
    private ProgressBarHandler progressBarHandler;
    /**
     * Page number appended to the listing URL. It starts at 1; the text searches ask for page 1.
     */
    int index = 1;
    /**
     * Name of the private preference file from which the "fontsize" entry is read, both in
     * onCreate and in onRestart.
     */
    public static final String mypreference = "mypref";
    /**
     * Fetched again in onRestart, so this reference is replaced rather than reused there.
     */
    private SharedPreferences sharedpreferences;


    /**
     * Builds the screen. The font pass runs after setContentView because it needs the inflated
     * view tree. Inside the SDK check, the empty adapter is installed before getAllPropertyDta so
     * the reply has a set-up RecyclerView to fill; all listeners and the first load sit inside
     * that check.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById in this class that is not made on a popup view resolves against this
        // layout.
        setContentView(R.layout.activity_tab12);


        // The support action bar is fetched only to be hidden; navigation back is done by the
        // imageview_back view in the layout.
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);


        // MODE_PRIVATE keeps the file readable by this app only; the same name is used wherever
        // the font size is read here.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Falls back to 12 when no "fontsize" value has been stored yet, so a fresh install gets
        // size 12.
        int set_fontsize = sharedpreferences.getInt("fontsize", 12);
        // The window's root view is passed so the size is applied starting from the top of the
        // whole view tree, not to a single widget.
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), set_fontsize);


        //Back button
        findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden onBackPressed below, so the fade-out transition also
                // applies when the on-screen back arrow is used.
                onBackPressed();
            }
        });

        // Created with this activity before any request is made; every request method calls show
        // on it first.
        progressBarHandler = new ProgressBarHandler(this);
        // Kept as a field and given its click listener inside the SDK check, where it opens the
        // map screen.
        imageview_map_small = (ImageView) findViewById(R.id.imageview_map_small);


        //SearchView
        search = (SearchView) findViewById(R.id.searchView);
        // SearchView offers no getter for its inner text field, so the platform id name
        // "android:id/search_src_text" is turned into a numeric id at runtime and looked up inside
        // the widget.
        int searchEditId = search.getContext().getResources()
                .getIdentifier("android:id/search_src_text", null, null);
        // The inner field is treated as a TextView so its typed text can be drawn in black.
        TextView et = (TextView) search.findViewById(searchEditId);
        et.setTextColor(Color.BLACK);

        // Same runtime id lookup for the close button; its icon is replaced by a black one from
        // the app's mipmap resources.
        int searchCloseButtonId = this.getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButton = (ImageView) search.findViewById(searchCloseButtonId);
        closeButton.setImageResource(R.mipmap.ic_close_black);


        // The hint goes through Html.fromHtml so that the font tag colours it black; the words
        // themselves come from the search_box string resource.
        search.setQueryHint(Html.fromHtml("<font color = #000000>" + getResources().getString(R.string.search_box) + "</font>"));
        // Lets the search box take focus so it can receive typing.
        search.setFocusable(true);


        //Textview for search options
        textview_tab11_search_tab = (TextView) findViewById(R.id.textview_tab11_search_tab);
        textview_tab12_search_tab = (TextView) findViewById(R.id.textview_tab12_search_tab);
        textview_tab13_search_tab = (TextView) findViewById(R.id.textview_tab13_search_tab);


        // Everything from here to the end of onCreate, meaning the query listener, the map and
        // popup buttons, the list setup and the first load, runs only on Honeycomb or later. Below
        // that level the layout is shown with none of it wired.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            // Only submitting a query sends a request; typing alone does not.
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {


                    // Sends the submitted text to the general search. Returning false leaves the
                    // SearchView free to carry out its own default submit handling as well.
                    showsearchinfo(s);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String s) {


                    // Returning false reports that text changes are not handled here.
                    return false;
                }
            });


            //Map button
            imageview_map_small.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the map screen with no extras, so nothing about the current list or
                    // filters is passed to it.
                    Intent intent = new Intent(getApplicationContext(), Tab15Activity.class);
                    startActivity(intent);
                }
            });


            //********************************POPUP WINDOW****************************************//
            //Popup Window 1
            findViewById(R.id.layout_first).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each header row opens its own popup anchored below the tapped view v; the
                    // four methods build separate popups, but all store them in the same
                    // popupWindow field.
                    showPopup(v);
                }
            });

            //Popup Window 2
            findViewById(R.id.layout_second).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup2(v);
                }
            });

            //Popup Window 3
            findViewById(R.id.layout_third).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup3(v);
                }
            });
            //Popup Window 4
            findViewById(R.id.layout_fourth).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopup4(v);
                }
            });


            //RECYCLERVIEW
            mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);
            // A vertical list layout built on the application context; showsearchinfo later swaps
            // in one built on the activity context.
            mLayoutManager = new LinearLayoutManager(getApplicationContext());
            // Declares that adapter changes do not alter the RecyclerView's own size, so it can
            // skip measuring itself again when rows change.
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setLayoutManager(mLayoutManager);
            // Default animations for rows being added, removed or moved.
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            // Draws a divider between rows, matched to the vertical orientation of the layout
            // manager.
            RecyclerView.ItemDecoration itemDecoration = new DividerItemDecoration(Tab23Activity.this, LinearLayoutManager.VERTICAL);
            mRecyclerView.addItemDecoration(itemDecoration);


            // An empty adapter is installed first so the list has an adapter before the network
            // reply arrives. It is given the RecyclerView and this activity as load-more listener;
            // the last argument is false here and in every search, while the listing load passes
            // true.
            mAdapter = new Tab13Adapter(Tab23Activity.this,  new JSONArray(),mRecyclerView,Tab23Activity.this,false);
            mRecyclerView.setAdapter(mAdapter);


            //Load the initial listing
            getAllPropertyDta();


        }

    }

    /**
     * Runs a free-text search from the search box. It posts {"search": s} to search_property for
     * the first page. On status "1", the returned data array replaces the list. On any
     * other status, the server's Message is shown as a toast.
     */
    private void showsearchinfo(final String s) {
        // The loader stays up until a callback hides it. If building the body throws, the
        // exception is only printed and the request is still sent with whatever the body holds.
        progressBarHandler.show();

        JSONObject getjsonObject = new JSONObject();

        try {
            // The body is a one-key JSON object; every search method in this class posts this same
            // shape with a different value.
            getjsonObject.put("search", s);


            // Logs the term to standard output only; nothing else reads it.
            System.out.println("Print Show result" + s);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The first page is asked for, whatever page the listing has reached.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_property + 1)
                .addJSONObjectBody(getjsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Hidden first, before any parsing, so the loader goes away even when the
                        // reply does not parse.
                        progressBarHandler.hide();
                        System.out.println("Response search" + response);


                        try {

                            //****************** Extract JSON object*********************************//
                            JSONObject jsonObject = response.getJSONObject("result");
                            // If "result" is missing, or "Message" or "status" is absent from it,
                            // a JSONException is thrown and caught below: the trace is printed,
                            // the list keeps its rows and no toast appears. "Message" is read
                            // before the status test, so it must be present even on success.
                            String message = jsonObject.getString("Message");
                            String status = jsonObject.getString("status");
                            // getString turns a numeric JSON value into its string form, so a
                            // status sent as the number 1 also reads as "1" and passes this test.
                            if (status.equals("1")) {

                                // A local array that hides the jsonArray field; jArr, index and
                                // max are left as the listing set them.
                                JSONArray jsonArray = response.getJSONArray("data");


                                System.out.println("Tab Search" + jsonArray);


                                // Only this text-search path installs a fresh layout manager; the
                                // popup searches keep whichever one the view already has.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(Tab23Activity.this));
                                // The adapter gets only this reply's rows, with the false flag
                                // used by all searches rather than the true used by the listing.
                                mAdapter = new Tab13Adapter(Tab23Activity.this, jsonArray,mRecyclerView,Tab23Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // On any status other than "1" the server's Message is shown as a
                                // toast and the list keeps its current rows.
                                ToastClass.show(Tab23Activity.this, message);
                                progressBarHandler.hide();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError error) {
                        System.out.println(error);
                        // Library-level failures are printed and the loader hidden; the list is
                        // left unchanged and no message is shown.
                        progressBarHandler.hide();

                    }
                });
    }
    /**
     * Runs the same request and handling as showsearchinfo: post {"search": s} to search_property
     * for page 1, on status "1" replace the adapter with the returned rows, otherwise toast
     * Message. The difference is that the layout manager is left untouched. Popup 1 items, popup 2
     * items that match no price label, and popup 3 rows all call this method.
     */
    private void showsearchinfo_new(final String s) {
        progressBarHandler.show();

        JSONObject getjsonObject = new JSONObject();

        try {
            getjsonObject.put("search", s);


            System.out.println("Print Show result" + s);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Always asks for page 1 of search_property; the listing's index is neither read nor
        // changed by searches.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_property + 1)
                .addJSONObjectBody(getjsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("Response search" + response);


                        try {

                            //****************** Extract JSON object*********************************//
                            JSONObject jsonObject = response.getJSONObject("result");
                            String message = jsonObject.getString("Message");
                            String status = jsonObject.getString("status");
                            if (status.equals("1")) {

                                JSONArray jsonArray = response.getJSONArray("data");


                                // Replaces the adapter on the existing layout manager; jArr, index
                                // and max stay as the listing left them.
                                mAdapter = new Tab13Adapter(Tab23Activity.this, jsonArray,mRecyclerView,Tab23Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab23Activity.this, message);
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
    public void onBackPressed() {
        super.onBackPressed();

        // Called after super.onBackPressed, which finishes the activity, so this transition takes
        // effect for that exit: 0 gives the screen underneath no enter animation, and this one
        // fades out.
        overridePendingTransition(0, android.R.anim.fade_out);
    }


    /**
     * Fetches listing page index with a GET and appends its rows to jArr. It is called from
     * onCreate for page 1 and from onLoadMore for later pages. It reads index but never changes
     * it, so the caller sets the page first.
     */
    private void getAllPropertyDta() {
        // Shown before the request is queued; both callbacks below hide it.
        progressBarHandler.show();
        // The listing uses the same page number suffix; onLoadMore raises it.
        AndroidNetworking.get(StaticData.website_new + StaticData.search_property_by_zhuhai_city + index)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {

                    @Override
                    public void onResponse(JSONObject response) {

                        // Logs the raw reply before parsing.
                        System.out.println("Search Residential_rental response" + response);
                        //******************** Hide the loader using handler******************************//

                        progressBarHandler.hide();

                        // Any JSONException in this block, such as a missing "data" or "page"
                        // array or a row that is not an object, jumps to the catch with a fixed
                        // toast.
                        try {
                            //****************** Extract JSON object*********************************//

                            jsonArray = response.getJSONArray("data");
                            // "data" is read before "page", so a reply with rows but no "page"
                            // array still overwrites the jsonArray field, yet appends nothing to
                            // jArr and leaves max unchanged.
                            page = response.getJSONArray("page");
                            // Printed for inspection only; the paging logic uses just the array's
                            // length.
                            System.out.println("Print PageArray" + page);


                            // Example: a "page" array with 4 entries sets max to 4. onLoadMore can
                            // then raise index from 1 to 2, 3 and 4 and fetch each, and then
                            // stops.
                            max = page.length();


                            //****************** Pass the Arraylist in Adapter*********************************//
                            // jArr gathers the rows of every page loaded so far, in order.
                            if (jArr == null) jArr = new JSONArray();
                            // Rows are appended in server order after the earlier pages. Example:
                            // 10 rows on page 1 and 10 on page 2 give jArr 20 rows, with page 2's
                            // at positions 10 to 19.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jArr.put(jsonArray.getJSONObject(i));
                            }
                            // Logs this page's row count, not the running total in jArr.
                            System.out.println("Print new jsonArray length" + jsonArray.length());
                            System.out.println("Print new jsonArray Tab23"+jsonArray);
                            // A new adapter over the whole of jArr is built for each page instead
                            // of notifying the old one. The true flag sets this listing adapter
                            // apart from the search adapters, which pass false.
                            mAdapter = new Tab13Adapter(Tab23Activity.this, jArr,mRecyclerView,Tab23Activity.this,true);
                            // The list is made visible only after data has been parsed and before
                            // the new adapter is set.
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRecyclerView.setAdapter(mAdapter);

                        } catch (JSONException e) {
                            // The user sees the same "Data not found" toast whichever key or row
                            // failed to parse; the detail goes only to the printed stack trace.
                            ToastClass.show(Tab23Activity.this, "Data not found");
                            e.printStackTrace();

                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // A failed page leaves jArr and max as they were; the error is printed and
                        // the loader hidden.
                        System.out.println(error);
                        progressBarHandler.hide();

                    }
                });
    }

    //*************************************************************  ListView for popup.  ********************************************************

    //POPUP WINDOW 1
    private void showPopup(final View v) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the view belongs to the PopupWindow built below, not to
        // the activity's layout.
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        // The list part stays hidden until a row is tapped to fill it.
        listview_popup.setVisibility(View.GONE);

        LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        final LinearLayout linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        final LinearLayout linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        final LinearLayout linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        final LinearLayout linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        final LinearLayout linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);


        TextView textview11 = (TextView) popupView.findViewById(R.id.textView11);
        TextView textview12 = (TextView) popupView.findViewById(R.id.textView12);
        TextView textview13 = (TextView) popupView.findViewById(R.id.textView13);
        TextView textview14 = (TextView) popupView.findViewById(R.id.textView14);
        TextView textview15 = (TextView) popupView.findViewById(R.id.textView15);
        TextView textview16 = (TextView) popupView.findViewById(R.id.textView16);
        TextView textview17 = (TextView) popupView.findViewById(R.id.textView17);
        TextView textview18 = (TextView) popupView.findViewById(R.id.textView18);

        //UI
        textview11.setText(getResources().getString(R.string.find_agent_popup_text1));
        textview12.setText(getResources().getString(R.string.find_agent_popup_text2));
        textview13.setText(getResources().getString(R.string.find_agent_popup_text3));
        textview14.setText(getResources().getString(R.string.find_agent_popup_text4));
        textview15.setText(getResources().getString(R.string.find_agent_popup_text5));
        textview16.setText(getResources().getString(R.string.find_agent_popup_text6));
        textview17.setText(getResources().getString(R.string.find_agent_popup_text7));
        textview18.setText(getResources().getString(R.string.find_agent_popup_text8));
        // R.layout.popup is shared with popups 2 and 3, which hide some of these rows, so each
        // popup sets the visibility of rows 4 to 8 itself.
        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        linearlayout8.setVisibility(View.VISIBLE);

        // Tapping row 1 has no effect.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Row 2 shows its options in the list just below the rows of this popup.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                // Each tap builds a new ArrayAdapter, so switching rows replaces the list contents
                // instead of adding to them. Items use the custom_mainactivity_listview layout.
                ArrayAdapter ad = new ArrayAdapter(Tab23Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text2));
                listview_popup.setAdapter(ad);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter ad = new ArrayAdapter(Tab23Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text3));
                listview_popup.setAdapter(ad);
            }
        });
        linearlayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter ad = new ArrayAdapter(Tab23Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text4));
                listview_popup.setAdapter(ad);

            }
        });
        linearlayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter ad = new ArrayAdapter(Tab23Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text5));
                listview_popup.setAdapter(ad);

            }
        });
        linearlayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter ad = new ArrayAdapter(Tab23Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text6));
                listview_popup.setAdapter(ad);

            }
        });
        linearlayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter ad = new ArrayAdapter(Tab23Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text7));
                listview_popup.setAdapter(ad);
            }
        });
        linearlayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter ad = new ArrayAdapter(Tab23Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text8));
                listview_popup.setAdapter(ad);

            }
        });

        // One handler serves whichever row's array is currently loaded, because it reads the
        // tapped text back from the list by position.
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An ArrayAdapter built on a String[] returns the String at that position, so the
                // cast holds for every array used above.
                String selectedFromList = (String) (listview_popup.getItemAtPosition(position));

                // The tapped text itself is the search term; no mapping is applied in this popup.
                showsearchinfo_new(selectedFromList);

                listview_popup.setVisibility(View.GONE);


                // Shows the choice on the first header row.
                textview_tab11_search_tab.setText(selectedFromList);
                // Closes through the field, which at this point holds the popup built at the end
                // of this same call.
                popupWindow.dismiss();

            }
        });


        // Creating the PopupWindow
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // A background is set so that touches outside the window can close it; an empty
        // BitmapDrawable draws nothing.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Together with the focusable flag given to the constructor, this lets a tap outside close
        // the popup.
        popupWindow.setOutsideTouchable(true);
        // The dismiss listener has an empty body, so nothing is reset when the popup closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }


        });

        // The width is fixed at 750 pixels rather than wrapping the content, while the height
        // still wraps.
        popupWindow.setWidth(750);


        // Shown directly below the tapped header row v.
        popupWindow.showAsDropDown(v);
    }


    //POPUP WINDOW 2
    private void showPopup2(final View v) {
        // Builds popup 2 from the same layout with only rows 1 to 3 shown. Rows 2 and 3 load the
        // list from two string arrays; row 1 has no listener. A picked price label is turned into
        // a range expression and sent to the rent or sale endpoint; any other text goes to the
        // general search. The second header row shows the picked label either way.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);

        // The list part is hidden until row 2 or row 3 fills it.
        listview_popup.setVisibility(View.GONE);
        LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);
        TextView textview11 = (TextView) popupView.findViewById(R.id.textView11);
        TextView textview12 = (TextView) popupView.findViewById(R.id.textView12);
        TextView textview13 = (TextView) popupView.findViewById(R.id.textView13);

        //UI
        textview11.setText(getResources().getString(R.string.tab12_dropdown2_text1));
        textview12.setText(getResources().getString(R.string.tab12_dropdown2_text2));
        textview13.setText(getResources().getString(R.string.tab12_dropdown2_text3));
        // Rows 4 to 8 are hidden, leaving three rows in this popup.
        linearlayout4.setVisibility(View.GONE);
        linearlayout5.setVisibility(View.GONE);
        linearlayout6.setVisibility(View.GONE);
        linearlayout7.setVisibility(View.GONE);
        linearlayout8.setVisibility(View.GONE);


        // Row 2's options come from tab12_dropdown2_text1_array1 and row 3's from
        // tab12_dropdown2_text2_array2; the item handler below decides by the text alone, not by
        // which row loaded it.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter ad = new ArrayAdapter(Tab23Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text1_array1));
                listview_popup.setAdapter(ad);
            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter ad = new ArrayAdapter(Tab23Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text2_array2));
                listview_popup.setAdapter(ad);
            }
        });

        // The picked text is compared with fixed labels in the order below, and the first match
        // wins. A label must equal the array entry exactly; anything that matches none falls
        // through to the general search in the last branch.
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // argument position gives the index of item which is clicked
                String selectedFromList = (String) (listview_popup.getItemAtPosition(position));
                System.out.println("Print Tab14Activity selected" + selectedFromList);
                // Rent labels become a range expression sent to search_rent_price. Example:
                // "5000元以下" becomes "BETWEEN 0 AND 4999", so its upper bound stops one short of
                // the 5000 that starts the next label's range.
                if (selectedFromList.equalsIgnoreCase("5000元以下")) {
                    String selecteds = ("BETWEEN 0 AND 4999");
                    showsearchinfo_rent_price(selecteds);
                    System.out.println("Print selectedssss" + selecteds);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("5000-10000元")) {
                    // From here on each rent range starts at the number where the previous one
                    // ended, so 10000 appears here as an upper bound and again as a lower bound in
                    // the next branch.
                    String selecteds = ("BETWEEN 5000 AND 10000");
                    showsearchinfo_rent_price(selecteds);
                    System.out.println("Print selectedssss" + selecteds);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("10000-15000元")) {
                    String selecteds = ("BETWEEN 10000 AND 15000");
                    showsearchinfo_rent_price(selecteds);
                    System.out.println("Print selectedssss" + selecteds);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("15000-20000元")) {
                    String selecteds = ("BETWEEN 15000 AND 20000");
                    showsearchinfo_rent_price(selecteds);
                    System.out.println("Print selectedssss" + selecteds);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("20000-40000元")) {
                    String selecteds = ("BETWEEN 20000 AND 40000");
                    showsearchinfo_rent_price(selecteds);
                    System.out.println("Print selectedssss" + selecteds);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("40000元以上")) {
                    // The open-ended top rent label sends ">= 40000" instead of a BETWEEN range.
                    String more_40000 = (">= 40000");
                    showsearchinfo_rent_price(more_40000);
                    System.out.println("Print selectedssss more" + more_40000);
                    listview_popup.setVisibility(View.GONE);
                }

                else if (selectedFromList.equalsIgnoreCase("200萬以下")) {
                    // Sale labels go to search_sale_price, with bounds in the label's own unit:
                    // "200萬以下" sends "BETWEEN 0 AND 200".
                    String sell_200 = ("BETWEEN 0 AND 200");
                    showsearchinfo_sellprice(sell_200);
                    System.out.println("Print selectedssss more" + sell_200);
                    listview_popup.setVisibility(View.GONE);
                    }

                else if (selectedFromList.equalsIgnoreCase("200-400萬")) {
                    String sell_400_200 = ("BETWEEN 200 AND 400");
                    showsearchinfo_sellprice(sell_400_200);
                    System.out.println("Print selectedssss more" + sell_400_200);
                    listview_popup.setVisibility(View.GONE);
                    }

                else if (selectedFromList.equalsIgnoreCase("400-800萬")) {
                    String sell_800_400 = ("BETWEEN 400 AND 800");
                    showsearchinfo_sellprice(sell_800_400);
                    System.out.println("Print selectedssss more" + sell_800_400);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("800-2000萬")) {
                    String sell_2000_800 = ("BETWEEN 800 AND 2000");
                    showsearchinfo_sellprice(sell_2000_800);
                    System.out.println("Print selectedssss more" + sell_2000_800);
                    listview_popup.setVisibility(View.GONE);
                }

                else if (selectedFromList.equalsIgnoreCase("2000萬以上")) {
                    // The top sale label sends ">= 2000", again in the label's unit.
                    String sell_2000_ = (">= 2000");
                    showsearchinfo_sellprice(sell_2000_);
                    System.out.println("Print selectedssss more" + sell_2000_);
                    listview_popup.setVisibility(View.GONE);
                }

                else {
                    // Text that matches no price label is sent unchanged to the general search on
                    // page 1.
                    showsearchinfo_new(selectedFromList);

                    listview_popup.setVisibility(View.GONE);
                }

                // Runs after every branch, so the header shows the label the user picked, not the
                // range expression that was sent.
                textview_tab12_search_tab.setText(selectedFromList);
                popupWindow.dismiss();

            }
        });


        // Creating the PopupWindow
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        // Same background and outside-touch setup as popup 1, so a tap outside closes it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }


        });
        // Same 750-pixel fixed width as popup 1.
        popupWindow.setWidth(750);


        popupWindow.showAsDropDown(v);
    }



    /**
     * Posts {"search": s} to search_rent_price, where s is one of the range expressions built in
     * popup 2. Unlike the general search, no page number is added to the URL. On status "1" the
     * returned rows replace the adapter; otherwise Message is toasted.
     */
    private void showsearchinfo_rent_price(final String s) {
        progressBarHandler.show();

        JSONObject getjsonObject = new JSONObject();

        try {
            getjsonObject.put("search", s);


            System.out.println("Print Show result" + s);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The endpoint constant is used on its own, without the page suffix that the general
        // search and the listing add.
        AndroidNetworking.post(StaticData.website_new + StaticData.search_rent_price)
                .addJSONObjectBody(getjsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("search_price Response search" + response);


                        try {

                            //****************** Extract JSON object*********************************//
                            JSONObject jsonObject = response.getJSONObject("result");
                            String message = jsonObject.getString("Message");
                            String status = jsonObject.getString("status");
                            if (status.equals("1")) {

                                JSONArray jsonArray = response.getJSONArray("data");

                                // Replaces the adapter with only the matching rows, flag false;
                                // jArr and the listing's paging state are kept for the next
                                // listing page.
                                mAdapter = new Tab13Adapter(Tab23Activity.this, jsonArray,mRecyclerView,Tab23Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab23Activity.this, message);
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
     * Same as showsearchinfo_rent_price but posts to search_sale_price. Popup 2 calls it with its
     * sale ranges, such as "BETWEEN 200 AND 400" or ">= 2000".
     */
    private void showsearchinfo_sellprice(final String s) {
        progressBarHandler.show();

        JSONObject getjsonObject = new JSONObject();

        try {
            getjsonObject.put("search", s);


            System.out.println("Print Show result" + s);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        AndroidNetworking.post(StaticData.website_new + StaticData.search_sale_price)
                .addJSONObjectBody(getjsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("search_price Response search" + response);


                        try {

                            //****************** Extract JSON object*********************************//
                            JSONObject jsonObject = response.getJSONObject("result");
                            String message = jsonObject.getString("Message");
                            String status = jsonObject.getString("status");
                            // As in the other searches, only the string "1" counts as success;
                            // anything else shows Message and keeps the current list.
                            if (status.equals("1")) {

                                JSONArray jsonArray = response.getJSONArray("data");

                                // Only this reply's rows are shown; the false flag matches the
                                // other search adapters.
                                mAdapter = new Tab13Adapter(Tab23Activity.this, jsonArray,mRecyclerView,Tab23Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab23Activity.this, message);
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
    //POPUP WINDOW 3

    private void showPopup3(final View v) {
        // Builds popup 3 from the shared layout with rows 1 to 7 shown. Each row runs a general
        // search for a fixed term, writes that term on the third header row and closes the popup.
        // The term comes from a literal in each handler, not from the row's text resource.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        // The list part stays hidden; in this popup the rows act directly instead of opening a
        // list.
        listview_popup.setVisibility(View.GONE);

        LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);


        TextView textview11 = (TextView) popupView.findViewById(R.id.textView11);
        TextView textview12 = (TextView) popupView.findViewById(R.id.textView12);
        TextView textview13 = (TextView) popupView.findViewById(R.id.textView13);
        TextView textview14 = (TextView) popupView.findViewById(R.id.textView14);
        TextView textview15 = (TextView) popupView.findViewById(R.id.textView15);
        TextView textview16 = (TextView) popupView.findViewById(R.id.textView16);
        TextView textview17 = (TextView) popupView.findViewById(R.id.textView17);

        //UI
        textview11.setText(getResources().getString(R.string.tab12_dropdown3_text1));
        textview12.setText(getResources().getString(R.string.tab12_dropdown3_text2));
        textview13.setText(getResources().getString(R.string.tab12_dropdown3_text3));
        textview14.setText(getResources().getString(R.string.tab12_dropdown3_text4));
        textview15.setText(getResources().getString(R.string.tab12_dropdown3_text5));
        textview16.setText(getResources().getString(R.string.tab12_dropdown3_text6));
        textview17.setText(getResources().getString(R.string.tab12_dropdown3_text7));

        // Rows 4 to 7 are made visible here because popup 2 hides them in its own copy of the same
        // layout.
        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        // Row 8 is hidden, leaving seven rows.
        linearlayout8.setVisibility(View.GONE);
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Row 1 sends "不限" as the search term, the same literal it puts on the header.
                String selectedFromList = "不限";
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                // The header text repeats the search literal, so both must be edited together to
                // stay in step.
                textview_tab13_search_tab.setText("不限");
                // Closes the popup built at the end of this call, through the shared field.
                popupWindow.dismiss();

            }
        });
        // Rows 2 to 7 repeat row 1's steps, each with its own literal for both the search term and
        // the header.
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selectedFromList = "住宅";
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("住宅");
                popupWindow.dismiss();

            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selectedFromList = "寫字樓";
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("寫字樓");
                popupWindow.dismiss();

            }
        });
        linearlayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selectedFromList = "商舖";
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("商舖");
                popupWindow.dismiss();

            }
        });
        linearlayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selectedFromList = "工業";
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("工業");
                popupWindow.dismiss();

            }
        });
        linearlayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selectedFromList = "車位";
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("車位");
                popupWindow.dismiss();

            }
        });
        linearlayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String selectedFromList = "別墅";
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("別墅");
                popupWindow.dismiss();

            }
        });


        // The handler searches with the tapped list text and closes the popup; unlike the row
        // handlers it leaves the third header label as it is.
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // argument position gives the index of item which is clicked
                String selectedFromList = (String) (listview_popup.getItemAtPosition(position));

                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                popupWindow.dismiss();
                System.out.println("Print popup");

            }
        });


        // Creating the PopupWindow
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // The window was just created with MATCH_PARENT in both directions and gets no fixed
        // width, unlike the 750-pixel popups 1 and 2.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });


        popupWindow.showAsDropDown(v);


    }


    //Popup Windows 4
    private void showPopup4(final View v) {


        // Builds popup 4 from popup_tick_layout: four headings of tickable rows (6, 7, 5 and 8
        // rows), a search button and a cancel button. Each row toggles its own ticked state;
        // search opens Activity_SearchOption1 with the label of a ticked heading-1 row; cancel
        // clears every tick. No list search runs here, and the header labels are not changed.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // The views found below are captured by the anonymous listeners. That compiles because
        // each local is assigned once, which makes it effectively final.
        View popupView = layoutInflater.inflate(R.layout.popup_tick_layout, null);

        //UI


        LinearLayout linear_popup_tick_window_heading1_text1, linear_popup_tick_window_heading1_text2, linear_popup_tick_window_heading1_text3,
                linear_popup_tick_window_heading1_text4, linear_popup_tick_window_heading1_text5, linear_popup_tick_window_heading1_text6;

        // Each row has a matching tick image; whether that image is visible is what the search
        // button reads.
        ImageView imageview_popup_tick_window_heading1_img1, imageview_popup_tick_window_heading1_img2, imageview_popup_tick_window_heading1_img3,
                imageview_popup_tick_window_heading1_img4, imageview_popup_tick_window_heading1_img5, imageview_popup_tick_window_heading1_img6;

        // Heading-1 rows; their state is kept on the tag views numbered 1 to 6.
        linear_popup_tick_window_heading1_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text1);
        linear_popup_tick_window_heading1_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text2);
        linear_popup_tick_window_heading1_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text3);
        linear_popup_tick_window_heading1_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text4);
        linear_popup_tick_window_heading1_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text5);
        linear_popup_tick_window_heading1_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text6);

        //ImageView
        imageview_popup_tick_window_heading1_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img1);
        imageview_popup_tick_window_heading1_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img2);
        imageview_popup_tick_window_heading1_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img3);
        imageview_popup_tick_window_heading1_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img4);
        imageview_popup_tick_window_heading1_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img5);
        imageview_popup_tick_window_heading1_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img6);


        // Heading-2 rows use tag views 7 to 13.
        LinearLayout linear_popup_tick_window_heading2_text1, linear_popup_tick_window_heading2_text2, linear_popup_tick_window_heading2_text3,
                linear_popup_tick_window_heading2_text4, linear_popup_tick_window_heading2_text5, linear_popup_tick_window_heading2_text6, linear_popup_tick_window_heading2_text7;
        linear_popup_tick_window_heading2_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text1);
        linear_popup_tick_window_heading2_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text2);
        linear_popup_tick_window_heading2_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text3);
        linear_popup_tick_window_heading2_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text4);
        linear_popup_tick_window_heading2_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text5);
        linear_popup_tick_window_heading2_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text6);
        linear_popup_tick_window_heading2_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text7);

        //ImageView
        ImageView imageview_popup_tick_window_heading2_img1, imageview_popup_tick_window_heading2_img2, imageview_popup_tick_window_heading2_img3,
                imageview_popup_tick_window_heading2_img4, imageview_popup_tick_window_heading2_img5, imageview_popup_tick_window_heading2_img6,
                imageview_popup_tick_window_heading2_img7;
        imageview_popup_tick_window_heading2_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img1);
        imageview_popup_tick_window_heading2_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img2);
        imageview_popup_tick_window_heading2_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img3);
        imageview_popup_tick_window_heading2_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img4);
        imageview_popup_tick_window_heading2_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img5);
        imageview_popup_tick_window_heading2_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img6);
        imageview_popup_tick_window_heading2_img7 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img7);


        // Heading-3 rows use tag views 14 to 18.
        LinearLayout linear_popup_tick_window_heading3_text1, linear_popup_tick_window_heading3_text2, linear_popup_tick_window_heading3_text3,
                linear_popup_tick_window_heading3_text4, linear_popup_tick_window_heading3_text5;


        linear_popup_tick_window_heading3_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text1);
        linear_popup_tick_window_heading3_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text2);
        linear_popup_tick_window_heading3_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text3);
        linear_popup_tick_window_heading3_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text4);
        linear_popup_tick_window_heading3_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text5);


        ImageView imageview_popup_tick_window_heading3_img1, imageview_popup_tick_window_heading3_img2, imageview_popup_tick_window_heading3_img3,
                imageview_popup_tick_window_heading3_img4, imageview_popup_tick_window_heading3_img5;
        //ImageView
        imageview_popup_tick_window_heading3_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img1);
        imageview_popup_tick_window_heading3_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img2);
        imageview_popup_tick_window_heading3_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img3);
        imageview_popup_tick_window_heading3_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img4);
        imageview_popup_tick_window_heading3_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img5);


        // Heading-4 rows use tag views 19 to 26.
        LinearLayout linear_popup_tick_window_heading4_text1, linear_popup_tick_window_heading4_text2, linear_popup_tick_window_heading4_text3,
                linear_popup_tick_window_heading4_text4, linear_popup_tick_window_heading4_text5, linear_popup_tick_window_heading4_text6,linear_popup_tick_window_heading4_text7,
                linear_popup_tick_window_heading4_text8;
        linear_popup_tick_window_heading4_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text1);
        linear_popup_tick_window_heading4_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text2);
        linear_popup_tick_window_heading4_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text3);
        linear_popup_tick_window_heading4_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text4);
        linear_popup_tick_window_heading4_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text5);
        linear_popup_tick_window_heading4_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text6);
        linear_popup_tick_window_heading4_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text7);
        linear_popup_tick_window_heading4_text8 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text8);

        ImageView imageview_popup_tick_window_heading4_img1, imageview_popup_tick_window_heading4_img2, imageview_popup_tick_window_heading4_img3,
                imageview_popup_tick_window_heading4_img4, imageview_popup_tick_window_heading4_img5, imageview_popup_tick_window_heading4_img6,
                imageview_popup_tick_window_heading4_img7, imageview_popup_tick_window_heading4_img8;
        imageview_popup_tick_window_heading4_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img1);
        imageview_popup_tick_window_heading4_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img2);
        imageview_popup_tick_window_heading4_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img3);
        imageview_popup_tick_window_heading4_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img4);
        imageview_popup_tick_window_heading4_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img5);
        imageview_popup_tick_window_heading4_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img6);
        imageview_popup_tick_window_heading4_img7 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img7);
        imageview_popup_tick_window_heading4_img8 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img8);


        //Heading1 textview
        TextView textview_heading1_text1 = (TextView) popupView.findViewById(R.id.textview_heading1_text1);
        TextView textview_heading1_text2 = (TextView) popupView.findViewById(R.id.textview_heading1_text2);
        TextView textview_heading1_text3 = (TextView) popupView.findViewById(R.id.textview_heading1_text3);
        TextView textview_heading1_text4 = (TextView) popupView.findViewById(R.id.textview_heading1_text4);
        TextView textview_heading1_text5 = (TextView) popupView.findViewById(R.id.textview_heading1_text5);
        TextView textview_heading1_text6 = (TextView) popupView.findViewById(R.id.textview_heading1_text6);

        //Heading2 textview
        TextView textview_heading2_text1 = (TextView) popupView.findViewById(R.id.textview_heading2_text1);
        TextView textview_heading2_text2 = (TextView) popupView.findViewById(R.id.textview_heading2_text2);
        TextView textview_heading2_text3 = (TextView) popupView.findViewById(R.id.textview_heading2_text3);
        TextView textview_heading2_text4 = (TextView) popupView.findViewById(R.id.textview_heading2_text4);
        TextView textview_heading2_text5 = (TextView) popupView.findViewById(R.id.textview_heading2_text5);
        TextView textview_heading2_text6 = (TextView) popupView.findViewById(R.id.textview_heading2_text6);
        TextView textview_heading2_text7 = (TextView) popupView.findViewById(R.id.textview_heading2_text7);

        //Heading3 textview
        TextView textview_heading3_text1 = (TextView) popupView.findViewById(R.id.textview_heading3_text1);
        TextView textview_heading3_text2 = (TextView) popupView.findViewById(R.id.textview_heading3_text2);
        TextView textview_heading3_text3 = (TextView) popupView.findViewById(R.id.textview_heading3_text3);
        TextView textview_heading3_text4 = (TextView) popupView.findViewById(R.id.textview_heading3_text4);
        TextView textview_heading3_text5 = (TextView) popupView.findViewById(R.id.textview_heading3_text5);

        //Heading4 textview
        TextView textview_heading4_text1 = (TextView) popupView.findViewById(R.id.textview_heading4_text1);
        TextView textview_heading4_text2 = (TextView) popupView.findViewById(R.id.textview_heading4_text2);
        TextView textview_heading4_text3 = (TextView) popupView.findViewById(R.id.textview_heading4_text3);
        TextView textview_heading4_text4 = (TextView) popupView.findViewById(R.id.textview_heading4_text4);
        TextView textview_heading4_text5 = (TextView) popupView.findViewById(R.id.textview_heading4_text5);
        TextView textview_heading4_text6 = (TextView) popupView.findViewById(R.id.textview_heading4_text6);
        TextView textview_heading4_text7 = (TextView) popupView.findViewById(R.id.textview_heading4_text7);
        TextView textview_heading4_text8 = (TextView) popupView.findViewById(R.id.textview_heading4_text8);

        //Button
        Button btn_search = (Button) popupView.findViewById(R.id.popup_window_search);
        // The cancel button stays within the popup; it only clears ticks and does not close the
        // window.
        Button btn_cancel = (Button) popupView.findViewById(R.id.popup_window_cancel);

        // Each row click flips that row between ticked and unticked. The state lives on the tag of
        // a separate view, textview_popup_tick_windowN: tag "0" means ticked, so the click unticks
        // and stores "1"; any other tag ticks and stores "0". Starting from "1", two taps go
        // ticked, then unticked.
        linear_popup_tick_window_heading1_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String textvalue_heading1_text1 = textview_heading1_text1.getText().toString();

                // getTag() is called on directly, so the layout has to give each
                // textview_popup_tick_window view a tag before the first tap.
                if (popupView.findViewById(R.id.textview_popup_tick_window1).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
                    // Hiding the tick image is what the search button later detects, so image
                    // visibility and the tag change together in each branch.
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window1).setTag("1");

                } else {
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window1).setTag("0");
                }
            }
        });
        // Row 2 runs the same toggle against tag view 2.
        linear_popup_tick_window_heading1_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String textvalue_heading1_text2 = textview_heading1_text2.getText().toString();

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
        linear_popup_tick_window_heading1_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String textvalue_heading1_text3 = textview_heading1_text3.getText().toString();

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
        // Rows 4 to 6 of heading 1 repeat the toggle with tag views 4 to 6.
        linear_popup_tick_window_heading1_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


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
        linear_popup_tick_window_heading1_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        linear_popup_tick_window_heading1_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        // Heading 2, row 1 toggles tag view 7; the numbering carries on from heading 1.
        linear_popup_tick_window_heading2_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        linear_popup_tick_window_heading2_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        linear_popup_tick_window_heading2_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        linear_popup_tick_window_heading2_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        linear_popup_tick_window_heading2_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        linear_popup_tick_window_heading2_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        linear_popup_tick_window_heading2_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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
        // Heading 3 starts at tag view 14.
        linear_popup_tick_window_heading3_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        linear_popup_tick_window_heading3_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        linear_popup_tick_window_heading3_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        linear_popup_tick_window_heading3_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        linear_popup_tick_window_heading3_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        // Heading 4 starts at tag view 19.
        linear_popup_tick_window_heading4_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        linear_popup_tick_window_heading4_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        // Row 3 of heading 4 uses tag view 21.
        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        // A view holds a single click listener, so this registration takes the place of the one
        // set on row 3 above. Both toggle tag view 21 in the same way, so taps on the row behave
        // as before.
        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        // Likewise takes the place of the earlier listener on row 4 with the same toggle on tag
        // view 22.
        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        linear_popup_tick_window_heading4_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        linear_popup_tick_window_heading4_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        linear_popup_tick_window_heading4_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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

        // The last row, tag view 26, completes the grid.
        linear_popup_tick_window_heading4_text8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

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


        //Button Click
        btn_search.setOnClickListener(new View.OnClickListener() {
            // Chooses the label to send from heading 1 only; ticks under headings 2 to 4 change
            // nothing that is sent. The popup is not dismissed before the new screen starts.
            @Override
            public void onClick(View v) {

                // Labels are read at click time from the six heading-1 text views, in row order.
                String[] textvalue = new String[]{textview_heading1_text1.getText().toString(),
                        textview_heading1_text2.getText().toString(),
                        textview_heading1_text3.getText().toString(),
                        textview_heading1_text4.getText().toString(),
                        textview_heading1_text5.getText().toString(),
                        textview_heading1_text6.getText().toString()};


                // Keeps this starting value when no heading-1 tick image is visible.
                String selectedFromList = "";

                // Ids are paired by index with textvalue, so entry i checks the tick image of row
                // i+1.
                int[] tickImageIds = {R.id.imageview_popup_tick_window_heading1_img1, R.id.imageview_popup_tick_window_heading1_img2, R.id.imageview_popup_tick_window_heading1_img3,
                        R.id.imageview_popup_tick_window_heading1_img4, R.id.imageview_popup_tick_window_heading1_img5, R.id.imageview_popup_tick_window_heading1_img6};
                // The loop does not stop at a match, so with several rows ticked the last one
                // wins. Example: rows 2 and 5 ticked give textvalue[4], the label of row 5.
                for (int i = 0; i < textvalue.length; i++) {
                    // the ticked entry's label (its tick image shown)
                    if (popupView.findViewById(tickImageIds[i]).getVisibility() == View.VISIBLE) selectedFromList = textvalue[i];
                    // Logs the running choice after each row is checked.
                    System.out.println("Print i and s value" + i + " element is  " + selectedFromList);
                }
                // The chosen label goes out as the "selectedFromList" extra, which is the only
                // data passed.
                Intent intent = new Intent(getApplicationContext(), Activity_SearchOption1.class);
                intent.putExtra("selectedFromList", selectedFromList);
                startActivity(intent);

            }
        });
        /*********************cancel button*****************************/
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            // Clears every tick across all 26 rows by setting the untick background and hiding
            // each tick image. Only these two things change; the tag views keep their values and
            // the popup stays open.
            @Override
            public void onClick(View v) {

                // Once this runs, no heading-1 tick image is visible, so a following search click
                // sends the starting value.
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


        // Creating the PopupWindow
        popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        // As with popup 3, the window is full size in both directions and closes on a tap outside
        // it.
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
     * Inflates R.menu.menu and connects the support SearchView in its action_search item to the
     * searchable configuration that the SearchManager holds for this activity.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // Associate searchable configuration with the SearchView
        android.support.v7.widget.SearchView searchView =
                (android.support.v7.widget.SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        // The system search service supplies the searchable configuration looked up below.
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        // getSearchableInfo looks the configuration up by this activity's component name.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(getComponentName()));


        // Returning true asks for the menu to be shown.
        return true;
    }


    @Override
    public void onLoadMore() {
        // The guard keeps paging within the server's count. With max 3 and index 3 a call does
        // nothing; before the first listing reply max is 0, so nothing is fetched.
        if (index < max) {
            // Raised before the request because getAllPropertyDta builds its URL from the current
            // index.
            index++;
            // Each page is appended to jArr and the adapter is rebuilt over all pages so far.
            getAllPropertyDta();
        }
    }

    @Override
    protected void onRestart() {
        // Runs when the activity comes back after being stopped; the font size is applied again so
        // a size changed on another screen shows here too.
        super.onRestart();

        //********************************** Font Setting Fetching here in Each Activity********************************//
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Same default of 12 as in onCreate when no value is stored.
        int set_fontsize = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), set_fontsize);
    }
}
