/*
 * Handles the reply to posting user info from MainActivity. When the parsed errCode is 200 or 501,
 * it marks the info as sent in UserPrefs; other codes and transport failures are only logged.
 */
package com.telmefen.msge;

import com.database.ResolveBaseData;
import com.library.util.LogUtil;
import com.account.UserPrefs;

import net.tsz.afinal.http.AjaxCallBack;

class PostUserInfoCallBack extends AjaxCallBack {
    final MainActivity activity;

    PostUserInfoCallBack(MainActivity activity) {
        this.activity = activity;
    }

    public void handlePostResponse(String response) {
        super.onSuccess(response);
        LogUtil.e("TAG", "postUserInfo  onSuccess: " + response);
        ResolveBaseData data = new ResolveBaseData(response);
        // Both codes count as done, so a 501 reply sets the same stored flag as a 200 reply.
        if (data.errCode == 200 || data.errCode == 501) {
            UserPrefs.getInstance(this.activity).setUserInfoState(true);
            LogUtil.e("TAG", "postUserInfo  tag  true.....");
        }

    }

    @Override
    public void onFailure(Throwable error, int errorNo, String message) {
        super.onFailure(error, errorNo, message);
        LogUtil.e("TAG", "postUserInfo  onFailure: " + message);
    }

    @Override
    public void onSuccess(Object result) {
        this.handlePostResponse((String)result);
    }
}
