/*
 * Base activity that drops the window title, keeps a Context for subclasses, sends the action-bar
 * home button to back navigation, and on every start sets a font-size theme from a stored
 * preference.
 */
package com.go853.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.Window;

public class BaseActivity extends AppCompatActivity {

	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before content is added, so subclasses need to call
		// super.onCreate before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		mContext = this;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch(item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				break;
		}
		return super.onOptionsItemSelected(item);

	}

	@Override
	public void onStart() {
		super.onStart();
		try{
			SharedPreferences preferences = getSharedPreferences("com.go853.app", MODE_PRIVATE);
			String fontsizePref = preferences.getString("FONT_SIZE", "Medium");
			System.out.println("Print fontsizePref"+fontsizePref);
			int themeID = R.style.FontSizeMedium;

			// Anything other than "Small" or "Large", including the "Medium" default for a missing
			// key, keeps the medium style.
			if ("Small".equals(fontsizePref)) {
				System.out.println("Print fontsizePref small"+fontsizePref);
				themeID = R.style.FontSizeSmall;

			} else if ("Large".equals(fontsizePref)) {
				System.out.println("Print fontsizePref large"+fontsizePref);
				themeID = R.style.FontSizeLarge;
			}
			setTheme(themeID);
		}catch (Exception ex){
			ex.printStackTrace();
		}
	}
}
