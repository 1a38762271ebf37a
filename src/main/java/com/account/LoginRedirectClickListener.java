/*
 * Button handler for the re-login dialog. It opens the login screen in a new task, then stores an
 * empty token; because saveLoginToken also sets login_state to true, setLoginState(false) must run
 * after it.
 */
package com.account;

import android.content.Intent;
import android.view.View;

class LoginRedirectClickListener implements View.OnClickListener {
	final ResponseCallback owner;

	LoginRedirectClickListener(ResponseCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.context,
				ResponseCallback.loginActivityClass);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		owner.context.startActivity(intent);

		UserPrefs prefs = UserPrefs.getInstance(owner.context);
		prefs.saveLoginToken("");
		prefs.setLoginState(false);
	}
}
