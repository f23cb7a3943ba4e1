/*
 * A contact form that checks the name, phone, email and opinion fields are non-empty, posts them
 * as JSON and closes the screen on success. The fields are checked in that order, and only the
 * first empty one is reported, in an OkDialog. The request body uses the keys guName, guTel,
 * guEmail and guTitel. The reply's result.status decides whether the activity finishes ("1") or
 * stays open with the server's message shown. The saved font size is applied in onCreate and again
 * in onRestart.
 */
package com.go853.app;

import android.content.Context;
import android.content.SharedPreferences;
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

public class Tab24Activity extends AppCompatActivity {

    EditText editText_username, editText_phone_no, editText_email, editText_opinion;
    Button btn_submit;
    ProgressBarHandler progressBarHandler;

    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab24);

        ActionBar actionBar = getSupportActionBar();
        // Unlike Tab17Activity, the action bar stays visible here, and its up arrow is handled in
        // onOptionsItemSelected.
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // The default of 12 applies when no size has been saved under "fontsize".
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        progressBarHandler = new ProgressBarHandler(this);

        editText_username = (EditText)findViewById(R.id.editext_contact_username);
        editText_phone_no = (EditText)findViewById(R.id.editext_contact_phone_no);
        editText_email = (EditText)findViewById(R.id.editext_conatct_email);
        editText_opinion = (EditText)findViewById(R.id.editext_contact_opinion);

        btn_submit = (Button)findViewById(R.id.btn_contact_us_submit);
        // Every tap runs the full validation again; nothing stops a second submit while a request
        // is still pending.
        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               contactUs();
            }
        });
    }

    // upper action bar back arrow working
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Take appropriate action for each action item click
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up acts like the back key, and the superclass result is still returned.
                onBackPressed();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Validation is nested, so a field is read only after the earlier ones pass. Only an exactly
     * empty string is rejected, so input made of spaces alone is sent as it is.
     */
    private void contactUs(){
        String st_contact_username = editText_username.getText().toString();
        if (st_contact_username.equals("")) {
            OkDialog.show(this, getString(R.string.please_enter_username));
        } else {
            String st_contact_phone_no = editText_phone_no.getText().toString();
            if (st_contact_phone_no.equals("")) {
                OkDialog.show(this, getString(R.string.please_enter_phone_number));
            } else {
                String st_contact_email = editText_email.getText().toString();
                if (st_contact_email.equals("")) {
                    OkDialog.show(this, getString(R.string.please_enter_email_id));
                } else {
                    String st_contact_opinion = editText_opinion.getText().toString();
                    if (st_contact_opinion.equals("")) {
                        OkDialog.show(this, getString(R.string.please_enter_opinion));
                    } else {
                        // The spinner is shown only after all four checks pass, so a dialog for an
                        // empty field never leaves it on screen.
                        progressBarHandler.show();  // progress bar show
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("guName", st_contact_username);
                            jsonObject.put("guTel", st_contact_phone_no);
                            jsonObject.put("guEmail", st_contact_email);
                            // The opinion text is sent under the key guTitel.
                            jsonObject.put("guTitel", st_contact_opinion);

                        } catch (JSONException e) {
                            // A failed put is only logged, and the post still goes out with
                            // whatever keys were added.
                            e.printStackTrace();
                        }
                        AndroidNetworking.post(StaticData.website_new + StaticData.contact_us)
                                .addJSONObjectBody(jsonObject)
                                .setTag("test")
                                .setPriority(Priority.MEDIUM)
                                .build()
                                .getAsJSONObject(new JSONObjectRequestListener() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        try {
                                            System.out.println("contact us response" + response);
                                            JSONObject jObjResult = response.getJSONObject("result");
                                            String msg = jObjResult.getString("Message");
                                            // Status "1" shows the server's message and finishes,
                                            // returning to the previous screen. Any other status
                                            // shows the message and keeps the form filled for
                                            // another try.
                                            if (jObjResult.getString("status").equals("1")) {
                                                ToastClass.show(Tab24Activity.this, msg);
                                                progressBarHandler.hide();  // progress bar hide
                                                finish();
                                            } else {
                                                ToastClass.show(Tab24Activity.this, msg);
                                                progressBarHandler.hide();  // progress bar hide
                                            }
                                        } catch (JSONException e) {
                                            // A reply without result, Message or status counts as
                                            // a failed send; every path hides the spinner.
                                            e.printStackTrace();
                                            ToastClass.show(Tab24Activity.this, getString(R.string.send_failed));
                                            progressBarHandler.hide();  // progress bar hide
                                        }
                                    }

                                    @Override
                                    public void onError(ANError error) {
                                        // handle error
                                        System.out.println("json error" + error);
                                        // A network error clears the spinner and tells the
                                        // failure, and the form stays filled.
                                        ToastClass.show(Tab24Activity.this, getString(R.string.send_failed));
                                        progressBarHandler.hide();  // progress bar hide
                                    }
                                });

                    }// else contactus
                }// else email
            }// else phone no
        }// else username
    }

    /**
     * Applies the saved font size again on return, so a size changed on another screen takes
     * effect here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }

}
