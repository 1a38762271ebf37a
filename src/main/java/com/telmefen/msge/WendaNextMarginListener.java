/*
 * Runs when ArticleDetailManager wants more articles: while WendaFragment has pages left, it loads
 * the next one in append mode, stopping the pull if loadWendaPage returns 1; with none left, it
 * calls lastPage on the manager.
 */
package com.telmefen.msge;

import com.database.ArticleDetailManager;

/**
 * Next margin listener for the ArticleDetailManager in the WendaFragment.
 */
class WendaNextMarginListener implements ArticleDetailManager.NextMarginListener {
	final WendaFragment fragment;

	WendaNextMarginListener(WendaFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNextMarginListener() {
		if (fragment.totalPages > fragment.currentPage) {
			if (fragment.loadWendaPage(fragment.currentPage + 1, true) == 1) {
				fragment.pullRefresh.stopRefreshing();
			}
		} else {
			fragment.articleManager.lastPage();
		}
	}
}
