/*
 * Reloads page 1 of the 问答 list when the load view is tapped; a return of 1 shows the
 * network-error view, and any other value leaves the view as it is.
 */
package com.telmefen.msge;

import android.view.View;

/**
 * Error retry listener for the WendaFragment.
 */
class WendaRetryListener implements View.OnClickListener {
	final WendaFragment fragment;

	WendaRetryListener(WendaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.loadWendaPage(1, false) == 1) {
			fragment.loadLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}
}
