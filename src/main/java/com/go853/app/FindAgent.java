/*
 * Shows a list of agents and lets the user search it. On creation it styles the search box,
 * applies the stored font size and fetches the full list with a GET, shown through
 * FindAgentAdapter. Submitting a query posts it with the page number index and swaps in a
 * Tab13Adapter over jArr, which gathers the rows of every page of that query. onLoadMore raises
 * index and repeats the post with the saved query. A dropdown opens a popup of category rows whose
 * option lists lead to Activity_SearchOption1 with the chosen text.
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
import android.view.ViewGroup;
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
import com.go853.app.adapters.FindAgentAdapter;
import com.go853.app.adapters.Tab13Adapter;
import com.go853.app.utils.DividerItemDecoration;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is also the OnLoadMoreListener, and its onLoadMore fetches the next page of the
 * current search.
 */
public class FindAgent extends AppCompatActivity implements OnLoadMoreListener {
    /**
     * Name of the preferences file; FirstMainIconsFragment reads the same "mypref" file for the
     * font size.
     */
    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    ActionBar actionBar;
    /**
     * Kept as a field so the list's item click handler, built before the popup exists, can dismiss
     * it.
     */
    private PopupWindow popupWindow;
    SearchView search;
    private ProgressBarHandler progressBarHandler;
    private RecyclerView mRecyclerView;
    /**
     * Starts as an empty FindAgentAdapter and is replaced by each load rather than updated: a
     * FindAgentAdapter for the full list, a Tab13Adapter for search results.
     */
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /** The latest search, the page of its results last asked for, and the rows of its pages so far. */
    String query;
    int index = 1;
    JSONArray jArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_agents);

        // Shows the up arrow; a tap on it arrives in onOptionsItemSelected as android.R.id.home.
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();

        // The font size comes from the "fontsize" preference, 12 when unset, and is applied to the
        // whole window root; onRestart repeats this.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        // Tapping the dropdown row builds and shows a new popup anchored under that row.
        findViewById(R.id.linear_layout_dropdown).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        search = (SearchView) findViewById(R.id.searchView);

        progressBarHandler = new ProgressBarHandler(this);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        // An empty adapter is set at once so the list has an adapter before the network reply
        // arrives.
        mAdapter = new FindAgentAdapter(this, new JSONArray());
        mRecyclerView.setAdapter(mAdapter);

        // The platform SearchView's inner text field and close button are looked up by their
        // android ids because SearchView does not expose them directly; the text is made black and
        // the close icon replaced.
        int id = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) search.findViewById(id);
        textView.setTextColor(Color.BLACK);

        int closeButtonId = getResources().getIdentifier("android:id/search_close_btn", null, null);
        ImageView closeButtonImage = (ImageView) search.findViewById(closeButtonId);
        closeButtonImage.setImageResource(R.mipmap.ic_close_black);

        // The hint is built from HTML so it shows in black; the string resource text is wrapped in
        // a font tag.
        String myString = "<font color = #000000>" + getResources().getString(R.string.search_box) + "</font>";
        search.setQueryHint(Html.fromHtml(myString));
        search.setFocusable(true);

        // The query listener is installed only on API 11 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    index = 1;   // a new search starts at its first page
                    showsearchinfo(query);
                    // Returning false tells SearchView the submit was not fully handled, so it
                    // still carries out its default action.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
        }

        // Runs once per creation; onRestart does not reload the list.
        getAllPropertyDta();
    }

    /**
     * Fetches every agent with a GET and shows the response's "data" array. If "data" is missing,
     * the JSONException is printed and the empty adapter stays. On a network error only the
     * progress bar is hidden.
     */
    private void getAllPropertyDta() {
        progressBarHandler.show();
        AndroidNetworking.get(StaticData.website + "find_agent_detail.php")
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Search By Low Price response" + response);
                        progressBarHandler.hide();
                        try {
                            JSONArray jsonArray = response.getJSONArray("data");
                            System.out.println("Print new jsonArray" + jsonArray);
                            // A new adapter is built over the received array instead of feeding
                            // the old one.
                            mAdapter = new FindAgentAdapter(FindAgent.this, jsonArray);
                            mRecyclerView.setAdapter(mAdapter);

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
     * Posts the query as the JSON body {"search": query} to the search URL with index appended as
     * the page number; for example, index 3 gives search_property followed by "3". The query is
     * saved so onLoadMore can ask for the next page of the same search.
     */
    private void showsearchinfo(String query) {
        this.query = query;
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search", query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(StaticData.website + StaticData.search_property + index)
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
                            // Status and message sit under "result", while the rows are in the
                            // top-level "data" array; a missing key ends the handler through
                            // JSONException with nothing changed.
                            JSONObject data = response.getJSONObject("result");
                            String message = data.getString("Message");

                            // Only status "1" adds rows; any other status just shows the server's
                            // message.
                            if (data.getString("status").equals("1")) {
                                ToastClass.show(FindAgent.this, message);

                                JSONArray jsonArray = response.getJSONArray("data");
                                System.out.println("Tab Search" + jsonArray);
                                // load more adds the next page below the rows already shown
                                if (index == 1) jArr = new JSONArray();
                                // Example: page 1 with 10 rows makes jArr 10 long, and page 2 with
                                // 10 more appends them for 20, in server order.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    jArr.put(jsonArray.getJSONObject(i));
                                }
                                // A fresh layout manager and a new Tab13Adapter over the whole
                                // jArr are set for every page, so the list is rebuilt from all
                                // rows gathered so far.
                                mRecyclerView.setLayoutManager(new LinearLayoutManager(FindAgent.this));
                                mAdapter = new Tab13Adapter(FindAgent.this, jArr, mRecyclerView, FindAgent.this, true);
                                mRecyclerView.setAdapter(mAdapter);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                ToastClass.show(FindAgent.this, message);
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
     * Builds a fresh popup on each call. Rows 2 to 6 each fill the one shared list with their own
     * string array and reveal it; rows 7 and 8 have empty handlers and row 1 gets none. Picking an
     * item opens Activity_SearchOption1.
     */
    private void showPopup(View v) {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.popup, null);

        final ListView listview_popup = (ListView) popupView.findViewById(R.id.listview_popup);
        // The option list stays hidden until one of rows 2 to 6 is tapped.
        listview_popup.setVisibility(View.GONE);
        LinearLayout layout = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
        final LinearLayout linearlayout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
        final LinearLayout linearlayout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
        final LinearLayout linearlayout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
        final LinearLayout linearlayout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
        final LinearLayout linearlayout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
        final LinearLayout linearlayout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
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

        // Rows 4 to 8 are set visible explicitly, whatever their state in the popup layout.
        linearlayout4.setVisibility(View.VISIBLE);
        linearlayout5.setVisibility(View.VISIBLE);
        linearlayout6.setVisibility(View.VISIBLE);
        linearlayout7.setVisibility(View.VISIBLE);
        linearlayout8.setVisibility(View.VISIBLE);

        linearlayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                // Each tap sets a new ArrayAdapter, so the list shows only the options of the row
                // tapped last.
                ArrayAdapter<String> listViewAdapter = new ArrayAdapter<String>(FindAgent.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.find_agent_popup_text2_array));
                listview_popup.setAdapter(listViewAdapter);
            }
        });

        linearlayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> listViewAdapter = new ArrayAdapter<String>(FindAgent.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.find_agent_popup_text3_array));
                listview_popup.setAdapter(listViewAdapter);
            }
        });

        linearlayout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> listViewAdapter = new ArrayAdapter<String>(FindAgent.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.find_agent_popup_text4_array));
                listview_popup.setAdapter(listViewAdapter);
            }
        });

        linearlayout5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> listViewAdapter = new ArrayAdapter<String>(FindAgent.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.find_agent_popup_text5_array));
                listview_popup.setAdapter(listViewAdapter);
            }
        });

        linearlayout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter<String> listViewAdapter = new ArrayAdapter<String>(FindAgent.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.find_agent_popup_text6_array));
                listview_popup.setAdapter(listViewAdapter);
            }
        });

        linearlayout7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        linearlayout8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The chosen option's text is passed as the "selectedFromList" extra; the list is then
        // hidden again and the popup closed.
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent data = new Intent(getApplicationContext(), Activity_SearchOption1.class);
                String selectedFromList = (String) (listview_popup.getItemAtPosition(position));
                System.out.println("Print selectedFromList" + selectedFromList);
                data.putExtra("selectedFromList", selectedFromList);
                FindAgent.this.startActivity(data);
                listview_popup.setVisibility(View.GONE);
                // popupWindow is read at tap time, when it holds this popup, which is assigned
                // below before it is shown.
                popupWindow.dismiss();
            }
        });


        // The fourth argument makes the popup focusable, so it takes touches and the back key.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background is set so that touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        // The fixed width of 750 pixels overrides the WRAP_CONTENT width given above.
        popupWindow.setWidth(750);
        popupWindow.showAsDropDown(v);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }

    @Override
    public void onLoadMore() {
        index++;
        showsearchinfo(query);
    }


}
