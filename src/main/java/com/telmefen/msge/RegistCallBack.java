/*
 * Handles the server reply to a registration from RegistActivity. On success, the returned user is
 * copied into MyApplication's static fields and saved through UserPrefs, the test flag is set from
 * the user name, and the activity finishes with RESULT_OK. A failed status shows that code's error
 * text, and a network failure shows a network error.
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

class RegistCallBack extends AjaxCallBack {
    final RegistActivity activity;
    private final String account;

    RegistCallBack(RegistActivity activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    public void handleLoginResult(String result) {
        super.onSuccess(result);
        LoginRegistResolve resolve = new LoginRegistResolve(result);
        // The dialog is dismissed before the status is checked, so it closes on both outcomes.
        if (activity.loadDialog != null && activity.loadDialog.isShowing())
            activity.loadDialog.dismiss();
        if (resolve.mStatus) {
            UserPrefs userPrefs = UserPrefs.getInstance(activity);
            // The token is saved before the profile, and saveFullProfile reads it back through
            // MyApplication.getUserToken.
            userPrefs.saveLoginToken(resolve.user.token);
            UserInfoMode user = resolve.user;
            MyApplication.saveSessionToken(resolve.user.token);
            MyApplication.faceUrl = user.face;
            MyApplication.username = user.uname;
            MyApplication.nickname = user.nickname;
            // password takes the account value passed to the constructor, not a field from the
            // reply.
            MyApplication.password = account;
            MyApplication.uid = user.uid;
            MyApplication.avatar = user.avatar;
            MyApplication.bestNum = user.p_bests;
            MyApplication.verify = user.verify;
            MyApplication.verifyImgUrl = user.verify_img;
            userPrefs.saveFullProfile(MyApplication.uid, MyApplication.faceUrl, MyApplication.getUserToken(activity),
                    MyApplication.username, MyApplication.nickname, MyApplication.password, MyApplication.avatar,
                    MyApplication.bestNum, MyApplication.verify, MyApplication.verifyImgUrl);
            // The flag is written in both cases, so an earlier true value is cleared for a name
            // that is not a test name.
            if (WebContentMap.checkTest(user.uname))
                userPrefs.saveTestFlag(true);
            else
                userPrefs.saveTestFlag(false);
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            // On a false status the activity stays open and only the mapped error text appears.
            CustomToast.showToast(activity, ErrorHashMap.getString(resolve.errCode), 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        if (activity.loadDialog != null && activity.loadDialog.isShowing())
            activity.loadDialog.dismiss();
        CustomToast.showToast(activity, R.string.network_err, 5000);
    }

    @Override
    public void onSuccess(Object t) {
        handleLoginResult((String) t);
    }
}
