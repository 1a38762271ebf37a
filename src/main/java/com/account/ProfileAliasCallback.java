/*
 * Alias callback passed to JPush by UserPrefs.saveProfile; gotResult does nothing with the code,
 * alias or tags it receives.
 */
package com.account;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

class ProfileAliasCallback implements TagAliasCallback {
	final UserPrefs userPrefs;

	ProfileAliasCallback(UserPrefs userPrefs) {
		this.userPrefs = userPrefs;
	}

	@Override
	public void gotResult(int responseCode, String alias, Set<String> tags) {
	}
}
