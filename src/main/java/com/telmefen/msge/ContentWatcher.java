/*
 * After each edit, rewrites the activity's word counter as the text length over 70. For example,
 * 12 characters shows "12/70". Here the 70 is only displayed text and does not limit input.
 */
package com.telmefen.msge;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the "n/70" counter of BriefIntroductionEditActivity up to date.
 */
class ContentWatcher implements TextWatcher {
	final BriefIntroductionEditActivity activity;

	ContentWatcher(BriefIntroductionEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		activity.wordCountView.setText("" + s.length() + "/70");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
