/*
 * Shows a paged list of property listings in a RecyclerView and lets the user narrow it with a
 * free-text search box and four filter popups under the header. The unfiltered listing is fetched
 * with AndroidNetworking one page at a time. getAllPropertyDta appends each page's rows to jArr
 * and rebuilds the Tab13Adapter over the whole array. onLoadMore raises index until it reaches the
 * page count kept in max. The search box and the first three popups post a {"search": value} body
 * to one of three search endpoints and, on status "1", replace the adapter with the returned rows,
 * leaving jArr and index as they were; the fourth popup instead opens Activity_SearchOption1 with
 * a chosen label. Closing the search box clears jArr, resets index and reloads from page one, and
 * every popup is held in the shared popupWindow field that its handlers dismiss through.
 */
package com.go853.app;

import android.app.SearchManager;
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
import android.view.ViewGroup;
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
 * The activity passes itself as the OnLoadMoreListener to each Tab13Adapter it builds, and
 * onLoadMore is the only place index rises past 1. Request callbacks and view handlers read and
 * write the fields below directly. Any new request path therefore has to leave jArr, index, max
 * and mAdapter agreeing with what the list currently shows.
 */
public class Tab13Activity extends AppCompatActivity implements OnLoadMoreListener {
    /**
     * Name of the private SharedPreferences file from which onCreate and onRestart read the
     * "fontsize" int. A font size saved under any other file name or key is not picked up by this
     * screen.
     */
    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;
    ImageView imageview_map_small;
    SearchView search;
    /**
     * Length of the "page" array in the most recent listing response, which onLoadMore treats as
     * the last page number. It stays 0 until the first listing response arrives, so load-more
     * calls made before then do nothing.
     */
    int max;
    /**
     * The "page" array from the latest listing response; only its length is used, to set max.
     */
    JSONArray page;
    /**
     * Page number appended to the listing URL. onLoadMore raises it; the searches ask for page 1.
     */
    int index=1;
    /**
     * Rows of the most recently fetched listing page on its own. They are copied into jArr, and
     * jArr is what the list adapter shows. The search callbacks declare a local jsonArray that
     * shadows this field, so search results never land here.
     */
    JSONArray jsonArray;
    /**
     * All listing rows loaded so far across pages, in arrival order. It is created lazily by the
     * first listing response and set to null when the search box closes. The searches build
     * adapters from their own response arrays and leave this one alone.
     */
    JSONArray jArr;
    /**
     * Shown at the start of every request and hidden in both onResponse and onError. A new request
     * path must hide it on each outcome, or the spinner stays up.
     */
    private ProgressBarHandler progressBarHandler;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Replaced by a new Tab13Adapter on every listing page and every successful search instead of
     * being updated in place, so it always reflects the last response that succeeded.
     */
    private RecyclerView.Adapter mAdapter;
    /**
     * The popup most recently built by showPopup, showPopup2, showPopup3 or showPopup4. Selection
     * handlers inside the popups call popupWindow.dismiss() through this field at click time, so
     * it must be assigned before the popup is shown.
     */
    private PopupWindow popupWindow;
    /**
     * Labels under the first three filter headers. Popups one, two and three write the user's
     * choice into them; popup three writes its fixed keyword.
     */
    TextView textview_tab11_search_tab,textview_tab12_search_tab,textview_tab13_search_tab;
    /**
     * Builds the screen in a fixed order. It applies the saved font size, styles the platform
     * SearchView, and wires the header, back and map listeners. Then it installs an empty adapter
     * so the list has one before data arrives, and starts loading page one. The RecyclerView must
     * be set up before getAllPropertyDta runs, because that method's response handler calls
     * setAdapter on mRecyclerView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab13);
        // The action bar is hidden; the layout supplies its own back image, imageview_back, which
        // is wired further down.
        getSupportActionBar().hide();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        sharedpreferences = getSharedPreferences(mypreference,
                MODE_PRIVATE);
        // Defaults to 12 when no font size has been saved. The value and the decor root view go to
        // FontsSetting.setFont, and onRestart repeats the same two steps.
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
        imageview_map_small=(ImageView)findViewById(R.id.imageview_map_small);
        textview_tab11_search_tab=(TextView)findViewById(R.id.textview_tab11_search_tab);
        textview_tab12_search_tab=(TextView)findViewById(R.id.textview_tab12_search_tab);
        textview_tab13_search_tab=(TextView)findViewById(R.id.textview_tab13_search_tab);
        progressBarHandler = new ProgressBarHandler(this);
        search = (SearchView) findViewById(R.id.searchView);
        // change font color of search view
        int id = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) search.findViewById(id);
        textView.setTextColor(Color.BLACK);
        // change search close button image
        int imgId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeBtn = (ImageView) search.findViewById(imgId);
        closeBtn.setImageResource(R.mipmap.ic_close_black);
        // search view close event
        search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                getAllPropertyDta();
                finish();
                return true;
            }
        });
        // set search view hint
        search.setQueryHint(Html.fromHtml("<font color = #808080>" + getResources().getString(R.string.search_box) + "</font>"));

        // reload the full list when the search box is closed
        search.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                jArr = null;   // the reloaded page starts the list over
                index = 1;
                getAllPropertyDta();
                // Returning true tells SearchView the close was handled, so it skips its own
                // default of clearing the text and collapsing the view.
                return true;
            }
        });
        // The small map icon opens Tab15Activity with a plain intent; no listing data or filter
        // travels with it.
        imageview_map_small.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Tab15Activity.class);
                startActivity(intent);
            }
        });
       // adding listiner for search
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    System.out.println("query print: " + query);
                    showsearchinfo(query);
                    return false;
                }
                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }
        // The layout's back image goes through onBackPressed, so it gets the same fade-out
        // transition as the system back key.
        findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each of the four header layouts opens its own popup. The tapped header is passed as v
        // and becomes the anchor that showAsDropDown places the popup under.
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
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Fixed size tells RecyclerView that changes to its items do not change its own size. The
        // divider decoration draws separators between the vertical rows.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        // An empty adapter is installed right away so the RecyclerView has one before the first
        // response. The activity itself is passed as the load-more listener. The last argument is
        // false here and on the search paths, but true on the listing path in getAllPropertyDta.
        mAdapter = new Tab13Adapter(this, new JSONArray(),mRecyclerView,this,false);
        mRecyclerView.setAdapter(mAdapter);
        getAllPropertyDta();
    }
    /**
     * Loads page index of the unfiltered listing and shows every page loaded so far. It runs at
     * start-up, on load more and whenever the search box is closed.
     */
    private void getAllPropertyDta() {
        // The spinner stays up until onResponse or onError hides it. The request URL is built from
        // index at call time, so onLoadMore must raise index before calling this method.
        progressBarHandler.show();

        // index is appended directly to the URL with no separator.
        AndroidNetworking.get(StaticData.website_new+ StaticData.residential_rental + index)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Search Residential_rental response" + response);
                        progressBarHandler.hide();
                        try {
                            // If "data" or "page" is missing, JSONException is thrown before any
                            // row is appended. jArr then keeps only the earlier pages, max keeps
                            // its old value, and the user sees a "Data not found" toast.
                            jsonArray = response.getJSONArray("data");
                            page = response.getJSONArray("page");
                            System.out.println("Print PageArray" + page);
                            // The page count is the length of the "page" array, not a number
                            // field. If the "page" array has 3 entries, max becomes 3 and
                            // onLoadMore can fetch pages 2 and 3 before stopping. Each response
                            // overwrites max, so the latest page decides.
                            max = page.length();
                            // jArr gathers the rows of every page loaded so far, in order.
                            if (jArr == null) jArr = new JSONArray();
                            // Rows are appended in order. If page 1 brings 10 rows and page 2
                            // brings 8, jArr holds 18 after the second response, with page 1's
                            // rows first. Nothing here removes repeats, so a page fetched twice
                            // adds its rows twice.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                jArr.put(jsonArray.getJSONObject(i));
                            }
                            System.out.println("Print new jsonArray length" + jsonArray.length());
                            System.out.println("Print new jsonArray Tab13"+jsonArray);
                            // A fresh adapter over the whole accumulated array replaces the old
                            // one on every page. The listing path is the only caller that passes
                            // true as the last argument.
                            mAdapter = new Tab13Adapter(Tab13Activity.this, jArr, mRecyclerView, Tab13Activity.this, true);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            mRecyclerView.setAdapter(mAdapter);
                        } catch (JSONException e) {
                            ToastClass.show(Tab13Activity.this,"Data not found");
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
     * Free-text search from the search box. It posts {"search": query} for page 1 of the property
     * search endpoint and, when the result status is "1", replaces the list with the returned
     * rows. It does not change jArr, index or max, so the accumulated listing is not shown again
     * until closing the search box reloads it.
     */
    private void showsearchinfo(String query) {
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result"+query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The search asks for the first page, whatever page the listing has reached.
        AndroidNetworking.post(StaticData.website_new+StaticData.search_property+1)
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
                            // "result" and its "Message" are read before the status is checked. A
                            // response missing either one throws JSONException, which is only
                            // printed, so the previous list stays on screen with no toast, even if
                            // the status would have been "1".
                            JSONObject result = response.getJSONObject("result");
                            String message = result.getString("Message");
                            // The status must read as the text "1" to count as success. Any other
                            // value shows the server's Message in a toast and leaves the list
                            // unchanged.
                            if (result.getString("status").equals("1")) {
                                JSONArray jsonArray= response.getJSONArray("data");
                                // Only this search path installs a new LinearLayoutManager before
                                // swapping the adapter. The popup searches keep the existing one.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(Tab13Activity.this));
                                mAdapter = new Tab13Adapter(Tab13Activity.this,jsonArray,mRecyclerView,Tab13Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab13Activity.this,message);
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
     * Keyword search used by the filter popups. It sends the same request to the same endpoint and
     * page as showsearchinfo and handles the response the same way, but it keeps the current
     * layout manager. Callers pass either a label read from a string array or a hard-coded
     * keyword, and the text is sent exactly as given.
     */
    private void showsearchinfo_new(String query) {
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result"+query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(StaticData.website_new+StaticData.search_property+1)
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
                            JSONObject result = response.getJSONObject("result");
                            String message = result.getString("Message");
                            // Status "1" replaces the list with the search rows. jArr still holds
                            // the listing pages underneath, untouched.
                            if (result.getString("status").equals("1")) {
                                JSONArray jsonArray= response.getJSONArray("data");
                                mAdapter = new Tab13Adapter(Tab13Activity.this,jsonArray,mRecyclerView,Tab13Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab13Activity.this,message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e)
                        {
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
     * Inflates R.menu.menu and connects the support-library SearchView on its action_search item
     * to the searchable configuration SearchManager reports for this activity. This view is
     * separate from the layout's platform SearchView, the one the query listener in onCreate
     * drives. The menu belongs to the action bar, which onCreate hides.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        SearchManager searchManager = (SearchManager) getSystemService(SEARCH_SERVICE);
        android.support.v7.widget.SearchView searchView = (android.support.v7.widget.SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        return true;
    }
    /**
     * First filter popup. Eight rows are labelled from find_agent_popup_text1 to 8, and rows two
     * to eight each load their own string array into the hidden list when tapped. Choosing a list
     * item runs a keyword search for that text, writes it under the first header and closes the
     * popup. The view is inflated with a null parent, so the popup layout's root size attributes
     * are dropped and the PopupWindow's sizes apply.
     */
    private void showPopup(View v) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup=(ListView)popupView.findViewById(R.id.listview_popup);
        // The list starts hidden and appears only after a row has filled it, so the popup first
        // shows just the eight row labels.
        listview_popup.setVisibility(View.GONE);
        LinearLayout linearlayout1=(LinearLayout)popupView.findViewById(R.id.linearlayout1);
        LinearLayout linearlayout2=(LinearLayout)popupView.findViewById(R.id.linearlayout2);
        LinearLayout linearlayout3=(LinearLayout)popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4=(LinearLayout)popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5=(LinearLayout)popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6=(LinearLayout)popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7=(LinearLayout)popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8=(LinearLayout)popupView.findViewById(R.id.linearlayout8);
        TextView textView1=(TextView)popupView.findViewById(R.id.textView11);
        TextView textView2=(TextView)popupView.findViewById(R.id.textView12);
        TextView textView3=(TextView)popupView.findViewById(R.id.textView13);
        TextView textView4=(TextView)popupView.findViewById(R.id.textView14);
        TextView textView5=(TextView)popupView.findViewById(R.id.textView15);
        TextView textView6=(TextView)popupView.findViewById(R.id.textView16);
        TextView textView7=(TextView)popupView.findViewById(R.id.textView17);
        TextView textView8=(TextView)popupView.findViewById(R.id.textView18);
        textView1.setText(getResources().getString(R.string.find_agent_popup_text1));
        textView2.setText(getResources().getString(R.string.find_agent_popup_text2));
        textView3.setText(getResources().getString(R.string.find_agent_popup_text3));
        textView4.setText(getResources().getString(R.string.find_agent_popup_text4));
        textView5.setText(getResources().getString(R.string.find_agent_popup_text5));
        textView6.setText(getResources().getString(R.string.find_agent_popup_text6));
        textView7.setText(getResources().getString(R.string.find_agent_popup_text7));
        textView8.setText(getResources().getString(R.string.find_agent_popup_text8));
        // Rows four to eight are made visible explicitly, whatever the popup layout sets by
        // default, because this popup uses all eight rows.
        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        linearlayout8.setVisibility(View.VISIBLE);
        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });
        // Each row installs a new ArrayAdapter over its own resource array. Tapping a different
        // row replaces the list contents rather than adding to them, so the list shows only the
        // last tapped row's entries.
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(Tab13Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text2));
                listview_popup.setAdapter(adapter1);
            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(Tab13Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text3));
                listview_popup.setAdapter(adapter1);
            }
        });
        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(Tab13Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text4));
                listview_popup.setAdapter(adapter1);
            }
        });
        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(Tab13Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text5));
                listview_popup.setAdapter(adapter1);
            }
        });
        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(Tab13Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text6));
                listview_popup.setAdapter(adapter1);
            }
        });
        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(Tab13Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text7));
                listview_popup.setAdapter(adapter1);
            }
        });
        popupView.findViewById(R.id.linearlayout8).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(Tab13Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text8));
                listview_popup.setAdapter(adapter1);
            }
        });
        // The chosen text is read back through the list's adapter, so it is the exact string from
        // whichever array the last tapped row loaded. The search request starts before the popup
        // is dismissed, and its response replaces the list after the popup has closed.
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedFromList =(String) (listview_popup.getItemAtPosition(position));
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                textview_tab11_search_tab.setText(selectedFromList);
                System.out.println("selectedFromList:::::"+selectedFromList);
                popupWindow.dismiss();
            }
        });
        // The popup is focusable so it takes touch and key input. Together with the background
        // drawable and the outside-touchable flag, a tap outside the popup closes it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // The width is then fixed at 750 pixels, replacing the WRAP_CONTENT width passed to the
        // constructor; the height still wraps its content.
        popupWindow.setWidth(750);
        popupWindow.showAsDropDown(v);
    }
    /**
     * Second filter popup, for price. It uses the same popup layout, keeps rows one to three with
     * labels from tab12_dropdown2_text1 to 3, and hides the rest. Rows two and three load the two
     * price arrays. A chosen entry that matches a known price band becomes a range expression for
     * the rent-price or sale-price endpoint; any other entry goes to the keyword search.
     */
    private void showPopup2(View v) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup=(ListView)popupView.findViewById(R.id.listview_popup);
        listview_popup.setVisibility(View.GONE);
        LinearLayout linearlayout1=(LinearLayout)popupView.findViewById(R.id.linearlayout1);
        LinearLayout linearlayout2=(LinearLayout)popupView.findViewById(R.id.linearlayout2);
        LinearLayout linearlayout3=(LinearLayout)popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4=(LinearLayout)popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5=(LinearLayout)popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6=(LinearLayout)popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7=(LinearLayout)popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8=(LinearLayout)popupView.findViewById(R.id.linearlayout8);
        TextView textView1=(TextView)popupView.findViewById(R.id.textView11);
        TextView textView2=(TextView)popupView.findViewById(R.id.textView12);
        TextView textView3=(TextView)popupView.findViewById(R.id.textView13);
        textView1.setText(getResources().getString(R.string.tab12_dropdown2_text1));
        textView2.setText(getResources().getString(R.string.tab12_dropdown2_text2));
        textView3.setText(getResources().getString(R.string.tab12_dropdown2_text3));
        // Rows four to eight are hidden, so only the three price rows show. This popup attaches no
        // handler to row one.
        linearlayout4.setVisibility(View.GONE);
        linearlayout5.setVisibility(View.GONE);
        linearlayout6.setVisibility(View.GONE);
        linearlayout7.setVisibility(View.GONE);
        linearlayout8.setVisibility(View.GONE);
        // Row two loads tab12_dropdown2_text1_array1 and row three loads
        // tab12_dropdown2_text2_array2 into the list. The item handler below decides from the text
        // alone which endpoint to use.
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(Tab13Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text1_array1));
                listview_popup.setAdapter(adapter1);
            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(Tab13Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text2_array2));
                listview_popup.setAdapter(adapter1);
            }
        });
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String selectedFromList =(String) (listview_popup.getItemAtPosition(position));
                System.out.println("Print Tab14Activity selected"+selectedFromList);
                // map the selected price label to a range expression for the price search
                if (selectedFromList.equalsIgnoreCase("5000元以下")) {
                    // The first six bands in this chain go to showsearchinfo_rent_price and the
                    // next five go to showsearchinfo_sellprice. For example, "10000-15000元" posts
                    // {"search": "BETWEEN 10000 AND 15000"} to search_rent_price. A band matches
                    // only when the whole label is equal to the literal here, ignoring case, so
                    // any difference in wording sends the text down the keyword branch instead.
                    String selectedssss="BETWEEN 0 AND 4999";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("5000-10000元")) {
                    String selectedssss="BETWEEN 5000 AND 10000";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("10000-15000元")) {
                    String selectedssss="BETWEEN 10000 AND 15000";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("15000-20000元")) {
                    String selectedssss="BETWEEN 15000 AND 20000";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("20000-40000元")) {
                    String selectedssss="BETWEEN 20000 AND 40000";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                } else if (selectedFromList.equalsIgnoreCase("40000元以上")) {
                    // The open-ended top rent band sends a comparison, ">= 40000", instead of a
                    // BETWEEN range.
                    String selectedssss=">= 40000";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }else if (selectedFromList.equalsIgnoreCase("200萬以下")) {
                    // Sale bands take their numbers straight from the label. "200-400萬" sends
                    // "BETWEEN 200 AND 400", and the top band "2000萬以上" sends ">= 2000".
                    String selectedssss="BETWEEN 0 AND 200";
                    showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }else if (selectedFromList.equalsIgnoreCase("200-400萬")) {
                    String selectedssss="BETWEEN 200 AND 400";
                    showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }else if (selectedFromList.equalsIgnoreCase("400-800萬")) {
                    String selectedssss="BETWEEN 400 AND 800";
                    showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }else if (selectedFromList.equalsIgnoreCase("800-2000萬")) {
                    String selectedssss="BETWEEN 800 AND 2000";
                    showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }else if (selectedFromList.equalsIgnoreCase("2000萬以上")) {
                    String selectedssss=">= 2000";
                    showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+selectedssss);
                    listview_popup.setVisibility(View.GONE);
                }else {
                    // Any label not listed above is sent unchanged to the keyword search, the same
                    // way popup one sends its choices.
                    showsearchinfo_new(selectedFromList);
                    listview_popup.setVisibility(View.GONE);
                }
                // The second header shows the chosen label whichever search it started. The popup
                // is then closed through the shared field.
                textview_tab12_search_tab.setText(selectedFromList);
                popupWindow.dismiss();
            }
        });
        // Built the same way as popup one: focusable, closed by an outside tap, 750 pixels wide
        // and anchored under the tapped header.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
    /**
     * Rent-price search. It posts the range expression as {"search": query} to search_rent_price.
     * Unlike the keyword searches, no page number is appended to the URL. The response is handled
     * as in showsearchinfo_new: status "1" replaces the list, and anything else shows the Message
     * in a toast.
     */
    private void showsearchinfo_rent_price(String query) {
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result"+query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(StaticData.website_new+StaticData.search_rent_price)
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
                            JSONObject result = response.getJSONObject("result");
                            String message = result.getString("Message");
                            // On success the adapter is rebuilt over the returned rows alone.
                            // jArr, index and max keep their listing values.
                            if (result.getString("status").equals("1")) {
                                JSONArray jsonArray= response.getJSONArray("data");
                                mAdapter = new Tab13Adapter(Tab13Activity.this,jsonArray,mRecyclerView,Tab13Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab13Activity.this,message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e)
                        {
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
     * Sale-price search. It works exactly like showsearchinfo_rent_price but posts to
     * search_sale_price, so the two differ only in the endpoint that reads the range expression.
     */
    private void showsearchinfo_sellprice(String query) {
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result"+query);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AndroidNetworking.post(StaticData.website_new+StaticData.search_sale_price)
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
                            JSONObject result = response.getJSONObject("result");
                            String message = result.getString("Message");
                            // As on the rent path, a missing "result" or "Message" ends in a
                            // printed JSONException with the old list left on screen.
                            if (result.getString("status").equals("1")) {
                                JSONArray jsonArray= response.getJSONArray("data");
                                mAdapter = new Tab13Adapter(Tab13Activity.this,jsonArray,mRecyclerView,Tab13Activity.this,false);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(Tab13Activity.this,message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e)
                        {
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
     * Third filter popup, for property category. Seven rows are labelled from
     * tab12_dropdown3_text1 to 7, and each row is tied to a fixed keyword. Tapping a row searches
     * that keyword, shows it under the third header and closes the popup. The keyword sent is the
     * literal in each handler, not the row's displayed resource text, so the two must be kept in
     * step by hand.
     */
    private void showPopup3(View v) {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup=(ListView)popupView.findViewById(R.id.listview_popup3);
        listview_popup.setVisibility(View.GONE);
        LinearLayout linearlayout1=(LinearLayout)popupView.findViewById(R.id.linearlayout1);
        LinearLayout linearlayout2=(LinearLayout)popupView.findViewById(R.id.linearlayout2);
        LinearLayout linearlayout3=(LinearLayout)popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4=(LinearLayout)popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5=(LinearLayout)popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6=(LinearLayout)popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7=(LinearLayout)popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8=(LinearLayout)popupView.findViewById(R.id.linearlayout8);
        TextView textView1=(TextView)popupView.findViewById(R.id.textView11);
        TextView textView2=(TextView)popupView.findViewById(R.id.textView12);
        TextView textView3=(TextView)popupView.findViewById(R.id.textView13);
        TextView textView4=(TextView)popupView.findViewById(R.id.textView14);
        TextView textView5=(TextView)popupView.findViewById(R.id.textView15);
        TextView textView6=(TextView)popupView.findViewById(R.id.textView16);
        TextView textView7=(TextView)popupView.findViewById(R.id.textView17);
        textView1.setText(getResources().getString(R.string.tab12_dropdown3_text1));
        textView2.setText(getResources().getString(R.string.tab12_dropdown3_text2));
        textView3.setText(getResources().getString(R.string.tab12_dropdown3_text3));
        textView4.setText(getResources().getString(R.string.tab12_dropdown3_text4));
        textView5.setText(getResources().getString(R.string.tab12_dropdown3_text5));
        textView6.setText(getResources().getString(R.string.tab12_dropdown3_text6));
        textView7.setText(getResources().getString(R.string.tab12_dropdown3_text7));
        // Rows four to seven are shown and row eight is hidden, which leaves seven category rows.
        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        linearlayout8.setVisibility(View.GONE);
        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Row one is handled like the others: its literal is searched as a keyword and
                // shown as the header label. It does not reload the unfiltered listing.
                showsearchinfo_new("不限");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("不限");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each row runs the same three steps in order: start the search, hide the list,
                // and write the same literal under the third header. Then it dismisses the popup
                // through the shared field.
                showsearchinfo_new("住宅");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("住宅");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showsearchinfo_new("寫字樓");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("寫字樓");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showsearchinfo_new("商舖");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("商舖");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showsearchinfo_new("工業");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("工業");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showsearchinfo_new("車位");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("車位");
                popupWindow.dismiss();
            }
        });
        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showsearchinfo_new("別墅");
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("別墅");
                popupWindow.dismiss();
            }
        });
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Unlike popup one, choosing an item from this list does not change the third
                // header's label.
                String selectedFromList =(String) (listview_popup.getItemAtPosition(position));
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                popupWindow.dismiss();
                System.out.println("String selected" + selectedFromList);
                System.out.println("Print popup");
            }
        });
        // This popup fills the window in both directions and gets no setWidth call, unlike the
        // 750-pixel popups one and two.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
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
     * Tick-box filter panel built from popup_tick_layout. It has four headings with 6, 7, 5 and 8
     * rows, and each row toggles its own tick when tapped. Each row's ticked state is a string tag
     * on a holder view, textview_popup_tick_window1 to 26, numbered straight through the headings.
     * Every call inflates a new view, so ticks from an earlier opening are not carried over.
     * Search opens Activity_SearchOption1 with one heading-one label; cancel clears the look of
     * every tick and keeps the panel open.
     */
    private void showPopup4(View v)
    {
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup_tick_layout, null);

        // Heading one's six row containers. Each is paired by position with a tick image below and
        // with holders 1 to 6.
        LinearLayout linear_popup_tick_window_heading1_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text1);
        LinearLayout linear_popup_tick_window_heading1_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text2);
        LinearLayout linear_popup_tick_window_heading1_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text3);
        LinearLayout linear_popup_tick_window_heading1_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text4);
        LinearLayout linear_popup_tick_window_heading1_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text5);
        LinearLayout linear_popup_tick_window_heading1_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text6);

        ImageView imageview_popup_tick_window_heading1_img1= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img1);
        ImageView imageview_popup_tick_window_heading1_img2= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img2);
        ImageView imageview_popup_tick_window_heading1_img3= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img3);
        ImageView imageview_popup_tick_window_heading1_img4= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img4);
        ImageView imageview_popup_tick_window_heading1_img5= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img5);
        ImageView imageview_popup_tick_window_heading1_img6= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img6);

        // Heading two's seven rows pair with holders 7 to 13.
        LinearLayout linear_popup_tick_window_heading2_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text1);
        LinearLayout linear_popup_tick_window_heading2_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text2);
        LinearLayout linear_popup_tick_window_heading2_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text3);
        LinearLayout linear_popup_tick_window_heading2_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text4);
        LinearLayout linear_popup_tick_window_heading2_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text5);
        LinearLayout linear_popup_tick_window_heading2_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text6);
        LinearLayout linear_popup_tick_window_heading2_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text7);

        ImageView imageview_popup_tick_window_heading2_img1= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img1);
        ImageView imageview_popup_tick_window_heading2_img2= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img2);
        ImageView imageview_popup_tick_window_heading2_img3= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img3);
        ImageView imageview_popup_tick_window_heading2_img4= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img4);
        ImageView imageview_popup_tick_window_heading2_img5= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img5);
        ImageView imageview_popup_tick_window_heading2_img6= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img6);
        ImageView imageview_popup_tick_window_heading2_img7= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img7);

        // Heading three's five rows pair with holders 14 to 18.
        LinearLayout linear_popup_tick_window_heading3_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text1);
        LinearLayout linear_popup_tick_window_heading3_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text2);
        LinearLayout linear_popup_tick_window_heading3_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text3);
        LinearLayout linear_popup_tick_window_heading3_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text4);
        LinearLayout linear_popup_tick_window_heading3_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text5);

        ImageView imageview_popup_tick_window_heading3_img1= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img1);
        ImageView imageview_popup_tick_window_heading3_img2= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img2);
        ImageView imageview_popup_tick_window_heading3_img3= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img3);
        ImageView imageview_popup_tick_window_heading3_img4= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img4);
        ImageView imageview_popup_tick_window_heading3_img5= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img5);

        // Heading four's eight rows pair with holders 19 to 26.
        LinearLayout linear_popup_tick_window_heading4_text1= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text1);
        LinearLayout linear_popup_tick_window_heading4_text2= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text2);
        LinearLayout linear_popup_tick_window_heading4_text3= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text3);
        LinearLayout linear_popup_tick_window_heading4_text4= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text4);
        LinearLayout linear_popup_tick_window_heading4_text5= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text5);
        LinearLayout linear_popup_tick_window_heading4_text6= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text6);
        LinearLayout linear_popup_tick_window_heading4_text7= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text7);
        LinearLayout linear_popup_tick_window_heading4_text8= (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text8);

        ImageView imageview_popup_tick_window_heading4_img1= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img1);
        ImageView imageview_popup_tick_window_heading4_img2= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img2);
        ImageView imageview_popup_tick_window_heading4_img3= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img3);
        ImageView imageview_popup_tick_window_heading4_img4= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img4);
        ImageView imageview_popup_tick_window_heading4_img5= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img5);
        ImageView imageview_popup_tick_window_heading4_img6= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img6);
        ImageView imageview_popup_tick_window_heading4_img7= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img7);
        ImageView imageview_popup_tick_window_heading4_img8= (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img8);
//popup text
        final TextView textview_heading1_text1=(TextView) popupView.findViewById(R.id.textview_heading1_text1);
        final TextView textview_heading1_text2=(TextView) popupView.findViewById(R.id.textview_heading1_text2);
        final TextView textview_heading1_text3=(TextView) popupView.findViewById(R.id.textview_heading1_text3);
        final TextView textview_heading1_text4=(TextView) popupView.findViewById(R.id.textview_heading1_text4);
        final TextView textview_heading1_text5=(TextView) popupView.findViewById(R.id.textview_heading1_text5);
        final TextView textview_heading1_text6=(TextView) popupView.findViewById(R.id.textview_heading1_text6);

        // Label views for headings two to four are looked up here, but only heading one's labels
        // are read later, by the search button.
        TextView textview_heading2_text1=(TextView) popupView.findViewById(R.id.textview_heading2_text1);
        TextView textview_heading2_text2=(TextView) popupView.findViewById(R.id.textview_heading2_text2);
        TextView textview_heading2_text3=(TextView) popupView.findViewById(R.id.textview_heading2_text3);
        TextView textview_heading2_text4=(TextView) popupView.findViewById(R.id.textview_heading2_text4);
        TextView textview_heading2_text5=(TextView) popupView.findViewById(R.id.textview_heading2_text5);
        TextView textview_heading2_text6=(TextView) popupView.findViewById(R.id.textview_heading2_text6);
        TextView textview_heading2_text7=(TextView) popupView.findViewById(R.id.textview_heading2_text7);

        TextView textview_heading3_text1=(TextView) popupView.findViewById(R.id.textview_heading3_text1);
        TextView textview_heading3_text2=(TextView) popupView.findViewById(R.id.textview_heading3_text2);
        TextView textview_heading3_text3=(TextView) popupView.findViewById(R.id.textview_heading3_text3);
        TextView textview_heading3_text4=(TextView) popupView.findViewById(R.id.textview_heading3_text4);
        TextView textview_heading3_text5=(TextView) popupView.findViewById(R.id.textview_heading3_text5);

        TextView textview_heading4_text1=(TextView) popupView.findViewById(R.id.textview_heading4_text1);
        TextView textview_heading4_text2=(TextView) popupView.findViewById(R.id.textview_heading4_text2);
        TextView textview_heading4_text3=(TextView) popupView.findViewById(R.id.textview_heading4_text3);
        TextView textview_heading4_text4=(TextView) popupView.findViewById(R.id.textview_heading4_text4);
        TextView textview_heading4_text5=(TextView) popupView.findViewById(R.id.textview_heading4_text5);
        TextView textview_heading4_text6=(TextView) popupView.findViewById(R.id.textview_heading4_text6);
        TextView textview_heading4_text7=(TextView) popupView.findViewById(R.id.textview_heading4_text7);
        TextView textview_heading4_text8=(TextView) popupView.findViewById(R.id.textview_heading4_text8);

        // The two buttons act only on this panel: search opens the next screen and cancel clears
        // the ticks.
        Button btn_search=(Button)popupView.findViewById(R.id.popup_window_search);
        Button btn_cancel=(Button)popupView.findViewById(R.id.popup_window_cancel);

        linear_popup_tick_window_heading1_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                textview_heading1_text1.getText().toString();
                // A holder tag of "0" marks the row as ticked. Tapping a ticked row sets the
                // untick background, hides the image and stores "1"; any other tag ticks the row,
                // shows the image and stores "0". The tag must already be set in the layout,
                // because getTag() is called on it directly and a missing tag throws a
                // NullPointerException on the first tap.
                if (popupView.findViewById(R.id.textview_popup_tick_window1).getTag().equals("0"))
                {
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);
                    popupView.findViewById(R.id.textview_popup_tick_window1).setTag("1");
                }
                else
                {
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.textview_popup_tick_window1).setTag("0");
                }
            }
        });
        linear_popup_tick_window_heading1_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                textview_heading1_text2.getText().toString();
                // Same toggle for heading one row two, on holder 2. The tag and the image
                // visibility change together, which keeps them in agreement for the search button.
                if (popupView.findViewById(R.id.textview_popup_tick_window2).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading1_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                textview_heading1_text3.getText().toString();
                if (popupView.findViewById(R.id.textview_popup_tick_window3).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading1_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Rows four to six of heading one follow the same pattern on holders 4, 5 and 6.
                if (popupView.findViewById(R.id.textview_popup_tick_window4).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading1_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window5).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading1_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window6).getTag().equals("0"))
                {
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
        //heading second
        linear_popup_tick_window_heading2_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Heading two row one uses holder 7, the number after heading one's six. The
                // offset carries on, so heading two row n uses holder 6 + n; row seven uses holder
                // 13.
                if (popupView.findViewById(R.id.textview_popup_tick_window7).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading2_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window8).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading2_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window9).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading2_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window10).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading2_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window11).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading2_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window12).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading2_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window13).getTag().equals("0"))
                {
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
        //heading 3
        linear_popup_tick_window_heading3_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Heading three row n uses holder 13 + n. Row one here uses 14 and row five uses
                // 18.
                if (popupView.findViewById(R.id.textview_popup_tick_window14).getTag().equals("0"))
                {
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

        linear_popup_tick_window_heading3_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window15).getTag().equals("0"))
                {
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

        linear_popup_tick_window_heading3_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window16).getTag().equals("0"))
                {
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

        linear_popup_tick_window_heading3_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window17).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading3_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window18).getTag().equals("0"))
                {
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
        //Heading4
        linear_popup_tick_window_heading4_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Heading four row n uses holder 18 + n. Row one uses 19 and row eight uses 26,
                // the last holder.
                if (popupView.findViewById(R.id.textview_popup_tick_window19).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading4_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window20).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0"))
                {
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

        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0"))
                {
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

        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0"))
                {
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

        linear_popup_tick_window_heading4_text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window23).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading4_text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window24).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading4_text7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window25).getTag().equals("0"))
                {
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
        linear_popup_tick_window_heading4_text8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                if (popupView.findViewById(R.id.textview_popup_tick_window26).getTag().equals("0"))
                {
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
        // Search sends the ticked heading-one label.
        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Starts empty, so if no heading-one row is ticked, the extra sent is the empty
                // string.
                String string_All="";
                String[] textvalue={textview_heading1_text1.getText().toString(),
                        textview_heading1_text2.getText().toString(),
                        textview_heading1_text3.getText().toString(),
                        textview_heading1_text4.getText().toString(),
                        textview_heading1_text5.getText().toString(),
                        textview_heading1_text6.getText().toString()
                };
                // The image ids are in the same order as the labels, so index i pairs row i's
                // label with row i's tick image.
                int[] tickImageIds = {R.id.imageview_popup_tick_window_heading1_img1, R.id.imageview_popup_tick_window_heading1_img2, R.id.imageview_popup_tick_window_heading1_img3,
                        R.id.imageview_popup_tick_window_heading1_img4, R.id.imageview_popup_tick_window_heading1_img5, R.id.imageview_popup_tick_window_heading1_img6};
                // Later rows overwrite earlier ones. With rows 2 and 5 ticked, string_All ends as
                // row 5's label, so one label at most is sent however many are ticked. The check
                // reads image visibility, not the holder tags.
                for(int i=0;i<textvalue.length;i++)
                {
                    // the ticked entry's label (its tick image shown)
                    if (popupView.findViewById(tickImageIds[i]).getVisibility() == View.VISIBLE) string_All=textvalue[i];
                    System.out.println("Print i and s value"+ i + " element is  " + string_All);
                }
                // The label travels as the "selectedFromList" extra. The popup is not dismissed
                // here and remains behind the new activity.
                Intent intent=new Intent(getApplicationContext(),Activity_SearchOption1.class);
                intent.putExtra("selectedFromList",string_All);
                startActivity(intent);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // Resets all 26 rows to the untick background and hides every tick image; the
                // panel stays open. Because the search button reads image visibility, pressing
                // search right after cancel sends an empty label.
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

        // Full-window popup anchored under the fourth header, like popup three.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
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
     * Fetches the next listing page while index is below max. With max 3 and index 1, two calls
     * load pages 2 and 3, and a third call does nothing. Before the first response max is 0, so
     * these calls are ignored.
     */
    @Override
    public void onLoadMore() {
        if (index < max) {
            index++;
            getAllPropertyDta();
        }
    }
    /**
     * Gives the screen being returned to no enter animation and fades this screen out. It runs for
     * both the system back key and the layout's back image.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(0, android.R.anim.fade_out);
    }
    /**
     * Runs when the user comes back from another activity, such as Tab15Activity or
     * Activity_SearchOption1. It re-reads the font size so a change made elsewhere applies here,
     * and clears the search text without submitting it (the false argument). The list itself is
     * not reloaded.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference,
                MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
        search.setQuery("", false);
    }
    /**
     * Makes the search view non-focusable each time the screen comes to the front, including the
     * first start after onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        search.setFocusable(false);
    }
}
