/*
 * Callback that receives a field's editable text after each change.
 */
package com.go853.app;

import android.text.Editable;

public interface IEditTextAfterTextChangedListener {

    void afterTextChanged(Editable s);
}
