/*
 * Footer action that asks SpecialActivity for the next page while one remains, and stops the
 * refresh indicator when no page is left or when loadPage returns 1.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class SpecialLoadMoreListener implements OnActionListener {
	final SpecialActivity activity;

	SpecialLoadMoreListener(SpecialActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		if (activity.totalPages > activity.currentPage) {
			if (activity.loadPage(activity.currentPage + 1) == 1) {
				activity.refreshView.stopRefreshing();
			}
		} else {
			activity.refreshView.stopRefreshing();
		}
	}
}
