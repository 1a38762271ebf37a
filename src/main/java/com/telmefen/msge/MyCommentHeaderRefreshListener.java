/*
 * On pull-down, reloads comment page 1.
 */
package com.telmefen.msge;

import android.view.View;

import com.telmefen.msge.view.OnActionListener;

class MyCommentHeaderRefreshListener implements OnActionListener {
	final MyCommentActivity activity;

	MyCommentHeaderRefreshListener(MyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// Only a return of 1 is handled here: the spinner stops, and the network error appears
		// only when no comments are held, so existing comments stay visible.
		if (activity.loadComments(1, false) == 1) {
			activity.pullToRefresh.stopRefreshing();
			if (activity.comments.size() > 0) {
				activity.loadErrorLayout.setVisibility(View.GONE);
			} else {
				activity.loadErrorLayout.showError(R.string.load_error_net,
						R.drawable.data_error_img);
			}
		}
	}
}
