/*
 * Handles the reply to the password code request on RetrievePassword, and both paths dismiss its
 * loading dialog. errCode 200 toasts success, opens RetrievePasswordInputCode with the phone and
 * closes this screen. Any other code toasts the server's errMsg and refreshes the auth code. A
 * network failure toasts load_error_net_tv.
 */
package com.telmefen.msge;

import android.content.Intent;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Reply to the code request: on success the code is on its way, so the code input screen opens
 * for this phone.
 */
class SendCodeResponseHandler extends AjaxCallBack {
	final RetrievePassword activity;
	private final String phone;

	SendCodeResponseHandler(RetrievePassword activity, String phone) {
		this.activity = activity;
		this.phone = phone;
	}

	@Override
	public void onSuccess(Object t) {
		activity.loadingDialog.dismiss();
		ResolveBaseData base = new ResolveBaseData((String) t);
		if (base.errCode == 200) {
			CustomToast.showToast(activity, R.string.auth_code_send_success, 5000);
			Intent intent = new Intent(activity, RetrievePasswordInputCode.class);
			// "user_phone" is also the key VerifyCodeResponseHandler uses when it passes the phone
			// on to ReSetPassword.
			intent.putExtra("user_phone", phone);
			activity.startActivity(intent);
			// Finishing after startActivity removes this screen from the back stack, so Back does
			// not return to the request form.
			activity.finish();
		} else {
			CustomToast.showToast(activity, base.errMsg, 5000);
			activity.refreshAuthCode();
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		activity.loadingDialog.dismiss();
		CustomToast.showToast(activity, R.string.load_error_net_tv, 5000);
	}
}
