/*
 * Retry tap on the error layout: reloads page 1 and shows loading on a return of 0, or the network
 * error view on any other return.
 */
package com.telmefen.msge;

import android.view.View;

class SpecialRetryClickListener implements View.OnClickListener {
	final SpecialActivity activity;

	SpecialRetryClickListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadPage(1) == 0) {
			activity.loadErrorLayout.showLoading();
		} else {
			activity.loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}
}
