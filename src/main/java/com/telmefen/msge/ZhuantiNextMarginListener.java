/*
 * Detail view request for more: loads the next page with append while totalPages exceeds
 * currentPage, otherwise reports the last page to the detail manager.
 */
package com.telmefen.msge;

import com.database.ArticleDetailManager;

class ZhuantiNextMarginListener implements ArticleDetailManager.NextMarginListener {
	final ZhuantiFragment fragment;

	ZhuantiNextMarginListener(ZhuantiFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onNextMarginListener() {
		if (fragment.totalPages > fragment.currentPage) {
			if (fragment.loadPage(fragment.currentPage + 1, true) == 1) {
				fragment.refreshView.stopRefreshing();
			}
		} else {
			fragment.detailManager.lastPage();
		}
	}
}
