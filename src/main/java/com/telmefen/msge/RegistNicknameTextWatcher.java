/*
 * Keeps the registration nickname field within the limit that limitByteWidth sets. onTextChanged
 * records the text, and afterTextChanged writes back the shortened text with the cursor at its
 * end.
 */
package com.telmefen.msge;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

/**
 * Cuts the nickname to its allowed width as the user types.
 */
class RegistNicknameTextWatcher implements TextWatcher {

    /**
     * The text as of the latest onTextChanged; null before the first change.
     */
    private String lastText;

    final NewRegistActivity activity;

    RegistNicknameTextWatcher(NewRegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(lastText)) {
            String newStr = activity.limitByteWidth(lastText);
            // setText fires this watcher again, and the loop stops once limitByteWidth returns the
            // text unchanged. An empty result is never written back.
            if (!TextUtils.isEmpty(newStr) && !newStr.equals(lastText)) {
                activity.usernameEdit.setText(newStr);
                activity.usernameEdit.setSelection(newStr.length());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s.toString();
    }
}
