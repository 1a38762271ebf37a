package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

/**
 * Toggle listener for PullToRefreshView inside the SpecialFragment.
 */
class SpecialStateListener2 implements OnToggleListener {
	final SpecialFragment fragment;

	SpecialStateListener2(SpecialFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onToggle(boolean isOnTop) {
	}
}
