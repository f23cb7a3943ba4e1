/*
 * Lets the user search for a property name and return it to the activity that launched this one.
 * Each edit of the text field posts the current text as JSON to the property-search endpoint. A
 * response with status "1" turns its data array into the field's suggestion list. Picking a
 * suggestion puts property_name into the result intent with RESULT_OK and closes the screen. The
 * clear button is shown only while the field has text.
 */
package com.go853.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.go853.app.utils.StaticData;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BuildingName extends AppCompatActivity{
    /**
     * Overwritten with each name read from the latest parsed response.
     */
    String PropertyName;
    AutoCompleteTextView autocompletepropname;

    /**
     * The field's text as of its latest change; it is the value handed back when a suggestion is
     * picked.
     */
    String property_name;
    Button clear;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buiding_name);

        getSupportActionBar().hide();
        autocompletepropname = (AutoCompleteTextView)findViewById(R.id.autoCompleteTextView1);
        clear = (Button)findViewById(R.id.clear);

        // INVISIBLE keeps the button's space in the layout until text is typed; later hides use
        // GONE.
        clear.setVisibility(View.INVISIBLE);
        //hide keyboard
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(autocompletepropname.getWindowToken(), 0);

        autocompletepropname.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                property_name=String.valueOf(s);
                // Every change sends a request, including deletions down to an empty string, so
                // responses for several searches can be in flight at once.
                serachPropertyName(property_name);
                if (s.length()!=0){
                    clear.setVisibility(View.VISIBLE);
                }else{
                    clear.setVisibility(View.GONE);
                }
            }

            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

        });

        autocompletepropname.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                clear.setVisibility(View.VISIBLE);
                Intent data = new Intent();
                // The caller reads the chosen name from the "property_name" extra.
                data.putExtra("property_name",property_name);
                setResult(RESULT_OK,data);
                finish();
            }
        });

    }


    private void serachPropertyName(final  String searchh) {
        // A fresh list per call, held by this call's listener alone, so each response's
        // suggestions are built only from that search's results.
        final ArrayList<String> addproperty_name=new ArrayList<String>();
        JSONObject jsonObject = new JSONObject();
        try {
            // If put fails, the request is still sent, with no "search" key in the body.
            jsonObject.put("search",searchh);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        AndroidNetworking.post(StaticData.website_new+StaticData.search_post_property)
                .addJSONObjectBody(jsonObject)
                .setTag("test")
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            System.out.println("serachPropertyName response"+response);
                            // A missing "result" object, "Message" or "status" throws
                            // JSONException, which is caught, so the suggestions stay as they
                            // were.
                            JSONObject jobj = response.getJSONObject("result");
                            String Message = jobj.getString("Message");
                            String Status = jobj.getString("status");
                            // Any status other than "1" leaves the earlier adapter in place.
                            if (Status.equals("1")) {
                                JSONArray jArray = response.getJSONArray("data");
                                // A new adapter is built and set on each pass, so the last one
                                // holds every name; with three names, three adapters are set and
                                // the final one lists all three, while an empty array sets none.
                                for (int j = 0; j < jArray.length(); j++) {
                                    JSONObject jobj2 = jArray.getJSONObject(j);
                                    PropertyName = jobj2.getString("PropertyName");
                                    System.out.println("PropertyName::::" + PropertyName);
                                    addproperty_name.add(PropertyName);
                                    System.out.println("PropertyName out::::" + PropertyName);
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(BuildingName.this,R.layout.spinner_custom_property_name,addproperty_name);
                                    // A threshold of 1 lets the dropdown filter suggestions from
                                    // the first typed character.
                                    autocompletepropname.setThreshold(1);
                                    System.out.println("Print charsequence"+searchh);
                                    System.out.println("Print addproperty_name"+addproperty_name);
                                    System.out.println("Printttt prop::"+property_name);
                                    autocompletepropname.setAdapter(adapter);
                                }
                                }

                            }

                        catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(ANError error) {  // handle error
                        // Network and parse failures are only printed; the field and its
                        // suggestions are left unchanged.
                        System.out.println("json error"+error);
                    }
                });
    }

    public void clear(View view) {

        // Setting empty text fires onTextChanged, which also hides the button and sends a search
        // for the empty string.
        autocompletepropname.setText("");
        clear.setVisibility(View.GONE);
    }
}
