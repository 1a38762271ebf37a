/*
 * Handles the login reply after registration. A true status saves the token and copies the user's
 * fields into MyApplication's static fields. It then saves the full profile and a test flag to
 * UserPrefs, returns RESULT_OK and closes the screen. A false status shows the mapped error. The
 * loading dialog is closed on every reply, and a network failure shows a generic network error.
 */
package com.telmefen.msge;

import android.app.Activity;

import com.account.UserPrefs;
import com.database.LoginRegistResolve;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;
import com.jalretix.UserInfoMode;
import com.jalretix.WebContentMap;

import net.tsz.afinal.http.AjaxCallBack;

class RegistLoginCallback extends AjaxCallBack {

    final NewRegistActivity activity;

    /**
     * Stored as MyApplication.password on success, then saved with the profile.
     */
    private final String account;

    RegistLoginCallback(NewRegistActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    public void onLoginSuccess(String result) {
        super.onSuccess(result);
        LoginRegistResolve mResolve = new LoginRegistResolve(result);
        // The dialog is dismissed before the status check, so both outcomes close it.
        if (activity.loadDialog != null && activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
        if (mResolve.mStatus) {
            UserPrefs prefs = UserPrefs.getInstance(activity);
            prefs.saveLoginToken(mResolve.user.token);
            UserInfoMode bean = mResolve.user;
            MyApplication.saveSessionToken(mResolve.user.token);
            // Each static must be set before saveFullProfile below, which reads these fields
            // rather than bean.
            MyApplication.faceUrl = bean.face;
            MyApplication.username = bean.uname;
            MyApplication.nickname = bean.nickname;
            MyApplication.password = account;
            MyApplication.uid = bean.uid;
            MyApplication.avatar = bean.avatar;
            MyApplication.bestNum = bean.p_bests;
            MyApplication.verify = bean.verify;
            MyApplication.verifyImgUrl = bean.verify_img;
            // sign is not assigned here, so it keeps whatever value it had before.
            prefs.saveFullProfile(MyApplication.uid, MyApplication.faceUrl, MyApplication.sign,
                    MyApplication.username, MyApplication.nickname, MyApplication.password,
                    MyApplication.avatar, MyApplication.bestNum, MyApplication.verify, MyApplication.verifyImgUrl);
            // The test flag is rewritten on every login, so a true saved earlier is cleared when
            // the name does not match.
            if (WebContentMap.checkTest(bean.uname)) {
                prefs.saveTestFlag(true);
            } else {
                prefs.saveTestFlag(false);
            }

            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            CustomToast.showToast(activity, ErrorHashMap.getString(mResolve.errCode), 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        if (activity.loadDialog != null && activity.loadDialog.isShowing()) {
            activity.loadDialog.dismiss();
        }
        CustomToast.showToast(activity, R.string.network_err, 5000);
    }

    @Override
    public void onSuccess(Object t) {
        onLoginSuccess((String) t);
    }
}
