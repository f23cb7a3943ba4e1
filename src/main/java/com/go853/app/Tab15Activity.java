/*
 * Shows properties from a web service as clustered markers on a Baidu map, with four dropdown
 * filters that query the service again and a details list under the map that fills when a marker
 * is tapped. onCreate wires the views, builds the Google API client, starts the permission or
 * location-settings check and sends the first coordinates request. Each successful reply carrying
 * coordinates clears the shared items list and the map, then passes every parsed row to
 * addMarkers, which rebuilds the cluster manager over the whole list. A marker tap looks up its
 * position in items to get a property ID, and getAllPropertyDta loads that property into the
 * RecyclerView and splits the height between map and list. Location comes two ways: GPSTracker
 * coordinates, read when the property reply arrives or the map finishes loading, and
 * fused-location fixes reached through the settings check, where the first fix pans the map and
 * later ones only move the my-location dot.
 */
package com.go853.app;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.go853.app.adapters.Tab13Adapter;
import com.go853.app.clusterutil.clustering.Cluster;
import com.go853.app.clusterutil.clustering.ClusterItem;
import com.go853.app.clusterutil.clustering.ClusterManager;
import com.go853.app.utils.GPSTracker;
import com.go853.app.utils.GpsLocationReceiver;
import com.go853.app.utils.ProgressBarHandlerMap;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStates;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows property locations as clustered markers on a Baidu map.
 * The top of the screen has dropdown filters, a menu button and a search button;
 * clicking a marker loads the property details into the list below the map.
 */

public class Tab15Activity extends Activity
        implements LocationListener ,OnLoadMoreListener ,BaiduMap.OnMapLoadedCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult> {

    /**
     * Request code handed to startResolutionForResult in showSettingDialog. onActivityResult
     * switches on this value: it calls getLocation when the settings dialog comes back with
     * RESULT_OK, and only logs when the dialog comes back with RESULT_CANCELED.
     */
    private static final int REQUEST_CHECK_SETTINGS = 1;
    /**
     * Request code for the fine-location permission prompt. onRequestPermissionsResult acts only
     * when this value comes back, so both branches of requestLocationPermission have to keep
     * passing it.
     */
    private static final int ACCESS_FINE_LOCATION_INTENT_ID = 3;
    /**
     * System broadcast sent when a location provider is switched on or off. onResume builds the
     * receiver's IntentFilter from this string, and the inline receiver below compares the
     * incoming action with it again before it checks the GPS provider.
     */
    private static final String BROADCAST_ACTION = "android.location.PROVIDERS_CHANGED";
    /**
     * Two toggle labels at the top of the screen. Their click listeners in onCreate only swap the
     * background colours between red_map and colorPrimary, so neither label changes which
     * properties are searched for or shown.
     */
    TextView textview_blue;

    TextView textview_red;
    /**
     * Labels of the first three dropdown buttons. showPopup writes the chosen list entry into the
     * tab11 label, showPopup2 writes the chosen price range into tab12, and showPopup3 writes the
     * chosen property type into tab13, each at the moment its search is started.
     */
    TextView textview_tab12_search_tab;
    TextView textview_tab11_search_tab;
    TextView textview_tab13_search_tab;
    String selectedFromList = "";

    /**
     * Map taken from mMapView in onCreate. The search replies clear it before plotting, and
     * addMarkers clears it again on every call, so after a search the overlays it holds are the
     * ones drawn by the last cluster manager built.
     */
    private BaiduMap mBaiduMap;
    private InfoWindow mInfoWindow;
    private Marker mMarkerA;
    private Marker mMarkerB;
    private Marker mMarkerC;
    private Marker mMarkerD;
    MapStatus ms ;
    /**
     * Most recent fused-location fix, written by getLocation and onLocationChanged. navigateTo
     * reads this field for the my-location dot instead of its argument, so a caller has to store
     * the fix here before calling navigateTo, as onLocationChanged does.
     */
    Location mLastLocation;

    RecyclerView recyclerView;

    /**
     * Shared list behind both the clustering and the marker-click lookup. A successful reply
     * clears it, and then addMarkers appends one MyItem for each row whose coordinates parsed. Its
     * order therefore follows the reply's row order, with skipped rows left out.
     */
    List<MyItem> items;
    /**
     * Adapter for the details list. getAllPropertyDta builds a new one from each successful reply,
     * so the list shows the rows of the details reply that was handled last.
     */
    Tab13Adapter mAdapter;
    private MapView mMapView;
    /**
     * Google Play services client used for the settings check, for getLastLocation and for
     * location updates. initGoogleAPIClient builds and connects it in onCreate; onDestroy removes
     * the updates while it is connected and then disconnects it.
     */
    protected GoogleApiClient mGoogleApiClient;

    /**
     * Progress indicator shared by every network call in this activity. Each request shows it
     * before sending, and both its success and error callbacks hide it, so with two requests in
     * flight it is hidden when the first one finishes.
     */
    private ProgressBarHandlerMap progressBarHandler;
    /**
     * True until the first fused-location update reaches navigateTo. That update pans and zooms
     * the map and sets this to false; every later update only moves the my-location dot.
     */
    boolean ifFrist = true;
    LinearLayout linearLayout;

    /**
     * Cluster manager for the markers. It stays null until addMarkers first runs, and each
     * addMarkers call replaces it with a new instance, so after a search only the manager built
     * for the last row is held here.
     */
    private ClusterManager<MyItem> mClusterManager;
    /**
     * Scratch coordinates of the row being plotted: each reply loop writes them from the parsed
     * strings and passes them to addMarkers. When parseDouble throws on a row, addMarkers is
     * skipped for that row.
     */
    Double double_lat_cluster,double_long_cluster;
    /**
     * Name of the SharedPreferences file that onCreate and onRestart read for the saved font size,
     * stored under the key fontsize.
     */
    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;
    /**
     * Raw latitude and longitude strings of the row being parsed. They are overwritten for each
     * row and feed only parseDouble and the log lines.
     */
    String st_latitude,st_longitude;
    /**
     * Created in showSettingDialog with the interval settings. getLocation passes this object to
     * requestLocationUpdates, so it has to exist first. Every call to getLocation in this class
     * sits in a settings-result handler or in onActivityResult, which come after a settings check.
     */
    LocationRequest locationRequest; // Location Request object
    JSONArray jArr;
    /**
     * Page number appended to the search_property URL by showsearchinfo_new. Nothing in this class
     * changes it, so every such search asks with the value 1.
     */
    int index = 1;
    /**
     * Holds the data array of the reply handled last. getAllPropertyLatLong and getAllPropertyDta
     * both assign it, so after a marker tap it holds the details rows, not the coordinate rows.
     */
    JSONArray jsonArray;
    /**
     * One field shared by all four dropdowns. Each showPopup method stores its new window here,
     * and the entry listeners dismiss through this field, which at that moment holds the window
     * created most recently.
     */
    private PopupWindow popupWindow;
    JSONArray page;
    /**
     * Written with the ID of every row that getAllPropertyLatLong parses, so after the loop it
     * holds the last row's ID. A marker tap passes its own matched ID to getAllPropertyDta rather
     * than reading this field.
     */
    String prop_id;
    int max;

    /**
     * Location source read directly when needed. getAllPropertyLatLong uses its coordinates for
     * the my-location dot and onMapLoaded uses them for the first map centre, separately from the
     * fused-location fixes kept in mLastLocation.
     */
    private GPSTracker gpsTracker;
    IntentFilter intentFilter;

    /**
     * The setup runs in a fixed order: Baidu SDK start and layout inflation, the saved font size,
     * the Google API client and the permission or settings check, the map and its callbacks, the
     * button listeners, the first coordinates request and finally the marker-click listener.
     * Setting the click listener after the request is sent still works, because the reply is
     * delivered on the main thread and cannot be handled before onCreate returns.
     */
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Baidu's map SDK has to be initialised with the application context before setContentView
        // inflates the layout that holds the MapView.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_maps);
        /**get id of all the views which are used **/
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mMapView = (MapView) findViewById(R.id.bmapView);
        linearLayout = (LinearLayout)findViewById(R.id.rootLayout);

        /**Getting font style and setting the root layout to get font style everywhere **/
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // When no size has been saved, 12 is used. FontsSetting.setFont is given the window's root
        // view as its starting point.
        int size = sharedpreferences.getInt("fontsize", 12);     // apply the saved font size to all views
        FontsSetting.setFont(this.getWindow().getDecorView().getRootView(), size);

        LocationManager manager;
        manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        /**Creating the map and initiating various things related to map **/
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        items = new ArrayList<MyItem>();
        progressBarHandler = new ProgressBarHandlerMap(Tab15Activity.this);
        textview_tab11_search_tab = (TextView) findViewById(R.id.textview_tab11_search_tab);
        textview_tab12_search_tab = (TextView)findViewById(R.id.textview_tab12_search_tab);
        textview_tab13_search_tab = (TextView)findViewById(R.id.textview_tab13_search_tab);
        initGoogleAPIClient();
        checkPermissions();

        // Replaces the receiver assigned in the field initializer further down. onResume runs
        // after onCreate, so the object registered for provider changes, and later unregistered in
        // onDestroy, is this GpsLocationReceiver instance.
        gpsLocationReceiver = new GpsLocationReceiver();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Created before the first property request, so the reply handler and onMapLoaded can read
        // its coordinates.
        gpsTracker=new GPSTracker(Tab15Activity.this);
        mBaiduMap = mMapView.getMap();
        // onMapLoaded runs once the map is ready and centres it again on the GPSTracker
        // coordinates at zoom 3.
        mBaiduMap.setOnMapLoadedCallback(this); //this callback is called once the map has loaded
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
        // The location layer has to be on for the MyLocationData later passed to setMyLocationData
        // to be drawn as the my-location dot.
        mBaiduMap.setMyLocationEnabled(true);

        /**back button **/
        findViewById(R.id.imageview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through onBackPressed so the fade-out transition set there also applies to
                // this button.
                onBackPressed();

            }
        });


        /**This is first button which shows a dropdown of property categories, each with its own list of options*/

        findViewById(R.id.layout_first).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        /**This is second button which shows the rent and sell price ranges in a dropdown **/

        findViewById(R.id.layout_second).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup2(v);

            }
        });

        /**This is third button which shows the property types in a dropdown **/

        findViewById(R.id.layout_third).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup3(v);

            }
        });

        /**This is fourth button which shows the tick options popup**/

        findViewById(R.id.layout_fourth).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup4(v);
            }
        });

        /**the below are 2 buttons at top of screen,
         * clicking on any of them will highlight that button **/

        textview_red = (TextView)findViewById(R.id.textview_red);
        textview_blue = (TextView)findViewById(R.id.textview_blue);
        // The two listeners mirror each other: the tapped label turns red_map and the other goes
        // back to colorPrimary. No search runs and no stored state changes.
        textview_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_red.setBackgroundResource(R.color.red_map);
                textview_blue.setBackgroundResource(R.color.colorPrimary);
            }
        });
        textview_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_red.setBackgroundResource(R.color.colorPrimary);
                textview_blue.setBackgroundResource(R.color.red_map);
            }
        });

        /**this button is to open the Main Page of App**/

        findViewById(R.id.ic_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity is started on top without finishing this activity, so pressing back
                // there returns to this map with its markers still in place.
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(intent);
            }
        });

        /** This button opens the map search screen **/

        findViewById(R.id.ic_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the map search screen without extras; this activity stays in the back
                // stack under it.
                Intent intent = new Intent(getApplicationContext(), MapSearchClick.class);
                startActivity(intent);
            }
        });

        /**this is main method which shows all the property on the baidu map **/
        getAllPropertyLatLong();

        /**this method is executed when someone clicks on a property marked on the map,
         it looks up the item at the marker position and loads its details**/

        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Markers carry no property ID, so the property is looked up by comparing the
                // marker's position with each item's position using exact double equality. When
                // two items share a position, the first one in the list wins (a cluster's marker
                // stands at its first item's position). A marker that matches none loads nothing.
                LatLng markerPosition= marker.getPosition();
                // Stays -1 when no item's position equals the marker's position, which the check
                // below turns into an early return.
                int matchingIndex = -1;
                for(int i=0;i<items.size();i++) {
                    LatLng itemPosition = items.get(i).getPosition() ;
                    if (itemPosition != null) {

                        if (itemPosition.latitude==markerPosition.latitude && itemPosition.longitude == markerPosition.longitude) {
                            matchingIndex =i;
                            break;
                        }
                    }
                }

                if (matchingIndex < 0) {
                    return false;
                }
                // The details request runs asynchronously. If two markers are tapped in quick
                // succession, both requests run and the list ends up showing whichever reply is
                // handled last.
                String mapPid = items.get(matchingIndex).getId();
                getAllPropertyDta(mapPid);
                return false;
            }
        });
    }


    /**method used to get all the property details only when someone clicks on any of the markers on map **/

    private void getAllPropertyDta(String prop_id) {
        // Fetches one property's details by ID and shows them in the RecyclerView under the map.
        // On the first successful reply the list appears and the map shrinks, and later replies
        // swap the list contents while keeping the same split.
        progressBarHandler.show();
        // The ID is appended to the endpoint path as given. The tag categories is also used by
        // getAllPropertyLatLong, so cancelling by that tag would affect both requests.
        AndroidNetworking.get(StaticData.website_new+StaticData.post_propert_by_id+prop_id)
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
                            System.out.println("Print PageArray"+ page);
                            // The list becomes visible, and map and list share their parent's
                            // height by weight with zero base heights, 0.78 against 0.22. For
                            // example, with 1000 px to share, the map gets 780 px and the list 220
                            // px.
                            recyclerView.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0,0.78f);
                            mMapView.setLayoutParams(llp);
                            LinearLayout.LayoutParams llp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0,0.22f);
                            recyclerView.setLayoutParams(llp1);
                            System.out.println("Print new jsonArray length" + jsonArray.length());
                            // A new adapter and a fresh LinearLayoutManager replace the old ones
                            // on every reply, so rows from an earlier marker tap do not stay in
                            // the list.
                            mAdapter = new Tab13Adapter(Tab15Activity.this, jsonArray, recyclerView,Tab15Activity.this,false,true);
                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(Tab15Activity.this);
                            recyclerView.setLayoutManager(mLayoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                        } catch (JSONException e) {
                            // getJSONArray is the first step in the try block, so a reply without
                            // a data array only shows this toast. The map keeps its full height
                            // and the list keeps its previous state.
                            ToastClass.show(Tab15Activity.this,"Data not found");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // A network or HTTP failure only prints the error and hides the progress
                        // bar; the list keeps its previous contents and the user sees no message.
                        System.out.println(error);
                        progressBarHandler.hide();
                    }
                });
    }

    /**
     * Create GoogleApiClient instance
     */
    private void initGoogleAPIClient() {
        //Without Google API Client Auto Location Dialog will not work
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .build();
        // connect starts the connection in the background and returns at once; the client is
        // usable only after that connection completes.
        mGoogleApiClient.connect();
    }


    /**
     * Check Location Permission for Marshmallow Devices
     */
    private void checkPermissions() {
        // Before Android 6.0 (API 23) location permission is granted at install time, so the code
        // goes straight to the settings check. From API 23 on, a missing grant first opens the
        // prompt, and the settings check then waits for onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                requestLocationPermission();
            else
                showSettingDialog();
        else
            showSettingDialog();

    }

    /**
     * Show Popup to access User Permission
     */
    private void requestLocationPermission() {
        // Whichever value shouldShowRequestPermissionRationale returns, the same request with
        // ACCESS_FINE_LOCATION_INTENT_ID is made, and the answer comes back in
        // onRequestPermissionsResult.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_INTENT_ID);
        }
    }


    /**
     * Show A Dialog with button to refuse Or Enable the location
     * */
    private void showSettingDialog() {
        // Builds a high-accuracy request and asks Play services whether the device settings can
        // satisfy it. The interval is 30,000 ms, but with a fastest interval of 5,000 ms, fixes
        // that other apps trigger may be delivered as often as every 5 seconds.
        locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);//Setting priotity of Location request to high
        locationRequest.setInterval(30 * 1000);
        locationRequest.setFastestInterval(5 * 1000);//5 sec Time interval for location update
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);
        builder.setAlwaysShow(true); //this is the key ingredient to show dialog always when GPS is off
        // checkLocationSettings compares the request with the device's current location settings;
        // the answer arrives later in the callback below, not during this call.
        PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                final LocationSettingsStates state = result.getLocationSettingsStates();
                switch (status.getStatusCode()) {
                    // On SUCCESS the location is read right away. On RESOLUTION_REQUIRED the
                    // system dialog is shown and its answer returns through onActivityResult.
                    // SETTINGS_CHANGE_UNAVAILABLE ends the flow with no location read.
                    case LocationSettingsStatusCodes.SUCCESS:
                        getLocation();//If everything is enabled then get location on callback method by using google apis
                        break;

                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            status.startResolutionForResult(Tab15Activity.this, REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                            // If the settings dialog cannot be launched, only the stack trace is
                            // printed and no location is read in this pass.
                            e.printStackTrace();
                        }
                        break;

                    // When the settings cannot be changed through a dialog, nothing more happens,
                    // and the map keeps relying on the GPSTracker coordinates.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        break;
                }
            }
        });
    }

    // Broadcast Receiver that shows the location settings dialog when GPS is switched off
    private BroadcastReceiver gpsLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // String.matches treats BROADCAST_ACTION as a regular expression. Its dots match any
            // character, including themselves, so the literal provider-change action passes the
            // test.
            if(intent.getAction().matches(BROADCAST_ACTION)) {
                // Any provider change triggers this broadcast, so the GPS state is read fresh
                // here. When GPS is off, the settings check is posted to a Handler built on the
                // receiving thread and runs 10 ms later, after onReceive has returned.
                LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                {
                    Log.e("About GPS", "GPS is Enabled in your device");

                }
                else
                {
                    //If GPS turned OFF show Location Dialog
                    new Handler().postDelayed(sendUpdatesToUI, 10);
                    Log.e("About GPS", "GPS is Disabled in your device");
                }

            }
        }
    };


    //Run on UI
    private Runnable sendUpdatesToUI = new Runnable() {
        // Runs showSettingDialog from the posted Handler, which builds a new LocationRequest and
        // starts a new settings check.
        public void run() {
            showSettingDialog();
        }
    };


    /**
     * Only results for REQUEST_CHECK_SETTINGS are handled. RESULT_OK reads the location, and
     * RESULT_CANCELED only logs, so after a refusal no fused-location fix arrives until another
     * settings check succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case RESULT_OK:
                        Log.e("Settings", "Result OK");
                        getLocation();
                        break;

                    case RESULT_CANCELED:
                        Log.e("Settings", "Result Cancel");
                        break;
                }
                break;
        }
    }

    /**
     * Only one permission is requested, so grantResults[0] is its answer. A grant leads on to the
     * settings check, and a denial shows a short toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case ACCESS_FINE_LOCATION_INTENT_ID: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Permission Granted
                    if( mGoogleApiClient == null ){
                        // Both branches end in showSettingDialog; the null branch first builds and
                        // connects a client so the settings check has one to use.
                        initGoogleAPIClient();
                        showSettingDialog();
                    }else{
                        showSettingDialog();
                    }
                } else {
                    // On denial the settings check is skipped, so getLocation is not reached this
                    // way and the map relies on the GPSTracker coordinates alone.
                    Toast.makeText(this, "Location Permission denied.", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    /**
     * The Baidu MapView has to receive the activity's pause, resume and destroy calls; each
     * lifecycle override here forwards one of them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }




    /**
     * Destroys the map view, unregisters the provider receiver registered in onResume and stops
     * the client. unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so this step relies on onResume having run.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (gpsLocationReceiver != null)
            this.unregisterReceiver(gpsLocationReceiver);
        // The updates getLocation asked for stop, and the client lets the screen go.
        if (mGoogleApiClient.isConnected())
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        // disconnect runs whether or not the client was connected, after any updates have been
        // removed above.
        mGoogleApiClient.disconnect();
    }



    @Override
    public void onBackPressed() {
        // super finishes the activity. The transition set afterwards applies to that exit: 0 gives
        // the screen underneath no entering animation, and fade_out fades this one.
        super.onBackPressed();
        overridePendingTransition(0, android.R.anim.fade_out);
    }


    /**
     * Show Search Value for rent price
     */
    private void showsearchinfo_rent_price(String query) {
        // Rent price search. The query is a range clause built in showPopup2, such as "BETWEEN 0
        // AND 4999", and it is posted as {"search": query}. On status "1" the markers are replaced
        // with the reply's rows; otherwise the server's Message is shown.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put declares JSONException, so the call has to sit in a try block; with a
        // fixed key and a String value it is not expected to throw.
        try {
            jsonObject.put("search",query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // All three search requests share the tag test, which AndroidNetworking can use to cancel
        // them as a group; MEDIUM priority places them behind the HIGH coordinate and details
        // requests.
        AndroidNetworking.post(StaticData.website_new+StaticData.search_rent_price)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener()
                {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("search_price Response search" + response);

                        try {
                            // The reply carries a result object with Message and status, plus a
                            // data array of rows with latitude, longitude, Area and ID. Message is
                            // read before status is checked, so a reply missing it throws here and
                            // leaves the map as it was.
                            JSONObject jsonObject_result = response.getJSONObject("result");
                            String message = jsonObject_result.getString("Message");
                            // Android's JSONObject.getString turns a numeric 1 into the text "1",
                            // so the server may send status as a number or as a string.
                            if (jsonObject_result.getString("status").equals("1")) {
                                // as the sale search: only this search's rows are plotted
                                items.clear();
                                mBaiduMap.clear();   // the map shows only what this answer plots
                                // A row missing any of the four keys throws out of the loop into
                                // the outer catch. Rows plotted before it stay on the map and the
                                // rows after it are dropped.
                                JSONArray jsonArray_data = response.getJSONArray("data");
                                for (int i = 0; i < jsonArray_data.length(); i++) {
                                    JSONObject jsonObject_chat = jsonArray_data.getJSONObject(i);
                                    st_latitude = jsonObject_chat.getString("latitude");
                                    st_longitude = jsonObject_chat.getString("longitude");
                                    final String text = jsonObject_chat.getString("Area");
                                    final String id =jsonObject_chat.getString("ID");


                                    System.out.println("Print mapx rent_price::" + st_latitude);
                                    System.out.println("Print mapy rent_price::" + st_longitude);
                                    System.out.println("Prit double lat cluster if");
                                    System.out.println("PRINT ELSEEE");

                                    try {
                                        // parseDouble throws NumberFormatException for text that
                                        // is not a number. The inner catch drops only that row,
                                        // and the loop carries on with the next one.
                                        double_lat_cluster = Double.parseDouble(st_latitude);
                                        double_long_cluster = Double.parseDouble(st_longitude);
                                        System.out.println("Println lat rent:::" + double_lat_cluster + "long rent::" + double_long_cluster);

                                        // Called once per row. Each call builds a new cluster
                                        // manager over the whole list so far, so the manager left
                                        // after the loop holds every row that parsed.
                                        addMarkers(double_lat_cluster,double_long_cluster,id,text);
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                // With a status other than "1", items and the map are left
                                // untouched, so the previous markers stay visible under the
                                // server's message.
                                ToastClass.show(Tab15Activity.this, message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(ANError error) {
                        // handle error
                        System.out.println(error);
                        // A failed request only prints the error and hides the progress bar; the
                        // markers stay as they were.
                        progressBarHandler.hide();
                    }
                });
    }

    /**method loads the coordinates of all properties from the webservice and places them on the map**/
    private void getAllPropertyLatLong() {
        // Fetches the coordinates of all properties with a GET and no body. Unlike the searches,
        // the reply has no result or status check: whenever a data array is present, the map is
        // rebuilt from it, then the cluster markers are made visible and the my-location dot is
        // set.
        progressBarHandler.show();
        AndroidNetworking.get(StaticData.website_new+StaticData.search_property_lat_long)
                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("Tab15Map response" + response);
                        progressBarHandler.hide();
                        try {
                            // Items and map are cleared only after getJSONArray succeeds, so a
                            // reply without a data array keeps the old markers.
                            jsonArray = response.getJSONArray("data");
                            items.clear();
                            mBaiduMap.clear();   // the map shows only what this answer plots
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject_chat = jsonArray.getJSONObject(i);
                                st_latitude = jsonObject_chat.getString("latitude");
                                st_longitude = jsonObject_chat.getString("longitude");
                                final String text = jsonObject_chat.getString("Area");
                                final String id =jsonObject_chat.getString("ID");
                                prop_id = jsonObject_chat.getString("ID");


                                System.out.println("Print mapx sell::" + st_latitude);
                                System.out.println("Print mapy sell::" + st_longitude);
                                System.out.println("Prit double lat cluster if");
                                System.out.println("Prit propid" + prop_id);

                                try {
                                    double_lat_cluster = Double.parseDouble(st_latitude);
                                    double_long_cluster = Double.parseDouble(st_longitude);
                                    System.out.println("getAllPropertyLatLong Println lat sell:::" + double_lat_cluster + "long sell::" + double_long_cluster);

                                    addMarkers(double_lat_cluster,double_long_cluster,id,text);
                                } catch (Exception e) {

                                }
                            }
                            // no cluster manager exists when no marker was added
                            if (mClusterManager != null) {
                                // After the loop the field holds only the last manager built, so
                                // this loop touches that manager's cluster markers.
                                for (Marker marker : mClusterManager.getClusterMarkerCollection().getMarkers()) {
                                    marker.setVisible(true);
                                }
                            }
                            // Uses the GPSTracker coordinates, not mLastLocation, so the dot shows
                            // whatever the tracker holds when the reply arrives; later
                            // fused-location fixes overwrite it through navigateTo or getLocation.
                            MyLocationData locData = new MyLocationData.Builder()
                                    // 此处设置开发者获取到的方向信息，顺时针0-360
                                    .direction(100).latitude(gpsTracker.getLatitude()).longitude(gpsTracker.getLongitude()).build();
                            mBaiduMap.setMyLocationData(locData);

                            System.out.println("Print new jsonArray length" + jsonArray);
                            System.out.println("Print new jsonArray" + jsonArray);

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
     * Show Search Value for sell price
     */
    private void showsearchinfo_sellprice(String query) {
        // Sale price search. It follows the rent search step by step but posts to the sale
        // endpoint, and its range clauses count in 萬, for example "BETWEEN 200 AND 400".
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search",query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Same body, tag and priority as the rent search; only the endpoint differs, so the server
        // decides which price column the clause is applied to.
        AndroidNetworking.post(StaticData.website_new+StaticData.search_sale_price)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener()
                {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("search_price Response search" + response);

                        try {
                            JSONObject jsonObject_result = response.getJSONObject("result");
                            String message = jsonObject_result.getString("Message");
                            // Only a status of "1" replaces the markers; any other value leaves
                            // items and the map as they were and shows the server's message.
                            if (jsonObject_result.getString("status").equals("1")) {
                                items.clear();
                                mBaiduMap.clear();   // the map shows only what this answer plots
                                JSONArray jsonArray_data = response.getJSONArray("data");
                                for (int i = 0; i < jsonArray_data.length(); i++) {
                                    JSONObject jsonObject_chat = jsonArray_data.getJSONObject(i);
                                    st_latitude = jsonObject_chat.getString("latitude");
                                    st_longitude = jsonObject_chat.getString("longitude");
                                    final String text = jsonObject_chat.getString("Area");
                                    final String id =jsonObject_chat.getString("ID");


                                    System.out.println("Print mapx sell::" + st_latitude);
                                    System.out.println("Print mapy sell::" + st_longitude);
                                    System.out.println("Prit double lat cluster if");

                                    try {
                                        double_lat_cluster = Double.parseDouble(st_latitude);
                                        double_long_cluster = Double.parseDouble(st_longitude);
                                        System.out.println("Println lat sell:::" + double_lat_cluster + "long sell::" + double_long_cluster);

                                        addMarkers(double_lat_cluster,double_long_cluster,id,text);
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                ToastClass.show(Tab15Activity.this, message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // handle error
                        System.out.println(error);
                        progressBarHandler.hide();
                    }
                });
    }







    /**
     * Show Search
     */
    private void showsearchinfo_new(String query) {
        // Free-text search used by the category list in showPopup and the type rows in showPopup3.
        // The chosen label is sent unchanged as the search value, and the reply is handled like
        // the price searches.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("search",query);
            System.out.println("Print Show result" + query);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The page number in index is appended straight after the endpoint path, so this request
        // always asks for the page index holds when it is sent.
        AndroidNetworking.post(StaticData.website_new+StaticData.search_property+index)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener()
                {
                    @Override
                    public void onResponse(JSONObject response) {
                        progressBarHandler.hide();
                        System.out.println("Response search" + response);

                        try {
                            JSONObject jsonObject_result = response.getJSONObject("result");
                            String message = jsonObject_result.getString("Message");
                            // As in the price searches, only status "1" clears and replots; any
                            // other status leaves the current markers in place.
                            if (jsonObject_result.getString("status").equals("1")) {
                                items.clear();
                                mBaiduMap.clear();   // the map shows only what this answer plots
                                JSONArray jsonArray_data = response.getJSONArray("data");
                                for (int i = 0; i < jsonArray_data.length(); i++) {
                                    JSONObject jsonObject_chat = jsonArray_data.getJSONObject(i);
                                    st_latitude = jsonObject_chat.getString("latitude");
                                    st_longitude = jsonObject_chat.getString("longitude");
                                    final String text = jsonObject_chat.getString("Area");
                                    final String id =jsonObject_chat.getString("ID");


                                    System.out.println("Print mapx searchinfo::" + st_latitude);
                                    System.out.println("Print mapy searchinfo::" + st_longitude);
                                    System.out.println("Prit double lat cluster if");

                                    try {
                                        double_lat_cluster = Double.parseDouble(st_latitude);
                                        double_long_cluster = Double.parseDouble(st_longitude);
                                        System.out.println("Println lat sell:::" + double_lat_cluster + "long sell::" + double_long_cluster);

                                        addMarkers(double_lat_cluster,double_long_cluster,id,text);
                                    } catch (Exception e) {

                                    }
                                }
                            } else {
                                ToastClass.show(Tab15Activity.this, message);
                                progressBarHandler.hide();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // handle error
                        System.out.println(error);
                        progressBarHandler.hide();
                    }
                });
    }


    /**this method adds one property (position, ID and area name) to the items list and hands all items to a new cluster manager on the map **/

    public void addMarkers(Double double_lat_cluster,Double double_long_cluster,String id,String areaName)
    {

        // Each call makes a new cluster manager, clears the map and hands it the whole items list.
        // For a reply with rows a, b and c, the first call builds a manager with [a], the second
        // with [a, b], and the third with [a, b, c]; only the last stays in the field and listens
        // to map changes.
        mClusterManager = new ClusterManager<MyItem>(Tab15Activity.this, mBaiduMap);
        // clear removes every overlay on the map, including the markers drawn by the previous
        // cluster manager, before the new manager takes over.
        mBaiduMap.clear();
        // 设置地图监听，当地图状态发生改变时，进行聚合运算
        mBaiduMap.setOnMapStatusChangeListener(mClusterManager);
        // 设置maker点击时的响应
        mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<MyItem>() {
            @Override
            public boolean onClusterClick(Cluster<MyItem> cluster) {
                // Returning true tells the cluster manager the tap on a cluster was handled;
                // nothing else happens on a cluster tap here.
                return true;
            }
        });
        mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<MyItem>() {
            @Override
            public boolean onClusterItemClick(MyItem item) {
                // Only logs the item's ID. Loading the details comes from the map's marker-click
                // listener set in onCreate, which finds the item by position.
                String id = item.getId();
                Log.e("marker",id+" ");
                return true;
            }
        });



        System.out.println("adddouble_lat_cluster" + double_lat_cluster);
        System.out.println("adddouble_long_cluster" + double_long_cluster);

        // With a null coordinate the new manager is still created and the map still cleared, but
        // no item is added and the manager receives no items.
        if (double_lat_cluster != null && double_long_cluster != null) {

            // add markers to items list
            LatLng llA = new LatLng(double_lat_cluster, double_long_cluster);
            items.add(new MyItem(llA,id,areaName));
            System.out.println("Print item length"+items.size());
            System.out.println("Print items for cluster"+items.toString());
            // The manager receives the whole list, earlier items included, because it is new on
            // every call and starts with no items.
            mClusterManager.addItems(items);
        }
    }

    /**
     * Callback of OnLoadMoreListener; its body is empty, so a load-more request produces no new
     * page here.
     */
    @Override
    public void onLoadMore() {

    }
    /**
     * Point handed to the cluster manager, carrying its map position, the property ID used to
     * fetch details and the area name drawn on its marker. It is an inner class so
     * getBitmapDescriptor can reach the activity's services and context.
     */
    public class MyItem implements ClusterItem {
        private final LatLng mPosition;
        String areaName;
        String id;

        public MyItem(LatLng latLng,String id, String areaName) {
            mPosition = latLng;
            this.areaName = areaName;
            this.id=id;
        }

        @Override
        public LatLng getPosition() {
            // The marker-click lookup in onCreate compares this LatLng field by field with the
            // tapped marker's position, so it must stay the value built from the reply row.
            return mPosition;
        }

        public String getAreaName() {
            return areaName;
        }
        public String getId() {
            return id;
        }


        @Override
        public BitmapDescriptor getBitmapDescriptor() {
            // Builds a marker icon on each call: the cluster_item layout is inflated, its label
            // set to the area name, and the view rendered into a bitmap by createDrawableFromView.
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View marker = inflater.inflate(R.layout.cluster_item, null);
            TextView numTxt = (TextView) marker.findViewById(R.id.tv);
            numTxt.setText(areaName);
            marker.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            return BitmapDescriptorFactory.fromBitmap(createDrawableFromView(Tab15Activity.this, marker));
        }

        // renders the view into a bitmap for the marker icon
        public  Bitmap createDrawableFromView(Context context, View view) {
            // The context is cast to Activity to reach its WindowManager, so callers have to pass
            // an Activity; here it is always Tab15Activity.this.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            // Raw pixel counts are passed as measure specs. A plain positive size such as 1080 has
            // the mode bits 0, which means UNSPECIFIED, so a WRAP_CONTENT view measures to its
            // natural size rather than the screen size.
            view.measure(displayMetrics.widthPixels, displayMetrics.heightPixels);
            // Lays the view out across the whole screen area; only the measured width and height
            // taken below decide the bitmap size.
            view.layout(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels);
            view.buildDrawingCache();
            // ARGB_8888 takes 4 bytes per pixel, so for example a 200 x 80 px label costs 64,000
            // bytes per icon built.
            Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // Draws the laid-out view onto the canvas, which writes straight into the bitmap
            // returned to the cluster manager.
            view.draw(canvas);

            return bitmap;
        }
    }



    //**getcurrent gps location of the user**//
    @Override
    public void onLocationChanged(Location location) {
        // Receives fixes from the fused-location updates requested in getLocation; the fix is
        // stored first because navigateTo reads the field.
        mLastLocation = location;
        navigateTo(mLastLocation);

    }

    public void navigateTo(Location location) {

        // Only the first fix moves the camera: it animates to that point at zoom 5 and clears the
        // flag, so later fixes leave the user's panning alone.
        if (ifFrist) {
            MapStatusUpdate update = MapStatusUpdateFactory
                    .newLatLngZoom(new LatLng(location.getLatitude(),
                            location.getLongitude()), 5);
            // onMapLoaded also animates, to zoom 3 at the GPSTracker point; whichever of the two
            // runs later sets the view.
            mBaiduMap.animateMapStatus(update);
            ifFrist = false;
        }
        // 定位数据
        MyLocationData locData = new MyLocationData.Builder()
                // 此处设置开发者获取到的方向信息，顺时针0-360
                .direction(100).latitude(mLastLocation.getLatitude()).longitude(mLastLocation.getLongitude()).build();
        // Every fix, the first included, updates the my-location dot with a fixed direction of
        // 100.
        mBaiduMap.setMyLocationData(locData);

    }



    //**method to get location by google api **//
    public void getLocation() {
        // getLastLocation returns the cached fix and may give null when none exists yet, for
        // example right after location was switched on.
        mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        // With a cached fix only the dot is updated. No updates are requested in this branch, so
        // onLocationChanged does not run from here and the map is not panned.
        if (mLastLocation != null) {
            Log.e("lat", "" + mLastLocation.getLatitude());
            Log.e("long", "" + mLastLocation.getLongitude());

            // 定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(mLastLocation.getLatitude()).longitude(mLastLocation.getLongitude()).build();
            MapStatusUpdateFactory.zoomTo(3);
            mBaiduMap.setMyLocationData(locData);
        } else {
            // Without a cached fix, the client is reconnected if needed and continuous updates are
            // requested, which later arrive in onLocationChanged.
            Log.i("Current Location", "No data for location found");

            if (!mGoogleApiClient.isConnected())
                mGoogleApiClient.connect();

            // The updates use the request built in showSettingDialog and continue until onDestroy
            // removes them.
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);
        }

    }

    //**code for layout button 1**//

    private void showPopup(View v) {
        // Category dropdown. Eight rows show the find_agent_popup labels; rows 2 to 8 each load
        // their own string array into a list inside the popup. Choosing an entry runs
        // showsearchinfo_new with its text, writes it into the tab11 label and closes the popup.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup=(ListView)popupView.findViewById(R.id.listview_popup);
        // The list stays hidden until a row is tapped, so the popup first shows only the eight
        // labels.
        listview_popup.setVisibility(View.GONE);

        LinearLayout layout = (LinearLayout)popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout1 = (LinearLayout)popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout2 = (LinearLayout)popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout)popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout)popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout)popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout)popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout)popupView.findViewById(R.id.linearlayout8);

        TextView textView1 = (TextView)popupView.findViewById(R.id.textView11);
        TextView textView2 = (TextView)popupView.findViewById(R.id.textView12);
        TextView textView3 = (TextView)popupView.findViewById(R.id.textView13);
        TextView textView4 = (TextView)popupView.findViewById(R.id.textView14);
        TextView textView5 = (TextView)popupView.findViewById(R.id.textView15);
        TextView textView6 = (TextView)popupView.findViewById(R.id.textView16);
        TextView textView7 = (TextView)popupView.findViewById(R.id.textView17);
        TextView textView8 = (TextView)popupView.findViewById(R.id.textView18);

        // Each popup inflates its own copy of the same popup layout and labels the rows for its
        // purpose; here all eight labels come from the find_agent_popup strings.
        textView1.setText(getResources().getString(R.string.find_agent_popup_text1));
        textView2.setText(getResources().getString(R.string.find_agent_popup_text2));
        textView3.setText(getResources().getString(R.string.find_agent_popup_text3));
        textView4.setText(getResources().getString(R.string.find_agent_popup_text4));
        textView5.setText(getResources().getString(R.string.find_agent_popup_text5));
        textView6.setText(getResources().getString(R.string.find_agent_popup_text6));
        textView7.setText(getResources().getString(R.string.find_agent_popup_text7));
        textView8.setText(getResources().getString(R.string.find_agent_popup_text8));


        // showPopup2 hides rows 4 to 8 in its own copy; they are set visible here so all eight
        // rows show in this dropdown.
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
                listview_popup.setVisibility(View.VISIBLE);
                // Each row sets a new adapter on the same list, so only the options of the row
                // tapped last are shown.
                ArrayAdapter arrayAdapter = new ArrayAdapter(Tab15Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text2));
                listview_popup.setAdapter(arrayAdapter);

            }
        });

        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter = new ArrayAdapter(Tab15Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text3));
                listview_popup.setAdapter(arrayAdapter);

            }
        });

        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter = new ArrayAdapter(Tab15Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text4));
                listview_popup.setAdapter(arrayAdapter);
            }
        });

        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter = new ArrayAdapter(Tab15Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text5));
                listview_popup.setAdapter(arrayAdapter);

            }
        });

        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter = new ArrayAdapter(Tab15Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text6));
                listview_popup.setAdapter(arrayAdapter);
            }
        });

        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter = new ArrayAdapter(Tab15Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text7));
                listview_popup.setAdapter(arrayAdapter);

            }
        });

        popupView.findViewById(R.id.linearlayout8).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter = new ArrayAdapter(Tab15Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.listing_detail_tab1_text8));
                listview_popup.setAdapter(arrayAdapter);
            }
        });



        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

                // The adapters hold String arrays from resources, so each item in the list is a
                // String and the cast holds.
                String selectedFromList =(String) (listview_popup.getItemAtPosition(position));
                // The entry text is sent unchanged as the search value; the markers change when
                // the reply arrives, after the popup has closed.
                showsearchinfo_new(selectedFromList);
                listview_popup.setVisibility(View.GONE);
                textview_tab11_search_tab.setText(selectedFromList);
                System.out.println("selectedFromList:::::" + selectedFromList);
                // Dismisses the window in the shared field, which holds this popup's window unless
                // another dropdown was opened since.
                popupWindow.dismiss();

            }
        });
        // The window is focusable, so it takes key events and the back key closes it before it
        // reaches the activity.
        popupWindow = new PopupWindow(
                popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,true);

        // A background drawable has to be set for the outside-touch setting below to close the
        // window on older Android versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        // The width is 750 raw pixels on every screen density; showAsDropDown places the window
        // just below the tapped button.
        popupWindow.setWidth(750);
        popupWindow.showAsDropDown(v);
    }

    //**code for layout button 2**//
    private void showPopup2(View v) {
        // Price dropdown with three labelled rows; rows 4 to 8 are hidden. Row 2 lists rent ranges
        // and row 3 sale ranges. Choosing a range maps its label to a clause for the matching
        // search and writes the label into the tab12 label.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);
        final ListView listview_popup=(ListView)popupView.findViewById(R.id.listview_popup);
        listview_popup.setVisibility(View.GONE);

        LinearLayout layout = (LinearLayout)popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout1 = (LinearLayout)popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout2 = (LinearLayout)popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout)popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout)popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout)popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout)popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout)popupView.findViewById(R.id.linearlayout8);

        TextView textView1 = (TextView)popupView.findViewById(R.id.textView11);
        TextView textView2 = (TextView)popupView.findViewById(R.id.textView12);
        TextView textView3 = (TextView)popupView.findViewById(R.id.textView13);


        textView1.setText(getResources().getString(R.string.tab12_dropdown2_text1));
        textView2.setText(getResources().getString(R.string.tab12_dropdown2_text2));
        textView3.setText(getResources().getString(R.string.tab12_dropdown2_text3));

        // The layout is shared with the eight-row dropdowns, so the five unused rows are hidden
        // here.
        linearlayout4.setVisibility(View.GONE);
        linearlayout5.setVisibility(View.GONE);
        linearlayout6.setVisibility(View.GONE);
        linearlayout7.setVisibility(View.GONE);
        linearlayout8.setVisibility(View.GONE);


        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                // Rent ranges for row 2; their labels have to match the literals in the item
                // listener below, character for character.
                ArrayAdapter arrayAdapter = new ArrayAdapter(Tab15Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text1_array1));
                listview_popup.setAdapter(arrayAdapter);

            }
        });

        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                listview_popup.setVisibility(View.VISIBLE);
                ArrayAdapter arrayAdapter = new ArrayAdapter(Tab15Activity.this, R.layout.custom_mainactivity_listview, getResources().getStringArray(R.array.tab12_dropdown2_text2_array2));
                listview_popup.setAdapter(arrayAdapter);

            }
        });

        // rent ranges search by rent price, sale ranges (in 萬) by sale price
        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {

                // Each known label maps to a fixed clause. For example "5000-10000元" becomes
                // "BETWEEN 5000 AND 10000" for the rent search and "200-400萬" becomes "BETWEEN 200
                // AND 400" for the sale search. Editing the string arrays without editing these
                // literals sends a choice into the final else.
                String selectedFromList =(String) (listview_popup.getItemAtPosition(position));
                System.out.println("Print Tab14Activity selected"+selectedFromList);
                // The lowest rent bracket becomes "BETWEEN 0 AND 4999", so its upper end is 4999
                // rather than 5000.
                if(selectedFromList.equalsIgnoreCase("5000元以下")) {
                    String selectedssss = "BETWEEN 0 AND 4999";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }
                else if(selectedFromList.equalsIgnoreCase("5000-10000元")) {

                    String selectedssss = "BETWEEN 5000 AND 10000";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }

                else if(selectedFromList.equalsIgnoreCase("10000-15000元")) {
                    String selectedssss = "BETWEEN 10000 AND 15000";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }

                else if(selectedFromList.equalsIgnoreCase("15000-20000元")) {
                    String selectedssss = "BETWEEN 15000 AND 20000";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }

                else if(selectedFromList.equalsIgnoreCase("20000-40000元")) {
                    String selectedssss = "BETWEEN 20000 AND 40000";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }

                else if(selectedFromList.equalsIgnoreCase("40000元以上")) {
                    // The top rent bracket has no upper end, so it is sent as ">= 40000" instead
                    // of a BETWEEN clause.
                    String selectedssss = ">= 40000";
                    showsearchinfo_rent_price(selectedssss);
                    System.out.println("Print selectedssss more"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }


                else if(selectedFromList.equalsIgnoreCase("200萬以下")) {
                    // From here on, labels with 萬 go to the sale search; the first one becomes
                    // "BETWEEN 0 AND 200".
                    String selectedssss = "BETWEEN 0 AND 200";
                    showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }

                else if(selectedFromList.equalsIgnoreCase("200-400萬")) {
                    String selectedssss = "BETWEEN 200 AND 400";
                    showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }

                else if(selectedFromList.equalsIgnoreCase("400-800萬")) {
                    String selectedssss = "BETWEEN 400 AND 800";
                    showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }

                else if(selectedFromList.equalsIgnoreCase("800-2000萬")) {
                    String selectedssss = "BETWEEN 800 AND 2000";
                    showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }

                else if(selectedFromList.equalsIgnoreCase("2000萬以上")) {
                    String selectedssss = ">= 2000";
                    showsearchinfo_sellprice(selectedssss);
                    System.out.println("Print selectedssss more"+ selectedssss);
                    listview_popup.setVisibility(View.GONE);

                }

                else {
                    // An unrecognised label runs no search and only hides the list; the tab label
                    // below still shows it.
                    listview_popup.setVisibility(View.GONE);
                }
                // The label is set for every entry, matched or not, and the popup is closed.
                textview_tab12_search_tab.setText(selectedFromList);
                popupWindow.dismiss();

            }
        });
        popupWindow = new PopupWindow(
                popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,true);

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

    //**code for layout button 3**//
    private void showPopup3(View v) {
        // Property type dropdown. Rows 1 to 7 each start showsearchinfo_new directly with a fixed
        // type label, write that label into the tab13 label and close the popup; row 8 is hidden.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.popup, null);

        // This dropdown looks up the list under the listview_popup3 id of the same layout, not
        // listview_popup as the other dropdowns do.
        final ListView listview_popup=(ListView)popupView.findViewById(R.id.listview_popup3);
        listview_popup.setVisibility(View.GONE);

        LinearLayout layout = (LinearLayout)popupView.findViewById(R.id.linearlayout1);
        LinearLayout layout1 = (LinearLayout)popupView.findViewById(R.id.linearlayout2);
        LinearLayout layout2 = (LinearLayout)popupView.findViewById(R.id.linearlayout3);
        LinearLayout linearlayout4 = (LinearLayout)popupView.findViewById(R.id.linearlayout4);
        LinearLayout linearlayout5 = (LinearLayout)popupView.findViewById(R.id.linearlayout5);
        LinearLayout linearlayout6 = (LinearLayout)popupView.findViewById(R.id.linearlayout6);
        LinearLayout linearlayout7 = (LinearLayout)popupView.findViewById(R.id.linearlayout7);
        LinearLayout linearlayout8 = (LinearLayout)popupView.findViewById(R.id.linearlayout8);

        TextView textView1 = (TextView)popupView.findViewById(R.id.textView11);
        TextView textView2 = (TextView)popupView.findViewById(R.id.textView12);
        TextView textView3 = (TextView)popupView.findViewById(R.id.textView13);
        TextView textView4 = (TextView)popupView.findViewById(R.id.textView14);
        TextView textView5 = (TextView)popupView.findViewById(R.id.textView15);
        TextView textView6 = (TextView)popupView.findViewById(R.id.textView16);
        TextView textView7 = (TextView)popupView.findViewById(R.id.textView17);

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
        // Only rows 1 to 7 carry types here, so row 8 is hidden.
        linearlayout8.setVisibility(View.GONE);

        popupView.findViewById(R.id.linearlayout1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The text sent as the search value is the same string written into the tab label,
                // so the label always shows the type that was searched.
                String selectedssss="不限";
                showsearchinfo_new(selectedssss);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("不限");
                popupWindow.dismiss();

            }
        });

        popupView.findViewById(R.id.linearlayout2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String selectedssss="住宅";
                showsearchinfo_new(selectedssss);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("住宅");
                popupWindow.dismiss();

            }
        });

        popupView.findViewById(R.id.linearlayout3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String selectedssss="寫字樓";
                showsearchinfo_new(selectedssss);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("寫字樓");
                popupWindow.dismiss();

            }
        });
        popupView.findViewById(R.id.linearlayout4).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String selectedssss="商舖";
                showsearchinfo_new(selectedssss);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("商舖");
                popupWindow.dismiss();

            }
        });
        popupView.findViewById(R.id.linearlayout5).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String selectedssss="工業";
                showsearchinfo_new(selectedssss);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("工業");
                popupWindow.dismiss();

            }
        });
        popupView.findViewById(R.id.linearlayout6).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String selectedssss="車位";
                showsearchinfo_new(selectedssss);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("車位");
                popupWindow.dismiss();

            }
        });
        popupView.findViewById(R.id.linearlayout7).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String selectedssss="別墅";
                showsearchinfo_new(selectedssss);
                listview_popup.setVisibility(View.GONE);
                textview_tab13_search_tab.setText("別墅");
                popupWindow.dismiss();

            }
        });


        listview_popup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
               String selectedssss =(String) (listview_popup.getItemAtPosition(position));
                showsearchinfo_new(selectedssss);
                listview_popup.setVisibility(View.GONE);
                popupWindow.dismiss();
                System.out.println("String selected"+ selectedssss);
                System.out.println("Print popup");
            }
        });

        // Unlike the first two dropdowns, this window fills the screen in both directions and has
        // no fixed width.
        popupWindow = new PopupWindow(
                popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,true);

        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        popupWindow.showAsDropDown(v);
    }


    /**handled click event of 4th button which opens a popup screen to pick search options
     * each option can be ticked/unticked, search opens the search option screen**/

    private void showPopup4(View v) {
        // Tick-box filter screen with four headings of 6, 7, 5 and 8 options, 26 in all. Tick
        // state is kept in the tags of the text views textview_popup_tick_window1 to
        // textview_popup_tick_window26, as the strings "0" and "1". The layout has to give each of
        // them an initial tag: getTag() on an untagged view returns null, and equals on that
        // throws NullPointerException.
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each of the 26 rows gets a listener that flips its tag, background and tick image
        // together. Search reads the tick images of heading 1 only and opens the search option
        // screen, and Cancel resets every row's background and image.
        View popupView = layoutInflater.inflate(R.layout.popup_tick_layout, null);
        LinearLayout linear_popup_tick_window_heading1_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text1);
        LinearLayout linear_popup_tick_window_heading1_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text2);
        LinearLayout linear_popup_tick_window_heading1_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text3);
        LinearLayout linear_popup_tick_window_heading1_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text4);
        LinearLayout linear_popup_tick_window_heading1_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text5);
        LinearLayout linear_popup_tick_window_heading1_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading1_text6);

        final ImageView imageview_popup_tick_window_heading1_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img1);
        final ImageView imageview_popup_tick_window_heading1_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img2);
        final ImageView imageview_popup_tick_window_heading1_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img3);
        final ImageView imageview_popup_tick_window_heading1_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img4);
        final ImageView imageview_popup_tick_window_heading1_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img5);
        final ImageView imageview_popup_tick_window_heading1_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading1_img6);

        LinearLayout linear_popup_tick_window_heading2_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text1);
        LinearLayout linear_popup_tick_window_heading2_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text2);
        LinearLayout linear_popup_tick_window_heading2_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text3);
        LinearLayout linear_popup_tick_window_heading2_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text4);
        LinearLayout linear_popup_tick_window_heading2_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text5);
        LinearLayout linear_popup_tick_window_heading2_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text6);
        LinearLayout linear_popup_tick_window_heading2_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading2_text7);

        final ImageView imageview_popup_tick_window_heading2_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img1);
        final ImageView imageview_popup_tick_window_heading2_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img2);
        final ImageView imageview_popup_tick_window_heading2_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img3);
        final ImageView imageview_popup_tick_window_heading2_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img4);
        final ImageView imageview_popup_tick_window_heading2_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img5);
        final ImageView imageview_popup_tick_window_heading2_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img6);
        final ImageView imageview_popup_tick_window_heading2_img7 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading2_img7);

        LinearLayout linear_popup_tick_window_heading3_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text1);
        LinearLayout linear_popup_tick_window_heading3_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text2);
        LinearLayout linear_popup_tick_window_heading3_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text3);
        LinearLayout linear_popup_tick_window_heading3_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text4);
        LinearLayout linear_popup_tick_window_heading3_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading3_text5);


        final ImageView imageview_popup_tick_window_heading3_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img1);
        final ImageView imageview_popup_tick_window_heading3_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img2);
        final ImageView imageview_popup_tick_window_heading3_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img3);
        final ImageView imageview_popup_tick_window_heading3_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img4);
        final ImageView imageview_popup_tick_window_heading3_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading3_img5);

        LinearLayout linear_popup_tick_window_heading4_text1 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text1);
        LinearLayout linear_popup_tick_window_heading4_text2 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text2);
        LinearLayout linear_popup_tick_window_heading4_text3 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text3);
        LinearLayout linear_popup_tick_window_heading4_text4 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text4);
        LinearLayout linear_popup_tick_window_heading4_text5 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text5);
        LinearLayout linear_popup_tick_window_heading4_text6 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text6);
        LinearLayout linear_popup_tick_window_heading4_text7 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text7);
        LinearLayout linear_popup_tick_window_heading4_text8 = (LinearLayout) popupView.findViewById(R.id.linear_popup_tick_window_heading4_text8);

        final ImageView imageview_popup_tick_window_heading4_img1 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img1);
        final ImageView imageview_popup_tick_window_heading4_img2 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img2);
        final ImageView imageview_popup_tick_window_heading4_img3 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img3);
        final ImageView imageview_popup_tick_window_heading4_img4 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img4);
        final ImageView imageview_popup_tick_window_heading4_img5 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img5);
        final ImageView imageview_popup_tick_window_heading4_img6 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img6);
        final ImageView imageview_popup_tick_window_heading4_img7 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img7);
        final ImageView imageview_popup_tick_window_heading4_img8 = (ImageView) popupView.findViewById(R.id.imageview_popup_tick_window_heading4_img8);

        final TextView textview_heading1_text1 = (TextView) popupView.findViewById(R.id.textview_heading1_text1);
        final TextView textview_heading1_text2= (TextView) popupView.findViewById(R.id.textview_heading1_text2);
        final TextView textview_heading1_text3= (TextView) popupView.findViewById(R.id.textview_heading1_text3);
        final TextView textview_heading1_text4= (TextView) popupView.findViewById(R.id.textview_heading1_text4);
        final TextView textview_heading1_text5= (TextView) popupView.findViewById(R.id.textview_heading1_text5);
        final TextView textview_heading1_text6= (TextView) popupView.findViewById(R.id.textview_heading1_text6);
        final TextView textview_heading2_text1= (TextView) popupView.findViewById(R.id.textview_heading2_text1);
        final TextView textview_heading2_text2= (TextView) popupView.findViewById(R.id.textview_heading2_text2);
        final TextView textview_heading2_text3= (TextView) popupView.findViewById(R.id.textview_heading2_text3);
        final TextView textview_heading2_text4= (TextView) popupView.findViewById(R.id.textview_heading2_text4);
        final TextView textview_heading2_text5= (TextView) popupView.findViewById(R.id.textview_heading2_text5);
        final TextView textview_heading2_text6= (TextView) popupView.findViewById(R.id.textview_heading2_text6);
        final TextView textview_heading2_text7= (TextView) popupView.findViewById(R.id.textview_heading2_text7);
        final TextView textview_heading3_text1= (TextView) popupView.findViewById(R.id.textview_heading3_text1);
        final TextView textview_heading3_text2= (TextView) popupView.findViewById(R.id.textview_heading3_text2);
        final TextView textview_heading3_text3= (TextView) popupView.findViewById(R.id.textview_heading3_text3);
        final TextView textview_heading3_text4= (TextView) popupView.findViewById(R.id.textview_heading3_text4);
        final TextView textview_heading3_text5= (TextView) popupView.findViewById(R.id.textview_heading3_text5);
        final TextView textview_heading4_text1= (TextView) popupView.findViewById(R.id.textview_heading4_text1);
        final TextView textview_heading4_text2= (TextView) popupView.findViewById(R.id.textview_heading4_text2);
        final TextView textview_heading4_text3= (TextView) popupView.findViewById(R.id.textview_heading4_text3);
        final TextView textview_heading4_text4= (TextView) popupView.findViewById(R.id.textview_heading4_text4);
        final TextView textview_heading4_text5= (TextView) popupView.findViewById(R.id.textview_heading4_text5);
        final TextView textview_heading4_text6= (TextView) popupView.findViewById(R.id.textview_heading4_text6);
        final TextView textview_heading4_text7= (TextView) popupView.findViewById(R.id.textview_heading4_text7);
        final TextView textview_heading4_text8= (TextView) popupView.findViewById(R.id.textview_heading4_text8);
        // Search opens Activity_SearchOption1 with the chosen heading 1 label; Cancel clears the
        // ticks shown on screen without closing the popup.
        final Button btn_search = (Button) popupView.findViewById(R.id.popup_window_search);

        final Button btn_cancel = (Button) popupView.findViewById(R.id.popup_window_cancel);


        // With tag "0" the row shows untick, hides its image and stores "1"; any other tag shows
        // tick, shows the image and stores "0". Tag "0" therefore goes with a visible tick.
        // Starting from "1" with no tick, the first tap ticks the row and the second untick it.
        linear_popup_tick_window_heading1_text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textview_heading1_text1.getText().toString();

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
            }
        });

        linear_popup_tick_window_heading1_text2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textview_heading1_text2.getText().toString();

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
            }
        });

        linear_popup_tick_window_heading1_text3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textview_heading1_text3.getText().toString();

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
            }
        });

        linear_popup_tick_window_heading1_text4.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

        linear_popup_tick_window_heading1_text5.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

        linear_popup_tick_window_heading1_text6.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

                /**heading 2**/

                linear_popup_tick_window_heading2_text1.setOnClickListener(new View.OnClickListener() {
                    // Heading 2's seven rows use the tag views 7 to 13, so row k of this heading
                    // reads and writes textview_popup_tick_window(6 + k).
                    @Override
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
                    }
                });

                linear_popup_tick_window_heading2_text2.setOnClickListener(new View.OnClickListener() {
                    @Override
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
                    }
                });
        linear_popup_tick_window_heading2_text3.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });


        linear_popup_tick_window_heading2_text4.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });


        linear_popup_tick_window_heading2_text5.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });


        linear_popup_tick_window_heading2_text6.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

        linear_popup_tick_window_heading2_text7.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

        /*heading 3*/
        linear_popup_tick_window_heading3_text1.setOnClickListener(new View.OnClickListener() {
            // Heading 3's five rows use the tag views 14 to 18, so row k here maps to
            // textview_popup_tick_window(13 + k).
            @Override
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
            }
        });
        linear_popup_tick_window_heading3_text2.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

        linear_popup_tick_window_heading3_text3.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

        linear_popup_tick_window_heading3_text4.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });


        linear_popup_tick_window_heading3_text5.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

        /**heading 4**/

        linear_popup_tick_window_heading4_text1.setOnClickListener(new View.OnClickListener() {
            // Heading 4's eight rows use the tag views 19 to 26, so row k here maps to
            // textview_popup_tick_window(18 + k).
            @Override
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
            }
        });

        linear_popup_tick_window_heading4_text2.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });


        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });


        linear_popup_tick_window_heading4_text3.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });


        linear_popup_tick_window_heading4_text4.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });


        linear_popup_tick_window_heading4_text5.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });


        linear_popup_tick_window_heading4_text6.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

        linear_popup_tick_window_heading4_text7.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });

        linear_popup_tick_window_heading4_text8.setOnClickListener(new View.OnClickListener() {
            @Override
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
            }
        });




        btn_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks heading 1's six labels and keeps the label of the last row whose tick
                // image is visible. For example, with rows 2 and 5 ticked, row 5's label is sent.
                // With none ticked, the starting value is sent.
                String string_All = "";
                String textvalue[]={textview_heading1_text1.getText().toString(),textview_heading1_text2.getText().toString(),textview_heading1_text3.getText().toString(),
                        textview_heading1_text4.getText().toString(),textview_heading1_text5.getText().toString(), textview_heading1_text6.getText().toString(),
                };

                // These ids line up with textvalue by index, so both arrays have to keep the same
                // length and row order.
                int[] tickImageIds = {R.id.imageview_popup_tick_window_heading1_img1, R.id.imageview_popup_tick_window_heading1_img2, R.id.imageview_popup_tick_window_heading1_img3,
                        R.id.imageview_popup_tick_window_heading1_img4, R.id.imageview_popup_tick_window_heading1_img5, R.id.imageview_popup_tick_window_heading1_img6};
                for(int i=0;i<textvalue.length;i++)
                {
                    // the ticked entry's label (its tick image shown)
                    if (popupView.findViewById(tickImageIds[i]).getVisibility() == View.VISIBLE) string_All=textvalue[i];
                    System.out.println("Print i and s value"+ i + " element is  "+string_All);

                }

                Intent intent = new Intent(getApplicationContext(), Activity_SearchOption1.class);
                // The chosen label travels under the key selectedFromList, which the search option
                // screen reads.
                intent.putExtra("selectedFromList", string_All);
                startActivity(intent);
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only backgrounds and tick images change here. Because Search reads the images, a
                // Search right after Cancel finds no ticked heading 1 row.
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
                /**heading2**/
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

               /*heading 3*/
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

               /* heading4*/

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


        // Full-screen focusable window like the type dropdown; showing it stores it in the shared
        // field, replacing any earlier dropdown's window.
        popupWindow = new PopupWindow(
                popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,true);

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
     * Applies the saved font size again when the user comes back from another screen, so a size
     * saved while that screen was in front takes effect here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);     // apply the saved font size to all views
        FontsSetting.setFont(this.getWindow().getDecorView().getRootView(), size);
    }


    /**
     * Runs once the map has loaded and centres it on the GPSTracker coordinates at zoom 3. The
     * first fused-location fix later moves it again to zoom 5.
     */
    @Override
    public void onMapLoaded()
    {
        ms = new MapStatus.Builder().target(new LatLng(gpsTracker.getLatitude(),gpsTracker.getLongitude())).zoom(3f).build();
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(ms));
    }

    /**
     * Starts a settings check whenever the client reports a connection, so the check can run more
     * than once in a session.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        showSettingDialog();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }



    /**
     * Handles a settings result the same way as the callback in showSettingDialog, but starts the
     * resolution dialog with request code 101. onActivityResult switches only on
     * REQUEST_CHECK_SETTINGS.
     */
    @Override
    public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
        final Status status = locationSettingsResult.getStatus();

        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                getLocation();
                break;
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                try {
                    // Show the dialog by calling startResolutionForResult()
                    status.startResolutionForResult( Tab15Activity.this, 101);

                } catch (IntentSender.SendIntentException e) {

                }
                break;
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:

                break;
        }
    }
    /**
     * Registers the provider-change receiver each time the screen comes to the front and resumes
     * the map view; onDestroy unregisters the receiver.
     */
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(gpsLocationReceiver, new IntentFilter(BROADCAST_ACTION));
        mMapView.onResume();
    }


}
