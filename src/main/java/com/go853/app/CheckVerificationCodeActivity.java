/*
 * Screen for typing a verification code. It gets the no-title window and font theme from
 * BaseActivity. The Next button starts disabled with a pressed-style background and is enabled
 * with a selector background only while the trimmed input is non-empty. Tapping it with a code
 * shows a dialog, and an empty code shows a short toast.
 */
package com.go853.app;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class CheckVerificationCodeActivity extends BaseActivity {

    private EditText etVerificationCode;
    private DialogUtil mDialogUtil;
    @SuppressLint("NewApi")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_verification_code);

        mDialogUtil = new DialogUtil(mContext);
        // getExtras() must not be null here, so the screen has to be started with extras.
        getIntent().getExtras().getString("PHONE", "");
        etVerificationCode = (EditText) findViewById(R.id.etVerificationCode);
        final TextView tvNext = (TextView) findViewById(R.id.tvNext);
        tvNext.setBackgroundResource(R.drawable._253_blue_btn_bg_p);
        // Starts disabled because the field begins empty and no text change has fired yet.
        tvNext.setEnabled(false);
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String verificationCode = etVerificationCode.getText().toString().trim();
                if (TextUtils.isEmpty(verificationCode)) {
                    Toast.makeText(mContext, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    mDialogUtil.show();
                }

            }
        });

        Utils.handleEditeText(etVerificationCode, false, new IEditTextAfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable s) {
                String verificationCode = etVerificationCode.getText().toString().trim();
                // Trimming means whitespace alone keeps Next disabled, which matches the check in
                // the click handler.
                if (TextUtils.isEmpty(verificationCode)) {
                    tvNext.setBackgroundResource(R.drawable._253_blue_btn_bg_p);
                    tvNext.setEnabled(false);
                } else {
                    tvNext.setBackgroundResource(R.drawable._253_blue_btn_bg_selector);
                    tvNext.setEnabled(true);
                }
            }
        });

    }

}
