/*
 * Shows one property listing. onCreate reads the listing fields and a JSON array of images from
 * the launching Intent, fills labelled text views, and pages through the images with the inner
 * adapter. The favourite heart is synced with the server in two ways: checkFavrtAddedStatus asks
 * for the current state when the screen opens, and sendFavrtRequest posts the property and user
 * when a logged-in user taps it. Both repaint the icon from the server's reply. Login state and
 * user_id come from the private preferences file mypref, which onRestart also reads to reapply the
 * saved font size. The share and call buttons pass data to other apps through chooser and dialer
 * intents.
 */
package com.go853.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.go853.app.utils.StaticData;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most fields hold views and listing values that onCreate fills once. The favourite methods
 * reassign intent, id, user_id, sharedpreferences and editor on every call.
 */
public class FullInfo extends AppCompatActivity {

    private int diatance;
    String imageurl = "";
    String type_name = "";
    String unit_name = "";
    String area = "";
    String item_source = "";
    String sale_price = "";
    String rent_price = "";
    String contain_contract = "";
    String bedrooms = "";
    String floor = "";
    String building_name;
    String mobile_no;
    /**
     * Holds the launching Intent, but is set only when checkFavrtAddedStatus or sendFavrtRequest
     * runs. The share listener reads its extras, so it depends on checkFavrtAddedStatus having run
     * in onCreate.
     */
    Intent intent;


    private View mView;
    TextView textView_setinfo_type;
    TextView textView_setinfo_unit;
    TextView textView_setinfo_area;
    TextView textView_setinfo_item_source;
    TextView textView_setinfo_mobile_no;
    TextView textView_setinfo_sale_price;
    TextView textView_setinfo_rent_price;
    TextView textView_setinfo_contain_contract;
    TextView textView_setinfo_bedrooms;
    TextView textView_setinfo_floor;
    TextView text_with_scroll;
    TextView textView_info_Building_heading;
    /**
     * Image list parsed from the Jarray extra, and null if parsing fails. Each element is expected
     * to carry img_url and Title strings.
     */
    JSONArray new_array;

    /**
     * Login flag from the Islogin key, false by default. It is read in onCreate and read again on
     * each favourite tap.
     */
    boolean check;

    SharedPreferences sharedpreferences;
    //Fav Status
    String user_id = "";
    String id = "";
    SharedPreferences.Editor editor;
    /**
     * Name of the private preferences file that holds Islogin, user_id and fontsize.
     */
    public static final String mypreference = "mypref";

    ImageView detail_page_favriout;
    LinearLayout full_info_call;
    ImageView detail_page_share;

    private List<ImageView> mDataList;
    JSONObject jsonObject;
    private ViewPager mViewPager;
    MyCustomPagerAdapter myCustomPagerAdapter;

    /**
     * Raw JSON text of the image list; the pager adapter rewrites it from the Intent each time it
     * builds a page.
     */
    String Jarray = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_info);


        // The on-screen back arrow goes through onBackPressed, the same path as the system back
        // key, so both fade out and finish.
        findViewById(R.id.detail_page_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        //code for status Bar
        getSupportActionBar().hide();
        // With the action bar hidden, these layout flags let content extend under the status bar
        // with stable insets, and the transparent colour lets the images show through.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);// for login
        check = sharedpreferences.getBoolean("Islogin", false);

        editor = sharedpreferences.edit();
        // A parse failure is only printed, which leaves new_array null.
        Jarray = getIntent().getStringExtra("Jarray");
        try {
            new_array = new JSONArray(Jarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter uses this array only for its page count; each page parses the Intent extra
        // again on its own.
        myCustomPagerAdapter = new MyCustomPagerAdapter(FullInfo.this, new_array);
        mViewPager.setAdapter(myCustomPagerAdapter);

        // Besides fetching the favourite state, this stores the launching Intent in the intent
        // field, which the share button reads, so it must run before any share tap.
        checkFavrtAddedStatus();//check for new favrite Status
        textView_setinfo_area = (TextView) findViewById(R.id.textView_setinfo_area);
        textView_setinfo_unit = (TextView) findViewById(R.id.textView_setinfo_unit);
        textView_setinfo_type = (TextView) findViewById(R.id.textView_setinfo_type);
        textView_setinfo_item_source = (TextView) findViewById(R.id.textView_setinfo_item_source);
        textView_setinfo_mobile_no = (TextView) findViewById(R.id.textView_setinfo_mobile_no);
        textView_setinfo_sale_price = (TextView) findViewById(R.id.textView_setinfo_sale_price);
        textView_setinfo_rent_price = (TextView) findViewById(R.id.textView_setinfo_rent_price);
        textView_setinfo_contain_contract = (TextView) findViewById(R.id.textView_setinfo_contain_contract);
        textView_setinfo_floor = (TextView) findViewById(R.id.textView_setinfo_floor);
        textView_setinfo_bedrooms = (TextView) findViewById(R.id.textView_setinfo_bedrooms);
        text_with_scroll = (TextView) findViewById(R.id.text_with_scroll);
        detail_page_favriout = (ImageView) findViewById(R.id.detail_page_favriout);
        full_info_call = (LinearLayout) findViewById(R.id.full_info_call);
        detail_page_share = (ImageView) findViewById(R.id.detail_page_share);
        textView_info_Building_heading = (TextView) findViewById(R.id.textView_info_Building_heading);


        full_info_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in, so the user must
                // still place the call and no call permission is needed. The number is fixed and
                // is not taken from mobile_no.
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "5550100100"));
                startActivity(dialIntent);
            }
        });

        // Each extra is read as a String. A missing key gives null, which the concatenations below
        // show as the text null.
        imageurl = getIntent().getStringExtra("final_link");
        building_name = getIntent().getStringExtra("building_name");
        type_name = getIntent().getStringExtra("type");
        unit_name = getIntent().getStringExtra("unit");
        area = getIntent().getStringExtra("area_district");
        item_source = getIntent().getStringExtra("item_source");
        mobile_no = getIntent().getStringExtra("mobile_number");
        sale_price = getIntent().getStringExtra("sale_price");
        rent_price = getIntent().getStringExtra("rent_price");
        contain_contract = getIntent().getStringExtra("contain_contract");
        bedrooms = getIntent().getStringExtra("bedrooms");
        floor = getIntent().getStringExtra("floor");
        id = getIntent().getStringExtra("id");

        System.out.println("Image Url print full info" + imageurl);


        //Setting value in fields
        textView_setinfo_type.setText(" : " + type_name);
        textView_setinfo_unit.setText(" : " + unit_name);
        textView_setinfo_area.setText(" : " + area);
        textView_setinfo_item_source.setText(" : " + item_source);
        textView_setinfo_mobile_no.setText(" : " + mobile_no);
        textView_setinfo_sale_price.setText(" : " + sale_price);
        textView_setinfo_contain_contract.setText(" : " + contain_contract);
        textView_setinfo_floor.setText(" : " + floor);
        textView_setinfo_bedrooms.setText(" : " + bedrooms);
        // Rent price is shown as received, without the " : " prefix the other fields get.
        textView_setinfo_rent_price.setText(rent_price);
        textView_info_Building_heading.setText(building_name);


        detail_page_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //sharing implementation here
                String stringShare = getResources().getString(R.string.share_building_name) + " " + intent.getStringExtra("building_name") + "\n"
                        + getResources().getString(R.string.share_type) + " " + intent.getStringExtra("type") + "\n"
                        + getResources().getString(R.string.share_unit) + " " + intent.getStringExtra("unit") + "\n"
                        + getResources().getString(R.string.share_area) + " " + intent.getStringExtra("area_district") + "\n"
                        + getResources().getString(R.string.share_item_source) + " " + intent.getStringExtra("item_source") + "\n"
                        + getResources().getString(R.string.share_mobile_number) + " " + intent.getStringExtra("mobile_number") + "\n"
                        + getResources().getString(R.string.share_sale_price) + " " + intent.getStringExtra("sale_price") + "\n"
                        + getResources().getString(R.string.share_rent_price) + " " + intent.getStringExtra("rent_price");


                // The share text comes from the intent field, not the local fields. Each line is a
                // localized label, a space and the extra, so a label of Unit and an extra of 5A
                // give "Unit 5A". The chooser lets the user pick any app that accepts plain text.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Go853");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, stringShare);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });


        detail_page_favriout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read again at tap time so that a login completed in LoginActivity after this
                // screen opened is picked up without recreating the screen.
                check = sharedpreferences.getBoolean("Islogin", false);
                if (!check) {

                    // A logged-out user is sent to log in, and no favourite request is made. The
                    // heart is not refreshed on return from that screen.
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);

                } else {

                    sendFavrtRequest();
                }
            }
        });


        editor.commit();
    }

    //code for action bar action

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

    //Working on Favrite Status
    public void sendFavrtRequest() {

        // The property id and user id are read again on every call, so the request uses the
        // current login rather than the state when the screen opened.
        intent = getIntent();
        id = intent.getStringExtra("id");


        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // If user_id is absent from the preferences, the field keeps its previous value, which
        // starts as an empty string.
        user_id = sharedpreferences.getString("user_id", user_id);
        editor = sharedpreferences.edit();


        editor.commit();

        // The request body is {user_id, property_id}. A JSONException while building it is only
        // printed, and the request is still sent.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("property_id", id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The endpoint is the base website plus the insert path. The tag lets AndroidNetworking
        // cancel the request by name.
        AndroidNetworking.post(StaticData.website + StaticData.insert_fav_property)
                .addJSONObjectBody(jsonObject) // posting json
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            System.out.println("Favorite insert response" + response);

                            // The heart follows the reply's result.favorite_status: "1" paints it
                            // red and any other value paints it black. A missing result or key is
                            // printed and leaves the icon unchanged.
                            JSONObject jsonObject = response.getJSONObject("result");
                            String status = jsonObject.getString("favorite_status");
                            if (status.equals("1")) {
                                detail_page_favriout.setImageResource(R.mipmap.ic_heart_red);
                            } else {
                                detail_page_favriout.setImageResource(R.mipmap.ic_fav_black);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }


                    }

                    @Override
                    public void onError(ANError error) {
                        // Network and HTTP failures are only logged, and the icon keeps its
                        // previous state.
                        System.out.println("json error" + error);
                    }
                });

    }

    //check favriout Status
    public void checkFavrtAddedStatus() {

        // Stores the launching Intent in the intent field, which the share listener depends on. It
        // reads the same two ids as sendFavrtRequest.
        intent = getIntent();
        id = intent.getStringExtra("id");
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        user_id = sharedpreferences.getString("user_id", user_id);
        editor = sharedpreferences.edit();
        editor.commit();

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("property_id", id);
            System.out.println("Print Userid:" + user_id + "Property Id" + id);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body matches sendFavrtRequest, but it is posted to the fav_Status path.
        AndroidNetworking.post(StaticData.website + StaticData.fav_Status)
                .addJSONObjectBody(jsonObject) // posting json
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {

                            JSONObject jsonObject = response.getJSONObject("result");
                            // The status key differs from the insert reply: it is fav_added_status
                            // here, where "1" gives the red heart and anything else the black one.
                            String status = jsonObject.getString("fav_added_status");
                            if (status.equals("1")) {
                                detail_page_favriout.setImageResource(R.mipmap.ic_heart_red);
                            } else {
                                detail_page_favriout.setImageResource(R.mipmap.ic_fav_black);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();

                        }


                    }

                    @Override
                    public void onError(ANError error) {
                        System.out.println("json error" + error);

                    }
                });

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Replaces the default exit animation with no enter animation for the screen below and a
        // fade-out for this one.
        overridePendingTransition(0, android.R.anim.fade_out);

        this.finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Reapplies the saved font size on return to this screen, using 12 when none was stored,
        // by passing the root view and that size to FontsSetting.setFont.
        int fontsize = sharedpreferences.getInt("fontsize", 12);

        FontsSetting.setFont(this.getWindow().getDecorView().getRootView(), fontsize);
    }

    /**
     * Pages through the listing images. Each page is an item12 layout whose root must be a
     * LinearLayout, because isViewFromObject and destroyItem cast the page object to that type.
     */
    public class MyCustomPagerAdapter extends PagerAdapter {
        Context context;
        JSONArray new_array;
        LayoutInflater layoutInflater;

        public MyCustomPagerAdapter(Context context, JSONArray array) {
            this.context = context;
            this.new_array = array;
            this.layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // The page count is the length of the array passed in. instantiateItem replaces that
            // array, but from the same Intent extra, so the length does not change.
            return new_array.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the inflated view itself as the page object, so an identity
            // check matches a view to its page.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // The view is inflated without attaching it; it is added to the container only after
            // the image load is queued.
            View itemView = layoutInflater.inflate(R.layout.item12, container, false);

            final ImageView imageView = (ImageView) itemView.findViewById(R.id.imageView);

            try {

                // Parses the Intent extra again for every page, replacing both the outer Jarray
                // and this adapter's array.
                Jarray = getIntent().getStringExtra("Jarray");
                new_array = new JSONArray(Jarray);

                // each page shows the image at its own position
                JSONObject curr = new_array.getJSONObject(position);
                String img_url = curr.getString("img_url");
                String post_image = curr.getString("Title");

                // The two strings are joined with no separator: img_url "photos/" and Title
                // "a.jpg" give "photos/a.jpg", so img_url must end with its own separator.
                String final_link = img_url + post_image;

                System.out.println("Print new url" + img_url + "Print post_image:" + post_image);

                // Glide loads the image asynchronously with the application context, showing icon4
                // while it loads and if it fails.
                Glide
                        .with(getApplicationContext())
                        .load(final_link)
                        .error(R.drawable.icon4)
                        .placeholder(R.drawable.icon4)
                        .into(imageView);
                // Any exception above skips addView, yet the unattached view is still returned as
                // the page.
                container.addView(itemView);

            } catch (Exception e) {
                e.printStackTrace();

            }

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            return itemView;

        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaches the page view; the cast relies on the item12 root being a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }
}
