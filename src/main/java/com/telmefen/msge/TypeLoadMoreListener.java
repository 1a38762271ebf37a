/*
 * Loads the next type list page without append while pages remain; when none are left, or when
 * loadPage returns 1, it stops the refresh indicator.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

class TypeLoadMoreListener implements OnActionListener {
	final TypeListActivity activity;

	TypeLoadMoreListener(TypeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAction() {
		if (activity.totalPages > activity.currentPage) {
			if (activity.loadPage(activity.currentPage + 1, false) == 1) {
				activity.refreshView.stopRefreshing();
			}
		} else {
			activity.refreshView.stopRefreshing();
		}
	}
}
