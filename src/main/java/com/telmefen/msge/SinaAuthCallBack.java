/*
 * Handles the Sina token reply: when both access_token and expires_in are present it saves the
 * token under "sina" and starts the app's own third-party login with a LoginCallBack; otherwise
 * the activity ends cancelled.
 */
package com.telmefen.msge;

import android.app.Activity;

import com.telmefen.msge.api.ApiClient;
import com.account.UserPrefs;
import com.library.resolve.Core;
import com.library.util.CustomToast;

import java.util.HashMap;

import net.tsz.afinal.http.AjaxCallBack;

class SinaAuthCallBack extends AjaxCallBack {
	final SinaAuthWebViewClient host;

	SinaAuthCallBack(SinaAuthWebViewClient host) {
		this.host = host;
	}


	@SuppressWarnings("unchecked")
	public void handleAuthResponse(final String str) {
		super.onSuccess(str);
		HashMap<String, Object> map = Core.readjson2ObjMap(str);
		if (map.containsKey("access_token") && map.containsKey("expires_in")) {
			String access_token = (String) map.get("access_token");
			// String.valueOf accepts expires_in whether the JSON parser produced a number or a
			// string.
			String expires = String.valueOf(map.get("expires_in"));
			UserPrefs.getInstance(host.activity).saveValue("sina",access_token);
			CustomToast.showToast(host.activity, R.string.auth_ok,5000);
			ApiClient.thirdPartyLogin("sina",access_token, expires, new LoginCallBack(this));
		} else {
			// The result is set before finish so the caller receives RESULT_CANCELED.
			host.activity.setResult(Activity.RESULT_CANCELED);
			host.activity.finish();
			CustomToast.showToast(host.activity, R.string.auth_error,5000);
		}
	}

	@Override
	public void onSuccess(Object t) {
		handleAuthResponse((String) t);
	}
}
