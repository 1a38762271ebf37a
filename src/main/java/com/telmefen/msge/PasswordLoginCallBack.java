/*
 * Handles the reply to an account-and-password login from LoginActivity, closing the loading
 * dialog first. A successful parse broadcasts LOGIN_SUCCESS, stores the token, fills the static
 * MyApplication user fields and persists the full profile with the password given at construction.
 * It also records whether the account name passes WebContentMap.checkTest, then finishes the
 * activity with RESULT_OK. A rejected login shows a toast chosen by the response error code. A
 * transport failure only logs and closes the dialog.
 */
package com.telmefen.msge;

import android.app.Activity;
import android.content.Intent;

import com.database.LoginRegistResolve;
import com.library.util.CustomToast;
import com.library.util.LogUtil;
import com.jalretix.ErrorHashMap;
import com.jalretix.UserInfoMode;
import com.jalretix.WebContentMap;
import com.account.UserPrefs;

import net.tsz.afinal.http.AjaxCallBack;

class PasswordLoginCallBack extends AjaxCallBack {
    final LoginActivity loginActivity;
    private final String password;

    PasswordLoginCallBack(LoginActivity loginActivity, String password) {
        this.loginActivity = loginActivity;
        this.password = password;
    }

    public void handleLoginResponse(String response) {
        super.onSuccess(response);
        LogUtil.e("TAG", "LOGIN----> response received");
        LoginRegistResolve resolve = new LoginRegistResolve(response);
        // Closed before the status check, so the dialog goes away on both outcomes.
        if (this.loginActivity.loadDialog != null && this.loginActivity.loadDialog.isShowing()) {
            this.loginActivity.loadDialog.dismiss();
        }

        if (resolve.mStatus) {
            Intent intent = new Intent("LOGIN_SUCCESS");
            this.loginActivity.sendBroadcast(intent);
            UserPrefs prefs = UserPrefs.getInstance(this.loginActivity);
            prefs.saveLoginToken(resolve.user.token);
            UserInfoMode user = resolve.user;
            MyApplication.saveSessionToken(resolve.user.token);
            MyApplication.faceUrl = user.face;
            MyApplication.username = user.uname;
            MyApplication.nickname = user.nickname;
            MyApplication.uid = user.uid;
            MyApplication.avatar = user.avatar;
            MyApplication.verify = user.verify;
            MyApplication.verifyImgUrl = user.verify_img;
            // Taken from the constructor argument. saveFullProfile below reads it back from
            // MyApplication, so this assignment must come before that call.
            MyApplication.password = this.password;
            MyApplication.bestNum = user.p_bests;
            prefs.saveFullProfile(MyApplication.uid, MyApplication.faceUrl, MyApplication.sign, MyApplication.username, MyApplication.nickname, MyApplication.password, MyApplication.avatar, MyApplication.bestNum, MyApplication.verify, MyApplication.verifyImgUrl);
            // The test flag is rewritten on every successful login, so a later account that fails
            // checkTest clears a flag set earlier.
            if (WebContentMap.checkTest(user.uname)) {
                prefs.saveTestFlag(true);
            } else {
                prefs.saveTestFlag(false);
            }

            // Set before finish so that the activity which started this login receives RESULT_OK.
            this.loginActivity.setResult(Activity.RESULT_OK);
            this.loginActivity.finish();
        } else {
            if (this.loginActivity.loadDialog != null && this.loginActivity.loadDialog.isShowing()) {
                this.loginActivity.loadDialog.dismiss();
            }

            // The message text is looked up from errCode through ErrorHashMap and shown for 5000
            // ms.
            CustomToast.showToast(this.loginActivity, ErrorHashMap.getString(resolve.errCode), 5000);
        }

    }

    @Override
    public void onFailure(Throwable error, int errorNo, String message) {
        super.onFailure(error, errorNo, message);
        LogUtil.e("TAG", "LOGIN onFailure---->" + error.toString() + "   errorNo: " + errorNo + "    strMsg: " + message);
        if (this.loginActivity.loadDialog != null && this.loginActivity.loadDialog.isShowing()) {
            this.loginActivity.loadDialog.dismiss();
        }

    }

    @Override
    public void onSuccess(Object result) {
        this.handleLoginResponse((String)result);
    }
}
