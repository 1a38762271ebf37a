/*
 * Handles the profile-info reply for the personal home page. The parsed result is stored on the
 * activity and bound to the views when its status is true.
 */
package com.telmefen.msge;

import com.database.UserInfoResolve;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

import net.tsz.afinal.http.AjaxCallBack;

class PersonalHomeUserInfoCallback extends AjaxCallBack {

    final PersonalHomePageActivity activity;

    PersonalHomeUserInfoCallback(PersonalHomePageActivity activity) {
        this.activity = activity;
    }

    public void onUserInfoSuccess(String result) {
        super.onSuccess(result);
        // The resolve is stored even when its status is false, replacing any earlier one.
        activity.userInfoResolve = new UserInfoResolve(result);
        if (activity.userInfoResolve.mStatus) {
            activity.bindUserInfo();
        } else {
            // ErrorHashMap maps the error code to the toast text.
            CustomToast.showToast(activity, ErrorHashMap.getString(activity.userInfoResolve.errCode), 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        // A network failure shows nothing and keeps the previous userInfoResolve.
        super.onFailure(t, errorNo, strMsg);
    }

    @Override
    public void onSuccess(Object t) {
        onUserInfoSuccess((String) t);
    }
}
