package com.telmefen.msge;

import com.database.ArticleDetailManager;

/**
 * The detail screen ran out of ids: loads ZhuanTiListActivity's next page, or tells the manager
 * this was the last one.
 */
class NextMarginListener implements ArticleDetailManager.NextMarginListener {
	final ZhuanTiListActivity activity;

	NextMarginListener(ZhuanTiListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNextMarginListener() {
		if (activity.nextPage > activity.currentPage) {
			if (activity.requestArticles(activity.nextPage, true) == 1) {
				// A failed start only stops the list's spinner; the detail manager is not told.
				activity.refreshView.stopRefreshing();
			}
		} else {
			activity.detailManager.lastPage();
		}
	}
}
