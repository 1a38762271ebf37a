/*
 * Handles the reply to a login request from LoginActivity. On success it closes the activity,
 * saves the token, copies the user fields into static MyApplication state and persists the profile
 * with an empty password. A rejected login shows the login_error toast for five seconds. A
 * transport failure is only logged.
 */
package com.telmefen.msge;

import com.database.LoginRegistResolve;
import com.library.util.CustomToast;
import com.library.util.LogUtil;
import com.jalretix.UserInfoMode;
import com.account.UserPrefs;

import net.tsz.afinal.http.AjaxCallBack;

class LoginResultCallBack extends AjaxCallBack {
    final LoginActivity loginActivity;

    LoginResultCallBack(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    public void handleLoginResponse(String response) {
        super.onSuccess(response);
        LoginRegistResolve resolve = new LoginRegistResolve(response);
        if (resolve.mStatus) {
            // finish only schedules the activity to close, so it still serves as the context for
            // the preferences and dialog used below.
            this.loginActivity.finish();
            UserPrefs prefs = UserPrefs.getInstance(this.loginActivity);
            prefs.saveLoginToken(resolve.user.token);
            UserInfoMode user = resolve.user;
            MyApplication.saveSessionToken(resolve.user.token);
            MyApplication.faceUrl = user.face;
            MyApplication.username = user.uname;
            MyApplication.nickname = user.nickname;
            MyApplication.uid = user.uid;
            MyApplication.avatar = user.avatar;
            MyApplication.bestNum = user.p_bests;
            MyApplication.verify = user.verify;
            MyApplication.verifyImgUrl = user.verify_img;
            // This path passes an empty string in the password slot and leaves
            // MyApplication.password and the test flag untouched, unlike PasswordLoginCallBack.
            prefs.saveFullProfile(MyApplication.uid, MyApplication.faceUrl, MyApplication.sign, MyApplication.username, MyApplication.nickname, "", MyApplication.avatar, MyApplication.bestNum, MyApplication.verify, MyApplication.verifyImgUrl);
            // The dialog may be null or already hidden, so both are checked before it is
            // dismissed.
            if (this.loginActivity.loadDialog != null && this.loginActivity.loadDialog.isShowing()) {
                this.loginActivity.loadDialog.dismiss();
            }
        } else {
            if (this.loginActivity.loadDialog != null && this.loginActivity.loadDialog.isShowing()) {
                this.loginActivity.loadDialog.dismiss();
            }

            CustomToast.showToast(this.loginActivity, R.string.login_error, 5000);
        }

    }

    @Override
    public void onFailure(Throwable error, int errorNo, String message) {
        super.onFailure(error, errorNo, message);
        LogUtil.e("TAG", "" + message);
    }

    @Override
    public void onSuccess(Object result) {
        this.handleLoginResponse((String)result);
    }
}
