/*
 * Runs the two ways of signing in. The password path checks the two fields and posts the phone
 * code, mobile and password as a JSON body. It then shows the server's Message and, on status "1",
 * writes the login flags and returns to the home screen. The WeChat path only sends an
 * authorization request through the WeChat SDK and records its random state; the rest of that
 * sign-in does not happen in this class. The progress indicator is shown before the post and
 * hidden on both the reply and the error.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.utils.OkDialog;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;
import com.go853.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * Log in with phone code, mobile and password, or through WeChat (its reply comes back to
 * WXEntryActivity). A login stores "Islogin" and "user_id" in "mypref" and opens the home again.
 */
public class LoginActivity extends AppCompatActivity {
    private SharedPreferences sharedpreferences;
    /**
     * The same preferences file that MainActivity reads Islogin from and that the screens read
     * fontsize from.
     */
    public static final String mypreference = "mypref";
    Spinner spinner_phone_Code;
    EditText et_mobile_number, et_password;
    /**
     * Phone code chosen in the spinner, sent as d_code; it stays empty until the spinner reports a
     * selection.
     */
    String item2 = "";
    ProgressBarHandler progressBarHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        spinner_phone_Code = (Spinner) findViewById(R.id.spinner_phone_code);
        et_mobile_number = (EditText) findViewById(R.id.edittext_phone);
        et_password = (EditText) findViewById(R.id.edittext_password);
        progressBarHandler = new ProgressBarHandler(this);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // Defaults to 12 when the preference was never set; applied after setContentView so the
        // layout's views exist.
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        ActionBar actionBar = getSupportActionBar();
        actionBar.show();
        // The up arrow enabled here is handled in onOptionsItemSelected as a back press.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        ArrayAdapter<String> arrayAdapter_phone_code = new ArrayAdapter<>(this, R.layout.spinner_white_layout, getResources().getStringArray(R.array.select_phone_code));
        arrayAdapter_phone_code.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_phone_Code.setAdapter(arrayAdapter_phone_code);
        spinner_phone_Code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                item2 = parent.getItemAtPosition(position).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.button_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
        findViewById(R.id.textview_signup).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), SignUpActivity.class));
            }
        });
        findViewById(R.id.textview_forget_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getApplicationContext(), GetVerificationCodeActivity.class));
            }
        });
        findViewById(R.id.button_wechat_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wechatLogin();
            }
        });
    }

    /*--------------------------------------------------login API code---------------------------------*/
    private void login() {
        String mobile_number = et_mobile_number.getText().toString();
        String password = et_password.getText().toString();
        // Checks run in order, and only the first empty field is reported; no request is sent
        // until both are non-empty, and a value of only spaces counts as filled.
        if (mobile_number.equals("")) {
            OkDialog.show(LoginActivity.this, getString(R.string.please_enter_phone_number));
        } else if (password.equals("")) {
            OkDialog.show(LoginActivity.this, getString(R.string.please_enter_password));
        } else {
            // Shown before the request and hidden first thing in both onResponse and onError, so
            // every outcome ends it.
            progressBarHandler.show();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("d_code", item2);
                jsonObject.put("Mobile", mobile_number);
                jsonObject.put("pwd", password);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is the JSON object itself, not form fields; the "test" tag lets
            // AndroidNetworking cancel the request by tag.
            AndroidNetworking.post(StaticData.website_new + StaticData.login_api)
                    .addJSONObjectBody(jsonObject)
                    .setTag("test")
                    .setPriority(Priority.MEDIUM)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            progressBarHandler.hide();
                            try {
                                // The reply's fields sit inside "result"; a missing result,
                                // Message or status throws JSONException, which is only logged, so
                                // the user stays on this screen.
                                JSONObject responseObject = response.getJSONObject("result");
                                String newMessage = responseObject.getString("Message");
                                // The server's Message is shown on both success and failure.
                                ToastClass.show(LoginActivity.this, newMessage);
                                // Only the status string "1" counts as success; any other value
                                // keeps the user here to try again.
                                if (responseObject.getString("status").equals("1")) {
                                    SharedPreferences.Editor editor = sharedpreferences.edit();
                                    editor.putBoolean("Islogin", true);
                                    editor.putString("user_id", responseObject.getString("user_id"));
                                    // commit returns after the write, so both values are stored
                                    // before the home screen is started.
                                    editor.commit();
                                    // the home is made again, so it reads the login (as WXEntryActivity does)
                                    startActivity(new Intent(getApplicationContext(), MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                                    // Closes the login screen so that Back from the home does not
                                    // return to it.
                                    finish();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onError(ANError anError) {
                            // Failures are only printed; no message is shown, and the entered
                            // values stay in place for another try.
                            System.out.println("json error" + anError);
                            progressBarHandler.hide();
                        }
                    });
        }
    }

    /*--------------------------------------------------WeChat sign-in request---------------------------------*/
    private void wechatLogin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, WXEntryActivity.API_ID, false);
        // Returns early with a toast when WeChat is missing, before it registers the app or stores
        // any state.
        if (!api.isWXAppInstalled()) {
            ToastClass.show(LoginActivity.this, getString(R.string.wechat_not_installed));
            return;
        }
        api.registerApp(WXEntryActivity.API_ID);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // A fresh random UUID for each attempt, so each request carries its own state value.
        req.state = UUID.randomUUID().toString();
        // Committed under wx_state before sendReq, so the value is already stored when the request
        // leaves the app.
        sharedpreferences.edit().putString("wx_state", req.state).commit();
        api.sendReq(req);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's up arrow acts as Back and returns to the screen that opened
                // this one.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }
}
