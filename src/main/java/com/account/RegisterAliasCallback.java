/*
 * Alias callback passed to JPush by UserPrefs.saveFullProfile; gotResult does nothing with the
 * code, alias or tags it receives.
 */
package com.account;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class RegisterAliasCallback implements TagAliasCallback {
	final UserPrefs userPrefs;

	RegisterAliasCallback(UserPrefs userPrefs) {
		this.userPrefs = userPrefs;
	}

	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
	}
}
