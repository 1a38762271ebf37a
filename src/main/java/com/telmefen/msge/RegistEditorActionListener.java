/*
 * Starts registration when the keyboard's editor action fires, whatever actionId is, and returns
 * true to consume the event.
 */
package com.telmefen.msge;

import android.view.KeyEvent;
import android.widget.TextView;

class RegistEditorActionListener implements TextView.OnEditorActionListener {
    final RegistActivity activity;

    RegistEditorActionListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        activity.register();
        return true;
    }
}
