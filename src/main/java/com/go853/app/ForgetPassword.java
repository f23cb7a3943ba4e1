/*
 * Lets a user set a new password for a phone number after typing a verification code. The expected
 * code arrives as the "otp" extra of the starting Intent and is compared on the device with what
 * the user typed. Only when all three fields are filled and the codes match does the activity POST
 * the phone number and new password. A status of "1" in the response's "result" object opens
 * LoginActivity and closes this screen; any other status shows the server's message. The font size
 * saved in shared preferences is applied on create and again on restart.
 */
package com.go853.app;

import android.content.Context;
import android.content.Intent;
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

public class ForgetPassword extends AppCompatActivity {
    EditText edit_phone_number, edit_new_pass;
    Button click_forgetpass;
    ProgressBarHandler progressBarHandler;
    /**
     * Expected code taken from the launching Intent. If the extra is absent it is null, and no
     * typed code can then equal it.
     */
    String get_otp;
private EditText etVerificationCode;

    public static final String mypreference = "mypref";
    SharedPreferences sharedpreferences;
    private DialogUtil mDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgetpassword);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // Uses 12 when no font size has been saved; FontsSetting applies it to the whole view tree
        // starting from the decor view's root.
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
        mDialogUtil = new DialogUtil(ForgetPassword.this);
        click_forgetpass = (Button) findViewById(R.id.forget_bt);
        progressBarHandler = new ProgressBarHandler(this);
        etVerificationCode = (EditText) findViewById(R.id.etVerificationCode);
        edit_phone_number = (EditText) findViewById(R.id.edit_phone_number);
        edit_new_pass = (EditText) findViewById(R.id.edit_new_pass);
        // Read once at creation; forgetPassword compares every later attempt against this same
        // value.
        get_otp = getIntent().getStringExtra("otp");
        /**
         * Submit forget password
         */
        click_forgetpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                forgetPassword();
            }
        });
        // getSupportActionBar returns null when the theme supplies no action bar, so the calls
        // below need a theme that has one.
        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

    }

    private void forgetPassword() {
        final String st_edit_phone_number = edit_phone_number.getText().toString();
        final String st_edit_new_pass = edit_new_pass.getText().toString();
        final String st_otp = etVerificationCode.getText().toString();
        // Checks run in order and only the first failure is shown: empty phone, empty password,
        // empty code, then a code that differs from get_otp. For example, with phone and password
        // filled, a typed "1234" against an expected "5678" shows the wrong-code dialog and sends
        // nothing.
        if (st_edit_phone_number.equals("")) {
            OkDialog.show(ForgetPassword.this, getString(R.string.please_enter_email_id));
        } else if (st_edit_new_pass.equals("")) {
            OkDialog.show(ForgetPassword.this, getString(R.string.please_enter_a_new_pass));
        } else if (st_otp.equals("")) {
            OkDialog.show(ForgetPassword.this, getString(R.string.please_enter_otp));
        } else if (!st_otp.equals(get_otp)) {
            OkDialog.show(ForgetPassword.this, getString(R.string.please_enter_correct_otp));
        } else {
            // Shown before the request starts; every callback path below hides it again.
            progressBarHandler.show();

            JSONObject jsonObject = new JSONObject();
            try {
                System.out.println("USER PHONE:" + st_edit_phone_number);
                // The request body carries the typed phone number under "Mobile" and the new
                // password under "pwd".
                jsonObject.put("Mobile", st_edit_phone_number);
                jsonObject.put("pwd", st_edit_new_pass);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // POST to StaticData.website_new followed by change_user_password, with the JSON
            // object as the body.
            AndroidNetworking.post(StaticData.website_new + StaticData.change_user_password)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {

                            try {
                                System.out.println("forgetpass response" + response);
                                // Expects a "result" object holding "Message" and "status"; if a
                                // key is missing, the catch only hides the progress bar and shows
                                // no message.
                                JSONObject data = response.getJSONObject("result");
                                String message = data.getString("Message");
                                String status = data.getString("status");

                                // status is compared as the string "1", so any other value,
                                // including a different spelling of success, takes the else
                                // branch.
                                if (status.equals("1")) {
                                    ToastClass.show(ForgetPassword.this,message);
                                    Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                                    startActivity(intent);
                                    progressBarHandler.hide();

                                    // Finishing removes this screen, so Back from the login screen
                                    // does not return to the reset form.
                                    finish();
                                } else {
                                    ToastClass.show(ForgetPassword.this,message);
                                    progressBarHandler.hide();
                                }
                            } catch (JSONException e) {

                                e.printStackTrace();
                                progressBarHandler.hide();
                            }

                        }

                        @Override
                        public void onError(ANError error) {
                            System.out.println("json error" + error);
                            // A network failure only logs and hides the progress bar; the user
                            // sees no message.
                            progressBarHandler.hide();
                        }
                    });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button behaves like Back, and the call still falls through to the superclass
        // afterwards.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                this.onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // handle event when activity restart
    @Override
    protected void onRestart() {

        super.onRestart();
        // Re-reads the saved size so a value stored while this activity was stopped is applied
        // when it comes back.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }

}
