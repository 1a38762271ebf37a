/*
 * Completes QQ authorization by reading access_token and openid from the returned JSON and passing
 * both to loginQq. If either key is missing, the JSONException is printed and no login starts.
 */
package com.telmefen.msge;

import com.library.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

class QqLoginListener extends QqAuthBaseListener {
    final LoginActivity loginActivity;

    QqLoginListener(LoginActivity activity, LoginActivity loginActivity) {
        super(activity);
        this.loginActivity = loginActivity;
    }

    @Override
    protected void onCompleteJson(JSONObject json) {
        try {
            String accessToken = json.getString("access_token");
            String openId = json.getString("openid");
            LogUtil.e("TAG", "access_token------->received");
            this.loginActivity.loginQq(accessToken, openId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
