/*
 * Collects a dialling code and a phone number, then asks the server for a verification code. The
 * spinner selection sets phone_Code and the maximum length of the phone field. Tapping Next calls
 * getOtp, which posts both values and, when the reply's status is 1, opens ForgetPassword with the
 * returned code as the otp extra. A progress indicator is shown for the request and hidden on
 * every outcome.
 */
package com.go853.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.InputFilter;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.utils.ProgressBarHandler;
import com.go853.app.utils.StaticData;
import com.go853.app.utils.ToastClass;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVerificationCodeActivity extends BaseActivity {
    EditText edittext_phone;
    private String phone;
    String otp;
    ProgressBarHandler progressBarHandler;

    /**
     * The selected spinner entry without its first character; null until the spinner reports a
     * selection.
     */
    String phone_Code;
    Spinner spinner_phone_Code;
    /**
     * Full text of the selected spinner entry.
     */
    String item2 = "";

    private DialogUtil mDialogUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_verification_code);
        mDialogUtil = new DialogUtil(mContext);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();

        edittext_phone = (EditText) findViewById(R.id.edittext_phone);
        spinner_phone_Code = (Spinner) findViewById(R.id.spinner_phone_code);

        progressBarHandler = new ProgressBarHandler(this);
        final TextView tvNext = (TextView) findViewById(R.id.tvNext);
        tvNext.setBackgroundResource(R.drawable._253_blue_btn_bg_p);

        // Entries come from the select_phone_code array, and one white layout serves both the
        // closed view and the dropdown rows.
        ArrayAdapter<String> arrayAdapter_phone_code = new ArrayAdapter<String>
                (this, R.layout.spinner_white_layout, getResources().getStringArray(R.array.select_phone_code));
        arrayAdapter_phone_code.setDropDownViewResource(R.layout.spinner_white_layout);
        spinner_phone_Code.setAdapter(arrayAdapter_phone_code);
        spinner_phone_Code.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                // A Spinner reports its initial selection once it is laid out, so phone_Code is
                // normally set before Next can be tapped.
                item2 = parent.getItemAtPosition(position).toString();
                System.out.println("signup item2" + item2);
                // substring(1) drops the first character, so an entry of "+853" becomes "853".
                phone_Code = item2.substring(1);


                // The length limit depends on position: 11 for the first and third entries and 8
                // for the second. setFilters replaces any earlier filter, and any other position
                // keeps the last limit that was set.
                if (position == 0) {
                    int maxLength = 11;
                    edittext_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
                if (position == 1) {
                    int maxLength = 8;
                    edittext_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }
                if (position == 2) {
                    int maxLength = 11;
                    edittext_phone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                }

            }


            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOtp();
            }
        });
    }

    private void getOtp() {
        final String new_mob = edittext_phone.getText().toString();
        // Shown before the request is sent; every branch of both callbacks hides it again.
        progressBarHandler.show();
        JSONObject jsonObject = new JSONObject();
        try {
            // If phone_Code is still null, JSONObject.put removes the key instead of storing null.
            jsonObject.put("d_code", phone_Code);
            jsonObject.put("Mobile", new_mob);
            System.out.println("item2::" + new_mob + "mobilenumber:" + phone_Code);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Posts to the otp_verification URL as given, without the website prefix used by the
        // favourite requests.
        AndroidNetworking.post(StaticData.otp_verification)
                .addJSONObjectBody(jsonObject) // posting json
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(final JSONObject response) {

                        try {

                            System.out.println("detation" + response);

                            JSONObject jsonObject = response.getJSONObject("result");
                            String message = jsonObject.getString("Message");

                            // Only a status of "1" counts as success; the server's Message is
                            // shown as a toast in both branches.
                            if (jsonObject.getString("status").equals("1")) {

                                ToastClass.show(GetVerificationCodeActivity.this, message);
                                // The varification_code from the reply is passed to ForgetPassword
                                // as the otp extra.
                                otp = jsonObject.getString("varification_code");
                                Intent intent = new Intent(getApplicationContext(), ForgetPassword.class);
                                intent.putExtra("otp", otp);
                                startActivity(intent);
                                progressBarHandler.hide();

                            } else {
                                ToastClass.show(GetVerificationCodeActivity.this, message);
                                progressBarHandler.hide();

                            }


                        } catch (JSONException e) {

                            // A missing result, Message or status key ends here, and the progress
                            // indicator is still hidden.
                            e.printStackTrace();
                            progressBarHandler.hide();

                        }
                    }

                    @Override
                    public void onError(ANError error) {
                        // Network failures are only logged and the indicator is hidden; the user
                        // sees no message.
                        System.out.println("json error" + error);
                        progressBarHandler.hide();

                    }
                });

    }
}
