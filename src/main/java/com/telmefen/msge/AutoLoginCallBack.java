/*
 * Handles the server reply to a background login started by AutoLoginRunnable. When the parsed
 * status is true, it broadcasts LOGIN_SUCCESS from the main activity and stores the returned
 * token. It then copies the user's fields into static MyApplication state and persists them
 * together with the password given at construction. A rejected login or a transport failure
 * instead asks the activity to reset its login state. LoginSuccessReceiver listens for the
 * broadcast.
 */
package com.telmefen.msge;

import android.content.Intent;

import com.database.LoginRegistResolve;
import com.library.util.LogUtil;
import com.jalretix.UserInfoMode;
import com.jalretix.WebContentMap;
import com.account.UserPrefs;

import net.tsz.afinal.http.AjaxCallBack;

class AutoLoginCallBack extends AjaxCallBack {
    final AutoLoginRunnable autoLoginTask;
    private final String password;

    AutoLoginCallBack(AutoLoginRunnable autoLoginTask, String password) {
        this.autoLoginTask = autoLoginTask;
        this.password = password;
    }

    public void handleAutoLoginResponse(String response) {
        super.onSuccess(response);
        LogUtil.e("TAG", "LOGIN----> response received");
        LoginRegistResolve resolve = new LoginRegistResolve(response);
        if (resolve.mStatus) {
            Intent intent = new Intent("LOGIN_SUCCESS");
            this.autoLoginTask.activity.sendBroadcast(intent);
            UserPrefs prefs = UserPrefs.getInstance(this.autoLoginTask.activity);
            prefs.saveLoginToken(resolve.user.token);
            UserInfoMode user = resolve.user;
            MyApplication.saveSessionToken(resolve.user.token);
            MyApplication.faceUrl = user.face;
            MyApplication.username = user.uname;
            MyApplication.nickname = user.nickname;
            MyApplication.uid = user.uid;
            MyApplication.avatar = user.avatar;
            // The password comes from the constructor argument, not from the response, so the
            // profile saved below holds exactly the value that was sent.
            MyApplication.password = this.password;
            MyApplication.bestNum = user.p_bests;
            MyApplication.verify = user.verify;
            MyApplication.verifyImgUrl = user.verify_img;
            // Must run after every MyApplication assignment above, because it reads those static
            // fields back. sign is not set in this method and keeps whatever value it already had.
            prefs.saveFullProfile(MyApplication.uid, MyApplication.faceUrl, MyApplication.sign, MyApplication.username, MyApplication.nickname, MyApplication.password, MyApplication.avatar, MyApplication.bestNum, MyApplication.verify, MyApplication.verifyImgUrl);
            if (WebContentMap.checkTest(user.uname)) {
                prefs.saveTestFlag(true);
            } else {
                prefs.saveTestFlag(false);
            }
        } else {
            this.autoLoginTask.activity.resetLoginState();
        }

    }

    @Override
    public void onFailure(Throwable error, int errorNo, String message) {
        super.onFailure(error, errorNo, message);
        this.autoLoginTask.activity.resetLoginState();
    }

    @Override
    public void onSuccess(Object result) {
        this.handleAutoLoginResponse((String)result);
    }
}
