/*
 * On pull-up, requests the next relation page only while loadedPage, the server's page count,
 * exceeds currentPage; otherwise, or when loadPage returns 1, it stops the spinner.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class MyRelationFooterRefreshListener implements OnActionListener {
	final MyRelationListActivity activity;

	MyRelationFooterRefreshListener(MyRelationListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		if (activity.loadedPage > activity.currentPage) {
			if (activity.loadPage(activity.currentPage + 1) == 1) {
				activity.pullToRefresh.stopRefreshing();
			}
		} else {
			activity.pullToRefresh.stopRefreshing();
		}
	}
}
