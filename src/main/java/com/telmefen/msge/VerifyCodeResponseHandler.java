/*
 * Handles the code check reply on RetrievePasswordInputCode. errCode 200 opens ReSetPassword with
 * the screen's userPhone as "user_phone" and the checked code as "verify_code", then finishes this
 * screen. Any other code toasts errMsg, and a network failure toasts load_error_net_tv. No dialog
 * is dismissed on either path.
 */
package com.telmefen.msge;

import android.content.Intent;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Reply to the code check: on success the new password screen opens with the phone and code.
 */
class VerifyCodeResponseHandler extends AjaxCallBack {
	final RetrievePasswordInputCode activity;
	private final String code;

	VerifyCodeResponseHandler(RetrievePasswordInputCode activity, String code) {
		this.activity = activity;
		this.code = code;
	}

	@Override
	public void onSuccess(Object t) {
		ResolveBaseData base = new ResolveBaseData((String) t);
		if (base.errCode == 200) {
			Intent intent = new Intent(activity, ReSetPassword.class);
			intent.putExtra("user_phone", activity.userPhone);
			intent.putExtra("verify_code", code);
			activity.startActivity(intent);
			activity.finish();
		} else {
			CustomToast.showToast(activity, base.errMsg, 5000);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		CustomToast.showToast(activity, R.string.load_error_net_tv, 5000);
	}
}
