/*
 * Retry tap: reloads page 1 and shows loading on a return of 0, otherwise the network error view.
 */
package com.telmefen.msge;

import android.view.View;

class TypeRetryClickListener implements View.OnClickListener {
	final TypeListActivity activity;

	TypeRetryClickListener(TypeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadPage(1, false) == 0) {
			activity.loadErrorLayout.showLoading();
		} else {
			activity.loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}
}
