/*
 * Handles a footer pull in SpecialFragment by asking for the page after currentPage. Only if that
 * call returns 1 does it look at totalPages. With pages left, it asks again and closes the footer
 * if that also returns 1; with none left, it closes the footer at once.
 */
package com.telmefen.msge;

import com.telmefen.msge.view.OnActionListener;

/**
 * Footer refresh listener for PullToRefreshView inside the SpecialFragment.
 */
class SpecialFooterRefreshListener implements OnActionListener {
	final SpecialFragment fragment;

	SpecialFooterRefreshListener(SpecialFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAction() {
		if (fragment.loadPage(fragment.currentPage + 1) == 1) {
			if (fragment.totalPages > fragment.currentPage) {
				if (fragment.loadPage(fragment.currentPage + 1) == 1) {
					fragment.pullRefresh.stopRefreshing();
				}
			} else {
				fragment.pullRefresh.stopRefreshing();
			}
		}
	}
}
