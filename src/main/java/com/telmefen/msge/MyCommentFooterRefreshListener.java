/*
 * On pull-up, loads the next comment page only while loadedPage, which the response callback fills
 * with the server's page count, exceeds currentPage; otherwise, or when loadComments returns 1, it
 * stops the spinner.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class MyCommentFooterRefreshListener implements OnActionListener {
	final MyCommentActivity activity;

	MyCommentFooterRefreshListener(MyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		if (activity.loadedPage > activity.currentPage) {
			if (activity.loadComments(activity.currentPage + 1, false) == 1) {
				activity.pullToRefresh.stopRefreshing();
			}
		} else {
			activity.pullToRefresh.stopRefreshing();
		}
	}
}
