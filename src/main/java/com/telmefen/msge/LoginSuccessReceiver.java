/*
 * Broadcast receiver on the main activity that reloads reminder data through loadRemind when a
 * LOGIN_SUCCESS intent arrives. AutoLoginCallBack and PasswordLoginCallBack send that intent.
 */
package com.telmefen.msge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LoginSuccessReceiver extends BroadcastReceiver {
    final MainActivity activity;

    LoginSuccessReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("LOGIN_SUCCESS")) {
            this.activity.loadRemind();
        }

    }
}
