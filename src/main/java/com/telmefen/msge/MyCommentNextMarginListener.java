/*
 * When ArticleDetailManager reports its next margin, loads the following comment page with the
 * second flag set to true while pages remain, and otherwise tells the manager it is on the last
 * page.
 */
package com.telmefen.msge;

import com.database.ArticleDetailManager;

class MyCommentNextMarginListener implements
		ArticleDetailManager.NextMarginListener {
	final MyCommentActivity activity;

	MyCommentNextMarginListener(MyCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNextMarginListener() {
		if (activity.loadedPage > activity.currentPage) {
			// A return of 1 stops the pull-to-refresh spinner.
			if (activity.loadComments(activity.currentPage + 1, true) == 1) {
				activity.pullToRefresh.stopRefreshing();
			}
		} else {
			activity.articleDetailManager.lastPage();
		}
	}
}
