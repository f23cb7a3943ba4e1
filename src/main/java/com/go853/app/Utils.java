/*
 * Wraps an EditText's TextWatcher so a caller supplies only the after-change callback.
 */
package com.go853.app;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class Utils {

    /** Hands each change of the field's text to the listener once the text has changed. */
    public static void handleEditeText(EditText editText, boolean flag, final IEditTextAfterTextChangedListener listener) {
        // Each call adds a new watcher, so calling this twice for one field makes the listener run
        // twice per edit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Passes the live Editable. An edit the listener makes to it fires this watcher
                // again.
                listener.afterTextChanged(s);
            }
        });
    }
}
