package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

/**
 * Receives show and hide toggles from MyAskFragment's pull-to-refresh view and takes no action on
 * them.
 */
class MyAskStateListener implements OnToggleListener {
	final MyAskFragment fragment;

	MyAskStateListener(MyAskFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onToggle(boolean show) {

	}
}
