/*
 * Final step of the Sina login: SinaAuthCallBack hands this callback to the third-party login
 * request, and the reply decides the outcome. On success the token and user fields go to UserPrefs
 * and the MyApplication statics, and the activity closes with RESULT_OK; otherwise a login error
 * toast shows. The activity is reached through host.host, so this callback depends on the chain
 * from SinaAuthCallBack to SinaAuthWebViewClient.
 */
package com.telmefen.msge;

import android.app.Activity;

import com.account.UserPrefs;
import com.database.LoginRegistResolve;
import com.library.util.CustomToast;
import com.library.util.LogUtil;
import com.jalretix.UserInfoMode;

import net.tsz.afinal.http.AjaxCallBack;

class LoginCallBack extends AjaxCallBack {
	final SinaAuthCallBack host;

	LoginCallBack(SinaAuthCallBack host) {
		this.host = host;
	}


	public void handleLoginResponse(final String response) {
		super.onSuccess(response);
		final LoginRegistResolve resolve = new LoginRegistResolve(response);
		// The loading dialog is dismissed before the status check, so it closes whether or not the
		// status is good.
		if (host.host.activity.loadDialog != null && host.host.activity.loadDialog.isShowing()) {
			host.host.activity.loadDialog.dismiss();
		}
		if (resolve.mStatus) {
			UserPrefs prefs = UserPrefs.getInstance(host.host.activity);
			prefs.saveLoginToken(resolve.user.token);
			final UserInfoMode user = resolve.user;
			MyApplication.saveSessionToken(resolve.user.token);
			// Each MyApplication field takes the user field assigned here; saveFullProfile then
			// reads these fields back in this order.
			MyApplication.faceUrl = user.face;
			MyApplication.username = user.uname;
			MyApplication.nickname = user.nickname;
			MyApplication.uid = user.uid;
			MyApplication.avatar = user.avatar;
			MyApplication.bestNum = user.p_bests;
			MyApplication.verify = user.verify;
			MyApplication.verifyImgUrl = user.verify_img;
			//保存用户登录信息
			prefs.saveFullProfile(MyApplication.uid, MyApplication.faceUrl, MyApplication.sign, MyApplication.username,
					MyApplication.nickname, "", MyApplication.avatar,
					MyApplication.bestNum, MyApplication.verify, MyApplication.verifyImgUrl);

			// RESULT_OK tells the caller that opened this activity for a result that login went
			// through.
			host.host.activity.setResult(Activity.RESULT_OK);
			host.host.activity.finish();
		} else {
			if (host.host.activity.loadDialog != null && host.host.activity.loadDialog.isShowing()) {
				host.host.activity.loadDialog.dismiss();
			}
			CustomToast.showToast(host.host.activity, R.string.login_error,5000);
		}
	}

	@Override
	public void onFailure(Throwable t, int errorNo, String strMsg) {
		super.onFailure(t, errorNo, strMsg);
		// A network failure only logs strMsg; no toast is shown and the dialog is not dismissed
		// here.
		LogUtil.e("TAG", "" + strMsg);
	}

	@Override
	public void onSuccess(Object t) {
		handleLoginResponse((String) t);
	}
}
