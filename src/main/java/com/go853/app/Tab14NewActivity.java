/*
 * Shows a scrolling list of property rows fetched from the server one page at a time, and lets the
 * user narrow it with a free-text search box and four popups anchored under header cells. onCreate
 * wires up the views and requests page 1. onLoadMore, the OnLoadMoreListener callback, requests
 * each later page, and every page's rows are appended to jArr. Every search or filter posts a JSON
 * body of the form {"search": value}; when the reply's status is "1", the list is replaced by a
 * new Tab13Adapter over the returned "data" array. The field popupWindow always holds the most
 * recently opened popup, and the row handlers dismiss whichever popup that is.
 */
package com.go853.app;

import android.annotation.SuppressLint;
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.SearchView;
import android.widget.Spinner;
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
 * The activity hands itself to every Tab13Adapter it builds, both as the context argument and
 * again as a later argument. onLoadMore at the bottom of the class only fetches a page; it never
 * builds a view itself.
 */
public class Tab14NewActivity extends AppCompatActivity implements OnLoadMoreListener{
	
	/**
	 * Name of the private preference file that onCreate and onRestart read for the key "fontsize".
	 * Any screen that writes that key must use this same file name, or the change will not appear
	 * here.
	 */
	public static final String mypreference = "mypref";
	/**
	 * Re-fetched in onRestart, so a font size changed on another screen is picked up when the user
	 * comes back.
	 */
	private SharedPreferences sharedpreferences;

	 /**
	  * The one RecyclerView that shows browse pages, search results and filter results alike. Each
	  * of those paths swaps in its own adapter.
	  */
	 private RecyclerView mRecyclerView;
     /**
      * Replaced by a new Tab13Adapter on every successful response, so never keep a reference to
      * an older instance. The reference is only valid until the next reply arrives.
      */
     private RecyclerView.Adapter mAdapter;
     /**
      * Set once in onCreate. showsearchinfo later swaps in a fresh LinearLayoutManager of its own
      * without updating this field.
      */
     private RecyclerView.LayoutManager mLayoutManager;
     /**
      * The android.widget SearchView from the layout. It is a different object from the support
      * SearchView that onCreateOptionsMenu finds in the menu.
      */
     SearchView search;
     /**
      * Shown at the start of every request and hidden in both onResponse and onError, so each
      * request path must call hide on every exit.
      */
     private ProgressBarHandler progressBarHandler;
     
     /**
      * Holds only the popup opened last; each showPopup method overwrites it before calling
      * showAsDropDown. The row and item handlers read the field when they are tapped, not when
      * they are created.
      */
     private PopupWindow popupWindow;
     /**
      * Page number appended to the browse URL. It starts at 1, grows only in onLoadMore, and is
      * never reset anywhere in this class.
      */
     int index = 1;	
     /**
      * Count of entries in the "page" array of the latest browse response. It stays 0 until the
      * first reply arrives, so an early onLoadMore finds 1 < 0 false and requests nothing.
      */
     int max;
     /**
      * Rows of the most recent browse page only. Each response overwrites it, while jArr keeps the
      * running total.
      */
     JSONArray jsonArray;
     /**
      * Null until the first browse response is parsed successfully. After that it only ever grows;
      * rows are never removed or checked for duplicates.
      */
     JSONArray jArr;
     /**
      * The "page" array of the latest browse response. Only its length is used, to set max.
      */
     JSONArray page;
     
     /**
      * Text of the first three header cells, overwritten with the label the user picked in the
      * matching popup. They show the label, not the value sent to the server.
      */
     TextView textview_tab11_search_tab;
     TextView textview_tab12_search_tab;
     TextView textview_tab13_search_tab;
     
     private Spinner spinner_tab1,spinner_tab2,spinner_tab3,spinner_tab4;
     /**
      * Tapping this icon starts Tab15Activity. This screen is not finished, so Back returns here.
      */
     private ImageView imageview_map_small;
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before any findViewById below; every id looked up in
        // onCreate has to exist in activity_tab12.
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.activity_tab12);
        
        // The support action bar is hidden right away, so the back arrow drawn by the layout's
        // imageview_back is the visible way back. The up and home flags set next only take effect
        // if the bar is shown again.
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
       
        // The font size defaults to 12 when nothing is stored. It is applied after setContentView
        // so the inflated hierarchy exists. Popup contents inflated later are not under this root
        // when the call runs.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
		int size = sharedpreferences.getInt("fontsize", 12);
		FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
        
        // This calls onBackPressed instead of finish, so the fade-out transition in the override
        // below also applies to this button.
        findViewById(R.id.imageview_back).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });
        
        progressBarHandler = new ProgressBarHandler(this);
        
        imageview_map_small = (ImageView) findViewById(R.id.imageview_map_small);
        
        spinner_tab1 = (Spinner) findViewById(R.id.spinner_tab1);
		spinner_tab2 = (Spinner) findViewById(R.id.spinner_tab2);
		spinner_tab3 = (Spinner) findViewById(R.id.spinner_tab3);
		spinner_tab4 = (Spinner) findViewById(R.id.spinner_tab4);
		
		search = (SearchView) findViewById(R.id.searchView);
			    
			    // getIdentifier looks up the platform's internal id for the SearchView's text
			    // field and returns 0 if no such id exists. findViewById would then return null
			    // and setTextColor would throw, so this code relies on the platform widget
			    // containing that view.
			    int id = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
			    TextView textView = (TextView) search.findViewById(id);
			    textView.setTextColor(Color.BLACK);
			    
			    // The same lookup for the close button inside the SearchView. Its icon is replaced
			    // with a black one to match the black query text set just above.
			    int closeButton_search = getResources().getIdentifier("android:id/search_close_btn", null, null);
		         ImageView closeImage_search = (ImageView) search.findViewById(closeButton_search);
		         closeImage_search.setImageResource(R.mipmap.ic_close_black);
		         
			    // The hint is wrapped in an HTML font tag and parsed with Html.fromHtml, so it
			    // shows in black (#000000) instead of the widget's default hint color.
			    search.setQueryHint(Html.fromHtml("<font color = #000000>"+getResources().getString(R.string.search_box)+"</font>"));
			
		// The query listener is attached only on API level 11 and above. On anything older,
		// submitting a query does not reach showsearchinfo.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) 
		{
			search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(final String query) {
                showsearchinfo(query);
                
                return false;

            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
		
		}
	 
		textview_tab11_search_tab = (TextView)  findViewById(R.id.textview_tab11_search_tab);
		textview_tab12_search_tab = (TextView)  findViewById(R.id.textview_tab12_search_tab);
		textview_tab13_search_tab = (TextView)  findViewById(R.id.textview_tab13_search_tab);
		
		imageview_map_small.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			
				// The intent is built with the application context. Starting an activity this way
				// does not finish this screen, so Back returns here.
				Intent intent = new Intent(getApplicationContext(), Tab15Activity.class);
		        startActivity(intent);
				
			}
		});
		
		// Each of the four header cells opens its own popup. The tapped view v is passed along as
		// the anchor for showAsDropDown, so the popup appears directly below the cell that was
		// tapped.
		findViewById(R.id.layout_first).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showPopup( v);
            }
        }); 
		
		findViewById(R.id.layout_second).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	showPopup2( v);
            }
        }); 
		
		findViewById(R.id.layout_third).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	showPopup3( v);
            }
        });
		
		findViewById(R.id.layout_fourth).setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	showPopup4( v);
            }
        });
        
        // Setup order matters: the layout manager, animator and divider are attached before the
        // first adapter, and mRecyclerView has to be assigned before any response handler uses it.
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view11);
    	
    	mLayoutManager = new LinearLayoutManager(getApplicationContext());
        // Declares that the RecyclerView's own size does not depend on its contents, so adapter
        // changes do not trigger a full relayout of the view.
        mRecyclerView.setHasFixedSize(true);
       
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
       
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

       	// Starts with an empty placeholder adapter so the RecyclerView has an adapter before the
       	// first network reply arrives. getAllPropertyDta replaces it on success.
       	mAdapter = new Tab13Adapter(this,new JSONArray(),mRecyclerView,this,false);
           
        mRecyclerView.setAdapter(mAdapter);
        	// Requests page 1, since index starts at 1. Later pages come only through onLoadMore.
        	getAllPropertyDta();
        
    }
    
    /**
     * GETs StaticData.website_new + StaticData.business_tab1_icon4 + index. For example, index 3
     * appends the digit 3 to the path. On success it appends the page's "data" rows to jArr,
     * records the page count in max, and rebuilds the adapter over every row loaded so far. It
     * relies on index having been set by the caller: 1 from onCreate, or already incremented by
     * onLoadMore.
     */
    private void getAllPropertyDta(){
     	   
     	   progressBarHandler.show();
     	  // With setTag, requests with the tag "categories" can be cancelled as a group through
     	  // AndroidNetworking. HIGH priority puts the request ahead of the MEDIUM search posts
     	  // below.
     	  AndroidNetworking.get(StaticData.website_new+StaticData.business_tab1_icon4+index)
             .setTag("categories")
             .setPriority(Priority.HIGH)
             .build()
             .getAsJSONObject(new JSONObjectRequestListener() {
                 @Override
                 public void onResponse(JSONObject response) {
                                      
                     System.out.println("Search Residential_rental response"+response);
                     // The progress bar is hidden before parsing, so it disappears even when the
                     // JSON below throws.
                     progressBarHandler.hide();
                     
                     try {
                 		
                 		// If "data" or "page" is missing, a JSONException jumps straight to the
                 		// toast. jArr is only appended after both keys are read, so a failed reply
                 		// leaves jArr unchanged, and max is unchanged whenever "page" is missing.
                 		jsonArray = response.getJSONArray("data");
                 	
                 			page = response.getJSONArray("page");
                 			System.out.println("Print PageArray"+page);
                 			// Example: a "page" array with 4 entries gives max 4. onLoadMore then
                 			// fetches pages 2, 3 and 4 and stops once index reaches 4.
                 			max = page.length();
                 			// jArr gathers the rows of every page loaded so far, in order.
                 			if (jArr == null) jArr = new JSONArray();

                 			// Appends the rows in response order. If page 1 held 10 rows and page
                 			// 2 returns 10 more, jArr grows to 20 and page 2 occupies positions 10
                 			// to 19.
                 			for (int i = 0; i < jsonArray.length(); i++) 
                 			{
                 			    jArr.put(jsonArray.getJSONObject(i));
                 			}
                 		
                 		System.out.println("Print new jsonArray length"+jsonArray.length());
                 		System.out.println("Print new jsonArray Tab14"+jsonArray);
                 		
                 			// A new adapter over the full jArr is set on every page instead of
                 			// notifying the old one. Setting an adapter makes the RecyclerView
                 			// rebind all rows from scratch. The last argument here is true, while
                 			// the search and filter paths pass false.
                 			mAdapter = new Tab13Adapter(Tab14NewActivity.this,jArr,mRecyclerView,Tab14NewActivity.this,true);
                 			// Every successful browse reply makes the list visible. The search and
                 			// filter handlers below never change its visibility.
                 			mRecyclerView.setVisibility(View.VISIBLE);
         		        	mRecyclerView.setAdapter(mAdapter);
                 	   
                 		 }
                 		catch (JSONException e) {
              		      // Only JSON parsing failures reach this toast; network failures go to
              		      // onError, which just logs.
              		      ToastClass.show(Tab14NewActivity.this, "Data not found");
              		      e.printStackTrace();
              		      }
                     
                 }
                 @Override
                 public void onError(ANError error) {
                	 // A network error is only printed and the progress bar hidden. The list keeps
                	 // whatever it showed before.
                	 System.out.println(error);
                     progressBarHandler.hide();
                 }
             });
         
        }
    
    /**
     * Free-text search from the SearchView. It posts {"search": query} and, when the reply's
     * status is "1", replaces the list with the results. Unlike showsearchinfo_new, it also
     * installs a fresh LinearLayoutManager. jArr and index are not touched, so the browse state is
     * kept alongside the results.
     */
    private void showsearchinfo(final String query)
    {
    	progressBarHandler.show();
    	// The body has exactly one key, "search", holding the raw query text with no trimming or
    	// escaping beyond what JSONObject does.
    	JSONObject jsonObject = new JSONObject();
    	try {
    		
    		jsonObject.put("search", query);
    		System.out.println("Print Show result"+query);
    	
    	} catch (JSONException e) {
    		// If put throws, the error is only printed and the request below still goes out with
    		// whatever the body holds.
    		e.printStackTrace();
    	}
    
    	// The digit 1 is appended as a fixed page number, so only the first page of search results
    	// is ever requested; index plays no part here.
    	AndroidNetworking.post(StaticData.website_new+StaticData.search_property+1)
        .addJSONObjectBody(jsonObject) // posting json
        .setTag("test")
        .setPriority(Priority.MEDIUM)
        .build()
        .getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
            	progressBarHandler.hide();
                // The progress bar was hidden on the line above, before anything is parsed, so it
                // never stays on screen after a reply.
                System.out.println("Response search"+response);
                
                try {
                	
                	 // Expects a "result" object holding the strings "status" and "Message". If
                	 // either is missing, a JSONException is thrown, only printed, and the list
                	 // stays as it was.
                	 JSONObject object = response.getJSONObject("result");
                     String Message = object.getString("Message");
                     String status = object.getString("status");
                     // Only the exact string "1" counts as success. Any other status value takes
                     // the toast path.
                     if(status.equals("1"))
       			 	{
                          // This local variable shadows the jsonArray field, so the browse paging
                          // fields jsonArray, jArr and max stay exactly as they were.
                          JSONArray jsonArray = response.getJSONArray("data");
                          
                          // A new LinearLayoutManager starts at position 0, so the results are
                          // shown from the top even if the list had been scrolled.
                          mRecyclerView.setLayoutManager(new LinearLayoutManager(Tab14NewActivity.this));
       			 // Last argument false, unlike the true used for browse pages in
       			 // getAllPropertyDta.
       			 mAdapter = new Tab13Adapter(Tab14NewActivity.this,jsonArray,mRecyclerView,Tab14NewActivity.this,false);
         			
                         mRecyclerView.setAdapter(mAdapter);
                         mAdapter.notifyDataSetChanged();
       		        
       		       }
       		       else{
    		    	   // On any status other than "1", the server's Message is shown as a toast
    		    	   // and the current list is left in place.
    		    	   ToastClass.show(Tab14NewActivity.this, Message);
    		    	   progressBarHandler.hide();
       		        	}
    		      } 
                catch (JSONException e) {
    				e.printStackTrace();
    			}
                
            }
            @Override
            public void onError(ANError error) {
                	
            	System.out.println(error);
                // Network failures are only logged. The list is left as it was and no toast is
                // shown.
                progressBarHandler.hide();        	
            }
        });
    
    }
    
    /**
     * Same request and reply handling as showsearchinfo, but it keeps the current layout manager,
     * so the scroll position is not reset explicitly. The popups call it with the label text the
     * user tapped, or with a fixed label in showPopup3.
     */
    private void showsearchinfo_new(final String query)
    {
    	progressBarHandler.show();
    	JSONObject jsonObject = new JSONObject();
    	try {
    		
    		jsonObject.put("search", query);
    		System.out.println("Print Show result"+query);
    	
    	} catch (JSONException e) {
    		e.printStackTrace();
    	}
    
    	// Same endpoint and fixed page suffix 1 as showsearchinfo, so popup labels and typed
    	// queries reach the same search service.
    	AndroidNetworking.post(StaticData.website_new+StaticData.search_property+1)
        .addJSONObjectBody(jsonObject) // posting json
        .setTag("test")
        .setPriority(Priority.MEDIUM)
        .build()
        .getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject response) {
            	progressBarHandler.hide();
                System.out.println("Response search"+response);
                
                try {
                	
                	 JSONObject object = response.getJSONObject("result");
                     String Message = object.getString("Message");
                     String status = object.getString("status");
                     if(status.equals("1"))
       			 	{
                          // A local variable again, so a popup filter never changes jArr or the
                          // paging counters.
                          JSONArray jsonArray = response.getJSONArray("data");
       			 mAdapter = new Tab13Adapter(Tab14NewActivity.this,jsonArray,mRecyclerView,Tab14NewActivity.this,false);
         			
                         mRecyclerView.setAdapter(mAdapter);
                         mAdapter.notifyDataSetChanged();
       		        
       		       }
       		       else{
    		    	   ToastClass.show(Tab14NewActivity.this, Message);
    		    	   progressBarHandler.hide();
       		        	}
    		      } 
                catch (JSONException e) {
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
     * Inflates R.menu.menu and connects the support SearchView from the action_search item to the
     * searchable configuration declared for this activity. The support action bar is hidden in
     * onCreate, so this menu only appears if the bar is shown again.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
       
    	getMenuInflater().inflate(R.menu.menu, menu);
        // Get the SearchView and set the searchable configuration
		 android.support.v7.widget.SearchView searchView = (android.support.v7.widget.SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_search));
		  // getSearchableInfo looks up this activity's component name, so the searchable metadata
		  // has to be declared for this activity itself.
		  SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
	        
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        
    	// Returning true tells the framework to display the menu.
    	return true;
    }
   /**
    * First-cell popup: eight labelled rows from R.layout.popup. Row 1 has an empty handler; rows 2
    * to 8 each fill a hidden list with a string array. Picking a list entry sends the entry text
    * to showsearchinfo_new, writes it into the first header cell and dismisses the popup.
    */
   @SuppressLint("NewApi")
   private void showPopup(View v)
   {
	   
	   // Each call inflates a fresh copy of R.layout.popup, so rows hidden by showPopup2 or
	   // showPopup3 in their own copies do not carry over here.
	   LayoutInflater layoutInflater 
       = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);  
   // inflate the custom popup layout 
   View popupView = layoutInflater.inflate(R.layout.popup, null);  
  
   // The sub-list starts hidden and only appears once a row with options is tapped.
   ListView listview_popup = (ListView)popupView.findViewById(R.id.listview_popup);
   listview_popup.setVisibility(View.GONE);
   
   LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
   LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
   LinearLayout layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
   LinearLayout layout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
   LinearLayout layout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
   LinearLayout layout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
   LinearLayout layout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
   LinearLayout layout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);
   
   TextView text_view1_layout1 = (TextView)popupView.findViewById(R.id.textView11);
   TextView text_view2_layout2 = (TextView)popupView.findViewById(R.id.textView12);
   TextView text_view3_layout3 = (TextView)popupView.findViewById(R.id.textView13);
   TextView text_view4_layout4 = (TextView)popupView.findViewById(R.id.textView14);
   TextView text_view5_layout5 = (TextView)popupView.findViewById(R.id.textView15);
   TextView text_view6_layout6 = (TextView)popupView.findViewById(R.id.textView16);
   TextView text_view7_layout7 = (TextView)popupView.findViewById(R.id.textView17);
   TextView text_view8_layout8 = (TextView)popupView.findViewById(R.id.textView18);
   
   // The row labels come from string resources, so the popup's text follows the device locale.
   text_view1_layout1.setText(getResources().getString(R.string.find_agent_popup_text1));
   text_view2_layout2.setText(getResources().getString(R.string.find_agent_popup_text2));
   text_view3_layout3.setText(getResources().getString(R.string.find_agent_popup_text3));
   text_view4_layout4.setText(getResources().getString(R.string.find_agent_popup_text4));
   text_view5_layout5.setText(getResources().getString(R.string.find_agent_popup_text5));
   text_view6_layout6.setText(getResources().getString(R.string.find_agent_popup_text6));
   text_view7_layout7.setText(getResources().getString(R.string.find_agent_popup_text7));
   text_view8_layout8.setText(getResources().getString(R.string.find_agent_popup_text8));
   
   // Rows 4 to 8 are made visible explicitly, which gives this popup all eight rows.
   layout4.setVisibility(View.VISIBLE);
   layout5.setVisibility(View.VISIBLE);
   layout6.setVisibility(View.VISIBLE);
   layout7.setVisibility(View.VISIBLE);
   layout8.setVisibility(View.VISIBLE);
   
   // Row 1 has an empty click handler, so tapping it neither opens a list nor closes the popup.
   popupView.findViewById(R.id.linearlayout1).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
       }});
   
   // Each row tap reveals the shared list and installs a new ArrayAdapter, so only the most
   // recently tapped row's options are shown. Tapping row 3 after row 2 replaces row 2's entries.
   popupView.findViewById(R.id.linearlayout2).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   listview_popup.setVisibility(View.VISIBLE);
    	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(Tab14NewActivity.this,
   	               R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text2));
   	 
  		  listview_popup.setAdapter(adapter);
        	 
       }});
   
   popupView.findViewById(R.id.linearlayout3).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   listview_popup.setVisibility(View.VISIBLE);
    	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(Tab14NewActivity.this,
   	               R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text3));
   	 
  		  listview_popup.setAdapter(adapter);
        	 
       }});
   
   popupView.findViewById(R.id.linearlayout4).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   listview_popup.setVisibility(View.VISIBLE);
    	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(Tab14NewActivity.this,
  	               R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text4));
  	 
 		  listview_popup.setAdapter(adapter);
        	 
       }});
   
   popupView.findViewById(R.id.linearlayout5).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   listview_popup.setVisibility(View.VISIBLE);
    	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(Tab14NewActivity.this,
  	               R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text5));
  	 
 		  listview_popup.setAdapter(adapter);
        	 
       }});
   
   popupView.findViewById(R.id.linearlayout6).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   listview_popup.setVisibility(View.VISIBLE);
    	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(Tab14NewActivity.this,
   	               R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text6));
   	 
  		  listview_popup.setAdapter(adapter);
        	 
       }});
   
popupView.findViewById(R.id.linearlayout7).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   listview_popup.setVisibility(View.VISIBLE);
    	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(Tab14NewActivity.this,
  	               R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text7));
  	 
 		  listview_popup.setAdapter(adapter);
        	 
       }});
   
popupView.findViewById(R.id.linearlayout8).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	 
    	   listview_popup.setVisibility(View.VISIBLE);
    	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(Tab14NewActivity.this,
  	               R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text8));
  	 
 		  listview_popup.setAdapter(adapter);
        	 
       }});

// Shared by all rows: the tapped entry's text is used directly as the search value, with no
// mapping step.
listview_popup.setOnItemClickListener( 
		   new AdapterView.OnItemClickListener() { 
			 @Override 
			 public void onItemClick( AdapterView<?> parent, View view, 
	            int position, long id) { 

				 // The cast to String holds because every adapter set on this list is an
				 // ArrayAdapter of Strings.
				 String selectedFromList =(String) (listview_popup.getItemAtPosition(position));
					
					showsearchinfo_new(selectedFromList);
					listview_popup.setVisibility(View.GONE);
			   
		 			   textview_tab11_search_tab.setText(selectedFromList);
				  // Dismisses the window held in the popupWindow field, which is the one created
				  // at the end of this call.
				  popupWindow.dismiss();
			   
			 }

   });

 // create the popup window 
 int width = LinearLayout.LayoutParams.WRAP_CONTENT;
 int height = LinearLayout.LayoutParams.WRAP_CONTENT;
 // A focusable popup receives key events, so the Back key closes it instead of leaving the
 // activity.
 boolean focusable = true;
 
// The popupWindow field is replaced here, before showAsDropDown, so the handlers above dismiss
// this new window when they later run.
popupWindow = new PopupWindow(popupView, width, height, focusable);  

 // Setting a background drawable, even an empty BitmapDrawable, lets outside touches dismiss the
 // popup on platform versions that need one for that behavior.
 popupWindow.setBackgroundDrawable(new BitmapDrawable());
popupWindow.setOutsideTouchable(true);
	
// The dismiss listener is empty, so closing the popup by an outside tap or Back changes no header
// text and sends no request.
popupWindow.setOnDismissListener(new OnDismissListener() {		
		@Override
		public void onDismiss() {
		}
	});
	
	// Fixes the popup width at 750 pixels, overriding the WRAP_CONTENT used at construction, so
	// its physical size depends on screen density.
	popupWindow.setWidth(750);
		
	// show the popup window 
	popupWindow.showAsDropDown(v);
 
   }
   
/**
 * Second-cell popup: only rows 1 to 3 are shown. Rows 2 and 3 open lists of range labels, and the
 * item handler turns a picked label into a range clause for the rent or sale price search, or
 * falls back to a plain text search. The chosen label is written into the second header cell.
 */
private void showPopup2(View v)
{
LayoutInflater layoutInflater 
       = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);  
   // inflate the custom popup layout 
   View popupView = layoutInflater.inflate(R.layout.popup, null);  
  
   ListView listview_popup = (ListView)popupView.findViewById(R.id.listview_popup);
   listview_popup.setVisibility(View.GONE);
   
  LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
   LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
   LinearLayout layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
   LinearLayout layout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
   LinearLayout layout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
   LinearLayout layout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
   LinearLayout layout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
   LinearLayout layout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);
   
   TextView text_view1_layout1 = (TextView)popupView.findViewById(R.id.textView11);
   TextView text_view2_layout2 = (TextView)popupView.findViewById(R.id.textView12);
   TextView text_view3_layout3 = (TextView)popupView.findViewById(R.id.textView13);
 
   // Only three labels are set; rows 4 to 8 are hidden below, so their texts do not matter in this
   // popup.
   text_view1_layout1.setText(getResources().getString(R.string.tab12_dropdown2_text1));
   text_view2_layout2.setText(getResources().getString(R.string.tab12_dropdown2_text2));
   text_view3_layout3.setText(getResources().getString(R.string.tab12_dropdown2_text3));
  
   // Hiding rows 4 to 8 affects only this freshly inflated copy of the layout.
   layout4.setVisibility(View.GONE);
   layout5.setVisibility(View.GONE);
   layout6.setVisibility(View.GONE);
   layout7.setVisibility(View.GONE);
   layout8.setVisibility(View.GONE);
   
   // Row 1 gets no click handler in this method. Rows 2 and 3 each load a different range array
   // into the shared list.
   popupView.findViewById(R.id.linearlayout2).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   listview_popup.setVisibility(View.VISIBLE);
    	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(Tab14NewActivity.this,
   	               R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text1_array1));
   	 
  		  listview_popup.setAdapter(adapter);
        	 
       }});
   
   popupView.findViewById(R.id.linearlayout3).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   listview_popup.setVisibility(View.VISIBLE);
    	   ArrayAdapter<String> adapter = new ArrayAdapter<String>(Tab14NewActivity.this,
   	               R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text2_array2));
   	 
  		  listview_popup.setAdapter(adapter);
        	 
       }});
   
listview_popup.setOnItemClickListener( 
		   new AdapterView.OnItemClickListener() { 
			 @Override 
			 public void onItemClick( AdapterView<?> parent, View view, 
	            int position, long id) { 

				 // The comparisons below use equalsIgnoreCase against exact label texts, so the
				 // strings in the two arrays must match these literals character for character, or
				 // the pick falls through to the plain text search.
				 String selectedFromList =(String) (listview_popup.getItemAtPosition(position));
				 System.out.println("Print Tab14Activity selected"+selectedFromList);	
				 // rent ranges go to the rent price search, sale ranges (in 萬) to the sale price search
				 if(selectedFromList.equalsIgnoreCase("5000元以下")) {
					 // The search value is a clause string, not a number. For example, picking
					 // "5000元以下" posts {"search": "BETWEEN 0 AND 4999"} to the rent price
					 // endpoint.
					 String selectedssss ="BETWEEN 0 AND 4999";
					 showsearchinfo_rent_price(selectedssss);
					 	System.out.println("Print selectedssss"+selectedssss);
					 	// Every branch hides the list itself; the header update and dismiss after
					 	// the chain run for every branch.
					 	listview_popup.setVisibility(View.GONE);
					 } else if(selectedFromList.equalsIgnoreCase("5000-10000元")) {
						 String selectedssss ="BETWEEN 5000 AND 10000";
						 showsearchinfo_rent_price(selectedssss);
						 	System.out.println("Print selectedssss"+selectedssss);
						 	listview_popup.setVisibility(View.GONE);
						 	}
					 else if(selectedFromList.equalsIgnoreCase("10000-15000元")) {
						 String selectedssss ="BETWEEN 10000 AND 15000";
						 showsearchinfo_rent_price(selectedssss);
						 	System.out.println("Print selectedssss"+selectedssss);
						 listview_popup.setVisibility(View.GONE);
						 	}
					 else if(selectedFromList.equalsIgnoreCase("15000-20000元")) {
						 String selectedssss ="BETWEEN 15000 AND 20000";
						 showsearchinfo_rent_price(selectedssss);
						 	System.out.println("Print selectedssss"+selectedssss);
						 	listview_popup.setVisibility(View.GONE);
						 	}
					 else if(selectedFromList.equalsIgnoreCase("20000-40000元")) {
						 String selectedssss ="BETWEEN 20000 AND 40000";
						 showsearchinfo_rent_price(selectedssss);
						 	System.out.println("Print selectedssss"+selectedssss);
						 	listview_popup.setVisibility(View.GONE);
						 	}
					 else if(selectedFromList.equalsIgnoreCase("40000元以上")) {
						 // The top rent range has no upper bound, so it is sent as ">= 40000"
						 // rather than a BETWEEN clause.
						 String selectedssss =">= 40000";
						 showsearchinfo_rent_price(selectedssss);
						 	System.out.println("Print selectedssss more"+selectedssss);
						 	listview_popup.setVisibility(View.GONE);
						 	}
				 else if(selectedFromList.equalsIgnoreCase("200萬以下")) {
					 // Sale labels use smaller numbers. Picking "200-400萬" posts "BETWEEN 200 AND
					 // 400" to showsearchinfo_sellprice, so the server is expected to compare in
					 // the same unit as the labels.
					 String selectedssss ="BETWEEN 0 AND 200";
					 showsearchinfo_sellprice(selectedssss);
					 	System.out.println("Print selectedssss more"+selectedssss);
					 	listview_popup.setVisibility(View.GONE);
					 	}
				 else if(selectedFromList.equalsIgnoreCase("200-400萬")) {
					 String selectedssss ="BETWEEN 200 AND 400";
					 showsearchinfo_sellprice(selectedssss);
					 	System.out.println("Print selectedssss more"+selectedssss);
					 	listview_popup.setVisibility(View.GONE);
					 	}
				 else if(selectedFromList.equalsIgnoreCase("400-800萬")) {
					 String selectedssss ="BETWEEN 400 AND 800";
					 showsearchinfo_sellprice(selectedssss);
					 	System.out.println("Print selectedssss more"+selectedssss);
					 	listview_popup.setVisibility(View.GONE);
					 	}
				 else if(selectedFromList.equalsIgnoreCase("800-2000萬")) {
					 String selectedssss ="BETWEEN 800 AND 2000";
					 showsearchinfo_sellprice(selectedssss);
					 	System.out.println("Print selectedssss more"+selectedssss);
					 	listview_popup.setVisibility(View.GONE);
					 	}
				 else if(selectedFromList.equalsIgnoreCase("2000萬以上")) {
					 // The top sale range is open-ended, sent as ">= 2000".
					 String selectedssss =">= 2000";
					 showsearchinfo_sellprice(selectedssss);
					 	System.out.println("Print selectedssss more"+selectedssss);
					 	listview_popup.setVisibility(View.GONE);
					 	}
				 
				 else{
				
				// Any label not matched above, including every entry of a list that has no range
				// mapping, is sent unchanged to the general search.
				showsearchinfo_new(selectedFromList);
				listview_popup.setVisibility(View.GONE);
				 }
			   
		 			   // The header shows the label the user picked, for example "200-400萬", not
		 			   // the clause that was sent.
		 			   textview_tab12_search_tab.setText(selectedFromList);
				  // Closes the popup held in the field, which is the one this method just created.
				  popupWindow.dismiss();
			   
			 }

   });

 // create the popup window 
 int width = LinearLayout.LayoutParams.WRAP_CONTENT;
 int height = LinearLayout.LayoutParams.WRAP_CONTENT;
 boolean focusable = true;
 
popupWindow = new PopupWindow(popupView, width, height, focusable);  

 popupWindow.setBackgroundDrawable(new BitmapDrawable());
popupWindow.setOutsideTouchable(true);
	
popupWindow.setOnDismissListener(new OnDismissListener() {		
		@Override
		public void onDismiss() {
		}
	});
	
	// Like the first popup, the width is fixed at 750 pixels.
	popupWindow.setWidth(750);
		
	// show the popup window 
	popupWindow.showAsDropDown(v);
}
   
/**
 * Posts {"search": clause} to StaticData.website_new + StaticData.search_rent_price with no page
 * suffix. The reply handling matches showsearchinfo_new: status "1" replaces the list, any other
 * status shows the server's Message.
 */
private void showsearchinfo_rent_price(final String query)
{
	progressBarHandler.show();
	JSONObject jsonObject = new JSONObject();
	try {
		
		jsonObject.put("search", query);
		System.out.println("Print Show result"+query);
	
	} catch (JSONException e) {
		e.printStackTrace();
	}

	// Unlike the text search, the endpoint gets no page number appended, so the whole request path
	// comes from StaticData.
	AndroidNetworking.post(StaticData.website_new+StaticData.search_rent_price)
    .addJSONObjectBody(jsonObject) // posting json
    .setTag("test")
    .setPriority(Priority.MEDIUM)
    .build()
    .getAsJSONObject(new JSONObjectRequestListener() {
        @Override
        public void onResponse(JSONObject response) {
        	progressBarHandler.hide();
            System.out.println("search_price Response search"+response);
            
            try {
            	
            	 JSONObject object = response.getJSONObject("result");
                 String Message = object.getString("Message");
                 String status = object.getString("status");
                 if(status.equals("1"))
   			 	{
                     // A local variable, so the browse paging state in jArr and index is left as
                     // it was.
                     JSONArray jsonArray = response.getJSONArray("data");
   			 mAdapter = new Tab13Adapter(Tab14NewActivity.this,jsonArray,mRecyclerView,Tab14NewActivity.this,false);
     			
                     mRecyclerView.setAdapter(mAdapter);
                     mAdapter.notifyDataSetChanged();
   		        
   		       }
   		       else{
		    	   // A rejected range shows the server's message and leaves the previous list on
		    	   // screen.
		    	   ToastClass.show(Tab14NewActivity.this, Message);
		    	   progressBarHandler.hide();
   		        	}
		      } 
            catch (JSONException e) {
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
    * Same as showsearchinfo_rent_price but posts to StaticData.search_sale_price. The sale range
    * clauses from showPopup2 arrive here.
    */
   private void showsearchinfo_sellprice(final String query)
   {
   	progressBarHandler.show();
   	JSONObject jsonObject = new JSONObject();
   	try {
   		
   		jsonObject.put("search", query);
   		System.out.println("Print Show result"+query);
   	
   	} catch (JSONException e) {
   		e.printStackTrace();
   	}

   	// No page suffix here either, so a single response holds all the results that will be shown.
   	AndroidNetworking.post(StaticData.website_new+StaticData.search_sale_price)
       .addJSONObjectBody(jsonObject) // posting json
       .setTag("test")
       .setPriority(Priority.MEDIUM)
       .build()
       .getAsJSONObject(new JSONObjectRequestListener() {
           @Override
           public void onResponse(JSONObject response) {
           	progressBarHandler.hide();
               System.out.println("search_price Response search"+response);
               
               try {
               	
               	 JSONObject object = response.getJSONObject("result");
                    String Message = object.getString("Message");
                    String status = object.getString("status");
                    if(status.equals("1"))
      			 	{
                        JSONArray jsonArray = response.getJSONArray("data");
      			 // The results replace the list wholesale; nothing is merged with earlier results.
      			 mAdapter = new Tab13Adapter(Tab14NewActivity.this,jsonArray,mRecyclerView,Tab14NewActivity.this,false);
        			
                        mRecyclerView.setAdapter(mAdapter);
                        mAdapter.notifyDataSetChanged();
      		        
      		       }
      		       else{
   		    	   // Non-"1" statuses only produce a toast, and the previously shown rows remain.
   		    	   ToastClass.show(Tab14NewActivity.this, Message);
   		    	   progressBarHandler.hide();
      		        	}
   		      } 
               catch (JSONException e) {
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
 * Third-cell popup: seven fixed rows, each of which runs showsearchinfo_new with a literal label,
 * writes the same label into the third header cell and closes the popup. No list is used, and the
 * popup fills the screen under its anchor.
 */
private void showPopup3(View v)
{

LayoutInflater layoutInflater 
       = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);  
   // inflate the custom popup layout 
   View popupView = layoutInflater.inflate(R.layout.popup, null);  
  
   ListView listview_popup = (ListView)popupView.findViewById(R.id.listview_popup);
   listview_popup.setVisibility(View.GONE);
   
   LinearLayout layout1 = (LinearLayout) popupView.findViewById(R.id.linearlayout1);
   LinearLayout layout2 = (LinearLayout) popupView.findViewById(R.id.linearlayout2);
   LinearLayout layout3 = (LinearLayout) popupView.findViewById(R.id.linearlayout3);
   LinearLayout layout4 = (LinearLayout) popupView.findViewById(R.id.linearlayout4);
   LinearLayout layout5 = (LinearLayout) popupView.findViewById(R.id.linearlayout5);
   LinearLayout layout6 = (LinearLayout) popupView.findViewById(R.id.linearlayout6);
   LinearLayout layout7 = (LinearLayout) popupView.findViewById(R.id.linearlayout7);
   LinearLayout layout8 = (LinearLayout) popupView.findViewById(R.id.linearlayout8);
   
   // Seven labels are set from tab12_dropdown3 strings, while the search value each row sends is a
   // literal in its click handler below. Changing a string resource therefore does not change what
   // is sent.
   TextView text_view1_layout1 = (TextView)popupView.findViewById(R.id.textView11);
   TextView text_view2_layout2 = (TextView)popupView.findViewById(R.id.textView12);
   TextView text_view3_layout3 = (TextView)popupView.findViewById(R.id.textView13);
   TextView text_view4_layout4 = (TextView)popupView.findViewById(R.id.textView14);
   TextView text_view5_layout5 = (TextView)popupView.findViewById(R.id.textView15);
   TextView text_view6_layout6 = (TextView)popupView.findViewById(R.id.textView16);
   TextView text_view7_layout7 = (TextView)popupView.findViewById(R.id.textView17);
   
   text_view1_layout1.setText(getResources().getString(R.string.tab12_dropdown3_text1));
   text_view2_layout2.setText(getResources().getString(R.string.tab12_dropdown3_text2));
   text_view3_layout3.setText(getResources().getString(R.string.tab12_dropdown3_text3));
   text_view4_layout4.setText(getResources().getString(R.string.tab12_dropdown3_text4));
   text_view5_layout5.setText(getResources().getString(R.string.tab12_dropdown3_text5));
   text_view6_layout6.setText(getResources().getString(R.string.tab12_dropdown3_text6));
   text_view7_layout7.setText(getResources().getString(R.string.tab12_dropdown3_text7));
   
   layout4.setVisibility(View.VISIBLE);
   layout5.setVisibility(View.VISIBLE);
   layout6.setVisibility(View.VISIBLE);
   layout7.setVisibility(View.VISIBLE);
   // Only row 8 is hidden, leaving seven rows.
   layout8.setVisibility(View.GONE);
   
   // Row 1 sends the literal "不限" as its search value, the same way the other rows send theirs.
   popupView.findViewById(R.id.linearlayout1).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   // The list is hidden even though this popup never shows it; every row follows the same
    	   // search, hide, label and dismiss order.
    	   showsearchinfo_new("不限");
    	   listview_popup.setVisibility(View.GONE);
    	   textview_tab13_search_tab.setText("不限");
			   
				  // Dismisses the popup held in the field, which is the one opened by this call.
				  popupWindow.dismiss();
    	 
       }});
   
   popupView.findViewById(R.id.linearlayout2).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   showsearchinfo_new("住宅");
    	   listview_popup.setVisibility(View.GONE);
    	   textview_tab13_search_tab.setText("住宅");
			   
				  popupWindow.dismiss();
    	  
       }});
   
   popupView.findViewById(R.id.linearlayout3).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   showsearchinfo_new("寫字樓");
    	   listview_popup.setVisibility(View.GONE);
    	   textview_tab13_search_tab.setText("寫字樓");
			   
				  popupWindow.dismiss();
    	  
       }});
   
   popupView.findViewById(R.id.linearlayout4).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   showsearchinfo_new("商舖");
    	   listview_popup.setVisibility(View.GONE);
    	   textview_tab13_search_tab.setText("商舖");
			   
				  popupWindow.dismiss();
    	  
       }});
   
   popupView.findViewById(R.id.linearlayout5).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   showsearchinfo_new("工業");
    	   listview_popup.setVisibility(View.GONE);
    	   textview_tab13_search_tab.setText("工業");
			   
				  popupWindow.dismiss();
    	  
       }});
   
   popupView.findViewById(R.id.linearlayout6).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   showsearchinfo_new("車位");
    	   listview_popup.setVisibility(View.GONE);
    	   textview_tab13_search_tab.setText("車位");
			   
				  popupWindow.dismiss();
    	 
       }});
   
popupView.findViewById(R.id.linearlayout7).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   showsearchinfo_new("別墅");
    	   listview_popup.setVisibility(View.GONE);
    	   textview_tab13_search_tab.setText("別墅");
			   
				  popupWindow.dismiss();
       }});

// This list is never given an adapter in this method. Unlike the other popups, its handler
// dismisses without updating any header text.
listview_popup.setOnItemClickListener( 
		   new AdapterView.OnItemClickListener() { 
			 @Override 
			 public void onItemClick( AdapterView<?> parent, View view, 
	            int position, long id) { 

				 String selectedFromList =(String) (listview_popup.getItemAtPosition(position));
				
			   showsearchinfo_new(selectedFromList);
				   listview_popup.setVisibility(View.GONE);
			   
		 			    popupWindow.dismiss();
			   
			   System.out.println("Print popup");
			   
			 }

   });

 // create the popup window 
 int width = LinearLayout.LayoutParams.MATCH_PARENT;
 int height = LinearLayout.LayoutParams.MATCH_PARENT;
 boolean focusable = true;
 
popupWindow = new PopupWindow(popupView, width, height, focusable);  

 popupWindow.setBackgroundDrawable(new BitmapDrawable());
popupWindow.setOutsideTouchable(true);
	
popupWindow.setOnDismissListener(new OnDismissListener() {		
		@Override
		public void onDismiss() {
		}
	});
		
	// show the popup window 
	popupWindow.showAsDropDown(v);

}




/**
 * Fourth-cell popup from R.layout.popup_tick_layout: 26 toggleable options in four headings of 6,
 * 7, 5 and 8 rows. Each option flips a ticked look and a tag; Search gathers the ticked label from
 * the first heading and opens Activity_SearchOption1; Reset clears the ticked look.
 */
private void showPopup4(View v)
{

LayoutInflater layoutInflater 
       = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);  
   // inflate the custom popup layout 
   View popupView = layoutInflater.inflate(R.layout.popup_tick_layout, null);  
  
   
 // The row containers, tick images and label views are found once and captured by the handlers, so
 // the handlers always act on this popup's own copy of the layout.
 LinearLayout linear_popup_tick_window_heading1_text1 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text1);
 LinearLayout linear_popup_tick_window_heading1_text2 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text2);
 LinearLayout linear_popup_tick_window_heading1_text3 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text3);
 LinearLayout linear_popup_tick_window_heading1_text4 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text4);
 LinearLayout linear_popup_tick_window_heading1_text5 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text5);
 LinearLayout linear_popup_tick_window_heading1_text6 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text6);

 ImageView imageview_popup_tick_window_heading1_img1 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img1);
 ImageView imageview_popup_tick_window_heading1_img2 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img2);
 ImageView imageview_popup_tick_window_heading1_img3 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img3);
 ImageView imageview_popup_tick_window_heading1_img4 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img4);
 ImageView imageview_popup_tick_window_heading1_img5 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img5);
 ImageView imageview_popup_tick_window_heading1_img6 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img6);
 
 
 LinearLayout linear_popup_tick_window_heading2_text1 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text1);
 LinearLayout linear_popup_tick_window_heading2_text2 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text2);
 LinearLayout linear_popup_tick_window_heading2_text3 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text3);
 LinearLayout linear_popup_tick_window_heading2_text4 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text4);
 LinearLayout linear_popup_tick_window_heading2_text5 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text5);
 LinearLayout linear_popup_tick_window_heading2_text6 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text6);
 LinearLayout linear_popup_tick_window_heading2_text7 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text7);
 
 ImageView imageview_popup_tick_window_heading2_img1 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img1);
 ImageView imageview_popup_tick_window_heading2_img2 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img2);
 ImageView imageview_popup_tick_window_heading2_img3 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img3);
 ImageView imageview_popup_tick_window_heading2_img4 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img4);
 ImageView imageview_popup_tick_window_heading2_img5 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img5);
 ImageView imageview_popup_tick_window_heading2_img6 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img6);
 ImageView imageview_popup_tick_window_heading2_img7 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img7);


 LinearLayout linear_popup_tick_window_heading3_text1 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text1);
 LinearLayout linear_popup_tick_window_heading3_text2 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text2);
 LinearLayout linear_popup_tick_window_heading3_text3 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text3);
 LinearLayout linear_popup_tick_window_heading3_text4 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text4);
 LinearLayout linear_popup_tick_window_heading3_text5 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text5);
 
 ImageView imageview_popup_tick_window_heading3_img1 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img1);
 ImageView imageview_popup_tick_window_heading3_img2 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img2);
 ImageView imageview_popup_tick_window_heading3_img3 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img3);
 ImageView imageview_popup_tick_window_heading3_img4 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img4);
 ImageView imageview_popup_tick_window_heading3_img5 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img5);

 
 LinearLayout linear_popup_tick_window_heading4_text1 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text1);
 LinearLayout linear_popup_tick_window_heading4_text2 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text2);
 LinearLayout linear_popup_tick_window_heading4_text3 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text3);
 LinearLayout linear_popup_tick_window_heading4_text4 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text4);
 LinearLayout linear_popup_tick_window_heading4_text5 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text5);
 LinearLayout linear_popup_tick_window_heading4_text6 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text6);
 LinearLayout linear_popup_tick_window_heading4_text7 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text7);
 LinearLayout linear_popup_tick_window_heading4_text8 =(LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text8);
 
  ImageView imageview_popup_tick_window_heading4_img1 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img1);
 ImageView imageview_popup_tick_window_heading4_img2 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img2);
 ImageView imageview_popup_tick_window_heading4_img3 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img3);
 ImageView imageview_popup_tick_window_heading4_img4 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img4);
 ImageView imageview_popup_tick_window_heading4_img5 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img5);
 ImageView imageview_popup_tick_window_heading4_img6 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img6);
 ImageView imageview_popup_tick_window_heading4_img7 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img7);
 ImageView imageview_popup_tick_window_heading4_img8 =(ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img8);
 
 
 
 TextView textview_heading1_text1 =(TextView) popupView.findViewById(R.id.textview_heading1_text1);
 TextView textview_heading1_text2 =(TextView) popupView.findViewById(R.id.textview_heading1_text2);
 TextView textview_heading1_text3 =(TextView) popupView.findViewById(R.id.textview_heading1_text3);
 TextView textview_heading1_text4 =(TextView) popupView.findViewById(R.id.textview_heading1_text4);
 TextView textview_heading1_text5 =(TextView) popupView.findViewById(R.id.textview_heading1_text5);
 TextView textview_heading1_text6 =(TextView) popupView.findViewById(R.id.textview_heading1_text6);
 
 TextView textview_heading2_text1 =(TextView) popupView.findViewById(R.id.textview_heading2_text1);
 TextView textview_heading2_text2 =(TextView) popupView.findViewById(R.id.textview_heading2_text2);
 TextView textview_heading2_text3 =(TextView) popupView.findViewById(R.id.textview_heading2_text3);
 TextView textview_heading2_text4 =(TextView) popupView.findViewById(R.id.textview_heading2_text4);
 TextView textview_heading2_text5 =(TextView) popupView.findViewById(R.id.textview_heading2_text5);
 TextView textview_heading2_text6 =(TextView) popupView.findViewById(R.id.textview_heading2_text6);
 TextView textview_heading2_text7 =(TextView) popupView.findViewById(R.id.textview_heading2_text7);
 
 
 
 TextView textview_heading3_text1 =(TextView) popupView.findViewById(R.id.textview_heading3_text1);
 TextView textview_heading3_text2 =(TextView) popupView.findViewById(R.id.textview_heading3_text2);
 TextView textview_heading3_text3 =(TextView) popupView.findViewById(R.id.textview_heading3_text3);
 TextView textview_heading3_text4 =(TextView) popupView.findViewById(R.id.textview_heading3_text4);
 TextView textview_heading3_text5 =(TextView) popupView.findViewById(R.id.textview_heading3_text5);
 
 TextView textview_heading4_text1 =(TextView) popupView.findViewById(R.id.textview_heading4_text1);
 TextView textview_heading4_text2 =(TextView) popupView.findViewById(R.id.textview_heading4_text2);
 TextView textview_heading4_text3 =(TextView) popupView.findViewById(R.id.textview_heading4_text3);
 TextView textview_heading4_text4 =(TextView) popupView.findViewById(R.id.textview_heading4_text4);
 TextView textview_heading4_text5 =(TextView) popupView.findViewById(R.id.textview_heading4_text5);
 TextView textview_heading4_text6 =(TextView) popupView.findViewById(R.id.textview_heading4_text6);
 TextView textview_heading4_text7 =(TextView) popupView.findViewById(R.id.textview_heading4_text7);
 TextView textview_heading4_text8 =(TextView) popupView.findViewById(R.id.textview_heading4_text8);
 
 
 
 // Search and Reset act only on this popup; neither dismisses it.
 Button btn_search =(Button) popupView.findViewById(R.id.popup_window_search);
 Button btn_cancel =(Button) popupView.findViewById(R.id.popup_window_cancel);
   
 // each option toggles its tick state, kept as a tag on a hidden text view
 popupView.findViewById(R.id.linear_popup_tick_window_heading1_text1).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	  
    	   String one_text = textview_heading1_text1.getText().toString();
    	 
    	   // The hidden view's tag records the state, and "0" means ticked: tapping a ticked row
    	   // unticks it, hides its image and stores "1"; tapping again ticks it, shows the image
    	   // and stores "0". The tag must already be set in the layout, because getTag().equals is
    	   // called on it directly.
    	   if(popupView.findViewById(R.id.textview_popup_tick_window1).getTag().equals("0")){
    		   
    		   linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
    			imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);
    			popupView.findViewById(R.id.textview_popup_tick_window1).setTag("1");
    	   }
    	   else{
    		   
    		   linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_tick);
      		   imageview_popup_tick_window_heading1_img1.setVisibility(View.VISIBLE);
      		 
        	   popupView.findViewById(R.id.textview_popup_tick_window1).setTag("0");
        	   
    	   }
   
       }});

   
 // Heading 1 rows 2 to 6 use hidden views 2 to 6, one per row in the same order.
 popupView.findViewById(R.id.linear_popup_tick_window_heading1_text2).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	 
    	   String two_text = textview_heading1_text2.getText().toString();
    	   
    	   if(popupView.findViewById(R.id.textview_popup_tick_window2).getTag().equals("0")){
    		   
    		   linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_untick);
      		   imageview_popup_tick_window_heading1_img2.setVisibility(View.GONE);
      		 
        	   popupView.findViewById(R.id.textview_popup_tick_window2).setTag("1");
        	   
    	   }
    	   else{
    		   
    		   linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_tick);
    			imageview_popup_tick_window_heading1_img2.setVisibility(View.VISIBLE);
    			popupView.findViewById(R.id.textview_popup_tick_window2).setTag("0");
    	   }
    	   
       }});
 
 
 popupView.findViewById(R.id.linear_popup_tick_window_heading1_text3).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   String three_text = textview_heading1_text3.getText().toString();
    	   
		if(popupView.findViewById(R.id.textview_popup_tick_window3).getTag().equals("0")){
    		   
    		   linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_untick);
      		   imageview_popup_tick_window_heading1_img3.setVisibility(View.GONE);
      		 
        	   popupView.findViewById(R.id.textview_popup_tick_window3).setTag("1");
        	   
    	   }
    	   else{
    		   
    		   linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_tick);
    			imageview_popup_tick_window_heading1_img3.setVisibility(View.VISIBLE);
    			popupView.findViewById(R.id.textview_popup_tick_window3).setTag("0");
    	   }
    	  
       }});


 popupView.findViewById(R.id.linear_popup_tick_window_heading1_text4).setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	   
    	   if(popupView.findViewById(R.id.textview_popup_tick_window4).getTag().equals("0")){
    		   
    			linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_untick);
    			imageview_popup_tick_window_heading1_img4.setVisibility(View.GONE);
      		 
        	   popupView.findViewById(R.id.textview_popup_tick_window4).setTag("1");
        	   
    	   }
    	   else{
    		   
    		   linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_tick);
    			imageview_popup_tick_window_heading1_img4.setVisibility(View.VISIBLE);
    			popupView.findViewById(R.id.textview_popup_tick_window4).setTag("0");
    	   }
    	  
       }});
 
 popupView.findViewById(R.id.linear_popup_tick_window_heading1_text5).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window5).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading1_img5.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window5).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading1_text5.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading1_img5.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window5).setTag("0");
	   }
	  
     }});
 
 
 popupView.findViewById(R.id.linear_popup_tick_window_heading1_text6).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window6).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading1_img6.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window6).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading1_text6.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading1_img6.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window6).setTag("0");
	   }
	  
     }});

 // Heading 2 rows 1 to 7 map to hidden views 7 to 13. Example: row 3 of heading 2 uses
 // textview_popup_tick_window9.
 popupView.findViewById(R.id.linear_popup_tick_window_heading2_text1).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window7).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading2_img1.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window7).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading2_text1.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading2_img1.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window7).setTag("0");
	   }
	  
     }});

 popupView.findViewById(R.id.linear_popup_tick_window_heading2_text2).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window8).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading2_img2.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window8).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading2_text2.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading2_img2.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window8).setTag("0");
	   }
	  
     }});


 popupView.findViewById(R.id.linear_popup_tick_window_heading2_text3).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window9).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading2_img3.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window9).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading2_text3.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading2_img3.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window9).setTag("0");
	   }
	  
     }});

 popupView.findViewById(R.id.linear_popup_tick_window_heading2_text4).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window10).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading2_img4.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window10).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading2_text4.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading2_img4.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window10).setTag("0");
	   }
	  
     }});


 popupView.findViewById(R.id.linear_popup_tick_window_heading2_text5).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window11).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading2_img5.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window11).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading2_text5.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading2_img5.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window11).setTag("0");
	   }
	  
     }});

 popupView.findViewById(R.id.linear_popup_tick_window_heading2_text6).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window12).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading2_img6.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window12).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading2_text6.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading2_img6.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window12).setTag("0");
	   }
	  
     }});

 popupView.findViewById(R.id.linear_popup_tick_window_heading2_text7).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window13).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading2_img7.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window13).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading2_text7.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading2_img7.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window13).setTag("0");
	   }
	  
     }});


 // Heading 3 rows 1 to 5 map to hidden views 14 to 18.
 popupView.findViewById(R.id.linear_popup_tick_window_heading3_text1).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window14).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading3_img1.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window14).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading3_text1.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading3_img1.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window14).setTag("0");
	   }
	  
     }});

 
 popupView.findViewById(R.id.linear_popup_tick_window_heading3_text2).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window15).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading3_img2.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window15).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading3_text2.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading3_img2.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window15).setTag("0");
	   }
	  
     }});


 popupView.findViewById(R.id.linear_popup_tick_window_heading3_text3).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window16).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading3_img3.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window16).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading3_text3.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading3_img3.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window16).setTag("0");
	   }
	  
     }});

 popupView.findViewById(R.id.linear_popup_tick_window_heading3_text4).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window17).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading3_img4.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window17).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading3_text4.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading3_img4.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window17).setTag("0");
	   }
	  
     }});

 
 popupView.findViewById(R.id.linear_popup_tick_window_heading3_text5).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window18).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading3_img5.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window18).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading3_text5.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading3_img5.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window18).setTag("0");
	   }
	  
     }});


 // Heading 4 rows 1 to 8 map to hidden views 19 to 26.
 popupView.findViewById(R.id.linear_popup_tick_window_heading4_text1).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window19).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading4_img1.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window19).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading4_text1.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading4_img1.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window19).setTag("0");
	   }
	  
     }});

 
 popupView.findViewById(R.id.linear_popup_tick_window_heading4_text2).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window20).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading4_img2.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window20).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading4_text2.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading4_img2.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window20).setTag("0");
	   }
	  
     }});

 
 popupView.findViewById(R.id.linear_popup_tick_window_heading4_text3).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window21).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading4_img3.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window21).setTag("0");
	   }
	  
     }});

 
 popupView.findViewById(R.id.linear_popup_tick_window_heading4_text4).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window22).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading4_img4.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window22).setTag("0");
	   }
	  
     }});


 popupView.findViewById(R.id.linear_popup_tick_window_heading4_text3).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window21).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading4_img3.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window21).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading4_text3.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading4_img3.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window21).setTag("0");
	   }
	  
     }});

 
 popupView.findViewById(R.id.linear_popup_tick_window_heading4_text4).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window22).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading4_img4.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window22).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading4_text4.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading4_img4.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window22).setTag("0");
	   }
	  
     }});

 
 popupView.findViewById(R.id.linear_popup_tick_window_heading4_text5).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window23).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading4_img5.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window23).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading4_text5.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading4_img5.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window23).setTag("0");
	   }
	  
     }});
 
 
 popupView.findViewById(R.id.linear_popup_tick_window_heading4_text6).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window24).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading4_img6.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window24).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading4_text6.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading4_img6.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window24).setTag("0");
	   }
	  
     }});

 
 popupView.findViewById(R.id.linear_popup_tick_window_heading4_text7).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	   
  	   if(popupView.findViewById(R.id.textview_popup_tick_window25).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading4_img7.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window25).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading4_text7.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading4_img7.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window25).setTag("0");
	   }
	  
     }});

 popupView.findViewById(R.id.linear_popup_tick_window_heading4_text8).setOnClickListener(new OnClickListener() {
     public void onClick(View v) {
  	  
  	   if(popupView.findViewById(R.id.textview_popup_tick_window26).getTag().equals("0")){
  		   
			linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_untick);
			imageview_popup_tick_window_heading4_img8.setVisibility(View.GONE);
  		 
    	   popupView.findViewById(R.id.textview_popup_tick_window26).setTag("1");
    	   
	   }
	   else{
		   
		   linear_popup_tick_window_heading4_text8.setBackgroundResource(R.drawable.popup_tick);
			imageview_popup_tick_window_heading4_img8.setVisibility(View.VISIBLE);
			popupView.findViewById(R.id.textview_popup_tick_window26).setTag("0");
	   }
	  
     }});

 
 // Builds a single search value from heading 1 only; ticks under headings 2 to 4 change the look
 // of the popup but do not affect the value passed on.
 btn_search.setOnClickListener(new OnClickListener() {
       public void onClick(View v) {
    	  
    	   // Stays empty when no heading-1 row is ticked, and the empty string is still sent as
    	   // the extra.
    	   String string_All = "";
    	  
    	  // Label texts are read when Search is tapped, so they reflect whatever the layout shows
    	  // at that moment.
    	  String[] textvalue = {
    			  textview_heading1_text1.getText().toString(),
    			  textview_heading1_text2.getText().toString(),
    			  textview_heading1_text3.getText().toString(),
    			  textview_heading1_text4.getText().toString(),
    			  textview_heading1_text5.getText().toString(),
    			  textview_heading1_text6.getText().toString()
    			  };

    	  // Position i in this array must match position i in textvalue; the loop pairs them by
    	  // index.
    	  int[] tickImageIds = {R.id.imageview_popup_tick_window_heading1_img1, R.id.imageview_popup_tick_window_heading1_img2, R.id.imageview_popup_tick_window_heading1_img3,
    	  		  R.id.imageview_popup_tick_window_heading1_img4, R.id.imageview_popup_tick_window_heading1_img5, R.id.imageview_popup_tick_window_heading1_img6};
   // Ticked means the tick image is visible, not the tag. Each later ticked row overwrites
   // string_All, so the last one wins. Example: with rows 2 and 5 ticked, i=1 sets the value to
   // row 2's label, then i=4 replaces it with row 5's label.
   for (int i = 0; i < textvalue.length; i++) {
    	  	// only the ticked entry's label (its tick image shown)
    	  	if (popupView.findViewById(tickImageIds[i]).getVisibility() != View.VISIBLE) continue;
    	  	// All six cases do the same thing, so the result depends only on which ticked index
    	  	// comes last.
    	  	switch (i) {
    	  	case 0:
    	  		 string_All = textvalue[i];
    	  		 System.out.println("Print i and s value"+i+ " element is  "+string_All);
    	  		break;
    	  		
    	  	case 1:
    	  		string_All = textvalue[i];
    	  		System.out.println("Print i and s value"+i+ " element is  "+string_All);
    	  		break;

    	  	case 2:
    	  		string_All = textvalue[i];
    	  		System.out.println("Print i and s value"+i+ " element is  "+string_All);
    	  		break;
    	  	case 3:
    	  		string_All = textvalue[i];
    	  		System.out.println("Print i and s value"+i+ " element is  "+string_All);
    	  		break;
    	  	case 4:
    	  		string_All = textvalue[i];
    	  		System.out.println("Print i and s value"+i+ " element is  "+string_All);
    	  		break;
    	  	case 5:
    	  		string_All = textvalue[i];
    	  		System.out.println("Print i and s value"+i+ " element is  "+string_All);
    	  		break;
    	  		
    	  			default:
    	  				break;
    	  	}
    	  	
    	}
	   // Starts Activity_SearchOption1 with the chosen label under the key "selectedFromList". The
	   // popup and this activity stay open underneath.
	   Intent intent = new Intent(getApplicationContext(), Activity_SearchOption1.class);
    	   intent.putExtra("selectedFromList", string_All);
    	   startActivity(intent);
        	 
       }});


 
// setting popup reset button
 btn_cancel.setOnClickListener(new OnClickListener() {
       // Clears the ticked background and hides the tick image for all 26 rows in one pass;
       // nothing is sent and the popup stays open.
       public void onClick(View v) {
    		   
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
       		 
       }});
 


 // create the popup window 
 int width = LinearLayout.LayoutParams.MATCH_PARENT;
 int height = LinearLayout.LayoutParams.MATCH_PARENT;
 boolean focusable = true;
 
// The popup is focusable, so Back closes the popup before it reaches onBackPressed.
popupWindow = new PopupWindow(popupView, width, height, focusable);  

 popupWindow.setBackgroundDrawable(new BitmapDrawable());
popupWindow.setOutsideTouchable(true);
	
popupWindow.setOnDismissListener(new OnDismissListener() {		
		@Override
		public void onDismiss() {
		}
	});
		
	// show the popup window 
	popupWindow.showAsDropDown(v);

}


    
    /**
     * Back from any path, including imageview_back, finishes this screen with no enter animation
     * for the revealed screen and a fade-out for this one.
     */
    @Override
	public void onBackPressed() {
		super.onBackPressed();
		// This call must come after super.onBackPressed, which starts the finish that the
		// transition applies to.
		overridePendingTransition( 0, android.R.anim.fade_out);
	}
	
	
	
	// Reapply the saved font size when coming back to this screen
	@Override
	protected void onRestart() {
		// Runs when the activity comes back after being stopped. The size default of 12 matches
		// onCreate.
		super.onRestart();
		sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
		int size = sharedpreferences.getInt("fontsize", 12);
		// Only views already inside the window's root are resized, as in onCreate.
		FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
		// Clears the query text without submitting it, so no search request is sent and the list
		// keeps its current contents.
		search.setQuery("", false);
	}
	@Override
	protected void onResume() {
		super.onResume();
	   
	    // Runs on every resume, including the first. Making the SearchView non-focusable stops it
	    // from taking focus by itself.
	    search.setFocusable(false);
	}
	/**
	 * Fetches the next browse page when more remain. Calls arriving before the first reply find
	 * max at 0 and do nothing.
	 */
	@Override
	public void onLoadMore() {
		
		// Example: with max 3 and index 1, successive calls load pages 2 and 3; once index is 3,
		// the check fails and no request is sent.
		if (index < max) {
			
			// index is incremented before the request is sent, so getAllPropertyDta builds its URL
			// from the new page number.
			index ++;
			getAllPropertyDta();
		}
	}
}
