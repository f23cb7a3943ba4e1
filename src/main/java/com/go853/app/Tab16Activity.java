/*
 * Computes a fixed-rate mortgage from four typed values and hands the results to CalculatorResult.
 * onCreate prefills the property value from the launching intent's "sale_price" string extra and
 * applies the shared font size. The calculate row calls calculate(), which checks each field in
 * turn and parses the values as doubles. It then derives the loan, down payment, monthly payment,
 * total interest and total paid, and puts them as double extras on the intent. Any parse failure
 * ends in a single number-error dialog.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.go853.app.utils.OkDialog;

public class Tab16Activity extends AppCompatActivity {
    EditText edittext_set_mortage_property_value, edittext_mortage_set_loan_ratio, edittext_mortage_set_loan_period, edittext_mortage_set_rate;
    LinearLayout button_calculate;
    /**
     * Holds the extra as the string received, or null when the launcher sent none.
     */
    String double_sale_price;
    Intent intent;
    private SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab16);
        ActionBar actionBar = getSupportActionBar();
        //show the actionbar
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();

        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);

        // Same "mypref" file and "fontsize" key as the sign-up screen, with a default of 12.
        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);

        edittext_set_mortage_property_value = (EditText) findViewById(R.id.edittext_set_mortage_property_value);
        edittext_mortage_set_loan_ratio = (EditText) findViewById(R.id.edittext_mortage_set_loan_ratio);
        edittext_mortage_set_loan_period = (EditText) findViewById(R.id.edittext_mortage_set_loan_period);
        edittext_mortage_set_rate = (EditText) findViewById(R.id.edittext_mortage_set_rate);

        button_calculate = (LinearLayout) findViewById(R.id.button_calculate);
        double_sale_price = getIntent().getStringExtra("sale_price");
        System.out.println("Print sale value in tab16:" + double_sale_price);
        edittext_set_mortage_property_value.setText(double_sale_price);

        button_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });

    }

    private void calculate() {
        try {
            // The empty checks run in field order and stop at the first empty field. They only
            // catch "", so text such as "." passes here and fails later in Double.valueOf.
            if (edittext_set_mortage_property_value.getText().toString().equals("")) {
                OkDialog.show(Tab16Activity.this, getString(R.string.please_enter_property_value));
            } else {
                if (edittext_mortage_set_loan_ratio.getText().toString().equals("")) {
                    OkDialog.show(Tab16Activity.this, getString(R.string.please_enter_loan_ratio));
                } else {
                    if (edittext_mortage_set_loan_period.getText().toString().equals("")) {
                        OkDialog.show(Tab16Activity.this, getString(R.string.please_enter_loan_period));
                    } else {
                        if (edittext_mortage_set_rate.getText().toString().equals("")) {
                            OkDialog.show(Tab16Activity.this, getString(R.string.please_enter_loan_rate));
                        } else {
                            double property_value = Double.valueOf(edittext_set_mortage_property_value.getText().toString());
                            double loan_ratio = Double.valueOf(edittext_mortage_set_loan_ratio.getText().toString());
                            double loan_period = Double.valueOf(edittext_mortage_set_loan_period.getText().toString());
                            double loan_rate = Double.valueOf(edittext_mortage_set_rate.getText().toString());

                            // monthly rate and compounding factor over the loan term
                            double r = (loan_rate / 1200);
                            // The monthly rate r is the annual percentage divided by 1200, and r1
                            // = (1 + r)^(years × 12); e.g. 3% over 20 years gives r = 0.0025 and
                            // r1 = 1.0025^240 ≈ 1.8208.
                            double r1 = Math.pow(1 + r, loan_period * 12);
                            // loan_ratio is a percentage of the property value; e.g. a value of
                            // 1,000,000 at 60 gives a 600,000 loan and a 400,000 down payment.
                            double loanAmount = Double.valueOf((property_value * loan_ratio) / 100);
                            double downpayment = Double.valueOf(property_value - loanAmount);
                            // with no interest the loan is repaid in equal parts, one a month
                            double monthlyPayment = Double.valueOf(r == 0 ? loanAmount / (loan_period * 12) : ((r * r1) * loanAmount) / (r1 - 1));
                            // Interest is all payments over the term minus the loan: 3,327.6 × 240
                            // − 600,000 ≈ 198,624.
                            double totalInterest = Double.valueOf((monthlyPayment * loan_period * 12) - loanAmount);
                            // Adds the interest to the full property value, so the down payment is
                            // included: 198,624 + 1,000,000 ≈ 1,198,624.
                            double totalPaidAmount = Double.valueOf(totalInterest + property_value);

                            String st_property_value = edittext_set_mortage_property_value.getText().toString();
                            Intent sendingIntent = new Intent(getApplicationContext(), CalculatorResult.class);
                            if (st_property_value.equals("")) {
                                OkDialog.show(Tab16Activity.this, "Please enter property value");
                            } else {

                                // All five results go as double extras under these key names.
                                sendingIntent.putExtra("downpayment", downpayment);
                                sendingIntent.putExtra("loanAmount", loanAmount);
                                sendingIntent.putExtra("monthlyPayment", monthlyPayment);
                                sendingIntent.putExtra("totalInterest", totalInterest);
                                sendingIntent.putExtra("totalPaidAmount", totalPaidAmount);
                                startActivity(sendingIntent);
                            }


                        }
                    }

                }
            }
        } catch (Exception e) {
            // a field that is not a number, such as a lone "."
            OkDialog.show(Tab16Activity.this, getString(R.string.please_enter_a_number));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home/Up behaves as Back, then the superclass result is returned.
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
        super.onRestart();
        // Re-reads the font size on return, so a size saved while this screen was stopped is
        // applied.
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);

        int size = sharedpreferences.getInt("fontsize", 12);
        FontsSetting.setFont(getWindow().getDecorView().getRootView(), size);
    }

}
