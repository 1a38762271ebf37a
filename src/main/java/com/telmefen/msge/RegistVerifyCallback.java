/*
 * Handles the auth-code check before registration. errCode 200 moves on to doRegister and other
 * codes show the server's errMsg. A network failure shows the text that ErrorHashMap maps from the
 * library's errorNo.
 */
package com.telmefen.msge;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;
import com.jalretix.ErrorHashMap;

import net.tsz.afinal.http.AjaxCallBack;

class RegistVerifyCallback extends AjaxCallBack {

    final NewRegistActivity activity;

    RegistVerifyCallback(NewRegistActivity activity) {
        this.activity = activity;
    }

    public void onVerifySuccess(String result) {
        super.onSuccess(result);
        ResolveBaseData bean = new ResolveBaseData(result);
        if (bean.errCode == 200) {
            activity.doRegister();
        } else {
            CustomToast.showToast(activity, bean.errMsg, 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        CustomToast.showToast(activity, ErrorHashMap.getString(errorNo), 5000);
    }

    @Override
    public void onSuccess(Object t) {
        onVerifySuccess((String) t);
    }
}
