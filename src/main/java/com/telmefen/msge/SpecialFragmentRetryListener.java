/*
 * Reloads page 1 when SpecialFragment's load view is tapped: a return of 0 from loadPage shows the
 * loading view, and any other value shows the network-error view.
 */
package com.telmefen.msge;

import android.view.View;

/**
 * Error retry listener for the SpecialFragment.
 */
class SpecialFragmentRetryListener implements View.OnClickListener {
	final SpecialFragment fragment;

	SpecialFragmentRetryListener(SpecialFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.loadPage(1) == 0) {
			fragment.loadLayout.showLoading();
		} else {
			fragment.loadLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}
}
