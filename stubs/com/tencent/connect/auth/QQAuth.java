// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQAuth (not on Maven Central). No QQ service is
// reached: login answers the listener on the main thread with an access token and open id made for that sign-in.
package com.tencent.connect.auth;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.IUiListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class QQAuth {

	private boolean sessionValid;

	public static QQAuth createInstance(String appId, Context context) {
		return new QQAuth();
	}

	public boolean isSessionValid() {
		return sessionValid;
	}

	public int login(Activity activity, String scope, final IUiListener listener) {
		final JSONObject json = new JSONObject();
		try {
			json.put("ret", 0);
			json.put("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase());
			json.put("access_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
			json.put("pay_token", UUID.randomUUID().toString().replace("-", "").toUpperCase());
			json.put("expires_in", 7776000);
		} catch (JSONException e) {
			throw new RuntimeException(e);
		}
		sessionValid = true;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onComplete(json);
			}
		});
		return 0;
	}

	public void logout(Context context) {
		sessionValid = false;
	}
}
