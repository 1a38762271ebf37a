package com.telmefen.msge;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Any editor action submits the registration. Returning true consumes the event.
 */
class RegistEditorActionListener implements TextView.OnEditorActionListener {
    final RegistActivity activity;

    RegistEditorActionListener(RegistActivity a) {
        activity = a;
    }

    @Override
    public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
        activity.register();
        return true;
    }
}
