/*
 * Shows a paged list of properties ordered by low price and lets the user narrow it with a text
 * search, three dropdowns and a multi-choice tick sheet. onCreate wires the views and calls
 * getAllPropertyDta. That method fetches page index of the low-price list, appends its rows to
 * jArr and rebuilds the Tab13Adapter over everything gathered so far; onLoadMore raises index and
 * fetches again while index is below the length of the server's page array. The text search and
 * the first three popups post one "search" value to a search or price endpoint and replace the
 * list with that single result page, leaving jArr and index as they were. The popupWindow field is
 * shared by the four popups, so the handlers that close a popup close the one opened most
 * recently.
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
 * Implements OnLoadMoreListener and hands itself to every Tab13Adapter it builds; onLoadMore is
 * the only method that moves the low-price list past its first page.
 */
public class Tab12NewActivity extends AppCompatActivity implements OnLoadMoreListener {
    /**
     * One list view serves every result set; new data always comes with a new adapter rather than
     * a change to the current adapter's data.
     */
    private RecyclerView mRecyclerView;
    /**
     * Holds the adapter installed last. getAllPropertyDta and each of the four search methods
     * overwrite it with a new Tab13Adapter.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * Set to a vertical LinearLayoutManager in onCreate; only showsearchinfo puts a fresh manager
     * in place, and the other paths keep whichever manager is current.
     */
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * The popup on screen now. Each showPopup method overwrites it, and the handlers in the popups
     * reach their own window through this field.
     */
    private PopupWindow popupWindow;
    /**
     * Name of the private SharedPreferences file that the stored font size is read from.
     */
    public static final String mypreference = "mypref";
    /**
     * Opened in onCreate and again in onRestart; the only key read is "fontsize".
     */
    private SharedPreferences sharedpreferences;
    /**
     * The platform SearchView from the layout, not the support SearchView used in the options
     * menu. Submitting runs showsearchinfo, and closing reloads page 1 of the low-price list.
     */
    SearchView search;
    /**
     * Small map image; a tap opens Tab15Activity.
     */
    ImageView imageview_map_small;
    /**
     * showPopup assigns textView1..8 to the rows of its popup, while showPopup2 and showPopup3 use
     * local variables with the same names. The two tab text views show the label picked last in
     * the first and second dropdowns.
     */
    TextView textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textview_tab11_search_tab,textview_tab12_search_tab;
    /**
     * Shown before each request and hidden in both the success and the error callback, so every
     * request clears it.
     */
    private ProgressBarHandler progressBarHandler;
    /**
     * Page number appended to the low-price URL, starting at 1. onLoadMore raises it; the searches
     * always ask for the first page.
     */
    int index=1;
    /**
     * Rows of every low-price page loaded so far. Null means the next low-price response starts a
     * new list.
     */
    JSONArray jArr;
    /**
     * The "page" array from the latest low-price response; only its length is used.
     */
    JSONArray page;
    /**
     * Copy of page.length(). onLoadMore stops raising index once index reaches it. Worked: a page
     * array of length 3 allows index 1, 2 and 3, so there are at most three low-price requests.
     */
    int max;
    boolean flag;
    /**
     * Rows of the latest low-price page only, before they are appended to jArr. The search
     * callbacks declare a local jsonArray, so they never write to this field.
     */
    JSONArray jsonArray;
    /**
     * Shows the property type picked in showPopup3.
     */
    TextView textview_tab13_search_tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every view id looked up below must exist in activity_tab14, because findViewById returns
        // null for an id it cannot find.
        setContentView(R.layout.activity_tab14);
        ActionBar actionBar = getSupportActionBar();
        // The bar is hidden, so imageview_back below provides the back action on screen. The up
        // settings after this line only show if the bar is shown again.
        actionBar.hide();
        actionBar.setDisplayHomeAsUpEnabled(true);// add this back button
        actionBar.setDisplayShowHomeEnabled(true);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // The stored font size, or 12 when none has been saved. FontsSetting applies it starting
        // from the window's root view.
        int old_size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), old_size);
        // Created before any request, because getAllPropertyDta at the end of onCreate shows it
        // straight away.
        progressBarHandler = new ProgressBarHandler(this);
        // The back image in the layout calls onBackPressed, the same path as the system back key.
        findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each of the four tab areas at the top opens its own popup anchored under the tapped
        // area. First: the free dropdown. Second: price ranges. Third: property type. Fourth: the
        // tick sheet.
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
        // These three text views echo the labels picked in the first three popups.
        textview_tab11_search_tab=(TextView) findViewById(R.id.textview_tab11_search_tab);
        textview_tab12_search_tab=(TextView) findViewById(R.id.textview_tab12_search_tab);
        textview_tab13_search_tab=(TextView) findViewById(R.id.textview_tab13_search_tab);

        imageview_map_small=(ImageView)findViewById(R.id.imageview_map_small);

        search = (SearchView)findViewById(R.id.searchView);
        // getIdentifier looks up the platform's internal id of the SearchView text field by its
        // name, so the query text can be coloured black.
        int id = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) search.findViewById(id);
        textView.setTextColor(Color.BLACK);
        // change image in searchview
        int closeButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        // The close button is found the same way, through its platform id name, and its icon is
        // swapped for ic_close_black.
        ImageView closeButtonImage = (ImageView) search.findViewById(closeButtonId);
        closeButtonImage.setImageResource(R.mipmap.ic_close_black);

        search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                getAllPropertyDta();
                finish();
                return true;
            }
        });
        // The hint is a Spanned built from an HTML font tag, which is how it gets its grey colour.
        search.setQueryHint(Html.fromHtml("<font color = #808080>" + getResources().getString(R.string.search_box ) + "</font>"));
        // Listener for the close click of the search view; replaces the one set above.
        search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                jArr = null;   // the reloaded page starts the list over
                // index goes back to 1, so the reload fetches the first page and later onLoadMore
                // calls count from there.
                index = 1;
                // Returning true tells the SearchView that the listener handled the close, so its
                // default clearing and collapsing is skipped.
                getAllPropertyDta();
                return true;
            }
        });
        // This is the click on map
        imageview_map_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent  intent = new Intent(getApplicationContext(), Tab15Activity.class);
                startActivity(intent);
            }
        });
        // The platform SearchView and its query listener exist from Honeycomb on. On older
        // versions no submit listener is set here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                public boolean onQueryTextSubmit(String query) {
                    System.out.println("query print: " + query);
                    // The submitted text replaces the list with the first page of matches. It does
                    // not change index or jArr.
                    showsearchinfo(query);
                    // Returning false lets the SearchView also run its own default submit
                    // handling.
                    return false;
                }
                public boolean onQueryTextChange(String query) {
                    // Typing alone sends no request; only a submit searches.
                    return false;
                }
            });
        }
        // Opens Tab15Activity from the application context; each tap starts it again.
        imageview_map_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), Tab15Activity.class);
                startActivity(intent);
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // setHasFixedSize tells the RecyclerView that adapter changes never change its own size,
        // so swapping adapters does not relayout the view itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A divider decoration from the app's utils, built for a vertical list with this activity
        // as its context.
        mRecyclerView.addItemDecoration(new DividerItemDecoration( this,LinearLayoutManager.VERTICAL));
        // An empty adapter is installed first, so the list has an adapter before the first
        // response arrives. getAllPropertyDta replaces it.
        mAdapter = new Tab13Adapter(Tab12NewActivity.this,new JSONArray(), mRecyclerView, Tab12NewActivity.this,false);
        mRecyclerView.setAdapter(mAdapter);
        // index is 1 here, so this loads the first low-price page.
        getAllPropertyDta();
    }



    //Method to get All Property data
   private void getAllPropertyDta(){
       // Fetches page index of the low-price list with a GET request to StaticData.website_new +
       // search_by_low_price + index; page 2, for example, ends the URL in "2". The reply must
       // hold a "data" array of row objects and a "page" array. The rows are appended to jArr and
       // a new adapter is built over all of jArr, so after page 3 the list shows the rows of pages
       // 1, 2 and 3 in order.
       progressBarHandler.show();
       // The "categories" tag labels this request in AndroidNetworking, which can cancel requests
       // by tag. HIGH priority puts it ahead of the MEDIUM search requests.
       AndroidNetworking.get(StaticData.website_new + StaticData.search_by_low_price + index)
               .setTag("categories")
               .setPriority(Priority.HIGH)
               .build()
               .getAsJSONObject(new JSONObjectRequestListener() {
                   @Override
                   public void onResponse(JSONObject response) {
                       System.out.println("Search By Low Price response" + response);
                       // The spinner is hidden before parsing, so a malformed reply still clears
                       // it.
                       progressBarHandler.hide();
                       try {
                           // If "data" or "page" is missing, JSONException is thrown before
                           // anything is appended. jArr, max and the shown list stay as they were,
                           // and the catch shows the "Data not found" toast.
                           jsonArray = response.getJSONArray("data");
                           page=response.getJSONArray("page");
                           System.out.println("Print PageArray"+page);
                           // max is refreshed on every page, so the latest reply decides how far
                           // onLoadMore may go.
                           max=page.length();
                           // jArr gathers the rows of every page loaded so far, in order.
                           if (jArr == null) jArr = new JSONArray();
                           for (int i = 0; i < jsonArray.length(); i++) {
                               // Each row must be a JSON object. A row of another type throws,
                               // which stops the copy partway and keeps the rows already appended
                               // to jArr.
                               jArr.put(jsonArray.getJSONObject(i));
                           }
                           System.out.println("Print new jsonArray length"+jsonArray.length());
                           System.out.println("Print new jsonArray Tab12"+jsonArray);
                           // The low-price list passes true as the last argument, while every
                           // search result passes false.
                           mAdapter = new Tab13Adapter(Tab12NewActivity.this, jArr, mRecyclerView, Tab12NewActivity.this,true);
                           // The list is set visible on every successful load.
                           mRecyclerView.setVisibility(View.VISIBLE);
                           mRecyclerView.setAdapter(mAdapter);

                       } catch (JSONException e) {
                           // ToastClass shows the text through this activity; the stack trace is
                           // only printed.
                           ToastClass.show(Tab12NewActivity.this, "Data not found");
                           e.printStackTrace();
                       }
                   }
                   @Override
                   public void onError(ANError error) {
                       // On a failed request only the spinner is cleared; jArr and the list keep
                       // their rows.
                       System.out.println(error);
                       progressBarHandler.hide();
                   }
               });
   }


    //Searches properties by the entered query
    private void showsearchinfo(String query) {
        // Posts the typed text as {"search": query} to the property-search endpoint and shows only
        // that result page. The reply's "result" object carries "status" and "Message": status "1"
        // means the rows are in "data", and any other status shows Message as a toast.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // The text is sent as it was typed, with no trimming or empty check here.
            jsonObject.put("search",query);
            System.out.println("Print Show result" +query );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A search asks for the first page, whatever page the low-price list has reached.
        AndroidNetworking.post(StaticData.website_new+StaticData.search_property+1)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("Response search"+response);
                        try {
                            // A missing "result", "Message" or "status" throws JSONException. The
                            // catch only prints it, so the previous list stays on screen.
                            JSONObject jsonObject1 = response.getJSONObject("result");
                            // Message is read before status is checked, so it must be present even
                            // in a successful reply.
                            String message = jsonObject1.getString("Message");
                            if(jsonObject1.getString("status").equals("1")){
                                JSONArray jsonArray=response.getJSONArray("data");
                                // Only the text search attaches a fresh LinearLayoutManager before
                                // showing its results.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(Tab12NewActivity.this));
                                // The rows go straight into the new adapter, so jArr is left as it
                                // was for the low-price list.
                                mAdapter = new Tab13Adapter(Tab12NewActivity.this,jsonArray, mRecyclerView, Tab12NewActivity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                            else {
                                // On a status other than "1", the server's Message is shown and
                                // the current list stays.
                                ToastClass.show(Tab12NewActivity.this,message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        System.out.println(error);
                        // A failed request only hides the spinner; the list keeps its previous
                        // rows.
                        progressBarHandler.hide();
                    }
                });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates R.menu.menu and binds its support SearchView to this activity's searchable
        // configuration through SearchManager. A query submitted there is sent as a search intent
        // to the component configured for it.
        getMenuInflater().inflate(R.menu.menu, menu);
        android.support.v7.widget.SearchView searchView = (android.support.v7.widget.SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        // Returning true lets the inflated menu be shown.
        return true;
    }

    // Dropdown list of the first search tab

    private void showPopup(final View v) {
        // Builds the first dropdown from the shared popup layout: eight rows labelled from
        // find_agent_popup_text1..8, and a list that a tapped row fills with its own string array.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        // The list starts hidden. Tapping any of rows 2 to 8 fills it and shows it.
        listview_popup.setVisibility(View.GONE);

        //Making LinearLayout Object
        LinearLayout linearlayout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout linearlayout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout linearlayout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);
        // These assign the activity fields, not locals, so after this popup opens the fields point
        // at its rows.
        textView1 = (TextView) popupView.findViewById(R.id.textView11);
        textView2 = (TextView) popupView.findViewById(R.id.textView12);
        textView3 = (TextView) popupView.findViewById(R.id.textView13);
        textView4 = (TextView) popupView.findViewById(R.id.textView14);
        textView5 = (TextView) popupView.findViewById(R.id.textView15);
        textView6 = (TextView) popupView.findViewById(R.id.textView16);
        textView7 = (TextView) popupView.findViewById(R.id.textView17);
        textView8 = (TextView) popupView.findViewById(R.id.textView18);

        textView1.setText(getResources().getString(R.string.find_agent_popup_text1 ));
        textView2.setText(getResources().getString(R.string.find_agent_popup_text2 ));
        textView3.setText(getResources().getString(R.string.find_agent_popup_text3 ));
        textView4.setText(getResources().getString(R.string.find_agent_popup_text4 ));
        textView5.setText(getResources().getString(R.string.find_agent_popup_text5 ));
        textView6.setText(getResources().getString(R.string.find_agent_popup_text6 ));
        textView7.setText(getResources().getString(R.string.find_agent_popup_text7 ));
        textView8.setText(getResources().getString(R.string.find_agent_popup_text8 ));

        // Set visible explicitly so all eight rows show in this copy of the layout, whatever the
        // layout's default is.
        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        linearlayout8.setVisibility(View.VISIBLE);
        // Row 1 has an empty handler, so tapping it changes nothing and the popup stays open.
        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Each of rows 2 to 8 swaps the list's adapter for its own array (row N uses
        // listing_detail_tab1_textN), so the list always shows the entries of the row tapped last.
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Tab12NewActivity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text2));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Tab12NewActivity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text3));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Tab12NewActivity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text4));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Tab12NewActivity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text5));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Tab12NewActivity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text6));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Tab12NewActivity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text7));
                listview_popup.setAdapter(arrayAdapter);
            }
        });
        popupView.findViewById(R.id.linearlayout8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Tab12NewActivity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text8));
                listview_popup.setAdapter(arrayAdapter);
            }
        });

        //this event is clicked listview item is clicked
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked entry's text is itself the search value. Picking an entry posts that
                // exact text to the property search.
                String selected = (String) listview_popup.getItemAtPosition(position);
                showsearchinfo_new(selected);
                listview_popup.setVisibility(View.GONE);
                // The first tab shows the pick, then the shared popup field closes this popup; the
                // search reply arrives after that.
                textview_tab11_search_tab.setText(selected);
                popupWindow.dismiss();
            }
        });
        //Creating the PopupWindow
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        // A background drawable together with setOutsideTouchable lets a tap outside the popup
        // close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // The width is 750 pixels on every screen density.
        popupWindow.setWidth(750);
        // Anchored just under the tapped tab area v.
        popupWindow.showAsDropDown(v);
    }

    // Dropdown list of the rent and sale price ranges
    private void showPopup2(final View v) {
        // Second dropdown. Rows 1 to 3 are shown, labelled from tab12_dropdown2_text1..3. Rows 2
        // and 3 fill the list with the two price-range arrays, and a picked entry becomes a range
        // condition sent to the rent or the sale price endpoint.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);

        listview_popup.setVisibility(View.GONE);
        //Making LinearLayout Object
        LinearLayout linearlayout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout linearlayout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout linearlayout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);
        // Local text views, unlike showPopup, which writes the fields with these names.
        TextView textView1 = (TextView) popupView.findViewById(R.id.textView11);
        TextView textView2 = (TextView) popupView.findViewById(R.id.textView12);
        TextView textView3 = (TextView) popupView.findViewById(R.id.textView13);
        textView1.setText(getResources().getString(R.string.tab12_dropdown2_text1 ));
        textView2.setText(getResources().getString(R.string.tab12_dropdown2_text2 ));
        textView3.setText(getResources().getString(R.string.tab12_dropdown2_text3 ));
        // Rows 4 to 8 are hidden in this copy, leaving three rows.
        linearlayout4.setVisibility(View.GONE);
        linearlayout5.setVisibility(View.GONE);
        linearlayout6.setVisibility(View.GONE);
        linearlayout7.setVisibility(View.GONE);
        linearlayout8.setVisibility(View.GONE);

        // Row 2 lists tab12_dropdown2_text1_array1 and row 3 lists tab12_dropdown2_text2_array2.
        // Row 1 gets no click listener in this popup.
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Tab12NewActivity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text1_array1));
                listview_popup.setAdapter(arrayAdapter);

            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(Tab12NewActivity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text2_array2));
                listview_popup.setAdapter(arrayAdapter);

            }
        });
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked label is compared exactly against fixed range labels (ignoring case,
                // which these labels do not have). Labels ending in 元 go to the rent endpoint, and
                // labels ending in 萬 go to the sale endpoint.
                String selected = (String) listview_popup.getItemAtPosition(position);
                System.out.println("Print Tab14Activity selected" +selected);
                if(selected.equalsIgnoreCase("5000元以下"))
                {
                    // Worked: "5000元以下" becomes "BETWEEN 0 AND 4999", posted as the "search" value
                    // of the rent-price request.
                    String selectedssss="BETWEEN 0 AND 4999";
                    Tab12NewActivity.this.showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else if(selected.equalsIgnoreCase("5000-10000元")){
                    // A bounded label copies its two numbers into the condition: "5000-10000元"
                    // gives "BETWEEN 5000 AND 10000".
                    String selectedssss="BETWEEN 5000 AND 10000";
                    Tab12NewActivity.this.showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else if(selected.equalsIgnoreCase("10000-15000元")){
                    // Same pattern: "10000-15000元" gives "BETWEEN 10000 AND 15000".
                    String selectedssss="BETWEEN 10000 AND 15000";
                    Tab12NewActivity.this.showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else if(selected.equalsIgnoreCase("15000-20000元")){
                    // "15000-20000元" gives "BETWEEN 15000 AND 20000".
                    String selectedssss="BETWEEN 15000 AND 20000";
                    Tab12NewActivity.this.showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else if(selected.equalsIgnoreCase("20000-40000元")){
                    // "20000-40000元" gives "BETWEEN 20000 AND 40000".
                    String selectedssss="BETWEEN 20000 AND 40000";
                    Tab12NewActivity.this.showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else if(selected.equalsIgnoreCase("40000元以上")){
                    // The open-ended top rent label becomes a single lower bound, ">= 40000".
                    String selectedssss=">= 40000";
                    Tab12NewActivity.this.showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else if(selected.equalsIgnoreCase("200萬以下")){
                    // Sale labels keep the numbers as written in the label, so "200萬以下" becomes
                    // "BETWEEN 0 AND 200" and goes to showsearchinfo_sellprice.
                    String selectedssss="BETWEEN 0 AND 200";
                    Tab12NewActivity.this.showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else if(selected.equalsIgnoreCase("200-400萬")){
                    // "200-400萬" gives "BETWEEN 200 AND 400" for the sale endpoint.
                    String selectedssss="BETWEEN 200 AND 400";
                    Tab12NewActivity.this.showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else if(selected.equalsIgnoreCase("400-800萬")){
                    // "400-800萬" gives "BETWEEN 400 AND 800".
                    String selectedssss="BETWEEN 400 AND 800";
                    Tab12NewActivity.this.showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else if(selected.equalsIgnoreCase("800-2000萬")){
                    // "800-2000萬" gives "BETWEEN 800 AND 2000".
                    String selectedssss="BETWEEN 800 AND 2000";
                    Tab12NewActivity.this.showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else if(selected.equalsIgnoreCase("2000萬以上")){
                    // The open-ended top sale label becomes ">= 2000".
                    String selectedssss=">= 2000";
                    Tab12NewActivity.this.showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }
                else {
                    // Any label not in this table falls back to the general property search, with
                    // the label itself as the value.
                    showsearchinfo_new(selected);
                    listview_popup.setVisibility(View.GONE);
                }
                // Whatever branch ran, the second tab shows the label and the popup closes before
                // the reply arrives.
                textview_tab12_search_tab.setText(selected);
                popupWindow.dismiss();
            }
        });
        //Creating the PopupWindow
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        popupWindow.setWidth(750);
        popupWindow.showAsDropDown(v);
    }
    // Searches properties by the selected value
    private void showsearchinfo_new(String query) {
        // Sends the same request and handles the reply the same way as showsearchinfo, for values
        // picked from the popups. It posts {"search": query} for page 1 and replaces the list with
        // the returned rows, but keeps the current layout manager.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search",query);
            System.out.println("Print Show result" +query );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page number is always 1, whatever page the low-price list has reached.
        AndroidNetworking.post(StaticData.website_new+StaticData.search_property+1)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("Response search"+response);
                        try {
                            // This local jsonObject hides the request body with the same name.
                            // Here it holds the reply's "result" object.
                            JSONObject jsonObject = response.getJSONObject("result");
                            String message = jsonObject.getString("Message");
                            if(jsonObject.getString("status").equals("1")){
                                JSONArray jsonArray=response.getJSONArray("data");
                                // false as the last argument, as for every search result. jArr
                                // stays untouched.
                                mAdapter = new Tab13Adapter(Tab12NewActivity.this,jsonArray, mRecyclerView, Tab12NewActivity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                            else {
                                // On a status other than "1", the server's Message is shown and
                                // the list keeps its rows.
                                ToastClass.show(Tab12NewActivity.this,message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        System.out.println(error);
                        // A failed request only hides the spinner.
                        progressBarHandler.hide();
                    }
                });
    }

    // This function search specific property rent price range
    private void showsearchinfo_rent_price(String query) {
        // Posts the range condition built in showPopup2, for example "BETWEEN 5000 AND 10000", as
        // the "search" value to the rent-price endpoint. Unlike the property search, no page
        // number is added to this URL.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search",query);
            System.out.println("Print Show result" +query );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the rent-price path uses search_rent_price.
        AndroidNetworking.post(StaticData.website_new+StaticData.search_rent_price)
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
                            // The reply is handled like the property search: status "1" puts
                            // "data" into a new adapter, any other status shows "Message", and a
                            // JSON error is only printed.
                            JSONObject jsonObject = response.getJSONObject("result");
                            String message = jsonObject.getString("Message");
                            if(jsonObject.getString("status").equals("1")){
                                JSONArray jsonArray=response.getJSONArray("data");
                                mAdapter = new Tab13Adapter(Tab12NewActivity.this,jsonArray, mRecyclerView, Tab12NewActivity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                            else {
                                // The current list stays when the server reports no match.
                                ToastClass.show(Tab12NewActivity.this,message);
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

    // This function search specific property sale price range
    private void showsearchinfo_sellprice(String query) {
        // Sale-price counterpart of showsearchinfo_rent_price. The condition, for example ">=
        // 2000", goes to search_sale_price, with no page number in the URL.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search",query);
            System.out.println("Print Show result" +query );
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Same priority and tag as the rent request; only the endpoint differs.
        AndroidNetworking.post(StaticData.website_new+StaticData.search_sale_price)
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
                            // A missing "result", "Message" or "status" throws into the catch,
                            // which only prints it.
                            JSONObject jsonObject = response.getJSONObject("result");
                            String message = jsonObject.getString("Message");
                            if(jsonObject.getString("status").equals("1")){
                                JSONArray jsonArray=response.getJSONArray("data");
                                mAdapter = new Tab13Adapter(Tab12NewActivity.this,jsonArray, mRecyclerView, Tab12NewActivity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            }
                            else {
                                // On a status other than "1", the server's Message is shown as a
                                // toast.
                                ToastClass.show(Tab12NewActivity.this,message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError error) {
                        // A failed request only hides the spinner; the list keeps its previous
                        // rows.
                        System.out.println(error);
                        progressBarHandler.hide();
                    }
                });
    }


    // Property type popup window
    private void showPopup3(final View v) {
        // Property-type popup sized to its parent. Rows 1 to 7 each post a fixed value to the
        // property search, show that value in the third tab and close the popup.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        listview_popup.setVisibility(View.GONE);
        //Making LinearLayout Object
        LinearLayout linearlayout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        LinearLayout linearlayout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        LinearLayout linearlayout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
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

        // The row labels come from tab12_dropdown3_text1..7, while the posted values are fixed
        // strings in the handlers below. Changing one means changing the other to keep the shown
        // label and the searched value the same.
        textView1.setText(getResources().getString(R.string.tab12_dropdown3_text1 ));
        textView2.setText(getResources().getString(R.string.tab12_dropdown3_text2 ));
        textView3.setText(getResources().getString(R.string.tab12_dropdown3_text3 ));
        textView4.setText(getResources().getString(R.string.tab12_dropdown3_text4 ));
        textView5.setText(getResources().getString(R.string.tab12_dropdown3_text5 ));
        textView6.setText(getResources().getString(R.string.tab12_dropdown3_text6 ));
        textView7.setText(getResources().getString(R.string.tab12_dropdown3_text7 ));

        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        // Row 8 is hidden here, leaving seven types.
        linearlayout8.setVisibility(View.GONE);

        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts this row's fixed value to the search endpoint and writes the same value
                // into the third tab.
                showsearchinfo_new("不限");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("不限");
                popupWindow.dismiss();

            }
        });
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Row 2 follows the same steps with its own fixed value.
                showsearchinfo_new("住宅");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("住宅");
                popupWindow.dismiss();

            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Row 3: same steps, its own value.
                showsearchinfo_new("寫字樓");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("寫字樓");
                popupWindow.dismiss();

            }
        });
        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 4: same steps, its own value.
                showsearchinfo_new("商舖");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("商舖");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 5: same steps, its own value.
                showsearchinfo_new("工業");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("工業");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 6: same steps, its own value.
                showsearchinfo_new("車位");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("車位");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row 7: same steps, its own value; row 8 is hidden, so this is the last type.
                showsearchinfo_new("別墅");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("別墅");
                popupWindow.dismiss();
            }
        });

        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selected = (String) listview_popup.getItemAtPosition(position);
                showsearchinfo_new(selected);
                listview_popup.setVisibility(View.GONE);
                popupWindow.dismiss();
                System.out.println("Print popup");

            }
        });
        //Creating the PopupWindow
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // Anchored under the third tab area.
        popupWindow.showAsDropDown(v);
    }




    // Window open for the tickentry option
    private void showPopup4(final View v) {
        // Multi-choice sheet from popup_tick_layout with four headings of 6, 7, 5 and 8 entries.
        // Each entry toggles its background and tick image. Its on/off state is stored as a tag on
        // a hidden text view, textview_popup_tick_window1 to 26, numbered in order across the
        // headings. The search button reads only heading 1, and the cancel button clears every
        // tick shown.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        final View popupView = layoutInflater.inflate(R.layout.popup_tick_layout, null);

        //Linear Layout for the heading
        final LinearLayout linear_popup_tick_window_heading1_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text1);
        final LinearLayout linear_popup_tick_window_heading1_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text2);
        final LinearLayout linear_popup_tick_window_heading1_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text3);
        final LinearLayout linear_popup_tick_window_heading1_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text4);
        final LinearLayout linear_popup_tick_window_heading1_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text5);
        final LinearLayout linear_popup_tick_window_heading1_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text6);
        //ImageView for tick in the heading
        final ImageView imageview_popup_tick_window_heading1_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img1);
        final ImageView imageview_popup_tick_window_heading1_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img2);
        final ImageView imageview_popup_tick_window_heading1_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img3);
        final ImageView imageview_popup_tick_window_heading1_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img4);
        final ImageView imageview_popup_tick_window_heading1_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img5);
        final ImageView imageview_popup_tick_window_heading1_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img6);
        //Linear Layout for the text of the heading
        final LinearLayout linear_popup_tick_window_heading2_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text1);
        final LinearLayout linear_popup_tick_window_heading2_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text2);
        final LinearLayout linear_popup_tick_window_heading2_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text3);
        final LinearLayout linear_popup_tick_window_heading2_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text4);
        final LinearLayout linear_popup_tick_window_heading2_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text5);
        final LinearLayout linear_popup_tick_window_heading2_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text6);
        final LinearLayout linear_popup_tick_window_heading2_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text7);

        //ImageView for tick in the heading
        final ImageView imageview_popup_tick_window_heading2_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img1);
        final ImageView imageview_popup_tick_window_heading2_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img2);
        final ImageView imageview_popup_tick_window_heading2_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img3);
        final ImageView imageview_popup_tick_window_heading2_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img4);
        final ImageView imageview_popup_tick_window_heading2_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img5);
        final ImageView imageview_popup_tick_window_heading2_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img6);
        final ImageView imageview_popup_tick_window_heading2_img7 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img7);
        //Linear Layout for the text of the heading
        final LinearLayout linear_popup_tick_window_heading3_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text1);
        final LinearLayout linear_popup_tick_window_heading3_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text2);
        final LinearLayout linear_popup_tick_window_heading3_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text3);
        final LinearLayout linear_popup_tick_window_heading3_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text4);
        final LinearLayout linear_popup_tick_window_heading3_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text5);
        //ImageView for tick in the heading
        final ImageView imageview_popup_tick_window_heading3_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img1);
        final ImageView imageview_popup_tick_window_heading3_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img2);
        final ImageView imageview_popup_tick_window_heading3_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img3);
        final ImageView imageview_popup_tick_window_heading3_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img4);
        final ImageView imageview_popup_tick_window_heading3_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img5);
        //Linear Layout for the text of the heading
        final LinearLayout linear_popup_tick_window_heading4_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text1);
        final LinearLayout linear_popup_tick_window_heading4_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text2);
        final LinearLayout linear_popup_tick_window_heading4_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text3);
        final LinearLayout linear_popup_tick_window_heading4_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text4);
        final LinearLayout linear_popup_tick_window_heading4_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text5);
        final LinearLayout linear_popup_tick_window_heading4_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text6);
        final LinearLayout linear_popup_tick_window_heading4_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text7);
        final LinearLayout linear_popup_tick_window_heading4_text8 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text8);
        //ImageView for tick in the heading
        final ImageView imageview_popup_tick_window_heading4_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img1);
        final ImageView imageview_popup_tick_window_heading4_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img2);
        final ImageView imageview_popup_tick_window_heading4_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img3);
        final ImageView imageview_popup_tick_window_heading4_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img4);
        final ImageView imageview_popup_tick_window_heading4_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img5);
        final ImageView imageview_popup_tick_window_heading4_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img6);
        final ImageView imageview_popup_tick_window_heading4_img7 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img7);
        final ImageView imageview_popup_tick_window_heading4_img8 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img8);
        // Label text views. Only the six labels of heading 1 are read, by the search button.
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

        //Button for search the value
        Button btn_search = (android.widget.Button) popupView.findViewById(R.id.popup_window_search);
        //Button for clearing the ticks
        Button btn_cancel = (android.widget.Button) popupView.findViewById(R.id.popup_window_cancel);

        // Each entry toggles its tick; the toggle state is kept in the tag of a hidden text view
        linear_popup_tick_window_heading1_text1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                final String selected1 = textview_heading1_text1.getText().toString();
                // A tag of "0" means ticked: the tap shows the untick background, hides the image
                // and stores "1". Any other tag ticks the entry and stores "0". Worked: a view
                // whose tag starts as "1" is ticked on the first tap and unticked on the second.
                // getTag must not be null here, because equals is called on it.
                if(popupView.findViewById(R.id.textview_popup_tick_window1).getTag().equals("0")){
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
        // Heading 1, entry 2 toggles through the tag on textview_popup_tick_window2.
        linear_popup_tick_window_heading1_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String selected2 = textview_heading1_text2.getText().toString();
                if(popupView.findViewById(R.id.textview_popup_tick_window2).getTag().equals("0")){
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window2).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window2).setTag("0");
                }

            }
        });
        // Heading 1, entry 3 uses textview_popup_tick_window3.
        linear_popup_tick_window_heading1_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String selected3 = textview_heading1_text3.getText().toString();
                if(popupView.findViewById(R.id.textview_popup_tick_window3).getTag().equals("0")){
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window3).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window3).setTag("0");
                }

            }
        });

        // Heading 1, entry 4 uses textview_popup_tick_window4.
        linear_popup_tick_window_heading1_text4.setOnClickListener(new View.OnClickListener() {
           @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window4).getTag().equals("0")){
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window4).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window4).setTag("0");
                }
            }
        });
        // Heading 1, entry 5 uses textview_popup_tick_window5.
        linear_popup_tick_window_heading1_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window5).getTag().equals("0")){
                    linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img5.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window5).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img5.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window5).setTag("0");
                }
            }
        });
        // Heading 1, entry 6 uses textview_popup_tick_window6, the last view of the first heading.
        linear_popup_tick_window_heading1_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window6).getTag().equals("0")){
                    linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img6.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window6).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img6.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window6).setTag("0");
                }
            }
        });
        // Heading 2, entry 1 maps to textview_popup_tick_window7, because the six entries of
        // heading 1 come first (6 + 1).
        linear_popup_tick_window_heading2_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window7).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img1.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window7).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img1.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window7).setTag("0");
                }
            }
        });
        // Heading 2, entry 2 uses textview_popup_tick_window8.
        linear_popup_tick_window_heading2_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window8).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img2.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window8).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img2.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window8).setTag("0");
                }
            }
        });
        // Heading 2, entry 3 uses textview_popup_tick_window9.
        linear_popup_tick_window_heading2_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window9).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img3.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window9).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img3.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window9).setTag("0");
                }
            }
        });
        // Heading 2, entry 4 uses textview_popup_tick_window10.
        linear_popup_tick_window_heading2_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window10).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img4.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window10).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img4.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window10).setTag("0");
                }
            }
        });
        // Heading 2, entry 5 uses textview_popup_tick_window11.
        linear_popup_tick_window_heading2_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window11).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img5.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window11).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img5.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window11).setTag("0");
                }
            }
        });
        // Heading 2, entry 6 uses textview_popup_tick_window12.
        linear_popup_tick_window_heading2_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window12).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img6.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window12).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img6.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window12).setTag("0");
                }
            }
        });
        // Heading 2, entry 7 uses textview_popup_tick_window13, the last of heading 2 (6 + 7).
        linear_popup_tick_window_heading2_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window13).getTag().equals("0")){
                    linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading2_img7.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window13).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading2_img7.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window13).setTag("0");
                }
            }
        });
        // Heading 3 starts at textview_popup_tick_window14 (6 + 7 + 1).
        linear_popup_tick_window_heading3_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window14).getTag().equals("0")){
                    linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img1.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window14).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img1.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window14).setTag("0");
                }
            }
        });
        // Heading 3, entry 2 uses textview_popup_tick_window15.
        linear_popup_tick_window_heading3_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window15).getTag().equals("0")){
                    linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img2.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window15).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img2.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window15).setTag("0");
                }
            }
        });
        // Heading 3, entry 3 uses textview_popup_tick_window16.
        linear_popup_tick_window_heading3_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window16).getTag().equals("0")){
                    linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img3.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window16).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img3.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window16).setTag("0");
                }
            }
        });
        // Heading 3, entry 4 uses textview_popup_tick_window17.
        linear_popup_tick_window_heading3_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window17).getTag().equals("0")){
                    linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img4.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window17).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img4.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window17).setTag("0");
                }
            }
        });
        // Heading 3, entry 5 uses textview_popup_tick_window18, the last of heading 3 (6 + 7 + 5).
        linear_popup_tick_window_heading3_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window18).getTag().equals("0")){
                    linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading3_img5.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window18).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading3_img5.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window18).setTag("0");
                }
            }
        });
        // Heading 4 starts at textview_popup_tick_window19 (6 + 7 + 5 + 1).
        linear_popup_tick_window_heading4_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window19).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img1.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window19).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img1.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window19).setTag("0");
                }
            }
        });
        // Heading 4, entry 2 uses textview_popup_tick_window20.
        linear_popup_tick_window_heading4_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window20).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img2.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window20).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img2.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window20).setTag("0");
                }
            }
        });
        // Heading 4, entry 3 uses textview_popup_tick_window21.
        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window21).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window21).setTag("0");
                }
            }
        });
        // Heading 4, entry 4 uses textview_popup_tick_window22.
        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window22).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window22).setTag("0");
                }
            }
        });
        // A view keeps only its latest click listener, so this registration, with the same toggle
        // on textview_popup_tick_window21, is the one entry 3 runs.
        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window21).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img3.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window21).setTag("0");
                }
            }
        });
        // Likewise this registration, toggling textview_popup_tick_window22, is the one entry 4 of
        // heading 4 runs.
        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window22).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img4.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window22).setTag("0");
                }
            }
        });
        // Heading 4, entry 5 uses textview_popup_tick_window23.
        linear_popup_tick_window_heading4_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window23).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img5.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window23).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img5.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window23).setTag("0");
                }
            }
        });
        // Heading 4, entry 6 uses textview_popup_tick_window24.
        linear_popup_tick_window_heading4_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window24).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img6.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window24).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img6.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window24).setTag("0");
                }
            }
        });
        // Heading 4, entry 7 uses textview_popup_tick_window25.
        linear_popup_tick_window_heading4_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window25).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img7.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window25).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img7.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window25).setTag("0");
                }
            }
        });
        // Heading 4, entry 8 uses textview_popup_tick_window26, the last view (6 + 7 + 5 + 8).
        linear_popup_tick_window_heading4_text8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(popupView.findViewById(R.id.textview_popup_tick_window26).getTag().equals("0")){
                    linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading4_img8.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window26).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading4_img8.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window26).setTag("0");
                }
            }
        });
        // Passes the texts of the first heading on to the search option screen
         btn_search.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View v) {
                                              // Ends up holding one label. When several entries of
                                              // heading 1 are ticked, the one latest in loop order
                                              // is kept. Worked: ticks on entries 2 and 5 send the
                                              // text of entry 5. With no tick it keeps its
                                              // starting value.
                                              String string_All="";
                                              // The labels are read at click time, in the same
                                              // order as tickImageIds, so index i pairs a label
                                              // with its tick image.
                                              String []textvalue={textview_heading1_text1.getText().toString(),textview_heading1_text2.getText().toString(),textview_heading1_text3.getText().toString(),textview_heading1_text4.getText().toString(),textview_heading1_text5.getText().toString(),textview_heading1_text6.getText().toString()};
                                              int[] tickImageIds = {R.id.imageview_popup_tick_window_heading1_img1, R.id.imageview_popup_tick_window_heading1_img2, R.id.imageview_popup_tick_window_heading1_img3,
                                                      R.id.imageview_popup_tick_window_heading1_img4, R.id.imageview_popup_tick_window_heading1_img5, R.id.imageview_popup_tick_window_heading1_img6};
                                              // Checks the six entries of heading 1 only; the
                                              // ticks of headings 2 to 4 do not affect what is
                                              // sent.
                                              for (int i=0;i<textvalue.length;i++){
                                                  // the ticked entry's label (its tick image shown)
                                                  if (popupView.findViewById(tickImageIds[i]).getVisibility() == View.VISIBLE) string_All= textvalue[i];
                                                  System.out.println("Print i and s value"+i+" element is  " +string_All);
                                              }
                                              // Sends the label as the "selectedFromList" extra.
                                              // The popup is left open behind the new screen.
                                              Intent intent = new Intent(Tab12NewActivity.this.getApplicationContext(), Activity_SearchOption1.class);
                                              intent.putExtra("selectedFromList", string_All);
                                              startActivity(intent);
                                          }
                                      }
        );
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every entry of all four headings gets the untick background, and its tick image
                // is hidden.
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

                // Heading 2, entries 1 to 7.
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

                // Heading 3, entries 1 to 5.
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

                // Heading 4, entries 1 to 8.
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

        //Creating the PopupWindow
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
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
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item acts like the back key. Every item, home included, then goes to the
        // superclass, and its result is returned.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reads the stored font size again, so a size saved while this screen was stopped takes
        // effect when it comes back.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int old_size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), old_size);
        // Clears the query text. false means the cleared text is not submitted, so no search runs.
        search.setQuery("", false);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // On each resume the search view is made non-focusable.
        search.setFocusable(false);
    }
    // method overriding for loading more data

    @Override
    public void onLoadMore() {
          // Asks for the next low-price page only while index is below max, the length of the
          // latest page array. Worked: with max 4, calls raise index to 2, 3 and 4, and a fourth
          // call does nothing. Each page that arrives is appended to jArr and shown with the
          // earlier ones.
          if(index<max)
          {
              index++;
              getAllPropertyDta();
          }
          }

}
