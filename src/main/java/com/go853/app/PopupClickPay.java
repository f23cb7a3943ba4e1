/*
 * Shows a purchase contact form as a plain Activity. The purchase price can be filled in from one
 * of two intent extras, and the close icon just finishes. On submit, payClick collects the seven
 * fields into a JSON body and posts it with AndroidNetworking, showing a progress bar until an
 * answer arrives. A reply whose result.status is "1" shows the server's message and closes the
 * form. Any other status shows the message and keeps the form open. A reply that cannot be parsed,
 * or a network error, shows the send_failed string.
 */
package com.go853.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation silences Android Lint's check that this activity is declared in the manifest.
 */
@SuppressLint("Registered")
public class PopupClickPay extends Activity {
    private ImageView alert_close;
    private EditText editext_contact_username;
    private EditText editext_contact_phone_no;
    private EditText editext_puchasing_price;
    private EditText editext_contact_payment_method;
    private EditText editext_benificary_ac;
    private EditText editext_conatct_benefiacry;
    private EditText editext_conatct_reciept_account;
    private Button btn_submit;
    Intent intent;
    /**
     * Each of these two holds a price text passed by the caller, or null once read in onCreate if
     * its extra is absent.
     */
    String rent_plan_text7 = "";
    String rent_plan_tab2_text7 = "";
    private ProgressBarHandler progressBarHandler;

    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert_click_pay_tab);

        // Setting common font size of all application
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);

        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        rent_plan_text7 = getIntent().getStringExtra("rent_plan_text7");
        rent_plan_tab2_text7 = getIntent().getStringExtra("rent_plan_tab2_text7");

        alert_close = (ImageView) findViewById(R.id.alert_close);
        alert_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        editext_contact_username = (EditText) findViewById(R.id.editext_contact_username);
        editext_contact_phone_no = (EditText) findViewById(R.id.editext_contact_phone_no);
        editext_puchasing_price = (EditText) findViewById(R.id.editext_puchasing_price);
        editext_contact_payment_method = (EditText) findViewById(R.id.editext_contact_payment_method);
        editext_benificary_ac = (EditText) findViewById(R.id.editext_benificary_ac);
        editext_conatct_benefiacry = (EditText) findViewById(R.id.editext_conatct_benefiacry);
        editext_conatct_reciept_account = (EditText) findViewById(R.id.editext_conatct_reciept_account);
        btn_submit = (Button) findViewById(R.id.btn_contact_us_submit);
        // Created before any click can reach payClick, which shows and hides it.
        progressBarHandler = new ProgressBarHandler(PopupClickPay.this);

        // A null or empty extra leaves the field with whatever the layout gives it.
        if (rent_plan_text7 == null || rent_plan_text7.isEmpty()) {

        } else {
            editext_puchasing_price.setText(rent_plan_text7);

        }

        // Runs after the first check, so if both extras are present this value wins, for example
        // "A" then "B" leaves "B" in the field.
        if (rent_plan_tab2_text7 == null || rent_plan_tab2_text7.isEmpty()) {

        } else {
            editext_puchasing_price.setText(rent_plan_tab2_text7);

        }
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payClick();
            }
        });


    }

    /**
     * Reads all fields at the moment of the click and sends them as typed, empty ones included,
     * without checking them here.
     */
    private void payClick() {
        String username = editext_contact_username.getText().toString();
        String phone_no = editext_contact_phone_no.getText().toString();
        String conatct_purchasing_price = editext_puchasing_price.getText().toString();
        String contact_payment_method = editext_contact_payment_method.getText().toString();
        String contact_benificary_ac = editext_benificary_ac.getText().toString();
        String contact_bebefiacry = editext_conatct_benefiacry.getText().toString();
        String contact_reciept_ac = editext_conatct_reciept_account.getText().toString();
        // Shown before the request; hidden again once the response or error arrives.
        progressBarHandler.show();

        // Keys are the names the endpoint expects, typos included. Changing their spelling changes
        // the request.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("contact_user_name", username);
            jsonObject.put("contact_phone_no", phone_no);
            jsonObject.put("puchasing_price", conatct_purchasing_price);
            jsonObject.put("contact_payment_methods", contact_payment_method);
            jsonObject.put("benificary_ac", contact_benificary_ac);
            jsonObject.put("conatct_benefiacry", contact_bebefiacry);
            jsonObject.put("conatct_reciept_account", contact_reciept_ac);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The URL is the two StaticData strings joined as they are. The tag "test" is what
        // AndroidNetworking would use to cancel this request by tag.
        AndroidNetworking.post(StaticData.website_new + StaticData.contact_buy_kit)
                .addJSONObjectBody(jsonObject) // posting json
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("pay click response" + response);
                            // A reply without a "result" object, or without "Message" or "status"
                            // in it, throws here and goes to the catch branch.
                            JSONObject jsonObject = response.getJSONObject("result");
                            String Message = jsonObject.getString("Message");
                            // getString turns a numeric status 1 into "1", so both 1 and "1" count
                            // as success. A value like 1.0 becomes "1.0" and does not.
                            String MessageFlag = jsonObject.getString("status");
                            if (MessageFlag.equals("1")) {
                                ToastClass.show(PopupClickPay.this, Message);
                                // Hidden before finish so the progress bar does not outlive the
                                // closing activity.
                                progressBarHandler.hide();
                                finish();

                            } else {
                                ToastClass.show(PopupClickPay.this, Message);
                                progressBarHandler.hide();


                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A parse failure is reported like a send failure, and the form stays
                            // open.
                            ToastClass.show(PopupClickPay.this, getString(R.string.send_failed));
                            progressBarHandler.hide();
                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // On a network error the form stays open with its input intact, the
                        // failure is told and the progress bar is removed.
                        System.out.println("json error" + error);
                        ToastClass.show(PopupClickPay.this, getString(R.string.send_failed));
                        progressBarHandler.hide();
                    }
                });


    }

    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // Same preference read as in onCreate, repeated because onRestart follows a stop, not a
        // fresh creation.
        int size = sharedpreferences.getInt("fontsize", 12);

        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }
}
