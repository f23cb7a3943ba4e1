/*
 * Shows the full detail screen for one property listing, built from values passed in the launching
 * intent. An image pager pages through the listing's photos, and a Baidu map is centered on fixed
 * coordinates. Labels show the listing's fields and a mortgage estimate computed from the selling
 * price. Three POST requests run through AndroidNetworking: one on open that sends the property id
 * to the viewer endpoint, one on open that asks whether the user has favourited the listing, and
 * one when the heart is tapped. Buttons dial a number, open WhatsApp, share a text summary, open
 * the mortgage and edit screens, and go back. The activity's lifecycle calls are forwarded to the
 * MapView.
 */
package com.go853.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import java.text.DecimalFormat;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ClickOnCustom13 extends AppCompatActivity {

    /**
     * Name of the private SharedPreferences file that holds the font size, login flag and user id.
     */
    public static final String mypreference = "mypref";
    /**
     * Reassigned on every pager page that is built, so it holds only the image view of the page
     * built most recently.
     */
    ImageView img_scroll;
    TextView textView_set_property_name, textView_set_rent_price, textView_set_updated_year,
            textView_set_viewers, textView_set_description, textview_set_price, textview_set_interval,
            textview_set_construction_area, textview_set_floor, textview_set_practical_area,
            textView_setinfo_number_of_seats, textView_set_unit, textView_set_address, textview_set_age,
            textview_set_decoration, textView_set_property_id, textview_set_use, textView_set_loan,
            textView_set_rate, textView_set_monthly_repayment, custom_contact_no;

    TextView text_with_scroll, textView_mortgage_click;
    ImageView detail_page_edit;
    private ViewPager mViewPager;
    MyCustomPagerAdapter myCustomPagerAdapter;
    /**
     * Photo entries parsed from the "Jarray" extra; each one holds "img_url" and "Title", and the
     * two are joined to make the image link.
     */
    JSONArray new_array;
    int new_pos;
    String imageurl = "", type_name = "", unit_name = "", area = "", item_source = "",
            contain_contract = "", bedrooms = "", floor = "";
    String building_name, mobile_no, rent_price;
    /**
     * The map is centered on these coordinates; nothing in this class assigns them again.
     */
    Double lati = 22.119272, longi = 113.513872;
    private String viewers = "", construction_area = "", practical_area = "", number_of_seats = "",
            address = "", updated_date = "", floor_age = "", decoration_degree = "", real_estate_number = "",
            price_per_foot = "", interval = "", st_description = "", st_use = "";
    ProgressBarHandler progressBarHandler;
    ImageView detail_page_share;
    Intent intent;
    LinearLayout linear_call_icon, full_info_whatsapp;
    String id = "", user_id = "", post_image = "", final_link = "", img_url = "", Jarray = "";
    JSONObject jsonObject;
    SharedPreferences sharedpreferences;
    boolean check;
    SharedPreferences.Editor editor;
    private List<ImageView> mDataList;
    int ff = 0;
    private int diatance;
    /**
     * Numeric selling price, or 0 when the extra doesn't parse; it feeds the mortgage figures and
     * the share text.
     */
    double sale_price;
    /**
     * Two-decimal text forms of the sale price, loan and monthly repayment, built once in onCreate
     * and read by the labels and the mortgage button.
     */
    String stringloanAmount, stringmonthlyPayment, stringdouble = "";
    private View mView;
    MapView mMapView;
    BaiduMap mBaiduMap;
    ImageView detail_page_favriout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Baidu's SDK has to be initialized before the layout that holds the MapView is inflated.
        SDKInitializer.initialize(getApplicationContext());
        setContentView(R.layout.click_on_tab13);
        mMapView = (MapView) findViewById(R.id.bmapView);
        linear_call_icon = (LinearLayout) findViewById(R.id.linear_call_icon);
        full_info_whatsapp = (LinearLayout) findViewById(R.id.full_info_whatsapp);
        detail_page_favriout = (ImageView) findViewById(R.id.detail_page_favriout);
        detail_page_edit = (ImageView) findViewById(R.id.detail_page_edit);

        custom_contact_no = (TextView) findViewById(R.id.custom_contact_no);

        textView_mortgage_click = (TextView) findViewById(R.id.textView_mortgage_click);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Falls back to 12 when no font size has been saved yet, and the same size is applied
        // again in onRestart.
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        // Parses the photo list. The loop only logs each joined link, so img_url and final_link
        // end up holding the last entry's values. On a parse error new_array keeps its earlier
        // value.
        try {
            Jarray = getIntent().getStringExtra("Jarray");
            new_array = new JSONArray(Jarray);
            for (int i = 0; i < new_array.length(); i++) {
                JSONObject curr = new_array.getJSONObject(i);
                img_url = curr.getString("img_url");
                post_image = curr.getString("Title");
                final_link = img_url + post_image;
                System.out.println("Print the ch" + final_link);

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // The pager's page count is the length of this array, so each photo entry becomes one
        // page.
        myCustomPagerAdapter = new MyCustomPagerAdapter(this, new_array);
        mViewPager.setAdapter(myCustomPagerAdapter);

        //--- Map View ---//

        try {
            LatLng p1 = new LatLng(lati, longi);
            // initialize map
            mBaiduMap = mMapView.getMap();
            mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
            // Zoom level 17 on the fixed coordinates.
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(p1, 17.0f));
            // when click on marker
            mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    // No marker is added anywhere in this class, and the listener does nothing
                    // with a click.
                    return false;
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        getSupportActionBar().hide();
        text_with_scroll = (TextView) findViewById(R.id.text_with_scroll);
        // Sends a request whose response sets the heart icon later, after onCreate has returned.
        checkFavrtAddedStatus();

        // getCurrentItem is 0-based and is 0 at this point, so with 5 photos the counter starts as
        // "1/5".
        new_pos = mViewPager.getCurrentItem();
        new_pos = new_pos + 1;
        text_with_scroll.setText(Integer.toString(new_pos) + "/" + new_array.length());
        textView_set_property_name = (TextView) findViewById(R.id.textView_set_property_name);
        textView_set_rent_price = (TextView) findViewById(R.id.textView_set_rent_price);
        textView_set_updated_year = (TextView) findViewById(R.id.textView_set_updated_year);
        textView_set_viewers = (TextView) findViewById(R.id.textView_set_viewers);
        textView_set_description = (TextView) findViewById(R.id.textView_set_description);
        textview_set_price = (TextView) findViewById(R.id.textview_set_price);
        textview_set_interval = (TextView) findViewById(R.id.textview_set_interval);
        textview_set_construction_area = (TextView) findViewById(R.id.textview_set_construction_area);
        textview_set_floor = (TextView) findViewById(R.id.textview_set_floor);
        textview_set_practical_area = (TextView) findViewById(R.id.textview_set_practical_area);
        textView_setinfo_number_of_seats = (TextView) findViewById(R.id.textView_setinfo_number_of_seats);
        textView_set_unit = (TextView) findViewById(R.id.textView_set_unit);
        textView_set_address = (TextView) findViewById(R.id.textView_set_address);
        textview_set_age = (TextView) findViewById(R.id.textview_set_age);
        textview_set_decoration = (TextView) findViewById(R.id.textview_set_decoration);
        textView_set_property_id = (TextView) findViewById(R.id.textView_set_property_id);
        textview_set_use = (TextView) findViewById(R.id.textview_set_use);
        textView_set_loan = (TextView) findViewById(R.id.textView_set_loan);
        textView_set_rate = (TextView) findViewById(R.id.textView_set_rate);
        textView_set_monthly_repayment = (TextView) findViewById(R.id.textView_set_monthly_repayment);

        progressBarHandler = new ProgressBarHandler(this);

        // Besides posting the viewer request, this sets the intent field to the launching intent,
        // and the flag_edit check below reads that field.
        showViwers();
        detail_page_share = (ImageView) findViewById(R.id.detail_page_share);

        linear_call_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and places no call.
                intent = new Intent(android.content.Intent.ACTION_DIAL, Uri.parse("tel:" + "10000000000"));
                startActivity(intent);
            }
        });

        findViewById(R.id.detail_page_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        full_info_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picks between sending a message through WhatsApp and sending the user to its
                // store page.
                boolean isWhatsappInstalled = whatsappInstalledOrNot("com.whatsapp");
                if (isWhatsappInstalled) {
                    Uri uri = Uri.parse("smsto:" + "+85300000000");
                    Intent i = new Intent(Intent.ACTION_SENDTO, uri);
                    i.setPackage("com.whatsapp");
                    // setPackage limits the smsto intent to WhatsApp, and createChooser wraps it
                    // with an empty title.
                    startActivity(Intent.createChooser(i, ""));
                } else {

                    Toast.makeText(ClickOnCustom13.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                    // Opens the store listing for the WhatsApp package so the user can install it.
                    Uri uri = Uri.parse("market://details?id=com.whatsapp");
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(goToMarket);

                }
            }
        });

        //------------ Share Image and data ----------//
        imageurl = getIntent().getStringExtra("final_link");
        building_name = getIntent().getStringExtra("building_name");
        type_name = getIntent().getStringExtra("type");
        unit_name = getIntent().getStringExtra("unit");
        area = getIntent().getStringExtra("area_district");
        item_source = getIntent().getStringExtra("item_source");
        mobile_no = getIntent().getStringExtra("mobile_number");

        // intent here is the field that showViwers set, so this only works because showViwers runs
        // first. Only the presence of flag_edit matters, not its value.
        if (intent.hasExtra("flag_edit")==true){
            detail_page_edit.setVisibility(View.VISIBLE);
        }

        contain_contract = getIntent().getStringExtra("contain_contract");
        bedrooms = getIntent().getStringExtra("bedrooms");
        floor = getIntent().getStringExtra("floor");
        st_description = getIntent().getStringExtra("DecorationDescription");
        System.out.println("Print imageurl" + imageurl);
        System.out.println("Print building_name" + building_name);
        System.out.println("Print type_name" + type_name);
        System.out.println("Print area" + area);
        System.out.println("Print item_source" + item_source);
        System.out.println("Print mobile_no" + mobile_no);

        //------------ SAVE Login Details ----------//
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Login state, read again when the heart is tapped, so a login made since counts.
        check = sharedpreferences.getBoolean("Islogin", false);
        // The editor makes no changes; the commit at the end of onCreate writes nothing new.
        editor = sharedpreferences.edit();

        //------------ Get Intent Values ----------//
        rent_price = getIntent().getStringExtra("rent_price");
        updated_date = getIntent().getStringExtra("updated_date");
        viewers = getIntent().getStringExtra("viewers");
        price_per_foot = getIntent().getStringExtra("price_per_foot");
        interval = getIntent().getStringExtra("intervals");
        practical_area = getIntent().getStringExtra("practical_area");
        construction_area = getIntent().getStringExtra("construction_area");
        address = getIntent().getStringExtra("address");
        floor_age = getIntent().getStringExtra("floor_age");
        decoration_degree = getIntent().getStringExtra("decoration_degree");
        // The "id" extra is the property id shown on screen, passed to the edit screen and sent in
        // the viewer and favourite requests.
        real_estate_number = getIntent().getStringExtra("id");
        // Reads the same "type" extra as type_name, so the use label and the share text's type
        // show the same value.
        st_use = getIntent().getStringExtra("type");
        String rental_price = getIntent().getStringExtra("rent_price");
        String selling_price = getIntent().getStringExtra("SellingPrice");
        String SaleType1 = getIntent().getStringExtra("SaleType1");

        Double r1;
        // Convert String to double; an empty or non-numeric price (a listing for rent alone) counts as 0
        try {
            sale_price = Double.parseDouble(selling_price);
        } catch (NumberFormatException e) {
            sale_price = 0;
        }
        System.out.println("GET SALE PRICE" + sale_price);
        // Fixed loan terms: 20 years, a 70% loan-to-value ratio and 2.5% yearly interest. The 2.5
        // becomes a monthly rate of 2.5/1200.
        double loan_period = 20;
        double loan_ratio = 70;
        double rate = 2.5;
        rate = rate / 1200;
        // r1 is (1 + monthly rate) raised to the number of monthly payments (240). The repayment
        // below uses the standard annuity formula, loan × rate × r1 / (r1 − 1).
        r1 = Math.pow(1 + rate, loan_period * 12);
        // Calculate Loan amount
        Double loanAmount = Double.valueOf((loan_ratio * sale_price)) / 100;
        // Calculate monthly Repayment
        Double monthlyPayment = Double.valueOf((loanAmount * (rate * r1)) / (r1 - 1));
        // Worked example: a sale price of 1000000 gives a loan of 700000, r1 of about 1.6478, and
        // a monthly payment of about 3709. "##.##" keeps at most two decimals and no grouping, and
        // a zero price formats as "0" everywhere.
        stringdouble = new DecimalFormat("##.##").format(sale_price).toString();
        stringloanAmount = new DecimalFormat("##.##").format(loanAmount).toString();
        stringmonthlyPayment = new DecimalFormat("##.##").format(monthlyPayment).toString();

        textView_mortgage_click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mortgage screen gets the formatted sale price string, not the loan or
                // repayment.
                Intent intent = new Intent(getApplicationContext(), Tab16Activity.class);
                System.out.println("Sale Price Custom:" + stringdouble);
                intent.putExtra("sale_price", stringdouble);
                startActivity(intent);
            }
        });

        System.out.println("Print saletype" + SaleType1);
        // A type of "1" shows the rent price, and "2" or "3" show the selling price. Any other
        // value leaves the price label as the layout set it.
        if (SaleType1.equalsIgnoreCase("1")) {
            textView_set_rent_price.setText(": " + rental_price);
        } else if (SaleType1.equalsIgnoreCase("2")) {
            textView_set_rent_price.setText(": " + selling_price);
        } else if (SaleType1.equalsIgnoreCase("3")) {
            textView_set_rent_price.setText(": " + selling_price);
        }

        textView_set_property_name.setText(": " + building_name);
        textView_set_updated_year.setText(": " + updated_date);
        textView_set_viewers.setText(": " + viewers);
        textview_set_price.setText(": " + price_per_foot);
        textview_set_interval.setText(": " + interval);
        textview_set_construction_area.setText(": " + construction_area);
        textview_set_floor.setText(": " + floor);
        textview_set_practical_area.setText(": " + practical_area);
        // unit_name is the "unit" extra, read above in the share section.
        textView_set_unit.setText(": " + unit_name);
        textView_set_address.setText(": " + address);
        textview_set_age.setText(": " + floor_age);
        textView_set_property_id.setText(": " + real_estate_number);
        textview_set_use.setText(": " + st_use);
        custom_contact_no.setText(":" + mobile_no);
        // Both labels show the precomputed mortgage strings, so they stay fixed while the screen
        // is open.
        textView_set_monthly_repayment.setText("元" + stringmonthlyPayment);
        textView_set_loan.setText("貸款 " + stringloanAmount + ")");
        textView_set_description.setText(st_description);
//---------------------------- Share on social apps ---------------------------//

        detail_page_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the shared text from localized labels. sale_price is a double here, so
                // 1000000 appears as "1000000.0", not the formatted form.
                String stringShare = getResources().getString(R.string.share_building_name) + " " + building_name + "\n" +
                        getResources().getString(R.string.share_type) + " " + type_name + "\n" + getResources().getString(R.string.share_unit) + " " + unit_name + "\n" +
                        getResources().getString(R.string.share_area) + " " + area + "\n" + getResources().getString(R.string.share_item_source) + " " + item_source + "\n" +
                        getResources().getString(R.string.share_mobile_number) + " " + mobile_no + "\n" + getResources().getString(R.string.share_sale_price) + " " + sale_price;
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Go853");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, stringShare);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));

            }
        });

//------------------------ Favorite product --------------------//

        detail_page_favriout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login the heart opens the login screen. With one, the server toggles
                // the favourite and its reply sets the icon.
                check = sharedpreferences.getBoolean("Islogin", false);
                if (!check) {
                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    sendFavrtRequest();
                }
            }
        });

        detail_page_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), NewPostProperty.class);
                // The edit screen gets an enable flag and the property id so it can open this
                // listing for editing.
                intent.putExtra("post_property_enable", "1");
                intent.putExtra("real_estate_number", real_estate_number);
                startActivity(intent);
            }
        });

        //------------------------- Scroll & Get Image Position at that time -----------------------//
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Turns the 0-based page index into the 1-based counter, e.g. the third of 5
                // photos reads "3/5".
                new_pos = mViewPager.getCurrentItem();
                new_pos = new_pos + 1;
                text_with_scroll.setText(Integer.toString(new_pos) + "/" + new_array.length());

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // No edits are pending at this point, so this commit changes nothing in the stored
        // preferences.
        editor.commit();

    }

    /**
     * Builds one page per photo entry. Each page inflates item12 and loads the photo's joined link
     * into its ImageView with Glide. It writes into several activity fields (Jarray, img_url,
     * post_image, final_link, img_scroll) while doing so.
     */
    public class MyCustomPagerAdapter extends PagerAdapter {

        LayoutInflater layoutInflater;
        Context context;
        JSONArray new_array;

        public MyCustomPagerAdapter(Context context, JSONArray new_array) {
            this.context = context;
            this.new_array = new_array;
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            // Reads the array passed in at construction until instantiateItem replaces it with a
            // fresh parse of the same extra.
            return new_array.length();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so identity comparison is
            // enough here.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // attachToRoot is false because the view is added to the container by hand further
            // down.
            View itemView = layoutInflater.inflate(R.layout.item12, container, false);
            img_scroll = (ImageView) itemView.findViewById(R.id.imageView);
            try {
                // Parses the intent extra again on every page build, and assigns the result to
                // this adapter's own new_array field, not the activity's.
                Jarray = getIntent().getStringExtra("Jarray");
                // convert string to array
                new_array = new JSONArray(Jarray);
                // Each pass reads the entry at position, not at i, so the same link is loaded once
                // per entry and the page shows the photo for its own position.
                for (int i = 0; i < new_array.length(); i++) {
                    JSONObject curr = new_array.getJSONObject(position);
                    img_url = curr.getString("img_url");
                    post_image = curr.getString("Title");
                    final_link = img_url + post_image;
                    System.out.println("Print the ch adapter" + final_link);

                    System.out.println("Print jo lee Full Image adapter " + final_link);
                    // One drawable serves as both the placeholder while loading and the fallback
                    // when loading fails.
                    Glide.with(context)
                            .load(final_link)
                            .error(R.drawable.icon4)
                            .placeholder(R.drawable.icon4)
                            .into(img_scroll);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The pager expects instantiateItem to add the view to the container itself.
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned; the cast needs the root of item12 to
            // be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The action bar is hidden in onCreate, but a home click still goes back, and the
            // event is then passed on to super.
            case android.R.id.home:
                onBackPressed();
                break;

            default:
                break;

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // No enter animation (0) for the screen underneath and a fade-out for this one as it
        // closes.
        overridePendingTransition(0, android.R.anim.fade_out);

    }
    //-------------- for Viewers --------------//

    public void showViwers() {

        // Stores the launching intent in the shared intent field, which onCreate then relies on
        // for its flag_edit check.
        intent = getIntent();
        String st_id = intent.getStringExtra("id");


        JSONObject jsonObject = new JSONObject();
        try {
            // A JSONException from put is only logged, and the request is still sent with whatever
            // the body holds.
            jsonObject.put("property_id", st_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Sends the property id to the viewer endpoint; the reply updates nothing on screen.
        AndroidNetworking.post(StaticData.website_new + StaticData.property_viewer)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            System.out.println("Viewers response" + response);
                            JSONObject result = response.getJSONObject("result");
                            String status = result.getString("status");
                            // Only a status other than "1" hides the progress bar. A "1", a parse
                            // error or a network error leaves it as it is.
                            if (!status.equals("1")) {
                                progressBarHandler.hide();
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

    //----------------- Whatsapp --------------------------//

    private boolean whatsappInstalledOrNot(String uri) {

        PackageManager pm = getPackageManager();

        boolean app_installed = false;

        try {

            // getPackageInfo throws NameNotFoundException when no package has that name, and that
            // exception is the only thing the result depends on.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);

            app_installed = true;

        } catch (PackageManager.NameNotFoundException e) {

            app_installed = false;

        }

        return app_installed;

    }

    //-------------- Favorite Added Product by user -------------//

    public void sendFavrtRequest() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // Uses the field's current value as the default, which is the empty string until a stored
        // user id has been read.
        user_id = sharedpreferences.getString("user_id", user_id);
        System.out.print("heart property" + user_id + "Id:" + id);
        editor = sharedpreferences.edit();

        // The editor holds no changes, so this commit writes nothing new.
        editor.commit();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("property_id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The server toggles the favourite for this user and property, and its reply says which
        // state applies now.
        AndroidNetworking.post(StaticData.website_new + StaticData.insert_fav_property)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            System.out.println("Favorite insert response" + response);
                            JSONObject data = response.getJSONObject("result");
                            String favorite_status = data.getString("favorite_status");
                            String Message = data.getString("Message");

                            // A favorite_status of "1" shows the red heart, and any other value
                            // shows the black one. Either way the server's Message is shown as a
                            // toast.
                            if (favorite_status.equals("1")) {
                                detail_page_favriout.setImageResource(R.mipmap.ic_heart_red);
                                ToastClass.show(ClickOnCustom13.this, Message);
                            }

                            else {
                                detail_page_favriout.setImageResource(R.mipmap.ic_fav_black);
                                ToastClass.show(ClickOnCustom13.this, Message);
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

    //---- --------- check property Id Favorite Status -----------//
    public void checkFavrtAddedStatus() {
        intent = getIntent();
        id = intent.getStringExtra("id");
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // Same default rule as in sendFavrtRequest: the stored user id, or the field's current
        // value when none is saved.
        user_id = sharedpreferences.getString("user_id", user_id);
        editor = sharedpreferences.edit();
        editor.commit();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("property_id", id);
            System.out.println("Print Userid:"+user_id + "Property Id"+id);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Asks the server whether this user has already favourited the listing, so the heart
        // starts in the right state.
        AndroidNetworking.post(StaticData.website_new + StaticData.fav_Status)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            JSONObject data = response.getJSONObject("result");
                            String fav_added_status = data.getString("fav_added_status");
                            // "1" means already favourited (red heart), and anything else shows
                            // the black heart. Errors leave the icon as the layout set it.
                            if (fav_added_status.equals("1")) {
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

    //------------ Font Setting -----------//
    @Override
    protected void onRestart() {
        super.onRestart();
        // Applies the saved font size again when the user returns here, so a size changed on
        // another screen takes effect.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }

    // The Baidu MapView gets the activity's lifecycle calls forwarded, so it renders only while
    // the screen is in front and frees its resources when the screen is destroyed.
    @Override
    protected void onResume() {
        super.onResume();
        // Resumes map rendering now that the screen is in front again.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses map rendering while the screen is hidden.
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map's resources when the activity is destroyed.
        mMapView.onDestroy();
    }
}
