/*
 * Reloads page 1 of the special list; only a loadPage return of 1 makes it stop refreshing here
 * and then hide the error layout if items exist or show the network error.
 */
package com.telmefen.msge;

import android.view.View;

import com.telmefen.msge.view.OnActionListener;

class SpecialRetryListener implements OnActionListener {
	final SpecialActivity activity;

	SpecialRetryListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		if (activity.loadPage(1) == 1) {
			activity.refreshView.stopRefreshing();
			if (activity.items.size() > 0) {
				activity.loadErrorLayout.setVisibility(View.GONE);
			} else {
				activity.loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
			}
		}
	}
}
