/*
 * Collects eleven member-center form fields, checks them one by one in a fixed order, and posts
 * them as one JSON body to the member-center endpoint. onCreate binds the views and wires the
 * submit button to submitMemberData, which stops at the first empty field and shows a dialog
 * asking for that field. When a reply arrives, status "1" shows the server message and opens
 * LoginActivity, and any other status only shows the message. The progress bar is shown just
 * before the request goes out, and every reply path hides it again, including parse and network
 * failures.
 */
package com.go853.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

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

public class ActivityMemberCenterClick1 extends AppCompatActivity {
    /**
     * Created in onCreate and shown when a complete form is sent; each callback of the request
     * hides it.
     */
    ProgressBarHandler progressBarHandler;
    /**
     * Bound to the layout in onCreate; submitMemberData reads their text as the form values.
     */
    EditText edittext_member_membership_level,
            edittext_member_docked_number,edittext_member_relesed_number_of_properties,
            edittext_member_contact_email,edittext_member_agency_licence_number,
            edittext_member_micro_ac_number,edittext_member_company_name,
            edittext_member_company_phone,edittext_member_company_fax,
            edittext_member_create_sub_ac,edittext_member_change_password,
            edittext_member_verify_mailbox;

    /**
     * Its click listener is the only route into submitMemberData.
     */
    Button btn_member_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_center_click1);

        // getSupportActionBar() returns null when the activity's theme has no action bar, so the
        // theme must supply one or the next call throws.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        // Shows the up arrow; taps on it reach onOptionsItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.show();
        // Must exist before the first click, because submitMemberData calls show() on it.
        progressBarHandler = new ProgressBarHandler(this);
        edittext_member_membership_level = (EditText) findViewById(R.id.edittext_member_membership_level);
        edittext_member_docked_number = (EditText) findViewById(R.id.edittext_member_docked_number);
        edittext_member_relesed_number_of_properties = (EditText) findViewById(R.id.edittext_member_relesed_number_of_properties);
        edittext_member_contact_email = (EditText) findViewById(R.id.edittext_member_contact_email);
        edittext_member_agency_licence_number = (EditText) findViewById(R.id.edittext_member_agency_licence_number);
        edittext_member_micro_ac_number = (EditText) findViewById(R.id.edittext_member_micro_ac_number);
        edittext_member_company_name = (EditText) findViewById(R.id.edittext_member_company_name);
        edittext_member_company_phone = (EditText) findViewById(R.id.edittext_member_company_phone);
        edittext_member_company_fax = (EditText) findViewById(R.id.edittext_member_company_fax);
        edittext_member_create_sub_ac = (EditText) findViewById(R.id.edittext_member_create_sub_ac);
        edittext_member_change_password = (EditText) findViewById(R.id.edittext_member_change_password);
        edittext_member_verify_mailbox = (EditText) findViewById(R.id.edittext_member_verify_mailbox);
        btn_member_submit = (Button) findViewById(R.id.btn_member_submmit);

        // Each tap runs the whole validation again and, if every field is filled, builds and sends
        // a new request.
        btn_member_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitMemberData();
            }
        });
    }

    /**
     * Reads fields lazily, one at a time, in the order they appear on screen, and stops at the
     * first empty one. For example, if membership level is filled but docked number is empty, only
     * the docked number dialog appears and no later field is even read. A field holding only
     * spaces counts as filled, because each check is an exact comparison with the empty string.
     * Only when all eleven pass does it show the progress bar, build the JSON body and post it.
     */
    private void submitMemberData(){
        String st_membership_level = edittext_member_membership_level.getText().toString();
        if(st_membership_level.equals("")){
            OkDialog.show(this,getString(R.string.please_enter_membership_level));
        }else {
            String st_docked_number = edittext_member_docked_number.getText().toString();
            if(st_docked_number.equals("")){
                OkDialog.show(this,getString(R.string.please_enter_docked_number));
            }else {
                String st_relesed_number_of_properties = edittext_member_relesed_number_of_properties.getText().toString();
                if(st_relesed_number_of_properties.equals("")){
                    OkDialog.show(this,getString(R.string.please_enter_released_number_of_properties));
                }else {
                    String st_contact_email = edittext_member_contact_email.getText().toString();
                    if(st_contact_email.equals("")){
                        OkDialog.show(this,getString(R.string.please_enter_contact_email));
                    }else {
                        String st_agency_licence_number = edittext_member_agency_licence_number.getText().toString();
                        if(st_agency_licence_number.equals("")){
                            OkDialog.show(this,getString(R.string.please_enter_agency_licence_number));
                        }else {
                            String st_micro_ac_number = edittext_member_micro_ac_number.getText().toString();
                            if(st_micro_ac_number.equals("")){
                                OkDialog.show(this,getString(R.string.please_enter_micro_ac_number));
                            }else {
                                String st_company_name = edittext_member_company_name.getText().toString();
                                if(st_company_name.equals("")){
                                    OkDialog.show(this,getString(R.string.please_enter_company_name));
                                }else {
                                    String st_company_phone = edittext_member_company_phone.getText().toString();
                                    if(st_company_phone.equals("")){
                                        OkDialog.show(this,getString(R.string.please_enter_company_phone));
                                    }else {
                                        String st_company_fax = edittext_member_company_fax.getText().toString();
                                        if(st_company_fax.equals("")){
                                            OkDialog.show(this,getString(R.string.please_enter_companay_fax));
                                        }else {
                                            String st_create_sub_ac = edittext_member_create_sub_ac.getText().toString();
                                            if(st_create_sub_ac.equals("")){
                                                OkDialog.show(this,getString(R.string.please_enter_sub_ac));
                                            }else {
                                                String st_verify_mailbox = edittext_member_verify_mailbox.getText().toString();
                                                if(st_verify_mailbox.equals("")){
                                                    OkDialog.show(this,getString(R.string.please_enter_verify_mail_box));
                                                }else {
                                                    // Shown before the body is built so the user sees
                                                    // progress at once; the callbacks below are the only
                                                    // places that hide it.
                                                    progressBarHandler.show();
                                                    // Keys are the names the server expects; each value
                                                    // is the raw text typed into its field, with no
                                                    // trimming or conversion.
                                                    JSONObject jsonObject = new JSONObject();
                                                    try {
                                                        jsonObject.put("membership_level", st_membership_level);
                                                        jsonObject.put("docked_number", st_docked_number);
                                                        jsonObject.put("relesed_number_of_properties", st_relesed_number_of_properties);
                                                        jsonObject.put("contact_email", st_contact_email);
                                                        jsonObject.put("agency_licence_number", st_agency_licence_number);
                                                        jsonObject.put("micro_ac_number", st_micro_ac_number);
                                                        jsonObject.put("company_name", st_company_name);
                                                        jsonObject.put("company_phone", st_company_phone);
                                                        jsonObject.put("company_fax", st_company_fax);
                                                        jsonObject.put("create_sub_ac", st_create_sub_ac);
                                                        jsonObject.put("verify_mailbox", st_verify_mailbox);
                                                        jsonObject.put("company_phone", st_company_phone);

                                                    }catch (JSONException e){
                                                        e.printStackTrace();
                                                    }

                                                    // Posts the body to website_new joined with the
                                                    // member-center form path; the "test" tag groups
                                                    // this request with any others sharing that tag in
                                                    // the networking library.
                                                    AndroidNetworking.post(StaticData.website_new + StaticData.member_center_fill_form)
                                                            .addJSONObjectBody(jsonObject).setTag("test").setPriority(Priority.MEDIUM)
                                                            .build().getAsJSONObject(new JSONObjectRequestListener() {
                                                        @Override
                                                        public void onResponse(JSONObject response) {
                                                            try {
                                                                System.out.println("ActivityMembercenter:" + response);
                                                                JSONObject jsonObject = response.getJSONObject("result");
                                                                String Message = jsonObject.getString("Message");
                                                                String stauts = jsonObject.getString("status");
                                                                // Status is compared as text; getString also turns a
                                                                // numeric 1 into "1", so either form from the server
                                                                // counts as success.
                                                                if (stauts.equals("1")) {
                                                                    ToastClass.show(ActivityMemberCenterClick1.this, Message);
                                                                    // On success the user goes to the login screen; this
                                                                    // activity is not finished, so it stays on the back
                                                                    // stack.
                                                                    Intent intent = new Intent(ActivityMemberCenterClick1.this, LoginActivity.class);
                                                                    startActivity(intent);
                                                                    progressBarHandler.hide();
                                                                } else {
                                                                    // Any status other than "1" keeps the user on the
                                                                    // form so they can correct it and submit again.
                                                                    ToastClass.show(ActivityMemberCenterClick1.this, Message);
                                                                    progressBarHandler.hide();
                                                                }

                                                            } catch (JSONException e) {

                                                                // Reached when the reply lacks the expected keys;
                                                                // the user then sees the same generic send-failure
                                                                // text as for a network error.
                                                                e.printStackTrace();
                                                                ToastClass.show(ActivityMemberCenterClick1.this, getString(R.string.send_failed));
                                                                progressBarHandler.hide();
                                                            }
                                                        }

                                                        @Override
                                                        public void onError(ANError anError) {
                                                            System.out.println("json error" + anError);
                                                            ToastClass.show(ActivityMemberCenterClick1.this, getString(R.string.send_failed));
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
                    }
                }
            }
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
