package com.telmefen.msge;

import android.view.View;

/**
 * Retry from the error layout reloads page 1. It shows the loading view when loadPage returns 0,
 * and the network error for any other value.
 */
class MyRelationRetryClickListener implements View.OnClickListener {
	final MyRelationListActivity activity;

	MyRelationRetryClickListener(MyRelationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadPage(1) == 0) {
			activity.loadErrorLayout.showLoading();
		} else {
			activity.loadErrorLayout.showError(R.string.load_error_net,
					R.drawable.data_error_img);
		}
	}
}
