package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

/**
 * Receives show and hide toggles from MyReplyFragment's pull-to-refresh view and takes no action
 * on them.
 */
class MyReplyStateListener implements OnToggleListener {
	final MyReplyFragment fragment;

	MyReplyStateListener(MyReplyFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onToggle(boolean show) {

	}
}
