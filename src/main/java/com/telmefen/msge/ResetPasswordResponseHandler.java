package com.telmefen.msge;

import com.database.ResolveBaseData;
import com.library.util.CustomToast;

import net.tsz.afinal.http.AjaxCallBack;

/**
 * Reply to the new password: on success the last step closes and the user logs in with it.
 */
class ResetPasswordResponseHandler extends AjaxCallBack {
	final ReSetPassword activity;

	ResetPasswordResponseHandler(ReSetPassword activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object t) {
		ResolveBaseData base = new ResolveBaseData((String) t);
		if (base.errCode == 200) {
			CustomToast.showToast(activity, "密码重置成功，请重新登录", 5000);
			// Closing this last step ends the reset flow; logging in again is left to the user.
			activity.finish();
		} else {
			// The server's errMsg is shown as it is, and the screen stays open.
			CustomToast.showToast(activity, base.errMsg, 5000);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		// A network failure keeps the screen open so the user can send again.
		CustomToast.showToast(activity, R.string.load_error_net_tv, 5000);
	}
}
