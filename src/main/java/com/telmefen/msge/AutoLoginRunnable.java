/*
 * Runnable that sends one login request with the stored account and password. The reply goes to
 * AutoLoginCallBack, which reaches the activity through this object's activity field.
 */
package com.telmefen.msge;

import com.telmefen.msge.api.ApiClient;

class AutoLoginRunnable implements Runnable {
    final MainActivity activity;
    private final String account;
    private final String password;

    AutoLoginRunnable(MainActivity activity, String account, String password) {
        this.activity = activity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void run() {
        ApiClient.login(this.account, this.password, new AutoLoginCallBack(this, this.password));
    }
}
