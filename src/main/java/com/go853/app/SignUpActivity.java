/*
 * Runs a phone-number sign-up screen that needs two network steps. A country-code spinner sets the
 * dial code and a length cap on the phone field. The send-code button posts the code and number to
 * the OTP endpoint and keeps the returned verification code in otp. The sign-up button checks the
 * form field by field and compares the typed code with otp. Only then does it post the account to
 * the sign-up endpoint, moving to LoginActivity on success. Four tappable rows set
 * textview_string_select_identify and tick the chosen row, and the saved font size is applied on
 * create and again on every restart.
 */
package com.go853.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.utils.OkDialog;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import org.json.JSONException;
import org.json.JSONObject;

public class SignUpActivity extends AppCompatActivity {
    /**
     * Opened in onCreate and reopened in onRestart; it is only read here, for the "fontsize" key.
     */
    private SharedPreferences sharedpreferences;
    /**
     * Tab16Activity reads its font size from a preferences file with this same name, so both
     * screens share one setting.
     */
    public static final String mypreference = "mypref";
    TextView signup_text_registered_login;
    Spinner spinner_phone_Code;
    /**
     * Only the mobile field is bound in onCreate; the password, confirm and code fields are looked
     * up inside signup(), so they stay null until the first sign-up tap.
     */
    EditText et_mobile_number, et_password, et_signup_please_enter_verfication_code,et_conf_password;
    CheckBox checkbox_accept;
    Button btn_signup, bt_detation;
    /**
     * item2 holds the whole selected spinner entry and phone_Code holds that entry without its
     * first character; getOtp() sends phone_Code while signup() sends item2. mobile_number is
     * refreshed from the field on each signup() call.
     */
    String item1 = "", item2 = "", phone_Code = "", mobile_number = "";
    ProgressBarHandler progressBarHandler;
    /**
     * Text of the last tapped identity row; the row listeners set it, but neither request sends
     * it.
     */
    String textview_string_select_identify = "";
    /**
     * Verification code from the last successful OTP response; it is null until then, so signup()
     * rejects every typed code before one has been fetched.
     */
    String otp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        spinner_phone_Code = (Spinner) findViewById(R.id.spinner_phone_code);
        et_mobile_number = (EditText) findViewById(R.id.edittext_phone);
        bt_detation = (Button) findViewById(R.id.button_detation);
        signup_text_registered_login = (TextView) findViewById(R.id.signup_text_registered_login);
        checkbox_accept = (CheckBox) findViewById(R.id.checkbox_accept);
        progressBarHandler = new ProgressBarHandler(this);
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);


        // The font size defaults to 12 when nothing has been saved, and it is applied to the whole
        // view tree after setContentView, so every inflated view is reached.
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        /*----------------------------------------------set actionbar method code--------------------------------------*/
        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        //show the ActionBar
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        /*----------------------------------------------Set adpter for spinners code-----------------------------------*/
        ArrayAdapter<String> arrayAdapter_phone_code = new ArrayAdapter<>(this, R.layout.spinner_white_layout, getResources().getStringArray(R.array.select_phone_code));
        // The same row layout is used for both the closed spinner and its drop-down list.
        arrayAdapter_phone_code.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_phone_Code.setAdapter(arrayAdapter_phone_code);

        /*-------------------------------------------select spinner phone code--------------------------------------*/
        spinner_phone_Code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // A Spinner reports its initial selection once the adapter is set, so item2,
                // phone_Code and the length cap are filled for position 0 before the user touches
                // the spinner.
                item2 = parent.getItemAtPosition(position).toString();
                System.out.println("signup item2" + item2);
                // Drops the first character of the entry, e.g. an entry "+12" gives "12"; an empty
                // entry would make substring(1) throw.
                phone_Code = item2.substring(1);
                // Limit the phone number length for the selected country code

                if (position == 0) {
                    // setFilters replaces every filter on the field, so each branch swaps the cap
                    // rather than adding one. Positions 0 and 1 allow 8 characters and position 2
                    // allows 11; any later position keeps whatever cap was set last.
                    int maxLength = 8;
                    et_mobile_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

                }
                if (position == 1) {
                    int maxLength = 8;
                    et_mobile_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

                }

                if (position == 2) {
                    // e.g. with position 2 selected, a 12th digit is refused and the field keeps
                    // 11.
                    int maxLength = 11;
                    et_mobile_number.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        /*-------------------------------------------Signup text click listener--------------------------------------*/
        signup_text_registered_login.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Opens the login screen without finishing this one, so Back returns to the
                // sign-up form.
                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                startActivity(intent);

            }
        });
        btn_signup = (Button) findViewById(R.id.signup_bt);

        /*-------------------------------------------Signup Api calling--------------------------------------*/
        btn_signup.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                signup();
            }
        });
        /*-------------------------------------------Verfication Api calling--------------------------------------*/
        bt_detation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                // getCurrentFocus() returns null when no view has focus; the empty catch absorbs
                // the resulting exception, so getOtp() still runs.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }catch (Exception e){}
                getOtp();
            }
        });
        /*---------------------------select identify code---------------------------------*/
        final LinearLayout linear_popup_tick_window_heading1_text1 = (LinearLayout) findViewById(R.id.linear_popup_tick_window_heading1_text1);
        final LinearLayout linear_popup_tick_window_heading1_text2 = (LinearLayout) findViewById(R.id.linear_popup_tick_window_heading1_text2);
        final LinearLayout linear_popup_tick_window_heading1_text3 = (LinearLayout) findViewById(R.id.linear_popup_tick_window_heading1_text3);
        final LinearLayout linear_popup_tick_window_heading1_text4 = (LinearLayout) findViewById(R.id.linear_popup_tick_window_heading1_text4);

        final ImageView imageview_popup_tick_window_heading1_img1 = (ImageView) findViewById(R.id.imageview_popup_tick_window_heading1_img1);
        final ImageView imageview_popup_tick_window_heading1_img2 = (ImageView) findViewById(R.id.imageview_popup_tick_window_heading1_img2);
        final ImageView imageview_popup_tick_window_heading1_img3 = (ImageView) findViewById(R.id.imageview_popup_tick_window_heading1_img3);
        final ImageView imageview_popup_tick_window_heading1_img4 = (ImageView) findViewById(R.id.imageview_popup_tick_window_heading1_img4);


        final TextView textview_heading1_text1 = (TextView) findViewById(R.id.textview_heading1_text1);
        final TextView textview_heading1_text2 = (TextView) findViewById(R.id.textview_heading1_text2);
        final TextView textview_heading1_text3 = (TextView) findViewById(R.id.textview_heading1_text3);
        final TextView textview_heading1_text4 = (TextView) findViewById(R.id.textview_heading1_text4);


        linear_popup_tick_window_heading1_text1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // The label is recorded before the tag test, so it is taken even when the tap
                // clears the tick.
                textview_string_select_identify = textview_heading1_text1.getText().toString();
                // The tick branch never changes the tag. A row whose tag is "0" ticks on every
                // tap, and once its tag is "1" that row only ever un-ticks, while still
                // overwriting textview_string_select_identify.
                if (findViewById(R.id.textview_popup_tick_window1).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.VISIBLE);
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_untick);
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_untick);
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.GONE);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.GONE);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.GONE);

                } else {
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);
                    findViewById(R.id.textview_popup_tick_window1).setTag("1");
                }

            }
        });


        linear_popup_tick_window_heading1_text2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same pattern as the first row, paired with textview_popup_tick_window2.
                textview_string_select_identify = textview_heading1_text2.getText().toString();
                if (findViewById(R.id.textview_popup_tick_window2).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.VISIBLE);
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_untick);
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.GONE);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.GONE);

                } else {
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.GONE);
                    findViewById(R.id.textview_popup_tick_window2).setTag("1");
                }

            }
        });


        linear_popup_tick_window_heading1_text3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Same pattern, paired with textview_popup_tick_window3.
                textview_string_select_identify = textview_heading1_text3.getText().toString();
                if (findViewById(R.id.textview_popup_tick_window3).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.VISIBLE);
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_untick);
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.GONE);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.GONE);

                } else {
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.GONE);
                    findViewById(R.id.textview_popup_tick_window3).setTag("1");
                }

            }
        });

        linear_popup_tick_window_heading1_text4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Same pattern, paired with textview_popup_tick_window4.
                textview_string_select_identify = textview_heading1_text4.getText().toString();

                if (findViewById(R.id.textview_popup_tick_window4).getTag().equals("0")) {
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_tick);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.VISIBLE);
                    linear_popup_tick_window_heading1_text1.setBackgroundResource(R.drawable.popup_untick);
                    linear_popup_tick_window_heading1_text2.setBackgroundResource(R.drawable.popup_untick);
                    linear_popup_tick_window_heading1_text3.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img1.setVisibility(View.GONE);
                    imageview_popup_tick_window_heading1_img2.setVisibility(View.GONE);
                    imageview_popup_tick_window_heading1_img3.setVisibility(View.GONE);

                } else {
                    linear_popup_tick_window_heading1_text4.setBackgroundResource(R.drawable.popup_untick);
                    imageview_popup_tick_window_heading1_img4.setVisibility(View.GONE);
                    findViewById(R.id.textview_popup_tick_window4).setTag("1");
                }

            }
        });
    }

    /*--------------------------------------------------Otp API code---------------------------------*/
    private void getOtp() {
        // The field is read at request time, so the number sent is whatever it holds when the
        // button is tapped; unlike signup(), this method makes no emptiness check.
        String new_mob = et_mobile_number.getText().toString();
        // The progress bar is shown before the request, and every branch of both callbacks hides
        // it again; a new branch added to the listener must do the same or the progress bar stays
        // up.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {

            jsonObject.put("d_code", phone_Code);
            jsonObject.put("Mobile", new_mob);
            System.out.println("item2::" + phone_Code + "mobilenumber:" + new_mob);
        } catch (JSONException e) {
            // If a put fails, the stack trace is printed and the request still goes out with
            // whatever keys were added.
            e.printStackTrace();
        }
        AndroidNetworking.post(StaticData.otp_verification)
                .addJSONObjectBody(jsonObject)
                .setTag("test")

                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("detation" + response);
                            // Expects a "result" object holding "Message" and "status"; a missing
                            // key throws JSONException, which the catch below handles only by
                            // hiding the progress bar.
                            JSONObject responseObject = response.getJSONObject("result");
                            String newMessage = responseObject.getString("Message");
                            // check varfication
                            if (responseObject.getString("status").equals("1")) {

                                //Show toast
                                ToastClass.show(SignUpActivity.this, newMessage);
                                // Kept for signup() to compare against the typed code. A failed
                                // status leaves otp at its earlier value, so a code from an
                                // earlier successful request still matches.
                                otp = responseObject.getString("varification_code");

                                progressBarHandler.hide();

                            } else {
                                ToastClass.show(SignUpActivity.this, newMessage);
                                progressBarHandler.hide();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressBarHandler.hide();
                        }

                    }


                    @Override
                    public void onError(ANError anError) {
                        // A network or HTTP failure prints the error and hides progress; no
                        // message reaches the user and otp is unchanged.
                        System.out.println("json error" + anError);
                        progressBarHandler.hide();
                    }


                });

    }

    /*--------------------------------------------------signup API code---------------------------------*/
    private void signup() {
        // The fields are looked up on each call. The checks below run in a fixed order and stop at
        // the first failure, each showing its own OkDialog: phone, password, confirm, match, code
        // present, code equal to otp, terms accepted.
        et_password = (EditText) findViewById(R.id.signup_enter_pass);
        et_conf_password = (EditText) findViewById(R.id.signup_enter_conf_pass);
        et_signup_please_enter_verfication_code = (EditText) findViewById(R.id.signup_please_enter_verfication_code);
        mobile_number = et_mobile_number.getText().toString();
            // Only an empty string fails this check; a number shorter than the spinner's cap
            // passes.
            if(mobile_number.equals("")){
                OkDialog.show(SignUpActivity.this,getString(R.string.please_enter_phone_number));
            }
            else {
                final String password = et_password.getText().toString();
                if(password.equals("")) {
                    OkDialog.show(SignUpActivity.this, getString(R.string.please_enter_password));
                }
                else {
                    final String confpass = et_conf_password.getText().toString();
                    if(confpass.equals("")){
                        OkDialog.show(SignUpActivity.this,getString(R.string.please_enter_confirm_password));
                    }
                    else {
                        // Exact, case-sensitive comparison, e.g. "abc1" and "Abc1" are refused as
                        // different.
                        if(!password.equals(confpass)){
                            OkDialog.show(SignUpActivity.this,getString(R.string.password_should_same));
                        }
                        else {
                            String signup_please_enter_verfication_code = et_signup_please_enter_verfication_code.getText().toString();
                            if(signup_please_enter_verfication_code.equals("")){
                                OkDialog.show(SignUpActivity.this, getString(R.string.send_sms_verification_code));
                            }
                            else {
                                // otp is the argument here rather than the receiver, so a null otp
                                // (no code fetched yet) yields false and shows the wrong-code
                                // dialog instead of throwing.
                                if(!signup_please_enter_verfication_code.equals(otp)){
                                    OkDialog.show(SignUpActivity.this,getString(R.string.please_enter_correct_otp));
                                }
                                else if(!checkbox_accept.isChecked()){
                                    OkDialog.show(SignUpActivity.this,getString(R.string.please_select_term_and_codition1));
                                }
                                else {
                                    // Reached only after every check passes; every callback branch
                                    // below hides the progress bar again.
                                    progressBarHandler.show();
                                    JSONObject jsonObject1 = new JSONObject();


                                    try {
                                        System.out.println("1111d_code:" + item2);
                                        System.out.println("1111user_name:" + mobile_number);
                                        // d_code here is the full spinner entry item2 with its
                                        // first character, whereas the OTP request used phone_Code
                                        // without it.
                                        jsonObject1.put("d_code", item2);
                                        jsonObject1.put("Mobile", mobile_number);
                                        jsonObject1.put("pwd", password);
                                        jsonObject1.put("validate_code", signup_please_enter_verfication_code);

                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // The sign-up URL joins two StaticData parts, while the OTP
                                    // request uses StaticData.otp_verification alone.
                                    AndroidNetworking.post(StaticData.website_new + StaticData.signUp_api)
                                            .addJSONObjectBody(jsonObject1)
                                            .setTag("test")

                                            .setPriority(Priority.MEDIUM)
                                            .build()
                                            .getAsJSONObject(new JSONObjectRequestListener() {
                                                @Override
                                                public void onResponse(JSONObject response) {

                                                    System.out.println("Print Signup responseeee:" + response);
                                                    try {
                                                        System.out.println("updation" + response);
                                                        JSONObject responseObject = response.getJSONObject("result");
                                                        String newMessage = responseObject.getString("Message");


                                                        // On status "1" the login screen is started and
                                                        // finish() removes sign-up from the back stack, so
                                                        // Back from login does not return to the filled
                                                        // form.
                                                        if (responseObject.getString("status").equals("1")) {

                                                            //Show toast
                                                            ToastClass.show(SignUpActivity.this, newMessage);
                                                            Intent intent = new Intent(SignUpActivity.this, LoginActivity.class);
                                                            startActivity(intent);
                                                            progressBarHandler.hide();
                                                            finish();

                                                        } else {
                                                            // Any other status leaves the form as filled, so the
                                                            // user can correct it and tap again.
                                                            ToastClass.show(SignUpActivity.this, newMessage);
                                                            progressBarHandler.hide();
                                                        }

                                                    } catch (JSONException e) {
                                                        e.printStackTrace();
                                                        progressBarHandler.hide();
                                                    }
                                                }

                                                @Override
                                                public void onError(ANError anError) {
                                                    // A failure only hides progress; the user sees no
                                                    // message.
                                                    System.out.println("json error" + anError);
                                                    progressBarHandler.hide();
                                                }

                                            });
                                }
                            }
                        }
                    }
                }
            }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/Up is handled as Back, and the call still falls through to the superclass, whose
        // return value is passed on.
        switch (item.getItemId()) {

            //This ID represents the Home or Up button.
            case android.R.id.home:
                onBackPressed();
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestart() {
        // Runs when the user returns from another activity; it re-reads the font size so that a
        // value saved while this screen was stopped is applied.
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);

        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }
}
