/*
 * Collects an account number, a comment and a required checkbox, then sends them as a JSON POST
 * when the button is pressed. LeaveMessage checks the three inputs in order; the first one that
 * fails shows an OkDialog and stops, so nothing is sent. Once all three pass, the values go to the
 * StaticData.website_new + leave_message endpoint through AndroidNetworking, and the reply decides
 * the outcome: a "1" status toasts the server's message and closes the screen, and any other
 * status toasts the message and keeps the form open. Parse failures and network errors toast the
 * send_failed text. The saved font size from "mypref" is applied on create and on restart.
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
import android.widget.CheckBox;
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

public class Tab28Activity_LeaveMessage extends AppCompatActivity {

    Button activty28_btn;
    EditText edittext_go_account_number, edittext_font_Comment_box;

    CheckBox activity28_checkbox;

    ProgressBarHandler progressBarHandler;

    public static final String mypreference = "mypref";
    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tab28_leavemessage);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int font_size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), font_size);


        activty28_btn = (Button) findViewById(R.id.activty28_btn);

        edittext_go_account_number = (EditText) findViewById(R.id.edittext_go_account_number);

        edittext_font_Comment_box = (EditText) findViewById(R.id.edittext_font_Comment_box);

        // Created once and tied to this activity; it is hidden after a reply whose status is not
        // "1".
        progressBarHandler = new ProgressBarHandler(Tab28Activity_LeaveMessage.this);

        activity28_checkbox = (CheckBox) findViewById(R.id.activity28_checkbox);

        activty28_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap runs the full validation again and, if it passes, sends a new request.
                LeaveMessage();

            }
        });


    }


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


    /**
     * The checks run in a fixed order: account number, then comment, then checkbox. A form with
     * all three missing shows only the account-number dialog.
     */
    public void LeaveMessage() {

        String st_go_account_number = edittext_go_account_number.getText().toString();

        // Only an exactly empty field is refused; a value of spaces passes and is sent as typed.
        if (st_go_account_number.equals("")) {

            OkDialog.show(Tab28Activity_LeaveMessage.this, getString(R.string.please_enter_account_number));

            return;
        }


        String st_comment_box_text = edittext_font_Comment_box.getText().toString();

        if (st_comment_box_text.equals("")) {

            OkDialog.show(Tab28Activity_LeaveMessage.this, getString(R.string.please_enter_comment));

            return;
        }


        Boolean checkbox_value = activity28_checkbox.isChecked();
        System.out.println("Enter value Checkbox" + checkbox_value);

        // Ticking the box is required, so past this point checkbox_value is always true.
        if (!checkbox_value) {
            System.out.println("Enter in Checkbox" + checkbox_value);
            OkDialog.show(Tab28Activity_LeaveMessage.this, getString(R.string.please_select_term_and_codition1));

            return;
        }

        System.out.println("Print value of checkbox" + checkbox_value);
        // The request body's keys are go_account_number, font_comment and term_and_conditions.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("go_account_number", st_go_account_number);
            jsonObject.put("font_comment", st_comment_box_text);
            // Stored as a JSON boolean rather than a string, so it is sent as true.
            jsonObject.put("term_and_conditions", checkbox_value);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The request runs asynchronously and the method returns straight away; the outcome is
        // handled only in the listener below.
        AndroidNetworking.post(StaticData.website_new + StaticData.leave_message)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {


                            System.out.println("Viewers response" + response);

                            // Expects {"result": {"status": ..., "Message": ...}}. Note the
                            // capital M. A missing key throws JSONException, which is caught here
                            // and told as a failed send.
                            JSONObject data = response.getJSONObject("result");


                            // Read before status, so a reply with no "Message" key goes to the
                            // catch block and shows send_failed even when the status is "1".
                            String message = data.getString("Message");


                            // getString also turns a numeric status into text, so both
                            // {"status":"1"} and {"status":1} count as success.
                            if (data.getString("status").equals("1")) {


                                ToastClass.show(Tab28Activity_LeaveMessage.this, message);

                                // The success toast is shown before finish() closes the screen and
                                // returns to the previous one.
                                finish();

                            } else {

                                // On any other status the server's message is shown and the form
                                // stays open with its input, ready for another try.
                                ToastClass.show(Tab28Activity_LeaveMessage.this, message);

                                progressBarHandler.hide();
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastClass.show(Tab28Activity_LeaveMessage.this, getString(R.string.send_failed));
                        }


                    }

                    @Override
                    public void onError(ANError error) {
                        System.out.println("json error" + error);
                        // Covers connection failures and error responses from the server; the
                        // typed input is kept for another attempt.
                        ToastClass.show(Tab28Activity_LeaveMessage.this, getString(R.string.send_failed));
                    }
                });

    }

    @Override
    protected void onRestart() {
        super.onRestart();

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        int font_size = sharedpreferences.getInt("fontsize", 12);
        // Reapplies the stored size, 12 by default, when the user returns to this screen.
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), font_size);
    }
}
