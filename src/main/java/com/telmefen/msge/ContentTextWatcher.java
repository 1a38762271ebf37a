package com.telmefen.msge;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watcher of the input of NewProblemActivity, ReplyForumActivity and ReplyArticleCommentActivity; each
 * screen checks the text itself when it is sent, so nothing happens while typing.
 */
class ContentTextWatcher implements TextWatcher {
	final Activity activity;

	ContentTextWatcher(Activity activity) {
		this.activity = activity;
	}

	/**
	 * All three callbacks are empty, so attaching this watcher changes nothing while typing.
	 */
	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
