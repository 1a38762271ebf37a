/*
 * A tap on the error layout asks for page 1 again as a normal (not pager) load. When
 * requestArticles returns 1, the network error message and image are shown instead.
 */
package com.telmefen.msge;

import android.view.View;

/**
 * A tap on ZhuanTiListActivity's error layout loads page 1 again.
 */
class ErrorRetryListener implements View.OnClickListener {
	final ZhuanTiListActivity activity;

	ErrorRetryListener(ZhuanTiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.requestArticles(1, false) == 1) {
			activity.loadErrorLayout.showError(R.string.load_error_net, R.drawable.data_error_img);
		}
	}
}
