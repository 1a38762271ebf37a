package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

/**
 * Toggle listener for PullToRefreshView inside the WendaFragment.
 */
class WendaStateListener implements OnToggleListener {
	final WendaFragment fragment;

	WendaStateListener(WendaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onToggle(boolean isOnTop) {
	}
}
