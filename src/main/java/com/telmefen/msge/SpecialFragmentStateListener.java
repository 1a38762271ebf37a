/*
 * Receives PullToRefreshView's isOnTop toggles for SpecialFragment and ignores them; the stored
 * fragment is never read.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnToggleListener;

/**
 * Toggle listener for PullToRefreshView inside the SpecialFragment.
 */
class SpecialFragmentStateListener implements OnToggleListener {
	final SpecialFragment fragment;

	SpecialFragmentStateListener(SpecialFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onToggle(boolean isOnTop) {
	}
}
