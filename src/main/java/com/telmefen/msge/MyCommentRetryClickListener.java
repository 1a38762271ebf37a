/*
 * Retry from the error layout reloads page 1. It shows the loading view when loadComments returns
 * 0, and the network error for any other return value.
 */
package com.telmefen.msge;

import android.view.View;

class MyCommentRetryClickListener implements View.OnClickListener {
	final MyCommentActivity activity;

	MyCommentRetryClickListener(MyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.loadComments(1, false) == 0) {
			activity.loadErrorLayout.showLoading();
		} else {
			activity.loadErrorLayout.showError(R.string.load_error_net,
					R.drawable.data_error_img);
		}
	}
}
