/*
 * Shows the results of a mortgage calculation passed in by the launching screen. Five double
 * extras (down payment, loan amount, monthly payment, total interest, total paid) are each
 * formatted to at most two decimal places and written to their own text view. The stored font size
 * is applied to the whole view tree when the screen is created and again on restart. Both the
 * on-screen back button and the action-bar home button call onBackPressed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DecimalFormat;

public class CalculatorResult extends AppCompatActivity {

    Intent receiveIntent;
    double double_set_mortage_down_payment,double_mortage_set_loan_amount,double_mortage_set_monthly_repayment,double_mortage_set_total_interest,double_mortage_set_total_paid;
    TextView textview_set_mortage_down_payment,textview_mortage_set_loan_amount,textview_mortage_set_monthly_repayment,textview_mortage_set_total_interest,textview_mortage_set_total_paid;
    LinearLayout button_cal_back;
    SharedPreferences sharedpreferences;
    /**
     * Preference file that holds the "fontsize" integer read in onCreate and onRestart.
     */
    public static final String mypreference = "mypref";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calculate_result);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.show();
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        // Falls back to 12 when no size has been stored.
        int size = sharedpreferences.getInt("fontsize", 12);

        // Applied from the root view so every view under the decor view is covered.
        FontsSetting.setFont(getWindow().getDecorView().getRootView(),size);

        receiveIntent = getIntent();
        // The launching intent must carry extras or getExtras() returns null; a missing key reads
        // as 0.0.
        double_set_mortage_down_payment = receiveIntent.getExtras().getDouble("downpayment");
        double_mortage_set_loan_amount = receiveIntent.getExtras().getDouble("loanAmount");
        double_mortage_set_monthly_repayment = receiveIntent.getExtras().getDouble("monthlyPayment");
        double_mortage_set_total_interest = receiveIntent.getExtras().getDouble("totalInterest");
        double_mortage_set_total_paid = receiveIntent.getExtras().getDouble("totalPaidAmount");
        textview_set_mortage_down_payment = (TextView)findViewById(R.id.textview_set_mortage_down_payment);
        textview_mortage_set_loan_amount = (TextView)findViewById(R.id.textview_mortage_set_loan_amount);
        textview_mortage_set_monthly_repayment = (TextView)findViewById(R.id.textview_mortage_set_monthly_repayment);
        textview_mortage_set_total_interest  = (TextView)findViewById(R.id.textview_mortage_set_total_interest );
        textview_mortage_set_total_paid = (TextView)findViewById(R.id.textview_mortage_set_total_paid);
        button_cal_back = (LinearLayout) findViewById(R.id.button_cal_back);

        // "##.##" rounds to at most two fraction digits, drops trailing zeros and adds no
        // grouping, so 12.3456 shows as "12.35", 1000.0 as "1000" and 0.0 as "0", with the decimal
        // mark of the default locale.
        String string_double_set_mortage_down_payment = new DecimalFormat("##.##").format(double_set_mortage_down_payment).toString();
        String string_double_mortage_set_loan_amount = new DecimalFormat("##.##").format(double_mortage_set_loan_amount).toString();
        String string_double_mortage_set_monthly_repayment = new DecimalFormat("##.##").format(double_mortage_set_monthly_repayment).toString();
        String string_double_mortage_set_total_interest = new DecimalFormat("##.##").format(double_mortage_set_total_interest).toString();
        String string_double_mortage_set_total_paid = new DecimalFormat("##.##").format(double_mortage_set_total_paid).toString();
        textview_set_mortage_down_payment.setText(string_double_set_mortage_down_payment);
        textview_mortage_set_loan_amount.setText(string_double_mortage_set_loan_amount);
        textview_mortage_set_monthly_repayment.setText(string_double_mortage_set_monthly_repayment);
        textview_mortage_set_total_interest.setText(string_double_mortage_set_total_interest );
        textview_mortage_set_total_paid.setText(string_double_mortage_set_total_paid);

        button_cal_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same path as the hardware back key, so this screen simply closes.
                CalculatorResult.this.onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case android.R.id.home:
                // Makes the action-bar up arrow act as back rather than opening a parent activity.
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Read again because onCreate does not run when the user comes back, so a size changed
        // elsewhere in the meantime takes effect here.
        sharedpreferences = getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        int size = sharedpreferences.getInt("fontsize", 12);

        FontsSetting.setFont(getWindow().getDecorView().getRootView(),size);
    }
}
