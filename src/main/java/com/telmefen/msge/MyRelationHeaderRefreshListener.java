/*
 * On pull-down, reloads relation page 1.
 */
package com.telmefen.msge;

import android.view.View;

import com.telmefen.msge.view.OnActionListener;

class MyRelationHeaderRefreshListener implements OnActionListener {
	final MyRelationListActivity activity;

	MyRelationHeaderRefreshListener(MyRelationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		// Only a return of 1 is handled here: the spinner stops, and the network error appears
		// only when the list is empty, so existing rows stay visible.
		if (activity.loadPage(1) == 1) {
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
