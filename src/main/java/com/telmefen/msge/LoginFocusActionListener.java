/*
 * Editor action on the account field that moves focus to the password field. It reacts on key-down
 * or when no key event comes with the action, and always reports the action as handled.
 */
package com.telmefen.msge;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginFocusActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginFocusActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
            this.activity.pwdInput.requestFocus();
        }

        return true;
    }
}
