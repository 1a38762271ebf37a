/*
 * Retries page 1 when the load view is tapped: a return of 0 from loadPage shows the loading view,
 * and any other value shows the network-error view.
 */
package com.telmefen.msge;

import android.view.View;

/**
 * Error retry listener for the DarenFragment.
 */
class DarenRetryListener implements View.OnClickListener {
	final DarenFragment fragment;

	DarenRetryListener(DarenFragment fragment) {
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
