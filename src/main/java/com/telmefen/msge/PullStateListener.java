/*
 * A toggle listener that HomeGirlfriendsFragment registers on its pull-to-refresh view; it ignores
 * every toggle.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

class PullStateListener implements OnToggleListener {
	final HomeGirlfriendsFragment owner;
	PullStateListener(HomeGirlfriendsFragment fragment) {
		owner = fragment;
	}
	@Override
	public void onToggle(boolean up) {
	}
}
