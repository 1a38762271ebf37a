/*
 * Reports the result of an auth-code request during registration. errCode 200 shows the sent toast
 * and any other code shows the server's errMsg. A network failure shows the library's strMsg.
 */
package com.telmefen.msge;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

class RegistAuthCodeCallback extends AjaxCallBack {

    final NewRegistActivity activity;

    RegistAuthCodeCallback(NewRegistActivity activity) {
        this.activity = activity;
    }

    public void onAuthCodeSuccess(String result) {
        super.onSuccess(result);
        ResolveBaseData bean = new ResolveBaseData(result);
        if (bean.errCode == 200) {
            CustomToast.showToast(activity, R.string.auth_code_send_success, 5000);
        } else {
            CustomToast.showToast(activity, bean.errMsg, 5000);
        }
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        super.onFailure(t, errorNo, strMsg);
        CustomToast.showToast(activity, strMsg, 5000);
    }

    @Override
    public void onSuccess(Object t) {
        onAuthCodeSuccess((String) t);
    }
}
