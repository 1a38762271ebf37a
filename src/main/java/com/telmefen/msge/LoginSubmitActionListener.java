/*
 * Editor action on the password field that starts login for any action id or key event, and
 * reports the action as handled.
 */
package com.telmefen.msge;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginSubmitActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginSubmitActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        this.activity.login();
        return true;
    }
}
