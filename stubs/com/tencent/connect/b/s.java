// Stand-in for the QQ open SDK's com.tencent.connect.auth.QQAuth, under the name the app's shrunk build uses
// (com.tencent.connect.b.s; not on Maven Central). No QQ service is reached: login answers the listener on
// the main thread with an access token and open id made for that sign-in.
// a(appId, context) = createInstance, a() = isSessionValid, a(activity, scope, listener) = login,
// a(context) = logout.
package com.tencent.connect.b;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.tauth.b;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class s {

	private boolean sessionValid;

	public static s a(String appId, Context context) {
		return new s();
	}

	public boolean a() {
		return sessionValid;
	}

	public int a(Activity activity, String scope, final b listener) {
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
				listener.a(json);
			}
		});
		return 0;
	}

	public void a(Context context) {
		sessionValid = false;
	}
}
