/*
 * Runs a form screen for posting a property listing, or for editing one when the starting intent
 * carries "post_property_enable". In edit mode getAllEditdata fetches the listing by its
 * "real_estate_number" extra, fills the text fields, selects the area spinner and replays clicks
 * on the chip rows. Chip rows and spinners store their choices in string fields such as the type,
 * sale type, source and area, and postProperty reads these together with the EditTexts. Pictures
 * come back from a camera capture or a multi-pick screen through onActivityResult and collect as
 * file paths in all_path. postProperty checks the required inputs in a fixed order and then starts
 * UploadImage, which posts everything, files included, as one multipart form and returns to
 * MainActivity when the reply status is "1".
 */
package com.go853.app;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.bumptech.glide.Glide;
import com.go853.app.utils.OkDialog;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps every view and every chosen value in instance fields, because click and selection
 * listeners write them on the main thread and UploadImage reads them later in its background step;
 * a String field without an initializer stays null until something assigns it.
 */
public class NewPostProperty extends AppCompatActivity {
    TextView textView_post_with_paking_spaces;
    TextView textview_since_the_sale;
    TextView textview_experts;
    TextView textview_post_shops;
    TextView textview_post_property_source;
    TextView textview_all_together;
    TextView textview_post_room;
    TextView textview_post_hall;
    TextView textview_post_toilet;
    TextView textview_post_terrace;
    TextView textview_post_suit;

    /**
     * Six extra panels that onCreate hides at start; linear_blue shows or hides all of them
     * together, and the "all together" chip tints the third one.
     */
    LinearLayout linear_layout_first_after_blue_linear;
    LinearLayout linear_layout_second__after_blue_linear;
    LinearLayout linear_layout_third_after_blue_linear;
    LinearLayout linear_layout_fourth_after_blue_linear;
    LinearLayout linear_layout_fivth_after_blue_linear;
    LinearLayout linear_layout_sixth_after_blue_linear;
    ProgressBarHandler progressBarHandler;
    EditText edittext_building_name;
    EditText edittext_post_name;
    EditText edittext_unit;
    EditText edittext_street;
    EditText edittext_post_rent;
    EditText edittext_post_price;
    EditText edittext_post_first_stage;
    EditText edittext_post_valuation;
    EditText edittext_post_construction_area;
    EditText edittext_post_practical_area;
    EditText edittext_bedroom;
    EditText edittext_post_property_comp;
    EditText edittext_post_contact;
    EditText edittext_post_mobile;
    EditText edittext_post_parking_number;
    EditText edittext_detail_300;
    ImageView imgSinglePick;
    ImageView imageView_profile;
    Button button_post_submit;
    /**
     * Each spinner has a matching st_ field that its selection listener overwrites with the chosen
     * item's text.
     */
    Spinner spinner_post_area, spinner_post_pavelian,spinner_post_decoration_degree,spinner_post_landscape,spinner_post_ground,spinner_post_provide_equipment,spinner_post_provide_elevator,spinner_post_whaeter_to_coprate,spinner_post_whaeter_seat_to;
    Spinner spinner_room;
    Spinner spinner_hall;
    Spinner spinner_toilet;
    Spinner spinner_terrace;
    Spinner spinner_suite;

    /**
     * Request code for the combined camera and storage permission request;
     * onRequestPermissionsResult acts only when it sees this value.
     */
    private final int MY_CAMERA_PERMISSION = 333;
    LinearLayout linear_blue;
    TextView textview_post_rent;
    TextView textview_post_post_style;
    TextView textview_post_rent_sell;
    TextView textview_post_direct;
    TextView textview_post_sell;
    TextView property_value;
    TextView textview_post_spoon;
    TextView textview_post_half_court;
    TextView textview_post_duplex;
    TextView textview_post_lease;
    TextView textview_post_full_house;
    TextView post_property_residential;
    TextView post_property_paking_spaces;
    TextView post_property_office_building;
    TextView post_property_shops;
    TextView post_property_villa;
    TextView btnGalleryPickMul;
    /**
     * The starting intent, kept so the building-name click can check for the "mannual" extra
     * later, long after onCreate has returned.
     */
    Intent intent;

    /**
     * Request code for the camera capture started from takePhoto; onActivityResult matches it to
     * show the photo and append its path to all_path.
     */
    private int TAKE_PHOTO_CODE1 = 111;
    /**
     * MediaStore row created just before the camera starts; the camera writes the picture into it,
     * and onActivityResult reads it back from this field.
     */
    private Uri captured_image;
    private Uri image_uri1;
    /**
     * Set to false by the camera choice and to true by the gallery choice in takePhoto; the
     * capture branch of onActivityResult uses it to choose between the result intent's data and
     * captured_image.
     */
    private boolean option_flag = false;
    ArrayList<Uri> img_uriarrList;
    /**
     * Filled from preferences inside UploadImage just before the form is built, and sent as UID;
     * it stays "" when no user id is stored.
     */
    String user_id = "";
    private SharedPreferences sharedpreferences;
    /**
     * Name of the private preferences file that holds both the font size read in onCreate and the
     * user id read in UploadImage.
     */
    public static final String mypreference = "mypref";
    /**
     * Set to "1" (residential) in onCreate, so a form whose type row is never touched still
     * submits a type.
     */
    String selected_type = "";
    String st_textview_post_direct = "";
    int PICK_IMAGE_MULTIPLE = 1;
    /**
     * Snapshot strings copied out of the EditTexts by postProperty; UploadImage reads these
     * copies, not the views, from its background thread.
     */
    String st_edittext_building_name;
    String st_eedittext_post_name;
    String st_edittext_unit;
    String st_edittext_street;
    String st_edittext_post_rent;
    String st_edittext_post_price;
    String st_edittext_post_first_stage;
    String st_edittext_post_valuation;
    String st_edittext_post_construction_area;
    String st_edittext_post_practical_area;
    String st_edittext_post_property_comp;
    String st_edittext_post_contact;
    String st_edittext_post_mobile;
    String st_edittext_post_parking_number;
    String st_edittext_detail;
    Handler handler;
    /**
     * Sale type code, "1" to "6", set by the six sale chips; onCreate starts it at "1" and
     * UploadImage sends it as SaleType.
     */
    String rent_sell_type = "";
    File file_upload;
    List<String> imagesEncodedList;
    String imageEncoded;
    String st_post_decoration_degree;
    String st_property_source;
    String st_spinner_post_whaeter_seat_to;
    String st_spinner_post_whaeter_to_coprate;
    String st_spinner_post_provide_equipment;
    String st_spinner_post_ground;
    String st_spinner_post_landscape;
    String st_spinner_post_area;
    String st_spinner_post_pavelian;
    /**
     * Both are filled from the server's "result" object in onPostExecute; status decides whether
     * the screen closes.
     */
    String Message;
    String status;
    String st_spinner_elevator;
    String st_bedroom;
    /**
     * Listing ID read from the loaded data and sent as "pid"; only getAllEditdata assigns it, so
     * for a new listing it is still null when the form is sent.
     */
    String st_p_id;


    /**
     * Raw values of the loaded listing; getAllEditdata copies most of them straight into the
     * matching EditTexts, and Area, SaleType, isType and Source drive spinner and chip selection
     * instead.
     */
    String st_edit_Property_name;
    String st_edit_RentalPrice;
    String st_edit_SellingPrice;
    String st_edit_isType;
    String st_edit_Unit;
    String st_edit_BuildingArea;
    String st_edit_SalableArea;
    String st_edit_Mobile;
    String st_edit_Source;
    String st_edit_Area;
    String st_edit_SaleType;
    String st_edit_Street;
    String st_edit_street;
    String st_edit_Age = "";
    String st_edit_DecorationDescription;
    String st_edit_IntervalRoom;
    /**
     * True when the screen was opened for editing; it decides both whether onCreate starts the
     * fetch and which submit URL UploadImage posts to.
     */
    boolean istrue;
    String post_image;
    String img_url;
    String final_link;
    /**
     * Image list of the last element in the loaded "data" array, since the element loop in
     * getAllEditdata overwrites it once per element.
     */
    JSONArray Jarray;
    boolean istrue1;

    /**
     * Builds the form in a fixed order: layout, font size, image grid, optional edit fetch, then
     * every field, spinner and chip listener. initImageLoader has to run before init, because init
     * hands imageLoader to the GalleryAdapter it creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_post_property);
        ActionBar actionBar = getSupportActionBar();
        // Shows the Up arrow in the action bar; onOptionsItemSelected maps its click to
        // onBackPressed.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();

        progressBarHandler = new ProgressBarHandler(this);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // Font size falls back to 12 when none has been saved; FontsSetting walks the root view
        // tree, so it must come after setContentView has built that tree.
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
        imgSinglePick = (ImageView) findViewById(R.id.imgSinglePick);
        linear_blue = (LinearLayout) findViewById(R.id.linear_blue);
        linear_layout_sixth_after_blue_linear = (LinearLayout) findViewById(R.id.linear_layout_sixth_after_blue_linear);
        post_property_residential = (TextView) findViewById(R.id.post_property_residential);
        post_property_shops = (TextView) findViewById(R.id.post_property_shops);
        post_property_paking_spaces = (TextView) findViewById(R.id.post_property_paking_spaces);
        post_property_office_building = (TextView) findViewById(R.id.post_property_office_building);
        property_value = (TextView) findViewById(R.id.property_value);
        post_property_villa = (TextView) findViewById(R.id.post_property_villa);


        initImageLoader();
        init();
        intent = getIntent();
        // getAllEditdata only starts an asynchronous request here; the EditTexts, spinners and
        // chips its response handler writes to are looked up and wired further down in this
        // method.
        istrue = intent.hasExtra("post_property_enable");
        if (istrue) {
            getAllEditdata();
        }


        edittext_building_name = (EditText) findViewById(R.id.edittext_building_name);
        edittext_post_name = (EditText) findViewById(R.id.edittext_post_name);
        edittext_unit = (EditText) findViewById(R.id.edittext_unit);
        edittext_street = (EditText) findViewById(R.id.edittext_street);
        edittext_post_rent = (EditText) findViewById(R.id.edittext_post_rent);
        edittext_post_price = (EditText) findViewById(R.id.edittext_post_price);
        edittext_post_first_stage = (EditText) findViewById(R.id.edittext_post_first_stage);
        edittext_post_valuation = (EditText) findViewById(R.id.edittext_post_valuation);
        edittext_post_construction_area = (EditText) findViewById(R.id.edittext_post_construction_area);
        edittext_post_practical_area = (EditText) findViewById(R.id.edittext_post_practical_area);
        edittext_bedroom = (EditText) findViewById(R.id.edittext_bedroom);
        edittext_post_property_comp = (EditText) findViewById(R.id.edittext_post_property_comp);
        edittext_post_contact = (EditText) findViewById(R.id.edittext_post_contact);
        edittext_post_mobile = (EditText) findViewById(R.id.edittext_post_mobile);
        edittext_post_parking_number = (EditText) findViewById(R.id.edittext_post_parking_number);
        edittext_detail_300 = (EditText) findViewById(R.id.edittext_detail_300);
        textview_all_together = (TextView) findViewById(R.id.textview_all_together);
        textview_post_room = (TextView) findViewById(R.id.textview_post_room);
        textview_post_hall = (TextView) findViewById(R.id.textview_post_hall);
        textview_post_toilet = (TextView) findViewById(R.id.textview_post_toilet);
        textview_post_terrace = (TextView) findViewById(R.id.textview_post_terrace);
        textview_post_suit = (TextView) findViewById(R.id.textview_post_suite);


        // Asks the input method to hide the soft keyboard for the building-name field's window as
        // the screen opens.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edittext_building_name.getWindowToken(), 0);

        edittext_building_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Building names are picked from a list unless manual entry was requested
                istrue1= intent.hasExtra("mannual");
                if (istrue1) {

                }

                else {
                    // Request code 1 is matched in onActivityResult, which copies the returned
                    // "property_name" extra into this field when the result is RESULT_OK.
                    Intent intent = new Intent(getApplicationContext(), BuildingName.class);
                    startActivityForResult(intent, 1);
                }

            }
        });
        // Submit only runs postProperty's checks; nothing is sent unless every required input
        // passes them.
        findViewById(R.id.button_post_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postProperty();
            }
        });
        spinner_post_area = (Spinner) findViewById(R.id.spinner_post_area);
        // The area list comes from the search_main_text1 array; the selected item's text, not its
        // position, is what UploadImage sends as Area.
        ArrayAdapter<String> arrayAdapter_area = new ArrayAdapter<String>(this, R.layout.custom_spinner_text, this.getResources().getStringArray(R.array.search_main_text1));
        arrayAdapter_area.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_post_area.setAdapter(arrayAdapter_area);
        spinner_post_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinners also report their initial selection after layout, so this field holds
                // the first item's text even if the user never opens the list.
                st_spinner_post_area = parent.getItemAtPosition(position).toString();
                System.out.println("st_spinner_area" + st_spinner_post_area);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        findViewById(R.id.linear_room).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Every count dialog lists types, the seven strings "1" to "7"; the tapped index
                // which runs from 0 to 6 and the label shows which + 1, so which 2 sets "房 3".
                // Dismissing the dialog without a tap leaves the label as it was, and the label
                // text is the only place the choice is kept.
                AlertDialog.Builder b = new AlertDialog.Builder(NewPostProperty.this, R.style.MyDialogTheme);
                b.setItems(types, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                textview_post_room.setText("房 1");
                                break;
                            case 1:
                                textview_post_room.setText("房 2");
                                break;
                            case 2:
                                textview_post_room.setText("房 3");
                                break;
                            case 3:
                                textview_post_room.setText("房 4");
                                break;
                            case 4:
                                textview_post_room.setText("房 5");
                                break;
                            case 5:
                                textview_post_room.setText("房 6");
                                break;
                            case 6:
                                textview_post_room.setText("房 7");
                                break;
                            default:
                                break;
                        }
                    }

                });

                b.show();
            }
        });

        findViewById(R.id.linear_hall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Same mapping as the room row with the hall prefix: which 0 gives "廳 1" and which
                // 6 gives "廳 7".
                AlertDialog.Builder b = new AlertDialog.Builder(NewPostProperty.this, R.style.MyDialogTheme);
                b.setItems(types, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                textview_post_hall.setText("廳 1");
                                break;
                            case 1:
                                textview_post_hall.setText("廳 2");
                                break;
                            case 2:
                                textview_post_hall.setText("廳 3");
                                break;
                            case 3:
                                textview_post_hall.setText("廳 4");
                                break;
                            case 4:
                                textview_post_hall.setText("廳 5");
                                break;
                            case 5:
                                textview_post_hall.setText("廳 6");
                                break;
                            case 6:
                                textview_post_hall.setText("廳 7");
                                break;
                            default:
                                break;
                        }
                    }

                });

                b.show();

            }
        });

        findViewById(R.id.linear_toilet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Toilet count follows the same index-plus-one rule, so the last of the seven
                // entries, which 6, gives "廁 7".
                AlertDialog.Builder b = new AlertDialog.Builder(NewPostProperty.this, R.style.MyDialogTheme);
                b.setItems(types, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                textview_post_toilet.setText("廁 1");
                                break;
                            case 1:
                                textview_post_toilet.setText("廁 2");
                                break;
                            case 2:
                                textview_post_toilet.setText("廁 3");
                                break;
                            case 3:
                                textview_post_toilet.setText("廁 4");
                                break;
                            case 4:
                                textview_post_toilet.setText("廁 5");
                                break;
                            case 5:
                                textview_post_toilet.setText("廁 6");
                                break;
                            case 6:
                                textview_post_toilet.setText("廁 7");
                                break;
                            default:
                                break;
                        }
                    }


                });

                b.show();
            }
        });

        findViewById(R.id.linear_terrace).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Terrace count uses the same rule; which 3 sets "露台 4".
                AlertDialog.Builder b = new AlertDialog.Builder(NewPostProperty.this, R.style.MyDialogTheme);
                b.setItems(types, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                textview_post_terrace.setText("露台 1");
                                break;
                            case 1:
                                textview_post_terrace.setText("露台 2");
                                break;
                            case 2:
                                textview_post_terrace.setText("露台 3");
                                break;
                            case 3:
                                textview_post_terrace.setText("露台 4");
                                break;
                            case 4:
                                textview_post_terrace.setText("露台 5");
                                break;
                            case 5:
                                textview_post_terrace.setText("露台 6");
                                break;
                            case 6:
                                textview_post_terrace.setText("露台 7");
                                break;
                            default:
                                break;
                        }
                    }

                });

                b.show();
            }
        });


        findViewById(R.id.linear_suite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Suite count uses the same rule; which 0 sets "套房 1".
                AlertDialog.Builder b = new AlertDialog.Builder(NewPostProperty.this, R.style.MyDialogTheme);
                b.setItems(types, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        switch (which) {
                            case 0:
                                textview_post_suit.setText("套房 1");
                                break;
                            case 1:
                                textview_post_suit.setText("套房 2");
                                break;
                            case 2:
                                textview_post_suit.setText("套房 3");
                                break;
                            case 3:
                                textview_post_suit.setText("套房 4");
                                break;
                            case 4:
                                textview_post_suit.setText("套房 5");
                                break;
                            case 5:
                                textview_post_suit.setText("套房 6");
                                break;
                            case 6:
                                textview_post_suit.setText("套房 7");
                                break;
                            default:
                                break;
                        }
                    }

                });

                b.show();
            }
        });


        spinner_post_pavelian = (Spinner) findViewById(R.id.spinner_post_pavelian);
        // The district list uses spinner_white_layout both for the closed spinner and for its
        // drop-down rows.
        ArrayAdapter<String> arrayAdapter_spinner_post_pavelian = new ArrayAdapter<String>(this, R.layout.spinner_white_layout, this.getResources().getStringArray(R.array.macau));
        arrayAdapter_spinner_post_pavelian.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_post_pavelian.setAdapter(arrayAdapter_spinner_post_pavelian);
        spinner_post_pavelian.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_spinner_post_pavelian = parent.getItemAtPosition(position).toString();
                System.out.println("st_spinner_post_pavelian" + st_spinner_post_pavelian);
                // Selecting the first entry gives spinner_post_area a fresh adapter. This also
                // happens on the initial layout event, which may come after the edit data, so the
                // area spinner goes back to the loaded Area (its first item when none is loaded).
                if (position == 0) {
                    ArrayAdapter<String> arrayAdapter_area = new ArrayAdapter<String>(NewPostProperty.this, R.layout.spinner_white_layout, getResources().getStringArray(R.array.search_main_text1));
                    arrayAdapter_area.setDropDownViewResource(R.layout.spinner_white_layout);
                    spinner_post_area.setAdapter(arrayAdapter_area);
                    spinner_post_area.setSelection(getIndex(spinner_post_area, st_edit_Area));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // From here on each spinner stores its selected item's text in its own st_ field on every
        // selection, including the automatic first one after layout.
        spinner_post_decoration_degree = (Spinner) findViewById(R.id.spinner_post_decoration_degree);
        ArrayAdapter<String> arrayAdapter_post_decoration = new ArrayAdapter<String>(this, R.layout.spinner_white_layout, this.getResources().getStringArray(R.array.array_spinner_post_fancy));
        arrayAdapter_area.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_post_decoration_degree.setAdapter(arrayAdapter_post_decoration);
        spinner_post_decoration_degree.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_post_decoration_degree = parent.getItemAtPosition(position).toString();
                System.out.println("st_post_decoration_degree" + st_post_decoration_degree);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_post_landscape = (Spinner) findViewById(R.id.spinner_post_landscape);
        // Landscape choices come from array_spinner_post_landscape and land in
        // st_spinner_post_landscape.
        ArrayAdapter<String> arrayAdapter_post_landscape = new ArrayAdapter<String>(this, R.layout.spinner_white_layout, this.getResources().getStringArray(R.array.array_spinner_post_landscape));
        arrayAdapter_area.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_post_landscape.setAdapter(arrayAdapter_post_landscape);
        spinner_post_landscape.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_spinner_post_landscape = parent.getItemAtPosition(position).toString();
                System.out.println("st_spinner_post_landscape" + st_spinner_post_landscape);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // Type and source defaults are set before their listeners exist, so the submit path never
        // sees them empty.
        selected_type = "1";
        textview_post_direct = (TextView) findViewById(R.id.textview_post_direct);
        st_property_source = "1";
        spinner_post_ground = (Spinner) findViewById(R.id.spinner_post_ground);
        // Ground choices come from array_spinner_post_ground and land in st_spinner_post_ground.
        ArrayAdapter<String> arrayAdapter_post_ground = new ArrayAdapter<String>(this, R.layout.spinner_white_layout, this.getResources().getStringArray(R.array.array_spinner_post_ground));
        arrayAdapter_area.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_post_ground.setAdapter(arrayAdapter_post_ground);
        spinner_post_ground.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_spinner_post_ground = parent.getItemAtPosition(position).toString();
                System.out.println("st_spinner_post_ground" + st_spinner_post_ground);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinner_post_provide_equipment = (Spinner) findViewById(R.id.spinner_post_provide_equipment);
        // This spinner's entries come from array_spinner_post_year, and the selected text goes
        // into st_spinner_post_provide_equipment.
        ArrayAdapter<String> arrayAdapter_spinner_post_provide_equipment = new ArrayAdapter<String>(this, R.layout.spinner_white_layout, this.getResources().getStringArray(R.array.array_spinner_post_year));
        arrayAdapter_area.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_post_provide_equipment.setAdapter(arrayAdapter_spinner_post_provide_equipment);
        spinner_post_provide_equipment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_spinner_post_provide_equipment = parent.getItemAtPosition(position).toString();
                System.out.println("st_spinner_post_provide_equipment" + st_spinner_post_provide_equipment);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        spinner_post_provide_elevator = (Spinner) findViewById(R.id.spinner_post_provide_elevator);
        // Elevator choices land in st_spinner_elevator, a field whose name differs from the
        // spinner's.
        ArrayAdapter<String> arrayAdapter_spinner_post_provide_elevator = new ArrayAdapter<String>(this, R.layout.spinner_white_layout, this.getResources().getStringArray(R.array.array_spinner_post_elevator));
        arrayAdapter_area.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_post_provide_elevator.setAdapter(arrayAdapter_spinner_post_provide_elevator);
        spinner_post_provide_elevator.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_spinner_elevator = parent.getItemAtPosition(position).toString();
                System.out.println("st_spinner_elevator" + st_spinner_elevator);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spinner_post_whaeter_to_coprate = (Spinner) findViewById(R.id.spinner_post_whaeter_to_coprate);
        // Choices from array_spinner_post_coprate land in st_spinner_post_whaeter_to_coprate.
        ArrayAdapter<String> arrayAdapter_spinner_post_provide_coprate = new ArrayAdapter<String>(this, R.layout.spinner_white_layout, this.getResources().getStringArray(R.array.array_spinner_post_coprate));
        arrayAdapter_area.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_post_whaeter_to_coprate.setAdapter(arrayAdapter_spinner_post_provide_coprate);
        spinner_post_whaeter_to_coprate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_spinner_post_whaeter_to_coprate = parent.getItemAtPosition(position).toString();
                System.out.println("st_spinner_post_whaeter_to_coprate" + st_spinner_post_whaeter_to_coprate);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        spinner_post_whaeter_seat_to = (Spinner) findViewById(R.id.spinner_post_whaeter_seat_to);
        // Choices from array_spinner_post_seat_to land in st_spinner_post_whaeter_seat_to.
        ArrayAdapter<String> arrayAdapter_spinner_post_whearter = new ArrayAdapter<String>(this, R.layout.spinner_white_layout, this.getResources().getStringArray(R.array.array_spinner_post_seat_to));
        arrayAdapter_area.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_post_whaeter_seat_to.setAdapter(arrayAdapter_spinner_post_whearter);
        spinner_post_whaeter_seat_to.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                st_spinner_post_whaeter_seat_to = parent.getItemAtPosition(position).toString();
                System.out.println("st_spinner_post_whaeter_seat_to" + st_spinner_post_whaeter_seat_to);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        textview_post_property_source = (TextView) findViewById(R.id.textview_post_property_source);
        // This "0" replaces the "1" assigned earlier in onCreate, so a form whose source row is
        // never touched sends Source "0", the direct chip's code.
        st_property_source = "0";
        textview_post_shops = (TextView) findViewById(R.id.textview_post_shops);//1
        textview_experts = (TextView) findViewById(R.id.textview_experts);//2
        textview_since_the_sale = (TextView) findViewById(R.id.textview_since_the_sale);//3
        // The four source chips set codes in layout order: direct "0", shops "1", experts "2",
        // since the sale "3"; each click tints its own chip orange and the other three light grey,
        // so exactly one looks chosen.
        textview_post_direct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_property_source = "0";
                textview_post_direct.setBackgroundResource(R.color.orange1);
                textview_post_shops.setBackgroundResource(R.color.gray_light);
                textview_experts.setBackgroundResource(R.color.gray_light);
                textview_since_the_sale.setBackgroundResource(R.color.gray_light);
            }
        });

        textview_post_shops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_property_source = "1";
                textview_post_direct.setBackgroundResource(R.color.gray_light);
                textview_post_shops.setBackgroundResource(R.color.orange1);
                textview_experts.setBackgroundResource(R.color.gray_light);
                textview_since_the_sale.setBackgroundResource(R.color.gray_light);
            }
        });

        textview_experts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_property_source = "2";
                textview_post_direct.setBackgroundResource(R.color.gray_light);
                textview_post_shops.setBackgroundResource(R.color.gray_light);
                textview_experts.setBackgroundResource(R.color.orange1);
                textview_since_the_sale.setBackgroundResource(R.color.gray_light);
            }
        });

        textview_since_the_sale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                st_property_source = "3";
                textview_post_direct.setBackgroundResource(R.color.gray_light);
                textview_post_shops.setBackgroundResource(R.color.gray_light);
                textview_experts.setBackgroundResource(R.color.gray_light);
                textview_since_the_sale.setBackgroundResource(R.color.orange1);
            }
        });
        // Sale chips map to codes sell 1, rent 2, rent and sell 3, lease 4, spoon 5, with parking
        // spaces 6, the same numbers as the trailing comments and as pickChip's SaleType table.
        textview_post_sell = (TextView) findViewById(R.id.textview_post_sell);//1
        // Default SaleType is "1", the sell chip's code.
        rent_sell_type = "1";
        textview_post_rent = (TextView) findViewById(R.id.textview_post_rent);//2
        textview_post_rent_sell = (TextView) findViewById(R.id.textview_post_rent_sell);//3
        textview_post_lease = (TextView) findViewById(R.id.textview_post_lease);//4
        textview_post_spoon = (TextView) findViewById(R.id.textview_post_spoon);//5
        textView_post_with_paking_spaces = (TextView) findViewById(R.id.textView_post_with_paking_spaces);//6


        // The first three sale chips form one exclusive group: each sets its code, turns itself
        // orange and greys the other two.
        textview_post_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rent_sell_type = "1";
                textview_post_sell.setBackgroundResource(R.color.orange1);
                textview_post_rent.setBackgroundResource(R.color.gray_light);
                textview_post_rent_sell.setBackgroundResource(R.color.gray_light);
            }
        });

        textview_post_rent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rent_sell_type = "2";
                textview_post_sell.setBackgroundResource(R.color.gray_light);
                textview_post_rent.setBackgroundResource(R.color.orange1);
                textview_post_rent_sell.setBackgroundResource(R.color.gray_light);
            }
        });
        textview_post_rent_sell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rent_sell_type = "3";
                textview_post_sell.setBackgroundResource(R.color.gray_light);
                textview_post_rent.setBackgroundResource(R.color.gray_light);
                textview_post_rent_sell.setBackgroundResource(R.color.orange1);
            }
        });
        // Lease sets code "4", tints only itself and opens PopupThreePostProperty. Because
        // pickChip uses performClick, loading a listing whose SaleType is "4" also runs this
        // handler and opens the popup.
        textview_post_lease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rent_sell_type = "4";
                textview_post_lease.setBackgroundResource(R.color.orange1);
                Intent intent = new Intent(getApplicationContext(), PopupThreePostProperty.class);
                startActivity(intent);
            }
        });
        // Codes "5" and "6" tint only their own chip; a later tap on another sale chip replaces
        // the code but does not grey this one.
        textview_post_spoon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rent_sell_type = "5";
                textview_post_spoon.setBackgroundResource(R.color.orange1);
            }
        });

        textView_post_with_paking_spaces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rent_sell_type = "6";
                textView_post_with_paking_spaces.setBackgroundResource(R.color.orange1);
            }
        });


        // Property kind chips set residential "1", shops "2", parking spaces "3", office building
        // "6", property_value "4" and villa "7"; the codes are not in layout order, and pickChip's
        // isType table lists them in this same chip order. Each click greys the other five.
        post_property_residential.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_type = "1";
                post_property_shops.setBackgroundResource(R.color.gray_light);
                post_property_residential.setBackgroundResource(R.color.orange1);
                post_property_paking_spaces.setBackgroundResource(R.color.gray_light);
                post_property_office_building.setBackgroundResource(R.color.gray_light);
                property_value.setBackgroundResource(R.color.gray_light);
                post_property_villa.setBackgroundResource(R.color.gray_light);

            }
        });
        post_property_shops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_type = "2";
                post_property_shops.setBackgroundResource(R.color.orange1);
                post_property_residential.setBackgroundResource(R.color.gray_light);
                post_property_paking_spaces.setBackgroundResource(R.color.gray_light);
                post_property_office_building.setBackgroundResource(R.color.gray_light);
                property_value.setBackgroundResource(R.color.gray_light);
                post_property_villa.setBackgroundResource(R.color.gray_light);
            }
        });
        post_property_paking_spaces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_type = "3";
                post_property_shops.setBackgroundResource(R.color.gray_light);
                post_property_residential.setBackgroundResource(R.color.gray_light);
                post_property_paking_spaces.setBackgroundResource(R.color.orange1);
                post_property_office_building.setBackgroundResource(R.color.gray_light);
                property_value.setBackgroundResource(R.color.gray_light);
                post_property_villa.setBackgroundResource(R.color.gray_light);
            }
        });
        post_property_office_building.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_type = "6";
                post_property_shops.setBackgroundResource(R.color.gray_light);
                post_property_residential.setBackgroundResource(R.color.gray_light);
                post_property_paking_spaces.setBackgroundResource(R.color.gray_light);
                post_property_office_building.setBackgroundResource(R.color.orange1);
                property_value.setBackgroundResource(R.color.gray_light);
                post_property_villa.setBackgroundResource(R.color.gray_light);
            }
        });
        property_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_type = "4";
                post_property_shops.setBackgroundResource(R.color.gray_light);
                post_property_residential.setBackgroundResource(R.color.gray_light);
                post_property_paking_spaces.setBackgroundResource(R.color.gray_light);
                post_property_office_building.setBackgroundResource(R.color.gray_light);
                property_value.setBackgroundResource(R.color.orange1);
                post_property_villa.setBackgroundResource(R.color.gray_light);
            }
        });
        post_property_villa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_type = "7";
                post_property_shops.setBackgroundResource(R.color.gray_light);
                post_property_residential.setBackgroundResource(R.color.gray_light);
                post_property_paking_spaces.setBackgroundResource(R.color.gray_light);
                post_property_office_building.setBackgroundResource(R.color.gray_light);
                property_value.setBackgroundResource(R.color.gray_light);
                post_property_villa.setBackgroundResource(R.color.orange1);
            }
        });


        // Needs the layout to give this view a String tag, since getTag() is compared directly. On
        // "0" it tints the third panel orange and stores "1"; on anything else it greys the panel
        // and stores "0".
        textview_all_together.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (textview_all_together.getTag().equals("0")) {
                    linear_layout_third_after_blue_linear.setBackgroundResource(R.color.orange1);
                    textview_all_together.setTag("1");
                } else {
                    linear_layout_third_after_blue_linear.setBackgroundResource(R.color.gray_light);
                    textview_all_together.setTag("0");
                }

            }
        });

        // These four chips only switch colours among themselves; no field records which one was
        // chosen.
        textview_post_duplex = (TextView) findViewById(R.id.textview_post_duplex);
        textview_post_post_style = (TextView) findViewById(R.id.textview_post_post_style);
        textview_post_full_house = (TextView) findViewById(R.id.textview_post_full_house);
        textview_post_half_court = (TextView) findViewById(R.id.textview_post_half_court);
        textview_post_duplex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_post_duplex.setBackgroundResource(R.color.orange1);
                textview_post_post_style.setBackgroundResource(R.color.gray_light);
                textview_post_full_house.setBackgroundResource(R.color.gray_light);
                textview_post_half_court.setBackgroundResource(R.color.gray_light);
            }
        });

        textview_post_post_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_post_duplex.setBackgroundResource(R.color.gray_light);
                textview_post_post_style.setBackgroundResource(R.color.orange1);
                textview_post_full_house.setBackgroundResource(R.color.gray_light);
                textview_post_half_court.setBackgroundResource(R.color.gray_light);
            }
        });
        textview_post_full_house.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_post_duplex.setBackgroundResource(R.color.gray_light);
                textview_post_post_style.setBackgroundResource(R.color.gray_light);
                textview_post_full_house.setBackgroundResource(R.color.orange1);
                textview_post_half_court.setBackgroundResource(R.color.gray_light);
            }
        });
        textview_post_half_court.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textview_post_duplex.setBackgroundResource(R.color.gray_light);
                textview_post_post_style.setBackgroundResource(R.color.gray_light);
                textview_post_full_house.setBackgroundResource(R.color.gray_light);
                textview_post_half_court.setBackgroundResource(R.color.orange1);
            }
        });


        linear_layout_first_after_blue_linear = (LinearLayout) findViewById(R.id.linear_layout_first_after_blue_linear);
        linear_layout_second__after_blue_linear = (LinearLayout) findViewById(R.id.linear_layout_second__after_blue_linear);
        linear_layout_third_after_blue_linear = (LinearLayout) findViewById(R.id.linear_layout_third_after_blue_linear);
        linear_layout_fourth_after_blue_linear = (LinearLayout) findViewById(R.id.linear_layout_fourth_after_blue_linear);
        linear_layout_fivth_after_blue_linear = (LinearLayout) findViewById(R.id.linear_layout_fivth_after_blue_linear);
        // All six panels start hidden here whatever the layout says, and linear_blue's listener
        // below opens or closes them as a group.
        linear_layout_first_after_blue_linear.setVisibility(View.GONE);
        linear_layout_second__after_blue_linear.setVisibility(View.GONE);
        linear_layout_third_after_blue_linear.setVisibility(View.GONE);
        linear_layout_fourth_after_blue_linear.setVisibility(View.GONE);
        linear_layout_fivth_after_blue_linear.setVisibility(View.GONE);
        linear_layout_sixth_after_blue_linear.setVisibility(View.GONE);
        linear_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is the open state: "0" shows all six panels and stores "1", anything
                // else hides them and stores "0". The layout must give linear_blue a tag for this
                // comparison to work.
                if (linear_blue.getTag().equals("0")) {
                    linear_layout_first_after_blue_linear.setVisibility(View.VISIBLE);
                    linear_layout_second__after_blue_linear.setVisibility(View.VISIBLE);
                    linear_layout_third_after_blue_linear.setVisibility(View.VISIBLE);
                    linear_layout_fourth_after_blue_linear.setVisibility(View.VISIBLE);
                    linear_layout_fivth_after_blue_linear.setVisibility(View.VISIBLE);
                    linear_layout_sixth_after_blue_linear.setVisibility(View.VISIBLE);
                    linear_blue.setTag("1");
                } else {
                    linear_layout_first_after_blue_linear.setVisibility(View.GONE);
                    linear_layout_second__after_blue_linear.setVisibility(View.GONE);
                    linear_layout_third_after_blue_linear.setVisibility(View.GONE);
                    linear_layout_fourth_after_blue_linear.setVisibility(View.GONE);
                    linear_layout_fivth_after_blue_linear.setVisibility(View.GONE);
                    linear_layout_sixth_after_blue_linear.setVisibility(View.GONE);
                    linear_blue.setTag("0");

                }
            }
        });
        // Replaces the empty listener set on this view in init, since a view keeps only its latest
        // click listener. Without the camera permission it requests camera and storage together
        // and waits for onRequestPermissionsResult; with it, the picker dialog opens at once. Only
        // CAMERA is checked, so storage is not requested again once the camera is granted.
        imgSinglePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (ContextCompat.checkSelfPermission(NewPostProperty.this, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(NewPostProperty.this, new String[]{android.Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, MY_CAMERA_PERMISSION);
                    } else {

                        takePhoto(TAKE_PHOTO_CODE1);


                    }

                } catch (Exception e) {
                }


            }
        });

    }

    /**
     * Configures the shared ImageLoader singleton used by GalleryAdapter and by the request-100
     * preview: disc caching, scaling to the exact target size, and RGB_565 bitmaps, which take 2
     * bytes per pixel against 4 for ARGB_8888. The weak-reference memory cache lets the garbage
     * collector drop cached bitmaps under memory pressure.
     */
    private void initImageLoader() {
        //IMAGE CACHE
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc()
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(this)
                .defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new WeakMemoryCache());

        ImageLoaderConfiguration config = builder.build();
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);
    }

    /**
     * Builds the picture grid and its switcher. GalleryAdapter receives imageLoader here, which is
     * why onCreate runs initImageLoader first; single pick mode is used for the adapter. The
     * switcher shows child 1 until a picture result arrives, when onActivityResult switches it to
     * child 0.
     */
    private void init() {
        handler = new Handler();
        gridGallery = (GridView) findViewById(R.id.gridGallery);
        gridGallery.setFastScrollEnabled(true);
        adapter = new GalleryAdapter(getApplicationContext(), imageLoader);
        adapter.setMultiplePick(false);
        gridGallery.setAdapter(adapter);

        viewSwitcher = (ViewSwitcher) findViewById(R.id.viewSwitcher);
        viewSwitcher.setDisplayedChild(1);


        // Same view that onCreate already looked up; the empty listener set on it below is
        // replaced later in onCreate by the camera listener.
        imgSinglePick = (ImageView) findViewById(R.id.imgSinglePick);

        viewSwitcher.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        imgSinglePick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * Created by initImageLoader and init; onActivityResult feeds new items to the adapter and
     * flips the switcher.
     */
    ImageLoader imageLoader;
    GalleryAdapter adapter;
    ViewSwitcher viewSwitcher;
    GridView gridGallery;

    /**
     * File paths of the chosen pictures, null until the first picture result. postProperty
     * requires at least one entry and UploadImage sends each as an "image[]" part; a camera result
     * appends one path, a multi-pick result replaces the whole array.
     */
    String[] all_path;
    CustomGallery item;


    /**
     * Acts only on MY_CAMERA_PERMISSION and looks only at the first grant, which is CAMERA in the
     * request's order; on a denial nothing happens and the user has to tap the picture again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case (MY_CAMERA_PERMISSION): {
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takePhoto(TAKE_PHOTO_CODE1);

                    }
                    return;
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Shows a three-item dialog: capture with the camera, pick from a multi-pick screen, or
     * cancel. Taps are matched by the items' localised text, so the three strings must differ from
     * one another. request_code is used only for the camera; the pick always reports under 200,
     * which onActivityResult treats as replacing all_path.
     */
    private void takePhoto(final int request_code) {


        final CharSequence[] items = {
                getString(R.string.take_photo), getString(R.string.choose_image), getString(R.string.cancel)
        };
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this);
        try {
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {

                    if (items[item].equals(getString(R.string.take_photo))) {

                        // The camera writes into a new MediaStore row titled temp.jpg, and its Uri
                        // is kept in captured_image, because the capture branch of
                        // onActivityResult takes the picture from that field rather than from the
                        // result intent.
                        String fileName = "temp.jpg";
                        ContentValues values = new ContentValues();
                        values.put(MediaStore.Images.Media.TITLE, fileName);
                        captured_image = getContentResolver().insert(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                        option_flag = false;
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, captured_image);
                        startActivityForResult(intent, request_code);

                    } else if (items[item].equals(getString(R.string.choose_image))) {
                        option_flag = true;


                        // The picking screen answers under request 200 with the chosen paths in
                        // the "all_path" string array extra.
                        Intent i = new Intent("luminous.ACTION_MULTIPLE_PICK");
                        startActivityForResult(i, 200);


                    } else if (items[item].equals(getString(R.string.cancel))) {
                        dialog.cancel();
                    }

                }
            });
        } catch (Exception e1) {
        }
        builder.show();
    }

    /**
     * Turns a content Uri into a file path for the upload. A null cursor falls back to the Uri's
     * own path; otherwise the DATA column of the first row is read and the cursor closed. The
     * result later becomes a File in UploadImage, so it has to name a readable file.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * Handles the building-name result (request 1), a camera capture (111), a single-path result
     * (100) and a multi-pick result (200). Hiding the keyboard is posted 300 ms later, so it runs
     * once this screen is back in front.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager)
                        getSystemService(Context.INPUT_METHOD_SERVICE);

                inputManager.hideSoftInputFromWindow(edittext_building_name.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 300);
        System.out.println("[Print resultCode:" + resultCode);
        System.out.println("[Print requestcode:" + requestCode);
        // The intent is read only after RESULT_OK; when BuildingName is cancelled the name field
        // keeps whatever text it had.
        if (requestCode == 1) {
            if(resultCode == RESULT_OK) {
                String strEditText = intent.getStringExtra("property_name");
                System.out.println("strEditText" + strEditText);
                edittext_building_name.setText(strEditText);
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            // Sets the preview image and adds the photo's file to all_path, after any paths
            // picked in the gallery, so it passes the image check in postProperty and is uploaded.
            if (requestCode == TAKE_PHOTO_CODE1) {
                // The camera choice clears option_flag before starting request 111, so this branch
                // normally reads captured_image; the intent's data is used only if option_flag is
                // still true from an earlier gallery choice.
                if (option_flag) {
                    image_uri1 = intent.getData();

                } else {
                    image_uri1 = captured_image;
                }
                imgSinglePick.setImageURI(image_uri1);
                // Grows the array by one: a null all_path becomes a one-slot array, while an array
                // of two picked paths becomes three slots with the photo's path at index 2.
                all_path = all_path == null ? new String[1] : Arrays.copyOf(all_path, all_path.length + 1);
                all_path[all_path.length - 1] = getRealPathFromURI(image_uri1);

            }

            img_uriarrList = new ArrayList<Uri>();
            if (requestCode == 100
                    && resultCode == RESULT_OK) {
                viewSwitcher.setDisplayedChild(0);
                String single_path = intent.getStringExtra("single_path");
                System.out.println("single_path" + single_path);
                imageLoader.displayImage("file://" + single_path, imgSinglePick);

                ArrayList<CustomGallery> dataT = new ArrayList<CustomGallery>();
                ArrayList<String> mArrayUri = new ArrayList<String>();
                // Builds one CustomGallery item per entry of all_path, so this branch needs
                // all_path to have been filled by an earlier result.
                for (String string : all_path) {

                    item = new CustomGallery();
                    item.sdcardPath = string;
                    System.out.println("print item.sdcardPath" + item.sdcardPath);
                    dataT.add(item);
                }
                viewSwitcher.setDisplayedChild(0);
                adapter.addAll(dataT);
            } else if (requestCode == 200 && resultCode == RESULT_OK) {

                // Replaces all_path with the picker's list, so a photo added earlier by the camera
                // is no longer among the paths UploadImage sends.
                all_path = intent.getStringArrayExtra("all_path");


                System.out.println("All path" + Arrays.toString(all_path));
                ArrayList<CustomGallery> dataT = new ArrayList<CustomGallery>();
                ArrayList<String> mArrayUri = new ArrayList<String>();
                for (String string : all_path) {
                    item = new CustomGallery();
                    item.sdcardPath = string;
                    System.out.println("print item.sdcardPath" + item.sdcardPath);
                    dataT.add(item);
                }
                viewSwitcher.setDisplayedChild(0);
                adapter.addAll(dataT);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like the back button; every item is still passed on to the
        // superclass afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Validates in a fixed order: building name, at least one picture, rent, price, registered
     * company, contact person, mobile. The first failure is shown in an OkDialog and nothing is
     * sent, and rent and price are both required whatever sale type is chosen. Only after every
     * check passes are the optional fields copied into their st_ strings and UploadImage started,
     * which reads those strings in the background.
     */
    private void postProperty() {

        st_edittext_building_name = edittext_building_name.getText().toString();
        System.out.println("Print buiding name back::" + st_edittext_building_name);
        if (st_edittext_building_name.equals("")) {
            OkDialog.show(this, getString(R.string.please_enter_building_name1));
        } else if (all_path == null || all_path.length == 0) {
            OkDialog.show(this, getString(R.string.please_enter_profile_pic));
        } else {

            st_edittext_post_rent = edittext_post_rent.getText().toString();
            if (st_edittext_post_rent.equals("")) {
                OkDialog.show(this, getString(R.string.please_enter_post_rent));
            } else {
                st_edittext_post_price = edittext_post_price.getText().toString();
                if (st_edittext_post_price.equals("")) {
                    OkDialog.show(this, getString(R.string.please_enter_post_price));
                } else {
                    st_edittext_post_property_comp = edittext_post_property_comp.getText().toString();
                    if (st_edittext_post_property_comp.equals("")) {
                        OkDialog.show(this, getString(R.string.please_enter_registred_comp));
                    } else {


                        st_edittext_post_contact = edittext_post_contact.getText().toString();
                        if (st_edittext_post_contact.equals("")) {
                            OkDialog.show(this, getString(R.string.please_enter_contact_person));
                        } else {


                            st_edittext_post_mobile = edittext_post_mobile.getText().toString();
                            if (st_edittext_post_mobile.equals("")) {
                                OkDialog.show(this, getString(R.string.please_enter_mobile_number));
                            } else {

                                // Optional inputs are copied as they stand; an empty box yields an
                                // empty string wherever UploadImage uses the value.
                                st_eedittext_post_name = edittext_post_name.getText().toString();
                                st_edittext_unit = edittext_unit.getText().toString();
                                st_edittext_street = edittext_street.getText().toString();
                                st_edittext_post_first_stage = edittext_post_first_stage.getText().toString();
                                st_edittext_post_valuation = edittext_post_valuation.getText().toString();
                                st_edittext_post_construction_area = edittext_post_construction_area.getText().toString();
                                st_edittext_detail = edittext_detail_300.getText().toString();
                                st_edittext_post_practical_area = edittext_post_practical_area.getText().toString();
                                st_edittext_post_parking_number = edittext_post_parking_number.getText().toString();
                                st_bedroom = edittext_bedroom.getText().toString();
                                System.out.println("print st_edittext_building_name" + st_edittext_building_name);
                                System.out.println("print st_edittext_unit" + st_edittext_unit);
                                System.out.println("print st_edittext_street" + st_edittext_street);
                                System.out.println("print st_edittext_post_rent" + st_edittext_post_rent);
                                System.out.println("print st_edittext_post_price" + st_edittext_post_price);
                                System.out.println("print st_edittext_post_construction_area" + st_edittext_post_construction_area);
                                System.out.println("print st_edittext_post_practical_area" + st_edittext_post_practical_area);
                                System.out.println("print st_edittext_post_property_comp" + st_edittext_post_property_comp);
                                System.out.println("print st_edittext_post_mobile" + st_edittext_post_mobile);
                                System.out.println("print st_edittext_post_contact" + st_edittext_post_contact);
                                System.out.println("Print type" + selected_type);
                                System.out.println("Print property_for: " + rent_sell_type);
                                System.out.println("Print st_property_source:" + st_property_source);
                                System.out.println("image_uri1: " + image_uri1);

                                // A fresh task per submit, because an AsyncTask instance can be
                                // executed only once.
                                UploadImage runner = new UploadImage();
                                runner.execute();

                            }
                        }
                    }
                }

            }

        }
    }

    /**
     * Loads the listing named by the "real_estate_number" extra and copies it into the form; the
     * progress bar stays up until one of the two callbacks hides it. The id is concatenated into
     * the URL as it is, so a missing extra puts the text "null" there.
     */
    public void getAllEditdata() {
        progressBarHandler.show();
        real_estate_number = getIntent().getStringExtra("real_estate_number");
        System.out.println("Print click real_estate_number" + real_estate_number);
        AndroidNetworking.get(StaticData.website_new + StaticData.post_property_info_by_pid + real_estate_number)

                .setTag("categories")
                .setPriority(Priority.HIGH)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        System.out.println("NewPostProperty  updation response" + response);
                        progressBarHandler.hide();
                        try {

                            // A missing key, or an empty "data" (no such listing), throws
                            // JSONException and shows "Data not found", but fields already copied
                            // before the throw stay filled.
                            JSONArray jsonArray = response.getJSONArray("data");
                            if (jsonArray.length() == 0) {
                                throw new JSONException("no data");
                            }
                            // With several elements each one rewrites the same fields, views and
                            // Jarray, so the last element decides what the form shows.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Jarray = jsonObject.getJSONArray("image");

                                st_edit_Property_name = jsonObject.getString("PropertyName");
                                st_edit_RentalPrice = jsonObject.getString("RentalPrice");
                                st_edit_SellingPrice = jsonObject.getString("SellingPrice");
                                st_edit_isType = jsonObject.getString("isType");
                                st_edit_Unit = jsonObject.getString("Unit");
                                st_edit_BuildingArea = jsonObject.getString("BuildingArea");
                                st_edit_SalableArea = jsonObject.getString("SalableArea");
                                st_edit_Mobile = jsonObject.getString("Mobile");
                                st_edit_Source = jsonObject.getString("Source");
                                st_edit_Area = jsonObject.getString("Area");
                                st_edit_SaleType = jsonObject.getString("SaleType");
                                st_edit_street = jsonObject.getString("Street");
                                st_edit_Age = jsonObject.getString("Age");
                                st_edit_DecorationDescription = jsonObject.getString("DecorationDescription");
                                st_edit_IntervalRoom = jsonObject.getString("IntervalRoom");
                                // Kept for UploadImage, which sends it as "pid" so the edit URL
                                // knows which listing to change.
                                st_p_id = jsonObject.getString("ID");


                                System.out.println("NewPostProperty  Property_name" + st_edit_Property_name);
                                System.out.println("NewPostProperty  RentalPrice" + st_edit_RentalPrice);

                                // Only these EditTexts are refilled; the contact person and
                                // registered company boxes stay empty, so postProperty asks for
                                // them again before an edit can be sent.
                                edittext_building_name.setText(st_edit_Property_name);
                                edittext_post_rent.setText(st_edit_RentalPrice);
                                edittext_unit.setText(st_edit_Unit);
                                edittext_street.setText(st_edit_street);
                                edittext_post_price.setText(st_edit_SellingPrice);
                                edittext_post_construction_area.setText(st_edit_BuildingArea);
                                edittext_post_practical_area.setText(st_edit_SalableArea);
                                edittext_post_mobile.setText(st_edit_Mobile);
                                edittext_detail_300.setText(st_edit_DecorationDescription);
                                edittext_bedroom.setText(st_edit_IntervalRoom);
                                // the listing's sale type, kind and source pick their chips, with the codes their handlers set
                                pickChip(st_edit_SaleType, new String[]{"1", "2", "3", "4", "5", "6"}, textview_post_sell, textview_post_rent,
                                        textview_post_rent_sell, textview_post_lease, textview_post_spoon, textView_post_with_paking_spaces);
                                pickChip(st_edit_isType, new String[]{"1", "2", "3", "6", "4", "7"}, post_property_residential, post_property_shops,
                                        post_property_paking_spaces, post_property_office_building, property_value, post_property_villa);
                                pickChip(st_edit_Source, new String[]{"0", "1", "2", "3"}, textview_post_direct, textview_post_shops,
                                        textview_experts, textview_since_the_sale);

                            }

                            // Each URL is img_url followed by Title, so "base/" and "a.jpg" give
                            // "base/a.jpg". Every load targets imgSinglePick, so Glide keeps only
                            // the last one, with icon4 as placeholder and on error. These images
                            // are only shown; all_path is not touched, so postProperty still wants
                            // a picture chosen on this screen.
                            for (int j = 0; j < Jarray.length(); j++) {
                                JSONObject firstobjd = Jarray.getJSONObject(j);
                                img_url = firstobjd.getString("img_url");
                                post_image = firstobjd.getString("Title");
                                final_link = img_url + post_image;
                                System.out.println("NewPostProperty  finalimg" + final_link);
                                Glide.with(getApplicationContext()).load(final_link).error(R.drawable.icon4)
                                        .placeholder(R.drawable.icon4)
                                        .into(imgSinglePick);

                            }

                                // Selects the loaded Area (the first entry when none matches).
                                for (int i = 0; i < spinner_post_area.getCount(); i++) {
                                    String print_spinner_post_area = spinner_post_area.getItemAtPosition(i).toString();
                                    spinner_post_area.setSelection(getIndex(spinner_post_area, st_edit_Area));
                                }


                            System.out.println("NewPostProperty  finalimg outer" + final_link);
                        } catch (JSONException e) {
                            ToastClass.show(NewPostProperty.this, "Data not found");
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
     * Returns the first position whose text equals myString ignoring case, or 0 when none does,
     * including when myString is null. With items "A", "B", "C", the string "b" gives 1 and "Z"
     * gives 0, the first item.
     */
    private int getIndex(Spinner spinner, String myString) {

        int index = 0;

        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equalsIgnoreCase(myString)) {
                index = i;
                System.out.println("Print spinner" + index);
                break; // terminate loop
            }
        }
        return index;
    }

    /** Clicks the chip whose code is the given value, so its own handler sets the code and the colours. */
    private static void pickChip(String value, String[] codes, View... chips) {
        // codes and chips are paired by index, so both lists must have the same length and order;
        // a null or unknown value clicks nothing. With the isType table, "6" matches index 3 and
        // clicks post_property_office_building.
        for (int i = 0; i < codes.length; i++) {
            if (codes[i].equals(value)) {
                chips[i].performClick();
            }
        }
    }


    /**
     * Seven entries shown by each count dialog; the count labels are built from the tapped index,
     * so these strings only set what the list displays.
     */
    String[] types = {
            "1", "2",
            "3", "4",
            "5", "6",
            "7"

    };

    /**
     * Listing id read from the intent in getAllEditdata and appended to the fetch URL.
     */
    String real_estate_number;

    /**
     * Sends the form as a multipart POST off the main thread and handles the reply back on it;
     * onPreExecute shows the progress bar, and every path through onPostExecute hides it again.
     */
    class UploadImage extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBarHandler.show();
        }

        @Override
        protected String doInBackground(String... params) {
            String response = null;

            try {
                String charset = "UTF-8";
                // The user id is read here, at send time, and defaults to "" when none is stored.
                sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
                user_id = sharedpreferences.getString("user_id", "");
                System.out.println("PPPIIID"+st_p_id);
                String requestURL;
                // Edit mode posts to property_edit_submit and a new listing to
                // property_add_submit; both receive the same set of fields.
                if(istrue){
                     requestURL = StaticData.website_new + StaticData.property_edit_submit;
                    System.out.println("property_edit_submit");

                }
                else {
                    requestURL = StaticData.website_new + StaticData.property_add_submit;
                    System.out.println("property_add_submit");
                }

                System.out.println("Print UID: " + user_id);
                MultipartUtility multipart = new MultipartUtility(requestURL, charset);


                multipart.addFormField("PropertyName", st_edittext_building_name);
                multipart.addFormField("isType", selected_type);
                multipart.addFormField("Unit", st_edittext_unit);
                multipart.addFormField("Street", st_edittext_street);
                multipart.addFormField("RentalPrice", st_edittext_post_rent);
                multipart.addFormField("SellingPrice", st_edittext_post_price);
                multipart.addFormField("BuildingArea", st_edittext_post_construction_area);
                multipart.addFormField("SalableArea", st_edittext_post_practical_area);
                multipart.addFormField("Mobile", st_edittext_post_mobile);
                multipart.addFormField("Source", st_property_source);
                multipart.addFormField("Area", st_spinner_post_area);
                multipart.addFormField("SaleType", rent_sell_type);
                multipart.addFormField("UID", user_id);
                // Age is the loaded one in edit mode, empty for a new listing.
                multipart.addFormField("Age", st_edit_Age);
                multipart.addFormField("DecorationDescription", st_edittext_detail);
                multipart.addFormField("IntervalRoom", st_bedroom);
                multipart.addFormField("pid",st_p_id);
                // One file part per entry of all_path, in array order, all under the same
                // "image[]" part name.
                for (int i = 0; i < all_path.length; i++) {
                    String st_Allpath = all_path[i];
                    file_upload = new File(st_Allpath);
                    multipart.addFilePart("image[]", file_upload);
                    System.out.println("Print image uplaod" + file_upload);
                }

                // finish returns the server's reply text; an IOException anywhere above is printed
                // and leaves response null for onPostExecute.
                response = multipart.finish();
                System.out.println("SERVER RESPONCE:" + response);

            } catch (IOException ex) {
                System.err.println(ex);
            }

            return response;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            JSONObject jsonObj, firstobjd;
            try {
                System.out.println("Print response s" + s);
                jsonObj = new JSONObject(s);
                System.out.println("Print responsss" + jsonObj);
                firstobjd = jsonObj.getJSONObject("result");


                Message = firstobjd.getString("Message");
                status = firstobjd.getString("status");
                System.out.println("Print firstobjd" + firstobjd);
                System.out.println("Print Message" + Message);
                System.out.println("Print status" + status);
                if (status.equals("1")) {

                    ToastClass.show(NewPostProperty.this, Message);
                    Intent intent = new Intent(NewPostProperty.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    progressBarHandler.hide();
                } else if (status.equals("0")) {

                    ToastClass.show(NewPostProperty.this, Message);
                    progressBarHandler.hide();
                    return;

                }

                // Reached for every status but "0".
                progressBarHandler.hide();

            } catch (Exception e) {
                progressBarHandler.hide();
            }
        }
    }
}
