/*
 * Detail view request for more: loads the next type list page with append set while pages remain,
 * otherwise tells the detail manager it is at the last page.
 */
package com.telmefen.msge;

import com.database.ArticleDetailManager;

class TypeNextMarginListener implements ArticleDetailManager.NextMarginListener {
	final TypeListActivity activity;

	TypeNextMarginListener(TypeListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNextMarginListener() {
		if (activity.totalPages > activity.currentPage) {
			if (activity.loadPage(activity.currentPage + 1, true) == 1) {
				activity.refreshView.stopRefreshing();
			}
		} else {
			activity.detailManager.lastPage();
		}
	}
}
